/*
 * Resolves this module's two data-binding layouts to their binding classes. A layout resource id
 * first goes through INTERNAL_LAYOUT_ID_LOOKUP to a small local code. The view's tag then confirms
 * the layout variant before a binding is built. InnerLayoutIdLookup maps tags back to layout ids,
 * and InnerBrLookup maps binding variable ids to names. collectDependencies lists the mappers of
 * other modules, so ids that this class does not know can be resolved there.
 */
package easy.launcher.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.common.ProgressRecyclerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the base module's layout ids to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this module.
   */
  private static final int LAYOUT_EHSDIALOGACTIVITYCHOOSER = 1;

  private static final int LAYOUT_EHSDIALOGACTIVITYCHOOSERITEM = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ehs_dialog_activity_chooser, LAYOUT_EHSDIALOGACTIVITYCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ehs_dialog_activity_chooser_item, LAYOUT_EHSDIALOGACTIVITYCHOOSERITEM);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module looks up as 0, skips the switch and ends in the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EHSDIALOGACTIVITYCHOOSER: {
          // The tag must match the variant-0 string exactly. Any other tag on a view of this
          // layout throws instead of returning null.
          if ("layout/ehs_dialog_activity_chooser_0".equals(tag)) {
            return new ProgressRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ehs_dialog_activity_chooser is invalid. Received: " + tag);
        }
        case  LAYOUT_EHSDIALOGACTIVITYCHOOSERITEM: {
          if ("layout/ehs_dialog_activity_chooser_item_0".equals(tag)) {
            return new app.binding.common.AppChooserItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ehs_dialog_activity_chooser_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null. For a known layout, only the first view's tag is checked.
    // No binding is built on this path, so the result is null either way.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    // A tag that is not in the map returns 0, the same value as for a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // An unknown id returns null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Both dependency mappers are created fresh on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralvolia.core.ui.databinding.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Variable ids 1 to 4 are indexed by their position in this table, and id 0 is the
      // all-variables entry.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "listItemCallbacks");
      sKeys.put(3, "listItemData");
      sKeys.put(4, "listItemPosition");
    }
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/ehs_dialog_activity_chooser_0", R.layout.ehs_dialog_activity_chooser);
      sKeys.put("layout/ehs_dialog_activity_chooser_item_0", R.layout.ehs_dialog_activity_chooser_item);
    }
  }
}
