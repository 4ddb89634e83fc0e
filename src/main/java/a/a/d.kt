package a.a

internal open class d : c_2() {
    companion object {
        /**
         * JvmStatic lets Java callers write d.a(array) without the Companion qualifier.
         */
        @JvmStatic
        fun <T> a(array: Array<out T>): List<T> {
            return ArraysUtilJVM.asList(array)
        }
    }
}
