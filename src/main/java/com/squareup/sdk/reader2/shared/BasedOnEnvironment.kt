package com.squareup.sdk.reader2.shared

import javax.inject.Qualifier

/** The binding for the server environment the SDK was set up for. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BasedOnEnvironment
