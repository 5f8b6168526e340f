package com.squareup.checkoutflow.datamodels

import javax.inject.Qualifier

/** Qualifies the checkout flow bindings that serve order (Orders SDK) payments. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ForOrders
