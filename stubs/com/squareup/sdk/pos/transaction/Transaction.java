// Stand-in for the point-of-sale SDK's Transaction (the maker's library): a completed
// transaction with its order and tenders, an AutoValue class built through its Builder
// (generated in $$AutoValue_Transaction).
package com.squareup.sdk.pos.transaction;

import java.util.Set;

public abstract class Transaction {
  public abstract String clientId();

  @Deprecated
  public abstract String serverId();

  public abstract String locationId();

  public abstract DateTime createdAt();

  public abstract Order order();

  abstract Set<Tender> autoTenders();

  public abstract Builder toBuilder();

  public abstract static class Builder {
    public abstract Builder clientId(String clientId);

    public abstract Builder serverId(String serverId);

    public abstract Builder locationId(String locationId);

    public abstract Builder createdAt(DateTime createdAt);

    public abstract Builder order(Order order);

    abstract Builder autoTenders(Set<Tender> autoTenders);

    abstract Set<Tender> autoTenders();

    abstract Transaction autoBuild();
  }
}
