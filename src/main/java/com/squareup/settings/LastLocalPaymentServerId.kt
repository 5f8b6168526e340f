package com.squareup.settings

import javax.inject.Qualifier

/**
 * Qualifies the preference that holds the server id of the last payment taken on this device and
 * uploaded by the queue; blank while none is known.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class LastLocalPaymentServerId
