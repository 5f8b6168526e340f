package com.squareup.checkoutflow.datamodels

import javax.inject.Qualifier

/** Qualifies the checkout flow bindings that serve bill (legacy transaction) payments. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ForBills
