package com.squareup.gson

import javax.inject.Qualifier

/** Qualifies the plain Gson, without Wire adapters. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class SimpleGson
