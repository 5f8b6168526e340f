/*
 * Builds a vertical view that summarizes one refund, exchange or sale related to the bill shown in
 * bill history. The constructor injects its dependencies, inflates the section layout and fills
 * the title and timestamp. It then appends rows to the related bill container in a fixed order:
 * reason, returned line items, purchased line items, payment rows, then receipt rows. Each add
 * helper walks a proto list and hands row creation to BillHistoryRowFactory. The employee name is
 * filled in later, when the view is attached to a window, from a lookup whose subscription ends on
 * detach.
 */
package com.squareup.ui.activity.billhistory;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.Card.Brand;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.billhistoryui.R;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.OrderDestination;
import com.squareup.checkout.Surcharge;
import com.squareup.dagger.Components;
import com.squareup.glyph.GlyphTypeface.Glyph;
import com.squareup.logging.RemoteLog;
import com.squareup.marketfont.MarketFont.Weight;
import com.squareup.marketfont.MarketTextView;
import com.squareup.payment.OrderVariationNames;
import com.squareup.permissions.Employee;
import com.squareup.permissions.Employees;
import com.squareup.phrase.Phrase;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.Cart.ReturnLineItems.ReturnItemization;
import com.squareup.protos.client.bills.DiscountLineItem;
import com.squareup.protos.client.bills.FeeLineItem;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.client.bills.Itemization.Configuration.BackingType;
import com.squareup.protos.client.bills.Refund.Destination.GiftCardDestination;
import com.squareup.protos.client.bills.ReturnSurchargeLineItem;
import com.squareup.protos.client.bills.ReturnTipLineItem;
import com.squareup.protos.client.bills.RoundingAdjustmentLineItem;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.server.payment.RefundHistoryState;
import com.squareup.server.payment.RelatedBillHistory;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.text.Cards;
import com.squareup.text.Formatter;
import com.squareup.ui.account.view.LineRow;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.util.RefundReasonsHelperKt;
import com.squareup.util.Res;
import com.squareup.widgets.ShorteningTextView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import static com.squareup.glyph.GlyphTypeface.Glyph.GIFT_CARD_SMALL;
import static com.squareup.glyph.GlyphTypeface.Glyph.REFUNDED;
import static com.squareup.money.MoneyMath.isZero;
import static com.squareup.money.MoneyMath.negate;
import static com.squareup.money.MoneyMath.sum;
import static com.squareup.protos.client.bills.Itemization.Configuration.BackingType.CUSTOM_AMOUNT;
import static com.squareup.settings.server.Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS;
import static com.squareup.util.Strings.isBlank;
import static com.squareup.util.Strings.isEmpty;
import static com.squareup.util.Times.tryParseIso8601Date;
import static com.squareup.util.Views.findById;
import static com.squareup.util.rx2.Rx2Views.disposeOnDetach;
import static java.util.Collections.emptyList;

/**
 * Used in the receipt detail screen to show a collapsed representation of a related
 * refund or sale.
 */
public class RelatedBillHistorySection extends LinearLayout {
  /**
   * Builds nearly every row in the container; like the other injected fields, it stays null until
   * the inject call in the constructor has run.
   */
  @Inject BillHistoryRowFactory billHistoryRowFactory;
  @Inject CatalogModelCategoryFactory categoryFactory;
  @Inject Employees employees;
  @Inject Features features;
  @Inject Provider<Locale> localeProvider;
  @Inject Formatter<Money> moneyFormatter;
  @Inject Res resources;

  /**
   * Currency of the dummy bill's total; addTipRows starts its zero sum in this currency so that
   * adding the tip amounts works.
   */
  private final CurrencyCode currencyCode;
  /**
   * Both formatters follow the device's date and time settings, and only createRefundTimestamp
   * uses them.
   */
  private final DateFormat dayFormatter;
  private final DateFormat timeFormatter;
  /**
   * The name view is set and made visible only from the employee lookup in onAttachedToWindow, and
   * only when a non-blank name comes back.
   */
  private final ShorteningTextView employeeNameView;
  /**
   * Kept as a field because getTextForRefundState and the lookup in onAttachedToWindow read it
   * after the constructor has finished.
   */
  private final RelatedBillHistory relatedBill;

