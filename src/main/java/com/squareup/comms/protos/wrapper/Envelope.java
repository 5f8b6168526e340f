/*
 * An immutable Wire protobuf message carrying a message name, a raw byte body and a uuid, plus any
 * unknown fields seen while decoding. Instances are made through the constructors or through
 * Builder, and newBuilder copies an instance back into a Builder for editing. ADAPTER turns
 * instances into bytes with tags 1, 2 and 3 and back. Decoding routes tags it does not know into
 * unknownFields, and encoding writes them back out, so round trips keep them. equals and hashCode
 * take those unknown bytes into account.
 */
package com.squareup.comms.protos.wrapper;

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

public final class Envelope extends Message<Envelope, Envelope.Builder> {
  public static final ProtoAdapter<Envelope> ADAPTER = new ProtoAdapter_Envelope();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructor nor the builder applies these defaults, so a field that is never set
   * stays null.
   */
  public static final String DEFAULT_MESSAGE_NAME = "";

  public static final ByteString DEFAULT_MESSAGE_BODY = ByteString.EMPTY;

  public static final String DEFAULT_UUID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message_name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString message_body;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String uuid;

  public Envelope(String message_name, ByteString message_body, String uuid) {
    // A message built through this constructor has no unknown fields.
    this(message_name, message_body, uuid, ByteString.EMPTY);
  }

  public Envelope(String message_name, ByteString message_body, String uuid,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.message_name = message_name;
    this.message_body = message_body;
    this.uuid = uuid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.message_name = message_name;
    builder.message_body = message_body;
    builder.uuid = uuid;
    // Copying the unknown fields lets a rebuilt message encode the same extra bytes it was decoded
    // with.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Envelope)) return false;
    Envelope o = (Envelope) other;
    // Unknown fields take part in equality, so two envelopes with the same three fields but
    // different unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(message_name, o.message_name)
        && Internal.equals(message_body, o.message_body)
        && Internal.equals(uuid, o.uuid);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means it has not been computed
    // yet, so a hash that really comes out as 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (message_name != null ? message_name.hashCode() : 0);
      result = result * 37 + (message_body != null ? message_body.hashCode() : 0);
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each set field is appended with a leading ", ", and the final replace swaps the first two
    // characters for "Envelope{". With only uuid "a" set, ", uuid=a" becomes "Envelope{uuid=a}".
    // With nothing set, replace on the empty builder gives "Envelope{}".
    if (message_name != null) builder.append(", message_name=").append(Internal.sanitize(message_name));
    if (message_body != null) builder.append(", message_body=").append(message_body);
    if (uuid != null) builder.append(", uuid=").append(Internal.sanitize(uuid));
    return builder.replace(0, 2, "Envelope{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Envelope, Builder> {
    public String message_name;

    public ByteString message_body;

    public String uuid;

    public Builder() {
    }

    public Builder message_name(String message_name) {
      this.message_name = message_name;
      return this;
    }

    public Builder message_body(ByteString message_body) {
      this.message_body = message_body;
      return this;
    }

    public Builder uuid(String uuid) {
      this.uuid = uuid;
      return this;
    }

    @Override
    public Envelope build() {
      // buildUnknownFields hands over whatever unknown fields were added to the builder, for
      // example by decode.
      return new Envelope(message_name, message_body, uuid, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Envelope extends ProtoAdapter<Envelope> {
    public ProtoAdapter_Envelope() {
      // The adapter encodes the message as length-delimited proto2 under the given type URL.
      super(FieldEncoding.LENGTH_DELIMITED, Envelope.class, "type.googleapis.com/squareup.comms.Envelope", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Envelope value) {
      // The size must cover exactly what encode writes: the three tagged fields plus the raw
      // unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.message_name)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.message_body)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.uuid)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Envelope value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message_name);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.message_body);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.uuid);
      // Unknown bytes are written as they are, after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Envelope decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the end of this message's bytes is reached.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.message_name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.message_body(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.uuid(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // readUnknownField keeps the field so that endMessageAndGetUnknownFields can return it
            // below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Envelope redact(Envelope value) {
      // Redaction keeps all three declared fields and only drops the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
