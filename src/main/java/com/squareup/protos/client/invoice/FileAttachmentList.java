/*
 * Wraps a repeated list of FileAttachmentMetadata so it can travel as one protobuf message or
 * Android Parcel. Decoding appends each tag-1 record to the builder's list in wire order, and
 * build() hands that list to the constructor, which stores an unmodifiable copy; newBuilder()
 * gives back a mutable copy for edits. Unknown tags are kept through decode and encode and dropped
 * by redact.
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

/**
 * The files attached to an invoice template, wrapped in a message as the custom fields are.
 */
public final class FileAttachmentList extends AndroidMessage<FileAttachmentList, FileAttachmentList.Builder> {
  public static final ProtoAdapter<FileAttachmentList> ADAPTER = new ProtoAdapter_FileAttachmentList();

  public static final Parcelable.Creator<FileAttachmentList> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.FileAttachmentMetadata#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final java.util.List<FileAttachmentMetadata> file_attachments;

  public FileAttachmentList(java.util.List<FileAttachmentMetadata> file_attachments) {
    this(file_attachments, ByteString.EMPTY);
  }

  public FileAttachmentList(java.util.List<FileAttachmentMetadata> file_attachments, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // immutableCopyOf throws on a null list, so an empty list is how no attachments is expressed,
    // and later changes to the list passed in don't reach this message.
    this.file_attachments = Internal.immutableCopyOf("file_attachments", file_attachments);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own mutable copy, so redact can replace elements in it without touching
    // this message.
    builder.file_attachments = Internal.copyOf(file_attachments);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FileAttachmentList)) return false;
    FileAttachmentList o = (FileAttachmentList) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(file_attachments, o.file_attachments);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The list is never null after construction, so its hash is always used; an empty list
      // hashes to 1, giving u * 37 + 1 where u is the unknown-bytes hash.
      result = result * 37 + (file_attachments != null ? file_attachments.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Because the list is never null, even no attachments prints, as
    // FileAttachmentList{file_attachments=[]}.
    if (file_attachments != null) builder.append(", file_attachments=").append(file_attachments);
    return builder.replace(0, 2, "FileAttachmentList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FileAttachmentList, Builder> {
    /**
     * Starts as an empty mutable list so decode can add to it without calling the setter.
     */
    public java.util.List<FileAttachmentMetadata> file_attachments = Internal.newMutableList();

    public Builder() {
    }

    public Builder file_attachments(java.util.List<FileAttachmentMetadata> file_attachments) {
      // Rejects a null element; the list is then kept by reference, so the caller's later changes
      // still show until build() copies it.
      Internal.checkElementsNotNull(file_attachments);
      this.file_attachments = file_attachments;
      return this;
    }

    @Override
    public FileAttachmentList build() {
      return new FileAttachmentList(file_attachments, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FileAttachmentList extends ProtoAdapter<FileAttachmentList> {
    public ProtoAdapter_FileAttachmentList() {
      super(FieldEncoding.LENGTH_DELIMITED, FileAttachmentList.class,
          "type.googleapis.com/squareup.client.invoice.FileAttachmentList", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(FileAttachmentList value) {
      int size = 0;
      // asRepeated sizes one tag-1 record per element, each a length-delimited message, so an
      // empty list adds 0; encode must walk the same list the same way.
      size += FileAttachmentMetadata.ADAPTER.asRepeated().encodedSizeWithTag(1, value.file_attachments);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FileAttachmentList value) throws IOException {
      FileAttachmentMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.file_attachments);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FileAttachmentList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record adds one element, so two records give a two-element list in wire
          // order.
          case 1: builder.file_attachments.add(FileAttachmentMetadata.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FileAttachmentList redact(FileAttachmentList value) {
      Builder builder = value.newBuilder();
      // Each element is replaced in place with its redacted form in the builder's copy.
      Internal.redactElements(builder.file_attachments, FileAttachmentMetadata.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
