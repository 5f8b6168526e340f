package com.squareup.settings

import javax.inject.Qualifier

/** Qualifies the onboarding redirect setting. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class OnboardRedirect
