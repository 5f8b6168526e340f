package com.squareup.settings

import javax.inject.Qualifier

/** Qualifies the cached advertising id. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AdId
