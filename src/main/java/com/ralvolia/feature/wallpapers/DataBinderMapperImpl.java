/*
 * Maps layout resource ids and view tags to binding classes for the three wallpaper layouts: the
 * list item, the preview screen and the tabbed screen. getDataBinder converts a resource id to a
 * local code, requires the root view's tag to equal that layout's tag string, and then constructs
 * the matching binding. getLayoutId and convertBrIdToString read fixed tables that are built in
 * static blocks and never changed. collectDependencies returns the base adapters mapper and the
 * core ui mapper after this one's own tables.
 */
package com.ralvolia.feature.wallpapers;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wallpaperbindings.FeatureWallpapersItemWallpaperBinding;
import wallpaperbindings.FeatureWallpapersPreviewActivityBinding;
import wallpaperbindings.FeatureWallpapersTabbedActivityBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes begin at 1 so that the 0 SparseIntArray returns for an unknown key can never be mistaken
   * for a real layout.
   */
  private static final int LAYOUT_FEATUREWALLPAPERSITEMWALLPAPER = 1;

  private static final int LAYOUT_FEATUREWALLPAPERSPREVIEWACTIVITY = 2;

  private static final int LAYOUT_FEATUREWALLPAPERSTABBEDACTIVITY = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_wallpapers_item_wallpaper, LAYOUT_FEATUREWALLPAPERSITEMWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_wallpapers_preview_activity, LAYOUT_FEATUREWALLPAPERSPREVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_wallpapers_tabbed_activity, LAYOUT_FEATUREWALLPAPERSTABBEDACTIVITY);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.feature_wallpapers_tabbed_activity gives 3 and selects the tabbed
    // activity case; a layout from another module gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout id on an untagged view is treated as an error, not as "not mine".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FEATUREWALLPAPERSITEMWALLPAPER: {
          // An exact match such as "layout/feature_wallpapers_preview_activity_0" is required; any
          // other tag, for example one with a different suffix, throws.
          if ("layout/feature_wallpapers_item_wallpaper_0".equals(tag)) {
            return new FeatureWallpapersItemWallpaperBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_wallpapers_item_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREWALLPAPERSPREVIEWACTIVITY: {
          if ("layout/feature_wallpapers_preview_activity_0".equals(tag)) {
            return new FeatureWallpapersPreviewActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_wallpapers_preview_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREWALLPAPERSTABBEDACTIVITY: {
          if ("layout/feature_wallpapers_tabbed_activity_0".equals(tag)) {
            return new FeatureWallpapersTabbedActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_wallpapers_tabbed_activity is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned only when the layout id is not one of this mapper's three.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Empty or null input returns null before views[0] is touched.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected, and a missing tag throws just as in the
      // single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the HashMap lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // The same name has a different number here than in the core ui mapper, for instance
    // listItemData is 3 here and 2 there, so an id is only meaningful with the mapper whose table
    // produced it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralvolia.core.ui.databinding.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      // Inserting "adapter" at 1 shifts the listItem names up by one compared with the core ui
      // table.
      sKeys.put(1, "adapter");
      sKeys.put(2, "listItemCallbacks");
      sKeys.put(3, "listItemData");
      sKeys.put(4, "listItemPosition");
    }
  }

  /**
   * The tags here must stay identical to those compared in getDataBinder, or a tag could resolve
   * to a layout that then fails its own tag check.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/feature_wallpapers_item_wallpaper_0", R.layout.feature_wallpapers_item_wallpaper);
      sKeys.put("layout/feature_wallpapers_preview_activity_0", R.layout.feature_wallpapers_preview_activity);
      sKeys.put("layout/feature_wallpapers_tabbed_activity_0", R.layout.feature_wallpapers_tabbed_activity);
    }
  }
}