  /**
   * The dummy bill supplies the currency, seats, auto-gratuity flag, pending flag and, for
   * refunds, the tenders to match. isTextTileMode is passed through unchanged to every row factory
   * call.
   */
  public RelatedBillHistorySection(Context context, BillHistory dummyBill,
      RelatedBillHistory relatedBill, boolean isTextTileMode) {
    super(context, null);

    setOrientation(VERTICAL);
    // Injection must come before anything that reads an injected field; getTextForRefundState, two
    // lines below, already needs resources.
    Components.<BillHistoryView.Component>component(context, BillHistoryView.Component.class)
        .inject(this);

    // Inflating with this as root adds the layout's children to this view, so the findById lookups
    // that follow can resolve.
    inflate(context, R.layout.bill_history_related_bill_section, this);

    employeeNameView = findById(this, R.id.related_bill_employee);
    currencyCode = dummyBill.total.currency_code;
    timeFormatter = android.text.format.DateFormat.getTimeFormat(context);
    dayFormatter = android.text.format.DateFormat.getDateFormat(context);
    this.relatedBill = relatedBill;

    ((MarketTextView) findById(this, R.id.refund_title)).setText(getTextForRefundState());

    ((MarketTextView) findById(this, R.id.related_bill_timestamp)).setText(
        createRefundTimestamp(relatedBill));

    LinearLayout relatedBillContainer = findById(this, R.id.related_bill_container);
    // Added first, so the reason row always sits at the top of the container, above every item and
    // payment row.
    relatedBillContainer.addView(createReason(relatedBill));

    // Without feature details an empty seat list is used, so the CartItem builders further down
    // always receive a non-null list.
    List<Cart.FeatureDetails.Seating.Seat> seats = dummyBill.cart.feature_details != null
        ? OrderDestination.seatsFromFeatureDetails(dummyBill.cart.feature_details) : emptyList();

    if (relatedBill.getReturnedLineItems() != null) {
      // Passed down to the tip row so a returned tip can be shown differently when the original
      // order carried an auto gratuity.
      boolean hasAutoGrat = dummyBill.order.getAutoGratuity() != null;

      addRefundedItemization(relatedBill.getReturnedLineItems(), relatedBillContainer,
          isTextTileMode, seats, hasAutoGrat);
    }

    if (relatedBill.getPurchaseLineItems() != null) {
      addPurchasedItemization(relatedBill.getPurchaseLineItems(), relatedBillContainer,
          isTextTileMode, seats);
    }

    // createPayments returns null when there is no gift-card destination and no tenders, so the
    // null check keeps this loop from throwing.
    List<View> payments = createPayments(dummyBill, relatedBill, relatedBillContainer);
    if (payments != null) {
      for (View pm : payments) {
        relatedBillContainer.addView(pm);
      }
    }

    // One receipt row per tender of the related bill; the factory may return null for a tender,
    // and that tender then adds nothing.
    if (relatedBill.getTenders() != null) {
      for (Tender tender : relatedBill.getTenders()) {
        TenderHistory tenderHistory =
            TenderHistory.fromHistoricalTender(tender, relatedBill.getBillId());
        View receiptRow =
            billHistoryRowFactory.createReceiptRow(getContext(), dummyBill.pending,
                tenderHistory.receiptNumber);
        if (receiptRow != null) {
          relatedBillContainer.addView(receiptRow);
        }
      }
    }
  }

