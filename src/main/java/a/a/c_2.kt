package a.a

internal open class c_2
