package com.squareup.util

import javax.inject.Qualifier

/** Qualifies the point of sale's own version name (a String). */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PosSdkVersionName
