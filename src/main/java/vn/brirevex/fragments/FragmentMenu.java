/*
 * A menu screen fragment that shows a two-column grid of zones loaded from the server, plus an
 * account area, settings switches, external links and QR screens. onCreate caches the context and
 * the network service, and onCreateView binds the views. onViewCreated then wires the listeners,
 * shows the shimmer placeholder and requests the menu. A successful menu response stores the zones
 * and chains a config request, and both config outcomes end in setData, which builds the grid.
 * Every menu failure goes to showError instead. The dark-mode toggle, logout, and a successful
 * login or sign-up each relaunch the host activity's own intent and finish the current activity.
 */
package vn.brirevex.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.brirevex.R;
import vn.brirevex.activity.LoginActivity;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.activity.SearchActivity;
import vn.brirevex.activity.SignUpActivity;
import vn.brirevex.activity.qrCode.QRCodeHistoryActivity;
import vn.brirevex.activity.qrCode.QRCodeResultActivity;
import vn.brirevex.activity.qrCode.QRCodeUserInfoActivity;
import vn.brirevex.adapter.menu.MenuAdapter;
import vn.brirevex.models.User;
import vn.brirevex.models.Zone;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.GetConfigResponse;
import vn.brirevex.service.retrofit.response.GetMenuResponse;
import vn.brirevex.utils.RippleView;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.utils.Utils;

public class FragmentMenu extends Fragment {

    /**
     * Request code for the login screen. onActivityResult acts on it only when paired with result
     * code 112.
     */
    public static final int REQUEST_CODE_LOGIN = 111;
    /**
     * Request code for the sign-up screen. onActivityResult acts on it only when paired with
     * result code 223.
     */
    public static final int REQUEST_CODE_SIGN_UP = 222;

