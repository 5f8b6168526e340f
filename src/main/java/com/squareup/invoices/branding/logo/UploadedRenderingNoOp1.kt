package com.squareup.invoices.branding.logo

/**
 * Singleton callback that does nothing.
 */
internal object UploadedRenderingNoOp1 : () -> Unit {

  /**
   * Every reference is one shared instance, so values holding it compare equal.
   */
  override fun invoke() = Unit
}
