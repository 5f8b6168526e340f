/*
 * Holds a card and the way it was entered as an immutable pair, rejecting null for either field in
 * the constructor and in each builder setter. Equality and hash code use both fields. The nested
 * Builder accepts the two fields in any order, and build() checks that both were set before
 * creating an AutoValue_TenderCardDetails.
 */
package com.squareup.sdk.pos.transaction;

abstract class $$AutoValue_TenderCardDetails extends TenderCardDetails {

  private final Card card;

  private final EntryMethod entryMethod;

  $$AutoValue_TenderCardDetails(
      Card card,
      EntryMethod entryMethod) {
    // Fields are checked in parameter order, so if both are null the exception names card.
    if (card == null) {
      throw new NullPointerException("Null card");
    }
    this.card = card;
    if (entryMethod == null) {
      throw new NullPointerException("Null entryMethod");
    }
    this.entryMethod = entryMethod;
  }

  @Override
  public Card card() {
    return card;
  }

  @Override
  public EntryMethod entryMethod() {
    return entryMethod;
  }

  @Override
  public String toString() {
    return "TenderCardDetails{"
         + "card=" + card + ", "
         + "entryMethod=" + entryMethod
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Reads the other object through its accessors, so it can equal any TenderCardDetails
    // instance, not only one of this class.
    if (o instanceof TenderCardDetails) {
      TenderCardDetails that = (TenderCardDetails) o;
      return (this.card.equals(that.card()))
           && (this.entryMethod.equals(that.entryMethod()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in turn, multiplies by 1000003 and then XORs in that field's
    // hash, so field order affects the result. Overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= card.hashCode();
    h *= 1000003;
    h ^= entryMethod.hashCode();
    return h;
  }

  static final class Builder extends TenderCardDetails.Builder {
    private Card card;
    private EntryMethod entryMethod;
    Builder() {
    }
    @Override
    public TenderCardDetails.Builder card(Card card) {
      if (card == null) {
        throw new NullPointerException("Null card");
      }
      this.card = card;
      return this;
    }
    @Override
    public TenderCardDetails.Builder entryMethod(EntryMethod entryMethod) {
      if (entryMethod == null) {
        throw new NullPointerException("Null entryMethod");
      }
      this.entryMethod = entryMethod;
      return this;
    }
    @Override
    public TenderCardDetails build() {
      // Collects every unset field, so one exception reports them all. For example, with neither
      // field set the message ends in " card entryMethod".
      String missing = "";
      if (card == null) {
        missing += " card";
      }
      if (entryMethod == null) {
        missing += " entryMethod";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TenderCardDetails(
          this.card,
          this.entryMethod);
    }
  }

}
