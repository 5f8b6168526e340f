/*
 * Builds analytics action events that record how much paper a print job used. The two static
 * factories pick the unit. The thermal factory fills the pixel length and leaves lines at 0, and
 * the impact factory does the reverse. Both carry an inches estimate and hand the action name and
 * job to the status-event base under the ACTION event name.
 */
package com.squareup.print;

import com.squareup.analytics.RegisterActionName;
import com.squareup.eventstream.v1.EventStream;

/**
 * A record of a paper consumption. Used for analytics.
 */
public class PrintPaperEvent extends PrintStatusEvent {
  public final int paperLengthPixels;
  public final int paperLengthLines;
  public final float paperLengthInchesEstimate;

  public static PrintPaperEvent forThermalPaper(RegisterActionName what, int lengthInPixels,
      float estimatedLengthInInches, PrintJob printJob) {
    return new PrintPaperEvent(what, lengthInPixels, 0, estimatedLengthInInches, printJob);
  }

  public static PrintPaperEvent forImpactPaper(RegisterActionName what, int lengthInLines,
      float estimatedLengthInInches, PrintJob printJob) {
    return new PrintPaperEvent(what, 0, lengthInLines, estimatedLengthInInches, printJob);
  }

  /**
   * Private, so events come only from the two factories, which zero whichever length does not
   * apply.
   */
  private PrintPaperEvent(RegisterActionName what, int paperLengthPixels, int paperLengthLines,
      float paperLengthInchesEstimate, PrintJob printJob) {
    super(EventStream.Name.ACTION, what, printJob);
    this.paperLengthPixels = paperLengthPixels;
    this.paperLengthLines = paperLengthLines;
    this.paperLengthInchesEstimate = paperLengthInchesEstimate;
  }
}
