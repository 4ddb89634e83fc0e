package a.a

/**
 * Stands in for Kotlin's internal kotlin.collections.ArraysUtilJVM, which d.a calls.
 */
internal object ArraysUtilJVM {
    fun <T> asList(array: Array<out T>): List<T> = java.util.Arrays.asList(*array)
}
