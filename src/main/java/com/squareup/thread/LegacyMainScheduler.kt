package com.squareup.thread

import javax.inject.Qualifier

/** Qualifies the binding for the older main-thread Scheduler kept for code not yet moved to the [Main] one. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class LegacyMainScheduler
