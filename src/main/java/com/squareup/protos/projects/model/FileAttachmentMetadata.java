/*
 * Defines a protobuf message that declares no fields, so every tag read from the wire lands in
 * unknownFields. That byte string alone drives size, encoding, equality, hashing and redaction. A
 * decode followed by an encode carries each field it read back out. redact clears those bytes and
 * yields a message equal to new FileAttachmentMetadata().
 */
package com.squareup.protos.projects.model;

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


public final class FileAttachmentMetadata extends Message<FileAttachmentMetadata, FileAttachmentMetadata.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FileAttachmentMetadata> ADAPTER = new ProtoAdapter_FileAttachmentMetadata();

  public FileAttachmentMetadata() {
    this(ByteString.EMPTY);
  }

  public FileAttachmentMetadata(ByteString unknownFields) {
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
    if (!(other instanceof FileAttachmentMetadata)) return false;
    return unknownFields().equals(((FileAttachmentMetadata) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With no declared fields, the hash is that of the unknown bytes alone, cached in the field
      // inherited from Message.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended beforehand, so replace acts on an empty builder. The result is always
    // FileAttachmentMetadata{}, even when unknown fields are present.
    return builder.replace(0, 2, "FileAttachmentMetadata{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FileAttachmentMetadata, Builder> {
    public Builder() {
    }

    @Override
    public FileAttachmentMetadata build() {
      return new FileAttachmentMetadata(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FileAttachmentMetadata extends ProtoAdapter<FileAttachmentMetadata> {
    public ProtoAdapter_FileAttachmentMetadata() {
      super(FieldEncoding.LENGTH_DELIMITED, FileAttachmentMetadata.class, "type.googleapis.com/squareup.projects.model.FileAttachmentMetadata", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(FileAttachmentMetadata value) {
      // The size is only the kept unknown bytes. A fresh instance measures 0 and so encodes to an
      // empty body.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FileAttachmentMetadata value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FileAttachmentMetadata decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The switch has only a default arm, so each tag, whatever its number, goes through
      // readUnknownField and is buffered for endMessageAndGetUnknownFields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FileAttachmentMetadata redact(FileAttachmentMetadata value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
