package com.squareup.authenticator.services.featureproxy

import javax.inject.Qualifier

/**
 * The qualifier used to specify locally stored unauthenticated feature flags.
 */
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class UnauthenticatedFeatureFlags
