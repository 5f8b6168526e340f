/*
 * Drives the invoice detail screen: it listens to the scope runner's loading, fetching, error and
 * display-details streams and pushes the resulting state into an InvoiceDetailView. Each
 * display-details emission, zipped with the attached contracts, resets the list to its content
 * state and refreshes the action bar. It then fills either the single-invoice sections (payment
 * schedule, payments, contracts, amount header, buttons, timeline) or the recurring-series
 * sections (status, frequency, dates, buttons). User actions from the view and from timeline
 * events are forwarded to the scope runner, which owns navigation and invoice mutations. All view
 * work reads the view through getView(), so these steps only make sense while the view is
 * attached.
 */
package com.squareup.invoices.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import com.squareup.features.invoices.widgets.EventHandler;
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent;
import com.squareup.features.invoices.widgets.timeline.InvoiceTimelineView;
import com.squareup.invoices.DisplayDetails;
import com.squareup.invoices.InvoiceContactFormatter;
import com.squareup.invoices.InvoiceCountryFeatureSupport;
import com.squareup.invoices.InvoiceDateUtility;
import com.squareup.invoices.InvoiceDisplayState;
import com.squareup.invoices.InvoiceExtensionsKt;
import com.squareup.invoices.InvoicesHelperTextUtility;
import com.squareup.invoices.ListState;
import com.squareup.invoices.NameClickableState;
import com.squareup.invoices.PartialTransactionData;
import com.squareup.invoices.PartialTransactionsKt;
import com.squareup.invoices.PaymentRequestData;
import com.squareup.invoices.PaymentRequestReadOnlyInfo;
import com.squareup.invoices.PaymentRequestsKt;
import com.squareup.invoices.applet.impl.R;
import com.squareup.invoices.recurrence.RecurrenceRule;
import com.squareup.invoices.recurrence.RecurrenceRuleKt;
import com.squareup.invoices.subscription.InvoicesSubscriptionManager;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.money.MoneyMath;
import com.squareup.phrase.Phrase;
import com.squareup.protos.client.invoice.FileAttachmentMetadata;
import com.squareup.protos.client.invoice.Invoice;
import com.squareup.protos.client.invoice.InvoiceDisplayDetails;
import com.squareup.protos.client.invoice.InvoicePendingPayment;
import com.squareup.protos.client.invoice.InvoiceRefund;
import com.squareup.protos.client.invoice.InvoiceTenderDetails;
import com.squareup.protos.client.invoice.PaymentRequest;
import com.squareup.protos.client.invoice.RecurringSeries;
import com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails;
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.protos.contracts.v2.common.model.ContractMetadata;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.MediumForm;
import com.squareup.text.MediumFormNoYear;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.cart.CartEntryViewsFactory;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Clock;
import com.squareup.util.ProtoTimes;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import flow.Flow;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Also acts as the EventHandler for the timeline views it builds, so timeline section events come
 * back through onEvent.
 */
public class InvoiceDetailPresenter extends AbstractInvoiceDetailPresenter<InvoiceDetailView> implements EventHandler {

  /**
   * Fallback currency handed to populateHeader for summing payments and refunds; the header code
   * swaps in the invoice total's own currency when one is set.
   */
  private CurrencyCode defaultCurrencyCode;
  private PartialTransactionData.Factory partialTransactionDataFactory;
  private final PaymentRequestReadOnlyInfo.Factory paymentRequestReadOnlyInfoFactory;
  private final PaymentRequestData.Factory paymentRequestDataFactory;
  /**
   * Builds the timeline data that invoiceTimelineViewFactory turns into a view; both are used only
   * when the event timeline feature is enabled.
   */
  private final InvoiceDetailTimelineDataFactory invoiceDetailTimelineDataFactory;
  private final InvoiceTimelineView.Factory invoiceTimelineViewFactory;
  /**
   * Source of every stream observed in onLoad and the target of every click and event handler
   * below.
   */
  private final InvoicesAppletScopeRunner scopeRunner;
  private final InvoiceButtonDataFactory buttonDataFactory;
  private final Locale locale;
  private final ThreadEnforcer threadEnforcer;
  private final InvoicesSubscriptionManager invoicesSubscriptionManager;

