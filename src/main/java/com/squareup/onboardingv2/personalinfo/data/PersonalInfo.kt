package com.squareup.onboardingv2.personalinfo.data

import android.os.Parcelable

/**
 * What the owner entered about themselves during onboarding, kept so that onboarding can resume
 * with it. Each country's form has its own implementation.
 */
interface PersonalInfo : Parcelable
