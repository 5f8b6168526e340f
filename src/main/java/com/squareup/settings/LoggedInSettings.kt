package com.squareup.settings

import javax.inject.Qualifier

/** Qualifies the signed-in user's SharedPreferences or RxSharedPreferences. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class LoggedInSettings
