package app.webview;

import catfish.CatfishSize;

/**
 * Size changes a catfish ad asks for.
 */
public interface CatfishListener {

    void closeCatfish();

    void expandCatfish();

    void shrinkCatfish();

    /**
     * catfishSize, or its height, may be null, as parsed from the page's JSON.
     */
    void onCatfishResize(CatfishSize catfishSize);
}
