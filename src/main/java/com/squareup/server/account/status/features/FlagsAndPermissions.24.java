package com.squareup.server.account.status.features;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import okio.ByteString;

/**
 * Top-level message whose nested types group boolean and numeric feature flags. Wire field tags
 * define the encoding, and the nested classes follow the same pattern.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  /**
   * Single shared codec for this message, used for encoding, decoding and parcelling.
   */
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * CREATOR is built from ADAPTER, so this line must stay below ADAPTER. Static fields initialize
   * in textual order, so moving it above would hand newCreator a null adapter. Parcel round trips
   * go through the protobuf encoding, not field-by-field writes.
   */
  public static final Parcelable.Creator<FlagsAndPermissions> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Every field is a nullable Boolean, so each flag has three states: true, false, or unset.
   */
  public static final class Ecom extends AndroidMessage<Ecom, Ecom.Builder>
      implements PopulatesDefaults<Ecom>, OverlaysMessage<Ecom> {
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_buy_button;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_checkout_links_settings;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_pay_online_tender_option;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_online_checkout_settings_donations;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_online_checkout_settings_item_links;

    /**
     * Tags jump from 5 to 7 and from 12 to 14. The tag, not the field name, identifies a value on
     * the wire. Renumbering a field, or giving a skipped number to a new field, would make
     * existing encoded data decode into the wrong field.
     */
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_dtc_settings_sales_tax;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean edit_checkout_title;

    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_online_checkout_settings_printing;

    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_multi_location;

    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_share_checkout_link_via_sms;

    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean soc_payment_status_notification;

    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_qr_code_tender_option;

    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean soc_home_use_checkout_link_api;

    @WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean item_catalog_use_checkout_link_api;

    @WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean online_add_on;

    @WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean soc_home_enable_descriptions_and_tipping;

    @WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_soc_applet;

    /**
     * Fields here are listed alphabetically rather than by tag. Their order has no effect on
     * encoding, which goes by the tags on the message fields.
     */
    public static final class Builder extends Message.Builder<Ecom, Ecom.Builder> {
      public Boolean edit_checkout_title;

      public Boolean enable_multi_location;

      public Boolean enable_online_checkout_settings_donations;

      public Boolean enable_online_checkout_settings_item_links;

      public Boolean enable_online_checkout_settings_printing;

      public Boolean enable_share_checkout_link_via_sms;

      public Boolean enable_soc_applet;

      public Boolean item_catalog_use_checkout_link_api;

      public Boolean online_add_on;

      public Boolean show_buy_button;

      public Boolean show_checkout_links_settings;

      public Boolean show_dtc_settings_sales_tax;

      public Boolean show_pay_online_tender_option;

      public Boolean show_qr_code_tender_option;

      public Boolean soc_home_enable_descriptions_and_tipping;

      public Boolean soc_home_use_checkout_link_api;

      public Boolean soc_payment_status_notification;

      /**
       * Each setter stores its argument as given and returns this for chaining. Passing null
       * leaves the field unset in the built message.
       */
      public Ecom.Builder show_buy_button(Boolean show_buy_button) {
        this.show_buy_button = show_buy_button;
        return this;
      }

      public Ecom.Builder show_checkout_links_settings(Boolean show_checkout_links_settings) {
        this.show_checkout_links_settings = show_checkout_links_settings;
        return this;
      }

      public Ecom.Builder show_pay_online_tender_option(Boolean show_pay_online_tender_option) {
        this.show_pay_online_tender_option = show_pay_online_tender_option;
        return this;
      }

      public Ecom.Builder enable_online_checkout_settings_donations(Boolean enable_online_checkout_settings_donations) {
        this.enable_online_checkout_settings_donations = enable_online_checkout_settings_donations;
        return this;
      }

      public Ecom.Builder enable_online_checkout_settings_item_links(Boolean enable_online_checkout_settings_item_links) {
        this.enable_online_checkout_settings_item_links = enable_online_checkout_settings_item_links;
        return this;
      }

      public Ecom.Builder show_dtc_settings_sales_tax(Boolean show_dtc_settings_sales_tax) {
        this.show_dtc_settings_sales_tax = show_dtc_settings_sales_tax;
        return this;
      }

      public Ecom.Builder edit_checkout_title(Boolean edit_checkout_title) {
        this.edit_checkout_title = edit_checkout_title;
        return this;
      }

      public Ecom.Builder enable_online_checkout_settings_printing(Boolean enable_online_checkout_settings_printing) {
        this.enable_online_checkout_settings_printing = enable_online_checkout_settings_printing;
        return this;
      }

      public Ecom.Builder enable_multi_location(Boolean enable_multi_location) {
        this.enable_multi_location = enable_multi_location;
        return this;
      }

      public Ecom.Builder enable_share_checkout_link_via_sms(Boolean enable_share_checkout_link_via_sms) {
        this.enable_share_checkout_link_via_sms = enable_share_checkout_link_via_sms;
        return this;
      }

      public Ecom.Builder soc_payment_status_notification(Boolean soc_payment_status_notification) {
        this.soc_payment_status_notification = soc_payment_status_notification;
        return this;
      }

      public Ecom.Builder show_qr_code_tender_option(Boolean show_qr_code_tender_option) {
        this.show_qr_code_tender_option = show_qr_code_tender_option;
        return this;
      }

      public Ecom.Builder soc_home_use_checkout_link_api(Boolean soc_home_use_checkout_link_api) {
        this.soc_home_use_checkout_link_api = soc_home_use_checkout_link_api;
        return this;
      }

      public Ecom.Builder item_catalog_use_checkout_link_api(Boolean item_catalog_use_checkout_link_api) {
        this.item_catalog_use_checkout_link_api = item_catalog_use_checkout_link_api;
        return this;
      }

      public Ecom.Builder online_add_on(Boolean online_add_on) {
        this.online_add_on = online_add_on;
        return this;
      }

      public Ecom.Builder soc_home_enable_descriptions_and_tipping(Boolean soc_home_enable_descriptions_and_tipping) {
        this.soc_home_enable_descriptions_and_tipping = soc_home_enable_descriptions_and_tipping;
        return this;
      }

      public Ecom.Builder enable_soc_applet(Boolean enable_soc_applet) {
        this.enable_soc_applet = enable_soc_applet;
        return this;
      }

      @Override
      public Ecom build() {
        // Passing buildUnknownFields keeps tags read from newer encodings that this class does not
        // know, so they are written back out unchanged.
        return new Ecom(this, super.buildUnknownFields());
      }
    }
  }

  /**
   * Order hub settings: mostly nullable Booleans plus three INT64 durations. Every field may be
   * null when it was not sent.
   */
  public static final class OrderHub extends AndroidMessage<OrderHub, OrderHub.Builder>
      implements PopulatesDefaults<OrderHub>, OverlaysMessage<OrderHub> {
    /**
     * Fixed at 0 so the serialized form does not depend on a computed class hash.
     */
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<OrderHub> ADAPTER = new ProtoAdapter_OrderHub();

    /**
     * Must stay below ADAPTER for the same static-initialization reason as the outer CREATOR.
     * Parcelling an OrderHub encodes it with ADAPTER.
     */
    public static final Parcelable.Creator<OrderHub> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * The DEFAULT_ constants are only reference values; the constructor never assigns them.
     * Readers that need a non-null answer must fall back to these themselves, or compare with
     * Boolean.TRUE so a null reads as false.
     */
    public static final Boolean DEFAULT_ALLOW_BAZAAR_ORDERS = false;

    public static final Long DEFAULT_AUTOMATIC_ACTION_MAX_AGE_SECONDS = 0L;

    public static final Boolean DEFAULT_THROTTLE_ORDER_SEARCH = false;

    public static final Long DEFAULT_THROTTLED_SEARCH_RANGE_MILLIS = 0L;

    /**
     * The name is the DEFAULT_ prefix followed by the field name default_search_range_millis,
     * hence the doubled word.
     */
    public static final Long DEFAULT_DEFAULT_SEARCH_RANGE_MILLIS = 0L;

    public static final Boolean DEFAULT_CAN_ADJUST_FULFILLMENT_TIME = false;

    public static final Boolean DEFAULT_ALLOW_OPEN_TAB_ORDERS = false;

    public static final Boolean DEFAULT_USE_V2_PRINTER_SETTINGS = false;

    public static final Boolean DEFAULT_CAN_BUY_SHIPPING_LABELS = false;

    public static final Boolean DEFAULT_SHOW_AUTHORIZED_PAYMENT_ORDERS = false;

    public static final Boolean DEFAULT_CAN_SHOW_UNPAID_ORDERS = false;

    public static final Boolean DEFAULT_CAN_SUPPORT_MULTIPLE_ACTIVE_FULFILLMENTS = false;

    public static final Boolean DEFAULT_CAN_SHOW_ORDER_DETAIL_TRANSITION_REDESIGN = false;

    public static final Boolean DEFAULT_CAN_SHOW_ORDER_TICKETS_REDESIGN = false;

    public static final Boolean DEFAULT_USES_ORDERS_SDK_PERSISTENCE_ENCRYPTION_READS = false;

    public static final Boolean DEFAULT_CAN_DEEPLINK_FROM_ORDER_ALERT = false;

    public static final Boolean DEFAULT_CAN_CHECK_ON_DEMAND_DELIVERY_STATUS = false;

    public static final Boolean DEFAULT_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS = false;

    public static final Boolean DEFAULT_CAN_PRINT_ORDER_FULFILLMENT_PACKING_SLIP = false;

    public static final Boolean DEFAULT_CAN_SHOW_SHIPPING_LABELS_MARKET_REDESIGN = false;

    public static final Boolean DEFAULT_USE_CANCEL_ITEMS_REDESIGN = false;

    public static final Boolean DEFAULT_USE_FULFILLMENT_BASED_PRINTING = false;

    public static final Boolean DEFAULT_CAN_DISPLAY_PRINT_ERRORS = false;

    public static final Boolean DEFAULT_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_UPCOMING_ORDERS = false;

    public static final Boolean DEFAULT_CAN_SHOW_X2_RESIZE_UI = false;

    public static final Boolean DEFAULT_USE_ES2_EVENTS = false;

    public static final Boolean DEFAULT_CAN_EDIT_FULFILLMENT_ADDRESS = false;

    public static final Boolean DEFAULT_CAN_PAY_FOR_UNPAID_ORDER = false;

    public static final Boolean DEFAULT_CHECK_ORDERS_DB_LAST_UPDATED_AT = false;

    public static final Boolean DEFAULT_ALLOW_TRANSACTIONS_ORDER_CART_CONVERTER = false;

    public static final Boolean DEFAULT_CAN_SHOW_PRINTER_SELECTION_SCREEN = false;

    public static final Boolean DEFAULT_USE_UPDATED_ORDERS_WHILE_VIEWING = false;

    public static final Boolean DEFAULT_CAN_DISPLAY_ACTIVITY_LOG = false;

    /**
     * Tags start at 4 and skip several numbers. Keep every existing number as it is, because the
     * numbers decide which field an encoded value lands in.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allow_bazaar_orders;

    /**
     * Seconds, while both search ranges below use milliseconds. One day is 86400 here but 86400000
     * in those fields. INT64 accepts negative values, and each negative value takes ten bytes on
     * the wire.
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
     * Milliseconds, unlike automatic_action_max_age_seconds. For example, seven days is 604800000
     * here. Null means the field was absent, which is different from an explicit 0.
     */
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long throttled_search_range_millis;

    /**
     * Same unit as throttled_search_range_millis. One day is 86400000.
     */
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

    @WireField(
        tag = 45,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_display_activity_log;

    /**
     * Copies each builder value as it stands, so any field the builder never set stays null here.
     * The DEFAULT_ constants are not substituted. Boolean and Long are immutable, so later builder
     * changes cannot reach this message. unknownFields carries tags this class does not declare,
     * so they survive a decode and re-encode.
     */
    public OrderHub(Builder builder, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      allow_bazaar_orders = builder.allow_bazaar_orders;
      automatic_action_max_age_seconds = builder.automatic_action_max_age_seconds;
      throttle_order_search = builder.throttle_order_search;
      throttled_search_range_millis = builder.throttled_search_range_millis;
      default_search_range_millis = builder.default_search_range_millis;
      can_adjust_fulfillment_time = builder.can_adjust_fulfillment_time;
      allow_open_tab_orders = builder.allow_open_tab_orders;
      use_v2_printer_settings = builder.use_v2_printer_settings;
      can_buy_shipping_labels = builder.can_buy_shipping_labels;
      show_authorized_payment_orders = builder.show_authorized_payment_orders;
      can_show_unpaid_orders = builder.can_show_unpaid_orders;
      can_support_multiple_active_fulfillments = builder.can_support_multiple_active_fulfillments;
      can_show_order_detail_transition_redesign = builder.can_show_order_detail_transition_redesign;
      can_show_order_tickets_redesign = builder.can_show_order_tickets_redesign;
      uses_orders_sdk_persistence_encryption_reads = builder.uses_orders_sdk_persistence_encryption_reads;
      can_deeplink_from_order_alert = builder.can_deeplink_from_order_alert;
      can_check_on_demand_delivery_status = builder.can_check_on_demand_delivery_status;
      allow_push_notifications_for_new_orders = builder.allow_push_notifications_for_new_orders;
      can_print_order_fulfillment_packing_slip = builder.can_print_order_fulfillment_packing_slip;
      can_show_shipping_labels_market_redesign = builder.can_show_shipping_labels_market_redesign;
      use_cancel_items_redesign = builder.use_cancel_items_redesign;
      use_fulfillment_based_printing = builder.use_fulfillment_based_printing;
      can_display_print_errors = builder.can_display_print_errors;
      allow_push_notifications_for_new_upcoming_orders = builder.allow_push_notifications_for_new_upcoming_orders;
      can_show_x2_resize_ui = builder.can_show_x2_resize_ui;
      use_es2_events = builder.use_es2_events;
      can_edit_fulfillment_address = builder.can_edit_fulfillment_address;
      can_pay_for_unpaid_order = builder.can_pay_for_unpaid_order;
      check_orders_db_last_updated_at = builder.check_orders_db_last_updated_at;
      allow_transactions_order_cart_converter = builder.allow_transactions_order_cart_converter;
      can_show_printer_selection_screen = builder.can_show_printer_selection_screen;
      use_updated_orders_while_viewing = builder.use_updated_orders_while_viewing;
      can_display_activity_log = builder.can_display_activity_log;
    }
  }
}
