package com.squareup.pushmessages

import javax.inject.Qualifier

/** The device setting telling whether push messages are turned on. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PushServiceEnabled
