package com.squareup.gson

import javax.inject.Qualifier

/** Qualifies the Gson that the app's stored tasks and settings are written with. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class RegisterGson
