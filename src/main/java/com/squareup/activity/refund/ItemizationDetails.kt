package com.squareup.activity.refund

import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.common.Money

/** One item line of the bill as the refund screens show it. */
data class ItemizationDetails @JvmOverloads constructor(
  val name: String,
  /** What refunding this line gives back, taxes included. */
  val totalMoney: Money,
  val note: String? = null,
  /** The catalog id of the item variation, or null for a custom amount. */
  val cogsId: String? = null,
  val isTaxable: Boolean = false,
  /** Whether the line can be put back in stock. */
  val isRestockable: Boolean = false,
  val isInventoryTrackedAtSaleLocation: Boolean = false,
  /** The bill's line this row shows, which an exchange gives back; null for a row of no line. */
  val itemization: Itemization? = null
)
