/*
 * Standalone helpers for coroutine contexts, channels, memory sizing, ASCII case handling,
 * comparator matching and caller-tagged logging. Only memoryFraction is shared state;
 * getMemoryBudget reads it on every call, so changing it alters every later budget.
 */
package app.intent.flags

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.common.collect.i1_2
import com.google.common.collect.u0
import java.io.Serializable
import java.util.SortedSet
import java.util.concurrent.CancellationException
import jm.f0_2
import kotlin.coroutines.CoroutineContext
import p0.i
import t1.a_2
import vl.f1_2
import vl.j1_2
import vl.l1_2
import vl.w0_2
import app.ads.omid.c
import app.channels.j
import app.channels.r_2
import app.channels.s_2

/**
 * For example, a memoryClass of 256 makes getMemoryBudget return 256 × 1048576 × 0.15, about 40.3
 * million bytes.
 */
var memoryFraction = 0.15f
val COMPLETING_ALREADY = i("COMPLETING_ALREADY", 1)
val COMPLETING_WAITING_CHILDREN = i("COMPLETING_WAITING_CHILDREN", 1)
val COMPLETING_RETRY = i("COMPLETING_RETRY", 1)
val TOO_LATE_TO_CANCEL = i("TOO_LATE_TO_CANCEL", 1)
val SEALED = i("SEALED", 1)

val FALSE_RESULT = w0_2(false)
val TRUE_RESULT = w0_2(true)

suspend fun cancelAndAwait(job: j1_2) {
    job.cancel(null)
    job.n()
}

fun CoroutineContext.requireJob(): j1_2 {
    val job = this[j1_2.b_2.a]
        ?: throw IllegalStateException("Current context doesn't contain Job in it: $this")
    return job
}

/**
 * Calls l(element) first, and only when that returns a j.b_2 does it run vl.f.e over xl.l; the
 * value read from that result is discarded.
 */
fun <E> s_2<E>.sendSafely(element: E) {
    // Falls back to a blocking send when the immediate attempt fails
    if (l(element) is j.b_2) {
        (vl.f.e(xl.l(this, element, null)) as j).a
    }
}

fun Any?.unwrapFailure(): Any? {
    (this as? f1_2)?.a?.let { state -> return state }
    return this
}

/**
 * A CancellationException cause is passed on as is, and any other non-null cause goes to a_2.a
 * along with a consumer-failed message. A null cause cancels without a cause.
 */
fun r_2<*>.cancelConsumer(cause: Throwable?) {
    val e = if (cause != null) {
        cause as? CancellationException ?: a_2.a("Channel was consumed, consumer had failed", cause)
    } else {
        null
    }
    cancel(e)
}

/**
 * When c.a().a gives no context, it scales the runtime's max heap. Otherwise it scales
 * memoryClass, or largeMemoryClass when bit 1048576 of applicationInfo.flags is set, converted
 * from megabytes to bytes.
 */
fun getMemoryBudget(): Int {
    val context = c.a().a
    return if (context == null) {
        (Runtime.getRuntime().maxMemory().toInt() * memoryFraction).toInt()
    } else {
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).run {
            return (((context.applicationInfo.flags and 1048576) != 0).let { if (it) largeMemoryClass else memoryClass }.times(1024 * 1024.toLong()) * memoryFraction).toInt()
        }
    }
}

inline fun Intent.addNewTaskClearTopFlags() {
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
}

fun createEmptyEvent(): l1_2 {
    return l1_2(null)
}

/**
 * Throws the value of w() only when the context holds a j1_2 element that is not active; a context
 * without one never throws.
 */
fun CoroutineContext.ensureActive() {
    this[j1_2.b_2.a]?.let {
        if (!it.isActive) {
            throw it.w()
        }
    }
}

/**
 * A context without a j1_2 element counts as active.
 */
fun CoroutineContext.isJobActive(): Boolean {
    val job = this[j1_2.b_2.a]
    return job?.isActive ?: true
}

/**
 * A SortedSet with natural ordering (a null comparator) is compared as u0.a. Iterables that are
 * neither SortedSet nor i1_2 always give false, and comparators are matched with equals.
 */
fun isSameComparator(comparator: Comparator<*>, iterable: Iterable<*>): Boolean {
    val otherComparator: Comparator<*>? = when (iterable) {
        is SortedSet<*> -> iterable.comparator() ?: u0.a
        is i1_2<*> -> iterable.comparator()
        else -> return false
    }
    return comparator == otherComparator
}

inline fun String.capitalizeFirst(): kotlin.String {
    if (isEmpty()) return this
    // Only ASCII 'a'..'z' (codes 97..122) are capitalized
    return if (this[0].code in 97..122) {
        this[0].uppercaseChar() + substring(1)
    } else {
        this
    }
}

fun isUpperCaseAsciiAt(index: Int, text: String): Boolean {
    val charAt = text[index]
    return charAt in 'A'..'Z'
}

fun String.lowercaseAscii(): String {
    val builder = StringBuilder(length)
    for (index in 0 until length) {
        var charAt = this[index]
        if (charAt in 'A'..'Z') {
            charAt = charAt.lowercaseChar()
        }
        builder.append(charAt)
    }
    return builder.toString()
}

fun <T : Enum<T>> createEnumSerializer(name: String, values: Array<T>): f0_2<T> = f0_2(name, values)

/**
 * Frame 2 skips getCallerTag and the log wrapper that calls it, so the tag names the wrapper's
 * caller, for example "MainActivity: onCreate() [42] - ".
 */
fun getCallerTag(): String {
    val stack = Throwable().stackTrace
    val caller = stack[2]
    val methodName = caller.methodName
    val fullClassName = caller.className
    val lineNumber = caller.lineNumber
    val className = fullClassName.substring(fullClassName.lastIndexOf('.') + 1)
    return "$className: $methodName() [$lineNumber] - "
}

fun logVerbose(msg: String?) {
    Log.v("RootBeer", getCallerTag() + msg)
}

fun logError(msg: Serializable?) {
    Log.e("RootBeer", getCallerTag() + msg)
    Log.e("QLog", getCallerTag() + msg)
}
