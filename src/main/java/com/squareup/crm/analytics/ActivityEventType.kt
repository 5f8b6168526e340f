package com.squareup.crm.analytics

/** The kind of an event of a customer's activity that the merchant opened, as analytics names it. */
enum class ActivityEventType(val analyticsName: String) {
  TRANSACTION("transaction"),
  FEEDBACK("feedback"),
  OTHER("other"),
}
