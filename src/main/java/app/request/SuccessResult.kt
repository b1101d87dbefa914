package app.request

import android.graphics.drawable.Drawable
import memory.MemoryCache

/**
 * The success result value returned as part of an [ImageResult].
 */
class SuccessResult(
        // The resulting image.
        override val drawable: Drawable,

        // The request that created this result.
        override val request: ImageRequest,

        val dataSource: Int,

        // The key of the image in the memory cache.
        val memoryCacheKey: MemoryCache.Key?,

        // The key of the image in the disk cache.
        val diskCacheKey: String?,

        val isSampled: Boolean,

        val isPlaceholder: Boolean
) : ImageResult() {

    /**
     * Every field takes part, so two results for the same request differ if their source, keys or
     * flags differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SuccessResult &&
                drawable == other.drawable &&
                request == other.request &&
                dataSource == other.dataSource &&
                memoryCacheKey == other.memoryCacheKey &&
                diskCacheKey == other.diskCacheKey &&
                isSampled == other.isSampled &&
                isPlaceholder == other.isPlaceholder
    }

    /**
     * This uses the same fields as equals, so the two must change together; a null key adds 0.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholder.hashCode()
        return result
    }
}
