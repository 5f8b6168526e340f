/*
 * Models one fee applied to an item as an immutable proto2 message that nests three message types
 * and an enum, with one adapter per type doing the byte conversion. The top message holds an id
 * pair, a BackingDetails wrapping a catalog fee, a DisplayDetails, an Amounts of three Money
 * values, an ApplicationMethod, a creation date and a Boolean flag, and none of them is checked
 * for null. Encoding writes fields in tag order and then appends stored unknown bytes. Decoding
 * reads tags until the reader reports the end, hands each one to the matching nested adapter, and
 * keeps unrecognised tags and unrecognised enum numbers as unknown fields. redact recurses into
 * the nested messages.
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

/** A tax or other fee on an itemization or a cart: what was applied, how, and the amounts. */
public final class FeeLineItem extends AndroidMessage<FeeLineItem, FeeLineItem.Builder> {
  /**
   * Used for encoding, decoding, redaction and CREATOR. It must be declared before CREATOR,
   * because static fields initialise in textual order and newCreator needs a non-null adapter.
   */
  public static final ProtoAdapter<FeeLineItem> ADAPTER = new ProtoAdapter_FeeLineItem();

  /**
   * Rebuilds a FeeLineItem from a Parcel by decoding through ADAPTER, so parcelling follows the
   * same byte format as encode.
   */
  public static final Parcelable.Creator<FeeLineItem> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair fee_line_item_id_pair;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.FeeLineItem$BackingDetails#ADAPTER"
  )
  public final BackingDetails write_only_backing_details;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.FeeLineItem$DisplayDetails#ADAPTER"
  )
  public final DisplayDetails read_only_display_details;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.FeeLineItem$Amounts#ADAPTER"
  )
  public final Amounts amounts;

  /**
   * Holds one of the four declared constants or null. A wire number with no constant never lands
   * here; decode keeps it among the unknown fields under tag 5 instead.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bills.FeeLineItem$ApplicationMethod#ADAPTER"
  )
  public final ApplicationMethod application_method;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final com.squareup.protos.client.ISO8601Date created_at;

  /**
   * A Boolean rather than a boolean, so there are three states: null is absent and is not written,
   * while false is written like true.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean write_only_deleted;

  public FeeLineItem(com.squareup.protos.client.IdPair fee_line_item_id_pair, BackingDetails write_only_backing_details, DisplayDetails read_only_display_details, Amounts amounts, ApplicationMethod application_method, com.squareup.protos.client.ISO8601Date created_at, Boolean write_only_deleted) {
    // Starts with no unknown fields; use the eight-argument form to carry bytes from unrecognised
    // tags.
    this(fee_line_item_id_pair, write_only_backing_details, read_only_display_details, amounts, application_method, created_at, write_only_deleted, ByteString.EMPTY);
  }

  public FeeLineItem(com.squareup.protos.client.IdPair fee_line_item_id_pair, BackingDetails write_only_backing_details, DisplayDetails read_only_display_details, Amounts amounts, ApplicationMethod application_method, com.squareup.protos.client.ISO8601Date created_at, Boolean write_only_deleted, ByteString unknownFields) {
    // The base class keeps the adapter and unknown bytes that equals, hashCode and the adapter
    // itself read back through unknownFields().
    super(ADAPTER, unknownFields);
    this.fee_line_item_id_pair = fee_line_item_id_pair;
    this.write_only_backing_details = write_only_backing_details;
    this.read_only_display_details = read_only_display_details;
    this.amounts = amounts;
    this.application_method = application_method;
    this.created_at = created_at;
    this.write_only_deleted = write_only_deleted;
  }

  @Override
  public Builder newBuilder() {
    // Copies field references and the unknown bytes into a fresh builder. Because this message's
    // fields are final, later changes to the builder never alter it.
    Builder builder = new Builder();
    builder.fee_line_item_id_pair = fee_line_item_id_pair;
    builder.write_only_backing_details = write_only_backing_details;
    builder.read_only_display_details = read_only_display_details;
    builder.amounts = amounts;
    builder.application_method = application_method;
    builder.created_at = created_at;
    builder.write_only_deleted = write_only_deleted;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FeeLineItem)) return false;
    FeeLineItem o = (FeeLineItem) other;
    // Unknown bytes take part in equality. A message decoded with an unrecognised
    // application_method number differs from one without it, even when every known field matches.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(fee_line_item_id_pair, o.fee_line_item_id_pair)
        && Internal.equals(write_only_backing_details, o.write_only_backing_details)
        && Internal.equals(read_only_display_details, o.read_only_display_details)
        && Internal.equals(amounts, o.amounts)
        && Internal.equals(application_method, o.application_method)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(write_only_deleted, o.write_only_deleted);
  }

  @Override
  public int hashCode() {
    // The result is cached in the base field, and 0 means "not yet computed". Each step multiplies
    // by 37 and adds the next field's hash, using 0 for null, so the order of fields affects the
    // result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (fee_line_item_id_pair != null ? fee_line_item_id_pair.hashCode() : 0);
      result = result * 37 + (write_only_backing_details != null ? write_only_backing_details.hashCode() : 0);
      result = result * 37 + (read_only_display_details != null ? read_only_display_details.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + (application_method != null ? application_method.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (write_only_deleted != null ? write_only_deleted.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (fee_line_item_id_pair != null) builder.append(", fee_line_item_id_pair=").append(fee_line_item_id_pair);
    if (write_only_backing_details != null) builder.append(", write_only_backing_details=").append(write_only_backing_details);
    if (read_only_display_details != null) builder.append(", read_only_display_details=").append(read_only_display_details);
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (application_method != null) builder.append(", application_method=").append(application_method);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (write_only_deleted != null) builder.append(", write_only_deleted=").append(write_only_deleted);
    // Only present fields appear. For example, with only write_only_deleted set to true, ",
    // write_only_deleted=true" becomes "FeeLineItem{write_only_deleted=true}". An empty message
    // yields "FeeLineItem{}", because Math.min keeps the replace inside an empty builder.
    return builder.replace(0, Math.min(2, builder.length()), "FeeLineItem{").append('}').toString();
  }

  /**
   * Fields can be set directly or through the chaining setters. build() copies their current
   * values into a new message and can be called more than once.
   */
  public static final class Builder extends Message.Builder<FeeLineItem, Builder> {
    public com.squareup.protos.client.IdPair fee_line_item_id_pair;

    public BackingDetails write_only_backing_details;

    public DisplayDetails read_only_display_details;

    public Amounts amounts;

    public ApplicationMethod application_method;

    public com.squareup.protos.client.ISO8601Date created_at;

    public Boolean write_only_deleted;

    public Builder() {
    }

    public Builder fee_line_item_id_pair(com.squareup.protos.client.IdPair fee_line_item_id_pair) {
      this.fee_line_item_id_pair = fee_line_item_id_pair;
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

    public Builder application_method(ApplicationMethod application_method) {
      this.application_method = application_method;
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

    @Override
    public FeeLineItem build() {
      // Unset fields go in as null; no defaults are filled in and no field is required.
      return new FeeLineItem(fee_line_item_id_pair, write_only_backing_details, read_only_display_details, amounts, application_method, created_at, write_only_deleted, super.buildUnknownFields());
    }
  }

  /** The catalog fee the line item was made from. */
  public static final class BackingDetails extends AndroidMessage<BackingDetails, BackingDetails.Builder> {
    public static final ProtoAdapter<BackingDetails> ADAPTER = new ProtoAdapter_BackingDetails();

    public static final Parcelable.Creator<BackingDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.api.items.Fee#ADAPTER"
    )
    public final com.squareup.api.items.Fee fee;

    public BackingDetails(com.squareup.api.items.Fee fee) {
      this(fee, ByteString.EMPTY);
    }

    public BackingDetails(com.squareup.api.items.Fee fee, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.fee = fee;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.fee = fee;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof BackingDetails)) return false;
      BackingDetails o = (BackingDetails) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(fee, o.fee);
    }

    @Override
    public int hashCode() {
      // Same caching as the outer hashCode: 0 means "not computed", and the fee's hash is folded
      // in with the factor 37.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (fee != null ? fee.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (fee != null) builder.append(", fee=").append(fee);
      // With no fee this gives "BackingDetails{}".
      return builder.replace(0, Math.min(2, builder.length()), "BackingDetails{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<BackingDetails, Builder> {
      public com.squareup.api.items.Fee fee;

      public Builder() {
      }

      public Builder fee(com.squareup.api.items.Fee fee) {
        this.fee = fee;
        return this;
      }

      @Override
      public BackingDetails build() {
        return new BackingDetails(fee, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_BackingDetails extends ProtoAdapter<BackingDetails> {
      public ProtoAdapter_BackingDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, BackingDetails.class, "type.googleapis.com/squareup.client.bills.FeeLineItem.BackingDetails",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(BackingDetails value) {
        int size = 0;
        // Adds nothing when fee is null; otherwise it adds the tag, a length prefix and the fee's
        // own encoded size.
        size += com.squareup.api.items.Fee.ADAPTER.encodedSizeWithTag(1, value.fee);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, BackingDetails value) throws IOException {
        com.squareup.api.items.Fee.ADAPTER.encodeWithTag(writer, 1, value.fee);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public BackingDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // As in every case of these decoders, a repeated tag replaces the earlier value rather
            // than merging into it.
            case 1: builder.fee(com.squareup.api.items.Fee.ADAPTER.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public BackingDetails redact(BackingDetails value) {
        Builder builder = value.newBuilder();
        // The nested fee goes through its own adapter's redact, so that type's redaction rules
        // apply inside it. A null fee is left as null.
        if (builder.fee != null) builder.fee = com.squareup.api.items.Fee.ADAPTER.redact(builder.fee);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /** What the server returns to show the fee: its name, rate and tax type. */
  public static final class DisplayDetails extends AndroidMessage<DisplayDetails, DisplayDetails.Builder> {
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

    /**
     * Kept as a String; this class never parses or checks it as a number.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String percentage;

    /**
     * Typed by the catalog's InclusionType enum; a wire number with no constant there is handled
     * in decode case 4.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.api.items.Fee$InclusionType#ADAPTER"
    )
    public final com.squareup.api.items.Fee.InclusionType inclusion_type;

    @WireField(
        tag = 5,
        adapter = "com.squareup.api.items.CalculationPhase#ADAPTER"
    )
    public final com.squareup.api.items.CalculationPhase calculation_phase;

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tax_type_id;

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tax_type_name;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tax_type_number;

    /**
     * Starts with no unknown fields; nothing here checks the eight values.
     */
    public DisplayDetails(String cogs_object_id, String name, String percentage, com.squareup.api.items.Fee.InclusionType inclusion_type, com.squareup.api.items.CalculationPhase calculation_phase, String tax_type_id, String tax_type_name, String tax_type_number) {
      this(cogs_object_id, name, percentage, inclusion_type, calculation_phase, tax_type_id, tax_type_name, tax_type_number, ByteString.EMPTY);
    }

    public DisplayDetails(String cogs_object_id, String name, String percentage, com.squareup.api.items.Fee.InclusionType inclusion_type, com.squareup.api.items.CalculationPhase calculation_phase, String tax_type_id, String tax_type_name, String tax_type_number, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.cogs_object_id = cogs_object_id;
      this.name = name;
      this.percentage = percentage;
      this.inclusion_type = inclusion_type;
      this.calculation_phase = calculation_phase;
      this.tax_type_id = tax_type_id;
      this.tax_type_name = tax_type_name;
      this.tax_type_number = tax_type_number;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.cogs_object_id = cogs_object_id;
      builder.name = name;
      builder.percentage = percentage;
      builder.inclusion_type = inclusion_type;
      builder.calculation_phase = calculation_phase;
      builder.tax_type_id = tax_type_id;
      builder.tax_type_name = tax_type_name;
      builder.tax_type_number = tax_type_number;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof DisplayDetails)) return false;
      DisplayDetails o = (DisplayDetails) other;
      // Compares all eight fields plus the unknown bytes, so an unrecognised enum number kept by
      // decode makes two otherwise equal values differ.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(cogs_object_id, o.cogs_object_id)
          && Internal.equals(name, o.name)
          && Internal.equals(percentage, o.percentage)
          && Internal.equals(inclusion_type, o.inclusion_type)
          && Internal.equals(calculation_phase, o.calculation_phase)
          && Internal.equals(tax_type_id, o.tax_type_id)
          && Internal.equals(tax_type_name, o.tax_type_name)
          && Internal.equals(tax_type_number, o.tax_type_number);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (cogs_object_id != null ? cogs_object_id.hashCode() : 0);
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
        result = result * 37 + (inclusion_type != null ? inclusion_type.hashCode() : 0);
        result = result * 37 + (calculation_phase != null ? calculation_phase.hashCode() : 0);
        // The three tax_type strings are folded in last, in declaration order, so reordering these
        // lines changes every cached hash.
        result = result * 37 + (tax_type_id != null ? tax_type_id.hashCode() : 0);
        result = result * 37 + (tax_type_name != null ? tax_type_name.hashCode() : 0);
        result = result * 37 + (tax_type_number != null ? tax_type_number.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (cogs_object_id != null) builder.append(", cogs_object_id=").append(cogs_object_id);
      if (name != null) builder.append(", name=").append(name);
      if (percentage != null) builder.append(", percentage=").append(percentage);
      if (inclusion_type != null) builder.append(", inclusion_type=").append(inclusion_type);
      if (calculation_phase != null) builder.append(", calculation_phase=").append(calculation_phase);
      if (tax_type_id != null) builder.append(", tax_type_id=").append(tax_type_id);
      if (tax_type_name != null) builder.append(", tax_type_name=").append(tax_type_name);
      if (tax_type_number != null) builder.append(", tax_type_number=").append(tax_type_number);
      // Enum fields print by their constant name through append; strings print as they are,
      // without quotes.
      return builder.replace(0, Math.min(2, builder.length()), "DisplayDetails{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<DisplayDetails, Builder> {
      public String cogs_object_id;

      public String name;

      public String percentage;

      public com.squareup.api.items.Fee.InclusionType inclusion_type;

      public com.squareup.api.items.CalculationPhase calculation_phase;

      public String tax_type_id;

      public String tax_type_name;

      public String tax_type_number;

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

      public Builder inclusion_type(com.squareup.api.items.Fee.InclusionType inclusion_type) {
        this.inclusion_type = inclusion_type;
        return this;
      }

      public Builder calculation_phase(com.squareup.api.items.CalculationPhase calculation_phase) {
        this.calculation_phase = calculation_phase;
        return this;
      }

      public Builder tax_type_id(String tax_type_id) {
        this.tax_type_id = tax_type_id;
        return this;
      }

      public Builder tax_type_name(String tax_type_name) {
        this.tax_type_name = tax_type_name;
        return this;
      }

      public Builder tax_type_number(String tax_type_number) {
        this.tax_type_number = tax_type_number;
        return this;
      }

      @Override
      public DisplayDetails build() {
        return new DisplayDetails(cogs_object_id, name, percentage, inclusion_type, calculation_phase, tax_type_id, tax_type_name, tax_type_number, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_DisplayDetails extends ProtoAdapter<DisplayDetails> {
      public ProtoAdapter_DisplayDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, DisplayDetails.class, "type.googleapis.com/squareup.client.bills.FeeLineItem.DisplayDetails",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(DisplayDetails value) {
        int size = 0;
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.cogs_object_id);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name);
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.percentage);
        // Enum adapters size the varint of the constant's number, and a null enum adds 0.
        size += com.squareup.api.items.Fee.InclusionType.ADAPTER.encodedSizeWithTag(4, value.inclusion_type);
        size += com.squareup.api.items.CalculationPhase.ADAPTER.encodedSizeWithTag(5, value.calculation_phase);
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.tax_type_id);
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.tax_type_name);
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.tax_type_number);
        // Must equal the byte count encode produces, because a parent writes this size as the
        // length prefix before the nested bytes.
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, DisplayDetails value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.cogs_object_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.percentage);
        com.squareup.api.items.Fee.InclusionType.ADAPTER.encodeWithTag(writer, 4, value.inclusion_type);
        com.squareup.api.items.CalculationPhase.ADAPTER.encodeWithTag(writer, 5, value.calculation_phase);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.tax_type_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.tax_type_name);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.tax_type_number);
        // Known fields are written in tag order 1 to 8, then the unknown bytes, which include any
        // enum numbers recorded during decode.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public DisplayDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.cogs_object_id(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.percentage(ProtoAdapter.STRING.decode(reader)); break;
            // The InclusionType adapter throws when the number has no constant. Catching the
            // exception keeps decoding going instead of failing the whole message.
            case 4: {
              try {
                builder.inclusion_type(com.squareup.api.items.Fee.InclusionType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // The raw number is stored under the same tag as a varint, so encode writes it
                // back unchanged. The typed field stays at whatever it held before: null if the
                // tag appeared only once.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 5: {
              try {
                builder.calculation_phase(com.squareup.api.items.CalculationPhase.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // Same treatment for a CalculationPhase number that has no constant.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 6: builder.tax_type_id(ProtoAdapter.STRING.decode(reader)); break;
            case 7: builder.tax_type_name(ProtoAdapter.STRING.decode(reader)); break;
            case 8: builder.tax_type_number(ProtoAdapter.STRING.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        // Adds the bytes buffered by readUnknownField to the ones already recorded for
        // unrecognised enum numbers.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public DisplayDetails redact(DisplayDetails value) {
        Builder builder = value.newBuilder();
        // Strings and enums are kept as they are and only unknown bytes are dropped, so an enum
        // number recorded in case 4 or 5 is lost by redaction.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /** The money applied, the money it applied to and the total after it. */
  public static final class Amounts extends AndroidMessage<Amounts, Amounts.Builder> {
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    public static final Parcelable.Creator<Amounts> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money applied_money;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money applied_to_money;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money after_application_total_money;

    public Amounts(com.squareup.protos.common.Money applied_money, com.squareup.protos.common.Money applied_to_money, com.squareup.protos.common.Money after_application_total_money) {
      this(applied_money, applied_to_money, after_application_total_money, ByteString.EMPTY);
    }

    public Amounts(com.squareup.protos.common.Money applied_money, com.squareup.protos.common.Money applied_to_money, com.squareup.protos.common.Money after_application_total_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // No relation between the three amounts is checked here; each Money is stored as given,
      // including null.
      this.applied_money = applied_money;
      this.applied_to_money = applied_to_money;
      this.after_application_total_money = after_application_total_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.applied_money = applied_money;
      builder.applied_to_money = applied_to_money;
      builder.after_application_total_money = after_application_total_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(applied_money, o.applied_money)
          && Internal.equals(applied_to_money, o.applied_to_money)
          && Internal.equals(after_application_total_money, o.after_application_total_money);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        result = result * 37 + (applied_to_money != null ? applied_to_money.hashCode() : 0);
        // The three Money hashes go in after the unknown bytes, in tag order.
        result = result * 37 + (after_application_total_money != null ? after_application_total_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      if (applied_to_money != null) builder.append(", applied_to_money=").append(applied_to_money);
      if (after_application_total_money != null) builder.append(", after_application_total_money=").append(after_application_total_money);
      return builder.replace(0, Math.min(2, builder.length()), "Amounts{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public com.squareup.protos.common.Money applied_money;

      public com.squareup.protos.common.Money applied_to_money;

      public com.squareup.protos.common.Money after_application_total_money;

      public Builder() {
      }

      public Builder applied_money(com.squareup.protos.common.Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      public Builder applied_to_money(com.squareup.protos.common.Money applied_to_money) {
        this.applied_to_money = applied_to_money;
        return this;
      }

      public Builder after_application_total_money(com.squareup.protos.common.Money after_application_total_money) {
        this.after_application_total_money = after_application_total_money;
        return this;
      }

      @Override
      public Amounts build() {
        // Unset amounts stay null in the message; no zero Money is filled in.
        return new Amounts(applied_money, applied_to_money, after_application_total_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      public ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class, "type.googleapis.com/squareup.client.bills.FeeLineItem.Amounts",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Amounts value) {
        int size = 0;
        // Each null Money adds 0, so an Amounts with nothing set encodes to just its unknown
        // bytes.
        size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(1, value.applied_money);
        size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(2, value.applied_to_money);
        size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(3, value.after_application_total_money);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 1, value.applied_money);
        com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 2, value.applied_to_money);
        com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 3, value.after_application_total_money);
        // Writes applied, applied-to and total in tag order, then the unknown bytes.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.applied_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
            case 2: builder.applied_to_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
            // A repeated tag 3 replaces the earlier total rather than merging the two Money
            // messages.
            case 3: builder.after_application_total_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Amounts redact(Amounts value) {
        Builder builder = value.newBuilder();
        // Each present Money is redacted by its own adapter; null entries are skipped so that
        // redact is never called on null.
        if (builder.applied_money != null) builder.applied_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.applied_money);
        if (builder.applied_to_money != null) builder.applied_to_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.applied_to_money);
        if (builder.after_application_total_money != null) builder.after_application_total_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.after_application_total_money);
        // Unknown bytes are cleared after the nested redactions, so none survive at this level.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /** How the fee came to be on the item. */
  public enum ApplicationMethod implements WireEnum {
    /**
     * The numbers in parentheses are the wire values, not the ordinals. UNKNOWN is a real constant
     * for 0, so a 0 on the wire decodes to UNKNOWN rather than being kept as an unknown field.
     */
    UNKNOWN(0),
    AUTOMATIC(1),
    MANUAL(2),
    RULE_BASED(3);

    public static final ProtoAdapter<ApplicationMethod> ADAPTER = new ProtoAdapter_ApplicationMethod();

    private final int value;

    ApplicationMethod(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static ApplicationMethod fromValue(int value) {
      // For example, 2 returns MANUAL and 7 returns null. During decode, the EnumAdapter turns
      // that null into an EnumConstantNotFoundException, which FeeLineItem's decoder catches.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return AUTOMATIC;
        case 2: return MANUAL;
        case 3: return RULE_BASED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      // The adapter writes this number, so constants can be reordered without changing the
      // encoding as long as each keeps its number.
      return value;
    }

    /**
     * The base EnumAdapter reads and writes the varint; this subclass only supplies the
     * number-to-constant lookup.
     */
    private static final class ProtoAdapter_ApplicationMethod extends EnumAdapter<ApplicationMethod> {
      ProtoAdapter_ApplicationMethod() {
        super(ApplicationMethod.class, Syntax.PROTO_2, null);
      }

      @Override
      protected ApplicationMethod fromValue(int value) {
        // Any number outside 0 to 3 yields null here, which is how the base adapter detects an
        // unrecognised value.
        return ApplicationMethod.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_FeeLineItem extends ProtoAdapter<FeeLineItem> {
    public ProtoAdapter_FeeLineItem() {
      super(FieldEncoding.LENGTH_DELIMITED, FeeLineItem.class, "type.googleapis.com/squareup.client.bills.FeeLineItem",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(FeeLineItem value) {
      // The total must match encode exactly, since it becomes the length prefix wherever a
      // FeeLineItem is nested. Each present nested message costs its tag, a length varint and its
      // own size; each null field adds 0.
      int size = 0;
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.fee_line_item_id_pair);
      size += BackingDetails.ADAPTER.encodedSizeWithTag(2, value.write_only_backing_details);
      size += DisplayDetails.ADAPTER.encodedSizeWithTag(3, value.read_only_display_details);
      size += Amounts.ADAPTER.encodedSizeWithTag(4, value.amounts);
      // Sizes the varint of the constant's number, not of its ordinal.
      size += ApplicationMethod.ADAPTER.encodedSizeWithTag(5, value.application_method);
      size += com.squareup.protos.client.ISO8601Date.ADAPTER.encodedSizeWithTag(6, value.created_at);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.write_only_deleted);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FeeLineItem value) throws IOException {
      // Fields go out in tag order 1 to 7 and the unknown bytes come last. After a decode and
      // re-encode, unrecognised fields therefore follow the known ones, wherever they first
      // appeared.
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.fee_line_item_id_pair);
      BackingDetails.ADAPTER.encodeWithTag(writer, 2, value.write_only_backing_details);
      DisplayDetails.ADAPTER.encodeWithTag(writer, 3, value.read_only_display_details);
      Amounts.ADAPTER.encodeWithTag(writer, 4, value.amounts);
      ApplicationMethod.ADAPTER.encodeWithTag(writer, 5, value.application_method);
      com.squareup.protos.client.ISO8601Date.ADAPTER.encodeWithTag(writer, 6, value.created_at);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.write_only_deleted);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FeeLineItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's extent; it must be passed back to
      // endMessageAndGetUnknownFields after the loop.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.fee_line_item_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.write_only_backing_details(BackingDetails.ADAPTER.decode(reader)); break;
          case 3: builder.read_only_display_details(DisplayDetails.ADAPTER.decode(reader)); break;
          case 4: builder.amounts(Amounts.ADAPTER.decode(reader)); break;
          // For example, application_method number 7 makes fromValue return null, so the adapter
          // throws. The catch below then records (tag 5, VARINT, 7) as an unknown field and leaves
          // application_method unset. Encode later writes tag 5 with 7 again, after the known
          // fields.
          case 5: {
            try {
              builder.application_method(ApplicationMethod.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: builder.created_at(com.squareup.protos.client.ISO8601Date.ADAPTER.decode(reader)); break;
          // A repeated tag 7 replaces the earlier flag, so the last occurrence wins.
          case 7: builder.write_only_deleted(ProtoAdapter.BOOL.decode(reader)); break;
          // Unrecognised tags are buffered by the reader and returned below as unknown bytes.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FeeLineItem redact(FeeLineItem value) {
      // application_method and write_only_deleted are copied as they are, since an enum or a
      // Boolean has nothing nested to redact.
      Builder builder = value.newBuilder();
      if (builder.fee_line_item_id_pair != null) builder.fee_line_item_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.fee_line_item_id_pair);
      if (builder.write_only_backing_details != null) builder.write_only_backing_details = BackingDetails.ADAPTER.redact(builder.write_only_backing_details);
      if (builder.read_only_display_details != null) builder.read_only_display_details = DisplayDetails.ADAPTER.redact(builder.read_only_display_details);
      if (builder.amounts != null) builder.amounts = Amounts.ADAPTER.redact(builder.amounts);
      if (builder.created_at != null) builder.created_at = com.squareup.protos.client.ISO8601Date.ADAPTER.redact(builder.created_at);
      // Unknown bytes are dropped at this level. The nested adapters for BackingDetails,
      // DisplayDetails and Amounts clear their own as well.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
