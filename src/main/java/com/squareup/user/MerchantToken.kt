package com.squareup.user

import javax.inject.Qualifier

/** The token of the merchant the signed-in user works for. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MerchantToken
