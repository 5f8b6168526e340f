/*
 * Immutable proto2 Wire message with two optional fields: a boolean at tag 1 and an
 * ItemsVisibleTypeSet enum at tag 10. Instances come from the constructors or the Builder, and
 * newBuilder copies every field back into a Builder so it can be changed. The nested adapter
 * writes only the non-null fields, then the retained unknown bytes. On read it routes each tag
 * into a Builder and keeps unrecognised tags and unknown enum numbers as unknown fields, so they
 * survive a re-encode. equals and hashCode include the unknown fields, so messages with equal
 * known fields but different extra bytes are unequal.
 */
package com.squareup.api.sync;

import com.squareup.api.items.ItemsVisibleTypeSet;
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

public final class VisibleTypeSet extends Message<VisibleTypeSet, VisibleTypeSet.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<VisibleTypeSet> ADAPTER = new ProtoAdapter_VisibleTypeSet();

  /**
   * The class never applies these defaults itself: a null field stays null and is left off the
   * wire, and readers use these constants to interpret an absent value.
   */
  public static final Boolean DEFAULT_ALL_TYPES = false;

  public static final ItemsVisibleTypeSet DEFAULT_ITEMS_VISIBLE_TYPE_SET = ItemsVisibleTypeSet.LEGACY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean all_types;

  @WireField(
      tag = 10,
      adapter = "com.squareup.api.items.ItemsVisibleTypeSet#ADAPTER"
  )
  public final ItemsVisibleTypeSet items_visible_type_set;

  public VisibleTypeSet(Boolean all_types, ItemsVisibleTypeSet items_visible_type_set) {
    // Convenience form that starts with no unknown fields.
    this(all_types, items_visible_type_set, ByteString.EMPTY);
  }

  public VisibleTypeSet(Boolean all_types, ItemsVisibleTypeSet items_visible_type_set, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.all_types = all_types;
    this.items_visible_type_set = items_visible_type_set;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.all_types = all_types;
    builder.items_visible_type_set = items_visible_type_set;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VisibleTypeSet)) return false;
    VisibleTypeSet o = (VisibleTypeSet) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(all_types, o.all_types)
        && Internal.equals(items_visible_type_set, o.items_visible_type_set);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose real hash is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (all_types != null ? all_types.hashCode() : 0);
      result = result * 37 + (items_visible_type_set != null ? items_visible_type_set.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is prefixed with ", " and the replace below swaps the first separator for
    // the class name, so only all_types=true gives "VisibleTypeSet{all_types=true}". With both
    // fields null the builder is empty, replace clamps to length 0, and the result is
    // "VisibleTypeSet{}".
    if (all_types != null) builder.append(", all_types=").append(all_types);
    if (items_visible_type_set != null) builder.append(", items_visible_type_set=").append(items_visible_type_set);
    return builder.replace(0, 2, "VisibleTypeSet{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VisibleTypeSet, Builder> {
    public Boolean all_types;

    public ItemsVisibleTypeSet items_visible_type_set;

    public Builder() {
    }

    public Builder all_types(Boolean all_types) {
      this.all_types = all_types;
      return this;
    }

    public Builder items_visible_type_set(ItemsVisibleTypeSet items_visible_type_set) {
      this.items_visible_type_set = items_visible_type_set;
      return this;
    }

    @Override
    public VisibleTypeSet build() {
      // Fields are passed through as set, nulls included, together with any unknown fields added
      // to this builder.
      return new VisibleTypeSet(all_types, items_visible_type_set, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VisibleTypeSet extends ProtoAdapter<VisibleTypeSet> {
    ProtoAdapter_VisibleTypeSet() {
      super(FieldEncoding.LENGTH_DELIMITED, VisibleTypeSet.class, "type.googleapis.com/squareup.api.sync.VisibleTypeSet", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(VisibleTypeSet value) {
      // This must equal the byte count encode produces, so it uses the same null checks and tags
      // and adds the raw unknown bytes.
      return (value.all_types != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.all_types) : 0)
          + (value.items_visible_type_set != null ? ItemsVisibleTypeSet.ADAPTER.encodedSizeWithTag(10, value.items_visible_type_set) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VisibleTypeSet value) throws IOException {
      if (value.all_types != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.all_types);
      if (value.items_visible_type_set != null) ItemsVisibleTypeSet.ADAPTER.encodeWithTag(writer, 10, value.items_visible_type_set);
      // Unknown bytes already carry their own tags from decoding, so they are appended verbatim
      // after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VisibleTypeSet decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the end of this message is reached.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.all_types(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: {
            try {
              builder.items_visible_type_set(ItemsVisibleTypeSet.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number that ItemsVisibleTypeSet does not define is kept under tag 10 as a
              // varint unknown field instead of being dropped, and the typed field is left as it
              // was.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // The skipped field is buffered by the reader and returned by
            // endMessageAndGetUnknownFields once the loop ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public VisibleTypeSet redact(VisibleTypeSet value) {
      // Neither known field is marked redacted, so redaction here only strips the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
