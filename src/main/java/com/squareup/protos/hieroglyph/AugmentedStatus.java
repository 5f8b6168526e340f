/*
 * Holds a protobuf message that declares no fields, so everything it reads is kept as unknown
 * fields and written back out unchanged. Equality and the hash depend on those bytes alone. The
 * adapter's size is just their length and its encoding is just their content. Decoding sends each
 * tag into the unknown-field buffer. Builder carries only the unknown fields, and redaction drops
 * them, leaving an empty message.
 */
package com.squareup.protos.hieroglyph;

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


/** The status part of a key service answer; the app reads none of it. */
public final class AugmentedStatus extends AndroidMessage<AugmentedStatus, AugmentedStatus.Builder> {
  public static final ProtoAdapter<AugmentedStatus> ADAPTER = new ProtoAdapter_AugmentedStatus();

  public static final Parcelable.Creator<AugmentedStatus> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public AugmentedStatus() {
    this(ByteString.EMPTY);
  }

  public AugmentedStatus(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AugmentedStatus)) return false;
    AugmentedStatus o = (AugmentedStatus) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Caches the hash in the hashCode field, where 0 means not yet computed. If the bytes
    // themselves hash to 0, the hash is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended, so the builder is empty and replace(0, 0, ...) just inserts the prefix.
    // The result is always "AugmentedStatus{}".
    return builder.replace(0, Math.min(2, builder.length()), "AugmentedStatus{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AugmentedStatus, Builder> {

    public Builder() {
    }

    @Override
    public AugmentedStatus build() {
      return new AugmentedStatus(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AugmentedStatus extends ProtoAdapter<AugmentedStatus> {
    public ProtoAdapter_AugmentedStatus() {
      super(FieldEncoding.LENGTH_DELIMITED, AugmentedStatus.class, "type.googleapis.com/squareup.hieroglyph.AugmentedStatus",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AugmentedStatus value) {
      return 0
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AugmentedStatus value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AugmentedStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: reader.readUnknownField(tag);
        }
      }
      // Hands over the unknown fields read since beginMessage, which token marks.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AugmentedStatus redact(AugmentedStatus value) {
      Builder builder = value.newBuilder();
      // With no declared fields, clearing the unknown fields leaves the redacted copy empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
