/*
 * Binds forty-one views of a MainActivity layout to fields of that activity by resource id, and
 * releases them again on unbind. The views cover an app bar with buttons and separators, a view
 * pager, five bottom tabs, and a player area with its controls. The constructor fills every field
 * in one pass on the UI thread. unbind nulls the same fields once and refuses a second call.
 */
package vn.brirevex.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import vn.brirevex.R;
import vn.brirevex.utils.RippleView;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null from construction until unbind, which sets it to null.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the layout must already be set with setContentView
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Lookups run top to bottom and throw IllegalStateException at the first id that is missing or
    // whose view is not the requested class. A layout change that drops or retypes any id here
    // therefore fails as soon as the binding is built, with the quoted field name in the message.
    target.ivAppbarLogo = Utils.findRequiredViewAsType(source, R.id.iv_appbar_logo, "field 'ivAppbarLogo'", ImageView.class);
    target.btnOpen = Utils.findRequiredViewAsType(source, R.id.btn_open, "field 'btnOpen'", LinearLayout.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", LinearLayout.class);
    target.btnLastestNews = Utils.findRequiredViewAsType(source, R.id.btn_lastest_news, "field 'btnLastestNews'", RelativeLayout.class);
    // Separators and tab notification markers use findRequiredView. It only checks that the id
    // exists and returns a plain View without a class check, so any view type may sit under these
    // ids.
    target.separator1 = Utils.findRequiredView(source, R.id.separator_1, "field 'separator1'");
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'btnPhone'", RippleView.class);
    target.separator2 = Utils.findRequiredView(source, R.id.separator_2, "field 'separator2'");
    target.btnPersonal = Utils.findRequiredViewAsType(source, R.id.btn_personal, "field 'btnPersonal'", RippleView.class);
    target.separator3 = Utils.findRequiredView(source, R.id.separator_3, "field 'separator3'");
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", RippleView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewPagerMain = Utils.findRequiredViewAsType(source, R.id.view_pager_main, "field 'viewPagerMain'", ViewPager.class);
    // Each tab has an image, a text view of the custom font class and a container layout. Only
    // home, hot and video also have a notification marker view; tivi and menu have none.
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.vNotifTabHome = Utils.findRequiredView(source, R.id.v_notif_tab_home, "field 'vNotifTabHome'");
    target.tvTabHome = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tvTabHome'", SanFranciscoDisplayMedium.class);
    target.layoutTabHome = Utils.findRequiredViewAsType(source, R.id.layout_tab_home, "field 'layoutTabHome'", RelativeLayout.class);
    target.imgHot = Utils.findRequiredViewAsType(source, R.id.img_hot, "field 'imgHot'", ImageView.class);
    target.vNotifTabHot = Utils.findRequiredView(source, R.id.v_notif_tab_hot, "field 'vNotifTabHot'");
    target.tvTabHot = Utils.findRequiredViewAsType(source, R.id.tv_tab_hot, "field 'tvTabHot'", SanFranciscoDisplayMedium.class);
    target.layoutTabHot = Utils.findRequiredViewAsType(source, R.id.layout_tab_hot, "field 'layoutTabHot'", RelativeLayout.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.vNotifTabVideo = Utils.findRequiredView(source, R.id.v_notif_tab_video, "field 'vNotifTabVideo'");
    target.tvTabVideo = Utils.findRequiredViewAsType(source, R.id.tv_tab_video, "field 'tvTabVideo'", SanFranciscoDisplayMedium.class);
    target.layoutTabVideo = Utils.findRequiredViewAsType(source, R.id.layout_tab_video, "field 'layoutTabVideo'", RelativeLayout.class);
    target.imgTivi = Utils.findRequiredViewAsType(source, R.id.img_tivi, "field 'imgTivi'", ImageView.class);
    target.tvTabTivi = Utils.findRequiredViewAsType(source, R.id.tv_tab_tivi, "field 'tvTabTivi'", SanFranciscoDisplayMedium.class);
    target.layoutTabTivi = Utils.findRequiredViewAsType(source, R.id.layout_tab_tivi, "field 'layoutTabTivi'", RelativeLayout.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'imgMenu'", ImageView.class);
    target.tvTabMenu = Utils.findRequiredViewAsType(source, R.id.tv_tab_menu, "field 'tvTabMenu'", SanFranciscoDisplayMedium.class);
    target.layoutTabMenu = Utils.findRequiredViewAsType(source, R.id.layout_tab_menu, "field 'layoutTabMenu'", RelativeLayout.class);
    // btnSelectChannel and btnQrcode are plain ImageViews. The fields from framePlayer down to
    // layoutFullScreen make up the player area.
    target.btnSelectChannel = Utils.findRequiredViewAsType(source, R.id.btn_select_channel, "field 'btnSelectChannel'", ImageView.class);
    target.btnQrcode = Utils.findRequiredViewAsType(source, R.id.btn_qrcode, "field 'btnQrcode'", ImageView.class);
    target.framePlayer = Utils.findRequiredViewAsType(source, R.id.frame_player, "field 'framePlayer'", FrameLayout.class);
    target.btnBackLandscape = Utils.findRequiredViewAsType(source, R.id.btn_back_landscape, "field 'btnBackLandscape'", RippleView.class);
    // Here progressLoading is a ProgressBar, whereas the login binding types the field of the same
    // id as a ProgressWheel. Each layout must therefore use the class its own binding asks for
    // under that shared id.
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressBar.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    // btnFullScreen and rippleFullScreen are separate ids with separate types, so both must be
    // present in the layout.
    target.btnFullScreen = Utils.findRequiredViewAsType(source, R.id.btn_full_screen, "field 'btnFullScreen'", ImageView.class);
    target.rippleFullScreen = Utils.findRequiredViewAsType(source, R.id.ripple_full_screen, "field 'rippleFullScreen'", RippleView.class);
    target.layoutControlBottom = Utils.findRequiredViewAsType(source, R.id.layout_control_bottom, "field 'layoutControlBottom'", LinearLayout.class);
    target.layoutPlayerControl = Utils.findRequiredViewAsType(source, R.id.layout_player_control, "field 'layoutPlayerControl'", RelativeLayout.class);
    target.layoutFullScreen = Utils.findRequiredViewAsType(source, R.id.layout_full_screen, "field 'layoutFullScreen'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind, which would otherwise pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call reaches the guard above.
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order. A field added to one
    // list must also be added to the other, or the activity keeps holding that view after unbind.
    target.ivAppbarLogo = null;
    target.btnOpen = null;
    target.btnClose = null;
    target.btnLastestNews = null;
    target.separator1 = null;
    target.btnPhone = null;
    target.separator2 = null;
    target.btnPersonal = null;
    target.separator3 = null;
    target.btnSearch = null;
    target.appbar = null;
    target.viewPagerMain = null;
    target.imgHome = null;
    target.vNotifTabHome = null;
    target.tvTabHome = null;
    target.layoutTabHome = null;
    target.imgHot = null;
    target.vNotifTabHot = null;
    target.tvTabHot = null;
    target.layoutTabHot = null;
    target.imgVideo = null;
    target.vNotifTabVideo = null;
    target.tvTabVideo = null;
    target.layoutTabVideo = null;
    target.imgTivi = null;
    target.tvTabTivi = null;
    target.layoutTabTivi = null;
    target.imgMenu = null;
    target.tvTabMenu = null;
    target.layoutTabMenu = null;
    target.btnSelectChannel = null;
    target.btnQrcode = null;
    target.framePlayer = null;
    target.btnBackLandscape = null;
    target.progressLoading = null;
    target.btnPlay = null;
    target.btnFullScreen = null;
    target.rippleFullScreen = null;
    target.layoutControlBottom = null;
    target.layoutPlayerControl = null;
    target.layoutFullScreen = null;
  }
}
