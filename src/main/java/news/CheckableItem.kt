package news

/**
 * A drawer row that shows whether it is the selected one.
 */
interface CheckableItem : NewsListItem {

    fun setChecked(checked: Boolean)
}
