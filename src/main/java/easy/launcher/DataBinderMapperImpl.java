/*
 * Maps this module's layout resources to the binding classes that wrap their inflated views, and
 * answers the related lookups a data-binding mapper has to serve. A layout resource id is first
 * turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks
 * the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * binding, or throws when the tag differs. getLayoutId goes the other way, from tag to resource
 * id, through InnerLayoutIdLookup. convertBrIdToString names a bindable-property number through
 * InnerBrLookup, and collectDependencies lists the other packages' mappers. The static tables are
 * filled once at class load and only read afterwards.
 */
package easy.launcher;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper so the data-binding runtime can ask it for the bindings of
 * the layouts listed below. It keeps no instance state, because every method reads only the static
 * tables, so separate instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 75 with no gaps, and 0 is never used. SparseIntArray.get
   * returns 0 for an absent key, and getDataBinder reads 0 as a layout this module does not own.
   * The dispatch splits these numbers into blocks of 50, so renumbering a constant can move it to
   * another block, and its case must move with it.
   */
  private static final int LAYOUT_ACTIVITYCAMERAMAG = 1;

  private static final int LAYOUT_ACTIVITYDEVICECLEANER = 2;

  private static final int LAYOUT_ACTIVITYHIDDENAPPS = 3;

  private static final int LAYOUT_ACTIVITYHIDDENAPPSHIDDENAPP = 4;

  private static final int LAYOUT_ACTIVITYHIDDENAPPSSELECT = 5;

  private static final int LAYOUT_ACTIVITYHIDDENAPPSSELECTAPPCHOICE = 6;

  private static final int LAYOUT_ACTIVITYHIDDENAPPSSETTINGS = 7;

  private static final int LAYOUT_ACTIVITYMRUDEBUG = 8;

  private static final int LAYOUT_ACTIVITYMRUDEBUGENTRY = 9;

  private static final int LAYOUT_ACTIVITYPHOTOPREVIEW = 10;

  private static final int LAYOUT_ACTIVITYSEARCH = 11;

  private static final int LAYOUT_ACTIVITYSEARCHARTICLELARGE = 12;

  private static final int LAYOUT_ACTIVITYSEARCHARTICLESMALL = 13;

  private static final int LAYOUT_ACTIVITYSEARCHNORESULTS = 14;

  private static final int LAYOUT_ACTIVITYSEARCHQUICKLINK = 15;

  private static final int LAYOUT_ACTIVITYWEATHERHOURLY = 16;

  private static final int LAYOUT_ACTIVITYWEATHERHOURLYITEM = 17;

  private static final int LAYOUT_ACTIVITYWEATHERMAIN = 18;

  private static final int LAYOUT_ACTIVITYWEATHERMAINAIRQUALITY = 19;

  private static final int LAYOUT_ACTIVITYWEATHERMAINBUTTON = 20;

  private static final int LAYOUT_ACTIVITYWEATHERMAINCURRENT = 21;

  private static final int LAYOUT_ACTIVITYWEATHERMAINDAILY = 22;

  private static final int LAYOUT_ACTIVITYWEATHERMAINDAILYITEM = 23;

  private static final int LAYOUT_ACTIVITYWEATHERMAINDIVIDER = 24;

  private static final int LAYOUT_ACTIVITYWEATHERMAINEMPTY = 25;

  private static final int LAYOUT_ACTIVITYWEATHERMAINLABEL = 26;

  private static final int LAYOUT_ACTIVITYWEATHERMAINLOCATIONSUGGESTION = 27;

  private static final int LAYOUT_ACTIVITYWEATHERMAINNOW = 28;

  private static final int LAYOUT_ACTIVITYWEATHERMAINRADAR = 29;

  private static final int LAYOUT_ACTIVITYWEATHERMAINSUNMOON = 30;

  private static final int LAYOUT_ACTIVITYWEATHERMAINTITLE = 31;

  private static final int LAYOUT_ACTIVITYWEATHERMAP = 32;

  private static final int LAYOUT_ACTIVITYWEATHERMAPBOTTOMSHEET = 33;

  private static final int LAYOUT_ACTIVITYWEATHERMAPSMAPLAYER = 34;

  private static final int LAYOUT_ACTIVITYWEBARTICLE = 35;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 36;

  private static final int LAYOUT_ACTIVITYWELCOME = 37;

  private static final int LAYOUT_ACTIVITYWELCOMEWIZARD = 38;

  private static final int LAYOUT_ALLAPPSCONTAINER = 39;

  private static final int LAYOUT_ALLAPPSITEMLAUNCHERAPPGRID = 40;

  private static final int LAYOUT_ALLAPPSITEMLAUNCHERAPPLIST = 41;

  private static final int LAYOUT_ALLAPPSITEMLAUNCHERAPPSHEADER = 42;

  private static final int LAYOUT_ALLAPPSITEMLAUNCHERAPPSSECTION = 43;

  private static final int LAYOUT_ALLAPPSITEMNOAPPLICATIONS = 44;

  private static final int LAYOUT_ALLAPPSITEMSEARCHBUTTON = 45;

  private static final int LAYOUT_ALLAPPSPAGELAUNCHERAPPS = 46;

  private static final int LAYOUT_ALLAPPSSEARCH = 47;

  private static final int LAYOUT_BOTTOMSHEETAPPREVIEW = 48;

  private static final int LAYOUT_DIALOGALLAPPSNAVIGATION = 49;

  /**
   * This is the highest number block 0 can hold, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_DIALOGALLAPPSNAVIGATIONITEM = 50;

  /**
   * This is the lowest number of block 1, because (51 - 1) / 50 = 1, so its case sits in the
   * second switch of the single-view getDataBinder.
   */
  private static final int LAYOUT_DIALOGHIDDENAPPSPASSWORD = 51;

  private static final int LAYOUT_HOTSEATBUTTON = 52;

  private static final int LAYOUT_LAUNCHER = 53;

  private static final int LAYOUT_LAUNCHERSEARCHBAR = 54;

  private static final int LAYOUT_LAUNCHERWORKSPACE = 55;

  private static final int LAYOUT_POPUPWINDOWCONTAINER = 56;

  private static final int LAYOUT_POPUPWINDOWITEMOPTION = 57;

  private static final int LAYOUT_POPUPWINDOWITEMSHORTCUT = 58;

  private static final int LAYOUT_QUICKSETTINGTILE = 59;

  private static final int LAYOUT_SEARCHSUGGESTION = 60;

  private static final int LAYOUT_WELCOMEPAGEFAVORITEAPPS = 61;

  private static final int LAYOUT_WELCOMEPAGEFAVORITEAPPSITEM = 62;

  private static final int LAYOUT_WELCOMEPAGESIMPLEBASE = 63;

  private static final int LAYOUT_WELCOMEPAGESTEPITEM = 64;

  private static final int LAYOUT_WELCOMEPAGESTEPSLIST = 65;

  private static final int LAYOUT_WIDGETCALENDARAGENDA = 66;

  private static final int LAYOUT_WIDGETCALENDARAGENDAENTRY = 67;

  private static final int LAYOUT_WIDGETCLOCKDATE = 68;

  private static final int LAYOUT_WIDGETEMPTY = 69;

  private static final int LAYOUT_WIDGETHOMEROLE = 70;

  private static final int LAYOUT_WIDGETHOTSEAT = 71;

  private static final int LAYOUT_WIDGETMRUAPPS = 72;

  private static final int LAYOUT_WIDGETMRUAPPSENTRY = 73;

  private static final int LAYOUT_WIDGETPHOTOGALLERY = 74;

  /**
   * This is the highest local number, and it equals the entry count of 75, which is also the
   * initial capacity given to both layout tables.
   */
  private static final int LAYOUT_WIDGETPHOTOGALLERYENTRY = 75;

  /**
   * Maps an R.layout resource id to the local number above. The field is public, static and
   * mutable, so any extra put changes which layouts getDataBinder claims. The capacity of 75
   * matches the entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(75);

  static {
    // Keys are resource ids and values are local numbers. The order of the puts does not matter,
    // because SparseIntArray keeps its keys sorted. Each layout appears once here and once in
    // InnerLayoutIdLookup, so adding a layout means touching both tables and both getDataBinder
    // overloads where its binding applies.
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_camera_mag, LAYOUT_ACTIVITYCAMERAMAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_device_cleaner, LAYOUT_ACTIVITYDEVICECLEANER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_hidden_apps, LAYOUT_ACTIVITYHIDDENAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_hidden_apps_hidden_app, LAYOUT_ACTIVITYHIDDENAPPSHIDDENAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_hidden_apps_select, LAYOUT_ACTIVITYHIDDENAPPSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_hidden_apps_select_app_choice, LAYOUT_ACTIVITYHIDDENAPPSSELECTAPPCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_hidden_apps_settings, LAYOUT_ACTIVITYHIDDENAPPSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_mru_debug, LAYOUT_ACTIVITYMRUDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_mru_debug_entry, LAYOUT_ACTIVITYMRUDEBUGENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_photo_preview, LAYOUT_ACTIVITYPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_search_article_large, LAYOUT_ACTIVITYSEARCHARTICLELARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_search_article_small, LAYOUT_ACTIVITYSEARCHARTICLESMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_search_no_results, LAYOUT_ACTIVITYSEARCHNORESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_search_quick_link, LAYOUT_ACTIVITYSEARCHQUICKLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_weather_hourly, LAYOUT_ACTIVITYWEATHERHOURLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_weather_hourly_item, LAYOUT_ACTIVITYWEATHERHOURLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_weather_main, LAYOUT_ACTIVITYWEATHERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_weather_main_air_quality, LAYOUT_ACTIVITYWEATHERMAINAIRQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_weather_main_button, LAYOUT_ACTIVITYWEATHERMAINBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_weather_main_current, LAYOUT_ACTIVITYWEATHERMAINCURRENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_weather_main_daily, LAYOUT_ACTIVITYWEATHERMAINDAILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_weather_main_daily_item, LAYOUT_ACTIVITYWEATHERMAINDAILYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_weather_main_divider, LAYOUT_ACTIVITYWEATHERMAINDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_weather_main_empty, LAYOUT_ACTIVITYWEATHERMAINEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_weather_main_label, LAYOUT_ACTIVITYWEATHERMAINLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_weather_main_location_suggestion, LAYOUT_ACTIVITYWEATHERMAINLOCATIONSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_weather_main_now, LAYOUT_ACTIVITYWEATHERMAINNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_weather_main_radar, LAYOUT_ACTIVITYWEATHERMAINRADAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_weather_main_sun_moon, LAYOUT_ACTIVITYWEATHERMAINSUNMOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_weather_main_title, LAYOUT_ACTIVITYWEATHERMAINTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_weather_map, LAYOUT_ACTIVITYWEATHERMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_weather_map_bottom_sheet, LAYOUT_ACTIVITYWEATHERMAPBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_weather_maps_map_layer, LAYOUT_ACTIVITYWEATHERMAPSMAPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_web_article, LAYOUT_ACTIVITYWEBARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.activity_welcome_wizard, LAYOUT_ACTIVITYWELCOMEWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.all_apps_container, LAYOUT_ALLAPPSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.all_apps_item_launcher_app_grid, LAYOUT_ALLAPPSITEMLAUNCHERAPPGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.all_apps_item_launcher_app_list, LAYOUT_ALLAPPSITEMLAUNCHERAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.all_apps_item_launcher_apps_header, LAYOUT_ALLAPPSITEMLAUNCHERAPPSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.all_apps_item_launcher_apps_section, LAYOUT_ALLAPPSITEMLAUNCHERAPPSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.all_apps_item_no_applications, LAYOUT_ALLAPPSITEMNOAPPLICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.all_apps_item_search_button, LAYOUT_ALLAPPSITEMSEARCHBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.all_apps_page_launcher_apps, LAYOUT_ALLAPPSPAGELAUNCHERAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.all_apps_search, LAYOUT_ALLAPPSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.bottom_sheet_app_review, LAYOUT_BOTTOMSHEETAPPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.dialog_all_apps_navigation, LAYOUT_DIALOGALLAPPSNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.dialog_all_apps_navigation_item, LAYOUT_DIALOGALLAPPSNAVIGATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.dialog_hidden_apps_password, LAYOUT_DIALOGHIDDENAPPSPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.hotseat_button, LAYOUT_HOTSEATBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.launcher, LAYOUT_LAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.launcher_search_bar, LAYOUT_LAUNCHERSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.launcher_workspace, LAYOUT_LAUNCHERWORKSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.popup_window_container, LAYOUT_POPUPWINDOWCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.popup_window_item_option, LAYOUT_POPUPWINDOWITEMOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.popup_window_item_shortcut, LAYOUT_POPUPWINDOWITEMSHORTCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.quick_setting_tile, LAYOUT_QUICKSETTINGTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.search_suggestion, LAYOUT_SEARCHSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.welcome_page_favorite_apps, LAYOUT_WELCOMEPAGEFAVORITEAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.welcome_page_favorite_apps_item, LAYOUT_WELCOMEPAGEFAVORITEAPPSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.welcome_page_simple_base, LAYOUT_WELCOMEPAGESIMPLEBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.welcome_page_step_item, LAYOUT_WELCOMEPAGESTEPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.welcome_page_steps_list, LAYOUT_WELCOMEPAGESTEPSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.widget_calendar_agenda, LAYOUT_WIDGETCALENDARAGENDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.widget_calendar_agenda_entry, LAYOUT_WIDGETCALENDARAGENDAENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.widget_clock_date, LAYOUT_WIDGETCLOCKDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.widget_empty, LAYOUT_WIDGETEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.widget_home_role, LAYOUT_WIDGETHOMEROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.widget_hot_seat, LAYOUT_WIDGETHOTSEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.widget_mru_apps, LAYOUT_WIDGETMRUAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.widget_mru_apps_entry, LAYOUT_WIDGETMRUAPPSENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.widget_photo_gallery, LAYOUT_WIDGETPHOTOGALLERY);
    // This is the last entry; after this block the table holds 75 pairs, one per LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(easy.launcher.R.layout.widget_photo_gallery_entry, LAYOUT_WIDGETPHOTOGALLERYENTRY);
  }

  /**
   * Builds the binding for one inflated root view in four steps: resource id to local number, a
   * non-null tag check, a block choice, then a tag match that picks the binding class. An id
   * missing from the table returns null. A known id whose view has no tag throws RuntimeException,
   * and one with a wrong tag throws IllegalArgumentException, so a view that does not match the
   * requested layout fails instead of getting a wrong binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id that is not a key, get returns 0, and the next test treats that as not
    // handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are local layouts, so the 0 default for unknown ids skips straight to
    // the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read from the view passed in, so the caller must pass the root view that
      // carries the layout tag, not one of its children.
      final Object tag = view.getTag();
      // A null tag is rejected before any switch, so every later equals call compares against a
      // real object and a missing tag is reported the same way for all 75 layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in blocks of 50
      int block = (localizedLayoutId - 1) / 50;
      // For example, local number 37 gives (37 - 1) / 50 = 0 and goes to the first switch, while
      // 64 gives 63 / 50 = 1 and goes to the second. Numbers 1 to 50 land in block 0 and 51 to 75
      // in block 1.
      if(block == 0) {
        // Each case compares the tag with one literal, then either returns a new binding or
        // throws, so no case falls through into the next.
        switch(localizedLayoutId) {
          // This is local number 1. The string literal is the receiver of equals, so a tag of
          // another type, such as an Integer, compares unequal and reaches the throw rather than
          // failing with a cast error.
          case  LAYOUT_ACTIVITYCAMERAMAG: {
            if ("layout/activity_camera_mag_0".equals(tag)) {
              // A new binding object is built over the given view and component on every call, and
              // nothing is cached between calls.
              return new app.databinding.CameraSettingsBinding(component, view);
            }
            // The message names the expected layout and echoes the received tag, so the log shows
            // what the view actually carried.
            throw new IllegalArgumentException("The tag for activity_camera_mag is invalid. Received: " + tag);
          }
          // This is local number 2. The binding class chosen for each layout is fixed only by
          // these cases, and the class name need not resemble the layout name, so check the case
          // before renaming either side.
          case  LAYOUT_ACTIVITYDEVICECLEANER: {
            if ("layout/activity_device_cleaner_0".equals(tag)) {
              return new app.databinding.AppBarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_device_cleaner is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHIDDENAPPS: {
            if ("layout/activity_hidden_apps_0".equals(tag)) {
              return new app.databinding.HiddenAppsBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_hidden_apps is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHIDDENAPPSHIDDENAPP: {
            if ("layout/activity_hidden_apps_hidden_app_0".equals(tag)) {
              return new app.databinding.ActionCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_hidden_apps_hidden_app is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHIDDENAPPSSELECT: {
            if ("layout/activity_hidden_apps_select_0".equals(tag)) {
              return new app.databinding.ListProgressBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_hidden_apps_select is invalid. Received: " + tag);
          }
          // This is local number 6, still in block 0 because (6 - 1) / 50 = 0.
          case  LAYOUT_ACTIVITYHIDDENAPPSSELECTAPPCHOICE: {
            if ("layout/activity_hidden_apps_select_app_choice_0".equals(tag)) {
              return new app.databinding.ItemCheckBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_hidden_apps_select_app_choice is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHIDDENAPPSSETTINGS: {
            if ("layout/activity_hidden_apps_settings_0".equals(tag)) {
              return new app.databinding.SettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_hidden_apps_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMRUDEBUG: {
            if ("layout/activity_mru_debug_0".equals(tag)) {
              return new app.databinding.AdapterListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_mru_debug is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMRUDEBUGENTRY: {
            if ("layout/activity_mru_debug_entry_0".equals(tag)) {
              return new app.databinding.MruDebugItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_mru_debug_entry is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPHOTOPREVIEW: {
            if ("layout/activity_photo_preview_0".equals(tag)) {
              return new app.databinding.CropActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_photo_preview is invalid. Received: " + tag);
          }
          // This is local number 11. As with every case here, the tag must match exactly,
          // including the trailing "_0", or the call throws.
          case  LAYOUT_ACTIVITYSEARCH: {
            if ("layout/activity_search_0".equals(tag)) {
              return new app.databinding.SearchSuggestionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSEARCHARTICLELARGE: {
            if ("layout/activity_search_article_large_0".equals(tag)) {
              return new app.databinding.SponsoredArticleBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search_article_large is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSEARCHARTICLESMALL: {
            if ("layout/activity_search_article_small_0".equals(tag)) {
              return new app.databinding.SponsoredArticleItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search_article_small is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSEARCHNORESULTS: {
            if ("layout/activity_search_no_results_0".equals(tag)) {
              return new app.databinding.ConstraintItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search_no_results is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSEARCHQUICKLINK: {
            if ("layout/activity_search_quick_link_0".equals(tag)) {
              return new app.databinding.QuickLinkItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search_quick_link is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEATHERHOURLY: {
            if ("layout/activity_weather_hourly_0".equals(tag)) {
              return new app.databinding.ViewPagerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather_hourly is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEATHERHOURLYITEM: {
            if ("layout/activity_weather_hourly_item_0".equals(tag)) {
              return new app.databinding.HourlyForecastItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather_hourly_item is invalid. Received: " + tag);
          }
          // This is local number 18: (18 - 1) / 50 = 0, so it is dispatched from the first switch.
          case  LAYOUT_ACTIVITYWEATHERMAIN: {
            if ("layout/activity_weather_main_0".equals(tag)) {
              return new app.databinding.MainSearchBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather_main is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEATHERMAINAIRQUALITY: {
            if ("layout/activity_weather_main_air_quality_0".equals(tag)) {
              return new app.databinding.AqiDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather_main_air_quality is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEATHERMAINBUTTON: {
            if ("layout/activity_weather_main_button_0".equals(tag)) {
              return new app.databinding.ActionButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather_main_button is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEATHERMAINCURRENT: {
            if ("layout/activity_weather_main_current_0".equals(tag)) {
              return new app.databinding.CurrentWeatherBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather_main_current is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEATHERMAINDAILY: {
            if ("layout/activity_weather_main_daily_0".equals(tag)) {
              return new app.databinding.RecyclerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather_main_daily is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEATHERMAINDAILYITEM: {
            if ("layout/activity_weather_main_daily_item_0".equals(tag)) {
              return new app.databinding.HourlyItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather_main_daily_item is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEATHERMAINDIVIDER: {
            if ("layout/activity_weather_main_divider_0".equals(tag)) {
              return new app.databinding.DividerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather_main_divider is invalid. Received: " + tag);
          }
          // This is local number 25, in the middle of block 0. Its binding takes a single View, so
          // the View[] overload returns null for this layout.
          case  LAYOUT_ACTIVITYWEATHERMAINEMPTY: {
            if ("layout/activity_weather_main_empty_0".equals(tag)) {
              return new app.databinding.WeatherBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather_main_empty is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEATHERMAINLABEL: {
            if ("layout/activity_weather_main_label_0".equals(tag)) {
              return new app.databinding.StringResBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather_main_label is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEATHERMAINLOCATIONSUGGESTION: {
            if ("layout/activity_weather_main_location_suggestion_0".equals(tag)) {
              return new app.databinding.WeatherItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather_main_location_suggestion is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEATHERMAINNOW: {
            if ("layout/activity_weather_main_now_0".equals(tag)) {
              return new app.databinding.CurrentWeatherBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather_main_now is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEATHERMAINRADAR: {
            if ("layout/activity_weather_main_radar_0".equals(tag)) {
              return new app.databinding.RadarCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather_main_radar is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEATHERMAINSUNMOON: {
            if ("layout/activity_weather_main_sun_moon_0".equals(tag)) {
              return new app.databinding.SunTimesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather_main_sun_moon is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEATHERMAINTITLE: {
            if ("layout/activity_weather_main_title_0".equals(tag)) {
              return new app.databinding.TitleTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather_main_title is invalid. Received: " + tag);
          }
          // This is local number 32. Its tag literal here must equal its key in
          // InnerLayoutIdLookup, or a tag resolved by getLayoutId would fail this check.
          case  LAYOUT_ACTIVITYWEATHERMAP: {
            if ("layout/activity_weather_map_0".equals(tag)) {
              return new app.databinding.WeatherMapBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather_map is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEATHERMAPBOTTOMSHEET: {
            if ("layout/activity_weather_map_bottom_sheet_0".equals(tag)) {
              return new app.databinding.ChipRecyclerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather_map_bottom_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEATHERMAPSMAPLAYER: {
            if ("layout/activity_weather_maps_map_layer_0".equals(tag)) {
              return new app.databinding.ImageTextCardImplBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather_maps_map_layer is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEBARTICLE: {
            if ("layout/activity_web_article_0".equals(tag)) {
              return new app.databinding.SponsoredArticleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_web_article is invalid. Received: " + tag);
          }
          // This is local number 36, with the same tag-then-construct pattern as the cases around
          // it.
          case  LAYOUT_ACTIVITYWEBVIEW: {
            if ("layout/activity_web_view_0".equals(tag)) {
              return new app.databinding.WebViewActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWELCOME: {
            if ("layout/activity_welcome_0".equals(tag)) {
              return new app.databinding.WelcomeBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWELCOMEWIZARD: {
            if ("layout/activity_welcome_wizard_0".equals(tag)) {
              return new app.databinding.OnboardingPagerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_welcome_wizard is invalid. Received: " + tag);
          }
          // This is local number 39, the first of the all_apps_ layouts, which take numbers 39 to
          // 47.
          case  LAYOUT_ALLAPPSCONTAINER: {
            if ("layout/all_apps_container_0".equals(tag)) {
              return new app.databinding.FragmentContainerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for all_apps_container is invalid. Received: " + tag);
          }
          case  LAYOUT_ALLAPPSITEMLAUNCHERAPPGRID: {
            if ("layout/all_apps_item_launcher_app_grid_0".equals(tag)) {
              return new app.databinding.AppShortcutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for all_apps_item_launcher_app_grid is invalid. Received: " + tag);
          }
          case  LAYOUT_ALLAPPSITEMLAUNCHERAPPLIST: {
            if ("layout/all_apps_item_launcher_app_list_0".equals(tag)) {
              return new app.databinding.AppItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for all_apps_item_launcher_app_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ALLAPPSITEMLAUNCHERAPPSHEADER: {
            if ("layout/all_apps_item_launcher_apps_header_0".equals(tag)) {
              return new app.databinding.FrameBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for all_apps_item_launcher_apps_header is invalid. Received: " + tag);
          }
          case  LAYOUT_ALLAPPSITEMLAUNCHERAPPSSECTION: {
            if ("layout/all_apps_item_launcher_apps_section_0".equals(tag)) {
              return new app.databinding.ShapeImageBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for all_apps_item_launcher_apps_section is invalid. Received: " + tag);
          }
          case  LAYOUT_ALLAPPSITEMNOAPPLICATIONS: {
            if ("layout/all_apps_item_no_applications_0".equals(tag)) {
              return new app.databinding.IconLabelBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for all_apps_item_no_applications is invalid. Received: " + tag);
          }
          case  LAYOUT_ALLAPPSITEMSEARCHBUTTON: {
            if ("layout/all_apps_item_search_button_0".equals(tag)) {
              return new app.databinding.AllAppsButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for all_apps_item_search_button is invalid. Received: " + tag);
          }
          case  LAYOUT_ALLAPPSPAGELAUNCHERAPPS: {
            if ("layout/all_apps_page_launcher_apps_0".equals(tag)) {
              return new app.databinding.AllAppsImplBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for all_apps_page_launcher_apps is invalid. Received: " + tag);
          }
          // Unlike most cases in this block, this binding's constructor takes a View array, so the
          // single view is wrapped in a one-element array. The same layout is also handled by the
          // array overload below.
          case  LAYOUT_ALLAPPSSEARCH: {
            if ("layout/all_apps_search_0".equals(tag)) {
              return new app.databinding.SearchBoxImplBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for all_apps_search is invalid. Received: " + tag);
          }
          // This is local number 48, still in block 0 because 47 / 50 = 0.
          case  LAYOUT_BOTTOMSHEETAPPREVIEW: {
            if ("layout/bottom_sheet_app_review_0".equals(tag)) {
              return new app.databinding.DialogButtonsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_app_review is invalid. Received: " + tag);
          }
          // This is local number 49; like the case before and after it, its binding takes a single
          // View.
          case  LAYOUT_DIALOGALLAPPSNAVIGATION: {
            if ("layout/dialog_all_apps_navigation_0".equals(tag)) {
              return new app.databinding.AdapterListBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_all_apps_navigation is invalid. Received: " + tag);
          }
          // This is local number 50, the last one block 0 can reach, because (50 - 1) / 50 = 0.
          case  LAYOUT_DIALOGALLAPPSNAVIGATIONITEM: {
            if ("layout/dialog_all_apps_navigation_item_0".equals(tag)) {
              return new app.databinding.ShapeItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_all_apps_navigation_item is invalid. Received: " + tag);
          }
        }
        // Every number from 1 to 50 has a case above, so this return is reached only if a new
        // constant in that range is added without a case.
        return null;
      }
      // This block covers numbers 51 to 75. (75 - 1) / 50 = 1, so no third block is needed while
      // the highest number stays at 75.
      if(block == 1) {
        switch(localizedLayoutId) {
          // This is local number 51, the first case of block 1, because (51 - 1) / 50 = 1.
          case  LAYOUT_DIALOGHIDDENAPPSPASSWORD: {
            if ("layout/dialog_hidden_apps_password_0".equals(tag)) {
              return new app.databinding.NumericKeypadBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_hidden_apps_password is invalid. Received: " + tag);
          }
          // This is local number 52. The view is wrapped in a one-element array, as in every case
          // of this switch whose binding also appears in the View[] overload.
          case  LAYOUT_HOTSEATBUTTON: {
            if ("layout/hotseat_button_0".equals(tag)) {
              return new app.databinding.SearchItemBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for hotseat_button is invalid. Received: " + tag);
          }
          case  LAYOUT_LAUNCHER: {
            if ("layout/launcher_0".equals(tag)) {
              return new app.databinding.LauncherMainBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for launcher is invalid. Received: " + tag);
          }
          // This is local number 54. The array wrapper matches the constructor the View[] overload
          // calls with the caller's own array.
          case  LAYOUT_LAUNCHERSEARCHBAR: {
            if ("layout/launcher_search_bar_0".equals(tag)) {
              return new app.databinding.ImageTextBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for launcher_search_bar is invalid. Received: " + tag);
          }
          // This is local number 55. The binding takes a View array, so the single root view is
          // wrapped.
          case  LAYOUT_LAUNCHERWORKSPACE: {
            if ("layout/launcher_workspace_0".equals(tag)) {
              return new app.databinding.WeatherWidgetBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for launcher_workspace is invalid. Received: " + tag);
          }
          case  LAYOUT_POPUPWINDOWCONTAINER: {
            if ("layout/popup_window_container_0".equals(tag)) {
              return new app.databinding.RecyclerListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for popup_window_container is invalid. Received: " + tag);
          }
          case  LAYOUT_POPUPWINDOWITEMOPTION: {
            if ("layout/popup_window_item_option_0".equals(tag)) {
              return new app.databinding.ItemCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for popup_window_item_option is invalid. Received: " + tag);
          }
          case  LAYOUT_POPUPWINDOWITEMSHORTCUT: {
            if ("layout/popup_window_item_shortcut_0".equals(tag)) {
              return new app.databinding.AppItemCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for popup_window_item_shortcut is invalid. Received: " + tag);
          }
          // This is local number 59, one of the eleven layouts whose bindings take a View array.
          case  LAYOUT_QUICKSETTINGTILE: {
            if ("layout/quick_setting_tile_0".equals(tag)) {
              return new app.databinding.ImageLabelImplBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for quick_setting_tile is invalid. Received: " + tag);
          }
          // This is local number 60. Its binding takes a single View, so it appears only in this
          // overload.
          case  LAYOUT_SEARCHSUGGESTION: {
            if ("layout/search_suggestion_0".equals(tag)) {
              return new app.databinding.IconTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for search_suggestion is invalid. Received: " + tag);
          }
          case  LAYOUT_WELCOMEPAGEFAVORITEAPPS: {
            if ("layout/welcome_page_favorite_apps_0".equals(tag)) {
              return new app.databinding.ProgressRecyclerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for welcome_page_favorite_apps is invalid. Received: " + tag);
          }
          case  LAYOUT_WELCOMEPAGEFAVORITEAPPSITEM: {
            if ("layout/welcome_page_favorite_apps_item_0".equals(tag)) {
              return new app.databinding.ImageItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for welcome_page_favorite_apps_item is invalid. Received: " + tag);
          }
          // This is local number 63. A tag of "layout/welcome_page_simple_base_0" returns the
          // binding, and any other non-null tag throws.
          case  LAYOUT_WELCOMEPAGESIMPLEBASE: {
            if ("layout/welcome_page_simple_base_0".equals(tag)) {
              return new app.databinding.TitleSubtitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for welcome_page_simple_base is invalid. Received: " + tag);
          }
          case  LAYOUT_WELCOMEPAGESTEPITEM: {
            if ("layout/welcome_page_step_item_0".equals(tag)) {
              return new app.databinding.CheckableRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for welcome_page_step_item is invalid. Received: " + tag);
          }
          case  LAYOUT_WELCOMEPAGESTEPSLIST: {
            if ("layout/welcome_page_steps_list_0".equals(tag)) {
              return new app.databinding.DecoratedListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for welcome_page_steps_list is invalid. Received: " + tag);
          }
          // This is local number 66. Its binding takes a View array, so the single root view is
          // wrapped.
          case  LAYOUT_WIDGETCALENDARAGENDA: {
            if ("layout/widget_calendar_agenda_0".equals(tag)) {
              return new app.databinding.WidgetEmptyBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for widget_calendar_agenda is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETCALENDARAGENDAENTRY: {
            if ("layout/widget_calendar_agenda_entry_0".equals(tag)) {
              return new app.databinding.SummaryBannerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_calendar_agenda_entry is invalid. Received: " + tag);
          }
          // This is local number 68; it is also handled by the View[] overload with the caller's
          // array.
          case  LAYOUT_WIDGETCLOCKDATE: {
            if ("layout/widget_clock_date_0".equals(tag)) {
              return new app.databinding.WeatherClockBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for widget_clock_date is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETEMPTY: {
            if ("layout/widget_empty_0".equals(tag)) {
              return new app.databinding.IconTextBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for widget_empty is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETHOMEROLE: {
            if ("layout/widget_home_role_0".equals(tag)) {
              return new app.databinding.IconButtonBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for widget_home_role is invalid. Received: " + tag);
          }
          // This is local number 71. The binding takes a View array, so the single root view is
          // wrapped.
          case  LAYOUT_WIDGETHOTSEAT: {
            if ("layout/widget_hot_seat_0".equals(tag)) {
              return new app.databinding.HotSeatPanelBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for widget_hot_seat is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETMRUAPPS: {
            if ("layout/widget_mru_apps_0".equals(tag)) {
              return new app.databinding.AdapterOnlyBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for widget_mru_apps is invalid. Received: " + tag);
          }
          // This is local number 73. This binding takes a single View, so it is absent from the
          // array overload, which returns null for it.
          case  LAYOUT_WIDGETMRUAPPSENTRY: {
            if ("layout/widget_mru_apps_entry_0".equals(tag)) {
              return new app.databinding.WallpaperItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_mru_apps_entry is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETPHOTOGALLERY: {
            if ("layout/widget_photo_gallery_0".equals(tag)) {
              return new app.databinding.ForecastPagerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_photo_gallery is invalid. Received: " + tag);
          }
          // This is local number 75, the highest and the last case this switch can reach.
          case  LAYOUT_WIDGETPHOTOGALLERYENTRY: {
            if ("layout/widget_photo_gallery_entry_0".equals(tag)) {
              return new app.databinding.ImageUriItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_photo_gallery_entry is invalid. Received: " + tag);
          }
        }
        // All 25 numbers from 51 to 75 have a case, so this return is reached only for a new
        // constant in that range that has no case.
        return null;
      }
    }
    // Reached when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP. The null return reports
    // the layout as not handled by this mapper.
    return null;
  }

  /**
   * Builds a binding from several root views. Only the eleven layouts whose bindings take a View
   * array are handled here. Any other local layout, including ones the single-view overload knows,
   * yields null. All eleven cases fit in one switch, so there is no block split.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same resource-id-to-local-number lookup as the single-view overload, and 0 again
    // means the layout is not in this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the rest of the array is passed to the binding
      // as given.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A missing tag on the first view throws, just as in the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
      // The cases are not in constant order, which has no effect on a switch over int values.
      switch(localizedLayoutId) {
        // This has the same tag and binding class as the single-view case for all_apps_search, but
        // the caller's whole array is passed instead of a one-element wrapper.
        case  LAYOUT_ALLAPPSSEARCH: {
          if ("layout/all_apps_search_0".equals(tag)) {
            return new app.databinding.SearchBoxImplBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for all_apps_search is invalid. Received: " + tag);
        }
        // This is local number 52; a matching tag builds the binding over every view in the array.
        case  LAYOUT_HOTSEATBUTTON: {
          if ("layout/hotseat_button_0".equals(tag)) {
            return new app.databinding.SearchItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for hotseat_button is invalid. Received: " + tag);
        }
        // This is local number 59, with the same tag literal as its single-view case.
        case  LAYOUT_QUICKSETTINGTILE: {
          if ("layout/quick_setting_tile_0".equals(tag)) {
            return new app.databinding.ImageLabelImplBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for quick_setting_tile is invalid. Received: " + tag);
        }
        // A mismatched tag throws IllegalArgumentException, exactly as in the single-view
        // overload.
        case  LAYOUT_WIDGETCALENDARAGENDA: {
          if ("layout/widget_calendar_agenda_0".equals(tag)) {
            return new app.databinding.WidgetEmptyBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_calendar_agenda is invalid. Received: " + tag);
        }
        // This is local number 54; the caller's array goes straight to the constructor.
        case  LAYOUT_LAUNCHERSEARCHBAR: {
          if ("layout/launcher_search_bar_0".equals(tag)) {
            return new app.databinding.ImageTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for launcher_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAUNCHERWORKSPACE: {
          if ("layout/launcher_workspace_0".equals(tag)) {
            return new app.databinding.WeatherWidgetBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for launcher_workspace is invalid. Received: " + tag);
        }
        // This is local number 68, with the same binding class the single-view overload builds
        // over a one-element array.
        case  LAYOUT_WIDGETCLOCKDATE: {
          if ("layout/widget_clock_date_0".equals(tag)) {
            return new app.databinding.WeatherClockBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_clock_date is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETEMPTY: {
          if ("layout/widget_empty_0".equals(tag)) {
            return new app.databinding.IconTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_empty is invalid. Received: " + tag);
        }
        // This is local number 70; a tag other than "layout/widget_home_role_0" throws.
        case  LAYOUT_WIDGETHOMEROLE: {
          if ("layout/widget_home_role_0".equals(tag)) {
            return new app.databinding.IconButtonBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_home_role is invalid. Received: " + tag);
        }
        // This is local number 71, with the same tag check as its single-view case.
        case  LAYOUT_WIDGETHOTSEAT: {
          if ("layout/widget_hot_seat_0".equals(tag)) {
            return new app.databinding.HotSeatPanelBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_hot_seat is invalid. Received: " + tag);
        }
        // This is local number 72, the last of the eleven array-capable layouts in this switch.
        case  LAYOUT_WIDGETMRUAPPS: {
          if ("layout/widget_mru_apps_0".equals(tag)) {
            return new app.databinding.AdapterOnlyBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_mru_apps is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown resource ids and for local layouts whose bindings take one View; for
    // example, launcher with local number 53 falls through to here.
    return null;
  }

  /**
   * Maps a tag string, as carried by a layout's root view, back to its R.layout id. It returns 0
   * both for a null tag and for an unknown one, so a caller cannot tell those two cases apart.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A HashMap would accept a null key, but this early return keeps a null tag out of the lookup.
    if (tag == null) {
      return 0;
    }
    // The keys are the same "layout/<name>_0" strings that getDataBinder compares against, so a
    // tag resolved here passes the tag check there for the returned id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer, which is turned into 0 here instead of being unboxed
    // into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property number into its name through InnerBrLookup. Numbers 0 to 26 are
   * known, and any other number yields null, because SparseArray.get returns null for an absent
   * key.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other packages' mappers that are consulted alongside this one. Each call builds a
   * new list and new mapper objects, so a caller that needs the list repeatedly can keep the first
   * result.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 matches the number of mappers added below, so the list does not grow
    // while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // This is the mapper of the androidx base-adapters data-binding package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.android.inputmethod.latin.DataBinderMapperImpl());
    result.add(new com.ralvolia.core.ui.databinding.DataBinderMapperImpl());
    result.add(new com.ralvolia.feature.wallpapers.DataBinderMapperImpl());
    result.add(new com.prilator.premium.DataBinderMapperImpl());
    // The easy.launcher subpackages base, cpa, news and qrscanner each add their own mapper, in
    // this order.
    result.add(new easy.launcher.base.DataBinderMapperImpl());
    result.add(new easy.launcher.cpa.DataBinderMapperImpl());
    result.add(new easy.launcher.news.DataBinderMapperImpl());
    result.add(new easy.launcher.qrscanner.DataBinderMapperImpl());
    // The list keeps the order in which the mappers were added, and nothing here sorts it or
    // removes duplicates.
    return result;
  }

  /**
   * Maps bindable-property numbers to property names for convertBrIdToString. As a nested class,
   * it is initialized and filled only when first used.
   */
  public static final class InnerBrLookup {
    /**
     * The capacity of 27 equals the number of entries put below, with keys 0 to 26.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Key 0 is "_all". All 27 names are numbered in ASCII order, and "_all" comes first because
      // an underscore sorts before lowercase letters.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "adapter");
      sKeys.put(3, "article");
      sKeys.put(4, "articlesAdapter");
      sKeys.put(5, "callbacks");
      sKeys.put(6, "emptyIconId");
      sKeys.put(7, "emptyTextId");
      sKeys.put(8, "homeRoleCallbacks");
      sKeys.put(9, "label");
      sKeys.put(10, "launcherCallbacks");
      sKeys.put(11, "listItemCallbacks");
      sKeys.put(12, "listItemData");
      sKeys.put(13, "listItemPosition");
      sKeys.put(14, "mapLayersAdapter");
      sKeys.put(15, "navigationAdapter");
      sKeys.put(16, "nextAlarmClock");
      sKeys.put(17, "offer");
      sKeys.put(18, "onReload");
      sKeys.put(19, "quickLinksAdapter");
      sKeys.put(20, "quickSetting");
      sKeys.put(21, "savedLocationsAdapter");
      sKeys.put(22, "subtitleText");
      sKeys.put(23, "suggestionsAdapter");
      sKeys.put(24, "text");
      sKeys.put(25, "titleText");
      // This is the highest key, 26, so a lookup of 27 or above returns null.
      sKeys.put(26, "viewModel");
    }
  }

  /**
   * Maps root-view tag strings to R.layout ids for getLayoutId, the reverse of the tag checks in
   * getDataBinder. As with InnerBrLookup, it is filled the first time the nested class is used.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 75 up to a table of 128, whose resize threshold of
     * 96 at the default load factor stays above the 75 entries, so filling the map never rehashes.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(75);

    static {
      // Every key has the form "layout/<resource name>_0" and maps to the R.layout id of that
      // name. A key must stay identical to the literal in the matching getDataBinder case, or a
      // view with that tag would resolve here but fail there.
      sKeys.put("layout/activity_camera_mag_0", easy.launcher.R.layout.activity_camera_mag);
      sKeys.put("layout/activity_device_cleaner_0", easy.launcher.R.layout.activity_device_cleaner);
      sKeys.put("layout/activity_hidden_apps_0", easy.launcher.R.layout.activity_hidden_apps);
      sKeys.put("layout/activity_hidden_apps_hidden_app_0", easy.launcher.R.layout.activity_hidden_apps_hidden_app);
      sKeys.put("layout/activity_hidden_apps_select_0", easy.launcher.R.layout.activity_hidden_apps_select);
      sKeys.put("layout/activity_hidden_apps_select_app_choice_0", easy.launcher.R.layout.activity_hidden_apps_select_app_choice);
      sKeys.put("layout/activity_hidden_apps_settings_0", easy.launcher.R.layout.activity_hidden_apps_settings);
      sKeys.put("layout/activity_mru_debug_0", easy.launcher.R.layout.activity_mru_debug);
      sKeys.put("layout/activity_mru_debug_entry_0", easy.launcher.R.layout.activity_mru_debug_entry);
      sKeys.put("layout/activity_photo_preview_0", easy.launcher.R.layout.activity_photo_preview);
      sKeys.put("layout/activity_search_0", easy.launcher.R.layout.activity_search);
      sKeys.put("layout/activity_search_article_large_0", easy.launcher.R.layout.activity_search_article_large);
      sKeys.put("layout/activity_search_article_small_0", easy.launcher.R.layout.activity_search_article_small);
      sKeys.put("layout/activity_search_no_results_0", easy.launcher.R.layout.activity_search_no_results);
      sKeys.put("layout/activity_search_quick_link_0", easy.launcher.R.layout.activity_search_quick_link);
      sKeys.put("layout/activity_weather_hourly_0", easy.launcher.R.layout.activity_weather_hourly);
      sKeys.put("layout/activity_weather_hourly_item_0", easy.launcher.R.layout.activity_weather_hourly_item);
      sKeys.put("layout/activity_weather_main_0", easy.launcher.R.layout.activity_weather_main);
      sKeys.put("layout/activity_weather_main_air_quality_0", easy.launcher.R.layout.activity_weather_main_air_quality);
      sKeys.put("layout/activity_weather_main_button_0", easy.launcher.R.layout.activity_weather_main_button);
      sKeys.put("layout/activity_weather_main_current_0", easy.launcher.R.layout.activity_weather_main_current);
      sKeys.put("layout/activity_weather_main_daily_0", easy.launcher.R.layout.activity_weather_main_daily);
      sKeys.put("layout/activity_weather_main_daily_item_0", easy.launcher.R.layout.activity_weather_main_daily_item);
      sKeys.put("layout/activity_weather_main_divider_0", easy.launcher.R.layout.activity_weather_main_divider);
      sKeys.put("layout/activity_weather_main_empty_0", easy.launcher.R.layout.activity_weather_main_empty);
      sKeys.put("layout/activity_weather_main_label_0", easy.launcher.R.layout.activity_weather_main_label);
      sKeys.put("layout/activity_weather_main_location_suggestion_0", easy.launcher.R.layout.activity_weather_main_location_suggestion);
      sKeys.put("layout/activity_weather_main_now_0", easy.launcher.R.layout.activity_weather_main_now);
      sKeys.put("layout/activity_weather_main_radar_0", easy.launcher.R.layout.activity_weather_main_radar);
      sKeys.put("layout/activity_weather_main_sun_moon_0", easy.launcher.R.layout.activity_weather_main_sun_moon);
      sKeys.put("layout/activity_weather_main_title_0", easy.launcher.R.layout.activity_weather_main_title);
      sKeys.put("layout/activity_weather_map_0", easy.launcher.R.layout.activity_weather_map);
      sKeys.put("layout/activity_weather_map_bottom_sheet_0", easy.launcher.R.layout.activity_weather_map_bottom_sheet);
      sKeys.put("layout/activity_weather_maps_map_layer_0", easy.launcher.R.layout.activity_weather_maps_map_layer);
      sKeys.put("layout/activity_web_article_0", easy.launcher.R.layout.activity_web_article);
      sKeys.put("layout/activity_web_view_0", easy.launcher.R.layout.activity_web_view);
      sKeys.put("layout/activity_welcome_0", easy.launcher.R.layout.activity_welcome);
      sKeys.put("layout/activity_welcome_wizard_0", easy.launcher.R.layout.activity_welcome_wizard);
      sKeys.put("layout/all_apps_container_0", easy.launcher.R.layout.all_apps_container);
      sKeys.put("layout/all_apps_item_launcher_app_grid_0", easy.launcher.R.layout.all_apps_item_launcher_app_grid);
      sKeys.put("layout/all_apps_item_launcher_app_list_0", easy.launcher.R.layout.all_apps_item_launcher_app_list);
      sKeys.put("layout/all_apps_item_launcher_apps_header_0", easy.launcher.R.layout.all_apps_item_launcher_apps_header);
      sKeys.put("layout/all_apps_item_launcher_apps_section_0", easy.launcher.R.layout.all_apps_item_launcher_apps_section);
      sKeys.put("layout/all_apps_item_no_applications_0", easy.launcher.R.layout.all_apps_item_no_applications);
      sKeys.put("layout/all_apps_item_search_button_0", easy.launcher.R.layout.all_apps_item_search_button);
      sKeys.put("layout/all_apps_page_launcher_apps_0", easy.launcher.R.layout.all_apps_page_launcher_apps);
      sKeys.put("layout/all_apps_search_0", easy.launcher.R.layout.all_apps_search);
      sKeys.put("layout/bottom_sheet_app_review_0", easy.launcher.R.layout.bottom_sheet_app_review);
      sKeys.put("layout/dialog_all_apps_navigation_0", easy.launcher.R.layout.dialog_all_apps_navigation);
      sKeys.put("layout/dialog_all_apps_navigation_item_0", easy.launcher.R.layout.dialog_all_apps_navigation_item);
      sKeys.put("layout/dialog_hidden_apps_password_0", easy.launcher.R.layout.dialog_hidden_apps_password);
      sKeys.put("layout/hotseat_button_0", easy.launcher.R.layout.hotseat_button);
      sKeys.put("layout/launcher_0", easy.launcher.R.layout.launcher);
      sKeys.put("layout/launcher_search_bar_0", easy.launcher.R.layout.launcher_search_bar);
      sKeys.put("layout/launcher_workspace_0", easy.launcher.R.layout.launcher_workspace);
      sKeys.put("layout/popup_window_container_0", easy.launcher.R.layout.popup_window_container);
      sKeys.put("layout/popup_window_item_option_0", easy.launcher.R.layout.popup_window_item_option);
      sKeys.put("layout/popup_window_item_shortcut_0", easy.launcher.R.layout.popup_window_item_shortcut);
      sKeys.put("layout/quick_setting_tile_0", easy.launcher.R.layout.quick_setting_tile);
      sKeys.put("layout/search_suggestion_0", easy.launcher.R.layout.search_suggestion);
      sKeys.put("layout/welcome_page_favorite_apps_0", easy.launcher.R.layout.welcome_page_favorite_apps);
      sKeys.put("layout/welcome_page_favorite_apps_item_0", easy.launcher.R.layout.welcome_page_favorite_apps_item);
      sKeys.put("layout/welcome_page_simple_base_0", easy.launcher.R.layout.welcome_page_simple_base);
      sKeys.put("layout/welcome_page_step_item_0", easy.launcher.R.layout.welcome_page_step_item);
      sKeys.put("layout/welcome_page_steps_list_0", easy.launcher.R.layout.welcome_page_steps_list);
      sKeys.put("layout/widget_calendar_agenda_0", easy.launcher.R.layout.widget_calendar_agenda);
      sKeys.put("layout/widget_calendar_agenda_entry_0", easy.launcher.R.layout.widget_calendar_agenda_entry);
      sKeys.put("layout/widget_clock_date_0", easy.launcher.R.layout.widget_clock_date);
      sKeys.put("layout/widget_empty_0", easy.launcher.R.layout.widget_empty);
      sKeys.put("layout/widget_home_role_0", easy.launcher.R.layout.widget_home_role);
      sKeys.put("layout/widget_hot_seat_0", easy.launcher.R.layout.widget_hot_seat);
      sKeys.put("layout/widget_mru_apps_0", easy.launcher.R.layout.widget_mru_apps);
      sKeys.put("layout/widget_mru_apps_entry_0", easy.launcher.R.layout.widget_mru_apps_entry);
      sKeys.put("layout/widget_photo_gallery_0", easy.launcher.R.layout.widget_photo_gallery);
      // This is the last of 75 pairs, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/widget_photo_gallery_entry_0", easy.launcher.R.layout.widget_photo_gallery_entry);
    }
  }
}
