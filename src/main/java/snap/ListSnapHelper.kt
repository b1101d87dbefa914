package snap

import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Snaps a horizontal list of offers to the item nearest the centre when a fling ends.
 */
class ListSnapHelper : LinearSnapHelper()
