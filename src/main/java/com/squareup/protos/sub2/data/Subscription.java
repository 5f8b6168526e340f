/*
 * Defines an immutable protocol-buffer message describing a subscription, plus its mutable
 * Builder, its BillingStatus enum and the ProtoAdapter that reads and writes it in proto2 wire
 * format. Values are collected in a Builder, whose build call hands the fields and any buffered
 * unknown fields to the Subscription constructor. newBuilder reverses that step so a message can
 * be edited into a new one. The adapter's decode fills a Builder tag by tag, encode and
 * encodedSize walk the fields in one fixed order, and redact rebuilds a copy through newBuilder.
 * Unknown tags and unrecognized enum numbers are kept as unknown fields, so they survive a decode
 * and re-encode round trip.
 */
package com.squareup.protos.sub2.data;

import com.squareup.protos.common.Money;
import com.squareup.protos.common.time.DateTime;
import com.squareup.protos.common.time.YearMonthDay;
import com.squareup.protos.sub2.common.SubscriptionStatus;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * Every field is final and set once from a Builder, so changing a value means calling newBuilder,
 * editing the builder and building a new instance.
 */
public final class Subscription extends Message<Subscription, Subscription.Builder> {
  /**
   * A single shared codec for this message type; the constructor also hands it to the Message base
   * class.
   */
  public static final ProtoAdapter<Subscription> ADAPTER = new ProtoAdapter_Subscription();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants record each field's declared default, but the constructor never applies
   * them. A field left unset in the Builder stays null, so code that wants the default must fall
   * back to these constants itself.
   */
  public static final String DEFAULT_TOKEN = "";

  public static final String DEFAULT_PLAN_TOKEN = "";

  public static final String DEFAULT_PLAN_NAME = "";

  /**
   * A caller that substitutes defaults for a null status gets INVALID rather than one of the other
   * states.
   */
  public static final SubscriptionStatus DEFAULT_STATUS = SubscriptionStatus.INVALID;

  public static final BillingStatus DEFAULT_BILLING_STATUS = BillingStatus.NONE;

  public static final Boolean DEFAULT_PAUSED = false;

  public static final Boolean DEFAULT_FREE = false;

  public static final String DEFAULT_PLAN_GROUP_TOKEN = "";

