/*
 * Describes one attached file with four optional strings, a 32-bit size and an upload time, and
 * turns it into protobuf wire bytes, back again, and into an Android Parcel. Decoding fills a
 * Builder tag by tag and build() passes all six values and the kept unknown bytes to the full
 * constructor; newBuilder() copies them back for editing. encodedSize and encode go through the
 * same six tags in the same order, and redact keeps every field, passing only uploaded_at through
 * an adapter, while dropping unknown bytes.
 */
package com.squareup.protos.client.invoice;

import android.os.Parcelable;

import com.squareup.protos.common.time.DateTime;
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

/**
 * A file attached to an invoice or an estimate: its token, name, extension, MIME type and size.
 * Field numbers follow the order the callers name them; nothing else is known of them.
 */
public final class FileAttachmentMetadata extends AndroidMessage<FileAttachmentMetadata, FileAttachmentMetadata.Builder> {
  public static final ProtoAdapter<FileAttachmentMetadata> ADAPTER = new ProtoAdapter_FileAttachmentMetadata();

  public static final Parcelable.Creator<FileAttachmentMetadata> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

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

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String extension;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String mime_type;

  /**
   * Boxed so that null means absent; as an int32 it tops out at 2,147,483,647 bytes, and a
   * negative value takes ten bytes on the wire.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer size_bytes;

  /**
   * Only the seven-argument constructor and the builder set this; the two shorter constructors
   * leave it null.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime uploaded_at;

  public FileAttachmentMetadata(String token, String name, String extension, String mime_type,
      Integer size_bytes) {
    // With uploaded_at null and no unknown bytes, a message built this way encodes tags 1 to 5
    // only.
    this(token, name, extension, mime_type, size_bytes, null, ByteString.EMPTY);
  }

  public FileAttachmentMetadata(String token, String name, String extension, String mime_type,
      Integer size_bytes, ByteString unknownFields) {
    // Same as above, but the given unknown bytes are kept and written after the known fields.
    this(token, name, extension, mime_type, size_bytes, null, unknownFields);
  }

  public FileAttachmentMetadata(String token, String name, String extension, String mime_type,
      Integer size_bytes, DateTime uploaded_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = token;
    this.name = name;
    this.extension = extension;
    this.mime_type = mime_type;
    this.size_bytes = size_bytes;
    this.uploaded_at = uploaded_at;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.name = name;
    builder.extension = extension;
    builder.mime_type = mime_type;
    builder.size_bytes = size_bytes;
    builder.uploaded_at = uploaded_at;
    // Unknown bytes go along so a rebuilt message encodes the same bytes.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FileAttachmentMetadata)) return false;
    FileAttachmentMetadata o = (FileAttachmentMetadata) other;
    // All six fields and the unknown bytes must match, so two attachments differing only in
    // uploaded_at are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token, o.token)
        && Internal.equals(name, o.name)
        && Internal.equals(extension, o.extension)
        && Internal.equals(mime_type, o.mime_type)
        && Internal.equals(size_bytes, o.size_bytes)
        && Internal.equals(uploaded_at, o.uploaded_at);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each field folds in as result * 37 + hash, with 0 for null and int overflow wrapping; with
      // only size_bytes = 10 set, the result is u * 37^6 + 370, where u is the unknown-bytes hash.
      result = unknownFields().hashCode();
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (extension != null ? extension.hashCode() : 0);
      result = result * 37 + (mime_type != null ? mime_type.hashCode() : 0);
      result = result * 37 + (size_bytes != null ? size_bytes.hashCode() : 0);
      result = result * 37 + (uploaded_at != null ? uploaded_at.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The four strings pass through Internal.sanitize before printing, while size_bytes and
    // uploaded_at are appended as they are.
    if (token != null) builder.append(", token=").append(Internal.sanitize(token));
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (extension != null) builder.append(", extension=").append(Internal.sanitize(extension));
    if (mime_type != null) builder.append(", mime_type=").append(Internal.sanitize(mime_type));
    if (size_bytes != null) builder.append(", size_bytes=").append(size_bytes);
    if (uploaded_at != null) builder.append(", uploaded_at=").append(uploaded_at);
    return builder.replace(0, 2, "FileAttachmentMetadata{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FileAttachmentMetadata, Builder> {
    public String token;

    public String name;

    public String extension;

    public String mime_type;

    public Integer size_bytes;

    public DateTime uploaded_at;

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

    public Builder extension(String extension) {
      this.extension = extension;
      return this;
    }

    public Builder mime_type(String mime_type) {
      this.mime_type = mime_type;
      return this;
    }

    public Builder size_bytes(Integer size_bytes) {
      this.size_bytes = size_bytes;
      return this;
    }

    public Builder uploaded_at(DateTime uploaded_at) {
      this.uploaded_at = uploaded_at;
      return this;
    }

    @Override
    public FileAttachmentMetadata build() {
      return new FileAttachmentMetadata(token, name, extension, mime_type, size_bytes, uploaded_at,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FileAttachmentMetadata extends ProtoAdapter<FileAttachmentMetadata> {
    public ProtoAdapter_FileAttachmentMetadata() {
      super(FieldEncoding.LENGTH_DELIMITED, FileAttachmentMetadata.class,
          "type.googleapis.com/squareup.client.invoice.FileAttachmentMetadata", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(FileAttachmentMetadata value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.extension);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.mime_type);
      // INT32 writes a varint after a one-byte key for tag 5, so a size of 10 costs 2 bytes and
      // 300 costs 3.
      size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.size_bytes);
      size += DateTime.ADAPTER.encodedSizeWithTag(6, value.uploaded_at);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FileAttachmentMetadata value) throws IOException {
      // Fields go out in tag order 1 to 6 and unknown bytes last, so re-encoding a decoded message
      // moves unknown tags after the known ones wherever they first stood.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.extension);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.mime_type);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.size_bytes);
      DateTime.ADAPTER.encodeWithTag(writer, 6, value.uploaded_at);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FileAttachmentMetadata decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This local token is the reader's marker for the message, not the attachment's token field
      // that case 1 sets.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last one read wins.
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.extension(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.mime_type(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.size_bytes(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.uploaded_at(DateTime.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are skipped here but kept by the reader for
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FileAttachmentMetadata redact(FileAttachmentMetadata value) {
      Builder builder = value.newBuilder();
      // Only uploaded_at is redacted; token, name, extension, mime_type and size_bytes are copied
      // unchanged into the result.
      if (builder.uploaded_at != null) builder.uploaded_at = DateTime.ADAPTER.redact(builder.uploaded_at);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
