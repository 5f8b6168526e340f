// Stand-in for the point-of-sale SDK's TenderCardDetails (the maker's library): the card of a
// card tender and how it was entered, an AutoValue class built through its Builder (generated in
// $$AutoValue_TenderCardDetails).
package com.squareup.sdk.pos.transaction;

public abstract class TenderCardDetails {
  /** How the card's details were entered. */
  public enum EntryMethod {
    MANUALLY_ENTERED,
    SWIPE,
    CHIP,
    CONTACTLESS
  }

  public abstract Card card();

  public abstract EntryMethod entryMethod();

  public abstract static class Builder {
    public abstract Builder card(Card card);

    public abstract Builder entryMethod(EntryMethod entryMethod);

    public abstract TenderCardDetails build();
  }
}
