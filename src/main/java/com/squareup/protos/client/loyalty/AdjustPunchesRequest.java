/*
 * Models a request to change a customer's balance by hand: a customer, the star count the seller
 * saw, an adjustment, a Reason and a request token, all nullable. Callers fill a Builder and call
 * build or use a constructor, and newBuilder goes the other way so a message can be copied with
 * changes. The nested adapter writes fields in tag order followed by any unknown bytes. It reads
 * them back through a Builder, keeping tags it does not know so that they survive a re-encode.
 * Reason maps its constants to the integers sent on the wire.
 */
package com.squareup.protos.client.loyalty;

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

/** Sets an account's balance by hand, from the balance the seller saw. */
public final class AdjustPunchesRequest extends AndroidMessage<AdjustPunchesRequest, AdjustPunchesRequest.Builder> {
  /**
   * One adapter serves encoding, decoding, redaction and the Parcelable creator; it is declared
   * before CREATOR because static fields are set in order and CREATOR reads it.
   */
  public static final ProtoAdapter<AdjustPunchesRequest> ADAPTER = new ProtoAdapter_AdjustPunchesRequest();

  /**
   * Parcels go through ADAPTER, so a parcel holds the same protobuf bytes that encode writes.
   */
  public static final Parcelable.Creator<AdjustPunchesRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tag numbers are what peers see on the wire; renumbering a field makes previously encoded
   * messages decode into the wrong field or into unknown fields.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.loyalty.CustomerIdentifier#ADAPTER"
  )
  public final CustomerIdentifier customer_identifier;

  /**
   * INT32 allows negative values, which take ten bytes on the wire; null means not sent, which is
   * not the same as zero.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer current_stars;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer adjustment;

  /**
   * A decoded number with no Reason constant never lands here; decode keeps it among the unknown
   * fields instead.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.loyalty.AdjustPunchesRequest.Reason#ADAPTER"
  )
  public final AdjustPunchesRequest.Reason reason;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String request_token;

  public AdjustPunchesRequest(CustomerIdentifier customer_identifier, Integer current_stars, Integer adjustment, AdjustPunchesRequest.Reason reason, String request_token) {
    // Starts with no unknown fields.
    this(customer_identifier, current_stars, adjustment, reason, request_token, ByteString.EMPTY);
  }

  public AdjustPunchesRequest(CustomerIdentifier customer_identifier, Integer current_stars, Integer adjustment, AdjustPunchesRequest.Reason reason, String request_token, ByteString unknownFields) {
    // Stores every argument as given, with no null checks, so any field may be absent.
    super(ADAPTER, unknownFields);
    this.customer_identifier = customer_identifier;
    this.current_stars = current_stars;
    this.adjustment = adjustment;
    this.reason = reason;
    this.request_token = request_token;
  }

  @Override
  public Builder newBuilder() {
    // Carries over all five fields and the unknown bytes, so build on the result gives an equal
    // message until a setter changes something.
    Builder builder = new Builder();
    builder.customer_identifier = customer_identifier;
    builder.current_stars = current_stars;
    builder.adjustment = adjustment;
    builder.reason = reason;
    builder.request_token = request_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AdjustPunchesRequest)) return false;
    AdjustPunchesRequest o = (AdjustPunchesRequest) other;
    // Unknown fields are compared too, so two messages that differ only in tags this class does
    // not know are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(customer_identifier, o.customer_identifier)
        && Internal.equals(current_stars, o.current_stars)
        && Internal.equals(adjustment, o.adjustment)
        && Internal.equals(reason, o.reason)
        && Internal.equals(request_token, o.request_token);
  }

  @Override
  public int hashCode() {
    // The cached hashCode stays 0 until first computed, so a hash that works out to 0 is
    // recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result * 37 plus its hash, with null adding 0; for example, a
      // running 2 and a field hash of 5 give 79.
      result = result * 37 + (customer_identifier != null ? customer_identifier.hashCode() : 0);
      result = result * 37 + (current_stars != null ? current_stars.hashCode() : 0);
      result = result * 37 + (adjustment != null ? adjustment.hashCode() : 0);
      result = result * 37 + (reason != null ? reason.hashCode() : 0);
      result = result * 37 + (request_token != null ? request_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (customer_identifier != null) builder.append(", customer_identifier=").append(customer_identifier);
    if (current_stars != null) builder.append(", current_stars=").append(current_stars);
    if (adjustment != null) builder.append(", adjustment=").append(adjustment);
    if (reason != null) builder.append(", reason=").append(reason);
    if (request_token != null) builder.append(", request_token=").append(request_token);
    // Each present field added a leading comma and space; replace swaps those two characters for
    // the prefix, so current_stars 3 alone prints AdjustPunchesRequest{current_stars=3}, and with
    // no fields the prefix is inserted into the empty buffer, giving AdjustPunchesRequest{}.
    return builder.replace(0, Math.min(2, builder.length()), "AdjustPunchesRequest{").append('}').toString();
  }

  /**
   * Mutable holder whose public fields and setters can be set in any order; each setter returns
   * the builder for chaining.
   */
  public static final class Builder extends Message.Builder<AdjustPunchesRequest, Builder> {
    public CustomerIdentifier customer_identifier;

    public Integer current_stars;

    public Integer adjustment;

    public AdjustPunchesRequest.Reason reason;

    public String request_token;

    public Builder() {
    }

    public Builder customer_identifier(CustomerIdentifier customer_identifier) {
      this.customer_identifier = customer_identifier;
      return this;
    }

    public Builder current_stars(Integer current_stars) {
      this.current_stars = current_stars;
      return this;
    }

    public Builder adjustment(Integer adjustment) {
      this.adjustment = adjustment;
      return this;
    }

    public Builder reason(AdjustPunchesRequest.Reason reason) {
      this.reason = reason;
      return this;
    }

    public Builder request_token(String request_token) {
      this.request_token = request_token;
      return this;
    }

    @Override
    public AdjustPunchesRequest build() {
      // The unknown bytes gathered through addUnknownFields go into the new message along with the
      // five fields.
      return new AdjustPunchesRequest(customer_identifier, current_stars, adjustment, reason, request_token, super.buildUnknownFields());
    }
  }

  /**
   * Each constant is paired with the integer sent on the wire; fromValue must return the constant
   * whose getValue matches, so a new constant needs a matching case.
   */
  public enum Reason implements WireEnum {
    UNKNOWN_REASON(0),
    COMPLIMENTARY_POINTS(1),
    MISSED_POINTS_IN_TRANSACTION(2),
    POINTS_ACCIDENTALLY_AWARDED(3),
    SUSPICIOUS_ACTIVITY(4),
    TRANSACTION_REFUNDED(5);

    public static final ProtoAdapter<Reason> ADAPTER = new ProtoAdapter_Reason();

    private final int value;

    Reason(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static Reason fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN_REASON;
        case 1: return COMPLIMENTARY_POINTS;
        case 2: return MISSED_POINTS_IN_TRANSACTION;
        case 3: return POINTS_ACCIDENTALLY_AWARDED;
        case 4: return SUSPICIOUS_ACTIVITY;
        case 5: return TRANSACTION_REFUNDED;
        // Any number outside 0 to 5, for example 9, gives null, which the adapter treats as a
        // constant not found.
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Reason extends EnumAdapter<Reason> {
      ProtoAdapter_Reason() {
        super(Reason.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Reason fromValue(int value) {
        return Reason.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_AdjustPunchesRequest extends ProtoAdapter<AdjustPunchesRequest> {
    public ProtoAdapter_AdjustPunchesRequest() {
      // The type URL names this message when it is packed inside a protobuf Any.
      super(FieldEncoding.LENGTH_DELIMITED, AdjustPunchesRequest.class, "type.googleapis.com/squareup.client.loyalty.AdjustPunchesRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AdjustPunchesRequest value) {
      // Must add up to exactly what encode writes; a null field contributes nothing, and unknown
      // bytes count at their raw size.
      return 0
          + CustomerIdentifier.ADAPTER.encodedSizeWithTag(1, value.customer_identifier)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.current_stars)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.adjustment)
          + AdjustPunchesRequest.Reason.ADAPTER.encodedSizeWithTag(4, value.reason)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.request_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AdjustPunchesRequest value) throws IOException {
      // Fields go out in ascending tag order with nulls skipped, and then the kept unknown bytes
      // are appended unchanged.
      CustomerIdentifier.ADAPTER.encodeWithTag(writer, 1, value.customer_identifier);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.current_stars);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.adjustment);
      AdjustPunchesRequest.Reason.ADAPTER.encodeWithTag(writer, 4, value.reason);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.request_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AdjustPunchesRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is needed later by endMessageAndGetUnknownFields to close this
      // message, and nextTag returns -1 once its fields are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice keeps its last value, because each case simply calls the setter
          // again.
          case 1: builder.customer_identifier(CustomerIdentifier.ADAPTER.decode(reader)); break;
          case 2: builder.current_stars(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.adjustment(ProtoAdapter.INT32.decode(reader)); break;
          case 4: {
            try {
              builder.reason(AdjustPunchesRequest.Reason.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A Reason number with no constant, for example 9, throws here; it is kept as a
              // varint unknown field under tag 4, so encoding the message again still writes 9.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.request_token(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognized tags are read here and are later returned with the rest of the unknown
          // fields.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AdjustPunchesRequest redact(AdjustPunchesRequest value) {
      Builder builder = value.newBuilder();
      // Only customer_identifier is redacted, through its own adapter; the counts, reason and
      // request token come back unchanged, while all unknown fields are dropped.
      if (builder.customer_identifier != null) builder.customer_identifier = CustomerIdentifier.ADAPTER.redact(builder.customer_identifier);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
