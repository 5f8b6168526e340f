package com.squareup.settings

import javax.inject.Qualifier

/** Qualifies the preference holding the server id of the last payment taken on this device. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class LastLocalPaymentServerId
