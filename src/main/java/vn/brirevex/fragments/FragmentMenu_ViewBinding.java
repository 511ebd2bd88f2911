/*
 * Connects a FragmentMenu to the views of its inflated layout, and later disconnects it. The
 * constructor finds each view by resource id under the given root, checks its class and stores it
 * in the matching fragment field. unbind then sets those same fields back to null. The binding
 * holds the fragment in target between the two calls, so unbind works once per construction and
 * throws if called again.
 */
package vn.brirevex.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.brirevex.R;
import vn.brirevex.utils.RippleView;
import vn.brirevex.utils.RippleViewLinear;

/**
 * Implements Unbinder so the owner can release every bound view reference through one unbind call.
 */
public class FragmentMenu_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and cleared at the start of
   * unbind, which is how a repeated unbind is detected.
   */
  private FragmentMenu target;

  /**
   * Must run on the main thread. source is the root of the inflated menu layout. Every lookup is
   * required: if an id is missing from that layout, or its view is not of the requested class,
   * findRequiredViewAsType throws and the constructor stops. Fields assigned before the failing
   * lookup stay set.
   */
  @UiThread
  public FragmentMenu_ViewBinding(FragmentMenu target, View source) {
    // Stored before the lookups so unbind later knows which fragment to clear.
    this.target = target;

    // The quoted field name is only used in the exception message when this lookup fails.
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", RippleViewLinear.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.rippleBtnLogin = Utils.findRequiredViewAsType(source, R.id.ripple_btn_login, "field 'rippleBtnLogin'", RippleView.class);
    target.rippleBtnSignUp = Utils.findRequiredViewAsType(source, R.id.ripple_btn_sign_up, "field 'rippleBtnSignUp'", RippleView.class);
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.rippleBtnAccount = Utils.findRequiredViewAsType(source, R.id.ripple_btn_account, "field 'rippleBtnAccount'", RippleViewLinear.class);
    target.rippleBtnHistory = Utils.findRequiredViewAsType(source, R.id.ripple_btn_history, "field 'rippleBtnHistory'", RippleViewLinear.class);
    target.rippleBtnResult = Utils.findRequiredViewAsType(source, R.id.ripple_btn_result, "field 'rippleBtnResult'", RippleViewLinear.class);
    target.layoutAccount = Utils.findRequiredViewAsType(source, R.id.layout_account, "field 'layoutAccount'", RelativeLayout.class);
    // rvZone is bound here only as a RecyclerView; its adapter and layout manager are left to the
    // fragment.
    target.rvZone = Utils.findRequiredViewAsType(source, R.id.rvZone, "field 'rvZone'", RecyclerView.class);
    target.rippleBtnEnglish = Utils.findRequiredViewAsType(source, R.id.ripple_btn_english, "field 'rippleBtnEnglish'", RippleView.class);
    target.rippleBtnHoatdongvtv = Utils.findRequiredViewAsType(source, R.id.ripple_btn_hoatdongvtv, "field 'rippleBtnHoatdongvtv'", RippleView.class);
    target.btnVfc = Utils.findRequiredViewAsType(source, R.id.btn_vfc, "field 'btnVfc'", TextView.class);
    target.btnVtvcab = Utils.findRequiredViewAsType(source, R.id.btn_vtvcab, "field 'btnVtvcab'", TextView.class);
    target.btnCtv = Utils.findRequiredViewAsType(source, R.id.btn_ctv, "field 'btnCtv'", TextView.class);
    target.btnSctv = Utils.findRequiredViewAsType(source, R.id.btn_sctv, "field 'btnSctv'", TextView.class);
    target.btnTvad = Utils.findRequiredViewAsType(source, R.id.btn_tvad, "field 'btnTvad'", TextView.class);
    target.btnVtvbroadcom = Utils.findRequiredViewAsType(source, R.id.btn_vtvbroadcom, "field 'btnVtvbroadcom'", TextView.class);
    target.btnVtvtc = Utils.findRequiredViewAsType(source, R.id.btn_vtvtc, "field 'btnVtvtc'", TextView.class);
    target.btnKplus = Utils.findRequiredViewAsType(source, R.id.btn_kplus, "field 'btnKplus'", TextView.class);
    target.layoutNavigateBrowser = Utils.findRequiredViewAsType(source, R.id.layout_navigate_browser, "field 'layoutNavigateBrowser'", LinearLayout.class);
    // Each setting has both its Switch and its enclosing row bound, so the fragment can react to
    // the row and the switch separately.
    target.switchVolume = Utils.findRequiredViewAsType(source, R.id.switch_volume, "field 'switchVolume'", Switch.class);
    target.layoutSettingVolume = Utils.findRequiredViewAsType(source, R.id.layout_setting_volume, "field 'layoutSettingVolume'", RelativeLayout.class);
    target.switchAutoplay = Utils.findRequiredViewAsType(source, R.id.switch_autoplay, "field 'switchAutoplay'", Switch.class);
    target.layoutSettingAutoplay = Utils.findRequiredViewAsType(source, R.id.layout_setting_autoplay, "field 'layoutSettingAutoplay'", RelativeLayout.class);
    target.switchDarkmode = Utils.findRequiredViewAsType(source, R.id.switch_darkmode, "field 'switchDarkmode'", Switch.class);
    target.layoutSettingDarkMode = Utils.findRequiredViewAsType(source, R.id.layout_setting_dark_mode, "field 'layoutSettingDarkMode'", RelativeLayout.class);
    target.switchNotifNews = Utils.findRequiredViewAsType(source, R.id.switch_notif_news, "field 'switchNotifNews'", Switch.class);
    target.layoutSettingNotifNews = Utils.findRequiredViewAsType(source, R.id.layout_setting_notif_news, "field 'layoutSettingNotifNews'", RelativeLayout.class);
    // tvSavedNumber and ivDetailSaved sit inside layoutSettingSaved, which is bound two lines
    // later; lookup order does not matter because each search starts from source.
    target.tvSavedNumber = Utils.findRequiredViewAsType(source, R.id.tv_saved_number, "field 'tvSavedNumber'", TextView.class);
    target.ivDetailSaved = Utils.findRequiredViewAsType(source, R.id.iv_detail_saved, "field 'ivDetailSaved'", ImageView.class);
    target.layoutSettingSaved = Utils.findRequiredViewAsType(source, R.id.layout_setting_saved, "field 'layoutSettingSaved'", RelativeLayout.class);
    target.layoutSettingFont = Utils.findRequiredViewAsType(source, R.id.layout_setting_font, "field 'layoutSettingFont'", RelativeLayout.class);
    // The scroll view, shimmer placeholder, error text and refresh layout bound last are the state
    // views the fragment switches between.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rippleBtnLogout = Utils.findRequiredViewAsType(source, R.id.ripple_btn_logout, "field 'rippleBtnLogout'", RippleView.class);
  }

  /**
   * Subclasses that override unbind must call this version, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing the views. A second call
    // therefore finds null and gets IllegalStateException instead of clearing an already released
    // fragment.
    FragmentMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to this layout's views, so after
    // unbinding the fragment no longer keeps them reachable.
    target.layoutSearch = null;
    target.civAvatar = null;
    target.rippleBtnLogin = null;
    target.rippleBtnSignUp = null;
    target.layoutLogin = null;
    target.tvName = null;
    target.tvEmail = null;
    target.rippleBtnAccount = null;
    target.rippleBtnHistory = null;
    target.rippleBtnResult = null;
    target.layoutAccount = null;
    target.rvZone = null;
    target.rippleBtnEnglish = null;
    target.rippleBtnHoatdongvtv = null;
    target.btnVfc = null;
    target.btnVtvcab = null;
    target.btnCtv = null;
    target.btnSctv = null;
    target.btnTvad = null;
    target.btnVtvbroadcom = null;
    target.btnVtvtc = null;
    target.btnKplus = null;
    target.layoutNavigateBrowser = null;
    target.switchVolume = null;
    target.layoutSettingVolume = null;
    target.switchAutoplay = null;
    target.layoutSettingAutoplay = null;
    target.switchDarkmode = null;
    target.layoutSettingDarkMode = null;
    target.switchNotifNews = null;
    target.layoutSettingNotifNews = null;
    target.tvSavedNumber = null;
    target.ivDetailSaved = null;
    target.layoutSettingSaved = null;
    target.layoutSettingFont = null;
    target.scrollView = null;
    target.shimmerLayout = null;
    target.tvError = null;
    target.swipeRefresh = null;
    target.rippleBtnLogout = null;
  }
}
