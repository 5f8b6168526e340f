/*
 * Defines a reply message holding an optional Status under tag 1 and a repeated list of
 * InvoiceDefaults under tag 2, plus the bytes of any fields the adapter does not recognize. The
 * adapter's decode fills a Builder tag by tag and calls build. build passes both fields and the
 * collected unknown bytes to the full constructor, which stores the list through
 * Internal.immutableCopyOf. encode and encodedSize walk the same two tags and then the unknown
 * bytes. newBuilder turns an instance back into a mutable Builder, and redact relies on it to
 * redact both fields and drop the unknown bytes.
 */
package com.squareup.protos.client.invoice;

import com.squareup.protos.client.Status;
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

/** The merchant unit's invoice defaults. */
public final class GetUnitSettingsResponse extends Message<GetUnitSettingsResponse, GetUnitSettingsResponse.Builder> {
  public static final ProtoAdapter<GetUnitSettingsResponse> ADAPTER = new ProtoAdapter_GetUnitSettingsResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * This field is repeated: each tag-2 entry on the wire becomes one element, in arrival order.
   * equals, hashCode and toString call methods on the list without a null check.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.invoice.InvoiceDefaults#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvoiceDefaults> invoice_defaults;

  public GetUnitSettingsResponse(Status status, List<InvoiceDefaults> invoice_defaults) {
    this(status, invoice_defaults, ByteString.EMPTY);
  }

  public GetUnitSettingsResponse(Status status, List<InvoiceDefaults> invoice_defaults, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.invoice_defaults = Internal.immutableCopyOf("invoice_defaults", invoice_defaults);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // The list is handed over through Internal.copyOf, not as the message's own field, because
    // redact later runs Internal.redactElements on the builder's list in place.
    builder.invoice_defaults = Internal.copyOf(invoice_defaults);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUnitSettingsResponse)) return false;
    GetUnitSettingsResponse o = (GetUnitSettingsResponse) other;
    // The unknown bytes take part in the comparison, so two responses with the same status and
    // list but different unrecognized fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && invoice_defaults.equals(o.invoice_defaults);
  }

  @Override
  public int hashCode() {
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      hash = hash * 37 + (status != null ? status.hashCode() : 0);
      // The result is built up field by field: with unknown-field hash u, status hash s and list
      // hash l, it comes to (u*37 + s)*37 + l. A null status contributes 0.
      hash = hash * 37 + invoice_defaults.hashCode();
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // An empty list is left out of the text, so a response with only status S prints as
    // "GetUnitSettingsResponse{status=S}" once the leading ", " has been replaced.
    if (!invoice_defaults.isEmpty()) builder.append(", invoice_defaults=").append(invoice_defaults);
    return builder.replace(0, Math.min(2, builder.length()), "GetUnitSettingsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUnitSettingsResponse, Builder> {
    public Status status;
    public List<InvoiceDefaults> invoice_defaults;

    public Builder() {
      // The list starts out empty, so decode can append to it at once and build never receives a
      // null list from an untouched builder.
      invoice_defaults = Internal.newMutableList();
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    /**
     * This setter replaces the whole list after Internal.checkElementsNotNull. decode appends to
     * the builder's own list instead.
     */
    public Builder invoice_defaults(List<InvoiceDefaults> invoice_defaults) {
      Internal.checkElementsNotNull(invoice_defaults);
      this.invoice_defaults = invoice_defaults;
      return this;
    }

    @Override
    public GetUnitSettingsResponse build() {
      return new GetUnitSettingsResponse(status, invoice_defaults, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUnitSettingsResponse extends ProtoAdapter<GetUnitSettingsResponse> {
    public ProtoAdapter_GetUnitSettingsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUnitSettingsResponse.class, "type.googleapis.com/squareup.client.invoice.GetUnitSettingsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetUnitSettingsResponse value) {
      int size = 0;
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      // asRepeated counts a separate tag-2 key for every element, which matches encode writing the
      // elements one by one; an empty list counts nothing.
      size += InvoiceDefaults.ADAPTER.asRepeated().encodedSizeWithTag(2, value.invoice_defaults);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUnitSettingsResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      InvoiceDefaults.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.invoice_defaults);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUnitSettingsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag-1 field overwrites the earlier status, while tag-2 entries keep
          // accumulating.
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: builder.invoice_defaults.add(InvoiceDefaults.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUnitSettingsResponse redact(GetUnitSettingsResponse value) {
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      // Each list element is redacted in place, which works because newBuilder handed over a list
      // from Internal.copyOf.
      Internal.redactElements(builder.invoice_defaults, InvoiceDefaults.ADAPTER);
      // The unknown bytes are dropped because their content cannot be checked for anything to
      // redact.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
