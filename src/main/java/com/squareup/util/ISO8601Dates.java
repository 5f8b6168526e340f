package com.squareup.util;

import com.squareup.protos.client.ISO8601Date;
import java.util.Date;

/** Makes {@link ISO8601Date} messages from dates. */
public final class ISO8601Dates {
  private ISO8601Dates() {
  }

  /** The current time. */
  public static ISO8601Date now() {
    return new ISO8601Date(Times.nowAsIso8601());
  }

  /** {@code date} as an ISO8601Date, or null for a null date. */
  public static ISO8601Date tryBuildISO8601Date(Date date) {
    return date == null ? null : new ISO8601Date(Times.asIso8601(date));
  }
}
