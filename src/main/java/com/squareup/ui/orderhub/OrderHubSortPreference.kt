package com.squareup.ui.orderhub

import javax.inject.Qualifier

/**
 * Backs the sort preference in the OMS applet.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class OrderHubSortPreference
