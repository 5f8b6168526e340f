/*
 * Declares how barcode customer lookups are logged: one call for a match and one for no match.
 */
package com.squareup.crm.buyerid

import com.squareup.protos.client.rolodex.Contact

interface CustomerBarcodeSearchLogger {
  fun logCustomerBarcodeSearchSuccess(
    contact: Contact,
    barcode: String
  )

  fun logCustomerBarcodeSearchFailure(barcode: String)
}