  /**
   * The tag in each WireField annotation must match the number used for that field in encodedSize,
   * encode and decode. Every single-valued field is nullable, and null means the field is absent
   * on the wire.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.sub2.data.Entity#ADAPTER"
  )
  public final Entity subscriber_entity;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String plan_token;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.sub2.data.Entity#ADAPTER"
  )
  public final Entity product_owner_entity;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.sub2.common.SubscriptionStatus#ADAPTER"
  )
  public final SubscriptionStatus status;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.sub2.data.Subscription$BillingStatus#ADAPTER"
  )
  public final BillingStatus billing_status;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime start_at;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime end_at;

  /**
   * Marked deprecated, so uses of it draw compiler warnings. It is still encoded, decoded and
   * redacted like the other fields under tag 9, alongside the DateTime field free_trial_end_at at
   * tag 12.
   */
  @Deprecated
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.common.time.YearMonthDay#ADAPTER"
  )
  public final YearMonthDay free_trial_end_date;

  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime renewal_at;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String plan_name;

  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime free_trial_end_at;

  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money next_fee_amount;

  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.sub2.data.Usage#ADAPTER"
  )
  public final Usage current_usage;

  @WireField(
      tag = 15,
      adapter = "com.squareup.protos.sub2.data.Duration#ADAPTER"
  )
  public final Duration renewal_cycle;

  @WireField(
      tag = 16,
      adapter = "com.squareup.protos.sub2.data.Pricing#ADAPTER"
  )
  public final Pricing pricing;

  @WireField(
      tag = 17,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime next_fee_date;

  @WireField(
      tag = 18,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money current_cost;

  /**
   * The only repeated field, held as a list rather than a nullable value. equals, hashCode and
   * toString use it without a null check, so the constructor must always receive a list from the
   * Builder.
   */
  @WireField(
      tag = 19,
      adapter = "com.squareup.protos.sub2.data.Feature#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Feature> features;

  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean paused;

  /**
   * pause_at carries tag 22 and resume_at tag 21, so declaration order differs from tag order
   * here. encode writes 22 before 21, and decode matches by tag, so either order on the wire is
   * accepted.
   */
  @WireField(
      tag = 22,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime pause_at;

  @WireField(
      tag = 21,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime resume_at;

  @WireField(
      tag = 23,
      adapter = "com.squareup.protos.sub2.data.PlanChange#ADAPTER"
  )
  public final PlanChange pending_downgrade;

  @WireField(
      tag = 24,
      adapter = "com.squareup.protos.sub2.data.PlanChange#ADAPTER"
  )
  public final PlanChange last_plan_change;

  @WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean free;

  @WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String plan_group_token;

  /**
   * Public, but normally reached through Builder.build, which supplies the buffered unknown
   * fields. Fields other than features are assigned by reference from the builder.
   */
  public Subscription(Builder builder, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = builder.token;
    this.subscriber_entity = builder.subscriber_entity;
    this.plan_token = builder.plan_token;
    this.product_owner_entity = builder.product_owner_entity;
    this.status = builder.status;
    this.billing_status = builder.billing_status;
    this.start_at = builder.start_at;
    this.end_at = builder.end_at;
    this.free_trial_end_date = builder.free_trial_end_date;
    this.renewal_at = builder.renewal_at;
    this.plan_name = builder.plan_name;
    this.free_trial_end_at = builder.free_trial_end_at;
    this.next_fee_amount = builder.next_fee_amount;
    this.current_usage = builder.current_usage;
    this.renewal_cycle = builder.renewal_cycle;
    this.pricing = builder.pricing;
    this.next_fee_date = builder.next_fee_date;
    this.current_cost = builder.current_cost;
    // features goes through Internal.immutableCopyOf instead of a plain assignment, so the message
    // does not share the builder's mutable list.
    this.features = Internal.immutableCopyOf("features", builder.features);
    this.paused = builder.paused;
    this.pause_at = builder.pause_at;
    this.resume_at = builder.resume_at;
    this.pending_downgrade = builder.pending_downgrade;
    this.last_plan_change = builder.last_plan_change;
    this.free = builder.free;
    this.plan_group_token = builder.plan_group_token;
  }

  /**
   * Builds an editable copy of this message. Single-valued fields are assigned by reference, while
   * features goes into a fresh mutable list, so adding to the builder leaves this message
   * unchanged.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.subscriber_entity = subscriber_entity;
    builder.plan_token = plan_token;
    builder.product_owner_entity = product_owner_entity;
    builder.status = status;
    builder.billing_status = billing_status;
    builder.start_at = start_at;
    builder.end_at = end_at;
    builder.free_trial_end_date = free_trial_end_date;
    builder.renewal_at = renewal_at;
    builder.plan_name = plan_name;
    builder.free_trial_end_at = free_trial_end_at;
    builder.next_fee_amount = next_fee_amount;
    builder.current_usage = current_usage;
    builder.renewal_cycle = renewal_cycle;
    builder.pricing = pricing;
    builder.next_fee_date = next_fee_date;
    builder.current_cost = current_cost;
    builder.features = Internal.copyOf(features);
    builder.paused = paused;
    builder.pause_at = pause_at;
    builder.resume_at = resume_at;
    builder.pending_downgrade = pending_downgrade;
    builder.last_plan_change = last_plan_change;
    builder.free = free;
    builder.plan_group_token = plan_group_token;
    // Unknown fields are carried over so that a message rebuilt from this builder still re-encodes
    // the tags it did not recognize.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Two messages are equal only when every field and the raw unknown-field bytes match.
    // Internal.equals treats two nulls as equal, so an absent field equals only another absent
    // field, not an explicit default such as an empty token.
    if (other == this) return true;
    if (!(other instanceof Subscription)) return false;
    Subscription o = (Subscription) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token, o.token)
        && Internal.equals(subscriber_entity, o.subscriber_entity)
        && Internal.equals(plan_token, o.plan_token)
        && Internal.equals(product_owner_entity, o.product_owner_entity)
        && Internal.equals(status, o.status)
        && Internal.equals(billing_status, o.billing_status)
        && Internal.equals(start_at, o.start_at)
        && Internal.equals(end_at, o.end_at)
        && Internal.equals(free_trial_end_date, o.free_trial_end_date)
        && Internal.equals(renewal_at, o.renewal_at)
        && Internal.equals(plan_name, o.plan_name)
        && Internal.equals(free_trial_end_at, o.free_trial_end_at)
        && Internal.equals(next_fee_amount, o.next_fee_amount)
        && Internal.equals(current_usage, o.current_usage)
        && Internal.equals(renewal_cycle, o.renewal_cycle)
        && Internal.equals(pricing, o.pricing)
        && Internal.equals(next_fee_date, o.next_fee_date)
        && Internal.equals(current_cost, o.current_cost)
        && features.equals(o.features)
        && Internal.equals(paused, o.paused)
        && Internal.equals(pause_at, o.pause_at)
        && Internal.equals(resume_at, o.resume_at)
        && Internal.equals(pending_downgrade, o.pending_downgrade)
        && Internal.equals(last_plan_change, o.last_plan_change)
        && Internal.equals(free, o.free)
        && Internal.equals(plan_group_token, o.plan_group_token);
  }

  @Override
  public int hashCode() {
    // hashCode here is the cache field inherited from Message, and 0 means it has not been
    // computed yet. A message whose hash really works out to 0 is recomputed on every call, which
    // costs time but gives the same answer.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the next field's hash, using 0 for a
      // null field. For example, unknown fields hashing to 0 and a token hashing to 5 give 0*37+5
      // = 5 before subscriber_entity is folded in. Field order therefore changes the result.
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (subscriber_entity != null ? subscriber_entity.hashCode() : 0);
      result = result * 37 + (plan_token != null ? plan_token.hashCode() : 0);
      result = result * 37 + (product_owner_entity != null ? product_owner_entity.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (billing_status != null ? billing_status.hashCode() : 0);
      result = result * 37 + (start_at != null ? start_at.hashCode() : 0);
      result = result * 37 + (end_at != null ? end_at.hashCode() : 0);
      result = result * 37 + (free_trial_end_date != null ? free_trial_end_date.hashCode() : 0);
      result = result * 37 + (renewal_at != null ? renewal_at.hashCode() : 0);
      result = result * 37 + (plan_name != null ? plan_name.hashCode() : 0);
      result = result * 37 + (free_trial_end_at != null ? free_trial_end_at.hashCode() : 0);
      result = result * 37 + (next_fee_amount != null ? next_fee_amount.hashCode() : 0);
      result = result * 37 + (current_usage != null ? current_usage.hashCode() : 0);
      result = result * 37 + (renewal_cycle != null ? renewal_cycle.hashCode() : 0);
      result = result * 37 + (pricing != null ? pricing.hashCode() : 0);
      result = result * 37 + (next_fee_date != null ? next_fee_date.hashCode() : 0);
      result = result * 37 + (current_cost != null ? current_cost.hashCode() : 0);
      // features is hashed without a null check, matching equals.
      result = result * 37 + features.hashCode();
      result = result * 37 + (paused != null ? paused.hashCode() : 0);
      result = result * 37 + (pause_at != null ? pause_at.hashCode() : 0);
      result = result * 37 + (resume_at != null ? resume_at.hashCode() : 0);
      result = result * 37 + (pending_downgrade != null ? pending_downgrade.hashCode() : 0);
      result = result * 37 + (last_plan_change != null ? last_plan_change.hashCode() : 0);
      result = result * 37 + (free != null ? free.hashCode() : 0);
      result = result * 37 + (plan_group_token != null ? plan_group_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Strings pass through Internal.sanitize before being appended, while nested values use their
    // own toString. Only non-null fields and a non-empty features list appear.
    if (token != null) builder.append(", token=").append(Internal.sanitize(token));
    if (subscriber_entity != null) builder.append(", subscriber_entity=").append(subscriber_entity);
    if (plan_token != null) builder.append(", plan_token=").append(Internal.sanitize(plan_token));
    if (product_owner_entity != null) builder.append(", product_owner_entity=").append(product_owner_entity);
    if (status != null) builder.append(", status=").append(status);
    if (billing_status != null) builder.append(", billing_status=").append(billing_status);
    if (start_at != null) builder.append(", start_at=").append(start_at);
    if (end_at != null) builder.append(", end_at=").append(end_at);
    if (free_trial_end_date != null) builder.append(", free_trial_end_date=").append(free_trial_end_date);
    if (renewal_at != null) builder.append(", renewal_at=").append(renewal_at);
    if (plan_name != null) builder.append(", plan_name=").append(Internal.sanitize(plan_name));
    if (free_trial_end_at != null) builder.append(", free_trial_end_at=").append(free_trial_end_at);
    if (next_fee_amount != null) builder.append(", next_fee_amount=").append(next_fee_amount);
    if (current_usage != null) builder.append(", current_usage=").append(current_usage);
    if (renewal_cycle != null) builder.append(", renewal_cycle=").append(renewal_cycle);
    if (pricing != null) builder.append(", pricing=").append(pricing);
    if (next_fee_date != null) builder.append(", next_fee_date=").append(next_fee_date);
    if (current_cost != null) builder.append(", current_cost=").append(current_cost);
    if (!features.isEmpty()) builder.append(", features=").append(features);
    if (paused != null) builder.append(", paused=").append(paused);
    if (pause_at != null) builder.append(", pause_at=").append(pause_at);
    if (resume_at != null) builder.append(", resume_at=").append(resume_at);
    if (pending_downgrade != null) builder.append(", pending_downgrade=").append(pending_downgrade);
    if (last_plan_change != null) builder.append(", last_plan_change=").append(last_plan_change);
    if (free != null) builder.append(", free=").append(free);
    if (plan_group_token != null) builder.append(", plan_group_token=").append(Internal.sanitize(plan_group_token));
    // Every entry starts with ", ", so replacing the first two characters turns ", token=x" into
    // "Subscription{token=x". With nothing set, the builder is empty, replace clamps its end to
    // length 0, and the result is "Subscription{}".
    return builder.replace(0, 2, "Subscription{").append('}').toString();
  }

  /**
   * Billing states with fixed wire numbers 0 to 4. The number returned by getValue, not the
   * ordinal, is what gets encoded, so renumbering a constant changes the wire format.
   */
  public enum BillingStatus implements WireEnum {
    NONE(0),

    BILLED(1),

    PAID(2),

    FAILED(3),

    LAPSED(4);

    public static final ProtoAdapter<BillingStatus> ADAPTER = new ProtoAdapter_BillingStatus();

    private final int value;

    BillingStatus(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static BillingStatus fromValue(int value) {
      // During decode, the null returned for a number outside 0 to 4, such as 7 or -1, is what
      // makes the enum adapter raise EnumConstantNotFoundException.
      switch (value) {
        case 0: return NONE;
        case 1: return BILLED;
        case 2: return PAID;
        case 3: return FAILED;
        case 4: return LAPSED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      // Supplies the wire number the adapter writes, which is independent of declaration order.
      return value;
    }

    /**
     * Encodes BillingStatus as a varint of getValue under proto2 rules, with NONE passed to
     * EnumAdapter as its identity constant.
     */
    private static final class ProtoAdapter_BillingStatus extends EnumAdapter<BillingStatus> {
      ProtoAdapter_BillingStatus() {
        super(BillingStatus.class, Syntax.PROTO_2, BillingStatus.NONE);
      }

      @Override
      protected BillingStatus fromValue(int value) {
        // Delegates to the enum's own switch, so a new constant must also be added to that switch,
        // or it will decode as unknown.
        return BillingStatus.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_Subscription extends ProtoAdapter<Subscription> {
    public ProtoAdapter_Subscription() {
      // Messages are length-delimited when nested. The string names the type URL, and the null
      // last argument gives the adapter no identity value.
      super(FieldEncoding.LENGTH_DELIMITED, Subscription.class, "type.googleapis.com/squareup.sub2.data.Subscription", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Subscription value) {
      // Sums the bytes each field takes with its tag, where absent fields add nothing, plus the
      // raw unknown-field bytes. It must list the same fields and tags as encode, because a wrong
      // size would corrupt the length prefix written when this message is nested in another.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
          + Entity.ADAPTER.encodedSizeWithTag(2, value.subscriber_entity)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.plan_token)
          + Entity.ADAPTER.encodedSizeWithTag(4, value.product_owner_entity)
          + SubscriptionStatus.ADAPTER.encodedSizeWithTag(5, value.status)
          + BillingStatus.ADAPTER.encodedSizeWithTag(6, value.billing_status)
          + DateTime.ADAPTER.encodedSizeWithTag(7, value.start_at)
          + DateTime.ADAPTER.encodedSizeWithTag(8, value.end_at)
          + YearMonthDay.ADAPTER.encodedSizeWithTag(9, value.free_trial_end_date)
          + DateTime.ADAPTER.encodedSizeWithTag(10, value.renewal_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.plan_name)
          + DateTime.ADAPTER.encodedSizeWithTag(12, value.free_trial_end_at)
          + Money.ADAPTER.encodedSizeWithTag(13, value.next_fee_amount)
          + Usage.ADAPTER.encodedSizeWithTag(14, value.current_usage)
          + Duration.ADAPTER.encodedSizeWithTag(15, value.renewal_cycle)
          + Pricing.ADAPTER.encodedSizeWithTag(16, value.pricing)
          + DateTime.ADAPTER.encodedSizeWithTag(17, value.next_fee_date)
          + Money.ADAPTER.encodedSizeWithTag(18, value.current_cost)
          + Feature.ADAPTER.asRepeated().encodedSizeWithTag(19, value.features)
          + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.paused)
          + DateTime.ADAPTER.encodedSizeWithTag(22, value.pause_at)
          + DateTime.ADAPTER.encodedSizeWithTag(21, value.resume_at)
          + PlanChange.ADAPTER.encodedSizeWithTag(23, value.pending_downgrade)
          + PlanChange.ADAPTER.encodedSizeWithTag(24, value.last_plan_change)
          + ProtoAdapter.BOOL.encodedSizeWithTag(25, value.free)
          + ProtoAdapter.STRING.encodedSizeWithTag(26, value.plan_group_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Subscription value) throws IOException {
      // Writes fields in this fixed order and skips absent ones. The unknown-field bytes go last,
      // so tags kept from an earlier decode reappear after the known fields.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      Entity.ADAPTER.encodeWithTag(writer, 2, value.subscriber_entity);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.plan_token);
      Entity.ADAPTER.encodeWithTag(writer, 4, value.product_owner_entity);
      SubscriptionStatus.ADAPTER.encodeWithTag(writer, 5, value.status);
      BillingStatus.ADAPTER.encodeWithTag(writer, 6, value.billing_status);
      DateTime.ADAPTER.encodeWithTag(writer, 7, value.start_at);
      DateTime.ADAPTER.encodeWithTag(writer, 8, value.end_at);
      YearMonthDay.ADAPTER.encodeWithTag(writer, 9, value.free_trial_end_date);
      DateTime.ADAPTER.encodeWithTag(writer, 10, value.renewal_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.plan_name);
      DateTime.ADAPTER.encodeWithTag(writer, 12, value.free_trial_end_at);
      Money.ADAPTER.encodeWithTag(writer, 13, value.next_fee_amount);
      Usage.ADAPTER.encodeWithTag(writer, 14, value.current_usage);
      Duration.ADAPTER.encodeWithTag(writer, 15, value.renewal_cycle);
      Pricing.ADAPTER.encodeWithTag(writer, 16, value.pricing);
      DateTime.ADAPTER.encodeWithTag(writer, 17, value.next_fee_date);
      Money.ADAPTER.encodeWithTag(writer, 18, value.current_cost);
      // An empty features list writes nothing for tag 19.
      Feature.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.features);
      ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.paused);
      DateTime.ADAPTER.encodeWithTag(writer, 22, value.pause_at);
      DateTime.ADAPTER.encodeWithTag(writer, 21, value.resume_at);
      PlanChange.ADAPTER.encodeWithTag(writer, 23, value.pending_downgrade);
      PlanChange.ADAPTER.encodeWithTag(writer, 24, value.last_plan_change);
      ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.free);
      ProtoAdapter.STRING.encodeWithTag(writer, 26, value.plan_group_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Subscription decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a marker that must be passed back to endMessageAndGetUnknownFields.
      // The local name token has no link to the token field.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. Tags may arrive in any order,
      // and a repeated occurrence of a single-valued tag replaces the earlier value through its
      // setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.subscriber_entity(Entity.ADAPTER.decode(reader)); break;
          case 3: builder.plan_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.product_owner_entity(Entity.ADAPTER.decode(reader)); break;
          // A status number with no SubscriptionStatus constant is not dropped. It is stored as a
          // varint unknown field under tag 5 and status stays null, so re-encoding writes the
          // number back unchanged.
          case 5: {
            try {
              builder.status(SubscriptionStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Billing status gets the same handling. A wire value of 7, for which fromValue returns
          // null, is stored as unknown field 6 with value 7, and billing_status stays null.
          case 6: {
            try {
              builder.billing_status(BillingStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: builder.start_at(DateTime.ADAPTER.decode(reader)); break;
          case 8: builder.end_at(DateTime.ADAPTER.decode(reader)); break;
          case 9: builder.free_trial_end_date(YearMonthDay.ADAPTER.decode(reader)); break;
          case 10: builder.renewal_at(DateTime.ADAPTER.decode(reader)); break;
          case 11: builder.plan_name(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.free_trial_end_at(DateTime.ADAPTER.decode(reader)); break;
          case 13: builder.next_fee_amount(Money.ADAPTER.decode(reader)); break;
          case 14: builder.current_usage(Usage.ADAPTER.decode(reader)); break;
          case 15: builder.renewal_cycle(Duration.ADAPTER.decode(reader)); break;
          case 16: builder.pricing(Pricing.ADAPTER.decode(reader)); break;
          case 17: builder.next_fee_date(DateTime.ADAPTER.decode(reader)); break;
          case 18: builder.current_cost(Money.ADAPTER.decode(reader)); break;
          case 19: {
            try {
              // Each tag-19 entry is appended to the builder's list, so features keep their wire
              // order.
              builder.features.add(Feature.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 20: builder.paused(ProtoAdapter.BOOL.decode(reader)); break;
          case 22: builder.pause_at(DateTime.ADAPTER.decode(reader)); break;
          case 21: builder.resume_at(DateTime.ADAPTER.decode(reader)); break;
          case 23: builder.pending_downgrade(PlanChange.ADAPTER.decode(reader)); break;
          case 24: builder.last_plan_change(PlanChange.ADAPTER.decode(reader)); break;
          case 25: builder.free(ProtoAdapter.BOOL.decode(reader)); break;
          case 26: builder.plan_group_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags this switch does not know are read past and buffered by the reader, then
            // collected by endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      // Adds the reader's buffered unknown fields to those already recorded from enum failures
      // above, before build stores them in the message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Subscription redact(Subscription value) {
      // Produces a redacted copy. Each non-null nested field is replaced by its own adapter's
      // redacted form, while the strings, status enums, booleans and features list are carried
      // over unchanged.
      Builder builder = value.newBuilder();
      if (builder.subscriber_entity != null) builder.subscriber_entity = Entity.ADAPTER.redact(builder.subscriber_entity);
      if (builder.product_owner_entity != null) builder.product_owner_entity = Entity.ADAPTER.redact(builder.product_owner_entity);
      if (builder.start_at != null) builder.start_at = DateTime.ADAPTER.redact(builder.start_at);
      if (builder.end_at != null) builder.end_at = DateTime.ADAPTER.redact(builder.end_at);
      if (builder.free_trial_end_date != null) builder.free_trial_end_date = YearMonthDay.ADAPTER.redact(builder.free_trial_end_date);
      if (builder.renewal_at != null) builder.renewal_at = DateTime.ADAPTER.redact(builder.renewal_at);
      if (builder.free_trial_end_at != null) builder.free_trial_end_at = DateTime.ADAPTER.redact(builder.free_trial_end_at);
      if (builder.next_fee_amount != null) builder.next_fee_amount = Money.ADAPTER.redact(builder.next_fee_amount);
      if (builder.current_usage != null) builder.current_usage = Usage.ADAPTER.redact(builder.current_usage);
      if (builder.renewal_cycle != null) builder.renewal_cycle = Duration.ADAPTER.redact(builder.renewal_cycle);
      if (builder.pricing != null) builder.pricing = Pricing.ADAPTER.redact(builder.pricing);
      if (builder.next_fee_date != null) builder.next_fee_date = DateTime.ADAPTER.redact(builder.next_fee_date);
      if (builder.current_cost != null) builder.current_cost = Money.ADAPTER.redact(builder.current_cost);
      if (builder.pause_at != null) builder.pause_at = DateTime.ADAPTER.redact(builder.pause_at);
      if (builder.resume_at != null) builder.resume_at = DateTime.ADAPTER.redact(builder.resume_at);
      if (builder.pending_downgrade != null) builder.pending_downgrade = PlanChange.ADAPTER.redact(builder.pending_downgrade);
      if (builder.last_plan_change != null) builder.last_plan_change = PlanChange.ADAPTER.redact(builder.last_plan_change);
      // Unknown fields are dropped rather than copied, so the result holds only fields known to
      // this class.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Its fields are public, so callers and the adapter may assign them directly, which bypasses the
   * checks in the setters. Each setter returns this so calls can be chained.
   */
  public static final class Builder extends Message.Builder<Subscription, Builder> {
    public String token;

    public Entity subscriber_entity;

    public String plan_token;

    public Entity product_owner_entity;

    public SubscriptionStatus status;

    public BillingStatus billing_status;

    public DateTime start_at;

    public DateTime end_at;

    public YearMonthDay free_trial_end_date;

    public DateTime renewal_at;

    public String plan_name;

    public DateTime free_trial_end_at;

    public Money next_fee_amount;

    public Usage current_usage;

    public Duration renewal_cycle;

    public Pricing pricing;

    public DateTime next_fee_date;

    public Money current_cost;

    public List<Feature> features;

    public Boolean paused;

    public DateTime pause_at;

    public DateTime resume_at;

    public PlanChange pending_downgrade;

    public PlanChange last_plan_change;

    public Boolean free;

    public String plan_group_token;

    public Builder() {
      // Starts features as an empty mutable list, so decode can append to it and build always has
      // a list to copy.
      features = Internal.newMutableList();
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder subscriber_entity(Entity subscriber_entity) {
      this.subscriber_entity = subscriber_entity;
      return this;
    }

    public Builder plan_token(String plan_token) {
      this.plan_token = plan_token;
      return this;
    }

    public Builder product_owner_entity(Entity product_owner_entity) {
      this.product_owner_entity = product_owner_entity;
      return this;
    }

    public Builder status(SubscriptionStatus status) {
      this.status = status;
      return this;
    }

    public Builder billing_status(BillingStatus billing_status) {
      this.billing_status = billing_status;
      return this;
    }

    public Builder start_at(DateTime start_at) {
      this.start_at = start_at;
      return this;
    }

    public Builder end_at(DateTime end_at) {
      this.end_at = end_at;
      return this;
    }

    /**
     * Setting this deprecated field still causes tag 9 to be encoded.
     */
    @Deprecated
    public Builder free_trial_end_date(YearMonthDay free_trial_end_date) {
      this.free_trial_end_date = free_trial_end_date;
      return this;
    }

    public Builder renewal_at(DateTime renewal_at) {
      this.renewal_at = renewal_at;
      return this;
    }

    public Builder plan_name(String plan_name) {
      this.plan_name = plan_name;
      return this;
    }

    public Builder free_trial_end_at(DateTime free_trial_end_at) {
      this.free_trial_end_at = free_trial_end_at;
      return this;
    }

    public Builder next_fee_amount(Money next_fee_amount) {
      this.next_fee_amount = next_fee_amount;
      return this;
    }

    public Builder current_usage(Usage current_usage) {
      this.current_usage = current_usage;
      return this;
    }

    public Builder renewal_cycle(Duration renewal_cycle) {
      this.renewal_cycle = renewal_cycle;
      return this;
    }

    public Builder pricing(Pricing pricing) {
      this.pricing = pricing;
      return this;
    }

    public Builder next_fee_date(DateTime next_fee_date) {
      this.next_fee_date = next_fee_date;
      return this;
    }

    public Builder current_cost(Money current_cost) {
      this.current_cost = current_cost;
      return this;
    }

    public Builder features(List<Feature> features) {
      // Rejects null elements before storing the list. The list itself is kept by reference, so
      // later edits to it show up in this builder until build copies it.
      Internal.checkElementsNotNull(features);
      this.features = features;
      return this;
    }

    public Builder paused(Boolean paused) {
      this.paused = paused;
      return this;
    }

    public Builder pause_at(DateTime pause_at) {
      this.pause_at = pause_at;
      return this;
    }

    public Builder resume_at(DateTime resume_at) {
      this.resume_at = resume_at;
      return this;
    }

    public Builder pending_downgrade(PlanChange pending_downgrade) {
      this.pending_downgrade = pending_downgrade;
      return this;
    }

    public Builder last_plan_change(PlanChange last_plan_change) {
      this.last_plan_change = last_plan_change;
      return this;
    }

    public Builder free(Boolean free) {
      this.free = free;
      return this;
    }

    public Builder plan_group_token(String plan_group_token) {
      this.plan_group_token = plan_group_token;
      return this;
    }

    @Override
    public Subscription build() {
      // Passes the unknown fields gathered through addUnknownField and addUnknownFields to the
      // constructor. Each call makes a new Subscription from the builder's current fields, so
      // build may be called more than once.
      return new Subscription(this, super.buildUnknownFields());
    }
  }
}
