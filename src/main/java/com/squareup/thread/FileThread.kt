package com.squareup.thread

import javax.inject.Qualifier

/** Qualifies the binding for the single file thread: its Executor, Scheduler, dispatcher or ThreadEnforcer. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FileThread
