/*
 * Defines an immutable protobuf message that carries up to three optional strings about an SMS
 * subscriber. A nested Builder makes or edits instances, and a nested adapter encodes, decodes and
 * redacts them. Decoding fills a Builder field by field and then builds it; newBuilder copies a
 * message's values back into a Builder so a caller can change one field and rebuild. Any field may
 * be null, meaning it is absent on the wire. Tags the adapter does not know are kept as unknown
 * fields and written back out on encode.
 */
package com.squareup.protos.postoffice.sms;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;

/**
 * Who an SMS marketing subscription is for: a phone number, or the id of one the server holds (shown obfuscated).
 */
public final class Subscriber extends AndroidMessage<Subscriber, Subscriber.Builder> {
  /**
   * Must be initialised before CREATOR, which reads it during static initialisation; swapping the
   * two declarations would hand newCreator a null adapter.
   */
  public static final ProtoAdapter<Subscriber> ADAPTER = new ProtoAdapter_Subscriber();

  /**
   * Lets the message travel in an Android Parcel by encoding and decoding it with ADAPTER.
   */
  public static final Parcelable.Creator<Subscriber> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tags 1 to 3 must match the numbers used in the adapter's encode and decode switches;
   * renumbering one makes earlier encoded bytes decode into the wrong field.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone_number;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String obfuscated_phone_number;

  /**
   * Convenience constructor for a message that has no unknown fields.
   */
  public Subscriber(String phone_number, String phone_id, String obfuscated_phone_number) {
    this(phone_number, phone_id, obfuscated_phone_number, ByteString.EMPTY);
  }

  public Subscriber(String phone_number, String phone_id, String obfuscated_phone_number, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.phone_number = phone_number;
    this.phone_id = phone_id;
    this.obfuscated_phone_number = obfuscated_phone_number;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.phone_number = phone_number;
    builder.phone_id = phone_id;
    builder.obfuscated_phone_number = obfuscated_phone_number;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Subscriber)) return false;
    Subscriber o = (Subscriber) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(phone_number, o.phone_number)
        && Internal.equals(phone_id, o.phone_id)
        && Internal.equals(obfuscated_phone_number, o.obfuscated_phone_number);
  }

  /**
   * Caches the result in the inherited hashCode field and treats 0 as not yet computed, so a hash
   * that happens to be 0 is recomputed on every call. Each field folds in as result*37 plus its
   * hash, with null adding 0: with only phone_id set to hash h and unknown-fields hash u, the
   * result is ((u*37)*37 + h)*37.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (phone_number != null ? phone_number.hashCode() : 0);
      result = result * 37 + (phone_id != null ? phone_id.hashCode() : 0);
      result = result * 37 + (obfuscated_phone_number != null ? obfuscated_phone_number.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each present field is appended with a leading ", ", and the first two characters are then
   * replaced by the prefix. With no field set the buffer is empty, replace clamps its end to zero,
   * and the result is Subscriber{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (phone_number != null) builder.append(", phone_number=").append(phone_number);
    if (phone_id != null) builder.append(", phone_id=").append(phone_id);
    if (obfuscated_phone_number != null) builder.append(", obfuscated_phone_number=").append(obfuscated_phone_number);
    return builder.replace(0, 2, "Subscriber{").append('}').toString();
  }

  /**
   * Mutable counterpart filled by decode and newBuilder; each setter returns this for chaining.
   */
  public static final class Builder extends Message.Builder<Subscriber, Builder> {
    public String phone_number;

    public String phone_id;

    public String obfuscated_phone_number;

    public Builder() {
    }

    public Builder phone_number(String phone_number) {
      this.phone_number = phone_number;
      return this;
    }

    public Builder phone_id(String phone_id) {
      this.phone_id = phone_id;
      return this;
    }

    public Builder obfuscated_phone_number(String obfuscated_phone_number) {
      this.obfuscated_phone_number = obfuscated_phone_number;
      return this;
    }

    @Override
    public Subscriber build() {
      return new Subscriber(phone_number, phone_id, obfuscated_phone_number, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Subscriber extends ProtoAdapter<Subscriber> {
    public ProtoAdapter_Subscriber() {
      super(FieldEncoding.LENGTH_DELIMITED, Subscriber.class, "type.googleapis.com/squareup.postoffice.sms.Subscriber", Syntax.PROTO_2, null);
    }

    /**
     * A null field adds 0 bytes because encodedSizeWithTag skips absent values. The unknown
     * fields' byte count is added so that the total matches what encode writes.
     */
    @Override
    public int encodedSize(Subscriber value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.phone_number);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.phone_id);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.obfuscated_phone_number);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Subscriber value) throws IOException {
      // Known fields are written in tag order, then the saved unknown bytes verbatim, so fields
      // this code does not know survive a decode and re-encode.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.phone_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.obfuscated_phone_number);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Subscriber decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that must be handed back to endMessageAndGetUnknownFields
      // once nextTag returns -1 at the end of the message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice overwrites the earlier value, so the last occurrence wins.
          case 1: builder.phone_number(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.phone_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.obfuscated_phone_number(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read and recorded rather than dropped, and they come back
            // through endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Only the unknown fields are cleared; the three phone-related strings are copied through
     * unchanged.
     */
    @Override
    public Subscriber redact(Subscriber value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
