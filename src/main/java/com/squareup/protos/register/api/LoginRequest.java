/*
 * Holds the credentials and related data for one sign-in call as an immutable message that can
 * also travel in an Android Parcel. Callers fill a Builder, whose build() copies its list into the
 * message; newBuilder() goes the other way with a mutable copy so edits never reach an existing
 * message. The private adapter turns the message into wire fields 1 to 6 plus retained unknown
 * bytes and back, and its redact step drops the password, redacts each trusted device entry and
 * discards unknown fields. toString keeps the password value out of its output too.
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

/** Signs in with an email and password, or with a device code. */
public final class LoginRequest extends AndroidMessage<LoginRequest, LoginRequest.Builder> {
  /**
   * Declared before CREATOR because the creator is built from it during static initialization; in
   * the reverse order it would receive null.
   */
  public static final ProtoAdapter<LoginRequest> ADAPTER = new ProtoAdapter_LoginRequest();

  /**
   * Lets the message travel in an Android Parcel by encoding and decoding through ADAPTER.
   */
  public static final Parcelable.Creator<LoginRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String email;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String password;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_code;

  /**
   * Repeated field: each element is written as its own tag-4 entry, and an empty list writes
   * nothing.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.multipass.common.TrustedDeviceDetails#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.multipass.common.TrustedDeviceDetails> trusted_device_details;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String captcha_response;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotence_token;

  public LoginRequest(String email, String password, String device_code, List<com.squareup.protos.multipass.common.TrustedDeviceDetails> trusted_device_details, String captcha_response, String idempotence_token) {
    this(email, password, device_code, trusted_device_details, captcha_response, idempotence_token, ByteString.EMPTY);
  }

  public LoginRequest(String email, String password, String device_code, List<com.squareup.protos.multipass.common.TrustedDeviceDetails> trusted_device_details, String captcha_response, String idempotence_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.email = email;
    this.password = password;
    this.device_code = device_code;
    // Copies into an unmodifiable list, so later changes to the caller's or builder's list do not
    // alter this message; the name labels the error raised for a bad list.
    this.trusted_device_details = Internal.immutableCopyOf("trusted_device_details", trusted_device_details);
    this.captcha_response = captcha_response;
    this.idempotence_token = idempotence_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.email = email;
    builder.password = password;
    builder.device_code = device_code;
    // A mutable copy, so adding to the builder's list leaves this message's unmodifiable list
    // alone.
    builder.trusted_device_details = Internal.copyOf(trusted_device_details);
    builder.captcha_response = captcha_response;
    builder.idempotence_token = idempotence_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoginRequest)) return false;
    LoginRequest o = (LoginRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(email, o.email)
        && Internal.equals(password, o.password)
        && Internal.equals(device_code, o.device_code)
        && Internal.equals(trusted_device_details, o.trusted_device_details)
        && Internal.equals(captcha_response, o.captcha_response)
        && Internal.equals(idempotence_token, o.idempotence_token);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (email != null ? email.hashCode() : 0);
      result = result * 37 + (password != null ? password.hashCode() : 0);
      result = result * 37 + (device_code != null ? device_code.hashCode() : 0);
      // Each field folds in as result * 37 plus its hash, nulls adding 0; with fields a then b the
      // value is (u * 37 + a) * 37 + b, where u is the unknown-field hash.
      result = result * 37 + (trusted_device_details != null ? trusted_device_details.hashCode() : 0);
      result = result * 37 + (captcha_response != null ? captcha_response.hashCode() : 0);
      result = result * 37 + (idempotence_token != null ? idempotence_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (email != null) builder.append(", email=").append(email);
    // Only whether a password is set is shown; a fixed mask is printed in place of its value.
    if (password != null) builder.append(", password=██");
    if (device_code != null) builder.append(", device_code=").append(device_code);
    if (!trusted_device_details.isEmpty()) builder.append(", trusted_device_details=").append(trusted_device_details);
    if (captcha_response != null) builder.append(", captcha_response=").append(captcha_response);
    if (idempotence_token != null) builder.append(", idempotence_token=").append(idempotence_token);
    // Math.min guards the replace; when no field is set the builder is empty and the prefix is
    // just inserted, giving LoginRequest{}.
    return builder.replace(0, Math.min(2, builder.length()), "LoginRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LoginRequest, Builder> {
    public String email;

    public String password;

    public String device_code;

    public List<com.squareup.protos.multipass.common.TrustedDeviceDetails> trusted_device_details;

    public String captcha_response;

    public String idempotence_token;

    public Builder() {
      // Starts with an empty mutable list so decode can add tag-4 elements straight to it.
      trusted_device_details = Internal.newMutableList();
    }

    public Builder email(String email) {
      this.email = email;
      return this;
    }

    public Builder password(String password) {
      this.password = password;
      return this;
    }

    public Builder device_code(String device_code) {
      this.device_code = device_code;
      return this;
    }

    public Builder trusted_device_details(List<com.squareup.protos.multipass.common.TrustedDeviceDetails> trusted_device_details) {
      // Rejects a list holding null elements; the list is stored as given, not copied, so changes
      // the caller makes before build() still show up.
      Internal.checkElementsNotNull(trusted_device_details);
      this.trusted_device_details = trusted_device_details;
      return this;
    }

    public Builder captcha_response(String captcha_response) {
      this.captcha_response = captcha_response;
      return this;
    }

    public Builder idempotence_token(String idempotence_token) {
      this.idempotence_token = idempotence_token;
      return this;
    }

    @Override
    public LoginRequest build() {
      return new LoginRequest(email, password, device_code, trusted_device_details, captcha_response, idempotence_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoginRequest extends ProtoAdapter<LoginRequest> {
    public ProtoAdapter_LoginRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, LoginRequest.class, "type.googleapis.com/squareup.register.api.LoginRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LoginRequest value) {
      // Must equal the byte count encode writes; each null string adds 0, and the repeated adapter
      // sums a tag and length prefix per element.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.email)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.password)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.device_code)
          + com.squareup.protos.multipass.common.TrustedDeviceDetails.ADAPTER.asRepeated().encodedSizeWithTag(4, value.trusted_device_details)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.captcha_response)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.idempotence_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoginRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.password);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.device_code);
      // Writes one tag-4 entry per element, in list order.
      com.squareup.protos.multipass.common.TrustedDeviceDetails.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.trusted_device_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.captcha_response);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.idempotence_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoginRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.email(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.password(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.device_code(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-4 entry appends one element, so repeats build up the list; for the string
          // fields a later repeat overwrites the earlier value.
          case 4: builder.trusted_device_details.add(com.squareup.protos.multipass.common.TrustedDeviceDetails.ADAPTER.decode(reader)); break;
          case 5: builder.captcha_response(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.idempotence_token(ProtoAdapter.STRING.decode(reader)); break;
          // Unknown tags are buffered, not dropped, and come back from
          // endMessageAndGetUnknownFields after the loop.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LoginRequest redact(LoginRequest value) {
      Builder builder = value.newBuilder();
      // The password is removed outright rather than masked, so a redacted request encodes without
      // tag 2.
      builder.password = null;
      // Replaces each trusted device entry in the builder's list with that entry's own redacted
      // form.
      Internal.redactElements(builder.trusted_device_details, com.squareup.protos.multipass.common.TrustedDeviceDetails.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
