package com.squareup.gson

import javax.inject.Qualifier

/** Qualifies the Gson that reads and writes Wire protos. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class WireGson
