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

public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
      implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  /**
   * Retailer holds fifteen optional boolean flags. It can be filled with false defaults through
   * populateDefaults and merged field by field through overlay.
   */
  public static final class Retailer extends AndroidMessage<Retailer, Retailer.Builder>
      implements PopulatesDefaults<Retailer>, OverlaysMessage<Retailer> {
    /**
     * Every default in this chain is false. Each constant copies the one before it, so changing
     * this first value changes all fifteen defaults unless a later one is given its own literal.
     */
    public static final Boolean DEFAULT_ADJUST_INVENTORY_AFTER_ORDER_CANCELLATION = false;

    public static final Boolean DEFAULT_INVENTORY_APPLET = DEFAULT_ADJUST_INVENTORY_AFTER_ORDER_CANCELLATION;

    public static final Boolean DEFAULT_GTIN_SUPPORT = DEFAULT_INVENTORY_APPLET;

    public static final Boolean DEFAULT_STOCK_OVERVIEW = DEFAULT_GTIN_SUPPORT;

    public static final Boolean DEFAULT_CAN_PERFORM_CROSS_LOCATION_RETURN = DEFAULT_STOCK_OVERVIEW;

    public static final Boolean DEFAULT_PURCHASE_ORDERS = DEFAULT_CAN_PERFORM_CROSS_LOCATION_RETURN;

    public static final Boolean DEFAULT_CUSTOMER_CHEATSHEET = DEFAULT_PURCHASE_ORDERS;

    public static final Boolean DEFAULT_CAN_OPT_IN_TO_ORDER_NOTIFICATIONS = DEFAULT_CUSTOMER_CHEATSHEET;

    public static final Boolean DEFAULT_STOCK_OVERVIEW_SORT = DEFAULT_CAN_OPT_IN_TO_ORDER_NOTIFICATIONS;

    public static final Boolean DEFAULT_VISUAL_BROWSE = DEFAULT_STOCK_OVERVIEW_SORT;

    public static final Boolean DEFAULT_AUTO_CREATE_SKUS = DEFAULT_VISUAL_BROWSE;

    public static final Boolean DEFAULT_CAN_CREATE_ORDER_NOTES = DEFAULT_AUTO_CREATE_SKUS;

    public static final Boolean DEFAULT_EDIT_VISUAL_BROWSE = DEFAULT_CAN_CREATE_ORDER_NOTES;

    public static final Boolean DEFAULT_CAN_SHOW_QUICK_CREATE = DEFAULT_EDIT_VISUAL_BROWSE;

    public static final Boolean DEFAULT_CAN_SHOW_ORDER_TICKETS_SETTING = DEFAULT_CAN_SHOW_QUICK_CREATE;

    /**
     * Tag numbers are the wire contract. Renumbering a field makes previously encoded data decode
     * into the wrong flag. Every flag is an optional Boolean, where null means the field was
     * absent from the wire.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean adjust_inventory_after_order_cancellation;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean inventory_applet;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean gtin_support;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean stock_overview;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_perform_cross_location_return;

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean purchase_orders;

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean customer_cheatsheet;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_opt_in_to_order_notifications;

    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean stock_overview_sort;

    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean visual_browse;

    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean auto_create_skus;

    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_create_order_notes;

    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean edit_visual_browse;

    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_show_quick_create;

    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_show_order_tickets_setting;

    @Override public int hashCode() {
      // The computed hash is cached in the inherited hashCode field, where 0 means "not computed
      // yet". A message whose hash really comes out as 0 is recomputed on every call, which is
      // still correct, only slower.
      int result = hashCode;
      if (result == 0) {
        // Unknown fields are part of the hash. Two messages with the same flags but different
        // unrecognized wire data therefore hash differently.
        result = unknownFields().hashCode();
        // A null flag adds 0, while Boolean.hashCode gives 1231 for true and 1237 for false. An
        // unset flag and a false flag therefore never contribute the same amount. For example, if
        // the running result is r, a true flag here gives r * 37 + 1231.
        result = result * 37 + (adjust_inventory_after_order_cancellation != null ? adjust_inventory_after_order_cancellation.hashCode() : 0);
        result = result * 37 + (inventory_applet != null ? inventory_applet.hashCode() : 0);
        result = result * 37 + (gtin_support != null ? gtin_support.hashCode() : 0);
        result = result * 37 + (stock_overview != null ? stock_overview.hashCode() : 0);
        result = result * 37 + (can_perform_cross_location_return != null ? can_perform_cross_location_return.hashCode() : 0);
        result = result * 37 + (purchase_orders != null ? purchase_orders.hashCode() : 0);
        result = result * 37 + (customer_cheatsheet != null ? customer_cheatsheet.hashCode() : 0);
        result = result * 37 + (can_opt_in_to_order_notifications != null ? can_opt_in_to_order_notifications.hashCode() : 0);
        result = result * 37 + (stock_overview_sort != null ? stock_overview_sort.hashCode() : 0);
        result = result * 37 + (visual_browse != null ? visual_browse.hashCode() : 0);
        result = result * 37 + (auto_create_skus != null ? auto_create_skus.hashCode() : 0);
        result = result * 37 + (can_create_order_notes != null ? can_create_order_notes.hashCode() : 0);
        result = result * 37 + (edit_visual_browse != null ? edit_visual_browse.hashCode() : 0);
        result = result * 37 + (can_show_quick_create != null ? can_show_quick_create.hashCode() : 0);
        result = result * 37 + (can_show_order_tickets_setting != null ? can_show_order_tickets_setting.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override public String toString() {
      StringBuilder builder = new StringBuilder();
      if (adjust_inventory_after_order_cancellation != null) builder.append(", adjust_inventory_after_order_cancellation=").append(adjust_inventory_after_order_cancellation);
      if (inventory_applet != null) builder.append(", inventory_applet=").append(inventory_applet);
      if (gtin_support != null) builder.append(", gtin_support=").append(gtin_support);
      if (stock_overview != null) builder.append(", stock_overview=").append(stock_overview);
      if (can_perform_cross_location_return != null) builder.append(", can_perform_cross_location_return=").append(can_perform_cross_location_return);
      if (purchase_orders != null) builder.append(", purchase_orders=").append(purchase_orders);
      if (customer_cheatsheet != null) builder.append(", customer_cheatsheet=").append(customer_cheatsheet);
      if (can_opt_in_to_order_notifications != null) builder.append(", can_opt_in_to_order_notifications=").append(can_opt_in_to_order_notifications);
      if (stock_overview_sort != null) builder.append(", stock_overview_sort=").append(stock_overview_sort);
      if (visual_browse != null) builder.append(", visual_browse=").append(visual_browse);
      if (auto_create_skus != null) builder.append(", auto_create_skus=").append(auto_create_skus);
      if (can_create_order_notes != null) builder.append(", can_create_order_notes=").append(can_create_order_notes);
      if (edit_visual_browse != null) builder.append(", edit_visual_browse=").append(edit_visual_browse);
      if (can_show_quick_create != null) builder.append(", can_show_quick_create=").append(can_show_quick_create);
      if (can_show_order_tickets_setting != null) builder.append(", can_show_order_tickets_setting=").append(can_show_order_tickets_setting);
      // Each present field is appended with a leading ", ", and this replace swaps the first two
      // characters for the "Retailer{" prefix. When every field is null the builder is empty,
      // StringBuilder.replace clamps the end index to the length, and the result is "Retailer{}".
      return builder.replace(0, 2, "Retailer{").append('}').toString();
    }

    /**
     * Returns a copy in which every null flag is replaced by its default. When no flag is null, no
     * builder is ever created and this same instance is returned.
     */
    @Override public Retailer populateDefaults() {
      Builder builder = null;
      if (adjust_inventory_after_order_cancellation == null) {
        builder = requireBuilder(builder).adjust_inventory_after_order_cancellation(DEFAULT_ADJUST_INVENTORY_AFTER_ORDER_CANCELLATION);
      }
      if (inventory_applet == null) {
        builder = requireBuilder(builder).inventory_applet(DEFAULT_INVENTORY_APPLET);
      }
      if (gtin_support == null) {
        builder = requireBuilder(builder).gtin_support(DEFAULT_GTIN_SUPPORT);
      }
      if (stock_overview == null) {
        builder = requireBuilder(builder).stock_overview(DEFAULT_STOCK_OVERVIEW);
      }
      if (can_perform_cross_location_return == null) {
        builder = requireBuilder(builder).can_perform_cross_location_return(DEFAULT_CAN_PERFORM_CROSS_LOCATION_RETURN);
      }
      if (purchase_orders == null) {
        builder = requireBuilder(builder).purchase_orders(DEFAULT_PURCHASE_ORDERS);
      }
      if (customer_cheatsheet == null) {
        builder = requireBuilder(builder).customer_cheatsheet(DEFAULT_CUSTOMER_CHEATSHEET);
      }
      if (can_opt_in_to_order_notifications == null) {
        builder = requireBuilder(builder).can_opt_in_to_order_notifications(DEFAULT_CAN_OPT_IN_TO_ORDER_NOTIFICATIONS);
      }
      if (stock_overview_sort == null) {
        builder = requireBuilder(builder).stock_overview_sort(DEFAULT_STOCK_OVERVIEW_SORT);
      }
      if (visual_browse == null) {
        builder = requireBuilder(builder).visual_browse(DEFAULT_VISUAL_BROWSE);
      }
      if (auto_create_skus == null) {
        builder = requireBuilder(builder).auto_create_skus(DEFAULT_AUTO_CREATE_SKUS);
      }
      if (can_create_order_notes == null) {
        builder = requireBuilder(builder).can_create_order_notes(DEFAULT_CAN_CREATE_ORDER_NOTES);
      }
      if (edit_visual_browse == null) {
        builder = requireBuilder(builder).edit_visual_browse(DEFAULT_EDIT_VISUAL_BROWSE);
      }
      if (can_show_quick_create == null) {
        builder = requireBuilder(builder).can_show_quick_create(DEFAULT_CAN_SHOW_QUICK_CREATE);
      }
      if (can_show_order_tickets_setting == null) {
        builder = requireBuilder(builder).can_show_order_tickets_setting(DEFAULT_CAN_SHOW_ORDER_TICKETS_SETTING);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * Fields that are non-null in the overlay win, and null fields leave this message's value in
     * place. The overlay's unknown fields are never read, so they are not carried over. Passing
     * null throws NullPointerException on the first field access. When the overlay has no field
     * set, this same instance is returned.
     */
    @Override public Retailer overlay(Retailer overlay) {
      Builder builder = null;
      if (overlay.adjust_inventory_after_order_cancellation != null) {
        builder = requireBuilder(builder).adjust_inventory_after_order_cancellation(overlay.adjust_inventory_after_order_cancellation);
      }
      if (overlay.inventory_applet != null) {
        builder = requireBuilder(builder).inventory_applet(overlay.inventory_applet);
      }
      if (overlay.gtin_support != null) {
        builder = requireBuilder(builder).gtin_support(overlay.gtin_support);
      }
      if (overlay.stock_overview != null) {
        builder = requireBuilder(builder).stock_overview(overlay.stock_overview);
      }
      if (overlay.can_perform_cross_location_return != null) {
        builder = requireBuilder(builder).can_perform_cross_location_return(overlay.can_perform_cross_location_return);
      }
      if (overlay.purchase_orders != null) {
        builder = requireBuilder(builder).purchase_orders(overlay.purchase_orders);
      }
      if (overlay.customer_cheatsheet != null) {
        builder = requireBuilder(builder).customer_cheatsheet(overlay.customer_cheatsheet);
      }
      if (overlay.can_opt_in_to_order_notifications != null) {
        builder = requireBuilder(builder).can_opt_in_to_order_notifications(overlay.can_opt_in_to_order_notifications);
      }
      if (overlay.stock_overview_sort != null) {
        builder = requireBuilder(builder).stock_overview_sort(overlay.stock_overview_sort);
      }
      if (overlay.visual_browse != null) {
        builder = requireBuilder(builder).visual_browse(overlay.visual_browse);
      }
      if (overlay.auto_create_skus != null) {
        builder = requireBuilder(builder).auto_create_skus(overlay.auto_create_skus);
      }
      if (overlay.can_create_order_notes != null) {
        builder = requireBuilder(builder).can_create_order_notes(overlay.can_create_order_notes);
      }
      if (overlay.edit_visual_browse != null) {
        builder = requireBuilder(builder).edit_visual_browse(overlay.edit_visual_browse);
      }
      if (overlay.can_show_quick_create != null) {
        builder = requireBuilder(builder).can_show_quick_create(overlay.can_show_quick_create);
      }
      if (overlay.can_show_order_tickets_setting != null) {
        builder = requireBuilder(builder).can_show_order_tickets_setting(overlay.can_show_order_tickets_setting);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * Creates the builder only on the first change, so populateDefaults and overlay allocate
     * nothing when there is nothing to change.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    /**
     * Nested messages are embedded as length-delimited fields, hence this encoding. encodedSize
     * and encode must list the same tags with the same adapters, or the computed length prefix
     * will not match the bytes written.
     */
    private static final class ProtoAdapter_Retailer extends ProtoAdapter<Retailer> {
      public ProtoAdapter_Retailer() {
        super(FieldEncoding.LENGTH_DELIMITED, Retailer.class);
      }

      @Override public int encodedSize(Retailer value) {
        // A null flag adds nothing here. A set flag costs two bytes: a one-byte key, because tags
        // 1 to 15 fit in a single byte (tag 15 gives key 15 << 3 = 120, below 128), plus one byte
        // of value. With all fifteen flags set the size is 30 plus the unknown-field bytes. A
        // field numbered 16 or higher would need a two-byte key.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.adjust_inventory_after_order_cancellation)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.inventory_applet)
            + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.gtin_support)
            + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.stock_overview)
            + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.can_perform_cross_location_return)
            + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.purchase_orders)
            + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.customer_cheatsheet)
            + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.can_opt_in_to_order_notifications)
            + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.stock_overview_sort)
            + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.visual_browse)
            + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.auto_create_skus)
            + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.can_create_order_notes)
            + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.edit_visual_browse)
            + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.can_show_quick_create)
            + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.can_show_order_tickets_setting)
            + value.unknownFields().size();
      }

      @Override public void encode(ProtoWriter writer, Retailer value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.adjust_inventory_after_order_cancellation);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.inventory_applet);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.gtin_support);
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.stock_overview);
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.can_perform_cross_location_return);
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.purchase_orders);
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.customer_cheatsheet);
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.can_opt_in_to_order_notifications);
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.stock_overview_sort);
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.visual_browse);
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.auto_create_skus);
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.can_create_order_notes);
        ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.edit_visual_browse);
        ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.can_show_quick_create);
        ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.can_show_order_tickets_setting);
        // Unknown fields are written after the known ones, so data captured while decoding
        // survives a round trip through this message.
        writer.writeBytes(value.unknownFields());
      }

      @Override public Retailer decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage has to be handed back to endMessageAndGetUnknownFields to
        // close this message and collect what was skipped.
        long token = reader.beginMessage();
        // nextTag returns -1 once the message ends. If a tag appears more than once, each
        // occurrence calls the setter again, so the last value read wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              builder.adjust_inventory_after_order_cancellation(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 2: {
              builder.inventory_applet(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 3: {
              builder.gtin_support(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 4: {
              builder.stock_overview(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 5: {
              builder.can_perform_cross_location_return(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 6: {
              builder.purchase_orders(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 7: {
              builder.customer_cheatsheet(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 8: {
              builder.can_opt_in_to_order_notifications(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 9: {
              builder.stock_overview_sort(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 10: {
              builder.visual_browse(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 11: {
              builder.auto_create_skus(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 12: {
              builder.can_create_order_notes(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 13: {
              builder.edit_visual_browse(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 14: {
              builder.can_show_quick_create(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 15: {
              builder.can_show_order_tickets_setting(ProtoAdapter.BOOL.decode(reader)); break;
            }
            default: {
              // Tags not listed above are kept rather than dropped, and they end up in the unknown
              // fields added below.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * No flag here is treated as sensitive, so redaction keeps every known value and only strips
       * the unknown fields.
       */
      @Override public Retailer redact(Retailer value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
