package com.squareup.cdphelper

import javax.inject.Qualifier

/** The analytics factory whose clients always log to CDP itself. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RealCdp

/** The CDP client that the app's automatic logging (e.g. of screens shown) goes through. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AutomaticLoggingCdpClient
