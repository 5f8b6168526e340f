// Stand-in for the point-of-sale SDK's DateTime (the maker's library): an instant kept as its
// ISO 8601 string, an AutoValue class whose generated $$AutoValue_DateTime holds the value.
package com.squareup.sdk.pos.transaction;

public abstract class DateTime {
  public abstract String iso8601DateString();
}
