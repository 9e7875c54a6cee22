// Stand-in for EasyNavigationBar's Anim enum (tab tap animation); only ZoomIn is used.
package com.next.easynavigation.constant;

public enum Anim {
    ZoomIn
}
