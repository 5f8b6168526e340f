/*
 * Classifies failed print attempts for the printer error popup and gives each kind the title and
 * body string resources it shows. shouldDisplayError decides whether a failure is shown at all,
 * using the routing result, the attempt result and whether the printer is built in. fromResult
 * then picks the error kind. The four results that shouldDisplayToMerchant(Result) rejects are
 * exactly the four that fromResult throws on, so checking for display first keeps fromResult from
 * throwing.
 */
package com.squareup.ui.print;

import androidx.annotation.StringRes;

import com.squareup.print.PrintTargetRouter.RouteResult;
import com.squareup.print.popup.error.impl.R;
import com.squareup.printers.ConnectionType;
import com.squareup.printers.HardwarePrinter;
import com.squareup.printers.PrintAttempt.Result;

import kotlin.Pair;

enum PrintErrorType {
  COVER_OPEN(R.string.kitchen_printing_error_cover_open_title,
      R.string.kitchen_printing_error_cover_open_body, false),
  CUTTER(R.string.kitchen_printing_error_cutter_title,
      R.string.kitchen_printing_error_cutter_body, false),
  JAM(R.string.kitchen_printing_error_jam_title,
      R.string.kitchen_printing_error_jam_body, false),
  MECHANICAL(R.string.kitchen_printing_error_mechanical_title,
      R.string.kitchen_printing_error_mechanical_body, false),
  OUT_OF_PAPER(R.string.kitchen_printing_error_out_of_paper_title,
      R.string.kitchen_printing_error_out_of_paper_body, false),
  ISSUE_REBOOT(R.string.kitchen_printing_error_issue_title,
      R.string.kitchen_printing_error_issue_body_reboot, false),
  ISSUE_NETWORK(R.string.kitchen_printing_error_issue_title,
      R.string.kitchen_printing_error_issue_body_network, false),
  /**
   * The only kind that allows a spinner. It shares the network body text with ISSUE_NETWORK, and
   * ISSUE_REBOOT and ISSUE_NETWORK share a title.
   */
  UNAVAILABLE(R.string.kitchen_printing_error_unavailable_title,
      R.string.kitchen_printing_error_issue_body_network, true);

  @StringRes private final int title;
  @StringRes private final int message;
  private final boolean canShowSpinner;

  PrintErrorType(@StringRes final int title, @StringRes final int message,
      final boolean canShowSpinner) {
    this.title = title;
    this.message = message;
    this.canShowSpinner = canShowSpinner;
  }

  @StringRes int getTitle() {
    return title;
  }

  @StringRes int getMessage() {
    return message;
  }

  boolean canShowSpinner() {
    return canShowSpinner;
  }

  static boolean shouldDisplayError(Pair<RouteResult, HardwarePrinter> printerForTarget,
      Result result) {
    // All three conditions must hold. printerForTarget itself must be non-null, but its printer
    // may be null; a null printer counts as not internal, so it does not block display. The route
    // result is checked first, so an unlisted route value throws before the attempt result is
    // examined.
    return shouldDisplayToMerchant(printerForTarget.getFirst())
        && shouldDisplayToMerchant(result)
        && !isInternalPrinter(printerForTarget.getSecond());
  }

  /**
   * The return type is boxed, but the expression is boolean, so the result is never null.
   */
  static Boolean isInternalPrinter(HardwarePrinter hardwarePrinter) {
    return hardwarePrinter != null && (hardwarePrinter.getHardwareInfo()
        .connectionType == ConnectionType.INTERNAL
        || hardwarePrinter.getHardwareInfo().connectionType == ConnectionType.FAKE_INTERNAL);
  }

  /**
   * For example, PRINTER_BUSY_FAILURE maps to UNAVAILABLE, the only kind with a spinner. Any
   * result not listed, such as UNRELIABLE_FAILURE, falls through to ISSUE_NETWORK.
   */
  static PrintErrorType fromResult(final Result result) {
    switch (result) {
      case SUCCESS:
      case NOT_YET_ATTEMPTED:
        throw new IllegalArgumentException(result.name() + " is not an error type result!");
      case TARGET_UNRESOLVABLE:
      case TARGET_HAS_NO_PRINTER:
        throw new IllegalArgumentException(result.name() + " should be a silent error!");
      case PRINTER_BUSY_FAILURE:
      case HARDWARE_PRINTER_NOT_AVAILABLE:
        return UNAVAILABLE;
      case PRINTER_COVER_OPEN:
        return COVER_OPEN;
      case PRINTER_CUTTER_ERROR:
        return CUTTER;
      case PRINTER_MECH_ERROR:
        return MECHANICAL;
      case PRINTER_PAPER_EMPTY:
        return OUT_OF_PAPER;
      case PRINTER_PAPER_JAM_ERROR:
        return JAM;
      case PRINTER_OFFLINE_ERROR:
      case PRINTER_RECEIVE_BUFFER_OVERFLOW_ERROR:
      case PRINTER_UNRECOVERABLE_ERROR:
        return ISSUE_REBOOT;
      default:
        return ISSUE_NETWORK;
    }
  }

  private static boolean shouldDisplayToMerchant(RouteResult result) {
    switch (result) {
      case TARGETED_HARDWARE_PRINTER_AVAILABLE:
      case TARGETED_HARDWARE_PRINTER_UNAVAILABLE:
        return true;
      case TARGET_DOES_NOT_EXIST:
      case TARGET_HAS_NO_HARDWARE_PRINTER:
        return false;
    }
    // Reached only for a RouteResult constant not listed above; a null result fails earlier, at
    // the switch.
    throw new IllegalArgumentException("Can't understand RouteResult " + result);
  }

  private static boolean shouldDisplayToMerchant(Result result) {
    switch (result) {
      case SUCCESS:
      case TARGET_UNRESOLVABLE:
      case TARGET_HAS_NO_PRINTER:
      case NOT_YET_ATTEMPTED:
        return false;
      case PRINTER_BUSY_FAILURE:
      case PRINTER_COVER_OPEN:
      case PRINTER_CUTTER_ERROR:
      case PRINTER_MECH_ERROR:
      case PRINTER_OFFLINE_ERROR:
      case PRINTER_PAPER_EMPTY:
      case PRINTER_PAPER_JAM_ERROR:
      case PRINTER_RECEIVE_BUFFER_OVERFLOW_ERROR:
      case PRINTER_UNRECOVERABLE_ERROR:
      case UNRELIABLE_FAILURE:
      case HARDWARE_PRINTER_NOT_AVAILABLE:
        return true;
    }
    // The same guard for attempt results: a Result constant missing from both lists ends here
    // instead of silently picking an answer.
    throw new IllegalArgumentException("Can't understand Result " + result);
  }
}
