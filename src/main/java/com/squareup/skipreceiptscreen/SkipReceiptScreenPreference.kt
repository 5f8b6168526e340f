package com.squareup.skipreceiptscreen

import javax.inject.Qualifier

/** Qualifies the device preference that stores whether the receipt screen is skipped. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SkipReceiptScreenPreference
