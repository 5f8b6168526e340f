package com.squareup.http

import javax.inject.Qualifier

/** For a ServiceCreator or its Retrofit: authenticated, for the Felica calls that must answer quickly (short read timeout). */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FelicaShortTimeoutAuthenticated
