/*
 * Builds the block for one tender in a bill history view. The constructor injects dependencies,
 * inflates the layout, and appends rows to the tenders container: amount and tip, payment method,
 * receipt, invoice number, tab customer and collector. It then shows the customer and
 * past-refund-deadline views when they apply. The employee name is filled in later, on attach,
 * from a lookup by the tender's employee token. The ENHANCED_TRANSACTION_SEARCH flag decides both
 * which name view is used and how the name is formatted, so the two choices always match.
 */
package com.squareup.ui.activity.billhistory;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TabTenderHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.billhistoryui.R;
import com.squareup.crm.models.util.CustomerInitialsHelper;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.dagger.Components;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTextView;
import com.squareup.permissions.Employee;
import com.squareup.permissions.Employees;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.phrase.Phrase;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.ui.account.view.LineRow;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.util.Clock;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.ShorteningTextView;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

public class BillHistoryTenderSection extends LinearLayout {
  @Inject BillHistoryRowFactory billHistoryRowFactory;
  @Inject Clock clock;
  @Inject Employees employees;
  @Inject Locale locale;
  @Inject Res resources;
  @Inject Features features;
  @Inject Formatter<Money> moneyFormatter;
  @Inject Formatter<Percentage> percentageFormatter;
  @Inject PasscodeEmployeeManagement passcodeEmployeeManagement;
  @Inject Provider<Locale> localeProvider;

  private final BillHistory bill;
  private final ShorteningTextView employeeNameView;
  private final DateFormat timeFormatter;
  private final DateFormat dayFormatter;
  /**
   * Kept as a field so that onAttachedToWindow can look up the tender's employee after
   * construction.
   */
  private final TenderHistory tender;

  public BillHistoryTenderSection(Context context, BillHistory bill, TenderHistory tender,
      Contact contact) {
    super(context, null);
    this.bill = bill;

    setOrientation(VERTICAL);
    // Injection has to come before the feature check below, because features and the other
    // injected fields are unset until this call.
    Components.component(context, BillHistoryView.Component.class).inject(this);

    // The layout must be inflated before any findById call, since every id resolved below lives in
    // this layout.
    inflate(context, R.layout.bill_history_tender_section, this);
    // onAttachedToWindow checks the same flag when it picks the name formatting, so the view
    // chosen here and the text written into it stay in step.
    employeeNameView = Views.findById(this,
        features
        .isEnabled(Features.Feature.ENHANCED_TRANSACTION_SEARCH) ? R.id.tender_employee
                                                                 : R.id.tender_employee_deprecated);
    // Both formats come from the context, so the date and time follow the device's settings rather
    // than the injected locale.
    timeFormatter = android.text.format.DateFormat.getTimeFormat(context);
    dayFormatter = android.text.format.DateFormat.getDateFormat(context);
    this.tender = tender;
    MarketTextView typeView = Views.findById(this, R.id.tender_type);
    typeView.setText(createTenderType(tender));

    MarketTextView timestampView = Views.findById(this, R.id.tender_timestamp);
    timestampView.setText(createTenderTimestamp(tender));

    LinearLayout tendersContainer = Views.findById(this, R.id.tenders_container);
    tendersContainer.setTag(tender.getTypeName(resources));

    // The amount and tip rows appear only for a positive tip. A null or zero tip leaves only the
    // method row, which shows the full tender amount. For example, a tip with amount 200 adds the
    // amount row, then the tip row, then the method row.
    Money tip = tender.tip();
    if (tip != null && tip.amount > 0) {
      tendersContainer.addView(createAmount(tender));
      tendersContainer.addView(createTip(tip, tender.getTipPercentage()));
    }

    tendersContainer.addView(createMethod(tender));

    // A null result means there is no receipt row, and nothing is added.
    View receiptRow = billHistoryRowFactory
        .createReceiptRow(getContext(), bill.pending, tender.receiptNumber);
    if (receiptRow != null) {
      tendersContainer.addView(receiptRow);
    }

    String invoiceNumber = InvoiceNumberRow.getInvoiceNumber(tender, bill);
    if (invoiceNumber != null) {
      tendersContainer.addView(InvoiceNumberRow.createInvoiceNumberRow(invoiceNumber, context));
    }

    View tabCustomerRow = createTabCustomer(tender);
    if (tabCustomerRow != null) {
      tendersContainer.addView(tabCustomerRow);
    }

    // The collector row needs all three conditions: enhanced search off, a non-blank creator name,
    // and passcode employee management off.
    if (!features.isEnabled(Features.Feature.ENHANCED_TRANSACTION_SEARCH) &&
        !Strings.isBlank(bill.creatorName)
        && !passcodeEmployeeManagement.isEnabled()) {
      tendersContainer.addView(createDelegateRow(bill.creatorName));
    }

    // With no contact, the customer row container keeps the visibility it was inflated with.
    if (contact != null) {
      createCustomerRow(contact);
    }

    // This only ever makes the deadline notice visible; it never hides it.
    if (tender.isPastRefundDate(clock.getCurrentTimeMillis())) {
      Views.findById(this, R.id.refund_past_deadline).setVisibility(VISIBLE);
    }
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // A new lookup starts on each attach, and the subscription is handed to disposeOnDetach so it
    // is tied to the view's attachment.
    Rx2Views.disposeOnDetach(this, () ->
        employees.maybeOneEmployeeByToken(tender.employeeToken)
             .subscribe(employee -> {
               final CharSequence fullName;
               final CharSequence shortName;
               if (features.isEnabled(Features.Feature.ENHANCED_TRANSACTION_SEARCH)) {
                 fullName = createEmployeeFullName(employee);
                 shortName = createEmployeeShortName(employee);

                 employeeNameView.setText(formatEmployeeName(fullName));
                 employeeNameView.setShortText(formatEmployeeName(shortName));
               } else {
                 fullName = createDeprecatedEmployeeFullName(employee);
                 shortName = createDeprecatedEmployeeShortName(employee);

                 employeeNameView.setText(formatDeprecatedEmployeeName(fullName));
                 employeeNameView.setShortText(formatDeprecatedEmployeeName(shortName));
               }

               // Visibility is only turned on here. If both names are blank, the view keeps its
               // inflated visibility.
               if (!Strings.isBlank(fullName) || !Strings.isBlank(shortName)) {
                 employeeNameView.setVisibility(VISIBLE);
               }
             }));
  }

