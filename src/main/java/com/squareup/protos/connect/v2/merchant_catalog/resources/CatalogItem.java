/*
 * Models an item as an immutable protobuf message with five single-value fields (four strings and
 * a product-type enum) and two repeated lists of nested messages, item_options and variations.
 * Decoding runs through ProtoAdapter_CatalogItem, which fills a Builder tag by tag and then calls
 * build, reaching the same constructor as every other path; newBuilder goes the other way and
 * returns a Builder filled from this message. encodedSize, encode and decode must agree on tags 1
 * to 7. Nested elements are sized, written and read by their own classes' adapters.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * The item data of a Connect v2 catalog object: what is sold, with its variations.
 */
public final class CatalogItem extends AndroidMessage<CatalogItem, CatalogItem.Builder> {
  public static final ProtoAdapter<CatalogItem> ADAPTER = new ProtoAdapter_CatalogItem();

  public static final Parcelable.Creator<CatalogItem> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Names REGULAR as the schema default; nothing in this class writes it into product_type, which
   * stays null whenever the input lacks tag 5.
   */
  public static final CatalogItemProductType DEFAULT_PRODUCT_TYPE = CatalogItemProductType.REGULAR;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String abbreviation;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String category_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String label_color;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemProductType#ADAPTER"
  )
  public final CatalogItemProductType product_type;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOptionForItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogItemOptionForItem> item_options;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogObject> variations;

  public CatalogItem(String name, String abbreviation, String category_id, String label_color,
      CatalogItemProductType product_type, List<CatalogItemOptionForItem> item_options,
      List<CatalogObject> variations) {
    this(name, abbreviation, category_id, label_color, product_type, item_options, variations,
        ByteString.EMPTY);
  }

  public CatalogItem(String name, String abbreviation, String category_id, String label_color,
      CatalogItemProductType product_type, List<CatalogItemOptionForItem> item_options,
      List<CatalogObject> variations, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.abbreviation = abbreviation;
    this.category_id = category_id;
    this.label_color = label_color;
    this.product_type = product_type;
    // equals, hashCode and toString call methods on both lists with no null check, so they depend
    // on these two fields being set to lists here.
    this.item_options = Internal.immutableCopyOf("item_options", item_options);
    this.variations = Internal.immutableCopyOf("variations", variations);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.abbreviation = abbreviation;
    builder.category_id = category_id;
    builder.label_color = label_color;
    builder.product_type = product_type;
    builder.item_options = Internal.copyOf(item_options);
    builder.variations = Internal.copyOf(variations);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogItem)) return false;
    CatalogItem o = (CatalogItem) other;
    // Lists compare element by element in order, so the same variations in a different order make
    // two items unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(abbreviation, o.abbreviation)
        && Internal.equals(category_id, o.category_id)
        && Internal.equals(label_color, o.label_color)
        && Internal.equals(product_type, o.product_type)
        && item_options.equals(o.item_options)
        && variations.equals(o.variations);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the cache as unfilled; List.hashCode folds in each element in order, so
    // reordering variations usually changes the hash as well.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (abbreviation != null ? abbreviation.hashCode() : 0);
      result = result * 37 + (category_id != null ? category_id.hashCode() : 0);
      result = result * 37 + (label_color != null ? label_color.hashCode() : 0);
      result = result * 37 + (product_type != null ? product_type.hashCode() : 0);
      result = result * 37 + item_options.hashCode();
      result = result * 37 + variations.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (abbreviation != null) builder.append(", abbreviation=").append(Internal.sanitize(abbreviation));
    if (category_id != null) builder.append(", category_id=").append(Internal.sanitize(category_id));
    if (label_color != null) builder.append(", label_color=").append(Internal.sanitize(label_color));
    if (product_type != null) builder.append(", product_type=").append(product_type);
    // Empty lists are skipped the same way null scalars are, so an item with only a name set
    // prints just its name entry inside the braces.
    if (!item_options.isEmpty()) builder.append(", item_options=").append(item_options);
    if (!variations.isEmpty()) builder.append(", variations=").append(variations);
    return builder.replace(0, 2, "CatalogItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogItem, Builder> {
    public String name;

    public String abbreviation;

    public String category_id;

    public String label_color;

    public CatalogItemProductType product_type;

    public List<CatalogItemOptionForItem> item_options;

    public List<CatalogObject> variations;

    /**
     * Both lists start empty and mutable because decode appends to them directly, one element per
     * tag 6 or tag 7 entry.
     */
    public Builder() {
      item_options = Internal.newMutableList();
      variations = Internal.newMutableList();
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder abbreviation(String abbreviation) {
      this.abbreviation = abbreviation;
      return this;
    }

    public Builder category_id(String category_id) {
      this.category_id = category_id;
      return this;
    }

    public Builder label_color(String label_color) {
      this.label_color = label_color;
      return this;
    }

    public Builder product_type(CatalogItemProductType product_type) {
      this.product_type = product_type;
      return this;
    }

    /**
     * The caller's list itself becomes the builder's list after Internal.checkElementsNotNull runs
     * on it, so it must be mutable if anything adds to builder.item_options later, and changes
     * made to it before build show up in the built item.
     */
    public Builder item_options(List<CatalogItemOptionForItem> item_options) {
      Internal.checkElementsNotNull(item_options);
      this.item_options = item_options;
      return this;
    }

    /**
     * Same contract as item_options: after the null-element check, the given list is kept as it
     * is.
     */
    public Builder variations(List<CatalogObject> variations) {
      Internal.checkElementsNotNull(variations);
      this.variations = variations;
      return this;
    }

    @Override
    public CatalogItem build() {
      return new CatalogItem(name, abbreviation, category_id, label_color, product_type,
          item_options, variations, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogItem extends ProtoAdapter<CatalogItem> {
    public ProtoAdapter_CatalogItem() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogItem.class);
    }

    @Override
    public int encodedSize(CatalogItem value) {
      // Must sum exactly what encode writes: each field's tag and payload, each repeated element
      // with its own tag, then the raw unknown bytes. A field added to encode but not here gives a
      // wrong length when a parent message frames this one.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.abbreviation)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.category_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.label_color)
          + CatalogItemProductType.ADAPTER.encodedSizeWithTag(5, value.product_type)
          + CatalogItemOptionForItem.ADAPTER.asRepeated().encodedSizeWithTag(6, value.item_options)
          + CatalogObject.ADAPTER.asRepeated().encodedSizeWithTag(7, value.variations)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogItem value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.abbreviation);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.category_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.label_color);
      CatalogItemProductType.ADAPTER.encodeWithTag(writer, 5, value.product_type);
      CatalogItemOptionForItem.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.item_options);
      CatalogObject.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.variations);
      // Unknown fields go last, after the known tags, and carry back whatever decode could not
      // map, including an unrecognized product_type number.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.abbreviation(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.category_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.label_color(ProtoAdapter.STRING.decode(reader)); break;
          // If the input holds an enum number with no constant in CatalogItemProductType, the
          // adapter throws EnumConstantNotFoundException. The catch keeps that number as an
          // unknown varint under tag 5. So a wire value like 99, if the enum lacks it, leaves
          // product_type unchanged (null if no earlier tag 5 set it), and 99 is still written back
          // on encode.
          case 5: {
            try {
              builder.product_type(CatalogItemProductType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each tag 6 occurrence decodes one whole nested message and appends it, so input order
          // becomes list order; a repeated scalar tag overwrites instead.
          case 6: builder.item_options.add(CatalogItemOptionForItem.ADAPTER.decode(reader)); break;
          case 7: builder.variations.add(CatalogObject.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogItem redact(CatalogItem value) {
      Builder builder = value.newBuilder();
      // Nested elements are handed to Internal.redactElements together with their element
      // adapters; the five scalar fields are left untouched.
      builder.item_options = Internal.redactElements(builder.item_options, CatalogItemOptionForItem.ADAPTER);
      builder.variations = Internal.redactElements(builder.variations, CatalogObject.ADAPTER);
      // Dropping unknown fields also drops any unrecognized product_type number that decode kept
      // there.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
