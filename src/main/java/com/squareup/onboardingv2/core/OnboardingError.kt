package com.squareup.onboardingv2.core

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/** Why an onboarding step failed, as shown on the error screen. */
sealed class OnboardingError : Parcelable {
  /** No detail: the error screen's own title and message. */
  @Parcelize
  object GenericError : OnboardingError()

  /** The title and message the server sent; either may be missing. */
  @Parcelize
  data class ServerError(val title: String?, val message: String?) : OnboardingError()

  @Parcelize
  data class CustomError(val title: String, val message: String) : OnboardingError()

  @Parcelize
  data class CustomStringResError(@StringRes val title: Int, @StringRes val message: Int) : OnboardingError()
}