  private CharSequence createTenderType(TenderHistory tender) {
    // Upper-casing uses the JVM default locale, not the injected locale or localeProvider.
    return Phrase.from(getContext(), R.string.uppercase_receipt_detail_tender_payment_type)
        .put("type", tender.getTypeName(resources).toUpperCase(Locale.getDefault()))
        .format();
  }

  private CharSequence formatEmployeeName(CharSequence name) {
    return Phrase.from(getContext(), R.string.bill_history_cashier_employee_name)
        .put("employeename", name)
        .format();
  }

  private CharSequence formatDeprecatedEmployeeName(CharSequence name) {
    CharSequence tmpName = Phrase.from(getContext(), R.string.receipt_detail_employee_name)
        .put("employeename", name)
        .format();
    // Appends a no-break space after the formatted name.
    return tmpName + "\u00a0";
  }

  private CharSequence createEmployeeFullName(Employee employee) {
    return Phrase.from(getContext(), R.string.employee_name)
        .put("firstname", employee.firstName)
        .put("lastname", employee.lastName)
        .format();
  }

  private CharSequence createEmployeeShortName(Employee employee) {
    // Only the first character of the trimmed last name is kept. For example, "Ana" and " smith "
    // give "Ana" and "s" to employee_name. A blank last name becomes an empty string.
    String last = employee.lastName;
    return Phrase.from(getContext(), R.string.employee_name)
        .put("firstname", employee.firstName)
        .put("lastname", Strings.isBlank(last) ? "" : last.trim().substring(0, 1))
        .format();
  }

  private CharSequence createDeprecatedEmployeeFullName(Employee employee) {
    // The locale is read from the provider on every call rather than once at injection.
    Locale locale = localeProvider.get();
    return Phrase.from(getContext(), R.string.employee_name)
        .put("firstname", employee.firstName.toUpperCase(locale))
        .put("lastname", employee.lastName.toUpperCase(locale))
        .format();
  }

  private CharSequence createDeprecatedEmployeeShortName(Employee employee) {
    Locale locale = localeProvider.get();
    // Upper-casing happens before trim and the one-character cut, so " smith " becomes " SMITH "
    // and then "S".
    String last = employee.lastName.toUpperCase(locale);
    return Phrase.from(getContext(), R.string.employee_name)
        .put("firstname", employee.firstName.toUpperCase(locale))
        .put("lastname", Strings.isBlank(last) ? "" : last.trim().substring(0, 1))
        .format();
  }

