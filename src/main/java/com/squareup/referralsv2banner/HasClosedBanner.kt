package com.squareup.referralsv2banner

import javax.inject.Qualifier

/** Qualifies the preference that records that the merchant closed the referrals banner. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class HasClosedBanner
