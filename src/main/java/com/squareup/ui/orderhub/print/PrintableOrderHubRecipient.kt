/*
 * Adapts a fulfillment recipient to the printable recipient interface for order printouts. The
 * fulfillment type decides what is shown: a phone number only for delivery, and a header label
 * only for delivery or shipment.
 */
package com.squareup.ui.orderhub.print

import com.squareup.address.Address
import com.squareup.address.AddressFormatter
import com.squareup.orderhub.applet.R
import com.squareup.print.PrintableRecipient
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.FulfillmentRecipient
import com.squareup.text.PhoneNumberHelper
import com.squareup.util.Res

class PrintableOrderHubRecipient(
  private val recipient: FulfillmentRecipient,
  private val type: Fulfillment.FulfillmentType
) : PrintableRecipient {

  override val recipientName = recipient.displayName

  /**
   * A missing address stays null. Otherwise the address is converted through its proto form,
   * formatted into shipping display lines and joined with newlines.
   */
  override val recipientAddress = recipient.address
      ?.let { address ->
        AddressFormatter.formatForShippingDisplay(Address.fromConnectV2Address(address.toProto()))
            .joinToString(separator = "\n")
      }

  /**
   * Any type other than delivery yields null, so no phone number is printed.
   */
  override fun recipientPhoneNumber(phoneNumberHelper: PhoneNumberHelper) =
    if (type == Fulfillment.FulfillmentType.DELIVERY) {
      phoneNumberHelper.format(recipient.phoneNumber)
    } else {
      null
    }

  override fun recipientLabel(res: Res): String? {
    // Any type other than delivery or shipment throws IllegalStateException through error.
    return when (type) {
      Fulfillment.FulfillmentType.DELIVERY ->
        res.getString(
            R.string.orderhub_order_delivery_deliver_to_header_for_print
        )
      Fulfillment.FulfillmentType.SHIPMENT ->
        res.getString(
            R.string.orderhub_order_shipment_to_header_for_print
        )
      else -> error("Didn't expect to retrieve a recipient for type $type.")
    }
  }
}
