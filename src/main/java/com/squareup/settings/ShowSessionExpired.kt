package com.squareup.settings

import javax.inject.Qualifier

/** Qualifies the preference that says to tell the user their session expired. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ShowSessionExpired
