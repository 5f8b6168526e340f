/*
 * Money helpers: sign flipping, and treating null as zero.
 */
package com.squareup.ordermanagerdata.modelextensions

import com.squareup.sdk.orders.api.models.Money

public fun Money.negate(): Money = copy(amount = -amount)

public fun Money?.isZero(): Boolean = this == null || amount == 0L
