package com.squareup.cardreaders

import javax.inject.Qualifier

/** Whether the reader's native library logs. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NativeLoggingEnabled
