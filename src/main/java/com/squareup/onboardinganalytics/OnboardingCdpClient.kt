package com.squareup.onboardinganalytics

import javax.inject.Qualifier

/** Marks the analytics client that onboarding's events go through. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class OnboardingCdpClient
