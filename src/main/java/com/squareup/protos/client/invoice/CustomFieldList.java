/*
 * Holds one repeated list of CustomField messages and moves it between the immutable message, its
 * mutable Builder and protobuf bytes through the nested adapter. Builder.build and decode both end
 * in the two-argument constructor, and newBuilder goes the other way so an instance can be edited
 * and rebuilt. Tags the adapter does not recognize are kept as unknown bytes; they count in equals
 * and hashCode and are written back on encode. CREATOR sends Android parcelling through the same
 * ADAPTER.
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
import java.util.List;
import okio.ByteString;

/**
 * The custom fields of an invoice or a template, wrapped so that an absent list can be told from
 * an empty one. Field numbers follow the order the callers name them; nothing else is known of
 * them.
 */
public final class CustomFieldList extends AndroidMessage<CustomFieldList, CustomFieldList.Builder> {
  /**
   * Declared before CREATOR because static fields initialize in textual order and CREATOR reads
   * ADAPTER when it is built; if the two were swapped, CREATOR would receive null.
   */
  public static final ProtoAdapter<CustomFieldList> ADAPTER = new ProtoAdapter_CustomFieldList();

  public static final Parcelable.Creator<CustomFieldList> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.CustomField#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CustomField> custom_fields;

  public CustomFieldList(List<CustomField> custom_fields) {
    this(custom_fields, ByteString.EMPTY);
  }

  public CustomFieldList(List<CustomField> custom_fields, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The field holds whatever Internal.immutableCopyOf returns for the given list, with
    // "custom_fields" as the name it reports; equals, hashCode, toString, encode and newBuilder
    // all read this field.
    this.custom_fields = Internal.immutableCopyOf("custom_fields", custom_fields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder's list comes from Internal.copyOf of the field, and the unknown bytes are
    // carried over, so a rebuilt message keeps the unrecognized tags.
    builder.custom_fields = Internal.copyOf(custom_fields);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CustomFieldList)) return false;
    CustomFieldList o = (CustomFieldList) other;
    // Unknown bytes take part in equality: two instances with the same elements but different
    // unrecognized tags are not equal. List equality compares element by element, in order.
    return unknownFields().equals(o.unknownFields())
        && custom_fields.equals(o.custom_fields);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed. For example,
    // unknown-bytes hash 2 and list hash 5 give 2*37+5 = 79. A result that is itself 0 is never
    // cached, so it is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + custom_fields.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // replace swaps the leading ", " for the class prefix, so [x] becomes
    // "CustomFieldList{custom_fields=[x]}". With an empty list the builder is empty, the range
    // 0..2 clamps to 0..0, and the result is "CustomFieldList{}".
    if (!custom_fields.isEmpty()) builder.append(", custom_fields=").append(custom_fields);
    return builder.replace(0, 2, "CustomFieldList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CustomFieldList, Builder> {
    public List<CustomField> custom_fields;

    public Builder() {
      // Starts with an empty mutable list so that decode can append to it directly.
      custom_fields = Internal.newMutableList();
    }

    public Builder custom_fields(List<CustomField> custom_fields) {
      // The elements are checked for null here. The caller's list is then stored as is, so later
      // changes the caller makes to it before build still show up.
      Internal.checkElementsNotNull(custom_fields);
      this.custom_fields = custom_fields;
      return this;
    }

    @Override
    public CustomFieldList build() {
      return new CustomFieldList(custom_fields, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CustomFieldList extends ProtoAdapter<CustomFieldList> {
    public ProtoAdapter_CustomFieldList() {
      super(FieldEncoding.LENGTH_DELIMITED, CustomFieldList.class, "type.googleapis.com/squareup.client.invoice.CustomFieldList", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CustomFieldList value) {
      int size = 0;
      // The size must count exactly what encode writes, namely each element under tag 1 plus the
      // raw unknown bytes, or the written length would be wrong.
      size += CustomField.ADAPTER.asRepeated().encodedSizeWithTag(1, value.custom_fields);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CustomFieldList value) throws IOException {
      CustomField.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.custom_fields);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CustomFieldList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Each tag-1 entry appends one element, so
      // elements keep their wire order and repeated entries add up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.custom_fields.add(CustomField.ADAPTER.decode(reader)); break;
          default: {
            // Reading the unrecognized field moves the reader past it and keeps its bytes for
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage must be handed back here to close this message's span and
      // collect its unknown bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CustomFieldList redact(CustomFieldList value) {
      Builder builder = value.newBuilder();
      // Each element is replaced by its redacted form through CustomField's adapter. Clearing the
      // unknown bytes means no unrecognized tag reaches the redacted copy.
      Internal.redactElements(builder.custom_fields, CustomField.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
