/*
 * Turns inflated views from this module's QR scanner layouts into typed binding objects, and
 * answers the reverse lookups the data binding library asks a module mapper for. A layout resource
 * id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a small local code. A switch on that code
 * checks the root view's tag against the one exact string that layout carries, then builds the
 * matching binding class. InnerLayoutIdLookup maps those same tag strings back to resource ids,
 * and InnerBrLookup turns numeric binding ids into property names. collectDependencies lists the
 * mappers of the other modules this one relies on.
 */
package easy.launcher.qrscanner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ColorPickerBindingImpl;
import app.binding2.ColorsDialogBinding;
import app.binding2.ContactFormBindingImpl2;
import app.binding2.ContactFormBindingImpl;
import app.binding2.ContentTextBindingImpl;
import app.binding2.CoordinatesTextBindingImpl;
import app.binding2.EmailFormBindingImpl2;
import app.binding2.EmailFormBindingImpl;
import app.binding2.EmptyListBinding;
import app.binding2.EventFormBindingImpl2;
import app.binding2.EventFormBindingImpl;
import app.binding2.LocationFormBindingImpl;
import app.binding2.MainTabsBindingImpl;
import app.binding2.MessageFormBindingImpl;
import app.binding2.PhoneInputBindingImpl;
import app.binding2.PhoneMessageBinding;
import app.binding2.PhoneTextBindingImpl;
import app.binding2.RecyclerBindingImpl;
import app.binding2.ResultUrlBinding;
import app.binding2.ResultWifiBinding;
import app.binding2.RootLayoutBindingImpl;
import app.binding2.ScannerCreateBinding;
import app.binding2.ScannerMainBinding;
import app.binding2.ScannerScreenBindingImpl;
import app.binding2.SsidPassphraseBinding;
import app.binding2.TextBodyBinding;
import app.binding2.TextInputBindingImpl;
import app.binding2.UrlInputBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run from 1 to 28 with no gaps or repeats. They must stay positive, because
   * the lookup reports an unknown layout as 0 and getDataBinder treats anything not above 0 as
   * "not ours".
   */
  private static final int LAYOUT_QRACTIVITYSCANNERCREATE = 1;

  private static final int LAYOUT_QRACTIVITYSCANNERMAIN = 2;

  private static final int LAYOUT_QRCOLORBARSGROUP = 3;

  private static final int LAYOUT_QRCREATECALENDAREVENT = 4;

  private static final int LAYOUT_QRCREATECONTACTINFO = 5;

  private static final int LAYOUT_QRCREATEEMAIL = 6;

  private static final int LAYOUT_QRCREATEGEO = 7;

  private static final int LAYOUT_QRCREATEPHONE = 8;

  private static final int LAYOUT_QRCREATESMS = 9;

  private static final int LAYOUT_QRCREATESOCIAL = 10;

  private static final int LAYOUT_QRCREATETEXT = 11;

  private static final int LAYOUT_QRCREATEURL = 12;

  private static final int LAYOUT_QRCREATEWIFI = 13;

  private static final int LAYOUT_QRDIALOGCREATECOLORS = 14;

  private static final int LAYOUT_QREMPTYLIST = 15;

  private static final int LAYOUT_QRFRAGMENTSCANNERCREATE = 16;

  private static final int LAYOUT_QRFRAGMENTSCANNERRECENTS = 17;

  private static final int LAYOUT_QRFRAGMENTSCANNERSCAN = 18;

  private static final int LAYOUT_QRRESULTBASIC = 19;

  private static final int LAYOUT_QRRESULTCALENDAREVENT = 20;

  private static final int LAYOUT_QRRESULTCONTACTINFO = 21;

  private static final int LAYOUT_QRRESULTEMAIL = 22;

  private static final int LAYOUT_QRRESULTGEO = 23;

  private static final int LAYOUT_QRRESULTPHONE = 24;

  private static final int LAYOUT_QRRESULTSMS = 25;

  private static final int LAYOUT_QRRESULTTEXT = 26;

  private static final int LAYOUT_QRRESULTURL = 27;

  private static final int LAYOUT_QRRESULTWIFI = 28;

  /**
   * SparseIntArray.get returns 0 for a key it does not hold, which is why 0 can never be used as a
   * layout code.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Adding a layout here also needs a constant, a case in the getDataBinder switch, and an entry
    // in InnerLayoutIdLookup whose key equals the tag string tested in that case. Otherwise the id
    // resolves but fails, or never resolves.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_activity_scanner_create, LAYOUT_QRACTIVITYSCANNERCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_activity_scanner_main, LAYOUT_QRACTIVITYSCANNERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_color_bars_group, LAYOUT_QRCOLORBARSGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_create_calendar_event, LAYOUT_QRCREATECALENDAREVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_create_contact_info, LAYOUT_QRCREATECONTACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_create_email, LAYOUT_QRCREATEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_create_geo, LAYOUT_QRCREATEGEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_create_phone, LAYOUT_QRCREATEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_create_sms, LAYOUT_QRCREATESMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_create_social, LAYOUT_QRCREATESOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_create_text, LAYOUT_QRCREATETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_create_url, LAYOUT_QRCREATEURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_create_wifi, LAYOUT_QRCREATEWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_dialog_create_colors, LAYOUT_QRDIALOGCREATECOLORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_empty_list, LAYOUT_QREMPTYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_fragment_scanner_create, LAYOUT_QRFRAGMENTSCANNERCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_fragment_scanner_recents, LAYOUT_QRFRAGMENTSCANNERRECENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_fragment_scanner_scan, LAYOUT_QRFRAGMENTSCANNERSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_result_basic, LAYOUT_QRRESULTBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_result_calendar_event, LAYOUT_QRRESULTCALENDAREVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_result_contact_info, LAYOUT_QRRESULTCONTACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_result_email, LAYOUT_QRRESULTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_result_geo, LAYOUT_QRRESULTGEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_result_phone, LAYOUT_QRRESULTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_result_sms, LAYOUT_QRRESULTSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_result_text, LAYOUT_QRRESULTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_result_url, LAYOUT_QRRESULTURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_result_wifi, LAYOUT_QRRESULTWIFI);
  }

  /**
   * Single-root variant. It returns null for a layout id this module does not know. It throws if
   * the view has no tag or the wrong one, and otherwise constructs a new binding for the view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.qr_create_geo yields code 7, which selects the case for
    // LAYOUT_QRCREATEGEO. A tag of "layout/qr_create_geo_0" then produces a
    // LocationFormBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to belong here, so untagged views of
      // other modules' layouts still get a plain null instead of an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code the lookup can return, 1 through 28, has a case here, and each case either
      // returns or throws. The null at the end is therefore reached only when the lookup gave 0.
      switch(localizedLayoutId) {
        case  LAYOUT_QRACTIVITYSCANNERCREATE: {
          if("layout/qr_activity_scanner_create_0".equals(tag)) {
            return new ScannerCreateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_activity_scanner_create is invalid. Received: " + tag);
        }
        case  LAYOUT_QRACTIVITYSCANNERMAIN: {
          if("layout/qr_activity_scanner_main_0".equals(tag)) {
            return new ScannerMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_activity_scanner_main is invalid. Received: " + tag);
        }
        case  LAYOUT_QRCOLORBARSGROUP: {
          if("layout/qr_color_bars_group_0".equals(tag)) {
            // The ColorPickerBindingImpl constructor takes an array of root views, so the single
            // view is wrapped in a one-element array. This is the same constructor the multi-view
            // getDataBinder uses.
            return new ColorPickerBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for qr_color_bars_group is invalid. Received: " + tag);
        }
        case  LAYOUT_QRCREATECALENDAREVENT: {
          if("layout/qr_create_calendar_event_0".equals(tag)) {
            return new EventFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_create_calendar_event is invalid. Received: " + tag);
        }
        case  LAYOUT_QRCREATECONTACTINFO: {
          if("layout/qr_create_contact_info_0".equals(tag)) {
            return new ContactFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_create_contact_info is invalid. Received: " + tag);
        }
        case  LAYOUT_QRCREATEEMAIL: {
          if("layout/qr_create_email_0".equals(tag)) {
            return new EmailFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_create_email is invalid. Received: " + tag);
        }
        case  LAYOUT_QRCREATEGEO: {
          if("layout/qr_create_geo_0".equals(tag)) {
            return new LocationFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_create_geo is invalid. Received: " + tag);
        }
        case  LAYOUT_QRCREATEPHONE: {
          if("layout/qr_create_phone_0".equals(tag)) {
            return new PhoneInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_create_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_QRCREATESMS: {
          if("layout/qr_create_sms_0".equals(tag)) {
            return new MessageFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_create_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_QRCREATESOCIAL: {
          if("layout/qr_create_social_0".equals(tag)) {
            return new RootLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_create_social is invalid. Received: " + tag);
        }
        case  LAYOUT_QRCREATETEXT: {
          if("layout/qr_create_text_0".equals(tag)) {
            return new TextInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_create_text is invalid. Received: " + tag);
        }
        case  LAYOUT_QRCREATEURL: {
          if("layout/qr_create_url_0".equals(tag)) {
            return new UrlInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_create_url is invalid. Received: " + tag);
        }
        case  LAYOUT_QRCREATEWIFI: {
          if("layout/qr_create_wifi_0".equals(tag)) {
            return new SsidPassphraseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_create_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_QRDIALOGCREATECOLORS: {
          if("layout/qr_dialog_create_colors_0".equals(tag)) {
            return new ColorsDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_dialog_create_colors is invalid. Received: " + tag);
        }
        case  LAYOUT_QREMPTYLIST: {
          if("layout/qr_empty_list_0".equals(tag)) {
            return new EmptyListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_empty_list is invalid. Received: " + tag);
        }
        case  LAYOUT_QRFRAGMENTSCANNERCREATE: {
          if("layout/qr_fragment_scanner_create_0".equals(tag)) {
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_fragment_scanner_create is invalid. Received: " + tag);
        }
        case  LAYOUT_QRFRAGMENTSCANNERRECENTS: {
          if("layout/qr_fragment_scanner_recents_0".equals(tag)) {
            return new MainTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_fragment_scanner_recents is invalid. Received: " + tag);
        }
        case  LAYOUT_QRFRAGMENTSCANNERSCAN: {
          if("layout/qr_fragment_scanner_scan_0".equals(tag)) {
            return new ScannerScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_fragment_scanner_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_QRRESULTBASIC: {
          if("layout/qr_result_basic_0".equals(tag)) {
            return new ContentTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_result_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_QRRESULTCALENDAREVENT: {
          if("layout/qr_result_calendar_event_0".equals(tag)) {
            return new EventFormBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_result_calendar_event is invalid. Received: " + tag);
        }
        case  LAYOUT_QRRESULTCONTACTINFO: {
          if("layout/qr_result_contact_info_0".equals(tag)) {
            return new ContactFormBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_result_contact_info is invalid. Received: " + tag);
        }
        case  LAYOUT_QRRESULTEMAIL: {
          if("layout/qr_result_email_0".equals(tag)) {
            return new EmailFormBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_result_email is invalid. Received: " + tag);
        }
        case  LAYOUT_QRRESULTGEO: {
          if("layout/qr_result_geo_0".equals(tag)) {
            return new CoordinatesTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_result_geo is invalid. Received: " + tag);
        }
        case  LAYOUT_QRRESULTPHONE: {
          if("layout/qr_result_phone_0".equals(tag)) {
            return new PhoneTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_result_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_QRRESULTSMS: {
          if("layout/qr_result_sms_0".equals(tag)) {
            return new PhoneMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_result_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_QRRESULTTEXT: {
          if("layout/qr_result_text_0".equals(tag)) {
            return new TextBodyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_result_text is invalid. Received: " + tag);
        }
        case  LAYOUT_QRRESULTURL: {
          if("layout/qr_result_url_0".equals(tag)) {
            return new ResultUrlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_result_url is invalid. Received: " + tag);
        }
        case  LAYOUT_QRRESULTWIFI: {
          if("layout/qr_result_wifi_0".equals(tag)) {
            return new ResultWifiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_result_wifi is invalid. Received: " + tag);
        }
      }
    }
    // The layout id is not one of this module's layouts. Returning null rather than throwing
    // leaves the id unresolved here.
    return null;
  }

  /**
   * Multi-root variant. Only qr_color_bars_group is handled. Any other layout id, even one of this
   * module's, falls through to null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This guard runs before views[0] is read, so a null or empty array never reaches the indexing
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views in the array are passed to the
      // binding without inspection.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_QRCOLORBARSGROUP: {
          if("layout/qr_color_bars_group_0".equals(tag)) {
            return new ColorPickerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for qr_color_bars_group is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown ids, and also for known ids other than qr_color_bars_group.
    return null;
  }

  /**
   * Maps a root view tag back to its layout resource id, using 0 for "unknown". Example:
   * "layout/qr_result_url_0" gives R.layout.qr_result_url, while a null or unrecognised tag gives
   * 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, so the null check comes before unboxing;
    // unboxing null would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a numeric binding id. Example: 4 gives "listItemData". Any id
   * outside 0 through 6 gives null, because SparseArray.get returns null for missing keys.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the mappers of five other modules whose layouts or binding ids this module's bindings
   * may need. Each call builds new instances rather than reusing earlier ones.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.ralvolia.core.ui.databinding.DataBinderMapperImpl());
    result.add(new com.prilator.premium.DataBinderMapperImpl());
    result.add(new easy.launcher.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of the binding property ids this module knows, mapped to their names. It is read only by
   * convertBrIdToString.
   */
  public static final class InnerBrLookup {
    /**
     * The capacity of 7 matches the seven entries put below, ids 0 through 6.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is paired with "_all", while the other six ids name individual properties.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "label");
      sKeys.put(3, "listItemCallbacks");
      sKeys.put(4, "listItemData");
      sKeys.put(5, "listItemPosition");
      sKeys.put(6, "text");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder: each key is exactly the tag string a case there
   * accepts, mapped to that layout's resource id. Calling getLayoutId and passing the result to
   * getDataBinder for the same view therefore selects the case whose tag check succeeds.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // The 28 entries here correspond one-to-one with INTERNAL_LAYOUT_ID_LOOKUP. A tag changed in
      // only one place would make getLayoutId return 0, or make getDataBinder reject the view.
      sKeys.put("layout/qr_activity_scanner_create_0", easy.launcher.qrscanner.R.layout.qr_activity_scanner_create);
      sKeys.put("layout/qr_activity_scanner_main_0", easy.launcher.qrscanner.R.layout.qr_activity_scanner_main);
      sKeys.put("layout/qr_color_bars_group_0", easy.launcher.qrscanner.R.layout.qr_color_bars_group);
      sKeys.put("layout/qr_create_calendar_event_0", easy.launcher.qrscanner.R.layout.qr_create_calendar_event);
      sKeys.put("layout/qr_create_contact_info_0", easy.launcher.qrscanner.R.layout.qr_create_contact_info);
      sKeys.put("layout/qr_create_email_0", easy.launcher.qrscanner.R.layout.qr_create_email);
      sKeys.put("layout/qr_create_geo_0", easy.launcher.qrscanner.R.layout.qr_create_geo);
      sKeys.put("layout/qr_create_phone_0", easy.launcher.qrscanner.R.layout.qr_create_phone);
      sKeys.put("layout/qr_create_sms_0", easy.launcher.qrscanner.R.layout.qr_create_sms);
      sKeys.put("layout/qr_create_social_0", easy.launcher.qrscanner.R.layout.qr_create_social);
      sKeys.put("layout/qr_create_text_0", easy.launcher.qrscanner.R.layout.qr_create_text);
      sKeys.put("layout/qr_create_url_0", easy.launcher.qrscanner.R.layout.qr_create_url);
      sKeys.put("layout/qr_create_wifi_0", easy.launcher.qrscanner.R.layout.qr_create_wifi);
      sKeys.put("layout/qr_dialog_create_colors_0", easy.launcher.qrscanner.R.layout.qr_dialog_create_colors);
      sKeys.put("layout/qr_empty_list_0", easy.launcher.qrscanner.R.layout.qr_empty_list);
      sKeys.put("layout/qr_fragment_scanner_create_0", easy.launcher.qrscanner.R.layout.qr_fragment_scanner_create);
      sKeys.put("layout/qr_fragment_scanner_recents_0", easy.launcher.qrscanner.R.layout.qr_fragment_scanner_recents);
      sKeys.put("layout/qr_fragment_scanner_scan_0", easy.launcher.qrscanner.R.layout.qr_fragment_scanner_scan);
      sKeys.put("layout/qr_result_basic_0", easy.launcher.qrscanner.R.layout.qr_result_basic);
      sKeys.put("layout/qr_result_calendar_event_0", easy.launcher.qrscanner.R.layout.qr_result_calendar_event);
      sKeys.put("layout/qr_result_contact_info_0", easy.launcher.qrscanner.R.layout.qr_result_contact_info);
      sKeys.put("layout/qr_result_email_0", easy.launcher.qrscanner.R.layout.qr_result_email);
      sKeys.put("layout/qr_result_geo_0", easy.launcher.qrscanner.R.layout.qr_result_geo);
      sKeys.put("layout/qr_result_phone_0", easy.launcher.qrscanner.R.layout.qr_result_phone);
      sKeys.put("layout/qr_result_sms_0", easy.launcher.qrscanner.R.layout.qr_result_sms);
      sKeys.put("layout/qr_result_text_0", easy.launcher.qrscanner.R.layout.qr_result_text);
      sKeys.put("layout/qr_result_url_0", easy.launcher.qrscanner.R.layout.qr_result_url);
      sKeys.put("layout/qr_result_wifi_0", easy.launcher.qrscanner.R.layout.qr_result_wifi);
    }
  }
}
