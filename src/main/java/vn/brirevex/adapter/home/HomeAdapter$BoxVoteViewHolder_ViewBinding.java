/*
 * Binds a HomeAdapter.BoxVoteViewHolder row: a question text, a RecyclerView of answers and two
 * RippleView buttons are looked up in the row view, stored in the holder, and then nulled by
 * unbind(). No click listeners are attached here, only the view references.
 */
package vn.brirevex.adapter.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.utils.RippleView;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;

public class HomeAdapter$BoxVoteViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.BoxVoteViewHolder target;

  @UiThread
  public HomeAdapter$BoxVoteViewHolder_ViewBinding(HomeAdapter.BoxVoteViewHolder target,
      View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", SanFranciscoDisplayMedium.class);
    target.rvAnswers = Utils.findRequiredViewAsType(source, R.id.rv_answers, "field 'rvAnswers'", RecyclerView.class);
    // Both buttons are typed as RippleView, so the layout must use that class for btn_send_answer
    // and btn_view_answers or the lookup throws.
    target.btnSendAnswer = Utils.findRequiredViewAsType(source, R.id.btn_send_answer, "field 'btnSendAnswer'", RippleView.class);
    target.btnViewAnswers = Utils.findRequiredViewAsType(source, R.id.btn_view_answers, "field 'btnViewAnswers'", RippleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.BoxVoteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.rvAnswers = null;
    target.btnSendAnswer = null;
    target.btnViewAnswers = null;
  }
}
