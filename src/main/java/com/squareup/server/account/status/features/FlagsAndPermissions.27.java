package com.squareup.server.account.status.features;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.WireField;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

/**
 * Messages of this type are immutable, so merging produces a new instance rather than changing
 * this one.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
        implements
        PopulatesDefaults<FlagsAndPermissions>,
        OverlaysMessage<FlagsAndPermissions> {

    /**
     * Every field is a boxed type, so null means "not set". overlay() relies on this: a null field
     * in the overlay keeps the base value, while Boolean.FALSE or a Long of 0 is a real value that
     * replaces it.
     */
    public static final class OrderHub extends AndroidMessage<OrderHub, OrderHub.Builder>
            implements PopulatesDefaults<OrderHub>, OverlaysMessage<OrderHub> {
        /**
         * The tag, not the field name, identifies the field on the wire. The tags here are not
         * contiguous. Changing a tag stops data that was already encoded from decoding into this
         * field.
         */
        @WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean allow_bazaar_orders;
        /**
         * The INT64 adapter maps to a boxed Long. A null here is distinct from 0 and survives an
         * overlay that leaves this field unset.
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
        @WireField(
                tag = 29,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_check_on_demand_delivery_status;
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
        @WireField(
                tag = 35,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_display_print_errors;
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
        @WireField(
                tag = 39,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_edit_fulfillment_address;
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

        /**
         * Returns a copy with every non-null field of {@code overlay} applied on top of this
         * message, or this message itself when {@code overlay} sets no field.
         */
        @Override
        public FlagsAndPermissions.OrderHub overlay(FlagsAndPermissions.OrderHub overlay) {
            // The builder stays null until the first non-null field is found in the overlay. A
            // null builder at the end means there is nothing to apply.
            FlagsAndPermissions.OrderHub.Builder builder;
            // A null overlay throws NullPointerException here, on the first field access.
            if (overlay.allow_bazaar_orders != null) {
                // requireBuilder(null) always creates the builder through newBuilder(), which
                // starts from this message's values. Fields the overlay leaves null therefore keep
                // their current values. For example, suppose this message has
                // default_search_range_millis = 86400000 and throttle_order_search = true, and the
                // overlay sets only throttle_order_search = false. The result has
                // throttle_order_search = false and default_search_range_millis still 86400000.
                builder = requireBuilder(null).allow_bazaar_orders(overlay.allow_bazaar_orders);
            } else {
                // This explicit null keeps the variable definitely assigned for the compiler
                // through the remaining checks.
                builder = null;
            }
            if (overlay.automatic_action_max_age_seconds != null) {
                // Once a builder exists, each later check reuses it. Each check touches a
                // different field, so the order of the checks does not change the result. A new
                // field needs its own check here, or overlays will silently ignore it.
                builder = requireBuilder(builder).automatic_action_max_age_seconds(overlay.automatic_action_max_age_seconds);
            }
            if (overlay.throttle_order_search != null) {
                builder = requireBuilder(builder).throttle_order_search(overlay.throttle_order_search);
            }
            if (overlay.throttled_search_range_millis != null) {
                builder = requireBuilder(builder).throttled_search_range_millis(overlay.throttled_search_range_millis);
            }
            if (overlay.default_search_range_millis != null) {
                builder = requireBuilder(builder).default_search_range_millis(overlay.default_search_range_millis);
            }
            if (overlay.can_adjust_fulfillment_time != null) {
                builder = requireBuilder(builder).can_adjust_fulfillment_time(overlay.can_adjust_fulfillment_time);
            }
            if (overlay.allow_open_tab_orders != null) {
                builder = requireBuilder(builder).allow_open_tab_orders(overlay.allow_open_tab_orders);
            }
            if (overlay.use_v2_printer_settings != null) {
                builder = requireBuilder(builder).use_v2_printer_settings(overlay.use_v2_printer_settings);
            }
            if (overlay.can_buy_shipping_labels != null) {
                builder = requireBuilder(builder).can_buy_shipping_labels(overlay.can_buy_shipping_labels);
            }
            if (overlay.show_authorized_payment_orders != null) {
                builder = requireBuilder(builder).show_authorized_payment_orders(overlay.show_authorized_payment_orders);
            }
            if (overlay.can_show_unpaid_orders != null) {
                builder = requireBuilder(builder).can_show_unpaid_orders(overlay.can_show_unpaid_orders);
            }
            if (overlay.can_support_multiple_active_fulfillments != null) {
                builder = requireBuilder(builder).can_support_multiple_active_fulfillments(overlay.can_support_multiple_active_fulfillments);
            }
            if (overlay.can_show_order_detail_transition_redesign != null) {
                builder = requireBuilder(builder).can_show_order_detail_transition_redesign(overlay.can_show_order_detail_transition_redesign);
            }
            if (overlay.can_show_order_tickets_redesign != null) {
                builder = requireBuilder(builder).can_show_order_tickets_redesign(overlay.can_show_order_tickets_redesign);
            }
            if (overlay.uses_orders_sdk_persistence_encryption_reads != null) {
                builder = requireBuilder(builder).uses_orders_sdk_persistence_encryption_reads(overlay.uses_orders_sdk_persistence_encryption_reads);
            }
            if (overlay.can_deeplink_from_order_alert != null) {
                builder = requireBuilder(builder).can_deeplink_from_order_alert(overlay.can_deeplink_from_order_alert);
            }
            if (overlay.can_check_on_demand_delivery_status != null) {
                builder = requireBuilder(builder).can_check_on_demand_delivery_status(overlay.can_check_on_demand_delivery_status);
            }
            if (overlay.allow_push_notifications_for_new_orders != null) {
                builder = requireBuilder(builder).allow_push_notifications_for_new_orders(overlay.allow_push_notifications_for_new_orders);
            }
            if (overlay.can_print_order_fulfillment_packing_slip != null) {
                builder = requireBuilder(builder).can_print_order_fulfillment_packing_slip(overlay.can_print_order_fulfillment_packing_slip);
            }
            if (overlay.can_show_shipping_labels_market_redesign != null) {
                builder = requireBuilder(builder).can_show_shipping_labels_market_redesign(overlay.can_show_shipping_labels_market_redesign);
            }
            if (overlay.use_cancel_items_redesign != null) {
                builder = requireBuilder(builder).use_cancel_items_redesign(overlay.use_cancel_items_redesign);
            }
            if (overlay.use_fulfillment_based_printing != null) {
                builder = requireBuilder(builder).use_fulfillment_based_printing(overlay.use_fulfillment_based_printing);
            }
            if (overlay.can_display_print_errors != null) {
                builder = requireBuilder(builder).can_display_print_errors(overlay.can_display_print_errors);
            }
            if (overlay.allow_push_notifications_for_new_upcoming_orders != null) {
                builder = requireBuilder(builder).allow_push_notifications_for_new_upcoming_orders(overlay.allow_push_notifications_for_new_upcoming_orders);
            }
            if (overlay.can_show_x2_resize_ui != null) {
                builder = requireBuilder(builder).can_show_x2_resize_ui(overlay.can_show_x2_resize_ui);
            }
            if (overlay.use_es2_events != null) {
                builder = requireBuilder(builder).use_es2_events(overlay.use_es2_events);
            }
            if (overlay.can_edit_fulfillment_address != null) {
                builder = requireBuilder(builder).can_edit_fulfillment_address(overlay.can_edit_fulfillment_address);
            }
            if (overlay.can_pay_for_unpaid_order != null) {
                builder = requireBuilder(builder).can_pay_for_unpaid_order(overlay.can_pay_for_unpaid_order);
            }
            if (overlay.check_orders_db_last_updated_at != null) {
                builder = requireBuilder(builder).check_orders_db_last_updated_at(overlay.check_orders_db_last_updated_at);
            }
            if (overlay.allow_transactions_order_cart_converter != null) {
                builder = requireBuilder(builder).allow_transactions_order_cart_converter(overlay.allow_transactions_order_cart_converter);
            }
            if (overlay.can_show_printer_selection_screen != null) {
                builder = requireBuilder(builder).can_show_printer_selection_screen(overlay.can_show_printer_selection_screen);
            }
            if (overlay.use_updated_orders_while_viewing != null) {
                builder = requireBuilder(builder).use_updated_orders_while_viewing(overlay.use_updated_orders_while_viewing);
            }
            if (overlay.can_display_activity_log != null) {
                builder = requireBuilder(builder).can_display_activity_log(overlay.can_display_activity_log);
            }
            // Only the fields checked above are copied from the overlay. The result otherwise
            // carries this message's state. When nothing was set, the same instance is returned
            // with no allocation. When a builder was created, a new instance is returned even if
            // every overlaid value equals the current one, so a different reference does not prove
            // that the values differ.
            return builder == null ? this : builder.build();
        }
        /**
         * This creates the builder at most once per overlay() call. An existing builder is
         * returned unchanged, so values already set on it are kept.
         */
        private FlagsAndPermissions.OrderHub.Builder requireBuilder(FlagsAndPermissions.OrderHub.Builder builder) {
            return builder == null ? newBuilder() : builder;
        }

    }
}
