package com.squareup.invoices.qualifier

import javax.inject.Qualifier

/**
 * Marks the preference that tells whether the invoice history may still show the estimates banner.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ShowEstimatesBanner
