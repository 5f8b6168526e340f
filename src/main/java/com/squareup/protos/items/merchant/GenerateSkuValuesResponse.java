/*
 * Carries the list of SKU strings produced for a request and converts it to and from the protobuf
 * wire format with a hand-written adapter. The constructors and the Builder both end in the
 * two-argument constructor, which freezes the list, and newBuilder copies the list back out for
 * edits. The adapter's decode fills a fresh Builder tag by tag and then calls build. Encode writes
 * the field and then the preserved unknown bytes, so a decode followed by an encode keeps fields
 * this class does not know.
 */
package com.squareup.protos.items.merchant;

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


public final class GenerateSkuValuesResponse extends Message<GenerateSkuValuesResponse, GenerateSkuValuesResponse.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<GenerateSkuValuesResponse> ADAPTER = new ProtoAdapter_GenerateSkuValuesResponse();

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> skus;

  public GenerateSkuValuesResponse(List<String> skus) {
    this(skus, ByteString.EMPTY);
  }

  public GenerateSkuValuesResponse(List<String> skus, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores an immutable copy, so later changes to the caller's list or a builder's list do not
    // reach this message.
    this.skus = Internal.immutableCopyOf("skus", skus);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own mutable copy, so editing builder.skus leaves this message
    // unchanged.
    builder.skus = Internal.copyOf(skus);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GenerateSkuValuesResponse)) return false;
    GenerateSkuValuesResponse o = (GenerateSkuValuesResponse) other;
    // Unknown fields take part in equality, so two responses with the same SKUs but different
    // unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && skus.equals(o.skus);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really is 0 is recomputed on each call. For example, with unknown-field hash u and
    // skus hash s, the value is u * 37 + s.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + skus.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!skus.isEmpty()) builder.append(", skus=").append(skus);
    // Each field is appended with a leading ", " and the first two characters are then replaced by
    // the class name, so skus [A, B] yields GenerateSkuValuesResponse{skus=[A, B]}. With no SKUs
    // the builder is empty, replace clamps its end to 0, and the result is
    // GenerateSkuValuesResponse{}.
    return builder.replace(0, 2, "GenerateSkuValuesResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GenerateSkuValuesResponse, Builder> {
    public List<String> skus;

    public Builder() {
      skus = Internal.newMutableList();
    }

    public Builder skus(List<String> skus) {
      Internal.checkElementsNotNull(skus);
      this.skus = skus;
      return this;
    }

    @Override
    public GenerateSkuValuesResponse build() {
      return new GenerateSkuValuesResponse(skus, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GenerateSkuValuesResponse extends ProtoAdapter<GenerateSkuValuesResponse> {
    public ProtoAdapter_GenerateSkuValuesResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GenerateSkuValuesResponse.class, "type.googleapis.com/squareup.items.merchant.GenerateSkuValuesResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GenerateSkuValuesResponse value) {
      // Each SKU is written as its own tag-1 record, so the size grows with both the count and the
      // string lengths; an empty list adds 0.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.skus)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GenerateSkuValuesResponse value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.skus);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GenerateSkuValuesResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // This is a repeated field: every tag-1 record appends one string, in wire order.
          case 1: builder.skus.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read past and kept by the reader, so
            // endMessageAndGetUnknownFields can return them below.
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GenerateSkuValuesResponse redact(GenerateSkuValuesResponse value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are dropped; the SKU list is kept as it is.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
