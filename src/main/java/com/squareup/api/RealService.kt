package com.squareup.api

import javax.inject.Qualifier

/** Marks the implementation that talks to the server, as opposed to a wrapper around it. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RealService
