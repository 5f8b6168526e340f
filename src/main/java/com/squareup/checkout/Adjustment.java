/*
 * Base for immutable checkout adjustments that plug into the calc library's Adjustment interface.
 * A subclass Builder collects values, and the constructor copies them, derives rate from
 * percentage and fills in defaults for taxBasis and idPair. The accessors turn the items-API enums
 * into calc-constants enums and throw on any constant they do not map. DisplayComparator and
 * sortToDisplayOrder give a stable on-screen order. JsonAdapter round-trips concrete subclasses
 * through Gson using the className field each instance records.
 */
package com.squareup.checkout;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.squareup.api.items.CalculationPhase;
import com.squareup.api.items.Fee;
import com.squareup.calc.constants.CalculationPriority;
import com.squareup.calc.constants.InclusionType;
import com.squareup.calc.constants.ModifyTaxBasis;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.Money;
import com.squareup.server.payment.value.ItemizedAdjustment;
import com.squareup.util.Dates;
import com.squareup.util.Objects;
import com.squareup.util.Percentage;
import com.squareup.util.Preconditions;
import com.squareup.util.Times;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class Adjustment implements com.squareup.calc.order.Adjustment {

  /**
   * Created once with the default locale when the class loads. DisplayComparator uses it so that
   * names sort by locale rules rather than raw char codes.
   */
  private final static Collator collator = Collator.getInstance();

  /** Read back by {@link JsonAdapter} to pick the concrete class. */
  private final String className = this.getClass().getName();

  public final String id;
  public final String name;
  public final Percentage percentage;
  /**
   * Derived from {@link #percentage}
   */
  public final BigDecimal rate;
  public final Money amount;
  public final Money maxAmount;
  public final Fee.InclusionType inclusionType;

  public final boolean enabled;

  public final CalculationPhase phase;
  public final CalculationPriority priority;
  public final com.squareup.api.items.Discount.ModifyTaxBasis taxBasis;
  /**
   * Never null after construction, because the constructor makes one when the builder has none.
   */
  public final IdPair idPair;
  public final Date createdAt;
  public final BigDecimal quantity;

  /**
   * id, phase and priority go through Preconditions.nonNull, so a builder that is missing any of
   * them fails here rather than later in calculation.
   */
  protected Adjustment(Builder<?> builder) {
    id = Preconditions.nonNull(builder.id, "id");
    name = builder.name;
    percentage = builder.percentage;
    createdAt = builder.createdAt;
    // Only percentage adjustments get a rate. Amount-only adjustments keep a null rate, which
    // DisplayComparator places after any rated adjustment with the same name.
    rate = percentage == null ? null : percentage.bigDecimalRate();
    amount = builder.amount;
    maxAmount = builder.maxAmount;
    inclusionType = builder.inclusionType;
    phase = Preconditions.nonNull(builder.phase, "phase");
    priority = Preconditions.nonNull(builder.priority, "priority");
    // The builder starts with MODIFY_TAX_BASIS, but taxBasis(null) can clear it, so the default is
    // restored here and taxBasis() never switches on null.
    taxBasis = builder.taxBasis == null
        ? com.squareup.api.items.Discount.ModifyTaxBasis.MODIFY_TAX_BASIS
        : builder.taxBasis;
    enabled = builder.enabled;
    // With no idPair given, each build gets a fresh random client id and a null server id. Because
    // equals ignores idPair, two builds from the same values are still equal.
    idPair = builder.idPair == null
        ? new IdPair(null, UUID.randomUUID().toString())
        : builder.idPair;
    quantity = builder.quantity;
  }

  /**
   * A null inclusionType, which is possible through inclusionType(null), makes this switch throw
   * NullPointerException. Any constant other than the two handled ones throws RuntimeException.
   */
  @Override
  public InclusionType inclusionType() {
    switch (inclusionType) {
      case ADDITIVE: return InclusionType.ADDITIVE;
      case INCLUSIVE: return InclusionType.INCLUSIVE;
      default: throw new RuntimeException("Unknown Type");
    }
  }

  /**
   * Maps each items-API phase to the calc constant of the same name. phase is non-null here
   * because the constructor enforces it.
   */
  @Override
  public com.squareup.calc.constants.CalculationPhase phase() {
    switch (phase) {
      case DISCOUNT_PERCENTAGE_PHASE:
        return com.squareup.calc.constants.CalculationPhase.DISCOUNT_PERCENTAGE_PHASE;
      case DISCOUNT_AMOUNT_PHASE:
        return com.squareup.calc.constants.CalculationPhase.DISCOUNT_AMOUNT_PHASE;
      case FEE_SUBTOTAL_PHASE:
        return com.squareup.calc.constants.CalculationPhase.FEE_SUBTOTAL_PHASE;
      case FEE_TOTAL_PHASE:
        return com.squareup.calc.constants.CalculationPhase.FEE_TOTAL_PHASE;
      case TIP_PHASE:
        return com.squareup.calc.constants.CalculationPhase.TIP_PHASE;
      case SWEDISH_ROUNDING_PHASE:
        return com.squareup.calc.constants.CalculationPhase.SWEDISH_ROUNDING_PHASE;
      case SURCHARGE_PHASE:
        return com.squareup.calc.constants.CalculationPhase.SURCHARGE_PHASE;
      default:
        throw new RuntimeException("Unknown phase " + phase);
    }
  }

  @Override
  public CalculationPriority priority() {
    return priority;
  }

  @Override
  public ModifyTaxBasis taxBasis() {
    switch (taxBasis) {
      case MODIFY_TAX_BASIS:
        return ModifyTaxBasis.MODIFY_TAX_BASIS;
      case DO_NOT_MODIFY_TAX_BASIS:
        return ModifyTaxBasis.DO_NOT_MODIFY_TAX_BASIS;
      default:
        throw new RuntimeException("Unknown taxBasis " + taxBasis);
    }
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public BigDecimal rate() {
    return rate;
  }

  /**
   * Unwraps the Money value into its Long amount, or returns null when no amount was set.
   * maxAmount() below works the same way.
   */
  @Override
  public Long amount() {
    return amount == null ? null : amount.amount;
  }

  @Override
  public Long maxAmount() {
    return maxAmount == null ? null : maxAmount.amount;
  }

  @Override
  public BigDecimal quantity() {
    return quantity;
  }

  /**
   * Requires the exact same runtime class, so instances of different subclasses are never equal.
   * priority, rate, idPair and createdAt are not compared.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    Adjustment adjustment = (Adjustment) o;
    return Objects.equal(inclusionType, adjustment.inclusionType)
        && Objects.eq(percentage, adjustment.percentage)
        && Objects.equal(amount, adjustment.amount)
        && Objects.equal(maxAmount, adjustment.maxAmount)
        && Objects.equal(id, adjustment.id)
        && Objects.equal(name, adjustment.name)
        && Objects.equal(phase, adjustment.phase)
        && Objects.equal(taxBasis, adjustment.taxBasis)
        && Objects.equal(quantity, adjustment.quantity)
        && enabled == adjustment.enabled;
  }

  /**
   * Hashes a subset of the fields that equals compares, so equal adjustments always produce equal
   * hashes.
   */
  @Override public int hashCode() {
    return Objects.hashCode(inclusionType, percentage, amount, maxAmount, id, name, phase,
        quantity, enabled);
  }

  /**
   * Self-typed so that chained setters return the subclass builder through the unchecked cast in
   * getThis. id and phase have no default and must be set before the subclass builds.
   */
  public static abstract class Builder<T extends Builder<T>> {
    String id;
    String name;
    Percentage percentage;
    Money amount;
    Money maxAmount;
    CalculationPhase phase;
    boolean enabled = true;
    Fee.InclusionType inclusionType = Fee.InclusionType.ADDITIVE;
    CalculationPriority priority = CalculationPriority.NORMAL;
    com.squareup.api.items.Discount.ModifyTaxBasis taxBasis =
        com.squareup.api.items.Discount.ModifyTaxBasis.MODIFY_TAX_BASIS;
    BigDecimal quantity;
    IdPair idPair;
    Date createdAt;

    public T idPair(IdPair idPair) {
      this.idPair = idPair;
      return getThis();
    }

    public T createdAt(Date createdAt) {
      this.createdAt = Dates.copy(createdAt);
      return getThis();
    }

    /**
     * A null date clears createdAt. Otherwise the parsed result of date_string is stored through
     * createdAt.
     */
    protected T tryParseCreateAt(ISO8601Date date) {
      createdAt(date != null ? Times.tryParseIso8601Date(date.date_string) : null);
      return getThis();
    }

    public T id(String id) {
      this.id = id;
      return getThis();
    }

    public T name(String name) {
      this.name = name;
      return getThis();
    }

    public T percentage(Percentage percentage) {
      this.percentage = percentage;
      return getThis();
    }

    public T amount(Money amount) {
      this.amount = amount;
      return getThis();
    }

    public T maxAmount(Money maxAmount) {
      this.maxAmount = maxAmount;
      return getThis();
    }

    public T inclusionType(Fee.InclusionType inclusionType) {
      this.inclusionType = inclusionType;
      return getThis();
    }

    public T phase(CalculationPhase phase) {
      this.phase = phase;
      return getThis();
    }

    public T priority(CalculationPriority priority) {
      this.priority = priority;
      return getThis();
    }

    public T taxBasis(com.squareup.api.items.Discount.ModifyTaxBasis taxBasis) {
      this.taxBasis = taxBasis;
      return getThis();
    }

    public T quantity(BigDecimal quantity) {
      this.quantity = quantity;
      return getThis();
    }

    public T enabled(boolean enabled) {
      this.enabled = enabled;
      return getThis();
    }

    protected T getThis() {
      return (T) this;
    }
  }

  /**
   * Shortcut for callers with no itemized breakdown; it passes a null list to the subclass
   * implementation.
   */
  public final com.squareup.server.payment.value.Adjustment asRequestAdjustment(Money collected) {
    return asRequestAdjustment(collected, null);
  }

  public abstract com.squareup.server.payment.value.Adjustment asRequestAdjustment(Money collected,
      List<ItemizedAdjustment> itemizedAdjustments);

  /**
   * Rebuilds the map keyed by each value's own id, not by the original key, and in comparator
   * order, which LinkedHashMap keeps. If two values share an id, the later one in sorted order
   * replaces the earlier. The input map is left untouched.
   */
  public static <T extends Adjustment> Map<String, T> sortToDisplayOrder(Map<String, T> fees) {
    Map<String, T> sorted = new LinkedHashMap<>(fees.size());
    List<T> unsorted = new ArrayList<>(fees.values());
    Collections.sort(unsorted, Adjustment.DISPLAY_COMPARATOR);
    for (T fee : unsorted) {
      sorted.put(fee.id, fee);
    }
    return sorted;
  }

  public static final Comparator<Adjustment> DISPLAY_COMPARATOR = new DisplayComparator();

  public static class DisplayComparator implements Comparator<Adjustment> {
    /** Order by name, then percentage (or amount), then id */
    @Override
    public int compare(Adjustment lhs, Adjustment rhs) {
      // A null name sorts after any non-null name.
      int nameCompare;
      if (lhs.name == null || rhs.name == null) {
        // Example: a null name against "Tax" gives 1, so the unnamed adjustment goes last. Two
        // null names give 0 and fall through to the rate comparison.
        nameCompare = lhs.name == null ? (rhs.name == null ? 0 : 1) : -1;
      } else {
        nameCompare = collator.compare(lhs.name, rhs.name);
      }
      if (nameCompare != 0) {
        return nameCompare;
      }

      // Name is equal. Prefer by percentage, then amount, then id.
      if (!Objects.eq(lhs.rate, rhs.rate)) {
        // Different percentage.
        if (lhs.rate == null) {
          // Within the same name, a missing rate sorts after a present one.
          return 1;
        }
        if (rhs.rate == null) {
          return -1;
        }
        // The arguments are reversed so that higher rates come first. For example, 10% against 5%
        // gives 5.compareTo(10) = -1, putting the 10% adjustment ahead.
        return rhs.rate.compareTo(lhs.rate);
      }

      // Same percentage (e.g., both null). Compare amount.
      if (!Objects.equal(lhs.amount, rhs.amount)) {
        // Different amount.
        if (lhs.amount == null) {
          return 1;
        }
        if (rhs.amount == null) {
          return -1;
        }
        // Larger amounts come first. For example, 500 against 200 gives -1. No 0 is returned here,
        // because this branch runs only when the amounts differ.
        return lhs.amount.amount > rhs.amount.amount ? -1 : 1;
      }

      // Same amount (e.g., both null). Compare id.
      return lhs.id.compareTo(rhs.id);
    }
  }

  /**
   * Stores each adjustment under its runtime class and restores it by the className recorded at
   * construction, so a List<Adjustment> comes back holding the right subclasses.
   */
  public static class JsonAdapter
      implements JsonDeserializer<Adjustment>, JsonSerializer<Adjustment> {

    @Override
    public Adjustment deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      // If the JSON has no className member, get returns null and this line throws
      // NullPointerException rather than JsonParseException.
      String className = json.getAsJsonObject().get("className").getAsString();
      try {
        Class<?> clazz = Class.forName(className);
        return context.deserialize(json, clazz);
      } catch (ClassNotFoundException e) {
        // A className that is not on the classpath is reported as a JSON parse failure.
        throw new JsonParseException(e);
      }
    }

    @Override
    public JsonElement serialize(Adjustment src, Type ignore,
        JsonSerializationContext context) {
      // Serializes with the concrete subclass, so that subclass's own fields are written along
      // with className.
      return context.serialize(src, src.getClass());
    }
  }
}
