// Stand-in for AutoValue's final AutoValue_Card of the point-of-sale SDK (the maker's library): the
// concrete Card that the generated code ($$AutoValue_Card and on) makes.
package com.squareup.sdk.pos.transaction;

final class AutoValue_Card extends $AutoValue_Card {
  AutoValue_Card(Brand cardBrand, String last4) {
    super(cardBrand, last4);
  }
}
