/*
 * Builds a printable tax table from a TaxBreakdown and draws it on a thermal receipt.
 * fromTaxBreakdown returns null unless the breakdown type is TABLE. Otherwise it picks one of two
 * header rows by the EU VAT feature flag. It then turns every individual breakdown into a
 * formatted VatRow while summing net, tax and gross amounts, and adds a bold total row only when
 * the total-row feature is enabled. renderBitmap prints the header, the rows and the optional
 * total in that order. VatRow holds only formatted strings, so no money math happens at render
 * time.
 */
package com.squareup.print.sections;

import com.squareup.money.MoneyMath;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;
import com.squareup.util.TaxBreakdown;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class MultipleTaxBreakdownSection {
  public final VatRow headerRow;
  public final List<VatRow> vatRows;
  public final VatRow totalRow;

  public static MultipleTaxBreakdownSection fromTaxBreakdown(ReceiptFormatter formatter,
      TaxBreakdown taxBreakdown, Res res, Features features) {
    // Any other breakdown type produces no section at all, so callers get null rather than an
    // empty table.
    if (taxBreakdown.taxBreakdownType != TaxBreakdown.TaxBreakdownType.TABLE) {
      return null;
    }

    boolean isEuVatMarket = features.isEnabled(Features.Feature.IS_EU_VAT_MARKET);
    boolean showTotalRow = features.isEnabled(Features.Feature.SHOW_TAX_BREAKDOWN_TOTAL_ROW);

    VatRow headerRow = createHeaderRow(isEuVatMarket, res);
    // Rows are built and later printed in the iteration order of this values collection.
    Collection<TaxBreakdown.IndividualTaxBreakdown> tableAmounts =
        taxBreakdown.sortedTaxBreakdownAmountsByTaxId.values();
    List<VatRow> valuesAmountRows = new ArrayList<>();
    // Totals start as null and are folded with sumNullSafe, so the first entry seeds each sum; two
    // rates with net 1000 and 500 give a total net of 1500. When the breakdown has no entries, the
    // totals stay null.
    Money totalNet = null;
    Money totalVat = null;
    Money totalGross = null;
    for (TaxBreakdown.IndividualTaxBreakdown value : tableAmounts) {
      totalNet = MoneyMath.sumNullSafe(totalNet, value.appliedToAmount);
      totalVat = MoneyMath.sumNullSafe(totalVat, value.appliedAmount);
      totalGross = MoneyMath.sumNullSafe(totalGross, value.afterApplicationTotalAmount);
      String name = formatter.taxBreakdownLabelAndPercentage(value);
      String net = formatter.formatMoney(value.appliedToAmount);
      String vat = formatter.formatMoney(value.appliedAmount);
      String gross = formatter.formatMoney(value.afterApplicationTotalAmount);
      // Data rows are never bold; only the header and total rows pass true.
      VatRow row = new VatRow(false, name, net, vat, gross);
      valuesAmountRows.add(row);
    }
    VatRow totalRow = null;
    if (showTotalRow) {
      totalRow = new VatRow(true, res.getString(R.string.tax_breakdown_table_total),
          formatter.formatMoney(totalNet),
          formatter.formatMoney(totalVat),
          formatter.formatMoney(totalGross));
    }

    // The list is wrapped read-only so the public vatRows field cannot be used to add or remove
    // rows after construction.
    List<VatRow> rows = Collections.unmodifiableList(valuesAmountRows);

    return new MultipleTaxBreakdownSection(headerRow, rows, totalRow);
  }

  /**
   * Both header variants are bold and fill the same four cells, so the choice only changes the
   * label texts.
   */
  private static VatRow createHeaderRow(boolean isEuVatMarket, Res res) {
    if (isEuVatMarket) {
      return euVatHeaderRow(res);
    } else {
      return regularHeaderRow(res);
    }
  }

  private static VatRow euVatHeaderRow(Res res) {
    return new MultipleTaxBreakdownSection.VatRow(true,
        res.getString(R.string.eu_vat_tax_breakdown_tax_rate_header),
        res.getString(R.string.eu_vat_tax_breakdown_price_excluding_vat_header),
        res.getString(R.string.eu_vat_tax_breakdown_vat_amount_header),
        res.getString(R.string.eu_vat_tax_breakdown_price_including_vat_header));
  }

  private static VatRow regularHeaderRow(Res res) {
    return new MultipleTaxBreakdownSection.VatRow(true,
        res.getString(R.string.tax_breakdown_table_vat_rate_header),
        res.getString(R.string.tax_breakdown_table_net_header),
        res.getString(R.string.tax_breakdown_table_vat_header),
        res.getString(R.string.tax_breakdown_table_total_header));
  }

  public MultipleTaxBreakdownSection(
      VatRow headerRow,
      List<VatRow> vatRows,
      VatRow totalRow) {
    this.headerRow = headerRow;
    this.vatRows = vatRows;
    this.totalRow = totalRow;
  }

  @Override public boolean equals(Object object) {
    if (this == object) return true;
    if (object == null || getClass() != object.getClass()) return false;

    MultipleTaxBreakdownSection that = (MultipleTaxBreakdownSection) object;

    if (!headerRow.equals(that.headerRow)) return false;

    if (!vatRows.equals(that.vatRows)) return false;
    return totalRow != null ? totalRow.equals(that.totalRow) : that.totalRow == null;
  }

  /**
   * Hashes only the row list, which still agrees with equals, since sections that are equal always
   * have equal row lists.
   */
  @Override public int hashCode() {
    return vatRows.hashCode();
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    boolean hasTotal = totalRow != null;
    builder.mediumSpace();
    builder.taxBreakdownRow(headerRow.bold, headerRow.name, headerRow.net, headerRow.vat,
        headerRow.gross);
    // The small gap under the header is added only when a total row exists, so a table without a
    // total prints its header and rows together.
    if (hasTotal) {
      builder.smallSpace();
    }

    for (MultipleTaxBreakdownSection.VatRow vatRow : vatRows) {
      builder.taxBreakdownRow(vatRow.bold, vatRow.name, vatRow.net, vatRow.vat, vatRow.gross);
    }

    if (hasTotal) {
      builder.smallSpace();
      builder.taxBreakdownRow(totalRow.bold, totalRow.name, totalRow.net, totalRow.vat,
          totalRow.gross);
    }
    // A medium space closes the table on both sides, separating it from neighbouring receipt
    // sections.
    builder.mediumSpace();
  }

  /**
   * One table line made of a bold flag and four preformatted text cells. equals and hashCode cover
   * every field and accept null in any string.
   */
  public static final class VatRow {
    public final boolean bold;
    public final String name;
    public final String net;
    public final String vat;
    public final String gross;

    public VatRow(boolean bold,
        String name,
        String net,
        String vat,
        String gross) {
      this.bold = bold;
      this.name = name;
      this.net = net;
      this.vat = vat;
      this.gross = gross;
    }

    @Override public boolean equals(Object object) {
      if (this == object) return true;
      if (object == null || getClass() != object.getClass()) return false;

      VatRow vatRow = (VatRow) object;

      if (bold != vatRow.bold) return false;
      if (name != null ? !name.equals(vatRow.name) : vatRow.name != null) return false;
      if (net != null ? !net.equals(vatRow.net) : vatRow.net != null) return false;
      if (vat != null ? !vat.equals(vatRow.vat) : vatRow.vat != null) return false;
      return gross != null ? gross.equals(vatRow.gross) : vatRow.gross == null;
    }

    @Override public int hashCode() {
      int result = (bold ? 1 : 0);
      result = 31 * result + (name != null ? name.hashCode() : 0);
      result = 31 * result + (net != null ? net.hashCode() : 0);
      result = 31 * result + (vat != null ? vat.hashCode() : 0);
      result = 31 * result + (gross != null ? gross.hashCode() : 0);
      return result;
    }

    @Override public String toString() {
      return "VatRow{" +
          "bold=" + bold +
          ", name='" + name + '\'' +
          ", net='" + net + '\'' +
          ", vat='" + vat + '\'' +
          ", gross='" + gross + '\'' +
          '}';
    }
  }
}
