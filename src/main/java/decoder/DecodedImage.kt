package decoder

import android.graphics.Bitmap

/**
 * The preview bitmap decoded from an image source.
 */
class DecodedImage(val bitmap: Bitmap)
