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
 * Outer message that holds OrderHub as a nested type.
 */
public final class FlagsAndPermissions
    extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  /**
   * Each field is nullable and bound to a fixed tag. Null means the value was not sent, which is
   * different from false or 0. The adapter below must list exactly the same tags in encodedSize,
   * encode and decode.
   */
  public static final class OrderHub
      extends AndroidMessage<OrderHub, OrderHub.Builder>
      implements PopulatesDefaults<OrderHub>, OverlaysMessage<OrderHub> {
    /**
     * Tag numbers, not field names, identify values on the wire. Renaming a field keeps
     * compatibility, but changing its tag does not. Numbers missing from this list (6, 10–13, 15,
     * 16, ...) decode as unknown fields. Giving one of them to a new field would make such bytes
     * decode into it.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allow_bazaar_orders;
    /**
     * Encoded as a varint. A negative value always takes 10 bytes. Null means the field is absent,
     * which is distinct from 0.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long automatic_action_max_age_seconds;
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean throttle_order_search;
    /**
     * Worked number: 86400000 ms needs a 4-byte varint, because it is below 2^28. With the 1-byte
     * key for tag 8 the field costs 5 bytes.
     */
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long throttled_search_range_millis;
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long default_search_range_millis;
    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_adjust_fulfillment_time;
    /**
     * From tag 16 onward the field key needs two bytes, because (16 << 3) = 128 no longer fits in
     * one varint byte. Every field from here down costs one byte more than those with tags 4 to
     * 14.
     */
    @WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allow_open_tab_orders;
    @WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_v2_printer_settings;
    @WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_buy_shipping_labels;
    @WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_authorized_payment_orders;
    @WireField(
        tag = 23,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_show_unpaid_orders;
    @WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_support_multiple_active_fulfillments;
    @WireField(
        tag = 25,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_show_order_detail_transition_redesign;
    @WireField(
        tag = 26,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_show_order_tickets_redesign;
    @WireField(
        tag = 27,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean uses_orders_sdk_persistence_encryption_reads;
    @WireField(
        tag = 28,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_deeplink_from_order_alert;
    /**
     * Whether permission to check the status of on-demand delivery shipments
     * is granted.
     */
    @WireField(
        tag = 29,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_check_on_demand_delivery_status;
    /**
     * Client setting to allow or not push notification for new Order
     */
    @WireField(
        tag = 30,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allow_push_notifications_for_new_orders;
    @WireField(
        tag = 31,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_print_order_fulfillment_packing_slip;
    /**
     * Whether to enable the new Shipping Labels Market Redesign.
     */
    @WireField(
        tag = 32,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_show_shipping_labels_market_redesign;
    @WireField(
        tag = 33,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_cancel_items_redesign;
    @WireField(
        tag = 34,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_fulfillment_based_printing;
    /**
     * Whether the device can display errors from failed print jobs.
     */
    @WireField(
        tag = 35,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_display_print_errors;
    /**
     * Client setting to allow or not push notifications for new Upcoming Order
     */
    @WireField(
        tag = 36,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allow_push_notifications_for_new_upcoming_orders;
    @WireField(
        tag = 37,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_show_x2_resize_ui;
    @WireField(
        tag = 38,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_es2_events;
    /**
     * Whether the user can edit the fulfillment address.
     */
    @WireField(
        tag = 39,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_edit_fulfillment_address;
    /**
     * Whether the user can pay for an unpaid order.
     */
    @WireField(
        tag = 40,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_pay_for_unpaid_order;
    @WireField(
        tag = 41,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean check_orders_db_last_updated_at;
    @WireField(
        tag = 42,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allow_transactions_order_cart_converter;
    /**
     * Whether to show the printer selection screen.
     */
    @WireField(
        tag = 43,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_show_printer_selection_screen;
    @WireField(
        tag = 44,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_updated_orders_while_viewing;

    private static final class ProtoAdapter_OrderHub extends ProtoAdapter<OrderHub> {
      public ProtoAdapter_OrderHub() {
        // Inside a parent message this type is written as key, then byte length, then its own
        // fields, which is why encodedSize must be exact.
        super(FieldEncoding.LENGTH_DELIMITED, OrderHub.class);
      }

      /**
       * Must count exactly the fields and tags that encode writes. A parent message writes this
       * number as the length prefix before calling encode, so any mismatch corrupts every byte
       * after it. A null field adds 0 here and encode writes nothing for it. Worked number: a set
       * BOOL at tag 14 costs 2 bytes (1 key byte, 1 value byte), and a set BOOL at tag 17 costs 3.
       */
      @Override
      public int encodedSize(OrderHub value) {
        return ProtoAdapter.BOOL.encodedSizeWithTag(4, value.allow_bazaar_orders)
            + ProtoAdapter.INT64.encodedSizeWithTag(5, value.automatic_action_max_age_seconds)
            + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.throttle_order_search)
            + ProtoAdapter.INT64.encodedSizeWithTag(8, value.throttled_search_range_millis)
            + ProtoAdapter.INT64.encodedSizeWithTag(9, value.default_search_range_millis)
            + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.can_adjust_fulfillment_time)
            + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.allow_open_tab_orders)
            + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.use_v2_printer_settings)
            + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.can_buy_shipping_labels)
            + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.show_authorized_payment_orders)
            + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.can_show_unpaid_orders)
            + ProtoAdapter.BOOL.encodedSizeWithTag(24, value.can_support_multiple_active_fulfillments)
            + ProtoAdapter.BOOL.encodedSizeWithTag(25, value.can_show_order_detail_transition_redesign)
            + ProtoAdapter.BOOL.encodedSizeWithTag(26, value.can_show_order_tickets_redesign)
            + ProtoAdapter.BOOL.encodedSizeWithTag(27, value.uses_orders_sdk_persistence_encryption_reads)
            + ProtoAdapter.BOOL.encodedSizeWithTag(28, value.can_deeplink_from_order_alert)
            + ProtoAdapter.BOOL.encodedSizeWithTag(29, value.can_check_on_demand_delivery_status)
            + ProtoAdapter.BOOL.encodedSizeWithTag(30, value.allow_push_notifications_for_new_orders)
            + ProtoAdapter.BOOL.encodedSizeWithTag(31, value.can_print_order_fulfillment_packing_slip)
            + ProtoAdapter.BOOL.encodedSizeWithTag(32, value.can_show_shipping_labels_market_redesign)
            + ProtoAdapter.BOOL.encodedSizeWithTag(33, value.use_cancel_items_redesign)
            + ProtoAdapter.BOOL.encodedSizeWithTag(34, value.use_fulfillment_based_printing)
            + ProtoAdapter.BOOL.encodedSizeWithTag(35, value.can_display_print_errors)
            + ProtoAdapter.BOOL.encodedSizeWithTag(36, value.allow_push_notifications_for_new_upcoming_orders)
            + ProtoAdapter.BOOL.encodedSizeWithTag(37, value.can_show_x2_resize_ui)
            + ProtoAdapter.BOOL.encodedSizeWithTag(38, value.use_es2_events)
            + ProtoAdapter.BOOL.encodedSizeWithTag(39, value.can_edit_fulfillment_address)
            + ProtoAdapter.BOOL.encodedSizeWithTag(40, value.can_pay_for_unpaid_order)
            + ProtoAdapter.BOOL.encodedSizeWithTag(41, value.check_orders_db_last_updated_at)
            + ProtoAdapter.BOOL.encodedSizeWithTag(42, value.allow_transactions_order_cart_converter)
            + ProtoAdapter.BOOL.encodedSizeWithTag(43, value.can_show_printer_selection_screen)
            + ProtoAdapter.BOOL.encodedSizeWithTag(44, value.use_updated_orders_while_viewing)
            + ProtoAdapter.BOOL.encodedSizeWithTag(45, value.can_display_activity_log)
            + value.unknownFields().size();
      }

      /**
       * Writes known fields in ascending tag order, then the unknown-field bytes, so fields from a
       * newer schema survive a decode and re-encode.
       */
      @Override
      public void encode(ProtoWriter writer, OrderHub value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.allow_bazaar_orders);
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.automatic_action_max_age_seconds);
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.throttle_order_search);
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.throttled_search_range_millis);
        ProtoAdapter.INT64.encodeWithTag(writer, 9, value.default_search_range_millis);
        ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.can_adjust_fulfillment_time);
        ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.allow_open_tab_orders);
        ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.use_v2_printer_settings);
        ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.can_buy_shipping_labels);
        ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.show_authorized_payment_orders);
        ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.can_show_unpaid_orders);
        ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.can_support_multiple_active_fulfillments);
        ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.can_show_order_detail_transition_redesign);
        ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.can_show_order_tickets_redesign);
        ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.uses_orders_sdk_persistence_encryption_reads);
        ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.can_deeplink_from_order_alert);
        ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.can_check_on_demand_delivery_status);
        ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.allow_push_notifications_for_new_orders);
        ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.can_print_order_fulfillment_packing_slip);
        ProtoAdapter.BOOL.encodeWithTag(writer, 32, value.can_show_shipping_labels_market_redesign);
        ProtoAdapter.BOOL.encodeWithTag(writer, 33, value.use_cancel_items_redesign);
        ProtoAdapter.BOOL.encodeWithTag(writer, 34, value.use_fulfillment_based_printing);
        ProtoAdapter.BOOL.encodeWithTag(writer, 35, value.can_display_print_errors);
        ProtoAdapter.BOOL.encodeWithTag(writer, 36, value.allow_push_notifications_for_new_upcoming_orders);
        ProtoAdapter.BOOL.encodeWithTag(writer, 37, value.can_show_x2_resize_ui);
        ProtoAdapter.BOOL.encodeWithTag(writer, 38, value.use_es2_events);
        ProtoAdapter.BOOL.encodeWithTag(writer, 39, value.can_edit_fulfillment_address);
        ProtoAdapter.BOOL.encodeWithTag(writer, 40, value.can_pay_for_unpaid_order);
        ProtoAdapter.BOOL.encodeWithTag(writer, 41, value.check_orders_db_last_updated_at);
        ProtoAdapter.BOOL.encodeWithTag(writer, 42, value.allow_transactions_order_cart_converter);
        ProtoAdapter.BOOL.encodeWithTag(writer, 43, value.can_show_printer_selection_screen);
        ProtoAdapter.BOOL.encodeWithTag(writer, 44, value.use_updated_orders_while_viewing);
        ProtoAdapter.BOOL.encodeWithTag(writer, 45, value.can_display_activity_log);
        // These bytes already carry their own tags and are written unchanged. Their length is
        // counted by unknownFields().size() in encodedSize.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public OrderHub decode(ProtoReader reader) throws IOException {
        // A field is set only when its tag appears in the input. A field that is absent from the
        // input is never set in this loop.
        OrderHub.Builder builder = new OrderHub.Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes, as bounded by beginMessage. If a
        // tag repeats, its setter runs again and the later value wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 4: builder.allow_bazaar_orders(ProtoAdapter.BOOL.decode(reader)); break;
            case 5: builder.automatic_action_max_age_seconds(ProtoAdapter.INT64.decode(reader)); break;
            case 7: builder.throttle_order_search(ProtoAdapter.BOOL.decode(reader)); break;
            case 8: builder.throttled_search_range_millis(ProtoAdapter.INT64.decode(reader)); break;
            case 9: builder.default_search_range_millis(ProtoAdapter.INT64.decode(reader)); break;
            case 14: builder.can_adjust_fulfillment_time(ProtoAdapter.BOOL.decode(reader)); break;
            case 17: builder.allow_open_tab_orders(ProtoAdapter.BOOL.decode(reader)); break;
            case 18: builder.use_v2_printer_settings(ProtoAdapter.BOOL.decode(reader)); break;
            case 20: builder.can_buy_shipping_labels(ProtoAdapter.BOOL.decode(reader)); break;
            case 22: builder.show_authorized_payment_orders(ProtoAdapter.BOOL.decode(reader)); break;
            case 23: builder.can_show_unpaid_orders(ProtoAdapter.BOOL.decode(reader)); break;
            case 24: builder.can_support_multiple_active_fulfillments(ProtoAdapter.BOOL.decode(reader)); break;
            case 25: builder.can_show_order_detail_transition_redesign(ProtoAdapter.BOOL.decode(reader)); break;
            case 26: builder.can_show_order_tickets_redesign(ProtoAdapter.BOOL.decode(reader)); break;
            case 27: builder.uses_orders_sdk_persistence_encryption_reads(ProtoAdapter.BOOL.decode(reader)); break;
            case 28: builder.can_deeplink_from_order_alert(ProtoAdapter.BOOL.decode(reader)); break;
            case 29: builder.can_check_on_demand_delivery_status(ProtoAdapter.BOOL.decode(reader)); break;
            case 30: builder.allow_push_notifications_for_new_orders(ProtoAdapter.BOOL.decode(reader)); break;
            case 31: builder.can_print_order_fulfillment_packing_slip(ProtoAdapter.BOOL.decode(reader)); break;
            case 32: builder.can_show_shipping_labels_market_redesign(ProtoAdapter.BOOL.decode(reader)); break;
            case 33: builder.use_cancel_items_redesign(ProtoAdapter.BOOL.decode(reader)); break;
            case 34: builder.use_fulfillment_based_printing(ProtoAdapter.BOOL.decode(reader)); break;
            case 35: builder.can_display_print_errors(ProtoAdapter.BOOL.decode(reader)); break;
            case 36: builder.allow_push_notifications_for_new_upcoming_orders(ProtoAdapter.BOOL.decode(reader)); break;
            case 37: builder.can_show_x2_resize_ui(ProtoAdapter.BOOL.decode(reader)); break;
            case 38: builder.use_es2_events(ProtoAdapter.BOOL.decode(reader)); break;
            case 39: builder.can_edit_fulfillment_address(ProtoAdapter.BOOL.decode(reader)); break;
            case 40: builder.can_pay_for_unpaid_order(ProtoAdapter.BOOL.decode(reader)); break;
            case 41: builder.check_orders_db_last_updated_at(ProtoAdapter.BOOL.decode(reader)); break;
            case 42: builder.allow_transactions_order_cart_converter(ProtoAdapter.BOOL.decode(reader)); break;
            case 43: builder.can_show_printer_selection_screen(ProtoAdapter.BOOL.decode(reader)); break;
            case 44: builder.use_updated_orders_while_viewing(ProtoAdapter.BOOL.decode(reader)); break;
            case 45: builder.can_display_activity_log(ProtoAdapter.BOOL.decode(reader)); break;
            // Tags with no case here are read and buffered, not dropped. They reach the message
            // through addUnknownFields below.
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        // Must run after the loop. The token pairs this call with beginMessage so the reader
        // resumes at the right offset in an enclosing message.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * No field here is marked for redaction, so every known value is kept and only the
       * unknown-field bytes are removed.
       */
      @Override
      public OrderHub redact(OrderHub value) {
        OrderHub.Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
