/*
 * Drives the detail view of one past bill. Each BillHistory passed to show is pushed into a relay,
 * and once the view loads, a subscription redraws buttons, related bills, tenders, fee
 * information, ticket header, items with totals and tax breakdown, and loyalty on every emission.
 * A feature flag read at load picks the pipeline. With the customer row enabled, consecutive equal
 * bills are skipped, a loading state shows while customer contacts are fetched for the tenders,
 * and a newer bill replaces a pending fetch; otherwise each bill is drawn at once, with tenders in
 * reverse order. Fee transparency info is computed once per bill and shared by the fee section and
 * the total section.
 */
package com.squareup.ui.activity.billhistory;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.CountryCode;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.billhistoryui.R;
import com.squareup.calc.constants.CalculationPhase;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.SubtotalType;
import com.squareup.checkout.Surcharge;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.itemsorter.ItemSorter.DiningOptionGroup;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.money.ForTaxPercentage;
import com.squareup.money.MoneyMath;
import com.squareup.payment.OrderAdjustment;
import com.squareup.phrase.ListPhrase;
import com.squareup.phrase.Phrase;
import com.squareup.print.PrinterStations;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.server.payment.RelatedBillHistory;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.ui.activity.ExchangesHost;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.user.UserToken;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Clock;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.TaxBreakdown;
import com.squareup.util.TaxBreakdown.IndividualTaxBreakdown;
import com.squareup.util.Times;
import com.squareup.util.rx2.Rx2Views;

import flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import mortar.MortarScope;
import mortar.ViewPresenter;

import static com.squareup.checkout.SubtotalType.DISCOUNT;
import static com.squareup.checkout.SubtotalType.INCLUSIVE_TAX;
import static com.squareup.checkout.SubtotalType.SWEDISH_ROUNDING;
import static com.squareup.checkout.SubtotalType.TAX;
import static com.squareup.itemsorter.ItemSorter.groupItemsByDiningOption;
import static com.squareup.print.PrinterStation.Role.RECEIPTS;
import static com.squareup.print.PrinterStation.Role.TICKETS;
import static com.squareup.settings.server.Features.Feature.DINING_OPTIONS;
import static com.squareup.settings.server.Features.Feature.HIDE_TRANSACTION_FREE_PROCESSING_TRANSPARENCY;
import static com.squareup.settings.server.Features.Feature.SHOW_CUSTOMER_ROW_IN_TRANSACTIONS_APPLET;
import static com.squareup.settings.server.Features.Feature.SHOW_TRANSACTION_FEE_REDESIGN;
import static com.squareup.settings.server.Features.Feature.SHOW_TRANSACTION_FEE_TRANSPARENCY;
import static com.squareup.ui.activity.billhistory.BillHistoryPresenterHelperKt.addTendersCustomerInfo;
import static com.squareup.util.Strings.join;
import static com.squareup.util.Strings.nullToEmpty;
import static com.squareup.util.TaxBreakdown.TaxBreakdownType.TABLE;
import static com.squareup.util.TaxBreakdown.fromOrderSnapshot;

final class BillHistoryPresenter extends ViewPresenter<BillHistoryView> {
  /**
   * The relay keeps the latest bill and replays it to a new subscriber, so a bill passed to show
   * before onLoad, or before the view is reloaded, is still drawn when onLoad subscribes.
   */
  private final BehaviorRelay<BillHistory> billHistory = BehaviorRelay.create();
  private final Res res;
  private final AccountStatusSettings settings;
  private final GiftCardCheckBalanceStarter giftCardCheckBalanceStarter;
  private final Features features;
  private final Provider<Locale> localeProvider;
  private final MerchantCountryCodeProvider countryCodeProvider;
  private final boolean isTextTileMode;
  private final BillHistoryRowFactory rowFactory;
  private final Formatter<Money> moneyFormatter;
  private final Formatter<Percentage> percentageFormatter;
  private final PointsTermsFormatter pointsTermsFormatter;
  private final PrinterStations printerStations;
  private final Clock clock;
  private final LoyaltySettings loyaltySettings;
  private final ExchangesHost exchangesHost;
  private final RolodexServiceHelper rolodex;
  private final TenderWithCustomerInfoCache tenderWithCustomerInfoCache;
  private final BillHistoryAnalytics analytics;
  private final Flow flow;
  private final BrowserLauncher browserLauncher;
  private final String unitToken;
  private final FeeTransparencyHelper feeTransparencyHelper;

