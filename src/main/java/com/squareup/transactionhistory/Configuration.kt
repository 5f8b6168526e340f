package com.squareup.transactionhistory

import com.squareup.protos.client.bills.GetBillsRequest
import java.util.Date

/**
 * What a transaction search asks the server for: the transactions of [timeInterval] (all of them
 * when null), matching [queryString] or paid with [searchInstrument] when given, at the units of
 * [selectedUnitTokens] (this unit when empty).
 */
data class Configuration(
  val timeInterval: TimeInterval?,
  val queryString: String?,
  val searchInstrument: GetBillsRequest.InstrumentSearch?,
  val selectedUnitTokens: List<String>
) {
  data class TimeInterval(
    val startTimeInclusive: Date,
    val endTimeExclusive: Date
  )
}

/** All transactions, unfiltered. */
@JvmField val UNFILTERED_CONFIGURATION = Configuration(null, null, null, emptyList())
