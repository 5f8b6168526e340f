/*
 * Holds one refund record as an immutable Wire protobuf message that can also be passed through an
 * Android Parcel. Callers build instances with the nested Builder, and newBuilder copies every
 * field back out, so changing a refund means copying, editing and rebuilding. The private adapter
 * turns the six tagged fields into protobuf bytes and back. Tags it does not know, and state
 * numbers with no constant, go into the unknown-field bytes so they are written again on
 * re-encode. The nested State enum maps each refund status to its fixed wire number.
 */
package com.squareup.protos.client.bills;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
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

/** A refund in the first refund format, as the server returns it on a bill. */
public final class RefundV1 extends AndroidMessage<RefundV1, RefundV1.Builder> {
  /**
   * Declared before CREATOR because static fields initialise in textual order and CREATOR is built
   * from ADAPTER; in the other order newCreator would receive null.
   */
  public static final ProtoAdapter<RefundV1> ADAPTER = new ProtoAdapter_RefundV1();

  /**
   * Lets Android rebuild a RefundV1 from a Parcel by going through ADAPTER.
   */
  public static final Parcelable.Creator<RefundV1> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String refund_id;

  /**
   * Read from a varint. A number with no State constant leaves this field null, and the number is
   * kept in the unknown fields (see decode).
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.RefundV1$State#ADAPTER"
  )
  public final State state;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reason;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money refunded_money;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final com.squareup.protos.client.ISO8601Date requested_at;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.CreatorDetails#ADAPTER"
  )
  public final com.squareup.protos.client.CreatorDetails creator_details;

  public RefundV1(String refund_id, State state, String reason, com.squareup.protos.common.Money refunded_money, com.squareup.protos.client.ISO8601Date requested_at, com.squareup.protos.client.CreatorDetails creator_details) {
    // Passes ByteString.EMPTY, so a refund made with this constructor starts with no unknown
    // fields.
    this(refund_id, state, reason, refunded_money, requested_at, creator_details, ByteString.EMPTY);
  }

  public RefundV1(String refund_id, State state, String reason, com.squareup.protos.common.Money refunded_money, com.squareup.protos.client.ISO8601Date requested_at, com.squareup.protos.client.CreatorDetails creator_details, ByteString unknownFields) {
    // The adapter and the unknown-field bytes go to the superclass; unknownFields() returns these
    // bytes later, and hashCode caches its result in the inherited hashCode field.
    super(ADAPTER, unknownFields);
    this.refund_id = refund_id;
    this.state = state;
    this.reason = reason;
    this.refunded_money = refunded_money;
    this.requested_at = requested_at;
    this.creator_details = creator_details;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.refund_id = refund_id;
    builder.state = state;
    builder.reason = reason;
    builder.refunded_money = refunded_money;
    builder.requested_at = requested_at;
    builder.creator_details = creator_details;
    // Unknown fields are carried over as well, so building from this builder writes the same
    // unrecognised bytes back out.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RefundV1)) return false;
    RefundV1 o = (RefundV1) other;
    // Unknown fields count toward equality, so two refunds with the same six fields but different
    // unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(refund_id, o.refund_id)
        && Internal.equals(state, o.state)
        && Internal.equals(reason, o.reason)
        && Internal.equals(refunded_money, o.refunded_money)
        && Internal.equals(requested_at, o.requested_at)
        && Internal.equals(creator_details, o.creator_details);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field doubles as a cache, with 0 meaning not yet computed. A message
    // whose hash really works out to 0 is recomputed on every call, and gives the same value each
    // time because the fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in as result * 37 plus its hash, a null adding 0, and int overflow
      // just wraps; for example, a start of 1 and a refund_id hash of 5 give 42 before the next
      // field.
      result = result * 37 + (refund_id != null ? refund_id.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (reason != null ? reason.hashCode() : 0);
      result = result * 37 + (refunded_money != null ? refunded_money.hashCode() : 0);
      result = result * 37 + (requested_at != null ? requested_at.hashCode() : 0);
      result = result * 37 + (creator_details != null ? creator_details.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields are left out, and each field that is present is prefixed with ", ".
    if (refund_id != null) builder.append(", refund_id=").append(refund_id);
    if (state != null) builder.append(", state=").append(state);
    if (reason != null) builder.append(", reason=").append(reason);
    if (refunded_money != null) builder.append(", refunded_money=").append(refunded_money);
    if (requested_at != null) builder.append(", requested_at=").append(requested_at);
    if (creator_details != null) builder.append(", creator_details=").append(creator_details);
    // Replaces the leading ", " with "RefundV1{". When every field is null the buffer is empty,
    // Math.min gives 0, and the result is "RefundV1{}".
    return builder.replace(0, Math.min(2, builder.length()), "RefundV1{").append('}').toString();
  }

  /**
   * A mutable holder with no checks on its setters. Setters return the builder for chaining, and
   * build() may be called while any field is still null.
   */
  public static final class Builder extends Message.Builder<RefundV1, Builder> {
    public String refund_id;

    public State state;

    public String reason;