  /**
   * For each return group, rows are added in this order: items, discounts, fees, surcharges, tips,
   * then rounding. Every row is built with isReturned set to true.
   */
  private void addRefundedItemization(List<Cart.ReturnLineItems> returnLineItems,
      LinearLayout relatedBillContainer, boolean isTextTileMode,
      List<Cart.FeatureDetails.Seating.Seat> seats, boolean hasAutoGrat) {
    for (Cart.ReturnLineItems rli : returnLineItems) {
      addReturnedItemizationRows(rli.return_itemization, relatedBillContainer, isTextTileMode,
          seats);
      // The flag picks exactly one discount source: with multiple coupons, discounts come from
      // each itemization's selected options; otherwise they come from the group's
      // discount_line_item list. The two are never both shown.
      if (features.isEnabled(DISCOUNT_APPLY_MULTIPLE_COUPONS)) {
        addReturnedSplitDiscountRows(rli.return_itemization, relatedBillContainer, isTextTileMode);
      } else {
        addDiscountRows(rli.discount_line_item, relatedBillContainer, isTextTileMode, true);
      }
      addFeeLineItemRows(rli.fee_line_item, relatedBillContainer, isTextTileMode, true);
      addReturnedSurchargeLineItemsRows(rli.return_surcharge_line_item, relatedBillContainer,
          isTextTileMode, resources);
      addTipRows(rli.return_tip_line_item, relatedBillContainer, hasAutoGrat);
      addRoundingAdjustmentLineItemRow(rli.rounding_adjustment, relatedBillContainer,
          isTextTileMode, true);
    }
  }

  /**
   * Mirrors addRefundedItemization for a sale, with isReturned false. It adds no surcharge or tip
   * rows, and it handles a single LineItems rather than a list.
   */
  private void addPurchasedItemization(Cart.LineItems lineItems, LinearLayout relatedBillContainer,
      boolean isTextTileMode, List<Cart.FeatureDetails.Seating.Seat> seats) {
    addPurchasedItemizationRows(lineItems.itemization, relatedBillContainer, isTextTileMode,
        seats);
    if (features.isEnabled(DISCOUNT_APPLY_MULTIPLE_COUPONS)) {
      addPurchasedSplitDiscountRows(lineItems.itemization, relatedBillContainer, isTextTileMode);
    } else {
      addDiscountRows(lineItems.discount, relatedBillContainer, isTextTileMode, false);
    }
    addFeeLineItemRows(lineItems.fee, relatedBillContainer, isTextTileMode, false);
    addRoundingAdjustmentLineItemRow(lineItems.rounding_adjustment, relatedBillContainer,
        isTextTileMode, false);
  }

  /**
   * A null or empty list adds nothing. Each entry's surcharge_line_item is turned into a Surcharge
   * before the factory builds its row.
   */
  private void addReturnedSurchargeLineItemsRows(
      List<ReturnSurchargeLineItem> returnSurchargeLineItems, LinearLayout relatedBillContainer,
      boolean isTextTileMode, Res res) {
    if (returnSurchargeLineItems != null && !returnSurchargeLineItems.isEmpty()) {
      for (ReturnSurchargeLineItem returnSurchargeLineItem : returnSurchargeLineItems) {
        Surcharge refundedSurcharge =
            Surcharge.fromProto(returnSurchargeLineItem.surcharge_line_item);
        relatedBillContainer.addView(
            billHistoryRowFactory.createReturnSurchargeRow(refundedSurcharge, res, isTextTileMode,
                getContext()));
      }
    }
  }

  /**
   * Sums applied_money over all returned tips into a single row, and adds no row when the total is
   * zero. Example: two returned tips of 150 and 250 minor units give 400, which createReturnedTip
   * shows as -400.
   */
  private void addTipRows(List<ReturnTipLineItem> returnTipLineItems,
      LinearLayout relatedBillContainer, boolean hasAutoGrat) {
    if (!returnTipLineItems.isEmpty()) {
      Money returnedTipMoney = new Money(0L, currencyCode);
      for (ReturnTipLineItem returnTipLineItem : returnTipLineItems) {
        returnedTipMoney =
            sum(returnedTipMoney, returnTipLineItem.tip_line_item.amounts.applied_money);
      }
      if (!isZero(returnedTipMoney)) {
        relatedBillContainer.addView(createReturnedTip(returnedTipMoney, hasAutoGrat));
      }
    }
  }

