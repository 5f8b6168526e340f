// Stand-in for the point-of-sale SDK's Order (the maker's library): a transaction's total, tip
// and tax, an AutoValue class built through its Builder (generated in $$AutoValue_Order).
package com.squareup.sdk.pos.transaction;

public abstract class Order {
  public abstract Money totalMoney();

  public abstract Money totalTipMoney();

  public abstract Money totalTaxMoney();

  public abstract static class Builder {
    public abstract Builder totalMoney(Money totalMoney);

    public abstract Builder totalTipMoney(Money totalTipMoney);

    public abstract Builder totalTaxMoney(Money totalTaxMoney);

    public abstract Order build();
  }
}
