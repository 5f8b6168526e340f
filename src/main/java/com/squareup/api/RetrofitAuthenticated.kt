package com.squareup.api

import javax.inject.Qualifier

/** For a ServiceCreator: services made by it send the signed-in user's session with every call. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RetrofitAuthenticated
