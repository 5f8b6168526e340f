package com.squareup.thread

import javax.inject.Qualifier

/** Qualifies the serial executor on which sounds are prepared and played, off the main thread. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AudioThread
