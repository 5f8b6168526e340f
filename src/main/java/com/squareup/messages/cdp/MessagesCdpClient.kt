package com.squareup.messages.cdp

import javax.inject.Qualifier

/** Qualifies the CdpClient that Messages logs its events through. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MessagesCdpClient
