package com.squareup.thread

import javax.inject.Qualifier

/** Qualifies the binding for CPU-bound work: the computation Scheduler or dispatcher. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Computation
