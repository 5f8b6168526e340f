/*
 * Holds a loyalty program as an immutable Wire protocol buffer message, with nested enums for
 * program status and type and a nested two-string message for points wording. Instances come from
 * Builder or from ProtoAdapter_LoyaltyProgram.decode, which reads tags 1, 2 and 4 to 11 into a
 * Builder and keeps every other tag, and any enum number without a constant, as unknown bytes that
 * encode writes back. newBuilder turns a message back into a Builder, and populateDefaults and
 * overlay both go through it via requireBuilder: a builder is created only when a field actually
 * changes, and otherwise the same instance is returned. The same adapter drives the Parcelable
 * creator and redaction of nested messages.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.protos.client.loyalty.LoyaltyTermsOfService;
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
 * Fields are public and final; to change one, call newBuilder, set builder fields and call build,
 * which yields a new instance and leaves this one untouched.
 */
public final class LoyaltyProgram extends AndroidMessage<LoyaltyProgram, LoyaltyProgram.Builder>
    implements PopulatesDefaults<LoyaltyProgram>, OverlaysMessage<LoyaltyProgram> {
  /**
   * Shared by size computation, encoding, decoding, redaction and the Parcelable creator; it must
   * be initialized before CREATOR, which passes it to newCreator, so it has to stay declared first
   * or CREATOR would receive null during static initialization.
   */
  public static final ProtoAdapter<LoyaltyProgram> ADAPTER = new ProtoAdapter_LoyaltyProgram();

  public static final Parcelable.Creator<LoyaltyProgram> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Applied only by populateDefaults; neither the constructor nor decode uses it, so a message
   * without tag 1 has program_status null rather than UNKNOWN until populateDefaults runs.
   */
  public static final ProgramStatus DEFAULT_PROGRAM_STATUS = ProgramStatus.UNKNOWN;

  public static final String DEFAULT_QUALIFYING_PURCHASE_DESCRIPTION = "";

  /**
   * Like DEFAULT_PROGRAM_STATUS, filled in only by populateDefaults when program_type is null.
   */
  public static final LoyaltyProgramType DEFAULT_PROGRAM_TYPE = LoyaltyProgramType.PROGRAM_TYPE_UNKNOWN;

  public static final Boolean DEFAULT_IS_CASH_INTEGRATION_ENABLED = false;

  public static final String DEFAULT_LOYALTY_PROGRAM_ID = "";

  /**
   * Decoded from tag 1 as a varint; a number with no ProgramStatus constant, such as 2, is not
   * stored here but kept among the unknown fields, so this field stays null.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.server.account.status.LoyaltyProgram$ProgramStatus#ADAPTER"
  )
  public final ProgramStatus program_status;

  /**
   * A human-readable description of the purchases that qualify for accrual.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String qualifying_purchase_description;

  /**
   * Tag 4; no field in this class uses tag 3, so a tag 3 in incoming bytes lands in the unknown
   * fields and is written out again on encode.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.server.account.status.LoyaltyProgram$LoyaltyProgramType#ADAPTER"
  )
  public final LoyaltyProgramType program_type;

  /**
   * Nested message under tag 5; populateDefaults and redact both descend into it.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.server.account.status.LoyaltyProgram$PointsTerminology#ADAPTER"
  )
  public final PointsTerminology points_terminology;

  /**
   * populateDefaults replaces this only when AccrualRules.populateDefaults returns a different
   * instance.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.server.account.status.AccrualRules#ADAPTER"
  )
  public final AccrualRules accrual_rules;

  /**
   * Repeated tag 7: each occurrence in the input appends one element in order, and encode writes
   * one tagged entry per element, so an empty list writes nothing.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.server.account.status.RewardTier#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RewardTier> reward_tiers;

  /**
   * Handled by populateDefaults and redact the same way as accrual_rules.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.server.account.status.ExpirationPolicy#ADAPTER"
  )
  public final ExpirationPolicy expiration_policy;

  /**
   * Unlike the other nested messages, populateDefaults leaves this one as it is, while redact
   * still passes it through its adapter.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyTermsOfService#ADAPTER"
  )
  public final LoyaltyTermsOfService terms_of_service;

  /**
   * Boxed so an absent tag 10 (null) stays distinct from an explicit false; toString, overlay and
   * encode all act only on non-null values.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_cash_integration_enabled;

  /**
   * Uniquely identifies this merchant's loyalty program
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String loyalty_program_id;

  /**
   * Builds a message with no unknown fields, for code that constructs one directly rather than
   * through Builder or decode.
   */
  public LoyaltyProgram(ProgramStatus program_status, String qualifying_purchase_description,
      LoyaltyProgramType program_type, PointsTerminology points_terminology,
      AccrualRules accrual_rules, List<RewardTier> reward_tiers,
      ExpirationPolicy expiration_policy, LoyaltyTermsOfService terms_of_service,
      Boolean is_cash_integration_enabled, String loyalty_program_id) {
    this(program_status, qualifying_purchase_description, program_type, points_terminology, accrual_rules, reward_tiers, expiration_policy, terms_of_service, is_cash_integration_enabled, loyalty_program_id, ByteString.EMPTY);
  }

  /**
   * Full constructor used by Builder.build; unknownFields carries the bytes of unrecognized tags
   * so they survive a decode and re-encode round trip.
   */
  public LoyaltyProgram(ProgramStatus program_status, String qualifying_purchase_description,
      LoyaltyProgramType program_type, PointsTerminology points_terminology,
      AccrualRules accrual_rules, List<RewardTier> reward_tiers,
      ExpirationPolicy expiration_policy, LoyaltyTermsOfService terms_of_service,
      Boolean is_cash_integration_enabled, String loyalty_program_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.program_status = program_status;
    this.qualifying_purchase_description = qualifying_purchase_description;
    this.program_type = program_type;
    this.points_terminology = points_terminology;
    this.accrual_rules = accrual_rules;
    // The message keeps its own immutable copy, so later edits to the caller's or the builder's
    // list do not reach this message.
    this.reward_tiers = Internal.immutableCopyOf("reward_tiers", reward_tiers);
    this.expiration_policy = expiration_policy;
    this.terms_of_service = terms_of_service;
    this.is_cash_integration_enabled = is_cash_integration_enabled;
    this.loyalty_program_id = loyalty_program_id;
  }

  /**
   * Copies every field and the unknown bytes into a fresh Builder; the reward tier list is copied
   * into a mutable list so edits on the builder leave this message's list alone. populateDefaults
   * and overlay start from here via requireBuilder.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.program_status = program_status;
    builder.qualifying_purchase_description = qualifying_purchase_description;
    builder.program_type = program_type;
    builder.points_terminology = points_terminology;
    builder.accrual_rules = accrual_rules;
    builder.reward_tiers = Internal.copyOf(reward_tiers);
    builder.expiration_policy = expiration_policy;
    builder.terms_of_service = terms_of_service;
    builder.is_cash_integration_enabled = is_cash_integration_enabled;
    builder.loyalty_program_id = loyalty_program_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares unknown bytes first, so two messages with identical known fields but different
   * unrecognized tags are not equal; each nullable field goes through Internal.equals, while
   * reward_tiers uses List.equals directly.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoyaltyProgram)) return false;
    LoyaltyProgram o = (LoyaltyProgram) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(program_status, o.program_status)
        && Internal.equals(qualifying_purchase_description, o.qualifying_purchase_description)
        && Internal.equals(program_type, o.program_type)
        && Internal.equals(points_terminology, o.points_terminology)
        && Internal.equals(accrual_rules, o.accrual_rules)
        && reward_tiers.equals(o.reward_tiers)
        && Internal.equals(expiration_policy, o.expiration_policy)
        && Internal.equals(terms_of_service, o.terms_of_service)
        && Internal.equals(is_cash_integration_enabled, o.is_cash_integration_enabled)
        && Internal.equals(loyalty_program_id, o.loyalty_program_id);
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a
   * message whose hash really works out to 0 is recomputed on every call. Each step multiplies by
   * 37 and adds the next field's hash, with null counting as 0; the fields used must stay the same
   * as those compared in equals.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (program_status != null ? program_status.hashCode() : 0);
      result = result * 37 + (qualifying_purchase_description != null ? qualifying_purchase_description.hashCode() : 0);
      result = result * 37 + (program_type != null ? program_type.hashCode() : 0);
      result = result * 37 + (points_terminology != null ? points_terminology.hashCode() : 0);
      result = result * 37 + (accrual_rules != null ? accrual_rules.hashCode() : 0);
      result = result * 37 + reward_tiers.hashCode();
      result = result * 37 + (expiration_policy != null ? expiration_policy.hashCode() : 0);
      result = result * 37 + (terms_of_service != null ? terms_of_service.hashCode() : 0);
      result = result * 37 + (is_cash_integration_enabled != null ? is_cash_integration_enabled.hashCode() : 0);
      result = result * 37 + (loyalty_program_id != null ? loyalty_program_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each present field is prefixed with ", ", and the final replace swaps the first two characters
   * for the class name. With only program_status ACTIVE the buffer holds ", program_status=ACTIVE"
   * and becomes "LoyaltyProgram{program_status=ACTIVE}"; with every field absent, replace on the
   * empty buffer gives "LoyaltyProgram{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (program_status != null) builder.append(", program_status=").append(program_status);
    if (qualifying_purchase_description != null) builder.append(", qualifying_purchase_description=").append(qualifying_purchase_description);
    if (program_type != null) builder.append(", program_type=").append(program_type);
    if (points_terminology != null) builder.append(", points_terminology=").append(points_terminology);
    if (accrual_rules != null) builder.append(", accrual_rules=").append(accrual_rules);
    if (!reward_tiers.isEmpty()) builder.append(", reward_tiers=").append(reward_tiers);
    if (expiration_policy != null) builder.append(", expiration_policy=").append(expiration_policy);
    if (terms_of_service != null) builder.append(", terms_of_service=").append(terms_of_service);
    if (is_cash_integration_enabled != null) builder.append(", is_cash_integration_enabled=").append(is_cash_integration_enabled);
    if (loyalty_program_id != null) builder.append(", loyalty_program_id=").append(loyalty_program_id);
    return builder.replace(0, 2, "LoyaltyProgram{").append('}').toString();
  }

  /**
   * Fills program_status and program_type with their defaults when null and recursively populates
   * points_terminology, accrual_rules, the reward tiers and expiration_policy; other null fields
   * stay null. A new message is built only if something changed, so a caller can compare the
   * result with this using == to learn whether anything was applied. Example: a message with both
   * enums null and nothing else set returns a copy holding UNKNOWN and PROGRAM_TYPE_UNKNOWN.
   */
  @Override
  public LoyaltyProgram populateDefaults() {
    // Stays null until the first change; requireBuilder then creates it once from newBuilder and
    // each later step reuses it, so all changes accumulate in one builder.
    Builder result = null;

    if (program_status == null) {
      result = requireBuilder(result).program_status(DEFAULT_PROGRAM_STATUS);
    }

    if (program_type == null) {
      result = requireBuilder(result).program_type(DEFAULT_PROGRAM_TYPE);
    }

    if (points_terminology != null) {
      PointsTerminology populated = points_terminology.populateDefaults();
      // Identity comparison: only a different instance counts as a change, and equal but distinct
      // results would still trigger a rebuild.
      if (populated != points_terminology) result = requireBuilder(result).points_terminology(populated);
    }

    if (accrual_rules != null) {
      AccrualRules populated = accrual_rules.populateDefaults();
      if (populated != accrual_rules) result = requireBuilder(result).accrual_rules(populated);
    }

    if (reward_tiers != null) {
      // The list is replaced only when Wired.populateDefaults returns a different list object than
      // reward_tiers.
      List<RewardTier> list = Wired.populateDefaults(reward_tiers);
      if (list != reward_tiers) result = requireBuilder(result).reward_tiers(list);
    }

    if (expiration_policy != null) {
      ExpirationPolicy populated = expiration_policy.populateDefaults();
      if (populated != expiration_policy) result = requireBuilder(result).expiration_policy(populated);
    }

    // Returning this when nothing changed avoids an allocation and keeps identity for the == check
    // described above.
    return (result == null) ? this : result.build();
  }

  /**
   * Copies each field set in template onto a copy of this message, the template winning; fields
   * the template leaves null, and an empty template reward list, keep this message's values.
   * Nested messages and a non-empty reward list are replaced whole, not merged. For example, if
   * this has program_status ACTIVE and a loyalty_program_id, and the template sets only
   * program_type POINTS, the result keeps both and gains POINTS. A null template throws
   * NullPointerException on the first field read.
   */
  @Override
  public LoyaltyProgram overlay(LoyaltyProgram template) {
    Builder result = null;

    if (template.program_status != null) result = requireBuilder(result).program_status(template.program_status);
    if (template.qualifying_purchase_description != null) result = requireBuilder(result).qualifying_purchase_description(template.qualifying_purchase_description);
    if (template.program_type != null) result = requireBuilder(result).program_type(template.program_type);
    if (template.points_terminology != null) result = requireBuilder(result).points_terminology(template.points_terminology);
    if (template.accrual_rules != null) result = requireBuilder(result).accrual_rules(template.accrual_rules);
    if (!template.reward_tiers.isEmpty()) result = requireBuilder(result).reward_tiers(template.reward_tiers);
    if (template.expiration_policy != null) result = requireBuilder(result).expiration_policy(template.expiration_policy);
    if (template.terms_of_service != null) result = requireBuilder(result).terms_of_service(template.terms_of_service);
    if (template.is_cash_integration_enabled != null) result = requireBuilder(result).is_cash_integration_enabled(template.is_cash_integration_enabled);
    if (template.loyalty_program_id != null) result = requireBuilder(result).loyalty_program_id(template.loyalty_program_id);

    return (result == null) ? this : result.build();
  }

  /**
   * Lazily creates the shared builder from this message's current values; callers must assign the
   * returned builder back to their local, as every call site does, or the builder made here is
   * lost.
   */
  private Builder requireBuilder(Builder builder) {
    if (builder == null) builder = newBuilder();
    return builder;
  }

  /**
   * Wire numbers are 0, 1, 3, 4 and 5; 2 has no constant. getValue supplies the number written on
   * encode.
   */
  public enum ProgramStatus implements WireEnum {
    UNKNOWN(0),
    NONE(1),
    FROZEN(3),
    ACTIVE(4),
    INACTIVE(5);

    public static final ProtoAdapter<ProgramStatus> ADAPTER = new ProtoAdapter_ProgramStatus();

    private final int value;

    ProgramStatus(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Returns null for any number without a constant, such as 2 or a negative; the enum adapter
     * relies on that null to detect an unknown value during decode.
     */
    public static ProgramStatus fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return NONE;
        case 3: return FROZEN;
        case 4: return ACTIVE;
        case 5: return INACTIVE;
        default: return null;
      }
    }

    /**
     * EnumAdapter reads the varint and calls fromValue; on null it throws
     * EnumConstantNotFoundException, which ProtoAdapter_LoyaltyProgram.decode catches to keep the
     * raw number.
     */
    private static final class ProtoAdapter_ProgramStatus extends EnumAdapter<ProgramStatus> {
      ProtoAdapter_ProgramStatus() {
        super(ProgramStatus.class);
      }

      @Override
      protected ProgramStatus fromValue(int value) {
        return ProgramStatus.fromValue(value);
      }
    }
  }

  /**
   * Numbers 0 to 2 map to constants; any other number follows the same null-returning fromValue
   * path as ProgramStatus and is kept as an unknown field under tag 4.
   */
  public static enum LoyaltyProgramType implements WireEnum {
    PROGRAM_TYPE_UNKNOWN(0),
    PUNCH_CARD(1),
    POINTS(2);

    public static final ProtoAdapter<LoyaltyProgramType> ADAPTER = new ProtoAdapter_LoyaltyProgramType();

    private final int value;

    LoyaltyProgramType(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    public static LoyaltyProgramType fromValue(int value) {
      switch (value) {
        case 0: return PROGRAM_TYPE_UNKNOWN;
        case 1: return PUNCH_CARD;
        case 2: return POINTS;
        default: return null;
      }
    }

    private static final class ProtoAdapter_LoyaltyProgramType extends EnumAdapter<LoyaltyProgramType> {
      ProtoAdapter_LoyaltyProgramType() {
        super(LoyaltyProgramType.class);
      }

      @Override
      protected LoyaltyProgramType fromValue(int value) {
        return LoyaltyProgramType.fromValue(value);
      }
    }
  }

  /**
   * Nested two-string message carried under tag 5 of LoyaltyProgram, with its own Builder and
   * adapter built on the same pattern as the outer class.
   */
  public static final class PointsTerminology extends AndroidMessage<PointsTerminology, PointsTerminology.Builder>
      implements PopulatesDefaults<PointsTerminology>, OverlaysMessage<PointsTerminology> {
    public static final ProtoAdapter<PointsTerminology> ADAPTER = new ProtoAdapter_PointsTerminology();

    public static final Parcelable.Creator<PointsTerminology> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_ONE = "";

    public static final String DEFAULT_OTHER = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String one;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String other;

    public PointsTerminology(String one, String other) {
      this(one, other, ByteString.EMPTY);
    }

    public PointsTerminology(String one, String other, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.one = one;
      this.other = other;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.one = one;
      builder.other = other;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * The parameter named other shadows the field of the same name, so the field has to be reached
     * as this.other.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof PointsTerminology)) return false;
      PointsTerminology o = (PointsTerminology) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(one, o.one)
          && Internal.equals(this.other, o.other);
    }

    /**
     * Same cached 37-multiplier scheme as the outer hashCode, over one and then other.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (one != null ? one.hashCode() : 0);
        result = result * 37 + (other != null ? other.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * With only one set to a value v, the result is PointsTerminology{one=v}; with neither set,
     * PointsTerminology{}.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (one != null) builder.append(", one=").append(one);
      if (other != null) builder.append(", other=").append(other);
      return builder.replace(0, 2, "PointsTerminology{").append('}').toString();
    }

    /**
     * There are no enum or nested fields to fill, so it always returns this and null strings stay
     * null; LoyaltyProgram.populateDefaults therefore never replaces points_terminology.
     */
    @Override
    public PointsTerminology populateDefaults() {
      return this;
    }

    /**
     * Only non-null template values replace this message's; a template with both fields null
     * returns this unchanged.
     */
    @Override
    public PointsTerminology overlay(PointsTerminology template) {
      Builder result = null;

      if (template.one != null) result = requireBuilder(result).one(template.one);
      if (template.other != null) result = requireBuilder(result).other(template.other);

      return (result == null) ? this : result.build();
    }

    private Builder requireBuilder(Builder builder) {
      if (builder == null) builder = newBuilder();
      return builder;
    }

    /**
     * Plain mutable holder; build may be called repeatedly, each call making a new
     * PointsTerminology from the current values.
     */
    public static final class Builder extends Message.Builder<PointsTerminology, Builder> {
      public String one;

      public String other;

      public Builder one(String one) {
        this.one = one;
        return this;
      }

      public Builder other(String other) {
        this.other = other;
        return this;
      }

      @Override
      public PointsTerminology build() {
        return new PointsTerminology(one, other, super.buildUnknownFields());
      }
    }

    /**
     * Encodes tag 1, then tag 2, then the raw unknown bytes; encodedSize adds up the same three
     * parts so the length prefix written by an enclosing message matches what encode emits.
     */
    private static final class ProtoAdapter_PointsTerminology extends ProtoAdapter<PointsTerminology> {
      public ProtoAdapter_PointsTerminology() {
        super(FieldEncoding.LENGTH_DELIMITED, PointsTerminology.class);
      }

      @Override
      public int encodedSize(PointsTerminology value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.one)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.other)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, PointsTerminology value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.one);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.other);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Reads tags until nextTag returns -1 at the end of this message's bytes; a repeated tag
       * overwrites the earlier value, and other tags are recorded by readUnknownField.
       */
      @Override
      public PointsTerminology decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.one(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.other(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        // Must follow the loop, since endMessageAndGetUnknownFields closes the scope that
        // beginMessage opened with the same token and returns the recorded unknown tags.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Keeps both strings and drops only the unknown bytes.
       */
      @Override
      public PointsTerminology redact(PointsTerminology value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Every field is public and may be assigned directly or through the chained setters; direct
   * assignment to reward_tiers skips the null-element check that the setter performs.
   */
  public static final class Builder extends Message.Builder<LoyaltyProgram, Builder> {
    public ProgramStatus program_status;

    public String qualifying_purchase_description;

    public LoyaltyProgramType program_type;

    public PointsTerminology points_terminology;

    public AccrualRules accrual_rules;

    public List<RewardTier> reward_tiers;

    public ExpirationPolicy expiration_policy;

    public LoyaltyTermsOfService terms_of_service;

    public Boolean is_cash_integration_enabled;

    public String loyalty_program_id;

    /**
     * Starts reward_tiers as an empty mutable list so decode can append tag 7 entries with add,
     * without calling the setter.
     */
    public Builder() {
      reward_tiers = Internal.newMutableList();
    }

    public Builder program_status(ProgramStatus program_status) {
      this.program_status = program_status;
      return this;
    }

    public Builder qualifying_purchase_description(String qualifying_purchase_description) {
      this.qualifying_purchase_description = qualifying_purchase_description;
      return this;
    }

    public Builder program_type(LoyaltyProgramType program_type) {
      this.program_type = program_type;
      return this;
    }

    public Builder points_terminology(PointsTerminology points_terminology) {
      this.points_terminology = points_terminology;
      return this;
    }

    public Builder accrual_rules(AccrualRules accrual_rules) {
      this.accrual_rules = accrual_rules;
      return this;
    }

    /**
     * Rejects a list containing null elements before storing it; the list is held by reference
     * until build hands it to the constructor, which copies it.
     */
    public Builder reward_tiers(List<RewardTier> reward_tiers) {
      Internal.checkElementsNotNull(reward_tiers);
      this.reward_tiers = reward_tiers;
      return this;
    }

    public Builder expiration_policy(ExpirationPolicy expiration_policy) {
      this.expiration_policy = expiration_policy;
      return this;
    }

    public Builder terms_of_service(LoyaltyTermsOfService terms_of_service) {
      this.terms_of_service = terms_of_service;
      return this;
    }

    public Builder is_cash_integration_enabled(Boolean is_cash_integration_enabled) {
      this.is_cash_integration_enabled = is_cash_integration_enabled;
      return this;
    }

    public Builder loyalty_program_id(String loyalty_program_id) {
      this.loyalty_program_id = loyalty_program_id;
      return this;
    }

    /**
     * Each call makes a new LoyaltyProgram from the current builder values plus the accumulated
     * unknown fields, and the builder stays usable afterwards.
     */
    @Override
    public LoyaltyProgram build() {
      return new LoyaltyProgram(program_status, qualifying_purchase_description, program_type, points_terminology, accrual_rules, reward_tiers, expiration_policy, terms_of_service, is_cash_integration_enabled, loyalty_program_id, super.buildUnknownFields());
    }
  }

  /**
   * Length-delimited, so when this message is nested in another its bytes are preceded by the size
   * that encodedSize computes.
   */
  private static final class ProtoAdapter_LoyaltyProgram extends ProtoAdapter<LoyaltyProgram> {
    public ProtoAdapter_LoyaltyProgram() {
      super(FieldEncoding.LENGTH_DELIMITED, LoyaltyProgram.class);
    }

    /**
     * Must cover exactly the fields encode writes, under the same tags; a field added to encode
     * but not here makes the length prefix wrong for any message that embeds this one. Null fields
     * contribute 0.
     */
    @Override
    public int encodedSize(LoyaltyProgram value) {
      return ProgramStatus.ADAPTER.encodedSizeWithTag(1, value.program_status)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.qualifying_purchase_description)
          + LoyaltyProgramType.ADAPTER.encodedSizeWithTag(4, value.program_type)
          + PointsTerminology.ADAPTER.encodedSizeWithTag(5, value.points_terminology)
          + AccrualRules.ADAPTER.encodedSizeWithTag(6, value.accrual_rules)
          + RewardTier.ADAPTER.asRepeated().encodedSizeWithTag(7, value.reward_tiers)
          + ExpirationPolicy.ADAPTER.encodedSizeWithTag(8, value.expiration_policy)
          + LoyaltyTermsOfService.ADAPTER.encodedSizeWithTag(9, value.terms_of_service)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.is_cash_integration_enabled)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.loyalty_program_id)
          + value.unknownFields().size();
    }

    /**
     * Writes fields in tag order and appends the preserved unknown bytes last, so unrecognized
     * tags, including tag 3, reappear after the known fields rather than at their original
     * position; null fields are skipped.
     */
    @Override
    public void encode(ProtoWriter writer, LoyaltyProgram value) throws IOException {
      ProgramStatus.ADAPTER.encodeWithTag(writer, 1, value.program_status);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.qualifying_purchase_description);
      LoyaltyProgramType.ADAPTER.encodeWithTag(writer, 4, value.program_type);
      PointsTerminology.ADAPTER.encodeWithTag(writer, 5, value.points_terminology);
      AccrualRules.ADAPTER.encodeWithTag(writer, 6, value.accrual_rules);
      RewardTier.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.reward_tiers);
      ExpirationPolicy.ADAPTER.encodeWithTag(writer, 8, value.expiration_policy);
      LoyaltyTermsOfService.ADAPTER.encodeWithTag(writer, 9, value.terms_of_service);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_cash_integration_enabled);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.loyalty_program_id);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Starts from a fresh Builder, so reward_tiers begins empty and each tag 7 adds one tier,
     * while for every other known tag a later occurrence overwrites an earlier one.
     */
    @Override
    public LoyaltyProgram decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.program_status(ProgramStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unknown enum number, say 2 for ProgramStatus, is stored as a varint unknown
              // field under tag 1, so re-encoding writes 2 back while program_status stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.qualifying_purchase_description(ProtoAdapter.STRING.decode(reader)); break;
          case 4: {
            try {
              builder.program_type(LoyaltyProgramType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.points_terminology(PointsTerminology.ADAPTER.decode(reader)); break;
          case 6: builder.accrual_rules(AccrualRules.ADAPTER.decode(reader)); break;
          case 7: builder.reward_tiers.add(RewardTier.ADAPTER.decode(reader)); break;
          case 8: builder.expiration_policy(ExpirationPolicy.ADAPTER.decode(reader)); break;
          case 9: builder.terms_of_service(LoyaltyTermsOfService.ADAPTER.decode(reader)); break;
          case 10: builder.is_cash_integration_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.loyalty_program_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Adds the tags recorded by readUnknownField to those already placed in the builder by the
      // enum catch blocks, so both kinds end up in the built message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Passes each present nested message through its own adapter's redact and each reward tier
     * through RewardTier.ADAPTER, then drops the unknown bytes; the enum, string and boolean
     * fields are kept as they are. Work happens on the builder from newBuilder, whose list is a
     * separate copy, so the original message is not altered.
     */
    @Override
    public LoyaltyProgram redact(LoyaltyProgram value) {
      Builder builder = value.newBuilder();
      if (builder.points_terminology != null) builder.points_terminology = PointsTerminology.ADAPTER.redact(builder.points_terminology);
      if (builder.accrual_rules != null) builder.accrual_rules = AccrualRules.ADAPTER.redact(builder.accrual_rules);
      Internal.redactElements(builder.reward_tiers, RewardTier.ADAPTER);
      if (builder.expiration_policy != null) builder.expiration_policy = ExpirationPolicy.ADAPTER.redact(builder.expiration_policy);
      if (builder.terms_of_service != null) builder.terms_of_service = LoyaltyTermsOfService.ADAPTER.redact(builder.terms_of_service);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
