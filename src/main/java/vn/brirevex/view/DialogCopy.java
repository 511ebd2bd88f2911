/*
 * Shows a translucent, cancelable dialog whose copy button puts a given string on the clipboard.
 * The constructor stores the context and text, then initUI inflates the layout, looks up the views
 * and shows the dialog before attaching listeners. Tapping the content area only dismisses;
 * finishing the ripple on a copy button copies textToCopy through Utils and then dismisses.
 */
package vn.brirevex.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import vn.brirevex.R;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.utils.Utils;

public class DialogCopy implements View.OnClickListener {

    public static final int ACTION_COPY = 0x00000111;
    public static final int ACTION_OPEN_BROWSER = 0x00000112;
    public RippleViewLinear btnCopyLink, btnCopyLinkSecond;
    public RelativeLayout layoutContent;
    /**
     * Text copied on a button press; set in the constructor and read only when a ripple completes,
     * so a later change to this public field takes effect.
     */
    public String textToCopy = "";
    public Dialog dialog;
    public Context context;

    public DialogCopy(Context context, Handler mCallbackHandler, String copyText) {
        this.context = context;
        textToCopy = copyText;
        initUI();
    }

    public void initUI() {
        // A translucent system theme plus the translucent status flag lets the content draw under
        // the status bar.
        dialog = new Dialog(context, android.R.style.Theme_Translucent);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_copy_link);
        // Cancelable, so the back key also dismisses the dialog without copying.
        dialog.setCancelable(true);
        //button
        btnCopyLink = dialog.findViewById(R.id.bt_copy_link);
        btnCopyLinkSecond = dialog.findViewById(R.id.bt_copy_link);
        layoutContent = dialog.findViewById(R.id.layout_content);
        dialog.show();
        // Listeners are attached after show; show does not block, so they are in place before the
        // user can tap.
        layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The copy runs when the ripple animation completes, not on the first touch, and the
        // dialog closes right after.
        btnCopyLink.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleViewLinear rippleView) {
                Utils.copyTextToClipboard(context, textToCopy);
                dialog.dismiss();
            }
        });
        btnCopyLinkSecond.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleViewLinear rippleView) {
                Utils.copyTextToClipboard(context, textToCopy);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
