/*
 * Carries one catalog object as an immutable Wire message that is also an Android Parcelable: a
 * kind, ids, location lists, a deletion flag and optional slots for the data of each kind. Objects
 * come from a chain of constructors, each filling the newer fields with null and ending in the
 * full one, or from the Builder; newBuilder turns an object back into a Builder. A hand-written
 * adapter sizes, writes, reads and redacts the fields by tag, and Parcel transport goes through
 * that same adapter. No code here ties which data slot is set to the value of type.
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
 * A Connect v2 catalog object: its type, id and the data of that type.
 */
public final class CatalogObject extends AndroidMessage<CatalogObject, CatalogObject.Builder> {
  /**
   * Hand-written rather than reflective, so a new field must be added by hand to encodedSize,
   * encode and decode, and to redact when it is a message.
   */
  public static final ProtoAdapter<CatalogObject> ADAPTER = new ProtoAdapter_CatalogObject();

  /**
   * Parcels through ADAPTER, so it has to stay declared after ADAPTER; static initialisers run in
   * textual order.
   */
  public static final Parcelable.Creator<CatalogObject> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType#ADAPTER"
  )
  public final CatalogObjectType type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String image_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItem#ADAPTER"
  )
  public final CatalogItem item_data;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogMeasurementUnit#ADAPTER"
  )
  public final CatalogMeasurementUnit measurement_unit_data;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogCheckoutLink#ADAPTER"
  )
  public final CatalogCheckoutLink checkout_link_data;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOption#ADAPTER"
  )
  public final CatalogItemOption item_option_data;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOptionValue#ADAPTER"
  )
  public final CatalogItemOptionValue item_option_value_data;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogResource#ADAPTER"
  )
  public final CatalogResource resource_data;

  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemVariation#ADAPTER"
  )
  public final CatalogItemVariation item_variation_data;

  /**
   * Declared beside the other data slots but carried under tag 14, after the location fields with
   * tags 11 to 13; the tag, not the position, fixes the wire format.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogCategory#ADAPTER"
  )
  public final CatalogCategory category_data;

  /**
   * Nullable: null means the flag was absent, which is kept apart from false and is then not
   * written at all.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean present_at_all_locations;

  /**
   * Repeated field: each id is its own tag 12 record on the wire, and the constructor never leaves
   * the list null.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> present_at_location_ids;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> absent_at_location_ids;

  /**
   * Default of false for is_deleted; every constructor stores is_deleted as passed, so an absent
   * flag stays null on the object.
   */
  public static final Boolean DEFAULT_IS_DELETED = false;

  /** Set on an object a sync hands back as deleted. */
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_deleted;

  /**
   * Shortest constructor: leaves option, option-value and every later field unset (null, or empty
   * for the lists) and keeps no unknown fields.
   */
  public CatalogObject(CatalogObjectType type, String id, String image_id, CatalogItem item_data,
      CatalogMeasurementUnit measurement_unit_data, CatalogCheckoutLink checkout_link_data) {
    this(type, id, image_id, item_data, measurement_unit_data, checkout_link_data, null, null,
        ByteString.EMPTY);
  }

  /**
   * Forwards with resource, variation, all-locations and both list arguments as null; the main
   * constructor turns the null lists into empty ones.
   */
  public CatalogObject(CatalogObjectType type, String id, String image_id, CatalogItem item_data,
      CatalogMeasurementUnit measurement_unit_data, CatalogCheckoutLink checkout_link_data,
      CatalogItemOption item_option_data, CatalogItemOptionValue item_option_value_data,
      ByteString unknownFields) {
    this(type, id, image_id, item_data, measurement_unit_data, checkout_link_data,
        item_option_data, item_option_value_data, null, null, null, null, null, unknownFields);
  }

  public CatalogObject(CatalogObjectType type, String id, String image_id, CatalogItem item_data,
      CatalogMeasurementUnit measurement_unit_data, CatalogCheckoutLink checkout_link_data,
      CatalogItemOption item_option_data, CatalogItemOptionValue item_option_value_data,
      CatalogResource resource_data, CatalogItemVariation item_variation_data,
      Boolean present_at_all_locations, List<String> present_at_location_ids,
      List<String> absent_at_location_ids, ByteString unknownFields) {
    // Forwards with category_data as null.
    this(type, id, image_id, item_data, measurement_unit_data, checkout_link_data,
        item_option_data, item_option_value_data, resource_data, item_variation_data, null,
        present_at_all_locations, present_at_location_ids, absent_at_location_ids, unknownFields);
  }

  public CatalogObject(CatalogObjectType type, String id, String image_id, CatalogItem item_data,
      CatalogMeasurementUnit measurement_unit_data, CatalogCheckoutLink checkout_link_data,
      CatalogItemOption item_option_data, CatalogItemOptionValue item_option_value_data,
      CatalogResource resource_data, CatalogItemVariation item_variation_data,
      CatalogCategory category_data, Boolean present_at_all_locations,
      List<String> present_at_location_ids, List<String> absent_at_location_ids,
      ByteString unknownFields) {
    // Forwards with is_deleted as null, so objects built through here carry no deletion flag.
    this(type, id, image_id, item_data, measurement_unit_data, checkout_link_data,
        item_option_data, item_option_value_data, resource_data, item_variation_data,
        category_data, present_at_all_locations, present_at_location_ids, absent_at_location_ids,
        null, unknownFields);
  }

  /**
   * Every other constructor and Builder.build end here, and this is the only place the fields are
   * assigned.
   */
  public CatalogObject(CatalogObjectType type, String id, String image_id, CatalogItem item_data,
      CatalogMeasurementUnit measurement_unit_data, CatalogCheckoutLink checkout_link_data,
      CatalogItemOption item_option_data, CatalogItemOptionValue item_option_value_data,
      CatalogResource resource_data, CatalogItemVariation item_variation_data,
      CatalogCategory category_data, Boolean present_at_all_locations,
      List<String> present_at_location_ids, List<String> absent_at_location_ids,
      Boolean is_deleted, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.is_deleted = is_deleted;
    this.category_data = category_data;
    this.present_at_all_locations = present_at_all_locations;
    // A null list becomes an empty list, so both list fields are never null and equals, hashCode
    // and toString use them without null checks; any other list goes through
    // Internal.immutableCopyOf with the field name.
    this.present_at_location_ids = present_at_location_ids == null
        ? java.util.Collections.<String>emptyList()
        : Internal.immutableCopyOf("present_at_location_ids", present_at_location_ids);
    this.absent_at_location_ids = absent_at_location_ids == null
        ? java.util.Collections.<String>emptyList()
        : Internal.immutableCopyOf("absent_at_location_ids", absent_at_location_ids);
    this.resource_data = resource_data;
    this.item_variation_data = item_variation_data;
    this.item_option_data = item_option_data;
    this.item_option_value_data = item_option_value_data;
    this.type = type;
    this.id = id;
    this.image_id = image_id;
    this.item_data = item_data;
    this.measurement_unit_data = measurement_unit_data;
    this.checkout_link_data = checkout_link_data;
  }

  @Override
  public Builder newBuilder() {
    // Fills a Builder with every field and the unknown fields, so newBuilder().build() yields an
    // object equal to this one; the lists pass through Internal.copyOf.
    Builder builder = new Builder();
    builder.type = type;
    builder.id = id;
    builder.image_id = image_id;
    builder.item_data = item_data;
    builder.measurement_unit_data = measurement_unit_data;
    builder.checkout_link_data = checkout_link_data;
    builder.item_option_data = item_option_data;
    builder.item_option_value_data = item_option_value_data;
    builder.resource_data = resource_data;
    builder.item_variation_data = item_variation_data;
    builder.category_data = category_data;
    builder.present_at_all_locations = present_at_all_locations;
    builder.present_at_location_ids = Internal.copyOf(present_at_location_ids);
    builder.absent_at_location_ids = Internal.copyOf(absent_at_location_ids);
    builder.is_deleted = is_deleted;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogObject)) return false;
    CatalogObject o = (CatalogObject) other;
    // Unknown fields are compared first, then each field; the lists use List.equals, which is
    // order-sensitive, so the same ids in another order make two objects unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(id, o.id)
        && Internal.equals(image_id, o.image_id)
        && Internal.equals(item_data, o.item_data)
        && Internal.equals(measurement_unit_data, o.measurement_unit_data)
        && Internal.equals(checkout_link_data, o.checkout_link_data)
        && Internal.equals(item_option_data, o.item_option_data)
        && Internal.equals(item_option_value_data, o.item_option_value_data)
        && Internal.equals(resource_data, o.resource_data)
        && Internal.equals(item_variation_data, o.item_variation_data)
        && Internal.equals(category_data, o.category_data)
        && Internal.equals(present_at_all_locations, o.present_at_all_locations)
        && present_at_location_ids.equals(o.present_at_location_ids)
        && absent_at_location_ids.equals(o.absent_at_location_ids)
        && Internal.equals(is_deleted, o.is_deleted);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field with 0 meaning not yet computed, so a hash that works
    // out to 0 is rebuilt on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (image_id != null ? image_id.hashCode() : 0);
      result = result * 37 + (item_data != null ? item_data.hashCode() : 0);
      result = result * 37 + (measurement_unit_data != null ? measurement_unit_data.hashCode() : 0);
      result = result * 37 + (checkout_link_data != null ? checkout_link_data.hashCode() : 0);
      result = result * 37 + (item_option_data != null ? item_option_data.hashCode() : 0);
      result = result * 37 + (item_option_value_data != null ? item_option_value_data.hashCode() : 0);
      result = result * 37 + (resource_data != null ? resource_data.hashCode() : 0);
      result = result * 37 + (item_variation_data != null ? item_variation_data.hashCode() : 0);
      result = result * 37 + (category_data != null ? category_data.hashCode() : 0);
      result = result * 37 + (present_at_all_locations != null ? present_at_all_locations.hashCode() : 0);
      // The lists are hashed without a null check because the constructor never stores null for
      // them.
      result = result * 37 + present_at_location_ids.hashCode();
      result = result * 37 + absent_at_location_ids.hashCode();
      result = result * 37 + (is_deleted != null ? is_deleted.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field appends a leading ", " and the first two characters are swapped for the
    // prefix at the end; with type ITEM and present_at_all_locations true this builds ",
    // type=ITEM, present_at_all_locations=true" and returns "CatalogObject{type=ITEM,
    // present_at_all_locations=true}".
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    // Both ids pass through Internal.sanitize before being appended, unlike the other fields.
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (image_id != null) builder.append(", image_id=").append(Internal.sanitize(image_id));
    if (item_data != null) builder.append(", item_data=").append(item_data);
    if (measurement_unit_data != null) builder.append(", measurement_unit_data=").append(measurement_unit_data);
    if (checkout_link_data != null) builder.append(", checkout_link_data=").append(checkout_link_data);
    if (item_option_data != null) builder.append(", item_option_data=").append(item_option_data);
    if (item_option_value_data != null) builder.append(", item_option_value_data=").append(item_option_value_data);
    if (resource_data != null) builder.append(", resource_data=").append(resource_data);
    if (item_variation_data != null) builder.append(", item_variation_data=").append(item_variation_data);
    if (category_data != null) builder.append(", category_data=").append(category_data);
    if (present_at_all_locations != null) builder.append(", present_at_all_locations=").append(present_at_all_locations);
    if (!present_at_location_ids.isEmpty()) builder.append(", present_at_location_ids=").append(present_at_location_ids);
    if (!absent_at_location_ids.isEmpty()) builder.append(", absent_at_location_ids=").append(absent_at_location_ids);
    if (is_deleted != null) builder.append(", is_deleted=").append(is_deleted);
    // With every field empty the buffer is empty; StringBuilder.replace clamps the end to the
    // length, so the result is "CatalogObject{}" rather than an exception.
    return builder.replace(0, 2, "CatalogObject{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogObject, Builder> {
    public CatalogObjectType type;

    public String id;

    public String image_id;

    public CatalogItem item_data;

    public CatalogMeasurementUnit measurement_unit_data;

    public CatalogCheckoutLink checkout_link_data;

    public CatalogItemOption item_option_data;

    public CatalogItemOptionValue item_option_value_data;

    public CatalogResource resource_data;

    public CatalogItemVariation item_variation_data;

    public CatalogCategory category_data;

    public Boolean present_at_all_locations;

    public List<String> present_at_location_ids;

    public List<String> absent_at_location_ids;

    public Boolean is_deleted;

    /**
     * The lists start as fresh mutable lists because decode appends ids to them directly instead
     * of going through the setters.
     */
    public Builder() {
      present_at_location_ids = Internal.newMutableList();
      absent_at_location_ids = Internal.newMutableList();
    }

    public Builder type(CatalogObjectType type) {
      this.type = type;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder image_id(String image_id) {
      this.image_id = image_id;
      return this;
    }

    public Builder item_data(CatalogItem item_data) {
      this.item_data = item_data;
      return this;
    }

    public Builder measurement_unit_data(CatalogMeasurementUnit measurement_unit_data) {
      this.measurement_unit_data = measurement_unit_data;
      return this;
    }

    public Builder checkout_link_data(CatalogCheckoutLink checkout_link_data) {
      this.checkout_link_data = checkout_link_data;
      return this;
    }

    public Builder item_option_data(CatalogItemOption item_option_data) {
      this.item_option_data = item_option_data;
      return this;
    }

    public Builder item_option_value_data(CatalogItemOptionValue item_option_value_data) {
      this.item_option_value_data = item_option_value_data;
      return this;
    }

    public Builder resource_data(CatalogResource resource_data) {
      this.resource_data = resource_data;
      return this;
    }

    public Builder item_variation_data(CatalogItemVariation item_variation_data) {
      this.item_variation_data = item_variation_data;
      return this;
    }

    public Builder category_data(CatalogCategory category_data) {
      this.category_data = category_data;
      return this;
    }

    public Builder present_at_all_locations(Boolean present_at_all_locations) {
      this.present_at_all_locations = present_at_all_locations;
      return this;
    }

    /**
     * Rejects a list containing null elements, then stores the caller's list itself, so ids the
     * caller adds afterwards still reach build.
     */
    public Builder present_at_location_ids(List<String> present_at_location_ids) {
      Internal.checkElementsNotNull(present_at_location_ids);
      this.present_at_location_ids = present_at_location_ids;
      return this;
    }

    public Builder is_deleted(Boolean is_deleted) {
      this.is_deleted = is_deleted;
      return this;
    }

    public Builder absent_at_location_ids(List<String> absent_at_location_ids) {
      // Same check as for the present list; the list reference is stored as passed.
      Internal.checkElementsNotNull(absent_at_location_ids);
      this.absent_at_location_ids = absent_at_location_ids;
      return this;
    }

    @Override
    public CatalogObject build() {
      // Hands the unknown fields collected on the Builder to the main constructor along with every
      // field.
      return new CatalogObject(type, id, image_id, item_data, measurement_unit_data, checkout_link_data,
          item_option_data, item_option_value_data, resource_data, item_variation_data,
          category_data, present_at_all_locations, present_at_location_ids,
          absent_at_location_ids, is_deleted, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogObject extends ProtoAdapter<CatalogObject> {
    public ProtoAdapter_CatalogObject() {
      // LENGTH_DELIMITED means a nested CatalogObject is written as a length prefix followed by
      // its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, CatalogObject.class);
    }

    @Override
    public int encodedSize(CatalogObject value) {
      // Sums each field's tagged size, with a null field counting 0 bytes and a list counting one
      // record per id, plus the raw unknown bytes; it must agree byte for byte with encode, so any
      // field change goes in both.
      return CatalogObjectType.ADAPTER.encodedSizeWithTag(1, value.type)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.image_id)
          + CatalogItem.ADAPTER.encodedSizeWithTag(4, value.item_data)
          + CatalogMeasurementUnit.ADAPTER.encodedSizeWithTag(5, value.measurement_unit_data)
          + CatalogCheckoutLink.ADAPTER.encodedSizeWithTag(6, value.checkout_link_data)
          + CatalogItemOption.ADAPTER.encodedSizeWithTag(7, value.item_option_data)
          + CatalogItemOptionValue.ADAPTER.encodedSizeWithTag(8, value.item_option_value_data)
          + CatalogResource.ADAPTER.encodedSizeWithTag(9, value.resource_data)
          + CatalogItemVariation.ADAPTER.encodedSizeWithTag(10, value.item_variation_data)
          + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.present_at_all_locations)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(12, value.present_at_location_ids)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(13, value.absent_at_location_ids)
          + CatalogCategory.ADAPTER.encodedSizeWithTag(14, value.category_data)
          + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.is_deleted)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogObject value) throws IOException {
      // Fields are written in ascending tag order, 1 through 15, whatever their declaration order
      // in the class; null fields write nothing.
      CatalogObjectType.ADAPTER.encodeWithTag(writer, 1, value.type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_id);
      CatalogItem.ADAPTER.encodeWithTag(writer, 4, value.item_data);
      CatalogMeasurementUnit.ADAPTER.encodeWithTag(writer, 5, value.measurement_unit_data);
      CatalogCheckoutLink.ADAPTER.encodeWithTag(writer, 6, value.checkout_link_data);
      CatalogItemOption.ADAPTER.encodeWithTag(writer, 7, value.item_option_data);
      CatalogItemOptionValue.ADAPTER.encodeWithTag(writer, 8, value.item_option_value_data);
      CatalogResource.ADAPTER.encodeWithTag(writer, 9, value.resource_data);
      CatalogItemVariation.ADAPTER.encodeWithTag(writer, 10, value.item_variation_data);
      ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.present_at_all_locations);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.present_at_location_ids);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.absent_at_location_ids);
      // category_data goes out here as tag 14, after the tag 13 list, keeping the output in tag
      // order.
      CatalogCategory.ADAPTER.encodeWithTag(writer, 14, value.category_data);
      ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.is_deleted);
      // Unknown fields kept from an earlier decode are appended raw after all known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogObject decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message began; endMessageAndGetUnknownFields needs it to close
      // the message and return the skipped fields.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, which ends the loop; tags may arrive in any
      // order and repeated ones are all handled.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // An enum number with no constant, such as 0 or 10, throws; it is then kept as a
              // VARINT unknown field under tag 1 so re-encoding writes the same number, and type
              // stays null.
              builder.type(CatalogObjectType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.image_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.item_data(CatalogItem.ADAPTER.decode(reader)); break;
          case 5: builder.measurement_unit_data(CatalogMeasurementUnit.ADAPTER.decode(reader)); break;
          case 6: builder.checkout_link_data(CatalogCheckoutLink.ADAPTER.decode(reader)); break;
          case 7: builder.item_option_data(CatalogItemOption.ADAPTER.decode(reader)); break;
          case 8: builder.item_option_value_data(CatalogItemOptionValue.ADAPTER.decode(reader)); break;
          case 9: builder.resource_data(CatalogResource.ADAPTER.decode(reader)); break;
          case 10: builder.item_variation_data(CatalogItemVariation.ADAPTER.decode(reader)); break;
          case 11: builder.present_at_all_locations(ProtoAdapter.BOOL.decode(reader)); break;
          // Each tag 12 record appends one id, so three such records, even when interleaved with
          // other tags, give a three-element list in wire order.
          case 12: builder.present_at_location_ids.add(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.absent_at_location_ids.add(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.category_data(CatalogCategory.ADAPTER.decode(reader)); break;
          case 15: builder.is_deleted(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Tags this class does not know are read and buffered by the reader rather than
            // failing the decode.
            reader.readUnknownField(tag);
          }
        }
      }
      // Adds the reader's buffered unknown fields to any unknown type value already stored on the
      // builder, then builds through the main constructor.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogObject redact(CatalogObject value) {
      // Starts from a copy of every field; ids, flags and location lists are left unchanged and
      // only the nested data messages are redacted.
      Builder builder = value.newBuilder();
      // Each nested message present is replaced by its own adapter's redacted form, and absent
      // ones are skipped.
      if (builder.item_data != null) builder.item_data = CatalogItem.ADAPTER.redact(builder.item_data);
      if (builder.measurement_unit_data != null) {
        builder.measurement_unit_data = CatalogMeasurementUnit.ADAPTER.redact(builder.measurement_unit_data);
      }
      if (builder.checkout_link_data != null) {
        builder.checkout_link_data = CatalogCheckoutLink.ADAPTER.redact(builder.checkout_link_data);
      }
      if (builder.item_option_data != null) builder.item_option_data = CatalogItemOption.ADAPTER.redact(builder.item_option_data);
      if (builder.item_option_value_data != null) builder.item_option_value_data = CatalogItemOptionValue.ADAPTER.redact(builder.item_option_value_data);
      if (builder.resource_data != null) builder.resource_data = CatalogResource.ADAPTER.redact(builder.resource_data);
      if (builder.item_variation_data != null) builder.item_variation_data = CatalogItemVariation.ADAPTER.redact(builder.item_variation_data);
      if (builder.category_data != null) builder.category_data = CatalogCategory.ADAPTER.redact(builder.category_data);
      // Unknown fields are dropped entirely, since their contents cannot be inspected field by
      // field.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
