/*
 * Format choice stored in a Timestamp entry: time, date, or both.
 */
package com.squareup.balance.activity.data.v2

enum class TimestampFormat {
  TIME,
  DATE,
  DATE_AND_TIME
}
