@file:JvmName("ErrorScreenExtensionsKt")

package com.squareup.onboardingv2.internal

import com.squareup.onboardingv2.core.OnboardingError

/**
 * An onboarding error for when a server error occurs.
 */
internal fun genericServerError() = OnboardingError.CustomStringResError(
    R.string.onboarding_server_error_screen_title,
    R.string.onboarding_server_error_screen_message
)
