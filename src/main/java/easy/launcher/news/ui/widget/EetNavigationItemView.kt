/*
 * A navigation row: it inflates a layout that holds a CheckedTextView, gives that text view a
 * rounded, inset background that follows its state, adds a ripple clipped to the same shape, and
 * reads an optional icon and title from XML attributes. The text view copies this frame's drawable
 * state, so the frame's pressed and enabled state drives the text view's colours. setChecked
 * switches the check state and the bold style together. setCheckable reports changes to
 * accessibility through a delegate on the text view. setIcon tints and sizes a private copy of the
 * icon before placing it at the start.
 */
package easy.launcher.news.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.CheckedTextView
import android.widget.FrameLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityEventCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.ripple.RippleUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import coroutines.dpToPx
import easy.launcher.news.R
import app.activity2.colorControlNormal

@SuppressLint("PrivateResource", "RestrictedApi", "CustomViewStyleable")
class EetNavigationItemView : FrameLayout {
    val textView: CheckedTextView
    private val iconSize: Int
    /**
     * The delegate reads checkable each time a node is built, so accessibility services always see
     * the current value rather than the value at construction.
     */
    private val accessibilityDelegate: AccessibilityDelegateCompat = object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.isCheckable = checkable
        }
    }

    /**
     * This starts as true before the constructor body runs, so the constructor's
     * setCheckable(true) only refreshes the drawable state and sends no event.
     */
    private var checkable = true

    /**
     * An event is sent only when the value really changes, so that accessibility services rebuild
     * the node and pick up the new checkable flag from the delegate.
     */
    fun setCheckable(checkable: Boolean) {
        refreshDrawableState()
        if (this.checkable != checkable) {
            this.checkable = checkable
            accessibilityDelegate.sendAccessibilityEvent(textView, AccessibilityEventCompat.TYPE_WINDOW_CONTENT_CHANGED)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        iconSize = resources.getDimensionPixelSize(R.dimen.eet_news_nav_item_icon_size)

        inflate(context, R.layout.activity_eet_news_nav_item, this)
        textView = findViewById(R.id.nav_item_text)
        // The background and ripple of the text view are driven by this frame's state rather than
        // by the text view's own state.
        textView.isDuplicateParentStateEnabled = true

        val bg = resources.getColorStateList(R.color.eet_news_nav_item_background_color, context.theme)
        textView.background = createInsetBackground(bg)

        // The ripple mask is the same inset rounded shape with no fill colour, so the ripple
        // covers only the area the background paints.
        textView.foreground = RippleDrawable(
            RippleUtils.sanitizeRippleDrawableColor(
                context.resources.getColorStateList(
                    R.color.m3_navigation_item_ripple_color, context.theme
                )
            ), null, createInsetBackground(null)
        )

        setCheckable(true)
        isEnabled = true
        ViewCompat.setAccessibilityDelegate(textView, accessibilityDelegate)

        // If attrs is null, this gives an empty array, so neither icon nor title is set. The array
        // must be recycled after use.
        val a = context.obtainStyledAttributes(attrs, R.styleable.EetNavigationItemView)
        a.getDrawable(R.styleable.EetNavigationItemView_android_icon)?.let {
            setIcon(it)
        }

        a.getString(R.styleable.EetNavigationItemView_android_title)?.let {
            setTitle(it)
        }

        a.recycle()
    }


    /**
     * This is called twice: once with the state colours for the background, and once with null for
     * the ripple mask. Both results share the Material3 small-component corners with the
     * navigation item overlay, and both are inset 8dp left and right and 4dp top and bottom.
     */
    private fun createInsetBackground(bg: ColorStateList?): InsetDrawable {
        val shapeAppearanceModel = ShapeAppearanceModel.builder(context,
            R.style.ShapeAppearance_Material3_SmallComponent,
            R.style.ShapeAppearanceOverlay_Material3_NavigationView_Item
        ).build()

        val background = MaterialShapeDrawable(shapeAppearanceModel)
        background.setFillColor(bg)

        val left = 8.dpToPx
        val top = 4.dpToPx
        val right = 8.dpToPx
        val bottom = 4.dpToPx

        return InsetDrawable(background, left, top, right, bottom)
    }

    fun setChecked(checked: Boolean) {
        refreshDrawableState()
        textView.isChecked = checked
        val typeface = textView.typeface
        val style = if (checked) Typeface.BOLD else Typeface.NORMAL
        // Typeface.create keeps the current family and changes only the style, so checked rows
        // turn bold and unchecked rows return to normal.
        textView.setTypeface(Typeface.create(typeface, style))
    }

    fun setIcon(icon: Drawable?) {
        val newIcon: Drawable?
        if (icon != null) {
            val state = icon.constantState
            // A new, mutated copy from constantState keeps the tint from reaching other users of
            // the same drawable. If there is no constant state, the original icon is wrapped and
            // tinted in place.
            val wrappedDrawable = state?.newDrawable()?.mutate() ?: icon
            newIcon = DrawableCompat.wrap(wrappedDrawable)
        } else {
            newIcon = null
        }
        if (newIcon != null) {
            val color = context.colorControlNormal
            newIcon.setTintList(ColorStateList.valueOf(color))
        }
        if (newIcon != null) {
            // The relative compound setter uses the drawable's existing bounds, so without this
            // square size the icon would not show at the intended size. A null icon clears the
            // start drawable.
            newIcon.setBounds(0, 0, iconSize, iconSize)
        }
        TextViewCompat.setCompoundDrawablesRelative(
            textView, newIcon, null, null, null
        )
    }

    fun setTitle(title: String) {
        textView.text = title
    }
}
