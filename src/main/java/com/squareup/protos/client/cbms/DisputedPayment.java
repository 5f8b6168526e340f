/*
 * Describes one disputed payment as an immutable proto2 message with thirteen singular fields, one
 * repeated list of information requests, and two nested enums for its state and reason. ADAPTER is
 * built by reflection from the @WireField annotations, so each field's tag and adapter string
 * decide how it is encoded and decoded. Changes go through newBuilder(), which copies every field
 * into a Builder, followed by setter calls and build(); equals and hashCode take in every field
 * plus the retained unknown bytes.
 */
package com.squareup.protos.client.cbms;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/** A payment that a cardholder disputed: amounts, dates, the reason, where it stands and the evidence asked for. */
public final class DisputedPayment extends Message<DisputedPayment, DisputedPayment.Builder> {
  /**
   * The reflective adapter reads the annotated public fields and the Builder, so renaming a field
   * or changing a tag or adapter string changes the wire form, and every adapter string must name
   * an ADAPTER field that can be found.
   */
  public static final ProtoAdapter<DisputedPayment> ADAPTER = ProtoAdapter.newMessageAdapter(DisputedPayment.class);

  private static final long serialVersionUID = 0L;

  /**
   * Singular fields have no defaults here: an absent field decodes to null and stays null through
   * the builder and the constructor.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String payment_token;

  /**
   * The nested enum adapters are named with $ because the adapter string uses the binary class
   * name of the nested type.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.cbms.DisputedPayment$Resolution#ADAPTER"
  )
  public final com.squareup.protos.client.cbms.DisputedPayment.Resolution resolution;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.cbms.ActionableStatus#ADAPTER"
  )
  public final com.squareup.protos.client.cbms.ActionableStatus current_actionable_status;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.cbms.DisputedPayment$DisputeReasonCategory#ADAPTER"
  )
  public final com.squareup.protos.client.cbms.DisputedPayment.DisputeReasonCategory dispute_reason;

  /**
   * The three Money fields share one adapter and are stored independently; no relation among them
   * is enforced in this class.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money payment_amount;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money current_disputed_amount;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money current_amount_held;

  /**
   * Tags 8 and 11 use the DateTime adapter while tags 9 and 10 use YearMonthDay, so moving a tag
   * between these fields would change how existing bytes decode.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final com.squareup.protos.common.time.DateTime payment_created_at;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.common.time.YearMonthDay#ADAPTER"
  )
  public final com.squareup.protos.common.time.YearMonthDay latest_reporting_date;

  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.common.time.YearMonthDay#ADAPTER"
  )
  public final com.squareup.protos.common.time.YearMonthDay expected_resolution_date;

  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final com.squareup.protos.common.time.DateTime resolution_decided_at;

  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.common.instrument.InstrumentType#ADAPTER"
  )
  public final com.squareup.protos.common.instrument.InstrumentType payment_card_brand;

  /**
   * Stored as given; no length or character check happens in this class.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String payment_card_pan_suffix;

  /**
   * Each request is its own tag-14 record with order kept, and unlike the singular fields this
   * list is not null once constructed.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.client.cbms.InformationRequest#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.client.cbms.InformationRequest> information_request;

  /**
   * Convenience form that supplies no unknown fields; arguments are positional, so callers must
   * match the long parameter order exactly.
   */
  public DisputedPayment(String payment_token, com.squareup.protos.client.cbms.DisputedPayment.Resolution resolution, com.squareup.protos.client.cbms.ActionableStatus current_actionable_status, com.squareup.protos.client.cbms.DisputedPayment.DisputeReasonCategory dispute_reason, com.squareup.protos.common.Money payment_amount, com.squareup.protos.common.Money current_disputed_amount, com.squareup.protos.common.Money current_amount_held, com.squareup.protos.common.time.DateTime payment_created_at, com.squareup.protos.common.time.YearMonthDay latest_reporting_date, com.squareup.protos.common.time.YearMonthDay expected_resolution_date, com.squareup.protos.common.time.DateTime resolution_decided_at, com.squareup.protos.common.instrument.InstrumentType payment_card_brand, String payment_card_pan_suffix, List<com.squareup.protos.client.cbms.InformationRequest> information_request) {
    this(payment_token, resolution, current_actionable_status, dispute_reason, payment_amount, current_disputed_amount, current_amount_held, payment_created_at, latest_reporting_date, expected_resolution_date, resolution_decided_at, payment_card_brand, payment_card_pan_suffix, information_request, ByteString.EMPTY);
  }

