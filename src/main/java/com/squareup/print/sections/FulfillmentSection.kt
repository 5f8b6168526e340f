package com.squareup.print.sections

import com.squareup.print.ThermalBitmapBuilder
import com.squareup.print.text.ImpactTextBuilder
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.FulfillmentType
import com.squareup.protos.connect.v2.resources.Address
import com.squareup.text.PhoneNumberHelper
import com.squareup.util.Res
import java.text.DateFormat
import java.util.Locale

/**
 * Who an order goes to and how: a heading ("Pickup", "Ship to"), the recipient's name, address
 * and phone number, and when the order is due. Every part may be null.
 */
data class FulfillmentSection(
  @JvmField val header: String?,
  @JvmField val recipientName: String?,
  @JvmField val recipientAddress: String?,
  @JvmField val recipientPhoneNumber: String?,
  @JvmField val fulfillmentTime: String?
) {
  private val isEmpty: Boolean
    get() = header == null && recipientName == null && recipientAddress == null &&
      recipientPhoneNumber == null && fulfillmentTime == null

  fun renderBitmap(builder: ThermalBitmapBuilder) {
    if (isEmpty) return
    header?.let { builder.fullWidthHeadlineText(it) }
    fulfillmentTime?.let { builder.fullWidthText(it) }
    recipientName?.let { builder.fullWidthMediumText(it) }
    recipientAddress?.let { builder.fullWidthText(it) }
    recipientPhoneNumber?.let { builder.fullWidthText(it) }
    builder.mediumSpace()
  }

  /** The same lines for an impact printer, left aligned and wrapped. */
  fun renderText(builder: ImpactTextBuilder) {
    if (isEmpty) return
    header?.let { builder.centeredBlock(it) }
    fulfillmentTime?.let { builder.fullWidthLeftAlignedWrappedText(it) }
    recipientName?.let { builder.fullWidthLeftAlignedWrappedText(it) }
    recipientAddress?.split('\n')?.forEach { builder.fullWidthLeftAlignedWrappedText(it) }
    recipientPhoneNumber?.let { builder.fullWidthLeftAlignedWrappedText(it) }
    builder.spacing()
  }

  companion object {
    /**
     * The section of an order's first fulfillment, or null when the order has none. The
     * recipient details an order carries hold no phone number or due time, so those stay null.
     */
    fun fromOrderDetails(
      orderDetails: OrderDetails,
      phoneNumbers: PhoneNumberHelper,
      dateFormat: DateFormat,
      timeFormat: DateFormat,
      locale: Locale,
      res: Res
    ): FulfillmentSection? {
      val details = orderDetails.fulfillment_creation_details.firstOrNull() ?: return null
      val header = when (details.type) {
        FulfillmentType.PICKUP -> res.getString(R.string.order_fulfillment_pickup_header)
        FulfillmentType.SHIPMENT ->
          res.getString(R.string.order_fulfillment_recipient_shipment_header)
        else -> null
      }
      val recipient = details.recipient
      return FulfillmentSection(
        header = header,
        recipientName = recipient?.display_name?.takeUnless { it.isBlank() },
        recipientAddress = recipient?.address?.let(::addressLines),
        recipientPhoneNumber = null,
        fulfillmentTime = null
      )
    }

    /** The address's parts, one a line, or null when it has none. */
    private fun addressLines(address: Address): String? {
      val city = listOf(address.locality, address.administrative_district_level_1, address.postal_code)
        .filterNot { it.isNullOrBlank() }
        .joinToString(" ") { it!!.trim() }
      val lines = listOf(address.address_line_1, address.address_line_2, address.address_line_3, city)
        .filterNot { it.isNullOrBlank() }
        .map { it!!.trim() }
      return if (lines.isEmpty()) null else lines.joinToString("\n")
    }
  }
}
