/*
 * Builds a TicketBillPayload from an OrderSnapshot by creating each receipt section in turn and
 * passing them all to the payload constructor. Most dependencies go to the ReceiptPayloadFactory
 * superclass, and fromOrder reads them back through inherited fields; only the ReceiptFormatter is
 * kept here. One TaxBreakdown is computed per order and shared by the items, total and tax-table
 * sections, so their tax figures come from a single calculation.
 */
package com.squareup.print.payload;

import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.money.ForTaxPercentage;
import com.squareup.payment.OrderSnapshot;
import com.squareup.permissions.Employee;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.barcode.BarcodeOnReceiptSettings;
import com.squareup.print.sections.CodesSection;
import com.squareup.print.sections.FooterSection;
import com.squareup.print.sections.HeaderSection;
import com.squareup.print.sections.ItemsAndDiscountsSection;
import com.squareup.print.sections.MultipleTaxBreakdownSection;
import com.squareup.print.sections.OptionalNoteSection;
import com.squareup.print.sections.SubtotalAndAdjustmentsSection;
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

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

public class TicketBillPayloadFactory extends ReceiptPayloadFactory {
  private final ReceiptFormatter formatter;

  /**
   * The qualifier on taxFormatter separates it from percentageFormatter, which has the same type.
   */
  @Inject public TicketBillPayloadFactory(Res res,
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
      String posVersion) {
    // The superclass receives null in its third and fourth argument positions, so this factory
    // supplies nothing for those slots. The formatter is not among the superclass arguments, which
    // is why it is stored below.
    super(settings, features, null, null, employeeManagement, voidCompSettings, percentageFormatter,
        taxFormatter, res, phoneNumbers, localeProvider, moneyFormatter, barcodeOnReceiptSettings,
        deviceIdProvider, posVersion);
    this.formatter = formatter;
  }

  public TicketBillPayload fromOrder(OrderSnapshot orderSnapshot) {
    // Computed once so that every section taking a tax breakdown sees the same object.
    TaxBreakdown taxBreakdown = TaxBreakdown.fromOrder(orderSnapshot);
    // The employee is looked up by the order's employee token and passed to the header as
    // returned.
    Employee employee = employeeManagement.getEmployeeByToken(orderSnapshot.getEmployeeToken());

    // All three boolean options are fixed to false, so the bill header never varies by them from
    // one order to the next.
    HeaderSection header = HeaderSection.createSection(settings, formatter,
        orderSnapshot.timestampAsDate(), employee, false, false, false, features);

    CodesSection codes = CodesSection.fromOrder(
        settings,
        formatter,
        orderSnapshot,
        null,
        null,
        null,
        null,
        features);

    // The locale is read from the provider here, once per order. Comp handling follows the
    // void/comp setting as it stands at that moment.
    ItemsAndDiscountsSection itemsAndDiscounts =
        ItemsAndDiscountsSection.createPurchaseItemsAndDiscountsSection(
            settings,
            formatter,
            orderSnapshot,
            taxBreakdown,
            features,
            localeProvider.get(),
            voidCompSettings.isCompEnabled(),
            res);

    SubtotalAndAdjustmentsSection subtotalAndAdjustments = SubtotalAndAdjustmentsSection.fromOrder(
        formatter, orderSnapshot, null, null, false);

    // The total is built from the order's amount due together with the shared tax breakdown.
    TotalSection total = TotalSection.fromOrder(formatter, orderSnapshot, taxBreakdown,
        orderSnapshot.getAmountDue(), settings, features);

    // The tax table is built only when the account setting asks for it. Otherwise null is passed,
    // which the payload constructor accepts.
    MultipleTaxBreakdownSection multipleTaxBreakdown =
        settings.shouldShowFeeBreakdownTableOnReceipts()
            ? MultipleTaxBreakdownSection.fromTaxBreakdown(formatter, taxBreakdown, res, features)
            : null;

    // A note section exists only when the order carries an open ticket note. The getter is called
    // twice, once to test for the note and once to build the section.
    OptionalNoteSection optionalNote = orderSnapshot.getOpenTicketNote() != null
        ? new OptionalNoteSection(orderSnapshot.getOpenTicketNote())
        : null;

    // The footer receives the device id provider and POS version that the superclass stores.
    FooterSection footer = FooterSection.fromOrder(settings, formatter, orderSnapshot, features,
        false, false, false, deviceIdProvider, posVersion);

    return new TicketBillPayload(header, codes, itemsAndDiscounts, subtotalAndAdjustments, total,
        multipleTaxBreakdown, optionalNote, footer);
  }
}
