package com.squareup.util

/**
 * An implementation of [T] whose every method throws [UnsupportedOperationException]: a binding for
 * something that must never be called in this build.
 */
inline fun <reified T : Any> allMethodsThrowUnsupportedOperation(message: String? = null): T =
  Objects.allMethodsThrowUnsupportedOperation(T::class.java, message)

/** [allMethodsThrowUnsupportedOperation] for a [type] given at run time. */
fun <T : Any> allMethodsThrowUnsupportedOperation(type: Class<T>, message: String?): T =
  Objects.allMethodsThrowUnsupportedOperation(type, message)
