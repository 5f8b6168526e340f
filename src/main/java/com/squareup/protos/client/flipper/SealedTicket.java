/*
 * Carries a sealed ticket as four optional proto2 fields: opaque ciphertext bytes, two int64
 * timestamps and an int32 key index, plus any unknown fields. Callers fill a Builder, and build()
 * freezes the values into an immutable message; newBuilder() reverses this for edits. The nested
 * adapter turns messages to and from the wire in tag order 1 to 4, and its size calculation has to
 * match what encode writes. CREATOR lets tickets pass through Android parcels by way of the same
 * adapter.
 */
package com.squareup.protos.client.flipper;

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

/** A ticket the server sealed for the reader's secure session, with its lifetime in milliseconds. */
public final class SealedTicket extends AndroidMessage<SealedTicket, SealedTicket.Builder> {
  public static final ProtoAdapter<SealedTicket> ADAPTER = new ProtoAdapter_SealedTicket();

  public static final Parcelable.Creator<SealedTicket> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Opaque bytes that this class never inspects; they are compared, hashed and encoded as a whole
   * ByteString.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString ciphertext;

  /**
   * Boxed rather than primitive so an absent field (null) can be told apart from 0; a null field
   * is left out of the encoding.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long creation;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long expiration;

  /**
   * Encoded as a protobuf int32 varint.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer key_index;

  /**
   * Convenience form for callers with no unknown fields to keep.
   */
  public SealedTicket(ByteString ciphertext, Long creation, Long expiration, Integer key_index) {
    this(ciphertext, creation, expiration, key_index, ByteString.EMPTY);
  }

  public SealedTicket(ByteString ciphertext, Long creation, Long expiration, Integer key_index, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ciphertext = ciphertext;
    this.creation = creation;
    this.expiration = expiration;
    this.key_index = key_index;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ciphertext = ciphertext;
    builder.creation = creation;
    builder.expiration = expiration;
    builder.key_index = key_index;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SealedTicket)) return false;
    SealedTicket o = (SealedTicket) other;
    // Unknown bytes are compared first, then each field with a null-aware check, so two tickets
    // that both lack a field still match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(ciphertext, o.ciphertext)
        && Internal.equals(creation, o.creation)
        && Internal.equals(expiration, o.expiration)
        && Internal.equals(key_index, o.key_index);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash; an absent field adds 0, so
      // field order matters to the result.
      result = result * 37 + (ciphertext != null ? ciphertext.hashCode() : 0);
      result = result * 37 + (creation != null ? creation.hashCode() : 0);
      result = result * 37 + (expiration != null ? expiration.hashCode() : 0);
      result = result * 37 + (key_index != null ? key_index.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds ", name=value", and the replace below swaps the leading ", " for the
    // prefix; for example only key_index=2 gives ", key_index=2", which becomes
    // "SealedTicket{key_index=2}".
    if (ciphertext != null) builder.append(", ciphertext=").append(ciphertext);
    if (creation != null) builder.append(", creation=").append(creation);
    if (expiration != null) builder.append(", expiration=").append(expiration);
    if (key_index != null) builder.append(", key_index=").append(key_index);
    return builder.replace(0, Math.min(2, builder.length()), "SealedTicket{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SealedTicket, Builder> {
    public ByteString ciphertext;

    public Long creation;

    public Long expiration;

    public Integer key_index;

    public Builder() {
    }

    /**
     * Setters do no checks and return the builder so calls can be chained; passing null clears a
     * field.
     */
    public Builder ciphertext(ByteString ciphertext) {
      this.ciphertext = ciphertext;
      return this;
    }

    public Builder creation(Long creation) {
      this.creation = creation;
      return this;
    }

    public Builder expiration(Long expiration) {
      this.expiration = expiration;
      return this;
    }

    public Builder key_index(Integer key_index) {
      this.key_index = key_index;
      return this;
    }

    @Override
    public SealedTicket build() {
      return new SealedTicket(ciphertext, creation, expiration, key_index, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SealedTicket extends ProtoAdapter<SealedTicket> {
    public ProtoAdapter_SealedTicket() {
      super(FieldEncoding.LENGTH_DELIMITED, SealedTicket.class, "type.googleapis.com/squareup.client.flipper.SealedTicket",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SealedTicket value) {
      int size = 0;
      // Sums each field's tagged size, where null fields add nothing; this has to match exactly
      // what encode writes or length-prefixed output would be wrong.
      size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.ciphertext);
      size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.creation);
      size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.expiration);
      size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.key_index);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SealedTicket value) throws IOException {
      // Fields go out in tag order, followed by the unknown-field bytes unchanged, so decoding and
      // then re-encoding keeps fields this class does not know about.
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.ciphertext);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.creation);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.expiration);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.key_index);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SealedTicket decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, each setter call overwrites the last, so the final
          // value on the wire is the one kept.
          case 1: builder.ciphertext(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.creation(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.expiration(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.key_index(ProtoAdapter.INT32.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // Must run after the loop, using the token from beginMessage, so that the unknown fields
      // gathered for this message alone are collected.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SealedTicket redact(SealedTicket value) {
      // All four declared fields, the ciphertext included, are copied as they are; only the
      // unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
