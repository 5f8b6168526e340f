/*
 * Gathers the reference codes and tax registration IDs printed on a receipt or kitchen ticket,
 * then renders them as two columns. fromOrder formats the ticket name and the order number, using
 * the simplified invoice format when that feature is on. buildTaxIds matches each tax adjustment
 * on the order against the account's tax IDs, keyed by type, and lets historical names and numbers
 * saved on the adjustment override them. renderBitmap prints the codes on the left and the tax ID
 * strings on the right, and skips the whole section when both are empty.
 */
package com.squareup.print.sections;

import android.text.SpannableStringBuilder;

import com.squareup.payment.Order;
import com.squareup.payment.OrderAdjustment;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.util.PrintRendererUtils;
import com.squareup.server.account.FeeTypes;
import com.squareup.server.account.status.FeeType;
import com.squareup.server.account.status.TaxId;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A collection of reference codes that may appear at the header or
 * footer of a receipt, and may be printed on the kitchen ticket or
 * the customer receipt.
 */
public class CodesSection {

  public final String ticketName; // Not a code, but lives here because it's rendered similarly
  public final String receiptNumber;
  public final String authorizationCode;
  /**
   * Holds the already formatted order number, which is either the simplified invoice number or the
   * plain sequential tender number.
   */
  public final String sequentialTenderNumber;

  // IDs associated with fee types. Shown when rendered on a receipt.
  private static final String HST_TAX_ID_TYPE = "ca_hst";
  /**
   * These keys are compared with the entries of TaxId.types. VAT_ID_TYPE is also the key used to
   * look up the fallback VAT ID.
   */
  private static final String GST_TAX_ID_TYPE = "ca_gst";
  private static final String VAT_ID_TYPE = "vat";

  /**
   * Formatted tax ID strings, at most one per distinct TaxId. Their order comes from HashSet
   * iteration, not from the order of the adjustments.
   */
  private final List<String> taxIds;

  /**
   * @param ticketName the name that was given to this order at tender time. When blank, the
   * order's display name is used instead.
   */
  public static CodesSection fromOrder(AccountStatusSettings accountStatusSettings,
      ReceiptFormatter formatter, Order order, String receiptNumber, String authorizationCode,
      String sequentialTenderNumber, String ticketName, Features features) {
    // A blank ticketName falls back to the order's display name, and the chosen name is then
    // passed through ticketNameOrNull.
    String formattedTicketName =
        formatter.ticketNameOrNull(Strings.isBlank(ticketName) ? order.getDisplayName() : ticketName);

    List<String> taxIds =
        buildTaxIds(accountStatusSettings, formatter, order.getOrderAdjustments(), features);

    String orderNumber;
    // The feature flag decides only how the sequential tender number is formatted. The raw number
    // is the input either way.
    if (features.isEnabled(Features.Feature.PRINT_SIMPLIFIED_INVOICE_ON_RECEIPTS)) {
      orderNumber = formatter.simplifiedInvoiceNumber(sequentialTenderNumber);
    } else {
      orderNumber = formatter.sequentialTenderNumber(sequentialTenderNumber);
    }

    return new CodesSection(formattedTicketName, receiptNumber, authorizationCode,
        orderNumber, taxIds);
  }

  private static List<String> buildTaxIds(AccountStatusSettings accountStatusSettings,
      ReceiptFormatter formatter, List<OrderAdjustment> taxAdjustments, Features features) {
    // When the account has no tax IDs, the method returns early, so adjustments that carry
    // historical names or numbers still produce no tax lines.
    Map<String, TaxId> taxIdsByType = getTaxIdsByType(accountStatusSettings);

    if (taxIdsByType.isEmpty()) {
      return Collections.emptyList();
    }

    // A set is used so that several adjustments resolving to equal TaxId values print only one
    // line.
    Set<TaxId> taxIds = new HashSet<>();
    for (OrderAdjustment taxAdjustment : taxAdjustments) {
      // TAX deliberately falls through into INCLUSIVE_TAX, so both are handled alike. Every other
      // subtotal type is ignored.
      switch (taxAdjustment.subtotalType) {
        case TAX:
        case INCLUSIVE_TAX:
          // The adjustment's tax type id is looked up among the account's types, and the result is
          // null when none matches.
          TaxId taxId = taxIdsByType.get(taxAdjustment.taxTypeId);
          // If either historical field has text, both historical values replace the account's
          // values, including a blank one. For example, account VAT "VAT"/"123" with historical
          // name "TVA" and a blank number gives name "TVA" and a blank number, which then goes to
          // the fallback at the next loop.
          if (!Strings.isBlank(taxAdjustment.historicalTaxTypeName)
              || !Strings.isBlank(taxAdjustment.historicalTaxTypeNumber)) {
            if (taxId == null) {
              taxId = new TaxId.Builder().name(taxAdjustment.historicalTaxTypeName)
                  .number(taxAdjustment.historicalTaxTypeNumber)
                  .build();
            } else {
              // Rebuilding from the account entry keeps its types list, which the VAT fallback
              // check reads.
              taxId = taxId.newBuilder()
                  .name(taxAdjustment.historicalTaxTypeName)
                  .number(taxAdjustment.historicalTaxTypeNumber)
                  .build();
            }
          }
          if (taxId != null) {
            taxIds.add(taxId);
          }
      }
    }

    List<String> taxIdStrings = new ArrayList<>();
    for (TaxId taxId : taxIds) {
      // A TaxId needs both a name and a number to print. Otherwise it is either replaced by the
      // account VAT ID or silently dropped.
      if (!Strings.isBlank(taxId.name) && !Strings.isBlank(taxId.number)) {
        taxIdStrings.add(formatter.taxId(taxId.name, taxId.number));
      } else {
        // Fall back to the VAT ID from the account status settings.
        if (shouldUseVatIdFromAccountStatusSettings(features, taxId, taxIdsByType)) {
          TaxId vatIdFromAccountStatusSettings = taxIdsByType.get(VAT_ID_TYPE);
          // This cannot fail, because shouldUseVatIdFromAccountStatusSettings already checked that
          // the VAT entry is not null.
          Objects.requireNonNull(vatIdFromAccountStatusSettings);
          taxIdStrings.add(formatter.taxId(vatIdFromAccountStatusSettings.name,
              vatIdFromAccountStatusSettings.number));
        }
      }
    }
    return taxIdStrings;
  }

