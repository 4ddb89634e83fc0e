package a.a

internal open class n : m() {
    companion object {
        @JvmStatic
        fun <T> a(collection: MutableCollection<in T>, elements: Array<out T>): Boolean {
            // Returns addAll's result, which is true only if the collection changed.
            return collection.addAll(d.a(elements))
        }
    }
}