  /**
   * Shared formatting and navigation collaborators go to the base class; this class later reads
   * several of them (res, flow, features, formatter, withYearFormat, phoneNumberHelper,
   * merchantCountryCodeProvider, invoiceCountryFeatureSupport) as inherited members.
   */
  @Inject InvoiceDetailPresenter(CartEntryViewsFactory cartEntryViewsFactory, //
      InvoicesAppletScopeRunner scopeRunner, //
      Res res, //
      Formatter<Money> formatter, //
      @MediumForm DateFormat timeFormatterWithYear, //
      Clock clock, //
      Features features, //
      Flow flow, //
      @MediumFormNoYear DateFormat timeFormatterWithoutYear, //
      CurrencyCode defaultCurrencyCode, //
      PartialTransactionData.Factory partialTransactionDataFactory, //
      PaymentRequestReadOnlyInfo.Factory paymentRequestReadOnlyInfoFactory, //
      PaymentRequestData.Factory paymentRequestDataFactory, //
      InvoiceButtonDataFactory buttonDataFactory, //
      InvoiceDetailTimelineDataFactory invoiceDetailTimelineDataFactory, //
      InvoiceTimelineView.Factory invoiceTimelineViewFactory, //
      Locale locale, //
      @Main ThreadEnforcer threadEnforcer, //
      PhoneNumberHelper phoneNumberHelper, //
      MerchantCountryCodeProvider merchantCountryCodeProvider, //
      InvoicesSubscriptionManager invoicesSubscriptionManager, //
      InvoiceCountryFeatureSupport invoiceCountryFeatureSupport) {
    super(cartEntryViewsFactory, res, flow, timeFormatterWithYear, timeFormatterWithoutYear,
        formatter, clock, features, phoneNumberHelper, merchantCountryCodeProvider, invoiceCountryFeatureSupport);
    this.scopeRunner = scopeRunner;
    this.defaultCurrencyCode = defaultCurrencyCode;
    this.partialTransactionDataFactory = partialTransactionDataFactory;
    this.paymentRequestReadOnlyInfoFactory = paymentRequestReadOnlyInfoFactory;
    this.paymentRequestDataFactory = paymentRequestDataFactory;
    this.invoiceDetailTimelineDataFactory = invoiceDetailTimelineDataFactory;
    this.invoiceTimelineViewFactory = invoiceTimelineViewFactory;
    this.buttonDataFactory = buttonDataFactory;
    this.locale = locale;
    this.threadEnforcer = threadEnforcer;
    this.invoicesSubscriptionManager = invoicesSubscriptionManager;
  }


  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    InvoiceDetailView view = getView();

    // Each subscription is tied to the view through disposeOnDetach, so it stops when the view
    // detaches and is rebuilt on the next load. distinctUntilChanged keeps repeated identical
    // flags from redrawing.
    Rx2Views.disposeOnDetach(view, () -> scopeRunner.loadingOverInvoiceDetail()
        .distinctUntilChanged()
        .subscribe(loading -> {
          threadEnforcer.confine();
          view.setLoadingContactProgressVisible(loading);
        })
    );

    // While a fetch runs the whole view is disabled, the action bar is reset to its initial form
    // and the list shows the loading state; when fetching ends only re-enabling happens here, and
    // the content state arrives through the display-details stream.
    Rx2Views.disposeOnDetach(view, () -> scopeRunner.isFetchingInvoice()
        .distinctUntilChanged()
        .subscribe(isFetchingInvoice -> {
          threadEnforcer.confine();
          view.setEnabled(!isFetchingInvoice);
          if (isFetchingInvoice) {
            initActionBar();
            view.changeListState(ListState.SHOW_LOADING);
          }
        })
    );

