/*
 * Hands every link the ad page tries to open to the system as a VIEW intent, started from the
 * VpaidAdView's context, so the WebView itself never navigates. The page-finished and error
 * callbacks only defer to the base WebViewClient behaviour.
 */
package com.example;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

public final class AdWebViewClient extends WebViewClient {
    public final VpaidAdView adView;

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        this.adView.player.getCurrentTime();
    }

    @Override
    @RequiresApi(23)
    public final void onReceivedError(WebView webView, WebResourceRequest request,
                                      WebResourceError webResourceError) {
        super.onReceivedError(webView, request, webResourceError);
        webResourceError.getDescription().toString();
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description,
                                      String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // If no installed app can open the URL, startActivity throws ActivityNotFoundException,
        // and that is caught here so the tap does nothing.
        try {
            adView.getContext()
                    .startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // no installed app handles this link
        }
        // Returning true means the WebView never loads the URL itself, even when no app took it,
        // so the ad page stays loaded.
        return true;
    }


    public AdWebViewClient(VpaidAdView  vpaidAdView) {
        super();
        adView = vpaidAdView;
    }


}
