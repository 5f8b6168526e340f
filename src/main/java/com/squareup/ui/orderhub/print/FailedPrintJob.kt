package com.squareup.ui.orderhub.print

import javax.inject.Qualifier

/**
 * Marks the preference that stores the ids of orders whose print jobs failed.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FailedPrintJob
