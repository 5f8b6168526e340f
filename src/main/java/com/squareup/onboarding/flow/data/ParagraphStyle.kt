package com.squareup.onboarding.flow.data

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.squareup.onboardingv1legacy.impl.R

/**
 * Style of a paragraph of text in the onboarding flow.
 */
enum class ParagraphStyle(
  @DrawableRes val backgroundRes: Int,
  @DimenRes val paddingRes: Int
) {
  /**
   * 0 means no background drawable; NONE still sets its own padding dimension.
   */
  NONE(0, R.dimen.onboarding_paragraph_no_padding),
  INFO(R.drawable.onboarding_paragraph_info, R.dimen.onboarding_paragraph_padded),
  ERROR(R.drawable.onboarding_paragraph_error, R.dimen.onboarding_paragraph_padded)
}
