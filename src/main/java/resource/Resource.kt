package resource

/**
 * The state of one load: loading, loaded (with data, which may be absent), or failed.
 */
sealed class Resource<out T>(val data: T?) {

    class Loading<out T>(data: T?) : Resource<T>(data)

    class Success<out T>(data: T?) : Resource<T>(data)

    class Failure<out T>(val throwable: Throwable) : Resource<T>(null)

    override fun toString(): String = "${javaClass.simpleName}(data=$data)"
}
