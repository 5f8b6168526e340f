/*
 * Immutable protobuf message with two optional strings at tags 1 and 2, plus any unknown-field
 * bytes carried through unchanged. The Builder and the private adapter both end in the
 * three-argument constructor. The adapter writes phone, then verification_code, then the unknown
 * bytes, and reads them back in any order.
 */
package com.squareup.protos.multipass.common;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;

/**
 * SMS: the phone number the code goes to, and the code entered.
 */
public final class SmsTwoFactor extends AndroidMessage<SmsTwoFactor, SmsTwoFactor.Builder> {
  /**
   * Must stay above CREATOR, which is built from it during static initialization.
   */
  public static final ProtoAdapter<SmsTwoFactor> ADAPTER = new ProtoAdapter_SmsTwoFactor();

  public static final Parcelable.Creator<SmsTwoFactor> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String verification_code;

  /**
   * Starts with no unknown fields, so the message encodes only the two strings.
   */
  public SmsTwoFactor(String phone, String verification_code) {
    this(phone, verification_code, ByteString.EMPTY);
  }

  public SmsTwoFactor(String phone, String verification_code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.phone = phone;
    this.verification_code = verification_code;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.phone = phone;
    builder.verification_code = verification_code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SmsTwoFactor)) return false;
    SmsTwoFactor o = (SmsTwoFactor) other;
    // Unknown bytes are compared first, so differing unrecognized fields make otherwise equal
    // messages unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(phone, o.phone)
        && Internal.equals(verification_code, o.verification_code);
  }

  @Override public int hashCode() {
    // Caches the hash in the inherited field. A computed value of 0 is indistinguishable from "not
    // computed" and is simply recomputed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (phone != null ? phone.hashCode() : 0);
      result = result * 37 + (verification_code != null ? verification_code.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    if (phone != null) builder.append(", phone=").append(phone);
    if (verification_code != null) builder.append(", verification_code=").append(verification_code);
    // For example, phone "x" alone gives ", phone=x", and the replace turns it into
    // "SmsTwoFactor{phone=x}". If both fields are null, the result is "SmsTwoFactor{}".
    return builder.replace(0, 2, "SmsTwoFactor{").append('}').toString();
  }

  /**
   * Setters accept null and do no checks, and build() may be called with either field unset.
   */
  public static final class Builder extends Message.Builder<SmsTwoFactor, Builder> {
    public String phone;

    public String verification_code;

    public Builder() {
    }

    public Builder phone(String phone) {
      this.phone = phone;
      return this;
    }

    public Builder verification_code(String verification_code) {
      this.verification_code = verification_code;
      return this;
    }

    @Override public SmsTwoFactor build() {
      return new SmsTwoFactor(phone, verification_code, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SmsTwoFactor extends ProtoAdapter<SmsTwoFactor> {
    ProtoAdapter_SmsTwoFactor() {
      super(FieldEncoding.LENGTH_DELIMITED, SmsTwoFactor.class);
    }

    @Override public int encodedSize(SmsTwoFactor value) {
      // For example, phone "x" and verification_code "12" give (1+1+1) + (1+1+2) = 7 bytes, before
      // any unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.phone)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.verification_code)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, SmsTwoFactor value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.phone);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.verification_code);
      writer.writeBytes(value.unknownFields());
    }

    @Override public SmsTwoFactor decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. A repeated tag keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.phone(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.verification_code(ProtoAdapter.STRING.decode(reader)); break;
          // Unknown tags are kept by the reader and returned by endMessageAndGetUnknownFields
          // after the loop.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Returns a copy with the same phone and code; only the unknown bytes are cleared.
     */
    @Override public SmsTwoFactor redact(SmsTwoFactor value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
