package com.squareup.http

import javax.inject.Qualifier

/** For an OkHttpClient: it sends no session, for calls made before sign-in. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UnauthenticatedClient
