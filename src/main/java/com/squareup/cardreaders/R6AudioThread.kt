package com.squareup.cardreaders

import javax.inject.Qualifier

/** The executor of the R6 (audio) reader's own thread. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class R6AudioThread
