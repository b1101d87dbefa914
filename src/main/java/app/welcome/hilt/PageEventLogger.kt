/*
 * Fills an event map with the current time in milliseconds, the page position widened to Long, and
 * the page id as screen name.
 */
package app.welcome.hilt

class PageEventLogger(val position: Int, val page: FragmentHolder<*>?) :
    (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) {
        val date = System.currentTimeMillis()
        map["date"] = date
        map["position"] = position.toLong()
        // A null page gives an empty screen name rather than null.
        map["screen_name"] = page?.id ?: ""
    }
}
