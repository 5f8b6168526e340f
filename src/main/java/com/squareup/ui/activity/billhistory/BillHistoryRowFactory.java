/*
 * Builds the row views of a bill's detail screen: totals, subtotals, tips, surcharges,
 * adjustments, rounding, itemizations, discounts, fees, gift cards, tax breakdown, receipt and
 * processing-fee rows. Most methods ask the injected BillHistoryEntryRow.Factory for a fresh row
 * with the shared context, resources, per-unit formatter and country code, then call one show
 * method on that row with the formatters it needs. Void and comp rows get their subtitle later: a
 * Single looks up the acting employee by token and yields either an attributed reason or a default
 * one. That subscription is handed to Rx2Views.disposeOnDetach keyed on the item's first row. The
 * country code is read once at construction and shared by every row this instance builds.
 */
package com.squareup.ui.activity.billhistory;

import android.content.Context;
import android.view.View;

import com.squareup.CountryCode;
import com.squareup.billhistoryui.R;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.Surcharge;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marketfont.MarketFont;
import com.squareup.money.ForTaxPercentage;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.payment.OrderAdjustment;
import com.squareup.permissions.Employee;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.protos.client.bills.DiscountLineItem;
import com.squareup.protos.client.bills.FeeLineItem;
import com.squareup.protos.client.bills.RoundingAdjustmentLineItem;
import com.squareup.protos.common.Money;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.text.Formatter;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.account.view.LineRow;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import com.squareup.util.TaxBreakdown;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Creates an assortment of rows in the bill history details screen, showing
 * the details of a bill.
 */
class BillHistoryRowFactory {

  private final ItemPhoto.Factory photoFactory;
  private final Formatter<Percentage> percentageFormatter;
  private final Formatter<Percentage> taxFormatter;
  private final Formatter<Money> moneyFormatter;
  private final PerUnitFormatter perUnitFormatter;
  private final PasscodeEmployeeManagement passcodeEmployeeManagement;
  private final BillHistoryEntryRow.Factory entryRowFactory;
  private final Res res;
  private final VoidCompSettings voidCompSettings;
  /**
   * Filled once in the constructor, so a later change to the merchant's country is not seen by
   * rows from an existing instance.
   */
  private final CountryCode countryCode;

  @Inject BillHistoryRowFactory(ItemPhoto.Factory photoFactory,
      Formatter<Percentage> percentageFormatter,
      @ForTaxPercentage Formatter<Percentage> taxFormatter,
      Formatter<Money> moneyFormatter,
      PerUnitFormatter perUnitFormatter,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      Res res,
      VoidCompSettings voidCompSettings,
      BillHistoryEntryRow.Factory entryRowFactory,
      MerchantCountryCodeProvider countryCodeProvider) {
    this.photoFactory = photoFactory;
    this.percentageFormatter = percentageFormatter;
    this.taxFormatter = taxFormatter;
    this.moneyFormatter = moneyFormatter;
    this.perUnitFormatter = perUnitFormatter;
    this.passcodeEmployeeManagement = passcodeEmployeeManagement;
    this.res = res;
    this.voidCompSettings = voidCompSettings;
    this.entryRowFactory = entryRowFactory;
    // Read here rather than in each create method, so every row from this instance gets the same
    // value.
    this.countryCode = countryCodeProvider.getCountryCode();
  }

  View createTotalRow(int labelId, Context context, Money total) {
    BillHistoryEntryRow view = entryRowFactory.create(context, res, perUnitFormatter, false, countryCode);
    view.showTotal(labelId, total, moneyFormatter);
    return view;
  }

  View createSubtotalRow(int labelId, Context context, Money total) {
    BillHistoryEntryRow view = entryRowFactory.create(context, res, perUnitFormatter, false, countryCode);
    view.showSubtotal(labelId, total, moneyFormatter);
    return view;
  }

