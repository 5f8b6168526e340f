package com.squareup.onboardingv2.accountcreation

private const val RECAPTCHA_ACTION = "ACCOUNT_CREATION"
/**
 * File-private, so only code in this file can read these.
 */
private const val WEB_ACTIVATION_URL = "https://onboarding.example/signup"
