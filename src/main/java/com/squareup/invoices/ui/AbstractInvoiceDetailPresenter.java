/*
 * Fills an invoice detail view from invoice protos. populateItems lays out the cart line rows.
 * updateInvoiceDisplayDetailsSections sets the status text and color, the recurrence rows, the
 * send, due and service dates, and the share-link and shipping rows.
 * updateSharedInvoiceTemplateSections sets the total, bill-to, title, number, message, conditions,
 * custom field and attachment rows. Status and date text are chosen by mapping the proto display
 * state to InvoiceDisplayState and switching on it, with dates compared against the injected
 * clock. Every update method calls getView() and uses the result at once, so each expects a view
 * to be attached.
 */
package com.squareup.invoices.ui;

import android.os.Bundle;

import com.squareup.common.invoices.R;
import com.squareup.invoices.InvoiceCartUtils;
import com.squareup.invoices.InvoiceContactFormatter;
import com.squareup.invoices.InvoiceCountryFeatureSupport;
import com.squareup.invoices.InvoiceDateUtility;
import com.squareup.invoices.InvoiceDisplayState;
import com.squareup.invoices.InvoiceDisplayStatesKt;
import com.squareup.invoices.Invoices;
import com.squareup.invoices.InvoicesHelperTextUtility;
import com.squareup.invoices.NameClickableState;
import com.squareup.invoices.PaymentRequestsConfigKt;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.invoice.DeliveryMethod;
import com.squareup.protos.client.invoice.FileAttachmentMetadata;
import com.squareup.protos.client.invoice.Invoice;
import com.squareup.protos.client.invoice.InvoiceDisplayDetails;
import com.squareup.protos.client.invoice.RecurrenceRuleText;
import com.squareup.protos.client.invoice.SeriesDetails;
import com.squareup.protos.client.invoice.ShippingAddress;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.time.YearMonthDay;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.cart.CartEntryViews;
import com.squareup.ui.cart.CartEntryViewsFactory;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Clock;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import flow.Flow;

import java.text.DateFormat;
import java.util.List;

import mortar.ViewPresenter;

/**
 * Basic invoice detail screen. Handles displaying the invoice as a receipt. Also
 * updates the received status, paid, due, and other dates.
 */
