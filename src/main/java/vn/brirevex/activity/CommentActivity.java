/*
 * Shows a comment panel that slides up when it opens, can be dragged to dismiss, and slides down
 * before closing on back. onCreate inflates the layout, binds views with ButterKnife, starts the
 * slide-in on the container and then calls initUI. initUI sets up the comment list and attaches
 * the drag and text listeners, so it needs the bound views and must run after ButterKnife.bind.
 * Drag offsets are kept in layoutCommentCurrentY so each drag animation starts where the last one
 * ended. isFinishAnimationDurating blocks a second back-press exit while the slide-out runs.
 */
package vn.brirevex.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.brirevex.R;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.view.DragDismissRelativeLayout;

public class CommentActivity extends AppCompatActivity {

    @BindView(R.id.layout_container)
    public RelativeLayout layoutContainer;

    @BindView(R.id.layout_drag_comment)
    public DragDismissRelativeLayout layoutDragComment;

    //Ui - Comment
    @BindView(R.id.view_popup_comment_top_gradien)
    public View viewPopupCommentTopGradien;
    @BindView(R.id.tv_list_comment_is_empty)
    public TextView tvListCommentIsEmpty;
    @BindView(R.id.rv_list_comment)
    public RecyclerView rvListComment;
    /**
     * Vertical and not reversed, so comments are listed from the top down.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Last vertical drag offset in pixels. It is the start point of the next translate animation,
     * so successive drag steps continue without jumping back.
     */
    private int layoutCommentCurrentY = 0;
    /**
     * True while the back-press slide-out is running. It is set in onAnimationStart and cleared in
     * onAnimationEnd.
     */
    private boolean isFinishAnimationDurating = false;

    //Ui - Input Comment
    @BindView(R.id.layout_input_comment)
    public LinearLayout layoutInputComment;
    @BindView(R.id.ripple_input_text)
    public RippleViewLinear rippleInputText;
    @BindView(R.id.edt_input_comment_text)
    public EditText edtInputCommentText;
    @BindView(R.id.ripple_btn_send_text)
    public RippleViewLinear rippleBtnSendText;
    @BindView(R.id.iv_btn_send_text)
    public ImageView ivBtnSendText;
    @BindView(R.id.view_input_comment_top_gradien)
    public View viewInputCommentTopGradien;

    public CommentActivity() {

    }

    /**
     * Shared by back press and drag dismiss. overridePendingTransition is called right after
     * finish so that no enter animation plays and fade_out_100 replaces the default closing
     * transition.
     */
    public void closeActivity() {
        finish();
        overridePendingTransition(0, R.anim.fade_out_100);
    }

    public void initUI() {
        //Ui - Comment
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvListComment.setLayoutManager(linearLayoutManager);

        // Without this, the layout does not report drags, and neither onDrag nor onDismiss is
        // called.
        layoutDragComment.setDragable(true);
        layoutDragComment.setDragCallback(new DragDismissRelativeLayout.DragCallback() {
            @Override
            public void onDrag(int dy) {
                // A negative dy moves the input bar and a positive dy moves the top gradient.
                // Example: with a stored offset of 0 and dy of -30, the input layout is moved from
                // y 0 to y -30, and -30 is then stored as the new offset.
                if (dy < 0) {
                    TranslateAnimation topAnimation = new TranslateAnimation(0, 0.0f, 0, 0.0f,
                            Animation.ABSOLUTE, layoutCommentCurrentY,
                            Animation.ABSOLUTE, dy);
                    // Zero duration with fill-after makes the view jump to dy at once and stay
                    // there after the animation ends.
                    topAnimation.setDuration(0);
                    topAnimation.setFillEnabled(true);
                    topAnimation.setFillAfter(true);
                    topAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The offset is stored only when the animation ends, so a drag step
                            // that arrives earlier still starts from the previous value.
                            layoutCommentCurrentY = dy;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    layoutInputComment.startAnimation(topAnimation);
                } else if (dy > 0) {
                    TranslateAnimation topAnimation = new TranslateAnimation(0, 0.0f, 0, 0.0f,
                            Animation.ABSOLUTE, layoutCommentCurrentY,
                            Animation.ABSOLUTE, dy);
                    topAnimation.setDuration(0);
                    topAnimation.setFillEnabled(true);
                    topAnimation.setFillAfter(true);
                    topAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            layoutCommentCurrentY = dy;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    viewPopupCommentTopGradien.startAnimation(topAnimation);
                } else {
                    // A dy of 0 only resets the stored offset. No animation runs, so a view kept
                    // translated by fill-after stays where it was.
                    layoutCommentCurrentY = dy;
                }
            }

            @Override
            public void onDragCanceled() {

            }

            @Override
            public void onReadyDismiss() {

            }

            @Override
            public void onDismiss(int dy) {
                // Closes at once, without the slide-out animation used on back press.
                closeActivity();
            }
        });

        //Ui - Input Comment
        edtInputCommentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send control shows the active icon and is clickable only while the field has
                // text. Clearing the field switches back to the inactive icon and turns clicks
                // off.
                if (s.length() > 0) {
                    ivBtnSendText.setImageResource(R.drawable.ic_send_comment_active);
                    rippleBtnSendText.setClickable(true);
                } else {
                    ivBtnSendText.setImageResource(R.drawable.ic_send_comment);
                    rippleBtnSendText.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public void onBackPressed() {
        // Repeated back presses are ignored while the exit animation runs. super.onBackPressed is
        // never called, so the activity closes only through closeActivity when the slide-out ends.
        if (!isFinishAnimationDurating) {
            Animation anim = AnimationUtils.loadAnimation(
                    this, R.anim.slide_out_down);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isFinishAnimationDurating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isFinishAnimationDurating = false;
                    // Finishing here, after the animation ends, lets the slide-out finish before
                    // the activity closes.
                    closeActivity();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The animation runs on the whole container, so the list and input bar slide out
            // together.
            layoutContainer.startAnimation(anim);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);

        // The slide-in plays on the whole container, and its listener does nothing.
        Animation anim = AnimationUtils.loadAnimation(
                this, R.anim.slide_in_up_over_screen);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        layoutContainer.startAnimation(anim);
        // Runs after ButterKnife.bind, so the bound view fields are set before listeners are
        // attached to them.
        initUI();
    }
}
