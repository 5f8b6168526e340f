/*
 * Holds one immutable record of 63 optional settings, 62 Boolean and one Long, and converts it to
 * and from protobuf bytes and Android parcels through the Wire library. Bytes enter through
 * ProtoAdapter_Pos.decode, which fills a Builder tag by tag and keeps unrecognized tags as unknown
 * bytes; Builder.build then hands everything to the Pos constructor. encode and encodedSize walk
 * the same tags in the same order to write the record back out. A null field means its tag was
 * absent. populateDefaults replaces each null with its DEFAULT_ constant, and overlay lays another
 * Pos's non-null fields over this one.
 */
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
 * Instances are immutable once built: every field is final and public. Changes go through
 * newBuilder, populateDefaults or overlay, each of which returns either a new Pos or this.
 * PopulatesDefaults and OverlaysMessage declare the two methods implemented further down. The
 * inherited classes supply unknownFields(), the cached hashCode slot and Parcelable support.
 */
public final class Pos extends AndroidMessage<Pos, Pos.Builder> implements PopulatesDefaults<Pos>, OverlaysMessage<Pos> {
  /**
   * One shared adapter handles encoding, decoding, sizing and redaction, and the constructor
   * passes it to the superclass, so every instance serializes through this object. It must be
   * declared before CREATOR, because static fields initialize in textual order and CREATOR reads
   * this one.
   */
  public static final ProtoAdapter<Pos> ADAPTER = new ProtoAdapter_Pos();

  /**
   * Wire messages are Serializable, and this constant pins the serialized class version for Pos,
   * so adding or removing members does not change the version number by itself.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Parcelable factory that rebuilds a Pos from a Parcel by decoding with ADAPTER, so a parcel
   * carries the same bytes the protobuf encoding produces. Moving this declaration above ADAPTER
   * would hand newCreator a null adapter during class initialization.
   */
  public static final Parcelable.Creator<Pos> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Head of a chain: nearly every DEFAULT_ Boolean constant below is assigned from an earlier
   * constant, so all of them resolve to false through this one literal. Changing this value to
   * true would flip every Boolean default that reaches it through the chain, which is all of them
   * except DEFAULT_CHECKOUT_V2_CAN_SKIP_REVIEW_SALE.
   */
  public static final Boolean DEFAULT_CAN_USE_FORCED_OFFLINE_MODE = false;

  /**
   * Resolves to false by copying the previous constant. Autoboxing turns every false in this chain
   * into the same Boolean.FALSE object, so reference comparison and equals agree for these
   * defaults.
   */
  public static final Boolean DEFAULT_CAN_SHOW_NOTIFICATION_CENTER = DEFAULT_CAN_USE_FORCED_OFFLINE_MODE;

  public static final Boolean DEFAULT_AUTOMATIC_HEAP_ANALYSIS = DEFAULT_CAN_SHOW_NOTIFICATION_CENTER;

  public static final Boolean DEFAULT_DIAGNOSTICS_HEAP_ANALYSIS = DEFAULT_AUTOMATIC_HEAP_ANALYSIS;

  public static final Boolean DEFAULT_CAN_USE_SPOS_ORDER_HUB = DEFAULT_DIAGNOSTICS_HEAP_ANALYSIS;

  public static final Boolean DEFAULT_USE_DEVICE_LEVEL_PAPER_SIGNATURE = DEFAULT_CAN_USE_SPOS_ORDER_HUB;

  public static final Boolean DEFAULT_CAN_SHOW_SALES_REPORT_V2_FEATURE_CAROUSEL = DEFAULT_USE_DEVICE_LEVEL_PAPER_SIGNATURE;

  public static final Boolean DEFAULT_SETUP_GUIDE = DEFAULT_CAN_SHOW_SALES_REPORT_V2_FEATURE_CAROUSEL;

  public static final Boolean DEFAULT_CAN_USE_SCALES = DEFAULT_SETUP_GUIDE;

  public static final Boolean DEFAULT_CAN_USE_BLE_SCALES = DEFAULT_CAN_USE_SCALES;

  public static final Boolean DEFAULT_ENABLE_FELICA_CERTIFICATION_ENVIRONMENT = DEFAULT_CAN_USE_BLE_SCALES;

  public static final Boolean DEFAULT_CAN_USE_CASH_MANAGEMENT = DEFAULT_ENABLE_FELICA_CERTIFICATION_ENVIRONMENT;

  /**
   * Still false. Traced upward it becomes DEFAULT_CAN_USE_CASH_MANAGEMENT, then
   * DEFAULT_ENABLE_FELICA_CERTIFICATION_ENVIRONMENT, and so on back to the false literal at the
   * head of the chain. populateDefaults writes it into sanitize_eventstream_coordinates when that
   * field is null.
   */
  public static final Boolean DEFAULT_SANITIZE_EVENTSTREAM_COORDINATES = DEFAULT_CAN_USE_CASH_MANAGEMENT;

  public static final Boolean DEFAULT_CAN_SHOW_SETTINGS_V2 = DEFAULT_SANITIZE_EVENTSTREAM_COORDINATES;

  public static final Boolean DEFAULT_CAN_USE_INCLUDE_ITEMIZATION_ON_AUTH_SLIP_SETTING = DEFAULT_CAN_SHOW_SETTINGS_V2;

  public static final Boolean DEFAULT_CAN_CREATE_ORDERS = DEFAULT_CAN_USE_INCLUDE_ITEMIZATION_ON_AUTH_SLIP_SETTING;

  public static final Boolean DEFAULT_FIRST_PARTY_TERMINAL_API = DEFAULT_CAN_CREATE_ORDERS;

  public static final Boolean DEFAULT_CAN_SHOW_APP_REVIEW_PROMPT = DEFAULT_FIRST_PARTY_TERMINAL_API;

  public static final Boolean DEFAULT_CPM_STATUS_BAR = DEFAULT_CAN_SHOW_APP_REVIEW_PROMPT;

  public static final Boolean DEFAULT_USE_APP_REFRESH = DEFAULT_CPM_STATUS_BAR;

  public static final Boolean DEFAULT_CAN_SHOW_APP_REFRESH_BETA_TOGGLE = DEFAULT_USE_APP_REFRESH;

  public static final Boolean DEFAULT_CAN_PRINT_TICKET_INDEX = DEFAULT_CAN_SHOW_APP_REFRESH_BETA_TOGGLE;

  public static final Boolean DEFAULT_CAN_SHOW_COMMS_PLAT_MODAL = DEFAULT_CAN_PRINT_TICKET_INDEX;

  public static final Boolean DEFAULT_CAN_CREATE_SHIPPING_ORDERS = DEFAULT_CAN_SHOW_COMMS_PLAT_MODAL;

  public static final Boolean DEFAULT_CHECK_EVENTSTREAM_QUEUE_INTEGRITY = DEFAULT_CAN_CREATE_SHIPPING_ORDERS;

  /**
   * Last link before the only literal true. DEFAULT_CAN_SHOW_ORDERS_IN_NAV_BAR refers back to this
   * constant rather than to the true one, which keeps the chain false past that break.
   */
  public static final Boolean DEFAULT_SUPPORT_UPC_EAN13_BARCODES = DEFAULT_CHECK_EVENTSTREAM_QUEUE_INTEGRITY;

  /**
   * The only Boolean default set by its own literal instead of through the chain, and the only one
   * that is true. populateDefaults therefore fills a null checkout_v2_can_skip_review_sale with
   * true, while every other null Boolean becomes false.
   */
  public static final Boolean DEFAULT_CHECKOUT_V2_CAN_SKIP_REVIEW_SALE = true;

  /**
   * Skips DEFAULT_CHECKOUT_V2_CAN_SKIP_REVIEW_SALE and links to
   * DEFAULT_SUPPORT_UPC_EAN13_BARCODES, so it is false. Pointing it at the true constant instead
   * would make it true, and every default chained after it would become true as well.
   */
  public static final Boolean DEFAULT_CAN_SHOW_ORDERS_IN_NAV_BAR = DEFAULT_SUPPORT_UPC_EAN13_BARCODES;

  public static final Boolean DEFAULT_CAN_CREATE_ORDERS_IN_REFRESH = DEFAULT_CAN_SHOW_ORDERS_IN_NAV_BAR;

  public static final Boolean DEFAULT_CAN_USE_ADD_ONS = DEFAULT_CAN_CREATE_ORDERS_IN_REFRESH;

  public static final Boolean DEFAULT_CAN_SHOW_TUTORIALS_APP_REFRESH = DEFAULT_CAN_USE_ADD_ONS;

  public static final Boolean DEFAULT_SHOW_CUSTOMER_ROW_IN_TRANSACTIONS_APPLET = DEFAULT_CAN_SHOW_TUTORIALS_APP_REFRESH;

  public static final Boolean DEFAULT_WORKFLOW_TRACING = DEFAULT_SHOW_CUSTOMER_ROW_IN_TRANSACTIONS_APPLET;

  public static final Boolean DEFAULT_CAN_USE_OPEN_TICKETS_AS_HOME_SCREEN = DEFAULT_WORKFLOW_TRACING;

  public static final Boolean DEFAULT_CAN_SIGNOUT_FROM_MORE_TAB = DEFAULT_CAN_USE_OPEN_TICKETS_AS_HOME_SCREEN;

  public static final Boolean DEFAULT_SHOW_TAX_BREAKDOWN_TABLE_ON_RECEIPT = DEFAULT_CAN_SIGNOUT_FROM_MORE_TAB;

  /**
   * False through the chain. Like every constant here, its value depends on all the links above
   * it, so trace the whole chain before editing any earlier default.
   */
  public static final Boolean DEFAULT_USE_ANDROID_WORKMANAGER = DEFAULT_SHOW_TAX_BREAKDOWN_TABLE_ON_RECEIPT;

  public static final Boolean DEFAULT_CAN_USE_BULK_TIPPING = DEFAULT_USE_ANDROID_WORKMANAGER;

  public static final Boolean DEFAULT_HIDE_SKIP_RECEIPT_SCREEN_SETTING = DEFAULT_CAN_USE_BULK_TIPPING;

  public static final Boolean DEFAULT_SHOW_VERSIONS_ON_RECEIPT = DEFAULT_HIDE_SKIP_RECEIPT_SCREEN_SETTING;

  public static final Boolean DEFAULT_SHOW_TAX_BREAKDOWN_TOTAL_ROW = DEFAULT_SHOW_VERSIONS_ON_RECEIPT;

  public static final Boolean DEFAULT_USE_MEDIUM_DATE_FORMAT_ON_RECEIPTS = DEFAULT_SHOW_TAX_BREAKDOWN_TOTAL_ROW;

  public static final Boolean DEFAULT_VAT_ID_FROM_ACCOUNT_STATUS = DEFAULT_USE_MEDIUM_DATE_FORMAT_ON_RECEIPTS;

  public static final Boolean DEFAULT_PRINT_FR_DATA_ON_RECEIPT = DEFAULT_VAT_ID_FROM_ACCOUNT_STATUS;

  public static final Boolean DEFAULT_IS_EU_VAT_MARKET = DEFAULT_PRINT_FR_DATA_ON_RECEIPT;

  public static final Boolean DEFAULT_ENABLE_ADDRESS_VALIDATION = DEFAULT_IS_EU_VAT_MARKET;

  public static final Boolean DEFAULT_ALWAYS_SHOW_ITEM_QUANTITIES_ON_RECEIPTS = DEFAULT_ENABLE_ADDRESS_VALIDATION;

  public static final Boolean DEFAULT_SHOW_FEEDBACK_MODULE = DEFAULT_ALWAYS_SHOW_ITEM_QUANTITIES_ON_RECEIPTS;

  public static final Boolean DEFAULT_ENABLE_CUSTOM_NAV_BAR = DEFAULT_SHOW_FEEDBACK_MODULE;

  /**
   * Numeric default of 300, used when feedback_module_char_limit is null. As a Long it sits
   * outside the Boolean chain, so the next Boolean default links back past it.
   */
  public static final Long DEFAULT_FEEDBACK_MODULE_CHAR_LIMIT = 300L;

  /**
   * Links to DEFAULT_ENABLE_CUSTOM_NAV_BAR rather than to the Long default, because a Boolean
   * cannot be assigned from a Long. It resolves to false.
   */
  public static final Boolean DEFAULT_SHOW_SECURE_CASH_REGISTER_VERSION = DEFAULT_ENABLE_CUSTOM_NAV_BAR;

  public static final Boolean DEFAULT_MARK_DUPLICATE_RECEIPTS = DEFAULT_SHOW_SECURE_CASH_REGISTER_VERSION;

  public static final Boolean DEFAULT_PRINT_SIMPLIFIED_INVOICE_ON_RECEIPTS = DEFAULT_MARK_DUPLICATE_RECEIPTS;

  public static final Boolean DEFAULT_USE_DEVICE_PROFILES_V2 = DEFAULT_PRINT_SIMPLIFIED_INVOICE_ON_RECEIPTS;

  public static final Boolean DEFAULT_ENABLE_REMOTE_DEVICE_NOTIFICATION = DEFAULT_USE_DEVICE_PROFILES_V2;

  public static final Boolean DEFAULT_FAST_SCALE_POLLING = DEFAULT_ENABLE_REMOTE_DEVICE_NOTIFICATION;

  public static final Boolean DEFAULT_CAN_USE_ONBOARDING_PERSONALIZED_START = DEFAULT_FAST_SCALE_POLLING;

  public static final Boolean DEFAULT_CAN_LOG_BARCODE_SCANNER_ANALYTICS_EVENTS_TO_ES2 = DEFAULT_CAN_USE_ONBOARDING_PERSONALIZED_START;

  public static final Boolean DEFAULT_DISABLE_ES1_LOGGING = DEFAULT_CAN_LOG_BARCODE_SCANNER_ANALYTICS_EVENTS_TO_ES2;

  public static final Boolean DEFAULT_CAN_LOG_SCALES_ANALYTICS_EVENTS_TO_ES2 = DEFAULT_DISABLE_ES1_LOGGING;

  public static final Boolean DEFAULT_CAN_LOG_CASH_DRAWER_ANALYTICS_EVENTS_TO_ES2 = DEFAULT_CAN_LOG_SCALES_ANALYTICS_EVENTS_TO_ES2;

  public static final Boolean DEFAULT_SHOW_CUSTOM_NAV_DIALOG_PROMPT = DEFAULT_CAN_LOG_CASH_DRAWER_ANALYTICS_EVENTS_TO_ES2;

  /**
   * End of the chain and false like the rest. populateDefaults uses it for the highest tag, 259.
   */
  public static final Boolean DEFAULT_CAN_LOG_PRINTER_ANALYTICS_EVENTS_TO_ES2 = DEFAULT_SHOW_CUSTOM_NAV_DIALOG_PROMPT;

