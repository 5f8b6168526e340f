/*
 * Holds a credential's version number and signed logged-in user string as an immutable Wire
 * protocol buffer message that can also travel in Android parcels. The nested adapter maps version
 * to tag 1 and the user string to tag 2, and keeps unrecognised fields as raw bytes so they
 * survive a decode and re-encode. Changes go through Builder: newBuilder copies an instance into
 * it, and decode, populateDefaults and overlay all build new instances from it. populateDefaults
 * and overlay return the same instance when they have nothing to change.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

/**
 * Version number and contents of a user credential.
 */
public final class StoreAndForwardUserCredential
    extends AndroidMessage<StoreAndForwardUserCredential, StoreAndForwardUserCredential.Builder>
    implements PopulatesDefaults<StoreAndForwardUserCredential>,
               OverlaysMessage<StoreAndForwardUserCredential>
{
  public static final String DEFAULT_SIGNED_LOGGED_IN_USER = "";

  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<StoreAndForwardUserCredential> ADAPTER =
      new ProtoAdapter_StoreAndForwardUserCredential();

  /**
   * Version number of the credential.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer version;

  /**
   * Signed logged-in user contents.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String signed_logged_in_user;

  /**
   * Either argument may be null; a null field is left out when encoded and in toString.
   */
  public StoreAndForwardUserCredential(Integer version, String signed_logged_in_user) {
    this(version, signed_logged_in_user, ByteString.EMPTY);
  }

  /**
   * Fields are stored as given with no null checks; unknownFields holds tags the adapter did not
   * recognise, and encode writes them back out unchanged.
   */
  public StoreAndForwardUserCredential(Integer version, String signed_logged_in_user, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.version = version;
    this.signed_logged_in_user = signed_logged_in_user;
  }

  @Override
  public Builder newBuilder() {
    // Copies the fields and the unknown fields, so edits to the builder never reach this immutable
    // instance.
    Builder builder = new Builder();
    builder.version = version;
    builder.signed_logged_in_user = signed_logged_in_user;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StoreAndForwardUserCredential)) return false;
    StoreAndForwardUserCredential other = (StoreAndForwardUserCredential) o;
    // Unknown fields take part in equality, so two credentials with the same version and user but
    // different unrecognised bytes are not equal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(other.unknownFields())
        && Internal.equals(version, other.version)
        && Internal.equals(signed_logged_in_user, other.signed_logged_in_user);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a message
    // whose hash really is 0 is recomputed on each call, which gives the same answer because the
    // fields never change.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (signed_logged_in_user != null ? signed_logged_in_user.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (version != null) builder.append(", version=").append(version);
    if (signed_logged_in_user != null) builder.append(", signed_logged_in_user=").append(signed_logged_in_user);
    // Each present field adds a leading ", ", and replacing the first two characters turns that
    // into the class prefix: version 3 alone gives StoreAndForwardUserCredential{version=3}, and
    // with no fields set the empty builder becomes StoreAndForwardUserCredential{}.
    return builder.replace(0, 2, "StoreAndForwardUserCredential{").append('}').toString();
  }

  private static final class ProtoAdapter_StoreAndForwardUserCredential extends ProtoAdapter<StoreAndForwardUserCredential> {
    public ProtoAdapter_StoreAndForwardUserCredential() {
      super(FieldEncoding.LENGTH_DELIMITED, StoreAndForwardUserCredential.class);
    }

    @Override
    public int encodedSize(StoreAndForwardUserCredential value) {
      // A null field adds 0 bytes, matching encode, which writes nothing for a null value.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.version)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.signed_logged_in_user)
        + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StoreAndForwardUserCredential value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.version);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.signed_logged_in_user);
      // Unknown fields go after the known ones so data this class does not model is passed on
      // unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StoreAndForwardUserCredential decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; if a tag appears twice, the later value
      // replaces the earlier one through the builder setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.version(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.signed_logged_in_user(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognised tags are read and buffered rather than dropped, then attached to the
          // builder once the message ends.
          default: reader.readUnknownField(tag); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public StoreAndForwardUserCredential redact(StoreAndForwardUserCredential value) {
      // No field is marked as redacted, so redaction keeps version and signed_logged_in_user and
      // removes only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  @Override
  public StoreAndForwardUserCredential populateDefaults() {
    // The builder is made lazily, so a message whose version is already set comes back as the same
    // instance. Only version receives a default, 0; a null signed_logged_in_user stays null.
    Builder builder = null;
    if (version == null) {
      builder = requireBuilder(builder);
      builder.version(DEFAULT_VERSION);
    }
    return builder == null ? this : builder.build();
  }

  @Override
  public StoreAndForwardUserCredential overlay(StoreAndForwardUserCredential overlay) {
    // Non-null overlay fields win and null ones keep this instance's value: {version=1,
    // signed_logged_in_user="a"} overlaid with {version=2} gives {version=2,
    // signed_logged_in_user="a"}. The result keeps this instance's unknown fields, not the
    // overlay's.
    Builder builder = null;
    if (overlay.version != null) {
      builder = requireBuilder(builder);
      builder.version(overlay.version);
    }
    if (overlay.signed_logged_in_user != null) {
      builder = requireBuilder(builder);
      builder.signed_logged_in_user(overlay.signed_logged_in_user);
    }
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Rebuilds instances from parcels through ADAPTER; static fields are initialised in textual
   * order, so this must stay below ADAPTER or it would receive null.
   */
  public static final Parcelable.Creator<StoreAndForwardUserCredential> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final Integer DEFAULT_VERSION = 0;

  public static final class Builder extends Message.Builder<StoreAndForwardUserCredential, Builder> {
    public Integer version;

    public String signed_logged_in_user;

    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    public Builder signed_logged_in_user(String signed_logged_in_user) {
      this.signed_logged_in_user = signed_logged_in_user;
      return this;
    }

    @Override
    public StoreAndForwardUserCredential build() {
      return new StoreAndForwardUserCredential(version, signed_logged_in_user, super.buildUnknownFields());
    }
  }
}
