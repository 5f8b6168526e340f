/*
 * Value type describing one tender. Its required fields are the client id, creation time, total
 * and tip amounts, and type; the server id, customer id and card or cash details are optional. A
 * nested Builder gathers values and rejects null for required properties at each setter, and build
 * confirms that the required ones are present before it constructs the instance. Optional fields
 * may stay null, so equals and hashCode handle null explicitly. Nothing here checks that the card
 * or cash details match the type.
 */
package com.squareup.sdk.pos.transaction;

/**
 * Immutable implementation of {@link Tender}.
 *
 * <p>Use the {@link Builder} to create instances.
 */
abstract class $$AutoValue_Tender extends Tender {

  private final String clientId;

  private final String serverId;

  private final DateTime createdAt;

  private final Money totalMoney;

  private final Money tipMoney;

  private final String customerId;

  private final Type type;

  private final TenderCardDetails cardDetails;

  private final TenderCashDetails cashDetails;

  $$AutoValue_Tender(
      final String clientId,
      final String serverId,
      final DateTime createdAt,
      final Money totalMoney,
      final Money tipMoney,
      final String customerId,
      final Type type,
      final TenderCardDetails cardDetails,
      final TenderCashDetails cashDetails) {
    // Required fields throw on null; serverId, customerId, cardDetails and cashDetails are stored
    // as given, including null.
    if (clientId == null) {
      throw new NullPointerException("Null clientId");
    } else {
      this.clientId = clientId;
    }
    this.serverId = serverId;
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    } else {
      this.createdAt = createdAt;
    }
    if (totalMoney == null) {
      throw new NullPointerException("Null totalMoney");
    } else {
      this.totalMoney = totalMoney;
    }
    if (tipMoney == null) {
      throw new NullPointerException("Null tipMoney");
    } else {
      this.tipMoney = tipMoney;
    }
    this.customerId = customerId;
    if (type == null) {
      throw new NullPointerException("Null type");
    } else {
      this.type = type;
    }
    // Both kinds of details may be set, or neither; the constructor does not check them against
    // type.
    this.cardDetails = cardDetails;
    this.cashDetails = cashDetails;
  }

  @Override
  public String clientId() {
    return clientId;
  }

  /**
   * Although marked deprecated, serverId is still stored, compared and hashed like the other
   * fields.
   */
  @Deprecated
  @Override
  public String serverId() {
    return serverId;
  }

  @Override
  public DateTime createdAt() {
    return createdAt;
  }

  @Override
  public Money totalMoney() {
    return totalMoney;
  }

  @Override
  public Money tipMoney() {
    return tipMoney;
  }

  @Override
  public String customerId() {
    return customerId;
  }

  @Override
  public Type type() {
    return type;
  }

  @Override
  public TenderCardDetails cardDetails() {
    return cardDetails;
  }

  @Override
  public TenderCashDetails cashDetails() {
    return cashDetails;
  }

  @Override
  public String toString() {
    return "Tender{"
        + "clientId=" + clientId + ", "
        + "serverId=" + serverId + ", "
        + "createdAt=" + createdAt + ", "
        + "totalMoney=" + totalMoney + ", "
        + "tipMoney=" + tipMoney + ", "
        + "customerId=" + customerId + ", "
        + "type=" + type + ", "
        + "cardDetails=" + cardDetails + ", "
        + "cashDetails=" + cashDetails
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Tender implementation and reads its fields through the accessors.
    if (o instanceof Tender) {
      Tender that = (Tender) o;
      // Nullable fields use a null-aware check: two nulls match, a null and a non-null value
      // differ, and otherwise the values' own equals decides.
      return (this.clientId.equals(that.clientId()))
           && ((this.serverId == null) ? (that.serverId() == null) : this.serverId.equals(that.serverId()))
           && (this.createdAt.equals(that.createdAt()))
           && (this.totalMoney.equals(that.totalMoney()))
           && (this.tipMoney.equals(that.tipMoney()))
           && ((this.customerId == null) ? (that.customerId() == null) : this.customerId.equals(that.customerId()))
           && (this.type.equals(that.type()))
           && ((this.cardDetails == null) ? (that.cardDetails() == null) : this.cardDetails.equals(that.cardDetails()))
           && ((this.cashDetails == null) ? (that.cashDetails() == null) : this.cashDetails.equals(that.cashDetails()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR chain as the other value types, with a null
    // optional field contributing 0, so tenders that are equal always produce the same hash.
    int h = 1;
    h *= 1000003;
    h ^= this.clientId.hashCode();
    h *= 1000003;
    h ^= (this.serverId == null) ? 0 : this.serverId.hashCode();
    h *= 1000003;
    h ^= this.createdAt.hashCode();
    h *= 1000003;
    h ^= this.totalMoney.hashCode();
    h *= 1000003;
    h ^= this.tipMoney.hashCode();
    h *= 1000003;
    h ^= (this.customerId == null) ? 0 : this.customerId.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= (this.cardDetails == null) ? 0 : this.cardDetails.hashCode();
    h *= 1000003;
    h ^= (this.cashDetails == null) ? 0 : this.cashDetails.hashCode();
    return h;
  }

  /**
   * Holds partial state; required properties stay null until set, and build uses that null to
   * detect what was left out.
   */
  static final class Builder extends Tender.Builder {
    private String clientId;
    private String serverId;
    private DateTime createdAt;
    private Money totalMoney;
    private Money tipMoney;
    private String customerId;
    private Type type;
    private TenderCardDetails cardDetails;
    private TenderCashDetails cashDetails;
    Builder() {
    }
    @Override
    public Tender.Builder clientId(String clientId) {
      // Required setters fail fast on null, so the error points at the call that passed it.
      if (clientId == null) {
        throw new NullPointerException("Null clientId");
      }
      this.clientId = clientId;
      return this;
    }
    @Override
    public Tender.Builder serverId(String serverId) {
      // Optional setters accept null, which clears any value set earlier.
      this.serverId = serverId;
      return this;
    }
    @Override
    public Tender.Builder createdAt(DateTime createdAt) {
      if (createdAt == null) {
        throw new NullPointerException("Null createdAt");
      }
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public Tender.Builder totalMoney(Money totalMoney) {
      if (totalMoney == null) {
        throw new NullPointerException("Null totalMoney");
      }
      this.totalMoney = totalMoney;
      return this;
    }
    @Override
    public Tender.Builder tipMoney(Money tipMoney) {
      if (tipMoney == null) {
        throw new NullPointerException("Null tipMoney");
      }
      this.tipMoney = tipMoney;
      return this;
    }
    @Override
    public Tender.Builder customerId(String customerId) {
      this.customerId = customerId;
      return this;
    }
    @Override
    public Tender.Builder type(Type type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public Tender.Builder cardDetails(TenderCardDetails cardDetails) {
      // Stored without checking whether type calls for card details.
      this.cardDetails = cardDetails;
      return this;
    }
    @Override
    public Tender.Builder cashDetails(TenderCashDetails cashDetails) {
      this.cashDetails = cashDetails;
      return this;
    }
    @Override
    public Tender build() {
      // Only the five required properties are checked, and the optional ones may stay null;
      // setting just clientId and type throws "Missing required properties: createdAt totalMoney
      // tipMoney".
      String missing = "";
      if (clientId == null) {
        missing += " clientId";
      }
      if (createdAt == null) {
        missing += " createdAt";
      }
      if (totalMoney == null) {
        missing += " totalMoney";
      }
      if (tipMoney == null) {
        missing += " tipMoney";
      }
      if (type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The arguments must follow the constructor's parameter order. Reordering either side would
      // silently swap values of the same type, such as the three String ids or the two Money
      // amounts.
      return new AutoValue_Tender(
          this.clientId,
          this.serverId,
          this.createdAt,
          this.totalMoney,
          this.tipMoney,
          this.customerId,
          this.type,
          this.cardDetails,
          this.cashDetails);
    }
  }

}
