package com.squareup.onboarding

import javax.inject.Qualifier

/** Qualifies the bindings that belong to onboarding, such as its activity delegates and scoped services. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ForOnboarding
