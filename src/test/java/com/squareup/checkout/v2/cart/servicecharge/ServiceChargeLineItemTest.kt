/*
 * Checks LibraryItem.ServiceCharge.toSurchargeLineItem. With no arguments the surcharge takes its
 * id, name, percentage and amount from the library item and has type CUSTOM. When a percentage
 * string and an id are passed, those replace the item's values.
 */
package com.squareup.checkout.v2.cart.servicecharge

import com.squareup.api.items.Surcharge
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItem
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItemCommonData
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import org.junit.Assert.assertEquals
import org.junit.Test

class ServiceChargeLineItemTest {
  /**
   * A variable-percentage charge, whose displayAmount "10" becomes the surcharge's percentage and
   * whose price gives the 250-cent amount.
   */
  private val serviceCharge = LibraryItem.ServiceCharge(
    commonData = LibraryItemCommonData(
      objectId = BackingId.Id("charge-1"),
      name = "Delivery",
      price = Money(250L, CurrencyCode.USD)
    ),
    displayAmount = "10",
    calculationType = Surcharge.CalculationType.VARIABLE_PERCENTAGE,
    taxable = true
  )

  @Test fun lineItemTakesTheChargesOwnValuesWhenNothingOverrides() {
    val surcharge = serviceCharge.toSurchargeLineItem().backing_details.surcharge

    assertEquals("charge-1", surcharge.id)
    assertEquals("Delivery", surcharge.name)
    assertEquals("10", surcharge.percentage)
    assertEquals(250L, surcharge.amount.amount)
    assertEquals(Surcharge.Type.CUSTOM, surcharge.type)
  }

  /**
   * Only id and percentage are checked here. Name and amount still come from the item.
   */
  @Test fun enteredPercentageAndIdReplaceTheCharges() {
    val surcharge = serviceCharge.toSurchargeLineItem(
      percentageString = "12.5",
      surchargeId = BackingId.Id("charge-2")
    ).backing_details.surcharge

    assertEquals("charge-2", surcharge.id)
    assertEquals("12.5", surcharge.percentage)
  }
}