  private void addReturnedItemizationRows(List<ReturnItemization> returnLineItems,
      LinearLayout relatedBillContainer, boolean isTextTileMode,
      List<Cart.FeatureDetails.Seating.Seat> seats) {
    for (ReturnItemization item : returnLineItems) {
      // Backing type is read before the check below, so each return must carry an itemization with
      // a configuration.
      BackingType backingType = item.itemization.configuration.backing_type;
      // Only display returns that refer to items in a prior bill, local keyed item produce
      // source_itemization_id_pair = null
      if (item.source_itemization_id_pair != null || backingType == CUSTOM_AMOUNT) {
        // The factory may return null for an item; such an item simply adds no row.
        View itemView = createReturnedItemRow(item, isTextTileMode, seats);
        if (itemView != null) {
          relatedBillContainer.addView(itemView);
        }
      }
    }
  }

  /**
   * Each purchased itemization is rebuilt into a CartItem using the bill's seats. The factory can
   * produce several rows for one item, and all of them are added in order.
   */
  private void addPurchasedItemizationRows(List<Itemization> itemizations,
      LinearLayout relatedBillContainer, boolean isTextTileMode,
      List<Cart.FeatureDetails.Seating.Seat> seats) {
    for (Itemization item : itemizations) {
      CartItem cartItem = new CartItem.Builder()
          .fromItemizationHistory(item, resources, OrderVariationNames.INSTANCE, seats,
              categoryFactory)
          .build();
      List<BillHistoryEntryRow> purchasedRows =
          billHistoryRowFactory.createItemizationRows(getContext(), cartItem, isTextTileMode, null);
      for (BillHistoryEntryRow row : purchasedRows) {
        relatedBillContainer.addView(row);
      }
    }
  }

  private void addDiscountRows(List<DiscountLineItem> discountLineItems,
      LinearLayout relatedBillContainer, boolean isTextTileMode, boolean isReturned) {
    if (discountLineItems != null) {
      for (DiscountLineItem discount : discountLineItems) {
        relatedBillContainer.addView(createDiscountRow(discount, isTextTileMode, isReturned));
      }
    }
  }

  /**
   * Discount rows here come from each returned itemization's
   * configuration.selected_options.discount. An itemization without selected options or without a
   * discount list adds nothing.
   */
  private void addReturnedSplitDiscountRows(List<ReturnItemization> returnItemizations,
      LinearLayout relatedBillContainer, boolean isTextTileMode) {

    for (ReturnItemization item : returnItemizations) {
      if (item.itemization.configuration.selected_options != null
          && item.itemization.configuration.selected_options.discount != null) {
        for (DiscountLineItem discount : item.itemization.configuration.selected_options.discount) {
          relatedBillContainer.addView(createDiscountRow(discount, isTextTileMode, true));
        }
      }
    }
  }

  /**
   * Same as addReturnedSplitDiscountRows but for purchased itemizations, with isReturned false.
   */
  private void addPurchasedSplitDiscountRows(List<Itemization> itemizations,
      LinearLayout relatedBillContainer, boolean isTextTileMode) {

    for (Itemization itemization : itemizations) {
      if (itemization.configuration.selected_options != null
          && itemization.configuration.selected_options.discount != null) {
        for (DiscountLineItem discount : itemization.configuration.selected_options.discount) {
          relatedBillContainer.addView(createDiscountRow(discount, isTextTileMode, false));
        }
      }
    }
  }

  /**
   * A null fee list adds nothing; otherwise one row per fee, in list order.
   */
  private void addFeeLineItemRows(List<FeeLineItem> feeLineItems,
      LinearLayout relatedBillContainer, boolean isTextTileMode, boolean isReturned) {
    if (feeLineItems != null) {
      for (FeeLineItem fee : feeLineItems) {
        relatedBillContainer.addView(createFeeRow(fee, isTextTileMode, isReturned));
      }
    }
  }

  /**
   * Adds at most one rounding row, and none when the line item is absent.
   */
  private void addRoundingAdjustmentLineItemRow(RoundingAdjustmentLineItem roundingAdjustmentLineItem,
      LinearLayout relatedBillContainer, boolean isTextTileMode, boolean isReturned) {
    if (roundingAdjustmentLineItem == null) {
      return;
    }

    relatedBillContainer.addView(
        createRoundingAdjustmentRow(roundingAdjustmentLineItem, isTextTileMode, isReturned));
  }

