package com.squareup.onboarding.flow.data

import androidx.annotation.DimenRes
import com.squareup.onboardingv1legacy.impl.R

/**
 * An ImageSize instance represents a particular image size.
 *
 *  @param key the string key of this size.
 *  @param sizeResId a dimension resource for this size, or -1 for the original size.
 */
public enum class ImageSize(
  val key: String,
  @DimenRes
  public val sizeResId: Int,
) {
  SMALL("small", R.dimen.onboarding_image_size_small),

  MEDIUM("medium", R.dimen.onboarding_image_size_medium),

  LARGE("large", R.dimen.onboarding_image_size_large),

  /**
   * -1 stands for no dimension resource, so sizeResId must not be resolved for this entry.
   */
  ORIGINAL("original", -1);
}
