/*
 * Waits for the remote SDK config, keeps its "homePage" section, and tells registered listeners
 * whether it was ready, failed, or what the status is. The constructor registers a one-shot
 * callback on the SDK config. When that callback fires it stores the section, marks the config
 * ready and notifies listeners, or it forwards an error message. getStatus derives an integer
 * status from the section, preferring a matching "conditionalOverride" entry over the top-level
 * "homePageStatus". Listeners added later are replayed the outcome and any known status.
 */
package app.homepage;

import logging.Logger2;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.ads.omid.OmidSessionCallback;

import config.SdkConfig;

import com.cyratra.android.ITBLImpl;
import com.cyratra.android.Taboola;
import com.cyratra.android.homepage.HOME_PAGE_STATUS;

import monitor.MonitorEntry;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HomePageConfig {
    public static final int DEFAULT_VALUE = 0;

    @Nullable
    public final String packageName;
    /**
     * Null until the config callback runs, and it stays null if the remote config has no usable
     * "homePage" object.
     */
    public JSONObject homePageConfig;
    public boolean configReady = false;
    /**
     * A concurrent queue lets a listener remove itself while a notify loop is iterating, without a
     * ConcurrentModificationException.
     */
    public final ConcurrentLinkedQueue<HomePageListener> listeners = new ConcurrentLinkedQueue<>();

    @HOME_PAGE_STATUS
    public int status = -1;

    public HomePageConfig(final SdkConfig sdkConfig, @Nullable PackageInfo packageInfo) {
        this.packageName = packageInfo != null ? packageInfo.packageName : null;
        OmidSessionCallback configCallback = new OmidSessionCallback() {
            @Override
            public void onSessionFinished() {
                Logger2.d("d", "Config manager is ready, we can retrieve config from cache.");
                SdkConfig sdkConfig2 = sdkConfig;
                // The callback unregisters itself so that later config notifications do not reach
                // it again.
                sdkConfig2.configListeners.remove(this);
                JSONObject pageConfig;
                // A missing or broken remote config leaves the home page config unset.
                try {
                    pageConfig = sdkConfig2.remoteConfig.optJSONObject("homePage");
                } catch (Exception e) {
                    Logger2.e("d", "remoteConfig | " + e.getMessage());
                    pageConfig = null;
                }
                HomePageConfig.this.homePageConfig = pageConfig;
                HomePageConfig config = HomePageConfig.this;
                config.configReady = true;
                // configReady is set before notifying so that listeners registered afterwards are
                // replayed the result in addListener.
                config.notifyReady();
            }

            @Override
            public void onSessionMessage(String str) {
                HomePageConfig.this.notifyError(str);
                sdkConfig.configListeners.remove(this);
            }
        };
        sdkConfig.configListeners.add(configCallback);
    }

    @HOME_PAGE_STATUS
    public int getStatus() {
        ITBLImpl taboolaImpl = Taboola.getTaboolaImpl();
        MonitorEntry monitorEntry = (MonitorEntry) taboolaImpl.getMonitorHelper().a(11);
        boolean monitorEnabled = monitorEntry != null && monitorEntry.enabled;
        // Debug flag 0 forces status 2 unless the monitor entry is enabled.
        if (!monitorEnabled && taboolaImpl.getDebugController().a.contains(0)) {
            return 2;
        }
        // Once a 0 has been seen it sticks, and the config is not read again.
        if (this.status == 0) {
            return this.status;
        }
        if (this.homePageConfig == null) {
            return -1;
        }
        Object obj = null;
        // Without a "conditionalOverride" key, the top-level "homePageStatus" is used directly.
        if (this.homePageConfig.opt("conditionalOverride") == null) {
            Logger2.d("d", "unable to get conditional, returning default status");
            obj = this.homePageConfig.opt("homePageStatus");
        } else {
            JSONArray optJSONArray = this.homePageConfig.optJSONArray("conditionalOverride");
            if (optJSONArray == null || optJSONArray.length() == 0) {
                Logger2.warn("d", "Conditionals are empty, returning default status");
                obj = this.homePageConfig.opt("homePageStatus");
            } else {
                // Overrides are scanned in order and the first matching entry wins. An entry that
                // throws while being read is skipped.
                boolean found = false;
                int i = 0;
                while (true) {
                    if (i >= optJSONArray.length()) {
                        break;
                    }
                    try {
                        JSONObject jSONObject = optJSONArray.getJSONObject(i);
                        String optString = jSONObject.optString("sdkv");
                        String optString2 = jSONObject.optString("appid");
                        // An entry matches in three cases: "sdkv" and "appid" are both set and
                        // equal the fixed SDK version string and this package; only "sdkv" is set
                        // and equals the version; or only "appid" is set and equals the package
                        // name. An entry with neither key never matches. For example, {"appid":
                        // <this package>} with no "sdkv" matches on the package alone.
                        boolean matches = (!TextUtils.isEmpty(optString2) && !TextUtils.isEmpty(optString)) ? optString.equals("3.9.3") && optString2.equals(this.packageName) : TextUtils.isEmpty(optString2) ? !TextUtils.isEmpty(optString) && optString.equals("3.9.3") : optString2.equals(this.packageName);
                        if (matches) {
                            Logger2.d("d", "Found matching condition, override default state");
                            obj = jSONObject.opt("homePageStatus");
                            found = true;
                            break;
                        }
                    } catch (Throwable e) {
                        Logger2.warn("d", "Unable to get conditional checking next one");
                    }
                    i++;
                }
                if (!found) {
                    Logger2.d("d", "unable to get conditional, returning default status");
                    obj = this.homePageConfig.opt("homePageStatus");
                }
            }
        }
        // The status may arrive as a JSON integer or as a numeric string such as "2". A
        // non-numeric string, or a value of another type such as Long or Double, gives -1.
        int result = -1;
        if (obj != null) {
            if (obj instanceof String) {
                try {
                    result = Integer.parseInt((String) obj);
                } catch (Throwable e) {
                    result = -1;
                }
            } else if (obj instanceof Integer) {
                result = ((Integer) obj).intValue();
            }
        }
        // getStatus only ever changes the field to 0; every other result is returned but not
        // stored.
        if (result == 0) {
            this.status = result;
        }
        return result;
    }

    public void notifyError(String str) {
        Iterator<HomePageListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onSessionMessage(str);
        }
    }

    public void notifyReady() {
        // A ready signal with no extracted config is reported to listeners as an error instead.
        if (this.homePageConfig == null) {
            notifyError("Unable to extract HomePage config");
            return;
        }
        Iterator<HomePageListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onSessionFinished();
        }
    }

    /**
     * Sends the stored status to every listener unless it is still the unset -1.
     */
    public void notifyStatus() {
        if (this.status == -1) {
            return;
        }
        Iterator<HomePageListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onStatusChanged(this.status);
        }
    }

    /**
     * Adding the same listener twice is ignored. If the config has already loaded, a late listener
     * is told at once whether it was ready or failed, then given any known status, so it sees the
     * same sequence as early listeners.
     */
    public void addListener(HomePageListener homePageListener) {
        if (this.listeners.contains(homePageListener)) {
            return;
        }
        this.listeners.add(homePageListener);
        if (this.configReady) {
            if (this.homePageConfig == null) {
                homePageListener.onSessionMessage("Unable to extract HomePage config");
            } else {
                homePageListener.onSessionFinished();
            }
        }
        if (this.status != -1) {
            homePageListener.onStatusChanged(this.status);
        }
    }
}
