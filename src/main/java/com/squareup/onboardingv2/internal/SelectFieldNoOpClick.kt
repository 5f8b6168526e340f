package com.squareup.onboardingv2.internal

/**
 * No-op click handler for the select field.
 */
internal object SelectFieldNoOpClick : Function0<Unit> {
  /**
   * Stateless singleton; calling it has no effect, so any click stays inert.
   */
  override fun invoke() {
    // Deliberately left empty
  }
}
