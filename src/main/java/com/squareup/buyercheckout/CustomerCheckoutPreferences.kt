package com.squareup.buyercheckout

import javax.inject.Qualifier

/** The stored preference: whether checkout starts in buyer checkout by default. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultCustomerCheckoutEnabled

/** The stored preference: whether buyer checkout skips the cart screen. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SkipCartScreenEnabled
