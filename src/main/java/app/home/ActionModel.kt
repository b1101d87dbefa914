package app.home

/** The home-role widget's callbacks (its homeRoleCallbacks variable): a tap on the widget runs [perform]. */
fun interface ActionModel {
    fun perform()
}
