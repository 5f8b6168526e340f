/*
 * Carries what is needed to start a help session: a client string plus country, language and
 * device-type enums, all optional. These sit in an immutable Wire message that can also be
 * parcelled on Android. Builder collects the four values and unknown fields, build() freezes them,
 * and newBuilder() copies them back out. The private adapter sizes and writes tags 1 to 4 in
 * order. Its decode keeps any enum number it does not recognise as an unknown varint instead of
 * failing, so that value is written again on re-encoding.
 */
package com.squareup.protos.jedi.service;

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
import java.util.Map;
import okio.ByteString;
import com.squareup.protos.common.countries.Country;
import com.squareup.protos.common.languages.Language;

/** Starts a help session for a client, in a country and language. */
public final class StartSessionRequest extends AndroidMessage<StartSessionRequest, StartSessionRequest.Builder> {
  /**
   * Declared before CREATOR, whose newCreator call reads it during static initialisation.
   */
  public static final ProtoAdapter<StartSessionRequest> ADAPTER = new ProtoAdapter_StartSessionRequest();

  public static final Parcelable.Creator<StartSessionRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.countries.Country#ADAPTER"
  )
  public final Country country_code;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.languages.Language#ADAPTER"
  )
  public final Language language_code;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.jedi.service.DeviceType#ADAPTER"
  )
  public final DeviceType device_type;

  /**
   * Builds a request with no unknown fields. Any argument may be null, which leaves that field
   * absent on the wire.
   */
  public StartSessionRequest(String client, Country country_code, Language language_code,
      DeviceType device_type) {
    this(client, country_code, language_code, device_type, ByteString.EMPTY);
  }

  public StartSessionRequest(String client, Country country_code, Language language_code,
      DeviceType device_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client = client;
    this.country_code = country_code;
    this.language_code = language_code;
    this.device_type = device_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.client = client;
    builder.country_code = country_code;
    builder.language_code = language_code;
    builder.device_type = device_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StartSessionRequest)) return false;
    StartSessionRequest o = (StartSessionRequest) other;
    // All four fields and the unknown bytes must match. An enum number kept only as an unknown
    // field therefore makes two requests with equal named fields differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(client, o.client)
        && Internal.equals(country_code, o.country_code)
        && Internal.equals(language_code, o.language_code)
        && Internal.equals(device_type, o.device_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Computed once and cached in the inherited hashCode field, where zero means unset. Fields
      // fold in as client, country, language, then device, each as result * 37 plus its hash, or
      // plus 0 for null.
      result = unknownFields().hashCode();
      result = result * 37 + (client != null ? client.hashCode() : 0);
      result = result * 37 + (country_code != null ? country_code.hashCode() : 0);
      result = result * 37 + (language_code != null ? language_code.hashCode() : 0);
      result = result * 37 + (device_type != null ? device_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (client != null) builder.append(", client=").append(client);
    if (country_code != null) builder.append(", country_code=").append(country_code);
    if (language_code != null) builder.append(", language_code=").append(language_code);
    if (device_type != null) builder.append(", device_type=").append(device_type);
    // Each present field adds ", name=value", and the first ", " gives way to the prefix. For
    // example, client "pos" with the other three null gives "StartSessionRequest{client=pos}".
    return builder.replace(0, Math.min(2, builder.length()), "StartSessionRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StartSessionRequest, Builder> {
    public String client;

    public Country country_code;

    public Language language_code;

    public DeviceType device_type;

    public Builder() {
    }

    public Builder client(String client) {
      this.client = client;
      return this;
    }

    public Builder country_code(Country country_code) {
      this.country_code = country_code;
      return this;
    }

    public Builder language_code(Language language_code) {
      this.language_code = language_code;
      return this;
    }

    public Builder device_type(DeviceType device_type) {
      this.device_type = device_type;
      return this;
    }

    @Override
    public StartSessionRequest build() {
      return new StartSessionRequest(client, country_code, language_code, device_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StartSessionRequest extends ProtoAdapter<StartSessionRequest> {

    public ProtoAdapter_StartSessionRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, StartSessionRequest.class, "type.googleapis.com/squareup.jedi.service.StartSessionRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(StartSessionRequest value) {
      // Each null field adds 0 here and is skipped by encode. A request with only client set
      // therefore encodes as tag 1 followed by any unknown bytes.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.client)
          + Country.ADAPTER.encodedSizeWithTag(2, value.country_code)
          + Language.ADAPTER.encodedSizeWithTag(3, value.language_code)
          + DeviceType.ADAPTER.encodedSizeWithTag(4, value.device_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StartSessionRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client);
      Country.ADAPTER.encodeWithTag(writer, 2, value.country_code);
      Language.ADAPTER.encodeWithTag(writer, 3, value.language_code);
      DeviceType.ADAPTER.encodeWithTag(writer, 4, value.device_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StartSessionRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.country_code(Country.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Country.ADAPTER throws EnumConstantNotFoundException when the varint has no
              // Country constant. The number is then stored under tag 2 as an unknown varint, so
              // country_code stays null but re-encoding still writes the original value.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: {
            try {
              builder.language_code(Language.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Same handling for a language number with no Language constant, kept as an unknown
              // varint under tag 3.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: {
            try {
              builder.device_type(DeviceType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Same handling for a device-type number with no DeviceType constant, kept as an
              // unknown varint under tag 4.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Every tag outside 1 to 4 is read and retained by the reader rather than dropped.
          default: reader.readUnknownField(tag);
        }
      }
      // Closes the message opened by beginMessage. It appends the reader's collected unknown
      // fields after any the catch blocks above added to the builder, so enum leftovers come first
      // in the stored bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public StartSessionRequest redact(StartSessionRequest value) {
      Builder builder = value.newBuilder();
      // No named field is redacted. Only unknown fields are removed, including enum numbers that
      // decode kept as unknown.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
