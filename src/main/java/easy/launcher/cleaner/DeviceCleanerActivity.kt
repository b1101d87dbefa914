/*
 * Shows RAM and battery figures and offers a memory-clean action whose result is measured against
 * the previous RAM reading. Each time the screen is resumed, refreshMemoryStats and
 * updateBatteryInfo fill the bound labels, and refreshMemoryStats stores its reading in
 * lastMemoryInfo as the baseline for the next call. A click on the free-memory view runs
 * cleanMemory, which shows a progress dialog, requests garbage collection, waits three seconds and
 * reads memory again, then toasts any rise in available memory. The battery view opens the system
 * battery-saver settings, and formatBytes renders sizes with binary prefixes.
 */
package easy.launcher.cleaner

import android.app.ActivityManager
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import coroutines.dp
import app.databinding.DeviceCleanerBinding
import easy.launcher.cpa.R
import java.text.CharacterIterator
import java.text.StringCharacterIterator
import kotlin.math.abs
import kotlin.math.sign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toasts.makeToast

class DeviceCleanerActivity : BaseActivity() {
    /**
     * Assigned only after the listeners and action bar are set up, so every access goes through a
     * safe call.
     */
    private var binding: DeviceCleanerBinding? = null
    private var loadingDialog: AlertDialog? = null
    /**
     * Kept so a new result toast can cancel the previous one instead of queueing behind it.
     */
    private var toast: Toast? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(DataBindingUtil.setContentView<DeviceCleanerBinding>(this, R.layout.activity_device_cleaner)) {
            lifecycleOwner = this@DeviceCleanerActivity
            setSupportActionBar(optionsV)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            freeMemoryV.setOnClickListener { lifecycleScope.launch { cleanMemory() } }
            batteryInfoV.setOnClickListener {
                startActivity(Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS))
            }
            binding = this
        }
        // The block runs again on every return to RESUMED, so the figures refresh once per resume
        // and the memory baseline moves to that reading.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                refreshMemoryStats()
                updateBatteryInfo()
            }
        }
    }

    override fun onDestroy() {
        // cleanMemory is cancelled at destroy and its finally runs only after the window is gone,
        // so the loading dialog is dismissed here.
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The Up arrow navigates back using this activity's own launch intent; other items go
            // to the default handling.
            navigateUpTo(intent)
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Baseline for the freed-memory calculation; it is null until the first refresh, so that
     * refresh never reports a gain.
     */
    private var lastMemoryInfo: ActivityManager.MemoryInfo? = null

    /**
     * Updates the memory labels and returns the bytes freed since the previous reading, if any.
     */
    private suspend fun refreshMemoryStats(): Long? {
        val activityManagerMemoryInfo = withContext(Dispatchers.Default) {
            ActivityManager.MemoryInfo().also {
                (getSystemService(ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it)
            }
        }
        val totalMemory =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // From API 34 the advertised size is used as the total; older releases fall back
                // to totalMem.
                activityManagerMemoryInfo.advertisedMem
            } else {
                activityManagerMemoryInfo.totalMem
            }
        val availableMemory = activityManagerMemoryInfo.availMem
        val percentUsed: Int = ((totalMemory - availableMemory) * 100 / totalMemory).toInt()

        binding?.ramUsedV?.text = SpannableString("RAM Used: $percentUsed%").apply {
            // Bold starts at 10, the length of "RAM Used: ", so only the percentage is bold; the
            // offsets 7 and 11 below match "Total: " and "Available: " in the same way.
            setSpan(StyleSpan(Typeface.BOLD), 10, length, 0)
        }
        binding?.totalMemoryV?.text = SpannableString("Total: " + formatBytes(totalMemory)).apply {
            setSpan(StyleSpan(Typeface.BOLD), 7, length, 0)
        }
        binding?.availableMemoryV?.text = SpannableString("Available: " + formatBytes(availableMemory)).apply {
            setSpan(StyleSpan(Typeface.BOLD), 11, length, 0)
        }
        // The baseline must be updated inside let because the return on a positive gain leaves the
        // function before also runs. Example: previous availMem 2,000,000,000 and current
        // 2,300,000,000 return 300,000,000; a drop or no change returns null.
        return lastMemoryInfo?.let { previous ->
            lastMemoryInfo = activityManagerMemoryInfo
            val freedMemory = availableMemory - previous.availMem
            if (freedMemory > 0L) return freedMemory
            null
        }.also {
            lastMemoryInfo = activityManagerMemoryInfo
        }
    }

    private fun formatBytes(size: Long): String {
        // The magnitude of Long.MIN_VALUE does not fit in a Long, so it is clamped to MAX_VALUE;
        // below 1024 the signed size is printed unchanged.
        val absB = if (size == Long.MIN_VALUE) Long.MAX_VALUE else abs(size.toDouble()).toLong()
        if (absB < 1024) {
            return "$size B"
        }
        var value = absB
        val ci: CharacterIterator = StringCharacterIterator("KMGTPE")
        // Step through the binary unit prefixes until the value fits the current one
        var i = 40
        // Each pass divides value by 1024 and advances one prefix letter. The final division by
        // 1024.0 covers the step to 'K', so a value with no passes prints in KiB.
        while (i >= 0 && absB > 0xfffccccccccccccL shr i) {
            value = value shr 10
            ci.next()
            i -= 10
        }
        // size.sign restores the sign that absB removed.
        return "%.1f %ciB".format(value * size.sign / 1024.0, ci.current())
    }

    private suspend fun cleanMemory() {
        // The dialog is shown before the try so that the finally block always has a dialog to
        // dismiss, whether the work finishes or is cancelled.
        loadingDialog = MaterialAlertDialogBuilder(this)
            .setTitle(null)
            .setView(LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                dividerDrawable = ContextCompat.getDrawable(
                    this@DeviceCleanerActivity,
                    R.drawable.space_8,
                )
                setPadding(
                    dp(8), dp(16), dp(8), dp(16)
                )
                addView(CircularProgressIndicator(this@DeviceCleanerActivity).apply {
                    isIndeterminate = true
                })
                addView(TextView(
                    this@DeviceCleanerActivity,
                    null,
                    0,
                    com.ralvolia.core.ads.R.style.TextAppearance_Material3_BodyMedium,
                ).apply {
                    this.text = "Please wait..."
                })
            })
            .show()

        try {
            // Ask the runtime to release unreferenced memory, then give it time before measuring again
            System.runFinalization()
            Runtime.getRuntime().gc()
            System.gc()
            // The three-second wait gives collection time to take effect before memory is measured
            // again.
            withContext(Dispatchers.Default) {
                delay(3000)
            }

            // This returns null on the first reading or when available memory did not rise, which
            // selects the "Already optimized!" message.
            val recoveredBytes = refreshMemoryStats()
            toast?.cancel()
            toast = makeToast(
                this,
                recoveredBytes?.let { "Recovered ${formatBytes(it)}" } ?: "Already optimized!",
            )
        } finally {
            loadingDialog?.dismiss()
        }
    }

    private fun updateBatteryInfo() {
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // With a null receiver, this call registers nothing and only returns the last sticky
        // battery broadcast, which may be null.
        val batteryIntent = registerReceiver(null, intentFilter)
        binding?.batteryLevelV?.text = (getSystemService(BATTERY_SERVICE) as BatteryManager)
            .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            .let { SpannableString("Battery Level: $it%") }.apply {
                // 15 is the length of "Battery Level: "; the offsets 8, 9 and 13 below match
                // "Health: ", "Voltage: " and "Temperature: ".
                setSpan(StyleSpan(Typeface.BOLD), 15, length, 0)
            }
        // A missing extra defaults to 0, which matches no listed health constant and so shows
        // "Unknown".
        val health = batteryIntent?.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)
        binding?.batteryHealthV?.text = when (health) {
            BatteryManager.BATTERY_HEALTH_COLD -> "Cold"
            BatteryManager.BATTERY_HEALTH_DEAD -> "Dead"
            BatteryManager.BATTERY_HEALTH_GOOD -> "Good"
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> "Overheat"
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "Over Voltage"
            else -> "Unknown"
        }.let { SpannableString("Health: $it") }.apply {
            setSpan(StyleSpan(Typeface.BOLD), 8, length, 0)
        }
        val v = batteryIntent?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
        // The '-' appears only when there is no battery intent; a missing extra shows 0.
        binding?.voltageV?.text = SpannableString("Voltage: ${v ?: '-'} mV").apply {
            setSpan(StyleSpan(Typeface.BOLD), 9, length, 0)
        }
        val t = batteryIntent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
        // The extra is in tenths of a degree Celsius, and integer division truncates it: 315
        // displays as 31°C.
        binding?.temperatureV?.text = SpannableString("Temperature: ${t?.let { it / 10 } ?: '-'}°C").apply {
            setSpan(StyleSpan(Typeface.BOLD), 13, length, 0)
        }
    }
}
