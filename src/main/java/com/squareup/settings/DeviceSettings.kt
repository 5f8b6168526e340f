package com.squareup.settings

import javax.inject.Qualifier

/** Qualifies the device's SharedPreferences or RxSharedPreferences, kept across sign-ins. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class DeviceSettings