  /**
   * Tag 1, using the bool varint adapter. Its one-byte key makes it the cheapest field to encode:
   * two bytes in all when set. It is a boxed Boolean so that null can stand for an absent tag,
   * which populateDefaults turns into false.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_forced_offline_mode;

  /**
   * Tag 2. Like every field here, it is copied both in the constructor and in newBuilder. A new
   * field must be added to both, or it is lost whenever a message is rebuilt.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_notification_center;

  /**
   * Tag 3. A null here means the encoded bytes lacked the tag, not that the value is false.
   * Callers that need a plain boolean should call populateDefaults first, or guard against
   * unboxing a null.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean automatic_heap_analysis;

  /**
   * Tag 4, the last one-byte-key tag in use. Tags 5 through 167 have no field, so decode sends any
   * of them to its default branch and keeps them as unknown bytes.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean diagnostics_heap_analysis;

  /**
   * Tag 168, the first field whose key needs two varint bytes. 168 shifted left by three is 1344,
   * which exceeds 127, so a set value costs three bytes in total.
   */
  @WireField(
      tag = 168,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_spos_order_hub;

  /**
   * Tag 170. Tag 169 is unassigned here, so a value arriving under it is preserved as an unknown
   * field.
   */
  @WireField(
      tag = 170,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_device_level_paper_signature;

  /**
   * Tag 179, after a gap from 171 through 178; decode treats all of those tags as unknown.
   */
  @WireField(
      tag = 179,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_sales_report_v2_feature_carousel;

  /**
   * Tags 179 through 183 are contiguous. A mistyped number in one decode case would therefore
   * route bytes into a neighbouring field rather than into the unknown fields.
   */
  @WireField(
      tag = 180,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean setup_guide;

  @WireField(
      tag = 181,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_scales;

  @WireField(
      tag = 182,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_ble_scales;

  @WireField(
      tag = 183,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_felica_certification_environment;

  /**
   * Tag 189. Tags 184 through 188 have no field here.
   */
  @WireField(
      tag = 189,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_cash_management;

  /**
   * Tag 195, after a gap from 190 through 194.
   */
  @WireField(
      tag = 195,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sanitize_eventstream_coordinates;

  @WireField(
      tag = 196,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_settings_v2;

  @WireField(
      tag = 197,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_include_itemization_on_auth_slip_setting;

  /**
   * Tag 199. Tag 198 is unassigned here.
   */
  @WireField(
      tag = 199,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_create_orders;

  /**
   * Tag 200. Its default comes through the chain and is false.
   */
  @WireField(
      tag = 200,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean first_party_terminal_api;

  @WireField(
      tag = 201,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_app_review_prompt;

  /**
   * Tag 203. Tag 202 is unassigned in this class.
   */
  @WireField(
      tag = 203,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean cpm_status_bar;

  /**
   * Tag 207. Tags 204 to 206 are unassigned.
   */
  @WireField(
      tag = 207,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_app_refresh;

  /**
   * Tag 212. Tags 208 to 211 are unassigned.
   */
  @WireField(
      tag = 212,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_app_refresh_beta_toggle;

  @WireField(
      tag = 213,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_print_ticket_index;

  /**
   * Tag 215. Tag 214 is unassigned.
   */
  @WireField(
      tag = 215,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_comms_plat_modal;

  @WireField(
      tag = 216,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_create_shipping_orders;

  @WireField(
      tag = 217,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean check_eventstream_queue_integrity;

  @WireField(
      tag = 218,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean support_upc_ean13_barcodes;

  /**
   * Tag 219, the one Boolean field whose populateDefaults value is true. An explicit false here
   * survives populateDefaults, because only null is replaced.
   */
  @WireField(
      tag = 219,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean checkout_v2_can_skip_review_sale;

  /**
   * Tag 220. Its default is false even though it directly follows the true-defaulting tag 219.
   */
  @WireField(
      tag = 220,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_orders_in_nav_bar;

  @WireField(
      tag = 221,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_create_orders_in_refresh;

  @WireField(
      tag = 222,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_add_ons;

  @WireField(
      tag = 223,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_tutorials_app_refresh;

  /**
   * Tag 226. Tags 224 and 225 are unassigned, so values under those numbers survive a round trip
   * only as unknown bytes.
   */
  @WireField(
      tag = 226,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_customer_row_in_transactions_applet;

  @WireField(
      tag = 227,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean workflow_tracing;

  @WireField(
      tag = 228,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_open_tickets_as_home_screen;

  @WireField(
      tag = 229,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_signout_from_more_tab;

  @WireField(
      tag = 230,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_tax_breakdown_table_on_receipt;

  @WireField(
      tag = 231,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_android_workmanager;

  /**
   * Tag 233. Tag 232 is unassigned.
   */
  @WireField(
      tag = 233,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_bulk_tipping;

  /**
   * Tag 235. Tag 234 is unassigned, and from here the tags run without gaps up to 259.
   */
  @WireField(
      tag = 235,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean hide_skip_receipt_screen_setting;

  @WireField(
      tag = 236,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_versions_on_receipt;

  @WireField(
      tag = 237,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_tax_breakdown_total_row;

  @WireField(
      tag = 238,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_medium_date_format_on_receipts;

  @WireField(
      tag = 239,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean vat_id_from_account_status;

  @WireField(
      tag = 240,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean print_fr_data_on_receipt;

  @WireField(
      tag = 241,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_eu_vat_market;

  @WireField(
      tag = 242,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_address_validation;

  @WireField(
      tag = 243,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean always_show_item_quantities_on_receipts;

  @WireField(
      tag = 244,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_feedback_module;

  /**
   * Tag 245. Its DEFAULT_ constant also feeds DEFAULT_SHOW_SECURE_CASH_REGISTER_VERSION, which
   * makes it the link that carries the Boolean chain past the Long default.
   */
  @WireField(
      tag = 245,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_custom_nav_bar;

  /**
   * Tag 246, the only non-Boolean field, encoded as an INT64 varint. The value 300 takes two
   * bytes, while any negative value takes ten because it is sign-extended to 64 bits. Null means
   * absent, and populateDefaults substitutes 300.
   */
  @WireField(
      tag = 246,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long feedback_module_char_limit;

  @WireField(
      tag = 247,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_secure_cash_register_version;

  @WireField(
      tag = 248,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean mark_duplicate_receipts;

  @WireField(
      tag = 249,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean print_simplified_invoice_on_receipts;

  @WireField(
      tag = 250,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_device_profiles_v2;

  @WireField(
      tag = 251,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_remote_device_notification;

  @WireField(
      tag = 252,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean fast_scale_polling;

  @WireField(
      tag = 253,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_onboarding_personalized_start;

  @WireField(
      tag = 254,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_log_barcode_scanner_analytics_events_to_es2;

  /**
   * Tag 255. Its key, 255 shifted left by three, is 2040, which still fits in two varint bytes.
   */
  @WireField(
      tag = 255,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean disable_es1_logging;

  @WireField(
      tag = 256,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_log_scales_analytics_events_to_es2;

  @WireField(
      tag = 257,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_log_cash_drawer_analytics_events_to_es2;

  @WireField(
      tag = 258,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_custom_nav_dialog_prompt;

  /**
   * Tag 259, the highest. Its key is 2072, still a two-byte varint, as it would be for any tag up
   * to 2047.
   */
  @WireField(
      tag = 259,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_log_printer_analytics_events_to_es2;

  /**
   * Copies each builder field into the matching final field, one for one, without filling defaults
   * or checking values, so unset builder fields stay null. The unknown bytes go to the superclass
   * together with ADAPTER. Builder.build supplies the unknown fields it has gathered.
   */
  public Pos(Builder builder, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    can_use_forced_offline_mode = builder.can_use_forced_offline_mode;
    can_show_notification_center = builder.can_show_notification_center;
    automatic_heap_analysis = builder.automatic_heap_analysis;
    diagnostics_heap_analysis = builder.diagnostics_heap_analysis;
    can_use_spos_order_hub = builder.can_use_spos_order_hub;
    use_device_level_paper_signature = builder.use_device_level_paper_signature;
    can_show_sales_report_v2_feature_carousel = builder.can_show_sales_report_v2_feature_carousel;
    setup_guide = builder.setup_guide;
    can_use_scales = builder.can_use_scales;
    can_use_ble_scales = builder.can_use_ble_scales;
    enable_felica_certification_environment = builder.enable_felica_certification_environment;
    can_use_cash_management = builder.can_use_cash_management;
    sanitize_eventstream_coordinates = builder.sanitize_eventstream_coordinates;
    can_show_settings_v2 = builder.can_show_settings_v2;
    can_use_include_itemization_on_auth_slip_setting = builder.can_use_include_itemization_on_auth_slip_setting;
    can_create_orders = builder.can_create_orders;
    first_party_terminal_api = builder.first_party_terminal_api;
    can_show_app_review_prompt = builder.can_show_app_review_prompt;
    cpm_status_bar = builder.cpm_status_bar;
    use_app_refresh = builder.use_app_refresh;
    can_show_app_refresh_beta_toggle = builder.can_show_app_refresh_beta_toggle;
    can_print_ticket_index = builder.can_print_ticket_index;
    can_show_comms_plat_modal = builder.can_show_comms_plat_modal;
    can_create_shipping_orders = builder.can_create_shipping_orders;
    check_eventstream_queue_integrity = builder.check_eventstream_queue_integrity;
    support_upc_ean13_barcodes = builder.support_upc_ean13_barcodes;
    // No default is applied here, even for this field whose DEFAULT_ constant is true; a null
    // stays null until populateDefaults runs.
    checkout_v2_can_skip_review_sale = builder.checkout_v2_can_skip_review_sale;
    can_show_orders_in_nav_bar = builder.can_show_orders_in_nav_bar;
    can_create_orders_in_refresh = builder.can_create_orders_in_refresh;
    can_use_add_ons = builder.can_use_add_ons;
    can_show_tutorials_app_refresh = builder.can_show_tutorials_app_refresh;
    show_customer_row_in_transactions_applet = builder.show_customer_row_in_transactions_applet;
    workflow_tracing = builder.workflow_tracing;
    can_use_open_tickets_as_home_screen = builder.can_use_open_tickets_as_home_screen;
    can_signout_from_more_tab = builder.can_signout_from_more_tab;
    show_tax_breakdown_table_on_receipt = builder.show_tax_breakdown_table_on_receipt;
    use_android_workmanager = builder.use_android_workmanager;
    can_use_bulk_tipping = builder.can_use_bulk_tipping;
    hide_skip_receipt_screen_setting = builder.hide_skip_receipt_screen_setting;
    show_versions_on_receipt = builder.show_versions_on_receipt;
    show_tax_breakdown_total_row = builder.show_tax_breakdown_total_row;
    use_medium_date_format_on_receipts = builder.use_medium_date_format_on_receipts;
    vat_id_from_account_status = builder.vat_id_from_account_status;
    print_fr_data_on_receipt = builder.print_fr_data_on_receipt;
    is_eu_vat_market = builder.is_eu_vat_market;
    enable_address_validation = builder.enable_address_validation;
    always_show_item_quantities_on_receipts = builder.always_show_item_quantities_on_receipts;
    show_feedback_module = builder.show_feedback_module;
    enable_custom_nav_bar = builder.enable_custom_nav_bar;
    // The boxed Long reference is shared with the builder. Long values cannot change, so a later
    // builder edit replaces the builder's reference and leaves this field alone.
    feedback_module_char_limit = builder.feedback_module_char_limit;
    show_secure_cash_register_version = builder.show_secure_cash_register_version;
    mark_duplicate_receipts = builder.mark_duplicate_receipts;
    print_simplified_invoice_on_receipts = builder.print_simplified_invoice_on_receipts;
    use_device_profiles_v2 = builder.use_device_profiles_v2;
    enable_remote_device_notification = builder.enable_remote_device_notification;
    fast_scale_polling = builder.fast_scale_polling;
    can_use_onboarding_personalized_start = builder.can_use_onboarding_personalized_start;
    can_log_barcode_scanner_analytics_events_to_es2 = builder.can_log_barcode_scanner_analytics_events_to_es2;
    disable_es1_logging = builder.disable_es1_logging;
    can_log_scales_analytics_events_to_es2 = builder.can_log_scales_analytics_events_to_es2;
    can_log_cash_drawer_analytics_events_to_es2 = builder.can_log_cash_drawer_analytics_events_to_es2;
    show_custom_nav_dialog_prompt = builder.show_custom_nav_dialog_prompt;
    can_log_printer_analytics_events_to_es2 = builder.can_log_printer_analytics_events_to_es2;
  }

  /**
   * Makes a mutable copy by placing every field value and the unknown bytes in a fresh Builder.
   * Calling build on it without changes yields a Pos equal to this one. populateDefaults and
   * overlay start from this copy through requireBuilder.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.can_use_forced_offline_mode = can_use_forced_offline_mode;
    builder.can_show_notification_center = can_show_notification_center;
    builder.automatic_heap_analysis = automatic_heap_analysis;
    builder.diagnostics_heap_analysis = diagnostics_heap_analysis;
    builder.can_use_spos_order_hub = can_use_spos_order_hub;
    builder.use_device_level_paper_signature = use_device_level_paper_signature;
    builder.can_show_sales_report_v2_feature_carousel = can_show_sales_report_v2_feature_carousel;
    builder.setup_guide = setup_guide;
    builder.can_use_scales = can_use_scales;
    builder.can_use_ble_scales = can_use_ble_scales;
    builder.enable_felica_certification_environment = enable_felica_certification_environment;
    builder.can_use_cash_management = can_use_cash_management;
    builder.sanitize_eventstream_coordinates = sanitize_eventstream_coordinates;
    builder.can_show_settings_v2 = can_show_settings_v2;
    builder.can_use_include_itemization_on_auth_slip_setting = can_use_include_itemization_on_auth_slip_setting;
    builder.can_create_orders = can_create_orders;
    builder.first_party_terminal_api = first_party_terminal_api;
    builder.can_show_app_review_prompt = can_show_app_review_prompt;
    builder.cpm_status_bar = cpm_status_bar;
    builder.use_app_refresh = use_app_refresh;
    builder.can_show_app_refresh_beta_toggle = can_show_app_refresh_beta_toggle;
    builder.can_print_ticket_index = can_print_ticket_index;
    builder.can_show_comms_plat_modal = can_show_comms_plat_modal;
    builder.can_create_shipping_orders = can_create_shipping_orders;
    builder.check_eventstream_queue_integrity = check_eventstream_queue_integrity;
    builder.support_upc_ean13_barcodes = support_upc_ean13_barcodes;
    builder.checkout_v2_can_skip_review_sale = checkout_v2_can_skip_review_sale;
    builder.can_show_orders_in_nav_bar = can_show_orders_in_nav_bar;
    builder.can_create_orders_in_refresh = can_create_orders_in_refresh;
    builder.can_use_add_ons = can_use_add_ons;
    builder.can_show_tutorials_app_refresh = can_show_tutorials_app_refresh;
    builder.show_customer_row_in_transactions_applet = show_customer_row_in_transactions_applet;
    builder.workflow_tracing = workflow_tracing;
    builder.can_use_open_tickets_as_home_screen = can_use_open_tickets_as_home_screen;
    builder.can_signout_from_more_tab = can_signout_from_more_tab;
    builder.show_tax_breakdown_table_on_receipt = show_tax_breakdown_table_on_receipt;
    builder.use_android_workmanager = use_android_workmanager;
    builder.can_use_bulk_tipping = can_use_bulk_tipping;
    builder.hide_skip_receipt_screen_setting = hide_skip_receipt_screen_setting;
    builder.show_versions_on_receipt = show_versions_on_receipt;
    builder.show_tax_breakdown_total_row = show_tax_breakdown_total_row;
    builder.use_medium_date_format_on_receipts = use_medium_date_format_on_receipts;
    builder.vat_id_from_account_status = vat_id_from_account_status;
    builder.print_fr_data_on_receipt = print_fr_data_on_receipt;
    builder.is_eu_vat_market = is_eu_vat_market;
    builder.enable_address_validation = enable_address_validation;
    builder.always_show_item_quantities_on_receipts = always_show_item_quantities_on_receipts;
    builder.show_feedback_module = show_feedback_module;
    builder.enable_custom_nav_bar = enable_custom_nav_bar;
    builder.feedback_module_char_limit = feedback_module_char_limit;
    builder.show_secure_cash_register_version = show_secure_cash_register_version;
    builder.mark_duplicate_receipts = mark_duplicate_receipts;
    builder.print_simplified_invoice_on_receipts = print_simplified_invoice_on_receipts;
    builder.use_device_profiles_v2 = use_device_profiles_v2;
    builder.enable_remote_device_notification = enable_remote_device_notification;
    builder.fast_scale_polling = fast_scale_polling;
    builder.can_use_onboarding_personalized_start = can_use_onboarding_personalized_start;
    builder.can_log_barcode_scanner_analytics_events_to_es2 = can_log_barcode_scanner_analytics_events_to_es2;
    builder.disable_es1_logging = disable_es1_logging;
    builder.can_log_scales_analytics_events_to_es2 = can_log_scales_analytics_events_to_es2;
    builder.can_log_cash_drawer_analytics_events_to_es2 = can_log_cash_drawer_analytics_events_to_es2;
    builder.show_custom_nav_dialog_prompt = show_custom_nav_dialog_prompt;
    builder.can_log_printer_analytics_events_to_es2 = can_log_printer_analytics_events_to_es2;
    // Keeps the unrecognized tags, so that a message rebuilt through the builder writes them back
    // out. Without this call, editing one field would drop them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares the unknown bytes first, then every field with Internal.equals, which treats two
   * nulls as equal and a null against a value as different. A field left null and the same field
   * set to false therefore make two messages unequal; run populateDefaults on both sides to
   * compare effective values.
   */
  @Override
  public boolean equals(Object other) {
    // Comparing a message with itself skips the per-field walk.
    if (other == this) return true;
    // The instanceof test also rejects null. Pos is final, so no subclass can make the comparison
    // asymmetric.
    if (!(other instanceof Pos)) return false;
    Pos o = (Pos) other;
    // The && chain stops at the first mismatch, so the cost depends on how early the two messages
    // differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(can_use_forced_offline_mode, o.can_use_forced_offline_mode)
        && Internal.equals(can_show_notification_center, o.can_show_notification_center)
        && Internal.equals(automatic_heap_analysis, o.automatic_heap_analysis)
        && Internal.equals(diagnostics_heap_analysis, o.diagnostics_heap_analysis)
        && Internal.equals(can_use_spos_order_hub, o.can_use_spos_order_hub)
        && Internal.equals(use_device_level_paper_signature, o.use_device_level_paper_signature)
        && Internal.equals(can_show_sales_report_v2_feature_carousel, o.can_show_sales_report_v2_feature_carousel)
        && Internal.equals(setup_guide, o.setup_guide)
        && Internal.equals(can_use_scales, o.can_use_scales)
        && Internal.equals(can_use_ble_scales, o.can_use_ble_scales)
        && Internal.equals(enable_felica_certification_environment, o.enable_felica_certification_environment)
        && Internal.equals(can_use_cash_management, o.can_use_cash_management)
        && Internal.equals(sanitize_eventstream_coordinates, o.sanitize_eventstream_coordinates)
        && Internal.equals(can_show_settings_v2, o.can_show_settings_v2)
        && Internal.equals(can_use_include_itemization_on_auth_slip_setting, o.can_use_include_itemization_on_auth_slip_setting)
        && Internal.equals(can_create_orders, o.can_create_orders)
        && Internal.equals(first_party_terminal_api, o.first_party_terminal_api)
        && Internal.equals(can_show_app_review_prompt, o.can_show_app_review_prompt)
        && Internal.equals(cpm_status_bar, o.cpm_status_bar)
        && Internal.equals(use_app_refresh, o.use_app_refresh)
        && Internal.equals(can_show_app_refresh_beta_toggle, o.can_show_app_refresh_beta_toggle)
        && Internal.equals(can_print_ticket_index, o.can_print_ticket_index)
        && Internal.equals(can_show_comms_plat_modal, o.can_show_comms_plat_modal)
        && Internal.equals(can_create_shipping_orders, o.can_create_shipping_orders)
        && Internal.equals(check_eventstream_queue_integrity, o.check_eventstream_queue_integrity)
        && Internal.equals(support_upc_ean13_barcodes, o.support_upc_ean13_barcodes)
        && Internal.equals(checkout_v2_can_skip_review_sale, o.checkout_v2_can_skip_review_sale)
        && Internal.equals(can_show_orders_in_nav_bar, o.can_show_orders_in_nav_bar)
        && Internal.equals(can_create_orders_in_refresh, o.can_create_orders_in_refresh)
        && Internal.equals(can_use_add_ons, o.can_use_add_ons)
        && Internal.equals(can_show_tutorials_app_refresh, o.can_show_tutorials_app_refresh)
        && Internal.equals(show_customer_row_in_transactions_applet, o.show_customer_row_in_transactions_applet)
        && Internal.equals(workflow_tracing, o.workflow_tracing)
        && Internal.equals(can_use_open_tickets_as_home_screen, o.can_use_open_tickets_as_home_screen)
        && Internal.equals(can_signout_from_more_tab, o.can_signout_from_more_tab)
        && Internal.equals(show_tax_breakdown_table_on_receipt, o.show_tax_breakdown_table_on_receipt)
        && Internal.equals(use_android_workmanager, o.use_android_workmanager)
        && Internal.equals(can_use_bulk_tipping, o.can_use_bulk_tipping)
        && Internal.equals(hide_skip_receipt_screen_setting, o.hide_skip_receipt_screen_setting)
        && Internal.equals(show_versions_on_receipt, o.show_versions_on_receipt)
        && Internal.equals(show_tax_breakdown_total_row, o.show_tax_breakdown_total_row)
        && Internal.equals(use_medium_date_format_on_receipts, o.use_medium_date_format_on_receipts)
        && Internal.equals(vat_id_from_account_status, o.vat_id_from_account_status)
        && Internal.equals(print_fr_data_on_receipt, o.print_fr_data_on_receipt)
        && Internal.equals(is_eu_vat_market, o.is_eu_vat_market)
        && Internal.equals(enable_address_validation, o.enable_address_validation)
        && Internal.equals(always_show_item_quantities_on_receipts, o.always_show_item_quantities_on_receipts)
        && Internal.equals(show_feedback_module, o.show_feedback_module)
        && Internal.equals(enable_custom_nav_bar, o.enable_custom_nav_bar)
        && Internal.equals(feedback_module_char_limit, o.feedback_module_char_limit)
        && Internal.equals(show_secure_cash_register_version, o.show_secure_cash_register_version)
        && Internal.equals(mark_duplicate_receipts, o.mark_duplicate_receipts)
        && Internal.equals(print_simplified_invoice_on_receipts, o.print_simplified_invoice_on_receipts)
        && Internal.equals(use_device_profiles_v2, o.use_device_profiles_v2)
        && Internal.equals(enable_remote_device_notification, o.enable_remote_device_notification)
        && Internal.equals(fast_scale_polling, o.fast_scale_polling)
        && Internal.equals(can_use_onboarding_personalized_start, o.can_use_onboarding_personalized_start)
        && Internal.equals(can_log_barcode_scanner_analytics_events_to_es2, o.can_log_barcode_scanner_analytics_events_to_es2)
        && Internal.equals(disable_es1_logging, o.disable_es1_logging)
        && Internal.equals(can_log_scales_analytics_events_to_es2, o.can_log_scales_analytics_events_to_es2)
        && Internal.equals(can_log_cash_drawer_analytics_events_to_es2, o.can_log_cash_drawer_analytics_events_to_es2)
        && Internal.equals(show_custom_nav_dialog_prompt, o.show_custom_nav_dialog_prompt)
        && Internal.equals(can_log_printer_analytics_events_to_es2, o.can_log_printer_analytics_events_to_es2);
  }

  /**
   * Mixes the unknown bytes and all 63 fields with the multiplier 37 and caches the result in the
   * inherited hashCode field. A computed value of exactly 0 is indistinguishable from not yet
   * computed, so such an instance recomputes on each call. The answer is the same every time,
   * because everything it reads is final.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    // A cached value of 0 means nothing has been computed yet.
    if (result == 0) {
      // Seeding with the unknown bytes matches equals, which also compares them, so messages that
      // differ only in unrecognized tags are likely to hash differently.
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, using 0 for null. Boolean.hashCode
      // gives 1231 for true and 1237 for false. With a running result of 2, a false field gives 2
      // * 37 + 1237 = 1311, and int overflow simply wraps around.
      result = result * 37 + (can_use_forced_offline_mode != null ? can_use_forced_offline_mode.hashCode() : 0);
      result = result * 37 + (can_show_notification_center != null ? can_show_notification_center.hashCode() : 0);
      result = result * 37 + (automatic_heap_analysis != null ? automatic_heap_analysis.hashCode() : 0);
      result = result * 37 + (diagnostics_heap_analysis != null ? diagnostics_heap_analysis.hashCode() : 0);
      result = result * 37 + (can_use_spos_order_hub != null ? can_use_spos_order_hub.hashCode() : 0);
      result = result * 37 + (use_device_level_paper_signature != null ? use_device_level_paper_signature.hashCode() : 0);
      result = result * 37 + (can_show_sales_report_v2_feature_carousel != null ? can_show_sales_report_v2_feature_carousel.hashCode() : 0);
      result = result * 37 + (setup_guide != null ? setup_guide.hashCode() : 0);
      result = result * 37 + (can_use_scales != null ? can_use_scales.hashCode() : 0);
      result = result * 37 + (can_use_ble_scales != null ? can_use_ble_scales.hashCode() : 0);
      result = result * 37 + (enable_felica_certification_environment != null ? enable_felica_certification_environment.hashCode() : 0);
      result = result * 37 + (can_use_cash_management != null ? can_use_cash_management.hashCode() : 0);
      result = result * 37 + (sanitize_eventstream_coordinates != null ? sanitize_eventstream_coordinates.hashCode() : 0);
      result = result * 37 + (can_show_settings_v2 != null ? can_show_settings_v2.hashCode() : 0);
      result = result * 37 + (can_use_include_itemization_on_auth_slip_setting != null ? can_use_include_itemization_on_auth_slip_setting.hashCode() : 0);
      result = result * 37 + (can_create_orders != null ? can_create_orders.hashCode() : 0);
      result = result * 37 + (first_party_terminal_api != null ? first_party_terminal_api.hashCode() : 0);
      result = result * 37 + (can_show_app_review_prompt != null ? can_show_app_review_prompt.hashCode() : 0);
      result = result * 37 + (cpm_status_bar != null ? cpm_status_bar.hashCode() : 0);
      result = result * 37 + (use_app_refresh != null ? use_app_refresh.hashCode() : 0);
      result = result * 37 + (can_show_app_refresh_beta_toggle != null ? can_show_app_refresh_beta_toggle.hashCode() : 0);
      result = result * 37 + (can_print_ticket_index != null ? can_print_ticket_index.hashCode() : 0);
      result = result * 37 + (can_show_comms_plat_modal != null ? can_show_comms_plat_modal.hashCode() : 0);
      result = result * 37 + (can_create_shipping_orders != null ? can_create_shipping_orders.hashCode() : 0);
      result = result * 37 + (check_eventstream_queue_integrity != null ? check_eventstream_queue_integrity.hashCode() : 0);
      result = result * 37 + (support_upc_ean13_barcodes != null ? support_upc_ean13_barcodes.hashCode() : 0);
      result = result * 37 + (checkout_v2_can_skip_review_sale != null ? checkout_v2_can_skip_review_sale.hashCode() : 0);
      result = result * 37 + (can_show_orders_in_nav_bar != null ? can_show_orders_in_nav_bar.hashCode() : 0);
      result = result * 37 + (can_create_orders_in_refresh != null ? can_create_orders_in_refresh.hashCode() : 0);
      result = result * 37 + (can_use_add_ons != null ? can_use_add_ons.hashCode() : 0);
      result = result * 37 + (can_show_tutorials_app_refresh != null ? can_show_tutorials_app_refresh.hashCode() : 0);
      result = result * 37 + (show_customer_row_in_transactions_applet != null ? show_customer_row_in_transactions_applet.hashCode() : 0);
      result = result * 37 + (workflow_tracing != null ? workflow_tracing.hashCode() : 0);
      result = result * 37 + (can_use_open_tickets_as_home_screen != null ? can_use_open_tickets_as_home_screen.hashCode() : 0);
      result = result * 37 + (can_signout_from_more_tab != null ? can_signout_from_more_tab.hashCode() : 0);
      result = result * 37 + (show_tax_breakdown_table_on_receipt != null ? show_tax_breakdown_table_on_receipt.hashCode() : 0);
      result = result * 37 + (use_android_workmanager != null ? use_android_workmanager.hashCode() : 0);
      result = result * 37 + (can_use_bulk_tipping != null ? can_use_bulk_tipping.hashCode() : 0);
      result = result * 37 + (hide_skip_receipt_screen_setting != null ? hide_skip_receipt_screen_setting.hashCode() : 0);
      result = result * 37 + (show_versions_on_receipt != null ? show_versions_on_receipt.hashCode() : 0);
      result = result * 37 + (show_tax_breakdown_total_row != null ? show_tax_breakdown_total_row.hashCode() : 0);
      result = result * 37 + (use_medium_date_format_on_receipts != null ? use_medium_date_format_on_receipts.hashCode() : 0);
      result = result * 37 + (vat_id_from_account_status != null ? vat_id_from_account_status.hashCode() : 0);
      result = result * 37 + (print_fr_data_on_receipt != null ? print_fr_data_on_receipt.hashCode() : 0);
      result = result * 37 + (is_eu_vat_market != null ? is_eu_vat_market.hashCode() : 0);
      result = result * 37 + (enable_address_validation != null ? enable_address_validation.hashCode() : 0);
      result = result * 37 + (always_show_item_quantities_on_receipts != null ? always_show_item_quantities_on_receipts.hashCode() : 0);
      result = result * 37 + (show_feedback_module != null ? show_feedback_module.hashCode() : 0);
      result = result * 37 + (enable_custom_nav_bar != null ? enable_custom_nav_bar.hashCode() : 0);
      // Long.hashCode XORs the high and low 32 bits together, so the default 300 hashes to 300.
      result = result * 37 + (feedback_module_char_limit != null ? feedback_module_char_limit.hashCode() : 0);
      result = result * 37 + (show_secure_cash_register_version != null ? show_secure_cash_register_version.hashCode() : 0);
      result = result * 37 + (mark_duplicate_receipts != null ? mark_duplicate_receipts.hashCode() : 0);
      result = result * 37 + (print_simplified_invoice_on_receipts != null ? print_simplified_invoice_on_receipts.hashCode() : 0);
      result = result * 37 + (use_device_profiles_v2 != null ? use_device_profiles_v2.hashCode() : 0);
      result = result * 37 + (enable_remote_device_notification != null ? enable_remote_device_notification.hashCode() : 0);
      result = result * 37 + (fast_scale_polling != null ? fast_scale_polling.hashCode() : 0);
      result = result * 37 + (can_use_onboarding_personalized_start != null ? can_use_onboarding_personalized_start.hashCode() : 0);
      result = result * 37 + (can_log_barcode_scanner_analytics_events_to_es2 != null ? can_log_barcode_scanner_analytics_events_to_es2.hashCode() : 0);
      result = result * 37 + (disable_es1_logging != null ? disable_es1_logging.hashCode() : 0);
      result = result * 37 + (can_log_scales_analytics_events_to_es2 != null ? can_log_scales_analytics_events_to_es2.hashCode() : 0);
      result = result * 37 + (can_log_cash_drawer_analytics_events_to_es2 != null ? can_log_cash_drawer_analytics_events_to_es2.hashCode() : 0);
      result = result * 37 + (show_custom_nav_dialog_prompt != null ? show_custom_nav_dialog_prompt.hashCode() : 0);
      // Last field folded in. The order of these steps decides the final number: reordering them
      // changes the hashes but still gives equal messages equal hashes.
      result = result * 37 + (can_log_printer_analytics_events_to_es2 != null ? can_log_printer_analytics_events_to_es2.hashCode() : 0);
      // Caching the result lets later calls skip all 63 steps.
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only the non-null fields, as name=value pairs. Each pair is built with a leading comma
   * and space, and the first two characters are later replaced by the opening text. Unknown fields
   * are never shown.
   */
  @Override
  public String toString() {
    // Despite its name, this local is a plain StringBuilder, unrelated to the message Builder used
    // elsewhere.
    StringBuilder builder = new StringBuilder();
    // Null fields are skipped entirely, so the output shows which tags were present, not the
    // effective defaults.
    if (can_use_forced_offline_mode != null) builder.append(", can_use_forced_offline_mode=").append(can_use_forced_offline_mode);
    if (can_show_notification_center != null) builder.append(", can_show_notification_center=").append(can_show_notification_center);
    if (automatic_heap_analysis != null) builder.append(", automatic_heap_analysis=").append(automatic_heap_analysis);
    if (diagnostics_heap_analysis != null) builder.append(", diagnostics_heap_analysis=").append(diagnostics_heap_analysis);
    if (can_use_spos_order_hub != null) builder.append(", can_use_spos_order_hub=").append(can_use_spos_order_hub);
    if (use_device_level_paper_signature != null) builder.append(", use_device_level_paper_signature=").append(use_device_level_paper_signature);
    if (can_show_sales_report_v2_feature_carousel != null) builder.append(", can_show_sales_report_v2_feature_carousel=").append(can_show_sales_report_v2_feature_carousel);
    if (setup_guide != null) builder.append(", setup_guide=").append(setup_guide);
    if (can_use_scales != null) builder.append(", can_use_scales=").append(can_use_scales);
    if (can_use_ble_scales != null) builder.append(", can_use_ble_scales=").append(can_use_ble_scales);
    if (enable_felica_certification_environment != null) builder.append(", enable_felica_certification_environment=").append(enable_felica_certification_environment);
    if (can_use_cash_management != null) builder.append(", can_use_cash_management=").append(can_use_cash_management);
    if (sanitize_eventstream_coordinates != null) builder.append(", sanitize_eventstream_coordinates=").append(sanitize_eventstream_coordinates);
    if (can_show_settings_v2 != null) builder.append(", can_show_settings_v2=").append(can_show_settings_v2);
    if (can_use_include_itemization_on_auth_slip_setting != null) builder.append(", can_use_include_itemization_on_auth_slip_setting=").append(can_use_include_itemization_on_auth_slip_setting);
    if (can_create_orders != null) builder.append(", can_create_orders=").append(can_create_orders);
    if (first_party_terminal_api != null) builder.append(", first_party_terminal_api=").append(first_party_terminal_api);
    if (can_show_app_review_prompt != null) builder.append(", can_show_app_review_prompt=").append(can_show_app_review_prompt);
    if (cpm_status_bar != null) builder.append(", cpm_status_bar=").append(cpm_status_bar);
    if (use_app_refresh != null) builder.append(", use_app_refresh=").append(use_app_refresh);
    if (can_show_app_refresh_beta_toggle != null) builder.append(", can_show_app_refresh_beta_toggle=").append(can_show_app_refresh_beta_toggle);
    if (can_print_ticket_index != null) builder.append(", can_print_ticket_index=").append(can_print_ticket_index);
    if (can_show_comms_plat_modal != null) builder.append(", can_show_comms_plat_modal=").append(can_show_comms_plat_modal);
    if (can_create_shipping_orders != null) builder.append(", can_create_shipping_orders=").append(can_create_shipping_orders);
    if (check_eventstream_queue_integrity != null) builder.append(", check_eventstream_queue_integrity=").append(check_eventstream_queue_integrity);
    if (support_upc_ean13_barcodes != null) builder.append(", support_upc_ean13_barcodes=").append(support_upc_ean13_barcodes);
    if (checkout_v2_can_skip_review_sale != null) builder.append(", checkout_v2_can_skip_review_sale=").append(checkout_v2_can_skip_review_sale);
    if (can_show_orders_in_nav_bar != null) builder.append(", can_show_orders_in_nav_bar=").append(can_show_orders_in_nav_bar);
    if (can_create_orders_in_refresh != null) builder.append(", can_create_orders_in_refresh=").append(can_create_orders_in_refresh);
    if (can_use_add_ons != null) builder.append(", can_use_add_ons=").append(can_use_add_ons);
    if (can_show_tutorials_app_refresh != null) builder.append(", can_show_tutorials_app_refresh=").append(can_show_tutorials_app_refresh);
    if (show_customer_row_in_transactions_applet != null) builder.append(", show_customer_row_in_transactions_applet=").append(show_customer_row_in_transactions_applet);
    if (workflow_tracing != null) builder.append(", workflow_tracing=").append(workflow_tracing);
    if (can_use_open_tickets_as_home_screen != null) builder.append(", can_use_open_tickets_as_home_screen=").append(can_use_open_tickets_as_home_screen);
    if (can_signout_from_more_tab != null) builder.append(", can_signout_from_more_tab=").append(can_signout_from_more_tab);
    if (show_tax_breakdown_table_on_receipt != null) builder.append(", show_tax_breakdown_table_on_receipt=").append(show_tax_breakdown_table_on_receipt);
    if (use_android_workmanager != null) builder.append(", use_android_workmanager=").append(use_android_workmanager);
    if (can_use_bulk_tipping != null) builder.append(", can_use_bulk_tipping=").append(can_use_bulk_tipping);
    if (hide_skip_receipt_screen_setting != null) builder.append(", hide_skip_receipt_screen_setting=").append(hide_skip_receipt_screen_setting);
    if (show_versions_on_receipt != null) builder.append(", show_versions_on_receipt=").append(show_versions_on_receipt);
    if (show_tax_breakdown_total_row != null) builder.append(", show_tax_breakdown_total_row=").append(show_tax_breakdown_total_row);
    if (use_medium_date_format_on_receipts != null) builder.append(", use_medium_date_format_on_receipts=").append(use_medium_date_format_on_receipts);
    if (vat_id_from_account_status != null) builder.append(", vat_id_from_account_status=").append(vat_id_from_account_status);
    if (print_fr_data_on_receipt != null) builder.append(", print_fr_data_on_receipt=").append(print_fr_data_on_receipt);
    if (is_eu_vat_market != null) builder.append(", is_eu_vat_market=").append(is_eu_vat_market);
    if (enable_address_validation != null) builder.append(", enable_address_validation=").append(enable_address_validation);
    if (always_show_item_quantities_on_receipts != null) builder.append(", always_show_item_quantities_on_receipts=").append(always_show_item_quantities_on_receipts);
    if (show_feedback_module != null) builder.append(", show_feedback_module=").append(show_feedback_module);
    if (enable_custom_nav_bar != null) builder.append(", enable_custom_nav_bar=").append(enable_custom_nav_bar);
    // The Long prints in decimal, for example feedback_module_char_limit=300.
    if (feedback_module_char_limit != null) builder.append(", feedback_module_char_limit=").append(feedback_module_char_limit);
    if (show_secure_cash_register_version != null) builder.append(", show_secure_cash_register_version=").append(show_secure_cash_register_version);
    if (mark_duplicate_receipts != null) builder.append(", mark_duplicate_receipts=").append(mark_duplicate_receipts);
    if (print_simplified_invoice_on_receipts != null) builder.append(", print_simplified_invoice_on_receipts=").append(print_simplified_invoice_on_receipts);
    if (use_device_profiles_v2 != null) builder.append(", use_device_profiles_v2=").append(use_device_profiles_v2);
    if (enable_remote_device_notification != null) builder.append(", enable_remote_device_notification=").append(enable_remote_device_notification);
    if (fast_scale_polling != null) builder.append(", fast_scale_polling=").append(fast_scale_polling);
    if (can_use_onboarding_personalized_start != null) builder.append(", can_use_onboarding_personalized_start=").append(can_use_onboarding_personalized_start);
    if (can_log_barcode_scanner_analytics_events_to_es2 != null) builder.append(", can_log_barcode_scanner_analytics_events_to_es2=").append(can_log_barcode_scanner_analytics_events_to_es2);
    if (disable_es1_logging != null) builder.append(", disable_es1_logging=").append(disable_es1_logging);
    if (can_log_scales_analytics_events_to_es2 != null) builder.append(", can_log_scales_analytics_events_to_es2=").append(can_log_scales_analytics_events_to_es2);
    if (can_log_cash_drawer_analytics_events_to_es2 != null) builder.append(", can_log_cash_drawer_analytics_events_to_es2=").append(can_log_cash_drawer_analytics_events_to_es2);
    if (show_custom_nav_dialog_prompt != null) builder.append(", show_custom_nav_dialog_prompt=").append(show_custom_nav_dialog_prompt);
    if (can_log_printer_analytics_events_to_es2 != null) builder.append(", can_log_printer_analytics_events_to_es2=").append(can_log_printer_analytics_events_to_es2);
    // Replacing characters 0 to 2 removes the leading comma and space of the first pair, so ",
    // can_use_scales=true" becomes "Pos{can_use_scales=true}". When every field is null the buffer
    // is empty, replace clamps its end to the length 0, and the result is "Pos{}".
    return builder.replace(0, 2, "Pos{").append('}').toString();
  }

  /**
   * Returns a Pos in which no field is null: each null is replaced with its DEFAULT_ constant, and
   * set values, including an explicit false, are kept. A Builder is created only at the first null
   * found. If there is none, this same instance comes back, so a second call returns the first
   * result unchanged.
   */
  @Override
  public Pos populateDefaults() {
    // Stays null until some field needs a default. A non-null builder at the end signals that a
    // new Pos must be built.
    Builder builder;
    // The first check passes null explicitly, and the else branch assigns null, so the local is
    // definitely assigned before the later checks read it.
    if (this.can_use_forced_offline_mode == null) {
      builder = requireBuilder(null).can_use_forced_offline_mode(DEFAULT_CAN_USE_FORCED_OFFLINE_MODE);
    } else {
      builder = null;
    }
    if (this.can_show_notification_center == null) {
      // Each later check reuses the builder if one exists. requireBuilder copies this message only
      // once, so the defaults accumulate on the same copy.
      builder = requireBuilder(builder).can_show_notification_center(DEFAULT_CAN_SHOW_NOTIFICATION_CENTER);
    }
    if (this.automatic_heap_analysis == null) {
      builder = requireBuilder(builder).automatic_heap_analysis(DEFAULT_AUTOMATIC_HEAP_ANALYSIS);
    }
    if (this.diagnostics_heap_analysis == null) {
      builder = requireBuilder(builder).diagnostics_heap_analysis(DEFAULT_DIAGNOSTICS_HEAP_ANALYSIS);
    }
    if (this.can_use_spos_order_hub == null) {
      builder = requireBuilder(builder).can_use_spos_order_hub(DEFAULT_CAN_USE_SPOS_ORDER_HUB);
    }
    if (this.use_device_level_paper_signature == null) {
      builder = requireBuilder(builder).use_device_level_paper_signature(DEFAULT_USE_DEVICE_LEVEL_PAPER_SIGNATURE);
    }
    if (this.can_show_sales_report_v2_feature_carousel == null) {
      builder = requireBuilder(builder).can_show_sales_report_v2_feature_carousel(DEFAULT_CAN_SHOW_SALES_REPORT_V2_FEATURE_CAROUSEL);
    }
    if (this.setup_guide == null) {
      builder = requireBuilder(builder).setup_guide(DEFAULT_SETUP_GUIDE);
    }
    if (this.can_use_scales == null) {
      builder = requireBuilder(builder).can_use_scales(DEFAULT_CAN_USE_SCALES);
    }
    if (this.can_use_ble_scales == null) {
      builder = requireBuilder(builder).can_use_ble_scales(DEFAULT_CAN_USE_BLE_SCALES);
    }
    if (this.enable_felica_certification_environment == null) {
      builder = requireBuilder(builder).enable_felica_certification_environment(DEFAULT_ENABLE_FELICA_CERTIFICATION_ENVIRONMENT);
    }
    if (this.can_use_cash_management == null) {
      builder = requireBuilder(builder).can_use_cash_management(DEFAULT_CAN_USE_CASH_MANAGEMENT);
    }
    if (this.sanitize_eventstream_coordinates == null) {
      builder = requireBuilder(builder).sanitize_eventstream_coordinates(DEFAULT_SANITIZE_EVENTSTREAM_COORDINATES);
    }
    if (this.can_show_settings_v2 == null) {
      builder = requireBuilder(builder).can_show_settings_v2(DEFAULT_CAN_SHOW_SETTINGS_V2);
    }
    if (this.can_use_include_itemization_on_auth_slip_setting == null) {
      builder = requireBuilder(builder).can_use_include_itemization_on_auth_slip_setting(DEFAULT_CAN_USE_INCLUDE_ITEMIZATION_ON_AUTH_SLIP_SETTING);
    }
    if (this.can_create_orders == null) {
      builder = requireBuilder(builder).can_create_orders(DEFAULT_CAN_CREATE_ORDERS);
    }
    if (this.first_party_terminal_api == null) {
      builder = requireBuilder(builder).first_party_terminal_api(DEFAULT_FIRST_PARTY_TERMINAL_API);
    }
    if (this.can_show_app_review_prompt == null) {
      builder = requireBuilder(builder).can_show_app_review_prompt(DEFAULT_CAN_SHOW_APP_REVIEW_PROMPT);
    }
    if (this.cpm_status_bar == null) {
      builder = requireBuilder(builder).cpm_status_bar(DEFAULT_CPM_STATUS_BAR);
    }
    if (this.use_app_refresh == null) {
      builder = requireBuilder(builder).use_app_refresh(DEFAULT_USE_APP_REFRESH);
    }
    if (this.can_show_app_refresh_beta_toggle == null) {
      builder = requireBuilder(builder).can_show_app_refresh_beta_toggle(DEFAULT_CAN_SHOW_APP_REFRESH_BETA_TOGGLE);
    }
    if (this.can_print_ticket_index == null) {
      builder = requireBuilder(builder).can_print_ticket_index(DEFAULT_CAN_PRINT_TICKET_INDEX);
    }
    if (this.can_show_comms_plat_modal == null) {
      builder = requireBuilder(builder).can_show_comms_plat_modal(DEFAULT_CAN_SHOW_COMMS_PLAT_MODAL);
    }
    if (this.can_create_shipping_orders == null) {
      builder = requireBuilder(builder).can_create_shipping_orders(DEFAULT_CAN_CREATE_SHIPPING_ORDERS);
    }
    if (this.check_eventstream_queue_integrity == null) {
      builder = requireBuilder(builder).check_eventstream_queue_integrity(DEFAULT_CHECK_EVENTSTREAM_QUEUE_INTEGRITY);
    }
    if (this.support_upc_ean13_barcodes == null) {
      builder = requireBuilder(builder).support_upc_ean13_barcodes(DEFAULT_SUPPORT_UPC_EAN13_BARCODES);
    }
    if (this.checkout_v2_can_skip_review_sale == null) {
      // Uses the true default, the one place where a null Boolean becomes true.
      builder = requireBuilder(builder).checkout_v2_can_skip_review_sale(DEFAULT_CHECKOUT_V2_CAN_SKIP_REVIEW_SALE);
    }
    if (this.can_show_orders_in_nav_bar == null) {
      builder = requireBuilder(builder).can_show_orders_in_nav_bar(DEFAULT_CAN_SHOW_ORDERS_IN_NAV_BAR);
    }
    if (this.can_create_orders_in_refresh == null) {
      builder = requireBuilder(builder).can_create_orders_in_refresh(DEFAULT_CAN_CREATE_ORDERS_IN_REFRESH);
    }
    if (this.can_use_add_ons == null) {
      builder = requireBuilder(builder).can_use_add_ons(DEFAULT_CAN_USE_ADD_ONS);
    }
    if (this.can_show_tutorials_app_refresh == null) {
      builder = requireBuilder(builder).can_show_tutorials_app_refresh(DEFAULT_CAN_SHOW_TUTORIALS_APP_REFRESH);
    }
    if (this.show_customer_row_in_transactions_applet == null) {
      builder = requireBuilder(builder).show_customer_row_in_transactions_applet(DEFAULT_SHOW_CUSTOMER_ROW_IN_TRANSACTIONS_APPLET);
    }
    if (this.workflow_tracing == null) {
      builder = requireBuilder(builder).workflow_tracing(DEFAULT_WORKFLOW_TRACING);
    }
    if (this.can_use_open_tickets_as_home_screen == null) {
      builder = requireBuilder(builder).can_use_open_tickets_as_home_screen(DEFAULT_CAN_USE_OPEN_TICKETS_AS_HOME_SCREEN);
    }
    if (this.can_signout_from_more_tab == null) {
      builder = requireBuilder(builder).can_signout_from_more_tab(DEFAULT_CAN_SIGNOUT_FROM_MORE_TAB);
    }
    if (this.show_tax_breakdown_table_on_receipt == null) {
      builder = requireBuilder(builder).show_tax_breakdown_table_on_receipt(DEFAULT_SHOW_TAX_BREAKDOWN_TABLE_ON_RECEIPT);
    }
    if (this.use_android_workmanager == null) {
      builder = requireBuilder(builder).use_android_workmanager(DEFAULT_USE_ANDROID_WORKMANAGER);
    }
    if (this.can_use_bulk_tipping == null) {
      builder = requireBuilder(builder).can_use_bulk_tipping(DEFAULT_CAN_USE_BULK_TIPPING);
    }
    if (this.hide_skip_receipt_screen_setting == null) {
      builder = requireBuilder(builder).hide_skip_receipt_screen_setting(DEFAULT_HIDE_SKIP_RECEIPT_SCREEN_SETTING);
    }
    if (this.show_versions_on_receipt == null) {
      builder = requireBuilder(builder).show_versions_on_receipt(DEFAULT_SHOW_VERSIONS_ON_RECEIPT);
    }
    if (this.show_tax_breakdown_total_row == null) {
      builder = requireBuilder(builder).show_tax_breakdown_total_row(DEFAULT_SHOW_TAX_BREAKDOWN_TOTAL_ROW);
    }
    if (this.use_medium_date_format_on_receipts == null) {
      builder = requireBuilder(builder).use_medium_date_format_on_receipts(DEFAULT_USE_MEDIUM_DATE_FORMAT_ON_RECEIPTS);
    }
    if (this.vat_id_from_account_status == null) {
      builder = requireBuilder(builder).vat_id_from_account_status(DEFAULT_VAT_ID_FROM_ACCOUNT_STATUS);
    }
    if (this.print_fr_data_on_receipt == null) {
      builder = requireBuilder(builder).print_fr_data_on_receipt(DEFAULT_PRINT_FR_DATA_ON_RECEIPT);
    }
    if (this.is_eu_vat_market == null) {
      builder = requireBuilder(builder).is_eu_vat_market(DEFAULT_IS_EU_VAT_MARKET);
    }
    if (this.enable_address_validation == null) {
      builder = requireBuilder(builder).enable_address_validation(DEFAULT_ENABLE_ADDRESS_VALIDATION);
    }
    if (this.always_show_item_quantities_on_receipts == null) {
      builder = requireBuilder(builder).always_show_item_quantities_on_receipts(DEFAULT_ALWAYS_SHOW_ITEM_QUANTITIES_ON_RECEIPTS);
    }
    if (this.show_feedback_module == null) {
      builder = requireBuilder(builder).show_feedback_module(DEFAULT_SHOW_FEEDBACK_MODULE);
    }
    if (this.enable_custom_nav_bar == null) {
      builder = requireBuilder(builder).enable_custom_nav_bar(DEFAULT_ENABLE_CUSTOM_NAV_BAR);
    }
    if (this.feedback_module_char_limit == null) {
      // The Long field gets 300. For example, a Pos whose only null field is this one creates its
      // builder at this step, and the result differs from this only in feedback_module_char_limit
      // = 300.
      builder = requireBuilder(builder).feedback_module_char_limit(DEFAULT_FEEDBACK_MODULE_CHAR_LIMIT);
    }
    if (this.show_secure_cash_register_version == null) {
      builder = requireBuilder(builder).show_secure_cash_register_version(DEFAULT_SHOW_SECURE_CASH_REGISTER_VERSION);
    }
    if (this.mark_duplicate_receipts == null) {
      builder = requireBuilder(builder).mark_duplicate_receipts(DEFAULT_MARK_DUPLICATE_RECEIPTS);
    }
    if (this.print_simplified_invoice_on_receipts == null) {
      builder = requireBuilder(builder).print_simplified_invoice_on_receipts(DEFAULT_PRINT_SIMPLIFIED_INVOICE_ON_RECEIPTS);
    }
    if (this.use_device_profiles_v2 == null) {
      builder = requireBuilder(builder).use_device_profiles_v2(DEFAULT_USE_DEVICE_PROFILES_V2);
    }
    if (this.enable_remote_device_notification == null) {
      builder = requireBuilder(builder).enable_remote_device_notification(DEFAULT_ENABLE_REMOTE_DEVICE_NOTIFICATION);
    }
    if (this.fast_scale_polling == null) {
      builder = requireBuilder(builder).fast_scale_polling(DEFAULT_FAST_SCALE_POLLING);
    }
    if (this.can_use_onboarding_personalized_start == null) {
      builder = requireBuilder(builder).can_use_onboarding_personalized_start(DEFAULT_CAN_USE_ONBOARDING_PERSONALIZED_START);
    }
    if (this.can_log_barcode_scanner_analytics_events_to_es2 == null) {
      builder = requireBuilder(builder).can_log_barcode_scanner_analytics_events_to_es2(DEFAULT_CAN_LOG_BARCODE_SCANNER_ANALYTICS_EVENTS_TO_ES2);
    }
    if (this.disable_es1_logging == null) {
      builder = requireBuilder(builder).disable_es1_logging(DEFAULT_DISABLE_ES1_LOGGING);
    }
    if (this.can_log_scales_analytics_events_to_es2 == null) {
      builder = requireBuilder(builder).can_log_scales_analytics_events_to_es2(DEFAULT_CAN_LOG_SCALES_ANALYTICS_EVENTS_TO_ES2);
    }
    if (this.can_log_cash_drawer_analytics_events_to_es2 == null) {
      builder = requireBuilder(builder).can_log_cash_drawer_analytics_events_to_es2(DEFAULT_CAN_LOG_CASH_DRAWER_ANALYTICS_EVENTS_TO_ES2);
    }
    if (this.show_custom_nav_dialog_prompt == null) {
      builder = requireBuilder(builder).show_custom_nav_dialog_prompt(DEFAULT_SHOW_CUSTOM_NAV_DIALOG_PROMPT);
    }
    // Last check. By now the builder, if one exists, has every previously null field set.
    if (this.can_log_printer_analytics_events_to_es2 == null) {
      builder = requireBuilder(builder).can_log_printer_analytics_events_to_es2(DEFAULT_CAN_LOG_PRINTER_ANALYTICS_EVENTS_TO_ES2);
    }
    // Returns a fresh instance when anything was filled and this otherwise. The unknown bytes
    // carry over through newBuilder either way.
    return builder != null ? builder.build() : this;
  }

  /**
   * Lays the other message over this one: every field that other has set replaces this message's
   * value, and where other is null this value stays. Unknown bytes come only from this, because
   * the builder starts from this message, so other's unknown fields are dropped. Passing null
   * throws a NullPointerException at the first field read.
   */
  @Override
  public Pos overlay(Pos other) {
    Builder builder;
    // For example, with this.can_use_scales true and other holding only setup_guide false, the
    // result has can_use_scales true and setup_guide false. An other with no field set returns
    // this.
    if (other.can_use_forced_offline_mode != null) {
      // The first set field in other triggers the copy of this, so the builder made here already
      // carries all of this message's values.
      builder = requireBuilder(null).can_use_forced_offline_mode(other.can_use_forced_offline_mode);
    } else {
      // No override yet. The builder is created only when other first supplies a value.
      builder = null;
    }
    if (other.can_show_notification_center != null) {
      // An explicit false in other counts as set and overrides a true here; only null leaves this
      // message's value in place.
      builder = requireBuilder(builder).can_show_notification_center(other.can_show_notification_center);
    }
    if (other.automatic_heap_analysis != null) {
      builder = requireBuilder(builder).automatic_heap_analysis(other.automatic_heap_analysis);
    }
    if (other.diagnostics_heap_analysis != null) {
      builder = requireBuilder(builder).diagnostics_heap_analysis(other.diagnostics_heap_analysis);
    }
    if (other.can_use_spos_order_hub != null) {
      builder = requireBuilder(builder).can_use_spos_order_hub(other.can_use_spos_order_hub);
    }
    if (other.use_device_level_paper_signature != null) {
      builder = requireBuilder(builder).use_device_level_paper_signature(other.use_device_level_paper_signature);
    }
    if (other.can_show_sales_report_v2_feature_carousel != null) {
      builder = requireBuilder(builder).can_show_sales_report_v2_feature_carousel(other.can_show_sales_report_v2_feature_carousel);
    }
    if (other.setup_guide != null) {
      builder = requireBuilder(builder).setup_guide(other.setup_guide);
    }
    if (other.can_use_scales != null) {
      builder = requireBuilder(builder).can_use_scales(other.can_use_scales);
    }
    if (other.can_use_ble_scales != null) {
      builder = requireBuilder(builder).can_use_ble_scales(other.can_use_ble_scales);
    }
    if (other.enable_felica_certification_environment != null) {
      builder = requireBuilder(builder).enable_felica_certification_environment(other.enable_felica_certification_environment);
    }
    if (other.can_use_cash_management != null) {
      builder = requireBuilder(builder).can_use_cash_management(other.can_use_cash_management);
    }
    if (other.sanitize_eventstream_coordinates != null) {
      builder = requireBuilder(builder).sanitize_eventstream_coordinates(other.sanitize_eventstream_coordinates);
    }
    if (other.can_show_settings_v2 != null) {
      builder = requireBuilder(builder).can_show_settings_v2(other.can_show_settings_v2);
    }
    if (other.can_use_include_itemization_on_auth_slip_setting != null) {
      builder = requireBuilder(builder).can_use_include_itemization_on_auth_slip_setting(other.can_use_include_itemization_on_auth_slip_setting);
    }
    if (other.can_create_orders != null) {
      builder = requireBuilder(builder).can_create_orders(other.can_create_orders);
    }
    if (other.first_party_terminal_api != null) {
      builder = requireBuilder(builder).first_party_terminal_api(other.first_party_terminal_api);
    }
    if (other.can_show_app_review_prompt != null) {
      builder = requireBuilder(builder).can_show_app_review_prompt(other.can_show_app_review_prompt);
    }
    if (other.cpm_status_bar != null) {
      builder = requireBuilder(builder).cpm_status_bar(other.cpm_status_bar);
    }
    if (other.use_app_refresh != null) {
      builder = requireBuilder(builder).use_app_refresh(other.use_app_refresh);
    }
    if (other.can_show_app_refresh_beta_toggle != null) {
      builder = requireBuilder(builder).can_show_app_refresh_beta_toggle(other.can_show_app_refresh_beta_toggle);
    }
    if (other.can_print_ticket_index != null) {
      builder = requireBuilder(builder).can_print_ticket_index(other.can_print_ticket_index);
    }
    if (other.can_show_comms_plat_modal != null) {
      builder = requireBuilder(builder).can_show_comms_plat_modal(other.can_show_comms_plat_modal);
    }
    if (other.can_create_shipping_orders != null) {
      builder = requireBuilder(builder).can_create_shipping_orders(other.can_create_shipping_orders);
    }
    if (other.check_eventstream_queue_integrity != null) {
      builder = requireBuilder(builder).check_eventstream_queue_integrity(other.check_eventstream_queue_integrity);
    }
    if (other.support_upc_ean13_barcodes != null) {
      builder = requireBuilder(builder).support_upc_ean13_barcodes(other.support_upc_ean13_barcodes);
    }
    // A false from other replaces this message's value for the true-defaulting field too, because
    // overlay does not consult defaults.
    if (other.checkout_v2_can_skip_review_sale != null) {
      builder = requireBuilder(builder).checkout_v2_can_skip_review_sale(other.checkout_v2_can_skip_review_sale);
    }
    if (other.can_show_orders_in_nav_bar != null) {
      builder = requireBuilder(builder).can_show_orders_in_nav_bar(other.can_show_orders_in_nav_bar);
    }
    if (other.can_create_orders_in_refresh != null) {
      builder = requireBuilder(builder).can_create_orders_in_refresh(other.can_create_orders_in_refresh);
    }
    if (other.can_use_add_ons != null) {
      builder = requireBuilder(builder).can_use_add_ons(other.can_use_add_ons);
    }
    if (other.can_show_tutorials_app_refresh != null) {
      builder = requireBuilder(builder).can_show_tutorials_app_refresh(other.can_show_tutorials_app_refresh);
    }
    if (other.show_customer_row_in_transactions_applet != null) {
      builder = requireBuilder(builder).show_customer_row_in_transactions_applet(other.show_customer_row_in_transactions_applet);
    }
    if (other.workflow_tracing != null) {
      builder = requireBuilder(builder).workflow_tracing(other.workflow_tracing);
    }
    if (other.can_use_open_tickets_as_home_screen != null) {
      builder = requireBuilder(builder).can_use_open_tickets_as_home_screen(other.can_use_open_tickets_as_home_screen);
    }
    if (other.can_signout_from_more_tab != null) {
      builder = requireBuilder(builder).can_signout_from_more_tab(other.can_signout_from_more_tab);
    }
    if (other.show_tax_breakdown_table_on_receipt != null) {
      builder = requireBuilder(builder).show_tax_breakdown_table_on_receipt(other.show_tax_breakdown_table_on_receipt);
    }
    if (other.use_android_workmanager != null) {
      builder = requireBuilder(builder).use_android_workmanager(other.use_android_workmanager);
    }
    if (other.can_use_bulk_tipping != null) {
      builder = requireBuilder(builder).can_use_bulk_tipping(other.can_use_bulk_tipping);
    }
    if (other.hide_skip_receipt_screen_setting != null) {
      builder = requireBuilder(builder).hide_skip_receipt_screen_setting(other.hide_skip_receipt_screen_setting);
    }
    if (other.show_versions_on_receipt != null) {
      builder = requireBuilder(builder).show_versions_on_receipt(other.show_versions_on_receipt);
    }
    if (other.show_tax_breakdown_total_row != null) {
      builder = requireBuilder(builder).show_tax_breakdown_total_row(other.show_tax_breakdown_total_row);
    }
    if (other.use_medium_date_format_on_receipts != null) {
      builder = requireBuilder(builder).use_medium_date_format_on_receipts(other.use_medium_date_format_on_receipts);
    }
    if (other.vat_id_from_account_status != null) {
      builder = requireBuilder(builder).vat_id_from_account_status(other.vat_id_from_account_status);
    }
    if (other.print_fr_data_on_receipt != null) {
      builder = requireBuilder(builder).print_fr_data_on_receipt(other.print_fr_data_on_receipt);
    }
    if (other.is_eu_vat_market != null) {
      builder = requireBuilder(builder).is_eu_vat_market(other.is_eu_vat_market);
    }
    if (other.enable_address_validation != null) {
      builder = requireBuilder(builder).enable_address_validation(other.enable_address_validation);
    }
    if (other.always_show_item_quantities_on_receipts != null) {
      builder = requireBuilder(builder).always_show_item_quantities_on_receipts(other.always_show_item_quantities_on_receipts);
    }
    if (other.show_feedback_module != null) {
      builder = requireBuilder(builder).show_feedback_module(other.show_feedback_module);
    }
    if (other.enable_custom_nav_bar != null) {
      builder = requireBuilder(builder).enable_custom_nav_bar(other.enable_custom_nav_bar);
    }
    if (other.feedback_module_char_limit != null) {
      // The Long limit is overlaid the same way: a 0 from other replaces this message's value,
      // because only null is skipped.
      builder = requireBuilder(builder).feedback_module_char_limit(other.feedback_module_char_limit);
    }
    if (other.show_secure_cash_register_version != null) {
      builder = requireBuilder(builder).show_secure_cash_register_version(other.show_secure_cash_register_version);
    }
    if (other.mark_duplicate_receipts != null) {
      builder = requireBuilder(builder).mark_duplicate_receipts(other.mark_duplicate_receipts);
    }
    if (other.print_simplified_invoice_on_receipts != null) {
      builder = requireBuilder(builder).print_simplified_invoice_on_receipts(other.print_simplified_invoice_on_receipts);
    }
    if (other.use_device_profiles_v2 != null) {
      builder = requireBuilder(builder).use_device_profiles_v2(other.use_device_profiles_v2);
    }
    if (other.enable_remote_device_notification != null) {
      builder = requireBuilder(builder).enable_remote_device_notification(other.enable_remote_device_notification);
    }
    if (other.fast_scale_polling != null) {
      builder = requireBuilder(builder).fast_scale_polling(other.fast_scale_polling);
    }
    if (other.can_use_onboarding_personalized_start != null) {
      builder = requireBuilder(builder).can_use_onboarding_personalized_start(other.can_use_onboarding_personalized_start);
    }
    if (other.can_log_barcode_scanner_analytics_events_to_es2 != null) {
      builder = requireBuilder(builder).can_log_barcode_scanner_analytics_events_to_es2(other.can_log_barcode_scanner_analytics_events_to_es2);
    }
    if (other.disable_es1_logging != null) {
      builder = requireBuilder(builder).disable_es1_logging(other.disable_es1_logging);
    }
    if (other.can_log_scales_analytics_events_to_es2 != null) {
      builder = requireBuilder(builder).can_log_scales_analytics_events_to_es2(other.can_log_scales_analytics_events_to_es2);
    }
    if (other.can_log_cash_drawer_analytics_events_to_es2 != null) {
      builder = requireBuilder(builder).can_log_cash_drawer_analytics_events_to_es2(other.can_log_cash_drawer_analytics_events_to_es2);
    }
    if (other.show_custom_nav_dialog_prompt != null) {
      builder = requireBuilder(builder).show_custom_nav_dialog_prompt(other.show_custom_nav_dialog_prompt);
    }
    if (other.can_log_printer_analytics_events_to_es2 != null) {
      builder = requireBuilder(builder).can_log_printer_analytics_events_to_es2(other.can_log_printer_analytics_events_to_es2);
    }
    // Returns this only when every field of other was null. If other set fields to the values this
    // already has, a new, equal instance is still built.
    return builder != null ? builder.build() : this;
  }

  /**
   * Lazy builder helper: returns the builder already in progress, or a full copy of this message
   * from newBuilder when none exists yet. Because the copy holds every current value, a field that
   * needs no change keeps its value in the built result.
   */
  private Builder requireBuilder(Builder builder) {
    return builder != null ? builder : newBuilder();
  }

  private static final class ProtoAdapter_Pos extends ProtoAdapter<Pos> {
    public ProtoAdapter_Pos() {
      // LENGTH_DELIMITED is the wire type used when a Pos is embedded in another message, where it
      // is written as a length followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, Pos.class);
    }

    /**
     * Adds up each field's tagged size plus the unknown byte count, with null fields contributing
     * 0. The total must match exactly what encode writes, because an enclosing message writes this
     * number as the length prefix.
     */
    @Override
    public int encodedSize(Pos value) {
      // Some worked sizes: a set bool at tag 1 costs 2 bytes (key 8 plus one value byte). A set
      // bool at tag 168 costs 3, since key 1344 needs two bytes. feedback_module_char_limit 300 at
      // tag 246 costs 4: a two-byte key 1968 plus a two-byte varint. A Pos with only those three
      // set and no unknown fields sizes to 9.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.can_use_forced_offline_mode)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.can_show_notification_center)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.automatic_heap_analysis)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.diagnostics_heap_analysis)
          + ProtoAdapter.BOOL.encodedSizeWithTag(168, value.can_use_spos_order_hub)
          + ProtoAdapter.BOOL.encodedSizeWithTag(170, value.use_device_level_paper_signature)
          + ProtoAdapter.BOOL.encodedSizeWithTag(179, value.can_show_sales_report_v2_feature_carousel)
          + ProtoAdapter.BOOL.encodedSizeWithTag(180, value.setup_guide)
          + ProtoAdapter.BOOL.encodedSizeWithTag(181, value.can_use_scales)
          + ProtoAdapter.BOOL.encodedSizeWithTag(182, value.can_use_ble_scales)
          + ProtoAdapter.BOOL.encodedSizeWithTag(183, value.enable_felica_certification_environment)
          + ProtoAdapter.BOOL.encodedSizeWithTag(189, value.can_use_cash_management)
          + ProtoAdapter.BOOL.encodedSizeWithTag(195, value.sanitize_eventstream_coordinates)
          + ProtoAdapter.BOOL.encodedSizeWithTag(196, value.can_show_settings_v2)
          + ProtoAdapter.BOOL.encodedSizeWithTag(197, value.can_use_include_itemization_on_auth_slip_setting)
          + ProtoAdapter.BOOL.encodedSizeWithTag(199, value.can_create_orders)
          + ProtoAdapter.BOOL.encodedSizeWithTag(200, value.first_party_terminal_api)
          + ProtoAdapter.BOOL.encodedSizeWithTag(201, value.can_show_app_review_prompt)
          + ProtoAdapter.BOOL.encodedSizeWithTag(203, value.cpm_status_bar)
          + ProtoAdapter.BOOL.encodedSizeWithTag(207, value.use_app_refresh)
          + ProtoAdapter.BOOL.encodedSizeWithTag(212, value.can_show_app_refresh_beta_toggle)
          + ProtoAdapter.BOOL.encodedSizeWithTag(213, value.can_print_ticket_index)
          + ProtoAdapter.BOOL.encodedSizeWithTag(215, value.can_show_comms_plat_modal)
          + ProtoAdapter.BOOL.encodedSizeWithTag(216, value.can_create_shipping_orders)
          + ProtoAdapter.BOOL.encodedSizeWithTag(217, value.check_eventstream_queue_integrity)
          + ProtoAdapter.BOOL.encodedSizeWithTag(218, value.support_upc_ean13_barcodes)
          + ProtoAdapter.BOOL.encodedSizeWithTag(219, value.checkout_v2_can_skip_review_sale)
          + ProtoAdapter.BOOL.encodedSizeWithTag(220, value.can_show_orders_in_nav_bar)
          + ProtoAdapter.BOOL.encodedSizeWithTag(221, value.can_create_orders_in_refresh)
          + ProtoAdapter.BOOL.encodedSizeWithTag(222, value.can_use_add_ons)
          + ProtoAdapter.BOOL.encodedSizeWithTag(223, value.can_show_tutorials_app_refresh)
          + ProtoAdapter.BOOL.encodedSizeWithTag(226, value.show_customer_row_in_transactions_applet)
          + ProtoAdapter.BOOL.encodedSizeWithTag(227, value.workflow_tracing)
          + ProtoAdapter.BOOL.encodedSizeWithTag(228, value.can_use_open_tickets_as_home_screen)
          + ProtoAdapter.BOOL.encodedSizeWithTag(229, value.can_signout_from_more_tab)
          + ProtoAdapter.BOOL.encodedSizeWithTag(230, value.show_tax_breakdown_table_on_receipt)
          + ProtoAdapter.BOOL.encodedSizeWithTag(231, value.use_android_workmanager)
          + ProtoAdapter.BOOL.encodedSizeWithTag(233, value.can_use_bulk_tipping)
          + ProtoAdapter.BOOL.encodedSizeWithTag(235, value.hide_skip_receipt_screen_setting)
          + ProtoAdapter.BOOL.encodedSizeWithTag(236, value.show_versions_on_receipt)
          + ProtoAdapter.BOOL.encodedSizeWithTag(237, value.show_tax_breakdown_total_row)
          + ProtoAdapter.BOOL.encodedSizeWithTag(238, value.use_medium_date_format_on_receipts)
          + ProtoAdapter.BOOL.encodedSizeWithTag(239, value.vat_id_from_account_status)
          + ProtoAdapter.BOOL.encodedSizeWithTag(240, value.print_fr_data_on_receipt)
          + ProtoAdapter.BOOL.encodedSizeWithTag(241, value.is_eu_vat_market)
          + ProtoAdapter.BOOL.encodedSizeWithTag(242, value.enable_address_validation)
          + ProtoAdapter.BOOL.encodedSizeWithTag(243, value.always_show_item_quantities_on_receipts)
          + ProtoAdapter.BOOL.encodedSizeWithTag(244, value.show_feedback_module)
          + ProtoAdapter.BOOL.encodedSizeWithTag(245, value.enable_custom_nav_bar)
          + ProtoAdapter.INT64.encodedSizeWithTag(246, value.feedback_module_char_limit)
          + ProtoAdapter.BOOL.encodedSizeWithTag(247, value.show_secure_cash_register_version)
          + ProtoAdapter.BOOL.encodedSizeWithTag(248, value.mark_duplicate_receipts)
          + ProtoAdapter.BOOL.encodedSizeWithTag(249, value.print_simplified_invoice_on_receipts)
          + ProtoAdapter.BOOL.encodedSizeWithTag(250, value.use_device_profiles_v2)
          + ProtoAdapter.BOOL.encodedSizeWithTag(251, value.enable_remote_device_notification)
          + ProtoAdapter.BOOL.encodedSizeWithTag(252, value.fast_scale_polling)
          + ProtoAdapter.BOOL.encodedSizeWithTag(253, value.can_use_onboarding_personalized_start)
          + ProtoAdapter.BOOL.encodedSizeWithTag(254, value.can_log_barcode_scanner_analytics_events_to_es2)
          + ProtoAdapter.BOOL.encodedSizeWithTag(255, value.disable_es1_logging)
          + ProtoAdapter.BOOL.encodedSizeWithTag(256, value.can_log_scales_analytics_events_to_es2)
          + ProtoAdapter.BOOL.encodedSizeWithTag(257, value.can_log_cash_drawer_analytics_events_to_es2)
          + ProtoAdapter.BOOL.encodedSizeWithTag(258, value.show_custom_nav_dialog_prompt)
          + ProtoAdapter.BOOL.encodedSizeWithTag(259, value.can_log_printer_analytics_events_to_es2)
          + value.unknownFields().size();
    }

    /**
     * Writes the fields in ascending tag order, skipping nulls, then appends the unknown bytes
     * verbatim. A false value is still written, so null and false stay distinguishable after a
     * round trip.
     */
    @Override
    public void encode(ProtoWriter writer, Pos value) throws IOException {
      // Each of these calls writes nothing for a null value, so unset fields add no bytes to the
      // output.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.can_use_forced_offline_mode);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.can_show_notification_center);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.automatic_heap_analysis);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.diagnostics_heap_analysis);
      // From tag 168 on, each key takes two bytes, so every set bool adds three bytes to the
      // output.
      ProtoAdapter.BOOL.encodeWithTag(writer, 168, value.can_use_spos_order_hub);
      ProtoAdapter.BOOL.encodeWithTag(writer, 170, value.use_device_level_paper_signature);
      ProtoAdapter.BOOL.encodeWithTag(writer, 179, value.can_show_sales_report_v2_feature_carousel);
      ProtoAdapter.BOOL.encodeWithTag(writer, 180, value.setup_guide);
      ProtoAdapter.BOOL.encodeWithTag(writer, 181, value.can_use_scales);
      ProtoAdapter.BOOL.encodeWithTag(writer, 182, value.can_use_ble_scales);
      ProtoAdapter.BOOL.encodeWithTag(writer, 183, value.enable_felica_certification_environment);
      ProtoAdapter.BOOL.encodeWithTag(writer, 189, value.can_use_cash_management);
      ProtoAdapter.BOOL.encodeWithTag(writer, 195, value.sanitize_eventstream_coordinates);
      ProtoAdapter.BOOL.encodeWithTag(writer, 196, value.can_show_settings_v2);
      ProtoAdapter.BOOL.encodeWithTag(writer, 197, value.can_use_include_itemization_on_auth_slip_setting);
      ProtoAdapter.BOOL.encodeWithTag(writer, 199, value.can_create_orders);
      ProtoAdapter.BOOL.encodeWithTag(writer, 200, value.first_party_terminal_api);
      ProtoAdapter.BOOL.encodeWithTag(writer, 201, value.can_show_app_review_prompt);
      ProtoAdapter.BOOL.encodeWithTag(writer, 203, value.cpm_status_bar);
      ProtoAdapter.BOOL.encodeWithTag(writer, 207, value.use_app_refresh);
      ProtoAdapter.BOOL.encodeWithTag(writer, 212, value.can_show_app_refresh_beta_toggle);
      ProtoAdapter.BOOL.encodeWithTag(writer, 213, value.can_print_ticket_index);
      ProtoAdapter.BOOL.encodeWithTag(writer, 215, value.can_show_comms_plat_modal);
      ProtoAdapter.BOOL.encodeWithTag(writer, 216, value.can_create_shipping_orders);
      ProtoAdapter.BOOL.encodeWithTag(writer, 217, value.check_eventstream_queue_integrity);
      ProtoAdapter.BOOL.encodeWithTag(writer, 218, value.support_upc_ean13_barcodes);
      ProtoAdapter.BOOL.encodeWithTag(writer, 219, value.checkout_v2_can_skip_review_sale);
      ProtoAdapter.BOOL.encodeWithTag(writer, 220, value.can_show_orders_in_nav_bar);
      ProtoAdapter.BOOL.encodeWithTag(writer, 221, value.can_create_orders_in_refresh);
      ProtoAdapter.BOOL.encodeWithTag(writer, 222, value.can_use_add_ons);
      ProtoAdapter.BOOL.encodeWithTag(writer, 223, value.can_show_tutorials_app_refresh);
      ProtoAdapter.BOOL.encodeWithTag(writer, 226, value.show_customer_row_in_transactions_applet);
      ProtoAdapter.BOOL.encodeWithTag(writer, 227, value.workflow_tracing);
      ProtoAdapter.BOOL.encodeWithTag(writer, 228, value.can_use_open_tickets_as_home_screen);
      ProtoAdapter.BOOL.encodeWithTag(writer, 229, value.can_signout_from_more_tab);
      ProtoAdapter.BOOL.encodeWithTag(writer, 230, value.show_tax_breakdown_table_on_receipt);
      ProtoAdapter.BOOL.encodeWithTag(writer, 231, value.use_android_workmanager);
      ProtoAdapter.BOOL.encodeWithTag(writer, 233, value.can_use_bulk_tipping);
      ProtoAdapter.BOOL.encodeWithTag(writer, 235, value.hide_skip_receipt_screen_setting);
      ProtoAdapter.BOOL.encodeWithTag(writer, 236, value.show_versions_on_receipt);
      ProtoAdapter.BOOL.encodeWithTag(writer, 237, value.show_tax_breakdown_total_row);
      ProtoAdapter.BOOL.encodeWithTag(writer, 238, value.use_medium_date_format_on_receipts);
      ProtoAdapter.BOOL.encodeWithTag(writer, 239, value.vat_id_from_account_status);
      ProtoAdapter.BOOL.encodeWithTag(writer, 240, value.print_fr_data_on_receipt);
      ProtoAdapter.BOOL.encodeWithTag(writer, 241, value.is_eu_vat_market);
      ProtoAdapter.BOOL.encodeWithTag(writer, 242, value.enable_address_validation);
      ProtoAdapter.BOOL.encodeWithTag(writer, 243, value.always_show_item_quantities_on_receipts);
      ProtoAdapter.BOOL.encodeWithTag(writer, 244, value.show_feedback_module);
      ProtoAdapter.BOOL.encodeWithTag(writer, 245, value.enable_custom_nav_bar);
      // The only INT64 write. Switching it to another adapter would change both these bytes and
      // the size computed above, so the two must change together.
      ProtoAdapter.INT64.encodeWithTag(writer, 246, value.feedback_module_char_limit);
      ProtoAdapter.BOOL.encodeWithTag(writer, 247, value.show_secure_cash_register_version);
      ProtoAdapter.BOOL.encodeWithTag(writer, 248, value.mark_duplicate_receipts);
      ProtoAdapter.BOOL.encodeWithTag(writer, 249, value.print_simplified_invoice_on_receipts);
      ProtoAdapter.BOOL.encodeWithTag(writer, 250, value.use_device_profiles_v2);
      ProtoAdapter.BOOL.encodeWithTag(writer, 251, value.enable_remote_device_notification);
      ProtoAdapter.BOOL.encodeWithTag(writer, 252, value.fast_scale_polling);
      ProtoAdapter.BOOL.encodeWithTag(writer, 253, value.can_use_onboarding_personalized_start);
      ProtoAdapter.BOOL.encodeWithTag(writer, 254, value.can_log_barcode_scanner_analytics_events_to_es2);
      ProtoAdapter.BOOL.encodeWithTag(writer, 255, value.disable_es1_logging);
      ProtoAdapter.BOOL.encodeWithTag(writer, 256, value.can_log_scales_analytics_events_to_es2);
      ProtoAdapter.BOOL.encodeWithTag(writer, 257, value.can_log_cash_drawer_analytics_events_to_es2);
      ProtoAdapter.BOOL.encodeWithTag(writer, 258, value.show_custom_nav_dialog_prompt);
      // Last known field. Everything written after this point comes from unknownFields.
      ProtoAdapter.BOOL.encodeWithTag(writer, 259, value.can_log_printer_analytics_events_to_es2);
      // Unknown tags are written after all known ones, wherever they appeared in the input.
      // Re-encoding can therefore reorder the bytes while keeping the same content.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tags until the message ends, routing each known tag to its Builder setter and keeping
     * the rest as unknown bytes. Tags may arrive in any order. If one repeats, the later setter
     * call overwrites the earlier value, so the last occurrence wins. Read failures surface as
     * IOException from the reader.
     */
    @Override
    public Pos decode(ProtoReader reader) throws IOException {
      // A fresh builder leaves every field that is absent from the input null, which is exactly
      // what populateDefaults looks for later.
      Builder builder = new Builder();
      // The token records the reader's state for this nested message and must be handed back to
      // endMessageAndGetUnknownFields once the loop finishes.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each case calls the field's setter with the adapter that matches its annotation; a
          // case using the wrong adapter would misread that field's bytes.
          case 1: builder.can_use_forced_offline_mode(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.can_show_notification_center(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.automatic_heap_analysis(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.diagnostics_heap_analysis(ProtoAdapter.BOOL.decode(reader)); break;
          // The first case after the gap; tags 5 to 167 fall through to the default branch.
          case 168: builder.can_use_spos_order_hub(ProtoAdapter.BOOL.decode(reader)); break;
          case 170: builder.use_device_level_paper_signature(ProtoAdapter.BOOL.decode(reader)); break;
          case 179: builder.can_show_sales_report_v2_feature_carousel(ProtoAdapter.BOOL.decode(reader)); break;
          case 180: builder.setup_guide(ProtoAdapter.BOOL.decode(reader)); break;
          case 181: builder.can_use_scales(ProtoAdapter.BOOL.decode(reader)); break;
          case 182: builder.can_use_ble_scales(ProtoAdapter.BOOL.decode(reader)); break;
          case 183: builder.enable_felica_certification_environment(ProtoAdapter.BOOL.decode(reader)); break;
          case 189: builder.can_use_cash_management(ProtoAdapter.BOOL.decode(reader)); break;
          case 195: builder.sanitize_eventstream_coordinates(ProtoAdapter.BOOL.decode(reader)); break;
          case 196: builder.can_show_settings_v2(ProtoAdapter.BOOL.decode(reader)); break;
          case 197: builder.can_use_include_itemization_on_auth_slip_setting(ProtoAdapter.BOOL.decode(reader)); break;
          case 199: builder.can_create_orders(ProtoAdapter.BOOL.decode(reader)); break;
          case 200: builder.first_party_terminal_api(ProtoAdapter.BOOL.decode(reader)); break;
          case 201: builder.can_show_app_review_prompt(ProtoAdapter.BOOL.decode(reader)); break;
          case 203: builder.cpm_status_bar(ProtoAdapter.BOOL.decode(reader)); break;
          case 207: builder.use_app_refresh(ProtoAdapter.BOOL.decode(reader)); break;
          case 212: builder.can_show_app_refresh_beta_toggle(ProtoAdapter.BOOL.decode(reader)); break;
          case 213: builder.can_print_ticket_index(ProtoAdapter.BOOL.decode(reader)); break;
          case 215: builder.can_show_comms_plat_modal(ProtoAdapter.BOOL.decode(reader)); break;
          case 216: builder.can_create_shipping_orders(ProtoAdapter.BOOL.decode(reader)); break;
          case 217: builder.check_eventstream_queue_integrity(ProtoAdapter.BOOL.decode(reader)); break;
          case 218: builder.support_upc_ean13_barcodes(ProtoAdapter.BOOL.decode(reader)); break;
          // Tag 219 decodes like any other bool. Its true default is applied only by
          // populateDefaults, never here.
          case 219: builder.checkout_v2_can_skip_review_sale(ProtoAdapter.BOOL.decode(reader)); break;
          case 220: builder.can_show_orders_in_nav_bar(ProtoAdapter.BOOL.decode(reader)); break;
          case 221: builder.can_create_orders_in_refresh(ProtoAdapter.BOOL.decode(reader)); break;
          case 222: builder.can_use_add_ons(ProtoAdapter.BOOL.decode(reader)); break;
          case 223: builder.can_show_tutorials_app_refresh(ProtoAdapter.BOOL.decode(reader)); break;
          case 226: builder.show_customer_row_in_transactions_applet(ProtoAdapter.BOOL.decode(reader)); break;
          case 227: builder.workflow_tracing(ProtoAdapter.BOOL.decode(reader)); break;
          case 228: builder.can_use_open_tickets_as_home_screen(ProtoAdapter.BOOL.decode(reader)); break;
          case 229: builder.can_signout_from_more_tab(ProtoAdapter.BOOL.decode(reader)); break;
          case 230: builder.show_tax_breakdown_table_on_receipt(ProtoAdapter.BOOL.decode(reader)); break;
          case 231: builder.use_android_workmanager(ProtoAdapter.BOOL.decode(reader)); break;
          case 233: builder.can_use_bulk_tipping(ProtoAdapter.BOOL.decode(reader)); break;
          case 235: builder.hide_skip_receipt_screen_setting(ProtoAdapter.BOOL.decode(reader)); break;
          case 236: builder.show_versions_on_receipt(ProtoAdapter.BOOL.decode(reader)); break;
          case 237: builder.show_tax_breakdown_total_row(ProtoAdapter.BOOL.decode(reader)); break;
          case 238: builder.use_medium_date_format_on_receipts(ProtoAdapter.BOOL.decode(reader)); break;
          case 239: builder.vat_id_from_account_status(ProtoAdapter.BOOL.decode(reader)); break;
          case 240: builder.print_fr_data_on_receipt(ProtoAdapter.BOOL.decode(reader)); break;
          case 241: builder.is_eu_vat_market(ProtoAdapter.BOOL.decode(reader)); break;
          case 242: builder.enable_address_validation(ProtoAdapter.BOOL.decode(reader)); break;
          case 243: builder.always_show_item_quantities_on_receipts(ProtoAdapter.BOOL.decode(reader)); break;
          case 244: builder.show_feedback_module(ProtoAdapter.BOOL.decode(reader)); break;
          case 245: builder.enable_custom_nav_bar(ProtoAdapter.BOOL.decode(reader)); break;
          // The only INT64 read. It must use the same adapter that encode uses for tag 246, or the
          // varint would be misread.
          case 246: builder.feedback_module_char_limit(ProtoAdapter.INT64.decode(reader)); break;
          case 247: builder.show_secure_cash_register_version(ProtoAdapter.BOOL.decode(reader)); break;
          case 248: builder.mark_duplicate_receipts(ProtoAdapter.BOOL.decode(reader)); break;
          case 249: builder.print_simplified_invoice_on_receipts(ProtoAdapter.BOOL.decode(reader)); break;
          case 250: builder.use_device_profiles_v2(ProtoAdapter.BOOL.decode(reader)); break;
          case 251: builder.enable_remote_device_notification(ProtoAdapter.BOOL.decode(reader)); break;
          case 252: builder.fast_scale_polling(ProtoAdapter.BOOL.decode(reader)); break;
          case 253: builder.can_use_onboarding_personalized_start(ProtoAdapter.BOOL.decode(reader)); break;
          case 254: builder.can_log_barcode_scanner_analytics_events_to_es2(ProtoAdapter.BOOL.decode(reader)); break;
          case 255: builder.disable_es1_logging(ProtoAdapter.BOOL.decode(reader)); break;
          case 256: builder.can_log_scales_analytics_events_to_es2(ProtoAdapter.BOOL.decode(reader)); break;
          case 257: builder.can_log_cash_drawer_analytics_events_to_es2(ProtoAdapter.BOOL.decode(reader)); break;
          case 258: builder.show_custom_nav_dialog_prompt(ProtoAdapter.BOOL.decode(reader)); break;
          case 259: builder.can_log_printer_analytics_events_to_es2(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unmatched tags, including those in the gaps between assigned numbers, are read past
            // but recorded by the reader, so fields this class does not name survive a decode and
            // re-encode.
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches the recorded unknown bytes to the builder; build then passes them to the
      // constructor.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // No defaults are applied and no field is required, so even an empty input yields a valid
      // Pos with every field null.
      return builder.build();
    }

    /**
     * No field carries a redaction marker, so the redacted copy keeps every known value and drops
     * only the unknown bytes, whose contents this class cannot inspect.
     */
    @Override
    public Pos redact(Pos value) {
      Builder builder = value.newBuilder();
      // The order matters: newBuilder copied the unknown fields in, and this call removes them
      // before the copy is built.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable, unsynchronized collector of field values. Its public fields can be set directly or
   * through the chaining setters, and build() snapshots them into an immutable Pos. It performs no
   * validation and fills no defaults, so whatever is null at build time stays null.
   */
  public static final class Builder extends Message.Builder<Pos, Builder> {
    /**
     * Starts null, meaning absent. A Builder created with new has every field null until decode,
     * newBuilder or a setter assigns it.
     */
    public Boolean can_use_forced_offline_mode;

    public Boolean can_show_notification_center;

    public Boolean automatic_heap_analysis;

    public Boolean diagnostics_heap_analysis;

    public Boolean can_use_spos_order_hub;

    public Boolean use_device_level_paper_signature;

    public Boolean can_show_sales_report_v2_feature_carousel;

    public Boolean setup_guide;

    public Boolean can_use_scales;

    public Boolean can_use_ble_scales;

    public Boolean enable_felica_certification_environment;

    public Boolean can_use_cash_management;

    public Boolean sanitize_eventstream_coordinates;

    public Boolean can_show_settings_v2;

    public Boolean can_use_include_itemization_on_auth_slip_setting;

    public Boolean can_create_orders;

    public Boolean first_party_terminal_api;

    public Boolean can_show_app_review_prompt;

    public Boolean cpm_status_bar;

    public Boolean use_app_refresh;

    public Boolean can_show_app_refresh_beta_toggle;

    public Boolean can_print_ticket_index;

    public Boolean can_show_comms_plat_modal;

    public Boolean can_create_shipping_orders;

    public Boolean check_eventstream_queue_integrity;

    public Boolean support_upc_ean13_barcodes;

    /**
     * The Boolean with a true default is still null in a fresh builder; the default appears only
     * after populateDefaults.
     */
    public Boolean checkout_v2_can_skip_review_sale;

    public Boolean can_show_orders_in_nav_bar;

    public Boolean can_create_orders_in_refresh;

    public Boolean can_use_add_ons;

    public Boolean can_show_tutorials_app_refresh;

    public Boolean show_customer_row_in_transactions_applet;

    public Boolean workflow_tracing;

    public Boolean can_use_open_tickets_as_home_screen;

    public Boolean can_signout_from_more_tab;

    public Boolean show_tax_breakdown_table_on_receipt;

    public Boolean use_android_workmanager;

    public Boolean can_use_bulk_tipping;

    public Boolean hide_skip_receipt_screen_setting;

    public Boolean show_versions_on_receipt;

    public Boolean show_tax_breakdown_total_row;

    public Boolean use_medium_date_format_on_receipts;

    public Boolean vat_id_from_account_status;

    public Boolean print_fr_data_on_receipt;

    public Boolean is_eu_vat_market;

    public Boolean enable_address_validation;

    public Boolean always_show_item_quantities_on_receipts;

    public Boolean show_feedback_module;

    public Boolean enable_custom_nav_bar;

    /**
     * The Long counterpart of the Boolean fields. It accepts any 64-bit value, including
     * negatives, and nothing here checks its range.
     */
    public Long feedback_module_char_limit;

    public Boolean show_secure_cash_register_version;

    public Boolean mark_duplicate_receipts;

    public Boolean print_simplified_invoice_on_receipts;

    public Boolean use_device_profiles_v2;

    public Boolean enable_remote_device_notification;

    public Boolean fast_scale_polling;

    public Boolean can_use_onboarding_personalized_start;

    public Boolean can_log_barcode_scanner_analytics_events_to_es2;

    public Boolean disable_es1_logging;

    public Boolean can_log_scales_analytics_events_to_es2;

    public Boolean can_log_cash_drawer_analytics_events_to_es2;

    public Boolean show_custom_nav_dialog_prompt;

    public Boolean can_log_printer_analytics_events_to_es2;

    /**
     * Every setter stores its argument unchanged, null included, and returns this so calls can
     * chain. Passing null clears a value set earlier.
     */
    public Builder can_use_forced_offline_mode(Boolean can_use_forced_offline_mode) {
      this.can_use_forced_offline_mode = can_use_forced_offline_mode;
      return this;
    }

    public Builder can_show_notification_center(Boolean can_show_notification_center) {
      this.can_show_notification_center = can_show_notification_center;
      return this;
    }

    public Builder automatic_heap_analysis(Boolean automatic_heap_analysis) {
      this.automatic_heap_analysis = automatic_heap_analysis;
      return this;
    }

    public Builder diagnostics_heap_analysis(Boolean diagnostics_heap_analysis) {
      this.diagnostics_heap_analysis = diagnostics_heap_analysis;
      return this;
    }

    public Builder can_use_spos_order_hub(Boolean can_use_spos_order_hub) {
      this.can_use_spos_order_hub = can_use_spos_order_hub;
      return this;
    }

    public Builder use_device_level_paper_signature(Boolean use_device_level_paper_signature) {
      this.use_device_level_paper_signature = use_device_level_paper_signature;
      return this;
    }

    public Builder can_show_sales_report_v2_feature_carousel(Boolean can_show_sales_report_v2_feature_carousel) {
      this.can_show_sales_report_v2_feature_carousel = can_show_sales_report_v2_feature_carousel;
      return this;
    }

    public Builder setup_guide(Boolean setup_guide) {
      this.setup_guide = setup_guide;
      return this;
    }

    public Builder can_use_scales(Boolean can_use_scales) {
      this.can_use_scales = can_use_scales;
      return this;
    }

    public Builder can_use_ble_scales(Boolean can_use_ble_scales) {
      this.can_use_ble_scales = can_use_ble_scales;
      return this;
    }

    public Builder enable_felica_certification_environment(Boolean enable_felica_certification_environment) {
      this.enable_felica_certification_environment = enable_felica_certification_environment;
      return this;
    }

    public Builder can_use_cash_management(Boolean can_use_cash_management) {
      this.can_use_cash_management = can_use_cash_management;
      return this;
    }

    public Builder sanitize_eventstream_coordinates(Boolean sanitize_eventstream_coordinates) {
      this.sanitize_eventstream_coordinates = sanitize_eventstream_coordinates;
      return this;
    }

    public Builder can_show_settings_v2(Boolean can_show_settings_v2) {
      this.can_show_settings_v2 = can_show_settings_v2;
      return this;
    }

    public Builder can_use_include_itemization_on_auth_slip_setting(Boolean can_use_include_itemization_on_auth_slip_setting) {
      this.can_use_include_itemization_on_auth_slip_setting = can_use_include_itemization_on_auth_slip_setting;
      return this;
    }

    public Builder can_create_orders(Boolean can_create_orders) {
      this.can_create_orders = can_create_orders;
      return this;
    }

    public Builder first_party_terminal_api(Boolean first_party_terminal_api) {
      this.first_party_terminal_api = first_party_terminal_api;
      return this;
    }

    public Builder can_show_app_review_prompt(Boolean can_show_app_review_prompt) {
      this.can_show_app_review_prompt = can_show_app_review_prompt;
      return this;
    }

    public Builder cpm_status_bar(Boolean cpm_status_bar) {
      this.cpm_status_bar = cpm_status_bar;
      return this;
    }

    public Builder use_app_refresh(Boolean use_app_refresh) {
      this.use_app_refresh = use_app_refresh;
      return this;
    }

    public Builder can_show_app_refresh_beta_toggle(Boolean can_show_app_refresh_beta_toggle) {
      this.can_show_app_refresh_beta_toggle = can_show_app_refresh_beta_toggle;
      return this;
    }

    public Builder can_print_ticket_index(Boolean can_print_ticket_index) {
      this.can_print_ticket_index = can_print_ticket_index;
      return this;
    }

    public Builder can_show_comms_plat_modal(Boolean can_show_comms_plat_modal) {
      this.can_show_comms_plat_modal = can_show_comms_plat_modal;
      return this;
    }

    public Builder can_create_shipping_orders(Boolean can_create_shipping_orders) {
      this.can_create_shipping_orders = can_create_shipping_orders;
      return this;
    }

    public Builder check_eventstream_queue_integrity(Boolean check_eventstream_queue_integrity) {
      this.check_eventstream_queue_integrity = check_eventstream_queue_integrity;
      return this;
    }

    public Builder support_upc_ean13_barcodes(Boolean support_upc_ean13_barcodes) {
      this.support_upc_ean13_barcodes = support_upc_ean13_barcodes;
      return this;
    }

    /**
     * Setting false here is kept by populateDefaults, whereas leaving the field null makes it
     * true.
     */
    public Builder checkout_v2_can_skip_review_sale(Boolean checkout_v2_can_skip_review_sale) {
      this.checkout_v2_can_skip_review_sale = checkout_v2_can_skip_review_sale;
      return this;
    }

    public Builder can_show_orders_in_nav_bar(Boolean can_show_orders_in_nav_bar) {
      this.can_show_orders_in_nav_bar = can_show_orders_in_nav_bar;
      return this;
    }

    public Builder can_create_orders_in_refresh(Boolean can_create_orders_in_refresh) {
      this.can_create_orders_in_refresh = can_create_orders_in_refresh;
      return this;
    }

    public Builder can_use_add_ons(Boolean can_use_add_ons) {
      this.can_use_add_ons = can_use_add_ons;
      return this;
    }

    public Builder can_show_tutorials_app_refresh(Boolean can_show_tutorials_app_refresh) {
      this.can_show_tutorials_app_refresh = can_show_tutorials_app_refresh;
      return this;
    }

    public Builder show_customer_row_in_transactions_applet(Boolean show_customer_row_in_transactions_applet) {
      this.show_customer_row_in_transactions_applet = show_customer_row_in_transactions_applet;
      return this;
    }

    public Builder workflow_tracing(Boolean workflow_tracing) {
      this.workflow_tracing = workflow_tracing;
      return this;
    }

    public Builder can_use_open_tickets_as_home_screen(Boolean can_use_open_tickets_as_home_screen) {
      this.can_use_open_tickets_as_home_screen = can_use_open_tickets_as_home_screen;
      return this;
    }

    public Builder can_signout_from_more_tab(Boolean can_signout_from_more_tab) {
      this.can_signout_from_more_tab = can_signout_from_more_tab;
      return this;
    }

    public Builder show_tax_breakdown_table_on_receipt(Boolean show_tax_breakdown_table_on_receipt) {
      this.show_tax_breakdown_table_on_receipt = show_tax_breakdown_table_on_receipt;
      return this;
    }

    public Builder use_android_workmanager(Boolean use_android_workmanager) {
      this.use_android_workmanager = use_android_workmanager;
      return this;
    }

    public Builder can_use_bulk_tipping(Boolean can_use_bulk_tipping) {
      this.can_use_bulk_tipping = can_use_bulk_tipping;
      return this;
    }

    public Builder hide_skip_receipt_screen_setting(Boolean hide_skip_receipt_screen_setting) {
      this.hide_skip_receipt_screen_setting = hide_skip_receipt_screen_setting;
      return this;
    }

    public Builder show_versions_on_receipt(Boolean show_versions_on_receipt) {
      this.show_versions_on_receipt = show_versions_on_receipt;
      return this;
    }

    public Builder show_tax_breakdown_total_row(Boolean show_tax_breakdown_total_row) {
      this.show_tax_breakdown_total_row = show_tax_breakdown_total_row;
      return this;
    }

    public Builder use_medium_date_format_on_receipts(Boolean use_medium_date_format_on_receipts) {
      this.use_medium_date_format_on_receipts = use_medium_date_format_on_receipts;
      return this;
    }

    public Builder vat_id_from_account_status(Boolean vat_id_from_account_status) {
      this.vat_id_from_account_status = vat_id_from_account_status;
      return this;
    }

    public Builder print_fr_data_on_receipt(Boolean print_fr_data_on_receipt) {
      this.print_fr_data_on_receipt = print_fr_data_on_receipt;
      return this;
    }

    public Builder is_eu_vat_market(Boolean is_eu_vat_market) {
      this.is_eu_vat_market = is_eu_vat_market;
      return this;
    }

    public Builder enable_address_validation(Boolean enable_address_validation) {
      this.enable_address_validation = enable_address_validation;
      return this;
    }

    public Builder always_show_item_quantities_on_receipts(Boolean always_show_item_quantities_on_receipts) {
      this.always_show_item_quantities_on_receipts = always_show_item_quantities_on_receipts;
      return this;
    }

    public Builder show_feedback_module(Boolean show_feedback_module) {
      this.show_feedback_module = show_feedback_module;
      return this;
    }

    public Builder enable_custom_nav_bar(Boolean enable_custom_nav_bar) {
      this.enable_custom_nav_bar = enable_custom_nav_bar;
      return this;
    }

    /**
     * Takes a boxed Long. Zero and negative values are stored as given and later encoded as a
     * varint.
     */
    public Builder feedback_module_char_limit(Long feedback_module_char_limit) {
      this.feedback_module_char_limit = feedback_module_char_limit;
      return this;
    }

    public Builder show_secure_cash_register_version(Boolean show_secure_cash_register_version) {
      this.show_secure_cash_register_version = show_secure_cash_register_version;
      return this;
    }

    public Builder mark_duplicate_receipts(Boolean mark_duplicate_receipts) {
      this.mark_duplicate_receipts = mark_duplicate_receipts;
      return this;
    }

    public Builder print_simplified_invoice_on_receipts(Boolean print_simplified_invoice_on_receipts) {
      this.print_simplified_invoice_on_receipts = print_simplified_invoice_on_receipts;
      return this;
    }

    public Builder use_device_profiles_v2(Boolean use_device_profiles_v2) {
      this.use_device_profiles_v2 = use_device_profiles_v2;
      return this;
    }

    public Builder enable_remote_device_notification(Boolean enable_remote_device_notification) {
      this.enable_remote_device_notification = enable_remote_device_notification;
      return this;
    }

    public Builder fast_scale_polling(Boolean fast_scale_polling) {
      this.fast_scale_polling = fast_scale_polling;
      return this;
    }

    public Builder can_use_onboarding_personalized_start(Boolean can_use_onboarding_personalized_start) {
      this.can_use_onboarding_personalized_start = can_use_onboarding_personalized_start;
      return this;
    }

    public Builder can_log_barcode_scanner_analytics_events_to_es2(Boolean can_log_barcode_scanner_analytics_events_to_es2) {
      this.can_log_barcode_scanner_analytics_events_to_es2 = can_log_barcode_scanner_analytics_events_to_es2;
      return this;
    }

    public Builder disable_es1_logging(Boolean disable_es1_logging) {
      this.disable_es1_logging = disable_es1_logging;
      return this;
    }

    public Builder can_log_scales_analytics_events_to_es2(Boolean can_log_scales_analytics_events_to_es2) {
      this.can_log_scales_analytics_events_to_es2 = can_log_scales_analytics_events_to_es2;
      return this;
    }

    public Builder can_log_cash_drawer_analytics_events_to_es2(Boolean can_log_cash_drawer_analytics_events_to_es2) {
      this.can_log_cash_drawer_analytics_events_to_es2 = can_log_cash_drawer_analytics_events_to_es2;
      return this;
    }

    public Builder show_custom_nav_dialog_prompt(Boolean show_custom_nav_dialog_prompt) {
      this.show_custom_nav_dialog_prompt = show_custom_nav_dialog_prompt;
      return this;
    }

    /**
     * Last setter. Adding a field means updating, together: a setter, a Builder field, the
     * constructor and newBuilder copies, equals, hashCode, toString, populateDefaults, overlay and
     * all three adapter methods.
     */
    public Builder can_log_printer_analytics_events_to_es2(Boolean can_log_printer_analytics_events_to_es2) {
      this.can_log_printer_analytics_events_to_es2 = can_log_printer_analytics_events_to_es2;
      return this;
    }

    /**
     * Copies the current field values into a new Pos, together with the unknown bytes gathered
     * through addUnknownFields.
     */
    @Override
    public Pos build() {
      return new Pos(this, super.buildUnknownFields());
    }
  }
}