  /**
   * Set in onLoad. The fee-section methods draw into this field rather than a parameter, so they
   * rely on onLoad having run first.
   */
  private BillHistoryView view = null;
  /**
   * Captured on scope entry. Its parent key decides whether exchanges are allowed, and it becomes
   * the parent of the fee info alert screen.
   */
  private RegisterTreeKey screen;

  @Inject BillHistoryPresenter(Res res,
      AccountStatusSettings settings,
      GiftCardCheckBalanceStarter giftCardCheckBalanceStarter,
      Features features,
      Provider<Locale> localeProvider,
      MerchantCountryCodeProvider countryCodeProvider,
      TileAppearanceSettings tileAppearanceSettings,
      BillHistoryRowFactory rowFactory,
      Formatter<Money> moneyFormatter,
      @ForTaxPercentage Formatter<Percentage> percentageFormatter,
      PointsTermsFormatter pointsTermsFormatter,
      PrinterStations printerStations,
      Clock clock,
      LoyaltySettings loyaltySettings,
      ExchangesHost exchangesHost,
      RolodexServiceHelper rolodex,
      TenderWithCustomerInfoCache tenderWithCustomerInfoCache,
      FeeTransparencyHelper feeTransparencyHelper,

      BillHistoryAnalytics analytics,
      Flow flow,
      BrowserLauncher browserLauncher,
      @UserToken String unitToken) {

    this.res = res;
    this.settings = settings;
    this.giftCardCheckBalanceStarter = giftCardCheckBalanceStarter;
    this.features = features;
    this.localeProvider = localeProvider;
    this.countryCodeProvider = countryCodeProvider;
    // Read once at construction, so this presenter keeps the tile mode it was built with.
    this.isTextTileMode = tileAppearanceSettings.isTextTileMode();
    this.rowFactory = rowFactory;
    this.moneyFormatter = moneyFormatter;
    this.percentageFormatter = percentageFormatter;
    this.pointsTermsFormatter = pointsTermsFormatter;
    this.printerStations = printerStations;
    this.clock = clock;
    this.loyaltySettings = loyaltySettings;
    this.exchangesHost = exchangesHost;
    this.rolodex = rolodex;
    this.tenderWithCustomerInfoCache = tenderWithCustomerInfoCache;
    this.analytics = analytics;
    this.flow = flow;
    this.browserLauncher = browserLauncher;
    this.unitToken = unitToken;
    this.feeTransparencyHelper = feeTransparencyHelper;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // Casts the scope's key; a scope whose key is not a RegisterTreeKey fails here with a
    // ClassCastException.
    screen = (RegisterTreeKey) RegisterTreeKey.get(scope);
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    // Cached so the subscription lambdas and the helper methods draw into the same view.
    view = getView();

    // The flag is checked only at load, so switching it takes effect on the next load of the view.
    if (features.isEnabled(SHOW_CUSTOMER_ROW_IN_TRANSACTIONS_APPLET)) {
      // The subscription is disposed when the view detaches, so updates never reach a detached
      // view.
      Rx2Views.disposeOnDetach(view, () -> billHistory
          .distinctUntilChanged()
          .doOnNext(billHistory -> view.showLoading())
          .switchMapSingle(billHistory ->
              addTendersCustomerInfo(billHistory, tenderWithCustomerInfoCache, rolodex))
          .subscribe(billHistoryWithTenderInfo -> {
            // The wrapper carries the bill plus tenders already paired with their customer
            // contacts.
            BillHistory billHistory = billHistoryWithTenderInfo.billHistory;
            final FeeTransparencyInfo feeTransparencyInfo
                = feeTransparencyHelper.feeTransparencyInfo(billHistory);
            // Every update step clears, hides or overwrites its own section before drawing, so a
            // second emission replaces the previous bill's content instead of appending to it.
            updateButtons(view, billHistory);
            updateRelatedBills(view, billHistory);
            updateTenders(view, billHistory, billHistoryWithTenderInfo.tendersWithCustomerInfo);
            updateFeeInformation(feeTransparencyInfo);
            updateTicketData(view, billHistory);
            updateItems(view, billHistory, feeTransparencyInfo);
            updateLoyalty(view, billHistory);
            view.showContent();
          }));
    } else {
      // No dedup and no loading state here; every emission, even one equal to the last, is redrawn
      // at once.
      Rx2Views.disposeOnDetach(view, () -> billHistory.subscribe(billHistory -> {
        final FeeTransparencyInfo feeTransparencyInfo
            = feeTransparencyHelper.feeTransparencyInfo(billHistory);
        updateButtons(view, billHistory);
        updateRelatedBills(view, billHistory);
        // Tenders are drawn from the bill alone, without customer contacts.
        updateDeprecatedTenders(view, billHistory);
        updateFeeInformation(feeTransparencyInfo);
        updateTicketData(view, billHistory);
        updateItems(view, billHistory, feeTransparencyInfo);
        updateLoyalty(view, billHistory);
        view.showContent();
      }));
    }

    // Binds the gift card balance popup to this view; dropView unbinds the same popup, so the two
    // calls must stay paired.
    giftCardCheckBalanceStarter.takeView(view.failurePopup());
  }

