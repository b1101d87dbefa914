/*
 * Maps the four offer content layouts to ContentItemBinding. getDataBinder turns a layout id into
 * the tag expected on that layout's root view, checks that the view carries exactly that tag, and
 * builds one binding. getLayoutId runs the same table in reverse. Layout ids and tags outside
 * these four give null or 0 instead of throwing.
 */
package app.cpa.content;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import easy.launcher.cpa.R;

/**
 * Data binding mapper of the offer content rows (title, paragraph, list, image): each layout is bound by
 * ContentItemBinding. Reached through the offers module's mapper.
 */
public class ContentDataBinderMapper extends DataBinderMapper {

    private static String tagOf(int layoutId) {
        if (layoutId == R.layout.cpa_offer_item_title_cpaoffer) return "layout/cpa_offer_item_title_cpaoffer_0";
        if (layoutId == R.layout.cpa_offer_item_paragraph_cpaoffer) return "layout/cpa_offer_item_paragraph_cpaoffer_0";
        if (layoutId == R.layout.cpa_offer_item_list_cpaoffer) return "layout/cpa_offer_item_list_cpaoffer_0";
        if (layoutId == R.layout.cpa_offer_item_image_cpaoffer) return "layout/cpa_offer_item_image_cpaoffer_0";
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        String expected = tagOf(layoutId);
        if (expected == null) return null;
        // A view whose tag differs from the expected string, including a null tag, throws here
        // instead of being bound. For example, cpa_offer_item_list_cpaoffer requires
        // "layout/cpa_offer_item_list_cpaoffer_0".
        if (!expected.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + view.getTag());
        }
        return new ContentItemBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not mapped, so this returns null for every id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/cpa_offer_item_title_cpaoffer_0".equals(tag)) return R.layout.cpa_offer_item_title_cpaoffer;
        if ("layout/cpa_offer_item_paragraph_cpaoffer_0".equals(tag)) return R.layout.cpa_offer_item_paragraph_cpaoffer;
        if ("layout/cpa_offer_item_list_cpaoffer_0".equals(tag)) return R.layout.cpa_offer_item_list_cpaoffer;
        if ("layout/cpa_offer_item_image_cpaoffer_0".equals(tag)) return R.layout.cpa_offer_item_image_cpaoffer;
        // 0 means the tag belongs to none of the four layouts.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No variable names are supplied here, so every id gives null.
        return null;
    }
}
