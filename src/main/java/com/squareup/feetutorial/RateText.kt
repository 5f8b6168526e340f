package com.squareup.feetutorial

import androidx.annotation.StringRes

/**
 * Provides the string resources for a rate page.
 */
data class RateText(
  @StringRes val title: Int,
  @StringRes val subtitle: Int,
  @StringRes val heading: Int,
  @StringRes val message: Int
)
