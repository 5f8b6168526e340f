// Stand-in for the point-of-sale SDK's TenderCashDetails (the maker's library): the cash the buyer
// handed over and the change given back, an AutoValue class built through its Builder (generated
// in $$AutoValue_TenderCashDetails).
package com.squareup.sdk.pos.transaction;

public abstract class TenderCashDetails {
  public abstract Money buyerTenderedMoney();

  public abstract Money changeBackMoney();

  public abstract static class Builder {
    public abstract Builder buyerTenderedMoney(Money buyerTenderedMoney);

    public abstract Builder changeBackMoney(Money changeBackMoney);

    public abstract TenderCashDetails build();
  }
}