    @BindView(R.id.rvZone)
    public RecyclerView rvZone;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.layout_navigate_browser)
    public LinearLayout layoutNavigateBrowser;
    @BindView(R.id.ripple_btn_english)
    public RippleView rippleBtnEnglish;
    @BindView(R.id.ripple_btn_hoatdongvtv)
    public RippleView rippleBtnHoatdongvtv;
    @BindView(R.id.switch_autoplay)
    public Switch switchAutoplay;
    @BindView(R.id.switch_darkmode)
    public Switch switchDarkmode;
    @BindView(R.id.btn_vfc)
    public TextView btnVfc;
    @BindView(R.id.btn_vtvcab)
    public TextView btnVtvcab;
    @BindView(R.id.btn_ctv)
    public TextView btnCtv;
    @BindView(R.id.btn_sctv)
    public TextView btnSctv;
    @BindView(R.id.btn_tvad)
    public TextView btnTvad;
    @BindView(R.id.btn_vtvbroadcom)
    public TextView btnVtvbroadcom;
    @BindView(R.id.btn_vtvtc)
    public TextView btnVtvtc;
    @BindView(R.id.btn_kplus)
    public TextView btnKplus;
    @BindView(R.id.ripple_btn_login)
    public RippleView rippleBtnLogin;
    @BindView(R.id.ripple_btn_sign_up)
    public RippleView rippleBtnSignUp;
    @BindView(R.id.layout_login)
    public LinearLayout layoutLogin;
    @BindView(R.id.layout_setting_autoplay)
    public RelativeLayout layoutSettingAutoplay;
    @BindView(R.id.layout_setting_dark_mode)
    public RelativeLayout layoutSettingDarkMode;
    @BindView(R.id.layout_search)
    public RippleViewLinear layoutSearch;
    @BindView(R.id.switch_notif_news)
    public Switch switchNotifNews;
    @BindView(R.id.ripple_btn_history)
    public RippleViewLinear rippleBtnHistory;
    @BindView(R.id.ripple_btn_result)
    public RippleViewLinear rippleBtnResult;
    @BindView(R.id.layout_setting_saved)
    public RelativeLayout layoutSettingSaved;
    @BindView(R.id.iv_detail_saved)
    public ImageView ivDetailSaved;
    @BindView(R.id.layout_setting_notif_news)
    public RelativeLayout layoutSettingNotifNews;
    @BindView(R.id.layout_setting_font)
    public RelativeLayout layoutSettingFont;
    @BindView(R.id.layout_setting_volume)
    public RelativeLayout layoutSettingVolume;
    @BindView(R.id.switch_volume)
    public Switch switchVolume;
    @BindView(R.id.ripple_btn_account)
    public RippleViewLinear rippleBtnAccount;
    @BindView(R.id.ripple_btn_logout)
    public RippleView rippleBtnLogout;
    @BindView(R.id.layout_account)
    public RelativeLayout layoutAccount;
    @BindView(R.id.civ_avatar)
    public CircleImageView civAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_email)
    public TextView tvEmail;
    @BindView(R.id.tv_saved_number)
    public TextView tvSavedNumber;

    /**
     * Set in onCreate from the application singleton. Both network requests in this fragment go
     * through it.
     */
    private MainService mainService;

    /**
     * The "dark_mode" preference as read in initUI. The switch listener stores the opposite of
     * this value, and the field is not updated afterwards.
     */
    private boolean darkMode;
    /**
     * The "auto_play" preference as read in initUI. Later switch changes are saved directly and do
     * not update this field.
     */
    private boolean autoPlay;
    /**
     * Captured in onCreate, which runs before onCreateView and onViewCreated, so initUI and the
     * listeners can rely on it.
     */
    private Context mContext;
    /**
     * Set to true when getDataMenu starts and back to false when the menu response or failure
     * arrives. Swipe refresh checks it so it does not start a second request on top of a pending
     * one.
     */
    private boolean isLoading;

    /**
     * Starts empty and is replaced wholesale by the server list only when that list is non-empty.
     */
    private ArrayList<Zone> mListZone = new ArrayList<>();
    /**
     * Passed to MenuAdapter. It stays null if the first config request fails or returns no body,
     * and on later refreshes it keeps the previous value in those cases.
     */
    private String mTieudungUrl;
    /**
     * Reloaded on every onResume by checkLogin. A null value drives the logged-out layout.
     */
    private User mUser;

    public static FragmentMenu getInstance() {
        FragmentMenu fragment = new FragmentMenu();
        // init has an empty body, so this is the same as calling the constructor.
        fragment.init();
        return fragment;
    }

    public void init() {

    }

    /**
     * Switches to the content state and gives the grid a fresh adapter built from the current
     * zones and config URL. Both config callbacks call it, so the content appears even when the
     * config request fails.
     */
    private void setData() {
        scrollView.setVisibility(View.VISIBLE);
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
        MenuAdapter adapter = new MenuAdapter(mContext, mListZone, mTieudungUrl);
        rvZone.setAdapter(adapter);
    }

    private void showError(String msg) {
        scrollView.setVisibility(View.GONE);
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(msg);
    }

    /**
     * Called only on the first load from onViewCreated. A pull-to-refresh keeps the current
     * content visible and relies on the refresh spinner instead.
     */
    private void showLoading() {
        scrollView.setVisibility(View.GONE);
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        // Fills every @BindView field. It must run before onViewCreated calls initUI, which uses
        // those fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners and switch states are set first, then the loading state, then the request, so
        // the response callbacks find the views already configured.
        initUI();
        showLoading();
        getDataMenu();
    }

    public void initUI() {
        //Swipe-refresh
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Three outcomes. Offline stops the spinner and shows the no-internet error.
                // Online while a request is pending just stops the spinner. Online and idle starts
                // a new menu request, whose callback stops the spinner.
                if (Utils.isInternetOn(mContext)) {
                    if (!FragmentMenu.this.isLoading) {
                        getDataMenu();
                    } else {
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    swipeRefresh.setRefreshing(false);
                    showError(getActivity().getResources().getString(R.string.no_internet));
                }
            }
        });
        rvZone.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
        // The grid does not take part in nested scrolling with a scrolling parent.
        rvZone.setNestedScrollingEnabled(false);

        layoutSearch.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleViewLinear rippleView) {
                startActivity(new Intent(mContext, SearchActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
            }
        });
        rippleBtnLogin.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                startActivityForResult(new Intent(mContext, LoginActivity.class), REQUEST_CODE_LOGIN);
            }
        });
        rippleBtnSignUp.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                startActivityForResult(new Intent(mContext, SignUpActivity.class), REQUEST_CODE_SIGN_UP);
            }
        });
        // The lambdas forward to the open helpers, which ignore the ripple view they receive.
        rippleBtnHistory.setOnRippleCompleteListener((rippleView) -> {
            openHistory(rippleView);
        });
        rippleBtnAccount.setOnRippleCompleteListener((rippleView) -> {
            openUserInfo(rippleView);
        });
        rippleBtnResult.setOnRippleCompleteListener((rippleView) -> {
            openResult(rippleView);
        });
        // The default is false. The switch is set before its listener is attached, so this initial
        // setChecked does not trigger the save-and-restart below.
        darkMode = Utils.getBoolean(mContext, "dark_mode", false);
        if (darkMode) {
            switchDarkmode.setChecked(true);
        } else {
            switchDarkmode.setChecked(false);
        }
        // Any change saves the flipped stored value, then restarts the host activity from its own
        // intent with select_tab set to 4. The zero-duration transition makes the restart happen
        // without an animation.
        switchDarkmode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //Save.
                Utils.saveBoolean(mContext.getApplicationContext(), "dark_mode", !darkMode);

                Intent intent = getActivity().getIntent();
                intent.putExtra("select_tab", 4);
                startActivity(intent);
                getActivity().finish();
                getActivity().overridePendingTransition(0, 0);
            }
        });
        // The two ripple buttons and eight text buttons below each open a fixed web address
        // through openBrowser.
        rippleBtnEnglish.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                openBrowser("https://english.vtv.vn");
            }
        });
        rippleBtnHoatdongvtv.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                openBrowser("https://vtv.gov.vn");
            }
        });
        btnVfc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrowser("http://vfc.vtv.vn");
            }
        });
        btnVtvcab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrowser("http://www.vtvcab.vn");
            }
        });
        btnCtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrowser("http://ctv.vtv.vn");
            }
        });
        btnSctv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrowser("http://www.sctv.com.vn");
            }
        });
        btnTvad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrowser("http://tvad.com.vn");
            }
        });
        btnVtvbroadcom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrowser("http://vtvbroadcom.vn");
            }
        });
        btnVtvtc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBrowser("http://daotao.vtv.vn");
            }
        });
        btnKplus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrowser("https://www.kplus.vn");
            }
        });
        // The default here is true. As with dark mode, the switch is set before the listener is
        // attached, so loading the value does not write it back.
        autoPlay = Utils.getBoolean(mContext, "auto_play", true);
        if (autoPlay) {
            switchAutoplay.setChecked(true);
        } else {
            switchAutoplay.setChecked(false);
        }
        switchAutoplay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves the new state immediately, with no restart, unlike the dark-mode switch.
                Utils.saveBoolean(mContext.getApplicationContext(), "auto_play", isChecked);
            }
        });
        rippleBtnLogout.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                logout();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        mainService = MyApplication.getInstance().getMainService();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the login, sign-up or account screens redraws
        // the account area from the stored user.
        checkLogin();
    }

    //======================= Chuyen trang @====================
    private void openBrowser(String url) {
        // ACTION_VIEW with a web URI lets the system choose a handling app. startActivity throws
        // ActivityNotFoundException if no installed app can handle it.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    //Lich su
    private void openHistory(RippleViewLinear rippleView) {
        startActivity(new Intent(mContext, QRCodeHistoryActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
    }

    //My Account
    private void openUserInfo(RippleViewLinear rippleView) {
        startActivity(new Intent(mContext, QRCodeUserInfoActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
    }

    //Ket qua quet ma
    private void openResult(RippleViewLinear rippleView) {
        startActivity(new Intent(mContext, QRCodeResultActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // && binds tighter than ||, so this reads as (sign-up with 223) or (login with 112). Any
        // other pair, such as login with 223, leaves the screen unchanged.
        if (requestCode == REQUEST_CODE_SIGN_UP && resultCode == 223
                || requestCode == REQUEST_CODE_LOGIN && resultCode == 112) {
            // Relaunching the same intent and finishing rebuilds the screen from scratch, so the
            // account state and menu are loaded again.
            startActivity(getActivity().getIntent());
            getActivity().finish();
            getActivity().overridePendingTransition(0, 0);
        }
    }

    private void checkLogin() {
        // A null user shows only the login layout. Otherwise the account layout and logout button
        // are shown.
        mUser = Utils.getUser(mContext);
        if (mUser != null) {
            layoutLogin.setVisibility(View.GONE);
            layoutAccount.setVisibility(View.VISIBLE);
            rippleBtnLogout.setVisibility(View.VISIBLE);
            String name = mUser.getName();
            // A null or empty name hides the name view rather than showing blank text. The email
            // below follows the same rule.
            if (name != null && !name.isEmpty()) {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(name);
            } else {
                tvName.setVisibility(View.GONE);
            }
            String email = mUser.getEmail();
            if (email != null && !email.isEmpty()) {
                tvEmail.setVisibility(View.VISIBLE);
                tvEmail.setText(email);
            } else {
                tvEmail.setVisibility(View.GONE);
            }
        } else {
            layoutAccount.setVisibility(View.GONE);
            rippleBtnLogout.setVisibility(View.GONE);
            layoutLogin.setVisibility(View.VISIBLE);
        }
    }

    private void logout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Not cancelable, so back or an outside tap does not dismiss the dialog. Only the two
        // buttons close it.
        builder.setMessage("Bạn muốn đăng xuất?")
                .setCancelable(false)
                .setPositiveButton("Đồng ý", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Clears the "user_info" and "list_status" entries, then relaunches the
                        // host activity with select_tab set to 4, just like the dark-mode toggle.
                        Utils.removeString(mContext, "user_info");
                        Utils.removeString(mContext, "list_status");
                        Intent intent = getActivity().getIntent();
                        intent.putExtra("select_tab", 4);
                        startActivity(intent);
                        getActivity().finish();
                        getActivity().overridePendingTransition(0, 0);
                    }
                })
                .setNegativeButton("Hủy", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    //==============API==============@
    private void getConfig() {
        // Called only after the menu request succeeds with data. A null body, which Retrofit
        // returns for unsuccessful HTTP responses, leaves mTieudungUrl unchanged. Either way,
        // setData still runs.
        mainService.getConfig(Utils.sck(1)).enqueue(new Callback<GetConfigResponse>() {
            @Override
            public void onResponse(Call<GetConfigResponse> call, Response<GetConfigResponse> response) {
                GetConfigResponse getConfigResponse = response.body();

                if (getConfigResponse != null) {
                    mTieudungUrl = getConfigResponse.getTieudung_url();
                }
                setData();
            }

            @Override
            public void onFailure(Call<GetConfigResponse> call, Throwable t) {
                t.printStackTrace();
                setData();
            }
        });
    }

    private void getDataMenu() {
        // Set before the call is queued, so a refresh during the request sees a load already in
        // flight.
        isLoading = true;

        mainService.getDataMenu(Utils.sck(1)).enqueue(new Callback<GetMenuResponse>() {
            @Override
            public void onResponse(Call<GetMenuResponse> call, Response<GetMenuResponse> response) {
                // The spinner is only active when a pull-to-refresh started this request. On the
                // first load this check is false.
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }

                GetMenuResponse getMenuResponse = response.body();
                // Decision chain: a null body shows the fallback error. A status other than 1
                // shows the server message, or the fallback if that message is empty. Status 1
                // with a null or empty list, for example zero zones, also shows the fallback. Only
                // a non-empty list is stored and leads on to getConfig.
                if (getMenuResponse != null) {
                    if (getMenuResponse.getStatus() == 1) {
                        if (getMenuResponse.getData() != null
                                && getMenuResponse.getData().getData() != null
                                && !getMenuResponse.getData().getData().isEmpty()) {
                            mListZone = getMenuResponse.getData().getData();
                            getConfig();
                        } else {
                            showError("Không tìm thấy dữ liệu.");
                        }
                    } else {
                        String message = getMenuResponse.getMessage()!= null &&
                                !getMenuResponse.getMessage().isEmpty() ? getMenuResponse.getMessage() : "Không tìm thấy dữ liệu.";
                        showError(message);
                    }
                } else {
                    showError("Không tìm thấy dữ liệu.");
                }
                // Cleared here even though getConfig may still be pending, so a refresh can start
                // before setData runs.
                isLoading = false;
            }

            @Override
            public void onFailure(Call<GetMenuResponse> call, Throwable t) {
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }

                t.printStackTrace();
                // Every transport failure shows the same fallback text. The throwable is only
                // printed as a stack trace.
                showError("Không tìm thấy dữ liệu.");

                isLoading = false;
            }
        });
    }
}
