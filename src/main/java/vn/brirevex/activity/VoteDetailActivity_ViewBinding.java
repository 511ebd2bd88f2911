/*
 * Connects each @BindView field of VoteDetailActivity to its view in the layout and releases them
 * again in unbind. The one-argument constructor searches the activity's window decor view, so it
 * must run after setContentView; the two-argument form accepts any root view. unbind nulls every
 * field and the stored target, so a second call throws.
 */
package vn.brirevex.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.brirevex.R;
import vn.brirevex.utils.RippleView;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayLight;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class VoteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private VoteDetailActivity target;

  @UiThread
  public VoteDetailActivity_ViewBinding(VoteDetailActivity target) {
    // The decor view is the root of the whole window, so the lookups cover the content set in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteDetailActivity_ViewBinding(VoteDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or its view has another type; the quoted
    // text names the field in that error.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    target.tvZoneName = Utils.findRequiredViewAsType(source, R.id.tv_zone_name, "field 'tvZoneName'", SanFranciscoDisplaySemibold.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplayBold.class);
    target.tvTotalShare = Utils.findRequiredViewAsType(source, R.id.tv_total_share, "field 'tvTotalShare'", SanFranciscoDisplayLight.class);
    target.btShare = Utils.findRequiredViewAsType(source, R.id.ripple_btn_share_fb, "field 'btShare'", RippleViewLinear.class);
    target.tvTotalCmt = Utils.findRequiredViewAsType(source, R.id.tv_total_cmt, "field 'tvTotalCmt'", SanFranciscoDisplayLight.class);
    target.btCmt = Utils.findRequiredViewAsType(source, R.id.ripple_btn_comment, "field 'btCmt'", RippleViewLinear.class);
    target.tvSapo = Utils.findRequiredViewAsType(source, R.id.tv_sapo, "field 'tvSapo'", TextView.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.tvTotalVote = Utils.findRequiredViewAsType(source, R.id.tv_total_vote, "field 'tvTotalVote'", SanFranciscoDisplaySemibold.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rvAnswers = Utils.findRequiredViewAsType(source, R.id.rv_answers, "field 'rvAnswers'", RecyclerView.class);
    target.btnSendAnswer = Utils.findRequiredViewAsType(source, R.id.btn_send_answer, "field 'btnSendAnswer'", RippleView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.rvOtherVote = Utils.findRequiredViewAsType(source, R.id.rv_other_vote, "field 'rvOtherVote'", RecyclerView.class);
    target.layoutOtherVote = Utils.findRequiredViewAsType(source, R.id.layout_other_vote, "field 'layoutOtherVote'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteDetailActivity target = this.target;
    // A repeated unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind sees null.
    this.target = null;

    // Each view reference is dropped so the activity no longer holds the layout after unbinding.
    target.btnBack = null;
    target.tvZoneName = null;
    target.tvTitle = null;
    target.tvTotalShare = null;
    target.btShare = null;
    target.tvTotalCmt = null;
    target.btCmt = null;
    target.tvSapo = null;
    target.rvResult = null;
    target.tvTotalVote = null;
    target.scrollView = null;
    target.tvError = null;
    target.swipeRefresh = null;
    target.rvAnswers = null;
    target.btnSendAnswer = null;
    target.shimmerLayout = null;
    target.toolbar = null;
    target.rvOtherVote = null;
    target.layoutOtherVote = null;
  }
}
