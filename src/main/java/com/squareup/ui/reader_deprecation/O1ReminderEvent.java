/*
 * An analytics action event named by VALUE whose detail records the choice made on the O1 reminder
 * dialog, either POSITIVE or NEGATIVE.
 */
package com.squareup.ui.reader_deprecation;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

public class O1ReminderEvent extends EventStreamEvent {
  private static final String VALUE = "O1 Reader Deprecation Notice";
  public static final String POSITIVE = "Order a Reader";
  public static final String NEGATIVE = "OK";

  public final String detail;

  public O1ReminderEvent(String detail) {
    super(EventStream.Name.ACTION, VALUE);
    this.detail = detail;
  }
}
