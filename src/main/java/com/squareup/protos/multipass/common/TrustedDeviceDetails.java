/*
 * Immutable protobuf message holding a string at tag 1 and a 64-bit integer at tag 2, either of
 * which may be null to mean absent. Construction goes through the constructors or the Builder, and
 * the private adapter encodes in tag order followed by the retained unknown bytes. Decoding fills
 * a Builder and builds.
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
 * A device the person chose to trust: whose it is and when the trust ends (epoch millis).
 */
public final class TrustedDeviceDetails extends AndroidMessage<TrustedDeviceDetails, TrustedDeviceDetails.Builder> {
  /**
   * Declared before CREATOR, which reads it during static initialization.
   */
  public static final ProtoAdapter<TrustedDeviceDetails> ADAPTER = new ProtoAdapter_TrustedDeviceDetails();

  public static final Parcelable.Creator<TrustedDeviceDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String person_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long expiry;

  /**
   * Unknown fields start empty here.
   */
  public TrustedDeviceDetails(String person_token, Long expiry) {
    this(person_token, expiry, ByteString.EMPTY);
  }

  public TrustedDeviceDetails(String person_token, Long expiry, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.person_token = person_token;
    this.expiry = expiry;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.person_token = person_token;
    builder.expiry = expiry;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TrustedDeviceDetails)) return false;
    TrustedDeviceDetails o = (TrustedDeviceDetails) other;
    // Long equality is by value, so two separately boxed equal expiries compare equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(person_token, o.person_token)
        && Internal.equals(expiry, o.expiry);
  }

  @Override public int hashCode() {
    // 0 in the cached field means uncomputed, so a true hash of 0 is recomputed each time with the
    // same result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (person_token != null ? person_token.hashCode() : 0);
      result = result * 37 + (expiry != null ? expiry.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    if (person_token != null) builder.append(", person_token=").append(person_token);
    if (expiry != null) builder.append(", expiry=").append(expiry);
    // For example, expiry 5 alone gives "TrustedDeviceDetails{expiry=5}", and both fields null
    // give "TrustedDeviceDetails{}".
    return builder.replace(0, 2, "TrustedDeviceDetails{").append('}').toString();
  }

  /**
   * Nothing here checks that expiry is positive or that person_token is present.
   */
  public static final class Builder extends Message.Builder<TrustedDeviceDetails, Builder> {
    public String person_token;

    public Long expiry;

    public Builder() {
    }

    public Builder person_token(String person_token) {
      this.person_token = person_token;
      return this;
    }

    public Builder expiry(Long expiry) {
      this.expiry = expiry;
      return this;
    }

    @Override public TrustedDeviceDetails build() {
      return new TrustedDeviceDetails(person_token, expiry, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TrustedDeviceDetails extends ProtoAdapter<TrustedDeviceDetails> {
    ProtoAdapter_TrustedDeviceDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, TrustedDeviceDetails.class);
    }

    @Override public int encodedSize(TrustedDeviceDetails value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.person_token)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.expiry)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, TrustedDeviceDetails value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.person_token);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expiry);
      writer.writeBytes(value.unknownFields());
    }

    @Override public TrustedDeviceDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1. If tag 2 appears twice, the later expiry wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.person_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.expiry(ProtoAdapter.INT64.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // Called only after the loop, with the token from beginMessage, to close the message and
      // collect its unknown bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * The copy keeps person_token and expiry; only the unknown bytes are removed.
     */
    @Override public TrustedDeviceDetails redact(TrustedDeviceDetails value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
