/*
 * Maps the ten layout resources of this package to their data-binding classes, and maps view tags
 * back to layout ids. A layout id from R.layout is first turned into a small local number through
 * layoutIds, and getDataBinder switches on that number. It then builds the binding only if the
 * view's tag equals the expected "layout/<name>_0" string. getLayoutId goes the other way, from
 * tag to layout id, through TagToLayoutId. convertBrIdToString reads BrIdNames, and
 * collectDependencies hands back one further mapper.
 */
package vcc.viv.ads;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AdsBrowserBindingImpl;
import app.databinding.BrowserActivityBindingImpl;
import app.databinding.ItemFooterBindingImpl;
import app.databinding.ItemFooterLivestreamBindingImpl;
import app.databinding.ItemHeaderBinding;
import app.databinding.ItemHeaderSpecialBinding;
import app.databinding.NativeDetailBinding;
import app.databinding.NativeHomeBinding;
import app.databinding.PopupBindingImpl;
import app.databinding.WelcomeBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
     * key. A result of 0 therefore always means "not one of this mapper's layouts".
     */
    private static final int LAYOUT_ACTIVITYBROWSER = 1;

    private static final int LAYOUT_ACTIVITYPOPUP = 2;

    private static final int LAYOUT_ACTIVITYWELCOME = 3;

    private static final int LAYOUT_ADSBROWSER = 4;

    private static final int LAYOUT_ITEMFOOTER = 5;

    private static final int LAYOUT_ITEMFOOTERLIVESTREAM = 6;

    private static final int LAYOUT_ITEMHEADER = 7;

    private static final int LAYOUT_ITEMHEADERSPECIAL = 8;

    private static final int LAYOUT_NATIVEDETAIL = 9;

    private static final int LAYOUT_NATIVEHOME = 10;

    /**
     * Keyed by R.layout id, with one of the ten LAYOUT_ constants as the value. The initial
     * capacity of 10 matches the ten entries put in the static block below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(10);

    static {
        // Each of the ten layouts gets a distinct local number, so each switch case in
        // getDataBinder is reached by exactly one layout id.
        layoutIds.put(R.layout.activity_browser, LAYOUT_ACTIVITYBROWSER);
        layoutIds.put(R.layout.activity_popup, LAYOUT_ACTIVITYPOPUP);
        layoutIds.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
        layoutIds.put(R.layout.ads_browser, LAYOUT_ADSBROWSER);
        layoutIds.put(R.layout.item_footer, LAYOUT_ITEMFOOTER);
        layoutIds.put(R.layout.item_footer_livestream, LAYOUT_ITEMFOOTERLIVESTREAM);
        layoutIds.put(R.layout.item_header, LAYOUT_ITEMHEADER);
        layoutIds.put(R.layout.item_header_special, LAYOUT_ITEMHEADERSPECIAL);
        layoutIds.put(R.layout.native_detail, LAYOUT_NATIVEDETAIL);
        layoutIds.put(R.layout.native_home, LAYOUT_NATIVEHOME);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id gives 0 here, skips the whole block and returns null instead of
        // throwing.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is checked only once the layout is known to be handled here. A null tag
            // fails with a RuntimeException before any case is chosen.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its own "_0" tag. For example, R.layout.activity_browser with
            // tag "layout/activity_browser_0" yields a BrowserActivityBindingImpl. The same layout
            // with any other tag throws an IllegalArgumentException that includes the received
            // tag.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYBROWSER: {
                    if ("layout/activity_browser_0".equals(tag)) {
                        return new BrowserActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPOPUP: {
                    if ("layout/activity_popup_0".equals(tag)) {
                        return new PopupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_popup is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWELCOME: {
                    if ("layout/activity_welcome_0".equals(tag)) {
                        return new WelcomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
                }
                case  LAYOUT_ADSBROWSER: {
                    if ("layout/ads_browser_0".equals(tag)) {
                        return new AdsBrowserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ads_browser is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFOOTER: {
                    if ("layout/item_footer_0".equals(tag)) {
                        return new ItemFooterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_footer is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFOOTERLIVESTREAM: {
                    if ("layout/item_footer_livestream_0".equals(tag)) {
                        return new ItemFooterLivestreamBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_footer_livestream is invalid. Received: " + tag);
                }
                // The item_header, item_header_special, native_detail and native_home cases
                // construct the binding classes named here directly, not an Impl variant.
                case  LAYOUT_ITEMHEADER: {
                    if ("layout/item_header_0".equals(tag)) {
                        return new ItemHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHEADERSPECIAL: {
                    if ("layout/item_header_special_0".equals(tag)) {
                        return new ItemHeaderSpecialBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_header_special is invalid. Received: " + tag);
                }
                case  LAYOUT_NATIVEDETAIL: {
                    if ("layout/native_detail_0".equals(tag)) {
                        return new NativeDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for native_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_NATIVEHOME: {
                    if ("layout/native_home_0".equals(tag)) {
                        return new NativeHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for native_home is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is absent from layoutIds. Every known id either returns
        // from its case or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the layout lookup. This also keeps views[0]
        // below from being read on an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // For a known layout the first view must still carry a tag, or a RuntimeException is
        // thrown. Either way, this method returns null for every layout id.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag yields 0, the same value as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // An unboxing null check maps a missing entry to 0. For example, "layout/native_home_0"
        // returns R.layout.native_home, while "layout/native_home_1" returns 0.
        Integer tmpVal = TagToLayoutId.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localizedId) {
        // SparseArray.get returns null for any id without an entry, so only id 0 resolves, to
        // "_all".
        String localizedName = BrIdNames.brNames.get(localizedId);
        return localizedName;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A new list holding a new instance of the baseAdapters mapper is built on every call. The
        // capacity of 1 matches its single element.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the only BR id name this mapper knows: id 0.
     */
    public static final class BrIdNames {
        public static final SparseArray<String> brNames = new SparseArray<String>(1);

        static {
            brNames.put(0, "_all");
        }
    }

    /**
     * This is the inverse of the tag checks in getDataBinder. Each key here must equal the string
     * compared in the matching switch case, or getLayoutId and getDataBinder will disagree about
     * which tag belongs to a layout.
     */
    public static final class TagToLayoutId {
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(10);

        static {
            layoutIdsByTag.put("layout/activity_browser_0", R.layout.activity_browser);
            layoutIdsByTag.put("layout/activity_popup_0", R.layout.activity_popup);
            layoutIdsByTag.put("layout/activity_welcome_0", R.layout.activity_welcome);
            layoutIdsByTag.put("layout/ads_browser_0", R.layout.ads_browser);
            layoutIdsByTag.put("layout/item_footer_0", R.layout.item_footer);
            layoutIdsByTag.put("layout/item_footer_livestream_0", R.layout.item_footer_livestream);
            layoutIdsByTag.put("layout/item_header_0", R.layout.item_header);
            layoutIdsByTag.put("layout/item_header_special_0", R.layout.item_header_special);
            layoutIdsByTag.put("layout/native_detail_0", R.layout.native_detail);
            layoutIdsByTag.put("layout/native_home_0", R.layout.native_home);
        }
    }
}
