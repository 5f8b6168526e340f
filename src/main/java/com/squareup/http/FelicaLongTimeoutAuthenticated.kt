package com.squareup.http

import javax.inject.Qualifier

/** For a ServiceCreator or its Retrofit: authenticated, for the Felica calls allowed a long read timeout. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FelicaLongTimeoutAuthenticated
