/*
 * Immutable protobuf message that nests two other messages at tags 1 and 2, alongside a string and
 * a boolean. Its adapter delegates each nested field to that type's own ADAPTER, so encoding,
 * sizing and decoding recurse into the nested messages. equals, hashCode and toString likewise
 * call into the nested objects. Both nested fields may be set at once, or neither, since nothing
 * here enforces a choice.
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
 * One way of confirming a sign-in with a second factor: Google Authenticator or SMS, with the
 * code the user entered and whether to trust this device afterwards.
 */
public final class TwoFactorDetails extends AndroidMessage<TwoFactorDetails, TwoFactorDetails.Builder> {
  /**
   * CREATOR depends on this adapter, so it must stay declared first.
   */
  public static final ProtoAdapter<TwoFactorDetails> ADAPTER = new ProtoAdapter_TwoFactorDetails();

  public static final Parcelable.Creator<TwoFactorDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.multipass.common.GoogleauthTwoFactor#ADAPTER"
  )
  public final GoogleauthTwoFactor googleauth;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.multipass.common.SmsTwoFactor#ADAPTER"
  )
  public final SmsTwoFactor sms;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  /**
   * Boxed so that null means unset, which is distinct from false.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean set_trusted_device;

  public TwoFactorDetails(GoogleauthTwoFactor googleauth, SmsTwoFactor sms, String description, Boolean set_trusted_device) {
    this(googleauth, sms, description, set_trusted_device, ByteString.EMPTY);
  }

  /**
   * The nested messages are stored by reference. Because they are immutable, sharing them with the
   * caller is harmless.
   */
  public TwoFactorDetails(GoogleauthTwoFactor googleauth, SmsTwoFactor sms, String description, Boolean set_trusted_device, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.googleauth = googleauth;
    this.sms = sms;
    this.description = description;
    this.set_trusted_device = set_trusted_device;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.googleauth = googleauth;
    builder.sms = sms;
    builder.description = description;
    builder.set_trusted_device = set_trusted_device;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TwoFactorDetails)) return false;
    TwoFactorDetails o = (TwoFactorDetails) other;
    // Nested fields are compared with their own equals, which includes their own unknown bytes.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(googleauth, o.googleauth)
        && Internal.equals(sms, o.sms)
        && Internal.equals(description, o.description)
        && Internal.equals(set_trusted_device, o.set_trusted_device);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Uses the nested messages' own cached hash codes, so hashing this message does not re-walk
      // nested fields that are already hashed.
      result = result * 37 + (googleauth != null ? googleauth.hashCode() : 0);
      result = result * 37 + (sms != null ? sms.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (set_trusted_device != null ? set_trusted_device.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    if (googleauth != null) builder.append(", googleauth=").append(googleauth);
    if (sms != null) builder.append(", sms=").append(sms);
    if (description != null) builder.append(", description=").append(description);
    if (set_trusted_device != null) builder.append(", set_trusted_device=").append(set_trusted_device);
    // Nested messages print with their own toString. For example, sms with phone "x" alone gives
    // "TwoFactorDetails{sms=SmsTwoFactor{phone=x}}".
    return builder.replace(0, 2, "TwoFactorDetails{").append('}').toString();
  }

  /**
   * Setting googleauth does not clear sms, or the reverse; both can be non-null at build().
   */
  public static final class Builder extends Message.Builder<TwoFactorDetails, Builder> {
    public GoogleauthTwoFactor googleauth;

    public SmsTwoFactor sms;

    public String description;

    public Boolean set_trusted_device;

    public Builder() {
    }

    public Builder googleauth(GoogleauthTwoFactor googleauth) {
      this.googleauth = googleauth;
      return this;
    }

    public Builder sms(SmsTwoFactor sms) {
      this.sms = sms;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder set_trusted_device(Boolean set_trusted_device) {
      this.set_trusted_device = set_trusted_device;
      return this;
    }

    @Override public TwoFactorDetails build() {
      return new TwoFactorDetails(googleauth, sms, description, set_trusted_device, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TwoFactorDetails extends ProtoAdapter<TwoFactorDetails> {
    ProtoAdapter_TwoFactorDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, TwoFactorDetails.class);
    }

    @Override public int encodedSize(TwoFactorDetails value) {
      // A nested field costs its key byte, a length prefix and the nested message's own size. For
      // example, an sms message of 3 bytes adds 1 + 1 + 3 = 5. A set_trusted_device value of true
      // adds 1 key + 1 value byte = 2.
      return GoogleauthTwoFactor.ADAPTER.encodedSizeWithTag(1, value.googleauth)
          + SmsTwoFactor.ADAPTER.encodedSizeWithTag(2, value.sms)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.set_trusted_device)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, TwoFactorDetails value) throws IOException {
      // The nested adapters write their messages length-prefixed, matching the size computed in
      // encodedSize.
      GoogleauthTwoFactor.ADAPTER.encodeWithTag(writer, 1, value.googleauth);
      SmsTwoFactor.ADAPTER.encodeWithTag(writer, 2, value.sms);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.set_trusted_device);
      writer.writeBytes(value.unknownFields());
    }

    @Override public TwoFactorDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The nested adapter reads only that field's length-prefixed bytes, and the loop then
          // resumes at the next outer tag. A repeated tag 1 replaces the earlier googleauth rather
          // than merging with it.
          case 1: builder.googleauth(GoogleauthTwoFactor.ADAPTER.decode(reader)); break;
          case 2: builder.sms(SmsTwoFactor.ADAPTER.decode(reader)); break;
          case 3: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.set_trusted_device(ProtoAdapter.BOOL.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // Must run after the loop so the outer message is closed with its own token.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Only the outer unknown bytes are cleared. The nested googleauth and sms are kept as they
     * are, including their own unknown fields.
     */
    @Override public TwoFactorDetails redact(TwoFactorDetails value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
