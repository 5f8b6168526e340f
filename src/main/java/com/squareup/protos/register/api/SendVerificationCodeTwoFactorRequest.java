/*
 * Holds a two-factor request: a nested TwoFactorDetails message under tag 1 and an idempotence
 * token string under tag 2, in an immutable message that can also be passed through a Parcel.
 * Equality, hashing, string form, size, encoding, decoding and redaction all pass the nested value
 * to TwoFactorDetails, its equals and hashCode, or its ADAPTER. This message's own code only moves
 * the nested value and the string between builder, message and bytes. Unrecognized tags are kept
 * in unknownFields and written back out on encode.
 */
package com.squareup.protos.register.api;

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

/** Sends a two-factor verification code to the given method. */
public final class SendVerificationCodeTwoFactorRequest extends AndroidMessage<SendVerificationCodeTwoFactorRequest, SendVerificationCodeTwoFactorRequest.Builder> {
  /**
   * ADAPTER is declared before CREATOR so that it is already set when newCreator runs during
   * static initialization.
   */
  public static final ProtoAdapter<SendVerificationCodeTwoFactorRequest> ADAPTER = new ProtoAdapter_SendVerificationCodeTwoFactorRequest();

  public static final Parcelable.Creator<SendVerificationCodeTwoFactorRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * The adapter string names TwoFactorDetails.ADAPTER, and the adapter class below calls the same
   * codec for tag 1 when sizing, writing, reading and redacting.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.multipass.common.TwoFactorDetails#ADAPTER"
  )
  public final com.squareup.protos.multipass.common.TwoFactorDetails two_factor_details;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotence_token;

  /**
   * Either argument may be null. This form starts with no unknown fields.
   */
  public SendVerificationCodeTwoFactorRequest(com.squareup.protos.multipass.common.TwoFactorDetails two_factor_details, String idempotence_token) {
    this(two_factor_details, idempotence_token, ByteString.EMPTY);
  }

  public SendVerificationCodeTwoFactorRequest(com.squareup.protos.multipass.common.TwoFactorDetails two_factor_details, String idempotence_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.two_factor_details = two_factor_details;
    this.idempotence_token = idempotence_token;
  }

  /**
   * The nested TwoFactorDetails reference goes to the builder as it is, and so do the unknown
   * fields, so build() on the result gives an equal message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.two_factor_details = two_factor_details;
    builder.idempotence_token = idempotence_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * The nested message is compared through its own equals, so two requests are equal when their
   * details compare equal, their tokens match and their unknown fields match.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendVerificationCodeTwoFactorRequest)) return false;
    SendVerificationCodeTwoFactorRequest o = (SendVerificationCodeTwoFactorRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(two_factor_details, o.two_factor_details)
        && Internal.equals(idempotence_token, o.idempotence_token);
  }

  /**
   * The result is cached, with 0 standing for not yet computed. The nested message adds its own
   * hashCode. For example, with an unknown-fields hash of 1, a details hash of 5 and a token hash
   * of 7: (1*37+5)*37+7 = 42*37+7 = 1561.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (two_factor_details != null ? two_factor_details.hashCode() : 0);
      result = result * 37 + (idempotence_token != null ? idempotence_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * The nested message is appended through its own toString. With both fields null, Math.min(2, 0)
   * is 0, so the prefix is inserted into the empty buffer and the result is
   * SendVerificationCodeTwoFactorRequest{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (two_factor_details != null) builder.append(", two_factor_details=").append(two_factor_details);
    if (idempotence_token != null) builder.append(", idempotence_token=").append(idempotence_token);
    return builder.replace(0, Math.min(2, builder.length()), "SendVerificationCodeTwoFactorRequest{").append('}').toString();
  }

  /**
   * build combines the current field values with any unknown fields added through
   * addUnknownFields.
   */
  public static final class Builder extends Message.Builder<SendVerificationCodeTwoFactorRequest, Builder> {
    public com.squareup.protos.multipass.common.TwoFactorDetails two_factor_details;

    public String idempotence_token;

    public Builder() {
    }

    public Builder two_factor_details(com.squareup.protos.multipass.common.TwoFactorDetails two_factor_details) {
      this.two_factor_details = two_factor_details;
      return this;
    }

    public Builder idempotence_token(String idempotence_token) {
      this.idempotence_token = idempotence_token;
      return this;
    }

    @Override
    public SendVerificationCodeTwoFactorRequest build() {
      return new SendVerificationCodeTwoFactorRequest(two_factor_details, idempotence_token, super.buildUnknownFields());
    }
  }

  /**
   * The type URL identifies this message when it is packed inside another, and the
   * length-delimited encoding is how it is written when nested.
   */
  private static final class ProtoAdapter_SendVerificationCodeTwoFactorRequest extends ProtoAdapter<SendVerificationCodeTwoFactorRequest> {
    public ProtoAdapter_SendVerificationCodeTwoFactorRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SendVerificationCodeTwoFactorRequest.class, "type.googleapis.com/squareup.register.api.SendVerificationCodeTwoFactorRequest",
          Syntax.PROTO_2, null);
    }

    /**
     * The nested size comes from TwoFactorDetails.ADAPTER.encodedSizeWithTag, which counts the tag
     * and length prefix as well as the nested body, so this total matches exactly what encode
     * writes.
     */
    @Override
    public int encodedSize(SendVerificationCodeTwoFactorRequest value) {
      return 0
          + com.squareup.protos.multipass.common.TwoFactorDetails.ADAPTER.encodedSizeWithTag(1, value.two_factor_details)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.idempotence_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SendVerificationCodeTwoFactorRequest value) throws IOException {
      // The nested message is written first under tag 1, then the token under tag 2, then the
      // retained unknown bytes.
      com.squareup.protos.multipass.common.TwoFactorDetails.ADAPTER.encodeWithTag(writer, 1, value.two_factor_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.idempotence_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendVerificationCodeTwoFactorRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // For tag 1, TwoFactorDetails.ADAPTER decodes the nested message in full. If tag 1 appears
      // twice, the second decoded value replaces the first instead of being merged with it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.two_factor_details(com.squareup.protos.multipass.common.TwoFactorDetails.ADAPTER.decode(reader)); break;
          case 2: builder.idempotence_token(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * The nested details are redacted by their own adapter and the unknown fields are cleared. The
     * idempotence token is kept as it is, and a null nested value is skipped so its adapter is
     * never called with null.
     */
    @Override
    public SendVerificationCodeTwoFactorRequest redact(SendVerificationCodeTwoFactorRequest value) {
      Builder builder = value.newBuilder();
      if (builder.two_factor_details != null) builder.two_factor_details = com.squareup.protos.multipass.common.TwoFactorDetails.ADAPTER.redact(builder.two_factor_details);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
