/*
 * Maps layout ids, layout tags and binding-variable ids to the bindings of one layout,
 * activity_ime_promo. The view overload of getDataBinder turns an app layout id into a local
 * number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds an
 * ActivityZenteRiaBindingImpl. getLayoutId and convertBrIdToString look up the reverse direction
 * in the two inner tables. collectDependencies returns the mappers of three other packages, so
 * their layouts can be resolved along with this one.
 */
package com.android.inputmethod.latin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.inputmethod.latin.databinding.ActivityZenteRiaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYIMEPROMO = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ime_promo, LAYOUT_ACTIVITYIMEPROMO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For any unknown layout id this is 0, the branch is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view inflated from a bindable layout carries a tag on its root, so a missing tag means
        // the view did not come from such a layout.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMEPROMO: {
          // The tag must equal the key stored in InnerLayoutIdLookup, otherwise the view is
          // rejected with IllegalArgumentException rather than given a binding of the wrong shape.
          if ("layout/activity_ime_promo_0".equals(tag)) {
            return new ActivityZenteRiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ime_promo is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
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
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralvolia.core.ui.databinding.DataBinderMapperImpl());
    result.add(new easy.launcher.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside the five keys 0 to 4.
    String tmpBrId = InnerBrLookup.sKeys.get(localId);
    return tmpBrId;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unboxing is guarded: an unknown tag gives null here and the method returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * These ids are numbered separately from the BR constants, so only this table should be used
     * to turn them back into names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "listItemCallbacks");
      sKeys.put(3, "listItemData");
      sKeys.put(4, "listItemPosition");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_ime_promo_0", R.layout.activity_ime_promo);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
