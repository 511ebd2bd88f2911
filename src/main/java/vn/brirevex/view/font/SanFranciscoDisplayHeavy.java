package vn.brirevex.view.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import vn.brirevex.R;

/**
 * A text view in the San Francisco Display Heavy face.
 */
public class SanFranciscoDisplayHeavy extends AppCompatTextView {

    public SanFranciscoDisplayHeavy(Context context) {
        this(context, null);
    }

    public SanFranciscoDisplayHeavy(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super(), so this face replaces any typeface or fontFamily given in the
        // layout's attributes.
        setTypeface(ResourcesCompat.getFont(context, R.font.san_francisco_display_heavy));
    }
}
