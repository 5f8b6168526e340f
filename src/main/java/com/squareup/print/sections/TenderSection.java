/*
 * Holds the formatted label/amount rows for the tender part of a receipt and draws them on a
 * thermal bitmap. createTenderSection turns raw Money values into LabelAmountPair rows through
 * ReceiptFormatter. Builder is a field-by-field route to the same constructor. renderBitmap picks
 * a layout from which rows are null: whether a tendered amount exists, whether an amount to tender
 * is set, whether change is set and whether a Felica terminal id is present. All fields are final,
 * so the section does not change after construction.
 */
package com.squareup.print.sections;

import com.squareup.print.ReceiptFormatter;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.payload.LabelAmountPair;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.util.Strings;

public class TenderSection {
  /**
   * Rows that the formatter leaves null stay null. In particular, tip comes from tipOrNullIfZero
   * and change exists only when server change due is on, and those nulls steer the layout in
   * renderBitmap.
   */
  public static TenderSection createTenderSection(ReceiptFormatter formatter, CurrencyCode currencyCode,
      Money remainingBalanceMoney, Money tipMoney, boolean serverChangeDueEnabled,
      Money changeMoney, String amountActuallyTenderedName, String amountActuallyTenderedShortName,
      Money amountActuallyTendered, Money amountToTender, String cardHolderName,
      String buyerSelectedMethodName, String idTransactionTypeLocation,
      LabelAmountPair felicaTerminalId) {
    LabelAmountPair change = null;
    // Leaving change null when the flag is off makes renderBitmap use its non-change layout.
    if (serverChangeDueEnabled) {
      change = formatter.changeOrZero(changeMoney, currencyCode);
    }

    LabelAmountPair amountActuallyTenderedPayload = null;
    LabelAmountPair amountActuallyTenderedShortPayload = null;
    // Both conditions must hold: a non-blank name and a non-null amount. Otherwise both tendered
    // rows stay null, and renderBitmap then prints nothing, because it returns early on a null
    // tendered amount.
    boolean hasAmountActuallyTendered = !Strings.isBlank(amountActuallyTenderedName)
        && amountActuallyTendered != null;
    if (hasAmountActuallyTendered) {
      amountActuallyTenderedPayload = formatter.formatMoney(amountActuallyTenderedName,
          amountActuallyTendered);
      // The short row reuses the same amount under the short label. Only the long name is checked
      // for blank.
      amountActuallyTenderedShortPayload = formatter.formatMoney(amountActuallyTenderedShortName,
          amountActuallyTendered);
    }

    LabelAmountPair amountToTenderPayload = formatter.amountToTender(amountToTender);
    LabelAmountPair tipPayload = formatter.tipOrNullIfZero(tipMoney);
    LabelAmountPair remainingBalancePayload = formatter.remainingBalance(remainingBalanceMoney);
    return new TenderSection(amountActuallyTenderedPayload,
        amountActuallyTenderedShortPayload, amountToTenderPayload, change,
        tipPayload, remainingBalancePayload, cardHolderName, buyerSelectedMethodName,
        idTransactionTypeLocation, felicaTerminalId);
  }

  /**
   * Unset fields stay null and therefore render as absent rows. customerName ends up in the
   * section's cardHolderName field.
   */
  public static class Builder {
    public LabelAmountPair amountActuallyTendered;
    public LabelAmountPair amountActuallyTenderedShort;
    public LabelAmountPair amountToTender;
    public LabelAmountPair change;
    public LabelAmountPair tip;
    public LabelAmountPair remainingBalance;
    public String customerName;
    public String buyerSelectedAccountName;
    public String idTransactionTypeLocation;
    public LabelAmountPair felicaTerminalId;

    public TenderSection build() {
      return new TenderSection(
          amountActuallyTendered,
          amountActuallyTenderedShort,
          amountToTender,
          change,
          tip,
          remainingBalance,
          customerName,
          buyerSelectedAccountName,
          idTransactionTypeLocation,
          felicaTerminalId
      );
    }
  }

  public TenderSection(
      LabelAmountPair amountActuallyTendered,
      LabelAmountPair amountActuallyTenderedShort,
      LabelAmountPair amountToTender,
      LabelAmountPair change,
      LabelAmountPair tip,
      LabelAmountPair remainingBalance,
      String customerName,
      String buyerSelectedAccountName,
      String idTransactionTypeLocation,
      LabelAmountPair felicaTerminalId) {
    this.amountActuallyTendered = amountActuallyTendered;
    this.amountActuallyTenderedShort = amountActuallyTenderedShort;
    this.amountToTender = amountToTender;
    this.change = change;
    this.tip = tip;
    this.remainingBalance = remainingBalance;
    // The parameter customerName is stored as cardHolderName.
    this.cardHolderName = customerName;
    this.buyerSelectedAccountName = buyerSelectedAccountName;
    this.idTransactionTypeLocation = idTransactionTypeLocation;
    this.felicaTerminalId = felicaTerminalId;
  }

  public final LabelAmountPair amountActuallyTendered;
  public final LabelAmountPair amountActuallyTenderedShort;
  public final LabelAmountPair amountToTender;
  public final LabelAmountPair change;
  public final LabelAmountPair tip;
  public final LabelAmountPair remainingBalance;
  public final String cardHolderName;
  public final String buyerSelectedAccountName;
  public final String idTransactionTypeLocation;
  public final LabelAmountPair felicaTerminalId;

