/*
 * Carries 43 optional on/off flags as an immutable protobuf message that can be encoded, decoded,
 * sent through an Android Parcel, merged with another instance and filled with defaults. Values
 * enter through Builder, either set by hand or by ProtoAdapter_RegEx.decode reading tags from a
 * ProtoReader, and build() hands the builder to the constructor, which copies every field.
 * Encoding walks the same fields in ascending tag order and appends any unknown fields kept from
 * decoding. A null flag means it was never set; only populateDefaults turns nulls into the
 * DEFAULT_ constants, and both overlay and populateDefaults make a copy through newBuilder only on
 * the first change, returning this unchanged when there is nothing to do.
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
 * Instances are immutable once built: each flag is a final Boolean, so a change means newBuilder,
 * edit, build. A flag added here must be written into every per-field list in this class
 * (constructor, newBuilder, equals, hashCode, toString, overlay, populateDefaults, the adapter's
 * encodedSize, encode and decode, and the Builder), because each list names its fields one by one
 * and none is derived from another; encodedSize and encode in particular must agree byte for byte.
 */
public final class RegEx extends AndroidMessage<RegEx, RegEx.Builder> implements OverlaysMessage<RegEx>, PopulatesDefaults<RegEx> {
    /**
     * One shared adapter, handed to the superclass by the constructor and read by CREATOR. It must
     * be declared before CREATOR, because static initializers run in textual order and CREATOR
     * would otherwise capture a null adapter.
     */
    public static final ProtoAdapter<RegEx> ADAPTER = new ProtoAdapter_RegEx();
    /**
     * Lets Android rebuild an instance from a Parcel; since the creator is built from ADAPTER, a
     * parcel carries the same protobuf bytes that encode produces.
     */
    public static final Parcelable.Creator<RegEx> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * Fixed explicitly so Java serialization does not compute a class hash that would shift
     * whenever members are added or reordered.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Values that populateDefaults writes into unset fields; the constructor never applies them,
     * so a freshly built or decoded message keeps null for every flag that was not given. All of
     * them are false except DEFAULT_SKYHOOK_INTEGRATION_V2.
     */
    public static final Boolean DEFAULT_ALLOW_DRM_ID_COLLECTION = false;
    public static final Boolean DEFAULT_BUYER_CHECKOUT_DISPLAY_TRANSACTION_TYPE = false;
    public static final Boolean DEFAULT_CAN_CLOSE_REMOTE_CASH_DRAWERS_ANDROID = false;
    public static final Boolean DEFAULT_CAN_PRINT_SINGLE_TICKET_PER_ITEM = false;
    public static final Boolean DEFAULT_DELETE_SESSION_TOKEN_PLAINTEXT = false;
    public static final Boolean DEFAULT_DIP_TAP_TO_CREATE_OPEN_TICKET_WITH_NAME = false;
    public static final Boolean DEFAULT_ENABLE_SKYHOOK_LOGGING = false;
    public static final Boolean DEFAULT_ENABLE_VERBOSE_LOGIN_RESPONSE_CACHE_LOGGING = false;
    public static final Boolean DEFAULT_ENHANCED_TRANSACTION_SEARCH_ANDROID = false;
    public static final Boolean DEFAULT_FIRMWARE_UPDATE_JAIL_T2 = false;
    public static final Boolean DEFAULT_HARDWARE_SECURE_TOUCH = false;
    public static final Boolean DEFAULT_HARDWARE_SECURE_TOUCH_ACCESSIBILITY_MODE = false;
    public static final Boolean DEFAULT_HARDWARE_SECURE_TOUCH_HIGH_CONTRAST_MODE = false;
    public static final Boolean DEFAULT_HARDWARE_SECURE_TOUCH_PIN_BYPASS = false;
    public static final Boolean DEFAULT_INTERCEPT_MAGSWIPE_EVENTS_DURING_PRINTING_T2 = false;
    public static final Boolean DEFAULT_ORDER_ENTRY_LIBRARY_CREATE_NEW_ITEM = false;
    public static final Boolean DEFAULT_ORDER_ENTRY_LIBRARY_HIDE_GIFTCARDS_REWARDS_IF_NO_ITEMS = false;
    public static final Boolean DEFAULT_ORDER_ENTRY_LIBRARY_ITEM_SUGGESTIONS = false;
    public static final Boolean DEFAULT_PRINTER_DEBUGGING = false;
    public static final Boolean DEFAULT_PRINT_NON_DEFAULT_SINGLE_VARIATION_NAME = false;
    public static final Boolean DEFAULT_RECEIPTS_PRINT_DISPOSITION = false;
    public static final Boolean DEFAULT_RESILIENT_BUS = false;
    public static final Boolean DEFAULT_RESTART_APP_AFTER_CRASH = false;
    public static final Boolean DEFAULT_SEPARATED_PRINTOUTS = false;
    public static final Boolean DEFAULT_SHOW_FEE_BREAKDOWN_TABLE = false;
    /**
     * The only default that is true: after populateDefaults, a message decoded from input without
     * tag 169 reports skyhook_integration_v2 as true, while before that call the same flag reads
     * as null.
     */
    public static final Boolean DEFAULT_SKYHOOK_INTEGRATION_V2 = true;
    public static final Boolean DEFAULT_SKYHOOK_T2_USE_3_HOUR_CHECK_INTERVAL = false;
    public static final Boolean DEFAULT_SKYHOOK_T2_USE_6_HOUR_CACHE_LIFESPAN = false;
    public static final Boolean DEFAULT_SKYHOOK_V2_ONLY_USE_IP_LOCATION_WITH_NO_WPS = false;
    public static final Boolean DEFAULT_SKYHOOK_X2_USE_24_HOUR_CACHE_LIFESPAN = false;
    public static final Boolean DEFAULT_UPLOAD_LEDGER_AND_DIAGNOSTICS_X2 = false;
    public static final Boolean DEFAULT_UPLOAD_X2_WIFI_EVENTS = false;
    public static final Boolean DEFAULT_USE_API_URL_LIST_ANDROID = false;
    public static final Boolean DEFAULT_USE_FEATURE_TOUR_X2 = false;
    public static final Boolean DEFAULT_USE_JEDI_HELP_APPLET = false;
    public static final Boolean DEFAULT_USE_JEDI_HELP_APPLET_T2 = false;
    public static final Boolean DEFAULT_USE_JEDI_HELP_APPLET_X2 = false;
    public static final Boolean DEFAULT_USE_ORDER_ENTRY_SCREEN_V2_ANDROID = false;
    public static final Boolean DEFAULT_USE_PERSISTENT_BUNDLE_ANDROID = false;
    public static final Boolean DEFAULT_USE_PREDEFINED_TICKETS_T2 = false;
    public static final Boolean DEFAULT_USE_SESSION_TOKEN_ENCRYPTION_ANDROID_V2 = false;
    public static final Boolean DEFAULT_WAIT_FOR_BRAN_X2 = false;
    public static final Boolean DEFAULT_X2_CARD_PRESENT_REFUND_WORKFLOW = false;

