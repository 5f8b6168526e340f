/*
 * Immutable holder of the tip inputs for one tender, read by the tip section factory. The option
 * list reference is stored exactly as passed in, not copied.
 */
package com.squareup.print.papersig;

import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import java.util.List;

/** What the tip lines of an auth slip need to know about the tender being tipped. */
public class TipSectionPayment {
  /**
   * The amount before tip. Each quick-tip total adds that option's tip to this amount.
   */
  public final Money amount;
  public final boolean allowTipping;
  public final boolean hasAutoGratuity;
  public final boolean tipOnPrintedReceipt;
  /**
   * A null or empty list selects the traditional tip lines. The factory skips any option that has
   * no tip money.
   */
  public final List<TipOption> tipOptions;
  public final Money customTipMaxMoney;

  public TipSectionPayment(Money amount, boolean allowTipping, boolean hasAutoGratuity,
      boolean tipOnPrintedReceipt, List<TipOption> tipOptions, Money customTipMaxMoney) {
    this.amount = amount;
    this.allowTipping = allowTipping;
    this.hasAutoGratuity = hasAutoGratuity;
    this.tipOnPrintedReceipt = tipOnPrintedReceipt;
    this.tipOptions = tipOptions;
    this.customTipMaxMoney = customTipMaxMoney;
  }
}
