/*
 * Inflates real row layouts, wraps their views in generated binding classes and checks that bound
 * variables reach the views and the click listeners. One case uses a single root view; the other
 * uses a merge layout whose inflated children are passed as an array of roots.
 */
package app.databinding

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.hidden2.HiddenApp
import app.hidden2.HiddenAppUiItem
import app.hidden2.HiddenAppUiModel
import app.hidden2.HiddenAppsItemListener2
import app.home.ActionModel
import com.android.inputmethod.latin.BR
import easy.launcher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * Rows bound from their processed layouts: the binding finds its views by the layout's tags, shows
 * the bound item and reports taps to the bound callbacks.
 */
@RunWith(AndroidJUnit4::class)
class HiddenAppRowBindingTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun hiddenAppRowShowsTheAppAndUnhidesOrOpensIt() {
        val root = LayoutInflater.from(activity).inflate(R.layout.activity_hidden_apps_hidden_app, FrameLayout(activity), false)
        val binding = ActionCardBinding(null, root)
        val app = HiddenApp(7, "com.example.mail")
        val calls = mutableListOf<String>()
        binding.setVariable(BR.listItemCallbacks, object : HiddenAppsItemListener2 {
            override fun onItemClicked(view: View, item: HiddenApp) { calls += "unhide ${item.packageName}" }
            override fun onItemLongClicked(view: View, item: HiddenApp) { calls += "open ${item.packageName}" }
        })
        binding.setVariable(BR.listItemPosition, 0)
        // Variables reach the views only when executePendingBindings runs below, so the assertions
        // must follow that call.
        binding.setVariable(BR.listItemData, HiddenAppUiItem(HiddenAppUiModel(app, "Mail", ColorDrawable(0))))
        binding.executePendingBindings()

        assertEquals("Mail", binding.label.text.toString())
        // A tap on the root maps to onItemClicked and a tap on the button maps to
        // onItemLongClicked, as the expected order of calls confirms.
        binding.root.performClick()
        binding.button.performClick()
        assertEquals(listOf("unhide com.example.mail", "open com.example.mail"), calls)
    }

    @Test
    fun homeRoleWidgetFromMergeLayoutRunsItsActionOnTap() {
        val parent = FrameLayout(activity)
        // A merge layout must be attached to a parent when inflated; its children then become the
        // binding's roots, in order.
        LayoutInflater.from(activity).inflate(R.layout.widget_home_role, parent, true)
        val roots = Array<View>(parent.childCount) { parent.getChildAt(it) }
        val binding = IconButtonBinding(null, roots)
        var performed = 0
        binding.setVariable(BR.homeRoleCallbacks, ActionModel { performed++ })
        binding.executePendingBindings()

        // With several roots, the binding exposes the first one as root, and that view carries the
        // click handler.
        assertSame(roots[0], binding.root)
        binding.root.performClick()
        assertEquals(1, performed)
    }
}
