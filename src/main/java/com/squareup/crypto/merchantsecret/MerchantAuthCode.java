/*
 * A proto2 message with three optional fields, read and written by the Wire adapter nested below
 * and made parcelable through that same adapter. The Builder holds values while decoding or
 * editing, build() makes an immutable instance, and newBuilder() copies one back. Tags the adapter
 * does not know are kept as raw bytes and written back on encode, so a message passes through
 * intact even when a sender adds fields.
 */
package com.squareup.crypto.merchantsecret;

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


/** The merchant's authentication code of an offline payload: the MAC of the payload and which merchant key made it. */
public final class MerchantAuthCode extends AndroidMessage<MerchantAuthCode, MerchantAuthCode.Builder> {
  /**
   * Must be initialized before CREATOR, which reads it during static initialization and would
   * otherwise get null.
   */
  public static final ProtoAdapter<MerchantAuthCode> ADAPTER = new ProtoAdapter_MerchantAuthCode();

  public static final Parcelable.Creator<MerchantAuthCode> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Every field may be null when its tag was absent from the input.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer master_key_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long keygen_timestamp;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString payload_mac;

  public MerchantAuthCode(Integer master_key_id, Long keygen_timestamp, ByteString payload_mac) {
    // A message built this way starts with no unknown fields.
    this(master_key_id, keygen_timestamp, payload_mac, ByteString.EMPTY);
  }

  public MerchantAuthCode(Integer master_key_id, Long keygen_timestamp, ByteString payload_mac, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.master_key_id = master_key_id;
    this.keygen_timestamp = keygen_timestamp;
    this.payload_mac = payload_mac;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.master_key_id = master_key_id;
    builder.keygen_timestamp = keygen_timestamp;
    builder.payload_mac = payload_mac;
    // Carries unknown fields over, so a message rebuilt from this builder keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MerchantAuthCode)) return false;
    MerchantAuthCode o = (MerchantAuthCode) other;
    // Unknown fields count toward equality, so two codes with equal fields but different extra
    // bytes are not equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(master_key_id, o.master_key_id)
        && Internal.equals(keygen_timestamp, o.keygen_timestamp)
        && Internal.equals(payload_mac, o.payload_mac);
  }

  @Override
  public int hashCode() {
    // hashCode is the cached field from Message. Zero means not yet computed, so a value that
    // truly hashes to zero is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (master_key_id != null ? master_key_id.hashCode() : 0);
      result = result * 37 + (keygen_timestamp != null ? keygen_timestamp.hashCode() : 0);
      result = result * 37 + (payload_mac != null ? payload_mac.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (master_key_id != null) builder.append(", master_key_id=").append(master_key_id);
    if (keygen_timestamp != null) builder.append(", keygen_timestamp=").append(keygen_timestamp);
    if (payload_mac != null) builder.append(", payload_mac=").append(payload_mac);
    // Each non-null field adds ", name=value", and replacing the first two characters swaps the
    // leading ", " for the prefix. For example, only master_key_id=7 gives
    // MerchantAuthCode{master_key_id=7}; with no fields, Math.min keeps the replace in range and
    // gives MerchantAuthCode{}.
    return builder.replace(0, Math.min(2, builder.length()), "MerchantAuthCode{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MerchantAuthCode, Builder> {
    public Integer master_key_id;
    public Long keygen_timestamp;
    public ByteString payload_mac;

    public Builder() {
    }

    public Builder master_key_id(Integer master_key_id) {
      this.master_key_id = master_key_id;
      return this;
    }

    public Builder keygen_timestamp(Long keygen_timestamp) {
      this.keygen_timestamp = keygen_timestamp;
      return this;
    }

    public Builder payload_mac(ByteString payload_mac) {
      this.payload_mac = payload_mac;
      return this;
    }

    @Override
    public MerchantAuthCode build() {
      return new MerchantAuthCode(master_key_id, keygen_timestamp, payload_mac, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MerchantAuthCode extends ProtoAdapter<MerchantAuthCode> {
    public ProtoAdapter_MerchantAuthCode() {
      super(FieldEncoding.LENGTH_DELIMITED, MerchantAuthCode.class, "type.googleapis.com/squareup.crypto.merchantsecret.MerchantAuthCode",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(MerchantAuthCode value) {
      // A null field adds zero bytes, matching encode, which writes nothing for it; unknown fields
      // count at their raw length.
      return 0
          + ProtoAdapter.INT32.encodedSizeWithTag(1, value.master_key_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.keygen_timestamp)
          + ProtoAdapter.BYTES.encodedSizeWithTag(3, value.payload_mac)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MerchantAuthCode value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.master_key_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.keygen_timestamp);
      ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.payload_mac);
      // Unknown bytes go last, after the known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MerchantAuthCode decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, bounded by the token from beginMessage, so
      // decoding a nested message stops at its own length.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.master_key_id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.keygen_timestamp(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.payload_mac(ProtoAdapter.BYTES.decode(reader)); break;
          // Unknown tags are kept rather than dropped, and are attached to the builder after the
          // loop.
          default: reader.readUnknownField(tag);
        }
      }
      // Must follow the loop: it closes the message opened by beginMessage and returns the bytes
      // that readUnknownField collected.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MerchantAuthCode redact(MerchantAuthCode value) {
      // Only unknown fields are cleared; no field here carries a redaction mark, so all three
      // values stay in the result.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
