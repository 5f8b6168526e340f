package com.squareup.analytics.event

import javax.inject.Qualifier

/** Marks the CDP client that the point of sale's own events go through. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PosCdpClient
