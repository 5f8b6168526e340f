package com.squareup.disputes

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.FIELD
import kotlin.annotation.AnnotationTarget.FUNCTION
import kotlin.annotation.AnnotationTarget.VALUE_PARAMETER

/**
 * Qualifier to help with selecting the correct last seen time to load.
 */
@Retention(RUNTIME)
@Qualifier @Target(FUNCTION, VALUE_PARAMETER, FIELD)
annotation class LastSeenDisputesReport
