package com.squareup.util

import javax.inject.Qualifier

/** Qualifies the app's version code (an Int). */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ProductVersionCode
