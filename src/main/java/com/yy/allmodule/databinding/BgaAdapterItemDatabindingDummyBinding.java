/*
 * Typed holder for a layout with no named views and no variables; it only forwards the binding
 * component, root and local field count to ViewDataBinding.
 */
package com.yy.allmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BgaAdapterItemDatabindingDummyBinding extends ViewDataBinding {

    protected BgaAdapterItemDatabindingDummyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
