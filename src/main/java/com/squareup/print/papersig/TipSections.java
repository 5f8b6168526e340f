/*
 * Value type for the tip lines of an auth slip, built only through its two factories. quickTip
 * keeps a title plus matching option and total lists; traditional keeps only the two labels and
 * leaves the rest null. renderBitmap picks the builder call by the quickTip flag, and
 * equals/hashCode compare every field so equal receipt payloads compare equal.
 */
package com.squareup.print.papersig;

import com.squareup.print.ThermalBitmapBuilder;

import java.util.List;
import java.util.Objects;

/**
 * The tip lines of an auth slip. Quick tip: a boxed list of tip options with the total each
 * gives, then a custom row. Traditional: a tip line and a total line to write on.
 */
public class TipSections {
  public final boolean quickTip;
  public final String title;
  public final List<String> options;
  public final List<String> totals;
  /**
   * In quick-tip mode, these two labels hold the custom row's tip and total labels. In traditional
   * mode, they label the two write-on lines.
   */
  public final String tipLabel;
  public final String totalLabel;

  public static TipSections quickTip(String title, List<String> options, List<String> totals,
      String customTipLabel, String customTotalLabel) {
    // The lists are paired by index, each option with the total it gives. For example, three
    // options with two totals throw here rather than failing at print time.
    if (options.size() != totals.size()) {
      throw new IllegalArgumentException("Each tip option needs its total.");
    }
    return new TipSections(true, title, options, totals, customTipLabel, customTotalLabel);
  }

  public static TipSections traditional(String tipLabel, String totalLabel) {
    // title, options and totals stay null, and renderBitmap never reads them when quickTip is
    // false.
    return new TipSections(false, null, null, null, tipLabel, totalLabel);
  }

  private TipSections(boolean quickTip, String title, List<String> options, List<String> totals,
      String tipLabel, String totalLabel) {
    this.quickTip = quickTip;
    this.title = title;
    this.options = options;
    this.totals = totals;
    this.tipLabel = tipLabel;
    this.totalLabel = totalLabel;
  }

  /**
   * Both modes are framed by a medium space above and below.
   */
  public void renderBitmap(ThermalBitmapBuilder builder) {
    builder.mediumSpace();
    if (quickTip) {
      builder.quickTipOptions(title, options, totals, tipLabel, totalLabel);
    } else {
      builder.labelledWriteLineHalfWidth(tipLabel);
      builder.mediumSpace();
      builder.labelledWriteLineHalfWidth(totalLabel);
    }
    builder.mediumSpace();
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    TipSections that = (TipSections) o;
    return quickTip == that.quickTip
        && Objects.equals(title, that.title)
        && Objects.equals(options, that.options)
        && Objects.equals(totals, that.totals)
        && Objects.equals(tipLabel, that.tipLabel)
        && Objects.equals(totalLabel, that.totalLabel);
  }

  @Override public int hashCode() {
    return Objects.hash(quickTip, title, options, totals, tipLabel, totalLabel);
  }
}
