/*
 * Lets Java callers add every element of an array to a mutable collection in one static call,
 * through a list view of that array.
 */
package a.a

internal open class MutableCollections : MutableCollectionsJvm() {
    companion object {
        @JvmStatic
        fun <T> addAll(collection: MutableCollection<in T>, elements: Array<out T>): Boolean {
            // Returns addAll's result, which is true only if the collection changed.
            return collection.addAll(elements.asList())
        }
    }
}
