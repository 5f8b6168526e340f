package com.squareup.server.analytics

import javax.inject.Qualifier

/**
 * The device setting that has the event streams upload at least once each queue flush interval.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EventstreamUseMaxFlushInterval