  private static boolean shouldUseVatIdFromAccountStatusSettings(Features features,
      TaxId taxIdFromBill, Map<String, TaxId> taxIdsFromAccountStatus) {
    // All three conditions must hold: the feature is on, the bill's TaxId lists the vat type, and
    // the account has a vat entry.
    return features.isEnabled(Features.Feature.VAT_ID_FROM_ACCOUNT_STATUS) && taxIdFromBill.types
        .contains(VAT_ID_TYPE) && taxIdsFromAccountStatus.get(VAT_ID_TYPE) != null;
  }

  private static Map<String, TaxId> getTaxIdsByType(AccountStatusSettings accountStatusSettings) {
    List<TaxId> taxIds = accountStatusSettings.getTaxIds();

    // A null tax ID list from the account is treated like an empty one, which means no tax lines
    // are printed.
    if (taxIds == null) {
      return Collections.emptyMap();
    }

    Map<String, TaxId> taxSettingsByType = new HashMap<>();
    FeeTypes feeTypes = accountStatusSettings.getFeeTypes();
    for (TaxId taxId : taxIds) {
      // A TaxId with several types is stored under each of them. When two TaxIds share a type, the
      // one iterated later overwrites the earlier.
      for (String type : taxId.types) {
        taxSettingsByType.put(type, getTaxIdForType(taxId, type, feeTypes));
      }
    }
    return taxSettingsByType;
  }

  private static TaxId getTaxIdForType(TaxId taxId, String type, FeeTypes feeTypes) {
    // For HST, GST and VAT, the name is replaced by the matching fee type's name when one exists,
    // and the number is kept. Any other type is returned unchanged.
    if (type.equals(HST_TAX_ID_TYPE)
        || type.equals(GST_TAX_ID_TYPE)
        || type.equals(VAT_ID_TYPE)) {
      FeeType fee = feeTypes.withId(type);
      if (fee != null) {
        // For these types, use the name of the associated fee type.
        return taxId.newBuilder().name(fee.name).build();
      }
    }
    return taxId;
  }

  public CodesSection(String ticketName,
      String receiptNumber,
      String authorizationCode,
      String sequentialTenderNumber,
      List<String> taxIds) {
    this.ticketName = ticketName;
    this.receiptNumber = receiptNumber;
    this.authorizationCode = authorizationCode;
    this.sequentialTenderNumber = sequentialTenderNumber;
    this.taxIds = taxIds;
  }

  /**
   * Equality compares all five fields, including the formatted tax ID list, and hashCode combines
   * the same fields.
   */
  @Override public boolean equals(final Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    final CodesSection that = (CodesSection) o;

    if (!Objects.equals(ticketName, that.ticketName)) return false;
    if (!Objects.equals(receiptNumber, that.receiptNumber)) return false;
    if (!Objects.equals(authorizationCode, that.authorizationCode)) return false;
    if (!Objects.equals(sequentialTenderNumber, that.sequentialTenderNumber)) return false;
    if (!Objects.equals(taxIds, that.taxIds)) return false;

    return true;
  }

  @Override public int hashCode() {
    int result = ticketName != null ? ticketName.hashCode() : 0;
    result = 31 * result + (receiptNumber != null ? receiptNumber.hashCode() : 0);
    result = 31 * result + (authorizationCode != null ? authorizationCode.hashCode() : 0);
    result = 31 * result + (sequentialTenderNumber != null ? sequentialTenderNumber.hashCode() : 0);
    result = 31 * result + (taxIds != null ? taxIds.hashCode() : 0);
    return result;
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    List<String> nonBlankCodes = getNonBlankCodesAsList();
    // When there are no codes and no tax IDs, nothing is drawn, not even the surrounding spacing.
    if (nonBlankCodes.isEmpty() && taxIds.isEmpty()) return;

    builder.smallSpace();
    SpannableStringBuilder leftColumn = new SpannableStringBuilder();
    // The left column prints receiptNumber, ticketName, authorizationCode and
    // sequentialTenderNumber in that order, with blank values removed.
    PrintRendererUtils.appendAsLinesIfNotBlankList(leftColumn, nonBlankCodes);
    SpannableStringBuilder rightColumn = new SpannableStringBuilder();
    PrintRendererUtils.appendAsLinesIfNotBlankList(rightColumn, taxIds);

    builder.twoColumnsOrCollapse(leftColumn, rightColumn);
    builder.smallSpace();
  }

  private List<String> getNonBlankCodesAsList() {
    // The array fixes the top-to-bottom order of the left column, which differs from the order of
    // the fields.
    return PrintRendererUtils.removeBlanks(
        new String[] {receiptNumber, ticketName, authorizationCode, sequentialTenderNumber});
  }
}
