/*
 * Carries the result of one sign-in in eleven fields: a session token with its list of units,
 * two-factor and captcha signals with their details, and error text or an alert. The message is
 * immutable and parcelable; its Builder's two lists are copied into unmodifiable lists on build()
 * and back into mutable ones by newBuilder(). The private adapter encodes fields 1 to 11 in tag
 * order followed by retained unknown bytes, and decodes into a fresh Builder. Redaction redacts
 * both lists element by element and the alert, drops unknown fields, and leaves scalar and string
 * fields unchanged.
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

/** The answer to a sign-in: a session token and the units it may choose, or what went wrong. */
public final class LoginResponse extends AndroidMessage<LoginResponse, LoginResponse.Builder> {
  /**
   * Declared before CREATOR because the creator is built from it during static initialization; in
   * the reverse order it would receive null.
   */
  public static final ProtoAdapter<LoginResponse> ADAPTER = new ProtoAdapter_LoginResponse();

  public static final Parcelable.Creator<LoginResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Declared proto2 defaults for the four booleans; the fields themselves stay null when their
   * tags are absent and are not replaced by these values.
   */
  public static final Boolean DEFAULT_REQUIRES_TWO_FACTOR = false;

  public static final Boolean DEFAULT_CAN_USE_GOOGLE_AUTHENTICATOR = false;

  public static final Boolean DEFAULT_CAN_USE_SMS = false;

  public static final Boolean DEFAULT_CAPTCHA_REQUIRED = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String session_token;

  /**
   * Repeated nested messages under tag 2; each Unit is written as its own length-prefixed entry.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.register.api.Unit#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Unit> unit;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean requires_two_factor;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.multipass.common.TwoFactorDetails#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.multipass.common.TwoFactorDetails> two_factor_details;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_google_authenticator;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_sms;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean captcha_required;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String captcha_api_key;

  /**
   * A single nested message; null means absent, and redact replaces it with its redacted form when
   * set.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.multipass.mobile.Alert#ADAPTER"
  )
  public final com.squareup.protos.multipass.mobile.Alert error_alert;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_title;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_message;

  /**
   * Convenience form with no unknown fields; the list arguments go through the same copying as in
   * the full constructor.
   */
  public LoginResponse(String session_token, List<Unit> unit, Boolean requires_two_factor, List<com.squareup.protos.multipass.common.TwoFactorDetails> two_factor_details, Boolean can_use_google_authenticator, Boolean can_use_sms, Boolean captcha_required, String captcha_api_key, com.squareup.protos.multipass.mobile.Alert error_alert, String error_title, String error_message) {
    this(session_token, unit, requires_two_factor, two_factor_details, can_use_google_authenticator, can_use_sms, captcha_required, captcha_api_key, error_alert, error_title, error_message, ByteString.EMPTY);
  }

