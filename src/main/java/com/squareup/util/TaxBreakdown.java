package com.squareup.util;

import com.squareup.checkout.CartItem;
import com.squareup.checkout.ReturnCart;
import com.squareup.checkout.Tax;
import com.squareup.money.MoneyBuilder;
import com.squareup.payment.Order;
import com.squareup.payment.TaxCalculations;
import com.squareup.protos.client.bills.FeeLineItem;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The taxes of a sale broken down one by one, for the receipt's tax table: what each tax was
 * charged on, what it took and the total with it. Each tax gets a letter label (A, B, ...) in the
 * order of its id, and each item lists the labels of its taxes.
 */
public final class TaxBreakdown {

  /** NONE: no tax. SIMPLE: a single tax, told in the totals. TABLE: several, in a table. */
  public enum TaxBreakdownType {
    NONE,
    SIMPLE,
    TABLE
  }

  /** One tax of the breakdown. */
  public static final class IndividualTaxBreakdown {
    public final String taxId;
    public final String label;
    public final String name;
    public final Percentage taxPercentage;
    public final Money appliedToAmount;
    public final Money appliedAmount;
    public final Money afterApplicationTotalAmount;

    public IndividualTaxBreakdown(String taxId, String label, String name, Percentage taxPercentage,
        Money appliedToAmount, Money appliedAmount, Money afterApplicationTotalAmount) {
      this.taxId = taxId;
      this.label = label;
      this.name = name;
      this.taxPercentage = taxPercentage;
      this.appliedToAmount = appliedToAmount;
      this.appliedAmount = appliedAmount;
      this.afterApplicationTotalAmount = afterApplicationTotalAmount;
    }
  }

  public final TaxBreakdownType taxBreakdownType;
  /** The taxes by id, in id order. */
  public final Map<String, IndividualTaxBreakdown> sortedTaxBreakdownAmountsByTaxId;
  /** Each item's tax labels by the item's client id; an item without taxes has an empty list. */
  public final Map<String, List<String>> taxLabelsByCartItemId;

  private TaxBreakdown(Map<String, IndividualTaxBreakdown> byTaxId,
      Map<String, List<String>> labelsByItemId) {
    this.sortedTaxBreakdownAmountsByTaxId = Collections.unmodifiableMap(byTaxId);
    this.taxLabelsByCartItemId = Collections.unmodifiableMap(labelsByItemId);
    this.taxBreakdownType = byTaxId.isEmpty() ? TaxBreakdownType.NONE
        : byTaxId.size() == 1 ? TaxBreakdownType.SIMPLE : TaxBreakdownType.TABLE;
  }

  /** The breakdown of a live order, its amounts worked out by the order's adjuster. */
  public static TaxBreakdown fromOrder(Order order) {
    CurrencyCode currency = order.getCurrencyCode();
    Map<String, Tax> taxes = new TreeMap<>(order.getAllAppliedTaxes());
    Map<Tax, Money> collected = order.getAllTaxesAndAmounts();
    Map<String, IndividualTaxBreakdown> byTaxId = new LinkedHashMap<>();
    Map<String, String> labels = labelsFor(taxes.keySet());
    for (Tax tax : taxes.values()) {
      Money applied = collected.get(tax);
      byTaxId.put(tax.id, new IndividualTaxBreakdown(tax.id, labels.get(tax.id), tax.name,
          tax.percentage,
          MoneyBuilder.of(TaxCalculations.calculateAppliedToAmount(order, tax), currency),
          applied != null ? applied : MoneyBuilder.of(0, currency),
          MoneyBuilder.of(
              TaxCalculations.calculateAfterApplicationItemizationsTotalAmount(order, tax),
              currency)));
    }
    return new TaxBreakdown(byTaxId, labelsByItem(order.getItems(), labels));
  }

  /**
   * The breakdown of an order read back from a bill, its amounts taken from the bill's fee
   * lines, since such an order cannot recalculate.
   */
  public static TaxBreakdown fromOrderSnapshot(Order order, List<FeeLineItem> fees) {
    return fromFees(fees, order.getItems());
  }

  /** The breakdown of the taxes given back by a return. */
  public static TaxBreakdown fromReturnCart(ReturnCart returnCart) {
    return fromFees(returnCart.toReturnLineItems().fee_line_item, returnCart.getReturnItems());
  }

  private static TaxBreakdown fromFees(List<FeeLineItem> fees, List<CartItem> items) {
    Map<String, FeeLineItem> feesById = new TreeMap<>();
    for (FeeLineItem fee : fees) {
      if (Boolean.TRUE.equals(fee.write_only_deleted)) continue;
      Tax tax = Tax.Builder.from(fee).build();
      feesById.put(tax.id, fee);
    }
    Map<String, String> labels = labelsFor(feesById.keySet());
    Map<String, IndividualTaxBreakdown> byTaxId = new LinkedHashMap<>();
    for (Map.Entry<String, FeeLineItem> entry : feesById.entrySet()) {
      FeeLineItem fee = entry.getValue();
      Tax tax = Tax.Builder.from(fee).build();
      FeeLineItem.Amounts amounts = fee.amounts;
      byTaxId.put(entry.getKey(), new IndividualTaxBreakdown(entry.getKey(),
          labels.get(entry.getKey()), tax.name, tax.percentage,
          amounts == null ? null : amounts.applied_to_money,
          amounts == null ? null : amounts.applied_money,
          amounts == null ? null : amounts.after_application_total_money));
    }
    return new TaxBreakdown(byTaxId, labelsByItem(items, labels));
  }

  /** A, B, ... Z, then AA, AB ... in the given order. */
  private static Map<String, String> labelsFor(Iterable<String> taxIds) {
    Map<String, String> labels = new LinkedHashMap<>();
    int index = 0;
    for (String taxId : taxIds) {
      labels.put(taxId, label(index++));
    }
    return labels;
  }

  private static String label(int index) {
    StringBuilder label = new StringBuilder();
    int n = index;
    do {
      label.insert(0, (char) ('A' + n % 26));
      n = n / 26 - 1;
    } while (n >= 0);
    return label.toString();
  }

  private static Map<String, List<String>> labelsByItem(List<CartItem> items,
      Map<String, String> labels) {
    Map<String, List<String>> byItem = new LinkedHashMap<>();
    for (CartItem item : items) {
      List<String> itemLabels = new ArrayList<>();
      for (String taxId : labels.keySet()) {
        if (item.appliedTaxes.containsKey(taxId)) itemLabels.add(labels.get(taxId));
      }
      byItem.put(item.idPair.client_id, itemLabels);
    }
    return byItem;
  }
}
