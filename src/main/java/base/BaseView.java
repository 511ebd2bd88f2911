package base;

import android.content.Context;

import ads.layout.BaseAdLayout;

/**
 * Base of the browser's header and footer bars: each binds itself from the browser's extras and
 * reports to the browser through its listener.
 */
public class BaseView extends BaseAdLayout {

    /**
     * What a bar reports to: the browser's header or footer listener.
     */
    public interface Listener {
    }

    /**
     * There is only a Context constructor, so the bars are built in code rather than inflated.
     */
    public BaseView(Context context) {
        super(context);
    }
}
