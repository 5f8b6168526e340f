package com.squareup.features.invoices.widgets

import javax.inject.Qualifier

/**
 * Marks the section container factory that renders read-only detail sections.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DetailStyleWidget
