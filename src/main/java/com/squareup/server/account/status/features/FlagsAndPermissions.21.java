package com.squareup.server.account.status.features;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

/**
 * Top-level message whose shown content is the nested Printers flag group.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  /**
   * Fifteen optional printer flags under tags 1 to 15. Null means the flag was not sent.
   * populateDefaults fills nulls from the DEFAULT_ constants, and overlay lays one set of flags
   * over another.
   */
  public static final class Printers extends AndroidMessage<Printers, Printers.Builder>
      implements PopulatesDefaults<Printers>, OverlaysMessage<Printers> {
    // Every default is false; each is chained from the one before it.
    public static final Boolean DEFAULT_ENABLE_EPSON_PRINTERS = false;
    /**
     * Because of this chain, changing one default changes every default declared after it. A field
     * that must default differently needs its own literal.
     */
    public static final Boolean DEFAULT_EPSON_DEBUGGING = Printers.DEFAULT_ENABLE_EPSON_PRINTERS;
    public static final Boolean DEFAULT_CAN_PRINT_COMPACT_TICKETS = Printers.DEFAULT_EPSON_DEBUGGING;
    public static final Boolean DEFAULT_RETAIN_PRINTER_CONNECTION = Printers.DEFAULT_CAN_PRINT_COMPACT_TICKETS;
    public static final Boolean DEFAULT_PRINTS_ITEMIZATION_DISCOUNTS_ALONGSIDE_ITEMIZATIONS = Printers.DEFAULT_RETAIN_PRINTER_CONNECTION;
    public static final Boolean DEFAULT_ENABLE_NEW_PRINTER_STATION_UI = Printers.DEFAULT_PRINTS_ITEMIZATION_DISCOUNTS_ALONGSIDE_ITEMIZATIONS;
    public static final Boolean DEFAULT_ENABLE_ONLINE_ORDERS_IN_NEW_STATION_UI = Printers.DEFAULT_ENABLE_NEW_PRINTER_STATION_UI;
    public static final Boolean DEFAULT_ENABLE_DINING_OPTIONS = Printers.DEFAULT_ENABLE_ONLINE_ORDERS_IN_NEW_STATION_UI;
    public static final Boolean DEFAULT_ENABLE_EPSON_IMPACT_PRINTER_LARGE_TEXT = Printers.DEFAULT_ENABLE_DINING_OPTIONS;
    public static final Boolean DEFAULT_ENABLE_PRINT_JOB_STORAGE_V2 = Printers.DEFAULT_ENABLE_EPSON_IMPACT_PRINTER_LARGE_TEXT;
    public static final Boolean DEFAULT_USE_V2_PRINTER_DISCOVERY_API = Printers.DEFAULT_ENABLE_PRINT_JOB_STORAGE_V2;
    public static final Boolean DEFAULT_EPSON_BLUETOOTH_PRINTERS_ENABLED = Printers.DEFAULT_USE_V2_PRINTER_DISCOVERY_API;
    public static final Boolean DEFAULT_STAR_BLUETOOTH_PRINTERS_ENABLED = Printers.DEFAULT_EPSON_BLUETOOTH_PRINTERS_ENABLED;
    public static final Boolean DEFAULT_PRINT_CART_DISCOUNTS_ALONGSIDE_ITEMIZATIONS = Printers.DEFAULT_STAR_BLUETOOTH_PRINTERS_ENABLED;

    /**
     * Each tag number is shared by the annotation, encode, encodedSize and decode, and all four
     * must change together. Reusing a number would make data written under the old meaning decode
     * into the wrong flag.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean enable_epson_printers;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean epson_debugging;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean can_print_compact_tickets;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean retain_printer_connection;

    /** Whether to print itemization discounts alongside their itemizations. */
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean prints_itemization_discounts_alongside_itemizations;

    /** Whether to show the new Printer station UI. */
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean enable_new_printer_station_ui;

    /** Whether to show online orders in the new Printer station UI. */
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean enable_online_orders_in_new_station_ui;

    /** Whether to enable dining options. */
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean enable_dining_options;

    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean enable_epson_impact_printer_large_text;

    /** Whether to enable the print job storage V2 codepath */
    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean enable_print_job_storage_v2;

    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean use_v2_printer_discovery_api;

    /** Whether Epson Bluetooth printers are enabled */
    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean epson_bluetooth_printers_enabled;

    /** Whether Star Bluetooth printers are enabled */
    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean star_bluetooth_printers_enabled;

    /** Whether to print cart discounts alongside their itemizations. */
    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean print_cart_discounts_alongside_itemizations;

    /** Whether printers can print fulfillment details on printed receipts */
    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean print_fulfillment_on_receipts;

    @Override public String toString() {
      StringBuilder builder = new StringBuilder();
      if (enable_epson_printers != null) {
        builder.append(", enable_epson_printers=");
        builder.append(enable_epson_printers);
      }
      if (epson_debugging != null) {
        builder.append(", epson_debugging=");
        builder.append(epson_debugging);
      }
      if (can_print_compact_tickets != null) {
        builder.append(", can_print_compact_tickets=");
        builder.append(can_print_compact_tickets);
      }
      if (retain_printer_connection != null) {
        builder.append(", retain_printer_connection=");
        builder.append(retain_printer_connection);
      }
      if (prints_itemization_discounts_alongside_itemizations != null) {
        builder.append(", prints_itemization_discounts_alongside_itemizations=");
        builder.append(prints_itemization_discounts_alongside_itemizations);
      }
      if (enable_new_printer_station_ui != null) {
        builder.append(", enable_new_printer_station_ui=");
        builder.append(enable_new_printer_station_ui);
      }
      if (enable_online_orders_in_new_station_ui != null) {
        builder.append(", enable_online_orders_in_new_station_ui=");
        builder.append(enable_online_orders_in_new_station_ui);
      }
      if (enable_dining_options != null) {
        builder.append(", enable_dining_options=");
        builder.append(enable_dining_options);
      }
      if (enable_epson_impact_printer_large_text != null) {
        builder.append(", enable_epson_impact_printer_large_text=");
        builder.append(enable_epson_impact_printer_large_text);
      }
      if (enable_print_job_storage_v2 != null) {
        builder.append(", enable_print_job_storage_v2=");
        builder.append(enable_print_job_storage_v2);
      }
      if (use_v2_printer_discovery_api != null) {
        builder.append(", use_v2_printer_discovery_api=");
        builder.append(use_v2_printer_discovery_api);
      }
      if (epson_bluetooth_printers_enabled != null) {
        builder.append(", epson_bluetooth_printers_enabled=");
        builder.append(epson_bluetooth_printers_enabled);
      }
      if (star_bluetooth_printers_enabled != null) {
        builder.append(", star_bluetooth_printers_enabled=");
        builder.append(star_bluetooth_printers_enabled);
      }
      if (print_cart_discounts_alongside_itemizations != null) {
        builder.append(", print_cart_discounts_alongside_itemizations=");
        builder.append(print_cart_discounts_alongside_itemizations);
      }
      if (print_fulfillment_on_receipts != null) {
        builder.append(", print_fulfillment_on_receipts=");
        builder.append(print_fulfillment_on_receipts);
      }
      // Every appended field starts with ", ", so replacing the first two characters turns that
      // separator into the opening "Printers{". With only enable_epson_printers=true set, this
      // gives "Printers{enable_epson_printers=true}". With no field set the buffer is empty,
      // replace only inserts the prefix, and the result is "Printers{}".
      return builder.replace(0, 2, "Printers{")
          .append('}')
          .toString();
    }

    /**
     * Only null fields are filled; values already present are left as they are. For the flags
     * whose defaults above are false, a false that was sent and a flag that was missing look the
     * same afterwards. When no field is null, no builder is made and this same instance is
     * returned.
     */
    @Override public Printers populateDefaults() {
      Builder builder = null;
      if (enable_epson_printers == null) {
        builder = requireBuilder(builder).enable_epson_printers(DEFAULT_ENABLE_EPSON_PRINTERS);
      }
      if (epson_debugging == null) {
        builder = requireBuilder(builder).epson_debugging(DEFAULT_EPSON_DEBUGGING);
      }
      if (can_print_compact_tickets == null) {
        builder = requireBuilder(builder).can_print_compact_tickets(DEFAULT_CAN_PRINT_COMPACT_TICKETS);
      }
      if (retain_printer_connection == null) {
        builder = requireBuilder(builder).retain_printer_connection(DEFAULT_RETAIN_PRINTER_CONNECTION);
      }
      if (prints_itemization_discounts_alongside_itemizations == null) {
        builder = requireBuilder(builder).prints_itemization_discounts_alongside_itemizations(DEFAULT_PRINTS_ITEMIZATION_DISCOUNTS_ALONGSIDE_ITEMIZATIONS);
      }
      if (enable_new_printer_station_ui == null) {
        builder = requireBuilder(builder).enable_new_printer_station_ui(DEFAULT_ENABLE_NEW_PRINTER_STATION_UI);
      }
      if (enable_online_orders_in_new_station_ui == null) {
        builder = requireBuilder(builder).enable_online_orders_in_new_station_ui(DEFAULT_ENABLE_ONLINE_ORDERS_IN_NEW_STATION_UI);
      }
      if (enable_dining_options == null) {
        builder = requireBuilder(builder).enable_dining_options(DEFAULT_ENABLE_DINING_OPTIONS);
      }
      if (enable_epson_impact_printer_large_text == null) {
        builder = requireBuilder(builder).enable_epson_impact_printer_large_text(DEFAULT_ENABLE_EPSON_IMPACT_PRINTER_LARGE_TEXT);
      }
      if (enable_print_job_storage_v2 == null) {
        builder = requireBuilder(builder).enable_print_job_storage_v2(DEFAULT_ENABLE_PRINT_JOB_STORAGE_V2);
      }
      if (use_v2_printer_discovery_api == null) {
        builder = requireBuilder(builder).use_v2_printer_discovery_api(DEFAULT_USE_V2_PRINTER_DISCOVERY_API);
      }
      if (epson_bluetooth_printers_enabled == null) {
        builder = requireBuilder(builder).epson_bluetooth_printers_enabled(DEFAULT_EPSON_BLUETOOTH_PRINTERS_ENABLED);
      }
      if (star_bluetooth_printers_enabled == null) {
        builder = requireBuilder(builder).star_bluetooth_printers_enabled(DEFAULT_STAR_BLUETOOTH_PRINTERS_ENABLED);
      }
      if (print_cart_discounts_alongside_itemizations == null) {
        builder = requireBuilder(builder).print_cart_discounts_alongside_itemizations(DEFAULT_PRINT_CART_DISCOUNTS_ALONGSIDE_ITEMIZATIONS);
      }
      if (print_fulfillment_on_receipts == null) {
        builder = requireBuilder(builder).print_fulfillment_on_receipts(DEFAULT_PRINT_FULFILLMENT_ON_RECEIPTS);
      }
      // Returning this when nothing was null lets callers compare by identity to see that no
      // default was applied.
      return builder == null ? this : builder.build();
    }

    /**
     * A field set in remote wins, and a null in remote keeps this message's value. If this has
     * enable_dining_options=true and remote sets only epson_debugging=false, the result carries
     * both values. Only the listed fields are copied, so remote's unknown fields are not carried
     * over. A null remote throws NullPointerException at the first read.
     */
    @Override public Printers overlay(Printers remote) {
      Builder builder = null;
      if (remote.enable_epson_printers != null) builder = requireBuilder(builder).enable_epson_printers(remote.enable_epson_printers);
      if (remote.epson_debugging != null) builder = requireBuilder(builder).epson_debugging(remote.epson_debugging);
      if (remote.can_print_compact_tickets != null) builder = requireBuilder(builder).can_print_compact_tickets(remote.can_print_compact_tickets);
      if (remote.retain_printer_connection != null) builder = requireBuilder(builder).retain_printer_connection(remote.retain_printer_connection);
      if (remote.prints_itemization_discounts_alongside_itemizations != null) builder = requireBuilder(builder).prints_itemization_discounts_alongside_itemizations(remote.prints_itemization_discounts_alongside_itemizations);
      if (remote.enable_new_printer_station_ui != null) builder = requireBuilder(builder).enable_new_printer_station_ui(remote.enable_new_printer_station_ui);
      if (remote.enable_online_orders_in_new_station_ui != null) builder = requireBuilder(builder).enable_online_orders_in_new_station_ui(remote.enable_online_orders_in_new_station_ui);
      if (remote.enable_dining_options != null) builder = requireBuilder(builder).enable_dining_options(remote.enable_dining_options);
      if (remote.enable_epson_impact_printer_large_text != null) builder = requireBuilder(builder).enable_epson_impact_printer_large_text(remote.enable_epson_impact_printer_large_text);
      if (remote.enable_print_job_storage_v2 != null) builder = requireBuilder(builder).enable_print_job_storage_v2(remote.enable_print_job_storage_v2);
      if (remote.use_v2_printer_discovery_api != null) builder = requireBuilder(builder).use_v2_printer_discovery_api(remote.use_v2_printer_discovery_api);
      if (remote.epson_bluetooth_printers_enabled != null) builder = requireBuilder(builder).epson_bluetooth_printers_enabled(remote.epson_bluetooth_printers_enabled);
      if (remote.star_bluetooth_printers_enabled != null) builder = requireBuilder(builder).star_bluetooth_printers_enabled(remote.star_bluetooth_printers_enabled);
      if (remote.print_cart_discounts_alongside_itemizations != null) builder = requireBuilder(builder).print_cart_discounts_alongside_itemizations(remote.print_cart_discounts_alongside_itemizations);
      if (remote.print_fulfillment_on_receipts != null) builder = requireBuilder(builder).print_fulfillment_on_receipts(remote.print_fulfillment_on_receipts);
      // Returning this when remote sets no field lets callers compare by identity to see that the
      // overlay changed nothing.
      return builder == null ? this : builder.build();
    }

    /**
     * The builder is created only on the first change, and the same one is handed back afterwards.
     * Later setters add to it, and a call with nothing to change never allocates.
     */
    private Builder requireBuilder(Builder builder) {
      if (builder == null) {
        return newBuilder();
      }

      return builder;
    }

    /**
     * LENGTH_DELIMITED because a Printers value is written as a nested message, prefixed by its
     * encoded length.
     */
    private static final class ProtoAdapter_Printers extends ProtoAdapter<Printers> {
      public ProtoAdapter_Printers() {
        super(FieldEncoding.LENGTH_DELIMITED, Printers.class);
      }

      /**
       * This must agree byte for byte with encode, or the length written ahead of an enclosing
       * message will be wrong. A null field adds 0. A set flag with a tag from 1 to 15 costs 2
       * bytes: one for the key and one for the value. So three set flags and no unknown fields
       * give 6. A tag of 16 or more would need a two-byte key.
       */
      @Override public int encodedSize(Printers value) {
        int size = 0;
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable_epson_printers);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.epson_debugging);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.can_print_compact_tickets);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.retain_printer_connection);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.prints_itemization_discounts_alongside_itemizations);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.enable_new_printer_station_ui);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.enable_online_orders_in_new_station_ui);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.enable_dining_options);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.enable_epson_impact_printer_large_text);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.enable_print_job_storage_v2);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.use_v2_printer_discovery_api);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.epson_bluetooth_printers_enabled);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.star_bluetooth_printers_enabled);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(14, value.print_cart_discounts_alongside_itemizations);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.print_fulfillment_on_receipts);
        // Unknown fields count toward the size because encode writes them back as they were read.
        size += value.unknownFields().size();
        return size;
      }

      /**
       * Fields are written in ascending tag order with unknown fields last. encodeWithTag skips
       * null values, so an unset flag produces no bytes rather than an encoded false.
       */
      @Override public void encode(ProtoWriter writer, Printers value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_epson_printers);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.epson_debugging);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.can_print_compact_tickets);
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.retain_printer_connection);
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.prints_itemization_discounts_alongside_itemizations);
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.enable_new_printer_station_ui);
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.enable_online_orders_in_new_station_ui);
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.enable_dining_options);
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.enable_epson_impact_printer_large_text);
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.enable_print_job_storage_v2);
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.use_v2_printer_discovery_api);
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.epson_bluetooth_printers_enabled);
        ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.star_bluetooth_printers_enabled);
        ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.print_cart_discounts_alongside_itemizations);
        ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.print_fulfillment_on_receipts);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Tags are read until nextTag reports -1 at the end of this message. Tags this class does
       * not know are kept through readUnknownField and attached to the result, so encode writes
       * them back out. A tag seen twice is passed to its setter twice.
       */
      @Override public Printers decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.enable_epson_printers(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.epson_debugging(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.can_print_compact_tickets(ProtoAdapter.BOOL.decode(reader)); break;
            case 4: builder.retain_printer_connection(ProtoAdapter.BOOL.decode(reader)); break;
            case 5: builder.prints_itemization_discounts_alongside_itemizations(ProtoAdapter.BOOL.decode(reader)); break;
            case 6: builder.enable_new_printer_station_ui(ProtoAdapter.BOOL.decode(reader)); break;
            case 7: builder.enable_online_orders_in_new_station_ui(ProtoAdapter.BOOL.decode(reader)); break;
            case 8: builder.enable_dining_options(ProtoAdapter.BOOL.decode(reader)); break;
            case 9: builder.enable_epson_impact_printer_large_text(ProtoAdapter.BOOL.decode(reader)); break;
            case 10: builder.enable_print_job_storage_v2(ProtoAdapter.BOOL.decode(reader)); break;
            case 11: builder.use_v2_printer_discovery_api(ProtoAdapter.BOOL.decode(reader)); break;
            case 12: builder.epson_bluetooth_printers_enabled(ProtoAdapter.BOOL.decode(reader)); break;
            case 13: builder.star_bluetooth_printers_enabled(ProtoAdapter.BOOL.decode(reader)); break;
            case 14: builder.print_cart_discounts_alongside_itemizations(ProtoAdapter.BOOL.decode(reader)); break;
            case 15: builder.print_fulfillment_on_receipts(ProtoAdapter.BOOL.decode(reader)); break;
            default: reader.readUnknownField(tag); break;
          }
        }
        // The token must be the one beginMessage returned for this same message; ending it
        // collects the unknown fields read in the loop.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * No field here is handled as redactable, so every flag is kept and only the unknown fields
       * are dropped.
       */
      @Override public Printers redact(Printers value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
