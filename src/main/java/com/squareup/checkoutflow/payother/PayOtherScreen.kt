package com.squareup.checkoutflow.payother

import androidx.annotation.StringRes
import com.squareup.protos.common.Money
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Generic select to pay with NON-CARD tender type.
 *
 * @param amountDue the amount due for this tender type to be paid in full
 * @param tenderTypeDisplayName the display name of this tender type
 * @param disclaimerTextId the disclaimer text for this tender type
 * @param helperTextId the helper text under Notes input field
 * @param onBackSelected callback when tapping back arrow on top action bar
 * @param onChargeSelected callback when tapping the record payment button
 *          with note text as input param
 */
data class PayOtherScreen(
  val amountDue: Money,
  val tenderTypeDisplayName: String,
  @StringRes val disclaimerTextId: Int,
  @StringRes val helperTextId: Int,
  val onBackSelected: (Unit) -> Unit,
  val onChargeSelected: (note: String?) -> Unit
) : LayerRendering
