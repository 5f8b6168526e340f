/*
 * Gives DateTimeFactory a cutoff 1825 days before the current system time, which the loader uses
 * as the earliest creation date when listing disputes.
 */
@file:JvmName("DisputesLoaderKt")

package com.squareup.disputes

import com.squareup.protos.common.time.DateTime
import com.squareup.util.DateTimeFactory
import java.util.concurrent.TimeUnit

val FIVE_YEARS_MILLIS = TimeUnit.DAYS.toMillis(1825)

internal fun DateTimeFactory.fiveYearsAgo(): DateTime {
  return build(System.currentTimeMillis() - FIVE_YEARS_MILLIS)
}
