// Stand-in for the point-of-sale SDK's Tender (the maker's library): one payment of a
// transaction, by card, cash or another way, an AutoValue class built through its Builder
// (generated in $$AutoValue_Tender).
package com.squareup.sdk.pos.transaction;

public abstract class Tender {
  /** How the tender was paid. */
  public enum Type {
    CARD,
    CASH,
    OTHER
  }

  public abstract String clientId();

  @Deprecated
  public abstract String serverId();

  public abstract DateTime createdAt();

  public abstract Money totalMoney();

  public abstract Money tipMoney();

  public abstract String customerId();

  public abstract Type type();

  public abstract TenderCardDetails cardDetails();

  public abstract TenderCashDetails cashDetails();

  public abstract static class Builder {
    public abstract Builder clientId(String clientId);

    public abstract Builder serverId(String serverId);

    public abstract Builder createdAt(DateTime createdAt);

    public abstract Builder totalMoney(Money totalMoney);

    public abstract Builder tipMoney(Money tipMoney);

    public abstract Builder customerId(String customerId);

    public abstract Builder type(Type type);

    public abstract Builder cardDetails(TenderCardDetails cardDetails);

    public abstract Builder cashDetails(TenderCashDetails cashDetails);

    public abstract Tender build();
  }
}
