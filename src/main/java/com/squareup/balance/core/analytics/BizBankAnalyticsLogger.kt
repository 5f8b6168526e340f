/*
 * Declares logging of clicks, impressions and views, each identified by a string.
 */
package com.squareup.balance.core.analytics

interface BizBankAnalyticsLogger {
  fun logClick(description: String)
  fun logImpression(description: String)
  fun logView(view: String)
}
