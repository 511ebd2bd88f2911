package com.example;

import android.webkit.WebChromeClient;

/**
 * The ad's web view's chrome client: the page's dialogs, titles and progress get the defaults.
 */
public final class AdWebChromeClient extends WebChromeClient {
}
