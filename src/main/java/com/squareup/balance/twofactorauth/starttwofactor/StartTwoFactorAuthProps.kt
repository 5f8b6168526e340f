package com.squareup.balance.twofactorauth.starttwofactor

/**
 * Props for [StartTwoFactorAuthWorkflow].
 *
 * @property phoneNumberToSubmit the phone number to enroll for two factor authentication.
 */
data class StartTwoFactorAuthProps(val phoneNumberToSubmit: String)