  public void renderBitmap(ThermalBitmapBuilder builder) {
    // Without a tendered amount the whole section is skipped, including the cardholder name and
    // the Felica rows.
    if (amountActuallyTendered == null) return;

    // With an amount to tender, the rows sit in a block opened by a divider. Without one, a
    // shorter list is drawn in the else branch.
    if (amountToTender != null) {
      builder.mediumSpace();
      builder.mediumDivider();
      builder.smallSpace();

      // A non-null change means createTenderSection ran with server change due on. This layout
      // prints to-tender, tendered and change only, leaving out the account name, the id line and
      // the remaining balance.
      boolean serverChangeDueEnabled = change != null;
      if (serverChangeDueEnabled) {
        builder.titleAndAmount(amountToTender);
        builder.titleAndAmount(amountActuallyTendered);
        builder.titleAndAmount(change);
      } else {
        // Worked example: with a tip set, the rows print in this order: to-tender, tip, tendered.
        // With a null tip, only the tendered row prints here.
        builder.titleAndAmount(tip != null ? amountToTender : amountActuallyTendered);
        if (tip != null) builder.titleAndAmount(tip);

        if (tip != null) {
          builder.titleAndAmount(amountActuallyTendered);
        }

        if (!Strings.isEmpty(buyerSelectedAccountName)) {
          builder.fullWidthText(buyerSelectedAccountName);
        }

        if (!Strings.isEmpty(idTransactionTypeLocation)) {
          builder.fullWidthText(idTransactionTypeLocation);
        }

        // If Felica terminalId exist, we dont print this row. It will be printed later with terminalId.
        if (felicaTerminalId == null && remainingBalance != null) {
          builder.mediumSpace();
          builder.titleAndAmount(remainingBalance);
        }
      }
    } else {
      // In this layout the tendered row leads, the account name and id lines follow, and change,
      // if set, comes after them.
      builder.titleAndAmount(amountActuallyTendered);

      if (!Strings.isEmpty(buyerSelectedAccountName)) {
        builder.fullWidthText(buyerSelectedAccountName);
      }

      if (!Strings.isEmpty(idTransactionTypeLocation)) {
        builder.fullWidthText(idTransactionTypeLocation);
      }

      if (change != null) {
        builder.titleAndAmount(change);
      }

      // If Felica terminalId exist, we dont print this row. It will be printed later with terminalId.
      if (felicaTerminalId == null && remainingBalance != null) {
        builder.mediumSpace();
        builder.titleAndAmount(remainingBalance);
      }
    }

    // Only null suppresses the name. The account-name and id lines, by contrast, are skipped for
    // empty strings too.
    if (cardHolderName != null) {
      builder.fullWidthText(cardHolderName);
    }

    // When a Felica terminal id is present, the remaining balance printed earlier is moved here,
    // under a light divider and just before the terminal id row.
    if (felicaTerminalId != null) {
      builder.smallSpace();
      builder.lightDivider();
      builder.smallSpace();

      if (remainingBalance != null) {
        builder.titleAndAmount(remainingBalance);
      }
      builder.titleAndAmount(felicaTerminalId);
    }
  }

  /**
   * Compares fields null-safely, so two null fields count as equal and a null never equals a
   * non-null value.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    TenderSection that = (TenderSection) o;

    if (this.amountActuallyTendered != null ? !this.amountActuallyTendered.equals(that.amountActuallyTendered)
        : that.amountActuallyTendered != null) return false;
    if (this.buyerSelectedAccountName != null ? !this.buyerSelectedAccountName.equals(that.buyerSelectedAccountName)
        : that.buyerSelectedAccountName != null) return false;
    if (this.amountToTender != null ? !this.amountToTender.equals(that.amountToTender) : that.amountToTender != null) return false;
    if (this.change != null ? !this.change.equals(that.change) : that.change != null) return false;
    if (this.remainingBalance != null ? !this.remainingBalance.equals(that.remainingBalance)
        : that.remainingBalance != null) return false;
    if (this.tip != null ? !this.tip.equals(that.tip) : that.tip != null) return false;
    if (this.idTransactionTypeLocation != null ?
        !this.idTransactionTypeLocation.equals(that.idTransactionTypeLocation) : that.idTransactionTypeLocation != null) return false;
    if (felicaTerminalId != null ? !felicaTerminalId.equals(that.felicaTerminalId) : that.felicaTerminalId != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the same fields as equals, in the same order, with multiplier 31 and null counted as
    // 0, so equal sections hash alike.
    int result = amountActuallyTendered != null ? amountActuallyTendered.hashCode() : 0;
    result = 31 * result + (buyerSelectedAccountName != null ? buyerSelectedAccountName.hashCode() : 0);
    result = 31 * result + (amountToTender != null ? amountToTender.hashCode() : 0);
    result = 31 * result + (change != null ? change.hashCode() : 0);
    result = 31 * result + (tip != null ? tip.hashCode() : 0);
    result = 31 * result + (remainingBalance != null ? remainingBalance.hashCode() : 0);
    result = 31 * result + (idTransactionTypeLocation != null ? idTransactionTypeLocation.hashCode() : 0);
    result = 31 * result + (felicaTerminalId != null ? felicaTerminalId.hashCode() : 0);
    return result;
  }
}
