/*
 * Shows a themed dialog that lists channels fetched from MainService and reports the user's choice
 * back through the caller's Handler. The constructor stores the context and Handler, creates one
 * Message, gets the service and calls initUI. initUI builds the dialog, binds the views, starts
 * the slide-in animation and shows the dialog; the channel request starts only when that animation
 * ends. The response either fills the RecyclerView through setData with a ChannelAdapter or swaps
 * in the error text through showError. Picking a channel or pressing close writes into the shared
 * mMessage, sends it to the Handler, then dismisses the dialog.
 */
package vn.brirevex.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.brirevex.R;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.adapter.ChannelAdapter;
import vn.brirevex.models.Channel;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.GetChannelsResponse;
import vn.brirevex.utils.Utils;

public class DialogChannel {

    /**
     * Codes written into Message.what so the caller's Handler can tell a close from a channel
     * pick; they are public and not final.
     */
    public static int ACTION_ClOSE = 0x00000101;
    public static int ACTION_SEND = 0x00000010;
    /**
     * Root layout that the slide-in and slide-out animations run on.
     */
    @BindView(R.id.layout_channel)
    public LinearLayout layoutChannel;
    @BindView(R.id.flbtn_close)
    public FloatingActionButton flbtnClose;
    @BindView(R.id.rv_channel)
    public RecyclerView rvChannel;
    @BindView(R.id.tv_error)
    public TextView tvError;
    private Context mContext;
    private Dialog mDialog; // Main Dialog
    private Handler mCallBackHandler;
    /**
     * One Message made in the constructor and reused by both the close button and the item
     * listener, each setting what (and obj for a pick) just before sending.
     */
    private Message mMessage;
    private MainService mainService;
    /**
     * Passed to each ChannelAdapter built in setData, which calls OpenChannel with the chosen
     * Channel.
     */
    private ItemClickListener mItemClickListener = new ItemClickListener() {

        @Override
        public void OpenChannel(Channel obj) {
            // A pick sends ACTION_SEND with the Channel in obj, then closes the dialog straight
            // away without the slide-out animation.
            mMessage.what = ACTION_SEND;
            mMessage.obj = obj;
            mCallBackHandler.sendMessage(mMessage);
            mDialog.dismiss();
        }
    };


    /**
     * Construction at once builds and shows the dialog, so the context must be able to host a
     * Dialog; the Handler gets the result when the user closes or picks.
     */
    public DialogChannel(Context c, Handler h) {
        this.mContext = c;
        this.mCallBackHandler = h;
        mMessage = new Message();
        // The service must be set before initUI, because the end of the slide-in animation calls
        // getChannels, which uses it.
        mainService = MyApplication.getInstance().getMainService();
        initUI();
    }

    /**
     * Plays the slide-out animation on layoutChannel and dismisses the dialog only in
     * onAnimationEnd, so the view stays on screen until the slide finishes.
     */
    private void dismiss() {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.slide_left_to_right_out_2);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mDialog.dismiss();
            }
        });
        layoutChannel.startAnimation(anim);
    }

    private void initUI() {

        // The stored "dark_mode" flag picks the dark or light theme; it is read as false when not
        // set.
        if (Utils.getBoolean(mContext, "dark_mode", false)) {
            mDialog = new Dialog(mContext, R.style.AppTheme_NoActionBar_Dark);// custom dialog
        } else {
            mDialog = new Dialog(mContext, R.style.AppTheme_NoActionBar_Light);
        }

        // A transparent window background leaves only the layout's own drawing visible.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        mDialog.setContentView(R.layout.dialog_video_channel);
        // Binding needs the content view already set; it fills the four @BindView fields through
        // DialogChannel_ViewBinding.
        ButterKnife.bind(this, mDialog);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvChannel.setLayoutManager(mLayoutManager);

        flbtnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mMessage.what = ACTION_ClOSE;
                mCallBackHandler.sendMessage(mMessage);
                mDialog.dismiss();
            }
        });

        // The channel request waits for the slide-in to end, so the list or error appears after
        // the animation rather than during it.
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.slide_right_to_left_in_2);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getChannels();
            }
        });
        layoutChannel.startAnimation(anim);
        mDialog.show();
    }

    /**
     * Shows the list and hides the error first; a null or empty channel list falls back to
     * showError, which reverses both visibilities.
     */
    private void setData(GetChannelsResponse.Data obj) {
        rvChannel.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
        ArrayList<Channel> channels = obj.getChannels();
        if (channels != null && !channels.isEmpty()) {
            ChannelAdapter itemAdapter = new ChannelAdapter(mContext, channels, mItemClickListener);
            rvChannel.setAdapter(itemAdapter);
        } else {
            showError("Không tìm thấy dữ liệu.");
        }

    }

    private void getChannels() {
        // Asynchronous request; a null body, a status other than 1, or null data each end in
        // showError, and only status 1 with data reaches setData.
        Call<GetChannelsResponse> call = this.mainService.getChannels(Utils.sck(1));
        call.enqueue(new Callback<GetChannelsResponse>() {
            @Override
            public void onResponse(Call<GetChannelsResponse> call, Response<GetChannelsResponse> response) {
                GetChannelsResponse obj = response.body();
                String error = "Không tìm thấy dữ liệu.";
                if (obj != null) {
                    if (obj.getStatus() == 1) {
                        if (obj.getData() != null) {
                            setData(obj.getData());
                        } else {
                            showError(error);
                        }
                    } else {
                        // When the status is not 1, the server's message is shown; a null or empty
                        // message falls back to the default text.
                        String msg = obj.getMessage();
                        if (msg == null || msg.isEmpty()) msg = error;
                        showError(msg);
                    }
                } else {
                    showError(error);
                }
            }

            @Override
            public void onFailure(Call<GetChannelsResponse> call, Throwable t) {
                t.printStackTrace();
                showError("Không tìm thấy dữ liệu.");
            }
        });
    }

    private void showError(String msg) {
        rvChannel.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(msg);
    }

    /**
     * Contract between ChannelAdapter and this dialog for reporting a tapped channel.
     */
    public interface ItemClickListener {
        public void OpenChannel(Channel obj);
    }
}
