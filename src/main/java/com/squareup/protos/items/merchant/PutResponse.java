/*
 * Reports a put's outcome through four optional fields: a Status code, the saved CatalogObject
 * list, a 64-bit modification timestamp and the list of InvalidCatalogObject refusals. The
 * reflective adapter reads and writes all four from their @WireField tags 1 to 4. The constructor
 * freezes both lists and newBuilder copies them into a new Builder, while status and the timestamp
 * pass through unchanged and may be null. Status is a nested enum that maps its constants to wire
 * numbers 1 and 2 through getValue and fromValue.
 */
package com.squareup.protos.items.merchant;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/**
 * The outcome of a put: the objects as saved (in the request's order, with their server
 * tokens) and when, or the objects refused.
 */
public final class PutResponse extends Message<PutResponse, PutResponse.Builder> {
  public static final ProtoAdapter<PutResponse> ADAPTER = ProtoAdapter.newMessageAdapter(PutResponse.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.items.merchant.PutResponse$Status#ADAPTER"
  )
  public final PutResponse.Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.items.merchant.CatalogObject#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogObject> catalog_object;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long modification_timestamp;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.items.merchant.InvalidCatalogObject#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvalidCatalogObject> invalid_catalog_object;

  public PutResponse(PutResponse.Status status, List<CatalogObject> catalog_object, Long modification_timestamp, List<InvalidCatalogObject> invalid_catalog_object) {
    this(status, catalog_object, modification_timestamp, invalid_catalog_object, ByteString.EMPTY);
  }

  public PutResponse(PutResponse.Status status, List<CatalogObject> catalog_object, Long modification_timestamp, List<InvalidCatalogObject> invalid_catalog_object, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // Each list is copied to its own immutable list, while the scalar fields are stored as given.
    this.catalog_object = Internal.immutableCopyOf("catalog_object", catalog_object);
    this.modification_timestamp = modification_timestamp;
    this.invalid_catalog_object = Internal.immutableCopyOf("invalid_catalog_object", invalid_catalog_object);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.catalog_object = Internal.copyOf(catalog_object);
    builder.modification_timestamp = modification_timestamp;
    builder.invalid_catalog_object = Internal.copyOf(invalid_catalog_object);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PutResponse)) return false;
    PutResponse o = (PutResponse) other;
    // Status and timestamp use null-safe equality, and both lists must match in content and in
    // order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && catalog_object.equals(o.catalog_object)
        && Internal.equals(modification_timestamp, o.modification_timestamp)
        && invalid_catalog_object.equals(o.invalid_catalog_object);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Fields are folded in declaration order with multiplier 37, and a null status or timestamp
      // adds 0. For example, unknown hash u, a null status and catalog hash c give (u * 37 + 0) *
      // 37 + c before the remaining two fields are folded in.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + catalog_object.hashCode();
      result = result * 37 + (modification_timestamp != null ? modification_timestamp.hashCode() : 0);
      result = result * 37 + invalid_catalog_object.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PutResponse, Builder> {
    public PutResponse.Status status;
    public List<CatalogObject> catalog_object;
    public Long modification_timestamp;
    public List<InvalidCatalogObject> invalid_catalog_object;

    public Builder() {
      // Both lists start empty, so a response built with only a status still has empty, non-null
      // lists.
      catalog_object = Internal.newMutableList();
      invalid_catalog_object = Internal.newMutableList();
    }

    public Builder status(PutResponse.Status status) {
      this.status = status;
      return this;
    }

    public Builder catalog_object(List<CatalogObject> catalog_object) {
      // Null elements are refused here, and the list is kept by reference until build copies it.
      Internal.checkElementsNotNull(catalog_object);
      this.catalog_object = catalog_object;
      return this;
    }

    public Builder modification_timestamp(Long modification_timestamp) {
      this.modification_timestamp = modification_timestamp;
      return this;
    }

    public Builder invalid_catalog_object(List<InvalidCatalogObject> invalid_catalog_object) {
      Internal.checkElementsNotNull(invalid_catalog_object);
      this.invalid_catalog_object = invalid_catalog_object;
      return this;
    }

    @Override public PutResponse build() {
      return new PutResponse(status, catalog_object, modification_timestamp, invalid_catalog_object, super.buildUnknownFields());
    }
  }

  /** Whether a put was saved. */
  public static enum Status implements WireEnum {
    SUCCESS(1),

    INVALID_OBJECTS(2);

    public static final ProtoAdapter<Status> ADAPTER = new ProtoAdapter_Status();

    private final int value;

    Status(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static Status fromValue(int value) {
      switch (value) {
        case 1: return SUCCESS;
        case 2: return INVALID_OBJECTS;
        // Any other number, including 0, yields null instead of throwing.
        default: return null;
      }
    }

    @Override public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Status extends EnumAdapter<Status> {
      ProtoAdapter_Status() {
        super(Status.class, Syntax.PROTO_2, null);
      }

      /**
       * A null from the switch tells the EnumAdapter that the number is unknown.
       */
      @Override protected Status fromValue(int value) {
        return Status.fromValue(value);
      }
    }
  }
}
