package resource

/**
 * The outcome of a request that a view model hands to its screen: the data, or the failure.
 */
sealed class Resource<out T> {

    data class Success<out T>(val data: T) : Resource<T>()

    /**
     * Through Nothing, an Error can stand for a Resource of any T.
     */
    data class Error(val exception: Throwable) : Resource<Nothing>()
}
