/*
 * Builds the receipt printed as a printer test from an Order. It picks a title that names the
 * printer when one is given, creates each receipt section from the order and settings, and
 * assembles them into an itemized ReceiptPayload. Sections that need payment data, such as EMV
 * details and tenders, get null values, and the return sections appear only when the order has a
 * return. The ReceiptFormatter is injected rather than built with buildReceiptFormatter.
 */
package com.squareup.print.payload;

import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.money.ForTaxPercentage;
import com.squareup.payment.Order;
import com.squareup.permissions.Employee;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.R;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.barcode.BarcodeOnReceiptSettings;
import com.squareup.print.sections.CodesSection;
import com.squareup.print.sections.EmvSection;
import com.squareup.print.sections.FooterSection;
import com.squareup.print.sections.HeaderSection;
import com.squareup.print.sections.ItemsAndDiscountsSection;
import com.squareup.print.sections.ReturnSubtotalAndAdjustmentsSection;
import com.squareup.print.sections.SubtotalAndAdjustmentsSection;
import com.squareup.print.sections.TenderSection;
import com.squareup.print.sections.TotalSection;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import com.squareup.util.TaxBreakdown;

import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

public class TestReceiptPayloadFactory extends ReceiptPayloadFactory {
  private final Res res;
  /**
   * Injected formatter used by every section below; the Res kept beside it is the same object
   * handed to the superclass.
   */
  private final ReceiptFormatter formatter;

  @Inject public TestReceiptPayloadFactory(
      Res res,
      AccountStatusSettings settings,
      ReceiptFormatter formatter,
      Features features,
      Provider<Locale> localeProvider,
      EmployeeManagement employeeManagement,
      VoidCompSettings voidCompSettings,
      Formatter<Percentage> percentageFormatter,
      @ForTaxPercentage Formatter<Percentage> taxFormatter,
      PhoneNumberHelper phoneNumbers,
      Formatter<Money> moneyFormatter,
      BarcodeOnReceiptSettings barcodeOnReceiptSettings,
      DeviceIdProvider deviceIdProvider,
      String posVersion
  ) {

    // Tip section factory and paper signature settings are passed as null, so nothing in this
    // class may use those inherited fields.
    super(settings, features, null, null, employeeManagement, voidCompSettings, percentageFormatter,
        taxFormatter, res, phoneNumbers, localeProvider, moneyFormatter, barcodeOnReceiptSettings,
        deviceIdProvider, posVersion);
    this.res = res;
    this.formatter = formatter;
  }

  public ReceiptPayload createPayload(String printerName, Order order) {
    // Computed once and shared by the purchase items, return items and total sections, so their
    // tax figures come from the same breakdown.
    TaxBreakdown taxBreakdown = TaxBreakdown.fromOrder(order);

    String hardwareName;
    // With no printer name the plain test title is used; otherwise the printer_nickname
    // placeholder of the longer title is filled, for example with Kitchen for a printer named
    // Kitchen.
    if (printerName == null) {
      hardwareName = res.getString(R.string.buyer_printed_receipt_test_title);
    } else {
      hardwareName = res.phrase(R.string.buyer_printed_receipt_test_title_with_printer_name)
          .put("printer_nickname", printerName)
          .format()
          .toString();
    }
    // Can be null when no employee matches the token; the header section receives it as is.
    Employee employee = employeeManagement.getEmployeeByToken(order.getEmployeeToken());

    // Uses the current time rather than the order's timestamp, so the header shows when the test
    // was printed.
    HeaderSection header = HeaderSection.createSection(settings, formatter, new Date(), employee,
        true, false, false, features);

    CodesSection codes =
        CodesSection.fromOrder(settings, formatter, order, hardwareName, null, null, null, features);

    // An EMV section with all five values null, so no card details appear.
    EmvSection emvDetails = new EmvSection(null, null, null, null, null);

    ItemsAndDiscountsSection itemizations = ItemsAndDiscountsSection.createPurchaseItemsAndDiscountsSection(
        settings, formatter, order, taxBreakdown, features, localeProvider.get(),
        voidCompSettings.isCompEnabled(), res);

    SubtotalAndAdjustmentsSection subtotal =
        SubtotalAndAdjustmentsSection.fromOrder(formatter, order, null, null, false);

    // Both stay null unless the order has a return, and ReceiptPayload receives them in that
    // state.
    ItemsAndDiscountsSection returnItemizations = null;
    ReturnSubtotalAndAdjustmentsSection returnTotal = null;
    if (order.hasReturn()) {

      returnItemizations = ItemsAndDiscountsSection.createReturnItemsAndDiscountSection(settings,
          formatter, order.getReturnCart(), taxBreakdown, features,
          voidCompSettings.isCompEnabled
              (), res);
      returnTotal =
          ReturnSubtotalAndAdjustmentsSection.fromReturnCart(formatter, order.getReturnCart());
    }

    Money amountDue = order.getAmountDue();
    TotalSection total = TotalSection.fromOrder(formatter, order, taxBreakdown, amountDue, settings,
        features);

    // Only the currency code is set; every other tender argument is null or false, so no tender
    // details come from the order.
    TenderSection tenders = TenderSection.createTenderSection(formatter, order.getCurrencyCode(),
        null, null, false, null, null, null, null, null, null, null, null, null);

    FooterSection footer =
        FooterSection.fromOrder(settings, formatter, order, features, true, false, false,
            deviceIdProvider,
            posVersion);

    // Positional constructor where each null fills a slot for which this receipt builds no
    // section; render type RECEIPT with ITEMIZED_RECEIPT marks it as a full itemized receipt.
    return new ReceiptPayload(header, null, codes, emvDetails, itemizations, subtotal, total,
        tenders, null, null, null, returnItemizations, returnTotal, null, null, null, footer, null,
        ReceiptPayload.RenderType.RECEIPT, ReceiptPayload.ReceiptType.ITEMIZED_RECEIPT);
  }
}
