/*
 * Answers a template listing with an optional status and an ordered list of templates, plus any
 * fields the reader did not recognize. The adapter writes status under tag 1 and each template as
 * its own tag-2 record. Decode rebuilds the list by appending one entry per tag-2 record in the
 * order read. Builder holds mutable state that build() freezes into the message, and newBuilder()
 * goes the other way, so a message can be edited without touching the original.
 */
package com.squareup.protos.client.inv_template;

import android.os.Parcelable;
import com.squareup.protos.client.Status;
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
import java.util.List;
import okio.ByteString;

/**
 * The templates of the unit, with the status of the call. Field numbers follow the order the
 * callers name them; nothing else is known of them.
 */
public final class ListInvoiceTemplatesResponse extends AndroidMessage<ListInvoiceTemplatesResponse, ListInvoiceTemplatesResponse.Builder> {
  public static final ProtoAdapter<ListInvoiceTemplatesResponse> ADAPTER = new ProtoAdapter_ListInvoiceTemplatesResponse();

  public static final Parcelable.Creator<ListInvoiceTemplatesResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.inv_template.InvoiceTemplate#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvoiceTemplate> templates;

  public ListInvoiceTemplatesResponse(Status status, List<InvoiceTemplate> templates) {
    this(status, templates, ByteString.EMPTY);
  }

  public ListInvoiceTemplatesResponse(Status status, List<InvoiceTemplate> templates, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // The message keeps its own unmodifiable copy of the list, and a null list is rejected; a null
    // status is allowed and means the field is absent.
    this.templates = Internal.immutableCopyOf("templates", templates);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // A mutable copy, so adding to the builder's list leaves this message's list unchanged.
    builder.templates = Internal.copyOf(templates);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListInvoiceTemplatesResponse)) return false;
    ListInvoiceTemplatesResponse o = (ListInvoiceTemplatesResponse) other;
    // Status may be null and so goes through Internal.equals. The templates list is never null
    // after construction and is compared directly, element by element and in order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && templates.equals(o.templates);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in with factor 37, starting from the unknown-field hash; a null
      // status adds 0.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + templates.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // An empty list is left out, just as a null status is. With only a status set, the text reads
    // ListInvoiceTemplatesResponse{status=...}, because replace swaps the leading comma and space
    // for the name.
    if (!templates.isEmpty()) builder.append(", templates=").append(templates);
    return builder.replace(0, 2, "ListInvoiceTemplatesResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListInvoiceTemplatesResponse, Builder> {
    public Status status;

    public List<InvoiceTemplate> templates;

    public Builder() {
      // The builder starts with an empty list so decode can append to it without a null check.
      templates = Internal.newMutableList();
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder templates(List<InvoiceTemplate> templates) {
      // Throws if the list holds a null. The list itself is kept as given, not copied, until
      // build() copies it.
      Internal.checkElementsNotNull(templates);
      this.templates = templates;
      return this;
    }

    @Override
    public ListInvoiceTemplatesResponse build() {
      return new ListInvoiceTemplatesResponse(status, templates, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListInvoiceTemplatesResponse extends ProtoAdapter<ListInvoiceTemplatesResponse> {
    public ProtoAdapter_ListInvoiceTemplatesResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListInvoiceTemplatesResponse.class, "type.googleapis.com/squareup.client.inv_template.ListInvoiceTemplatesResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ListInvoiceTemplatesResponse value) {
      int size = 0;
      // A null status adds 0 bytes. The sum must match what encode writes byte for byte, since an
      // enclosing message uses it as this message's length prefix.
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      size += InvoiceTemplate.ADAPTER.asRepeated().encodedSizeWithTag(2, value.templates);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListInvoiceTemplatesResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      // Each template is written as a separate tag-2 record; an empty list writes nothing.
      InvoiceTemplate.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.templates);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListInvoiceTemplatesResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          // Each tag-2 record appends one template, so the list keeps the order in which the
          // records were read.
          case 2: builder.templates.add(InvoiceTemplate.ADAPTER.decode(reader)); break;
          default: {
            // The reader buffers unknown records and hands them back at the end, so encoding the
            // result writes them out again.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ListInvoiceTemplatesResponse redact(ListInvoiceTemplatesResponse value) {
      Builder builder = value.newBuilder();
      // Nested messages are redacted through their own adapters; an absent status is skipped, and
      // each template is redacted in the builder's copy of the list.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      Internal.redactElements(builder.templates, InvoiceTemplate.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