  private CharSequence createTenderTimestamp(TenderHistory tender) {
    // The same Date is formatted twice, once for the day and once for the time.
    Date date = tender.timestamp;

    return Phrase.from(getContext(), R.string.uppercase_receipt_detail_tender_payment_timestamp)
        .put("date", dayFormatter.format(date))
        .put("time", timeFormatter.format(date))
        .format();
  }

  /**
   * Fills and shows views that already exist in the inflated layout; it adds nothing to the
   * tenders container.
   */
  private void createCustomerRow(Contact contact) {
    RelativeLayout customerRowContainer = Views.findById(this, R.id.customer_row_container);
    MarketTextView customerInitialsText = Views.findById(this, R.id.circle_initials_text);
    MarketTextView customerDisplayName = Views.findById(this, R.id.crm_customer_display_name);
    CustomerInitialsHelper customerInitialsHelper = new CustomerInitialsHelper(resources);
    customerInitialsText.setText(customerInitialsHelper.getInitials(contact));
    customerDisplayName.setText(RolodexContactHelper.getFullName(contact, resources));
    customerRowContainer.setVisibility(VISIBLE);
  }

  private View createTip(Money tip, Percentage tipPercentage) {
    Context context = getContext();
    CharSequence title;
    // Without a percentage the title is the plain tip string. With one, the formatted percentage
    // is put into tip_percentage.
    if (tipPercentage == null) {
      title = context.getString(com.squareup.activity.R.string.tip);
    } else {
      Phrase phrase = Phrase.from(context, R.string.tip_percentage)
          .put("percentage", percentageFormatter.format(tipPercentage));
      title = phrase.format();
    }

    return new LineRow.Builder(context)
        .setWeight(MarketFont.Weight.MEDIUM)
        .setValueWeight(MarketFont.Weight.REGULAR)
        .setGlyph(GlyphTypeface.Glyph.BOX_PLUS)
        .setTitle(title)
        .setValue(moneyFormatter.format(tip))
        .build();
  }

  /**
   * The value excludes the tip because the tip gets its own row right after this one.
   */
  private View createAmount(TenderHistory tender) {
    return new LineRow.Builder(getContext()).setWeight(MarketFont.Weight.MEDIUM)
        .setValueWeight(MarketFont.Weight.REGULAR)
        .setGlyph(GlyphTypeface.Glyph.BOX_DOLLAR_SIGN)
        .setTitle(resources.getString(com.squareup.common.strings.R.string.amount))
        .setValue(moneyFormatter.format(tender.amountExcludingTip()))
        .build();
  }

  private View createMethod(TenderHistory tender) {
    String subtitle = tender.getNote();
    // A LOST tender replaces any note with the offline-declined message.
    if (tender.tenderState == Tender.State.LOST) {
      subtitle = getContext().getString(com.squareup.transaction.R.string.offline_mode_declined);
    }

    CharSequence amount = null;
    // For a no-sale bill the amount stays null, but the value is still marked visible below.
    if (!bill.isNoSale()) amount = moneyFormatter.format(tender.amount);

    SmartLineRow row = SmartLineRow.inflateForLayout(this);
    int imageResId = tender.getImageResId();
    // A positive resource id selects the vector image. Zero or less falls back to the branded
    // glyph.
    if (imageResId > 0) {
      row.setVectorImage(imageResId);
    } else {
      row.setGlyph(tender.getBrandedTenderGlyphGlyph());
    }
    row.setBadgedIconBlockVisible(true);
    row.setTitleText(tender.getDescription(resources));
    row.setValueText(amount);
    row.setValueVisible(true);
    row.setSubtitleText(subtitle);
    // The subtitle is shown only when it is non-blank, which covers a missing note.
    row.setSubtitleVisible(!Strings.isBlank(subtitle));
    row.setClickable(false);
    return row;
  }

  private View createTabCustomer(TenderHistory tender) {
    // Only a tab tender with a non-null customer name gets a row. Every other case returns null,
    // which the constructor skips.
    if (!(tender instanceof TabTenderHistory)) {
      return null;
    }
    String customerName = ((TabTenderHistory) tender).customerName;
    if (customerName == null) {
      return null;
    }
    Context context = getContext();
    return new LineRow.Builder(context).setWeight(MarketFont.Weight.REGULAR)
        .setGlyph(GlyphTypeface.Glyph.PERSON)
        .setTitle(customerName)
        .build();
  }

  private View createDelegateRow(String delegateName) {
    Context context = getContext();
    return new LineRow.Builder(context).setTitle(
        Phrase.from(context, R.string.collected_by).put("name", delegateName).format())
        .setGlyph(GlyphTypeface.Glyph.PERSON)
        .build();
  }
}
