/*
 * Takes any three-argument function, ignores it, and calls d on the view.
 */
package app.fastscroll

import com.solrimex.indicatorfastscroll.FastScrollerView

class FastScrollerSetup(private val view: FastScrollerView) : (Function3<*, *, *, *>) -> Unit by {
    view.d()
}
