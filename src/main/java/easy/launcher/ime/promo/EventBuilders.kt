package easy.launcher.ime.promo

/** The step 2 (keyboard picker) click's parameters: the screen's, and which button. */
class Step2EventBuilder(private val params: Map<String, Any>) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(event: MutableMap<String, Any?>) {
        event.putAll(params)
        event["key"] = "setup_step2"
    }
}

/** The Done click's parameters: the screen's, and which button. */
class FinishEventBuilder(private val params: Map<String, Any>) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(event: MutableMap<String, Any?>) {
        event.putAll(params)
        event["key"] = "setup_complete"
    }
}