  /**
   * The row itself is created with isUnified false; the caller's isUnified value goes only to
   * showTip.
   */
  BillHistoryEntryRow createTipRow(Context context, Money total, final boolean isUnified) {
    BillHistoryEntryRow view = entryRowFactory.create(context, res, perUnitFormatter, false, countryCode);
    view.showTip(total, moneyFormatter, isUnified);
    return view;
  }

  /**
   * Passes false as the last argument of showSurcharge, whereas createReturnSurchargeRow passes
   * true for the same call.
   */
  BillHistoryEntryRow createSurchargeRow(Context context, Surcharge itemization) {
    BillHistoryEntryRow view = entryRowFactory.create(context, res, perUnitFormatter, false, countryCode);
    view.showSurcharge(itemization, moneyFormatter, false);
    return view;
  }

  View createAdjustmentRow(Context context, OrderAdjustment adjustment) {
    BillHistoryEntryRow row = entryRowFactory.create(context, res, perUnitFormatter, false, countryCode);
    row.showAdjustment(adjustment, percentageFormatter, taxFormatter, moneyFormatter);
    return row;
  }

  View createTaxMultipleAdjustmentRow(Context context) {
    BillHistoryEntryRow row = entryRowFactory.create(context, res, perUnitFormatter, false, countryCode);
    row.showTaxMultipleAdjustment();
    return row;
  }

  /**
   * Overload for an OrderAdjustment, built with isUnified false; the other overload takes a line
   * item and handles refunds.
   */
  View createSwedishRoundingAdjustmentRow(Context context,
      OrderAdjustment roundingAdjustment) {
    BillHistoryEntryRow row = entryRowFactory.create(context, res, perUnitFormatter, false, countryCode);
    row.showSwedishRounding(roundingAdjustment, moneyFormatter);
    return row;
  }

  /**
   * Shows the line item's applied_money, negated when isRefund is true, so an applied amount of 3
   * is shown as -3 on a refund.
   */
  View createSwedishRoundingAdjustmentRow(Context context,
      RoundingAdjustmentLineItem roundingAdjustmentLineItem, boolean isUnified, boolean isRefund) {
    BillHistoryEntryRow row = entryRowFactory.create(context, res, perUnitFormatter, isUnified, countryCode);
    row.showSwedishRounding(isRefund ? MoneyMath.negate(roundingAdjustmentLineItem.amounts.applied_money)
        : roundingAdjustmentLineItem.amounts.applied_money, moneyFormatter);
    return row;
  }

  /**
   * Returns one or two rows. The first row always carries the title, image and, unless the item is
   * voided, the amount. A second row holding the reason is added for a voided item, or for a
   * comped item when comps are enabled. Void is checked first, so an item that is both voided and
   * comped gets only the void reason and no amount.
   */
  List<BillHistoryEntryRow> createItemizationRows(Context context, CartItem itemization, boolean isUnified,
      String amountLabel) {
    List<BillHistoryEntryRow> rows = new ArrayList<>();
    final BillHistoryEntryRow firstRow = entryRowFactory.create(context, res, perUnitFormatter, isUnified, countryCode);
    rows.add(firstRow);

    // Only a unit-priced variation drops the quantity from the title; a null selectedVariation
    // takes the quantity branch.
    if (itemization.selectedVariation != null && itemization.selectedVariation.isUnitPriced()) {
      firstRow.showTitleWithSubtitle(itemization);
    } else {
      firstRow.showTitleWithQuantityAndSubtitle(itemization);
    }

    firstRow.setColorStripBackgroundColor(itemization.color);

    // Gift card is checked before custom item, so an item that is both shows the gift card image.
    if (itemization.isGiftCard()) {
      firstRow.showGiftCardImage(itemization.color);
    } else if (itemization.isCustomItem()) {
      firstRow.showCustomAmountImage();
    } else {
      // A normal item: show its photo
      firstRow.showItemImage(itemization, photoFactory);
    }

    if (itemization.isVoided()) {
      BillHistoryEntryRow voidReasonRow = entryRowFactory.create(context, res, perUnitFormatter, isUnified, countryCode);
      // The reason text arrives asynchronously from voidReason, and until then the reason row has
      // no subtitle set here. Disposal is keyed on firstRow, not on voidReasonRow.
      Rx2Views.disposeOnDetach(firstRow,
          () -> voidReason(itemization).subscribe(voidReasonRow::showSubtitle));
      // A voided item shows no amount; its reason row replaces it.
      firstRow.hideAmount();
      rows.add(voidReasonRow);
    } else if (voidCompSettings.isCompEnabled() && itemization.isComped()) {
      BillHistoryEntryRow compReasonRow = entryRowFactory.create(context, res, perUnitFormatter, isUnified, countryCode);
      Rx2Views.disposeOnDetach(firstRow,
          () -> compReason(itemization).subscribe(compReasonRow::showSubtitle));
      firstRow.showAmountForItem(itemization.total(), moneyFormatter, amountLabel);
      rows.add(compReasonRow);
    } else {
      firstRow.showAmountForItem(itemization.total(), moneyFormatter, amountLabel);
    }

    return rows;
  }

