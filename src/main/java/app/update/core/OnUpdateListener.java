/*
 * Single-method callback receiving an apk address as a string.
 */
package app.update.core;

public interface OnUpdateListener {
    void onUpdate(String apkUrl);
}
