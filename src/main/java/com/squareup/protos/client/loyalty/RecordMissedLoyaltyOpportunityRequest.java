/*
 * Carries one client report of a payment that earned no loyalty points: the server-side payment
 * token and an enum reason. The message is immutable, so edits go through newBuilder(), the
 * Builder's chained setters and build(), which also carry unknown fields along. The hand-written
 * ADAPTER encodes fields in tag order and decodes them back into a Builder. A reason value this
 * enum lacks is kept as an unknown field and re-encoded unchanged. CREATOR lets Android parcel the
 * message through that same adapter.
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

/** Records a payment whose buyer got no loyalty points, and why. */
public final class RecordMissedLoyaltyOpportunityRequest extends AndroidMessage<RecordMissedLoyaltyOpportunityRequest, RecordMissedLoyaltyOpportunityRequest.Builder> {
  public static final ProtoAdapter<RecordMissedLoyaltyOpportunityRequest> ADAPTER = new ProtoAdapter_RecordMissedLoyaltyOpportunityRequest();

  /**
   * Android parcels carry the bytes that ADAPTER produces, so parceling and wire encoding stay in
   * step.
   */
  public static final Parcelable.Creator<RecordMissedLoyaltyOpportunityRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String server_payment_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.loyalty.RecordMissedLoyaltyOpportunityRequest.MissedLoyaltyOpportunity#ADAPTER"
  )
  public final RecordMissedLoyaltyOpportunityRequest.MissedLoyaltyOpportunity missed_loyalty_opportunity;

  /**
   * Shorthand for the full constructor with no unknown fields; either field may be null.
   */
  public RecordMissedLoyaltyOpportunityRequest(String server_payment_token, RecordMissedLoyaltyOpportunityRequest.MissedLoyaltyOpportunity missed_loyalty_opportunity) {
    this(server_payment_token, missed_loyalty_opportunity, ByteString.EMPTY);
  }

  public RecordMissedLoyaltyOpportunityRequest(String server_payment_token, RecordMissedLoyaltyOpportunityRequest.MissedLoyaltyOpportunity missed_loyalty_opportunity, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.server_payment_token = server_payment_token;
    this.missed_loyalty_opportunity = missed_loyalty_opportunity;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.server_payment_token = server_payment_token;
    builder.missed_loyalty_opportunity = missed_loyalty_opportunity;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RecordMissedLoyaltyOpportunityRequest)) return false;
    RecordMissedLoyaltyOpportunityRequest o = (RecordMissedLoyaltyOpportunityRequest) other;
    // Unknown fields count toward equality, so two requests with the same token and reason but
    // different unknown bytes are not equal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(server_payment_token, o.server_payment_token)
        && Internal.equals(missed_loyalty_opportunity, o.missed_loyalty_opportunity);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not computed yet.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (server_payment_token != null ? server_payment_token.hashCode() : 0);
      result = result * 37 + (missed_loyalty_opportunity != null ? missed_loyalty_opportunity.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each set field adds a leading comma pair, and the replace below swaps the first two
    // characters for the class prefix. With only the token t set, ", server_payment_token=t"
    // becomes RecordMissedLoyaltyOpportunityRequest{server_payment_token=t}. With nothing set the
    // length is 0, so nothing is replaced and the result is
    // RecordMissedLoyaltyOpportunityRequest{}.
    StringBuilder builder = new StringBuilder();
    if (server_payment_token != null) builder.append(", server_payment_token=").append(server_payment_token);
    if (missed_loyalty_opportunity != null) builder.append(", missed_loyalty_opportunity=").append(missed_loyalty_opportunity);
    return builder.replace(0, Math.min(2, builder.length()), "RecordMissedLoyaltyOpportunityRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RecordMissedLoyaltyOpportunityRequest, Builder> {
    public String server_payment_token;

    public RecordMissedLoyaltyOpportunityRequest.MissedLoyaltyOpportunity missed_loyalty_opportunity;

    public Builder() {
    }

    public Builder server_payment_token(String server_payment_token) {
      this.server_payment_token = server_payment_token;
      return this;
    }

    public Builder missed_loyalty_opportunity(RecordMissedLoyaltyOpportunityRequest.MissedLoyaltyOpportunity missed_loyalty_opportunity) {
      this.missed_loyalty_opportunity = missed_loyalty_opportunity;
      return this;
    }

    @Override
    public RecordMissedLoyaltyOpportunityRequest build() {
      return new RecordMissedLoyaltyOpportunityRequest(server_payment_token, missed_loyalty_opportunity, super.buildUnknownFields());
    }
  }

  /**
   * The numbers in parentheses are the encoded values, and lookups go by number, not by
   * declaration order. Reordering the constants therefore changes nothing on the wire, but
   * changing a number changes what is sent.
   */
  public enum MissedLoyaltyOpportunity implements WireEnum {
    UNKNOWN(0),
    RETURNED_FROM_LOYALTY_SCREEN(1),
    BUYER_DECLINED(2),
    SKIPPED_SCREEN(3),
    NETWORK_TIMEOUT(4);

    public static final ProtoAdapter<MissedLoyaltyOpportunity> ADAPTER = new ProtoAdapter_MissedLoyaltyOpportunity();

    private final int value;

    MissedLoyaltyOpportunity(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static MissedLoyaltyOpportunity fromValue(int value) {
      // Any number outside 0 to 4, negatives included, maps to null. The adapter below hands that
      // null back to EnumAdapter, which then raises EnumConstantNotFoundException for decode to
      // catch.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return RETURNED_FROM_LOYALTY_SCREEN;
        case 2: return BUYER_DECLINED;
        case 3: return SKIPPED_SCREEN;
        case 4: return NETWORK_TIMEOUT;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_MissedLoyaltyOpportunity extends EnumAdapter<MissedLoyaltyOpportunity> {
      ProtoAdapter_MissedLoyaltyOpportunity() {
        super(MissedLoyaltyOpportunity.class, Syntax.PROTO_2, null);
      }

      @Override
      protected MissedLoyaltyOpportunity fromValue(int value) {
        return MissedLoyaltyOpportunity.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_RecordMissedLoyaltyOpportunityRequest extends ProtoAdapter<RecordMissedLoyaltyOpportunityRequest> {
    public ProtoAdapter_RecordMissedLoyaltyOpportunityRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, RecordMissedLoyaltyOpportunityRequest.class, "type.googleapis.com/squareup.client.loyalty.RecordMissedLoyaltyOpportunityRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RecordMissedLoyaltyOpportunityRequest value) {
      // Must count exactly the bytes encode writes; a null field contributes 0 because
      // encodedSizeWithTag and encodeWithTag both skip nulls.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.server_payment_token)
          + RecordMissedLoyaltyOpportunityRequest.MissedLoyaltyOpportunity.ADAPTER.encodedSizeWithTag(2, value.missed_loyalty_opportunity)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RecordMissedLoyaltyOpportunityRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.server_payment_token);
      RecordMissedLoyaltyOpportunityRequest.MissedLoyaltyOpportunity.ADAPTER.encodeWithTag(writer, 2, value.missed_loyalty_opportunity);
      // Unknown fields are written after the known tags, so a reason kept as an unknown field
      // reappears on the wire as tag 2.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RecordMissedLoyaltyOpportunityRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessageAndGetUnknownFields needs to close this
      // message, and nextTag returns -1 at its end. A tag seen twice keeps its last value, and
      // readUnknownField collects tags that match no case.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.server_payment_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.missed_loyalty_opportunity(RecordMissedLoyaltyOpportunityRequest.MissedLoyaltyOpportunity.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A reason number this enum lacks, say 7, is stored as unknown tag 2 with varint 7.
              // The field stays null, or keeps an earlier known value, and re-encoding sends 7
              // back unchanged.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RecordMissedLoyaltyOpportunityRequest redact(RecordMissedLoyaltyOpportunityRequest value) {
      // No field is marked for redaction, so only unknown fields are dropped and the token and
      // reason are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
