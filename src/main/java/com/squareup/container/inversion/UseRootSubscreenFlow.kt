package com.squareup.container.inversion

/**
 * Marks the API that reads the root container's flow of screens directly, rather than through the
 * screens' own scopes; callers must opt in.
 */
@RequiresOptIn(
  message = "Reads the root container's flow of screens directly.",
  level = RequiresOptIn.Level.WARNING
)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class UseRootSubscreenFlow