  /**
   * Builds a single refund row. Unlike createItemizationRows it adds no void or comp reason row,
   * and its amount is the negated baseAmount() rather than total().
   */
  BillHistoryEntryRow createRefundItemization(Context context, CartItem itemization, boolean isUnified, String amountLabel) {
    BillHistoryEntryRow firstRow = entryRowFactory.create(context, res, perUnitFormatter, isUnified, countryCode);

    if (itemization.selectedVariation != null && itemization.selectedVariation.isUnitPriced()) {
      firstRow.showTitleWithSubtitle(itemization);
    } else {
      firstRow.showTitleWithQuantityAndSubtitle(itemization);
    }

    firstRow.setColorStripBackgroundColor(itemization.color);

    if (itemization.isGiftCard()) {
      firstRow.showGiftCardImage(itemization.color);
    } else if (itemization.isCustomItem()) {
      firstRow.showCustomAmountImage();
    } else {
      // A normal item: show its photo
      firstRow.showItemImage(itemization, photoFactory);
    }

    // The currency comes from unitPriceOrNull(), so that value must not be null here. For example,
    // a base amount of 500 is shown as -500 in the unit price's currency.
    firstRow.showAmountForItem(MoneyMath.negate(MoneyBuilder.of(itemization.baseAmount(),
            itemization.unitPriceOrNull().currency_code)), moneyFormatter, amountLabel);

    return firstRow;
  }

  BillHistoryEntryRow createDiscountLineItem(Context context, DiscountLineItem discountLineItem, boolean isUnified, boolean isRefund) {
    BillHistoryEntryRow row = entryRowFactory.create(context, res, perUnitFormatter, isUnified, countryCode);
    row.showDiscountLineItem(discountLineItem, moneyFormatter, percentageFormatter, isRefund);
    return row;
  }

  BillHistoryEntryRow createFeeLineItem(Context context, FeeLineItem feeLineItem, boolean isUnified, boolean isRefund) {
    BillHistoryEntryRow row = entryRowFactory.create(context, res, perUnitFormatter, isUnified, countryCode);
    row.showFeeLineItem(feeLineItem, moneyFormatter, percentageFormatter, isRefund);
    return row;
  }

  /**
   * The res parameter shadows the field, so the caller's Res, not the injected one, is passed to
   * the row factory.
   */
  BillHistoryEntryRow createReturnSurchargeRow(Surcharge surcharge, Res res, boolean isUnified, Context context) {
    BillHistoryEntryRow row = entryRowFactory.create(context, res, perUnitFormatter, isUnified, countryCode);
    row.showSurcharge(surcharge, moneyFormatter, true);
    return row;
  }

