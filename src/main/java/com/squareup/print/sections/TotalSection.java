/*
 * Holds the receipt total rows and an optional inclusive-tax line, and draws them. fromOrder asks
 * SectionUtils whether a tax breakdown table may be shown, builds the inclusive-tax text from that
 * answer, and formats the receipt total in two ways. renderBitmap and renderBitmapFormalReceipt
 * share one private layout and differ only in which total row they draw.
 */
package com.squareup.print.sections;

import com.squareup.payment.Order;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.payload.LabelAmountPair;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.TaxBreakdown;

import java.util.Objects;

public class TotalSection {

  public static TotalSection fromOrder(ReceiptFormatter formatter, Order order, TaxBreakdown taxBreakdown,
      Money receiptTotal, AccountStatusSettings accountStatusSettings, Features features) {
    // This flag is passed into createInclusiveTaxes. The string that comes back may be null, and
    // then rendering skips the tax line.
    boolean canShowBreakDown = SectionUtils.canShowTaxBreakDownTable(accountStatusSettings, features);
    String inclusiveTaxTotal = SectionUtils.createInclusiveTaxes(formatter, order, taxBreakdown, canShowBreakDown);
    // Both total rows come from the same receiptTotal; they differ only in the formatter method
    // used.
    return new TotalSection(inclusiveTaxTotal,
        formatter.total(receiptTotal),
        formatter.formalReceiptTotal(receiptTotal));
  }

  public final String inclusiveTaxTotal;
  public final LabelAmountPair total;
  public final LabelAmountPair formalReceiptTotal;

  public TotalSection(final String inclusiveTaxTotal, final LabelAmountPair total, final LabelAmountPair formalReceiptTotal) {
    this.inclusiveTaxTotal = inclusiveTaxTotal;
    this.total = total;
    this.formalReceiptTotal = formalReceiptTotal;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing exact classes means an instance of a subclass never equals a TotalSection.
    if (o == null || getClass() != o.getClass()) return false;

    TotalSection that = (TotalSection) o;

    if (!Objects.equals(inclusiveTaxTotal, that.inclusiveTaxTotal)) return false;
    if (!Objects.equals(total, that.total)) return false;
    if (!Objects.equals(formalReceiptTotal, that.formalReceiptTotal)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal sections hash alike.
    return Objects.hash(inclusiveTaxTotal, total, formalReceiptTotal);
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    renderBitmap(builder, false);
  }
  
  public void renderBitmapFormalReceipt(ThermalBitmapBuilder builder) {
    renderBitmap(builder, true);
  }
  
  /**
   * Layout: a divider and a tiny space, then the chosen total in bold, then the inclusive-tax line
   * only when it is non-null.
   */
  private void renderBitmap(ThermalBitmapBuilder builder, boolean isFormalReceipt) {
    builder.mediumDivider();
    builder.tinySpace();

    if (isFormalReceipt) {
      builder.boldTitleAndBigAmount(formalReceiptTotal);
    } else {
      builder.boldTitleAndBigAmount(total);
    }

    if (inclusiveTaxTotal != null) {
      builder.tinySpace();
      builder.fullWidthText(inclusiveTaxTotal);
    }
  }
}
