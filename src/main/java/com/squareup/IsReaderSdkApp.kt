package com.squareup

import javax.inject.Qualifier

/** Qualifies the Boolean that tells whether this app is the Reader SDK (false in this app). */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IsReaderSdkApp