  /**
   * Accepts only gift cards and throws IllegalStateException otherwise. Unlike
   * createItemizationRows it always shows the quantity in the title, hides the subtitle, and shows
   * the amount through showAmount without an amount label. The void and comp rules match
   * createItemizationRows, including void taking precedence.
   */
  List<BillHistoryEntryRow> createGiftCardRows(Context context, CartItem itemization, DebouncedOnClickListener giftCardBalanceListener,
      boolean isUnified) {
    if (!itemization.isGiftCard()) {
      throw new IllegalStateException("Item is not a gift card.");
    }

    List<BillHistoryEntryRow> rows = new ArrayList<>();
    BillHistoryEntryRow firstRow = entryRowFactory.create(context, res, perUnitFormatter, isUnified, countryCode);
    rows.add(firstRow);

    firstRow.showTitleWithQuantityAndSubtitle(itemization);
    firstRow.setColorStripBackgroundColor(itemization.color);
    firstRow.showGiftCardImage(itemization.color);
    firstRow.hideSubtitle();

    // The balance check is enabled only when the item has a server token; without one the listener
    // is never attached.
    if (itemization.getGiftCardServerToken() != null) {
      firstRow.enableCheckGiftCardBalance(giftCardBalanceListener);
    }

    if (itemization.isVoided()) {
      BillHistoryEntryRow voidReasonRow = entryRowFactory.create(context, res, perUnitFormatter, isUnified, countryCode);
      Rx2Views.disposeOnDetach(firstRow, () -> voidReason(itemization).subscribe(voidReasonRow::showSubtitle));
      firstRow.hideAmount();
      rows.add(voidReasonRow);
    } else if (voidCompSettings.isCompEnabled() && itemization.isComped()) {
      BillHistoryEntryRow compReasonRow = entryRowFactory.create(context, res, perUnitFormatter, isUnified, countryCode);
      Rx2Views.disposeOnDetach(firstRow, () -> compReason(itemization).subscribe(compReasonRow::showSubtitle));
      firstRow.showAmount(itemization.total(), moneyFormatter);
      rows.add(compReasonRow);
    } else {
      firstRow.showAmount(itemization.total(), moneyFormatter);
    }

    return rows;
  }

  /**
   * Built directly instead of through the entry row factory; only the money formatter is shared.
   */
  BillHistoryTaxBreakdownRow createTaxBreakdownRow(Context context, String taxNameAndPercentage,
      TaxBreakdown.IndividualTaxBreakdown individualTaxBreakdown) {
    return new BillHistoryTaxBreakdownRow(context, moneyFormatter, taxNameAndPercentage, individualTaxBreakdown);
  }

  /**
   * Returns null when transactionId is null, so callers must handle a missing row. The "not sent"
   * note is added only when the bill was recently voided.
   */
  View createReceiptRow(Context context, boolean wasRecentlyVoided, String transactionId) {
    if (transactionId == null) return null;

    LineRow.Builder builder = new LineRow.Builder(context)
        .setWeight(MarketFont.Weight.MEDIUM)
        .setGlyph(GlyphTypeface.Glyph.RECEIPT)
        .setTitle(res.phrase(R.string.receipt_detail_id)
            .put("receipt_number", transactionId)
            .format());
    if (wasRecentlyVoided) {
      builder.setNote(res.getString(R.string.receipt_detail_not_sent));
    }
    return builder.build();
  }

