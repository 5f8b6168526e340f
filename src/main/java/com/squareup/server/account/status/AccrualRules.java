/*
 * Defines the points-accrual configuration as immutable protobuf messages that round-trip through
 * bytes via each ADAPTER and through Android Parcels via each CREATOR. AccrualRules holds optional
 * exclusion options plus at most one of three rule kinds: visit, spend rate or catalog item. Each
 * message type pairs with a Builder for copy-with-changes. populateDefaults fills unset scalars
 * from the DEFAULT_ constants, working down nested messages. overlay copies in whatever the
 * argument has set. Decoding walks tags into a Builder and keeps unrecognized tags as unknown
 * fields that encode writes back; redact drops them and recurses.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.protos.common.Money;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;
import com.squareup.wired.Wired;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * Accrual rules. How points are accrued.
 */
public final class AccrualRules extends AndroidMessage<AccrualRules, AccrualRules.Builder> implements PopulatesDefaults<AccrualRules>, OverlaysMessage<AccrualRules> {
  /**
   * Single shared codec for the top-level message; CREATOR, the superclass and the nested-field
   * annotations all refer to it, so it must be initialized before any instance is built.
   */
  public static final ProtoAdapter<AccrualRules> ADAPTER = new ProtoAdapter_AccrualRules();

  /**
   * Lets Android pass an AccrualRules through a Parcel by encoding it with ADAPTER on write and
   * decoding with ADAPTER on read, so parcel behavior always matches the wire format.
   */
  public static final Parcelable.Creator<AccrualRules> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Opt-in configuration for specific types of exclusions.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.server.account.status.AccrualRules$AccrualRulesOptions#ADAPTER"
  )
  public final AccrualRulesOptions accrual_rules_options;

  /**
   * One of three mutually exclusive rule kinds, together with spend_rate_rules and item_rules; at
   * most one of the three is non-null in any built instance.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.server.account.status.AccrualRules$VisitRules#ADAPTER"
  )
  public final VisitRules visit_rules;

  /**
   * Second member of the exclusive group; setting it through the Builder clears visit_rules and
   * item_rules.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.server.account.status.AccrualRules$SpendRateRules#ADAPTER"
  )
  public final SpendRateRules spend_rate_rules;

  /**
   * Third member of the exclusive group; setting it through the Builder clears visit_rules and
   * spend_rate_rules.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.server.account.status.AccrualRules$ItemRules#ADAPTER"
  )
  public final ItemRules item_rules;

  /**
   * Convenience form that starts with no unknown fields; it still enforces the one-of rule through
   * the full constructor.
   */
  public AccrualRules(AccrualRulesOptions accrual_rules_options, VisitRules visit_rules,
      SpendRateRules spend_rate_rules, ItemRules item_rules) {
    this(accrual_rules_options, visit_rules, spend_rate_rules, item_rules, ByteString.EMPTY);
  }

  public AccrualRules(AccrualRulesOptions accrual_rules_options, VisitRules visit_rules,
      SpendRateRules spend_rate_rules, ItemRules item_rules, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Enforces the exclusive group: passing, say, visit_rules and item_rules both non-null counts
    // 2 and throws IllegalArgumentException, while all three null counts 0 and is accepted.
    // accrual_rules_options is outside this check and may be set alongside any choice.
    if (Internal.countNonNull(visit_rules, spend_rate_rules, item_rules) > 1) {
      throw new IllegalArgumentException("at most one of visit_rules, spend_rate_rules, item_rules may be non-null");
    }
    this.accrual_rules_options = accrual_rules_options;
    this.visit_rules = visit_rules;
    this.spend_rate_rules = spend_rate_rules;
    this.item_rules = item_rules;
  }

  /**
   * Produces a Builder seeded with every field and the unknown fields, so build() on an untouched
   * builder yields an equal message; populateDefaults and overlay start from this.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.accrual_rules_options = accrual_rules_options;
    builder.visit_rules = visit_rules;
    builder.spend_rate_rules = spend_rate_rules;
    builder.item_rules = item_rules;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only when their unknown fields match as well, so a message decoded with
   * an extra unrecognized tag is not equal to one built without it.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AccrualRules)) return false;
    AccrualRules o = (AccrualRules) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(accrual_rules_options, o.accrual_rules_options)
        && Internal.equals(visit_rules, o.visit_rules)
        && Internal.equals(spend_rate_rules, o.spend_rate_rules)
        && Internal.equals(item_rules, o.item_rules);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field; 0 means not yet computed, so a message
    // whose hash really is 0 is recomputed on every call, which is harmless because fields are
    // final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (accrual_rules_options != null ? accrual_rules_options.hashCode() : 0);
      result = result * 37 + (visit_rules != null ? visit_rules.hashCode() : 0);
      result = result * 37 + (spend_rate_rules != null ? spend_rate_rules.hashCode() : 0);
      result = result * 37 + (item_rules != null ? item_rules.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (accrual_rules_options != null) builder.append(", accrual_rules_options=").append(accrual_rules_options);
    if (visit_rules != null) builder.append(", visit_rules=").append(visit_rules);
    if (spend_rate_rules != null) builder.append(", spend_rate_rules=").append(spend_rate_rules);
    if (item_rules != null) builder.append(", item_rules=").append(item_rules);
    // Each present field is appended with a leading ", ", and the first two characters are then
    // replaced by the type name. With only item_rules set, ", item_rules=..." becomes
    // "AccrualRules{item_rules=...}"; with nothing set, replace on an empty buffer gives
    // "AccrualRules{}".
    return builder.replace(0, 2, "AccrualRules{").append('}').toString();
  }

  /**
   * Fills defaults recursively into whichever nested messages are present; absent nested messages
   * stay null rather than being created. A builder is only made once some child actually changes.
   */
  @Override
  public AccrualRules populateDefaults() {
    Builder builder = null;

    if (accrual_rules_options != null) {
      AccrualRulesOptions optionsWithDefaults = accrual_rules_options.populateDefaults();
      // Relies on the child returning the very same instance when it had nothing to fill, so the
      // identity test means unchanged; a child that always returned a new object would force a
      // rebuild here every time.
      if (optionsWithDefaults != accrual_rules_options) {
        builder = requireBuilder(builder);
        builder.accrual_rules_options(optionsWithDefaults);
      }
    }

    if (visit_rules != null) {
      VisitRules visitRulesWithDefaults = visit_rules.populateDefaults();
      if (visitRulesWithDefaults != visit_rules) {
        builder = requireBuilder(builder);
        // Going through the one-of setter is harmless here because only the one present member can
        // reach this branch, so the cleared siblings were already null.
        builder.visit_rules(visitRulesWithDefaults);
      }
    }

    if (spend_rate_rules != null) {
      SpendRateRules spendRateRulesWithDefaults = spend_rate_rules.populateDefaults();
      if (spendRateRulesWithDefaults != spend_rate_rules) {
        builder = requireBuilder(builder);
        builder.spend_rate_rules(spendRateRulesWithDefaults);
      }
    }

    if (item_rules != null) {
      ItemRules itemRulesWithDefaults = item_rules.populateDefaults();
      if (itemRulesWithDefaults != item_rules) {
        builder = requireBuilder(builder);
        builder.item_rules(itemRulesWithDefaults);
      }
    }

    // Returns this when nothing changed, so a second call on an already-filled message allocates
    // nothing.
    return builder == null ? this : builder.build();
  }

  /**
   * Starts from a copy of this message and copies in every field the argument has set, field by
   * field, with no recursion: a set nested message replaces the current one wholesale. The
   * argument's unknown fields are not carried over, and a null argument throws
   * NullPointerException on the first field read.
   */
  @Override
  public AccrualRules overlay(AccrualRules overlay) {
    Builder builder = null;

    if (overlay.accrual_rules_options != null) {
      builder = requireBuilder(builder);
      builder.accrual_rules_options(overlay.accrual_rules_options);
    }

    // Because the one-of setters clear their siblings, an overlay carrying any rule kind replaces
    // whichever kind this message had; for example, base with spend_rate_rules overlaid with
    // visit_rules ends with only visit_rules.
    if (overlay.visit_rules != null) {
      builder = requireBuilder(builder);
      builder.visit_rules(overlay.visit_rules);
    }

    if (overlay.spend_rate_rules != null) {
      builder = requireBuilder(builder);
      builder.spend_rate_rules(overlay.spend_rate_rules);
    }

    if (overlay.item_rules != null) {
      builder = requireBuilder(builder);
      builder.item_rules(overlay.item_rules);
    }

    // An overlay with nothing set returns this unchanged, not a copy.
    return builder == null ? this : builder.build();
  }

  /**
   * Lazily creates the builder from this message's current values on first need and reuses it
   * afterwards, so each populateDefaults or overlay makes at most one builder.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? this.newBuilder() : builder;
  }

  /**
   * Mutable staging object for AccrualRules; its fields are public, so code may assign them
   * directly, which bypasses the one-of clearing done by the setters.
   */
  public static final class Builder extends Message.Builder<AccrualRules, Builder> {
    public AccrualRulesOptions accrual_rules_options;

    public VisitRules visit_rules;

    public SpendRateRules spend_rate_rules;

    public ItemRules item_rules;

    /**
     * Independent of the exclusive group, so setting options never clears the chosen rule kind.
     */
    public Builder accrual_rules_options(AccrualRulesOptions accrual_rules_options) {
      this.accrual_rules_options = accrual_rules_options;
      return this;
    }

    /**
     * Last setter called wins within the exclusive group: it clears the other two so that build()
     * can never fail the constructor's at-most-one check when only setters are used.
     */
    public Builder visit_rules(VisitRules visit_rules) {
      this.visit_rules = visit_rules;
      this.spend_rate_rules = null;
      this.item_rules = null;
      return this;
    }

    public Builder spend_rate_rules(SpendRateRules spend_rate_rules) {
      this.spend_rate_rules = spend_rate_rules;
      this.visit_rules = null;
      this.item_rules = null;
      return this;
    }

    public Builder item_rules(ItemRules item_rules) {
      this.item_rules = item_rules;
      this.visit_rules = null;
      this.spend_rate_rules = null;
      return this;
    }

    /**
     * Direct assignment of two exclusive fields, such as builder.visit_rules = a;
     * builder.item_rules = b, reaches the constructor and throws IllegalArgumentException here.
     */
    @Override
    public AccrualRules build() {
      return new AccrualRules(accrual_rules_options, visit_rules, spend_rate_rules, item_rules, super.buildUnknownFields());
    }
  }

  /**
   * Item-based accrual: a repeated list of rules, each pairing a catalog object with a point
   * count.
   */
  public static final class ItemRules extends AndroidMessage<ItemRules, ItemRules.Builder> implements PopulatesDefaults<ItemRules>, OverlaysMessage<ItemRules> {
    public static final ProtoAdapter<ItemRules> ADAPTER = new ProtoAdapter_ItemRules();

    public static final Parcelable.Creator<ItemRules> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * A catalog object rule consists of a catalog object and the number of points to accrue.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.server.account.status.AccrualRules$ItemRules$CatalogObjectRule#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<CatalogObjectRule> catalog_object_rules;

    /**
     * Passes the list to the full constructor with no unknown fields.
     */
    public ItemRules(List<CatalogObjectRule> catalog_object_rules) {
      this(catalog_object_rules, ByteString.EMPTY);
    }

    public ItemRules(List<CatalogObjectRule> catalog_object_rules, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // equals, hashCode and toString use this list without null checks, so every instance is
      // expected to hold a non-null list, empty when no rules were given.
      this.catalog_object_rules = Internal.immutableCopyOf("catalog_object_rules", catalog_object_rules);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // The builder gets its own list from Internal.copyOf, so that the builder can add to it
      // while the message's list stays as it was.
      builder.catalog_object_rules = Internal.copyOf(catalog_object_rules);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ItemRules)) return false;
      ItemRules o = (ItemRules) other;
      // List equality is element-wise and order-sensitive, so the same rules in a different order
      // make unequal messages.
      return unknownFields().equals(o.unknownFields())
          && catalog_object_rules.equals(o.catalog_object_rules);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + catalog_object_rules.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // An empty list is left out, so a message with no rules prints as "ItemRules{}".
      if (!catalog_object_rules.isEmpty()) builder.append(", catalog_object_rules=").append(catalog_object_rules);
      return builder.replace(0, 2, "ItemRules{").append('}').toString();
    }

    /**
     * Delegates defaulting of each rule to Wired.populateDefaults on the list and only rebuilds
     * when that returns a list other than the stored one.
     */
    @Override
    public ItemRules populateDefaults() {
      List<CatalogObjectRule> catalogObjectRulesWithDefaults = null;
      if (catalog_object_rules != null) {
        catalogObjectRulesWithDefaults = Wired.<CatalogObjectRule>populateDefaults(catalog_object_rules);
      }

      // The identity comparison treats a returned list that is the stored list itself as nothing
      // changed, so this is returned without building.
      if (catalogObjectRulesWithDefaults == catalog_object_rules) {
        return this;
      }

      Builder builder = requireBuilder(null);

      if (catalogObjectRulesWithDefaults != null) {
        builder.catalog_object_rules(catalogObjectRulesWithDefaults);
      }

      return builder.build();
    }

    /**
     * A non-empty overlay list replaces the whole current list; lists are not merged. An overlay
     * with an empty list cannot clear the current rules, because empty counts as unset here.
     */
    @Override
    public ItemRules overlay(ItemRules overlay) {
      Builder builder = null;

      if (!overlay.catalog_object_rules.isEmpty()) {
        builder = requireBuilder(builder);
        builder.catalog_object_rules(overlay.catalog_object_rules);
      }

      return builder == null ? this : builder.build();
    }

    /**
     * Same lazy-builder helper as in the other messages, used by populateDefaults with null to
     * force a fresh builder.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? this.newBuilder() : builder;
    }

    public static final class Builder extends Message.Builder<ItemRules, Builder> {
      public List<CatalogObjectRule> catalog_object_rules;

      /**
       * Starts with a mutable empty list so the decoder can append elements one at a time with
       * add.
       */
      public Builder() {
        catalog_object_rules = Internal.newMutableList();
      }

      /**
       * A catalog object rule consists of a catalog object and the number of points to accrue.
       */
      public Builder catalog_object_rules(List<CatalogObjectRule> catalog_object_rules) {
        // Rejects a list with a null element here rather than at build time; the list is then held
        // as given, so later changes to it through another reference show up in the builder.
        Internal.checkElementsNotNull(catalog_object_rules);
        this.catalog_object_rules = catalog_object_rules;
        return this;
      }

      @Override
      public ItemRules build() {
        return new ItemRules(catalog_object_rules, super.buildUnknownFields());
      }
    }

    /**
     * Codec for ItemRules; the message is written length-delimited when nested inside AccrualRules
     * under tag 3.
     */
    private static final class ProtoAdapter_ItemRules extends ProtoAdapter<ItemRules> {
      public ProtoAdapter_ItemRules() {
        super(FieldEncoding.LENGTH_DELIMITED, ItemRules.class);
      }

      @Override
      public int encodedSize(ItemRules value) {
        // Size is the sum of every element's tagged size plus the raw unknown bytes; an empty list
        // contributes nothing.
        return CatalogObjectRule.ADAPTER.asRepeated().encodedSizeWithTag(1, value.catalog_object_rules)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ItemRules value) throws IOException {
        CatalogObjectRule.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.catalog_object_rules);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Reads tags until the end of this message; each known tag fills the builder and anything
       * else is kept as an unknown field.
       */
      @Override
      public ItemRules decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              // Each tag 1 occurrence appends one rule, so rules keep their wire order and
              // repeated tags accumulate rather than overwrite.
              builder.catalog_object_rules.add(CatalogObjectRule.ADAPTER.decode(reader));
              break;
            }
            default: {
              // Keeps the unrecognized field so the message can be re-encoded without losing it.
              reader.readUnknownField(tag);
              break;
            }
          }
        }
        // Attaches the unknown fields gathered between beginMessage and this call, using the token
        // to close the right nesting level.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Produces a shareable form: every rule in the builder's list is redacted in place and
       * unknown fields are dropped.
       */
      @Override
      public ItemRules redact(ItemRules value) {
        Builder builder = value.newBuilder();
        Internal.redactElements(builder.catalog_object_rules, CatalogObjectRule.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * One item rule: how many points to award and which catalog object the rule targets.
     */
    public static final class CatalogObjectRule extends AndroidMessage<CatalogObjectRule, CatalogObjectRule.Builder> implements PopulatesDefaults<CatalogObjectRule>, OverlaysMessage<CatalogObjectRule> {
      public static final ProtoAdapter<CatalogObjectRule> ADAPTER = new ProtoAdapter_CatalogObjectRule();

      public static final Parcelable.Creator<CatalogObjectRule> CREATOR = AndroidMessage.newCreator(ADAPTER);

      /**
       * Points to accrue.
       */
      public static final Long DEFAULT_POINTS = 0L;

      private static final long serialVersionUID = 0L;

      /**
       * Read and written as an unsigned 64-bit varint but held in a signed Java Long, so a wire
       * value above Long.MAX_VALUE appears negative here.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#UINT64"
      )
      public final Long points;

      /**
       * Nested message identifying the target; it is defaulted and redacted recursively.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.server.account.status.AccrualRules$CatalogObject#ADAPTER"
      )
      public final CatalogObject catalog_object;

      public CatalogObjectRule(Long points, CatalogObject catalog_object) {
        this(points, catalog_object, ByteString.EMPTY);
      }

      public CatalogObjectRule(Long points, CatalogObject catalog_object, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.points = points;
        this.catalog_object = catalog_object;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.points = points;
        builder.catalog_object = catalog_object;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CatalogObjectRule)) return false;
        CatalogObjectRule o = (CatalogObjectRule) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(points, o.points)
            && Internal.equals(catalog_object, o.catalog_object);
      }

      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (points != null ? points.hashCode() : 0);
          result = result * 37 + (catalog_object != null ? catalog_object.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (points != null) builder.append(", points=").append(points);
        if (catalog_object != null) builder.append(", catalog_object=").append(catalog_object);
        return builder.replace(0, 2, "CatalogObjectRule{").append('}').toString();
      }

      /**
       * Sets points to 0 when absent and recurses into catalog_object; for example, points null
       * with an object whose type is set yields a new rule with points 0 and the same object
       * instance.
       */
      @Override
      public CatalogObjectRule populateDefaults() {
        Builder builder = null;

        if (points == null) {
          builder = requireBuilder(builder);
          builder.points(DEFAULT_POINTS);
        }

        if (catalog_object != null) {
          CatalogObject catalogObjectWithDefaults = catalog_object.populateDefaults();
          // The object is replaced only when its own populateDefaults returned a different
          // instance.
          if (catalogObjectWithDefaults != catalog_object) {
            builder = requireBuilder(builder);
            builder.catalog_object(catalogObjectWithDefaults);
          }
        }

        return builder == null ? this : builder.build();
      }

      /**
       * Replaces points and catalog_object with the argument's values when set; the catalog object
       * is taken whole, not overlaid field by field.
       */
      @Override
      public CatalogObjectRule overlay(CatalogObjectRule overlay) {
        Builder builder = null;

        if (overlay.points != null) {
          builder = requireBuilder(builder);
          builder.points(overlay.points);
        }

        if (overlay.catalog_object != null) {
          builder = requireBuilder(builder);
          builder.catalog_object(overlay.catalog_object);
        }

        return builder == null ? this : builder.build();
      }

      private Builder requireBuilder(Builder builder) {
        return builder == null ? this.newBuilder() : builder;
      }

      public static final class Builder extends Message.Builder<CatalogObjectRule, Builder> {
        public Long points;

        public CatalogObject catalog_object;

        /**
         * Points to accrue.
         */
        public Builder points(Long points) {
          this.points = points;
          return this;
        }

        public Builder catalog_object(CatalogObject catalog_object) {
          this.catalog_object = catalog_object;
          return this;
        }

        @Override
        public CatalogObjectRule build() {
          return new CatalogObjectRule(points, catalog_object, super.buildUnknownFields());
        }
      }

      /**
       * Codec for one rule, nested under tag 1 of ItemRules and decoded once per element.
       */
      private static final class ProtoAdapter_CatalogObjectRule extends ProtoAdapter<CatalogObjectRule> {
        public ProtoAdapter_CatalogObjectRule() {
          super(FieldEncoding.LENGTH_DELIMITED, CatalogObjectRule.class);
        }

        @Override
        public int encodedSize(CatalogObjectRule value) {
          // Null points or catalog_object add no bytes, so a rule with neither set encodes as just
          // its unknown fields.
          return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.points)
              + CatalogObject.ADAPTER.encodedSizeWithTag(2, value.catalog_object)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CatalogObjectRule value) throws IOException {
          ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.points);
          CatalogObject.ADAPTER.encodeWithTag(writer, 2, value.catalog_object);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public CatalogObjectRule decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: {
                // A repeated tag 1 on the wire overwrites the earlier value; only the last one is
                // kept.
                builder.points(ProtoAdapter.UINT64.decode(reader));
                break;
              }
              case 2: {
                builder.catalog_object(CatalogObject.ADAPTER.decode(reader));
                break;
              }
              default: {
                reader.readUnknownField(tag);
                break;
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * Only the nested catalog object needs recursion; points is kept as is, and unknown fields
         * are dropped.
         */
        @Override
        public CatalogObjectRule redact(CatalogObjectRule value) {
          Builder builder = value.newBuilder();
          if (builder.catalog_object != null) builder.catalog_object = CatalogObject.ADAPTER.redact(builder.catalog_object);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }
  }

  /**
   * Spend-rate accrual: award points for every given amount of spend, optionally counting tax.
   */
  public static final class SpendRateRules extends AndroidMessage<SpendRateRules, SpendRateRules.Builder> implements PopulatesDefaults<SpendRateRules>, OverlaysMessage<SpendRateRules> {
    public static final ProtoAdapter<SpendRateRules> ADAPTER = new ProtoAdapter_SpendRateRules();

    public static final Parcelable.Creator<SpendRateRules> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * Points to accrue.
     */
    public static final Long DEFAULT_POINTS = 0L;

    /**
     * Whether or not to include tax in spend calculation.
     */
    public static final Boolean DEFAULT_INCLUDE_TAX = false;

    private static final long serialVersionUID = 0L;

    /**
     * Unsigned 64-bit on the wire, signed Long in Java, as with the item rule's points.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    public final Long points;

    /**
     * For every spend, award
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money spend;

    /**
     * Null means not stated; populateDefaults turns it into false.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean include_tax;

    /**
     * Convenience form with no unknown fields.
     */
    public SpendRateRules(Long points, Money spend, Boolean include_tax) {
      this(points, spend, include_tax, ByteString.EMPTY);
    }

    public SpendRateRules(Long points, Money spend, Boolean include_tax, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.points = points;
      this.spend = spend;
      this.include_tax = include_tax;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.points = points;
      builder.spend = spend;
      builder.include_tax = include_tax;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof SpendRateRules)) return false;
      SpendRateRules o = (SpendRateRules) other;
      // Compares unknown fields too, so decoded and hand-built messages with the same fields can
      // still differ.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(points, o.points)
          && Internal.equals(spend, o.spend)
          && Internal.equals(include_tax, o.include_tax);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (points != null ? points.hashCode() : 0);
        result = result * 37 + (spend != null ? spend.hashCode() : 0);
        result = result * 37 + (include_tax != null ? include_tax.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (points != null) builder.append(", points=").append(points);
      if (spend != null) builder.append(", spend=").append(spend);
      if (include_tax != null) builder.append(", include_tax=").append(include_tax);
      return builder.replace(0, 2, "SpendRateRules{").append('}').toString();
    }

    /**
     * Fills only points with 0 and include_tax with false; spend has no default constant and stays
     * null when unset. Example: include_tax true with points unset gives points 0, include_tax
     * true.
     */
    @Override
    public SpendRateRules populateDefaults() {
      Builder builder = null;

      if (points == null) {
        builder = requireBuilder(builder);
        builder.points(DEFAULT_POINTS);
      }

      if (include_tax == null) {
        builder = requireBuilder(builder);
        builder.include_tax(DEFAULT_INCLUDE_TAX);
      }

      return builder == null ? this : builder.build();
    }

    /**
     * Each set field in the argument replaces the current value; the Money spend is taken whole
     * from the argument.
     */
    @Override
    public SpendRateRules overlay(SpendRateRules overlay) {
      Builder builder = null;

      if (overlay.points != null) {
        builder = requireBuilder(builder);
        builder.points(overlay.points);
      }

      if (overlay.spend != null) {
        builder = requireBuilder(builder);
        builder.spend(overlay.spend);
      }

      if (overlay.include_tax != null) {
        builder = requireBuilder(builder);
        builder.include_tax(overlay.include_tax);
      }

      return builder == null ? this : builder.build();
    }

    /**
     * Lazily made builder shared by the steps of one populateDefaults or overlay call.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? this.newBuilder() : builder;
    }

    public static final class Builder extends Message.Builder<SpendRateRules, Builder> {
      public Long points;

      public Money spend;

      public Boolean include_tax;

      /**
       * Points to accrue.
       */
      public Builder points(Long points) {
        this.points = points;
        return this;
      }

      /**
       * For every spend, award
       */
      public Builder spend(Money spend) {
        this.spend = spend;
        return this;
      }

      /**
       * Whether or not to include tax in spend calculation.
       */
      public Builder include_tax(Boolean include_tax) {
        this.include_tax = include_tax;
        return this;
      }

      @Override
      public SpendRateRules build() {
        return new SpendRateRules(points, spend, include_tax, super.buildUnknownFields());
      }
    }

    /**
     * Codec for SpendRateRules, nested under tag 2 of AccrualRules.
     */
    private static final class ProtoAdapter_SpendRateRules extends ProtoAdapter<SpendRateRules> {
      public ProtoAdapter_SpendRateRules() {
        super(FieldEncoding.LENGTH_DELIMITED, SpendRateRules.class);
      }

      @Override
      public int encodedSize(SpendRateRules value) {
        // Sums the three tagged fields and the unknown bytes; absent fields add nothing.
        return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.points)
            + Money.ADAPTER.encodedSizeWithTag(2, value.spend)
            + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.include_tax)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, SpendRateRules value) throws IOException {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.points);
        Money.ADAPTER.encodeWithTag(writer, 2, value.spend);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.include_tax);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Same tag loop as the other adapters: tags 1 to 3 fill points, spend and include_tax, later
       * duplicates overwriting earlier ones.
       */
      @Override
      public SpendRateRules decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              builder.points(ProtoAdapter.UINT64.decode(reader));
              break;
            }
            case 2: {
              builder.spend(Money.ADAPTER.decode(reader));
              break;
            }
            case 3: {
              builder.include_tax(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            default: {
              reader.readUnknownField(tag);
              break;
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Recurses into the Money amount through its own adapter and drops unknown fields; points
       * and include_tax are kept.
       */
      @Override
      public SpendRateRules redact(SpendRateRules value) {
        Builder builder = value.newBuilder();
        if (builder.spend != null) builder.spend = Money.ADAPTER.redact(builder.spend);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Visit accrual: award points per visit whose spend reaches minimum_spend, optionally counting
   * tax.
   */
  public static final class VisitRules extends AndroidMessage<VisitRules, VisitRules.Builder> implements PopulatesDefaults<VisitRules>, OverlaysMessage<VisitRules> {
    public static final ProtoAdapter<VisitRules> ADAPTER = new ProtoAdapter_VisitRules();

    public static final Parcelable.Creator<VisitRules> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * Points to accrue.
     */
    public static final Long DEFAULT_POINTS = 0L;

    /**
     * Whether or not to include tax in visit calculation.
     */
    public static final Boolean DEFAULT_INCLUDE_TAX = false;

    private static final long serialVersionUID = 0L;

    /**
     * Unsigned on the wire, signed in Java, so very large wire values read back negative.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    public final Long points;

    /**
     * For every minimum spend, award...
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money minimum_spend;

    /**
     * Null until set; populateDefaults makes it false.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean include_tax;

    /**
     * Convenience form with no unknown fields.
     */
    public VisitRules(Long points, Money minimum_spend, Boolean include_tax) {
      this(points, minimum_spend, include_tax, ByteString.EMPTY);
    }

    public VisitRules(Long points, Money minimum_spend, Boolean include_tax, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.points = points;
      this.minimum_spend = minimum_spend;
      this.include_tax = include_tax;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.points = points;
      builder.minimum_spend = minimum_spend;
      builder.include_tax = include_tax;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof VisitRules)) return false;
      VisitRules o = (VisitRules) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(points, o.points)
          && Internal.equals(minimum_spend, o.minimum_spend)
          && Internal.equals(include_tax, o.include_tax);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (points != null ? points.hashCode() : 0);
        result = result * 37 + (minimum_spend != null ? minimum_spend.hashCode() : 0);
        result = result * 37 + (include_tax != null ? include_tax.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (points != null) builder.append(", points=").append(points);
      if (minimum_spend != null) builder.append(", minimum_spend=").append(minimum_spend);
      if (include_tax != null) builder.append(", include_tax=").append(include_tax);
      return builder.replace(0, 2, "VisitRules{").append('}').toString();
    }

    /**
     * Fills points with 0 and include_tax with false; minimum_spend is never defaulted, so an
     * unset threshold stays null after this call.
     */
    @Override
    public VisitRules populateDefaults() {
      Builder builder = null;

      if (points == null) {
        builder = requireBuilder(builder);
        builder.points(DEFAULT_POINTS);
      }

      if (include_tax == null) {
        builder = requireBuilder(builder);
        builder.include_tax(DEFAULT_INCLUDE_TAX);
      }

      return builder == null ? this : builder.build();
    }

    /**
     * Field-by-field replacement from the argument; minimum_spend is replaced whole, not merged
     * with the current Money.
     */
    @Override
    public VisitRules overlay(VisitRules overlay) {
      Builder builder = null;

      if (overlay.points != null) {
        builder = requireBuilder(builder);
        builder.points(overlay.points);
      }

      if (overlay.minimum_spend != null) {
        builder = requireBuilder(builder);
        builder.minimum_spend(overlay.minimum_spend);
      }

      if (overlay.include_tax != null) {
        builder = requireBuilder(builder);
        builder.include_tax(overlay.include_tax);
      }

      return builder == null ? this : builder.build();
    }

    /**
     * Creates the builder on first need so an overlay with nothing set allocates nothing.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? this.newBuilder() : builder;
    }

    public static final class Builder extends Message.Builder<VisitRules, Builder> {
      public Long points;

      public Money minimum_spend;

      public Boolean include_tax;

      /**
       * Points to accrue.
       */
      public Builder points(Long points) {
        this.points = points;
        return this;
      }

      /**
       * For every minimum spend, award...
       */
      public Builder minimum_spend(Money minimum_spend) {
        this.minimum_spend = minimum_spend;
        return this;
      }

      /**
       * Whether or not to include tax in visit calculation.
       */
      public Builder include_tax(Boolean include_tax) {
        this.include_tax = include_tax;
        return this;
      }

      @Override
      public VisitRules build() {
        return new VisitRules(points, minimum_spend, include_tax, super.buildUnknownFields());
      }
    }

    /**
     * Codec for VisitRules, nested under tag 1 of AccrualRules.
     */
    private static final class ProtoAdapter_VisitRules extends ProtoAdapter<VisitRules> {
      public ProtoAdapter_VisitRules() {
        super(FieldEncoding.LENGTH_DELIMITED, VisitRules.class);
      }

      @Override
      public int encodedSize(VisitRules value) {
        // Absent fields add no bytes; the unknown bytes are counted as stored.
        return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.points)
            + Money.ADAPTER.encodedSizeWithTag(2, value.minimum_spend)
            + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.include_tax)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, VisitRules value) throws IOException {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.points);
        Money.ADAPTER.encodeWithTag(writer, 2, value.minimum_spend);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.include_tax);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Tags 1 to 3 fill points, minimum_spend and include_tax; any other tag is preserved as
       * unknown.
       */
      @Override
      public VisitRules decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              builder.points(ProtoAdapter.UINT64.decode(reader));
              break;
            }
            case 2: {
              builder.minimum_spend(Money.ADAPTER.decode(reader));
              break;
            }
            case 3: {
              builder.include_tax(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            default: {
              reader.readUnknownField(tag);
              break;
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Redacts the nested Money and clears unknown fields; the scalar fields survive unchanged.
       */
      @Override
      public VisitRules redact(VisitRules value) {
        Builder builder = value.newBuilder();
        if (builder.minimum_spend != null) builder.minimum_spend = Money.ADAPTER.redact(builder.minimum_spend);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Names a catalog entry by token and type; used both as an item rule's target and as an
   * exclusion in the options.
   */
  public static final class CatalogObject extends AndroidMessage<CatalogObject, CatalogObject.Builder> implements PopulatesDefaults<CatalogObject>, OverlaysMessage<CatalogObject> {
    public static final ProtoAdapter<CatalogObject> ADAPTER = new ProtoAdapter_CatalogObject();

    public static final Parcelable.Creator<CatalogObject> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * Catalog object token.
     */
    public static final String DEFAULT_TOKEN = "";

    /**
     * The type of catalog object.
     */
    public static final CatalogObjectType DEFAULT_CATALOG_OBJECT_TYPE = CatalogObjectType.CATALOG_OBJECT_TYPE_UNKNOWN;

    private static final long serialVersionUID = 0L;

    /**
     * Free-form token; it has a DEFAULT_TOKEN constant, but populateDefaults does not use it.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String token;

    /**
     * The type of catalog object.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.server.account.status.AccrualRules$CatalogObject$CatalogObjectType#ADAPTER"
    )
    public final CatalogObjectType catalog_object_type;

    /**
     * Convenience form with no unknown fields.
     */
    public CatalogObject(String token, CatalogObjectType catalog_object_type) {
      this(token, catalog_object_type, ByteString.EMPTY);
    }

    public CatalogObject(String token, CatalogObjectType catalog_object_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.token = token;
      this.catalog_object_type = catalog_object_type;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.token = token;
      builder.catalog_object_type = catalog_object_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof CatalogObject)) return false;
      CatalogObject o = (CatalogObject) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(token, o.token)
          && Internal.equals(catalog_object_type, o.catalog_object_type);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (token != null ? token.hashCode() : 0);
        result = result * 37 + (catalog_object_type != null ? catalog_object_type.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (token != null) builder.append(", token=").append(token);
      if (catalog_object_type != null) builder.append(", catalog_object_type=").append(catalog_object_type);
      return builder.replace(0, 2, "CatalogObject{").append('}').toString();
    }

    /**
     * Fills only catalog_object_type, with CATALOG_OBJECT_TYPE_UNKNOWN; a null token remains null
     * after this call.
     */
    @Override
    public CatalogObject populateDefaults() {
      Builder builder = null;

      if (catalog_object_type == null) {
        builder = requireBuilder(builder);
        builder.catalog_object_type(DEFAULT_CATALOG_OBJECT_TYPE);
      }

      return builder == null ? this : builder.build();
    }

    /**
     * Copies in the argument's token and type when each is set.
     */
    @Override
    public CatalogObject overlay(CatalogObject overlay) {
      Builder builder = null;

      if (overlay.token != null) {
        builder = requireBuilder(builder);
        builder.token(overlay.token);
      }

      if (overlay.catalog_object_type != null) {
        builder = requireBuilder(builder);
        builder.catalog_object_type(overlay.catalog_object_type);
      }

      return builder == null ? this : builder.build();
    }

    /**
     * Lazy builder shared across the steps of one call.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? this.newBuilder() : builder;
    }

    public static final class Builder extends Message.Builder<CatalogObject, Builder> {
      public String token;

      public CatalogObjectType catalog_object_type;

      /**
       * Catalog object token.
       */
      public Builder token(String token) {
        this.token = token;
        return this;
      }

      /**
       * The type of catalog object.
       */
      public Builder catalog_object_type(CatalogObjectType catalog_object_type) {
        this.catalog_object_type = catalog_object_type;
        return this;
      }

      @Override
      public CatalogObject build() {
        return new CatalogObject(token, catalog_object_type, super.buildUnknownFields());
      }
    }

    /**
     * Wire enum whose constants carry their protobuf numbers; getValue gives the number written on
     * the wire.
     */
    public enum CatalogObjectType implements WireEnum {
      /**
       * The default unknown catalog object type.
       */
      CATALOG_OBJECT_TYPE_UNKNOWN(0),

      /**
       * A catalog item.
       */
      ITEM(1),

      /**
       * A catalog category.
       */
      CATEGORY(2);

      public static final ProtoAdapter<CatalogObjectType> ADAPTER = new ProtoAdapter_CatalogObjectType();

      /**
       * The protobuf number for this constant, written as a varint when encoded.
       */
      private final int value;

      CatalogObjectType(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static CatalogObjectType fromValue(int value) {
        // Maps a wire number to its constant: 2 gives CATEGORY, while a number with no constant
        // such as 5 gives null, which the decoder treats as an unrecognized value.
        switch (value) {
          case 0: return CATALOG_OBJECT_TYPE_UNKNOWN;
          case 1: return ITEM;
          case 2: return CATEGORY;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      /**
       * Enum codec that resolves numbers through fromValue.
       */
      private static final class ProtoAdapter_CatalogObjectType extends EnumAdapter<CatalogObjectType> {
        ProtoAdapter_CatalogObjectType() {
          super(CatalogObjectType.class);
        }

        @Override
        protected CatalogObjectType fromValue(int value) {
          return CatalogObjectType.fromValue(value);
        }
      }
    }

    private static final class ProtoAdapter_CatalogObject extends ProtoAdapter<CatalogObject> {
      public ProtoAdapter_CatalogObject() {
        super(FieldEncoding.LENGTH_DELIMITED, CatalogObject.class);
      }

      @Override
      public int encodedSize(CatalogObject value) {
        // Token and type sizes plus unknown bytes; a null type adds nothing.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
            + CatalogObjectType.ADAPTER.encodedSizeWithTag(2, value.catalog_object_type)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, CatalogObject value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
        CatalogObjectType.ADAPTER.encodeWithTag(writer, 2, value.catalog_object_type);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public CatalogObject decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag 1 replaces the earlier token.
            case 1: {
              builder.token(ProtoAdapter.STRING.decode(reader));
              break;
            }
            case 2: {
              // An unrecognized enum number throws EnumConstantNotFoundException from the adapter;
              // it is caught so that one unknown value does not fail the whole decode.
              try {
                builder.catalog_object_type(CatalogObjectType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // Keeps the unrecognized number as an unknown varint under the same tag, so
                // re-encoding writes it back; catalog_object_type stays null in that case. For
                // example, wire value 7 for tag 2 is stored as unknown field 2 with value 7.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            default: {
              reader.readUnknownField(tag);
              break;
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Nothing nested to recurse into, so redaction only drops the unknown fields.
       */
      @Override
      public CatalogObject redact(CatalogObject value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Exclusion options that apply alongside whichever rule kind is chosen: three boolean flags and
   * a list of excluded catalog objects.
   */
  public static final class AccrualRulesOptions extends AndroidMessage<AccrualRulesOptions, AccrualRulesOptions.Builder> implements PopulatesDefaults<AccrualRulesOptions>, OverlaysMessage<AccrualRulesOptions> {
    public static final ProtoAdapter<AccrualRulesOptions> ADAPTER = new ProtoAdapter_AccrualRulesOptions();

    public static final Parcelable.Creator<AccrualRulesOptions> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * Exclusion rule. Defaults to false.
     */
    public static final Boolean DEFAULT_EXCLUDE_REWARD_ITEMS = false;

    /**
     * Exclusion rule. Defaults to false.
     */
    public static final Boolean DEFAULT_EXCLUDE_DISCOUNTED_ITEMS = false;

    /**
     * Exclusion rule. Defaults to false.
     */
    public static final Boolean DEFAULT_EXCLUDE_COMP_ITEMS = false;

    private static final long serialVersionUID = 0L;

    /**
     * Exclude reward items.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean exclude_reward_items;

    /**
     * Exclude discounted line items.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean exclude_discounted_items;

    /**
     * Exclude comp line items.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean exclude_comp_items;

    /**
     * Exclude line items with catalog object in this list.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.server.account.status.AccrualRules$CatalogObject#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<CatalogObject> excluded_catalog_objects;

    /**
     * Convenience form with no unknown fields.
     */
    public AccrualRulesOptions(Boolean exclude_reward_items, Boolean exclude_discounted_items,
        Boolean exclude_comp_items, List<CatalogObject> excluded_catalog_objects) {
      this(exclude_reward_items, exclude_discounted_items, exclude_comp_items, excluded_catalog_objects, ByteString.EMPTY);
    }

    public AccrualRulesOptions(Boolean exclude_reward_items, Boolean exclude_discounted_items,
        Boolean exclude_comp_items, List<CatalogObject> excluded_catalog_objects,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.exclude_reward_items = exclude_reward_items;
      this.exclude_discounted_items = exclude_discounted_items;
      this.exclude_comp_items = exclude_comp_items;
      // The list field is used without null checks by equals, hashCode, toString and overlay, so
      // it is expected non-null and empty when nothing is excluded.
      this.excluded_catalog_objects = Internal.immutableCopyOf("excluded_catalog_objects", excluded_catalog_objects);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.exclude_reward_items = exclude_reward_items;
      builder.exclude_discounted_items = exclude_discounted_items;
      builder.exclude_comp_items = exclude_comp_items;
      // Gives the builder its own list so the decoder and callers can add to it without touching
      // this message.
      builder.excluded_catalog_objects = Internal.copyOf(excluded_catalog_objects);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof AccrualRulesOptions)) return false;
      AccrualRulesOptions o = (AccrualRulesOptions) other;
      // The excluded list is compared in order, so the same exclusions in a different order are
      // unequal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(exclude_reward_items, o.exclude_reward_items)
          && Internal.equals(exclude_discounted_items, o.exclude_discounted_items)
          && Internal.equals(exclude_comp_items, o.exclude_comp_items)
          && excluded_catalog_objects.equals(o.excluded_catalog_objects);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (exclude_reward_items != null ? exclude_reward_items.hashCode() : 0);
        result = result * 37 + (exclude_discounted_items != null ? exclude_discounted_items.hashCode() : 0);
        result = result * 37 + (exclude_comp_items != null ? exclude_comp_items.hashCode() : 0);
        result = result * 37 + excluded_catalog_objects.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (exclude_reward_items != null) builder.append(", exclude_reward_items=").append(exclude_reward_items);
      if (exclude_discounted_items != null) builder.append(", exclude_discounted_items=").append(exclude_discounted_items);
      if (exclude_comp_items != null) builder.append(", exclude_comp_items=").append(exclude_comp_items);
      if (!excluded_catalog_objects.isEmpty()) builder.append(", excluded_catalog_objects=").append(excluded_catalog_objects);
      return builder.replace(0, 2, "AccrualRulesOptions{").append('}').toString();
    }

    /**
     * Sets each null flag to false, then runs the excluded objects through Wired.populateDefaults,
     * so each object's type gets its default. Example: all flags null and one object with a null
     * type yields flags false and that object's type CATALOG_OBJECT_TYPE_UNKNOWN.
     */
    @Override
    public AccrualRulesOptions populateDefaults() {
      Builder builder = null;

      if (exclude_reward_items == null) {
        builder = requireBuilder(builder);
        builder.exclude_reward_items(DEFAULT_EXCLUDE_REWARD_ITEMS);
      }

      if (exclude_discounted_items == null) {
        builder = requireBuilder(builder);
        builder.exclude_discounted_items(DEFAULT_EXCLUDE_DISCOUNTED_ITEMS);
      }

      if (exclude_comp_items == null) {
        builder = requireBuilder(builder);
        builder.exclude_comp_items(DEFAULT_EXCLUDE_COMP_ITEMS);
      }

      List<CatalogObject> excludedCatalogObjectsWithDefaults = null;
      if (excluded_catalog_objects != null) {
        excludedCatalogObjectsWithDefaults = Wired.<CatalogObject>populateDefaults(excluded_catalog_objects);
      }

      // When the list came back as the same instance, the result depends only on whether any flag
      // was filled: this if none, otherwise the built copy.
      if (excludedCatalogObjectsWithDefaults == excluded_catalog_objects) {
        return builder == null ? this : builder.build();
      } else {
        // The list changed, so a builder is needed even if every flag was already set.
        builder = requireBuilder(builder);
        builder.excluded_catalog_objects(excludedCatalogObjectsWithDefaults);
        return builder.build();
      }
    }

    /**
     * Flags set in the argument replace the current ones; the excluded list is replaced whole when
     * the argument's list is non-empty.
     */
    @Override
    public AccrualRulesOptions overlay(AccrualRulesOptions overlay) {
      Builder builder = null;

      if (overlay.exclude_reward_items != null) {
        builder = requireBuilder(builder);
        builder.exclude_reward_items(overlay.exclude_reward_items);
      }

      if (overlay.exclude_discounted_items != null) {
        builder = requireBuilder(builder);
        builder.exclude_discounted_items(overlay.exclude_discounted_items);
      }

      if (overlay.exclude_comp_items != null) {
        builder = requireBuilder(builder);
        builder.exclude_comp_items(overlay.exclude_comp_items);
      }

      // An empty list in the argument counts as unset, so an overlay cannot clear existing
      // exclusions.
      if (!overlay.excluded_catalog_objects.isEmpty()) {
        builder = requireBuilder(builder);
        builder.excluded_catalog_objects(overlay.excluded_catalog_objects);
      }

      return builder == null ? this : builder.build();
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? this.newBuilder() : builder;
    }

    public static final class Builder extends Message.Builder<AccrualRulesOptions, Builder> {
      public Boolean exclude_reward_items;

      public Boolean exclude_discounted_items;

      public Boolean exclude_comp_items;

      public List<CatalogObject> excluded_catalog_objects;

      /**
       * Starts with an empty mutable list so tag 4 elements can be appended during decode.
       */
      public Builder() {
        excluded_catalog_objects = Internal.newMutableList();
      }

      /**
       * Exclude reward items.
       */
      public Builder exclude_reward_items(Boolean exclude_reward_items) {
        this.exclude_reward_items = exclude_reward_items;
        return this;
      }

      /**
       * Exclude discounted line items.
       */
      public Builder exclude_discounted_items(Boolean exclude_discounted_items) {
        this.exclude_discounted_items = exclude_discounted_items;
        return this;
      }

      /**
       * Exclude comp line items.
       */
      public Builder exclude_comp_items(Boolean exclude_comp_items) {
        this.exclude_comp_items = exclude_comp_items;
        return this;
      }

      /**
       * Exclude line items with catalog object in this list.
       */
      public Builder excluded_catalog_objects(List<CatalogObject> excluded_catalog_objects) {
        // Rejects null elements at the point of setting; the given list is kept as the builder's
        // list.
        Internal.checkElementsNotNull(excluded_catalog_objects);
        this.excluded_catalog_objects = excluded_catalog_objects;
        return this;
      }

      @Override
      public AccrualRulesOptions build() {
        return new AccrualRulesOptions(exclude_reward_items, exclude_discounted_items, exclude_comp_items, excluded_catalog_objects, super.buildUnknownFields());
      }
    }

    /**
     * Codec for AccrualRulesOptions, nested under tag 4 of AccrualRules.
     */
    private static final class ProtoAdapter_AccrualRulesOptions extends ProtoAdapter<AccrualRulesOptions> {
      public ProtoAdapter_AccrualRulesOptions() {
        super(FieldEncoding.LENGTH_DELIMITED, AccrualRulesOptions.class);
      }

      @Override
      public int encodedSize(AccrualRulesOptions value) {
        // Three optional booleans, each excluded element under tag 4, and the unknown bytes.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.exclude_reward_items)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.exclude_discounted_items)
            + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.exclude_comp_items)
            + CatalogObject.ADAPTER.asRepeated().encodedSizeWithTag(4, value.excluded_catalog_objects)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, AccrualRulesOptions value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exclude_reward_items);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.exclude_discounted_items);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.exclude_comp_items);
        CatalogObject.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.excluded_catalog_objects);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Tags 1 to 3 set the flags, overwriting on repeat; tag 4 accumulates list elements.
       */
      @Override
      public AccrualRulesOptions decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              builder.exclude_reward_items(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 2: {
              builder.exclude_discounted_items(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 3: {
              builder.exclude_comp_items(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 4: {
              // Each occurrence of tag 4 appends one object, keeping wire order.
              builder.excluded_catalog_objects.add(CatalogObject.ADAPTER.decode(reader));
              break;
            }
            default: {
              reader.readUnknownField(tag);
              break;
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Redacts each excluded object in the builder's list and drops unknown fields; the flags are
       * kept.
       */
      @Override
      public AccrualRulesOptions redact(AccrualRulesOptions value) {
        Builder builder = value.newBuilder();
        Internal.redactElements(builder.excluded_catalog_objects, CatalogObject.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Codec for the top-level message, whose four fields are all nested length-delimited messages.
   */
  private static final class ProtoAdapter_AccrualRules extends ProtoAdapter<AccrualRules> {
    public ProtoAdapter_AccrualRules() {
      super(FieldEncoding.LENGTH_DELIMITED, AccrualRules.class);
    }

    @Override
    public int encodedSize(AccrualRules value) {
      // Totals the tagged size of each present nested message plus unknown bytes; at most one of
      // the three rule kinds contributes, since the others are null.
      return AccrualRulesOptions.ADAPTER.encodedSizeWithTag(4, value.accrual_rules_options)
          + VisitRules.ADAPTER.encodedSizeWithTag(1, value.visit_rules)
          + SpendRateRules.ADAPTER.encodedSizeWithTag(2, value.spend_rate_rules)
          + ItemRules.ADAPTER.encodedSizeWithTag(3, value.item_rules)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AccrualRules value) throws IOException {
      // Options go out first under tag 4 even though it is the highest tag; the decoder does not
      // depend on tag order, so this still decodes the same way.
      AccrualRulesOptions.ADAPTER.encodeWithTag(writer, 4, value.accrual_rules_options);
      VisitRules.ADAPTER.encodeWithTag(writer, 1, value.visit_rules);
      SpendRateRules.ADAPTER.encodeWithTag(writer, 2, value.spend_rate_rules);
      ItemRules.ADAPTER.encodeWithTag(writer, 3, value.item_rules);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AccrualRules decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Because the one-of setters clear their siblings, input carrying, say, both tag 1 and tag 3
      // ends with only the one that appears last, so decode never trips the constructor's
      // at-most-one check.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.visit_rules(VisitRules.ADAPTER.decode(reader));
            break;
          }
          case 2: {
            builder.spend_rate_rules(SpendRateRules.ADAPTER.decode(reader));
            break;
          }
          case 3: {
            builder.item_rules(ItemRules.ADAPTER.decode(reader));
            break;
          }
          case 4: {
            // Options are set independently of the rule kind, so their position on the wire does
            // not matter.
            builder.accrual_rules_options(AccrualRulesOptions.ADAPTER.decode(reader));
            break;
          }
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      // Unknown tags seen at this level are attached once the loop reaches the end of the message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Recurses into each present nested message through its own adapter and drops unknown fields
     * at this level.
     */
    @Override
    public AccrualRules redact(AccrualRules value) {
      Builder builder = value.newBuilder();
      if (builder.accrual_rules_options != null) builder.accrual_rules_options = AccrualRulesOptions.ADAPTER.redact(builder.accrual_rules_options);
      if (builder.visit_rules != null) builder.visit_rules = VisitRules.ADAPTER.redact(builder.visit_rules);
      if (builder.spend_rate_rules != null) builder.spend_rate_rules = SpendRateRules.ADAPTER.redact(builder.spend_rate_rules);
      if (builder.item_rules != null) builder.item_rules = ItemRules.ADAPTER.redact(builder.item_rules);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
