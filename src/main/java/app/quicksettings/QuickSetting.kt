/*
 * Each tile subclass fixes its key, icon and label, says through checkSuccess whether the device
 * can show it, and returns from getIntent the screen a tap opens. The on/off tiles (Airplane, and
 * Wifi and Bluetooth through BroadcastTile) start watching the system in bind and stop in unbind.
 * Each change they see calls showState, which sets the alpha of the tile's single icon drawable
 * and posts it again to iconData. The other tiles keep the empty bind, so their icon is never
 * dimmed.
 */
package app.quicksettings

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.graphics.drawable.Drawable
import android.net.wifi.WifiManager
import android.nfc.NfcAdapter
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import easy.launcher.R

/**
 * A tile of the +1 page: its icon and label, which the tile's binding observes, the screen a tap
 * opens, and (for the on/off tiles) a watch on the system state while the tile is bound.
 */
sealed class QuickSetting(
    context: Context,
    val key: String,
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int
) {
    protected val appContext: Context = context.applicationContext
    /**
     * mutate gives this tile its own drawable state, so the alpha that showState sets does not
     * spread to other users of the same resource.
     */
    private val icon: Drawable? = AppCompatResources.getDrawable(context, iconRes)?.mutate()

    /**
     * Starts with the icon at full alpha; showState posts this same Drawable instance again after
     * changing it, and that repost is what lets observers redraw.
     */
    @JvmField val iconData: LiveData<Drawable> = MutableLiveData<Drawable>(icon)
    @JvmField val labelData: LiveData<String> = MutableLiveData(context.getString(labelRes))

    /** Set by whoever calls bind, cleared by unbind. */
    var bound = false

    /** False when the device lacks what the tile needs; such a tile is not shown. */
    open val checkSuccess: Boolean get() = true

    /**
     * The context passed in here is used by ownScreen for the package name, while appContext
     * serves system services and registrations.
     */
    abstract fun getIntent(context: Context): Intent

    open fun bind(view: View) {}

    open fun unbind(view: View) {
        bound = false
    }

    /** On/off tiles show their icon dimmed while off. */
    protected fun showState(on: Boolean) {
        // Alpha runs from 0 to 255, so 97 leaves roughly 38 % opacity (97 / 255 ≈ 0.38). postValue
        // lets this be called from the handler thread of a receiver or observer; observers get the
        // value on the main thread.
        icon?.alpha = if (on) 255 else 97
        (iconData as MutableLiveData<Drawable>).postValue(icon)
    }

    protected fun hasFeature(feature: String) = appContext.packageManager.hasSystemFeature(feature)

    /**
     * Builds an explicit intent into this app's own package. Starting it fails if className is not
     * an activity there.
     */
    protected fun ownScreen(context: Context, className: String) = Intent().setClassName(context.packageName, className)

    class Flashlight(context: Context) : QuickSetting(context, "flashlight", R.drawable.ic_qs_flashlight, R.string.quick_setting_flashlight) {
        // checkSuccess is a getter, so the feature check runs again on every read rather than
        // once.
        override val checkSuccess get() = hasFeature(PackageManager.FEATURE_CAMERA_FLASH)
        override fun getIntent(context: Context) = ownScreen(context, "easy.launcher.flashlight.FlashlightActivity")
    }

    class Camera(context: Context) : QuickSetting(context, "camera", R.drawable.ic_qs_camera, R.string.quick_setting_camera) {
        override val checkSuccess get() = hasFeature(PackageManager.FEATURE_CAMERA_ANY)
        /**
         * This is an implicit intent, so the system picks whichever camera app handles still
         * images.
         */
        override fun getIntent(context: Context) = Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA)
    }

    class QrCode(context: Context) : QuickSetting(context, "qrcode", R.drawable.ic_qs_qrcode, R.string.quick_setting_qrcode) {
        override val checkSuccess get() = hasFeature(PackageManager.FEATURE_CAMERA_ANY)
        override fun getIntent(context: Context) = ownScreen(context, "easy.launcher.qrscanner.ScannerMainActivity")
    }

    class Magnify(context: Context) : QuickSetting(context, "magnify", R.drawable.ic_qs_magnify, R.string.quick_setting_magnify) {
        override val checkSuccess get() = hasFeature(PackageManager.FEATURE_CAMERA_ANY)
        override fun getIntent(context: Context) = ownScreen(context, "easy.launcher.magnify.CameraMagActivity")
    }

    class Nfc(context: Context) : QuickSetting(context, "nfc", R.drawable.ic_qs_nfc, R.string.quick_setting_nfc) {
        /**
         * getDefaultAdapter returns null on a device without NFC, which hides the tile.
         */
        override val checkSuccess get() = NfcAdapter.getDefaultAdapter(appContext) != null
        override fun getIntent(context: Context) = Intent(Settings.ACTION_NFC_SETTINGS)
    }

    class Volume(context: Context) : QuickSetting(context, "volume", R.drawable.ic_qs_volume, R.string.quick_setting_volume) {
        override fun getIntent(context: Context) = Intent(Settings.ACTION_SOUND_SETTINGS)
    }

    /**
     * FontSize and Brightness both open the display settings screen. Neither overrides
     * checkSuccess, so both are always shown, as are Volume and DeviceInfo.
     */
    class FontSize(context: Context) : QuickSetting(context, "font_size", R.drawable.ic_qs_font_size, R.string.quick_setting_font_size) {
        override fun getIntent(context: Context) = Intent(Settings.ACTION_DISPLAY_SETTINGS)
    }

    class Brightness(context: Context) : QuickSetting(context, "brightness", R.drawable.ic_qs_brightness, R.string.quick_setting_brightness) {
        override fun getIntent(context: Context) = Intent(Settings.ACTION_DISPLAY_SETTINGS)
    }

    class DeviceInfo(context: Context) : QuickSetting(context, "device_info", R.drawable.ic_qs_device_info, R.string.quick_setting_device_info) {
        override fun getIntent(context: Context) = Intent(Settings.ACTION_DEVICE_INFO_SETTINGS)
    }

    /** Follows the airplane-mode setting through a content observer on [handler]. */
    class Airplane(context: Context, private val handler: Handler) :
        QuickSetting(context, "airplane", R.drawable.ic_qs_airplane, R.string.quick_setting_airplane) {
        private val observer = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean) = update()
        }

        /**
         * If the setting is missing, the default of 0 counts as off. Any non-zero value counts as
         * on.
         */
        private fun update() =
            showState(Settings.Global.getInt(appContext.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0)

        override fun getIntent(context: Context) = Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS)

        override fun bind(view: View) {
            // With notifyForDescendants false, only changes to this exact setting URI reach the
            // observer, and its callbacks run on handler.
            appContext.contentResolver.registerContentObserver(
                Settings.Global.getUriFor(Settings.Global.AIRPLANE_MODE_ON), false, observer
            )
            // The observer reports only later changes, so the current state is read once at bind.
            update()
        }

        override fun unbind(view: View) {
            super.unbind(view)
            appContext.contentResolver.unregisterContentObserver(observer)
        }
    }

    /** A tile whose on/off state follows a system broadcast, received on [handler]. */
    abstract class BroadcastTile(
        context: Context, key: String, iconRes: Int, labelRes: Int,
        private val handler: Handler, private val action: String
    ) : QuickSetting(context, key, iconRes, labelRes) {
        /**
         * This flag keeps a repeated bind from registering twice. It also keeps unbind from
         * calling unregisterReceiver for a receiver that was never registered, which would throw
         * IllegalArgumentException.
         */
        private var registered = false
        private val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = showState(isOn())
        }

        abstract fun isOn(): Boolean

        override fun bind(view: View) {
            if (!registered) {
                // A null permission puts no requirement on the sender. Passing handler delivers
                // onReceive on that handler's thread.
                appContext.registerReceiver(receiver, IntentFilter(action), null, handler)
                registered = true
            }
            // Shows the current state right away, so the tile is correct before any broadcast
            // arrives.
            showState(isOn())
        }

        override fun unbind(view: View) {
            super.unbind(view)
            if (registered) {
                appContext.unregisterReceiver(receiver)
                registered = false
            }
        }
    }

    class Wifi(context: Context, handler: Handler) : BroadcastTile(
        context, "wifi", R.drawable.ic_qs_wifi, R.string.quick_setting_wifi, handler, WifiManager.WIFI_STATE_CHANGED_ACTION
    ) {
        override val checkSuccess get() = hasFeature(PackageManager.FEATURE_WIFI)
        /**
         * If the service is missing or of another type, the safe cast gives null, and `== true`
         * turns that into off.
         */
        override fun isOn() = (appContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.isWifiEnabled == true
        override fun getIntent(context: Context) = Intent(Settings.ACTION_WIFI_SETTINGS)
    }

    class Bluetooth(context: Context, handler: Handler) : BroadcastTile(
        context, "bluetooth", R.drawable.ic_qs_bluetooth, R.string.quick_setting_bluetooth, handler, BluetoothAdapter.ACTION_STATE_CHANGED
    ) {
        override val checkSuccess get() = hasFeature(PackageManager.FEATURE_BLUETOOTH)
        @Suppress("DEPRECATION")
        override fun isOn() = runCatching { BluetoothAdapter.getDefaultAdapter()?.isEnabled == true }.getOrDefault(false)
        override fun getIntent(context: Context) = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
    }
}