    // An absent error is ignored rather than clearing anything, so the list keeps whatever state
    // the other streams last set.
    Rx2Views.disposeOnDetach(view, () -> scopeRunner.getErrorGettingInvoice()
        .distinctUntilChanged()
        .subscribe(errorState -> {
          if (errorState.isPresent()) {
            view.setError(errorState.getValue().getTitle(), errorState.getValue().getBody());
            view.changeListState(ListState.SHOW_ERROR);
          }
        })
    );

    // zipWith pairs emissions by position: the first display details goes with the first contracts
    // list, the second with the second, and so on. A display-details emission is therefore not
    // shown until attachedContracts has emitted a matching item.
    Rx2Views.disposeOnDetach(view, () -> scopeRunner.currentDisplayDetails()
        .zipWith(scopeRunner.attachedContracts(), Pair::new)
        .subscribe(pair -> showDisplayDetails(view, pair.getFirst(), pair.getSecond())));
  }

  /**
   * Sections are refilled on every emission, so each populate step must fully overwrite or hide
   * what an earlier invoice left on the view.
   */
  private void showDisplayDetails(
      InvoiceDetailView view,
      DisplayDetails currentDisplayDetails,
      List<ContractMetadata> contracts
  ) {
    view.changeListState(ListState.SHOW_INVOICES);
    updateActionBar(currentDisplayDetails);
    Invoice invoice = currentDisplayDetails.getInvoice();
    updateSharedInvoiceTemplateSections(invoice);
    populateItems(invoice.cart);
    // Contracts, payments, payment schedule and the amount header are shown only for a single
    // invoice; a recurring series gets its own status, frequency and date rows instead.
    if (!currentDisplayDetails.isRecurring()) {
      // The cast relies on every non-recurring DisplayDetails being the Invoice subtype, just as
      // the else branch relies on the Recurring subtype.
      InvoiceDisplayDetails invoiceDisplayDetails = ((DisplayDetails.Invoice) currentDisplayDetails).getDetails();
      populatePaymentSchedule(view, invoice, invoiceDisplayDetails);
      populatePaymentsSection(view, invoiceDisplayDetails);
      populateContractsSection(view, contracts);
      populateHeader(view, invoice, invoiceDisplayDetails, defaultCurrencyCode);
      updateInvoiceDisplayDetailsSections(invoiceDisplayDetails);
    } else {
      RecurringSeriesDisplayDetails recurringDisplayDetails = ((DisplayDetails.Recurring) currentDisplayDetails)
          .getDetails();
      updateRecurringDisplayDetailSections(recurringDisplayDetails);
    }
  }

  /**
   * Rebuilt from scratch on each emission, so the edit button appears or disappears as the
   * invoice's editability changes.
   */
  private void updateActionBar(DisplayDetails displayDetails) {
    MarinActionBar.Config.Builder actionBarConfig = createActionBarConfigForInvoice(displayDetails.getInvoice());
    actionBarConfig.showUpButton(() -> { // UP
      flow.goBack();
    });
    if (isEditable(displayDetails)) {
      actionBarConfig
          .setSecondaryButtonTextNoGlyph(res.getString(R.string.invoice_detail_edit_button)).showSecondaryButton(this::onEditClicked);
    }

    // The series title is taken from the scope runner's current display details rather than from
    // the parameter, so the two are expected to describe the same invoice.
    if (displayDetails.isRecurring()) {
      actionBarConfig.setUpButtonTextBackArrow(
          getDetailTitle(R.string.invoice_detail_series_title,
              scopeRunner.getCurrentDisplayDetails().getInvoice())
      );
    }
    getView().setActionBarConfig(actionBarConfig.build());
  }

  /**
   * Runs the base class section updates first, then adds the detail-screen buttons and the
   * optional timeline.
   */
  @Override public void updateInvoiceDisplayDetailsSections(InvoiceDisplayDetails invoiceDisplayDetails) {
    super.updateInvoiceDisplayDetailsSections(invoiceDisplayDetails);
    showBottomButtons(invoiceDisplayDetails);
    showTimelineForInvoiceDisplayDetails(invoiceDisplayDetails);
  }

  @Override public void updateSharedInvoiceTemplateSections(Invoice invoice) {
    super.updateSharedInvoiceTemplateSections(invoice);
    InvoiceDetailView invoiceDetailView = getView();
    // With customer linking enabled the bill-to row is replaced by a clickable contact row; the
    // click goes to onCustomerClicked, and the lambda returns Unit because the callback is a
    // Kotlin function type.
    if (features.isEnabled(Features.Feature.CUSTOMER_INVOICE_LINKING)) {
      invoiceDetailView.setBillToRow(InvoiceContactFormatter.formatForDisplay(
          invoice.payer,
          invoiceDetailView.getContext(),
          phoneNumberHelper,
          merchantCountryCodeProvider.getCountryCode(),
          invoiceCountryFeatureSupport,
          new NameClickableState.Clickable(() -> {
            onCustomerClicked();
            return Unit.INSTANCE;
          })));
    }
  }

  /**
   * Fills the recurring-series view: the status text and color come from the series display state,
   * the recurring row is hidden, and the frequency row pairs a repeat phrase with an end phrase
   * built from the series' recurrence schedule.
   */
  private void updateRecurringDisplayDetailSections(RecurringSeriesDisplayDetails recurringSeriesDisplayDetails) {
    InvoiceDetailView invoiceDetailView = getView();
    SeriesDisplayState displayState =
        SeriesDisplayState.forSeriesDisplayState(recurringSeriesDisplayDetails.display_state);
    invoiceDetailView.setInvoiceDisplayStateText(res.getColor(displayState.getDisplayColor()),
        res.getString(displayState.getTitle()));
    invoiceDetailView.hideRecurringRow();
    RecurringSeries invoiceRecurringSeries = recurringSeriesDisplayDetails.recurring_series_template;
    RecurrenceRule rule = RecurrenceRuleKt.fromRecurringSchedule(invoiceRecurringSeries.recurrence_schedule);
    invoiceDetailView.setFrequencyRow(getFrequencyRowRepeat(rule), getFrequencyRowEnd(rule, withYearFormat));
    initializeDatesForSeries(invoiceRecurringSeries);
    showBottomButtons(recurringSeriesDisplayDetails);
  }

  /**
   * Picks a singular or plural string from the rule's interval and unit. For example, an interval
   * of 1 week selects the every-week string with no count, while an interval of 3 weeks selects
   * the every-weeks string with count set to 3.
   */
  private String getFrequencyRowRepeat(RecurrenceRule rule) {
    int resId = rule.getFrequency().getIntervalPhrase(
        com.squareup.invoices.applet.R.string.invoice_frequency_repeat_every_day,
        com.squareup.invoices.applet.R.string.invoice_frequency_repeat_every_days,
        com.squareup.invoices.applet.R.string.invoice_frequency_repeat_every_week,
        com.squareup.invoices.applet.R.string.invoice_frequency_repeat_every_weeks,
        com.squareup.invoices.applet.R.string.invoice_frequency_repeat_every_month,
        com.squareup.invoices.applet.R.string.invoice_frequency_repeat_every_months,
        com.squareup.invoices.applet.R.string.invoice_frequency_repeat_every_year,
        com.squareup.invoices.applet.R.string.invoice_frequency_repeat_every_years);
    int count = rule.getFrequency().getInterval();
    Phrase phrase = res.phrase(resId);
    // The singular strings take no count placeholder, so count is only put for intervals other
    // than 1.
    if (count != 1) {
      phrase.put("count", count);
    }
    return phrase.format().toString();
  }

  /**
   * The end phrase receives either an occurrence count or a formatted end date, whichever the
   * rule's recurrence end renders through prettyString.
   */
  private String getFrequencyRowEnd(RecurrenceRule rule, DateFormat timeFormatterWithYear) {
    return res.phrase(com.squareup.invoices.applet.R.string.invoice_frequency_end)
        .put("count_or_date", rule.getRecurrenceEnd().prettyString(res, timeFormatterWithYear))
        .format()
        .toString();
  }

  /**
   * A series has no single sent or due date, so both rows are hidden. The service date appears
   * only when its feature is enabled and the template carries a relative service date; otherwise
   * that row is hidden as well.
   */
  private void initializeDatesForSeries(RecurringSeries seriesTemplate) {
    InvoiceDetailView invoiceDetailView = getView();
    invoiceDetailView.hideSentRow();
    invoiceDetailView.setDueRowVisibility(false);
    if (features.isEnabled(Features.Feature.INVOICES_SHOW_SERVICE_DATE) && seriesTemplate.relative_service_date != null) {
      invoiceDetailView.setServiceDate(InvoiceDateUtility.formatRelativeServiceDate(res, seriesTemplate.relative_service_date));
    } else {
      invoiceDetailView.hideServiceDateRow();
    }
  }

  /**
   * Nothing happens here when the timeline feature is off, so the view is left as the base class
   * set it. The background color is derived from the invoice's display details.
   */
  private void showTimelineForInvoiceDisplayDetails(InvoiceDisplayDetails invoiceDisplayDetails) {
    InvoiceDetailView view = getView();
    if (features.isEnabled(Features.Feature.INVOICES_EVENT_TIMELINE)) {
      InvoiceTimelineView timelineView = invoiceTimelineViewFactory.create(view.getContext(),
          invoiceDetailTimelineDataFactory.create(invoiceDisplayDetails, true), this);
      ViewGroup timelineContainer = view.showTimeline(res.getColor(InvoiceDetailTimelineDataFactoryKt.timelineBackgroundColor(invoiceDisplayDetails)));
      // The container is cleared before adding, so repeated emissions replace the timeline rather
      // than stacking copies.
      timelineContainer.removeAllViews();
      timelineContainer.addView(timelineView);
    }
  }

  /**
   * The same recurring details feed both the buttons on the screen and the data the scope runner
   * keeps for the bottom action dialog, so the two stay in step.
   */
  private void showBottomButtons(RecurringSeriesDisplayDetails recurringSeriesDisplayDetails) {
    getView().addButtons(buttonDataFactory.createForDetailScreen(recurringSeriesDisplayDetails));
    scopeRunner.setInvoiceActionBottomDialogScreenData(buttonDataFactory.createForBottomDialog(recurringSeriesDisplayDetails));
  }

  /**
   * For a single invoice the latest subscription state is read once and passed to both button
   * builders, so the screen and the bottom dialog see the same value.
   */
  private void showBottomButtons(InvoiceDisplayDetails invoiceDisplayDetails) {
    InvoiceDetailView invoiceDetailView = getView();
    UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState latestSubscriptionState = invoicesSubscriptionManager.getLatestSubscriptionState();
    invoiceDetailView.addButtons(buttonDataFactory.createForDetailScreen(invoiceDisplayDetails, latestSubscriptionState));
    scopeRunner.setInvoiceActionBottomDialogScreenData(buttonDataFactory.createForBottomDialog(invoiceDisplayDetails, latestSubscriptionState));
  }

  /**
   * With zero or one payment request the regular due row is shown and the schedule is hidden. With
   * two or more, the due row is hidden and one entry is built for each read-only request info
   * derived from the display details.
   */
  private void populatePaymentSchedule(
      InvoiceDetailView view,
      Invoice invoice,
      InvoiceDisplayDetails invoiceDisplayDetails
  ) {
    // The sorted list is used only for its size here; the rows themselves come from the display
    // details.
    List<PaymentRequest> paymentRequests = PaymentRequestsKt.sortedPaymentRequests(invoice.payment_request);

    if (paymentRequests.size() <= 1) {
      view.hidePaymentRequests();
      view.setDueRowVisibility(true);
      return;
    } else {
      List<PaymentRequestData> paymentRequestDataList = new ArrayList<>(paymentRequests.size());
      List<PaymentRequestReadOnlyInfo> paymentRequestReadOnlyInfoList =
          paymentRequestReadOnlyInfoFactory.fromInvoiceDisplayDetails(invoiceDisplayDetails);
      paymentRequestDataList.addAll(paymentRequestDataFactory.createForDetails(paymentRequestReadOnlyInfoList));
      view.setDueRowVisibility(false);
      view.showPaymentRequests(paymentRequestDataList);
    }
  }

  void onEditClicked() {
    scopeRunner.editCurrentInvoice();
  }

  void onDuplicateClicked() {
    scopeRunner.duplicateInvoice();
  }

  void onAddPaymentClicked() {
    scopeRunner.addPayment();
  }

  void onSendReminderClicked() {
    scopeRunner.displaySendReminderConfirmation();
  }

  void onAttachmentClicked(FileAttachmentMetadata fileAttachment) {
    scopeRunner.onAttachmentClicked(fileAttachment);
  }

  void onCustomerClicked() {
    scopeRunner.goToCustomerFromDetail();
  }

  /**
   * A series is editable only while ACTIVE or DRAFT. An invoice is blocked when it has several
   * payment requests and payment request editing is off, or when it is pending payment and pending
   * payment support is on. Otherwise it is editable unless PAID, CANCELLED, REFUNDED or FAILED.
   */
  private boolean isEditable(DisplayDetails displayDetails) {
    if (displayDetails.isRecurring()) {
      RecurringSeriesDisplayDetails recurringSeriesDisplayDetails = ((DisplayDetails.Recurring) displayDetails).getDetails();
      return recurringSeriesDisplayDetails.display_state == RecurringSeriesDisplayDetails.DisplayState.ACTIVE
          || recurringSeriesDisplayDetails.display_state == RecurringSeriesDisplayDetails.DisplayState.DRAFT;
    } else {
      if (!features.isEnabled(Features.Feature.INVOICES_PAYMENT_REQUEST_EDITING) && displayDetails.getInvoice().payment_request.size() > 1) {
        return false;
      }
      InvoiceDisplayDetails invoiceDisplayDetails = ((DisplayDetails.Invoice) displayDetails).getDetails();
      InvoiceDisplayDetails.DisplayState displayState = invoiceDisplayDetails.display_state;
      if (features.isEnabled(Features.Feature.INVOICES_SUPPORT_PENDING_PAYMENT_STATE) && displayState.equals(InvoiceDisplayDetails.DisplayState.PAYMENT_PENDING)) {
        return false;
      }
      // For example, UNPAID passes the negated check and returns true, PAID returns false, and
      // RECURRING returns true through the final OR clause.
      return !(displayState.equals(InvoiceDisplayDetails.DisplayState.PAID)
          || displayState.equals(InvoiceDisplayDetails.DisplayState.CANCELLED)
          || displayState.equals(InvoiceDisplayDetails.DisplayState.REFUNDED)
          || displayState.equals(InvoiceDisplayDetails.DisplayState.FAILED))
          || displayState.equals(InvoiceDisplayDetails.DisplayState.RECURRING);
    }
  }

  /**
   * The payments container stays visible if any one of three things holds: there are tenders or
   * refunds, another payment can be added, or a pending-payment message exists. With none of them
   * the whole container is hidden.
   */
  private void populatePaymentsSection(InvoiceDetailView view, InvoiceDisplayDetails invoiceDisplayDetails) {
    List<InvoiceTenderDetails> tenders = invoiceDisplayDetails.payments;
    List<InvoiceRefund> refunds = invoiceDisplayDetails.refund;

    boolean hasPayments = !tenders.isEmpty() || !refunds.isEmpty();
    boolean canAddNextPayment = canAddNextPayment(invoiceDisplayDetails);
    String pendingPaymentText = pendingPaymentText(invoiceDisplayDetails);

    // The container is shown if any one of these three holds, so when only a pending message
    // exists it can appear with no transaction rows and no add button.
    view.setPaymentsContainerVisibility(hasPayments || canAddNextPayment || pendingPaymentText != null);

    if (hasPayments) {
      view.showPartialTransactions(partialTransactionDataFactory.create(tenders, refunds));
    } else {
      view.hidePartialTransactions();
    }

    view.setVisibilityAddPaymentButton(canAddNextPayment);

    view.showPendingPaymentMessage(pendingPaymentText);
  }

  /**
   * Returns null when nothing is pending, which the view receives directly through
   * showPendingPaymentMessage. Otherwise the tendered date is formatted with the year, and the
   * amount is included only when the pending payment has a total.
   */
  private String pendingPaymentText(InvoiceDisplayDetails invoiceDisplayDetails) {
    InvoicePendingPayment pendingPayment = invoiceDisplayDetails.pending_payment;
    if (pendingPayment == null) {
      // If there isn't any payments pending, we don't need to display anything.
      return null;
    }
    String date = withYearFormat.format(
        ProtoTimes.asDate(pendingPayment.tendered_at, locale));

    String dateText;
    if (invoiceDisplayDetails.pending_payment.total_amount == null) {
      dateText = res.phrase(R.string.pending_payment_message_no_amount)
          .put("date", date)
          .format()
          .toString();
    } else {
      dateText = res.phrase(R.string.pending_payment_message_with_amount)
          .put("money_amount", formatter.format(invoiceDisplayDetails.pending_payment.total_amount))
          .put("date", date)
          .format()
          .toString();
    }

    // When the invoice state would normally accept payments, a sentence is appended explaining
    // that no new payment can be added while this one is pending; canAddNextPayment hides the add
    // button in the same case.
    if (paymentsAllowedOnInvoice(invoiceDisplayDetails)) {
      dateText += " " + res.getString(R.string.pending_payment_message_no_new_payment);
    }

    return dateText;
  }

  /**
   * A new payment can be added only when the invoice is unpaid, overdue or partially paid and has
   * no pending payment.
   */
  private boolean canAddNextPayment(InvoiceDisplayDetails invoiceDisplayDetails) {
    boolean hasPendingPayment = invoiceDisplayDetails.pending_payment != null;

    return paymentsAllowedOnInvoice(invoiceDisplayDetails) && !hasPendingPayment;
  }

  /**
   * Maps the proto display state to InvoiceDisplayState, and only UNPAID, OVERDUE and
   * PARTIALLY_PAID count as open for payments.
   */
  private boolean paymentsAllowedOnInvoice(InvoiceDisplayDetails invoiceDisplayDetails) {
    InvoiceDisplayState displayState = InvoiceDisplayState.forInvoiceDisplayState(
        invoiceDisplayDetails.display_state);

    return displayState == InvoiceDisplayState.UNPAID
        || displayState == InvoiceDisplayState.OVERDUE
        || displayState == InvoiceDisplayState.PARTIALLY_PAID;
  }

  /**
   * Resets the header and then shows either a single total or a three-amount layout. Balance is
   * the total without tip minus the amount paid; for example, 90 without tip and 40 paid gives a
   * balance of 50.
   */
  private void populateHeader(InvoiceDetailView view, Invoice invoice, InvoiceDisplayDetails invoiceDisplayDetails,
      CurrencyCode defaultCurrencyCode) {
    view.resetHeader();
    Money total = invoice.cart.amounts.total_money;
    Money totalWithoutTip = InvoiceExtensionsKt.getTotalWithoutTip(invoice);

    // Only the local parameter is replaced, so the invoice total's currency is used for these sums
    // while the field keeps its injected value.
    if (total.currency_code != null) {
      defaultCurrencyCode = total.currency_code;
    }

    List<InvoiceRefund> refunds = invoiceDisplayDetails.refund;
    InvoiceDisplayDetails.DisplayState displayState = invoiceDisplayDetails.display_state;
    Money paidAmount = PartialTransactionsKt.getPaidAmount(invoiceDisplayDetails.payments, defaultCurrencyCode);
    Money balance = MoneyMath.subtract(totalWithoutTip, paidAmount);
    boolean partiallyPaid = PartialTransactionsKt.isPartiallyPaid(invoiceDisplayDetails.payment_request_state, refunds,
        totalWithoutTip, defaultCurrencyCode);
    boolean hasRefunds = !refunds.isEmpty();

    // With no refunds and no partial payment, only the full total (tip included) is shown.
    if (!hasRefunds && !partiallyPaid) {
      view.setPrimaryAmount(InvoicesHelperTextUtility.formatWithSmallDollar(formatter, total),
          res.getString(com.squareup.common.invoices.R.string.invoice_detail_invoice_total));
      return;
    }

    // Refunds take precedence over the partial-payment layouts. For example, 90 paid with 20
    // refunded shows 70 as paid after refund, alongside the total and the 20 refunded.
    if (hasRefunds) {
      Money refundedAmount = PartialTransactionsKt.getRefundedAmount(refunds, defaultCurrencyCode);
      Money amountPaidAfterRefund = MoneyMath.subtract(paidAmount, refundedAmount);
      populateHeaderForRefunded(view, amountPaidAfterRefund, total, refundedAmount);
    } else if (partiallyPaid && displayState == InvoiceDisplayDetails.DisplayState.FAILED) {
      populateHeaderForPartiallyPaidAndFailed(view, paidAmount, total, balance);
    } else if (partiallyPaid) {
      populateHeaderForPartiallyPaid(view, balance, total, paidAmount);
    }
  }

  /**
   * The primary amount gets the small-dollar formatting, while the total and the refunded amount
   * use the plain money formatter.
   */
  private void populateHeaderForRefunded(
      InvoiceDetailView view,
      Money amountPaidAfterRefund,
      Money invoiceTotal,
      Money refundedAmount
  ) {
    view.setPrimaryAmount(InvoicesHelperTextUtility.formatWithSmallDollar(formatter, amountPaidAfterRefund),
        res.getString(com.squareup.common.invoices.R.string.invoice_detail_amount_paid_after_refund));
    view.setSecondaryAmount(formatter.format(invoiceTotal), res.getString(com.squareup.common.invoices.R.string.invoice_detail_invoice_total));
    view.setTertiaryAmount(formatter.format(refundedAmount), res.getString(com.squareup.common.invoices.R.string.invoice_detail_amount_refunded));
  }

  /**
   * Paid amount first, then the total and the remaining balance, so a failed invoice leads with
   * what was actually collected.
   */
  private void populateHeaderForPartiallyPaidAndFailed(
      InvoiceDetailView view,
      Money paidAmount,
      Money invoiceTotal,
      Money balance
  ) {
    view.setPrimaryAmount(InvoicesHelperTextUtility.formatWithSmallDollar(formatter, paidAmount),
        res.getString(com.squareup.common.invoices.R.string.invoice_detail_amount_paid));
    view.setSecondaryAmount(formatter.format(invoiceTotal), res.getString(com.squareup.common.invoices.R.string.invoice_detail_invoice_total));
    view.setTertiaryAmount(formatter.format(balance), res.getString(com.squareup.common.invoices.R.string.invoice_detail_amount_remaining));
  }

  /**
   * Remaining balance first, then the total and the amount already paid, so a still-open invoice
   * leads with what is left to collect.
   */
  private void populateHeaderForPartiallyPaid(InvoiceDetailView view, Money balance, Money invoiceTotal, Money paidAmount) {
    view.setPrimaryAmount(InvoicesHelperTextUtility.formatWithSmallDollar(formatter, balance),
        res.getString(com.squareup.common.invoices.R.string.invoice_detail_amount_remaining));
    view.setSecondaryAmount(formatter.format(invoiceTotal), res.getString(com.squareup.common.invoices.R.string.invoice_detail_invoice_total));
    view.setTertiaryAmount(formatter.format(paidAmount), res.getString(com.squareup.common.invoices.R.string.invoice_detail_amount_paid));
  }

  /**
   * Contract clicks go straight to the scope runner's handler through a method reference.
   */
  private void populateContractsSection(InvoiceDetailView view, List<ContractMetadata> contracts) {
    view.setAttachedContracts(contracts, scopeRunner::onContractClicked);
  }

  /**
   * Timeline section events from the views built in showTimelineForInvoiceDisplayDetails arrive
   * here and are passed through unchanged.
   */
  @Override
  public void onEvent(InvoiceSectionViewEvent event) {
    scopeRunner.onEvent(event);
  }
}
