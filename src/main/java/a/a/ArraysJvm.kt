/*
 * Gives Java code one static call that presents a Kotlin array as a read-only List view, with no
 * copying step here.
 */
package a.a

internal open class ArraysJvm : ArraysCommon() {
    companion object {
        /**
         * JvmStatic lets Java callers write ArraysJvm.asList(array) without the Companion qualifier.
         */
        @JvmStatic
        fun <T> asList(array: Array<out T>): List<T> {
            return array.asList()
        }
    }
}
