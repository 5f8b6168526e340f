package com.squareup.invoices.branding.logo

/**
 * Singleton callback that does nothing.
 */
internal object UploadedRenderingNoOp2 : () -> Unit {

  /**
   * A single shared instance, so holders of it stay equal across renders.
   */
  override fun invoke() = Unit
}
