package com.squareup.checkout.v2.data.libraryitems.model.servicecharge

import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItem
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItemCommonData
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.shared.catalog.models.CatalogSurcharge

/**
 * Converts a catalog surcharge and the taxes it carries by default into a service charge.
 */
fun CatalogSurcharge.toServiceCharge(defaultFees: List<FeeLineItem>): LibraryItem.ServiceCharge =
  LibraryItem.ServiceCharge(
    commonData = LibraryItemCommonData(
      objectId = BackingId.Id(id),
      name = name,
      price = amount
    ),
    displayAmount = percentage,
    calculationType = calculationType,
    calculationPhase = `object`().calculation_phase,
    taxable = isTaxable,
    fees = defaultFees
  )
