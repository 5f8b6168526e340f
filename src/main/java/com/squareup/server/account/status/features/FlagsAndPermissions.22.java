package com.squareup.server.account.status.features;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import okio.ByteString;

/**
 * Top-level message grouping flag sets as nested messages. It can be passed between Android
 * components as a Parcelable through CREATOR, which encodes with ADAPTER.
 */
public final class FlagsAndPermissions
    extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  /**
   * ADAPTER must be initialized before CREATOR, because static fields run in textual order and
   * CREATOR is built from ADAPTER. Swapping them would hand null to newCreator.
   */
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  public static final Parcelable.Creator<FlagsAndPermissions> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Nested message of commerce flags. It is encoded, parceled, compared and hashed independently
   * of the enclosing message through its own ADAPTER and CREATOR.
   */
  public static final class Ecom
      extends AndroidMessage<Ecom, Ecom.Builder>
      implements PopulatesDefaults<Ecom>, OverlaysMessage<Ecom> {
    /**
     * Serialization identity is fixed at 0, so Java serialization of this class does not depend on
     * its field layout.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Same ordering rule as the outer class: this adapter must be declared above the CREATOR that
     * wraps it.
     */
    public static final ProtoAdapter<Ecom> ADAPTER = new ProtoAdapter_Ecom();

    public static final Parcelable.Creator<Ecom> CREATOR = AndroidMessage.newCreator(ADAPTER);

    // Every default below chains back to DEFAULT_SHOW_BUY_BUTTON, so all of them are false.
    public static final Boolean DEFAULT_SHOW_BUY_BUTTON = false;

    public static final Boolean DEFAULT_SHOW_CHECKOUT_LINKS_SETTINGS = DEFAULT_SHOW_BUY_BUTTON;

    public static final Boolean DEFAULT_SHOW_PAY_ONLINE_TENDER_OPTION = DEFAULT_SHOW_CHECKOUT_LINKS_SETTINGS;

    public static final Boolean DEFAULT_ENABLE_ONLINE_CHECKOUT_SETTINGS_DONATIONS = DEFAULT_SHOW_PAY_ONLINE_TENDER_OPTION;

    public static final Boolean DEFAULT_ENABLE_ONLINE_CHECKOUT_SETTINGS_ITEM_LINKS = DEFAULT_ENABLE_ONLINE_CHECKOUT_SETTINGS_DONATIONS;

    public static final Boolean DEFAULT_SHOW_DTC_SETTINGS_SALES_TAX = DEFAULT_ENABLE_ONLINE_CHECKOUT_SETTINGS_ITEM_LINKS;

    public static final Boolean DEFAULT_EDIT_CHECKOUT_TITLE = DEFAULT_SHOW_DTC_SETTINGS_SALES_TAX;

    public static final Boolean DEFAULT_ENABLE_ONLINE_CHECKOUT_SETTINGS_PRINTING = DEFAULT_EDIT_CHECKOUT_TITLE;

    public static final Boolean DEFAULT_ENABLE_MULTI_LOCATION = DEFAULT_ENABLE_ONLINE_CHECKOUT_SETTINGS_PRINTING;

    public static final Boolean DEFAULT_ENABLE_SHARE_CHECKOUT_LINK_VIA_SMS = DEFAULT_ENABLE_MULTI_LOCATION;

    public static final Boolean DEFAULT_SOC_PAYMENT_STATUS_NOTIFICATION = DEFAULT_ENABLE_SHARE_CHECKOUT_LINK_VIA_SMS;

    public static final Boolean DEFAULT_SHOW_QR_CODE_TENDER_OPTION = DEFAULT_SOC_PAYMENT_STATUS_NOTIFICATION;

    public static final Boolean DEFAULT_SOC_HOME_USE_CHECKOUT_LINK_API = DEFAULT_SHOW_QR_CODE_TENDER_OPTION;

    public static final Boolean DEFAULT_ITEM_CATALOG_USE_CHECKOUT_LINK_API = DEFAULT_SOC_HOME_USE_CHECKOUT_LINK_API;

    public static final Boolean DEFAULT_ONLINE_ADD_ON = DEFAULT_ITEM_CATALOG_USE_CHECKOUT_LINK_API;

    public static final Boolean DEFAULT_SOC_HOME_ENABLE_DESCRIPTIONS_AND_TIPPING = DEFAULT_ONLINE_ADD_ON;

    public static final Boolean DEFAULT_ENABLE_SOC_APPLET = DEFAULT_SOC_HOME_ENABLE_DESCRIPTIONS_AND_TIPPING;

    /**
     * Every Ecom flag is an optional boxed Boolean on the protobuf bool adapter. A flag absent
     * from the encoded bytes decodes as null, not false.
     */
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
     * Tags jump from 5 to 7 and later from 12 to 14. No field here uses 6 or 13. Tag numbers are
     * the wire identity of each flag, so existing tags must not be renumbered or given to a
     * different meaning.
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
     * Builder values are copied as they are. A null flag stays null here and is not replaced by
     * its DEFAULT_ constant, so readers must tell "unset" apart from false.
     */
    public Ecom(Builder builder, ByteString unknownFields) {
      // The adapter and unknown fields go to the base message first. The unknown fields are kept
      // so they can be re-encoded and compared even though this class has no field for them.
      super(ADAPTER, unknownFields);
      show_buy_button = builder.show_buy_button;
      show_checkout_links_settings = builder.show_checkout_links_settings;
      show_pay_online_tender_option = builder.show_pay_online_tender_option;
      enable_online_checkout_settings_donations = builder.enable_online_checkout_settings_donations;
      enable_online_checkout_settings_item_links = builder.enable_online_checkout_settings_item_links;
      show_dtc_settings_sales_tax = builder.show_dtc_settings_sales_tax;
      edit_checkout_title = builder.edit_checkout_title;
      enable_online_checkout_settings_printing = builder.enable_online_checkout_settings_printing;
      enable_multi_location = builder.enable_multi_location;
      enable_share_checkout_link_via_sms = builder.enable_share_checkout_link_via_sms;
      soc_payment_status_notification = builder.soc_payment_status_notification;
      show_qr_code_tender_option = builder.show_qr_code_tender_option;
      soc_home_use_checkout_link_api = builder.soc_home_use_checkout_link_api;
      item_catalog_use_checkout_link_api = builder.item_catalog_use_checkout_link_api;
      online_add_on = builder.online_add_on;
      soc_home_enable_descriptions_and_tipping = builder.soc_home_enable_descriptions_and_tipping;
      enable_soc_applet = builder.enable_soc_applet;
    }

    /**
     * The builder gets every known flag plus the unknown fields. A decode, rebuild and encode
     * round trip therefore does not drop data this class does not model.
     */
    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.show_buy_button = show_buy_button;
      builder.show_checkout_links_settings = show_checkout_links_settings;
      builder.show_pay_online_tender_option = show_pay_online_tender_option;
      builder.enable_online_checkout_settings_donations = enable_online_checkout_settings_donations;
      builder.enable_online_checkout_settings_item_links = enable_online_checkout_settings_item_links;
      builder.show_dtc_settings_sales_tax = show_dtc_settings_sales_tax;
      builder.edit_checkout_title = edit_checkout_title;
      builder.enable_online_checkout_settings_printing = enable_online_checkout_settings_printing;
      builder.enable_multi_location = enable_multi_location;
      builder.enable_share_checkout_link_via_sms = enable_share_checkout_link_via_sms;
      builder.soc_payment_status_notification = soc_payment_status_notification;
      builder.show_qr_code_tender_option = show_qr_code_tender_option;
      builder.soc_home_use_checkout_link_api = soc_home_use_checkout_link_api;
      builder.item_catalog_use_checkout_link_api = item_catalog_use_checkout_link_api;
      builder.online_add_on = online_add_on;
      builder.soc_home_enable_descriptions_and_tipping = soc_home_enable_descriptions_and_tipping;
      builder.enable_soc_applet = enable_soc_applet;
      // Without this line, any field unrecognized by this class would be lost when a modified copy
      // is built.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      // instanceof is false for null, so equals(null) returns false without a separate check.
      if (!(other instanceof Ecom)) return false;
      Ecom o = (Ecom) other;
      // Unknown fields are compared first. Two messages whose known flags all match but which
      // carry different unrecognized wire data are therefore not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(show_buy_button, o.show_buy_button)
          && Internal.equals(show_checkout_links_settings, o.show_checkout_links_settings)
          && Internal.equals(show_pay_online_tender_option, o.show_pay_online_tender_option)
          && Internal.equals(enable_online_checkout_settings_donations, o.enable_online_checkout_settings_donations)
          && Internal.equals(enable_online_checkout_settings_item_links, o.enable_online_checkout_settings_item_links)
          && Internal.equals(show_dtc_settings_sales_tax, o.show_dtc_settings_sales_tax)
          && Internal.equals(edit_checkout_title, o.edit_checkout_title)
          && Internal.equals(enable_online_checkout_settings_printing, o.enable_online_checkout_settings_printing)
          && Internal.equals(enable_multi_location, o.enable_multi_location)
          && Internal.equals(enable_share_checkout_link_via_sms, o.enable_share_checkout_link_via_sms)
          && Internal.equals(soc_payment_status_notification, o.soc_payment_status_notification)
          && Internal.equals(show_qr_code_tender_option, o.show_qr_code_tender_option)
          && Internal.equals(soc_home_use_checkout_link_api, o.soc_home_use_checkout_link_api)
          && Internal.equals(item_catalog_use_checkout_link_api, o.item_catalog_use_checkout_link_api)
          && Internal.equals(online_add_on, o.online_add_on)
          && Internal.equals(soc_home_enable_descriptions_and_tipping, o.soc_home_enable_descriptions_and_tipping)
          && Internal.equals(enable_soc_applet, o.enable_soc_applet);
    }

    /**
     * The hash is cached in the inherited hashCode field, and 0 means "not yet computed". This is
     * valid only because every field is final. A message whose real hash comes out as 0 is simply
     * recomputed on each call.
     */
    @Override public int hashCode() {
      int result = hashCode;
      // The cache check reads a local copy so that the field is read once per call before any
      // recomputation.
      if (result == 0) {
        result = unknownFields().hashCode();
        // Fields are folded in declaration order, so reordering these lines changes every hash. A
        // null field adds 0, true adds 1231 and false adds 1237. For example, a running value r
        // becomes r*37+1231 for true and r*37+1237 for false, so an unset flag and an explicit
        // false hash differently.
        result = result * 37 + (show_buy_button != null ? show_buy_button.hashCode() : 0);
        result = result * 37 + (show_checkout_links_settings != null ? show_checkout_links_settings.hashCode() : 0);
        result = result * 37 + (show_pay_online_tender_option != null ? show_pay_online_tender_option.hashCode() : 0);
        result = result * 37 + (enable_online_checkout_settings_donations != null ? enable_online_checkout_settings_donations.hashCode() : 0);
        result = result * 37 + (enable_online_checkout_settings_item_links != null ? enable_online_checkout_settings_item_links.hashCode() : 0);
        result = result * 37 + (show_dtc_settings_sales_tax != null ? show_dtc_settings_sales_tax.hashCode() : 0);
        result = result * 37 + (edit_checkout_title != null ? edit_checkout_title.hashCode() : 0);
        result = result * 37 + (enable_online_checkout_settings_printing != null ? enable_online_checkout_settings_printing.hashCode() : 0);
        result = result * 37 + (enable_multi_location != null ? enable_multi_location.hashCode() : 0);
        result = result * 37 + (enable_share_checkout_link_via_sms != null ? enable_share_checkout_link_via_sms.hashCode() : 0);
        result = result * 37 + (soc_payment_status_notification != null ? soc_payment_status_notification.hashCode() : 0);
        result = result * 37 + (show_qr_code_tender_option != null ? show_qr_code_tender_option.hashCode() : 0);
        result = result * 37 + (soc_home_use_checkout_link_api != null ? soc_home_use_checkout_link_api.hashCode() : 0);
        result = result * 37 + (item_catalog_use_checkout_link_api != null ? item_catalog_use_checkout_link_api.hashCode() : 0);
        result = result * 37 + (online_add_on != null ? online_add_on.hashCode() : 0);
        result = result * 37 + (soc_home_enable_descriptions_and_tipping != null ? soc_home_enable_descriptions_and_tipping.hashCode() : 0);
        result = result * 37 + (enable_soc_applet != null ? enable_soc_applet.hashCode() : 0);
        // The store is only a cache. If two threads compute at once, both arrive at the same
        // value, so the last write wins harmlessly.
        hashCode = result;
      }
      return result;
    }
  }

  /**
   * Printer-related flags, all optional booleans with contiguous tags 1 to 15. Unlike Ecom, this
   * class shows no DEFAULT_ constants, so an absent flag reads as null.
   */
  public static final class Printers
      extends AndroidMessage<Printers, Printers.Builder>
      implements PopulatesDefaults<Printers>, OverlaysMessage<Printers> {
    /**
     * Each tag below is bound to its flag on the wire, so new flags should take numbers after 15.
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
     * Every builder field starts as null and stays null unless its setter is called. Each setter
     * returns this, so calls can be chained before build().
     */
    public static final class Builder extends Message.Builder<Printers, Builder> {
      public Boolean enable_epson_printers;

      public Boolean epson_debugging;

      public Boolean can_print_compact_tickets;

      public Boolean retain_printer_connection;

      public Boolean prints_itemization_discounts_alongside_itemizations;

      public Boolean enable_new_printer_station_ui;

      public Boolean enable_online_orders_in_new_station_ui;

      public Boolean enable_dining_options;

      public Boolean enable_epson_impact_printer_large_text;

      public Boolean enable_print_job_storage_v2;

      public Boolean use_v2_printer_discovery_api;

      public Boolean epson_bluetooth_printers_enabled;

      public Boolean star_bluetooth_printers_enabled;

      public Boolean print_cart_discounts_alongside_itemizations;

      public Boolean print_fulfillment_on_receipts;

      public Builder enable_epson_printers(Boolean enable_epson_printers) {
        this.enable_epson_printers = enable_epson_printers;
        return this;
      }

      public Builder epson_debugging(Boolean epson_debugging) {
        this.epson_debugging = epson_debugging;
        return this;
      }

      public Builder can_print_compact_tickets(Boolean can_print_compact_tickets) {
        this.can_print_compact_tickets = can_print_compact_tickets;
        return this;
      }

      public Builder retain_printer_connection(Boolean retain_printer_connection) {
        this.retain_printer_connection = retain_printer_connection;
        return this;
      }

      public Builder prints_itemization_discounts_alongside_itemizations(
          Boolean prints_itemization_discounts_alongside_itemizations) {
        this.prints_itemization_discounts_alongside_itemizations = prints_itemization_discounts_alongside_itemizations;
        return this;
      }

      public Builder enable_new_printer_station_ui(Boolean enable_new_printer_station_ui) {
        this.enable_new_printer_station_ui = enable_new_printer_station_ui;
        return this;
      }

      public Builder enable_online_orders_in_new_station_ui(
          Boolean enable_online_orders_in_new_station_ui) {
        this.enable_online_orders_in_new_station_ui = enable_online_orders_in_new_station_ui;
        return this;
      }

      public Builder enable_dining_options(Boolean enable_dining_options) {
        this.enable_dining_options = enable_dining_options;
        return this;
      }

      public Builder enable_epson_impact_printer_large_text(
          Boolean enable_epson_impact_printer_large_text) {
        this.enable_epson_impact_printer_large_text = enable_epson_impact_printer_large_text;
        return this;
      }

      public Builder enable_print_job_storage_v2(Boolean enable_print_job_storage_v2) {
        this.enable_print_job_storage_v2 = enable_print_job_storage_v2;
        return this;
      }

      public Builder use_v2_printer_discovery_api(Boolean use_v2_printer_discovery_api) {
        this.use_v2_printer_discovery_api = use_v2_printer_discovery_api;
        return this;
      }

      public Builder epson_bluetooth_printers_enabled(Boolean epson_bluetooth_printers_enabled) {
        this.epson_bluetooth_printers_enabled = epson_bluetooth_printers_enabled;
        return this;
      }

      public Builder star_bluetooth_printers_enabled(Boolean star_bluetooth_printers_enabled) {
        this.star_bluetooth_printers_enabled = star_bluetooth_printers_enabled;
        return this;
      }

      public Builder print_cart_discounts_alongside_itemizations(
          Boolean print_cart_discounts_alongside_itemizations) {
        this.print_cart_discounts_alongside_itemizations = print_cart_discounts_alongside_itemizations;
        return this;
      }

      public Builder print_fulfillment_on_receipts(Boolean print_fulfillment_on_receipts) {
        this.print_fulfillment_on_receipts = print_fulfillment_on_receipts;
        return this;
      }

      /**
       * The constructor arguments are positional and all of the same type, so the compiler cannot
       * catch a swap. This list must stay in the same order as the Printers constructor
       * parameters, or flags land in the wrong fields. The unknown fields collected by the builder
       * are passed last.
       */
      @Override public Printers build() {
        return new Printers(enable_epson_printers, epson_debugging, can_print_compact_tickets, retain_printer_connection, prints_itemization_discounts_alongside_itemizations, enable_new_printer_station_ui, enable_online_orders_in_new_station_ui, enable_dining_options, enable_epson_impact_printer_large_text, enable_print_job_storage_v2, use_v2_printer_discovery_api, epson_bluetooth_printers_enabled, star_bluetooth_printers_enabled, print_cart_discounts_alongside_itemizations, print_fulfillment_on_receipts, super.buildUnknownFields());
      }
    }
  }
}
