/*
 * Miscellaneous helpers that do not depend on each other. JSON values are read from and written to
 * streams through pooled buffers, which go back to their pools in finally blocks. Directories are
 * emptied recursively, and the walk keeps going past individual failures. Descriptor wrappers and
 * the model tree are searched upward, and classes are resolved by name from builtins. The only
 * shared state is the mutable displaySize field.
 */
package coil.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import app.serial.Codec
import descriptor.ContextualDescriptor
import descriptor.Descriptor
import format.JsonFormat
import lookup.LookupSource
import model.ClassContent
import model.ClassMemberPattern
import model.ClassifierContent
import app.model.visibility.ModelContent
import model.ModuleContent
import model.NoArgsEventParams
import naming.TypeName
import okio.Path
import storage.FileStorage
import stream.ReaderBytePool
import stream.StreamReader
import stream.StreamWriter
import stream.WriterBytePool
import stream.WriterCharPool
import stream.readValue
import stream.writeValue
import types.KeyType
import wrapper.NullableDescriptor
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.Continuation

@JvmField
var displaySize: Point? = null

fun <M> JsonFormat.parseFrom(codec: Codec<M>, stream: InputStream): M {
    val reader = StreamReader(stream)
    // The decoder's array is captured before decoding so the finally block can release it to
    // ReaderBytePool whether readValue returns or throws.
    val decoder = reader.decoder
    try {
        return readValue(this, codec, reader)
    } finally {
        // 归还读取时使用的字节缓冲
        val bytes = decoder.byteBuffer.array()
        ReaderBytePool.instance.release(bytes)
    }
}

/**
 * 递归删除目录下的所有内容 (不删除目录本身).
 * 目录不存在时直接返回; 删除失败时继续处理其余文件, 最后抛出第一个异常.
 */
fun FileStorage.deleteContents(directory: Path) {
    // A missing directory surfaces as FileNotFoundException and is treated as nothing to delete;
    // other IOExceptions from list propagate at once.
    val children = try {
        list(directory)
    } catch (e: FileNotFoundException) {
        return
    }
    var exception: IOException? = null
    for (child in children) {
        try {
            // A subdirectory is emptied before delete(child) is called on it.
            if (metadata(child).isDirectory) {
                deleteContents(child)
            }
            delete(child)
        } catch (e: IOException) {
            // Only the first failure is kept and later ones are dropped, but the loop still visits
            // every remaining child.
            if (exception == null) {
                exception = e
            }
        }
    }
    if (exception != null) {
        throw exception
    }
}

@Throws(IOException::class)
fun <M> JsonFormat.writeTo(codec: Codec<List<M>>, value: List<M>, stream: OutputStream) {
    val writer = StreamWriter(stream)
    // Taken before writing so the same array can be handed back to WriterBytePool in finally.
    val bytes = writer.bytes
    try {
        writeValue(this, writer, codec, value)
    } finally {
        // 刷新输出并归还缓冲
        writer.flush()
        // Both pooled arrays are returned even when writeValue throws.
        val chars = writer.chars
        WriterCharPool.instance.release(chars)
        WriterBytePool.instance.release(bytes)
    }
}

/**
 * Peels NullableDescriptor layers recursively until a ContextualDescriptor supplies its keyType,
 * so Nullable(Nullable(Contextual)) yields that keyType; any other descriptor yields null.
 */
val Descriptor.findModule: KeyType?
    get() = when (this) {
        is ContextualDescriptor -> keyType
        is NullableDescriptor -> original.findModule
        else -> null
    }

/**
 * 查找当前元素所在的 class
 * 核心作用: 沿父元素逐级向上查找, 返回父元素为 [NoArgsEventParams] 的 classifier.
 */
tailrec fun ModelContent.findEnclosingClass(): ClassifierContent? {
    val parent = container()
    // Ends with null when the starting element is itself a NoArgsEventParams or the walk runs out
    // of parents.
    if (this is NoArgsEventParams || parent == null) return null
    // If the parent sits directly under a NoArgsEventParams but is not a ClassifierContent, the
    // result is null and the walk stops there.
    if (parent.container() is NoArgsEventParams) return parent as? ClassifierContent
    return parent.findEnclosingClass()
}

fun Context.getThemeColorA() : Int {
    // The colour defaults to 0 when the attribute does not resolve, and the TypedArray is recycled
    // before returning.
    val arr = obtainStyledAttributes(intArrayOf(2130970616))
    val result = arr.getColor(0, 0)
    arr.recycle()
    return result
}

fun Context.getThemeColorC() : Int {
    val arr = obtainStyledAttributes(intArrayOf(2130970620))
    val result = arr.getColor(0, 0)
    arr.recycle()
    return result
}

val ClassMemberPattern.hasNoGetter: Boolean
    get() = getter == null

fun checkFrame(frame: Continuation<*>) {
    // 有意留空
}

fun ModuleContent.findClassFromBuiltins(fqName: TypeName): ClassContent? {
    // A root name has no parent package, so there is nothing to look up.
    if (fqName.isRoot()) return null
    val packageFqName = fqName.parent()
    val packageScope = packageView(packageFqName).memberScope()
    val contributedClassifier = packageScope.findClassifier(fqName.shortName(), LookupSource.FROM_BUILTINS)
    val topLevelClass = contributedClassifier as? ClassContent
    if (topLevelClass != null) return topLevelClass
    // 非顶层 class 时, 先找到外部 class, 再在其内部查找
    val outerClass = findClassFromBuiltins(fqName.parent())
    val nestedClassifier = outerClass?.innerScope()?.findClassifier(fqName.shortName(), LookupSource.FROM_BUILTINS)
    return nestedClassifier as? ClassContent
}
