package com.squareup.ecomservices.server

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/** Qualifier for Retrofit shipping label bindings. */
@Qualifier @Retention(RUNTIME) annotation class RetrofitShippingLabel
