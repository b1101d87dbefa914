/*
 * Maps the data-binding layout ids of this module to binding classes, and also maps layout tags
 * and variable ids back to layout ids and names. A layout resource id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small internal number from 1 to 17. getDataBinder then switches
 * on that number and checks the root view's tag before building the binding for that layout.
 * getLayoutId and convertBrIdToString read the static tables in the two nested classes.
 * collectDependencies returns the mappers of other modules, so layouts not listed here can still
 * be resolved.
 */
package easy.launcher.cpa;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding2.ButtonBinding;
import app.databinding2.ButtonCardBindingImpl;
import app.databinding2.ChipBindingImpl;
import app.databinding2.ChipGroupBindingImpl;
import app.databinding2.AppStatsBinding;
import app.databinding2.ImageItemBinding;
import app.databinding2.MainBinding;
import app.databinding2.OfferCardBinding;
import app.databinding2.OfferCardBinding2;
import app.databinding2.OfferItemBinding;
import app.databinding2.OfferItemBinding2;
import app.databinding2.OfferListBindingImpl;
import app.databinding2.PagerIndicatorBinding;
import app.databinding2.ProgressListBinding;
import app.databinding2.ProgressListBinding2;
import app.databinding2.ProgressRecyclerBinding;
import app.databinding2.RecyclerBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal ids start at 1 because SparseIntArray.get returns 0 for an absent key, and
     * getDataBinder treats any value that is not above 0 as an unknown layout. A new layout must
     * take a fresh positive number and also get a case in the switch.
     */
    private static final int LAYOUT_ACTIVITYEETCPAOFFER = 1;

    private static final int LAYOUT_ACTIVITYEETCPAOFFERITEMAPPDETAILS = 2;

    private static final int LAYOUT_ACTIVITYEETCPAOFFERITEMBUTTON = 3;

    private static final int LAYOUT_ACTIVITYEETCPAOFFERITEMHEROIMAGE = 4;

    private static final int LAYOUT_ACTIVITYEETCPAOFFERSLIST = 5;

    private static final int LAYOUT_ACTIVITYEETCPAOFFERSLISTITEMCPAOFFER = 6;

    private static final int LAYOUT_CPAFRAGMENTEXPLORE = 7;

    private static final int LAYOUT_CPAFRAGMENTTLC = 8;

    private static final int LAYOUT_CPAFRAGMENTTOPRATED = 9;

    private static final int LAYOUT_CPALAYOUTCAROUSEL = 10;

    private static final int LAYOUT_CPALAYOUTCAROUSELITEM = 11;

    private static final int LAYOUT_CPALAYOUTCPACATEGORY = 12;

    private static final int LAYOUT_CPALAYOUTCPACATEGORYITEM = 13;

    private static final int LAYOUT_CPALAYOUTEXPLORECHIPSROW = 14;

    private static final int LAYOUT_CPALAYOUTEXPLORECHIPSROWITEM = 15;

    private static final int LAYOUT_CPALAYOUTEXPLORELARGECPAOFFER = 16;

    private static final int LAYOUT_CPALAYOUTEXPLORESMALLCPAOFFER = 17;

    /**
     * Keys are R.layout ids and values are the internal ids above. The capacity of 17 matches the
     * number of puts in the static block below. The array is public and mutable, so any code can
     * change how layouts resolve.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.cpa.R.layout.activity_eet_cpa_offer, LAYOUT_ACTIVITYEETCPAOFFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.cpa.R.layout.activity_eet_cpa_offer_item_app_details, LAYOUT_ACTIVITYEETCPAOFFERITEMAPPDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.cpa.R.layout.activity_eet_cpa_offer_item_button, LAYOUT_ACTIVITYEETCPAOFFERITEMBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.cpa.R.layout.activity_eet_cpa_offer_item_hero_image, LAYOUT_ACTIVITYEETCPAOFFERITEMHEROIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.cpa.R.layout.activity_eet_cpa_offers_list, LAYOUT_ACTIVITYEETCPAOFFERSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.cpa.R.layout.activity_eet_cpa_offers_list_item_cpa_offer, LAYOUT_ACTIVITYEETCPAOFFERSLISTITEMCPAOFFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.cpa.R.layout.cpa_fragment_explore, LAYOUT_CPAFRAGMENTEXPLORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.cpa.R.layout.cpa_fragment_tlc, LAYOUT_CPAFRAGMENTTLC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.cpa.R.layout.cpa_fragment_top_rated, LAYOUT_CPAFRAGMENTTOPRATED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.cpa.R.layout.cpa_layout_carousel, LAYOUT_CPALAYOUTCAROUSEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.cpa.R.layout.cpa_layout_carousel_item, LAYOUT_CPALAYOUTCAROUSELITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.cpa.R.layout.cpa_layout_cpa_category, LAYOUT_CPALAYOUTCPACATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.cpa.R.layout.cpa_layout_cpa_category_item, LAYOUT_CPALAYOUTCPACATEGORYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.cpa.R.layout.cpa_layout_explore_chips_row, LAYOUT_CPALAYOUTEXPLORECHIPSROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.cpa.R.layout.cpa_layout_explore_chips_row_item, LAYOUT_CPALAYOUTEXPLORECHIPSROWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.cpa.R.layout.cpa_layout_explore_large_cpa_offer, LAYOUT_CPALAYOUTEXPLORELARGECPAOFFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.cpa.R.layout.cpa_layout_explore_small_cpa_offer, LAYOUT_CPALAYOUTEXPLORESMALLCPAOFFER);
    }

    /**
     * Builds the binding for a single root view. Example: for layoutId R.layout.cpa_fragment_tlc
     * the lookup gives 8. Case 8 then accepts the tag "layout/cpa_fragment_tlc_0" and returns a
     * ProgressRecyclerBinding. A tag such as "layout/cpa_fragment_tlc_1" throws
     * IllegalArgumentException instead.
     */
    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component,
            View view, int layoutId) {
        // For a layout id that was never put, this yields 0, so the method skips the switch and
        // returns null. That null lets a caller try other mappers.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be handled here. A view with no
            // tag is rejected by the check below, not by the switch.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYEETCPAOFFER: {
                    // The tag string must match the key used for the same layout in
                    // InnerLayoutIdLookup. If the two drift apart, getLayoutId and getDataBinder
                    // disagree about which layout a tag names.
                    if ("layout/activity_eet_cpa_offer_0".equals(tag)) {
                        // Each case pairs one layout with one binding class. Several classes share
                        // a name stem (OfferCardBinding and OfferCardBinding2, for example), so
                        // check the case number before changing a pairing.
                        return new OfferListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_eet_cpa_offer is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYEETCPAOFFERITEMAPPDETAILS: {
                    if ("layout/activity_eet_cpa_offer_item_app_details_0".equals(tag)) {
                        return new AppStatsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_eet_cpa_offer_item_app_details is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYEETCPAOFFERITEMBUTTON: {
                    if ("layout/activity_eet_cpa_offer_item_button_0".equals(tag)) {
                        return new ButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_eet_cpa_offer_item_button is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYEETCPAOFFERITEMHEROIMAGE: {
                    if ("layout/activity_eet_cpa_offer_item_hero_image_0".equals(tag)) {
                        return new ImageItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_eet_cpa_offer_item_hero_image is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYEETCPAOFFERSLIST: {
                    if ("layout/activity_eet_cpa_offers_list_0".equals(tag)) {
                        return new MainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_eet_cpa_offers_list is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYEETCPAOFFERSLISTITEMCPAOFFER: {
                    if ("layout/activity_eet_cpa_offers_list_item_cpa_offer_0".equals(tag)) {
                        return new OfferCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_eet_cpa_offers_list_item_cpa_offer is invalid. Received: " + tag);
                }
                case LAYOUT_CPAFRAGMENTEXPLORE: {
                    if ("layout/cpa_fragment_explore_0".equals(tag)) {
                        // Two different layouts bind through similarly named classes:
                        // ProgressListBinding here and ProgressListBinding2 in case 12.
                        return new ProgressListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cpa_fragment_explore is invalid. Received: " + tag);
                }
                case LAYOUT_CPAFRAGMENTTLC: {
                    if ("layout/cpa_fragment_tlc_0".equals(tag)) {
                        return new ProgressRecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cpa_fragment_tlc is invalid. Received: " + tag);
                }
                case LAYOUT_CPAFRAGMENTTOPRATED: {
                    if ("layout/cpa_fragment_top_rated_0".equals(tag)) {
                        return new RecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cpa_fragment_top_rated is invalid. Received: " + tag);
                }
                case LAYOUT_CPALAYOUTCAROUSEL: {
                    if ("layout/cpa_layout_carousel_0".equals(tag)) {
                        return new PagerIndicatorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cpa_layout_carousel is invalid. Received: " + tag);
                }
                case LAYOUT_CPALAYOUTCAROUSELITEM: {
                    if ("layout/cpa_layout_carousel_item_0".equals(tag)) {
                        return new OfferCardBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cpa_layout_carousel_item is invalid. Received: " + tag);
                }
                case LAYOUT_CPALAYOUTCPACATEGORY: {
                    if ("layout/cpa_layout_cpa_category_0".equals(tag)) {
                        return new ProgressListBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cpa_layout_cpa_category is invalid. Received: " + tag);
                }
                case LAYOUT_CPALAYOUTCPACATEGORYITEM: {
                    if ("layout/cpa_layout_cpa_category_item_0".equals(tag)) {
                        return new OfferItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cpa_layout_cpa_category_item is invalid. Received: " + tag);
                }
                case LAYOUT_CPALAYOUTEXPLORECHIPSROW: {
                    if ("layout/cpa_layout_explore_chips_row_0".equals(tag)) {
                        return new ChipGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cpa_layout_explore_chips_row is invalid. Received: " + tag);
                }
                case LAYOUT_CPALAYOUTEXPLORECHIPSROWITEM: {
                    if ("layout/cpa_layout_explore_chips_row_item_0".equals(tag)) {
                        return new ChipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cpa_layout_explore_chips_row_item is invalid. Received: " + tag);
                }
                case LAYOUT_CPALAYOUTEXPLORELARGECPAOFFER: {
                    if ("layout/cpa_layout_explore_large_cpa_offer_0".equals(tag)) {
                        return new ButtonCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cpa_layout_explore_large_cpa_offer is invalid. Received: " + tag);
                }
                case LAYOUT_CPALAYOUTEXPLORESMALLCPAOFFER: {
                    if ("layout/cpa_layout_explore_small_cpa_offer_0".equals(tag)) {
                        return new OfferItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cpa_layout_explore_small_cpa_offer is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every mapped case
        // either returns a binding or throws.
        return null;
    }

    /**
     * Overload for layouts whose root holds several views. A null or empty array returns null
     * before any lookup. For a mapped layout, only the first view's tag is checked, and a missing
     * tag throws. When the tag is present, the method still returns null, because no case here
     * builds a binding.
     */
    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component,
            View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only views[0] is inspected. Tags on the other views in the array play no part.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Converts a layout tag back to its R.layout id. Example: "layout/cpa_layout_carousel_0" gives
     * R.layout.cpa_layout_carousel, while a null or unlisted tag gives 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The map holds Integer values, so a missing key comes back as null. That null is turned
        // into 0 here rather than unboxed, which would throw.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the variable name for a binding id, or null when the id has no entry. Example: 5
     * gives "offer", while 6 gives null because SparseArray.get returns null for an absent key.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 4 for the four mappers added below. Each call builds new instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        // Only the 17 layouts in INTERNAL_LAYOUT_ID_LOOKUP resolve in this class. The mappers
        // added here cover the layouts of the other modules this one depends on.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ralvolia.core.ui.databinding.DataBinderMapperImpl());
        result.add(new easy.launcher.base.DataBinderMapperImpl());
        result.add(new app.cpa.content.ContentDataBinderMapper());
        return result;
    }

    /**
     * Binding variable ids to names. Id 0 is "_all", and ids 1 to 5 are the variables the layouts
     * of this module use. The capacity of 6 matches the six entries.
     */
    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(6);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "adapter");
            sKeys.put(2, "listItemCallbacks");
            sKeys.put(3, "listItemData");
            sKeys.put(4, "listItemPosition");
            sKeys.put(5, "offer");
        }
    }

    /**
     * Inverse of the tag checks in getDataBinder, keyed by the same tag strings and holding the
     * same 17 R.layout ids as INTERNAL_LAYOUT_ID_LOOKUP. Adding a layout means updating this map,
     * that array, a constant and a switch case together.
     */
    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

        static {
            sKeys.put("layout/activity_eet_cpa_offer_0", easy.launcher.cpa.R.layout.activity_eet_cpa_offer);
            sKeys.put("layout/activity_eet_cpa_offer_item_app_details_0", easy.launcher.cpa.R.layout.activity_eet_cpa_offer_item_app_details);
            sKeys.put("layout/activity_eet_cpa_offer_item_button_0", easy.launcher.cpa.R.layout.activity_eet_cpa_offer_item_button);
            sKeys.put("layout/activity_eet_cpa_offer_item_hero_image_0", easy.launcher.cpa.R.layout.activity_eet_cpa_offer_item_hero_image);
            sKeys.put("layout/activity_eet_cpa_offers_list_0", easy.launcher.cpa.R.layout.activity_eet_cpa_offers_list);
            sKeys.put("layout/activity_eet_cpa_offers_list_item_cpa_offer_0", easy.launcher.cpa.R.layout.activity_eet_cpa_offers_list_item_cpa_offer);
            sKeys.put("layout/cpa_fragment_explore_0", easy.launcher.cpa.R.layout.cpa_fragment_explore);
            sKeys.put("layout/cpa_fragment_tlc_0", easy.launcher.cpa.R.layout.cpa_fragment_tlc);
            sKeys.put("layout/cpa_fragment_top_rated_0", easy.launcher.cpa.R.layout.cpa_fragment_top_rated);
            sKeys.put("layout/cpa_layout_carousel_0", easy.launcher.cpa.R.layout.cpa_layout_carousel);
            sKeys.put("layout/cpa_layout_carousel_item_0", easy.launcher.cpa.R.layout.cpa_layout_carousel_item);
            sKeys.put("layout/cpa_layout_cpa_category_0", easy.launcher.cpa.R.layout.cpa_layout_cpa_category);
            sKeys.put("layout/cpa_layout_cpa_category_item_0", easy.launcher.cpa.R.layout.cpa_layout_cpa_category_item);
            sKeys.put("layout/cpa_layout_explore_chips_row_0", easy.launcher.cpa.R.layout.cpa_layout_explore_chips_row);
            sKeys.put("layout/cpa_layout_explore_chips_row_item_0", easy.launcher.cpa.R.layout.cpa_layout_explore_chips_row_item);
            sKeys.put("layout/cpa_layout_explore_large_cpa_offer_0", easy.launcher.cpa.R.layout.cpa_layout_explore_large_cpa_offer);
            sKeys.put("layout/cpa_layout_explore_small_cpa_offer_0", easy.launcher.cpa.R.layout.cpa_layout_explore_small_cpa_offer);
        }
    }
}
