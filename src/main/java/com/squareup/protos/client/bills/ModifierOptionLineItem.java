/*
 * Immutable Wire message for one chosen modifier option: an IdPair, three nested messages
 * (BackingDetails, DisplayDetails, Amounts), two nullable Boolean flags and a field-less
 * FeatureDetails, each type with its own Builder and adapter. The outer adapter hands each tag to
 * the matching nested ADAPTER, so encoding, decoding and redaction recurse down the tree while
 * each level keeps its own unknown bytes. Builders are the only mutable part: newBuilder copies a
 * message's fields out, setters replace them, and build makes a fresh message, leaving the source
 * untouched. Equality and hashing cover every field together with the unknown bytes.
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

/** A modifier option chosen on an itemization. */
public final class ModifierOptionLineItem extends AndroidMessage<ModifierOptionLineItem, ModifierOptionLineItem.Builder> {
  /**
   * Codec for the outer message. It is declared above CREATOR because static fields initialize
   * top-down and CREATOR is built from it.
   */
  public static final ProtoAdapter<ModifierOptionLineItem> ADAPTER = new ProtoAdapter_ModifierOptionLineItem();

  /**
   * Parcels the message through ADAPTER, so parcelling follows the same tags as encode and decode.
   */
  public static final Parcelable.Creator<ModifierOptionLineItem> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Every field is nullable and stays null when absent. Tags 1 to 7 must match the decode switch
   * and the encodedSize and encode calls in the outer adapter.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair modifier_option_line_item_id_pair;

  /**
   * Tags 2 and 3 each carry a nested message. Nothing in this file fills one from the other or
   * checks them against each other.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.ModifierOptionLineItem$BackingDetails#ADAPTER"
  )
  public final BackingDetails write_only_backing_details;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.ModifierOptionLineItem$DisplayDetails#ADAPTER"
  )
  public final DisplayDetails read_only_display_details;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.ModifierOptionLineItem$Amounts#ADAPTER"
  )
  public final Amounts amounts;

  /**
   * A boxed Boolean, so an unset null stays distinct from false: equals and hashCode treat them as
   * different, and toString prints false but leaves null out.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean write_only_deleted;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean hide_from_customer;

  /**
   * Tag 7 is the one field the six- and seven-argument constructors leave out. Only the
   * eight-argument constructor or the Builder can set it.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.bills.ModifierOptionLineItem$FeatureDetails#ADAPTER"
  )
  public final FeatureDetails feature_details;

  /**
   * Leaves feature_details null and attaches no unknown fields.
   */
  public ModifierOptionLineItem(com.squareup.protos.client.IdPair modifier_option_line_item_id_pair, BackingDetails write_only_backing_details, DisplayDetails read_only_display_details, Amounts amounts, Boolean write_only_deleted, Boolean hide_from_customer) {
    this(modifier_option_line_item_id_pair, write_only_backing_details, read_only_display_details, amounts, write_only_deleted, hide_from_customer, null, ByteString.EMPTY);
  }

  /**
   * Keeps the given unknown bytes, but feature_details still ends up null.
   */
  public ModifierOptionLineItem(com.squareup.protos.client.IdPair modifier_option_line_item_id_pair, BackingDetails write_only_backing_details, DisplayDetails read_only_display_details, Amounts amounts, Boolean write_only_deleted, Boolean hide_from_customer, ByteString unknownFields) {
    this(modifier_option_line_item_id_pair, write_only_backing_details, read_only_display_details, amounts, write_only_deleted, hide_from_customer, null, unknownFields);
  }

  /**
   * Builder.build and decode call this constructor, and the shorter constructors delegate to it.
   * It stores the references as given, with no checks.
   */
  public ModifierOptionLineItem(com.squareup.protos.client.IdPair modifier_option_line_item_id_pair, BackingDetails write_only_backing_details, DisplayDetails read_only_display_details, Amounts amounts, Boolean write_only_deleted, Boolean hide_from_customer, FeatureDetails feature_details, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.modifier_option_line_item_id_pair = modifier_option_line_item_id_pair;
    this.write_only_backing_details = write_only_backing_details;
    this.read_only_display_details = read_only_display_details;
    this.amounts = amounts;
    this.write_only_deleted = write_only_deleted;
    this.hide_from_customer = hide_from_customer;
    this.feature_details = feature_details;
  }