  /**
   * Releases the failure popup taken in onLoad before the base class lets go of the view.
   */
  @Override public void dropView(BillHistoryView view) {
    giftCardCheckBalanceStarter.dropView(view.failurePopup());
    super.dropView(view);
  }

  /**
   * Entry point for callers; it can run before the view loads, because the relay holds the value
   * until someone subscribes.
   */
  void show(BillHistory billHistory) {
    this.billHistory.accept(billHistory);
  }

  /**
   * Both updateTicketData and updateItems call this, so the ticket header and the item layout
   * always agree on whether dining-option grouping is in use.
   */
  private boolean showDiningOptions(BillHistory history) {
    return features.isEnabled(DINING_OPTIONS) && history.getFirstOrder().getDiningOption() != null;
  }

  private void updateButtons(BillHistoryView view, BillHistory billHistory) {
    // A voided bill hides every action button and skips the rest of the button setup.
    if (billHistory.isVoided) {
      view.showButtons(false);
      return;
    }

    // Pending bills count as having no printed receipt, which disables refund, new receipt and
    // gift receipt.
    boolean hasPrintedReceipt = !billHistory.pending && billHistory.hasReceipt();

    // A payment exists that hasn't been marked as LOST
    boolean hasNonLostTender = billHistory.hasNonLostTender();

    // The "refunded" label needs a positive total and a tender not marked lost. A fully refunded
    // bill with a total of 0 therefore falls through to the exchange or refund label.
    boolean fullyRefunded = billHistory.isFullyRefunded()
        && billHistory.total.amount > 0
        && hasNonLostTender;

    // A payment was made within the last hour
    boolean recentPayment =
        Times.hoursFromNow(clock, -1).before(billHistory.mostRecentTenderTimestamp());

    boolean hasTicketPrinters = printerStations.hasEnabledStationsForAnyRoleIn(TICKETS);
    boolean hasReceiptPrinters = printerStations.hasEnabledStationsForAnyRoleIn(RECEIPTS);

    // Label choice, in this order: refunded, then return-or-exchange, then plain refund.
    int refundButtonText;
    if (fullyRefunded) {
      refundButtonText = R.string.receipt_detail_refunded;
    } else if (exchangesHost.exchangesEnabled()
        && exchangesHost.exchangesAllowedInScope((RegisterTreeKey) screen.getParentKey())
        && billHistory.belongsToUnit(unitToken)) {
      // Return-or-exchange needs exchanges enabled, exchanges allowed in the parent screen's
      // scope, and a bill that belongs to this unit token.
      refundButtonText = com.squareup.activity.R.string.return_or_exchange;
    } else {
      refundButtonText = com.squareup.activity.R.string.refund_issue;
    }

    // Merchants whose country code is France get the reissue label; all others get the new-receipt
    // label.
    int receiptButtonText = countryCodeProvider.getCountryCode() == CountryCode.FR
        ? com.squareup.activity.R.string.receipt_reissue
        : com.squareup.activity.R.string.receipt_new;

    // Enabled state checks isFullyRefunded alone, without the total and lost-tender conditions
    // behind the label.
    view.setRefundEnabled(hasPrintedReceipt && !billHistory.isFullyRefunded());
    view.setReceiptEnabled(hasPrintedReceipt && hasNonLostTender);
    // Ticket reprint depends on a recent payment and ticket printers, not on a printed receipt.
    view.setReprintTicketButtonVisible(recentPayment && hasTicketPrinters);
    view.setPrintGiftReceiptButtonVisible(hasPrintedReceipt && hasReceiptPrinters);
    view.setRefundButtonText(refundButtonText);
    view.setReceiptButtonText(receiptButtonText);
    view.showButtons(true);
  }

  private void updateRelatedBills(BillHistoryView view, BillHistory billHistory) {
    // Cleared before the early returns, so sections from an earlier bill never linger.
    view.clearRelatedBills();

    if (billHistory.isVoided) {
      view.showRefunds(false);
      return;
    }

    if (!billHistory.hasMultipleBills()) {
      view.showRefunds(false);
      return;
    }

    view.showRefunds(true);

    // The first bill is skipped because its tenders and items come from getFirstBillTenders and
    // getFirstOrder elsewhere; each later bill gets one section.
    for (RelatedBillHistory relatedBill : billHistory.getRelatedBillsExceptFirst()) {
      view.addRelatedBillSection(billHistory, relatedBill, isTextTileMode);
    }
  }

