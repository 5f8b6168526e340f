package com.squareup.thread

import javax.inject.Qualifier

/** Qualifies the binding for the main (UI) thread: its Scheduler, CoroutineDispatcher, ThreadEnforcer or executor. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Main {
  /** The main thread's dispatcher that always posts, never running in place. */
  @Qualifier
  @MustBeDocumented
  @Retention(AnnotationRetention.RUNTIME)
  annotation class Posted
}