    /**
     * Tag 200 is above 15, so its key takes two varint bytes; a set value therefore costs 3 bytes
     * in encodedSize, and null costs nothing. populateDefaults fills it with false.
     */
    @WireField(
            tag = 200,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allow_drm_id_collection;
    /**
     * Tag 174, routed by decode case 174; null until set, false after populateDefaults, 3 bytes on
     * the wire when present.
     */
    @WireField(
            tag = 174,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean buyer_checkout_display_transaction_type;
    /**
     * Tag 166, a two-byte key plus one value byte. It sits between hardware_secure_touch (165) and
     * wait_for_bran_x2 (168) in the encode order, which follows tags rather than this alphabetical
     * declaration order.
     */
    @WireField(
            tag = 166,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_close_remote_cash_drawers_android;
    /**
     * Tag 184; null means unset, and populateDefaults replaces that null with
     * DEFAULT_CAN_PRINT_SINGLE_TICKET_PER_ITEM (false).
     */
    @WireField(
            tag = 184,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_print_single_ticket_per_item;
    /**
     * Tag 188; carries no redaction mark in its annotation, so redact keeps its value and strips
     * only unknown fields.
     */
    @WireField(
            tag = 188,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean delete_session_token_plaintext;
    /**
     * Tag 14 is one of the five tags at 15 or below whose key fits in one byte (14 × 8 = 112 <
     * 128), so a set value costs 2 bytes rather than 3.
     */
    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean dip_tap_to_create_open_ticket_with_name;
    /**
     * Tag 203 is the highest tag, so encode writes it last, just before the unknown fields, and
     * hashCode adds it in the final step without a trailing multiply by 37.
     */
    @WireField(
            tag = 203,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_skyhook_logging;
    /**
     * Tag 189; as with every flag here, unset (null) and false hash differently (0 versus 1237),
     * so a message and its populateDefaults copy hash apart when this flag was null.
     */
    @WireField(
            tag = 189,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_verbose_login_response_cache_logging;
    /**
     * Tag 186; written only through the Builder setter of the same name, which decode case 186
     * also calls.
     */
    @WireField(
            tag = 186,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enhanced_transaction_search_android;
    /**
     * Tag 160, the last of the contiguous run 157 to 160; encode writes it right after
     * resilient_bus.
     */
    @WireField(
            tag = 160,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean firmware_update_jail_t2;
    /**
     * Tag 165; a set value takes 3 bytes, since the key 165 × 8 = 1320 needs two varint bytes and
     * the boolean one more.
     */
    @WireField(
            tag = 165,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean hardware_secure_touch;
    /**
     * Tag 185; overlay copies it from the overlaying message only when that message has it
     * non-null, so a null there never clears a value set here.
     */
    @WireField(
            tag = 185,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean hardware_secure_touch_accessibility_mode;
    /**
     * Tag 191; toString shows it as hardware_secure_touch_high_contrast_mode=true or =false only
     * when it is non-null.
     */
    @WireField(
            tag = 191,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean hardware_secure_touch_high_contrast_mode;
    /**
     * Tag 201; encoded between allow_drm_id_collection (200) and x2_card_present_refund_workflow
     * (202).
     */
    @WireField(
            tag = 201,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean hardware_secure_touch_pin_bypass;
    /**
     * Tag 26: although the tag is small, its key is 26 × 8 = 208, which needs two varint bytes, so
     * this flag costs 3 bytes when set.
     */
    @WireField(
            tag = 26,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean intercept_magswipe_events_during_printing_t2;
    /**
     * Tag 176; falls back to DEFAULT_ORDER_ENTRY_LIBRARY_CREATE_NEW_ITEM (false) only through
     * populateDefaults, never on decode.
     */
    @WireField(
            tag = 176,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean order_entry_library_create_new_item;
    /**
     * Tag 178; if the input carries tag 178 more than once, the last decoded value stays, because
     * the setter simply overwrites.
     */
    @WireField(
            tag = 178,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean order_entry_library_hide_giftcards_rewards_if_no_items;
    /**
     * Tag 183; equals compares it through Internal.equals, so a null on either side needs no
     * separate case.
     */
    @WireField(
            tag = 183,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean order_entry_library_item_suggestions;
    /**
     * Tag 196; follows hardware_secure_touch_high_contrast_mode (191) in the tag order that encode
     * and encodedSize share.
     */
    @WireField(
            tag = 196,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean print_non_default_single_variation_name;
    /**
     * Tag 22; key 22 × 8 = 176 needs two bytes, so a set value costs 3 bytes despite the low tag.
     */
    @WireField(
            tag = 22,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean printer_debugging;
    /**
     * Tag 175; stays null when the tag is absent from decoded input.
     */
    @WireField(
            tag = 175,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean receipts_print_disposition;
    /**
     * Tag 159; its Builder setter is called by decode case 159, by overlay and by
     * populateDefaults, the only writers apart from direct access to the Builder field.
     */
    @WireField(
            tag = 159,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean resilient_bus;
    /**
     * Tag 23; populateDefaults sets it to DEFAULT_RESTART_APP_AFTER_CRASH, which is false.
     */
    @WireField(
            tag = 23,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean restart_app_after_crash;
    /**
     * Tag 157 is the lowest of the tags from 157 up; encode writes it right after
     * use_jedi_help_applet_t2 (28).
     */
    @WireField(
            tag = 157,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean separated_printouts;
    /**
     * Tag 177; like every flag it is a boxed Boolean, so callers must check for null before
     * unboxing it into a boolean or they get a NullPointerException.
     */
    @WireField(
            tag = 177,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_fee_breakdown_table;
    /**
     * Tag 169; the one flag whose default is true, so for this flag populateDefaults turns an
     * unset value into an enabled one.
     */
    @WireField(
            tag = 169,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean skyhook_integration_v2;
    /**
     * Tag 171; 3 bytes on the wire when set, nothing when null.
     */
    @WireField(
            tag = 171,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean skyhook_t2_use_3_hour_check_interval;
    /**
     * Tag 172; part of the contiguous run 168 to 178 whose encode calls appear back to back.
     */
    @WireField(
            tag = 172,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean skyhook_t2_use_6_hour_cache_lifespan;
    /**
     * Tag 173; the Builder setter accepts null, which returns the flag to the unset state.
     */
    @WireField(
            tag = 173,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean skyhook_v2_only_use_ip_location_with_no_wps;
    /**
     * Tag 170; declared after the t2 and v2 flags alphabetically but encoded before them, because
     * 170 precedes 171 to 173.
     */
    @WireField(
            tag = 170,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean skyhook_x2_use_24_hour_cache_lifespan;
    /**
     * Tag 18; its key 144 needs two bytes, giving 3 bytes when set.
     */
    @WireField(
            tag = 18,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean upload_ledger_and_diagnostics_x2;
    /**
     * Tag 4; its key 32 fits in one byte, giving 2 bytes when set.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean upload_x2_wifi_events;
    /**
     * Tag 2 is the lowest tag, so this is the first flag encode writes and the first term of
     * encodedSize; a set value takes 2 bytes, the key 16 followed by 0 or 1.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_api_url_list_android;
    /**
     * Tag 21; its key 168 takes two bytes, so a set value costs 3.
     */
    @WireField(
            tag = 21,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_feature_tour_x2;
    /**
     * Tag 12; its key 96 fits in one byte, so a set value costs 2 bytes.
     */
    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_jedi_help_applet;
    /**
     * Tag 28 is the last of the low tags; encode moves from it straight to tag 157.
     */
    @WireField(
            tag = 28,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_jedi_help_applet_t2;
    /**
     * Tag 17 is the smallest tag here whose key (136) needs two bytes.
     */
    @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_jedi_help_applet_x2;
    /**
     * Tag 181; defaults to false through DEFAULT_USE_ORDER_ENTRY_SCREEN_V2_ANDROID.
     */
    @WireField(
            tag = 181,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_order_entry_screen_v2_android;
    /**
     * Tag 13; its key 104 fits in one byte, so a set value costs 2 bytes.
     */
    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_persistent_bundle_android;
    /**
     * Tag 158; null when unset, filled by decode case 158.
     */
    @WireField(
            tag = 158,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_predefined_tickets_t2;
    /**
     * Tag 190; encoded between enable_verbose_login_response_cache_logging (189) and
     * hardware_secure_touch_high_contrast_mode (191).
     */
    @WireField(
            tag = 190,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_session_token_encryption_android_v2;
    /**
     * Tag 168 opens the contiguous run 168 to 178.
     */
    @WireField(
            tag = 168,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean wait_for_bran_x2;
    /**
     * Tag 202; hashCode multiplies its term by 37 once more before adding enable_skyhook_logging,
     * so flipping it from false to true changes the hash by (1231 − 1237) × 37 = −222.
     */
    @WireField(
            tag = 202,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean x2_card_present_refund_workflow;

    /**
     * Copies each flag reference from the builder into its final field, so later changes to the
     * builder do not reach this instance. Nothing is checked or defaulted here: a null in the
     * builder stays null.
     */
    public RegEx(Builder builder, ByteString unknownFields) {
        // Hands ADAPTER and the unknown fields to the superclass; those unknown fields are what
        // encode appends after the known tags and what equals and hashCode fold in.
        super(ADAPTER, unknownFields);
        this.use_api_url_list_android = builder.use_api_url_list_android;
        this.upload_x2_wifi_events = builder.upload_x2_wifi_events;
        this.use_jedi_help_applet = builder.use_jedi_help_applet;
        this.use_persistent_bundle_android = builder.use_persistent_bundle_android;
        this.dip_tap_to_create_open_ticket_with_name = builder.dip_tap_to_create_open_ticket_with_name;
        this.use_jedi_help_applet_x2 = builder.use_jedi_help_applet_x2;
        this.upload_ledger_and_diagnostics_x2 = builder.upload_ledger_and_diagnostics_x2;
        this.use_feature_tour_x2 = builder.use_feature_tour_x2;
        this.printer_debugging = builder.printer_debugging;
        this.restart_app_after_crash = builder.restart_app_after_crash;
        this.intercept_magswipe_events_during_printing_t2 = builder.intercept_magswipe_events_during_printing_t2;
        this.use_jedi_help_applet_t2 = builder.use_jedi_help_applet_t2;
        this.separated_printouts = builder.separated_printouts;
        this.use_predefined_tickets_t2 = builder.use_predefined_tickets_t2;
        this.resilient_bus = builder.resilient_bus;
        this.firmware_update_jail_t2 = builder.firmware_update_jail_t2;
        this.hardware_secure_touch = builder.hardware_secure_touch;
        this.can_close_remote_cash_drawers_android = builder.can_close_remote_cash_drawers_android;
        this.wait_for_bran_x2 = builder.wait_for_bran_x2;
        this.skyhook_integration_v2 = builder.skyhook_integration_v2;
        this.skyhook_x2_use_24_hour_cache_lifespan = builder.skyhook_x2_use_24_hour_cache_lifespan;
        this.skyhook_t2_use_3_hour_check_interval = builder.skyhook_t2_use_3_hour_check_interval;
        this.skyhook_t2_use_6_hour_cache_lifespan = builder.skyhook_t2_use_6_hour_cache_lifespan;
        this.skyhook_v2_only_use_ip_location_with_no_wps = builder.skyhook_v2_only_use_ip_location_with_no_wps;
        this.buyer_checkout_display_transaction_type = builder.buyer_checkout_display_transaction_type;
        this.receipts_print_disposition = builder.receipts_print_disposition;
        this.order_entry_library_create_new_item = builder.order_entry_library_create_new_item;
        this.show_fee_breakdown_table = builder.show_fee_breakdown_table;
        this.order_entry_library_hide_giftcards_rewards_if_no_items = builder.order_entry_library_hide_giftcards_rewards_if_no_items;
        this.use_order_entry_screen_v2_android = builder.use_order_entry_screen_v2_android;
        this.order_entry_library_item_suggestions = builder.order_entry_library_item_suggestions;
        this.can_print_single_ticket_per_item = builder.can_print_single_ticket_per_item;
        this.hardware_secure_touch_accessibility_mode = builder.hardware_secure_touch_accessibility_mode;
        this.enhanced_transaction_search_android = builder.enhanced_transaction_search_android;
        this.delete_session_token_plaintext = builder.delete_session_token_plaintext;
        this.enable_verbose_login_response_cache_logging = builder.enable_verbose_login_response_cache_logging;
        this.use_session_token_encryption_android_v2 = builder.use_session_token_encryption_android_v2;
        this.hardware_secure_touch_high_contrast_mode = builder.hardware_secure_touch_high_contrast_mode;
        this.print_non_default_single_variation_name = builder.print_non_default_single_variation_name;
        this.allow_drm_id_collection = builder.allow_drm_id_collection;
        this.hardware_secure_touch_pin_bypass = builder.hardware_secure_touch_pin_bypass;
        this.x2_card_present_refund_workflow = builder.x2_card_present_refund_workflow;
        this.enable_skyhook_logging = builder.enable_skyhook_logging;
    }

    /**
     * Returns a fresh Builder holding every flag of this message plus its unknown fields, so
     * build() on an untouched copy yields a message equal to this one. requireBuilder and redact
     * both start from it.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.use_api_url_list_android = this.use_api_url_list_android;
        builder.upload_x2_wifi_events = this.upload_x2_wifi_events;
        builder.use_jedi_help_applet = this.use_jedi_help_applet;
        builder.use_persistent_bundle_android = this.use_persistent_bundle_android;
        builder.dip_tap_to_create_open_ticket_with_name = this.dip_tap_to_create_open_ticket_with_name;
        builder.use_jedi_help_applet_x2 = this.use_jedi_help_applet_x2;
        builder.upload_ledger_and_diagnostics_x2 = this.upload_ledger_and_diagnostics_x2;
        builder.use_feature_tour_x2 = this.use_feature_tour_x2;
        builder.printer_debugging = this.printer_debugging;
        builder.restart_app_after_crash = this.restart_app_after_crash;
        builder.intercept_magswipe_events_during_printing_t2 = this.intercept_magswipe_events_during_printing_t2;
        builder.use_jedi_help_applet_t2 = this.use_jedi_help_applet_t2;
        builder.separated_printouts = this.separated_printouts;
        builder.use_predefined_tickets_t2 = this.use_predefined_tickets_t2;
        builder.resilient_bus = this.resilient_bus;
        builder.firmware_update_jail_t2 = this.firmware_update_jail_t2;
        builder.hardware_secure_touch = this.hardware_secure_touch;
        builder.can_close_remote_cash_drawers_android = this.can_close_remote_cash_drawers_android;
        builder.wait_for_bran_x2 = this.wait_for_bran_x2;
        builder.skyhook_integration_v2 = this.skyhook_integration_v2;
        builder.skyhook_x2_use_24_hour_cache_lifespan = this.skyhook_x2_use_24_hour_cache_lifespan;
        builder.skyhook_t2_use_3_hour_check_interval = this.skyhook_t2_use_3_hour_check_interval;
        builder.skyhook_t2_use_6_hour_cache_lifespan = this.skyhook_t2_use_6_hour_cache_lifespan;
        builder.skyhook_v2_only_use_ip_location_with_no_wps = this.skyhook_v2_only_use_ip_location_with_no_wps;
        builder.buyer_checkout_display_transaction_type = this.buyer_checkout_display_transaction_type;
        builder.receipts_print_disposition = this.receipts_print_disposition;
        builder.order_entry_library_create_new_item = this.order_entry_library_create_new_item;
        builder.show_fee_breakdown_table = this.show_fee_breakdown_table;
        builder.order_entry_library_hide_giftcards_rewards_if_no_items = this.order_entry_library_hide_giftcards_rewards_if_no_items;
        builder.use_order_entry_screen_v2_android = this.use_order_entry_screen_v2_android;
        builder.order_entry_library_item_suggestions = this.order_entry_library_item_suggestions;
        builder.can_print_single_ticket_per_item = this.can_print_single_ticket_per_item;
        builder.hardware_secure_touch_accessibility_mode = this.hardware_secure_touch_accessibility_mode;
        builder.enhanced_transaction_search_android = this.enhanced_transaction_search_android;
        builder.delete_session_token_plaintext = this.delete_session_token_plaintext;
        builder.enable_verbose_login_response_cache_logging = this.enable_verbose_login_response_cache_logging;
        builder.use_session_token_encryption_android_v2 = this.use_session_token_encryption_android_v2;
        builder.hardware_secure_touch_high_contrast_mode = this.hardware_secure_touch_high_contrast_mode;
        builder.print_non_default_single_variation_name = this.print_non_default_single_variation_name;
        builder.allow_drm_id_collection = this.allow_drm_id_collection;
        builder.hardware_secure_touch_pin_bypass = this.hardware_secure_touch_pin_bypass;
        builder.x2_card_present_refund_workflow = this.x2_card_present_refund_workflow;
        builder.enable_skyhook_logging = this.enable_skyhook_logging;
        // Carries the unknown fields over so that a decode, edit and encode cycle keeps tags this
        // class does not list.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only when both are RegEx and their unknown fields and all 43 flags
     * match pair by pair.
     */
    public boolean equals(Object other) {
        // Same instance: no field comparison needed.
        if (other == this) {
            return true;
        } else if (!(other instanceof RegEx)) {
            // Also covers a null argument, since instanceof is false for null.
            return false;
        } else {
            RegEx o = (RegEx)other;
            // Unknown fields are compared first, then each flag through Internal.equals because
            // any of them may be null; the && chain stops at the first mismatch.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.use_api_url_list_android, o.use_api_url_list_android) && Internal.equals(this.upload_x2_wifi_events, o.upload_x2_wifi_events) && Internal.equals(this.use_jedi_help_applet, o.use_jedi_help_applet) && Internal.equals(this.use_persistent_bundle_android, o.use_persistent_bundle_android) && Internal.equals(this.dip_tap_to_create_open_ticket_with_name, o.dip_tap_to_create_open_ticket_with_name) && Internal.equals(this.use_jedi_help_applet_x2, o.use_jedi_help_applet_x2) && Internal.equals(this.upload_ledger_and_diagnostics_x2, o.upload_ledger_and_diagnostics_x2) && Internal.equals(this.use_feature_tour_x2, o.use_feature_tour_x2) && Internal.equals(this.printer_debugging, o.printer_debugging) && Internal.equals(this.restart_app_after_crash, o.restart_app_after_crash) && Internal.equals(this.intercept_magswipe_events_during_printing_t2, o.intercept_magswipe_events_during_printing_t2) && Internal.equals(this.use_jedi_help_applet_t2, o.use_jedi_help_applet_t2) && Internal.equals(this.separated_printouts, o.separated_printouts) && Internal.equals(this.use_predefined_tickets_t2, o.use_predefined_tickets_t2) && Internal.equals(this.resilient_bus, o.resilient_bus) && Internal.equals(this.firmware_update_jail_t2, o.firmware_update_jail_t2) && Internal.equals(this.hardware_secure_touch, o.hardware_secure_touch) && Internal.equals(this.can_close_remote_cash_drawers_android, o.can_close_remote_cash_drawers_android) && Internal.equals(this.wait_for_bran_x2, o.wait_for_bran_x2) && Internal.equals(this.skyhook_integration_v2, o.skyhook_integration_v2) && Internal.equals(this.skyhook_x2_use_24_hour_cache_lifespan, o.skyhook_x2_use_24_hour_cache_lifespan) && Internal.equals(this.skyhook_t2_use_3_hour_check_interval, o.skyhook_t2_use_3_hour_check_interval) && Internal.equals(this.skyhook_t2_use_6_hour_cache_lifespan, o.skyhook_t2_use_6_hour_cache_lifespan) && Internal.equals(this.skyhook_v2_only_use_ip_location_with_no_wps, o.skyhook_v2_only_use_ip_location_with_no_wps) && Internal.equals(this.buyer_checkout_display_transaction_type, o.buyer_checkout_display_transaction_type) && Internal.equals(this.receipts_print_disposition, o.receipts_print_disposition) && Internal.equals(this.order_entry_library_create_new_item, o.order_entry_library_create_new_item) && Internal.equals(this.show_fee_breakdown_table, o.show_fee_breakdown_table) && Internal.equals(this.order_entry_library_hide_giftcards_rewards_if_no_items, o.order_entry_library_hide_giftcards_rewards_if_no_items) && Internal.equals(this.use_order_entry_screen_v2_android, o.use_order_entry_screen_v2_android) && Internal.equals(this.order_entry_library_item_suggestions, o.order_entry_library_item_suggestions) && Internal.equals(this.can_print_single_ticket_per_item, o.can_print_single_ticket_per_item) && Internal.equals(this.hardware_secure_touch_accessibility_mode, o.hardware_secure_touch_accessibility_mode) && Internal.equals(this.enhanced_transaction_search_android, o.enhanced_transaction_search_android) && Internal.equals(this.delete_session_token_plaintext, o.delete_session_token_plaintext) && Internal.equals(this.enable_verbose_login_response_cache_logging, o.enable_verbose_login_response_cache_logging) && Internal.equals(this.use_session_token_encryption_android_v2, o.use_session_token_encryption_android_v2) && Internal.equals(this.hardware_secure_touch_high_contrast_mode, o.hardware_secure_touch_high_contrast_mode) && Internal.equals(this.print_non_default_single_variation_name, o.print_non_default_single_variation_name) && Internal.equals(this.allow_drm_id_collection, o.allow_drm_id_collection) && Internal.equals(this.hardware_secure_touch_pin_bypass, o.hardware_secure_touch_pin_bypass) && Internal.equals(this.x2_card_present_refund_workflow, o.x2_card_present_refund_workflow) && Internal.equals(this.enable_skyhook_logging, o.enable_skyhook_logging);
        }
    }

    /**
     * Folds the unknown fields and the 43 flags into one int with a multiply-by-37 chain in tag
     * order, caching the result in the inherited hashCode field. A null flag contributes 0, false
     * 1237 and true 1231 (Boolean.hashCode), so unset and false hash differently. Each earlier
     * term is multiplied by 37 once per later flag, and int overflow simply wraps.
     */
    public int hashCode() {
        // Zero means not yet computed; a message whose hash truly comes out as 0 is recomputed on
        // each call, with the same result.
        int result = this.hashCode;
        if (result == 0) {
            // Seeds the total with the unknown fields' hash, then adds use_api_url_list_android
            // and upload_x2_wifi_events, the first two flags in tag order; the locals hash and
            // hashCode below just take turns holding the running total.
            int hash = ((this.unknownFields().hashCode() * 37 + (this.use_api_url_list_android != null ? this.use_api_url_list_android.hashCode() : 0)) * 37 + (this.upload_x2_wifi_events != null ? this.upload_x2_wifi_events.hashCode() : 0)) * 37;
            Boolean field = this.use_jedi_help_applet;
            int hashCode = (hash + (field != null ? field.hashCode() : 0)) * 37;
            field = this.use_persistent_bundle_android;
            hash = (hashCode + (field != null ? field.hashCode() : 0)) * 37;
            field = this.dip_tap_to_create_open_ticket_with_name;
            hash = (hash + (field != null ? field.hashCode() : 0)) * 37;
            field = this.use_jedi_help_applet_x2;
            hashCode = (hash + (field != null ? field.hashCode() : 0)) * 37;
            field = this.upload_ledger_and_diagnostics_x2;
            hash = (hashCode + (field != null ? field.hashCode() : 0)) * 37;
            field = this.use_feature_tour_x2;
            hashCode = (hash + (field != null ? field.hashCode() : 0)) * 37;
            field = this.printer_debugging;
            hash = (hashCode + (field != null ? field.hashCode() : 0)) * 37;
            field = this.restart_app_after_crash;
            hash = (hash + (field != null ? field.hashCode() : 0)) * 37;
            field = this.intercept_magswipe_events_during_printing_t2;
            hashCode = (hash + (field != null ? field.hashCode() : 0)) * 37;
            field = this.use_jedi_help_applet_t2;
            hash = (hashCode + (field != null ? field.hashCode() : 0)) * 37;
            field = this.separated_printouts;
            hash = (hash + (field != null ? field.hashCode() : 0)) * 37;
            field = this.use_predefined_tickets_t2;
            hashCode = (hash + (field != null ? field.hashCode() : 0)) * 37;
            field = this.resilient_bus;
            hash = (hashCode + (field != null ? field.hashCode() : 0)) * 37;
            field = this.firmware_update_jail_t2;
            hash = (hash + (field != null ? field.hashCode() : 0)) * 37;
            field = this.hardware_secure_touch;
            hashCode = (hash + (field != null ? field.hashCode() : 0)) * 37;
            field = this.can_close_remote_cash_drawers_android;
            hash = (hashCode + (field != null ? field.hashCode() : 0)) * 37;
            field = this.wait_for_bran_x2;
            hashCode = (hash + (field != null ? field.hashCode() : 0)) * 37;
            field = this.skyhook_integration_v2;
            hash = (hashCode + (field != null ? field.hashCode() : 0)) * 37;
            field = this.skyhook_x2_use_24_hour_cache_lifespan;
            hashCode = (hash + (field != null ? field.hashCode() : 0)) * 37;
            field = this.skyhook_t2_use_3_hour_check_interval;
            hash = (hashCode + (field != null ? field.hashCode() : 0)) * 37;
            field = this.skyhook_t2_use_6_hour_cache_lifespan;
            hashCode = (hash + (field != null ? field.hashCode() : 0)) * 37;
            field = this.skyhook_v2_only_use_ip_location_with_no_wps;
            hash = (hashCode + (field != null ? field.hashCode() : 0)) * 37;
            field = this.buyer_checkout_display_transaction_type;
            hashCode = (hash + (field != null ? field.hashCode() : 0)) * 37;
            field = this.receipts_print_disposition;
            hash = (hashCode + (field != null ? field.hashCode() : 0)) * 37;
            field = this.order_entry_library_create_new_item;
            hashCode = (hash + (field != null ? field.hashCode() : 0)) * 37;
            field = this.show_fee_breakdown_table;
            hash = (hashCode + (field != null ? field.hashCode() : 0)) * 37;
            field = this.order_entry_library_hide_giftcards_rewards_if_no_items;
            hashCode = (hash + (field != null ? field.hashCode() : 0)) * 37;
            field = this.use_order_entry_screen_v2_android;
            hash = (hashCode + (field != null ? field.hashCode() : 0)) * 37;
            field = this.order_entry_library_item_suggestions;
            hashCode = (hash + (field != null ? field.hashCode() : 0)) * 37;
            field = this.can_print_single_ticket_per_item;
            hash = (hashCode + (field != null ? field.hashCode() : 0)) * 37;
            field = this.hardware_secure_touch_accessibility_mode;
            hashCode = (hash + (field != null ? field.hashCode() : 0)) * 37;
            field = this.enhanced_transaction_search_android;
            hash = (hashCode + (field != null ? field.hashCode() : 0)) * 37;
            field = this.delete_session_token_plaintext;
            hashCode = (hash + (field != null ? field.hashCode() : 0)) * 37;
            field = this.enable_verbose_login_response_cache_logging;
            hash = (hashCode + (field != null ? field.hashCode() : 0)) * 37;
            field = this.use_session_token_encryption_android_v2;
            hashCode = (hash + (field != null ? field.hashCode() : 0)) * 37;
            field = this.hardware_secure_touch_high_contrast_mode;
            hash = (hashCode + (field != null ? field.hashCode() : 0)) * 37;
            field = this.print_non_default_single_variation_name;
            hashCode = (hash + (field != null ? field.hashCode() : 0)) * 37;
            field = this.allow_drm_id_collection;
            hash = (hashCode + (field != null ? field.hashCode() : 0)) * 37;
            field = this.hardware_secure_touch_pin_bypass;
            hashCode = (hash + (field != null ? field.hashCode() : 0)) * 37;
            field = this.x2_card_present_refund_workflow;
            hash = (hashCode + (field != null ? field.hashCode() : 0)) * 37;
            field = this.enable_skyhook_logging;
            // The last term is added without a trailing × 37, so flipping enable_skyhook_logging
            // from false to true lowers the hash by exactly 6 (1231 − 1237).
            hash += field != null ? field.hashCode() : 0;
            // Caches the result for later calls; the flags are final, so the cached value stays
            // valid.
            this.hashCode = hash;
            result = hash;
        }

        return result;
    }

    /**
     * Lists only the non-null flags in tag order, each as ", name=value", then turns the leading
     * separator into the class name and an opening brace. For example, with only printer_debugging
     * set to true the buffer holds ", printer_debugging=true" and the result is
     * "RegEx{printer_debugging=true}".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Null flags are skipped entirely, so unset and false stay distinguishable in the output.
        if (this.use_api_url_list_android != null) {
            builder.append(", use_api_url_list_android=").append(this.use_api_url_list_android);
        }

        if (this.upload_x2_wifi_events != null) {
            builder.append(", upload_x2_wifi_events=").append(this.upload_x2_wifi_events);
        }

        if (this.use_jedi_help_applet != null) {
            builder.append(", use_jedi_help_applet=").append(this.use_jedi_help_applet);
        }

        if (this.use_persistent_bundle_android != null) {
            builder.append(", use_persistent_bundle_android=").append(this.use_persistent_bundle_android);
        }

        if (this.dip_tap_to_create_open_ticket_with_name != null) {
            builder.append(", dip_tap_to_create_open_ticket_with_name=").append(this.dip_tap_to_create_open_ticket_with_name);
        }

        if (this.use_jedi_help_applet_x2 != null) {
            builder.append(", use_jedi_help_applet_x2=").append(this.use_jedi_help_applet_x2);
        }

        if (this.upload_ledger_and_diagnostics_x2 != null) {
            builder.append(", upload_ledger_and_diagnostics_x2=").append(this.upload_ledger_and_diagnostics_x2);
        }

        if (this.use_feature_tour_x2 != null) {
            builder.append(", use_feature_tour_x2=").append(this.use_feature_tour_x2);
        }

        if (this.printer_debugging != null) {
            builder.append(", printer_debugging=").append(this.printer_debugging);
        }

        if (this.restart_app_after_crash != null) {
            builder.append(", restart_app_after_crash=").append(this.restart_app_after_crash);
        }

        if (this.intercept_magswipe_events_during_printing_t2 != null) {
            builder.append(", intercept_magswipe_events_during_printing_t2=").append(this.intercept_magswipe_events_during_printing_t2);
        }

        if (this.use_jedi_help_applet_t2 != null) {
            builder.append(", use_jedi_help_applet_t2=").append(this.use_jedi_help_applet_t2);
        }

        if (this.separated_printouts != null) {
            builder.append(", separated_printouts=").append(this.separated_printouts);
        }

        if (this.use_predefined_tickets_t2 != null) {
            builder.append(", use_predefined_tickets_t2=").append(this.use_predefined_tickets_t2);
        }

        if (this.resilient_bus != null) {
            builder.append(", resilient_bus=").append(this.resilient_bus);
        }

        if (this.firmware_update_jail_t2 != null) {
            builder.append(", firmware_update_jail_t2=").append(this.firmware_update_jail_t2);
        }

        if (this.hardware_secure_touch != null) {
            builder.append(", hardware_secure_touch=").append(this.hardware_secure_touch);
        }

        if (this.can_close_remote_cash_drawers_android != null) {
            builder.append(", can_close_remote_cash_drawers_android=").append(this.can_close_remote_cash_drawers_android);
        }

        if (this.wait_for_bran_x2 != null) {
            builder.append(", wait_for_bran_x2=").append(this.wait_for_bran_x2);
        }

        if (this.skyhook_integration_v2 != null) {
            builder.append(", skyhook_integration_v2=").append(this.skyhook_integration_v2);
        }

        if (this.skyhook_x2_use_24_hour_cache_lifespan != null) {
            builder.append(", skyhook_x2_use_24_hour_cache_lifespan=").append(this.skyhook_x2_use_24_hour_cache_lifespan);
        }

        if (this.skyhook_t2_use_3_hour_check_interval != null) {
            builder.append(", skyhook_t2_use_3_hour_check_interval=").append(this.skyhook_t2_use_3_hour_check_interval);
        }

        if (this.skyhook_t2_use_6_hour_cache_lifespan != null) {
            builder.append(", skyhook_t2_use_6_hour_cache_lifespan=").append(this.skyhook_t2_use_6_hour_cache_lifespan);
        }

        if (this.skyhook_v2_only_use_ip_location_with_no_wps != null) {
            builder.append(", skyhook_v2_only_use_ip_location_with_no_wps=").append(this.skyhook_v2_only_use_ip_location_with_no_wps);
        }

        if (this.buyer_checkout_display_transaction_type != null) {
            builder.append(", buyer_checkout_display_transaction_type=").append(this.buyer_checkout_display_transaction_type);
        }

        if (this.receipts_print_disposition != null) {
            builder.append(", receipts_print_disposition=").append(this.receipts_print_disposition);
        }

        if (this.order_entry_library_create_new_item != null) {
            builder.append(", order_entry_library_create_new_item=").append(this.order_entry_library_create_new_item);
        }

        if (this.show_fee_breakdown_table != null) {
            builder.append(", show_fee_breakdown_table=").append(this.show_fee_breakdown_table);
        }

        if (this.order_entry_library_hide_giftcards_rewards_if_no_items != null) {
            builder.append(", order_entry_library_hide_giftcards_rewards_if_no_items=").append(this.order_entry_library_hide_giftcards_rewards_if_no_items);
        }

        if (this.use_order_entry_screen_v2_android != null) {
            builder.append(", use_order_entry_screen_v2_android=").append(this.use_order_entry_screen_v2_android);
        }

        if (this.order_entry_library_item_suggestions != null) {
            builder.append(", order_entry_library_item_suggestions=").append(this.order_entry_library_item_suggestions);
        }

        if (this.can_print_single_ticket_per_item != null) {
            builder.append(", can_print_single_ticket_per_item=").append(this.can_print_single_ticket_per_item);
        }

        if (this.hardware_secure_touch_accessibility_mode != null) {
            builder.append(", hardware_secure_touch_accessibility_mode=").append(this.hardware_secure_touch_accessibility_mode);
        }

        if (this.enhanced_transaction_search_android != null) {
            builder.append(", enhanced_transaction_search_android=").append(this.enhanced_transaction_search_android);
        }

        if (this.delete_session_token_plaintext != null) {
            builder.append(", delete_session_token_plaintext=").append(this.delete_session_token_plaintext);
        }

        if (this.enable_verbose_login_response_cache_logging != null) {
            builder.append(", enable_verbose_login_response_cache_logging=").append(this.enable_verbose_login_response_cache_logging);
        }

        if (this.use_session_token_encryption_android_v2 != null) {
            builder.append(", use_session_token_encryption_android_v2=").append(this.use_session_token_encryption_android_v2);
        }

        if (this.hardware_secure_touch_high_contrast_mode != null) {
            builder.append(", hardware_secure_touch_high_contrast_mode=").append(this.hardware_secure_touch_high_contrast_mode);
        }

        if (this.print_non_default_single_variation_name != null) {
            builder.append(", print_non_default_single_variation_name=").append(this.print_non_default_single_variation_name);
        }

        if (this.allow_drm_id_collection != null) {
            builder.append(", allow_drm_id_collection=").append(this.allow_drm_id_collection);
        }

        if (this.hardware_secure_touch_pin_bypass != null) {
            builder.append(", hardware_secure_touch_pin_bypass=").append(this.hardware_secure_touch_pin_bypass);
        }

        if (this.x2_card_present_refund_workflow != null) {
            builder.append(", x2_card_present_refund_workflow=").append(this.x2_card_present_refund_workflow);
        }

        if (this.enable_skyhook_logging != null) {
            builder.append(", enable_skyhook_logging=").append(this.enable_skyhook_logging);
        }

        // replace(0, 2, ...) swaps the first entry's ", " for "RegEx{"; with no flag set the
        // buffer is empty, StringBuilder clamps the end index to the length, and the result is
        // "RegEx{}".
        return builder.replace(0, 2, "RegEx{").append('}').toString();
    }

    /**
     * Makes the working copy on first need: returns the given builder if one exists, otherwise a
     * newBuilder() copy of this message. This lets overlay and populateDefaults skip the copy
     * entirely when no field changes.
     */
    private Builder requireBuilder(Builder builder) {
        return builder == null ? this.newBuilder() : builder;
    }

    /**
     * Returns a message whose flags come from overlayed wherever overlayed has them non-null and
     * from this message elsewhere. For example, if this has printer_debugging false and
     * resilient_bus true, and overlayed has only printer_debugging true, the result has both true.
     * When overlayed sets nothing, this same instance comes back. Unknown fields come from this
     * message only, and overlayed must not be null because its fields are read directly.
     */
    public RegEx overlay(RegEx overlayed) {
        // Stays null until the first non-null overlay value; the final return uses that to choose
        // between this and a new message.
        Builder builder = null;
        if (overlayed.use_api_url_list_android != null) {
            // The first check passes null outright, since no builder can exist yet at this point.
            builder = this.requireBuilder(null).use_api_url_list_android(overlayed.use_api_url_list_android);
        }

        if (overlayed.upload_x2_wifi_events != null) {
            builder = this.requireBuilder(builder).upload_x2_wifi_events(overlayed.upload_x2_wifi_events);
        }

        if (overlayed.use_jedi_help_applet != null) {
            builder = this.requireBuilder(builder).use_jedi_help_applet(overlayed.use_jedi_help_applet);
        }

        if (overlayed.use_persistent_bundle_android != null) {
            builder = this.requireBuilder(builder).use_persistent_bundle_android(overlayed.use_persistent_bundle_android);
        }

        if (overlayed.dip_tap_to_create_open_ticket_with_name != null) {
            builder = this.requireBuilder(builder).dip_tap_to_create_open_ticket_with_name(overlayed.dip_tap_to_create_open_ticket_with_name);
        }

        if (overlayed.use_jedi_help_applet_x2 != null) {
            builder = this.requireBuilder(builder).use_jedi_help_applet_x2(overlayed.use_jedi_help_applet_x2);
        }

        if (overlayed.upload_ledger_and_diagnostics_x2 != null) {
            builder = this.requireBuilder(builder).upload_ledger_and_diagnostics_x2(overlayed.upload_ledger_and_diagnostics_x2);
        }

        if (overlayed.use_feature_tour_x2 != null) {
            builder = this.requireBuilder(builder).use_feature_tour_x2(overlayed.use_feature_tour_x2);
        }

        if (overlayed.printer_debugging != null) {
            builder = this.requireBuilder(builder).printer_debugging(overlayed.printer_debugging);
        }

        if (overlayed.restart_app_after_crash != null) {
            builder = this.requireBuilder(builder).restart_app_after_crash(overlayed.restart_app_after_crash);
        }

        if (overlayed.intercept_magswipe_events_during_printing_t2 != null) {
            builder = this.requireBuilder(builder).intercept_magswipe_events_during_printing_t2(overlayed.intercept_magswipe_events_during_printing_t2);
        }

        if (overlayed.use_jedi_help_applet_t2 != null) {
            builder = this.requireBuilder(builder).use_jedi_help_applet_t2(overlayed.use_jedi_help_applet_t2);
        }

        if (overlayed.separated_printouts != null) {
            builder = this.requireBuilder(builder).separated_printouts(overlayed.separated_printouts);
        }

        if (overlayed.use_predefined_tickets_t2 != null) {
            builder = this.requireBuilder(builder).use_predefined_tickets_t2(overlayed.use_predefined_tickets_t2);
        }

        if (overlayed.resilient_bus != null) {
            builder = this.requireBuilder(builder).resilient_bus(overlayed.resilient_bus);
        }

        if (overlayed.firmware_update_jail_t2 != null) {
            builder = this.requireBuilder(builder).firmware_update_jail_t2(overlayed.firmware_update_jail_t2);
        }

        if (overlayed.hardware_secure_touch != null) {
            builder = this.requireBuilder(builder).hardware_secure_touch(overlayed.hardware_secure_touch);
        }

        if (overlayed.can_close_remote_cash_drawers_android != null) {
            builder = this.requireBuilder(builder).can_close_remote_cash_drawers_android(overlayed.can_close_remote_cash_drawers_android);
        }

        if (overlayed.wait_for_bran_x2 != null) {
            builder = this.requireBuilder(builder).wait_for_bran_x2(overlayed.wait_for_bran_x2);
        }

        if (overlayed.skyhook_integration_v2 != null) {
            builder = this.requireBuilder(builder).skyhook_integration_v2(overlayed.skyhook_integration_v2);
        }

        if (overlayed.skyhook_x2_use_24_hour_cache_lifespan != null) {
            builder = this.requireBuilder(builder).skyhook_x2_use_24_hour_cache_lifespan(overlayed.skyhook_x2_use_24_hour_cache_lifespan);
        }

        if (overlayed.skyhook_t2_use_3_hour_check_interval != null) {
            builder = this.requireBuilder(builder).skyhook_t2_use_3_hour_check_interval(overlayed.skyhook_t2_use_3_hour_check_interval);
        }

        if (overlayed.skyhook_t2_use_6_hour_cache_lifespan != null) {
            builder = this.requireBuilder(builder).skyhook_t2_use_6_hour_cache_lifespan(overlayed.skyhook_t2_use_6_hour_cache_lifespan);
        }

        if (overlayed.skyhook_v2_only_use_ip_location_with_no_wps != null) {
            builder = this.requireBuilder(builder).skyhook_v2_only_use_ip_location_with_no_wps(overlayed.skyhook_v2_only_use_ip_location_with_no_wps);
        }

        if (overlayed.buyer_checkout_display_transaction_type != null) {
            builder = this.requireBuilder(builder).buyer_checkout_display_transaction_type(overlayed.buyer_checkout_display_transaction_type);
        }

        if (overlayed.receipts_print_disposition != null) {
            builder = this.requireBuilder(builder).receipts_print_disposition(overlayed.receipts_print_disposition);
        }

        if (overlayed.order_entry_library_create_new_item != null) {
            builder = this.requireBuilder(builder).order_entry_library_create_new_item(overlayed.order_entry_library_create_new_item);
        }

        if (overlayed.show_fee_breakdown_table != null) {
            builder = this.requireBuilder(builder).show_fee_breakdown_table(overlayed.show_fee_breakdown_table);
        }

        if (overlayed.order_entry_library_hide_giftcards_rewards_if_no_items != null) {
            builder = this.requireBuilder(builder).order_entry_library_hide_giftcards_rewards_if_no_items(overlayed.order_entry_library_hide_giftcards_rewards_if_no_items);
        }

        if (overlayed.use_order_entry_screen_v2_android != null) {
            builder = this.requireBuilder(builder).use_order_entry_screen_v2_android(overlayed.use_order_entry_screen_v2_android);
        }

        if (overlayed.order_entry_library_item_suggestions != null) {
            builder = this.requireBuilder(builder).order_entry_library_item_suggestions(overlayed.order_entry_library_item_suggestions);
        }

        if (overlayed.can_print_single_ticket_per_item != null) {
            builder = this.requireBuilder(builder).can_print_single_ticket_per_item(overlayed.can_print_single_ticket_per_item);
        }

        if (overlayed.hardware_secure_touch_accessibility_mode != null) {
            builder = this.requireBuilder(builder).hardware_secure_touch_accessibility_mode(overlayed.hardware_secure_touch_accessibility_mode);
        }

        if (overlayed.enhanced_transaction_search_android != null) {
            builder = this.requireBuilder(builder).enhanced_transaction_search_android(overlayed.enhanced_transaction_search_android);
        }

        if (overlayed.delete_session_token_plaintext != null) {
            builder = this.requireBuilder(builder).delete_session_token_plaintext(overlayed.delete_session_token_plaintext);
        }

        if (overlayed.enable_verbose_login_response_cache_logging != null) {
            builder = this.requireBuilder(builder).enable_verbose_login_response_cache_logging(overlayed.enable_verbose_login_response_cache_logging);
        }

        if (overlayed.use_session_token_encryption_android_v2 != null) {
            builder = this.requireBuilder(builder).use_session_token_encryption_android_v2(overlayed.use_session_token_encryption_android_v2);
        }

        if (overlayed.hardware_secure_touch_high_contrast_mode != null) {
            builder = this.requireBuilder(builder).hardware_secure_touch_high_contrast_mode(overlayed.hardware_secure_touch_high_contrast_mode);
        }

        if (overlayed.print_non_default_single_variation_name != null) {
            builder = this.requireBuilder(builder).print_non_default_single_variation_name(overlayed.print_non_default_single_variation_name);
        }

        if (overlayed.allow_drm_id_collection != null) {
            builder = this.requireBuilder(builder).allow_drm_id_collection(overlayed.allow_drm_id_collection);
        }

        if (overlayed.hardware_secure_touch_pin_bypass != null) {
            builder = this.requireBuilder(builder).hardware_secure_touch_pin_bypass(overlayed.hardware_secure_touch_pin_bypass);
        }

        if (overlayed.x2_card_present_refund_workflow != null) {
            builder = this.requireBuilder(builder).x2_card_present_refund_workflow(overlayed.x2_card_present_refund_workflow);
        }

        if (overlayed.enable_skyhook_logging != null) {
            builder = this.requireBuilder(builder).enable_skyhook_logging(overlayed.enable_skyhook_logging);
        }

        // No non-null value in overlayed means no copy was made, so callers can compare the result
        // with this by identity.
        return builder == null ? this : builder.build();
    }

    /**
     * Returns a message with each unset flag replaced by its DEFAULT_ constant and each set flag
     * kept. For example, a message decoded from input holding only tag 22 = true comes back with
     * printer_debugging true, skyhook_integration_v2 true and the other 41 flags false. If no flag
     * is null this instance is returned as is; unknown fields survive through newBuilder.
     */
    public RegEx populateDefaults() {
        Builder builder = null;
        // Same lazy pattern as overlay: the first null found triggers the copy, and later nulls
        // reuse it.
        if (this.use_api_url_list_android == null) {
            builder = this.requireBuilder(null).use_api_url_list_android(DEFAULT_USE_API_URL_LIST_ANDROID);
        }

        if (this.upload_x2_wifi_events == null) {
            builder = this.requireBuilder(builder).upload_x2_wifi_events(DEFAULT_UPLOAD_X2_WIFI_EVENTS);
        }

        if (this.use_jedi_help_applet == null) {
            builder = this.requireBuilder(builder).use_jedi_help_applet(DEFAULT_USE_JEDI_HELP_APPLET);
        }

        if (this.use_persistent_bundle_android == null) {
            builder = this.requireBuilder(builder).use_persistent_bundle_android(DEFAULT_USE_PERSISTENT_BUNDLE_ANDROID);
        }

        if (this.dip_tap_to_create_open_ticket_with_name == null) {
            builder = this.requireBuilder(builder).dip_tap_to_create_open_ticket_with_name(DEFAULT_DIP_TAP_TO_CREATE_OPEN_TICKET_WITH_NAME);
        }

        if (this.use_jedi_help_applet_x2 == null) {
            builder = this.requireBuilder(builder).use_jedi_help_applet_x2(DEFAULT_USE_JEDI_HELP_APPLET_X2);
        }

        if (this.upload_ledger_and_diagnostics_x2 == null) {
            builder = this.requireBuilder(builder).upload_ledger_and_diagnostics_x2(DEFAULT_UPLOAD_LEDGER_AND_DIAGNOSTICS_X2);
        }

        if (this.use_feature_tour_x2 == null) {
            builder = this.requireBuilder(builder).use_feature_tour_x2(DEFAULT_USE_FEATURE_TOUR_X2);
        }

        if (this.printer_debugging == null) {
            builder = this.requireBuilder(builder).printer_debugging(DEFAULT_PRINTER_DEBUGGING);
        }

        if (this.restart_app_after_crash == null) {
            builder = this.requireBuilder(builder).restart_app_after_crash(DEFAULT_RESTART_APP_AFTER_CRASH);
        }

        if (this.intercept_magswipe_events_during_printing_t2 == null) {
            builder = this.requireBuilder(builder).intercept_magswipe_events_during_printing_t2(DEFAULT_INTERCEPT_MAGSWIPE_EVENTS_DURING_PRINTING_T2);
        }

        if (this.use_jedi_help_applet_t2 == null) {
            builder = this.requireBuilder(builder).use_jedi_help_applet_t2(DEFAULT_USE_JEDI_HELP_APPLET_T2);
        }

        if (this.separated_printouts == null) {
            builder = this.requireBuilder(builder).separated_printouts(DEFAULT_SEPARATED_PRINTOUTS);
        }

        if (this.use_predefined_tickets_t2 == null) {
            builder = this.requireBuilder(builder).use_predefined_tickets_t2(DEFAULT_USE_PREDEFINED_TICKETS_T2);
        }

        if (this.resilient_bus == null) {
            builder = this.requireBuilder(builder).resilient_bus(DEFAULT_RESILIENT_BUS);
        }

        if (this.firmware_update_jail_t2 == null) {
            builder = this.requireBuilder(builder).firmware_update_jail_t2(DEFAULT_FIRMWARE_UPDATE_JAIL_T2);
        }

        if (this.hardware_secure_touch == null) {
            builder = this.requireBuilder(builder).hardware_secure_touch(DEFAULT_HARDWARE_SECURE_TOUCH);
        }

        if (this.can_close_remote_cash_drawers_android == null) {
            builder = this.requireBuilder(builder).can_close_remote_cash_drawers_android(DEFAULT_CAN_CLOSE_REMOTE_CASH_DRAWERS_ANDROID);
        }

        if (this.wait_for_bran_x2 == null) {
            builder = this.requireBuilder(builder).wait_for_bran_x2(DEFAULT_WAIT_FOR_BRAN_X2);
        }

        // This default alone is true, so an explicit false here survives while an unset value
        // becomes true.
        if (this.skyhook_integration_v2 == null) {
            builder = this.requireBuilder(builder).skyhook_integration_v2(DEFAULT_SKYHOOK_INTEGRATION_V2);
        }

        if (this.skyhook_x2_use_24_hour_cache_lifespan == null) {
            builder = this.requireBuilder(builder).skyhook_x2_use_24_hour_cache_lifespan(DEFAULT_SKYHOOK_X2_USE_24_HOUR_CACHE_LIFESPAN);
        }

        if (this.skyhook_t2_use_3_hour_check_interval == null) {
            builder = this.requireBuilder(builder).skyhook_t2_use_3_hour_check_interval(DEFAULT_SKYHOOK_T2_USE_3_HOUR_CHECK_INTERVAL);
        }

        if (this.skyhook_t2_use_6_hour_cache_lifespan == null) {
            builder = this.requireBuilder(builder).skyhook_t2_use_6_hour_cache_lifespan(DEFAULT_SKYHOOK_T2_USE_6_HOUR_CACHE_LIFESPAN);
        }

        if (this.skyhook_v2_only_use_ip_location_with_no_wps == null) {
            builder = this.requireBuilder(builder).skyhook_v2_only_use_ip_location_with_no_wps(DEFAULT_SKYHOOK_V2_ONLY_USE_IP_LOCATION_WITH_NO_WPS);
        }

        if (this.buyer_checkout_display_transaction_type == null) {
            builder = this.requireBuilder(builder).buyer_checkout_display_transaction_type(DEFAULT_BUYER_CHECKOUT_DISPLAY_TRANSACTION_TYPE);
        }

        if (this.receipts_print_disposition == null) {
            builder = this.requireBuilder(builder).receipts_print_disposition(DEFAULT_RECEIPTS_PRINT_DISPOSITION);
        }

        if (this.order_entry_library_create_new_item == null) {
            builder = this.requireBuilder(builder).order_entry_library_create_new_item(DEFAULT_ORDER_ENTRY_LIBRARY_CREATE_NEW_ITEM);
        }

        if (this.show_fee_breakdown_table == null) {
            builder = this.requireBuilder(builder).show_fee_breakdown_table(DEFAULT_SHOW_FEE_BREAKDOWN_TABLE);
        }

        if (this.order_entry_library_hide_giftcards_rewards_if_no_items == null) {
            builder = this.requireBuilder(builder).order_entry_library_hide_giftcards_rewards_if_no_items(DEFAULT_ORDER_ENTRY_LIBRARY_HIDE_GIFTCARDS_REWARDS_IF_NO_ITEMS);
        }

        if (this.use_order_entry_screen_v2_android == null) {
            builder = this.requireBuilder(builder).use_order_entry_screen_v2_android(DEFAULT_USE_ORDER_ENTRY_SCREEN_V2_ANDROID);
        }

        if (this.order_entry_library_item_suggestions == null) {
            builder = this.requireBuilder(builder).order_entry_library_item_suggestions(DEFAULT_ORDER_ENTRY_LIBRARY_ITEM_SUGGESTIONS);
        }

        if (this.can_print_single_ticket_per_item == null) {
            builder = this.requireBuilder(builder).can_print_single_ticket_per_item(DEFAULT_CAN_PRINT_SINGLE_TICKET_PER_ITEM);
        }

        if (this.hardware_secure_touch_accessibility_mode == null) {
            builder = this.requireBuilder(builder).hardware_secure_touch_accessibility_mode(DEFAULT_HARDWARE_SECURE_TOUCH_ACCESSIBILITY_MODE);
        }

        if (this.enhanced_transaction_search_android == null) {
            builder = this.requireBuilder(builder).enhanced_transaction_search_android(DEFAULT_ENHANCED_TRANSACTION_SEARCH_ANDROID);
        }

        if (this.delete_session_token_plaintext == null) {
            builder = this.requireBuilder(builder).delete_session_token_plaintext(DEFAULT_DELETE_SESSION_TOKEN_PLAINTEXT);
        }

        if (this.enable_verbose_login_response_cache_logging == null) {
            builder = this.requireBuilder(builder).enable_verbose_login_response_cache_logging(DEFAULT_ENABLE_VERBOSE_LOGIN_RESPONSE_CACHE_LOGGING);
        }

        if (this.use_session_token_encryption_android_v2 == null) {
            builder = this.requireBuilder(builder).use_session_token_encryption_android_v2(DEFAULT_USE_SESSION_TOKEN_ENCRYPTION_ANDROID_V2);
        }

        if (this.hardware_secure_touch_high_contrast_mode == null) {
            builder = this.requireBuilder(builder).hardware_secure_touch_high_contrast_mode(DEFAULT_HARDWARE_SECURE_TOUCH_HIGH_CONTRAST_MODE);
        }

        if (this.print_non_default_single_variation_name == null) {
            builder = this.requireBuilder(builder).print_non_default_single_variation_name(DEFAULT_PRINT_NON_DEFAULT_SINGLE_VARIATION_NAME);
        }

        if (this.allow_drm_id_collection == null) {
            builder = this.requireBuilder(builder).allow_drm_id_collection(DEFAULT_ALLOW_DRM_ID_COLLECTION);
        }

        if (this.hardware_secure_touch_pin_bypass == null) {
            builder = this.requireBuilder(builder).hardware_secure_touch_pin_bypass(DEFAULT_HARDWARE_SECURE_TOUCH_PIN_BYPASS);
        }

        if (this.x2_card_present_refund_workflow == null) {
            builder = this.requireBuilder(builder).x2_card_present_refund_workflow(DEFAULT_X2_CARD_PRESENT_REFUND_WORKFLOW);
        }

        if (this.enable_skyhook_logging == null) {
            builder = this.requireBuilder(builder).enable_skyhook_logging(DEFAULT_ENABLE_SKYHOOK_LOGGING);
        }

        // Returns this when every flag was already set, so a second populateDefaults call makes no
        // further copy.
        return builder == null ? this : builder.build();
    }

    /**
     * Serializes RegEx in protobuf wire format: each non-null flag as a varint under its tag, in
     * ascending tag order, followed by the raw unknown fields. decode fills a Builder, so absent
     * tags stay null and unlisted tags are kept as unknown fields.
     */
    private static final class ProtoAdapter_RegEx extends ProtoAdapter<RegEx> {
        public ProtoAdapter_RegEx() {
            // LENGTH_DELIMITED is how this message is framed when nested inside another message: a
            // length prefix, then these bytes.
            super(FieldEncoding.LENGTH_DELIMITED, RegEx.class);
        }

        /**
         * Must equal the byte count encode writes. Each BOOL term is 0 for null, 2 for a set flag
         * with tag 15 or below and 3 for higher tags; for example, with only
         * use_api_url_list_android and enable_skyhook_logging set and no unknown fields, the sum
         * is 2 + 3 = 5 bytes.
         */
        public int encodedSize(RegEx value) {
            return ProtoAdapter.BOOL.encodedSizeWithTag(2, value.use_api_url_list_android) + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.upload_x2_wifi_events) + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.use_jedi_help_applet) + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.use_persistent_bundle_android) + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.dip_tap_to_create_open_ticket_with_name) + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.use_jedi_help_applet_x2) + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.upload_ledger_and_diagnostics_x2) + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.use_feature_tour_x2) + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.printer_debugging) + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.restart_app_after_crash) + ProtoAdapter.BOOL.encodedSizeWithTag(26, value.intercept_magswipe_events_during_printing_t2) + ProtoAdapter.BOOL.encodedSizeWithTag(28, value.use_jedi_help_applet_t2) + ProtoAdapter.BOOL.encodedSizeWithTag(157, value.separated_printouts) + ProtoAdapter.BOOL.encodedSizeWithTag(158, value.use_predefined_tickets_t2) + ProtoAdapter.BOOL.encodedSizeWithTag(159, value.resilient_bus) + ProtoAdapter.BOOL.encodedSizeWithTag(160, value.firmware_update_jail_t2) + ProtoAdapter.BOOL.encodedSizeWithTag(165, value.hardware_secure_touch) + ProtoAdapter.BOOL.encodedSizeWithTag(166, value.can_close_remote_cash_drawers_android) + ProtoAdapter.BOOL.encodedSizeWithTag(168, value.wait_for_bran_x2) + ProtoAdapter.BOOL.encodedSizeWithTag(169, value.skyhook_integration_v2) + ProtoAdapter.BOOL.encodedSizeWithTag(170, value.skyhook_x2_use_24_hour_cache_lifespan) + ProtoAdapter.BOOL.encodedSizeWithTag(171, value.skyhook_t2_use_3_hour_check_interval) + ProtoAdapter.BOOL.encodedSizeWithTag(172, value.skyhook_t2_use_6_hour_cache_lifespan) + ProtoAdapter.BOOL.encodedSizeWithTag(173, value.skyhook_v2_only_use_ip_location_with_no_wps) + ProtoAdapter.BOOL.encodedSizeWithTag(174, value.buyer_checkout_display_transaction_type) + ProtoAdapter.BOOL.encodedSizeWithTag(175, value.receipts_print_disposition) + ProtoAdapter.BOOL.encodedSizeWithTag(176, value.order_entry_library_create_new_item) + ProtoAdapter.BOOL.encodedSizeWithTag(177, value.show_fee_breakdown_table) + ProtoAdapter.BOOL.encodedSizeWithTag(178, value.order_entry_library_hide_giftcards_rewards_if_no_items) + ProtoAdapter.BOOL.encodedSizeWithTag(181, value.use_order_entry_screen_v2_android) + ProtoAdapter.BOOL.encodedSizeWithTag(183, value.order_entry_library_item_suggestions) + ProtoAdapter.BOOL.encodedSizeWithTag(184, value.can_print_single_ticket_per_item) + ProtoAdapter.BOOL.encodedSizeWithTag(185, value.hardware_secure_touch_accessibility_mode) + ProtoAdapter.BOOL.encodedSizeWithTag(186, value.enhanced_transaction_search_android) + ProtoAdapter.BOOL.encodedSizeWithTag(188, value.delete_session_token_plaintext) + ProtoAdapter.BOOL.encodedSizeWithTag(189, value.enable_verbose_login_response_cache_logging) + ProtoAdapter.BOOL.encodedSizeWithTag(190, value.use_session_token_encryption_android_v2) + ProtoAdapter.BOOL.encodedSizeWithTag(191, value.hardware_secure_touch_high_contrast_mode) + ProtoAdapter.BOOL.encodedSizeWithTag(196, value.print_non_default_single_variation_name) + ProtoAdapter.BOOL.encodedSizeWithTag(200, value.allow_drm_id_collection) + ProtoAdapter.BOOL.encodedSizeWithTag(201, value.hardware_secure_touch_pin_bypass) + ProtoAdapter.BOOL.encodedSizeWithTag(202, value.x2_card_present_refund_workflow) + ProtoAdapter.BOOL.encodedSizeWithTag(203, value.enable_skyhook_logging) + value.unknownFields().size();
        }

        /**
         * Writes the flags in the same ascending tag order as encodedSize, skipping nulls, so a
         * message with no flag set and no unknown fields encodes to zero bytes.
         */
        public void encode(ProtoWriter writer, RegEx value) throws IOException {
            // Tag 2 goes first; each following call uses the tag from the matching @WireField, and
            // a mismatch with decode would send the value to another flag on read.
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.use_api_url_list_android);
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.upload_x2_wifi_events);
            ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.use_jedi_help_applet);
            ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.use_persistent_bundle_android);
            ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.dip_tap_to_create_open_ticket_with_name);
            ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.use_jedi_help_applet_x2);
            ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.upload_ledger_and_diagnostics_x2);
            ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.use_feature_tour_x2);
            ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.printer_debugging);
            ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.restart_app_after_crash);
            ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.intercept_magswipe_events_during_printing_t2);
            ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.use_jedi_help_applet_t2);
            ProtoAdapter.BOOL.encodeWithTag(writer, 157, value.separated_printouts);
            ProtoAdapter.BOOL.encodeWithTag(writer, 158, value.use_predefined_tickets_t2);
            ProtoAdapter.BOOL.encodeWithTag(writer, 159, value.resilient_bus);
            ProtoAdapter.BOOL.encodeWithTag(writer, 160, value.firmware_update_jail_t2);
            ProtoAdapter.BOOL.encodeWithTag(writer, 165, value.hardware_secure_touch);
            ProtoAdapter.BOOL.encodeWithTag(writer, 166, value.can_close_remote_cash_drawers_android);
            ProtoAdapter.BOOL.encodeWithTag(writer, 168, value.wait_for_bran_x2);
            ProtoAdapter.BOOL.encodeWithTag(writer, 169, value.skyhook_integration_v2);
            ProtoAdapter.BOOL.encodeWithTag(writer, 170, value.skyhook_x2_use_24_hour_cache_lifespan);
            ProtoAdapter.BOOL.encodeWithTag(writer, 171, value.skyhook_t2_use_3_hour_check_interval);
            ProtoAdapter.BOOL.encodeWithTag(writer, 172, value.skyhook_t2_use_6_hour_cache_lifespan);
            ProtoAdapter.BOOL.encodeWithTag(writer, 173, value.skyhook_v2_only_use_ip_location_with_no_wps);
            ProtoAdapter.BOOL.encodeWithTag(writer, 174, value.buyer_checkout_display_transaction_type);
            ProtoAdapter.BOOL.encodeWithTag(writer, 175, value.receipts_print_disposition);
            ProtoAdapter.BOOL.encodeWithTag(writer, 176, value.order_entry_library_create_new_item);
            ProtoAdapter.BOOL.encodeWithTag(writer, 177, value.show_fee_breakdown_table);
            ProtoAdapter.BOOL.encodeWithTag(writer, 178, value.order_entry_library_hide_giftcards_rewards_if_no_items);
            ProtoAdapter.BOOL.encodeWithTag(writer, 181, value.use_order_entry_screen_v2_android);
            ProtoAdapter.BOOL.encodeWithTag(writer, 183, value.order_entry_library_item_suggestions);
            ProtoAdapter.BOOL.encodeWithTag(writer, 184, value.can_print_single_ticket_per_item);
            ProtoAdapter.BOOL.encodeWithTag(writer, 185, value.hardware_secure_touch_accessibility_mode);
            ProtoAdapter.BOOL.encodeWithTag(writer, 186, value.enhanced_transaction_search_android);
            ProtoAdapter.BOOL.encodeWithTag(writer, 188, value.delete_session_token_plaintext);
            ProtoAdapter.BOOL.encodeWithTag(writer, 189, value.enable_verbose_login_response_cache_logging);
            ProtoAdapter.BOOL.encodeWithTag(writer, 190, value.use_session_token_encryption_android_v2);
            ProtoAdapter.BOOL.encodeWithTag(writer, 191, value.hardware_secure_touch_high_contrast_mode);
            ProtoAdapter.BOOL.encodeWithTag(writer, 196, value.print_non_default_single_variation_name);
            ProtoAdapter.BOOL.encodeWithTag(writer, 200, value.allow_drm_id_collection);
            ProtoAdapter.BOOL.encodeWithTag(writer, 201, value.hardware_secure_touch_pin_bypass);
            ProtoAdapter.BOOL.encodeWithTag(writer, 202, value.x2_card_present_refund_workflow);
            ProtoAdapter.BOOL.encodeWithTag(writer, 203, value.enable_skyhook_logging);
            // Unknown fields go last, byte for byte as they were read, so a decode and encode
            // round trip keeps tags this class does not know.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until the reader reports the end of this message, routing each known tag to
         * its Builder setter; a repeated tag overwrites the earlier value, so the last one wins.
         */
        public RegEx decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks where this message begins and must be handed back to
            // endMessageAndGetUnknownFields to close it.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // -1 is the reader's end-of-message signal; the unknown fields gathered so far are
                // attached before the message is built.
                if (tag == -1) {
                    // Collects every field that hit the default branch below, so they reach
                    // unknownFields and are written back out by encode.
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                // Each case must use the same number as the field's @WireField tag and its encode
                // call.
                switch (tag) {
                    case 2:
                        builder.use_api_url_list_android(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 4:
                        builder.upload_x2_wifi_events(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 12:
                        builder.use_jedi_help_applet(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 13:
                        builder.use_persistent_bundle_android(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 14:
                        builder.dip_tap_to_create_open_ticket_with_name(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 17:
                        builder.use_jedi_help_applet_x2(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 18:
                        builder.upload_ledger_and_diagnostics_x2(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 21:
                        builder.use_feature_tour_x2(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 22:
                        builder.printer_debugging(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 23:
                        builder.restart_app_after_crash(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 26:
                        builder.intercept_magswipe_events_during_printing_t2(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 28:
                        builder.use_jedi_help_applet_t2(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 157:
                        builder.separated_printouts(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 158:
                        builder.use_predefined_tickets_t2(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 159:
                        builder.resilient_bus(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 160:
                        builder.firmware_update_jail_t2(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 165:
                        builder.hardware_secure_touch(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 166:
                        builder.can_close_remote_cash_drawers_android(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 168:
                        builder.wait_for_bran_x2(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 169:
                        builder.skyhook_integration_v2(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 170:
                        builder.skyhook_x2_use_24_hour_cache_lifespan(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 171:
                        builder.skyhook_t2_use_3_hour_check_interval(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 172:
                        builder.skyhook_t2_use_6_hour_cache_lifespan(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 173:
                        builder.skyhook_v2_only_use_ip_location_with_no_wps(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 174:
                        builder.buyer_checkout_display_transaction_type(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 175:
                        builder.receipts_print_disposition(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 176:
                        builder.order_entry_library_create_new_item(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 177:
                        builder.show_fee_breakdown_table(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 178:
                        builder.order_entry_library_hide_giftcards_rewards_if_no_items(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 181:
                        builder.use_order_entry_screen_v2_android(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 183:
                        builder.order_entry_library_item_suggestions(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 184:
                        builder.can_print_single_ticket_per_item(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 185:
                        builder.hardware_secure_touch_accessibility_mode(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 186:
                        builder.enhanced_transaction_search_android(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 188:
                        builder.delete_session_token_plaintext(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 189:
                        builder.enable_verbose_login_response_cache_logging(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 190:
                        builder.use_session_token_encryption_android_v2(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 191:
                        builder.hardware_secure_touch_high_contrast_mode(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 196:
                        builder.print_non_default_single_variation_name(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 200:
                        builder.allow_drm_id_collection(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 201:
                        builder.hardware_secure_touch_pin_bypass(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 202:
                        builder.x2_card_present_refund_workflow(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 203:
                        builder.enable_skyhook_logging(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        // Any tag not listed above is read and kept by the reader rather than
                        // failing the decode.
                        reader.readUnknownField(tag);
                }
            }
        }

        /**
         * No flag is marked redacted, so the result keeps all 43 values and differs from the input
         * only by dropping unknown fields.
         */
        public RegEx redact(RegEx value) {
            Builder builder = value.newBuilder();
            // Unknown fields are the only content cleared, since this class cannot tell what they
            // hold.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging area for one RegEx: set flags in any order through the chained setters or
     * the public fields, then call build(). Nothing is validated, nulls are allowed, and one
     * builder can build several messages.
     */
    public static final class Builder extends Message.Builder<RegEx, Builder> {
        /**
         * These public fields mirror the message's fields one to one and start as null, meaning
         * unset; newBuilder, decode and the setters all write them.
         */
        public Boolean allow_drm_id_collection;
        public Boolean buyer_checkout_display_transaction_type;
        public Boolean can_close_remote_cash_drawers_android;
        public Boolean can_print_single_ticket_per_item;
        public Boolean delete_session_token_plaintext;
        public Boolean dip_tap_to_create_open_ticket_with_name;
        public Boolean enable_skyhook_logging;
        public Boolean enable_verbose_login_response_cache_logging;
        public Boolean enhanced_transaction_search_android;
        public Boolean firmware_update_jail_t2;
        public Boolean hardware_secure_touch;
        public Boolean hardware_secure_touch_accessibility_mode;
        public Boolean hardware_secure_touch_high_contrast_mode;
        public Boolean hardware_secure_touch_pin_bypass;
        public Boolean intercept_magswipe_events_during_printing_t2;
        public Boolean order_entry_library_create_new_item;
        public Boolean order_entry_library_hide_giftcards_rewards_if_no_items;
        public Boolean order_entry_library_item_suggestions;
        public Boolean print_non_default_single_variation_name;
        public Boolean printer_debugging;
        public Boolean receipts_print_disposition;
        public Boolean resilient_bus;
        public Boolean restart_app_after_crash;
        public Boolean separated_printouts;
        public Boolean show_fee_breakdown_table;
        public Boolean skyhook_integration_v2;
        public Boolean skyhook_t2_use_3_hour_check_interval;
        public Boolean skyhook_t2_use_6_hour_cache_lifespan;
        public Boolean skyhook_v2_only_use_ip_location_with_no_wps;
        public Boolean skyhook_x2_use_24_hour_cache_lifespan;
        public Boolean upload_ledger_and_diagnostics_x2;
        public Boolean upload_x2_wifi_events;
        public Boolean use_api_url_list_android;
        public Boolean use_feature_tour_x2;
        public Boolean use_jedi_help_applet;
        public Boolean use_jedi_help_applet_t2;
        public Boolean use_jedi_help_applet_x2;
        public Boolean use_order_entry_screen_v2_android;
        public Boolean use_persistent_bundle_android;
        public Boolean use_predefined_tickets_t2;
        public Boolean use_session_token_encryption_android_v2;
        public Boolean wait_for_bran_x2;
        public Boolean x2_card_present_refund_workflow;

        /**
         * Starts with every flag null and no unknown fields.
         */
        public Builder() {
        }

        /**
         * Called by decode for tag 2, by overlay and by populateDefaults; returns this so calls
         * can be chained.
         */
        public Builder use_api_url_list_android(Boolean use_api_url_list_android) {
            this.use_api_url_list_android = use_api_url_list_android;
            return this;
        }

        /**
         * Called by decode for tag 4; passing null returns the flag to unset.
         */
        public Builder upload_x2_wifi_events(Boolean upload_x2_wifi_events) {
            this.upload_x2_wifi_events = upload_x2_wifi_events;
            return this;
        }

        /**
         * Called by decode for tag 12; the last call before build() decides the value.
         */
        public Builder use_jedi_help_applet(Boolean use_jedi_help_applet) {
            this.use_jedi_help_applet = use_jedi_help_applet;
            return this;
        }

        /**
         * Called by decode for tag 13 and by populateDefaults with
         * DEFAULT_USE_PERSISTENT_BUNDLE_ANDROID.
         */
        public Builder use_persistent_bundle_android(Boolean use_persistent_bundle_android) {
            this.use_persistent_bundle_android = use_persistent_bundle_android;
            return this;
        }

        /**
         * Called by decode for tag 14; accepts null like every setter here.
         */
        public Builder dip_tap_to_create_open_ticket_with_name(Boolean dip_tap_to_create_open_ticket_with_name) {
            this.dip_tap_to_create_open_ticket_with_name = dip_tap_to_create_open_ticket_with_name;
            return this;
        }

        /**
         * Called by decode for tag 17, the first tag whose key needs two bytes.
         */
        public Builder use_jedi_help_applet_x2(Boolean use_jedi_help_applet_x2) {
            this.use_jedi_help_applet_x2 = use_jedi_help_applet_x2;
            return this;
        }

        /**
         * Called by decode for tag 18 and by overlay when the overlaying value is non-null.
         */
        public Builder upload_ledger_and_diagnostics_x2(Boolean upload_ledger_and_diagnostics_x2) {
            this.upload_ledger_and_diagnostics_x2 = upload_ledger_and_diagnostics_x2;
            return this;
        }

        /**
         * Called by decode for tag 21; returns this for chaining.
         */
        public Builder use_feature_tour_x2(Boolean use_feature_tour_x2) {
            this.use_feature_tour_x2 = use_feature_tour_x2;
            return this;
        }

        /**
         * Called by decode for tag 22; an explicit false set here is kept by populateDefaults.
         */
        public Builder printer_debugging(Boolean printer_debugging) {
            this.printer_debugging = printer_debugging;
            return this;
        }

        /**
         * Called by decode for tag 23 and by populateDefaults with false.
         */
        public Builder restart_app_after_crash(Boolean restart_app_after_crash) {
            this.restart_app_after_crash = restart_app_after_crash;
            return this;
        }

        /**
         * Called by decode for tag 26; passing null returns the flag to unset.
         */
        public Builder intercept_magswipe_events_during_printing_t2(Boolean intercept_magswipe_events_during_printing_t2) {
            this.intercept_magswipe_events_during_printing_t2 = intercept_magswipe_events_during_printing_t2;
            return this;
        }

        /**
         * Called by decode for tag 28, the last of the low tags.
         */
        public Builder use_jedi_help_applet_t2(Boolean use_jedi_help_applet_t2) {
            this.use_jedi_help_applet_t2 = use_jedi_help_applet_t2;
            return this;
        }

        /**
         * Called by decode for tag 157, the first of the high tags.
         */
        public Builder separated_printouts(Boolean separated_printouts) {
            this.separated_printouts = separated_printouts;
            return this;
        }

        /**
         * Called by decode for tag 158; returns this for chaining.
         */
        public Builder use_predefined_tickets_t2(Boolean use_predefined_tickets_t2) {
            this.use_predefined_tickets_t2 = use_predefined_tickets_t2;
            return this;
        }

        /**
         * Called by decode for tag 159 and by overlay.
         */
        public Builder resilient_bus(Boolean resilient_bus) {
            this.resilient_bus = resilient_bus;
            return this;
        }

        /**
         * Called by decode for tag 160 and by populateDefaults with false.
         */
        public Builder firmware_update_jail_t2(Boolean firmware_update_jail_t2) {
            this.firmware_update_jail_t2 = firmware_update_jail_t2;
            return this;
        }

        /**
         * Called by decode for tag 165; accepts null.
         */
        public Builder hardware_secure_touch(Boolean hardware_secure_touch) {
            this.hardware_secure_touch = hardware_secure_touch;
            return this;
        }

        /**
         * Called by decode for tag 166; returns this for chaining.
         */
        public Builder can_close_remote_cash_drawers_android(Boolean can_close_remote_cash_drawers_android) {
            this.can_close_remote_cash_drawers_android = can_close_remote_cash_drawers_android;
            return this;
        }

        /**
         * Called by decode for tag 168, the start of the contiguous run up to 178.
         */
        public Builder wait_for_bran_x2(Boolean wait_for_bran_x2) {
            this.wait_for_bran_x2 = wait_for_bran_x2;
            return this;
        }

        /**
         * Called by decode for tag 169 and by populateDefaults with true, the only true default.
         */
        public Builder skyhook_integration_v2(Boolean skyhook_integration_v2) {
            this.skyhook_integration_v2 = skyhook_integration_v2;
            return this;
        }

        /**
         * Called by decode for tag 170; passing null returns the flag to unset.
         */
        public Builder skyhook_x2_use_24_hour_cache_lifespan(Boolean skyhook_x2_use_24_hour_cache_lifespan) {
            this.skyhook_x2_use_24_hour_cache_lifespan = skyhook_x2_use_24_hour_cache_lifespan;
            return this;
        }

        /**
         * Called by decode for tag 171 and by overlay.
         */
        public Builder skyhook_t2_use_3_hour_check_interval(Boolean skyhook_t2_use_3_hour_check_interval) {
            this.skyhook_t2_use_3_hour_check_interval = skyhook_t2_use_3_hour_check_interval;
            return this;
        }

        /**
         * Called by decode for tag 172; returns this for chaining.
         */
        public Builder skyhook_t2_use_6_hour_cache_lifespan(Boolean skyhook_t2_use_6_hour_cache_lifespan) {
            this.skyhook_t2_use_6_hour_cache_lifespan = skyhook_t2_use_6_hour_cache_lifespan;
            return this;
        }

        /**
         * Called by decode for tag 173 and by populateDefaults with false.
         */
        public Builder skyhook_v2_only_use_ip_location_with_no_wps(Boolean skyhook_v2_only_use_ip_location_with_no_wps) {
            this.skyhook_v2_only_use_ip_location_with_no_wps = skyhook_v2_only_use_ip_location_with_no_wps;
            return this;
        }

        /**
         * Called by decode for tag 174; accepts null.
         */
        public Builder buyer_checkout_display_transaction_type(Boolean buyer_checkout_display_transaction_type) {
            this.buyer_checkout_display_transaction_type = buyer_checkout_display_transaction_type;
            return this;
        }

        /**
         * Called by decode for tag 175; the last call before build() decides the value.
         */
        public Builder receipts_print_disposition(Boolean receipts_print_disposition) {
            this.receipts_print_disposition = receipts_print_disposition;
            return this;
        }

        /**
         * Called by decode for tag 176 and by overlay.
         */
        public Builder order_entry_library_create_new_item(Boolean order_entry_library_create_new_item) {
            this.order_entry_library_create_new_item = order_entry_library_create_new_item;
            return this;
        }

        /**
         * Called by decode for tag 177; returns this for chaining.
         */
        public Builder show_fee_breakdown_table(Boolean show_fee_breakdown_table) {
            this.show_fee_breakdown_table = show_fee_breakdown_table;
            return this;
        }

        /**
         * Called by decode for tag 178, the end of the contiguous run from 168.
         */
        public Builder order_entry_library_hide_giftcards_rewards_if_no_items(Boolean order_entry_library_hide_giftcards_rewards_if_no_items) {
            this.order_entry_library_hide_giftcards_rewards_if_no_items = order_entry_library_hide_giftcards_rewards_if_no_items;
            return this;
        }

        /**
         * Called by decode for tag 181 and by populateDefaults with false.
         */
        public Builder use_order_entry_screen_v2_android(Boolean use_order_entry_screen_v2_android) {
            this.use_order_entry_screen_v2_android = use_order_entry_screen_v2_android;
            return this;
        }

        /**
         * Called by decode for tag 183; passing null returns the flag to unset.
         */
        public Builder order_entry_library_item_suggestions(Boolean order_entry_library_item_suggestions) {
            this.order_entry_library_item_suggestions = order_entry_library_item_suggestions;
            return this;
        }

        /**
         * Called by decode for tag 184; returns this for chaining.
         */
        public Builder can_print_single_ticket_per_item(Boolean can_print_single_ticket_per_item) {
            this.can_print_single_ticket_per_item = can_print_single_ticket_per_item;
            return this;
        }

        /**
         * Called by decode for tag 185 and by overlay.
         */
        public Builder hardware_secure_touch_accessibility_mode(Boolean hardware_secure_touch_accessibility_mode) {
            this.hardware_secure_touch_accessibility_mode = hardware_secure_touch_accessibility_mode;
            return this;
        }

        /**
         * Called by decode for tag 186; accepts null.
         */
        public Builder enhanced_transaction_search_android(Boolean enhanced_transaction_search_android) {
            this.enhanced_transaction_search_android = enhanced_transaction_search_android;
            return this;
        }

        /**
         * Called by decode for tag 188 and by populateDefaults with false.
         */
        public Builder delete_session_token_plaintext(Boolean delete_session_token_plaintext) {
            this.delete_session_token_plaintext = delete_session_token_plaintext;
            return this;
        }

        /**
         * Called by decode for tag 189; returns this for chaining.
         */
        public Builder enable_verbose_login_response_cache_logging(Boolean enable_verbose_login_response_cache_logging) {
            this.enable_verbose_login_response_cache_logging = enable_verbose_login_response_cache_logging;
            return this;
        }

        /**
         * Called by decode for tag 190; passing null returns the flag to unset.
         */
        public Builder use_session_token_encryption_android_v2(Boolean use_session_token_encryption_android_v2) {
            this.use_session_token_encryption_android_v2 = use_session_token_encryption_android_v2;
            return this;
        }

        /**
         * Called by decode for tag 191 and by overlay.
         */
        public Builder hardware_secure_touch_high_contrast_mode(Boolean hardware_secure_touch_high_contrast_mode) {
            this.hardware_secure_touch_high_contrast_mode = hardware_secure_touch_high_contrast_mode;
            return this;
        }

        /**
         * Called by decode for tag 196; returns this for chaining.
         */
        public Builder print_non_default_single_variation_name(Boolean print_non_default_single_variation_name) {
            this.print_non_default_single_variation_name = print_non_default_single_variation_name;
            return this;
        }

        /**
         * Called by decode for tag 200 and by populateDefaults with false.
         */
        public Builder allow_drm_id_collection(Boolean allow_drm_id_collection) {
            this.allow_drm_id_collection = allow_drm_id_collection;
            return this;
        }

        /**
         * Called by decode for tag 201; accepts null.
         */
        public Builder hardware_secure_touch_pin_bypass(Boolean hardware_secure_touch_pin_bypass) {
            this.hardware_secure_touch_pin_bypass = hardware_secure_touch_pin_bypass;
            return this;
        }

        /**
         * Called by decode for tag 202 and by overlay.
         */
        public Builder x2_card_present_refund_workflow(Boolean x2_card_present_refund_workflow) {
            this.x2_card_present_refund_workflow = x2_card_present_refund_workflow;
            return this;
        }

        /**
         * Called by decode for tag 203, the highest tag and the last one encode writes.
         */
        public Builder enable_skyhook_logging(Boolean enable_skyhook_logging) {
            this.enable_skyhook_logging = enable_skyhook_logging;
            return this;
        }

        /**
         * Freezes the current values into a new RegEx together with the unknown fields collected
         * so far; the builder keeps its state and can build again.
         */
        public RegEx build() {
            return new RegEx(this, super.buildUnknownFields());
        }
    }
}
