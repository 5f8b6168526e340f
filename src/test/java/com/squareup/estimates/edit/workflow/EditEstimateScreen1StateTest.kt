/*
 * Checks that withUpdates on the EditingSurchargeDetails sub-state, given a changed estimate,
 * returns that same sub-state still holding the very Order instance set on it earlier.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.calc.constants.RoundingType
import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State.EditingSurchargeDetails
import com.squareup.payment.Order
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.common.CurrencyCode
import org.junit.Assert.assertSame
import org.junit.Test

/** A new estimate from the props reaches the first editor step's open sub-state. */
class EditEstimateScreen1StateTest {
  @Test fun newEstimateKeepsTheOrderOfTheOpenServiceChargeEditor() {
    val order = Order.Builder.forPayment("user", CurrencyCode.USD, RoundingType.BANKERS).build()
    // The order is set after construction through apply, because it is a mutable property and not
    // a constructor argument.
    val editing = EditingSurchargeDetails(
        Estimate.Builder().build(),
        emptySet(),
        SurchargeLineItem.Builder().build()
    ).apply { this.order = order }

    val updated = editing.withUpdates(Estimate.Builder().estimate_name("new").build(), emptySet())

    // assertSame checks identity, so a copied or rebuilt order fails, and the cast fails if
    // another state type comes back.
    assertSame(order, (updated as EditingSurchargeDetails).order)
  }
}
