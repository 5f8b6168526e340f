package com.squareup.util

/**
 * An implementation of the interface [type] whose every method throws
 * [UnsupportedOperationException] with [message]; see [Objects.allMethodsThrowUnsupportedOperation].
 */
fun <T> allMethodsThrowUnsupportedOperation(
  type: Class<T>,
  message: String?
): T = Objects.allMethodsThrowUnsupportedOperation(type, message)
