/*
 * An empty open class that MutableCollections extends; it declares no members of its own.
 */
package a.a

internal open class MutableCollectionsJvm
