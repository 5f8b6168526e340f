package com.squareup.http.useragent

import javax.inject.Qualifier

/** Qualifies the User-Agent string that the app's requests carry. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class UserAgent
