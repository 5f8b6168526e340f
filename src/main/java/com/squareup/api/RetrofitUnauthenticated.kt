package com.squareup.api

import javax.inject.Qualifier

/** For a ServiceCreator: services made by it send no session, for calls made before sign-in. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RetrofitUnauthenticated
