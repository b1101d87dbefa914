package app.network.interceptors

/**
 * The state of one load, as the screens observe it: loading (optionally with data already at hand),
 * the loaded data, or the error that ended the load.
 */
sealed class UiState<out T> {

    class LoadingResource<out T>(val data: T?) : UiState<T>()

    class LoadResultSuccess<out T>(val data: T) : UiState<T>()

    class ErrorResource(val error: Throwable) : UiState<Nothing>()

    override fun toString(): String = when (this) {
        is LoadingResource -> "LoadingResource(data=$data)"
        is LoadResultSuccess -> "LoadResultSuccess(data=$data)"
        is ErrorResource -> "ErrorResource(error=$error)"
    }

    companion object ResourceFactory {
        fun <T> loading(data: T? = null): UiState<T> = LoadingResource(data)

        fun <T> success(data: T): UiState<T> = LoadResultSuccess(data)

        fun <T> error(throwable: Throwable): UiState<T> = ErrorResource(throwable)

        /** A message without a throwable becomes the message of the error. */
        fun <T> error(message: String?, throwable: Throwable? = null): UiState<T> =
            ErrorResource(throwable ?: Exception(message))

        fun <T> create(error: Throwable): UiState<T> = ErrorResource(error)

        /** Nothing loaded yet, as at the start of a refresh. */
        fun <T> empty(): UiState<T> = LoadingResource(null)
    }
}
