package com.squareup.referralsv2.analytics

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/** Qualifier for the Referrals CDP client. */
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
public annotation class ReferralsCdpClient
