package com.squareup.invoices.branding.logo

// No-op callback while the spinner is shown.
internal object LogoSelectionWorkflowRenderSpinnerOverUploadedOrEmpty : () -> kotlin.Unit {
  /**
   * Taps while loading are dropped, and nothing is sent to the sink.
   */
  override fun invoke() {}
}
