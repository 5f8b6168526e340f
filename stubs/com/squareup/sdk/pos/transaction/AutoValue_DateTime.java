// Stand-in for AutoValue's final AutoValue_DateTime of the point-of-sale SDK (the maker's library):
// the concrete DateTime that the generated code ($$AutoValue_DateTime and on) makes.
package com.squareup.sdk.pos.transaction;

final class AutoValue_DateTime extends $AutoValue_DateTime {
  AutoValue_DateTime(String iso8601DateString) {
    super(iso8601DateString);
  }
}
