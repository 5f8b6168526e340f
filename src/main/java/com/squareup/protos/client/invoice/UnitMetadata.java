/*
 * Holds one optional default message string for a unit as an immutable Wire proto2 message that
 * Android can parcel. Builder gathers the value and build freezes it together with any unknown
 * fields. ADAPTER writes tag 1 and then the unknown bytes, reads by filling a Builder until the
 * message ends, and redacts by dropping only the unknown fields.
 */
package com.squareup.protos.client.invoice;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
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

/** The merchant unit's invoice settings to update; only the default message so far. */
public final class UnitMetadata extends AndroidMessage<UnitMetadata, UnitMetadata.Builder> {
  public static final ProtoAdapter<UnitMetadata> ADAPTER = new ProtoAdapter_UnitMetadata();

  public static final Parcelable.Creator<UnitMetadata> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String default_message;

  /**
   * A null default_message leaves tag 1 out of the encoding; no unknown fields are recorded.
   */
  public UnitMetadata(String default_message) {
    this(default_message, ByteString.EMPTY);
  }

  public UnitMetadata(String default_message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.default_message = default_message;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.default_message = default_message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UnitMetadata)) return false;
    UnitMetadata o = (UnitMetadata) other;
    // Unknown fields count toward equality just as much as default_message does.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(default_message, o.default_message);
  }

  @Override
  public int hashCode() {
    // The superclass field caches the hash, with 0 meaning not yet computed; for a null message,
    // for example, the hash is the unknown fields' hash times 37.
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      hash = hash * 37 + (default_message != null ? default_message.hashCode() : 0);
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (default_message != null) builder.append(", default_message=").append(default_message);
    // Math.min keeps the replace inside the builder's length: when default_message is null the
    // length is 0, nothing is removed, and the prefix alone gives UnitMetadata{}.
    return builder.replace(0, Math.min(2, builder.length()), "UnitMetadata{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UnitMetadata, Builder> {
    public String default_message;

    public Builder() {
    }

    public Builder default_message(String default_message) {
      this.default_message = default_message;
      return this;
    }

    @Override
    public UnitMetadata build() {
      return new UnitMetadata(default_message, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UnitMetadata extends ProtoAdapter<UnitMetadata> {
    public ProtoAdapter_UnitMetadata() {
      super(FieldEncoding.LENGTH_DELIMITED, UnitMetadata.class, "type.googleapis.com/squareup.client.invoice.UnitMetadata", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UnitMetadata value) {
      int size = 0;
      // Worked size: a message "Hi" takes one key byte, one length byte and two text bytes, 4 in
      // all.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.default_message);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UnitMetadata value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.default_message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UnitMetadata decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 occurs twice, the second string overwrites the first.
          case 1: builder.default_message(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Skipped fields are buffered by the reader and attached to the builder after the
            // loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UnitMetadata redact(UnitMetadata value) {
      // default_message survives redaction unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
