package com.squareup.util

import javax.inject.Qualifier

/** Qualifies the point of sale's own version code (an Int). */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PosSdkVersionCode