  public DisputedPayment(String payment_token, com.squareup.protos.client.cbms.DisputedPayment.Resolution resolution, com.squareup.protos.client.cbms.ActionableStatus current_actionable_status, com.squareup.protos.client.cbms.DisputedPayment.DisputeReasonCategory dispute_reason, com.squareup.protos.common.Money payment_amount, com.squareup.protos.common.Money current_disputed_amount, com.squareup.protos.common.Money current_amount_held, com.squareup.protos.common.time.DateTime payment_created_at, com.squareup.protos.common.time.YearMonthDay latest_reporting_date, com.squareup.protos.common.time.YearMonthDay expected_resolution_date, com.squareup.protos.common.time.DateTime resolution_decided_at, com.squareup.protos.common.instrument.InstrumentType payment_card_brand, String payment_card_pan_suffix, List<com.squareup.protos.client.cbms.InformationRequest> information_request, ByteString unknownFields) {
    // The base class keeps unknownFields so they can be re-encoded and take part in equals and
    // hashCode.
    super(ADAPTER, unknownFields);
    // Singular values are stored by reference with no checks, and null is accepted for every one
    // of them.
    this.payment_token = payment_token;
    this.resolution = resolution;
    this.current_actionable_status = current_actionable_status;
    this.dispute_reason = dispute_reason;
    this.payment_amount = payment_amount;
    this.current_disputed_amount = current_disputed_amount;
    this.current_amount_held = current_amount_held;
    this.payment_created_at = payment_created_at;
    this.latest_reporting_date = latest_reporting_date;
    this.expected_resolution_date = expected_resolution_date;
    this.resolution_decided_at = resolution_decided_at;
    this.payment_card_brand = payment_card_brand;
    this.payment_card_pan_suffix = payment_card_pan_suffix;
    // The only normalising step in the constructor; it is why equals, hashCode and newBuilder use
    // the list without null checks.
    this.information_request = Internal.immutableCopyOf("information_request", information_request);
  }

