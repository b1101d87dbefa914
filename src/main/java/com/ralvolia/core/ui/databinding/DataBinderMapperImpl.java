/*
 * Maps layout resource ids and view tags to binding classes for two layouts, blank_space_binding
 * and stub_databinding_item. A lookup first turns the resource id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected string before
 * building the binding. getLayoutId runs the reverse path, from tag to resource id. The static
 * tables are filled once when the class loads and are only read after that.
 */
package com.ralvolia.core.ui.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import corebindings.BlankSpaceBinding;
import corebindings.StubDatabindingItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout does not belong to this mapper.
   */
  private static final int LAYOUT_BLANKSPACEBINDING = 1;

  private static final int LAYOUT_STUBDATABINDINGITEM = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blank_space_binding, LAYOUT_BLANKSPACEBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stub_databinding_item, LAYOUT_STUBDATABINDINGITEM);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.stub_databinding_item yields 2, while any other layout id yields 0 and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only check that the view came from the expected layout, so a view without
      // one is rejected at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BLANKSPACEBINDING: {
          // The tag must match exactly, including the _0 suffix; a known layout id with a
          // different tag throws instead of returning null.
          if ("layout/blank_space_binding_0".equals(tag)) {
            return new BlankSpaceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blank_space_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_STUBDATABINDINGITEM: {
          if ("layout/stub_databinding_item_0".equals(tag)) {
            return new StubDatabindingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for stub_databinding_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; once it is present the method still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same value that means "not found" in the layout id table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Ids outside 0 to 3 are absent from the table, so they give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "listItemCallbacks");
      sKeys.put(2, "listItemData");
      sKeys.put(3, "listItemPosition");
    }
  }

  /**
   * Keys must equal the tag strings checked in getDataBinder, so renaming a layout means updating
   * both tables and the switch.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/blank_space_binding_0", R.layout.blank_space_binding);
      sKeys.put("layout/stub_databinding_item_0", R.layout.stub_databinding_item);
    }
  }
}