  @Override
  public Builder newBuilder() {
    // Copies every known field and the unknown bytes, so calling build on an untouched builder
    // yields a message equal to this one. Nested message references are shared, not deep-copied.
    Builder builder = new Builder();
    builder.modifier_option_line_item_id_pair = modifier_option_line_item_id_pair;
    builder.write_only_backing_details = write_only_backing_details;
    builder.read_only_display_details = read_only_display_details;
    builder.amounts = amounts;
    builder.write_only_deleted = write_only_deleted;
    builder.hide_from_customer = hide_from_customer;
    builder.feature_details = feature_details;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ModifierOptionLineItem)) return false;
    ModifierOptionLineItem o = (ModifierOptionLineItem) other;
    // Unknown bytes are compared first, so two items with the same known fields but different kept
    // unknown tags are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(modifier_option_line_item_id_pair, o.modifier_option_line_item_id_pair)
        && Internal.equals(write_only_backing_details, o.write_only_backing_details)
        && Internal.equals(read_only_display_details, o.read_only_display_details)
        && Internal.equals(amounts, o.amounts)
        && Internal.equals(write_only_deleted, o.write_only_deleted)
        && Internal.equals(hide_from_customer, o.hide_from_customer)
        && Internal.equals(feature_details, o.feature_details);
  }

  @Override
  public int hashCode() {
    // Same lazy caching as the other messages here: zero doubles as not yet computed. The seven
    // fields are folded in declaration order with multiplier 37, and a null adds 0. Reordering the
    // fields changes every hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (modifier_option_line_item_id_pair != null ? modifier_option_line_item_id_pair.hashCode() : 0);
      result = result * 37 + (write_only_backing_details != null ? write_only_backing_details.hashCode() : 0);
      result = result * 37 + (read_only_display_details != null ? read_only_display_details.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + (write_only_deleted != null ? write_only_deleted.hashCode() : 0);
      result = result * 37 + (hide_from_customer != null ? hide_from_customer.hashCode() : 0);
      result = result * 37 + (feature_details != null ? feature_details.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields are listed, each with a leading ", " that the final replace trims from
    // the first one.
    StringBuilder builder = new StringBuilder();
    if (modifier_option_line_item_id_pair != null) builder.append(", modifier_option_line_item_id_pair=").append(modifier_option_line_item_id_pair);
    if (write_only_backing_details != null) builder.append(", write_only_backing_details=").append(write_only_backing_details);
    if (read_only_display_details != null) builder.append(", read_only_display_details=").append(read_only_display_details);
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (write_only_deleted != null) builder.append(", write_only_deleted=").append(write_only_deleted);
    if (hide_from_customer != null) builder.append(", hide_from_customer=").append(hide_from_customer);
    if (feature_details != null) builder.append(", feature_details=").append(feature_details);
    // Replacing at most two characters handles the empty case. With nothing appended, min gives 0
    // and the output is "ModifierOptionLineItem{}". With only hide_from_customer set to false, it
    // is "ModifierOptionLineItem{hide_from_customer=false}".
    return builder.replace(0, Math.min(2, builder.length()), "ModifierOptionLineItem{").append('}').toString();
  }

  /**
   * Public fields may be set directly, as newBuilder and redact do, or through the chaining
   * setters, which return the same builder.
   */
  public static final class Builder extends Message.Builder<ModifierOptionLineItem, Builder> {
    public com.squareup.protos.client.IdPair modifier_option_line_item_id_pair;

    public BackingDetails write_only_backing_details;

    public DisplayDetails read_only_display_details;

    public Amounts amounts;

    public Boolean write_only_deleted;

    public Boolean hide_from_customer;

    public FeatureDetails feature_details;

    public Builder() {
    }

    public Builder modifier_option_line_item_id_pair(com.squareup.protos.client.IdPair modifier_option_line_item_id_pair) {
      this.modifier_option_line_item_id_pair = modifier_option_line_item_id_pair;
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

    public Builder write_only_deleted(Boolean write_only_deleted) {
      this.write_only_deleted = write_only_deleted;
      return this;
    }

    public Builder hide_from_customer(Boolean hide_from_customer) {
      this.hide_from_customer = hide_from_customer;
      return this;
    }

    public Builder feature_details(FeatureDetails feature_details) {
      this.feature_details = feature_details;
      return this;
    }

    @Override
    public ModifierOptionLineItem build() {
      // buildUnknownFields supplies the bytes added through addUnknownFields, such as those copied
      // by newBuilder or gathered by decode.
      return new ModifierOptionLineItem(modifier_option_line_item_id_pair, write_only_backing_details, read_only_display_details, amounts, write_only_deleted, hide_from_customer, feature_details, super.buildUnknownFields());
    }
  }

  /**
   * Nested message wrapping two catalog objects from com.squareup.api.items, a modifier option and
   * a modifier list. Each is encoded, decoded and redacted through that type's own ADAPTER.
   */
  public static final class BackingDetails extends AndroidMessage<BackingDetails, BackingDetails.Builder> {
    public static final ProtoAdapter<BackingDetails> ADAPTER = new ProtoAdapter_BackingDetails();

    public static final Parcelable.Creator<BackingDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.api.items.ItemModifierOption#ADAPTER"
    )
    public final com.squareup.api.items.ItemModifierOption backing_modifier_option;

    @WireField(
        tag = 2,
        adapter = "com.squareup.api.items.ItemModifierList#ADAPTER"
    )
    public final com.squareup.api.items.ItemModifierList modifier_list;

    public BackingDetails(com.squareup.api.items.ItemModifierOption backing_modifier_option, com.squareup.api.items.ItemModifierList modifier_list) {
      this(backing_modifier_option, modifier_list, ByteString.EMPTY);
    }

    public BackingDetails(com.squareup.api.items.ItemModifierOption backing_modifier_option, com.squareup.api.items.ItemModifierList modifier_list, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.backing_modifier_option = backing_modifier_option;
      this.modifier_list = modifier_list;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.backing_modifier_option = backing_modifier_option;
      builder.modifier_list = modifier_list;
      // Without this line a copy would lose the unknown bytes and compare unequal to its source.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof BackingDetails)) return false;
      BackingDetails o = (BackingDetails) other;
      // Same rule as the outer equals: unknown bytes must match as well as both catalog objects.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(backing_modifier_option, o.backing_modifier_option)
          && Internal.equals(modifier_list, o.modifier_list);
    }

    @Override
    public int hashCode() {
      // Zero-as-unset caching again: (u*37 + hash(option))*37 + hash(list), with a null adding 0.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (backing_modifier_option != null ? backing_modifier_option.hashCode() : 0);
        result = result * 37 + (modifier_list != null ? modifier_list.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (backing_modifier_option != null) builder.append(", backing_modifier_option=").append(backing_modifier_option);
      if (modifier_list != null) builder.append(", modifier_list=").append(modifier_list);
      // Prints "BackingDetails{}" when both fields are null.
      return builder.replace(0, Math.min(2, builder.length()), "BackingDetails{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<BackingDetails, Builder> {
      public com.squareup.api.items.ItemModifierOption backing_modifier_option;

      public com.squareup.api.items.ItemModifierList modifier_list;

      public Builder() {
      }

      public Builder backing_modifier_option(com.squareup.api.items.ItemModifierOption backing_modifier_option) {
        this.backing_modifier_option = backing_modifier_option;
        return this;
      }

      public Builder modifier_list(com.squareup.api.items.ItemModifierList modifier_list) {
        this.modifier_list = modifier_list;
        return this;
      }

      @Override
      public BackingDetails build() {
        return new BackingDetails(backing_modifier_option, modifier_list, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_BackingDetails extends ProtoAdapter<BackingDetails> {
      public ProtoAdapter_BackingDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, BackingDetails.class, "type.googleapis.com/squareup.client.bills.ModifierOptionLineItem.BackingDetails",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(BackingDetails value) {
        // Must add up the same three parts that encode writes: tag 1, tag 2 and the raw unknown
        // bytes.
        int size = 0;
        size += com.squareup.api.items.ItemModifierOption.ADAPTER.encodedSizeWithTag(1, value.backing_modifier_option);
        size += com.squareup.api.items.ItemModifierList.ADAPTER.encodedSizeWithTag(2, value.modifier_list);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, BackingDetails value) throws IOException {
        com.squareup.api.items.ItemModifierOption.ADAPTER.encodeWithTag(writer, 1, value.backing_modifier_option);
        com.squareup.api.items.ItemModifierList.ADAPTER.encodeWithTag(writer, 2, value.modifier_list);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public BackingDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Reads only tags 1 and 2. A nested message read here gets its own unknown-field set,
        // separate from the outer item's.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.backing_modifier_option(com.squareup.api.items.ItemModifierOption.ADAPTER.decode(reader)); break;
            case 2: builder.modifier_list(com.squareup.api.items.ItemModifierList.ADAPTER.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public BackingDetails redact(BackingDetails value) {
        // A null catalog object is skipped, since there is nothing to redact. Otherwise it is
        // replaced by its adapter's redacted form, and this level's unknown bytes are then
        // dropped.
        Builder builder = value.newBuilder();
        if (builder.backing_modifier_option != null) builder.backing_modifier_option = com.squareup.api.items.ItemModifierOption.ADAPTER.redact(builder.backing_modifier_option);
        if (builder.modifier_list != null) builder.modifier_list = com.squareup.api.items.ItemModifierList.ADAPTER.redact(builder.modifier_list);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Holds two plain strings, name and cogs_object_id, and no nested messages, so its adapter only
   * ever delegates to ProtoAdapter.STRING.
   */
  public static final class DisplayDetails extends AndroidMessage<DisplayDetails, DisplayDetails.Builder> {
    public static final ProtoAdapter<DisplayDetails> ADAPTER = new ProtoAdapter_DisplayDetails();

    public static final Parcelable.Creator<DisplayDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String cogs_object_id;

    public DisplayDetails(String name, String cogs_object_id) {
      this(name, cogs_object_id, ByteString.EMPTY);
    }

    public DisplayDetails(String name, String cogs_object_id, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.name = name;
      this.cogs_object_id = cogs_object_id;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.name = name;
      builder.cogs_object_id = cogs_object_id;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof DisplayDetails)) return false;
      DisplayDetails o = (DisplayDetails) other;
      // Unknown bytes must match as well as both strings. Two names that differ only in case are
      // unequal, because String.equals is used.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(name, o.name)
          && Internal.equals(cogs_object_id, o.cogs_object_id);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (cogs_object_id != null ? cogs_object_id.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (name != null) builder.append(", name=").append(name);
      if (cogs_object_id != null) builder.append(", cogs_object_id=").append(cogs_object_id);
      // A name of Tea with no id gives ", name=Tea" and then "DisplayDetails{name=Tea}".
      return builder.replace(0, Math.min(2, builder.length()), "DisplayDetails{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<DisplayDetails, Builder> {
      public String name;

      public String cogs_object_id;

      public Builder() {
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder cogs_object_id(String cogs_object_id) {
        this.cogs_object_id = cogs_object_id;
        return this;
      }

      @Override
      public DisplayDetails build() {
        return new DisplayDetails(name, cogs_object_id, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_DisplayDetails extends ProtoAdapter<DisplayDetails> {
      public ProtoAdapter_DisplayDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, DisplayDetails.class, "type.googleapis.com/squareup.client.bills.ModifierOptionLineItem.DisplayDetails",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(DisplayDetails value) {
        int size = 0;
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.cogs_object_id);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, DisplayDetails value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cogs_object_id);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public DisplayDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          // A repeated tag 1 or 2 overwrites the earlier string, so the last one read wins.
          switch (tag) {
            case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.cogs_object_id(ProtoAdapter.STRING.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public DisplayDetails redact(DisplayDetails value) {
        // Only unknown fields are cleared: name and cogs_object_id pass through redaction
        // unchanged. Hiding either string would have to be done in this method.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Holds two Money values that are set independently. Nothing in this type computes one from the
   * other or checks that they agree, so keeping them consistent falls on whoever builds the
   * message.
   */
  public static final class Amounts extends AndroidMessage<Amounts, Amounts.Builder> {
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    public static final Parcelable.Creator<Amounts> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money modifier_option_money;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money modifier_option_times_quantity_money;

    public Amounts(com.squareup.protos.common.Money modifier_option_money, com.squareup.protos.common.Money modifier_option_times_quantity_money) {
      this(modifier_option_money, modifier_option_times_quantity_money, ByteString.EMPTY);
    }

    public Amounts(com.squareup.protos.common.Money modifier_option_money, com.squareup.protos.common.Money modifier_option_times_quantity_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.modifier_option_money = modifier_option_money;
      this.modifier_option_times_quantity_money = modifier_option_times_quantity_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.modifier_option_money = modifier_option_money;
      builder.modifier_option_times_quantity_money = modifier_option_times_quantity_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      // Both Money values and the unknown bytes must match.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(modifier_option_money, o.modifier_option_money)
          && Internal.equals(modifier_option_times_quantity_money, o.modifier_option_times_quantity_money);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (modifier_option_money != null ? modifier_option_money.hashCode() : 0);
        result = result * 37 + (modifier_option_times_quantity_money != null ? modifier_option_times_quantity_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (modifier_option_money != null) builder.append(", modifier_option_money=").append(modifier_option_money);
      if (modifier_option_times_quantity_money != null) builder.append(", modifier_option_times_quantity_money=").append(modifier_option_times_quantity_money);
      // Prints "Amounts{}" when neither Money is set.
      return builder.replace(0, Math.min(2, builder.length()), "Amounts{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public com.squareup.protos.common.Money modifier_option_money;

      public com.squareup.protos.common.Money modifier_option_times_quantity_money;

      public Builder() {
      }

      public Builder modifier_option_money(com.squareup.protos.common.Money modifier_option_money) {
        this.modifier_option_money = modifier_option_money;
        return this;
      }

      public Builder modifier_option_times_quantity_money(com.squareup.protos.common.Money modifier_option_times_quantity_money) {
        this.modifier_option_times_quantity_money = modifier_option_times_quantity_money;
        return this;
      }

      @Override
      public Amounts build() {
        return new Amounts(modifier_option_money, modifier_option_times_quantity_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      public ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class, "type.googleapis.com/squareup.client.bills.ModifierOptionLineItem.Amounts",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Amounts value) {
        int size = 0;
        size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(1, value.modifier_option_money);
        size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(2, value.modifier_option_times_quantity_money);
        // Stays in step with encode: two Money fields plus the unknown bytes.
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 1, value.modifier_option_money);
        com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 2, value.modifier_option_times_quantity_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Each case hands the reader to Money.ADAPTER, which reads just that nested message
            // before the loop resumes at the next outer tag.
            case 1: builder.modifier_option_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
            case 2: builder.modifier_option_times_quantity_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Amounts redact(Amounts value) {
        Builder builder = value.newBuilder();
        // Each present Money is swapped for Money.ADAPTER's redacted form. What that form keeps is
        // decided by Money's adapter, not here.
        if (builder.modifier_option_money != null) builder.modifier_option_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.modifier_option_money);
        if (builder.modifier_option_times_quantity_money != null) builder.modifier_option_times_quantity_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.modifier_option_times_quantity_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * What features of the app added to a modifier option line item. It holds no field the app reads:
   * whether it is present is all a reader learns.
   */
  public static final class FeatureDetails extends Message<FeatureDetails, FeatureDetails.Builder> {
    /**
     * Built from the class by newMessageAdapter rather than by a hand-written adapter. With no
     * declared fields, any tag it reads can only end up in the unknown bytes. This type extends
     * Message rather than AndroidMessage, so it has no CREATOR.
     */
    public static final ProtoAdapter<FeatureDetails> ADAPTER = ProtoAdapter.newMessageAdapter(FeatureDetails.class);

    private static final long serialVersionUID = 0L;

    /**
     * An empty instance. Any two made this way are equal, because both carry no unknown bytes.
     */
    public FeatureDetails() {
      this(ByteString.EMPTY);
    }

    public FeatureDetails(ByteString unknownFields) {
      // The unknown bytes are the only state this type can hold.
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // Copying the unknown bytes is all newBuilder needs to do here.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof FeatureDetails)) return false;
      // With no known fields, equality rests entirely on the unknown bytes, so an empty
      // FeatureDetails differs from one that decoded extra tags.
      return unknownFields().equals(((FeatureDetails) other).unknownFields());
    }

    @Override
    public int hashCode() {
      // Unlike the other types in this file, the hash is not cached; it is the unknown bytes'
      // hash, recomputed on each call.
      return unknownFields().hashCode();
    }

    public static final class Builder extends Message.Builder<FeatureDetails, Builder> {
      public Builder() {
      }

      @Override
      public FeatureDetails build() {
        // Builds a FeatureDetails carrying whatever unknown bytes were added to this builder.
        return new FeatureDetails(super.buildUnknownFields());
      }
    }
  }

  private static final class ProtoAdapter_ModifierOptionLineItem extends ProtoAdapter<ModifierOptionLineItem> {
    /**
     * The type URL names this message if it is packed into an Any. Under PROTO_2, fields missing
     * from the input simply stay null in the builder.
     */
    public ProtoAdapter_ModifierOptionLineItem() {
      super(FieldEncoding.LENGTH_DELIMITED, ModifierOptionLineItem.class, "type.googleapis.com/squareup.client.bills.ModifierOptionLineItem",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ModifierOptionLineItem value) {
      // Mirrors encode one tag at a time. A field added to one of the two must be added to the
      // other, or the size will no longer describe the bytes written.
      int size = 0;
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.modifier_option_line_item_id_pair);
      size += BackingDetails.ADAPTER.encodedSizeWithTag(2, value.write_only_backing_details);
      size += DisplayDetails.ADAPTER.encodedSizeWithTag(3, value.read_only_display_details);
      size += Amounts.ADAPTER.encodedSizeWithTag(4, value.amounts);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.write_only_deleted);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.hide_from_customer);
      size += FeatureDetails.ADAPTER.encodedSizeWithTag(7, value.feature_details);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ModifierOptionLineItem value) throws IOException {
      // Fields are written in tag order 1 to 7, each through the adapter for its type, so nested
      // messages are encoded by their own adapters.
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.modifier_option_line_item_id_pair);
      BackingDetails.ADAPTER.encodeWithTag(writer, 2, value.write_only_backing_details);
      DisplayDetails.ADAPTER.encodeWithTag(writer, 3, value.read_only_display_details);
      Amounts.ADAPTER.encodeWithTag(writer, 4, value.amounts);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.write_only_deleted);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.hide_from_customer);
      FeatureDetails.ADAPTER.encodeWithTag(writer, 7, value.feature_details);
      // Unknown bytes go last, after tag 7, whatever their position when decoded.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ModifierOptionLineItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each case decodes its nested message with that type's adapter, recursing into its decode.
      // A repeated tag overwrites, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.modifier_option_line_item_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.write_only_backing_details(BackingDetails.ADAPTER.decode(reader)); break;
          case 3: builder.read_only_display_details(DisplayDetails.ADAPTER.decode(reader)); break;
          case 4: builder.amounts(Amounts.ADAPTER.decode(reader)); break;
          case 5: builder.write_only_deleted(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.hide_from_customer(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.feature_details(FeatureDetails.ADAPTER.decode(reader)); break;
          // Tags outside 1 to 7 are buffered rather than dropped, and are reattached to the
          // builder after the loop.
          default: reader.readUnknownField(tag);
        }
      }
      // Closes the message opened with this token and collects the buffered unknown tags. It must
      // run before build so they reach the new message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ModifierOptionLineItem redact(ModifierOptionLineItem value) {
      // Starts from a copy, so the caller's message is unchanged. The IdPair and the nested
      // messages are each passed to their own adapter's redact.
      Builder builder = value.newBuilder();
      if (builder.modifier_option_line_item_id_pair != null) builder.modifier_option_line_item_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.modifier_option_line_item_id_pair);
      if (builder.write_only_backing_details != null) builder.write_only_backing_details = BackingDetails.ADAPTER.redact(builder.write_only_backing_details);
      if (builder.read_only_display_details != null) builder.read_only_display_details = DisplayDetails.ADAPTER.redact(builder.read_only_display_details);
      if (builder.amounts != null) builder.amounts = Amounts.ADAPTER.redact(builder.amounts);
      // The Boolean flags at tags 5 and 6 are not touched, so they keep their values through
      // redaction.
      if (builder.feature_details != null) builder.feature_details = FeatureDetails.ADAPTER.redact(builder.feature_details);
      // Unknown bytes are cleared at this level. The BackingDetails, DisplayDetails and Amounts
      // adapters each clear their own during the calls above.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
