/*
 * Holds a discount line item as an immutable message with eleven optional fields, four of which
 * are nested messages defined here (BackingDetails, DisplayDetails, Amounts, Configuration),
 * alongside the ApplicationMethod enum. Each message type pairs final fields with a Builder, a
 * newBuilder that copies back into one, value-based equals, a cached hashCode and a private
 * ProtoAdapter that sizes, writes, reads and redacts it. The outer adapter hands tags 2 to 5 to
 * the nested adapters and reads enum fields so that numbers without a known constant are kept as
 * unknown fields instead of being lost. Unknown tags of each message are carried through decode,
 * newBuilder, build and encode, and removed only by redact.
 */
package com.squareup.protos.client.bills;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

/** A discount on an itemization or a cart, with its configuration and amounts. */
public final class DiscountLineItem extends AndroidMessage<DiscountLineItem, DiscountLineItem.Builder> {
  /**
   * Must stay declared above CREATOR, which is built from it; static fields initialize in textual
   * order.
   */
  public static final ProtoAdapter<DiscountLineItem> ADAPTER = new ProtoAdapter_DiscountLineItem();

  /**
   * Parcelable creator built on ADAPTER, so parceling uses the same protobuf encoding as the
   * adapter.
   */
  public static final Parcelable.Creator<DiscountLineItem> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tags 1 to 11 declared on these fields must line up with encode, encodedSize and decode in
   * ProtoAdapter_DiscountLineItem; changing a tag in only some of those places would make written
   * and read messages disagree.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair discount_line_item_id_pair;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.DiscountLineItem$BackingDetails#ADAPTER"
  )
  public final BackingDetails write_only_backing_details;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.DiscountLineItem$DisplayDetails#ADAPTER"
  )
  public final DisplayDetails read_only_display_details;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.DiscountLineItem$Amounts#ADAPTER"
  )
  public final Amounts amounts;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bills.DiscountLineItem$Configuration#ADAPTER"
  )
  public final Configuration configuration;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final com.squareup.protos.client.ISO8601Date created_at;

  /**
   * Boxed so an unset value is null, which the hashCode and toString code treat differently from
   * false.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean write_only_deleted;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.bills.ApplicationScope#ADAPTER"
  )
  public final ApplicationScope application_scope;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.client.bills.DiscountLineItem$ApplicationMethod#ADAPTER"
  )
  public final ApplicationMethod application_method;

  /**
   * Kept as a string; the adapter reads and writes it with ProtoAdapter.STRING and nothing here
   * parses it.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String discount_quantity;

  /** The id the discount was applied under, when it is not the catalog id. */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String discount_application_id;

  public DiscountLineItem(com.squareup.protos.client.IdPair discount_line_item_id_pair, BackingDetails write_only_backing_details, DisplayDetails read_only_display_details, Amounts amounts, Configuration configuration, com.squareup.protos.client.ISO8601Date created_at, Boolean write_only_deleted, ApplicationScope application_scope, ApplicationMethod application_method, String discount_quantity, String discount_application_id) {
    // Convenience constructor for a message with no unknown fields; it delegates with
    // ByteString.EMPTY.
    this(discount_line_item_id_pair, write_only_backing_details, read_only_display_details, amounts, configuration, created_at, write_only_deleted, application_scope, application_method, discount_quantity, discount_application_id, ByteString.EMPTY);
  }

  public DiscountLineItem(com.squareup.protos.client.IdPair discount_line_item_id_pair, BackingDetails write_only_backing_details, DisplayDetails read_only_display_details, Amounts amounts, Configuration configuration, com.squareup.protos.client.ISO8601Date created_at, Boolean write_only_deleted, ApplicationScope application_scope, ApplicationMethod application_method, String discount_quantity, String discount_application_id, ByteString unknownFields) {
    // Assigns the eleven fields exactly as passed, with no defaults or checks, so a null argument
    // leaves that field unset.
    super(ADAPTER, unknownFields);
    this.discount_line_item_id_pair = discount_line_item_id_pair;
    this.write_only_backing_details = write_only_backing_details;
    this.read_only_display_details = read_only_display_details;
    this.amounts = amounts;
    this.configuration = configuration;
    this.created_at = created_at;
    this.write_only_deleted = write_only_deleted;
    this.application_scope = application_scope;
    this.application_method = application_method;
    this.discount_quantity = discount_quantity;
    this.discount_application_id = discount_application_id;
  }

  @Override
  public Builder newBuilder() {
    // Copies all eleven fields and the unknown fields, so an unchanged build gives a message equal
    // to this one.
    Builder builder = new Builder();
    builder.discount_line_item_id_pair = discount_line_item_id_pair;
    builder.write_only_backing_details = write_only_backing_details;
    builder.read_only_display_details = read_only_display_details;
    builder.amounts = amounts;
    builder.configuration = configuration;
    builder.created_at = created_at;
    builder.write_only_deleted = write_only_deleted;
    builder.application_scope = application_scope;
    builder.application_method = application_method;
    builder.discount_quantity = discount_quantity;
    builder.discount_application_id = discount_application_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DiscountLineItem)) return false;
    DiscountLineItem o = (DiscountLineItem) other;
    // Unknown fields are compared first, then each known field in tag order; a difference in
    // unrecognised tags alone makes two messages unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(discount_line_item_id_pair, o.discount_line_item_id_pair)
        && Internal.equals(write_only_backing_details, o.write_only_backing_details)
        && Internal.equals(read_only_display_details, o.read_only_display_details)
        && Internal.equals(amounts, o.amounts)
        && Internal.equals(configuration, o.configuration)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(write_only_deleted, o.write_only_deleted)
        && Internal.equals(application_scope, o.application_scope)
        && Internal.equals(application_method, o.application_method)
        && Internal.equals(discount_quantity, o.discount_quantity)
        && Internal.equals(discount_application_id, o.discount_application_id);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed. Eleven
    // multiply-by-37-and-add steps follow, each adding 0 for a null field; int overflow simply
    // wraps, which only has to stay consistent with equals.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (discount_line_item_id_pair != null ? discount_line_item_id_pair.hashCode() : 0);
      result = result * 37 + (write_only_backing_details != null ? write_only_backing_details.hashCode() : 0);
      result = result * 37 + (read_only_display_details != null ? read_only_display_details.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + (configuration != null ? configuration.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (write_only_deleted != null ? write_only_deleted.hashCode() : 0);
      result = result * 37 + (application_scope != null ? application_scope.hashCode() : 0);
      result = result * 37 + (application_method != null ? application_method.hashCode() : 0);
      result = result * 37 + (discount_quantity != null ? discount_quantity.hashCode() : 0);
      result = result * 37 + (discount_application_id != null ? discount_application_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields appear, in tag order. With just amounts and application_method set the
    // result reads "DiscountLineItem{amounts=Amounts{applied_money=...},
    // application_method=MANUAL}", since nested messages use their own toString and enum constants
    // print their names; with nothing set it is "DiscountLineItem{}".
    StringBuilder builder = new StringBuilder();
    if (discount_line_item_id_pair != null) builder.append(", discount_line_item_id_pair=").append(discount_line_item_id_pair);
    if (write_only_backing_details != null) builder.append(", write_only_backing_details=").append(write_only_backing_details);
    if (read_only_display_details != null) builder.append(", read_only_display_details=").append(read_only_display_details);
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (configuration != null) builder.append(", configuration=").append(configuration);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (write_only_deleted != null) builder.append(", write_only_deleted=").append(write_only_deleted);
    if (application_scope != null) builder.append(", application_scope=").append(application_scope);
    if (application_method != null) builder.append(", application_method=").append(application_method);
    if (discount_quantity != null) builder.append(", discount_quantity=").append(discount_quantity);
    if (discount_application_id != null) builder.append(", discount_application_id=").append(discount_application_id);
    return builder.replace(0, Math.min(2, builder.length()), "DiscountLineItem{").append('}').toString();
  }

  /**
   * Mutable counterpart with one public field per message field and chained setters; build applies
   * no validation.
   */
  public static final class Builder extends Message.Builder<DiscountLineItem, Builder> {
    public com.squareup.protos.client.IdPair discount_line_item_id_pair;

    public BackingDetails write_only_backing_details;

    public DisplayDetails read_only_display_details;

    public Amounts amounts;

    public Configuration configuration;

    public com.squareup.protos.client.ISO8601Date created_at;

    public Boolean write_only_deleted;

    public ApplicationScope application_scope;

    public ApplicationMethod application_method;

    public String discount_quantity;

    public String discount_application_id;

    public Builder() {
    }

    public Builder discount_line_item_id_pair(com.squareup.protos.client.IdPair discount_line_item_id_pair) {
      this.discount_line_item_id_pair = discount_line_item_id_pair;
      return this;
    }

    public Builder write_only_backing_details(BackingDetails write_only_backing_details) {
      this.write_only_backing_details = write_only_backing_details;
      return this;
    }

    public Builder read_only_display_details(DisplayDetails read_only_display_details) {
      this.read_only_display_details = read_only_display_details;
      return this;
    }

    public Builder amounts(Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    public Builder configuration(Configuration configuration) {
      this.configuration = configuration;
      return this;
    }

    public Builder created_at(com.squareup.protos.client.ISO8601Date created_at) {
      this.created_at = created_at;
      return this;
    }

    public Builder write_only_deleted(Boolean write_only_deleted) {
      this.write_only_deleted = write_only_deleted;
      return this;
    }

    public Builder application_scope(ApplicationScope application_scope) {
      this.application_scope = application_scope;
      return this;
    }

    public Builder application_method(ApplicationMethod application_method) {
      this.application_method = application_method;
      return this;
    }

    public Builder discount_quantity(String discount_quantity) {
      this.discount_quantity = discount_quantity;
      return this;
    }

    public Builder discount_application_id(String discount_application_id) {
      this.discount_application_id = discount_application_id;
      return this;
    }

    @Override
    public DiscountLineItem build() {
      // Passes every field in constructor order together with the unknown fields gathered on this
      // Builder.
      return new DiscountLineItem(discount_line_item_id_pair, write_only_backing_details, read_only_display_details, amounts, configuration, created_at, write_only_deleted, application_scope, application_method, discount_quantity, discount_application_id, super.buildUnknownFields());
    }
  }

  /** The catalog discount the line item was made from. */
  public static final class BackingDetails extends AndroidMessage<BackingDetails, BackingDetails.Builder> {
    /**
     * Same rule as the outer class: ADAPTER is initialized before CREATOR, which depends on it.
     */
    public static final ProtoAdapter<BackingDetails> ADAPTER = new ProtoAdapter_BackingDetails();

    public static final Parcelable.Creator<BackingDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.api.items.Discount#ADAPTER"
    )
    public final com.squareup.api.items.Discount discount;

    /**
     * Enum field: a number on the wire without a BackingType constant leaves this null and is kept
     * as an unknown field by decode.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.DiscountLineItem$BackingDetails$BackingType#ADAPTER"
    )
    public final BackingType backing_type;

    public BackingDetails(com.squareup.api.items.Discount discount, BackingType backing_type) {
      this(discount, backing_type, ByteString.EMPTY);
    }

    /**
     * Stores both fields as given; either may be null.
     */
    public BackingDetails(com.squareup.api.items.Discount discount, BackingType backing_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.discount = discount;
      this.backing_type = backing_type;
    }

    @Override
    public Builder newBuilder() {
      // Copies both fields and the unknown fields into a fresh Builder.
      Builder builder = new Builder();
      builder.discount = discount;
      builder.backing_type = backing_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof BackingDetails)) return false;
      BackingDetails o = (BackingDetails) other;
      // Compares unknown fields, then the catalog discount, then the backing type.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(discount, o.discount)
          && Internal.equals(backing_type, o.backing_type);
    }

    @Override
    public int hashCode() {
      // For two fields the hash is (u*37 + discount hash)*37 + backing type hash, where u is the
      // unknown-field hash and an absent field adds 0.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (discount != null ? discount.hashCode() : 0);
        result = result * 37 + (backing_type != null ? backing_type.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      // With only backing_type set to CUSTOM_DISCOUNT the output is
      // "BackingDetails{backing_type=CUSTOM_DISCOUNT}"; the leading ", " is what replace removes.
      StringBuilder builder = new StringBuilder();
      if (discount != null) builder.append(", discount=").append(discount);
      if (backing_type != null) builder.append(", backing_type=").append(backing_type);
      return builder.replace(0, Math.min(2, builder.length()), "BackingDetails{").append('}').toString();
    }

    /**
     * Mutable counterpart of BackingDetails with chained setters.
     */
    public static final class Builder extends Message.Builder<BackingDetails, Builder> {
      public com.squareup.api.items.Discount discount;

      public BackingType backing_type;

      public Builder() {
      }

      public Builder discount(com.squareup.api.items.Discount discount) {
        this.discount = discount;
        return this;
      }

      public Builder backing_type(BackingType backing_type) {
        this.backing_type = backing_type;
        return this;
      }

      @Override
      public BackingDetails build() {
        return new BackingDetails(discount, backing_type, super.buildUnknownFields());
      }
    }

    /**
     * Each constant carries the number written on the wire; encode writes getValue and decode maps
     * numbers back through fromValue.
     */
    public enum BackingType implements WireEnum {
      UNKNOWN(0),
      CATALOG_DISCOUNT(1),
      CUSTOM_DISCOUNT(2);

      public static final ProtoAdapter<BackingType> ADAPTER = new ProtoAdapter_BackingType();

      private final int value;

      BackingType(int value) {
        this.value = value;
      }

      /** The constant for {@code value}, or null. */
      public static BackingType fromValue(int value) {
        // Must list every constant; any other number, such as 3, returns null, which the enum
        // adapter treats as having no constant, so decode stores the raw number as an unknown
        // field.
        switch (value) {
          case 0: return UNKNOWN;
          case 1: return CATALOG_DISCOUNT;
          case 2: return CUSTOM_DISCOUNT;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      /**
       * EnumAdapter that resolves numbers through BackingType.fromValue.
       */
      private static final class ProtoAdapter_BackingType extends EnumAdapter<BackingType> {
        ProtoAdapter_BackingType() {
          super(BackingType.class, Syntax.PROTO_2, null);
        }

        @Override
        protected BackingType fromValue(int value) {
          return BackingType.fromValue(value);
        }
      }
    }

    private static final class ProtoAdapter_BackingDetails extends ProtoAdapter<BackingDetails> {
      public ProtoAdapter_BackingDetails() {
        // Length-delimited encoding, the type URL and PROTO_2 syntax go to the base adapter; the
        // last argument is null.
        super(FieldEncoding.LENGTH_DELIMITED, BackingDetails.class, "type.googleapis.com/squareup.client.bills.DiscountLineItem.BackingDetails",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(BackingDetails value) {
        int size = 0;
        // Sums the discount at tag 1, the backing type at tag 2 and the raw unknown-field bytes,
        // matching what encode writes.
        size += com.squareup.api.items.Discount.ADAPTER.encodedSizeWithTag(1, value.discount);
        size += BackingType.ADAPTER.encodedSizeWithTag(2, value.backing_type);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, BackingDetails value) throws IOException {
        // Writes tag 1 then tag 2, then appends the unknown fields unchanged.
        com.squareup.api.items.Discount.ADAPTER.encodeWithTag(writer, 1, value.discount);
        BackingType.ADAPTER.encodeWithTag(writer, 2, value.backing_type);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public BackingDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage is needed after the loop to close the message and collect
        // unknown fields; nextTag returns -1 at its end.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.discount(com.squareup.api.items.Discount.ADAPTER.decode(reader)); break;
            case 2: {
              try {
                // An unmatched number, for example 5, leaves backing_type unset and is stored as a
                // varint unknown field under tag 2, so encode still writes it.
                builder.backing_type(BackingType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // Any other tag is passed to readUnknownField, and the reader returns these through
            // endMessageAndGetUnknownFields.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public BackingDetails redact(BackingDetails value) {
        Builder builder = value.newBuilder();
        // Only the catalog discount is redacted, through its own adapter; backing_type is kept and
        // unknown fields are dropped.
        if (builder.discount != null) builder.discount = com.squareup.api.items.Discount.ADAPTER.redact(builder.discount);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /** What the server returns to show the discount. */
  public static final class DisplayDetails extends AndroidMessage<DisplayDetails, DisplayDetails.Builder> {
    /**
     * Declared before CREATOR so CREATOR is built from an initialized adapter.
     */
    public static final ProtoAdapter<DisplayDetails> ADAPTER = new ProtoAdapter_DisplayDetails();

    public static final Parcelable.Creator<DisplayDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String cogs_object_id;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String percentage;

    /**
     * Typed with the catalog Discount.ApplicationMethod, not the ApplicationMethod enum declared
     * in this file; the two share a simple name, so the fully qualified type here matters.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.api.items.Discount$ApplicationMethod#ADAPTER"
    )
    public final com.squareup.api.items.Discount.ApplicationMethod application_method;

    @WireField(
        tag = 5,
        adapter = "com.squareup.api.items.Discount$DiscountType#ADAPTER"
    )
    public final com.squareup.api.items.Discount.DiscountType discount_type;

    public DisplayDetails(String cogs_object_id, String name, String percentage, com.squareup.api.items.Discount.ApplicationMethod application_method, com.squareup.api.items.Discount.DiscountType discount_type) {
      this(cogs_object_id, name, percentage, application_method, discount_type, ByteString.EMPTY);
    }

    /**
     * Stores all five fields as given, including nulls.
     */
    public DisplayDetails(String cogs_object_id, String name, String percentage, com.squareup.api.items.Discount.ApplicationMethod application_method, com.squareup.api.items.Discount.DiscountType discount_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.cogs_object_id = cogs_object_id;
      this.name = name;
      this.percentage = percentage;
      this.application_method = application_method;
      this.discount_type = discount_type;
    }

    @Override
    public Builder newBuilder() {
      // Copies the five fields and the unknown fields into a fresh Builder.
      Builder builder = new Builder();
      builder.cogs_object_id = cogs_object_id;
      builder.name = name;
      builder.percentage = percentage;
      builder.application_method = application_method;
      builder.discount_type = discount_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof DisplayDetails)) return false;
      DisplayDetails o = (DisplayDetails) other;
      // Compares unknown fields and then each of the five fields in tag order.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(cogs_object_id, o.cogs_object_id)
          && Internal.equals(name, o.name)
          && Internal.equals(percentage, o.percentage)
          && Internal.equals(application_method, o.application_method)
          && Internal.equals(discount_type, o.discount_type);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      // Five multiply-by-37 steps over the fields in tag order, each adding 0 for a null field,
      // starting from the unknown-field hash.
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (cogs_object_id != null ? cogs_object_id.hashCode() : 0);
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
        result = result * 37 + (application_method != null ? application_method.hashCode() : 0);
        result = result * 37 + (discount_type != null ? discount_type.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      // Prints only set fields; with just name and percentage set it reads
      // "DisplayDetails{name=..., percentage=...}".
      StringBuilder builder = new StringBuilder();
      if (cogs_object_id != null) builder.append(", cogs_object_id=").append(cogs_object_id);
      if (name != null) builder.append(", name=").append(name);
      if (percentage != null) builder.append(", percentage=").append(percentage);
      if (application_method != null) builder.append(", application_method=").append(application_method);
      if (discount_type != null) builder.append(", discount_type=").append(discount_type);
      return builder.replace(0, Math.min(2, builder.length()), "DisplayDetails{").append('}').toString();
    }

    /**
     * Mutable counterpart of DisplayDetails with chained setters.
     */
    public static final class Builder extends Message.Builder<DisplayDetails, Builder> {
      public String cogs_object_id;

      public String name;

      public String percentage;

      public com.squareup.api.items.Discount.ApplicationMethod application_method;

      public com.squareup.api.items.Discount.DiscountType discount_type;

      public Builder() {
      }

      public Builder cogs_object_id(String cogs_object_id) {
        this.cogs_object_id = cogs_object_id;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder percentage(String percentage) {
        this.percentage = percentage;
        return this;
      }

      public Builder application_method(com.squareup.api.items.Discount.ApplicationMethod application_method) {
        this.application_method = application_method;
        return this;
      }

      public Builder discount_type(com.squareup.api.items.Discount.DiscountType discount_type) {
        this.discount_type = discount_type;
        return this;
      }

      @Override
      public DisplayDetails build() {
        // Builds with the five fields and the unknown fields gathered on this Builder.
        return new DisplayDetails(cogs_object_id, name, percentage, application_method, discount_type, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_DisplayDetails extends ProtoAdapter<DisplayDetails> {
      public ProtoAdapter_DisplayDetails() {
        // Length-delimited encoding, the type URL and PROTO_2 syntax go to the base adapter; the
        // last argument is null.
        super(FieldEncoding.LENGTH_DELIMITED, DisplayDetails.class, "type.googleapis.com/squareup.client.bills.DiscountLineItem.DisplayDetails",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(DisplayDetails value) {
        int size = 0;
        // Three string fields and two enum fields in tag order plus unknown bytes; this must add
        // up to what encode writes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.cogs_object_id);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name);
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.percentage);
        size += com.squareup.api.items.Discount.ApplicationMethod.ADAPTER.encodedSizeWithTag(4, value.application_method);
        size += com.squareup.api.items.Discount.DiscountType.ADAPTER.encodedSizeWithTag(5, value.discount_type);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, DisplayDetails value) throws IOException {
        // Writes tags 1 to 5 in ascending order and then the unknown fields.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.cogs_object_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.percentage);
        com.squareup.api.items.Discount.ApplicationMethod.ADAPTER.encodeWithTag(writer, 4, value.application_method);
        com.squareup.api.items.Discount.DiscountType.ADAPTER.encodeWithTag(writer, 5, value.discount_type);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public DisplayDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token ties beginMessage to endMessageAndGetUnknownFields; the loop stops when
        // nextTag returns -1.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // The three string tags are read directly with ProtoAdapter.STRING.
            case 1: builder.cogs_object_id(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.percentage(ProtoAdapter.STRING.decode(reader)); break;
            // Tag 4 holds the catalog application method; a number without a constant is kept as a
            // varint unknown field under tag 4 and application_method stays unset.
            case 4: {
              try {
                builder.application_method(com.squareup.api.items.Discount.ApplicationMethod.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // Tag 5 is handled the same way for the discount type, keeping an unmatched number
            // under tag 5.
            case 5: {
              try {
                builder.discount_type(com.squareup.api.items.Discount.DiscountType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // Unrecognised tags are read into the reader's unknown-field buffer rather than
            // skipped.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public DisplayDetails redact(DisplayDetails value) {
        // Has no nested message fields to redact, so only unknown fields are cleared; the id,
        // name, percentage and both enums are returned unchanged.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /** The money the discount took off. */
  public static final class Amounts extends AndroidMessage<Amounts, Amounts.Builder> {
    /**
     * Declared before CREATOR so CREATOR is built from an initialized adapter.
     */
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    public static final Parcelable.Creator<Amounts> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money applied_money;

    public Amounts(com.squareup.protos.common.Money applied_money) {
      this(applied_money, ByteString.EMPTY);
    }

    public Amounts(com.squareup.protos.common.Money applied_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Stores the money as given; null leaves it unset.
      this.applied_money = applied_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // Copies the money and unknown fields into a fresh Builder.
      builder.applied_money = applied_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      // Compares unknown fields, then applied_money.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(applied_money, o.applied_money);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // The hash is the unknown-field hash times 37 plus the money's hash, or plus 0 when no
        // money is set.
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // With applied_money set the output is "Amounts{applied_money=...}", using the money's own
      // toString; with nothing set it is "Amounts{}".
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      return builder.replace(0, Math.min(2, builder.length()), "Amounts{").append('}').toString();
    }

    /**
     * Mutable counterpart of Amounts with one chained setter.
     */
    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public com.squareup.protos.common.Money applied_money;

      public Builder() {
      }

      public Builder applied_money(com.squareup.protos.common.Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      @Override
      public Amounts build() {
        return new Amounts(applied_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      public ProtoAdapter_Amounts() {
        // Length-delimited encoding, the type URL and PROTO_2 syntax go to the base adapter; the
        // last argument is null.
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class, "type.googleapis.com/squareup.client.bills.DiscountLineItem.Amounts",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Amounts value) {
        int size = 0;
        // The size is the tagged money plus the unknown-field bytes, matching encode.
        size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(1, value.applied_money);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        // Writes the money under tag 1 and then the unknown fields.
        com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 1, value.applied_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage closes the message after nextTag returns -1.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Tag 1 is decoded through the Money adapter; any other tag goes to readUnknownField.
            case 1: builder.applied_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Amounts redact(Amounts value) {
        Builder builder = value.newBuilder();
        // The money is redacted through its own adapter only when present, and unknown fields are
        // removed.
        if (builder.applied_money != null) builder.applied_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.applied_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /** The value chosen for a variable discount. */
  public static final class Configuration extends AndroidMessage<Configuration, Configuration.Builder> {
    /**
     * Declared before CREATOR so CREATOR is built from an initialized adapter.
     */
    public static final ProtoAdapter<Configuration> ADAPTER = new ProtoAdapter_Configuration();

    public static final Parcelable.Creator<Configuration> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Kept as a string and passed through ProtoAdapter.STRING without parsing.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String variable_percentage;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money variable_amount_money;

    public Configuration(String variable_percentage, com.squareup.protos.common.Money variable_amount_money) {
      this(variable_percentage, variable_amount_money, ByteString.EMPTY);
    }

    public Configuration(String variable_percentage, com.squareup.protos.common.Money variable_amount_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Stores both values as given; neither, one or both may be set.
      this.variable_percentage = variable_percentage;
      this.variable_amount_money = variable_amount_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // Copies both values and the unknown fields into a fresh Builder.
      builder.variable_percentage = variable_percentage;
      builder.variable_amount_money = variable_amount_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Configuration)) return false;
      Configuration o = (Configuration) other;
      // Compares unknown fields, then the percentage string, then the money.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(variable_percentage, o.variable_percentage)
          && Internal.equals(variable_amount_money, o.variable_amount_money);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // The hash is (u*37 + percentage hash)*37 + money hash, with 0 standing in for each absent
        // value and u the unknown-field hash.
        result = result * 37 + (variable_percentage != null ? variable_percentage.hashCode() : 0);
        result = result * 37 + (variable_amount_money != null ? variable_amount_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // With only variable_amount_money set the output is
      // "Configuration{variable_amount_money=...}".
      if (variable_percentage != null) builder.append(", variable_percentage=").append(variable_percentage);
      if (variable_amount_money != null) builder.append(", variable_amount_money=").append(variable_amount_money);
      return builder.replace(0, Math.min(2, builder.length()), "Configuration{").append('}').toString();
    }

    /**
     * Mutable counterpart of Configuration with chained setters.
     */
    public static final class Builder extends Message.Builder<Configuration, Builder> {
      public String variable_percentage;

      public com.squareup.protos.common.Money variable_amount_money;

      public Builder() {
      }

      public Builder variable_percentage(String variable_percentage) {
        this.variable_percentage = variable_percentage;
        return this;
      }

      public Builder variable_amount_money(com.squareup.protos.common.Money variable_amount_money) {
        this.variable_amount_money = variable_amount_money;
        return this;
      }

      @Override
      public Configuration build() {
        return new Configuration(variable_percentage, variable_amount_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Configuration extends ProtoAdapter<Configuration> {
      public ProtoAdapter_Configuration() {
        // Length-delimited encoding, the type URL and PROTO_2 syntax go to the base adapter; the
        // last argument is null.
        super(FieldEncoding.LENGTH_DELIMITED, Configuration.class, "type.googleapis.com/squareup.client.bills.DiscountLineItem.Configuration",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Configuration value) {
        int size = 0;
        // Sizes the percentage at tag 1 and the money at tag 2 plus unknown bytes; encode writes
        // exactly these.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.variable_percentage);
        size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(2, value.variable_amount_money);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Configuration value) throws IOException {
        // Writes tag 1, then tag 2, then the unknown fields.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.variable_percentage);
        com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 2, value.variable_amount_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Configuration decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // beginMessage and endMessageAndGetUnknownFields bracket the read loop through the shared
        // token.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Tag 1 is read as a plain string and tag 2 through the Money adapter; anything else
            // is kept as unknown.
            case 1: builder.variable_percentage(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.variable_amount_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Configuration redact(Configuration value) {
        Builder builder = value.newBuilder();
        // Only the money is passed through its adapter's redact; variable_percentage is kept
        // unchanged, and unknown fields are removed.
        if (builder.variable_amount_money != null) builder.variable_amount_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.variable_amount_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /** How the discount came to be on the item. */
  public enum ApplicationMethod implements WireEnum {
    /**
     * Constants and their wire numbers are fixed by the message definition; changing a number
     * would change how stored values are read back.
     */
    UNKNOWN(0),
    MANUAL(1),
    PRICING_RULE(2),
    COUPON(3);

    public static final ProtoAdapter<ApplicationMethod> ADAPTER = new ProtoAdapter_ApplicationMethod();

    private final int value;

    ApplicationMethod(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static ApplicationMethod fromValue(int value) {
      // Any number outside 0 to 3, such as 4, returns null, which the enum adapter treats as
      // having no constant, so decode stores the raw number under tag 9 as unknown.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return MANUAL;
        case 2: return PRICING_RULE;
        case 3: return COUPON;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      // Returns the wire number, for example 2 for PRICING_RULE.
      return value;
    }

    /**
     * EnumAdapter that resolves numbers through ApplicationMethod.fromValue.
     */
    private static final class ProtoAdapter_ApplicationMethod extends EnumAdapter<ApplicationMethod> {
      ProtoAdapter_ApplicationMethod() {
        super(ApplicationMethod.class, Syntax.PROTO_2, null);
      }

      @Override
      protected ApplicationMethod fromValue(int value) {
        return ApplicationMethod.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_DiscountLineItem extends ProtoAdapter<DiscountLineItem> {
    public ProtoAdapter_DiscountLineItem() {
      // Length-delimited encoding, the type URL and PROTO_2 syntax go to the base adapter; the
      // last argument is null.
      super(FieldEncoding.LENGTH_DELIMITED, DiscountLineItem.class, "type.googleapis.com/squareup.client.bills.DiscountLineItem",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DiscountLineItem value) {
      int size = 0;
      // Eleven tagged terms plus the unknown-field bytes; every field added to encode must also be
      // added here or the computed size will not match the bytes written.
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.discount_line_item_id_pair);
      size += BackingDetails.ADAPTER.encodedSizeWithTag(2, value.write_only_backing_details);
      size += DisplayDetails.ADAPTER.encodedSizeWithTag(3, value.read_only_display_details);
      size += Amounts.ADAPTER.encodedSizeWithTag(4, value.amounts);
      size += Configuration.ADAPTER.encodedSizeWithTag(5, value.configuration);
      size += com.squareup.protos.client.ISO8601Date.ADAPTER.encodedSizeWithTag(6, value.created_at);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.write_only_deleted);
      size += ApplicationScope.ADAPTER.encodedSizeWithTag(8, value.application_scope);
      size += ApplicationMethod.ADAPTER.encodedSizeWithTag(9, value.application_method);
      size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.discount_quantity);
      size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.discount_application_id);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DiscountLineItem value) throws IOException {
      // Writes tags 1 to 11 in ascending order, then appends the unknown fields unchanged.
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.discount_line_item_id_pair);
      BackingDetails.ADAPTER.encodeWithTag(writer, 2, value.write_only_backing_details);
      DisplayDetails.ADAPTER.encodeWithTag(writer, 3, value.read_only_display_details);
      Amounts.ADAPTER.encodeWithTag(writer, 4, value.amounts);
      Configuration.ADAPTER.encodeWithTag(writer, 5, value.configuration);
      com.squareup.protos.client.ISO8601Date.ADAPTER.encodeWithTag(writer, 6, value.created_at);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.write_only_deleted);
      ApplicationScope.ADAPTER.encodeWithTag(writer, 8, value.application_scope);
      ApplicationMethod.ADAPTER.encodeWithTag(writer, 9, value.application_method);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.discount_quantity);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.discount_application_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DiscountLineItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token ties this message's start to endMessageAndGetUnknownFields; nextTag returns -1
      // when its bytes run out.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.discount_line_item_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          // Tags 2 to 5 are decoded by the nested adapters in this file, which gather their own
          // unknown fields.
          case 2: builder.write_only_backing_details(BackingDetails.ADAPTER.decode(reader)); break;
          case 3: builder.read_only_display_details(DisplayDetails.ADAPTER.decode(reader)); break;
          case 4: builder.amounts(Amounts.ADAPTER.decode(reader)); break;
          case 5: builder.configuration(Configuration.ADAPTER.decode(reader)); break;
          case 6: builder.created_at(com.squareup.protos.client.ISO8601Date.ADAPTER.decode(reader)); break;
          case 7: builder.write_only_deleted(ProtoAdapter.BOOL.decode(reader)); break;
          // Tag 8 is the application scope enum; a number with no constant is kept under tag 8 as
          // a varint unknown field and the field stays unset.
          case 8: {
            try {
              builder.application_scope(ApplicationScope.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Tag 9 uses this file's ApplicationMethod: a value such as 7 leaves application_method
          // null while 7 is stored as a varint unknown field under tag 9, so encode writes it back
          // through the unknown fields.
          case 9: {
            try {
              builder.application_method(ApplicationMethod.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 10: builder.discount_quantity(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.discount_application_id(ProtoAdapter.STRING.decode(reader)); break;
          // Any tag above 11 or otherwise unmatched is passed to readUnknownField and returned
          // after the loop.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DiscountLineItem redact(DiscountLineItem value) {
      // Redacts the six message-typed fields through their adapters when present;
      // write_only_deleted, application_scope, application_method and the two strings are kept
      // unchanged, and unknown fields are cleared.
      Builder builder = value.newBuilder();
      if (builder.discount_line_item_id_pair != null) builder.discount_line_item_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.discount_line_item_id_pair);
      if (builder.write_only_backing_details != null) builder.write_only_backing_details = BackingDetails.ADAPTER.redact(builder.write_only_backing_details);
      if (builder.read_only_display_details != null) builder.read_only_display_details = DisplayDetails.ADAPTER.redact(builder.read_only_display_details);
      if (builder.amounts != null) builder.amounts = Amounts.ADAPTER.redact(builder.amounts);
      if (builder.configuration != null) builder.configuration = Configuration.ADAPTER.redact(builder.configuration);
      if (builder.created_at != null) builder.created_at = com.squareup.protos.client.ISO8601Date.ADAPTER.redact(builder.created_at);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
