/*
 * Shows a web page inside the app. onCreate picks the light or dark theme from a saved preference
 * before inflating the layout, binds the views, and hands the launching intent to initUI. initUI
 * styles the toolbar, wires back, fills the title and starts the load. The loading bar is hidden
 * only when a page finishes.
 */
package vn.brirevex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.brirevex.R;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

/**
 * A web page shown in the app: the extra "url" loaded in a WebView, under a toolbar with the extra
 * "title" and a back button. Links the page opens stay in the WebView.
 */
public class WebviewActivity extends AppCompatActivity {

    /**
     * Assigned by the generated binding after setContentView; null before that point.
     */
    @BindView(R.id.toolbar)
    public RelativeLayout toolbar;
    @BindView(R.id.btn_back)
    public ImageView btnBack;
    @BindView(R.id.tv_title)
    public SanFranciscoDisplaySemibold tvTitle;
    @BindView(R.id.progress_loading)
    public ProgressBar progressLoading;
    @BindView(R.id.web_view)
    public WebView webView;

    /**
     * The theme must be set before setContentView so the inflated views take its colours.
     * dark_mode defaults to false, which gives the light theme.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Utils.getBoolean(this, "dark_mode", false)) {
            setTheme(R.style.AppTheme_NoActionBar_Dark);
        } else {
            setTheme(R.style.AppTheme_NoActionBar_Light);
        }
        setContentView(R.layout.activity_webview);
        // Binding runs after the layout is set, because every view here is a required lookup and
        // would otherwise be missing.
        ButterKnife.bind(this);

        initUI(getIntent());
    }

    /**
     * The default back handling closes the screen, then the slide animation replaces the system
     * transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_to_right_in, R.anim.slide_left_to_right_out);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initUI(Intent intent) {
        // color_app defaults to empty. Only the exact string "#000000" swaps the toolbar to
        // black_3; any other value keeps the layout's background.
        String color_app = Utils.getString(this, "color_app", "");
        if (color_app.equals("#000000")) {
            toolbar.setBackground(getResources().getDrawable(R.color.black_3));
        }
        btnBack.setOnClickListener(view -> onBackPressed());
        tvTitle.setText(intent.getStringExtra("title"));

        WebSettings webSettings = webView.getSettings();
        // Pages get both JavaScript and DOM storage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Fires for every finished page, but once the loading bar is gone nothing here
                // shows it again.
                progressLoading.setVisibility(View.GONE);
            }
        });
        String url = intent.getStringExtra("url");
        // With no url extra nothing loads, so onPageFinished never fires and the loading bar stays
        // as the layout set it.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
