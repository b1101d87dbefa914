package easy.launcher.welcome

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.app.role.RoleManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.ViewGroup
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.databinding.CheckableRowBinding
import app.databinding.WelcomeBinding
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import testutil.find
import util.isWelcomeCompleted

/**
 * The welcome wizard as the user goes through it: the permissions page moves on once everything is
 * granted, the home-role page sends the user to choose the default home and moves on when they
 * come back, the last page (or skip) ends the wizard and opens the home screen. A page's rows show
 * what is done, and the offered row's end icon runs its step. The welcome screen leads into the wizard.
 */
@RunWith(AndroidJUnit4::class)
class WelcomeWizardTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun grantAllPermissions() {
        shadowOf(app).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES
        )
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A row of a wizard page, scrolled into sight. */
    private fun row(activity: WelcomeWizardActivity, page: Class<out Fragment>, position: Int): CheckableRowBinding {
        val list = activity.supportFragmentManager.fragments.first(page::isInstance).requireView().find { it is RecyclerView } as RecyclerView
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
    }

    /** What a row shows: done (checked), offered (its end icon to tap), or neither. */
    private fun shown(row: CheckableRowBinding) = if (row.checkBox.isChecked) "done" else if (row.arrow.isShown) "offered" else "-"

    @Test
    fun pagesAdvanceFromPermissionsThroughHomeRoleToKeyboardAndFinish() {
        grantAllPermissions()
        val controller = Robolectric.buildActivity(WelcomeWizardActivity::class.java)
        val activity = controller.create().get()
        shadowOf(activity.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_HOME)
        controller.start().resume().visible()
        idle()
        val pager = activity.binding!!.viewPager

        // Everything granted: the permissions page passes straight on to the home-role page,
        // which sends the user to the home settings through HomeRoleManager.
        assertEquals(1, pager.currentItem)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(request)
        assertEquals(Settings.ACTION_HOME_SETTINGS, request.intent.action)

        // Back from the settings: the keyboard page.
        controller.pause()
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_CANCELED, null)
        controller.resume()
        idle()
        assertEquals(2, pager.currentItem)

        // Continue on the last page ends the wizard.
        activity.binding!!.action.performClick()
        idle()
        assertTrue(app.isWelcomeCompleted)
        assertTrue(activity.isFinishing)
        val home = shadowOf(activity).nextStartedActivity
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        assertEquals(app.packageName, home.`package`)
    }

    @Test
    fun rowsShowWhatIsDoneAndTheOfferedRowAsksAgainEnablesAndPicksTheKeyboard() {
        // Usage access given; the permissions page asks for the rest in turn, and the user allows all but location.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val controller = Robolectric.buildActivity(WelcomeWizardActivity::class.java).setup()
        val activity = controller.get()
        idle()
        var asked: ShadowActivity.PermissionsRequest? = null
        while (shadowOf(activity).lastRequestedPermission !== asked) {
            asked = shadowOf(activity).lastRequestedPermission
            val allow = Manifest.permission.ACCESS_FINE_LOCATION !in asked.requestedPermissions
            if (allow) shadowOf(app).grantPermissions(*asked.requestedPermissions)
            val answer = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { answer })
            idle()
        }

        // Notifications, usage, location, storage: the granted rows are done, location is offered and asks again.
        val permissionRows = (0..3).map { shown(row(activity, AppPermissionsFragment::class.java, it)) }
        assertEquals(listOf("done", "done", "offered", "done"), permissionRows)
        row(activity, AppPermissionsFragment::class.java, 2).arrow.performClick()
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        assertTrue(shadowOf(activity).lastRequestedPermission !== asked)

        // On to the keyboard page: enabling it is offered and opens the system's keyboard settings.
        activity.binding!!.viewPager.currentItem = 2
        idle()
        assertEquals(listOf("offered", "-"), (0..1).map { shown(row(activity, ImeFragment::class.java, it)) })
        row(activity, ImeFragment::class.java, 0).arrow.performClick()
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // Back with the keyboard enabled: that row is done, and picking it as current ends the wizard.
        val keyboard = InputMethodInfo(app.packageName, "Keyboard", "Keyboard", null)
        shadowOf(app.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(keyboard))
        controller.pause().resume()
        idle()
        assertEquals(listOf("done", "offered"), (0..1).map { shown(row(activity, ImeFragment::class.java, it)) })
        row(activity, ImeFragment::class.java, 1).arrow.performClick()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, keyboard.id)
        activity.onWindowFocusChanged(true)
        idle()
        assertTrue(app.isWelcomeCompleted)
        assertTrue(shadowOf(activity).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun welcomeScreenContinuesIntoTheWizard() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        idle()
        val binding = DataBindingUtil.getBinding<WelcomeBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        assertEquals("Welcome to Easy Launcher, your simple home screen.", binding.introText.text.toString())

        binding.continueButton.performClick()

        assertEquals(WelcomeWizardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun skipEndsTheWizardAtOnce() {
        val controller = Robolectric.buildActivity(WelcomeWizardActivity::class.java).setup()
        idle()
        val activity = controller.get()
        assertFalse(app.isWelcomeCompleted)

        activity.binding!!.message.performClick()

        assertTrue(app.isWelcomeCompleted)
        assertTrue(activity.isFinishing)
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertTrue(started.any { it.hasCategory(Intent.CATEGORY_HOME) })
    }
}
