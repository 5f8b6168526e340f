package com.squareup.cashmanagement

import javax.inject.Qualifier

/** The preference that says whether this device has kept any cash drawer data. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class HasCashDrawerData