  private void updateDeprecatedTenders(BillHistoryView view, BillHistory billHistory) {
    view.clearTenders();

    // The list is still cleared for a voided bill, leaving the tender area empty.
    if (billHistory.isVoided) {
      return;
    }

    List<TenderHistory> tenders = billHistory.getFirstBillTenders();

    // Tenders are added in reverse order.
    for (int i = tenders.size() - 1; i >= 0; i--) {
      view.addTenderSection(billHistory, tenders.get(i), null);
    }
  }

  private void updateTenders(BillHistoryView view,
      BillHistory billHistory,
      List<TenderWithCustomerInfo> tenders) {
    view.clearTenders();

    if (billHistory.isVoided) {
      return;
    }

    // Unlike the legacy path, the order is kept as given by the customer-info lookup, and each
    // tender carries its fetched contact.
    for (TenderWithCustomerInfo tenderWithCustomerInfo : tenders) {
      view.addTenderSection(billHistory, tenderWithCustomerInfo.tender,
          tenderWithCustomerInfo.contact);
    }
  }

  private void updateTicketData(BillHistoryView view, BillHistory billHistory) {
    // Hidden up front so a no-sale bill, or a bill grouped by dining option without a ticket name,
    // shows neither title nor note.
    view.hideItemsTitle();
    view.hideTicketNote();

    if (billHistory.isNoSale()) {
      return;
    }

    // The ticket note appears only together with the items title; a blank note stays hidden.
    if (billHistory.getTicketName() != null || !showDiningOptions(billHistory)) {
      view.showItemsTitle(getItemsTitle(billHistory));

      String ticketNote = billHistory.getTicketNote();
      if (!Strings.isBlank(ticketNote)) {
        view.showTicketNote(ticketNote);
      }
    }
  }

  private void updateFeeInformation(FeeTransparencyInfo feeInfo) {
    // Cleared before both feature gates, so turning either gate off also removes a section drawn
    // earlier.
    view.clearFeeTransparencySection();

    if (!features.isEnabled(SHOW_TRANSACTION_FEE_TRANSPARENCY)) {
      return;
    }

    if (!feeInfo.isAvailable()) {
      return;
    }

    // The redesign flag picks between factory-built rows and the older text-based layout.
    if (features.isEnabled(SHOW_TRANSACTION_FEE_REDESIGN)) {
      showNewFeeInformationUi(feeInfo);
    } else {
      showOldFeeInformationUi(feeInfo);
    }
  }

  private void showNewFeeInformationUi(final FeeTransparencyInfo feeInfo) {
    // The free-processing part is left out when the hide flag is on or free processing is not
    // available. Otherwise it is added with its own click listener, which opens the info page in a
    // browser.
    if (features.isEnabled(HIDE_TRANSACTION_FREE_PROCESSING_TRANSPARENCY)
        || !feeInfo.isFreeProcessingAvailable()) {
      view.addFeeTransparencySection(rowFactory.createProcessingFeeRows(view.getContext(), feeInfo),
          feeTransparencyClickListener(feeInfo));
    } else {
      view.addFeeTransparencySection(rowFactory.createProcessingFeeRows(view.getContext(), feeInfo),
          feeTransparencyClickListener(feeInfo),
          rowFactory.createFreeProcessingRows(view.getContext(), feeInfo),
          freeProcessingClickListener());
    }
  }

  private void showOldFeeInformationUi(FeeTransparencyInfo feeInfo) {
    // Same gate as the redesigned layout; the free-processing branch adds the credited amount and
    // the fee total after that credit.
    if (features.isEnabled(HIDE_TRANSACTION_FREE_PROCESSING_TRANSPARENCY)
        || !feeInfo.isFreeProcessingAvailable()) {
      view.addFeeTransparencySectionOldUi(getFeeTotalText(feeInfo),
          getFeeDetailsText(feeInfo),
          feeTransparencyClickListener(feeInfo));
    } else {
      view.addFeeTransparencySectionOldUi(getFeeTotalText(feeInfo),
          getFeeDetailsText(feeInfo),
          feeTransparencyClickListener(feeInfo),
          getFreeProcessingAmountText(feeInfo),
          getFeeTotalAfterFreeProcessingDiscountText(feeInfo),
          freeProcessingClickListener());
    }
  }

