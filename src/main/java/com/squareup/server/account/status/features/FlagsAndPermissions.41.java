package com.squareup.server.account.status.features;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder> implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  /**
   * ADAPTER must stay declared above CREATOR, because static fields initialize in order and
   * CREATOR reads ADAPTER when it is built.
   */
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * Parcels carry the protobuf encoding from ADAPTER, so the parcel form and the wire form stay
   * identical.
   */
  public static final Parcelable.Creator<FlagsAndPermissions> CREATOR = AndroidMessage.<FlagsAndPermissions, Builder>newCreator(ADAPTER);

  /**
   * Tags 159 and 158 identify these fields on the wire. Renumbering one breaks reading of data
   * already encoded.
   */
  @WireField(
      tag = 159,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Items#ADAPTER"
  )
  public final Items items;

  @WireField(
      tag = 158,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Billing#ADAPTER"
  )
  public final Billing billing;

  public static final class Items extends AndroidMessage<Items, Items.Builder> implements PopulatesDefaults<Items>, OverlaysMessage<Items> {
    public static final ProtoAdapter<Items> ADAPTER = new ProtoAdapter_Items();

    public static final Parcelable.Creator<Items> CREATOR = AndroidMessage.<Items, Builder>newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_USE_ITEMS_TUTORIAL = false;

    /**
     * Each default is chained to the one before it, so all four are false. Changing
     * DEFAULT_USE_ITEMS_TUTORIAL changes every later default with it.
     */
    public static final Boolean DEFAULT_LIBRARY_LIST_SHOW_SERVICES = DEFAULT_USE_ITEMS_TUTORIAL;

    public static final Boolean DEFAULT_USE_ITEMIZED_PAYMENTS_TUTORIAL = DEFAULT_LIBRARY_LIST_SHOW_SERVICES;

    public static final Boolean DEFAULT_USE_POS_INTENT_PAYMENTS_TUTORIAL = DEFAULT_USE_ITEMIZED_PAYMENTS_TUTORIAL;

    /**
     * Tags are 1, 2, 8 and 9. Tags 3 to 7 reaching decode are kept as unknown fields, not dropped.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_items_tutorial;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean library_list_show_services;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_itemized_payments_tutorial;

    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_pos_intent_payments_tutorial;

    public Items(Boolean use_items_tutorial, Boolean library_list_show_services, Boolean use_itemized_payments_tutorial, Boolean use_pos_intent_payments_tutorial) {
      this(use_items_tutorial, library_list_show_services, use_itemized_payments_tutorial, use_pos_intent_payments_tutorial, ByteString.EMPTY);
    }

    /**
     * A null field means the value was never set, and it is distinct from false. Call
     * populateDefaults to turn nulls into defaults.
     */
    public Items(Boolean use_items_tutorial, Boolean library_list_show_services, Boolean use_itemized_payments_tutorial, Boolean use_pos_intent_payments_tutorial, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.use_items_tutorial = use_items_tutorial;
      this.library_list_show_services = library_list_show_services;
      this.use_itemized_payments_tutorial = use_itemized_payments_tutorial;
      this.use_pos_intent_payments_tutorial = use_pos_intent_payments_tutorial;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.use_items_tutorial = use_items_tutorial;
      builder.library_list_show_services = library_list_show_services;
      builder.use_itemized_payments_tutorial = use_itemized_payments_tutorial;
      builder.use_pos_intent_payments_tutorial = use_pos_intent_payments_tutorial;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Items)) return false;
      Items o = (Items) other;
      // Unknown fields take part in equality, so two messages with equal flags but different
      // unread bytes are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(use_items_tutorial, o.use_items_tutorial)
          && Internal.equals(library_list_show_services, o.library_list_show_services)
          && Internal.equals(use_itemized_payments_tutorial, o.use_itemized_payments_tutorial)
          && Internal.equals(use_pos_intent_payments_tutorial, o.use_pos_intent_payments_tutorial);
    }

    @Override
    public int hashCode() {
      // The hash is cached in hashCode, with 0 meaning not yet computed. A message whose real hash
      // is 0 is recomputed on every call. The cache stays valid only because every field is final.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // A null field adds 0 but still multiplies by 37, so position matters. With only
        // use_items_tutorial set to true and unknown-field hash h, the result is h*37^4 +
        // 1231*37^3 = h*1874161 + 62353843, in int arithmetic that may wrap.
        result = result * 37 + (use_items_tutorial != null ? use_items_tutorial.hashCode() : 0);
        result = result * 37 + (library_list_show_services != null ? library_list_show_services.hashCode() : 0);
        result = result * 37 + (use_itemized_payments_tutorial != null ? use_itemized_payments_tutorial.hashCode() : 0);
        result = result * 37 + (use_pos_intent_payments_tutorial != null ? use_pos_intent_payments_tutorial.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (use_items_tutorial != null) builder.append(", use_items_tutorial=").append(use_items_tutorial);
      if (library_list_show_services != null) builder.append(", library_list_show_services=").append(library_list_show_services);
      if (use_itemized_payments_tutorial != null) builder.append(", use_itemized_payments_tutorial=").append(use_itemized_payments_tutorial);
      if (use_pos_intent_payments_tutorial != null) builder.append(", use_pos_intent_payments_tutorial=").append(use_pos_intent_payments_tutorial);
      // This strips the leading ", " of the first field. With no fields set, the builder is empty
      // and the result is "Items{}".
      return builder.replace(0, 2, "Items{").append('}').toString();
    }

    @Override
    public Items populateDefaults() {
      // The builder is made only at the first null field. When nothing is null the same instance
      // is returned, and otherwise a copy keeping this message's unknown fields.
      Builder builder = null;
      if (use_items_tutorial == null) {
        builder = requireBuilder(builder).use_items_tutorial(DEFAULT_USE_ITEMS_TUTORIAL);
      }
      if (library_list_show_services == null) {
        builder = requireBuilder(builder).library_list_show_services(DEFAULT_LIBRARY_LIST_SHOW_SERVICES);
      }
      if (use_itemized_payments_tutorial == null) {
        builder = requireBuilder(builder).use_itemized_payments_tutorial(DEFAULT_USE_ITEMIZED_PAYMENTS_TUTORIAL);
      }
      if (use_pos_intent_payments_tutorial == null) {
        builder = requireBuilder(builder).use_pos_intent_payments_tutorial(DEFAULT_USE_POS_INTENT_PAYMENTS_TUTORIAL);
      }
      if (builder == null) return this;
      return builder.build();
    }

    /**
     * This message's fields are treated as optional by this method. The output message will contain
     * fields from {@code this} overwritten by any non-null fields from {@code overlay}.
     */
    @Override
    public Items overlay(Items overlay) {
      // overlay must not be null, since its fields are read directly. Only this message's unknown
      // fields carry into the result, and those of overlay are ignored. An overlay with every
      // field null returns this unchanged.
      Builder builder = null;
      if (overlay.use_items_tutorial != null) {
        builder = requireBuilder(builder).use_items_tutorial(overlay.use_items_tutorial);
      }
      if (overlay.library_list_show_services != null) {
        builder = requireBuilder(builder).library_list_show_services(overlay.library_list_show_services);
      }
      if (overlay.use_itemized_payments_tutorial != null) {
        builder = requireBuilder(builder).use_itemized_payments_tutorial(overlay.use_itemized_payments_tutorial);
      }
      if (overlay.use_pos_intent_payments_tutorial != null) {
        builder = requireBuilder(builder).use_pos_intent_payments_tutorial(overlay.use_pos_intent_payments_tutorial);
      }
      if (builder == null) return this;
      return builder.build();
    }

    /**
     * The first call copies this message into a builder, and later calls reuse that builder so
     * every change lands in one copy.
     */
    private Builder requireBuilder(Builder builder) {
      if (builder == null) {
        builder = newBuilder();
      }
      return builder;
    }

    private static final class ProtoAdapter_Items extends ProtoAdapter<Items> {
      public ProtoAdapter_Items() {
        // LENGTH_DELIMITED is used because the message is embedded in its parent as a
        // length-prefixed field.
        super(FieldEncoding.LENGTH_DELIMITED, Items.class);
      }

      @Override
      public int encodedSize(Items value) {
        // This total must match the bytes encode writes. Null fields add nothing, just as encode
        // writes nothing for them.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_items_tutorial)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.library_list_show_services)
            + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.use_itemized_payments_tutorial)
            + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.use_pos_intent_payments_tutorial)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Items value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_items_tutorial);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.library_list_show_services);
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.use_itemized_payments_tutorial);
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.use_pos_intent_payments_tutorial);
        // Unknown fields are written after all known fields, so re-encoding can move them from
        // where they first appeared.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Items decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message. A tag seen twice keeps its last value
        // because the setter overwrites.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.use_items_tutorial(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.library_list_show_services(ProtoAdapter.BOOL.decode(reader)); break;
            case 8: builder.use_itemized_payments_tutorial(ProtoAdapter.BOOL.decode(reader)); break;
            case 9: builder.use_pos_intent_payments_tutorial(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              // Unrecognised tags are kept, so a message decoded and re-encoded here does not lose
              // fields it cannot read.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Items redact(Items value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<Items, Builder> {
      public Boolean use_items_tutorial;

      public Boolean library_list_show_services;

      public Boolean use_itemized_payments_tutorial;

      public Boolean use_pos_intent_payments_tutorial;

      public Builder use_items_tutorial(Boolean use_items_tutorial) {
        this.use_items_tutorial = use_items_tutorial;
        return this;
      }

      public Builder library_list_show_services(Boolean library_list_show_services) {
        this.library_list_show_services = library_list_show_services;
        return this;
      }

      public Builder use_itemized_payments_tutorial(Boolean use_itemized_payments_tutorial) {
        this.use_itemized_payments_tutorial = use_itemized_payments_tutorial;
        return this;
      }

      public Builder use_pos_intent_payments_tutorial(Boolean use_pos_intent_payments_tutorial) {
        this.use_pos_intent_payments_tutorial = use_pos_intent_payments_tutorial;
        return this;
      }

      @Override
      public Items build() {
        // The unknown fields gathered by addUnknownFields are attached here, and the flags are
        // copied exactly as set, nulls included.
        return new Items(use_items_tutorial, library_list_show_services, use_itemized_payments_tutorial, use_pos_intent_payments_tutorial, super.buildUnknownFields());
      }
    }
  }

  /**
   * Billing follows the same rules as Items, with a single flag at tag 1.
   */
  public static final class Billing extends AndroidMessage<Billing, Billing.Builder> implements PopulatesDefaults<Billing>, OverlaysMessage<Billing> {
    public static final ProtoAdapter<Billing> ADAPTER = new ProtoAdapter_Billing();

    public static final Parcelable.Creator<Billing> CREATOR = AndroidMessage.<Billing, Builder>newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * A null pricing_engine_register_android becomes false only through populateDefaults.
     */
    public static final Boolean DEFAULT_PRICING_ENGINE_REGISTER_ANDROID = false;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean pricing_engine_register_android;

    public Billing(Boolean pricing_engine_register_android) {
      this(pricing_engine_register_android, ByteString.EMPTY);
    }

    public Billing(Boolean pricing_engine_register_android, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.pricing_engine_register_android = pricing_engine_register_android;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.pricing_engine_register_android = pricing_engine_register_android;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Billing)) return false;
      Billing o = (Billing) other;
      // Unknown fields take part in equality here as in Items.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(pricing_engine_register_android, o.pricing_engine_register_android);
    }

    @Override
    public int hashCode() {
      // The hash is cached with 0 meaning not yet computed, so a real hash of 0 is recomputed on
      // every call.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (pricing_engine_register_android != null ? pricing_engine_register_android.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (pricing_engine_register_android != null) builder.append(", pricing_engine_register_android=").append(pricing_engine_register_android);
      // With the flag unset the result is "Billing{}".
      return builder.replace(0, 2, "Billing{").append('}').toString();
    }

    @Override
    public Billing populateDefaults() {
      // When the flag is already set the same instance is returned.
      Builder builder = null;
      if (pricing_engine_register_android == null) {
        builder = requireBuilder(builder).pricing_engine_register_android(DEFAULT_PRICING_ENGINE_REGISTER_ANDROID);
      }
      if (builder == null) return this;
      return builder.build();
    }

    /**
     * This message's fields are treated as optional by this method. The output message will contain
     * fields from {@code this} overwritten by any non-null fields from {@code overlay}.
     */
    @Override
    public Billing overlay(Billing overlay) {
      // overlay must not be null. With its flag null, this is returned unchanged, and its unknown
      // fields never carry over.
      Builder builder = null;
      if (overlay.pricing_engine_register_android != null) {
        builder = requireBuilder(builder).pricing_engine_register_android(overlay.pricing_engine_register_android);
      }
      if (builder == null) return this;
      return builder.build();
    }

    private Builder requireBuilder(Builder builder) {
      if (builder == null) {
        builder = newBuilder();
      }
      return builder;
    }

    private static final class ProtoAdapter_Billing extends ProtoAdapter<Billing> {
      public ProtoAdapter_Billing() {
        super(FieldEncoding.LENGTH_DELIMITED, Billing.class);
      }

      @Override
      public int encodedSize(Billing value) {
        // The size must agree with encode. A null flag contributes nothing.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.pricing_engine_register_android)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Billing value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.pricing_engine_register_android);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Billing decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Unrecognised tags are kept as unknown fields. If tag 1 repeats, the last value wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.pricing_engine_register_android(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Billing redact(Billing value) {
        // Only unknown fields are removed.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<Billing, Builder> {
      public Boolean pricing_engine_register_android;

      public Builder pricing_engine_register_android(Boolean pricing_engine_register_android) {
        this.pricing_engine_register_android = pricing_engine_register_android;
        return this;
      }

      @Override
      public Billing build() {
        return new Billing(pricing_engine_register_android, super.buildUnknownFields());
      }
    }
  }
}
