// Stand-in for AutoValue's final AutoValue_TenderCardDetails of the point-of-sale SDK (the maker's
// library): the concrete TenderCardDetails that the generated code ($$AutoValue_TenderCardDetails
// and on) makes.
package com.squareup.sdk.pos.transaction;

final class AutoValue_TenderCardDetails extends $$AutoValue_TenderCardDetails {
  AutoValue_TenderCardDetails(Card card, EntryMethod entryMethod) {
    super(card, entryMethod);
  }
}
