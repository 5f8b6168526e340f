package com.squareup.server.account.status.features;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

/**
 * Wire message for account feature flags and permissions, with OrderHub nested inside it.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements PopulatesDefaults<FlagsAndPermissions>,
    OverlaysMessage<FlagsAndPermissions> {

  /**
   * Immutable message holding order-hub flags and limits. Every field is nullable, and null means
   * the value was not present in the decoded message.
   */
  public static final class OrderHub extends AndroidMessage<OrderHub, OrderHub.Builder>
      implements PopulatesDefaults<OrderHub>,
      OverlaysMessage<OrderHub> {

    /**
     * Tag numbers, not field names, identify values on the wire. A field can be renamed freely,
     * but changing its tag breaks decoding of data written with the old number. Fields are boxed
     * so that null can mean the value was absent from the message.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
    public final Boolean allow_bazaar_orders;

    /**
     * INT64 decodes into a Long. This limit is in seconds, unlike the two search ranges below,
     * which are in milliseconds.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 5)
    public final Long automatic_action_max_age_seconds;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 7)
    public final Boolean throttle_order_search;

    /**
     * Both search ranges are in milliseconds, so a value from automatic_action_max_age_seconds
     * cannot be compared with them without conversion.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 8)
    public final Long throttled_search_range_millis;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 9)
    public final Long default_search_range_millis;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 14)
    public final Boolean can_adjust_fulfillment_time;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 17)
    public final Boolean allow_open_tab_orders;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 18)
    public final Boolean use_v2_printer_settings;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 20)
    public final Boolean can_buy_shipping_labels;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 22)
    public final Boolean show_authorized_payment_orders;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 23)
    public final Boolean can_show_unpaid_orders;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 24)
    public final Boolean can_support_multiple_active_fulfillments;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 25)
    public final Boolean can_show_order_detail_transition_redesign;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 26)
    public final Boolean can_show_order_tickets_redesign;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 27)
    public final Boolean uses_orders_sdk_persistence_encryption_reads;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 28)
    public final Boolean can_deeplink_from_order_alert;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 29)
    public final Boolean can_check_on_demand_delivery_status;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 30)
    public final Boolean allow_push_notifications_for_new_orders;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 31)
    public final Boolean can_print_order_fulfillment_packing_slip;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 32)
    public final Boolean can_show_shipping_labels_market_redesign;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 33)
    public final Boolean use_cancel_items_redesign;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 34)
    public final Boolean use_fulfillment_based_printing;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 35)
    public final Boolean can_display_print_errors;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 36)
    public final Boolean allow_push_notifications_for_new_upcoming_orders;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 37)
    public final Boolean can_show_x2_resize_ui;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 38)
    public final Boolean use_es2_events;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 39)
    public final Boolean can_edit_fulfillment_address;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 40)
    public final Boolean can_pay_for_unpaid_order;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 41)
    public final Boolean check_orders_db_last_updated_at;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 42)
    public final Boolean allow_transactions_order_cart_converter;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 43)
    public final Boolean can_show_printer_selection_screen;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 44)
    public final Boolean use_updated_orders_while_viewing;

    /**
     * Copies every field into a fresh builder so a changed copy can be built while this instance
     * stays unchanged.
     */
    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.allow_bazaar_orders = allow_bazaar_orders;
      builder.automatic_action_max_age_seconds = automatic_action_max_age_seconds;
      builder.throttle_order_search = throttle_order_search;
      builder.throttled_search_range_millis = throttled_search_range_millis;
      builder.default_search_range_millis = default_search_range_millis;
      builder.can_adjust_fulfillment_time = can_adjust_fulfillment_time;
      builder.allow_open_tab_orders = allow_open_tab_orders;
      builder.use_v2_printer_settings = use_v2_printer_settings;
      builder.can_buy_shipping_labels = can_buy_shipping_labels;
      builder.show_authorized_payment_orders = show_authorized_payment_orders;
      builder.can_show_unpaid_orders = can_show_unpaid_orders;
      builder.can_support_multiple_active_fulfillments = can_support_multiple_active_fulfillments;
      builder.can_show_order_detail_transition_redesign =
          can_show_order_detail_transition_redesign;
      builder.can_show_order_tickets_redesign = can_show_order_tickets_redesign;
      builder.uses_orders_sdk_persistence_encryption_reads =
          uses_orders_sdk_persistence_encryption_reads;
      builder.can_deeplink_from_order_alert = can_deeplink_from_order_alert;
      builder.can_check_on_demand_delivery_status = can_check_on_demand_delivery_status;
      builder.allow_push_notifications_for_new_orders = allow_push_notifications_for_new_orders;
      builder.can_print_order_fulfillment_packing_slip =
          can_print_order_fulfillment_packing_slip;
      builder.can_show_shipping_labels_market_redesign =
          can_show_shipping_labels_market_redesign;
      builder.use_cancel_items_redesign = use_cancel_items_redesign;
      builder.use_fulfillment_based_printing = use_fulfillment_based_printing;
      builder.can_display_print_errors = can_display_print_errors;
      builder.allow_push_notifications_for_new_upcoming_orders =
          allow_push_notifications_for_new_upcoming_orders;
      builder.can_show_x2_resize_ui = can_show_x2_resize_ui;
      builder.use_es2_events = use_es2_events;
      builder.can_edit_fulfillment_address = can_edit_fulfillment_address;
      builder.can_pay_for_unpaid_order = can_pay_for_unpaid_order;
      builder.check_orders_db_last_updated_at = check_orders_db_last_updated_at;
      builder.allow_transactions_order_cart_converter = allow_transactions_order_cart_converter;
      builder.can_show_printer_selection_screen = can_show_printer_selection_screen;
      builder.use_updated_orders_while_viewing = use_updated_orders_while_viewing;
      builder.can_display_activity_log = can_display_activity_log;
      // Carries over tags that have no field in this class, so decoding, editing and re-encoding a
      // message keeps data sent under a newer schema.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Two messages are equal only if every field and the unknown fields match. Internal.equals
     * treats two nulls as equal but null as unequal to false, so a flag left unset never equals
     * one explicitly set to false.
     */
    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof OrderHub)) return false;
      OrderHub o = (OrderHub) other;
      // A field added to this class has to be added here, in hashCode and in newBuilder as well.
      // Otherwise equal messages could hash differently, or a copy made through the builder would
      // lose the value.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(allow_bazaar_orders, o.allow_bazaar_orders)
          && Internal.equals(automatic_action_max_age_seconds, o.automatic_action_max_age_seconds)
          && Internal.equals(throttle_order_search, o.throttle_order_search)
          && Internal.equals(throttled_search_range_millis, o.throttled_search_range_millis)
          && Internal.equals(default_search_range_millis, o.default_search_range_millis)
          && Internal.equals(can_adjust_fulfillment_time, o.can_adjust_fulfillment_time)
          && Internal.equals(allow_open_tab_orders, o.allow_open_tab_orders)
          && Internal.equals(use_v2_printer_settings, o.use_v2_printer_settings)
          && Internal.equals(can_buy_shipping_labels, o.can_buy_shipping_labels)
          && Internal.equals(show_authorized_payment_orders, o.show_authorized_payment_orders)
          && Internal.equals(can_show_unpaid_orders, o.can_show_unpaid_orders)
          && Internal.equals(can_support_multiple_active_fulfillments,
              o.can_support_multiple_active_fulfillments)
          && Internal.equals(can_show_order_detail_transition_redesign,
              o.can_show_order_detail_transition_redesign)
          && Internal.equals(can_show_order_tickets_redesign, o.can_show_order_tickets_redesign)
          && Internal.equals(uses_orders_sdk_persistence_encryption_reads,
              o.uses_orders_sdk_persistence_encryption_reads)
          && Internal.equals(can_deeplink_from_order_alert, o.can_deeplink_from_order_alert)
          && Internal.equals(can_check_on_demand_delivery_status,
              o.can_check_on_demand_delivery_status)
          && Internal.equals(allow_push_notifications_for_new_orders,
              o.allow_push_notifications_for_new_orders)
          && Internal.equals(can_print_order_fulfillment_packing_slip,
              o.can_print_order_fulfillment_packing_slip)
          && Internal.equals(can_show_shipping_labels_market_redesign,
              o.can_show_shipping_labels_market_redesign)
          && Internal.equals(use_cancel_items_redesign, o.use_cancel_items_redesign)
          && Internal.equals(use_fulfillment_based_printing, o.use_fulfillment_based_printing)
          && Internal.equals(can_display_print_errors, o.can_display_print_errors)
          && Internal.equals(allow_push_notifications_for_new_upcoming_orders,
          o.allow_push_notifications_for_new_upcoming_orders)
          && Internal.equals(can_show_x2_resize_ui, o.can_show_x2_resize_ui)
          && Internal.equals(use_es2_events, o.use_es2_events)
          && Internal.equals(can_edit_fulfillment_address, o.can_edit_fulfillment_address)
          && Internal.equals(can_pay_for_unpaid_order, o.can_pay_for_unpaid_order)
          && Internal.equals(check_orders_db_last_updated_at, o.check_orders_db_last_updated_at)
          && Internal.equals(allow_transactions_order_cart_converter,
              o.allow_transactions_order_cart_converter)
          && Internal.equals(can_show_printer_selection_screen,
              o.can_show_printer_selection_screen)
          && Internal.equals(use_updated_orders_while_viewing, o.use_updated_orders_while_viewing)
          && Internal.equals(can_display_activity_log, o.can_display_activity_log);
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
     * message whose hash really comes out 0 is recomputed on every call and gets the same value
     * each time. Fields are final, so the cached value never goes stale.
     */
    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Seeding with the unknown fields keeps hashCode consistent with equals, which also
        // compares them. Each field then folds in as result * 37 + fieldHash in declaration order,
        // and int overflow wraps silently. For example, a seed of 0 with allow_bazaar_orders set
        // to true gives 0 * 37 + 1231 = 1231 before the next field is added.
        result = unknownFields().hashCode();
        // A null field adds 0, Boolean true adds 1231 and false adds 1237. So an unset flag and
        // one set to false hash differently, just as they compare unequal.
        result = result * 37 + (allow_bazaar_orders != null ? allow_bazaar_orders.hashCode() : 0);
        result = result * 37 + (automatic_action_max_age_seconds != null ? automatic_action_max_age_seconds.hashCode() : 0);
        result = result * 37 + (throttle_order_search != null ? throttle_order_search.hashCode() : 0);
        result = result * 37 + (throttled_search_range_millis != null ? throttled_search_range_millis.hashCode() : 0);
        result = result * 37 + (default_search_range_millis != null ? default_search_range_millis.hashCode() : 0);
        result = result * 37 + (can_adjust_fulfillment_time != null ? can_adjust_fulfillment_time.hashCode() : 0);
        result = result * 37 + (allow_open_tab_orders != null ? allow_open_tab_orders.hashCode() : 0);
        result = result * 37 + (use_v2_printer_settings != null ? use_v2_printer_settings.hashCode() : 0);
        result = result * 37 + (can_buy_shipping_labels != null ? can_buy_shipping_labels.hashCode() : 0);
        result = result * 37 + (show_authorized_payment_orders != null ? show_authorized_payment_orders.hashCode() : 0);
        result = result * 37 + (can_show_unpaid_orders != null ? can_show_unpaid_orders.hashCode() : 0);
        result = result * 37 + (can_support_multiple_active_fulfillments != null ? can_support_multiple_active_fulfillments.hashCode() : 0);
        result = result * 37 + (can_show_order_detail_transition_redesign != null ? can_show_order_detail_transition_redesign.hashCode() : 0);
        result = result * 37 + (can_show_order_tickets_redesign != null ? can_show_order_tickets_redesign.hashCode() : 0);
        result = result * 37 + (uses_orders_sdk_persistence_encryption_reads != null ? uses_orders_sdk_persistence_encryption_reads.hashCode() : 0);
        result = result * 37 + (can_deeplink_from_order_alert != null ? can_deeplink_from_order_alert.hashCode() : 0);
        result = result * 37 + (can_check_on_demand_delivery_status != null ? can_check_on_demand_delivery_status.hashCode() : 0);
        result = result * 37 + (allow_push_notifications_for_new_orders != null ? allow_push_notifications_for_new_orders.hashCode() : 0);
        result = result * 37 + (can_print_order_fulfillment_packing_slip != null ? can_print_order_fulfillment_packing_slip.hashCode() : 0);
        result = result * 37 + (can_show_shipping_labels_market_redesign != null ? can_show_shipping_labels_market_redesign.hashCode() : 0);
        result = result * 37 + (use_cancel_items_redesign != null ? use_cancel_items_redesign.hashCode() : 0);
        result = result * 37 + (use_fulfillment_based_printing != null ? use_fulfillment_based_printing.hashCode() : 0);
        result = result * 37 + (can_display_print_errors != null ? can_display_print_errors.hashCode() : 0);
        result = result * 37 + (allow_push_notifications_for_new_upcoming_orders != null ? allow_push_notifications_for_new_upcoming_orders.hashCode() : 0);
        result = result * 37 + (can_show_x2_resize_ui != null ? can_show_x2_resize_ui.hashCode() : 0);
        result = result * 37 + (use_es2_events != null ? use_es2_events.hashCode() : 0);
        result = result * 37 + (can_edit_fulfillment_address != null ? can_edit_fulfillment_address.hashCode() : 0);
        result = result * 37 + (can_pay_for_unpaid_order != null ? can_pay_for_unpaid_order.hashCode() : 0);
        result = result * 37 + (check_orders_db_last_updated_at != null ? check_orders_db_last_updated_at.hashCode() : 0);
        result = result * 37 + (allow_transactions_order_cart_converter != null ? allow_transactions_order_cart_converter.hashCode() : 0);
        result = result * 37 + (can_show_printer_selection_screen != null ? can_show_printer_selection_screen.hashCode() : 0);
        result = result * 37 + (use_updated_orders_while_viewing != null ? use_updated_orders_while_viewing.hashCode() : 0);
        result = result * 37 + (can_display_activity_log != null ? can_display_activity_log.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }
  }
}