  private String getItemsTitle(BillHistory billHistory) {
    String ticketName = billHistory.getTicketName();
    // A ticket named "12" gets the numbered title with 12, "Table A" fails to parse and gets the
    // named title, and a blank or null name gets the generic items heading.
    if (!Strings.isBlank(ticketName)) {
      try {
        // parseInt also throws on values beyond int range, so a very long digit string falls back
        // to the named title.
        return res.phrase(R.string.open_tickets_title_with_number)
            .put("number", Integer.parseInt(ticketName))
            .format().toString();
      } catch (NumberFormatException e) {
        return res.phrase(R.string.open_tickets_title)
            .put("name", ticketName)
            .format().toString();
      }
    }
    return res.getString(R.string.uppercase_items_and_services);
  }

  private void updateItems(BillHistoryView view,
      BillHistory billHistory,
      FeeTransparencyInfo feeTransparencyInfo) {
    view.clearItems();
    view.clearTotal();
    view.clearTaxBreakdown();

    if (billHistory.isNoSale()) {
      return;
    }
    TaxBreakdown taxBreakdown = null;
    // The country here comes from merchant location settings, not from the provider used for the
    // receipt button label. Only GB and FR merchants get a breakdown; for all others it stays
    // null, and every tax-table branch below is skipped.
    if (settings.getMerchantLocationSettings().getCountryCode() == CountryCode.GB
        || settings.getMerchantLocationSettings().getCountryCode() == CountryCode.FR) {
      taxBreakdown = fromOrderSnapshot(billHistory.getFirstOrder(), billHistory.cart.line_items.fee);
    }
    Context context = view.getContext();

    // Items are drawn even for voided bills; only the totals and tax table are left out for them.
    if (showDiningOptions(billHistory)) {
      populateItemsWithDiningOptions(context, view, billHistory, taxBreakdown);
    } else {
      populateItems(context, view, billHistory, taxBreakdown);
    }

    if (billHistory.isVoided) {
      return;
    }

    addTotalSection(context, view, billHistory, taxBreakdown, feeTransparencyInfo);
    addTaxBreakdownSection(context, view, taxBreakdown);
  }

  private void addTotalSection(Context context, BillHistoryView view, BillHistory billHistory,
      TaxBreakdown taxBreakdown, FeeTransparencyInfo feeTransparencyInfo) {
    // Row order: discounts, subtotal, pre-tax surcharges, taxes, post-tax surcharges, Swedish
    // rounding, tip, total, then fees and net deposit when the redesigned fee UI is active.
    BillHistoryTotalSection totalSection = view.addTotalSection();
    List<Surcharge> surchargesBeforeTax =
        surchargesWithPhase(billHistory, CalculationPhase.SURCHARGE_PHASE);
    List<Surcharge> surchargesAfterTax =
        surchargesWithPhase(billHistory, CalculationPhase.SURCHARGE_TOTAL_PHASE);
    List<OrderAdjustment> adjustments = billHistory.getFirstOrder().getOrderAdjustments();
    List<OrderAdjustment> discounts = adjustmentsWithType(adjustments, DISCOUNT);
    List<OrderAdjustment> inclusiveTaxes = adjustmentsWithType(adjustments, INCLUSIVE_TAX);
    List<OrderAdjustment> taxes = adjustmentsWithType(adjustments, TAX);
    List<OrderAdjustment> swedishRoundings = adjustmentsWithType(adjustments, SWEDISH_ROUNDING);

    addAdjustmentRows(totalSection, discounts, context);

    totalSection.addView(
        rowFactory.createSubtotalRow(com.squareup.utilities.R.string.subtotal, context,
            billHistory.getFirstOrderSubtotal()));

    addSurchargeRows(totalSection, surchargesBeforeTax, context);

    // With a table breakdown, the tax lines collapse into one row, and the per-rate amounts appear
    // in the tax breakdown section instead.
    if (taxBreakdown != null && taxBreakdown.taxBreakdownType == TABLE) {
      totalSection.addView(rowFactory.createTaxMultipleAdjustmentRow(context));
    } else {
      addAdjustmentRows(totalSection, taxes, context);
      addAdjustmentRows(totalSection, inclusiveTaxes, context);
    }
    addSurchargeRows(totalSection, surchargesAfterTax, context);
    // Rounding goes through addAdjustmentRows, which switches to the dedicated rounding row for
    // this subtotal type.
    addAdjustmentRows(totalSection, swedishRoundings, context);

    if (billHistory.hasNonZeroTip()) {
      // The tip row is marked as auto gratuity whenever the first order has one set.
      boolean autoGratuity = billHistory.getFirstOrder().getAutoGratuity() != null;
      totalSection.addView(rowFactory.createTipRow(context, billHistory.tip, autoGratuity));
    }

    // This decision also changes the total row's label, so the label and the extra fee rows always
    // appear together.
    boolean showNewFeeUi = features.isEnabled(SHOW_TRANSACTION_FEE_REDESIGN)
        && feeTransparencyInfo.isAvailable();

    int totalRowLabelResId = showNewFeeUi ? R.string.receipt_detail_total_sale
        : R.string.receipt_detail_total;
    Money totalAmount = billHistory.getFirstOrder().getAmountDue();
    totalSection.addView(rowFactory.createTotalRow(totalRowLabelResId, context, totalAmount));

    if (showNewFeeUi) {
      Money feesPaid = feeTransparencyInfo.getFeesPaid();
      totalSection.addView(rowFactory.createSubtotalRow(R.string.receipt_detail_total_fees, context,
          feesPaid));
      // Deposited equals total minus fees paid; a 10.00 total with 0.29 in fees shows 9.71
      // deposited.
      totalSection.addView(rowFactory.createSubtotalRow(R.string.receipt_detail_total_deposited,
          context, MoneyMath.subtract(totalAmount, feesPaid)));
    }
  }

