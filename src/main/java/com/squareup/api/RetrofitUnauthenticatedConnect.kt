package com.squareup.api

import javax.inject.Qualifier

/** For a ServiceCreator: services made by it call the public Connect API without a session. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RetrofitUnauthenticatedConnect
