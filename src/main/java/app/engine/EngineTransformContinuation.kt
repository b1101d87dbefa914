/*
 * Implements a suspending function object taking a CoroutineScope, so the engine can run it inside
 * a coroutine. The input drawable becomes a bitmap, passes through the interceptors, and returns
 * as a new BitmapDrawable; the sampling flag, data source and cache key carry over unchanged.
 */
package app.engine

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.events.EventListener
import app.request.Options
import app.request.RequestContext
import app.transform.Interceptor
import app.util.ALLOWED_CONFIGS
import app.util.drawableToBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

// Transformation step of the engine: turns the input drawable into a bitmap, runs every
// interceptor over it in order (checking for cancellation after each) and wraps the result.
class EngineTransformContinuation(
  private val engine: Engine,
  private val inputResult: Engine.Result,
  private val options: Options,
  private val interceptors: List<Interceptor>,
  private val eventListener: EventListener,
  private val requestContext: RequestContext,
) : suspend (CoroutineScope) -> Engine.Result {

  override suspend fun invoke(scope: CoroutineScope): Engine.Result {
    val size: Int
    var bitmap: Bitmap
    var i: Int
    val drawable = inputResult.drawable
    // A BitmapDrawable's own bitmap is reused only when its config, with null counted as
    // ARGB_8888, is in ALLOWED_CONFIGS; anything else is redrawn by drawableToBitmap using the
    // requested options.
    val drawableBitmap = (drawable as? BitmapDrawable)
      ?.bitmap
      ?.takeIf { ALLOWED_CONFIGS.contains(it.config ?: Bitmap.Config.ARGB_8888) }
      ?: drawableToBitmap(drawable, options.config, options.size, options.scale, options.allowInexactSize)
    bitmap = drawableBitmap
    size = interceptors.size
    i = 0

    while (i < size) {
      val interceptor = interceptors[i]
      bitmap = interceptor.intercept(bitmap, options.size)
      // ensureActive throws if the coroutine was cancelled, so later interceptors never run; with
      // an empty list the loop is skipped and the bitmap is wrapped unchanged.
      scope.coroutineContext.ensureActive()
      i++
    }

    return Engine.Result(
      BitmapDrawable(requestContext.context.resources, bitmap),
      inputResult.isSampled,
      inputResult.dataSource,
      inputResult.cacheKey
    )
  }
}
