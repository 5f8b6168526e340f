/*
 * Holds a device credential's token and name as an immutable Wire protobuf message with two
 * optional string fields, tags 1 and 2. Apart from the constructors, instances come from the
 * Builder: decode fills one tag by tag, and overlay uses requireBuilder to create one only when
 * the overlaid message sets a field. Fields absent on the wire stay null and populateDefaults
 * leaves them so, which means callers must handle a null token or name.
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

public final class DeviceCredential extends AndroidMessage<DeviceCredential, DeviceCredential.Builder>
    implements PopulatesDefaults<DeviceCredential>, OverlaysMessage<DeviceCredential> {
  public static final ProtoAdapter<DeviceCredential> ADAPTER = new ProtoAdapter_DeviceCredential();
  /**
   * CREATOR is built from ADAPTER during static initialization, so ADAPTER must stay declared
   * first or CREATOR would get null.
   */
  public static final Parcelable.Creator<DeviceCredential> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TOKEN = "";

  public static final String DEFAULT_NAME = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  public DeviceCredential(String token, String name) {
    this(token, name, ByteString.EMPTY);
  }

  public DeviceCredential(String token, String name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = token;
    this.name = name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.name = name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeviceCredential)) return false;
    DeviceCredential o = (DeviceCredential) other;
    // Unknown fields count toward equality, so a matching token and name are not enough when the
    // raw extra bytes differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token, o.token)
        && Internal.equals(name, o.name);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field with 0 meaning not yet computed; a real hash of 0 is
    // simply recomputed each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (token != null) builder.append(", token=").append(token);
    if (name != null) builder.append(", name=").append(name);
    // Each part begins with ", " and replace swaps the first two characters for the prefix, so
    // name "x" alone gives "DeviceCredential{name=x}" and no fields gives "DeviceCredential{}".
    return builder.replace(0, 2, "DeviceCredential{").append('}').toString();
  }

  @Override public DeviceCredential populateDefaults() {
    // Returns this unchanged: no field is given its default here, so a null token or name stays
    // null despite DEFAULT_TOKEN and DEFAULT_NAME.
    return this;
  }

  /**
   * message must be non-null. A non-null token or name in message replaces this one's, so {token
   * "t1", name "a"} overlaid with {name "b"} gives {token "t1", name "b"}. If message sets
   * neither, this same instance is returned, and unknown fields always come from this message.
   */
  @Override public DeviceCredential overlay(DeviceCredential message) {
    Builder builder = null;

    if (message.token != null) {
      builder = requireBuilder(builder);
      builder.token(message.token);
    }

    if (message.name != null) {
      builder = requireBuilder(builder);
      builder.name(message.name);
    }

    return builder == null ? this : builder.build();
  }

  /**
   * Lazily creates the one builder shared by both field checks in overlay, so at most one new
   * message is built.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<DeviceCredential, Builder> {
    public String token;

    public String name;

    public Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public DeviceCredential build() {
      return new DeviceCredential(token, name, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeviceCredential extends ProtoAdapter<DeviceCredential> {
    public ProtoAdapter_DeviceCredential() {
      super(FieldEncoding.LENGTH_DELIMITED, DeviceCredential.class);
    }

    @Override
    public int encodedSize(DeviceCredential value) {
      // Has to agree with encode below, tag for tag, plus the unknown-field bytes appended last.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeviceCredential value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeviceCredential decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This local token is the reader's marker for endMessageAndGetUnknownFields, not the
      // credential's token field.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are kept and attached below, so re-encoding writes them back.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DeviceCredential redact(DeviceCredential value) {
      // Only unknown fields are stripped; token and name are not marked redacted, so they pass
      // through redaction unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
