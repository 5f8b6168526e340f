package com.squareup.invoices.analytics

import javax.inject.Qualifier

/**
 * Marks the CDP client that carries the invoices and estimates events.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class InvoicesCdpClient
