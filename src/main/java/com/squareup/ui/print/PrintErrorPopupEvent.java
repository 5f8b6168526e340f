/*
 * Builds an analytics VIEW event for the print error popup screen, carrying the shown error
 * messages as a single pipe-joined string.
 */
package com.squareup.ui.print;

import com.squareup.analytics.RegisterViewName;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.util.Strings;

import java.util.Arrays;

public class PrintErrorPopupEvent extends EventStreamEvent {

  // pipe-delimited sorted list of error messages
  public final String error_messages;

  private PrintErrorPopupEvent(EventStream.Name eventName, String screenName, String errorMessages) {
    super(eventName, screenName);
    this.error_messages = errorMessages;
  }

  public static EventStreamEvent forViewPrintErrorPopup(String[] errorMessages) {
    // The sort reorders the caller's array in place. Because it ignores case, the same set of
    // messages always yields the same joined string, whatever order they arrived in.
    Arrays.sort(errorMessages, String.CASE_INSENSITIVE_ORDER);
    final String errorsJoined = Strings.join(errorMessages, "|");
    return new PrintErrorPopupEvent(EventStream.Name.VIEW,
        RegisterViewName.PRINT_ERROR_POPUP.value, errorsJoined);

  }
}
