package com.squareup.thread

import javax.inject.Qualifier

/** Qualifies the binding for network calls: the Scheduler or dispatcher that runs RPCs off the main thread. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Rpc
