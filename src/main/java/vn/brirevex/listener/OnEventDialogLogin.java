/*
 * Callbacks fired when a login dialog is shown or dismissed.
 */
package vn.brirevex.listener;

public interface OnEventDialogLogin {
    void onShowDialogLogin();
    void onDimissDialogLogin();
}
