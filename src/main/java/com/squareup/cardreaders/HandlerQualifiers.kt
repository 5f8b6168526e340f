package com.squareup.cardreaders

import javax.inject.Qualifier

/** The handler of the app's main (point-of-sale) thread, for the reader messages. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Pos

/** The reader library's own thread: its handler, its executor. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Lcr