  private void addAdjustmentRows(BillHistoryTotalSection totalSection,
      List<OrderAdjustment> adjustments, Context context) {
    for (OrderAdjustment adjustment : adjustments) {
      // Callers pass lists already filtered by type, so this branch only matters for the Swedish
      // rounding list.
      if (adjustment.subtotalType == SWEDISH_ROUNDING) {
        totalSection.addView(rowFactory.createSwedishRoundingAdjustmentRow(context, adjustment));
      } else {
        totalSection.addView(rowFactory.createAdjustmentRow(context, adjustment));
      }
    }
  }

  private void addSurchargeRows(BillHistoryTotalSection totalSection,
      List<Surcharge> surcharges, Context context) {
    for (Surcharge surcharge : surcharges) {
      totalSection.addView(rowFactory.createSurchargeRow(context, surcharge));
    }
  }

  private List<Surcharge> surchargesWithPhase(BillHistory billHistory, CalculationPhase phase) {
    List<Surcharge> surcharges = billHistory.getFirstOrder().getSurcharges();
    // Filters the first order's surcharges to one phase: SURCHARGE_PHASE rows go before taxes and
    // SURCHARGE_TOTAL_PHASE rows after them.
    return Surcharge.withPhase(surcharges, phase);
  }

  private List<OrderAdjustment> adjustmentsWithType(List<OrderAdjustment> adjustments,
      SubtotalType type) {
    // Builds a new list in the original order; an empty input, or one with no match, gives an
    // empty list.
    List<OrderAdjustment> adjustmentsOfType = new ArrayList<>();
    for (OrderAdjustment adjustment : adjustments) {
      if (adjustment.subtotalType == type) {
        adjustmentsOfType.add(adjustment);
      }
    }
    return adjustmentsOfType;
  }

  private void addTaxBreakdownSection(Context context, BillHistoryView view,
      TaxBreakdown taxBreakdown) {
    // Rows follow the iteration order of sortedTaxBreakdownAmountsByTaxId, one per tax rate.
    if (taxBreakdown != null && taxBreakdown.taxBreakdownType == TABLE) {
      BillHistoryTaxBreakdownSection taxSection = view.addTaxBreakdownSection();
      for (IndividualTaxBreakdown taxRate : taxBreakdown.sortedTaxBreakdownAmountsByTaxId.values()) {
        CharSequence taxPercentage = percentageFormatter.format(taxRate.taxPercentage);
        // Each label combines the rate's name with its percentage, formatted by the tax percentage
        // formatter.
        String rowLabel = res.phrase(
            com.squareup.print.sections.R.string.tax_breakdown_table_vat_rate_name_and_percentage)
            .put("name", taxRate.label)
            .put("percentage", taxPercentage)
            .format()
            .toString();
        taxSection.addView(rowFactory.createTaxBreakdownRow(context, rowLabel, taxRate));
      }
    }
  }

  private void populateItems(Context context,
      BillHistoryView view,
      BillHistory billHistory,
      TaxBreakdown taxBreakdown) {

    for (CartItem item : billHistory.getFirstOrder().getItems()) {
      String itemTaxLabels = null;
      // An item's labels are joined with single spaces, so labels A and B become "A B".
      if (taxBreakdown != null && taxBreakdown.taxBreakdownType == TABLE) {
        itemTaxLabels = join(taxBreakdown.taxLabelsByCartItemId.get(item.idPair.client_id)
            .toArray(), " ");
      }
      // Gift cards get rows whose click requests the card's balance by its server token; other
      // items get itemization rows carrying their tax labels.
      for (BillHistoryEntryRow row : item.isGiftCard()
          ? rowFactory.createGiftCardRows(context, item, createGiftCardOnClickListener(item),
          isTextTileMode)
          : rowFactory.createItemizationRows(context, item, isTextTileMode, itemTaxLabels)) {
        view.addItemization(row);
      }
    }
  }

