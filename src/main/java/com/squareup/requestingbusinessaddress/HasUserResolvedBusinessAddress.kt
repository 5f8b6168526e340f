package com.squareup.requestingbusinessaddress

import javax.inject.Qualifier

/** The stored flag saying the merchant has confirmed or corrected the business address. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class HasUserResolvedBusinessAddress
