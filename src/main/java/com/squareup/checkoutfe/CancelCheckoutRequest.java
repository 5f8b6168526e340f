/*
 * Carries a checkout cancel request as a Wire proto2 message. It has four optional fields under
 * tags 1 to 4 and cannot change once built. Unknown fields are kept through decode, encode and
 * newBuilder. ADAPTER does the wire-format work, CREATOR parcels through it, and newBuilder
 * followed by build yields modified copies.
 */
package com.squareup.checkoutfe;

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


/** Asks the server to cancel a checkout, named by its order (id and version), by the idempotency key it was started with, or by its payments. */
public final class CancelCheckoutRequest extends AndroidMessage<CancelCheckoutRequest, CancelCheckoutRequest.Builder> {
  /**
   * The one adapter for encoding, decoding and sizing; the constructor also hands it to the
   * superclass.
   */
  public static final ProtoAdapter<CancelCheckoutRequest> ADAPTER = new ProtoAdapter_CancelCheckoutRequest();

  /**
   * Parcels by encoding with ADAPTER, so the parcelled and wire forms match.
   */
  public static final Parcelable.Creator<CancelCheckoutRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotency_key;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String order_id;

  /**
   * A boxed Integer, so an absent version (null) differs from version 0. Null fields are left out
   * when encoding.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer order_version;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> payment_ids;

  public CancelCheckoutRequest(String idempotency_key, String order_id, Integer order_version, List<String> payment_ids) {
    this(idempotency_key, order_id, order_version, payment_ids, ByteString.EMPTY);
  }

  public CancelCheckoutRequest(String idempotency_key, String order_id, Integer order_version, List<String> payment_ids, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.idempotency_key = idempotency_key;
    this.order_id = order_id;
    this.order_version = order_version;
    // Copied into an immutable list, so later changes to the caller's list never reach this
    // message.
    this.payment_ids = Internal.immutableCopyOf("payment_ids", payment_ids);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.idempotency_key = idempotency_key;
    builder.order_id = order_id;
    builder.order_version = order_version;
    // Gives the Builder its own mutable list, so adding to it leaves this message unchanged.
    builder.payment_ids = Internal.copyOf(payment_ids);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CancelCheckoutRequest)) return false;
    CancelCheckoutRequest o = (CancelCheckoutRequest) other;
    // Unknown fields count toward equality, so requests with equal known fields but different
    // extra wire bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(idempotency_key, o.idempotency_key)
        && Internal.equals(order_id, o.order_id)
        && Internal.equals(order_version, o.order_version)
        && payment_ids.equals(o.payment_ids);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field and 0 means not yet computed, so a hash that really comes out 0 is
    // recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (idempotency_key != null ? idempotency_key.hashCode() : 0);
      result = result * 37 + (order_id != null ? order_id.hashCode() : 0);
      result = result * 37 + (order_version != null ? order_version.hashCode() : 0);
      result = result * 37 + payment_ids.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (idempotency_key != null) builder.append(", idempotency_key=").append(idempotency_key);
    if (order_id != null) builder.append(", order_id=").append(order_id);
    if (order_version != null) builder.append(", order_version=").append(order_version);
    if (!payment_ids.isEmpty()) builder.append(", payment_ids=").append(payment_ids);
    // Each present field is prefixed with ", ", and replace swaps the first two characters for the
    // class name. With only order_id "o1", this gives CancelCheckoutRequest{order_id=o1}. With no
    // fields, Math.min keeps the replace within the empty builder.
    return builder.replace(0, Math.min(2, builder.length()), "CancelCheckoutRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CancelCheckoutRequest, Builder> {
    public String idempotency_key;
    public String order_id;
    public Integer order_version;
    public List<String> payment_ids;

    public Builder() {
      // The list starts empty and mutable, so decode can add ids to it directly.
      payment_ids = Internal.newMutableList();
    }

    public Builder idempotency_key(String idempotency_key) {
      this.idempotency_key = idempotency_key;
      return this;
    }

    public Builder order_id(String order_id) {
      this.order_id = order_id;
      return this;
    }

    public Builder order_version(Integer order_version) {
      this.order_version = order_version;
      return this;
    }

    public Builder payment_ids(List<String> payment_ids) {
      // Null elements are rejected here, but the list is kept as given until build, where the
      // constructor copies it.
      Internal.checkElementsNotNull(payment_ids);
      this.payment_ids = payment_ids;
      return this;
    }

    @Override
    public CancelCheckoutRequest build() {
      return new CancelCheckoutRequest(idempotency_key, order_id, order_version, payment_ids, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CancelCheckoutRequest extends ProtoAdapter<CancelCheckoutRequest> {
    public ProtoAdapter_CancelCheckoutRequest() {
      // LENGTH_DELIMITED because the message is written as bytes inside a parent field; the type
      // URL names it when it is packed into an Any.
      super(FieldEncoding.LENGTH_DELIMITED, CancelCheckoutRequest.class, "type.googleapis.com/squareup.checkoutfe.CancelCheckoutRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CancelCheckoutRequest value) {
      // Must agree with encode field by field. A null field sizes to 0, and each payment id adds
      // one tagged string.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.idempotency_key)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.order_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.order_version)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.payment_ids)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CancelCheckoutRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotency_key);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.order_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.order_version);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.payment_ids);
      // Unknown fields are appended unchanged after the known ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CancelCheckoutRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message. Fields may arrive in any order, and a
      // repeated single-value tag keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.idempotency_key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.order_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.order_version(ProtoAdapter.INT32.decode(reader)); break;
          // Each tag 4 entry appends one id, so the ids keep their wire order.
          case 4: builder.payment_ids.add(ProtoAdapter.STRING.decode(reader)); break;
          // An unrecognised tag is kept in the unknown fields, so encode writes it out again.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CancelCheckoutRequest redact(CancelCheckoutRequest value) {
      // Redacting only drops the unknown fields; all four known values stay as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