public abstract class AbstractInvoiceDetailPresenter<T extends AbstractInvoiceDetailView>
    extends ViewPresenter<T> {

  /**
   * Source of strings, colors and phrase templates; the phrase keys filled here are "number" and
   * "date".
   */
  protected final Res res;
  /**
   * The up button set in initActionBar calls goBack on this.
   */
  protected final Flow flow;
  /**
   * Format handed to every date-formatting call in this class, so every shown date includes its
   * year.
   */
  protected final DateFormat withYearFormat;
  protected final DateFormat withoutYearFormat;
  protected final Formatter<Money> formatter;
  /**
   * Defines today for every before-or-equal-today check and for the due-date text, so the same
   * invoice can read differently on different days.
   */
  protected final Clock clock;
  /**
   * Flags that gate the file attachment rows and the service date row.
   */
  protected final Features features;
  protected final PhoneNumberHelper phoneNumberHelper;
  protected final MerchantCountryCodeProvider merchantCountryCodeProvider;

  /**
   * Decides by country whether payment conditions are shown, and is passed to the bill-to
   * formatter.
   */
  protected final InvoiceCountryFeatureSupport invoiceCountryFeatureSupport;
  /**
   * Builds the cart line row views used by populateItems.
   */
  private final CartEntryViewsFactory cartEntryViewsFactory;

  public AbstractInvoiceDetailPresenter(CartEntryViewsFactory cartEntryViewsFactory, Res res, Flow flow,
      DateFormat withYearFormat, DateFormat withoutYearFormat,
      Formatter<Money> formatter, Clock clock, Features features,
      PhoneNumberHelper phoneNumberHelper,
      MerchantCountryCodeProvider merchantCountryCodeProvider,
      InvoiceCountryFeatureSupport invoiceCountryFeatureSupport) {
    this.cartEntryViewsFactory = cartEntryViewsFactory;
    this.res = res;
    this.flow = flow;
    this.withYearFormat = withYearFormat;
    this.withoutYearFormat = withoutYearFormat;
    this.formatter = formatter;
    this.clock = clock;
    this.features = features;
    this.phoneNumberHelper = phoneNumberHelper;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
    this.invoiceCountryFeatureSupport = invoiceCountryFeatureSupport;
  }

  /**
   * Only the base action bar is set on load; content rows wait until the update methods are called
   * with invoice data.
   */
  @Override protected void onLoad(Bundle savedInstanceState) {
    initActionBar();
  }

  /**
   * Rebuilds the line item section each time. An empty cart hides the section instead of showing
   * subtotal and total rows.
   */
  protected void populateItems(Cart cart) {
    T view = getView();
    // Clearing first stops repeated calls from stacking duplicate rows.
    view.clearLineItems();
    if (InvoiceCartUtils.isEmpty(cart)) {
      view.setLineItemVisibility(false);
    } else {
      CartEntryViews cartEntryViews = cartEntryViewsFactory.buildCartEntries(cart, view);
      // Rows are added in receipt order: items, subtotal, discounts, taxed surcharges, taxes,
      // non-taxed surcharges, tip, total. Moving these calls moves the rows on the receipt.
      view.addLineItemRows(cartEntryViews.getOrderItemViews());

      view.addLineItemRow(cartEntryViews.getSubTotalView());

      view.addLineItemRows(cartEntryViews.getDiscountViews());
      view.addLineItemRows(cartEntryViews.getTaxedSurchargeViews());
      view.addLineItemRows(cartEntryViews.getTaxViews());
      view.addLineItemRows(cartEntryViews.getNonTaxedSurchargeViews());
      view.addLineItemRow(cartEntryViews.getTipView());

      view.addLineItemRow(cartEntryViews.getTotalView());

      view.setLineItemVisibility(true);
    }
  }

  public void updateInvoiceDisplayDetailsSections(InvoiceDisplayDetails invoiceDisplayDetails) {
    T view = getView();

    // Maps the proto display state to the local enum, which supplies the status color and title
    // used below.
    InvoiceDisplayState displayState =
        InvoiceDisplayState.forInvoiceDisplayState(invoiceDisplayDetails.display_state);

    String firstDetailBoxRow = "";
    String secondDetailBoxRow;
    if (invoiceDisplayDetails.series_details == null
        || invoiceDisplayDetails.series_details.recurrence_rule_text == null) {
      // No recurrence rule text, so the text rows stay empty
      secondDetailBoxRow = "";
    } else {
      // This invoice belongs to a series
      RecurrenceRuleText.Builder recurrenceRuleTextBuilder =
          invoiceDisplayDetails.series_details.recurrence_rule_text.newBuilder();
      firstDetailBoxRow = recurrenceRuleTextBuilder.repeat_clause;
      secondDetailBoxRow = recurrenceRuleTextBuilder.end_clause;
    }
    // The recurring flag depends only on the display state, not on whether rule text was found, so
    // a RECURRING state with no rule text passes two empty rows.
    boolean isRecurring = displayState == InvoiceDisplayState.RECURRING;
    view.setSingleInvoiceInRecurringSeries(isRecurring, firstDetailBoxRow, secondDetailBoxRow);
    // The color comes from the display state alone; getStatusString adds a date to the text where
    // the state has one.
    view.setInvoiceDisplayStateText(res.getColor(displayState.getDisplayColor()),
        getStatusString(invoiceDisplayDetails));

    initializeDates(invoiceDisplayDetails);

    boolean isShareMethod = Invoices.isDeliveryMethodShare(invoiceDisplayDetails.invoice);
    // The share-link note needs all three: an unpaid state, a sent-or-shared state and share
    // delivery. An unpaid invoice sent by email does not show it.
    view.setShareLinkTextVisibility(InvoiceDisplayStatesKt.isUnpaid(invoiceDisplayDetails.display_state)
        && InvoiceDisplayStatesKt.isSentOrShared(invoiceDisplayDetails.display_state) && isShareMethod);

    ShippingAddress shippingAddress = invoiceDisplayDetails.shipping_address;
    // An address whose formatted text is empty counts as absent even if it has a name.
    if (shippingAddress != null && !Strings.isEmpty(shippingAddress.formatted_address)) {
      view.showShippingAddress(shippingAddress.formatted_address, shippingAddress.name);
    } else {
      view.hideShippingAddress();
    }
  }

  /**
   * Fills the rows that come from the invoice itself rather than from its display details.
   * invoice.cart.amounts must be non-null, since total_money is read from it without any check.
   */
  public void updateSharedInvoiceTemplateSections(Invoice invoice) {
    T view = getView();

    view.setPrimaryAmount(
        InvoicesHelperTextUtility.formatWithSmallDollar(formatter, invoice.cart.amounts.total_money),
        res.getString(R.string.invoice_detail_invoice_total)
    );

    view.setBillToRow(InvoiceContactFormatter.formatForDisplay(invoice.payer, view.getContext(),
        phoneNumberHelper, merchantCountryCodeProvider.getCountryCode(),
        invoiceCountryFeatureSupport, NameClickableState.Unclickable.INSTANCE));

    view.setTitleRow(invoice.invoice_name);
    // A merchant number of 42 shows as "#42"; with no number the id row gets null.
    view.setIdRow(invoice.merchant_invoice_number != null ?
        "#" + invoice.merchant_invoice_number :
        null);

    view.setAdditionalRecipients(invoice.additional_recipient_email);

    view.setInvoiceMessage(invoice.description);

    // Whether payment conditions show depends on country support, not on whether the invoice has
    // any.
    if (invoiceCountryFeatureSupport.shouldShowPaymentConditions()) {
      view.setInvoicePaymentConditions(invoice.payment_conditions);
    } else {
      view.hideInvoicePaymentConditions();
    }

    if (invoice.custom_field_wrapper != null) {
      view.setCustomFields(invoice.custom_field_wrapper.custom_fields);
    } else {
      view.removeCustomFields();
    }

    List<FileAttachmentMetadata> fileAttachmentList = invoice.attachment;
    boolean isEmailMethod = Invoices.getDeliveryMethod(invoice) == DeliveryMethod.EMAIL;
    // Attachment rows need the feature flag, at least one attachment and email delivery; if any
    // check fails, no attachment call is made.
    if (features.isEnabled(Features.Feature.INVOICES_FILE_ATTACHMENTS)
        && fileAttachmentList != null && !fileAttachmentList.isEmpty()
        && isEmailMethod) {
      view.showFileAttachmentHeader();
      view.showFileAttachmentRows(invoice.attachment);
    }
  }

  /**
   * Called from onLoad. The up button pops the Flow history.
   */
  public void initActionBar() {
    MarinActionBar.Config.Builder actionBarConfigBuilder = new MarinActionBar.Config.Builder();
    actionBarConfigBuilder.setUpButtonEnabled(true)
        .showUpButton(() -> flow.goBack());
    getView().setActionBarConfig(actionBarConfigBuilder.build());
  }

  /**
   * Returns the builder unbuilt, so the caller can add more settings before building it and
   * setting it on the view.
   */
  public MarinActionBar.Config.Builder createActionBarConfigForInvoice(Invoice invoice) {
    CharSequence title = getDetailTitle(
        R.string.invoice_detail_title, invoice);

    MarinActionBar.Config.Builder actionBarConfigBuilder = new MarinActionBar.Config.Builder();
    actionBarConfigBuilder.setUpButtonTextBackArrow(title)
        .setUpButtonEnabled(true);

    return actionBarConfigBuilder;
  }

  /**
   * An invoice named "Spring order" uses that name. A blank name uses the rid phrase with its
   * "number" key set to merchant_invoice_number.
   */
  protected CharSequence getDetailTitle(int rid, Invoice invoice) {
    return !Strings.isBlank(invoice.invoice_name) ? invoice.invoice_name
        : res.phrase(rid).put("number", invoice.merchant_invoice_number).format();
  }

  /**
   * Sets the sent, due, charge-title and service-date rows. The charge-title branch repeats the
   * isFull check from the due branch, so a card-on-file title is only set when a due row is shown.
   */
  private void initializeDates(InvoiceDisplayDetails invoice) {
    boolean isShareInvoice = Invoices.isDeliveryMethodShare(invoice.invoice);
    boolean isCardOnFile = Invoices.isCardOnFile(invoice.invoice);

    T view = getView();

    // Send date
    if (isShareInvoice) {
      // Shared invoices get no sent row at all.
      view.hideSentRow();
    } else {
      view.setInvoiceDateRowValue(getSendDateValue(invoice));
    }

    // Due date
    if (!PaymentRequestsConfigKt.isFull(invoice.invoice.payment_request)) {
      // Hiding the row here also skips getDueDateValue, so partial or split payment requests never
      // reach it.
      view.setDueRowVisibility(false);
    } else {
      view.setDueRowValue(getDueDateValue(invoice));
    }

    // Charge date title for card-on-file invoices
    if (isCardOnFile && PaymentRequestsConfigKt.isFull(invoice.invoice.payment_request)) {
      // A remainder due after today is a charge still to come and gets the charge_date title;
      // today or earlier gets charged_date. For example, a remainder due tomorrow shows
      // invoice_detail_charge_date.
      if (!InvoiceDateUtility.beforeOrEqualToday(Invoices.getRemainderDueOn(invoice, clock), clock)) {
        view.setDueRowTitle(res.getString(R.string.invoice_detail_charge_date));
      } else {
        view.setDueRowTitle(res.getString(R.string.invoice_detail_charged_date));
      }
    }

    // The service date row shows only when the flag is on, and it formats service_date with the
    // year.
    if (features.isEnabled(Features.Feature.INVOICES_SHOW_SERVICE_DATE)) {
      view.setServiceDate(InvoiceDateUtility.getYMDDateString(
          invoice.invoice.service_date, withYearFormat));
    } else {
      view.hideServiceDateRow();
    }
  }

  /**
   * The order of checks matters. Sent states use sent_at, and future-send states use scheduled_at.
   * Every other state, such as UNDELIVERED or FAILED, shows the send-immediately text when sent_at
   * is today or earlier, and scheduled_at otherwise.
   */
  private String getSendDateValue(InvoiceDisplayDetails invoice) {
    InvoiceDisplayState displayState =
        InvoiceDisplayState.forInvoiceDisplayState(invoice.display_state);
    ISO8601Date sentAt = invoice.sent_at;

    if (isSentInvoice(displayState)) {
      // For sent invoices, the send date is when it was sent
      return InvoiceDateUtility.getISODateString(invoice.sent_at, withYearFormat);
    }

    if (isSendInFutureInvoice(displayState)) {
      // For recurring and scheduled invoices, the send date is the scheduled-at date
      return InvoiceDateUtility.getYMDDateString(invoice.invoice.scheduled_at, withYearFormat);
    }

    // A sent_at date of today or earlier is shown as "Send Immediately"
    if (InvoiceDateUtility.beforeOrEqualToday(sentAt, clock)) {
      return res.getString(R.string.invoice_send_immediately);
    }

    return InvoiceDateUtility.getYMDDateString(invoice.invoice.scheduled_at, withYearFormat);
  }

  private String getDueDateValue(InvoiceDisplayDetails invoice) {
    InvoiceDisplayState displayState =
        InvoiceDisplayState.forInvoiceDisplayState(invoice.display_state);
    // The due text is built against a reference date. Sent invoices use today. Other invoices use
    // the scheduled send date, unless sent_at is today or earlier, in which case they also use
    // today. The third argument is false only for sent invoices.
    YearMonthDay dueDate = Invoices.getRemainderDueOn(invoice, clock);
    YearMonthDay today = InvoiceDateUtility.getToday(clock);
    YearMonthDay sendDate = invoice.invoice.scheduled_at;
    if (isSentInvoice(displayState)) {
      return InvoiceDateUtility.formatDueDateValueWithDate(
          dueDate, today, false, res, getView().getContext(), withYearFormat).toString();
    }

    if (isSendInFutureInvoice(displayState)) {
      return InvoiceDateUtility.formatDueDateValueWithDate(
          dueDate, sendDate, true, res, getView().getContext(), withYearFormat).toString();
    }

    // The send status can be UNDELIVERED, FAILED or UNKNOWN here
    if (InvoiceDateUtility.beforeOrEqualToday(invoice.sent_at, clock)) {
      return InvoiceDateUtility.formatDueDateValueWithDate(
          dueDate, today, true, res, getView().getContext(), withYearFormat).toString();
    }

    return InvoiceDateUtility.formatDueDateValueWithDate(
        dueDate, sendDate, true, res, getView().getContext(), withYearFormat).toString();
  }

  /**
   * Paid, canceled and refunded invoices count as sent too. Both the send-row and due-row logic
   * branch on this, so changing the list changes both rows.
   */
  private boolean isSentInvoice(InvoiceDisplayState state) {
    switch (state) {
      case UNPAID:
      case OVERDUE:
      case PAID:
      case CANCELED:
      case REFUNDED:
        return true;
      default:
        return false;
    }
  }

  /**
   * Checked only after isSentInvoice, so a state in both lists would be treated as sent.
   */
  private boolean isSendInFutureInvoice(InvoiceDisplayState state) {
    switch (state) {
      case RECURRING:
      case SCHEDULED:
        return true;
      default:
        return false;
    }
  }

  private boolean isSendDateImmediatelyOrFuture(InvoiceDisplayState state) {
    switch (state) {
      case RECURRING:
      case SCHEDULED:
      case UNDELIVERED:
      case FAILED:
        return true;
      default:
        return false;
    }
  }

  /**
   * UNPAID and OVERDUE show the remainder due date only with a full payment request; otherwise
   * they show the plain title. PAID, CANCELED and REFUNDED use their event timestamps, and
   * RECURRING and SCHEDULED use scheduled_at. UNDELIVERED, FAILED and UNKNOWN are plain titles,
   * and any state not listed gives an empty string.
   */
  private String getStatusString(InvoiceDisplayDetails invoice) {
    InvoiceDisplayState displayState =
        InvoiceDisplayState.forInvoiceDisplayState(invoice.display_state);

    boolean hasBalance = PaymentRequestsConfigKt.isFull(invoice.invoice.payment_request);

    switch (displayState) {
      case UNPAID:
        if (hasBalance) {
          return getFormattedStatusString(
              InvoiceDateUtility.getYMDDateString(Invoices.getRemainderDueOn(invoice, clock), withYearFormat),
              R.string.invoice_status_unpaid,
              res.getString(InvoiceDisplayState.UNPAID.getTitle()));
        }

        return res.getString(InvoiceDisplayState.UNPAID.getTitle());
      case OVERDUE:
        if (hasBalance) {
          return getFormattedStatusString(
              InvoiceDateUtility.getYMDDateString(Invoices.getRemainderDueOn(invoice, clock), withYearFormat),
              R.string.invoice_status_overdue,
              res.getString(InvoiceDisplayState.OVERDUE.getTitle()));
        }

        return res.getString(InvoiceDisplayState.OVERDUE.getTitle());
      case PAID:
        return getFormattedStatusString(InvoiceDateUtility.getISODateString(invoice.paid_at, withYearFormat),
            R.string.invoice_status_paid,
            res.getString(InvoiceDisplayState.PAID.getTitle()));
      case CANCELED:
        return getFormattedStatusString(
            InvoiceDateUtility.getISODateString(invoice.cancelled_at, withYearFormat),
            R.string.invoice_status_canceled,
            res.getString(InvoiceDisplayState.CANCELED.getTitle()));
      case REFUNDED:
        return getFormattedStatusString(
            InvoiceDateUtility.getISODateString(invoice.refunded_at, withYearFormat),
            R.string.invoice_status_refunded,
            res.getString(InvoiceDisplayState.REFUNDED.getTitle()));
      case RECURRING:
        return getFormattedStatusString(
            InvoiceDateUtility.getYMDDateString(invoice.invoice.scheduled_at,
                withYearFormat), R.string.invoice_status_recurring,
            res.getString(InvoiceDisplayState.RECURRING.getTitle()));
      case SCHEDULED:
        return getFormattedStatusString(
            InvoiceDateUtility.getYMDDateString(invoice.invoice.scheduled_at,
                withYearFormat), R.string.invoice_status_scheduled,
            res.getString(InvoiceDisplayState.SCHEDULED.getTitle()));
      case UNDELIVERED:
        return res.getString(InvoiceDisplayState.UNDELIVERED.getTitle());
      case FAILED:
        return res.getString(InvoiceDisplayState.FAILED.getTitle());
      case UNKNOWN:
        return res.getString(InvoiceDisplayState.UNKNOWN.getTitle());
      default:
        return "";
    }
  }

  /**
   * Fills the "date" key of the rid phrase. When date formatting gave null, the state title is
   * returned instead, so a missing date still yields a readable status.
   */
  private String getFormattedStatusString(String parsedDate, int rid, String showWhenNoDate) {
    if (parsedDate != null) {
      return res.phrase(rid).put("date", parsedDate).format().toString();
    }

    return showWhenNoDate;
  }
}
