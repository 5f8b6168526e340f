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

/**
 * Account-status message that groups feature flags and permissions. Every field is nullable: null
 * means the server did not send it, which is different from false.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder> implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  /**
   * Single codec for this message. Wire encoding, Parcelable support and the unknownFields
   * handling in the nested types all go through it.
   */
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * Parcels are written with the protobuf encoding of ADAPTER, so the parcel form follows the same
   * field tags as the wire form.
   */
  public static final Parcelable.Creator<FlagsAndPermissions> CREATOR = AndroidMessage.newCreator(FlagsAndPermissions.ADAPTER);

  /**
   * Tag 190 is this field's identity on the wire. Renumbering it would make older payloads decode
   * into the wrong field or be kept as unknown bytes.
   */
  @WireField(
      tag = 190,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Capital#ADAPTER"
  )
  public final Capital capital;

  /**
   * Nested message holding one nullable flag. It supports filling defaults for unset fields and
   * overlaying another instance onto this one.
   */
  public static final class Capital extends AndroidMessage<Capital, Capital.Builder> implements PopulatesDefaults<Capital>, OverlaysMessage<Capital> {
    public static final ProtoAdapter<Capital> ADAPTER = new ProtoAdapter_Capital();

    public static final Parcelable.Creator<Capital> CREATOR = AndroidMessage.newCreator(Capital.ADAPTER);

    /**
     * Used only by populateDefaults, and only when the field is null. Changing it changes what
     * "unset" turns into, not what was decoded.
     */
    public static final Boolean DEFAULT_CAN_MANAGE_FLEX_OFFER_IN_POS_ANDROID = false;

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_manage_flex_offer_in_pos_android;

    /**
     * Creates a message with no unknown fields, as if it were built locally rather than decoded.
     */
    public Capital(Boolean can_manage_flex_offer_in_pos_android) {
      this(can_manage_flex_offer_in_pos_android, ByteString.EMPTY);
    }

    /**
     * unknownFields holds raw bytes for tags this class does not know. They are re-emitted on
     * encode and take part in equals and hashCode.
     */
    public Capital(Boolean can_manage_flex_offer_in_pos_android, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.can_manage_flex_offer_in_pos_android = can_manage_flex_offer_in_pos_android;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.can_manage_flex_offer_in_pos_android = can_manage_flex_offer_in_pos_android;
      // Unknown fields are carried into the builder so a copy made through newBuilder().build()
      // still encodes the same bytes.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Capital)) return false;
      Capital o = (Capital) other;
      // Unknown fields are compared too. Two instances with the same flag but different
      // unrecognized bytes are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(can_manage_flex_offer_in_pos_android, o.can_manage_flex_offer_in_pos_android);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      // A cached value of 0 means "not computed yet". If the real hash is 0, it is recomputed on
      // every call, which still gives the same result.
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (can_manage_flex_offer_in_pos_android != null ? can_manage_flex_offer_in_pos_android.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (can_manage_flex_offer_in_pos_android != null) builder.append(", can_manage_flex_offer_in_pos_android=").append(can_manage_flex_offer_in_pos_android);
      // Each field appends a leading ", ", and replace(0, 2) swaps the first one for the prefix.
      // With no field set the buffer is empty, the range is clamped, and the result is
      // "Capital{}".
      return builder.replace(0, 2, "Capital{").append('}').toString();
    }

    @Override
    public Capital populateDefaults() {
      // The builder is created only when a change is needed, so a fully populated instance returns
      // itself without allocating.
      Builder builder = null;

      if (can_manage_flex_offer_in_pos_android == null) {
        builder = requireBuilder(builder).can_manage_flex_offer_in_pos_android(DEFAULT_CAN_MANAGE_FLEX_OFFER_IN_POS_ANDROID);
      }
      // Returns this (the same reference) when every field was already set, and a new instance
      // otherwise.
      return builder == null ? this : builder.build();
    }

    /**
     * Non-null fields of other replace this instance's values, while null fields in other leave
     * them alone. Unknown fields always come from this instance and never from other. A null other
     * throws NullPointerException.
     */
    @Override
    public Capital overlay(Capital other) {
      Builder builder = null;

      if (other.can_manage_flex_offer_in_pos_android != null) {
        builder = requireBuilder(builder).can_manage_flex_offer_in_pos_android(other.can_manage_flex_offer_in_pos_android);
      }
      // If other sets nothing, this instance itself is returned.
      return builder == null ? this : builder.build();
    }

    /**
     * Makes sure at most one builder is created across several field updates. Each update keeps
     * the values of earlier ones.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? this.newBuilder() : builder;
    }

    private static final class ProtoAdapter_Capital extends ProtoAdapter<Capital> {
      public ProtoAdapter_Capital() {
        // LENGTH_DELIMITED is how this message is written when embedded in a parent: as a length
        // prefix followed by its fields.
        super(FieldEncoding.LENGTH_DELIMITED, Capital.class);
      }

      @Override
      public int encodedSize(Capital value) {
        // Must add up exactly what encode writes. A mismatch corrupts the length prefix used when
        // this message is nested.
        int size = 0;
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.can_manage_flex_offer_in_pos_android);
        size += value.unknownFields().size();
        return size;
      }

      @Override
      public void encode(ProtoWriter writer, Capital value) throws IOException {
        // A null flag writes no bytes, so "unset" survives a round trip instead of becoming false.
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.can_manage_flex_offer_in_pos_android);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Capital decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes. A repeated tag 1 overwrites the
        // earlier value, so the last one wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              builder.can_manage_flex_offer_in_pos_android(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            default: {
              // Unrecognized tags are read and buffered rather than rejected. This lets newer
              // server fields pass through this client intact.
              reader.readUnknownField(tag);
            }
          }
        }
        // Must run after the loop. The token closes this message's bounds and returns the unknown
        // bytes collected inside them.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Capital redact(Capital value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Mutable counterpart used by newBuilder, populateDefaults and overlay. Setters return this so
     * they can be chained.
     */
    public static final class Builder extends Message.Builder<Capital, Builder> {
      public Boolean can_manage_flex_offer_in_pos_android;

      public Builder can_manage_flex_offer_in_pos_android(Boolean can_manage_flex_offer_in_pos_android) {
        this.can_manage_flex_offer_in_pos_android = can_manage_flex_offer_in_pos_android;
        return this;
      }

      @Override
      public Capital build() {
        // buildUnknownFields includes whatever was added through addUnknownFields, such as bytes
        // copied from a decoded instance.
        return new Capital(can_manage_flex_offer_in_pos_android, super.buildUnknownFields());
      }
    }
  }

  /**
   * Printer-related flags. There are fifteen nullable booleans with tags 1 to 15, and each has a
   * false default used when filling unset values.
   */
  public static final class Printers extends AndroidMessage<Printers, Printers.Builder> implements PopulatesDefaults<Printers>, OverlaysMessage<Printers> {
    public static final ProtoAdapter<Printers> ADAPTER = new ProtoAdapter_Printers();

    public static final Parcelable.Creator<Printers> CREATOR = AndroidMessage.newCreator(Printers.ADAPTER);

    public static final Boolean DEFAULT_ENABLE_EPSON_PRINTERS = false;

    public static final Boolean DEFAULT_EPSON_DEBUGGING = false;

    public static final Boolean DEFAULT_CAN_PRINT_COMPACT_TICKETS = false;

    public static final Boolean DEFAULT_RETAIN_PRINTER_CONNECTION = false;

    public static final Boolean DEFAULT_PRINTS_ITEMIZATION_DISCOUNTS_ALONGSIDE_ITEMIZATIONS = false;

    public static final Boolean DEFAULT_ENABLE_NEW_PRINTER_STATION_UI = false;

    public static final Boolean DEFAULT_ENABLE_ONLINE_ORDERS_IN_NEW_STATION_UI = false;

    public static final Boolean DEFAULT_ENABLE_DINING_OPTIONS = false;

    public static final Boolean DEFAULT_ENABLE_EPSON_IMPACT_PRINTER_LARGE_TEXT = false;

    public static final Boolean DEFAULT_ENABLE_PRINT_JOB_STORAGE_V2 = false;

    public static final Boolean DEFAULT_USE_V2_PRINTER_DISCOVERY_API = false;

    public static final Boolean DEFAULT_EPSON_BLUETOOTH_PRINTERS_ENABLED = false;

    public static final Boolean DEFAULT_STAR_BLUETOOTH_PRINTERS_ENABLED = false;

    public static final Boolean DEFAULT_PRINT_CART_DISCOUNTS_ALONGSIDE_ITEMIZATIONS = false;

    public static final Boolean DEFAULT_PRINT_FULFILLMENT_ON_RECEIPTS = false;

    private static final long serialVersionUID = 0L;

    /**
     * The tags 1 to 15 here must stay in step with the parameter order of both constructors, with
     * newBuilder, equals and hashCode. Adding a field means updating all of them.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_epson_printers;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean epson_debugging;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_print_compact_tickets;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean retain_printer_connection;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean prints_itemization_discounts_alongside_itemizations;

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_new_printer_station_ui;

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_online_orders_in_new_station_ui;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_dining_options;

    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_epson_impact_printer_large_text;

    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_print_job_storage_v2;

    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_v2_printer_discovery_api;

    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean epson_bluetooth_printers_enabled;

    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean star_bluetooth_printers_enabled;

    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean print_cart_discounts_alongside_itemizations;

    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean print_fulfillment_on_receipts;

    /**
     * Parameters are positional and all Boolean, so swapping two compiles but silently assigns
     * values to the wrong flags.
     */
    public Printers(
        Boolean enable_epson_printers,
        Boolean epson_debugging,
        Boolean can_print_compact_tickets,
        Boolean retain_printer_connection,
        Boolean prints_itemization_discounts_alongside_itemizations,
        Boolean enable_new_printer_station_ui,
        Boolean enable_online_orders_in_new_station_ui,
        Boolean enable_dining_options,
        Boolean enable_epson_impact_printer_large_text,
        Boolean enable_print_job_storage_v2,
        Boolean use_v2_printer_discovery_api,
        Boolean epson_bluetooth_printers_enabled,
        Boolean star_bluetooth_printers_enabled,
        Boolean print_cart_discounts_alongside_itemizations,
        Boolean print_fulfillment_on_receipts
    ) {
      this(enable_epson_printers, epson_debugging, can_print_compact_tickets, retain_printer_connection, prints_itemization_discounts_alongside_itemizations, enable_new_printer_station_ui, enable_online_orders_in_new_station_ui, enable_dining_options, enable_epson_impact_printer_large_text, enable_print_job_storage_v2, use_v2_printer_discovery_api, epson_bluetooth_printers_enabled, star_bluetooth_printers_enabled, print_cart_discounts_alongside_itemizations, print_fulfillment_on_receipts, ByteString.EMPTY);
    }

    public Printers(
        Boolean enable_epson_printers,
        Boolean epson_debugging,
        Boolean can_print_compact_tickets,
        Boolean retain_printer_connection,
        Boolean prints_itemization_discounts_alongside_itemizations,
        Boolean enable_new_printer_station_ui,
        Boolean enable_online_orders_in_new_station_ui,
        Boolean enable_dining_options,
        Boolean enable_epson_impact_printer_large_text,
        Boolean enable_print_job_storage_v2,
        Boolean use_v2_printer_discovery_api,
        Boolean epson_bluetooth_printers_enabled,
        Boolean star_bluetooth_printers_enabled,
        Boolean print_cart_discounts_alongside_itemizations,
        Boolean print_fulfillment_on_receipts,
        ByteString unknownFields
    ) {
      // The superclass keeps the adapter and the unknown bytes. The fields below are final and
      // never change after this point.
      super(ADAPTER, unknownFields);
      this.enable_epson_printers = enable_epson_printers;
      this.epson_debugging = epson_debugging;
      this.can_print_compact_tickets = can_print_compact_tickets;
      this.retain_printer_connection = retain_printer_connection;
      this.prints_itemization_discounts_alongside_itemizations = prints_itemization_discounts_alongside_itemizations;
      this.enable_new_printer_station_ui = enable_new_printer_station_ui;
      this.enable_online_orders_in_new_station_ui = enable_online_orders_in_new_station_ui;
      this.enable_dining_options = enable_dining_options;
      this.enable_epson_impact_printer_large_text = enable_epson_impact_printer_large_text;
      this.enable_print_job_storage_v2 = enable_print_job_storage_v2;
      this.use_v2_printer_discovery_api = use_v2_printer_discovery_api;
      this.epson_bluetooth_printers_enabled = epson_bluetooth_printers_enabled;
      this.star_bluetooth_printers_enabled = star_bluetooth_printers_enabled;
      this.print_cart_discounts_alongside_itemizations = print_cart_discounts_alongside_itemizations;
      this.print_fulfillment_on_receipts = print_fulfillment_on_receipts;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.enable_epson_printers = enable_epson_printers;
      builder.epson_debugging = epson_debugging;
      builder.can_print_compact_tickets = can_print_compact_tickets;
      builder.retain_printer_connection = retain_printer_connection;
      builder.prints_itemization_discounts_alongside_itemizations = prints_itemization_discounts_alongside_itemizations;
      builder.enable_new_printer_station_ui = enable_new_printer_station_ui;
      builder.enable_online_orders_in_new_station_ui = enable_online_orders_in_new_station_ui;
      builder.enable_dining_options = enable_dining_options;
      builder.enable_epson_impact_printer_large_text = enable_epson_impact_printer_large_text;
      builder.enable_print_job_storage_v2 = enable_print_job_storage_v2;
      builder.use_v2_printer_discovery_api = use_v2_printer_discovery_api;
      builder.epson_bluetooth_printers_enabled = epson_bluetooth_printers_enabled;
      builder.star_bluetooth_printers_enabled = star_bluetooth_printers_enabled;
      builder.print_cart_discounts_alongside_itemizations = print_cart_discounts_alongside_itemizations;
      builder.print_fulfillment_on_receipts = print_fulfillment_on_receipts;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Printers)) return false;
      Printers o = (Printers) other;
      // Unknown fields are compared first, so payloads that differ only in unrecognized tags are
      // not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(enable_epson_printers, o.enable_epson_printers)
          && Internal.equals(epson_debugging, o.epson_debugging)
          && Internal.equals(can_print_compact_tickets, o.can_print_compact_tickets)
          && Internal.equals(retain_printer_connection, o.retain_printer_connection)
          && Internal.equals(prints_itemization_discounts_alongside_itemizations, o.prints_itemization_discounts_alongside_itemizations)
          && Internal.equals(enable_new_printer_station_ui, o.enable_new_printer_station_ui)
          && Internal.equals(enable_online_orders_in_new_station_ui, o.enable_online_orders_in_new_station_ui)
          && Internal.equals(enable_dining_options, o.enable_dining_options)
          && Internal.equals(enable_epson_impact_printer_large_text, o.enable_epson_impact_printer_large_text)
          && Internal.equals(enable_print_job_storage_v2, o.enable_print_job_storage_v2)
          && Internal.equals(use_v2_printer_discovery_api, o.use_v2_printer_discovery_api)
          && Internal.equals(epson_bluetooth_printers_enabled, o.epson_bluetooth_printers_enabled)
          && Internal.equals(star_bluetooth_printers_enabled, o.star_bluetooth_printers_enabled)
          && Internal.equals(print_cart_discounts_alongside_itemizations, o.print_cart_discounts_alongside_itemizations)
          && Internal.equals(print_fulfillment_on_receipts, o.print_fulfillment_on_receipts);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      // Fields are folded in declaration order with multiplier 37, and null counts as 0.
      // Reordering the lines changes hash values but keeps them consistent with equals.
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (enable_epson_printers != null ? enable_epson_printers.hashCode() : 0);
        result = result * 37 + (epson_debugging != null ? epson_debugging.hashCode() : 0);
        result = result * 37 + (can_print_compact_tickets != null ? can_print_compact_tickets.hashCode() : 0);
        result = result * 37 + (retain_printer_connection != null ? retain_printer_connection.hashCode() : 0);
        result = result * 37 + (prints_itemization_discounts_alongside_itemizations != null ? prints_itemization_discounts_alongside_itemizations.hashCode() : 0);
        result = result * 37 + (enable_new_printer_station_ui != null ? enable_new_printer_station_ui.hashCode() : 0);
        result = result * 37 + (enable_online_orders_in_new_station_ui != null ? enable_online_orders_in_new_station_ui.hashCode() : 0);
        result = result * 37 + (enable_dining_options != null ? enable_dining_options.hashCode() : 0);
        result = result * 37 + (enable_epson_impact_printer_large_text != null ? enable_epson_impact_printer_large_text.hashCode() : 0);
        result = result * 37 + (enable_print_job_storage_v2 != null ? enable_print_job_storage_v2.hashCode() : 0);
        result = result * 37 + (use_v2_printer_discovery_api != null ? use_v2_printer_discovery_api.hashCode() : 0);
        result = result * 37 + (epson_bluetooth_printers_enabled != null ? epson_bluetooth_printers_enabled.hashCode() : 0);
        result = result * 37 + (star_bluetooth_printers_enabled != null ? star_bluetooth_printers_enabled.hashCode() : 0);
        result = result * 37 + (print_cart_discounts_alongside_itemizations != null ? print_cart_discounts_alongside_itemizations.hashCode() : 0);
        result = result * 37 + (print_fulfillment_on_receipts != null ? print_fulfillment_on_receipts.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }
  }
}
