package utils

/** This value held within [min]..[max]. */
fun Float.clampIn(min: Float, max: Float): Float = coerceIn(min, max)
