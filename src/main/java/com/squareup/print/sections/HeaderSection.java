/*
 * Builds the top of a receipt from the merchant's location settings, the formatter, the sale's
 * date and the employee, then draws it onto a thermal bitmap. createSection turns each input into
 * a printable string or null. renderBitmap draws the merchant block (logo, name, address,
 * contacts), a medium space, then the optional electronic money reprint header, the date and time,
 * the employee and the transaction type. All eleven fields are final, and equals and hashCode
 * compare every one.
 */
package com.squareup.print.sections;

import com.squareup.permissions.Employee;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.MerchantLocationSettings;
import com.squareup.util.Strings;

import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * The top of a receipt or bill: the merchant's logo, name, address and contacts, then the date,
 * time and employee, and, when asked for, whether the receipt is for a purchase or a refund.
 */
public class HeaderSection {
  public final String logoUrl;
  public final String businessName;
  public final List<String> addressLines;
  public final String phoneNumber;
  public final String twitter;
  public final String businessAbn;
  public final String date;
  public final String time;
  public final String employee;
  public final String transactionType;
  public final String eMoneyReprintLabel;

  /**
   * @param showTransactionType prints the purchase or refund line, refund when
   * {@code hasRefunds}.
   * @param isFelica a reprint of an electronic money payment, which says so above the date.
   */
  public static HeaderSection createSection(AccountStatusSettings settings,
      ReceiptFormatter formatter, Date date, Employee employee, boolean showTransactionType,
      boolean hasRefunds, boolean isFelica, Features features) {
    // The location settings are read once here and feed the logo, name, address, phone, twitter
    // and ABN lines.
    MerchantLocationSettings location = settings.getMerchantLocationSettings();
    // A logo needs both the feature switch and a non-blank image URL. Otherwise the field is null
    // and no logo is drawn.
    String logoUrl = features.isEnabled(Features.Feature.PRINT_MERCHANT_LOGO_ON_RECEIPTS)
        ? Strings.nullIfBlank(location.getPrintedReceiptImageUrl())
        : null;
    // Stays null unless showTransactionType is set. When it is set, hasRefunds picks the refund
    // heading over the purchase heading.
    String transactionType = null;
    if (showTransactionType) {
      transactionType = hasRefunds ? formatter.getRefundTransactionTypeHeader()
          : formatter.getPurchaseTransactionTypeHeader();
    }
    // Arguments follow the constructor's parameter order. The date and time strings both come from
    // the same Date, so they always describe one moment.
    return new HeaderSection(
        logoUrl,
        Strings.nullIfBlank(location.getBusinessName()),
        formatter.addressLines(location),
        formatter.phoneNumberOrNull(location.getPhone()),
        formatter.twitterOrNull(location.getTwitter()),
        Strings.nullIfBlank(formatter.businessAbn(location)),
        formatter.getDateDetailString(date),
        formatter.getTimeDetailStringWithSeconds(date),
        formatter.employee(employee),
        transactionType,
        isFelica ? formatter.getEMoneyReprintReceiptLabel() : null);
  }

  /**
   * addressLines must not be null, because renderBitmap iterates over it without a check.
   */
  public HeaderSection(String logoUrl, String businessName, List<String> addressLines,
      String phoneNumber, String twitter, String businessAbn, String date, String time,
      String employee, String transactionType, String eMoneyReprintLabel) {
    this.logoUrl = logoUrl;
    this.businessName = businessName;
    this.addressLines = addressLines;
    this.phoneNumber = phoneNumber;
    this.twitter = twitter;
    this.businessAbn = businessAbn;
    this.date = date;
    this.time = time;
    this.employee = employee;
    this.transactionType = transactionType;
    this.eMoneyReprintLabel = eMoneyReprintLabel;
  }

  /** Null and blank lines print nothing. */
  public void renderBitmap(ThermalBitmapBuilder builder) {
    if (logoUrl != null) {
      builder.logo(logoUrl, ThermalBitmapBuilder.SpaceSize.MEDIUM);
    }
    if (businessName != null) {
      builder.fullWidthCenteredHeadlineText(businessName);
    }
    for (String line : addressLines) {
      builder.centeredText(line);
    }
    if (phoneNumber != null) builder.centeredText(phoneNumber);
    if (twitter != null) builder.centeredText(twitter);
    if (businessAbn != null) builder.centeredText(businessAbn);
    // This space is drawn even when every merchant line is absent, so the date always sits below a
    // gap.
    builder.mediumSpace();

    // The electronic money reprint header goes above the date and time, followed by its own small
    // space.
    if (eMoneyReprintLabel != null) {
      builder.eMoneyReprintHeader(eMoneyReprintLabel);
      builder.smallSpace();
    }
    // The date and time are drawn without a null check and are handed to the builder together as
    // one pair.
    builder.twoColumnsOrCollapse(date, time);
    if (employee != null) {
      builder.fullWidthText(employee);
    }
    // The transaction type block comes last, after a small space, and only when createSection set
    // it.
    if (transactionType != null) {
      builder.smallSpace();
      builder.transactionTypeBlock(transactionType);
    }
  }

  /**
   * Address lines are compared as lists, so both their order and their contents matter.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    HeaderSection that = (HeaderSection) o;
    return Objects.equals(logoUrl, that.logoUrl)
        && Objects.equals(businessName, that.businessName)
        && Objects.equals(addressLines, that.addressLines)
        && Objects.equals(phoneNumber, that.phoneNumber)
        && Objects.equals(twitter, that.twitter)
        && Objects.equals(businessAbn, that.businessAbn)
        && Objects.equals(date, that.date)
        && Objects.equals(time, that.time)
        && Objects.equals(employee, that.employee)
        && Objects.equals(transactionType, that.transactionType)
        && Objects.equals(eMoneyReprintLabel, that.eMoneyReprintLabel);
  }

  @Override public int hashCode() {
    return Objects.hash(logoUrl, businessName, addressLines, phoneNumber, twitter, businessAbn,
        date, time, employee, transactionType, eMoneyReprintLabel);
  }
}
