/*
 * Builds the closing lines of a receipt from account settings, feature switches, the order and the
 * formatter, then draws them onto a thermal bitmap. fromOrder settles each line up front: each one
 * is either a finished string or null, and businessIds is an unmodifiable list that may be empty.
 * renderBitmap then draws only the lines that are present, in a fixed order, with the spacing
 * between them. All seven fields are final, and equals and hashCode compare all of them.
 */
package com.squareup.print.sections;

import com.squareup.checkout.CartItem;
import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.payment.Order;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.server.account.status.BusinessId;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The bottom of a receipt or bill: the legend of untaxed items, the merchant's own receipt text,
 * the business ids, which copy it is, the reprint mark, and the device id and app version.
 */
public class FooterSection {
  public final String nonTaxableItemLegend;
  public final String customReceiptText;
  public final List<String> businessIds;
  public final String whichCopy;
  public final String reprintLabel;
  public final String deviceId;
  public final String appVersion;

  /**
   * @param showWhichCopy prints whether this is the customer's or the merchant's copy,
   * {@code isCustomerCopy} telling which.
   * @param isReprint a receipt printed again from the history, marked so when the account asks.
   */
  public static FooterSection fromOrder(AccountStatusSettings settings, ReceiptFormatter formatter,
      Order order, Features features, boolean showWhichCopy, boolean isCustomerCopy,
      boolean isReprint, DeviceIdProvider deviceIdProvider, String posVersion) {
    // The legend goes with untaxed items. It is set only when the tax table may print and at least
    // one item is untaxed. Otherwise it stays null, and renderBitmap prints no legend.
    String nonTaxableItemLegend = null;
    if (SectionUtils.canShowTaxBreakDownTable(settings, features) && hasUntaxedItem(order)) {
      nonTaxableItemLegend = formatter.nonTaxableItemLabel();
    }

    // Business ids print only when that feature is on. A null list from settings leaves this list
    // empty. Any id the formatter returns null for is dropped, so three ids may produce fewer than
    // three lines.
    List<String> businessIds = new ArrayList<>();
    if (features.isEnabled(Features.Feature.PRINT_FR_DATA_ON_RECEIPT)) {
      List<BusinessId> ids = settings.getBusinessIds();
      if (ids != null) {
        for (BusinessId id : ids) {
          String line = formatter.businessIdWithLabel(id.name, id.value);
          if (line != null) businessIds.add(line);
        }
      }
    }

    // Both lines stay null unless the versions feature is on, and the device id provider is
    // queried only in that case.
    String deviceId = null;
    String appVersion = null;
    if (features.isEnabled(Features.Feature.SHOW_VERSIONS_ON_RECEIPT)) {
      // nullIfBlank turns blank formatter output into null, so an empty label prints nothing
      // rather than an empty line.
      deviceId = Strings.nullIfBlank(
          formatter.deviceIdWithLabel(deviceIdProvider.getDeviceId().getId()));
      appVersion = Strings.nullIfBlank(formatter.appVersionWithLabel(posVersion));
    }

    // Arguments follow the constructor's parameter order. The which-copy line needs showWhichCopy,
    // and the reprint mark needs both isReprint and the duplicate-marking feature.
    return new FooterSection(
        nonTaxableItemLegend,
        Strings.nullIfBlank(settings.getMerchantLocationSettings().getCustomReceiptText()),
        Collections.unmodifiableList(businessIds),
        showWhichCopy ? formatter.whichCopy(isCustomerCopy) : null,
        isReprint && features.isEnabled(Features.Feature.MARK_DUPLICATE_RECEIPTS)
            ? formatter.receiptReprint() : null,
        deviceId,
        appVersion);
  }

  /**
   * Returns true at the first untaxed item. An order with no items returns false, so it gets no
   * legend.
   */
  private static boolean hasUntaxedItem(Order order) {
    for (CartItem item : order.getItems()) {
      if (!item.isTaxed()) return true;
    }
    return false;
  }

  /**
   * Values are stored as given. businessIds must not be null, because renderBitmap iterates over
   * it without a check.
   */
  public FooterSection(String nonTaxableItemLegend, String customReceiptText,
      List<String> businessIds, String whichCopy, String reprintLabel, String deviceId,
      String appVersion) {
    this.nonTaxableItemLegend = nonTaxableItemLegend;
    this.customReceiptText = customReceiptText;
    this.businessIds = businessIds;
    this.whichCopy = whichCopy;
    this.reprintLabel = reprintLabel;
    this.deviceId = deviceId;
    this.appVersion = appVersion;
  }

  /** Null lines print nothing. */
  public void renderBitmap(ThermalBitmapBuilder builder) {
    if (nonTaxableItemLegend != null) {
      builder.fullWidthCenteredSmallText(nonTaxableItemLegend);
      builder.smallSpace();
    }
    if (customReceiptText != null) {
      builder.mediumSpace();
      builder.centeredText(customReceiptText);
    }
    for (String businessId : businessIds) {
      builder.centeredText(businessId);
    }
    if (whichCopy != null) {
      builder.mediumSpace();
      builder.fullWidthCenteredMediumText(whichCopy);
    }
    if (reprintLabel != null) {
      builder.smallSpace();
      builder.reprintBlock(reprintLabel);
    }
    // The single small space is printed once, before the pair, and only when at least one of the
    // two lines is present.
    if (deviceId != null || appVersion != null) {
      builder.smallSpace();
      if (deviceId != null) builder.fullWidthCenteredSmallText(deviceId);
      if (appVersion != null) builder.fullWidthCenteredSmallText(appVersion);
    }
  }

  /**
   * Comparing every field lets two sections built from the same inputs count as equal.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    FooterSection that = (FooterSection) o;
    return Objects.equals(nonTaxableItemLegend, that.nonTaxableItemLegend)
        && Objects.equals(customReceiptText, that.customReceiptText)
        && Objects.equals(businessIds, that.businessIds)
        && Objects.equals(whichCopy, that.whichCopy)
        && Objects.equals(reprintLabel, that.reprintLabel)
        && Objects.equals(deviceId, that.deviceId)
        && Objects.equals(appVersion, that.appVersion);
  }

  @Override public int hashCode() {
    return Objects.hash(nonTaxableItemLegend, customReceiptText, businessIds, whichCopy,
        reprintLabel, deviceId, appVersion);
  }
}