  /**
   * Fields are stored as given except the two lists; null in any single-value field means absent.
   */
  public LoginResponse(String session_token, List<Unit> unit, Boolean requires_two_factor, List<com.squareup.protos.multipass.common.TwoFactorDetails> two_factor_details, Boolean can_use_google_authenticator, Boolean can_use_sms, Boolean captcha_required, String captcha_api_key, com.squareup.protos.multipass.mobile.Alert error_alert, String error_title, String error_message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.session_token = session_token;
    // Both lists are copied into unmodifiable lists so later edits to a builder's list cannot
    // reach this message; toString calls isEmpty on them directly.
    this.unit = Internal.immutableCopyOf("unit", unit);
    this.requires_two_factor = requires_two_factor;
    this.two_factor_details = Internal.immutableCopyOf("two_factor_details", two_factor_details);
    this.can_use_google_authenticator = can_use_google_authenticator;
    this.can_use_sms = can_use_sms;
    this.captcha_required = captcha_required;
    this.captcha_api_key = captcha_api_key;
    this.error_alert = error_alert;
    this.error_title = error_title;
    this.error_message = error_message;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.session_token = session_token;
    // Mutable copies let the caller add or remove units and details without touching this message.
    builder.unit = Internal.copyOf(unit);
    builder.requires_two_factor = requires_two_factor;
    builder.two_factor_details = Internal.copyOf(two_factor_details);
    builder.can_use_google_authenticator = can_use_google_authenticator;
    builder.can_use_sms = can_use_sms;
    builder.captcha_required = captcha_required;
    builder.captcha_api_key = captcha_api_key;
    builder.error_alert = error_alert;
    builder.error_title = error_title;
    builder.error_message = error_message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoginResponse)) return false;
    LoginResponse o = (LoginResponse) other;
    // Unknown bytes are compared first; lists compare element by element in order, so the same
    // units in another order are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(session_token, o.session_token)
        && Internal.equals(unit, o.unit)
        && Internal.equals(requires_two_factor, o.requires_two_factor)
        && Internal.equals(two_factor_details, o.two_factor_details)
        && Internal.equals(can_use_google_authenticator, o.can_use_google_authenticator)
        && Internal.equals(can_use_sms, o.can_use_sms)
        && Internal.equals(captcha_required, o.captcha_required)
        && Internal.equals(captcha_api_key, o.captcha_api_key)
        && Internal.equals(error_alert, o.error_alert)
        && Internal.equals(error_title, o.error_title)
        && Internal.equals(error_message, o.error_message);
  }

  @Override
  public int hashCode() {
    // hashCode is the inherited cache; 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      // The order of these lines fixes the hash, so reordering them changes every value; an empty
      // list still adds its own hash, which for java.util lists is 1, not 0.
      result = unknownFields().hashCode();
      result = result * 37 + (session_token != null ? session_token.hashCode() : 0);
      result = result * 37 + (unit != null ? unit.hashCode() : 0);
      result = result * 37 + (requires_two_factor != null ? requires_two_factor.hashCode() : 0);
      result = result * 37 + (two_factor_details != null ? two_factor_details.hashCode() : 0);
      result = result * 37 + (can_use_google_authenticator != null ? can_use_google_authenticator.hashCode() : 0);
      result = result * 37 + (can_use_sms != null ? can_use_sms.hashCode() : 0);
      result = result * 37 + (captcha_required != null ? captcha_required.hashCode() : 0);
      result = result * 37 + (captcha_api_key != null ? captcha_api_key.hashCode() : 0);
      result = result * 37 + (error_alert != null ? error_alert.hashCode() : 0);
      result = result * 37 + (error_title != null ? error_title.hashCode() : 0);
      result = result * 37 + (error_message != null ? error_message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (session_token != null) builder.append(", session_token=").append(session_token);
    // Lists are printed only when non-empty and other fields only when non-null, so a response
    // with nothing set prints LoginResponse{}.
    if (!unit.isEmpty()) builder.append(", unit=").append(unit);
    if (requires_two_factor != null) builder.append(", requires_two_factor=").append(requires_two_factor);
    if (!two_factor_details.isEmpty()) builder.append(", two_factor_details=").append(two_factor_details);
    if (can_use_google_authenticator != null) builder.append(", can_use_google_authenticator=").append(can_use_google_authenticator);
    if (can_use_sms != null) builder.append(", can_use_sms=").append(can_use_sms);
    if (captcha_required != null) builder.append(", captcha_required=").append(captcha_required);
    if (captcha_api_key != null) builder.append(", captcha_api_key=").append(captcha_api_key);
    if (error_alert != null) builder.append(", error_alert=").append(error_alert);
    if (error_title != null) builder.append(", error_title=").append(error_title);
    if (error_message != null) builder.append(", error_message=").append(error_message);
    return builder.replace(0, Math.min(2, builder.length()), "LoginResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LoginResponse, Builder> {
    public String session_token;

    public List<Unit> unit;

    public Boolean requires_two_factor;

    public List<com.squareup.protos.multipass.common.TwoFactorDetails> two_factor_details;

    public Boolean can_use_google_authenticator;

    public Boolean can_use_sms;

    public Boolean captcha_required;

    public String captcha_api_key;

    public com.squareup.protos.multipass.mobile.Alert error_alert;

    public String error_title;

    public String error_message;

    /**
     * Both lists start empty and mutable so decode can append to them directly.
     */
    public Builder() {
      unit = Internal.newMutableList();
      two_factor_details = Internal.newMutableList();
    }

    /**
     * Setters store the value as given, including null, which clears the field; each returns this
     * for chaining.
     */
    public Builder session_token(String session_token) {
      this.session_token = session_token;
      return this;
    }

    public Builder unit(List<Unit> unit) {
      // Rejects null elements; the caller's list is kept as is until build() copies it, so edits
      // made before build() still count.
      Internal.checkElementsNotNull(unit);
      this.unit = unit;
      return this;
    }

    public Builder requires_two_factor(Boolean requires_two_factor) {
      this.requires_two_factor = requires_two_factor;
      return this;
    }

    public Builder two_factor_details(List<com.squareup.protos.multipass.common.TwoFactorDetails> two_factor_details) {
      Internal.checkElementsNotNull(two_factor_details);
      this.two_factor_details = two_factor_details;
      return this;
    }

    public Builder can_use_google_authenticator(Boolean can_use_google_authenticator) {
      this.can_use_google_authenticator = can_use_google_authenticator;
      return this;
    }

    public Builder can_use_sms(Boolean can_use_sms) {
      this.can_use_sms = can_use_sms;
      return this;
    }

    public Builder captcha_required(Boolean captcha_required) {
      this.captcha_required = captcha_required;
      return this;
    }

    public Builder captcha_api_key(String captcha_api_key) {
      this.captcha_api_key = captcha_api_key;
      return this;
    }

    public Builder error_alert(com.squareup.protos.multipass.mobile.Alert error_alert) {
      this.error_alert = error_alert;
      return this;
    }

    public Builder error_title(String error_title) {
      this.error_title = error_title;
      return this;
    }

    public Builder error_message(String error_message) {
      this.error_message = error_message;
      return this;
    }

    @Override
    public LoginResponse build() {
      // build() hands the builder's lists to the constructor, which copies them, so reusing the
      // builder afterwards does not alter the built response.
      return new LoginResponse(session_token, unit, requires_two_factor, two_factor_details, can_use_google_authenticator, can_use_sms, captcha_required, captcha_api_key, error_alert, error_title, error_message, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoginResponse extends ProtoAdapter<LoginResponse> {
    /**
     * LENGTH_DELIMITED because the message is written as a length-prefixed block when nested; the
     * type URL names it when packed into a protobuf Any.
     */
    public ProtoAdapter_LoginResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, LoginResponse.class, "type.googleapis.com/squareup.register.api.LoginResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LoginResponse value) {
      // Must match the bytes encode writes: null single-value fields add 0, and each repeated
      // entry adds its tag, length prefix and nested size.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_token)
          + Unit.ADAPTER.asRepeated().encodedSizeWithTag(2, value.unit)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.requires_two_factor)
          + com.squareup.protos.multipass.common.TwoFactorDetails.ADAPTER.asRepeated().encodedSizeWithTag(4, value.two_factor_details)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.can_use_google_authenticator)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.can_use_sms)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.captcha_required)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.captcha_api_key)
          + com.squareup.protos.multipass.mobile.Alert.ADAPTER.encodedSizeWithTag(9, value.error_alert)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.error_title)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.error_message)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoginResponse value) throws IOException {
      // Fields go out in ascending tag order; the retained unknown bytes are appended after them
      // unchanged.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_token);
      // asRepeated writes one tag-2 entry per unit, in list order; an empty list writes nothing.
      Unit.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.unit);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.requires_two_factor);
      com.squareup.protos.multipass.common.TwoFactorDetails.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.two_factor_details);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.can_use_google_authenticator);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.can_use_sms);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.captcha_required);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.captcha_api_key);
      com.squareup.protos.multipass.mobile.Alert.ADAPTER.encodeWithTag(writer, 9, value.error_alert);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.error_title);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.error_message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoginResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up, ending the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.session_token(ProtoAdapter.STRING.decode(reader)); break;
          // Repeated tags 2 and 4 append to the builder's lists in wire order; a repeated
          // single-value tag such as 1 or 9 keeps only the last value.
          case 2: builder.unit.add(Unit.ADAPTER.decode(reader)); break;
          case 3: builder.requires_two_factor(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.two_factor_details.add(com.squareup.protos.multipass.common.TwoFactorDetails.ADAPTER.decode(reader)); break;
          case 5: builder.can_use_google_authenticator(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.can_use_sms(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.captcha_required(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.captcha_api_key(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.error_alert(com.squareup.protos.multipass.mobile.Alert.ADAPTER.decode(reader)); break;
          case 10: builder.error_title(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.error_message(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is buffered rather than dropped, so fields this class does not declare
          // survive a decode and encode.
          default: reader.readUnknownField(tag);
        }
      }
      // The token from beginMessage closes this message's bounds and returns the bytes buffered
      // for unknown tags.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // build() copies the decoded lists into unmodifiable ones.
      return builder.build();
    }

    @Override
    public LoginResponse redact(LoginResponse value) {
      // newBuilder gives mutable copies of the lists, so redacting them in place leaves the input
      // response untouched.
      Builder builder = value.newBuilder();
      // Each unit and two-factor entry is replaced by its own redacted form; the string fields,
      // session_token included, are left as they are.
      Internal.redactElements(builder.unit, Unit.ADAPTER);
      Internal.redactElements(builder.two_factor_details, com.squareup.protos.multipass.common.TwoFactorDetails.ADAPTER);
      // Only a set alert is redacted; a null one stays null.
      if (builder.error_alert != null) builder.error_alert = com.squareup.protos.multipass.mobile.Alert.ADAPTER.redact(builder.error_alert);
      // Dropping the retained bytes leaves a redacted response holding only declared fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