    public com.squareup.protos.common.Money refunded_money;

    public com.squareup.protos.client.ISO8601Date requested_at;

    public com.squareup.protos.client.CreatorDetails creator_details;

    public Builder() {
    }

    public Builder refund_id(String refund_id) {
      this.refund_id = refund_id;
      return this;
    }

    public Builder state(State state) {
      this.state = state;
      return this;
    }

    public Builder reason(String reason) {
      this.reason = reason;
      return this;
    }

    public Builder refunded_money(com.squareup.protos.common.Money refunded_money) {
      this.refunded_money = refunded_money;
      return this;
    }

    public Builder requested_at(com.squareup.protos.client.ISO8601Date requested_at) {
      this.requested_at = requested_at;
      return this;
    }

    public Builder creator_details(com.squareup.protos.client.CreatorDetails creator_details) {
      this.creator_details = creator_details;
      return this;
    }

    @Override
    public RefundV1 build() {
      // buildUnknownFields supplies the bytes gathered through addUnknownFields and
      // addUnknownField, including those that decode adds for unrecognised state numbers.
      return new RefundV1(refund_id, state, reason, refunded_money, requested_at, creator_details, super.buildUnknownFields());
    }
  }

  /**
   * The wire numbers come from the constructor argument, not from declaration order. Reordering
   * the constants leaves the encoding unchanged, but changing a number changes what is written and
   * read.
   */
  public enum State implements WireEnum {
    UNKNOWN(0),
    REQUESTED(1),
    APPROVED(2),
    REJECTED(3),
    COMPLETED(4);

    public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

    private final int value;

    State(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static State fromValue(int value) {
      // Any value outside 0 to 4, negatives included, falls to the default branch.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return REQUESTED;
        case 2: return APPROVED;
        case 3: return REJECTED;
        case 4: return COMPLETED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_State extends EnumAdapter<State> {
      ProtoAdapter_State() {
        super(State.class, Syntax.PROTO_2, null);
      }

      @Override
      protected State fromValue(int value) {
        // Delegates to State.fromValue. When that returns null, EnumAdapter raises
        // EnumConstantNotFoundException, which decode catches.
        return State.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_RefundV1 extends ProtoAdapter<RefundV1> {
    public ProtoAdapter_RefundV1() {
      // LENGTH_DELIMITED because a message nested in another message is written as a
      // length-prefixed block of bytes.
      super(FieldEncoding.LENGTH_DELIMITED, RefundV1.class, "type.googleapis.com/squareup.client.bills.RefundV1",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RefundV1 value) {
      // Must add up exactly what encode writes: each tagged field, where a null value adds
      // nothing, plus the raw unknown-field bytes.
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.refund_id);
      size += State.ADAPTER.encodedSizeWithTag(2, value.state);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.reason);
      size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(4, value.refunded_money);
      size += com.squareup.protos.client.ISO8601Date.ADAPTER.encodedSizeWithTag(5, value.requested_at);
      size += com.squareup.protos.client.CreatorDetails.ADAPTER.encodedSizeWithTag(6, value.creator_details);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RefundV1 value) throws IOException {
      // Fields are written in tag order 1 to 6, with null ones skipped by encodeWithTag. The kept
      // unknown bytes are appended last, unchanged.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.refund_id);
      State.ADAPTER.encodeWithTag(writer, 2, value.state);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reason);
      com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 4, value.refunded_money);
      com.squareup.protos.client.ISO8601Date.ADAPTER.encodeWithTag(writer, 5, value.requested_at);
      com.squareup.protos.client.CreatorDetails.ADAPTER.encodeWithTag(writer, 6, value.creator_details);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RefundV1 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessageAndGetUnknownFields needs later, to close this
      // message and collect what readUnknownField kept.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag appears twice, the builder setter
      // overwrites the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.refund_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.state(State.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognised state number, say 7, is stored as a varint unknown field under tag
              // 2, so encode writes it back even though state stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.reason(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.refunded_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
          case 5: builder.requested_at(com.squareup.protos.client.ISO8601Date.ADAPTER.decode(reader)); break;
          case 6: builder.creator_details(com.squareup.protos.client.CreatorDetails.ADAPTER.decode(reader)); break;
          // Any tag other than 1 to 6 is read and kept by the reader, so unrecognised fields are
          // not dropped.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RefundV1 redact(RefundV1 value) {
      // Works on a builder copy, so the refund passed in is left as it is.
      Builder builder = value.newBuilder();
      // Only the three nested messages are passed to their own adapters' redact; refund_id, state
      // and reason are copied unchanged.
      if (builder.refunded_money != null) builder.refunded_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.refunded_money);
      if (builder.requested_at != null) builder.requested_at = com.squareup.protos.client.ISO8601Date.ADAPTER.redact(builder.requested_at);
      if (builder.creator_details != null) builder.creator_details = com.squareup.protos.client.CreatorDetails.ADAPTER.redact(builder.creator_details);
      // This also drops any unrecognised state number that decode saved, so a redacted copy never
      // writes those bytes again.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
