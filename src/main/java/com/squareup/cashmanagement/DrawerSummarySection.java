package com.squareup.cashmanagement;

import com.squareup.print.payload.LabelAmountPair;
import java.util.List;

/**
 * The summary section of a cash drawer report: its header, the rows printed in normal text and
 * the rows printed in medium text after them.
 */
public class DrawerSummarySection {
  public final String headerText;
  public final List<LabelAmountPair> normalSummaryRows;
  public final List<LabelAmountPair> mediumSummaryRows;

  public DrawerSummarySection(String headerText, List<LabelAmountPair> normalSummaryRows,
      List<LabelAmountPair> mediumSummaryRows) {
    this.headerText = headerText;
    this.normalSummaryRows = normalSummaryRows;
    this.mediumSummaryRows = mediumSummaryRows;
  }
}
