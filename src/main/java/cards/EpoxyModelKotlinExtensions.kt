package cards

import app.cards.EmergencySliderModel
import app.cards.QuickSettingTileModel
import app.cards.WorkspaceTitleModel
import com.airbnb.epoxy.ModelCollector

// The Kotlin model builders that epoxy-processor generates for the +1 page's models: each makes a
// model, runs the block on it and adds it to the controller.

inline fun ModelCollector.workspaceTitleView(modelInitializer: WorkspaceTitleModel.() -> Unit) {
    add(WorkspaceTitleModel().apply { modelInitializer() })
}

inline fun ModelCollector.emergencySlider(modelInitializer: EmergencySliderModel.() -> Unit) {
    add(EmergencySliderModel().apply { modelInitializer() })
}

inline fun ModelCollector.quickSettingTile(modelInitializer: QuickSettingTileModel.() -> Unit) {
    add(QuickSettingTileModel().apply { modelInitializer() })
}
