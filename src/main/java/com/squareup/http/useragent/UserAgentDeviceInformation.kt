package com.squareup.http.useragent

import javax.inject.Qualifier

/** Qualifies the device description that the User-Agent carries (a String). */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class UserAgentDeviceInformation
