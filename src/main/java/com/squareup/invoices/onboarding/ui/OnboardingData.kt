/*
 * Collects onboarding answers. Every field defaults to empty or NoLogo until supplied.
 */
package com.squareup.invoices.onboarding.ui

import com.squareup.util.Optional

data class OnboardingData(
  val businessName: Optional<String> = Optional.empty(),
  val logo: LogoResult = LogoResult.NoLogo,
  val colorInt: Optional<Int> = Optional.empty()
)
