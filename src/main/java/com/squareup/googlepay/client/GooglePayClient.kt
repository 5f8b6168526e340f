package com.squareup.googlepay.client

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the [com.google.android.gms.common.api.GoogleApiClient] that is built with the Tap & Pay Api.
 */
@Qualifier
@Retention(RUNTIME)
annotation class GooglePayClient
