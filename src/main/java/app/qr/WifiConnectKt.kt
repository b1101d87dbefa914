/*
 * Extensions for scanned barcodes: a per-format display scale and a Wi-Fi join for Wi-Fi barcodes.
 * On API 30 and later the network is offered to the system add-networks screen as a suggestion.
 * Earlier, it is configured directly through WifiManager and the outcome is shown as a toast.
 */
package app.qr

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.provider.Settings
import app.share.model.Barcode
import easy.launcher.qrscanner.R
import utils.ContextUtils

/**
 * Names are matched as exact strings, so any name not listed here, such as a lowercase variant,
 * gets 1.5.
 */
val Barcode.formatScale
    get() = when {
        formatName == "AZTEC" || formatName == "DATA_MATRIX" || formatName == "QR_CODE" -> 1f
        formatName == "CODE_39" || formatName == "CODE_93" || formatName == "CODE_128" -> 2f
        formatName == "PDF_417" -> 2.5f
        else -> 1.5f
    }

fun Barcode.Wifi.connectWifi(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // from API 30 the network is handed to the system settings
        val suggestion = WifiNetworkSuggestion.Builder()
            .setSsid(ssid)
            .run {
                // A null or empty password adds no passphrase, so the suggestion has no WPA2 key.
                // Any non-empty password is set as the WPA2 passphrase.
                password?.takeIf { it.isNotEmpty() }?.let {
                    setWpa2Passphrase(it)
                }
                build()
            }
        val list = arrayListOf(suggestion)
        val intent = Intent(Settings.ACTION_WIFI_ADD_NETWORKS)
            .putExtra(Settings.EXTRA_WIFI_NETWORK_LIST, list)

        context.startActivity(intent)
    } else {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // WifiManager reports the current SSID wrapped in double quotes, hence the quoted
        // comparison. When the device is already on that network, nothing is added and success is
        // reported.
        val success = if (wifiManager.connectionInfo.ssid == "\"$ssid\"") true else {
            val wifiConf = WifiConfiguration()

            wifiConf.run {
                // Every bitset is cleared first, so only the settings applied below take effect.
                allowedAuthAlgorithms.clear()
                allowedKeyManagement.clear()
                allowedGroupCiphers.clear()
                allowedPairwiseCiphers.clear()
                allowedProtocols.clear()

                SSID = "\"$ssid\""
                // With no password the network is marked KeyMgmt.NONE. Otherwise the quoted
                // password becomes the pre-shared key.
                if (!password.isNullOrEmpty()) preSharedKey =
                    "\"${password}\""  //Please note the quotes. String should contain the key in quotes
                else allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                wepTxKeyIndex = 0

                priority = 999999
                status = WifiConfiguration.Status.ENABLED
            }

            val netId = wifiManager.addNetwork(wifiConf)
            val result = wifiManager.enableNetwork(netId, true)
            // addNetwork gives a negative id when it fails, so success needs both a non-negative
            // id and enableNetwork returning true.
            netId >= 0 && result
        }
        val toastString = if(success) context.getString(R.string.scanner_toast_connected_to_, ssid)
        else context.getString(R.string.scanner_toast_connection_failed)

        ContextUtils.showToast(context, toastString)
    }
}
