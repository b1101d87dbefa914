/*
 * Resolves data binding requests for the news module. A layout resource id is first turned into a
 * small local index through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against
 * the one string that layout accepts, and the matching binding class is constructed. getLayoutId
 * runs the reverse path, from tag string to resource id, through InnerLayoutIdLookup.
 * convertBrIdToString turns a binding variable index into its name through InnerBrLookup. Layouts
 * this mapper does not know fall through to null or 0, and collectDependencies lists the other
 * mappers that can answer for them.
 */
package easy.launcher.news;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.AdContainerBindingImpl;
import app.binding3.ArticleCardBindingImpl;
import app.binding3.ArticleItemBindingImpl;
import app.binding3.DividerBinding;
import app.binding3.DrawerItemBindingImpl;
import app.binding3.ListBindingImpl;
import app.binding3.MainBindingImpl;
import app.binding3.NavigationItemBindingImpl;
import app.binding3.NewsDetailListBindingImpl;
import app.binding3.NewsItemBinding;
import app.binding3.NewsListBindingImpl;
import app.binding3.SearchListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the news module's layout ids to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run from 1 to 12, and 0 is left free. SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder treats that 0 as a layout from another module.
   */
  private static final int LAYOUT_ACTIVITYEETNEWSBLOCKEDSOURCES = 1;

  private static final int LAYOUT_ACTIVITYEETNEWSBLOCKEDSOURCESITEMBLOCKEDSOURCE = 2;

  private static final int LAYOUT_ACTIVITYEETNEWSFOLLOWING = 3;

  private static final int LAYOUT_ACTIVITYEETNEWSITEMARTICLEMAIN = 4;

  private static final int LAYOUT_ACTIVITYEETNEWSITEMARTICLEWRAP = 5;

  private static final int LAYOUT_ACTIVITYEETNEWSITEMNAVFOLLOWING = 6;

  private static final int LAYOUT_ACTIVITYEETNEWSITEMNAVNEWSCATEGORY = 7;

  private static final int LAYOUT_ACTIVITYEETNEWSLIST = 8;

  private static final int LAYOUT_ACTIVITYEETNEWSSEARCH = 9;

  private static final int LAYOUT_ACTIVITYEETNEWSSETTINGS = 10;

  private static final int LAYOUT_ACTIVITYEETNEWSSOURCE = 11;

  private static final int LAYOUT_ACTIVITYEETNEWSITEMNAVDIVIDER = 12;

  /**
   * Keyed by R.layout resource id, with the local indexes above as values, and each of the twelve
   * layouts appears once. A layout added to the module needs an entry here, a case in
   * getDataBinder and a tag in InnerLayoutIdLookup.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eet_news_blocked_sources, LAYOUT_ACTIVITYEETNEWSBLOCKEDSOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eet_news_blocked_sources_item_blocked_source, LAYOUT_ACTIVITYEETNEWSBLOCKEDSOURCESITEMBLOCKEDSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eet_news_following, LAYOUT_ACTIVITYEETNEWSFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eet_news_item_article_main, LAYOUT_ACTIVITYEETNEWSITEMARTICLEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eet_news_item_article_wrap, LAYOUT_ACTIVITYEETNEWSITEMARTICLEWRAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eet_news_item_nav_following, LAYOUT_ACTIVITYEETNEWSITEMNAVFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eet_news_item_nav_news_category, LAYOUT_ACTIVITYEETNEWSITEMNAVNEWSCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eet_news_list, LAYOUT_ACTIVITYEETNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eet_news_search, LAYOUT_ACTIVITYEETNEWSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eet_news_settings, LAYOUT_ACTIVITYEETNEWSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eet_news_source, LAYOUT_ACTIVITYEETNEWSSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eet_news_item_nav_divider, LAYOUT_ACTIVITYEETNEWSITEMNAVDIVIDER);
  }

  /**
   * Returns null for layouts outside this module so another mapper can answer. It throws when a
   * known layout's root view has no tag, or a tag other than the expected one. For example,
   * R.layout.activity_eet_news_search looks up to 9, the tag must equal
   * layout/activity_eet_news_search_0, and a SearchListBindingImpl is returned.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A lookup result of 0 means the id is not in the table, so the method skips straight to the
    // null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root tag is the only thing that selects the binding, so a known layout without one
      // cannot be bound and fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the _0 variant, and builds the class named in it. The
      // pairing of layout and binding class is set only here, so it must be read from this switch
      // rather than inferred from the names.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEETNEWSBLOCKEDSOURCES: {
          if ("layout/activity_eet_news_blocked_sources_0".equals(tag)) {
            return new NewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eet_news_blocked_sources is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEETNEWSBLOCKEDSOURCESITEMBLOCKEDSOURCE: {
          if ("layout/activity_eet_news_blocked_sources_item_blocked_source_0".equals(tag)) {
            return new ArticleCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eet_news_blocked_sources_item_blocked_source is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEETNEWSFOLLOWING: {
          if ("layout/activity_eet_news_following_0".equals(tag)) {
            return new NewsDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eet_news_following is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEETNEWSITEMARTICLEMAIN: {
          if ("layout/activity_eet_news_item_article_main_0".equals(tag)) {
            return new NewsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eet_news_item_article_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEETNEWSITEMARTICLEWRAP: {
          if ("layout/activity_eet_news_item_article_wrap_0".equals(tag)) {
            return new ArticleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eet_news_item_article_wrap is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEETNEWSITEMNAVFOLLOWING: {
          if ("layout/activity_eet_news_item_nav_following_0".equals(tag)) {
            return new NavigationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eet_news_item_nav_following is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEETNEWSITEMNAVNEWSCATEGORY: {
          if ("layout/activity_eet_news_item_nav_news_category_0".equals(tag)) {
            return new DrawerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eet_news_item_nav_news_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEETNEWSLIST: {
          if ("layout/activity_eet_news_list_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eet_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEETNEWSSEARCH: {
          if ("layout/activity_eet_news_search_0".equals(tag)) {
            return new SearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eet_news_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEETNEWSSETTINGS: {
          if ("layout/activity_eet_news_settings_0".equals(tag)) {
            return new AdContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eet_news_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEETNEWSSOURCE: {
          if ("layout/activity_eet_news_source_0".equals(tag)) {
            return new ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eet_news_source is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEETNEWSITEMNAVDIVIDER: {
          if ("layout/activity_eet_news_item_nav_divider_0".equals(tag)) {
            return new DividerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eet_news_item_nav_divider is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * The multi-root form. Null or empty arrays give null. A known layout still needs a tag on its
   * first view and throws without one, and every path then ends in null, so no layout here gets a
   * binding through this overload.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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

  /**
   * Maps a root tag such as layout/activity_eet_news_list_0 back to
   * R.layout.activity_eet_news_list. Null and unknown tags give 0, the same not-found value the
   * layout table uses.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps a missing map entry from being unboxed into an int, which would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable index; for instance, 4 gives listItemData.
   * SparseArray.get yields null for any index outside 0 to 6.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers consulted for layouts and variables that belong to the libraries and modules
   * this one depends on. A new list is built on each call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralvolia.core.ui.databinding.DataBinderMapperImpl());
    result.add(new easy.launcher.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding variable names by index. Index 0 is _all, the entry that stands for every
   * variable at once, and the other names follow in alphabetical order.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "articlesAdapter");
      sKeys.put(3, "listItemCallbacks");
      sKeys.put(4, "listItemData");
      sKeys.put(5, "listItemPosition");
      sKeys.put(6, "navigationAdapter");
    }
  }

  /**
   * Maps each tag string to its layout resource id, one entry per layout in
   * INTERNAL_LAYOUT_ID_LOOKUP. The keys must match the strings tested in getDataBinder, or
   * getLayoutId and the binding lookup would disagree about which tag a layout carries.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_eet_news_blocked_sources_0", R.layout.activity_eet_news_blocked_sources);
      sKeys.put("layout/activity_eet_news_blocked_sources_item_blocked_source_0", R.layout.activity_eet_news_blocked_sources_item_blocked_source);
      sKeys.put("layout/activity_eet_news_following_0", R.layout.activity_eet_news_following);
      sKeys.put("layout/activity_eet_news_item_article_main_0", R.layout.activity_eet_news_item_article_main);
      sKeys.put("layout/activity_eet_news_item_article_wrap_0", R.layout.activity_eet_news_item_article_wrap);
      sKeys.put("layout/activity_eet_news_item_nav_following_0", R.layout.activity_eet_news_item_nav_following);
      sKeys.put("layout/activity_eet_news_item_nav_news_category_0", R.layout.activity_eet_news_item_nav_news_category);
      sKeys.put("layout/activity_eet_news_list_0", R.layout.activity_eet_news_list);
      sKeys.put("layout/activity_eet_news_search_0", R.layout.activity_eet_news_search);
      sKeys.put("layout/activity_eet_news_settings_0", R.layout.activity_eet_news_settings);
      sKeys.put("layout/activity_eet_news_source_0", R.layout.activity_eet_news_source);
      sKeys.put("layout/activity_eet_news_item_nav_divider_0", R.layout.activity_eet_news_item_nav_divider);
    }
  }
}
