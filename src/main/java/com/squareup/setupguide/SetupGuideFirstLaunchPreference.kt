package com.squareup.setupguide

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifier for a [Boolean] preference indicating whether this is the first launch of the Setup Guide.
 */
@Retention(RUNTIME)
@Qualifier
internal annotation class SetupGuideFirstLaunchPreference