  /**
   * Adds one row per processing fee in list order, then a VAT-on-fees row only when VAT is
   * available. With no fees and no VAT the result is an empty list.
   */
  List<BillHistoryEntryRow> createProcessingFeeRows(Context context, FeeTransparencyInfo feeTransparencyInfo) {
    List<BillHistoryEntryRow> rows = new ArrayList<>();
    List<ProcessingFeeInfo> processingFeeInfos = feeTransparencyInfo.getProcessingFees();
    for (ProcessingFeeInfo processingFeeInfo : processingFeeInfos) {
      BillHistoryEntryRow row = entryRowFactory.create(context, res, perUnitFormatter, false, countryCode);
      row.showFeeTransparency(buildDescriptionForProcessingFee(processingFeeInfo), processingFeeInfo.getAmount(), moneyFormatter);
      rows.add(row);
    }

    if (feeTransparencyInfo.isVatAvailable()) {
      BillHistoryEntryRow row = entryRowFactory.create(context, res, perUnitFormatter, false, countryCode);
      row.showFeeTransparency(res.getString(R.string.fee_transparency_vat_on_fees_detail), feeTransparencyInfo.getVatOnProcessingFees(), moneyFormatter);
      rows.add(row);
    }

    return rows;
  }

  /**
   * Returns exactly one row, holding the free processing amount.
   */
  BillHistoryEntryRow createFreeProcessingRows(Context context, FeeTransparencyInfo feeTransparencyInfo) {
    BillHistoryEntryRow row = entryRowFactory.create(context, res, perUnitFormatter, false, countryCode);
    row.showFeeTransparency(res.getString(R.string.fee_transparency_free_processing_amount), feeTransparencyInfo.getFreeProcessing(), moneyFormatter);
    return row;
  }

  /**
   * If the lookup by comping employee token finds an employee, the attributed reason is emitted;
   * an empty lookup falls back to the default reason. The default string is built eagerly on every
   * call, because it is an argument to toSingle, even when an employee is found.
   */
  private Single<String> compReason(CartItem itemization) {
    return passcodeEmployeeManagement.maybeOneEmployeeByToken(itemization.getCompingEmployeeToken())
        .map(employee -> buildAttributedCompReason(itemization, employee))
        .toSingle(buildDefaultCompReason(itemization));
  }

  /**
   * Fills only the reason placeholder, for use when no employee is found.
   */
  private String buildDefaultCompReason(CartItem itemization) {
    return res.phrase(R.string.comp_reason_default)
        .put("reason", itemization.getCompReason())
        .format()
        .toString();
  }

  /**
   * Adds the employee's first and last name next to the comp reason.
   */
  private String buildAttributedCompReason(CartItem itemization, Employee employee) {
    return res.phrase(R.string.comp_reason_attributed).put("reason", itemization.getCompReason())
        .put("first_name", employee.firstName)
        .put("last_name", employee.lastName)
        .format()
        .toString();
  }

  /**
   * Same flow as compReason, but it uses the voiding employee token and the void strings.
   */
  private Single<String> voidReason(CartItem itemization) {
    return passcodeEmployeeManagement.maybeOneEmployeeByToken(itemization.getVoidingEmployeeToken())
        .map(employee -> buildAttributedVoidReason(itemization, employee))
        .toSingle(buildDefaultVoidReason(itemization));
  }

  private String buildDefaultVoidReason(CartItem itemization) {
    return res.phrase(R.string.void_reason_default)
        .put("reason", itemization.getVoidReason())
        .format()
        .toString();
  }

  private String buildAttributedVoidReason(CartItem itemization, Employee employee) {
    return res.phrase(R.string.void_reason_attributed)
        .put("reason", itemization.getVoidReason())
        .put("first_name", employee.firstName)
        .put("last_name", employee.lastName)
        .format()
        .toString();
  }

  /**
   * The entry method label is a string resource id resolved here; the fee rate is inserted as
   * getFeeRate returns it.
   */
  private String buildDescriptionForProcessingFee(ProcessingFeeInfo processingFeeInfo) {
    return res.phrase(R.string.fee_transparency_processing_fee_detail)
        .put("card_entry_method", res.getString(processingFeeInfo.getEntryMethodLabelRes()))
        .put("fee_rate", processingFeeInfo.getFeeRate())
        .format()
        .toString();
  }
}
