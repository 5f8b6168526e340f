package com.squareup.util

import javax.inject.Qualifier

/** Qualifies the app's version name (a String). */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ProductVersionName
