package com.squareup.print.sections;

import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails;
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails;
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.FulfillmentRecipient;
import com.squareup.protos.connect.v2.resources.Address;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Who an order goes to and how: a heading ("Pickup", "Ship to"), the recipient's name, address
 * and phone number, and when the order is due. Every part may be null.
 */
public class FulfillmentSection {
  public final String header;
  public final String recipientName;
  public final String recipientAddress;
  public final String recipientPhoneNumber;
  public final String fulfillmentTime;

  /**
   * The section of an order's first fulfillment, or null when the order has none. The recipient
   * details of the order carry no phone number or due time, so those stay null.
   */
  public static FulfillmentSection fromOrderDetails(OrderDetails orderDetails,
      PhoneNumberHelper phoneNumbers, DateFormat dateFormat, DateFormat timeFormat, Locale locale,
      Res res) {
    if (orderDetails.fulfillment_creation_details.isEmpty()) return null;
    FulfillmentCreationDetails details = orderDetails.fulfillment_creation_details.get(0);

    String header = null;
    if (details.type != null) {
      switch (details.type) {
        case PICKUP:
          header = res.getString(R.string.order_fulfillment_pickup_header);
          break;
        case SHIPMENT:
          header = res.getString(R.string.order_fulfillment_recipient_shipment_header);
          break;
        default:
          break;
      }
    }

    FulfillmentRecipient recipient = details.recipient;
    String name = recipient == null ? null : Strings.nullIfBlank(recipient.display_name);
    String address = recipient == null ? null : addressLines(recipient.address);
    return new FulfillmentSection(header, name, address, null, null);
  }

  /** The address's parts, one a line, or null when it has none. */
  private static String addressLines(Address address) {
    if (address == null) return null;
    List<String> lines = new ArrayList<>();
    addIfPresent(lines, address.address_line_1);
    addIfPresent(lines, address.address_line_2);
    addIfPresent(lines, address.address_line_3);
    StringBuilder city = new StringBuilder();
    for (String part : new String[] {
        address.locality, address.administrative_district_level_1, address.postal_code }) {
      if (Strings.isBlank(part)) continue;
      if (city.length() > 0) city.append(' ');
      city.append(part.trim());
    }
    addIfPresent(lines, city.toString());
    return lines.isEmpty() ? null : String.join("\n", lines);
  }

  private static void addIfPresent(List<String> lines, String line) {
    if (!Strings.isBlank(line)) lines.add(line.trim());
  }

  public FulfillmentSection(String header, String recipientName, String recipientAddress,
      String recipientPhoneNumber, String fulfillmentTime) {
    this.header = header;
    this.recipientName = recipientName;
    this.recipientAddress = recipientAddress;
    this.recipientPhoneNumber = recipientPhoneNumber;
    this.fulfillmentTime = fulfillmentTime;
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    if (header == null && recipientName == null && recipientAddress == null
        && recipientPhoneNumber == null && fulfillmentTime == null) {
      return;
    }
    if (header != null) builder.fullWidthHeadlineText(header);
    if (fulfillmentTime != null) builder.fullWidthText(fulfillmentTime);
    if (recipientName != null) builder.fullWidthMediumText(recipientName);
    if (recipientAddress != null) builder.fullWidthText(recipientAddress);
    if (recipientPhoneNumber != null) builder.fullWidthText(recipientPhoneNumber);
    builder.mediumSpace();
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    FulfillmentSection that = (FulfillmentSection) o;
    return Objects.equals(header, that.header)
        && Objects.equals(recipientName, that.recipientName)
        && Objects.equals(recipientAddress, that.recipientAddress)
        && Objects.equals(recipientPhoneNumber, that.recipientPhoneNumber)
        && Objects.equals(fulfillmentTime, that.fulfillmentTime);
  }

  @Override public int hashCode() {
    return Objects.hash(header, recipientName, recipientAddress, recipientPhoneNumber,
        fulfillmentTime);
  }
}
