/*
 * Builds the billing address views on the POS view builder base, using the display-address layout
 * runner.
 */
package com.squareup.balance.squarecard.billingaddress

import com.squareup.balance.squarecard.billingaddress.prompt.DisplayAddressLayoutRunner
import com.squareup.workflow.pos.BasePosViewBuilder

object BillingViewBuilder : BasePosViewBuilder(DisplayAddressLayoutRunner)
