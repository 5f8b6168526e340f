package com.squareup.setupguide

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifier for a [Boolean] preference indicating whether Setup Guide was dismissed.
 */
@Retention(RUNTIME)
@Qualifier
internal annotation class SetupGuideDismissedPreference