  /**
   * The lookup starts on every attach. disposeOnDetach ties the subscription to this view, so the
   * callback that touches employeeNameView does not run after detach. If the lookup emits no
   * employee, the name view is left as it was.
   */
  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    disposeOnDetach(this, () ->
        employees.maybeOneEmployeeByToken(relatedBill.getEmployeeToken())
            .subscribe(employee -> {
              CharSequence fullName = createEmployeeFullName(employee);
              CharSequence shortName = createEmployeeShortName(employee);
              // Both the full and the short variant are set, even when only one of them is
              // non-blank.
              if (!isBlank(fullName) || !isBlank(shortName)) {
                employeeNameView.setText(formatEmployeeName(fullName));
                employeeNameView.setShortText(formatEmployeeName(shortName));
                employeeNameView.setVisibility(VISIBLE);
              }
            }));
  }

  /**
   * Wraps the name in the receipt employee-name template before the padding is appended.
   */
  private CharSequence formatEmployeeName(CharSequence employeeName) {
    return Phrase.from(getContext(), R.string.receipt_detail_employee_name)
        .put("employeename", employeeName)
        .format()
        + "\u00a0"; // Pad right with non-breaking space.
  }

  /**
   * Both names are uppercased with the locale from the provider at call time, so the casing rules
   * follow the current locale.
   */
  private CharSequence createEmployeeFullName(Employee employee) {
    Locale currentLocale = localeProvider.get();
    return Phrase.from(getContext(), R.string.employee_name)
        .put("firstname", employee.firstName.toUpperCase(currentLocale))
        .put("lastname", employee.lastName.toUpperCase(currentLocale))
        .format();
  }

  /**
   * The short form keeps only the last name's first letter. Example: first name Ana and last name
   * Lopez fill the template with ANA and L. When the last name is empty, only ANA is returned,
   * without the template.
   */
  private CharSequence createEmployeeShortName(Employee employee) {
    Locale currentLocale = localeProvider.get();
    return (isEmpty(employee.lastName))
        ? employee.firstName.toUpperCase(currentLocale)
        : Phrase.from(getContext(), R.string.employee_name)
            .put("firstname", employee.firstName.toUpperCase(currentLocale))
            .put("lastname", String.valueOf(employee.lastName.toUpperCase(currentLocale).charAt(0)))
            .format();
  }

  /**
   * Returns null when the creation time is missing or is not valid ISO 8601, so the timestamp view
   * is left empty.
   */
  private CharSequence createRefundTimestamp(RelatedBillHistory relatedBill) {
    if (relatedBill.getCreatedAt() == null) {
      return null;
    }
    Date date = tryParseIso8601Date(relatedBill.getCreatedAt());
    if (date == null) {
      return null;
    }
    return Phrase.from(getContext(), R.string.uppercase_receipt_detail_refund_timestamp)
        .put("date", dayFormatter.format(date))
        .put("time", timeFormatter.format(date))
        .format();
  }

  /**
   * For a sale, every tender of the related bill becomes a TenderHistory in its original order;
   * with no tenders the list is empty.
   */
  private List<TenderHistory> getTenderHistoriesForSale(RelatedBillHistory relatedBillHistory) {
    List<TenderHistory> refundableTenderHistories = new ArrayList<>();
    if (relatedBillHistory.getTenders() == null) {
      return refundableTenderHistories;
    }
    for (Tender tender : relatedBillHistory.getTenders()) {
      TenderHistory tenderHistory =
          TenderHistory.fromHistoricalTender(tender, relatedBillHistory.getBillId());
      refundableTenderHistories.add(tenderHistory);
    }
    return refundableTenderHistories;
  }

  /**
   * For a refund, takes the dummy bill's related tenders whose id is a key in the refund money
   * map. The id set keeps only the first occurrence of each id, so a duplicate tender yields one
   * row. Order follows getAllRelatedTenders.
   */
  private List<TenderHistory> getTenderHistoriesForRefund(BillHistory billHistory,
      RelatedBillHistory relatedBillHistory) {
    List<TenderHistory> refundableTenderHistories = new ArrayList<>();
    Set<String> tenderIds = new HashSet<>();
    for (TenderHistory tenderHistory : billHistory.getAllRelatedTenders()) {
      if (relatedBillHistory.getTendersRefundMoney().containsKey(tenderHistory.id) && !tenderIds.contains(
          tenderHistory.id)) {
        refundableTenderHistories.add(tenderHistory);
        tenderIds.add(tenderHistory.id);
      }
    }
    return refundableTenderHistories;
  }

  /**
   * Formats the negated refund amount for the tender. Example: a refund of 500 minor units is
   * formatted as -500. Returns an empty string when the map or its entry is missing.
   */
  private String getRefundedMoneyAsString(RelatedBillHistory relatedBillHistory, String tenderId) {
    return relatedBillHistory.getTendersRefundMoney() != null
        && relatedBillHistory.getTendersRefundMoney().get(tenderId) != null ? moneyFormatter.format(
        negate(relatedBillHistory.getTendersRefundMoney().get(tenderId))).toString() : "";
  }

  /**
   * With a gift-card refund destination, returns a single gift card row. Otherwise it returns one
   * row per tender, or null when there are no tenders.
   */
  private List<View> createPayments(BillHistory dummyBill, RelatedBillHistory relatedBillHistory,
      LinearLayout relatedBillContainer) {
    List<TenderHistory> tenderHistories = relatedBillHistory.isRefund()
        ? getTenderHistoriesForRefund(dummyBill, relatedBillHistory)
        : getTenderHistoriesForSale(relatedBillHistory);
    List<View> tenderRows = new ArrayList<>();

    GiftCardDestination giftCardRefundDestination = relatedBillHistory.getDestination() != null
        ? relatedBillHistory.getDestination().gift_card_destination : null;

    if (giftCardRefundDestination != null) {
      // The first tender supplies both the id used to look up the refunded amount and the note
      // shown under the gift card row.
      TenderHistory tenderHistory = tenderHistories.get(0);
      String refundedMoneyAsString =
          getRefundedMoneyAsString(relatedBillHistory, tenderHistory.id);
      SmartLineRow row = SmartLineRow.inflateForLayout(relatedBillContainer);
      row.setGlyph(GIFT_CARD_SMALL);
      row.setBadgedIconBlockVisible(true);
      row.setTitleText(getGiftCardDescription(giftCardRefundDestination.gift_card_pan_suffix));
      row.setValueText(refundedMoneyAsString);
      row.setValueVisible(true);
      String note = tenderHistory.getNote();
      row.setSubtitleText(note);
      row.setSubtitleVisible(!isBlank(note));
      row.setClickable(false);
      tenderRows.add(row);
    } else {
      if (tenderHistories == null || tenderHistories.isEmpty()) {
        return null;
      }
      for (int i = 0; i < tenderHistories.size(); i++) {
        TenderHistory tenderHistory = tenderHistories.get(i);
        // A sale shows the tender amount. A refund shows nothing when the dummy bill is a no-sale,
        // and otherwise the negated refunded amount for that tender.
        CharSequence tenderValueText =
            !relatedBillHistory.isRefund() ? moneyFormatter.format(tenderHistory.amount)
                : dummyBill.isNoSale() ? null : getRefundedMoneyAsString(relatedBillHistory, tenderHistory.id);
        SmartLineRow row = SmartLineRow.inflateForLayout(relatedBillContainer);
        int imageResId = tenderHistory.getImageResId();
        // A positive image resource id takes priority; otherwise the row falls back to the
        // tender's branded glyph.
        if (imageResId > 0) {
          row.setVectorImage(imageResId);
        } else {
          row.setGlyph(tenderHistory.getBrandedTenderGlyphGlyph());
        }
        row.setBadgedIconBlockVisible(true);
        row.setTitleText(tenderHistory.getDescription(resources));
        row.setValueText(tenderValueText);
        row.setValueVisible(true);
        String note = tenderHistory.getNote();
        row.setSubtitleText(note);
        row.setSubtitleVisible(!isBlank(note));
        // Tender rows are display only, so a tap on them does nothing.
        row.setClickable(false);
        tenderRows.add(row);
      }
      return tenderRows;
    }
    return tenderRows;
  }

  /**
   * An exchange shows the plain exchange text when it has no reason, and the exchange-with-reason
   * phrase otherwise. A refund shows the plain refund text, or the name built from the reason
   * option and free-text reason.
   */
  private View createReason(RelatedBillHistory relatedBill) {
    String reason;
    if (relatedBill.isExchange()) {
      reason = isBlank(relatedBill.getReason()) ? resources.getString(
          com.squareup.activity.R.string.exchange) : resources.phrase(
          com.squareup.activity.R.string.exchange_with_reason)
          .put("reason", relatedBill.getReason())
          .format()
          .toString();
    } else {
      reason = isBlank(relatedBill.getReason()) ? getContext().getString(
          com.squareup.activity.R.string.refund) : RefundReasonsHelperKt.getReasonName(
          relatedBill.getReasonOption(), relatedBill.getReason(), resources, false);
    }
    Glyph glyph = relatedBill.isExchange() ? REFUNDED : REFUNDED;
    return new LineRow.Builder(getContext()).setGlyph(glyph)
        .setTitle(reason)
        .setWeight(Weight.MEDIUM)
        .build();
  }

  private View createReturnedItemRow(ReturnItemization refundedItem, boolean isTextTileMode,
      List<Cart.FeatureDetails.Seating.Seat> seats) {
    CartItem cartItem =
        CartItem.fromRefundedItemization(refundedItem, resources, seats, categoryFactory);
    return billHistoryRowFactory.createRefundItemization(getContext(), cartItem, isTextTileMode,
        null);
  }

  private View createDiscountRow(DiscountLineItem discount, boolean isTextTileMode,
      boolean isReturned) {
    return billHistoryRowFactory.createDiscountLineItem(getContext(), discount, isTextTileMode,
        isReturned);
  }

  private View createFeeRow(FeeLineItem relatedBilledFeeLineItem, boolean isTextTileMode,
      boolean isReturned) {
    return billHistoryRowFactory.createFeeLineItem(getContext(), relatedBilledFeeLineItem,
        isTextTileMode, isReturned);
  }

  private View createReturnedTip(Money returnedTip, boolean hasAutoGrat) {
    Money negativeReturnedTip = negate(returnedTip);
    return billHistoryRowFactory.createTipRow(getContext(), negativeReturnedTip, hasAutoGrat);
  }

  private View createRoundingAdjustmentRow(RoundingAdjustmentLineItem roundingAdjustmentLineItem, boolean isTextTileMode,
      boolean isReturned) {
    return billHistoryRowFactory.createSwedishRoundingAdjustmentRow(getContext(),
        roundingAdjustmentLineItem, isTextTileMode, isReturned);
  }

  /**
   * Pending and requested states map to the pending title, and failed and rejected states map to
   * the failed title. These two titles use refund wording even for an exchange. Every other listed
   * state uses the default title, which is exchange or refund.
   */
  private String getTextForRefundState() {
    RefundHistoryState state = relatedBill.getRefundHistoryState();
    String defaultTitle =
        relatedBill.isExchange() ? resources.getString(com.squareup.activity.R.string.uppercase_exchange)
            : resources.getString(com.squareup.activity.R.string.uppercase_refund);

    if (state == null) {
      return defaultTitle;
    }
    switch (state) {
      case PENDING:
      case REQUESTED:
        return resources.getString(com.squareup.activity.R.string.uppercase_refund_pending);

      case FAILED:
      case REJECTED:
        return resources.getString(com.squareup.activity.R.string.uppercase_refund_failed);

      case NEW:
      case COMPLETED:
      case APPROVED:
      case SUCCESS:
      case UNKNOWN:
        return defaultTitle;

      // Reached only by enum values not listed above; it logs remotely and still returns the
      // default title, so the view shows a title regardless.
      default:
        RemoteLog.w(new IllegalArgumentException("Unknown refund state: " + state));
        return defaultTitle;
    }
  }

  /**
   * Combines the gift card brand with the unmasked PAN suffix digits into the title text of the
   * gift card refund row.
   */
  private String getGiftCardDescription(String giftCardPanSuffix) {
    return Cards.formattedBrandAndUnmaskedDigits(resources, Brand.SQUARE_GIFT_CARD_V2,
        giftCardPanSuffix);
  }
}
