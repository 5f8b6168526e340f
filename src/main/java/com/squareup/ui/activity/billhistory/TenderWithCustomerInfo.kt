package com.squareup.ui.activity.billhistory

import com.squareup.billhistory.model.TenderHistory
import com.squareup.protos.client.rolodex.Contact

/** A tender of a bill and its customer, null when it has none or they couldn't be fetched. */
class TenderWithCustomerInfo(
  @JvmField val tender: TenderHistory,
  @JvmField val contact: Contact?
)
