package com.squareup.server.account.status.features;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.WireField;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

/**
 * Wire message for account feature flags and permissions. Nested messages such as OrderHub keep
 * each field boxed, so null marks an unset value as distinct from false or zero.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
        implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

    /**
     * Options for the orders hub.
     */
    public static final class OrderHub extends AndroidMessage<OrderHub, OrderHub.Builder>
            implements PopulatesDefaults<OrderHub>, OverlaysMessage<OrderHub> {
        /**
         * Allow merchants to see bazaar orders.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
        public final Boolean allow_bazaar_orders;

        /**
         * The length of time in seconds after which we'll not take automatic actions.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 5)
        public final Long automatic_action_max_age_seconds;

        /**
         * Throttles the order search calls to the server.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 7)
        public final Boolean throttle_order_search;

        /**
         * Search range in milliseconds used when order search is throttled.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 8)
        public final Long throttled_search_range_millis;

        /**
         * Search range in milliseconds used when order search is not throttled.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 9)
        public final Long default_search_range_millis;

        /**
         * Controls whether user can adjust the fulfillment time on sent orders.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 14)
        public final Boolean can_adjust_fulfillment_time;

        /**
         * Whether open tab orders are allowed.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 17)
        public final Boolean allow_open_tab_orders;

        /**
         * Enables the redesigned printer settings.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 18)
        public final Boolean use_v2_printer_settings;

        /**
         * Controls whether user can buy shipping labels.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 20)
        public final Boolean can_buy_shipping_labels;

        /**
         * Show or not authorized payment orders to user.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 22)
        public final Boolean show_authorized_payment_orders;

        /**
         * Whether or not we show orders that are unpaid.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 23)
        public final Boolean can_show_unpaid_orders;

        /**
         * Whether or not we can have more than one active fulfillment.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 24)
        public final Boolean can_support_multiple_active_fulfillments;

        /**
         * True if we should enable the Orders Hub redesign on order detail transitions.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 25)
        public final Boolean can_show_order_detail_transition_redesign;

        /**
         * True if we should enable the Orders Hub order tickets redesign.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 26)
        public final Boolean can_show_order_tickets_redesign;

        /**
         * Whether or not encrypted orders persistence is read.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 27)
        public final Boolean uses_orders_sdk_persistence_encryption_reads;
        /**
         * True if we should allow the user to deeplink from a new order alert.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 28)
        public final Boolean can_deeplink_from_order_alert;
        /**
         * True if the on-demand delivery status can be checked.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 29)
        public final Boolean can_check_on_demand_delivery_status;
        /**
         * True if a merchant is allowed to receive push notifications for new orders.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 30)
        public final Boolean allow_push_notifications_for_new_orders;
        /**
         * True if a merchant is allowed to print order fulfillment packing slips.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 31)
        public final Boolean can_print_order_fulfillment_packing_slip;
        /**
         * True if we should show the redesigned shipping labels experience.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 32)
        public final Boolean can_show_shipping_labels_market_redesign;
        /**
         *  True if we should use the redesigned cancel items flow.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 33)
        public final Boolean use_cancel_items_redesign;
        /**
         * True if printing should be based on fulfillments.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 34)
        public final Boolean use_fulfillment_based_printing;
        /**
         * True if we should display print errors to a merchant.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 35)
        public final Boolean can_display_print_errors;

        /**
         * True if a merchant is allowed to receive push notifications for new upcoming orders.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 36)
        public final Boolean allow_push_notifications_for_new_upcoming_orders;

        /**
         * True if we should show the X2 resize UI.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 37)
        public final Boolean can_show_x2_resize_ui;

        /**
         * True if we should use es2 events.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 38)
        public final Boolean use_es2_events;

        /**
         * True if a merchant is allowed to edit fulfillment addresses.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 39)
        public final Boolean can_edit_fulfillment_address;

        /**
         * True if a merchant can pay for an unpaid order.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 40)
        public final Boolean can_pay_for_unpaid_order;

        /**
         * Whether to check when the orders database was last updated.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 41)
        public final Boolean check_orders_db_last_updated_at;

        /**
         * Enables the order cart converter within transactions.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 42)
        public final Boolean allow_transactions_order_cart_converter;

        /**
         * Displays printer selection screen.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 43)
        public final Boolean can_show_printer_selection_screen;

        /**
         * Shows updated orders while viewing.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 44)
        public final Boolean use_updated_orders_while_viewing;

        /**
         * Produces "OrderHub{name=value, name=value}" with only the set fields. The result is
         * built for reading, not for parsing back.
         */
        @Override
        public String toString() {
            // This StringBuilder only collects text and is unrelated to the message Builder used
            // in populateDefaults.
            StringBuilder builder = new StringBuilder();

            // Null fields are skipped, so the string lists only the fields that were set, in the
            // order of these checks.
            if (allow_bazaar_orders != null) {
                builder.append(", allow_bazaar_orders=");
                builder.append(allow_bazaar_orders);
            }
            if (automatic_action_max_age_seconds != null) {
                builder.append(", automatic_action_max_age_seconds=");
                builder.append(automatic_action_max_age_seconds);
            }
            // The flag is printed separately from the two ranges, so the string shows which range
            // applies only when throttle_order_search itself was set.
            if (throttle_order_search != null) {
                builder.append(", throttle_order_search=");
                builder.append(throttle_order_search);
            }
            // The throttled and default ranges are printed only when set. An unpopulated message
            // can therefore show a flag without the range it selects.
            if (throttled_search_range_millis != null) {
                builder.append(", throttled_search_range_millis=");
                builder.append(throttled_search_range_millis);
            }
            if (default_search_range_millis != null) {
                builder.append(", default_search_range_millis=");
                builder.append(default_search_range_millis);
            }
            if (can_adjust_fulfillment_time != null) {
                builder.append(", can_adjust_fulfillment_time=");
                builder.append(can_adjust_fulfillment_time);
            }
            if (allow_open_tab_orders != null) {
                builder.append(", allow_open_tab_orders=");
                builder.append(allow_open_tab_orders);
            }
            if (use_v2_printer_settings != null) {
                builder.append(", use_v2_printer_settings=");
                builder.append(use_v2_printer_settings);
            }
            if (can_buy_shipping_labels != null) {
                builder.append(", can_buy_shipping_labels=");
                builder.append(can_buy_shipping_labels);
            }
            if (show_authorized_payment_orders != null) {
                builder.append(", show_authorized_payment_orders=");
                builder.append(show_authorized_payment_orders);
            }
            if (can_show_unpaid_orders != null) {
                builder.append(", can_show_unpaid_orders=");
                builder.append(can_show_unpaid_orders);
            }
            if (can_support_multiple_active_fulfillments != null) {
                builder.append(", can_support_multiple_active_fulfillments=");
                builder.append(can_support_multiple_active_fulfillments);
            }
            if (can_show_order_detail_transition_redesign != null) {
                builder.append(", can_show_order_detail_transition_redesign=");
                builder.append(can_show_order_detail_transition_redesign);
            }
            if (can_show_order_tickets_redesign != null) {
                builder.append(", can_show_order_tickets_redesign=");
                builder.append(can_show_order_tickets_redesign);
            }
            if (uses_orders_sdk_persistence_encryption_reads != null) {
                builder.append(", uses_orders_sdk_persistence_encryption_reads=");
                builder.append(uses_orders_sdk_persistence_encryption_reads);
            }
            if (can_deeplink_from_order_alert != null) {
                builder.append(", can_deeplink_from_order_alert=");
                builder.append(can_deeplink_from_order_alert);
            }
            if (can_check_on_demand_delivery_status != null) {
                builder.append(", can_check_on_demand_delivery_status=");
                builder.append(can_check_on_demand_delivery_status);
            }
            if (allow_push_notifications_for_new_orders != null) {
                builder.append(", allow_push_notifications_for_new_orders=");
                builder.append(allow_push_notifications_for_new_orders);
            }
            if (can_print_order_fulfillment_packing_slip != null) {
                builder.append(", can_print_order_fulfillment_packing_slip=");
                builder.append(can_print_order_fulfillment_packing_slip);
            }
            if (can_show_shipping_labels_market_redesign != null) {
                builder.append(", can_show_shipping_labels_market_redesign=");
                builder.append(can_show_shipping_labels_market_redesign);
            }
            if (use_cancel_items_redesign != null) {
                builder.append(", use_cancel_items_redesign=");
                builder.append(use_cancel_items_redesign);
            }
            if (use_fulfillment_based_printing != null) {
                builder.append(", use_fulfillment_based_printing=");
                builder.append(use_fulfillment_based_printing);
            }
            if (can_display_print_errors != null) {
                builder.append(", can_display_print_errors=");
                builder.append(can_display_print_errors);
            }
            if (allow_push_notifications_for_new_upcoming_orders != null) {
                builder.append(", allow_push_notifications_for_new_upcoming_orders=");
                builder.append(allow_push_notifications_for_new_upcoming_orders);
            }
            if (can_show_x2_resize_ui != null) {
                builder.append(", can_show_x2_resize_ui=");
                builder.append(can_show_x2_resize_ui);
            }
            if (use_es2_events != null) {
                builder.append(", use_es2_events=");
                builder.append(use_es2_events);
            }
            if (can_edit_fulfillment_address != null) {
                builder.append(", can_edit_fulfillment_address=");
                builder.append(can_edit_fulfillment_address);
            }
            if (can_pay_for_unpaid_order != null) {
                builder.append(", can_pay_for_unpaid_order=");
                builder.append(can_pay_for_unpaid_order);
            }
            if (check_orders_db_last_updated_at != null) {
                builder.append(", check_orders_db_last_updated_at=");
                builder.append(check_orders_db_last_updated_at);
            }
            if(allow_transactions_order_cart_converter != null) {
                builder.append(", allow_transactions_order_cart_converter=");
                builder.append(allow_transactions_order_cart_converter);
            }
            if(can_show_printer_selection_screen != null) {
                builder.append(", can_show_printer_selection_screen=");
                builder.append(can_show_printer_selection_screen);
            }
            if(use_updated_orders_while_viewing != null) {
                builder.append(", use_updated_orders_while_viewing=");
                builder.append(use_updated_orders_while_viewing);
            }
            if (can_display_activity_log != null) {
                builder.append(", can_display_activity_log=");
                builder.append(can_display_activity_log);
            }
            // Every appended entry starts with ", ", so replacing the first two characters turns
            // the leading separator into the "OrderHub{" prefix. With only allow_bazaar_orders set
            // to true, ", allow_bazaar_orders=true" becomes "OrderHub{allow_bazaar_orders=true}".
            // When no field is set the buffer is empty, and StringBuilder.replace clamps the end
            // index to the length, so the result is "OrderHub{}" rather than an exception.
            return builder.replace(0, 2, "OrderHub{").append('}').toString();
        }

        /**
         * Returns a message in which every field that was null carries its declared default, and
         * every field that was set keeps its value. Calling it on an already populated message
         * returns that message itself.
         */
        @Override
        public OrderHub populateDefaults() {
            // The builder is created on the first null field, through requireBuilder, and reused
            // for every later one. It stays null when no field needs a default.
            Builder builder = null;
            // Only null fields receive a default. A field set to false or zero is kept as it is,
            // because null and a set value are distinct here.
            if (allow_bazaar_orders == null) {
                builder = requireBuilder(builder).allow_bazaar_orders(DEFAULT_ALLOW_BAZAAR_ORDERS);
            }
            // automatic_action_max_age_seconds is in seconds, while the two search ranges below
            // are in milliseconds. Keep the units apart when reading or comparing these defaults.
            if (automatic_action_max_age_seconds == null) {
                builder = requireBuilder(builder).automatic_action_max_age_seconds(DEFAULT_AUTOMATIC_ACTION_MAX_AGE_SECONDS);
            }
            if (throttle_order_search == null) {
                builder = requireBuilder(builder).throttle_order_search(DEFAULT_THROTTLE_ORDER_SEARCH);
            }
            // Both search ranges are filled whether or not throttle_order_search is true, so a
            // populated message always carries both ranges, whichever one ends up in use.
            if (throttled_search_range_millis == null) {
                builder = requireBuilder(builder).throttled_search_range_millis(DEFAULT_THROTTLED_SEARCH_RANGE_MILLIS);
            }
            if (default_search_range_millis == null) {
                builder = requireBuilder(builder).default_search_range_millis(DEFAULT_DEFAULT_SEARCH_RANGE_MILLIS);
            }
            if (can_adjust_fulfillment_time == null) {
                builder = requireBuilder(builder).can_adjust_fulfillment_time(DEFAULT_CAN_ADJUST_FULFILLMENT_TIME);
            }
            if (allow_open_tab_orders == null) {
                builder = requireBuilder(builder).allow_open_tab_orders(DEFAULT_ALLOW_OPEN_TAB_ORDERS);
            }
            if (use_v2_printer_settings == null) {
                builder = requireBuilder(builder).use_v2_printer_settings(DEFAULT_USE_V2_PRINTER_SETTINGS);
            }
            if (can_buy_shipping_labels == null) {
                builder = requireBuilder(builder).can_buy_shipping_labels(DEFAULT_CAN_BUY_SHIPPING_LABELS);
            }
            if (show_authorized_payment_orders == null) {
                builder = requireBuilder(builder).show_authorized_payment_orders(DEFAULT_SHOW_AUTHORIZED_PAYMENT_ORDERS);
            }
            if (can_show_unpaid_orders == null) {
                builder = requireBuilder(builder).can_show_unpaid_orders(DEFAULT_CAN_SHOW_UNPAID_ORDERS);
            }
            if (can_support_multiple_active_fulfillments == null) {
                builder = requireBuilder(builder).can_support_multiple_active_fulfillments(DEFAULT_CAN_SUPPORT_MULTIPLE_ACTIVE_FULFILLMENTS);
            }
            if (can_show_order_detail_transition_redesign == null) {
                builder = requireBuilder(builder).can_show_order_detail_transition_redesign(DEFAULT_CAN_SHOW_ORDER_DETAIL_TRANSITION_REDESIGN);
            }
            if (can_show_order_tickets_redesign == null) {
                builder = requireBuilder(builder).can_show_order_tickets_redesign(DEFAULT_CAN_SHOW_ORDER_TICKETS_REDESIGN);
            }
            if (uses_orders_sdk_persistence_encryption_reads == null) {
                builder = requireBuilder(builder).uses_orders_sdk_persistence_encryption_reads(DEFAULT_USES_ORDERS_SDK_PERSISTENCE_ENCRYPTION_READS);
            }
            if (can_deeplink_from_order_alert == null) {
                builder = requireBuilder(builder).can_deeplink_from_order_alert(DEFAULT_CAN_DEEPLINK_FROM_ORDER_ALERT);
            }
            if (can_check_on_demand_delivery_status == null) {
                builder = requireBuilder(builder).can_check_on_demand_delivery_status(DEFAULT_CAN_CHECK_ON_DEMAND_DELIVERY_STATUS);
            }
            if (allow_push_notifications_for_new_orders == null) {
                builder = requireBuilder(builder).allow_push_notifications_for_new_orders(DEFAULT_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS);
            }
            if (can_print_order_fulfillment_packing_slip == null) {
                builder = requireBuilder(builder).can_print_order_fulfillment_packing_slip(DEFAULT_CAN_PRINT_ORDER_FULFILLMENT_PACKING_SLIP);
            }
            if (can_show_shipping_labels_market_redesign == null) {
                builder = requireBuilder(builder).can_show_shipping_labels_market_redesign(DEFAULT_CAN_SHOW_SHIPPING_LABELS_MARKET_REDESIGN);
            }
            if (use_cancel_items_redesign == null) {
                builder = requireBuilder(builder).use_cancel_items_redesign(DEFAULT_USE_CANCEL_ITEMS_REDESIGN);
            }
            if (use_fulfillment_based_printing == null) {
                builder = requireBuilder(builder).use_fulfillment_based_printing(DEFAULT_USE_FULFILLMENT_BASED_PRINTING);
            }
            if (can_display_print_errors == null) {
                builder = requireBuilder(builder).can_display_print_errors(DEFAULT_CAN_DISPLAY_PRINT_ERRORS);
            }
            if (allow_push_notifications_for_new_upcoming_orders == null) {
                builder = requireBuilder(builder).allow_push_notifications_for_new_upcoming_orders(DEFAULT_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_UPCOMING_ORDERS);
            }
            if (can_show_x2_resize_ui == null) {
                builder = requireBuilder(builder).can_show_x2_resize_ui(DEFAULT_CAN_SHOW_X2_RESIZE_UI);
            }
            if (use_es2_events == null) {
                builder = requireBuilder(builder).use_es2_events(DEFAULT_USE_ES2_EVENTS);
            }
            if (can_edit_fulfillment_address == null) {
                builder = requireBuilder(builder).can_edit_fulfillment_address(DEFAULT_CAN_EDIT_FULFILLMENT_ADDRESS);
            }
            if (can_pay_for_unpaid_order == null) {
                builder = requireBuilder(builder).can_pay_for_unpaid_order(DEFAULT_CAN_PAY_FOR_UNPAID_ORDER);
            }
            if (check_orders_db_last_updated_at == null) {
                builder = requireBuilder(builder).check_orders_db_last_updated_at(DEFAULT_CHECK_ORDERS_DB_LAST_UPDATED_AT);
            }
            if(allow_transactions_order_cart_converter == null) {
                builder = requireBuilder(builder).allow_transactions_order_cart_converter(DEFAULT_ALLOW_TRANSACTIONS_ORDER_CART_CONVERTER);
            }
            if(can_show_printer_selection_screen == null) {
                builder = requireBuilder(builder).can_show_printer_selection_screen(DEFAULT_CAN_SHOW_PRINTER_SELECTION_SCREEN);
            }
            if(use_updated_orders_while_viewing == null) {
                builder = requireBuilder(builder).use_updated_orders_while_viewing(DEFAULT_USE_UPDATED_ORDERS_WHILE_VIEWING);
            }
            // Every field needs its own null check in this method and its own entry in toString. A
            // field left out here stays null after populateDefaults.
            if (can_display_activity_log == null) {
                builder = requireBuilder(builder).can_display_activity_log(DEFAULT_CAN_DISPLAY_ACTIVITY_LOG);
            }
            // A null builder means every field was already set, so this same instance is returned
            // and nothing new is built. Otherwise the result is a different instance, so callers
            // must use the returned message rather than expect this one to change.
            return builder == null ? this : builder.build();
        }
    }
}
