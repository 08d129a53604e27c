/* Stand-in for the XUI library (not served here): which dialog button was pressed. */
package com.xuexiang.xui.widget.dialog.materialdialog;

public enum DialogAction {
    POSITIVE, NEGATIVE
}
