/*
 * Dialog subclass with only a protected constructor that passes the context to Dialog.
 */
package com.yy.k.dialog;

import android.app.Dialog;
import android.content.Context;

public class ReportDlg extends Dialog {
    protected ReportDlg(Context context) {
        super(context);
    }
}
