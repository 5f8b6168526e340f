package com.squareup.payment

import javax.inject.Qualifier

/** Marks the DanglingAuth that tracks the authorization of a payment left without capture. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DanglingPayment
