package com.squareup.onboardingv2.accountcreation

/**
 * Compile-time constants, so each use gets the value inlined.
 */
const val GOOGLE_PRIVACY_POLICY_URL = "https://policies.google.com/privacy"

const val GOOGLE_TOS_URL = "https://policies.google.com/terms"
