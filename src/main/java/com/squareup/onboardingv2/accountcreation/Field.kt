package com.squareup.onboardingv2.accountcreation

import com.squareup.onboardingv2.accountcreation.impl.R
import com.squareup.onboardingv2.internal.FieldState
import com.squareup.onboardingv2.internal.ValidationResult
import com.squareup.ui.model.resources.ResourceString

/**
 * errorMessage is set only when validation reports errors. Otherwise it is cleared to null, and all
 * other state is copied unchanged.
 */
internal fun FieldState.validateEmail() = copy(
    errorMessage = ResourceString(R.string.account_creation_field_error_email)
        .takeIf { EmailField(text).validate() is ValidationResult.HasErrors }
)

internal fun FieldState.validatePassword() = copy(
    errorMessage = ResourceString(R.string.account_creation_field_error_password)
        .takeIf { PasswordField(text).validate() is ValidationResult.HasErrors }
)
