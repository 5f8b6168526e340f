package com.squareup.checkoutflow.core.selectpaymentmethod

/** Whether the select method screen shows the contactless row among the tenders. */
interface ContactlessRowSettings {
  fun canShowContactlessRow(): Boolean
}
