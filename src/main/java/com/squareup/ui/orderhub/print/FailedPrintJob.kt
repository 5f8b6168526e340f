package com.squareup.ui.orderhub.print

/**
 * Marks the preference that stores the ids of orders whose print jobs failed.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class FailedPrintJob
