/*
 * Maps each OnboardingError variant to display text, using string resources for GenericError and
 * CustomStringResError and fixed text for CustomError and ServerError.
 */
@file:JvmName("OnboardingErrorExtensionsKt")

package com.squareup.onboardingv2.internal

import com.squareup.onboardingv2.core.OnboardingError
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel

/**
 * Returns null only for a ServerError with no title. The when has no else branch, so adding a
 * variant stops compilation here and in message().
 */
internal fun OnboardingError.title(): TextModel<CharSequence>? {
  return when (this) {
    OnboardingError.GenericError -> ResourceString(R.string.onboarding_error_screen_title)
    is OnboardingError.ServerError -> title?.let(::FixedText)
    is OnboardingError.CustomError -> FixedText(title)
    is OnboardingError.CustomStringResError -> ResourceString(title)
  }
}

internal fun OnboardingError.message(): TextModel<CharSequence>? {
  return when (this) {
    OnboardingError.GenericError -> ResourceString(R.string.onboarding_error_screen_message)
    is OnboardingError.ServerError -> message?.let(::FixedText)
    is OnboardingError.CustomError -> FixedText(message)
    is OnboardingError.CustomStringResError -> ResourceString(message)
  }
}
