/*
 * An empty open class that ArraysJvm extends; it declares no members of its own.
 */
package a.a

internal open class ArraysCommon
