/*
 * Represents a transaction as an immutable value made of a client id, an optional server id, a
 * location id, a creation time, an order and a set of tenders. Every field except serverId is
 * null-checked in the constructor and in its builder setter. serverId may be null, and equals and
 * hashCode handle that case separately. A Builder can start empty or, through toBuilder(), from an
 * existing transaction, so callers can copy a transaction with some fields changed. autoBuild()
 * checks that the required fields are present before creating an AutoValue_Transaction.
 * autoTenders and its builder methods are package-private.
 */
package com.squareup.sdk.pos.transaction;

import java.util.Set;

abstract class $$AutoValue_Transaction extends Transaction {

  private final String clientId;

  private final String serverId;

  private final String locationId;

  private final DateTime createdAt;

  private final Order order;

  /**
   * Stored as the reference passed in. equals and hashCode delegate to the Set's own methods, so
   * two transactions with equal tender sets match regardless of set order.
   */
  private final Set<Tender> autoTenders;

  $$AutoValue_Transaction(
      String clientId,
      String serverId,
      String locationId,
      DateTime createdAt,
      Order order,
      Set<Tender> autoTenders) {
    if (clientId == null) {
      throw new NullPointerException("Null clientId");
    }
    this.clientId = clientId;
    // serverId is the only field without a null check, so it may stay null.
    this.serverId = serverId;
    if (locationId == null) {
      throw new NullPointerException("Null locationId");
    }
    this.locationId = locationId;
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    if (order == null) {
      throw new NullPointerException("Null order");
    }
    this.order = order;
    if (autoTenders == null) {
      throw new NullPointerException("Null autoTenders");
    }
    this.autoTenders = autoTenders;
  }

  @Override
  public String clientId() {
    return clientId;
  }

  @Deprecated
  @Override
  public String serverId() {
    return serverId;
  }

  @Override
  public String locationId() {
    return locationId;
  }

  @Override
  public DateTime createdAt() {
    return createdAt;
  }

  @Override
  public Order order() {
    return order;
  }

  @Override
  Set<Tender> autoTenders() {
    return autoTenders;
  }

  @Override
  public String toString() {
    return "Transaction{"
         + "clientId=" + clientId + ", "
         + "serverId=" + serverId + ", "
         + "locationId=" + locationId + ", "
         + "createdAt=" + createdAt + ", "
         + "order=" + order + ", "
         + "autoTenders=" + autoTenders
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Transaction) {
      Transaction that = (Transaction) o;
      // serverId is compared null-aware: two nulls are equal, and null never equals a non-null id.
      // Every other field is non-null from construction, so plain equals is enough for them.
      return (this.clientId.equals(that.clientId()))
           && ((this.serverId == null) ? (that.serverId() == null) : this.serverId.equals(that.serverId()))
           && (this.locationId.equals(that.locationId()))
           && (this.createdAt.equals(that.createdAt()))
           && (this.order.equals(that.order()))
           && (this.autoTenders.equals(that.autoTenders()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= clientId.hashCode();
    h *= 1000003;
    // A null serverId contributes 0, which keeps the hash consistent with the null-equals-null
    // rule in equals.
    h ^= (serverId == null) ? 0 : serverId.hashCode();
    h *= 1000003;
    h ^= locationId.hashCode();
    h *= 1000003;
    h ^= createdAt.hashCode();
    h *= 1000003;
    h ^= order.hashCode();
    h *= 1000003;
    h ^= autoTenders.hashCode();
    return h;
  }

  @Override
  public Transaction.Builder toBuilder() {
    // Seeds a new Builder with this instance's values, so a caller can change some fields and
    // rebuild without touching this object.
    return new Builder(this);
  }

  static final class Builder extends Transaction.Builder {
    private String clientId;
    private String serverId;
    private String locationId;
    private DateTime createdAt;
    private Order order;
    private Set<Tender> autoTenders;
    Builder() {
    }
    /**
     * Copies every property, including a possibly null serverId. Nothing is checked here because
     * the source already passed the constructor checks.
     */
    private Builder(Transaction source) {
      this.clientId = source.clientId();
      this.serverId = source.serverId();
      this.locationId = source.locationId();
      this.createdAt = source.createdAt();
      this.order = source.order();
      this.autoTenders = source.autoTenders();
    }
    @Override
    public Transaction.Builder clientId(String clientId) {
      if (clientId == null) {
        throw new NullPointerException("Null clientId");
      }
      this.clientId = clientId;
      return this;
    }
    @Override
    public Transaction.Builder serverId(String serverId) {
      // Accepts null, so a builder copied from a transaction can clear its server id.
      this.serverId = serverId;
      return this;
    }
    @Override
    public Transaction.Builder locationId(String locationId) {
      if (locationId == null) {
        throw new NullPointerException("Null locationId");
      }
      this.locationId = locationId;
      return this;
    }
    @Override
    public Transaction.Builder createdAt(DateTime createdAt) {
      if (createdAt == null) {
        throw new NullPointerException("Null createdAt");
      }
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public Transaction.Builder order(Order order) {
      if (order == null) {
        throw new NullPointerException("Null order");
      }
      this.order = order;
      return this;
    }
    @Override
    Transaction.Builder autoTenders(Set<Tender> autoTenders) {
      if (autoTenders == null) {
        throw new NullPointerException("Null autoTenders");
      }
      this.autoTenders = autoTenders;
      return this;
    }
    /**
     * Getter on the builder side. It throws if autoTenders has not been set, so package code that
     * reads it too early fails instead of seeing null.
     */
    @Override
    Set<Tender> autoTenders() {
      if (autoTenders == null) {
        throw new IllegalStateException("Property \"autoTenders\" has not been set");
      }
      return autoTenders;
    }
    @Override
    Transaction autoBuild() {
      String missing = "";
      if (clientId == null) {
        missing += " clientId";
      }
      if (locationId == null) {
        missing += " locationId";
      }
      if (createdAt == null) {
        missing += " createdAt";
      }
      if (order == null) {
        missing += " order";
      }
      if (autoTenders == null) {
        missing += " autoTenders";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Transaction(
          this.clientId,
          this.serverId,
          this.locationId,
          this.createdAt,
          this.order,
          this.autoTenders);
    }
  }

}
