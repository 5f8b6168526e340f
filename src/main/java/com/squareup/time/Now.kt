package com.squareup.time

import javax.inject.Qualifier

/** Qualifies the `org.threeten.bp.Clock` that tells the current time. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Now
