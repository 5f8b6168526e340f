package com.squareup.moreappletworkflow

import javax.inject.Qualifier

/**
 * Qualifies a [Boolean] preference that records if the customize navigation dialog prompt has
 * been shown.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CustomNavigationDialogShownPreference
