/*
 * Builds the page's Epoxy list: a full-width title, a full-width emergency slider only when the
 * state enables it, then one single-span tile per QuickSetting. Models are built and diffed on
 * Epoxy's async background handler. Tile clicks, binds and unbinds pass through companion helpers
 * to the ItemCallbacks or to the QuickSetting itself.
 */
package easy.launcher.workspace

import easy.launcher.R
import android.view.View
import app.cards.QuickSettingTileModel
import app.cards.ThemedCardView
import cards.emergencySlider
import cards.quickSettingTile
import cards.workspaceTitleView
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.Typed3EpoxyController
import app.workspace.ui.EmergencySliderState
import app.workspace.ui.ItemCallbacks
import app.quicksettings.QuickSetting

class PositiveOneController : Typed3EpoxyController<EmergencySliderState, List<QuickSetting>, ItemCallbacks>(
    EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

    companion object {
        private fun tileClick(
            onItemActionListener: ItemCallbacks,
            model: QuickSettingTileModel,
            cardView: ThemedCardView,
            view: View,
            position: Int
        ) {
            // A model without a quickSetting ignores the click.
            model.quickSetting?.also {
                onItemActionListener.onItemAction(view, it)
            }
        }

        private fun tileBound(model: QuickSettingTileModel, cardView: ThemedCardView, position: Int) {
            model.quickSetting?.also {
                // The bound flag makes binding happen once, whether the tile appears on screen
                // here or PositiveOne.onResume runs first.
                if (!it.bound) {
                    it.bound = true
                    it.bind(cardView)
                }
            }
        }

        private fun tileUnbound(model: QuickSettingTileModel, cardView: ThemedCardView) {
            model.quickSetting?.also {
                // Unbind is called without checking bound.
                it.unbind(cardView)
            }
        }
    }

    override fun buildModels(sliderState: EmergencySliderState, tiles: List<QuickSetting>?, callbacks: ItemCallbacks) {
        workspaceTitleView {
            id("quick_settings_title")
            titleRes(R.string.quick_settings_title)
            spanSizeOverride { totalSpanCount, _, _ ->
                totalSpanCount
            }
        }
        if (sliderState.sliderEnabled) {
            emergencySlider {
                emergencySlider()
                // The slider bounces when the state is forced.
                bounce(sliderState.forced)
                listener(callbacks)
                spanSizeOverride { totalSpanCount, _, _ ->
                    totalSpanCount
                }
            }
        }
        // A null list builds only the title and, if enabled, the slider.
        tiles?.forEach { model ->
            quickSettingTile {
                // Using the key as a stable id lets Epoxy diff and move a dragged tile instead of
                // rebuilding it.
                id(model.key)
                quickSetting(model)
                clickListener { model1, cardView, view, position ->
                    tileClick(callbacks, model1, cardView, view, position)
                }
                onBind { model1, cardView, position ->
                    tileBound(model1, cardView, position)
                }
                onUnbind { model1, cardView ->
                    tileUnbound(model1, cardView)
                }
                spanSizeOverride { _, _, _ ->
                    1
                }
            }
        }
    }
}
