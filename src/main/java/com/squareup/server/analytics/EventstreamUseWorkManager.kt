package com.squareup.server.analytics

import javax.inject.Qualifier

/** The device setting that has the event streams schedule their uploads through WorkManager. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EventstreamUseWorkManager
