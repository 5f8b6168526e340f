package com.squareup.tenderpayment

import javax.inject.Qualifier

/** Qualifies the view builders of the payment flow's screens. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForPayment
