package com.squareup.billhistory

import javax.inject.Qualifier

/**
 * Qualifies the Boolean that says whether the transaction history may show the transactions of
 * other locations of the business.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class CrossLocationTransactionsAllowed
