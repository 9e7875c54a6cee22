package com.yy.k.dialog;

import android.app.Dialog;

/**
 * Dialog subclass that only this package or subclasses can construct.
 */
public class ReportDlg extends Dialog {
    protected ReportDlg() {
        // Passes no Context to Dialog.
        super(null);
    }
}