  private void populateItemsWithDiningOptions(Context context,
      BillHistoryView view,
      BillHistory billHistory,
      TaxBreakdown taxBreakdown) {
    // Items of the first order are grouped using the order's dining option and the current locale;
    // the raw cast adapts the returned list to the group type.
    List<DiningOptionGroup> groupedLineItems = (List) groupItemsByDiningOption(
        billHistory.getFirstOrder().getItems(), billHistory.getFirstOrder().getDiningOption(),
        localeProvider.get());
    for (DiningOptionGroup group : groupedLineItems) {
      // Each dining-option group gets its own section, and its rows are added to that section
      // rather than to the view.
      BillHistoryItemsSection billHistoryItemsSection = view.addItemsSection(group.getItems());
      for (CartItem item : (List<CartItem>) group.getItems()) {
        String itemTaxLabels = null;
        if (taxBreakdown != null && taxBreakdown.taxBreakdownType == TABLE) {
          itemTaxLabels = join(taxBreakdown.taxLabelsByCartItemId.get(item.idPair.client_id)
              .toArray(), " ");
        }
        for (BillHistoryEntryRow row : item.isGiftCard()
            ? rowFactory.createGiftCardRows(context, item, createGiftCardOnClickListener(item),
            isTextTileMode)
            : rowFactory.createItemizationRows(context, item, isTextTileMode, itemTaxLabels)) {
          billHistoryItemsSection.addView(row);
        }
      }
    }
  }

  private void updateLoyalty(BillHistoryView view, BillHistory billHistory) {
    // Shown only when the bill has loyalty details and the loyalty program is active; otherwise
    // the section is hidden.
    if (billHistory.getLoyaltyDetails() != null && loyaltySettings.isLoyaltyProgramActive()) {
      int stars = billHistory.getLoyaltyDetails().stars_earned;

      Tender.LoyaltyDetails.AccountContact accountContact =
          billHistory.getLoyaltyDetails().account_contact;

      CharSequence loyaltyHeaderText = pointsTermsFormatter.formatPhrase(stars,
          getLoyaltyEarnedStringRes(stars));

      String loyaltySubHeaderText = getLoyaltySubtitle(billHistory.getLoyaltyDetails());

      // The view gets null when there is no account contact, and an empty string when the contact
      // has no display name.
      String contactName = null;
      if (accountContact != null) {
        contactName = nullToEmpty(accountContact.display_name);
      }

      view.showLoyaltySection(loyaltyHeaderText, loyaltySubHeaderText, contactName);
    } else {
      view.hideLoyalty();
    }
  }

  /**
   * Picks the phrase by count: 0 gives the zero text, 1 the singular, and any other value,
   * negatives included, the plural.
   */
  private int getLoyaltyEarnedStringRes(int numPoints) {
    if (numPoints == 0) {
      return R.string.bill_history_loyalty_earned_zero;
    }
    if (numPoints == 1) {
      return R.string.bill_history_loyalty_earned_singular;
    }
    return R.string.bill_history_loyalty_earned;
  }

  private String getLoyaltySubtitle(Tender.LoyaltyDetails loyaltyDetails) {
    // A new enrollment takes precedence over any zero-earned reason.
    if (loyaltyDetails.new_enrollment) {
      return res.getString(R.string.bill_history_loyalty_enrolled_in_loyalty);
    }
    if (loyaltyDetails.reason == null) {
      return null;
    }
    switch (loyaltyDetails.reason) {
      // Both reasons share one message, filled with the plural form of the program's points term.
      case PURCHASE_DID_NOT_QUALIFY:
      case NO_QUALIFYING_ITEMS:
        return res.phrase(R.string.bill_history_loyalty_zero_earned_reason_purchase_did_not_qualify)
            .put("points_plural", loyaltySettings.pointsTerms().getPlural())
            .format()
            .toString();
      case SPEND_TOO_LOW:
        return res.getString(R.string.bill_history_loyalty_zero_earned_reason_spend_too_low);
      case BUYER_DECLINED:
        return res.getString(R.string.bill_history_loyalty_zero_earned_reason_buyer_declined);
      case OFFLINE_MODE:
        return res.getString(R.string.bill_history_loyalty_zero_earned_reason_offline_mode);
      case NOT_YET_SUBSCRIBED:
        return res.getString(R.string.bill_history_loyalty_zero_earned_reason_not_yet_subscribed);
      case CLIENT_DISABLED_LOYALTY:
        return res.getString(
            R.string.bill_history_loyalty_zero_earned_reason_client_disabled_loyalty);
      case SKIPPED_SCREEN:
        return res.getString(R.string.bill_history_loyalty_zero_earned_reason_skipped_screen);
      case MISSING_LOYALTY_INFO:
        return res.getString(R.string.bill_history_loyalty_zero_earned_reason_missing_loyalty_info);
      case RETURNED_FROM_RECEIPT_SCREEN:
        return res.getString(
            R.string.bill_history_loyalty_zero_earned_reason_returned_from_receipt_screen);
      case RETURNED_FROM_LOYALTY_SCREEN:
        return res.getString(
            R.string.bill_history_loyalty_zero_earned_reason_returned_from_loyalty_screen);
      // Reasons not listed give a null subtitle, the same as having no reason.
      default:
        return null;
    }
  }

