package a.a

internal open class m