  /**
   * The builder gets the same singular references and a separate mutable list from
   * Internal.copyOf, so edits to the builder's list do not touch this instance.
   */
  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.payment_token = payment_token;
    builder.resolution = resolution;
    builder.current_actionable_status = current_actionable_status;
    builder.dispute_reason = dispute_reason;
    builder.payment_amount = payment_amount;
    builder.current_disputed_amount = current_disputed_amount;
    builder.current_amount_held = current_amount_held;
    builder.payment_created_at = payment_created_at;
    builder.latest_reporting_date = latest_reporting_date;
    builder.expected_resolution_date = expected_resolution_date;
    builder.resolution_decided_at = resolution_decided_at;
    builder.payment_card_brand = payment_card_brand;
    builder.payment_card_pan_suffix = payment_card_pan_suffix;
    builder.information_request = Internal.copyOf(information_request);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DisputedPayment)) return false;
    DisputedPayment o = (DisputedPayment) other;
    // Unknown fields count, so two payments with identical known fields but different unrecognized
    // data are unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(payment_token, o.payment_token)
        && Internal.equals(resolution, o.resolution)
        && Internal.equals(current_actionable_status, o.current_actionable_status)
        && Internal.equals(dispute_reason, o.dispute_reason)
        && Internal.equals(payment_amount, o.payment_amount)
        && Internal.equals(current_disputed_amount, o.current_disputed_amount)
        && Internal.equals(current_amount_held, o.current_amount_held)
        && Internal.equals(payment_created_at, o.payment_created_at)
        && Internal.equals(latest_reporting_date, o.latest_reporting_date)
        && Internal.equals(expected_resolution_date, o.expected_resolution_date)
        && Internal.equals(resolution_decided_at, o.resolution_decided_at)
        && Internal.equals(payment_card_brand, o.payment_card_brand)
        && Internal.equals(payment_card_pan_suffix, o.payment_card_pan_suffix)
        && information_request.equals(o.information_request);
  }

  @Override public int hashCode() {
    // A cached 0 means not yet computed; each field folds in as result * 37 + h with null giving
    // 0, so order matters, e.g. starting from 1 with a payment_token hash of 4 gives 41 before
    // resolution is added.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (payment_token != null ? payment_token.hashCode() : 0);
      result = result * 37 + (resolution != null ? resolution.hashCode() : 0);
      result = result * 37 + (current_actionable_status != null ? current_actionable_status.hashCode() : 0);
      result = result * 37 + (dispute_reason != null ? dispute_reason.hashCode() : 0);
      result = result * 37 + (payment_amount != null ? payment_amount.hashCode() : 0);
      result = result * 37 + (current_disputed_amount != null ? current_disputed_amount.hashCode() : 0);
      result = result * 37 + (current_amount_held != null ? current_amount_held.hashCode() : 0);
      result = result * 37 + (payment_created_at != null ? payment_created_at.hashCode() : 0);
      result = result * 37 + (latest_reporting_date != null ? latest_reporting_date.hashCode() : 0);
      result = result * 37 + (expected_resolution_date != null ? expected_resolution_date.hashCode() : 0);
      result = result * 37 + (resolution_decided_at != null ? resolution_decided_at.hashCode() : 0);
      result = result * 37 + (payment_card_brand != null ? payment_card_brand.hashCode() : 0);
      result = result * 37 + (payment_card_pan_suffix != null ? payment_card_pan_suffix.hashCode() : 0);
      // No null check because the constructor always stores a list here.
      result = result * 37 + information_request.hashCode();
      hashCode = result;
    }
    return result;
  }

  /**
   * Fields are public and mutable; build() can be called repeatedly and each call makes a new
   * message from the current values.
   */
  public static final class Builder extends Message.Builder<DisputedPayment, Builder> {
    public String payment_token;

    public com.squareup.protos.client.cbms.DisputedPayment.Resolution resolution;

    public com.squareup.protos.client.cbms.ActionableStatus current_actionable_status;

    public com.squareup.protos.client.cbms.DisputedPayment.DisputeReasonCategory dispute_reason;

    public com.squareup.protos.common.Money payment_amount;

    public com.squareup.protos.common.Money current_disputed_amount;

    public com.squareup.protos.common.Money current_amount_held;

    public com.squareup.protos.common.time.DateTime payment_created_at;

    public com.squareup.protos.common.time.YearMonthDay latest_reporting_date;

    public com.squareup.protos.common.time.YearMonthDay expected_resolution_date;

    public com.squareup.protos.common.time.DateTime resolution_decided_at;

    public com.squareup.protos.common.instrument.InstrumentType payment_card_brand;

    public String payment_card_pan_suffix;

    /**
     * Starts empty and mutable so decoded requests can be appended one at a time.
     */
    public List<com.squareup.protos.client.cbms.InformationRequest> information_request = Internal.newMutableList();

    public Builder() {
    }

    /**
     * Setters store values as given, and passing null clears a field.
     */
    public Builder payment_token(String payment_token) {
      this.payment_token = payment_token;
      return this;
    }

    public Builder resolution(com.squareup.protos.client.cbms.DisputedPayment.Resolution resolution) {
      this.resolution = resolution;
      return this;
    }

    public Builder current_actionable_status(com.squareup.protos.client.cbms.ActionableStatus current_actionable_status) {
      this.current_actionable_status = current_actionable_status;
      return this;
    }

    public Builder dispute_reason(com.squareup.protos.client.cbms.DisputedPayment.DisputeReasonCategory dispute_reason) {
      this.dispute_reason = dispute_reason;
      return this;
    }

    public Builder payment_amount(com.squareup.protos.common.Money payment_amount) {
      this.payment_amount = payment_amount;
      return this;
    }

    public Builder current_disputed_amount(com.squareup.protos.common.Money current_disputed_amount) {
      this.current_disputed_amount = current_disputed_amount;
      return this;
    }

    public Builder current_amount_held(com.squareup.protos.common.Money current_amount_held) {
      this.current_amount_held = current_amount_held;
      return this;
    }

    public Builder payment_created_at(com.squareup.protos.common.time.DateTime payment_created_at) {
      this.payment_created_at = payment_created_at;
      return this;
    }

    public Builder latest_reporting_date(com.squareup.protos.common.time.YearMonthDay latest_reporting_date) {
      this.latest_reporting_date = latest_reporting_date;
      return this;
    }

    public Builder expected_resolution_date(com.squareup.protos.common.time.YearMonthDay expected_resolution_date) {
      this.expected_resolution_date = expected_resolution_date;
      return this;
    }

    public Builder resolution_decided_at(com.squareup.protos.common.time.DateTime resolution_decided_at) {
      this.resolution_decided_at = resolution_decided_at;
      return this;
    }

    public Builder payment_card_brand(com.squareup.protos.common.instrument.InstrumentType payment_card_brand) {
      this.payment_card_brand = payment_card_brand;
      return this;
    }

    public Builder payment_card_pan_suffix(String payment_card_pan_suffix) {
      this.payment_card_pan_suffix = payment_card_pan_suffix;
      return this;
    }

    public Builder information_request(List<com.squareup.protos.client.cbms.InformationRequest> information_request) {
      // Null elements are rejected, but the caller's list itself is kept until build(), where the
      // constructor copies it.
      Internal.checkElementsNotNull(information_request);
      this.information_request = information_request;
      return this;
    }

    @Override public DisputedPayment build() {
      // Passing buildUnknownFields() carries over unrecognized data gathered during decode or
      // copied in by newBuilder().
      return new DisputedPayment(payment_token, resolution, current_actionable_status, dispute_reason, payment_amount, current_disputed_amount, current_amount_held, payment_created_at, latest_reporting_date, expected_resolution_date, resolution_decided_at, payment_card_brand, payment_card_pan_suffix, information_request, super.buildUnknownFields());
    }
  }

  /** Where a dispute stands: open, under review, or decided. */
  public enum Resolution implements WireEnum {
    /**
     * Numbering starts at 1 and no entry has 0, so a zero value has no constant in this enum.
     */
    NEW_DISPUTE(1),
    DISPUTE_REOPENED(2),
    PENDING_RESOLUTION(3),
    UNDER_REVIEW(4),
    WON(5),
    LOST(6),
    ACCEPTED(7),
    REVERSED(8);

    public static final ProtoAdapter<Resolution> ADAPTER = new ProtoAdapter_Resolution();

    private final int value;

    Resolution(int value) {
      this.value = value;
    }

    /**
     * Anything outside 1 to 8, such as 0 or 9, returns null.
     */
    public static Resolution fromValue(int value) {
      switch (value) {
        case 1: return NEW_DISPUTE;
        case 2: return DISPUTE_REOPENED;
        case 3: return PENDING_RESOLUTION;
        case 4: return UNDER_REVIEW;
        case 5: return WON;
        case 6: return LOST;
        case 7: return ACCEPTED;
        case 8: return REVERSED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Resolution extends EnumAdapter<Resolution> {
      ProtoAdapter_Resolution() {
        super(Resolution.class);
      }

      @Override
      protected Resolution fromValue(int value) {
        // Encoding uses getValue and decoding this same switch, so both directions share one
        // mapping.
        return Resolution.fromValue(value);
      }
    }
  }

  /** Why the cardholder disputed the payment. */
  public enum DisputeReasonCategory implements WireEnum {
    /**
     * Unlike Resolution, 0 has a constant here, so a zero value decodes to UNKNOWN rather than
     * null.
     */
    UNKNOWN(0),
    AMOUNT_DIFFERS(1),
    CANCELLED(2),
    DUPLICATE(3),
    NO_KNOWLEDGE(4),
    NOT_AS_DESCRIBED(5),
    NOT_RECEIVED(6),
    PAID_BY_OTHER_MEANS(7),
    UNAUTHORIZED(8),
    EMV_LIABILITY_SHIFT(9),
    CUSTOMER_REQUESTS_CREDIT(10),
    DISSATISFIED(11),
    FRAUD(12),
    COMPLIANCE(13),
    ACH_UNAUTHORIZED(14),
    ACH_INSUFFICIENT_FUNDS(15),
    ACH_CREDIT_NOT_PROCESSED(16);

    public static final ProtoAdapter<DisputeReasonCategory> ADAPTER = new ProtoAdapter_DisputeReasonCategory();

    private final int value;

    DisputeReasonCategory(int value) {
      this.value = value;
    }

    /**
     * Values below 0 or above 16, such as 17, return null.
     */
    public static DisputeReasonCategory fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return AMOUNT_DIFFERS;
        case 2: return CANCELLED;
        case 3: return DUPLICATE;
        case 4: return NO_KNOWLEDGE;
        case 5: return NOT_AS_DESCRIBED;
        case 6: return NOT_RECEIVED;
        case 7: return PAID_BY_OTHER_MEANS;
        case 8: return UNAUTHORIZED;
        case 9: return EMV_LIABILITY_SHIFT;
        case 10: return CUSTOMER_REQUESTS_CREDIT;
        case 11: return DISSATISFIED;
        case 12: return FRAUD;
        case 13: return COMPLIANCE;
        case 14: return ACH_UNAUTHORIZED;
        case 15: return ACH_INSUFFICIENT_FUNDS;
        case 16: return ACH_CREDIT_NOT_PROCESSED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_DisputeReasonCategory extends EnumAdapter<DisputeReasonCategory> {
      ProtoAdapter_DisputeReasonCategory() {
        super(DisputeReasonCategory.class);
      }

      @Override
      protected DisputeReasonCategory fromValue(int value) {
        return DisputeReasonCategory.fromValue(value);
      }
    }
  }
}
