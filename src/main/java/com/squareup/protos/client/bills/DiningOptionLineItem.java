/*
 * Holds one dining-option entry as an immutable message with three optional fields: an id pair, a
 * nested BackingDetails wrapping a catalog dining option, and an application scope enum. Instances
 * come from the constructors or the Builder, and newBuilder copies one back into a Builder for
 * edits. The private adapter writes and reads the fields in tag order, keeping tags it does not
 * recognise as unknown fields so they survive a decode-then-encode round trip. BackingDetails
 * follows the same pattern with its own adapter, which the outer adapter calls for tag 2.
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

/** The dining option of an itemization or of a whole cart. */
public final class DiningOptionLineItem extends AndroidMessage<DiningOptionLineItem, DiningOptionLineItem.Builder> {
  /**
   * Must stay declared above CREATOR: static fields initialize in textual order, and CREATOR is
   * built from ADAPTER, so swapping them would hand it a null adapter.
   */
  public static final ProtoAdapter<DiningOptionLineItem> ADAPTER = new ProtoAdapter_DiningOptionLineItem();

  /**
   * Parcelable creator built on ADAPTER, so parceling goes through this message's protobuf
   * encoding.
   */
  public static final Parcelable.Creator<DiningOptionLineItem> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * The tag numbers in these annotations must match the tags used by encode, encodedSize and the
   * case labels in decode below, or fields would be read back into the wrong slot.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair dining_option_line_item_id_pair;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.DiningOptionLineItem$BackingDetails#ADAPTER"
  )
  public final BackingDetails backing_details;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.ApplicationScope#ADAPTER"
  )
  public final ApplicationScope application_scope;

  public DiningOptionLineItem(com.squareup.protos.client.IdPair dining_option_line_item_id_pair, BackingDetails backing_details, ApplicationScope application_scope) {
    // Convenience constructor for a message with no unknown fields; it delegates with
    // ByteString.EMPTY.
    this(dining_option_line_item_id_pair, backing_details, application_scope, ByteString.EMPTY);
  }

  public DiningOptionLineItem(com.squareup.protos.client.IdPair dining_option_line_item_id_pair, BackingDetails backing_details, ApplicationScope application_scope, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown fields, which unknownFields() later returns
    // to equals, hashCode, newBuilder and the adapter.
    super(ADAPTER, unknownFields);
    this.dining_option_line_item_id_pair = dining_option_line_item_id_pair;
    this.backing_details = backing_details;
    this.application_scope = application_scope;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown fields, so building the result unchanged gives a message
    // equal to this one.
    Builder builder = new Builder();
    builder.dining_option_line_item_id_pair = dining_option_line_item_id_pair;
    builder.backing_details = backing_details;
    builder.application_scope = application_scope;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DiningOptionLineItem)) return false;
    DiningOptionLineItem o = (DiningOptionLineItem) other;
    // Unknown fields are compared first, so two messages with the same known fields but different
    // unrecognised tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(dining_option_line_item_id_pair, o.dining_option_line_item_id_pair)
        && Internal.equals(backing_details, o.backing_details)
        && Internal.equals(application_scope, o.application_scope);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a message
    // whose hash really is 0 is recomputed on each call. Each step multiplies by 37 and adds the
    // next field's hash, or 0 when it is null; with all three fields null and unknown-field hash h
    // the result is h*37*37*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (dining_option_line_item_id_pair != null ? dining_option_line_item_id_pair.hashCode() : 0);
      result = result * 37 + (backing_details != null ? backing_details.hashCode() : 0);
      result = result * 37 + (application_scope != null ? application_scope.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each set field appends ", name=value", then replace swaps the first two characters for the
    // class name and brace. With only backing_details set this gives
    // "DiningOptionLineItem{backing_details=...}"; with nothing set the length is 0, Math.min
    // yields 0, and the prefix is inserted, giving "DiningOptionLineItem{}".
    StringBuilder builder = new StringBuilder();
    if (dining_option_line_item_id_pair != null) builder.append(", dining_option_line_item_id_pair=").append(dining_option_line_item_id_pair);
    if (backing_details != null) builder.append(", backing_details=").append(backing_details);
    if (application_scope != null) builder.append(", application_scope=").append(application_scope);
    return builder.replace(0, Math.min(2, builder.length()), "DiningOptionLineItem{").append('}').toString();
  }

  /**
   * Mutable counterpart with public fields and setters that return the same Builder for chaining;
   * nothing is checked before build.
   */
  public static final class Builder extends Message.Builder<DiningOptionLineItem, Builder> {
    public com.squareup.protos.client.IdPair dining_option_line_item_id_pair;

    public BackingDetails backing_details;

    public ApplicationScope application_scope;

    public Builder() {
    }

    public Builder dining_option_line_item_id_pair(com.squareup.protos.client.IdPair dining_option_line_item_id_pair) {
      this.dining_option_line_item_id_pair = dining_option_line_item_id_pair;
      return this;
    }

    public Builder backing_details(BackingDetails backing_details) {
      this.backing_details = backing_details;
      return this;
    }

    public Builder application_scope(ApplicationScope application_scope) {
      this.application_scope = application_scope;
      return this;
    }

    @Override
    public DiningOptionLineItem build() {
      // buildUnknownFields supplies whatever unknown fields were added to this Builder, such as
      // those copied in by newBuilder or collected during decode.
      return new DiningOptionLineItem(dining_option_line_item_id_pair, backing_details, application_scope, super.buildUnknownFields());
    }
  }

  /** The catalog dining option the line item was made from. */
  public static final class BackingDetails extends AndroidMessage<BackingDetails, BackingDetails.Builder> {
    /**
     * Same ordering rule as the outer class: ADAPTER must be initialized before CREATOR uses it.
     */
    public static final ProtoAdapter<BackingDetails> ADAPTER = new ProtoAdapter_BackingDetails();

    public static final Parcelable.Creator<BackingDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.api.items.DiningOption#ADAPTER"
    )
    public final com.squareup.api.items.DiningOption dining_option;

    public BackingDetails(com.squareup.api.items.DiningOption dining_option) {
      this(dining_option, ByteString.EMPTY);
    }

    public BackingDetails(com.squareup.api.items.DiningOption dining_option, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.dining_option = dining_option;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // Copies the one field and the unknown fields so an unchanged build round-trips.
      builder.dining_option = dining_option;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof BackingDetails)) return false;
      BackingDetails o = (BackingDetails) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(dining_option, o.dining_option);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // With one field the hash is just unknownFields hash times 37 plus the dining option's
        // hash, or plus 0 when it is absent.
        result = result * 37 + (dining_option != null ? dining_option.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (dining_option != null) builder.append(", dining_option=").append(dining_option);
      return builder.replace(0, Math.min(2, builder.length()), "BackingDetails{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<BackingDetails, Builder> {
      public com.squareup.api.items.DiningOption dining_option;

      public Builder() {
      }

      public Builder dining_option(com.squareup.api.items.DiningOption dining_option) {
        this.dining_option = dining_option;
        return this;
      }

      @Override
      public BackingDetails build() {
        return new BackingDetails(dining_option, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_BackingDetails extends ProtoAdapter<BackingDetails> {
      public ProtoAdapter_BackingDetails() {
        // Passes length-delimited encoding, the type URL and PROTO_2 syntax to the base adapter;
        // the last argument is null.
        super(FieldEncoding.LENGTH_DELIMITED, BackingDetails.class, "type.googleapis.com/squareup.client.bills.DiningOptionLineItem.BackingDetails",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(BackingDetails value) {
        int size = 0;
        // The total must equal the bytes encode writes: the tagged dining option plus the raw
        // unknown-field bytes.
        size += com.squareup.api.items.DiningOption.ADAPTER.encodedSizeWithTag(1, value.dining_option);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, BackingDetails value) throws IOException {
        com.squareup.api.items.DiningOption.ADAPTER.encodeWithTag(writer, 1, value.dining_option);
        // Unknown fields are appended after the known ones, byte for byte.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public BackingDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // beginMessage returns a token that must be passed to endMessageAndGetUnknownFields after
        // the loop; nextTag returns -1 when this message's bytes are used up.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.dining_option(com.squareup.api.items.DiningOption.ADAPTER.decode(reader)); break;
            // Unrecognised tags go to readUnknownField, and what the reader collects comes back
            // from endMessageAndGetUnknownFields after the loop.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public BackingDetails redact(BackingDetails value) {
        Builder builder = value.newBuilder();
        // The nested dining option is redacted through its own adapter only when present; unknown
        // fields are then dropped because their content cannot be inspected.
        if (builder.dining_option != null) builder.dining_option = com.squareup.api.items.DiningOption.ADAPTER.redact(builder.dining_option);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_DiningOptionLineItem extends ProtoAdapter<DiningOptionLineItem> {
    public ProtoAdapter_DiningOptionLineItem() {
      super(FieldEncoding.LENGTH_DELIMITED, DiningOptionLineItem.class, "type.googleapis.com/squareup.client.bills.DiningOptionLineItem",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DiningOptionLineItem value) {
      int size = 0;
      // Sizes the three fields in the same tag order encode uses, plus the unknown-field bytes;
      // the two methods must stay in step.
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.dining_option_line_item_id_pair);
      size += BackingDetails.ADAPTER.encodedSizeWithTag(2, value.backing_details);
      size += ApplicationScope.ADAPTER.encodedSizeWithTag(3, value.application_scope);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DiningOptionLineItem value) throws IOException {
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.dining_option_line_item_id_pair);
      BackingDetails.ADAPTER.encodeWithTag(writer, 2, value.backing_details);
      ApplicationScope.ADAPTER.encodeWithTag(writer, 3, value.application_scope);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DiningOptionLineItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.dining_option_line_item_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.backing_details(BackingDetails.ADAPTER.decode(reader)); break;
          // application_scope is an enum: when the number has no constant,
          // EnumConstantNotFoundException carries it, and it is stored as a varint unknown field
          // under tag 3 so encode writes it back unchanged while the field itself stays unset.
          case 3: {
            try {
              builder.application_scope(ApplicationScope.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DiningOptionLineItem redact(DiningOptionLineItem value) {
      // Redacts the id pair and backing details through their adapters; the application_scope enum
      // is kept as it is, and unknown fields are cleared.
      Builder builder = value.newBuilder();
      if (builder.dining_option_line_item_id_pair != null) builder.dining_option_line_item_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.dining_option_line_item_id_pair);
      if (builder.backing_details != null) builder.backing_details = BackingDetails.ADAPTER.redact(builder.backing_details);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
