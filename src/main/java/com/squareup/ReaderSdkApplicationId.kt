package com.squareup

import javax.inject.Qualifier

/** Qualifies the application id of the Reader SDK's host app; null when not the Reader SDK. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ReaderSdkApplicationId
