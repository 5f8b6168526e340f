package com.squareup.http.useragent

import javax.inject.Qualifier

/** The device's user-given name: personal information, sent only where a call needs it. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DeviceNamePII
