/*
 * Shows a list of PopupItem rows in a focusable popup that can be touched outside. The rows are
 * bound through a list adapter that is inflated into the popup's content view. Callers fill
 * `items` and use measureSize to size the popup before showing it. In bindView, the popup held in
 * the shared companion `instance` is dismissed and cleared first; then a haptic tick plays and the
 * item runs with the view.
 */
package app.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.R
import app.activity2.ViewExt
import app.databinding.RecyclerItemBinding
import easy.launcher.Launcher
import ui.items.LayoutItem

class SuggestionPopup(
  val context: Context
) : PopupWindow(context), ViewBinder {
  companion object {
    @SuppressLint("StaticFieldLeak")
    var instance: SuggestionPopup? = null
  }

  val items = arrayListOf<PopupItem>()

  /**
   * Created the first time the binding below reads it; it gets this popup as its ViewBinder
   * callbacks.
   */
  val adapter by lazy {
    SuggestionPopupAdapter(this)
  }

  init {
    val binding by lazy {
      val from = LayoutInflater.from(context)
      val inflateInternal = DataBindingUtil.inflate<RecyclerItemBinding>(
          from,
          R.layout.popup_window_container,
          null,
          false)
      inflateInternal.lifecycleOwner = Launcher.LauncherNavigator.find(context)
      // Through the setter: with a started owner the binding has already run once above.
      inflateInternal.setAdapter(adapter)

      inflateInternal
    }

    isFocusable = true
    isOutsideTouchable = true
    isTouchable = true
    // The background is not null. PopupWindow needs a background for outside-touch dismissal on
    // older Android versions.
    setBackgroundDrawable(ColorDrawable())
    contentView = binding.root
  }

  override fun bindView(
    v: View,
    item: PopupItem
  ) {
    if (instance != null) {
      instance?.dismiss()
    }
    instance = null

    ViewExt.performHapticTick(v)
    item.invoke(v)
  }

  fun measureSize(): Point {
    val view = View.inflate(context, R.layout.popup_window_item_option, null)
    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

    // Height is the count of rows times the height of one row, plus the container's vertical
    // padding. For example, 3 items of 48 px with 8 px padding top and bottom give 160. Width is
    // one row's width, with no padding added.
    val height = items.size * view.measuredHeight + contentView.paddingTop + contentView.paddingBottom
    return Point(view.measuredWidth, height)
  }

  /**
   * Each item is also a function of View, which is how bindView can call item(v).
   */
  abstract class PopupItem() : LayoutItem, (View) -> Unit {
    override open val layoutId: Int = R.layout.popup_window_item_option

    abstract fun getTitle(): String

    abstract fun getIcon(): Drawable?
  }
}
