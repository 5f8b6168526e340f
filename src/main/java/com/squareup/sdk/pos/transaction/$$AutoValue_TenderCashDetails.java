/*
 * Holds the cash the buyer handed over and the change given back as an immutable pair of Money
 * values. Both are required: the constructor and each builder setter throw NullPointerException on
 * null, and build() throws IllegalStateException naming every field not yet set. Equality compares
 * both amounts through the accessors of any TenderCashDetails, and the hash code mixes them in
 * declaration order.
 */
package com.squareup.sdk.pos.transaction;

abstract class $$AutoValue_TenderCashDetails extends TenderCashDetails {

  private final Money buyerTenderedMoney;

  private final Money changeBackMoney;

  $$AutoValue_TenderCashDetails(
      Money buyerTenderedMoney,
      Money changeBackMoney) {
    // buyerTenderedMoney is checked first, so if both arguments are null the message names it.
    if (buyerTenderedMoney == null) {
      throw new NullPointerException("Null buyerTenderedMoney");
    }
    this.buyerTenderedMoney = buyerTenderedMoney;
    if (changeBackMoney == null) {
      throw new NullPointerException("Null changeBackMoney");
    }
    this.changeBackMoney = changeBackMoney;
  }

  @Override
  public Money buyerTenderedMoney() {
    return buyerTenderedMoney;
  }

  @Override
  public Money changeBackMoney() {
    return changeBackMoney;
  }

  @Override
  public String toString() {
    return "TenderCashDetails{"
         + "buyerTenderedMoney=" + buyerTenderedMoney + ", "
         + "changeBackMoney=" + changeBackMoney
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches on the TenderCashDetails type rather than this class, so two implementations holding
    // equal amounts compare equal.
    if (o instanceof TenderCashDetails) {
      TenderCashDetails that = (TenderCashDetails) o;
      return (this.buyerTenderedMoney.equals(that.buyerTenderedMoney()))
           && (this.changeBackMoney.equals(that.changeBackMoney()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For example, h becomes (1 * 1000003) ^ hash(buyerTenderedMoney), then (h * 1000003) ^
    // hash(changeBackMoney). Swapping the two values therefore gives a different hash in general.
    int h = 1;
    h *= 1000003;
    h ^= buyerTenderedMoney.hashCode();
    h *= 1000003;
    h ^= changeBackMoney.hashCode();
    return h;
  }

  static final class Builder extends TenderCashDetails.Builder {
    private Money buyerTenderedMoney;
    private Money changeBackMoney;
    Builder() {
    }
    @Override
    public TenderCashDetails.Builder buyerTenderedMoney(Money buyerTenderedMoney) {
      // Rejects null at once, so the error points at the call that passed it instead of appearing
      // later in build().
      if (buyerTenderedMoney == null) {
        throw new NullPointerException("Null buyerTenderedMoney");
      }
      this.buyerTenderedMoney = buyerTenderedMoney;
      return this;
    }
    @Override
    public TenderCashDetails.Builder changeBackMoney(Money changeBackMoney) {
      if (changeBackMoney == null) {
        throw new NullPointerException("Null changeBackMoney");
      }
      this.changeBackMoney = changeBackMoney;
      return this;
    }
    @Override
    public TenderCashDetails build() {
      // Builds a list of the missing names, each with a leading space. With only
      // buyerTenderedMoney set, the message is "Missing required properties: changeBackMoney".
      String missing = "";
      if (buyerTenderedMoney == null) {
        missing += " buyerTenderedMoney";
      }
      if (changeBackMoney == null) {
        missing += " changeBackMoney";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TenderCashDetails(
          this.buyerTenderedMoney,
          this.changeBackMoney);
    }
  }

}