  private CharSequence getFeeTotalText(final FeeTransparencyInfo feeTransparencyInfo) {
    return res.phrase(R.string.fee_amount)
        .put("amount", moneyFormatter.format(feeTransparencyInfo.getTotalFees()))
        .format();
  }

  private CharSequence getFeeDetailsText(final FeeTransparencyInfo feeTransparencyInfo) {
    // Joins the detail rows with newlines, one row per processing fee, then an optional VAT row.
    ListPhrase listPhrase = ListPhrase.from("\n");

    List<CharSequence> feeDetailsRows = new ArrayList<>();

    for (ProcessingFeeInfo feeInfo : feeTransparencyInfo.getProcessingFees()) {
      // Each row pairs the entry method label and fee rate with the formatted fee amount.
      Phrase row = res.phrase(R.string.fee_rate)
          .put("card_entry_method", res.getString(feeInfo.getEntryMethodLabelRes()))
          .put("fee_rate", feeInfo.getFeeRate());

      row.put("fee_amount_optional",
          res.phrase(R.string.fee_amount_details)
              .put("fee_amount", moneyFormatter.format(feeInfo.getAmount()))
              .format());

      feeDetailsRows.add(row.format());
    }

    // The VAT on processing fees is added last, and only when available.
    if (feeTransparencyInfo.isVatAvailable()) {
      feeDetailsRows.add(
          res.phrase(R.string.vat_fee_amount)
              .put("amount", moneyFormatter.format(feeTransparencyInfo.getVatOnProcessingFees()))
              .format());
    }

    return listPhrase.join(feeDetailsRows);
  }

  private CharSequence getFreeProcessingAmountText(final FeeTransparencyInfo feeTransparencyInfo) {
    return res.phrase(R.string.free_processing_amount)
        .put("amount", moneyFormatter.format(feeTransparencyInfo.getFreeProcessing()))
        .format();
  }

  private CharSequence getFeeTotalAfterFreeProcessingDiscountText(
      final FeeTransparencyInfo feeTransparencyInfo) {
    // Formats the fees actually paid, after the free-processing credit.
    return res.phrase(R.string.fee_total_amount)
        .put("amount", moneyFormatter.format(feeTransparencyInfo.getFeesPaid()))
        .format();
  }

  private DebouncedOnClickListener createGiftCardOnClickListener(final CartItem item) {
    return new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        // Uses the view that was clicked and the token of the item captured when the row was
        // built; the listener is debounced against repeated taps.
        giftCardCheckBalanceStarter.requestGiftCardBalance(v, item.getGiftCardServerToken());
      }
    };
  }

  private DebouncedOnClickListener feeTransparencyClickListener(
      final FeeTransparencyInfo feeTransparencyInfo) {
    // Without a dialog label this returns null, so the fee section is added with no click action.
    if (feeTransparencyInfo.getDialogLabel() != null) {
      return new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          analytics.tapFeeTransparencyLearnMore();
          // Logs the tap, then opens the alert with the current screen as its parent and the
          // dialog label as its content.
          flow.set(new FeeInfoAlertScreen(screen, feeTransparencyInfo.getDialogLabel()));
        }
      };
    } else {
      return null;
    }
  }

  private DebouncedOnClickListener freeProcessingClickListener() {
    return new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        analytics.tapFreeProcessingLearnMore();
        // Logs the tap, then opens the free processing info URL string resource in a browser.
        browserLauncher.launchBrowser(R.string.free_processing_info_url);
      }
    };
  }
}
