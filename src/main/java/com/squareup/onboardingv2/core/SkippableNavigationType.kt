package com.squareup.onboardingv2.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How the user left an onboarding step that may be skipped. */
sealed class SkippableNavigationType : Parcelable {
  @Parcelize
  object Continue : SkippableNavigationType()

  @Parcelize
  object Skip : SkippableNavigationType()

  @Parcelize
  object Back : SkippableNavigationType()
}
