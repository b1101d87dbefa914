/*
 * Helpers that drive a Compose PathBuilder through fixed sequences of move, line and close
 * commands, plus two string helpers that null-check a value before returning it. Factory functions
 * create a fresh builder, add a first subpath and return it, so the caller can keep appending.
 * Extension functions append to the receiver and mostly return nothing; the triangle helper
 * instead returns the builder's node list. Relative commands are offsets from the point the
 * previous command reached, while absolute ones are canvas coordinates, so similar-looking helpers
 * read their arguments differently.
 */
package androidx.compose.runtime

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import java.util.Locale
import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.Intrinsics

/**
 * For example x=0, y=5, dx=10 gives a single segment from (0,5) to (10,5).
 */
public fun createHorizontalLinePath(x: Float, y: Float, dx: Float): PathBuilder { val builder = PathBuilder()
                builder.moveTo(x, y)
                builder.horizontalLineToRelative(dx)
                return builder
            }

/**
 * The last step is absolute: from (0,0) with v1=4, h1=3, v2=1 the pen goes to (0,4), then (3,4),
 * then back up to (3,1), not down by 1.
 */
public fun createStepPath(x: Float, y: Float, v1: Float, h1: Float, v2: Float): PathBuilder { val builder = PathBuilder()
                builder.moveTo(x, y)
                builder.verticalLineToRelative(v1)
                builder.horizontalLineToRelative(h1)
                builder.verticalLineTo(v2)
                return builder
            }

/**
 * A negative initialCapacity makes the StringBuilder constructor throw; the null check reports
 * expressionName in its NullPointerException if the result were ever null.
 */
public fun buildCheckedString(initialCapacity: Int, prefix: String, expressionName: String): String { val result = StringBuilder(initialCapacity).append(prefix).toString()
                Intrinsics.checkNotNullExpressionValue(result, expressionName)
                return result
            }

// composeRuntimeError always throws; the returned exception only lets callers write "throw".
public fun composeRuntimeFailure(message: String): KotlinNothingValueException { composeRuntimeError(message)
                return KotlinNothingValueException()
            }

/**
 * Closing first ends the current subpath, so the move starts a new one; the horizontal line then
 * runs to absolute x2 at height y.
 */
public fun PathBuilder.closeAndMoveHorizontal(x: Float, y: Float, x2: Float) { this.close().moveTo(x = x, y = y).horizontalLineTo(x2) }

/**
 * Draws an L shape: (1,1) with dy=2 and x2=5 goes down to (1,3), then across to (5,3).
 */
public fun PathBuilder.moveAndAddCorner(x: Float, y: Float, dy: Float, x2: Float) { this.moveTo(x = x, y = y).verticalLineToRelative(dy).horizontalLineTo(x2) }

/**
 * Unlike createStepPath, the horizontal step here is absolute and the second vertical step is
 * relative.
 */
public fun createZigzagPath(x: Float, y: Float, v1: Float, h: Float, v2: Float): PathBuilder { val builder = PathBuilder()
                builder.moveTo(x, y)
                builder.verticalLineToRelative(v1)
                builder.horizontalLineTo(h)
                builder.verticalLineToRelative(v2)
                return builder
            }

/**
 * Both lines are offsets, so the corners are the current point, that point plus (x1,y1), and then
 * plus (x2,y2) again; close joins back to the subpath start. The returned list holds every node
 * recorded in the builder, not only the three added here.
 */
public fun PathBuilder.createTrianglePathNodes(x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> { val pathNodes = this.lineToRelative(dx = x1, dy = y1).lineToRelative(dx = x2, dy = y2).close().nodes
                return pathNodes
            }

/**
 * The diagonal ends at absolute (h, v2), and close draws the last edge back to the subpath's
 * starting point.
 */
public fun PathBuilder.closeDiagonalPath(v: Float, h: Float, v2: Float) { this.verticalLineToRelative(v).lineTo(x = h, y = v2).close() }

/**
 * The first two sides are relative and the last two absolute, so the four sides return to the
 * start only when h2 and v2 equal the starting coordinates.
 */
public fun PathBuilder.addRectanglePath(h1: Float, v1: Float, h2: Float, v2: Float) { this.horizontalLineToRelative(h1).verticalLineToRelative(v1).horizontalLineTo(h2).verticalLineTo(v2) }

/**
 * Every step is relative: the diagonal is offset by (v, h2) and the final horizontal run by v2,
 * each measured from the point reached before it.
 */
public fun PathBuilder.addRelativeSegments(h1: Float, v: Float, h2: Float, v2: Float) { this.horizontalLineToRelative(h1).lineToRelative(dx = v, dy = h2).horizontalLineToRelative(v2) }

/**
 * Uses only absolute commands: to (x,y), vertically to (x,y2), across to (x2,y2), then close back
 * to the subpath start.
 */
public fun PathBuilder.closeTrianglePath(x: Float, y: Float, y2: Float, x2: Float) { this.lineTo(x = x, y = y).verticalLineTo(y2).horizontalLineTo(x2).close() }

// The first locale is only null-checked; the conversion uses targetLocale.
public fun toLowerCaseChecked(locale: Locale?, localeName: String, text: String, targetLocale: Locale, resultName: String): String { Intrinsics.checkNotNullExpressionValue(locale, localeName)
                // An explicit locale keeps the result independent of the device default; with a
                // Turkish locale, for example, "I" lowercases to a dotless i.
                val lowerCase = text.lowercase(targetLocale)
                Intrinsics.checkNotNullExpressionValue(lowerCase, resultName)
                return lowerCase
            }
