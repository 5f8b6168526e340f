/*
 * Holds one immutable record of settings (flags, strings, two Money amounts, two enums, two
 * integers and a list of doubles) and converts it to and from protocol buffer bytes through the
 * Wire library. Instances come from Builder, either filled by hand or by
 * ProtoAdapter_Preferences.decode, which feeds each tagged field into a fresh builder and then
 * calls build. encodedSize and encode walk the same tags in ascending order and append any unknown
 * fields at the end. newBuilder turns a message back into a builder, and redact, populateDefaults
 * and overlay work through it. populateDefaults and overlay return the original instance when
 * nothing changes. The two nested enums map constants to wire numbers, and CREATOR lets Android
 * parcels carry the message through ADAPTER.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.protos.common.Money;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * Extends AndroidMessage so one object is both a Wire message and an Android Parcelable, while
 * PopulatesDefaults and OverlaysMessage are the contracts behind populateDefaults and overlay
 * further down. Every message field is public, final and nullable: null means the field was absent
 * on the wire or never set on the builder, so readers must null-check, or call populateDefaults
 * first for the thirteen fields it covers.
 */
public final class Preferences extends AndroidMessage<Preferences, Preferences.Builder> implements PopulatesDefaults<Preferences>, OverlaysMessage<Preferences> {
    /**
     * One adapter instance serves every Preferences: the constructor hands it to the superclass
     * and CREATOR is built from it. Static fields initialise in textual order, so this line must
     * stay above CREATOR; if it were moved below, newCreator would receive a null adapter.
     */
    public static final ProtoAdapter<Preferences> ADAPTER = new ProtoAdapter_Preferences();
    /**
     * Parcels carry a Preferences as the bytes ADAPTER produces and read it back through ADAPTER's
     * decode, so a parcel round trip keeps exactly what an encode and decode round trip keeps.
     */
    public static final Parcelable.Creator<Preferences> CREATOR = AndroidMessage.newCreator(ADAPTER);
    /**
     * Defaults for absent fields. populateDefaults reads thirteen of them: success, the two ticket
     * flags use_open_tickets_menu_as_home_screen and use_predefined_tickets, the three
     * cash_management flags, the five customer_management flags and the two enum defaults. Every
     * Boolean default is false and every String default is empty.
     */
    public static final Boolean DEFAULT_ALLOW_INSTANT_DEPOSIT = Boolean.valueOf(false);
    public static final Boolean DEFAULT_AMENDED_REOPENS_ENABLED = Boolean.valueOf(false);
    public static final String DEFAULT_BEHAVIOR_AFTER_ADDING_ITEM = "";
    public static final Boolean DEFAULT_CAN_SEE_CATEGORY_ROLLUPS = Boolean.valueOf(false);
    /**
     * Both enum defaults, this one and DEFAULT_PAPER_SIGNATURE_TIP_TYPE, are the constant whose
     * wire number is 0, so populateDefaults fills a missing enum with the same constant that
     * fromValue(0) returns.
     */
    public static final OrderTicketNamingType DEFAULT_ORDER_TICKET_NAMING_TYPE = OrderTicketNamingType.NAMING_TYPE_UNSET;
    public static final Boolean DEFAULT_CAN_SEE_LIVE_SALES = Boolean.valueOf(false);
    public static final Boolean DEFAULT_CAN_USE_INVENTORY_AVAILABILITY = Boolean.valueOf(false);
    public static final String DEFAULT_CASH_MANAGEMENT_REPORT_RECIPIENT_EMAIL = "";
    public static final Boolean DEFAULT_CASH_MANAGEMENT_EMAIL_REPORT = Boolean.valueOf(false);
    public static final Boolean DEFAULT_CASH_MANAGEMENT_ENABLED = Boolean.valueOf(false);
    public static final Boolean DEFAULT_CASH_MANAGEMENT_PRINT_REPORT = Boolean.valueOf(false);
    public static final String DEFAULT_CUSTOM_TENDER_OPTIONS_PROTO = "";
    public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_COLLECT_AFTER_CHECKOUT = Boolean.valueOf(false);
    public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_COLLECT_BEFORE_CHECKOUT = Boolean.valueOf(false);
    public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_SHOW_EMAIL_COLLECTION_SCREEN = Boolean.valueOf(false);
    public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_SHOW_SAVE_CARD_BUTTON_AFTER_CHECKOUT = Boolean.valueOf(false);
    public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_USE_CARD_ON_FILE = Boolean.valueOf(false);
    public static final Boolean DEFAULT_EMPLOYEE_MANAGEMENT_ENABLED_FOR_ACCOUNT = Boolean.valueOf(false);
    public static final Boolean DEFAULT_EMPLOYEE_MANAGEMENT_ENABLED_FOR_DEVICE = Boolean.valueOf(false);
    public static final String DEFAULT_EMPLOYEE_MANAGEMENT_INACTIVITY_TIMEOUT = "";
    public static final Boolean DEFAULT_EMPLOYEE_MANAGEMENT_REQUIRES_EMPLOYEE_LOGOUT_AFTER_COMPLETED_TRANSACTION = Boolean.valueOf(false);
    public static final String DEFAULT_EMPLOYEE_MANAGEMENT_TRACKING_LEVEL = "";
    public static final String DEFAULT_ERROR_MESSAGE = "";
    public static final String DEFAULT_ERROR_TITLE = "";
    public static final Boolean DEFAULT_FOR_PAPER_SIGNATURE_ALWAYS_PRINT_CUSTOMER_COPY = Boolean.valueOf(false);
    public static final Boolean DEFAULT_FOR_PAPER_SIGNATURE_PRINT_ADDITIONAL_AUTH_SLIP = Boolean.valueOf(false);
    public static final Boolean DEFAULT_FOR_PAPER_SIGNATURE_PRINT_ITEMIZED_AUTH_SLIP = Boolean.valueOf(false);
    public static final Boolean DEFAULT_FOR_PAPER_SIGNATURE_USE_QUICK_TIP_RECEIPT = Boolean.valueOf(false);
    public static final String DEFAULT_MESSAGE = "";
    public static final Boolean DEFAULT_OPEN_TICKETS_ENABLED = Boolean.valueOf(false);
    public static final PaperSignatureTipType DEFAULT_PAPER_SIGNATURE_TIP_TYPE = PaperSignatureTipType.UNSET;
    public static final Boolean DEFAULT_PRINTED_RECEIPT_COMBINE_LIKE_ITEMS = Boolean.valueOf(false);
    public static final Boolean DEFAULT_PRINTED_RECEIPT_SHOW_FREE_MODIFIERS = Boolean.valueOf(false);
    public static final Boolean DEFAULT_SHOW_FLOOR_PLAN_TIMERS = Boolean.valueOf(false);
    public static final Boolean DEFAULT_SKIP_RECEIPT_SCREEN = Boolean.valueOf(false);
    public static final Boolean DEFAULT_SKIP_SIGNATURE = Boolean.valueOf(false);
    public static final Boolean DEFAULT_SKIP_SIGNATURE_ALWAYS = Boolean.valueOf(false);
    public static final Boolean DEFAULT_STORE_AND_FORWARD_ENABLED = Boolean.valueOf(false);
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    /**
     * The Integer defaults are 0, but populateDefaults does not apply them, so
     * table_indicator_alert_time and table_indicator_warning_time remain null after that call when
     * they were absent.
     */
    public static final Integer DEFAULT_TABLE_INDICATOR_ALERT_TIME = Integer.valueOf(0);
    public static final Integer DEFAULT_TABLE_INDICATOR_WARNING_TIME = Integer.valueOf(0);
    public static final String DEFAULT_TIPPING_CALCULATION_PHASE = "";
    public static final Boolean DEFAULT_TIPPING_ENABLED = Boolean.valueOf(false);
    public static final Boolean DEFAULT_TIPPING_USE_CUSTOM_PERCENTAGES = Boolean.valueOf(false);
    public static final Boolean DEFAULT_TIPPING_USE_MANUAL_TIP_ENTRY = Boolean.valueOf(false);
    public static final String DEFAULT_TITLE = "";
    public static final Boolean DEFAULT_USE_ALLOW_SWIPE_FOR_CHIP_CARDS = Boolean.valueOf(false);
    public static final Boolean DEFAULT_USE_AUTO_GRATUITY = Boolean.valueOf(false);
    public static final Boolean DEFAULT_USE_CURATED_IMAGE_FOR_RECEIPT = Boolean.valueOf(false);
    public static final Boolean DEFAULT_USE_OPEN_TICKETS_MENU_AS_HOME_SCREEN = Boolean.valueOf(false);
    public static final Boolean DEFAULT_USE_ORDER_HUB = Boolean.valueOf(false);
    public static final Boolean DEFAULT_USE_PAPER_SIGNATURE = Boolean.valueOf(false);
    public static final Boolean DEFAULT_USE_PREDEFINED_TICKETS = Boolean.valueOf(false);
    public static final Boolean DEFAULT_USE_SEPARATE_TIPPING_SCREEN = Boolean.valueOf(false);
    public static final Boolean DEFAULT_USE_SHIFT_REPORTS = Boolean.valueOf(false);
    public static final Boolean DEFAULT_USE_TABLE_INACTIVITY_INDICATORS = Boolean.valueOf(false);
    /**
     * Fixes the Java serialization version number of this class.
     */
    private static final long serialVersionUID = 0;
    /**
     * The annotation records this field's tag and adapter. The same tag number is written again in
     * encodedSize, encode and decode, so a changed tag has to be changed in all four places at
     * once. Fields are not declared in tag order; only the tag numbers matter on the wire.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 42)
    public final Boolean allow_instant_deposit;
    /**
     * Tag 44 follows tag 42 with nothing at 43, so a value that arrives under tag 43 is kept only
     * as unknown data and never reaches a typed field.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 44)
    public final Boolean amended_reopens_enabled;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 45)
    public final String behavior_after_adding_item;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 57)
    public final Boolean can_see_category_rollups;
    /**
     * Enum field under tag 59. decode reads it through OrderTicketNamingType.ADAPTER, so a number
     * that fromValue does not know never lands here; it is kept as an unknown field with the same
     * tag and this field stays null.
     */
    @WireField(adapter = "com.squareup.server.account.status.Preferences$OrderTicketNamingType#ADAPTER", tag = 59)
    public final OrderTicketNamingType order_ticket_naming_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 58)
    public final Boolean can_see_live_sales;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 51)
    public final Boolean can_use_inventory_availability;
    /**
     * Nested Money message under tag 35. It is written length-delimited by Money.ADAPTER, replaced
     * rather than merged when the tag repeats during decode, and passed through
     * Money.ADAPTER.redact by redact.
     */
    @WireField(adapter = "com.squareup.protos.common.Money#ADAPTER", tag = 35)
    public final Money cash_management_default_starting_amount;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 36)
    public final String cash_management_report_recipient_email;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 33)
    public final Boolean cash_management_email_report;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 32)
    public final Boolean cash_management_enabled;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 34)
    public final Boolean cash_management_print_report;
    /**
     * Carried as a plain STRING under tag 28; this class stores and re-encodes the text as it is
     * and does not parse it.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 28)
    public final String custom_tender_options_proto;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 38)
    public final Boolean customer_management_collect_after_checkout;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 37)
    public final Boolean customer_management_collect_before_checkout;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 41)
    public final Boolean customer_management_show_email_collection_screen;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 40)
    public final Boolean customer_management_show_save_card_button_after_checkout;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 39)
    public final Boolean customer_management_use_card_on_file;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 22)
    public final Boolean employee_management_enabled_for_account;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 23)
    public final Boolean employee_management_enabled_for_device;
    /**
     * Carried as a string under tag 24; nothing in this class turns it into a number or a
     * duration, so any format rules belong to whoever reads it.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 24)
    public final String employee_management_inactivity_timeout;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 47)
    public final Boolean employee_management_requires_employee_logout_after_completed_transaction;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 25)
    public final String employee_management_tracking_level;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String error_message;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String error_title;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 19)
    public final Boolean for_paper_signature_always_print_customer_copy;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 21)
    public final Boolean for_paper_signature_print_additional_auth_slip;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 50)
    public final Boolean for_paper_signature_print_itemized_auth_slip;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 20)
    public final Boolean for_paper_signature_use_quick_tip_receipt;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String message;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 17)
    public final Boolean open_tickets_enabled;
    @WireField(adapter = "com.squareup.server.account.status.Preferences$PaperSignatureTipType#ADAPTER", tag = 52)
    public final PaperSignatureTipType paper_signature_tip_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 62)
    public final Boolean printed_receipt_combine_like_items;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 61)
    public final Boolean printed_receipt_show_free_modifiers;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 53)
    public final Boolean show_floor_plan_timers;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 48)
    public final Boolean skip_receipt_screen;
    /**
     * Tag 10 is followed directly by tag 13; tags 11 and 12 have no field in this class, so values
     * sent under them go to unknownFields.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 10)
    public final Boolean skip_signature;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 29)
    public final Boolean skip_signature_always;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 13)
    public final Boolean store_and_forward_enabled;
    /**
     * The second Money field, tag 14. With cash_management_default_starting_amount it is one of
     * the two fields that redact alters.
     */
    @WireField(adapter = "com.squareup.protos.common.Money#ADAPTER", tag = 14)
    public final Money store_and_forward_single_transaction_limit;
    /**
     * Tag 1 is the lowest tag and so the first thing encode writes; populateDefaults fills it with
     * false when absent.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public final Boolean success;
    /**
     * INT32 values are written as varints. A value of 30 costs three bytes here: two for the key,
     * since tag 56 shifted left three bits is 448, which needs two varint bytes, and one for the
     * value. A negative value is sign-extended to 64 bits and takes ten value bytes.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 56)
    public final Integer table_indicator_alert_time;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 55)
    public final Integer table_indicator_warning_time;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 27)
    public final String tipping_calculation_phase;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
    public final Boolean tipping_enabled;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 7)
    public final Boolean tipping_use_custom_percentages;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 8)
    public final Boolean tipping_use_manual_tip_entry;
    /**
     * Repeated doubles under tag 9; never null in a built message, with an empty list meaning
     * absent. asRepeated writes one entry per element, each a one-byte key (9 shifted left three
     * bits, plus wire type 1, is 73) and eight bytes of double, so three percentages take 27
     * bytes.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.REPEATED, tag = 9)
    public final List<Double> tipping_custom_percentages;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String title;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 26)
    public final Boolean use_allow_swipe_for_chip_cards;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 49)
    public final Boolean use_auto_gratuity;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 15)
    public final Boolean use_curated_image_for_receipt;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 30)
    public final Boolean use_open_tickets_menu_as_home_screen;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 46)
    public final Boolean use_order_hub;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 18)
    public final Boolean use_paper_signature;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 31)
    public final Boolean use_predefined_tickets;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 16)
    public final Boolean use_separate_tipping_screen;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 60)
    public final Boolean use_shift_reports;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 54)
    public final Boolean use_table_inactivity_indicators;

    /**
     * Three naming choices carried under tag 59. Each constant holds its wire number in value and
     * fromValue maps numbers back. encode writes these numbers, not the Java ordinals, so the
     * numbers must stay fixed even if constants are reordered.
     */
    public enum OrderTicketNamingType implements WireEnum {
        NAMING_TYPE_UNSET(0),
        AUTOMATIC_NUMBERING(1),
        CUSTOM_NAME(2);
        
        /**
         * Adapter that encodedSize, encode and decode use for tag 59. The enum constants are
         * created before this static field is initialised, so the adapter can be built from the
         * class straight away.
         */
        public static final ProtoAdapter<OrderTicketNamingType> ADAPTER = new ProtoAdapter_OrderTicketNamingType();
        private final int value;

        /**
         * Built on Wire's EnumAdapter, which writes getValue as a varint and, when reading, asks
         * fromValue for the constant. A null answer makes the base class throw
         * EnumConstantNotFoundException carrying the raw number, which Preferences.decode catches.
         */
        private static final class ProtoAdapter_OrderTicketNamingType extends EnumAdapter<OrderTicketNamingType> {
            ProtoAdapter_OrderTicketNamingType() {
                super(OrderTicketNamingType.class);
            }

            /**
             * Delegates to the public static fromValue, so the adapter and direct callers share a
             * single number-to-constant mapping.
             */
            protected OrderTicketNamingType fromValue(int value) {
                return OrderTicketNamingType.fromValue(value);
            }
        }

        private OrderTicketNamingType(int value) {
            this.value = value;
        }

        /**
         * Maps a wire number to its constant with an explicit switch, so the result does not
         * depend on declaration order. Example: 2 gives CUSTOM_NAME, while 3 or -1 fall through to
         * the default branch.
         */
        public static OrderTicketNamingType fromValue(int value) {
            switch (value) {
                case 0:
                    return NAMING_TYPE_UNSET;
                case 1:
                    return AUTOMATIC_NUMBERING;
                case 2:
                    return CUSTOM_NAME;
                // Unknown numbers yield null instead of an exception; a direct caller must check
                // for null, and the adapter turns null into the exception that decode handles.
                default:
                    return null;
            }
        }

        /**
         * Returns the wire number WireEnum requires; for AUTOMATIC_NUMBERING it is 1, the single
         * value byte written after the two-byte key for tag 59.
         */
        public int getValue() {
            return this.value;
        }
    }

    /**
     * Four tip styles carried under tag 52, numbered 0 to 3, with UNSET at 0 as the
     * populateDefaults fallback. As with OrderTicketNamingType, a number outside 0 to 3 never
     * reaches the typed field.
     */
    public enum PaperSignatureTipType implements WireEnum {
        UNSET(0),
        TRADITIONAL(1),
        QUICK_TIP(2),
        GRATUITY_FREE(3);
        
        /**
         * Adapter that encodedSize, encode and decode use for tag 52.
         */
        public static final ProtoAdapter<PaperSignatureTipType> ADAPTER = new ProtoAdapter_PaperSignatureTipType();
        private final int value;

        /**
         * Same arrangement as the naming-type adapter: fromValue returning null is what makes the
         * base class throw during decode.
         */
        private static final class ProtoAdapter_PaperSignatureTipType extends EnumAdapter<PaperSignatureTipType> {
            ProtoAdapter_PaperSignatureTipType() {
                super(PaperSignatureTipType.class);
            }

            protected PaperSignatureTipType fromValue(int value) {
                return PaperSignatureTipType.fromValue(value);
            }
        }

        private PaperSignatureTipType(int value) {
            this.value = value;
        }

        /**
         * Example: 3 gives GRATUITY_FREE; 4 gives null, so a decoded tag 52 holding 4 leaves
         * paper_signature_tip_type null and is kept as an unknown varint instead.
         */
        public static PaperSignatureTipType fromValue(int value) {
            switch (value) {
                case 0:
                    return UNSET;
                case 1:
                    return TRADITIONAL;
                case 2:
                    return QUICK_TIP;
                case 3:
                    return GRATUITY_FREE;
                default:
                    return null;
            }
        }

        /**
         * QUICK_TIP returns 2. Tag 52 then costs three bytes in encodedSize: two for the key,
         * since 52 shifted left three bits is 416, and one for the value.
         */
        public int getValue() {
            return this.value;
        }
    }

    /**
     * Mutable staging area for a Preferences. Fields start null, setters store their argument and
     * return this for chaining, and build hands the whole builder plus the collected unknown bytes
     * to the constructor. Only the list setter checks its input. decode makes a fresh builder for
     * each message it reads.
     */
    public static final class Builder extends Message.Builder<Preferences, Builder> {
        /**
         * Builder fields mirror the message fields one for one and are public, so they can be
         * assigned directly without the setters; newBuilder and redact do exactly that.
         */
        public Boolean allow_instant_deposit;
        public Boolean amended_reopens_enabled;
        public String behavior_after_adding_item;
        public Boolean can_see_category_rollups;
        public Boolean can_see_live_sales;
        public Boolean can_use_inventory_availability;
        public Money cash_management_default_starting_amount;
        public Boolean cash_management_email_report;
        public Boolean cash_management_enabled;
        public Boolean cash_management_print_report;
        public String cash_management_report_recipient_email;
        public String custom_tender_options_proto;
        public Boolean customer_management_collect_after_checkout;
        public Boolean customer_management_collect_before_checkout;
        public Boolean customer_management_show_email_collection_screen;
        public Boolean customer_management_show_save_card_button_after_checkout;
        public Boolean customer_management_use_card_on_file;
        public Boolean employee_management_enabled_for_account;
        public Boolean employee_management_enabled_for_device;
        public String employee_management_inactivity_timeout;
        public Boolean employee_management_requires_employee_logout_after_completed_transaction;
        public String employee_management_tracking_level;
        public String error_message;
        public String error_title;
        public Boolean for_paper_signature_always_print_customer_copy;
        public Boolean for_paper_signature_print_additional_auth_slip;
        public Boolean for_paper_signature_print_itemized_auth_slip;
        public Boolean for_paper_signature_use_quick_tip_receipt;
        public String message;
        public Boolean open_tickets_enabled;
        public OrderTicketNamingType order_ticket_naming_type;
        public PaperSignatureTipType paper_signature_tip_type;
        public Boolean printed_receipt_combine_like_items;
        public Boolean printed_receipt_show_free_modifiers;
        public Boolean show_floor_plan_timers;
        public Boolean skip_receipt_screen;
        public Boolean skip_signature;
        public Boolean skip_signature_always;
        public Boolean store_and_forward_enabled;
        public Money store_and_forward_single_transaction_limit;
        public Boolean success;
        public Integer table_indicator_alert_time;
        public Integer table_indicator_warning_time;
        public String tipping_calculation_phase;
        public Boolean tipping_enabled;
        public Boolean tipping_use_custom_percentages;
        public Boolean tipping_use_manual_tip_entry;
        public String title;
        public Boolean use_allow_swipe_for_chip_cards;
        public Boolean use_auto_gratuity;
        public Boolean use_curated_image_for_receipt;
        public Boolean use_open_tickets_menu_as_home_screen;
        public Boolean use_order_hub;
        public Boolean use_paper_signature;
        public Boolean use_predefined_tickets;
        public Boolean use_separate_tipping_screen;
        public Boolean use_shift_reports;
        public Boolean use_table_inactivity_indicators;
        /**
         * Starts as an empty mutable list rather than null, so decode can call add for each tag-9
         * value without creating it first, and the constructor can read it with no null check.
         */
        public List<Double> tipping_custom_percentages = Internal.newMutableList();

        /**
         * Each setter overwrites the previous value and returns the same builder, so
         * success(true).title(...) fills one instance. Passing null puts the field back to absent,
         * and encode then leaves it out.
         */
        public Builder success(Boolean success) {
            this.success = success;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder error_title(String error_title) {
            this.error_title = error_title;
            return this;
        }

        public Builder error_message(String error_message) {
            this.error_message = error_message;
            return this;
        }

        public Builder tipping_enabled(Boolean tipping_enabled) {
            this.tipping_enabled = tipping_enabled;
            return this;
        }

        public Builder tipping_use_custom_percentages(Boolean tipping_use_custom_percentages) {
            this.tipping_use_custom_percentages = tipping_use_custom_percentages;
            return this;
        }

        public Builder tipping_use_manual_tip_entry(Boolean tipping_use_manual_tip_entry) {
            this.tipping_use_manual_tip_entry = tipping_use_manual_tip_entry;
            return this;
        }

        /**
         * The one setter that checks its input: Internal.checkElementsNotNull rejects a null
         * element, so a bad entry fails here instead of later during encoding. The list object
         * passed in is stored as it is, so edits the caller makes to it before build still reach
         * the builder.
         */
        public Builder tipping_custom_percentages(List<Double> tipping_custom_percentages) {
            Internal.checkElementsNotNull(tipping_custom_percentages);
            this.tipping_custom_percentages = tipping_custom_percentages;
            return this;
        }

        public Builder skip_signature(Boolean skip_signature) {
            this.skip_signature = skip_signature;
            return this;
        }

        public Builder store_and_forward_enabled(Boolean store_and_forward_enabled) {
            this.store_and_forward_enabled = store_and_forward_enabled;
            return this;
        }

        /**
         * Money values are held by reference: the builder, and later the built message, point at
         * the same Money object the caller passed in.
         */
        public Builder store_and_forward_single_transaction_limit(Money store_and_forward_single_transaction_limit) {
            this.store_and_forward_single_transaction_limit = store_and_forward_single_transaction_limit;
            return this;
        }

        public Builder use_curated_image_for_receipt(Boolean use_curated_image_for_receipt) {
            this.use_curated_image_for_receipt = use_curated_image_for_receipt;
            return this;
        }

        public Builder use_separate_tipping_screen(Boolean use_separate_tipping_screen) {
            this.use_separate_tipping_screen = use_separate_tipping_screen;
            return this;
        }

        public Builder open_tickets_enabled(Boolean open_tickets_enabled) {
            this.open_tickets_enabled = open_tickets_enabled;
            return this;
        }

        public Builder use_paper_signature(Boolean use_paper_signature) {
            this.use_paper_signature = use_paper_signature;
            return this;
        }

        public Builder for_paper_signature_always_print_customer_copy(Boolean for_paper_signature_always_print_customer_copy) {
            this.for_paper_signature_always_print_customer_copy = for_paper_signature_always_print_customer_copy;
            return this;
        }

        public Builder for_paper_signature_use_quick_tip_receipt(Boolean for_paper_signature_use_quick_tip_receipt) {
            this.for_paper_signature_use_quick_tip_receipt = for_paper_signature_use_quick_tip_receipt;
            return this;
        }

        public Builder for_paper_signature_print_additional_auth_slip(Boolean for_paper_signature_print_additional_auth_slip) {
            this.for_paper_signature_print_additional_auth_slip = for_paper_signature_print_additional_auth_slip;
            return this;
        }

        public Builder employee_management_enabled_for_account(Boolean employee_management_enabled_for_account) {
            this.employee_management_enabled_for_account = employee_management_enabled_for_account;
            return this;
        }

        public Builder employee_management_enabled_for_device(Boolean employee_management_enabled_for_device) {
            this.employee_management_enabled_for_device = employee_management_enabled_for_device;
            return this;
        }

        public Builder employee_management_inactivity_timeout(String employee_management_inactivity_timeout) {
            this.employee_management_inactivity_timeout = employee_management_inactivity_timeout;
            return this;
        }

        public Builder employee_management_tracking_level(String employee_management_tracking_level) {
            this.employee_management_tracking_level = employee_management_tracking_level;
            return this;
        }

        public Builder use_allow_swipe_for_chip_cards(Boolean use_allow_swipe_for_chip_cards) {
            this.use_allow_swipe_for_chip_cards = use_allow_swipe_for_chip_cards;
            return this;
        }

        public Builder tipping_calculation_phase(String tipping_calculation_phase) {
            this.tipping_calculation_phase = tipping_calculation_phase;
            return this;
        }

        public Builder custom_tender_options_proto(String custom_tender_options_proto) {
            this.custom_tender_options_proto = custom_tender_options_proto;
            return this;
        }

        public Builder skip_signature_always(Boolean skip_signature_always) {
            this.skip_signature_always = skip_signature_always;
            return this;
        }

        public Builder use_open_tickets_menu_as_home_screen(Boolean use_open_tickets_menu_as_home_screen) {
            this.use_open_tickets_menu_as_home_screen = use_open_tickets_menu_as_home_screen;
            return this;
        }

        public Builder use_predefined_tickets(Boolean use_predefined_tickets) {
            this.use_predefined_tickets = use_predefined_tickets;
            return this;
        }

        public Builder cash_management_enabled(Boolean cash_management_enabled) {
            this.cash_management_enabled = cash_management_enabled;
            return this;
        }

        public Builder cash_management_email_report(Boolean cash_management_email_report) {
            this.cash_management_email_report = cash_management_email_report;
            return this;
        }

        public Builder cash_management_print_report(Boolean cash_management_print_report) {
            this.cash_management_print_report = cash_management_print_report;
            return this;
        }

        public Builder cash_management_default_starting_amount(Money cash_management_default_starting_amount) {
            this.cash_management_default_starting_amount = cash_management_default_starting_amount;
            return this;
        }

        public Builder cash_management_report_recipient_email(String cash_management_report_recipient_email) {
            this.cash_management_report_recipient_email = cash_management_report_recipient_email;
            return this;
        }

        public Builder customer_management_collect_before_checkout(Boolean customer_management_collect_before_checkout) {
            this.customer_management_collect_before_checkout = customer_management_collect_before_checkout;
            return this;
        }

        public Builder customer_management_collect_after_checkout(Boolean customer_management_collect_after_checkout) {
            this.customer_management_collect_after_checkout = customer_management_collect_after_checkout;
            return this;
        }

        public Builder customer_management_use_card_on_file(Boolean customer_management_use_card_on_file) {
            this.customer_management_use_card_on_file = customer_management_use_card_on_file;
            return this;
        }

        public Builder customer_management_show_save_card_button_after_checkout(Boolean customer_management_show_save_card_button_after_checkout) {
            this.customer_management_show_save_card_button_after_checkout = customer_management_show_save_card_button_after_checkout;
            return this;
        }

        public Builder customer_management_show_email_collection_screen(Boolean customer_management_show_email_collection_screen) {
            this.customer_management_show_email_collection_screen = customer_management_show_email_collection_screen;
            return this;
        }

        public Builder allow_instant_deposit(Boolean allow_instant_deposit) {
            this.allow_instant_deposit = allow_instant_deposit;
            return this;
        }

        public Builder amended_reopens_enabled(Boolean amended_reopens_enabled) {
            this.amended_reopens_enabled = amended_reopens_enabled;
            return this;
        }

        public Builder behavior_after_adding_item(String behavior_after_adding_item) {
            this.behavior_after_adding_item = behavior_after_adding_item;
            return this;
        }

        public Builder use_order_hub(Boolean use_order_hub) {
            this.use_order_hub = use_order_hub;
            return this;
        }

        public Builder employee_management_requires_employee_logout_after_completed_transaction(Boolean employee_management_requires_employee_logout_after_completed_transaction) {
            this.employee_management_requires_employee_logout_after_completed_transaction = employee_management_requires_employee_logout_after_completed_transaction;
            return this;
        }

        public Builder skip_receipt_screen(Boolean skip_receipt_screen) {
            this.skip_receipt_screen = skip_receipt_screen;
            return this;
        }

        public Builder use_auto_gratuity(Boolean use_auto_gratuity) {
            this.use_auto_gratuity = use_auto_gratuity;
            return this;
        }

        public Builder for_paper_signature_print_itemized_auth_slip(Boolean for_paper_signature_print_itemized_auth_slip) {
            this.for_paper_signature_print_itemized_auth_slip = for_paper_signature_print_itemized_auth_slip;
            return this;
        }

        public Builder can_use_inventory_availability(Boolean can_use_inventory_availability) {
            this.can_use_inventory_availability = can_use_inventory_availability;
            return this;
        }

        /**
         * Accepts any constant, including UNSET, which is written as 0. Passing null leaves tag 52
         * out of the encoding altogether.
         */
        public Builder paper_signature_tip_type(PaperSignatureTipType paper_signature_tip_type) {
            this.paper_signature_tip_type = paper_signature_tip_type;
            return this;
        }

        public Builder show_floor_plan_timers(Boolean show_floor_plan_timers) {
            this.show_floor_plan_timers = show_floor_plan_timers;
            return this;
        }

        public Builder use_table_inactivity_indicators(Boolean use_table_inactivity_indicators) {
            this.use_table_inactivity_indicators = use_table_inactivity_indicators;
            return this;
        }

        /**
         * No range check: any Integer, negative or zero included, is accepted and later written as
         * an int32 varint.
         */
        public Builder table_indicator_warning_time(Integer table_indicator_warning_time) {
            this.table_indicator_warning_time = table_indicator_warning_time;
            return this;
        }

        public Builder table_indicator_alert_time(Integer table_indicator_alert_time) {
            this.table_indicator_alert_time = table_indicator_alert_time;
            return this;
        }

        public Builder can_see_category_rollups(Boolean can_see_category_rollups) {
            this.can_see_category_rollups = can_see_category_rollups;
            return this;
        }

        public Builder can_see_live_sales(Boolean can_see_live_sales) {
            this.can_see_live_sales = can_see_live_sales;
            return this;
        }

        public Builder order_ticket_naming_type(OrderTicketNamingType order_ticket_naming_type) {
            this.order_ticket_naming_type = order_ticket_naming_type;
            return this;
        }

        public Builder use_shift_reports(Boolean use_shift_reports) {
            this.use_shift_reports = use_shift_reports;
            return this;
        }

        public Builder printed_receipt_show_free_modifiers(Boolean printed_receipt_show_free_modifiers) {
            this.printed_receipt_show_free_modifiers = printed_receipt_show_free_modifiers;
            return this;
        }

        public Builder printed_receipt_combine_like_items(Boolean printed_receipt_combine_like_items) {
            this.printed_receipt_combine_like_items = printed_receipt_combine_like_items;
            return this;
        }

        /**
         * Hands the builder and the unknown bytes gathered so far to the constructor.
         * buildUnknownFields returns what was added through addUnknownField and addUnknownFields,
         * which decode fills with unrecognised tags and unmapped enum numbers.
         */
        public Preferences build() {
            return new Preferences(this, super.buildUnknownFields());
        }
    }

    /**
     * Converts Preferences to and from protobuf bytes. encodedSize and encode must list the same
     * fields with the same tags and adapters, because the writer frames a nested message by the
     * size reported here. decode must accept every tag that encode writes, or that value comes
     * back as unknown data.
     */
    private static final class ProtoAdapter_Preferences extends ProtoAdapter<Preferences> {
        public ProtoAdapter_Preferences() {
            // LENGTH_DELIMITED marks the message as wire type 2, so inside another message it is
            // written as key, byte length, then these fields.
            super(FieldEncoding.LENGTH_DELIMITED, Preferences.class);
        }

        /**
         * Sums each field's tagged size plus the raw unknown bytes; a null field or an empty list
         * adds nothing. Example: with only success=true and tipping_enabled=false set, the total
         * is 2 + 2 = 4 bytes, one key byte and one value byte each, because tags below 16 fit in a
         * one-byte key.
         */
        public int encodedSize(Preferences value) {
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.message)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.error_title)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.error_message)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.tipping_enabled)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.tipping_use_custom_percentages)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.tipping_use_manual_tip_entry)
                    + ProtoAdapter.DOUBLE.asRepeated().encodedSizeWithTag(9, value.tipping_custom_percentages)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.skip_signature)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.store_and_forward_enabled)
                    + Money.ADAPTER.encodedSizeWithTag(14, value.store_and_forward_single_transaction_limit)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.use_curated_image_for_receipt)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(16, value.use_separate_tipping_screen)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.open_tickets_enabled)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.use_paper_signature)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.for_paper_signature_always_print_customer_copy)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.for_paper_signature_use_quick_tip_receipt)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.for_paper_signature_print_additional_auth_slip)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.employee_management_enabled_for_account)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.employee_management_enabled_for_device)
                    + ProtoAdapter.STRING.encodedSizeWithTag(24, value.employee_management_inactivity_timeout)
                    + ProtoAdapter.STRING.encodedSizeWithTag(25, value.employee_management_tracking_level)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(26, value.use_allow_swipe_for_chip_cards)
                    + ProtoAdapter.STRING.encodedSizeWithTag(27, value.tipping_calculation_phase)
                    + ProtoAdapter.STRING.encodedSizeWithTag(28, value.custom_tender_options_proto)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(29, value.skip_signature_always)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(30, value.use_open_tickets_menu_as_home_screen)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(31, value.use_predefined_tickets)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(32, value.cash_management_enabled)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(33, value.cash_management_email_report)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(34, value.cash_management_print_report)
                    + Money.ADAPTER.encodedSizeWithTag(35, value.cash_management_default_starting_amount)
                    + ProtoAdapter.STRING.encodedSizeWithTag(36, value.cash_management_report_recipient_email)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(37, value.customer_management_collect_before_checkout)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(38, value.customer_management_collect_after_checkout)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(39, value.customer_management_use_card_on_file)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(40, value.customer_management_show_save_card_button_after_checkout)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(41, value.customer_management_show_email_collection_screen)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(42, value.allow_instant_deposit)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(44, value.amended_reopens_enabled)
                    + ProtoAdapter.STRING.encodedSizeWithTag(45, value.behavior_after_adding_item)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(46, value.use_order_hub)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(47, value.employee_management_requires_employee_logout_after_completed_transaction)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(48, value.skip_receipt_screen)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(49, value.use_auto_gratuity)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(50, value.for_paper_signature_print_itemized_auth_slip)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(51, value.can_use_inventory_availability)
                    + PaperSignatureTipType.ADAPTER.encodedSizeWithTag(52, value.paper_signature_tip_type)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(53, value.show_floor_plan_timers)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(54, value.use_table_inactivity_indicators)
                    + ProtoAdapter.INT32.encodedSizeWithTag(55, value.table_indicator_warning_time)
                    + ProtoAdapter.INT32.encodedSizeWithTag(56, value.table_indicator_alert_time)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(57, value.can_see_category_rollups)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(58, value.can_see_live_sales)
                    + OrderTicketNamingType.ADAPTER.encodedSizeWithTag(59, value.order_ticket_naming_type)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(60, value.use_shift_reports)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(61, value.printed_receipt_show_free_modifiers)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(62, value.printed_receipt_combine_like_items)
                    + value.unknownFields().size();
        }

        /**
         * Writes fields in ascending tag order and then copies the unknown bytes unchanged at the
         * end. Because unknown data always goes last, a decode then encode round trip can place
         * bytes in a different order than the input had, without changing any value.
         */
        public void encode(ProtoWriter writer, Preferences value) throws IOException {
            // encodeWithTag writes nothing for null, so only fields that were set or decoded reach
            // the wire; false and 0 are still written when they are present.
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error_title);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.error_message);
            ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.tipping_enabled);
            ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.tipping_use_custom_percentages);
            ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.tipping_use_manual_tip_entry);
            // Writes one tag-9 entry per element in list order; an empty list writes nothing,
            // matching its zero size in encodedSize.
            ProtoAdapter.DOUBLE.asRepeated().encodeWithTag(writer, 9, value.tipping_custom_percentages);
            ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.skip_signature);
            ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.store_and_forward_enabled);
            // The nested Money is written as tag 14, its own length, then Money.ADAPTER's bytes;
            // the length comes from Money.ADAPTER's own size calculation, so that adapter's size
            // and output must agree.
            Money.ADAPTER.encodeWithTag(writer, 14, value.store_and_forward_single_transaction_limit);
            ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.use_curated_image_for_receipt);
            ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.use_separate_tipping_screen);
            ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.open_tickets_enabled);
            ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.use_paper_signature);
            ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.for_paper_signature_always_print_customer_copy);
            ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.for_paper_signature_use_quick_tip_receipt);
            ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.for_paper_signature_print_additional_auth_slip);
            ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.employee_management_enabled_for_account);
            ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.employee_management_enabled_for_device);
            ProtoAdapter.STRING.encodeWithTag(writer, 24, value.employee_management_inactivity_timeout);
            ProtoAdapter.STRING.encodeWithTag(writer, 25, value.employee_management_tracking_level);
            ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.use_allow_swipe_for_chip_cards);
            ProtoAdapter.STRING.encodeWithTag(writer, 27, value.tipping_calculation_phase);
            ProtoAdapter.STRING.encodeWithTag(writer, 28, value.custom_tender_options_proto);
            ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.skip_signature_always);
            ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.use_open_tickets_menu_as_home_screen);
            ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.use_predefined_tickets);
            ProtoAdapter.BOOL.encodeWithTag(writer, 32, value.cash_management_enabled);
            ProtoAdapter.BOOL.encodeWithTag(writer, 33, value.cash_management_email_report);
            ProtoAdapter.BOOL.encodeWithTag(writer, 34, value.cash_management_print_report);
            Money.ADAPTER.encodeWithTag(writer, 35, value.cash_management_default_starting_amount);
            ProtoAdapter.STRING.encodeWithTag(writer, 36, value.cash_management_report_recipient_email);
            ProtoAdapter.BOOL.encodeWithTag(writer, 37, value.customer_management_collect_before_checkout);
            ProtoAdapter.BOOL.encodeWithTag(writer, 38, value.customer_management_collect_after_checkout);
            ProtoAdapter.BOOL.encodeWithTag(writer, 39, value.customer_management_use_card_on_file);
            ProtoAdapter.BOOL.encodeWithTag(writer, 40, value.customer_management_show_save_card_button_after_checkout);
            ProtoAdapter.BOOL.encodeWithTag(writer, 41, value.customer_management_show_email_collection_screen);
            ProtoAdapter.BOOL.encodeWithTag(writer, 42, value.allow_instant_deposit);
            ProtoAdapter.BOOL.encodeWithTag(writer, 44, value.amended_reopens_enabled);
            ProtoAdapter.STRING.encodeWithTag(writer, 45, value.behavior_after_adding_item);
            ProtoAdapter.BOOL.encodeWithTag(writer, 46, value.use_order_hub);
            ProtoAdapter.BOOL.encodeWithTag(writer, 47, value.employee_management_requires_employee_logout_after_completed_transaction);
            ProtoAdapter.BOOL.encodeWithTag(writer, 48, value.skip_receipt_screen);
            ProtoAdapter.BOOL.encodeWithTag(writer, 49, value.use_auto_gratuity);
            ProtoAdapter.BOOL.encodeWithTag(writer, 50, value.for_paper_signature_print_itemized_auth_slip);
            ProtoAdapter.BOOL.encodeWithTag(writer, 51, value.can_use_inventory_availability);
            // Writes getValue of the constant. A tip type number that decode could not map is not
            // held here; it sits in unknownFields and comes out in the final writeBytes instead.
            PaperSignatureTipType.ADAPTER.encodeWithTag(writer, 52, value.paper_signature_tip_type);
            ProtoAdapter.BOOL.encodeWithTag(writer, 53, value.show_floor_plan_timers);
            ProtoAdapter.BOOL.encodeWithTag(writer, 54, value.use_table_inactivity_indicators);
            ProtoAdapter.INT32.encodeWithTag(writer, 55, value.table_indicator_warning_time);
            ProtoAdapter.INT32.encodeWithTag(writer, 56, value.table_indicator_alert_time);
            ProtoAdapter.BOOL.encodeWithTag(writer, 57, value.can_see_category_rollups);
            ProtoAdapter.BOOL.encodeWithTag(writer, 58, value.can_see_live_sales);
            OrderTicketNamingType.ADAPTER.encodeWithTag(writer, 59, value.order_ticket_naming_type);
            ProtoAdapter.BOOL.encodeWithTag(writer, 60, value.use_shift_reports);
            ProtoAdapter.BOOL.encodeWithTag(writer, 61, value.printed_receipt_show_free_modifiers);
            ProtoAdapter.BOOL.encodeWithTag(writer, 62, value.printed_receipt_combine_like_items);
            // Appends the unknown bytes as collected, including unmapped enum numbers for tags 52
            // and 59 and values under tags 11, 12 and 43, which no field uses.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads one message: beginMessage returns a token marking this message's extent, the loop
         * asks for tags until nextTag reports the end, and each known tag feeds its setter.
         * Everything else is recorded as unknown so encode can write it back.
         */
        public Preferences decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token ties the final endMessageAndGetUnknownFields call to this message, so the
            // unknown bytes of a nested message do not mix with those of the enclosing one.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // nextTag returns -1 once this message's bytes are used up; tags may arrive in any
                // order and any number of times before that.
                if (nextTag == -1) {
                    break;
                }
                // Each case must name the same tag as the field's annotation and the encode line;
                // a case that called the wrong setter would still decode without error, into the
                // wrong field.
                switch (nextTag) {
                    case 1:
                        // For singular fields a repeated tag just overwrites: if tag 1 arrives as
                        // true and then as false, success ends up false.
                        builder.success(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 2:
                        builder.title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.message(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.error_title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.error_message(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.tipping_enabled(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 7:
                        builder.tipping_use_custom_percentages(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 8:
                        builder.tipping_use_manual_tip_entry(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 9:
                        // Appends instead of replacing, so every tag-9 entry is kept in arrival
                        // order; entries 15.0, 18.0 and 20.0 give a three-element list.
                        builder.tipping_custom_percentages.add(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    case 10:
                        builder.skip_signature(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 13:
                        builder.store_and_forward_enabled(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 14:
                        // A second tag 14 replaces the earlier Money with the later one; their
                        // fields are not combined.
                        builder.store_and_forward_single_transaction_limit(Money.ADAPTER.decode(reader));
                        break;
                    case 15:
                        builder.use_curated_image_for_receipt(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 16:
                        builder.use_separate_tipping_screen(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 17:
                        builder.open_tickets_enabled(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 18:
                        builder.use_paper_signature(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 19:
                        builder.for_paper_signature_always_print_customer_copy(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 20:
                        builder.for_paper_signature_use_quick_tip_receipt(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 21:
                        builder.for_paper_signature_print_additional_auth_slip(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 22:
                        builder.employee_management_enabled_for_account(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 23:
                        builder.employee_management_enabled_for_device(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 24:
                        builder.employee_management_inactivity_timeout(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 25:
                        builder.employee_management_tracking_level(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 26:
                        builder.use_allow_swipe_for_chip_cards(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 27:
                        builder.tipping_calculation_phase(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 28:
                        builder.custom_tender_options_proto(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 29:
                        builder.skip_signature_always(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 30:
                        builder.use_open_tickets_menu_as_home_screen(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 31:
                        builder.use_predefined_tickets(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 32:
                        builder.cash_management_enabled(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 33:
                        builder.cash_management_email_report(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 34:
                        builder.cash_management_print_report(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 35:
                        builder.cash_management_default_starting_amount(Money.ADAPTER.decode(reader));
                        break;
                    case 36:
                        builder.cash_management_report_recipient_email(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 37:
                        builder.customer_management_collect_before_checkout(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 38:
                        builder.customer_management_collect_after_checkout(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 39:
                        builder.customer_management_use_card_on_file(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 40:
                        builder.customer_management_show_save_card_button_after_checkout(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 41:
                        builder.customer_management_show_email_collection_screen(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 42:
                        builder.allow_instant_deposit(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 44:
                        builder.amended_reopens_enabled(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 45:
                        builder.behavior_after_adding_item(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 46:
                        builder.use_order_hub(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 47:
                        builder.employee_management_requires_employee_logout_after_completed_transaction(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 48:
                        builder.skip_receipt_screen(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 49:
                        builder.use_auto_gratuity(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 50:
                        builder.for_paper_signature_print_itemized_auth_slip(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 51:
                        builder.can_use_inventory_availability(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 52:
                        // Decoding tag 52 can fail here only because the number has no constant.
                        // The catch keeps the raw number under the same tag as a VARINT unknown
                        // field, so encode writes it back, while paper_signature_tip_type keeps
                        // whatever it already held, null if nothing.
                        try {
                            builder.paper_signature_tip_type(PaperSignatureTipType.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // The int carried by the exception is widened to the long that
                            // addUnknownField expects; a negative number keeps its sign.
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 53:
                        builder.show_floor_plan_timers(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 54:
                        builder.use_table_inactivity_indicators(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 55:
                        builder.table_indicator_warning_time(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 56:
                        builder.table_indicator_alert_time(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 57:
                        builder.can_see_category_rollups(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 58:
                        builder.can_see_live_sales(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 59:
                        // Same recovery for tag 59: a naming-type number such as 5 is not turned
                        // into a constant but is carried through unchanged as unknown data.
                        try {
                            builder.order_ticket_naming_type(OrderTicketNamingType.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 60:
                        builder.use_shift_reports(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 61:
                        builder.printed_receipt_show_free_modifiers(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 62:
                        builder.printed_receipt_combine_like_items(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        // Any other tag, 11, 12 and 43 included, is skipped over by the reader and
                        // remembered so that endMessageAndGetUnknownFields can return its bytes.
                        reader.readUnknownField(nextTag);
                        break;
                }
            }
            // Must come after the loop, because only then has the reader seen all of this
            // message's unknown fields; the bytes join any unmapped enum values the loop already
            // added to the builder.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            // Every decoded message goes through build like a hand-made one; absent fields stay
            // null and are not replaced by defaults here.
            return builder.build();
        }

        /**
         * Returns a copy for display or logging: newBuilder copies every field, each present Money
         * field is swapped for Money.ADAPTER's redacted form, unknown fields are dropped, and a
         * new message is built. Every other field, the strings included, is copied unchanged.
         */
        public Preferences redact(Preferences value) {
            Builder builder = value.newBuilder();
            // The null checks keep an absent Money absent instead of passing null into
            // Money.ADAPTER.redact.
            if (builder.store_and_forward_single_transaction_limit != null) {
                builder.store_and_forward_single_transaction_limit = Money.ADAPTER.redact(builder.store_and_forward_single_transaction_limit);
            }
            if (builder.cash_management_default_starting_amount != null) {
                builder.cash_management_default_starting_amount = Money.ADAPTER.redact(builder.cash_management_default_starting_amount);
            }
            // Clearing unknown fields also drops unmapped enum numbers for tags 52 and 59, so the
            // redacted copy encodes only typed fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Copies every builder field into the matching final field; callers normally reach this
     * through Builder.build. super stores ADAPTER and the unknown bytes, which unknownFields,
     * encode, equals and hashCode read later.
     */
    public Preferences(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.success = builder.success;
        this.title = builder.title;
        this.message = builder.message;
        this.error_title = builder.error_title;
        this.error_message = builder.error_message;
        this.tipping_enabled = builder.tipping_enabled;
        this.tipping_use_custom_percentages = builder.tipping_use_custom_percentages;
        this.tipping_use_manual_tip_entry = builder.tipping_use_manual_tip_entry;
        // The list is passed through Internal.immutableCopyOf instead of being assigned, which
        // keeps later edits to the builder's list away from this message; equals, hashCode and
        // toString rely on this field never being null.
        this.tipping_custom_percentages = Internal.immutableCopyOf("tipping_custom_percentages", builder.tipping_custom_percentages);
        this.skip_signature = builder.skip_signature;
        this.store_and_forward_enabled = builder.store_and_forward_enabled;
        // Money objects are shared with the builder, not copied.
        this.store_and_forward_single_transaction_limit = builder.store_and_forward_single_transaction_limit;
        this.use_curated_image_for_receipt = builder.use_curated_image_for_receipt;
        this.use_separate_tipping_screen = builder.use_separate_tipping_screen;
        this.open_tickets_enabled = builder.open_tickets_enabled;
        this.use_paper_signature = builder.use_paper_signature;
        this.for_paper_signature_always_print_customer_copy = builder.for_paper_signature_always_print_customer_copy;
        this.for_paper_signature_use_quick_tip_receipt = builder.for_paper_signature_use_quick_tip_receipt;
        this.for_paper_signature_print_additional_auth_slip = builder.for_paper_signature_print_additional_auth_slip;
        this.employee_management_enabled_for_account = builder.employee_management_enabled_for_account;
        this.employee_management_enabled_for_device = builder.employee_management_enabled_for_device;
        this.employee_management_inactivity_timeout = builder.employee_management_inactivity_timeout;
        this.employee_management_tracking_level = builder.employee_management_tracking_level;
        this.use_allow_swipe_for_chip_cards = builder.use_allow_swipe_for_chip_cards;
        this.tipping_calculation_phase = builder.tipping_calculation_phase;
        this.custom_tender_options_proto = builder.custom_tender_options_proto;
        this.skip_signature_always = builder.skip_signature_always;
        this.use_open_tickets_menu_as_home_screen = builder.use_open_tickets_menu_as_home_screen;
        this.use_predefined_tickets = builder.use_predefined_tickets;
        this.cash_management_enabled = builder.cash_management_enabled;
        this.cash_management_email_report = builder.cash_management_email_report;
        this.cash_management_print_report = builder.cash_management_print_report;
        this.cash_management_default_starting_amount = builder.cash_management_default_starting_amount;
        this.cash_management_report_recipient_email = builder.cash_management_report_recipient_email;
        this.customer_management_collect_before_checkout = builder.customer_management_collect_before_checkout;
        this.customer_management_collect_after_checkout = builder.customer_management_collect_after_checkout;
        this.customer_management_use_card_on_file = builder.customer_management_use_card_on_file;
        this.customer_management_show_save_card_button_after_checkout = builder.customer_management_show_save_card_button_after_checkout;
        this.customer_management_show_email_collection_screen = builder.customer_management_show_email_collection_screen;
        this.allow_instant_deposit = builder.allow_instant_deposit;
        this.amended_reopens_enabled = builder.amended_reopens_enabled;
        this.behavior_after_adding_item = builder.behavior_after_adding_item;
        this.use_order_hub = builder.use_order_hub;
        this.employee_management_requires_employee_logout_after_completed_transaction = builder.employee_management_requires_employee_logout_after_completed_transaction;
        this.skip_receipt_screen = builder.skip_receipt_screen;
        this.use_auto_gratuity = builder.use_auto_gratuity;
        this.for_paper_signature_print_itemized_auth_slip = builder.for_paper_signature_print_itemized_auth_slip;
        this.can_use_inventory_availability = builder.can_use_inventory_availability;
        this.paper_signature_tip_type = builder.paper_signature_tip_type;
        this.show_floor_plan_timers = builder.show_floor_plan_timers;
        this.use_table_inactivity_indicators = builder.use_table_inactivity_indicators;
        this.table_indicator_warning_time = builder.table_indicator_warning_time;
        this.table_indicator_alert_time = builder.table_indicator_alert_time;
        this.can_see_category_rollups = builder.can_see_category_rollups;
        this.can_see_live_sales = builder.can_see_live_sales;
        this.order_ticket_naming_type = builder.order_ticket_naming_type;
        this.use_shift_reports = builder.use_shift_reports;
        this.printed_receipt_show_free_modifiers = builder.printed_receipt_show_free_modifiers;
        this.printed_receipt_combine_like_items = builder.printed_receipt_combine_like_items;
    }

    /**
     * Creates a builder holding this message's values and unknown bytes, so building it unchanged
     * gives a message equal to this one. redact calls it directly, and populateDefaults and
     * overlay reach it through requireBuilder.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.success = this.success;
        builder.title = this.title;
        builder.message = this.message;
        builder.error_title = this.error_title;
        builder.error_message = this.error_message;
        builder.tipping_enabled = this.tipping_enabled;
        builder.tipping_use_custom_percentages = this.tipping_use_custom_percentages;
        builder.tipping_use_manual_tip_entry = this.tipping_use_manual_tip_entry;
        // The list goes through Internal.copyOf so the builder gets a list it can change; the
        // message's own list is not handed out for editing.
        builder.tipping_custom_percentages = Internal.copyOf(this.tipping_custom_percentages);
        builder.skip_signature = this.skip_signature;
        builder.store_and_forward_enabled = this.store_and_forward_enabled;
        builder.store_and_forward_single_transaction_limit = this.store_and_forward_single_transaction_limit;
        builder.use_curated_image_for_receipt = this.use_curated_image_for_receipt;
        builder.use_separate_tipping_screen = this.use_separate_tipping_screen;
        builder.open_tickets_enabled = this.open_tickets_enabled;
        builder.use_paper_signature = this.use_paper_signature;
        builder.for_paper_signature_always_print_customer_copy = this.for_paper_signature_always_print_customer_copy;
        builder.for_paper_signature_use_quick_tip_receipt = this.for_paper_signature_use_quick_tip_receipt;
        builder.for_paper_signature_print_additional_auth_slip = this.for_paper_signature_print_additional_auth_slip;
        builder.employee_management_enabled_for_account = this.employee_management_enabled_for_account;
        builder.employee_management_enabled_for_device = this.employee_management_enabled_for_device;
        builder.employee_management_inactivity_timeout = this.employee_management_inactivity_timeout;
        builder.employee_management_tracking_level = this.employee_management_tracking_level;
        builder.use_allow_swipe_for_chip_cards = this.use_allow_swipe_for_chip_cards;
        builder.tipping_calculation_phase = this.tipping_calculation_phase;
        builder.custom_tender_options_proto = this.custom_tender_options_proto;
        builder.skip_signature_always = this.skip_signature_always;
        builder.use_open_tickets_menu_as_home_screen = this.use_open_tickets_menu_as_home_screen;
        builder.use_predefined_tickets = this.use_predefined_tickets;
        builder.cash_management_enabled = this.cash_management_enabled;
        builder.cash_management_email_report = this.cash_management_email_report;
        builder.cash_management_print_report = this.cash_management_print_report;
        builder.cash_management_default_starting_amount = this.cash_management_default_starting_amount;
        builder.cash_management_report_recipient_email = this.cash_management_report_recipient_email;
        builder.customer_management_collect_before_checkout = this.customer_management_collect_before_checkout;
        builder.customer_management_collect_after_checkout = this.customer_management_collect_after_checkout;
        builder.customer_management_use_card_on_file = this.customer_management_use_card_on_file;
        builder.customer_management_show_save_card_button_after_checkout = this.customer_management_show_save_card_button_after_checkout;
        builder.customer_management_show_email_collection_screen = this.customer_management_show_email_collection_screen;
        builder.allow_instant_deposit = this.allow_instant_deposit;
        builder.amended_reopens_enabled = this.amended_reopens_enabled;
        builder.behavior_after_adding_item = this.behavior_after_adding_item;
        builder.use_order_hub = this.use_order_hub;
        builder.employee_management_requires_employee_logout_after_completed_transaction = this.employee_management_requires_employee_logout_after_completed_transaction;
        builder.skip_receipt_screen = this.skip_receipt_screen;
        builder.use_auto_gratuity = this.use_auto_gratuity;
        builder.for_paper_signature_print_itemized_auth_slip = this.for_paper_signature_print_itemized_auth_slip;
        builder.can_use_inventory_availability = this.can_use_inventory_availability;
        builder.paper_signature_tip_type = this.paper_signature_tip_type;
        builder.show_floor_plan_timers = this.show_floor_plan_timers;
        builder.use_table_inactivity_indicators = this.use_table_inactivity_indicators;
        builder.table_indicator_warning_time = this.table_indicator_warning_time;
        builder.table_indicator_alert_time = this.table_indicator_alert_time;
        builder.can_see_category_rollups = this.can_see_category_rollups;
        builder.can_see_live_sales = this.can_see_live_sales;
        builder.order_ticket_naming_type = this.order_ticket_naming_type;
        builder.use_shift_reports = this.use_shift_reports;
        builder.printed_receipt_show_free_modifiers = this.printed_receipt_show_free_modifiers;
        builder.printed_receipt_combine_like_items = this.printed_receipt_combine_like_items;
        // Carrying the unknown bytes over keeps them through populateDefaults and overlay; redact
        // removes them afterwards with clearUnknownFields.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two messages are equal when their unknown bytes and all 59 fields match. A message with
     * success=false and one with success absent are not equal, because null and false differ until
     * populateDefaults is applied.
     */
    public boolean equals(Object other) {
        // The identity check returns early without comparing 59 fields when a message is compared
        // with itself.
        if (other == this) {
            return true;
        }
        // instanceof is false for null and for any other class, so equals(null) returns false
        // rather than throwing.
        if (!(other instanceof Preferences)) {
            return false;
        }
        Preferences o = (Preferences) other;
        // Internal.equals treats two nulls as equal; the list is compared with its own equals
        // because it is never null, and Money and enum fields use their equals.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.success, o.success) && Internal.equals(this.title, o.title) && Internal.equals(this.message, o.message) && Internal.equals(this.error_title, o.error_title) && Internal.equals(this.error_message, o.error_message) && Internal.equals(this.tipping_enabled, o.tipping_enabled) && Internal.equals(this.tipping_use_custom_percentages, o.tipping_use_custom_percentages) && Internal.equals(this.tipping_use_manual_tip_entry, o.tipping_use_manual_tip_entry) && this.tipping_custom_percentages.equals(o.tipping_custom_percentages) && Internal.equals(this.skip_signature, o.skip_signature) && Internal.equals(this.store_and_forward_enabled, o.store_and_forward_enabled) && Internal.equals(this.store_and_forward_single_transaction_limit, o.store_and_forward_single_transaction_limit) && Internal.equals(this.use_curated_image_for_receipt, o.use_curated_image_for_receipt) && Internal.equals(this.use_separate_tipping_screen, o.use_separate_tipping_screen) && Internal.equals(this.open_tickets_enabled, o.open_tickets_enabled) && Internal.equals(this.use_paper_signature, o.use_paper_signature) && Internal.equals(this.for_paper_signature_always_print_customer_copy, o.for_paper_signature_always_print_customer_copy) && Internal.equals(this.for_paper_signature_use_quick_tip_receipt, o.for_paper_signature_use_quick_tip_receipt) && Internal.equals(this.for_paper_signature_print_additional_auth_slip, o.for_paper_signature_print_additional_auth_slip) && Internal.equals(this.employee_management_enabled_for_account, o.employee_management_enabled_for_account) && Internal.equals(this.employee_management_enabled_for_device, o.employee_management_enabled_for_device) && Internal.equals(this.employee_management_inactivity_timeout, o.employee_management_inactivity_timeout) && Internal.equals(this.employee_management_tracking_level, o.employee_management_tracking_level) && Internal.equals(this.use_allow_swipe_for_chip_cards, o.use_allow_swipe_for_chip_cards) && Internal.equals(this.tipping_calculation_phase, o.tipping_calculation_phase) && Internal.equals(this.custom_tender_options_proto, o.custom_tender_options_proto) && Internal.equals(this.skip_signature_always, o.skip_signature_always) && Internal.equals(this.use_open_tickets_menu_as_home_screen, o.use_open_tickets_menu_as_home_screen) && Internal.equals(this.use_predefined_tickets, o.use_predefined_tickets) && Internal.equals(this.cash_management_enabled, o.cash_management_enabled) && Internal.equals(this.cash_management_email_report, o.cash_management_email_report) && Internal.equals(this.cash_management_print_report, o.cash_management_print_report) && Internal.equals(this.cash_management_default_starting_amount, o.cash_management_default_starting_amount) && Internal.equals(this.cash_management_report_recipient_email, o.cash_management_report_recipient_email) && Internal.equals(this.customer_management_collect_before_checkout, o.customer_management_collect_before_checkout) && Internal.equals(this.customer_management_collect_after_checkout, o.customer_management_collect_after_checkout) && Internal.equals(this.customer_management_use_card_on_file, o.customer_management_use_card_on_file) && Internal.equals(this.customer_management_show_save_card_button_after_checkout, o.customer_management_show_save_card_button_after_checkout) && Internal.equals(this.customer_management_show_email_collection_screen, o.customer_management_show_email_collection_screen) && Internal.equals(this.allow_instant_deposit, o.allow_instant_deposit) && Internal.equals(this.amended_reopens_enabled, o.amended_reopens_enabled) && Internal.equals(this.behavior_after_adding_item, o.behavior_after_adding_item) && Internal.equals(this.use_order_hub, o.use_order_hub) && Internal.equals(this.employee_management_requires_employee_logout_after_completed_transaction, o.employee_management_requires_employee_logout_after_completed_transaction) && Internal.equals(this.skip_receipt_screen, o.skip_receipt_screen) && Internal.equals(this.use_auto_gratuity, o.use_auto_gratuity) && Internal.equals(this.for_paper_signature_print_itemized_auth_slip, o.for_paper_signature_print_itemized_auth_slip) && Internal.equals(this.can_use_inventory_availability, o.can_use_inventory_availability) && Internal.equals(this.paper_signature_tip_type, o.paper_signature_tip_type) && Internal.equals(this.show_floor_plan_timers, o.show_floor_plan_timers) && Internal.equals(this.use_table_inactivity_indicators, o.use_table_inactivity_indicators) && Internal.equals(this.table_indicator_warning_time, o.table_indicator_warning_time) && Internal.equals(this.table_indicator_alert_time, o.table_indicator_alert_time) && Internal.equals(this.can_see_category_rollups, o.can_see_category_rollups) && Internal.equals(this.can_see_live_sales, o.can_see_live_sales) && Internal.equals(this.order_ticket_naming_type, o.order_ticket_naming_type) && Internal.equals(this.use_shift_reports, o.use_shift_reports) && Internal.equals(this.printed_receipt_show_free_modifiers, o.printed_receipt_show_free_modifiers) && Internal.equals(this.printed_receipt_combine_like_items, o.printed_receipt_combine_like_items);
    }

    /**
     * Computes a 37-based polynomial over the unknown bytes and each field in a fixed order,
     * caching the result in the inherited hashCode field. It covers the same fields as equals,
     * which keeps equal messages hashing alike, so a field added to equals must be added here too.
     */
    public int hashCode() {
        int result = this.hashCode;
        // 0 means not yet computed; a message whose hash really is 0 just recomputes on each call
        // and gets the same answer.
        if (result != 0) {
            return result;
        }
        // Starting from the unknown bytes' hash makes unknown data part of the result, matching
        // equals, which compares it too.
        result = unknownFields().hashCode();
        // Each step multiplies by 37 and adds the field's hash, or 0 for null. Example: with
        // running value r and success true, the next value is r * 37 + 1231, the hash of
        // Boolean.TRUE; int overflow wraps around.
        result = result * 37 + (this.success != null ? this.success.hashCode() : 0);
        result = result * 37 + (this.title != null ? this.title.hashCode() : 0);
        result = result * 37 + (this.message != null ? this.message.hashCode() : 0);
        result = result * 37 + (this.error_title != null ? this.error_title.hashCode() : 0);
        result = result * 37 + (this.error_message != null ? this.error_message.hashCode() : 0);
        result = result * 37 + (this.tipping_enabled != null ? this.tipping_enabled.hashCode() : 0);
        result = result * 37 + (this.tipping_use_custom_percentages != null ? this.tipping_use_custom_percentages.hashCode() : 0);
        result = result * 37 + (this.tipping_use_manual_tip_entry != null ? this.tipping_use_manual_tip_entry.hashCode() : 0);
        // No null check, since the list is never null; an empty list hashes to 1 under the List
        // contract, the same for every empty list.
        result = result * 37 + this.tipping_custom_percentages.hashCode();
        result = result * 37 + (this.skip_signature != null ? this.skip_signature.hashCode() : 0);
        result = result * 37 + (this.store_and_forward_enabled != null ? this.store_and_forward_enabled.hashCode() : 0);
        result = result * 37 + (this.store_and_forward_single_transaction_limit != null ? this.store_and_forward_single_transaction_limit.hashCode() : 0);
        result = result * 37 + (this.use_curated_image_for_receipt != null ? this.use_curated_image_for_receipt.hashCode() : 0);
        result = result * 37 + (this.use_separate_tipping_screen != null ? this.use_separate_tipping_screen.hashCode() : 0);
        result = result * 37 + (this.open_tickets_enabled != null ? this.open_tickets_enabled.hashCode() : 0);
        result = result * 37 + (this.use_paper_signature != null ? this.use_paper_signature.hashCode() : 0);
        result = result * 37 + (this.for_paper_signature_always_print_customer_copy != null ? this.for_paper_signature_always_print_customer_copy.hashCode() : 0);
        result = result * 37 + (this.for_paper_signature_use_quick_tip_receipt != null ? this.for_paper_signature_use_quick_tip_receipt.hashCode() : 0);
        result = result * 37 + (this.for_paper_signature_print_additional_auth_slip != null ? this.for_paper_signature_print_additional_auth_slip.hashCode() : 0);
        result = result * 37 + (this.employee_management_enabled_for_account != null ? this.employee_management_enabled_for_account.hashCode() : 0);
        result = result * 37 + (this.employee_management_enabled_for_device != null ? this.employee_management_enabled_for_device.hashCode() : 0);
        result = result * 37 + (this.employee_management_inactivity_timeout != null ? this.employee_management_inactivity_timeout.hashCode() : 0);
        result = result * 37 + (this.employee_management_tracking_level != null ? this.employee_management_tracking_level.hashCode() : 0);
        result = result * 37 + (this.use_allow_swipe_for_chip_cards != null ? this.use_allow_swipe_for_chip_cards.hashCode() : 0);
        result = result * 37 + (this.tipping_calculation_phase != null ? this.tipping_calculation_phase.hashCode() : 0);
        result = result * 37 + (this.custom_tender_options_proto != null ? this.custom_tender_options_proto.hashCode() : 0);
        result = result * 37 + (this.skip_signature_always != null ? this.skip_signature_always.hashCode() : 0);
        result = result * 37 + (this.use_open_tickets_menu_as_home_screen != null ? this.use_open_tickets_menu_as_home_screen.hashCode() : 0);
        result = result * 37 + (this.use_predefined_tickets != null ? this.use_predefined_tickets.hashCode() : 0);
        result = result * 37 + (this.cash_management_enabled != null ? this.cash_management_enabled.hashCode() : 0);
        result = result * 37 + (this.cash_management_email_report != null ? this.cash_management_email_report.hashCode() : 0);
        result = result * 37 + (this.cash_management_print_report != null ? this.cash_management_print_report.hashCode() : 0);
        result = result * 37 + (this.cash_management_default_starting_amount != null ? this.cash_management_default_starting_amount.hashCode() : 0);
        result = result * 37 + (this.cash_management_report_recipient_email != null ? this.cash_management_report_recipient_email.hashCode() : 0);
        result = result * 37 + (this.customer_management_collect_before_checkout != null ? this.customer_management_collect_before_checkout.hashCode() : 0);
        result = result * 37 + (this.customer_management_collect_after_checkout != null ? this.customer_management_collect_after_checkout.hashCode() : 0);
        result = result * 37 + (this.customer_management_use_card_on_file != null ? this.customer_management_use_card_on_file.hashCode() : 0);
        result = result * 37 + (this.customer_management_show_save_card_button_after_checkout != null ? this.customer_management_show_save_card_button_after_checkout.hashCode() : 0);
        result = result * 37 + (this.customer_management_show_email_collection_screen != null ? this.customer_management_show_email_collection_screen.hashCode() : 0);
        result = result * 37 + (this.allow_instant_deposit != null ? this.allow_instant_deposit.hashCode() : 0);
        result = result * 37 + (this.amended_reopens_enabled != null ? this.amended_reopens_enabled.hashCode() : 0);
        result = result * 37 + (this.behavior_after_adding_item != null ? this.behavior_after_adding_item.hashCode() : 0);
        result = result * 37 + (this.use_order_hub != null ? this.use_order_hub.hashCode() : 0);
        result = result * 37 + (this.employee_management_requires_employee_logout_after_completed_transaction != null ? this.employee_management_requires_employee_logout_after_completed_transaction.hashCode() : 0);
        result = result * 37 + (this.skip_receipt_screen != null ? this.skip_receipt_screen.hashCode() : 0);
        result = result * 37 + (this.use_auto_gratuity != null ? this.use_auto_gratuity.hashCode() : 0);
        result = result * 37 + (this.for_paper_signature_print_itemized_auth_slip != null ? this.for_paper_signature_print_itemized_auth_slip.hashCode() : 0);
        result = result * 37 + (this.can_use_inventory_availability != null ? this.can_use_inventory_availability.hashCode() : 0);
        result = result * 37 + (this.paper_signature_tip_type != null ? this.paper_signature_tip_type.hashCode() : 0);
        result = result * 37 + (this.show_floor_plan_timers != null ? this.show_floor_plan_timers.hashCode() : 0);
        result = result * 37 + (this.use_table_inactivity_indicators != null ? this.use_table_inactivity_indicators.hashCode() : 0);
        result = result * 37 + (this.table_indicator_warning_time != null ? this.table_indicator_warning_time.hashCode() : 0);
        result = result * 37 + (this.table_indicator_alert_time != null ? this.table_indicator_alert_time.hashCode() : 0);
        result = result * 37 + (this.can_see_category_rollups != null ? this.can_see_category_rollups.hashCode() : 0);
        result = result * 37 + (this.can_see_live_sales != null ? this.can_see_live_sales.hashCode() : 0);
        result = result * 37 + (this.order_ticket_naming_type != null ? this.order_ticket_naming_type.hashCode() : 0);
        result = result * 37 + (this.use_shift_reports != null ? this.use_shift_reports.hashCode() : 0);
        result = result * 37 + (this.printed_receipt_show_free_modifiers != null ? this.printed_receipt_show_free_modifiers.hashCode() : 0);
        result = result * 37 + (this.printed_receipt_combine_like_items != null ? this.printed_receipt_combine_like_items.hashCode() : 0);
        // Two threads that race here compute and store the same number, since the result depends
        // only on the final fields.
        this.hashCode = result;
        return result;
    }

    /**
     * Builds a readable summary of the present fields only, each prefixed with a comma and a
     * space; unknown bytes are not shown, and string values are printed as they are.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.success != null) {
            builder.append(", success=");
            builder.append(this.success);
        }
        if (this.title != null) {
            builder.append(", title=");
            builder.append(this.title);
        }
        if (this.message != null) {
            builder.append(", message=");
            builder.append(this.message);
        }
        if (this.error_title != null) {
            builder.append(", error_title=");
            builder.append(this.error_title);
        }
        if (this.error_message != null) {
            builder.append(", error_message=");
            builder.append(this.error_message);
        }
        if (this.tipping_enabled != null) {
            builder.append(", tipping_enabled=");
            builder.append(this.tipping_enabled);
        }
        if (this.tipping_use_custom_percentages != null) {
            builder.append(", tipping_use_custom_percentages=");
            builder.append(this.tipping_use_custom_percentages);
        }
        if (this.tipping_use_manual_tip_entry != null) {
            builder.append(", tipping_use_manual_tip_entry=");
            builder.append(this.tipping_use_manual_tip_entry);
        }
        // The list is shown only when it has entries, mirroring how encode writes nothing for an
        // empty list.
        if (!this.tipping_custom_percentages.isEmpty()) {
            builder.append(", tipping_custom_percentages=");
            builder.append(this.tipping_custom_percentages);
        }
        if (this.skip_signature != null) {
            builder.append(", skip_signature=");
            builder.append(this.skip_signature);
        }
        if (this.store_and_forward_enabled != null) {
            builder.append(", store_and_forward_enabled=");
            builder.append(this.store_and_forward_enabled);
        }
        if (this.store_and_forward_single_transaction_limit != null) {
            builder.append(", store_and_forward_single_transaction_limit=");
            builder.append(this.store_and_forward_single_transaction_limit);
        }
        if (this.use_curated_image_for_receipt != null) {
            builder.append(", use_curated_image_for_receipt=");
            builder.append(this.use_curated_image_for_receipt);
        }
        if (this.use_separate_tipping_screen != null) {
            builder.append(", use_separate_tipping_screen=");
            builder.append(this.use_separate_tipping_screen);
        }
        if (this.open_tickets_enabled != null) {
            builder.append(", open_tickets_enabled=");
            builder.append(this.open_tickets_enabled);
        }
        if (this.use_paper_signature != null) {
            builder.append(", use_paper_signature=");
            builder.append(this.use_paper_signature);
        }
        if (this.for_paper_signature_always_print_customer_copy != null) {
            builder.append(", for_paper_signature_always_print_customer_copy=");
            builder.append(this.for_paper_signature_always_print_customer_copy);
        }
        if (this.for_paper_signature_use_quick_tip_receipt != null) {
            builder.append(", for_paper_signature_use_quick_tip_receipt=");
            builder.append(this.for_paper_signature_use_quick_tip_receipt);
        }
        if (this.for_paper_signature_print_additional_auth_slip != null) {
            builder.append(", for_paper_signature_print_additional_auth_slip=");
            builder.append(this.for_paper_signature_print_additional_auth_slip);
        }
        if (this.employee_management_enabled_for_account != null) {
            builder.append(", employee_management_enabled_for_account=");
            builder.append(this.employee_management_enabled_for_account);
        }
        if (this.employee_management_enabled_for_device != null) {
            builder.append(", employee_management_enabled_for_device=");
            builder.append(this.employee_management_enabled_for_device);
        }
        if (this.employee_management_inactivity_timeout != null) {
            builder.append(", employee_management_inactivity_timeout=");
            builder.append(this.employee_management_inactivity_timeout);
        }
        if (this.employee_management_tracking_level != null) {
            builder.append(", employee_management_tracking_level=");
            builder.append(this.employee_management_tracking_level);
        }
        if (this.use_allow_swipe_for_chip_cards != null) {
            builder.append(", use_allow_swipe_for_chip_cards=");
            builder.append(this.use_allow_swipe_for_chip_cards);
        }
        if (this.tipping_calculation_phase != null) {
            builder.append(", tipping_calculation_phase=");
            builder.append(this.tipping_calculation_phase);
        }
        if (this.custom_tender_options_proto != null) {
            builder.append(", custom_tender_options_proto=");
            builder.append(this.custom_tender_options_proto);
        }
        if (this.skip_signature_always != null) {
            builder.append(", skip_signature_always=");
            builder.append(this.skip_signature_always);
        }
        if (this.use_open_tickets_menu_as_home_screen != null) {
            builder.append(", use_open_tickets_menu_as_home_screen=");
            builder.append(this.use_open_tickets_menu_as_home_screen);
        }
        if (this.use_predefined_tickets != null) {
            builder.append(", use_predefined_tickets=");
            builder.append(this.use_predefined_tickets);
        }
        if (this.cash_management_enabled != null) {
            builder.append(", cash_management_enabled=");
            builder.append(this.cash_management_enabled);
        }
        if (this.cash_management_email_report != null) {
            builder.append(", cash_management_email_report=");
            builder.append(this.cash_management_email_report);
        }
        if (this.cash_management_print_report != null) {
            builder.append(", cash_management_print_report=");
            builder.append(this.cash_management_print_report);
        }
        if (this.cash_management_default_starting_amount != null) {
            builder.append(", cash_management_default_starting_amount=");
            builder.append(this.cash_management_default_starting_amount);
        }
        if (this.cash_management_report_recipient_email != null) {
            builder.append(", cash_management_report_recipient_email=");
            builder.append(this.cash_management_report_recipient_email);
        }
        if (this.customer_management_collect_before_checkout != null) {
            builder.append(", customer_management_collect_before_checkout=");
            builder.append(this.customer_management_collect_before_checkout);
        }
        if (this.customer_management_collect_after_checkout != null) {
            builder.append(", customer_management_collect_after_checkout=");
            builder.append(this.customer_management_collect_after_checkout);
        }
        if (this.customer_management_use_card_on_file != null) {
            builder.append(", customer_management_use_card_on_file=");
            builder.append(this.customer_management_use_card_on_file);
        }
        if (this.customer_management_show_save_card_button_after_checkout != null) {
            builder.append(", customer_management_show_save_card_button_after_checkout=");
            builder.append(this.customer_management_show_save_card_button_after_checkout);
        }
        if (this.customer_management_show_email_collection_screen != null) {
            builder.append(", customer_management_show_email_collection_screen=");
            builder.append(this.customer_management_show_email_collection_screen);
        }
        if (this.allow_instant_deposit != null) {
            builder.append(", allow_instant_deposit=");
            builder.append(this.allow_instant_deposit);
        }
        if (this.amended_reopens_enabled != null) {
            builder.append(", amended_reopens_enabled=");
            builder.append(this.amended_reopens_enabled);
        }
        if (this.behavior_after_adding_item != null) {
            builder.append(", behavior_after_adding_item=");
            builder.append(this.behavior_after_adding_item);
        }
        if (this.use_order_hub != null) {
            builder.append(", use_order_hub=");
            builder.append(this.use_order_hub);
        }
        if (this.employee_management_requires_employee_logout_after_completed_transaction != null) {
            builder.append(", employee_management_requires_employee_logout_after_completed_transaction=");
            builder.append(this.employee_management_requires_employee_logout_after_completed_transaction);
        }
        if (this.skip_receipt_screen != null) {
            builder.append(", skip_receipt_screen=");
            builder.append(this.skip_receipt_screen);
        }
        if (this.use_auto_gratuity != null) {
            builder.append(", use_auto_gratuity=");
            builder.append(this.use_auto_gratuity);
        }
        if (this.for_paper_signature_print_itemized_auth_slip != null) {
            builder.append(", for_paper_signature_print_itemized_auth_slip=");
            builder.append(this.for_paper_signature_print_itemized_auth_slip);
        }
        if (this.can_use_inventory_availability != null) {
            builder.append(", can_use_inventory_availability=");
            builder.append(this.can_use_inventory_availability);
        }
        if (this.paper_signature_tip_type != null) {
            builder.append(", paper_signature_tip_type=");
            builder.append(this.paper_signature_tip_type);
        }
        if (this.show_floor_plan_timers != null) {
            builder.append(", show_floor_plan_timers=");
            builder.append(this.show_floor_plan_timers);
        }
        if (this.use_table_inactivity_indicators != null) {
            builder.append(", use_table_inactivity_indicators=");
            builder.append(this.use_table_inactivity_indicators);
        }
        if (this.table_indicator_warning_time != null) {
            builder.append(", table_indicator_warning_time=");
            builder.append(this.table_indicator_warning_time);
        }
        if (this.table_indicator_alert_time != null) {
            builder.append(", table_indicator_alert_time=");
            builder.append(this.table_indicator_alert_time);
        }
        if (this.can_see_category_rollups != null) {
            builder.append(", can_see_category_rollups=");
            builder.append(this.can_see_category_rollups);
        }
        if (this.can_see_live_sales != null) {
            builder.append(", can_see_live_sales=");
            builder.append(this.can_see_live_sales);
        }
        if (this.order_ticket_naming_type != null) {
            builder.append(", order_ticket_naming_type=");
            builder.append(this.order_ticket_naming_type);
        }
        if (this.use_shift_reports != null) {
            builder.append(", use_shift_reports=");
            builder.append(this.use_shift_reports);
        }
        if (this.printed_receipt_show_free_modifiers != null) {
            builder.append(", printed_receipt_show_free_modifiers=");
            builder.append(this.printed_receipt_show_free_modifiers);
        }
        if (this.printed_receipt_combine_like_items != null) {
            builder.append(", printed_receipt_combine_like_items=");
            builder.append(this.printed_receipt_combine_like_items);
        }
        // Replaces the leading comma and space with the class name and an opening brace. Example:
        // success=true and title=Hi produce ", success=true, title=Hi", which becomes
        // Preferences{success=true, title=Hi}. With no fields the buffer is empty, replace clamps
        // its end to the length 0, and the result is Preferences{}.
        return builder.replace(0, 2, "Preferences{").append('}').toString();
    }

    /**
     * Returns a message whose thirteen listed fields are never null, filling the absent ones from
     * the DEFAULT_ constants; all other fields, such as title and the table indicator times, stay
     * as they are. If none of the thirteen is null it returns this, so calling it again on the
     * result returns the same instance.
     */
    public Preferences populateDefaults() {
        // The builder is made lazily, only when the first null field turns up, so a message that
        // needs nothing is returned without copying.
        Builder builder = null;
        if (this.success == null) {
            // The first check passes null because no builder can exist yet; later checks pass the
            // current builder so every fill lands in one copy. Example: a message missing only
            // success and paper_signature_tip_type becomes a copy with success=false and UNSET and
            // is otherwise identical.
            builder = requireBuilder(null).success(DEFAULT_SUCCESS);
        }
        if (this.use_open_tickets_menu_as_home_screen == null) {
            builder = requireBuilder(builder).use_open_tickets_menu_as_home_screen(DEFAULT_USE_OPEN_TICKETS_MENU_AS_HOME_SCREEN);
        }
        if (this.use_predefined_tickets == null) {
            builder = requireBuilder(builder).use_predefined_tickets(DEFAULT_USE_PREDEFINED_TICKETS);
        }
        if (this.cash_management_enabled == null) {
            builder = requireBuilder(builder).cash_management_enabled(DEFAULT_CASH_MANAGEMENT_ENABLED);
        }
        if (this.cash_management_email_report == null) {
            builder = requireBuilder(builder).cash_management_email_report(DEFAULT_CASH_MANAGEMENT_EMAIL_REPORT);
        }
        if (this.cash_management_print_report == null) {
            builder = requireBuilder(builder).cash_management_print_report(DEFAULT_CASH_MANAGEMENT_PRINT_REPORT);
        }
        if (this.customer_management_collect_before_checkout == null) {
            builder = requireBuilder(builder).customer_management_collect_before_checkout(DEFAULT_CUSTOMER_MANAGEMENT_COLLECT_BEFORE_CHECKOUT);
        }
        if (this.customer_management_collect_after_checkout == null) {
            builder = requireBuilder(builder).customer_management_collect_after_checkout(DEFAULT_CUSTOMER_MANAGEMENT_COLLECT_AFTER_CHECKOUT);
        }
        if (this.customer_management_use_card_on_file == null) {
            builder = requireBuilder(builder).customer_management_use_card_on_file(DEFAULT_CUSTOMER_MANAGEMENT_USE_CARD_ON_FILE);
        }
        if (this.customer_management_show_save_card_button_after_checkout == null) {
            builder = requireBuilder(builder).customer_management_show_save_card_button_after_checkout(DEFAULT_CUSTOMER_MANAGEMENT_SHOW_SAVE_CARD_BUTTON_AFTER_CHECKOUT);
        }
        if (this.customer_management_show_email_collection_screen == null) {
            builder = requireBuilder(builder).customer_management_show_email_collection_screen(DEFAULT_CUSTOMER_MANAGEMENT_SHOW_EMAIL_COLLECTION_SCREEN);
        }
        // Both enum fields fall back to their 0-numbered constants, so after this call neither is
        // null.
        if (this.paper_signature_tip_type == null) {
            builder = requireBuilder(builder).paper_signature_tip_type(DEFAULT_PAPER_SIGNATURE_TIP_TYPE);
        }
        if (this.order_ticket_naming_type == null) {
            builder = requireBuilder(builder).order_ticket_naming_type(DEFAULT_ORDER_TICKET_NAMING_TYPE);
        }
        // A built result keeps this message's unknown bytes, because the builder came from
        // newBuilder.
        return builder == null ? this : builder.build();
    }

    /**
     * Returns this message with each field that is present in msgToOverlayWith replaced by the
     * argument's value, leaving a field unchanged when the argument lacks it. Since null means
     * absent, overlay cannot clear a field. The argument's unknown bytes are ignored while this
     * message's are kept, and a null argument fails with NullPointerException on the first field
     * read.
     */
    public Preferences overlay(Preferences msgToOverlayWith) {
        Builder builder = null;
        // Example: this has title=A and tipping_enabled=true, and the argument has title=B with
        // tipping_enabled absent; the result has title=B and tipping_enabled=true.
        if (msgToOverlayWith.success != null) {
            builder = requireBuilder(null).success(msgToOverlayWith.success);
        }
        if (msgToOverlayWith.title != null) {
            builder = requireBuilder(builder).title(msgToOverlayWith.title);
        }
        if (msgToOverlayWith.message != null) {
            builder = requireBuilder(builder).message(msgToOverlayWith.message);
        }
        if (msgToOverlayWith.error_title != null) {
            builder = requireBuilder(builder).error_title(msgToOverlayWith.error_title);
        }
        if (msgToOverlayWith.error_message != null) {
            builder = requireBuilder(builder).error_message(msgToOverlayWith.error_message);
        }
        if (msgToOverlayWith.tipping_enabled != null) {
            builder = requireBuilder(builder).tipping_enabled(msgToOverlayWith.tipping_enabled);
        }
        if (msgToOverlayWith.tipping_use_custom_percentages != null) {
            builder = requireBuilder(builder).tipping_use_custom_percentages(msgToOverlayWith.tipping_use_custom_percentages);
        }
        if (msgToOverlayWith.tipping_use_manual_tip_entry != null) {
            builder = requireBuilder(builder).tipping_use_manual_tip_entry(msgToOverlayWith.tipping_use_manual_tip_entry);
        }
        // An empty list counts as absent, so the whole list is replaced only when the argument has
        // entries, and never appended to. Example: [15.0, 20.0] overlaid with [18.0] gives [18.0].
        if (!msgToOverlayWith.tipping_custom_percentages.isEmpty()) {
            builder = requireBuilder(builder).tipping_custom_percentages(msgToOverlayWith.tipping_custom_percentages);
        }
        if (msgToOverlayWith.skip_signature != null) {
            builder = requireBuilder(builder).skip_signature(msgToOverlayWith.skip_signature);
        }
        if (msgToOverlayWith.store_and_forward_enabled != null) {
            builder = requireBuilder(builder).store_and_forward_enabled(msgToOverlayWith.store_and_forward_enabled);
        }
        // The argument's Money object is placed into the result by reference.
        if (msgToOverlayWith.store_and_forward_single_transaction_limit != null) {
            builder = requireBuilder(builder).store_and_forward_single_transaction_limit(msgToOverlayWith.store_and_forward_single_transaction_limit);
        }
        if (msgToOverlayWith.use_curated_image_for_receipt != null) {
            builder = requireBuilder(builder).use_curated_image_for_receipt(msgToOverlayWith.use_curated_image_for_receipt);
        }
        if (msgToOverlayWith.use_separate_tipping_screen != null) {
            builder = requireBuilder(builder).use_separate_tipping_screen(msgToOverlayWith.use_separate_tipping_screen);
        }
        if (msgToOverlayWith.open_tickets_enabled != null) {
            builder = requireBuilder(builder).open_tickets_enabled(msgToOverlayWith.open_tickets_enabled);
        }
        if (msgToOverlayWith.use_paper_signature != null) {
            builder = requireBuilder(builder).use_paper_signature(msgToOverlayWith.use_paper_signature);
        }
        if (msgToOverlayWith.for_paper_signature_always_print_customer_copy != null) {
            builder = requireBuilder(builder).for_paper_signature_always_print_customer_copy(msgToOverlayWith.for_paper_signature_always_print_customer_copy);
        }
        if (msgToOverlayWith.for_paper_signature_use_quick_tip_receipt != null) {
            builder = requireBuilder(builder).for_paper_signature_use_quick_tip_receipt(msgToOverlayWith.for_paper_signature_use_quick_tip_receipt);
        }
        if (msgToOverlayWith.for_paper_signature_print_additional_auth_slip != null) {
            builder = requireBuilder(builder).for_paper_signature_print_additional_auth_slip(msgToOverlayWith.for_paper_signature_print_additional_auth_slip);
        }
        if (msgToOverlayWith.employee_management_enabled_for_account != null) {
            builder = requireBuilder(builder).employee_management_enabled_for_account(msgToOverlayWith.employee_management_enabled_for_account);
        }
        if (msgToOverlayWith.employee_management_enabled_for_device != null) {
            builder = requireBuilder(builder).employee_management_enabled_for_device(msgToOverlayWith.employee_management_enabled_for_device);
        }
        if (msgToOverlayWith.employee_management_inactivity_timeout != null) {
            builder = requireBuilder(builder).employee_management_inactivity_timeout(msgToOverlayWith.employee_management_inactivity_timeout);
        }
        if (msgToOverlayWith.employee_management_tracking_level != null) {
            builder = requireBuilder(builder).employee_management_tracking_level(msgToOverlayWith.employee_management_tracking_level);
        }
        if (msgToOverlayWith.use_allow_swipe_for_chip_cards != null) {
            builder = requireBuilder(builder).use_allow_swipe_for_chip_cards(msgToOverlayWith.use_allow_swipe_for_chip_cards);
        }
        if (msgToOverlayWith.tipping_calculation_phase != null) {
            builder = requireBuilder(builder).tipping_calculation_phase(msgToOverlayWith.tipping_calculation_phase);
        }
        if (msgToOverlayWith.custom_tender_options_proto != null) {
            builder = requireBuilder(builder).custom_tender_options_proto(msgToOverlayWith.custom_tender_options_proto);
        }
        if (msgToOverlayWith.skip_signature_always != null) {
            builder = requireBuilder(builder).skip_signature_always(msgToOverlayWith.skip_signature_always);
        }
        if (msgToOverlayWith.use_open_tickets_menu_as_home_screen != null) {
            builder = requireBuilder(builder).use_open_tickets_menu_as_home_screen(msgToOverlayWith.use_open_tickets_menu_as_home_screen);
        }
        if (msgToOverlayWith.use_predefined_tickets != null) {
            builder = requireBuilder(builder).use_predefined_tickets(msgToOverlayWith.use_predefined_tickets);
        }
        if (msgToOverlayWith.cash_management_enabled != null) {
            builder = requireBuilder(builder).cash_management_enabled(msgToOverlayWith.cash_management_enabled);
        }
        if (msgToOverlayWith.cash_management_email_report != null) {
            builder = requireBuilder(builder).cash_management_email_report(msgToOverlayWith.cash_management_email_report);
        }
        if (msgToOverlayWith.cash_management_print_report != null) {
            builder = requireBuilder(builder).cash_management_print_report(msgToOverlayWith.cash_management_print_report);
        }
        if (msgToOverlayWith.cash_management_default_starting_amount != null) {
            builder = requireBuilder(builder).cash_management_default_starting_amount(msgToOverlayWith.cash_management_default_starting_amount);
        }
        if (msgToOverlayWith.cash_management_report_recipient_email != null) {
            builder = requireBuilder(builder).cash_management_report_recipient_email(msgToOverlayWith.cash_management_report_recipient_email);
        }
        if (msgToOverlayWith.customer_management_collect_before_checkout != null) {
            builder = requireBuilder(builder).customer_management_collect_before_checkout(msgToOverlayWith.customer_management_collect_before_checkout);
        }
        if (msgToOverlayWith.customer_management_collect_after_checkout != null) {
            builder = requireBuilder(builder).customer_management_collect_after_checkout(msgToOverlayWith.customer_management_collect_after_checkout);
        }
        if (msgToOverlayWith.customer_management_use_card_on_file != null) {
            builder = requireBuilder(builder).customer_management_use_card_on_file(msgToOverlayWith.customer_management_use_card_on_file);
        }
        if (msgToOverlayWith.customer_management_show_save_card_button_after_checkout != null) {
            builder = requireBuilder(builder).customer_management_show_save_card_button_after_checkout(msgToOverlayWith.customer_management_show_save_card_button_after_checkout);
        }
        if (msgToOverlayWith.customer_management_show_email_collection_screen != null) {
            builder = requireBuilder(builder).customer_management_show_email_collection_screen(msgToOverlayWith.customer_management_show_email_collection_screen);
        }
        if (msgToOverlayWith.allow_instant_deposit != null) {
            builder = requireBuilder(builder).allow_instant_deposit(msgToOverlayWith.allow_instant_deposit);
        }
        if (msgToOverlayWith.amended_reopens_enabled != null) {
            builder = requireBuilder(builder).amended_reopens_enabled(msgToOverlayWith.amended_reopens_enabled);
        }
        if (msgToOverlayWith.behavior_after_adding_item != null) {
            builder = requireBuilder(builder).behavior_after_adding_item(msgToOverlayWith.behavior_after_adding_item);
        }
        if (msgToOverlayWith.use_order_hub != null) {
            builder = requireBuilder(builder).use_order_hub(msgToOverlayWith.use_order_hub);
        }
        if (msgToOverlayWith.employee_management_requires_employee_logout_after_completed_transaction != null) {
            builder = requireBuilder(builder).employee_management_requires_employee_logout_after_completed_transaction(msgToOverlayWith.employee_management_requires_employee_logout_after_completed_transaction);
        }
        if (msgToOverlayWith.skip_receipt_screen != null) {
            builder = requireBuilder(builder).skip_receipt_screen(msgToOverlayWith.skip_receipt_screen);
        }
        if (msgToOverlayWith.use_auto_gratuity != null) {
            builder = requireBuilder(builder).use_auto_gratuity(msgToOverlayWith.use_auto_gratuity);
        }
        if (msgToOverlayWith.for_paper_signature_print_itemized_auth_slip != null) {
            builder = requireBuilder(builder).for_paper_signature_print_itemized_auth_slip(msgToOverlayWith.for_paper_signature_print_itemized_auth_slip);
        }
        if (msgToOverlayWith.can_use_inventory_availability != null) {
            builder = requireBuilder(builder).can_use_inventory_availability(msgToOverlayWith.can_use_inventory_availability);
        }
        if (msgToOverlayWith.paper_signature_tip_type != null) {
            builder = requireBuilder(builder).paper_signature_tip_type(msgToOverlayWith.paper_signature_tip_type);
        }
        if (msgToOverlayWith.show_floor_plan_timers != null) {
            builder = requireBuilder(builder).show_floor_plan_timers(msgToOverlayWith.show_floor_plan_timers);
        }
        if (msgToOverlayWith.use_table_inactivity_indicators != null) {
            builder = requireBuilder(builder).use_table_inactivity_indicators(msgToOverlayWith.use_table_inactivity_indicators);
        }
        if (msgToOverlayWith.table_indicator_warning_time != null) {
            builder = requireBuilder(builder).table_indicator_warning_time(msgToOverlayWith.table_indicator_warning_time);
        }
        if (msgToOverlayWith.table_indicator_alert_time != null) {
            builder = requireBuilder(builder).table_indicator_alert_time(msgToOverlayWith.table_indicator_alert_time);
        }
        if (msgToOverlayWith.can_see_category_rollups != null) {
            builder = requireBuilder(builder).can_see_category_rollups(msgToOverlayWith.can_see_category_rollups);
        }
        if (msgToOverlayWith.can_see_live_sales != null) {
            builder = requireBuilder(builder).can_see_live_sales(msgToOverlayWith.can_see_live_sales);
        }
        if (msgToOverlayWith.order_ticket_naming_type != null) {
            builder = requireBuilder(builder).order_ticket_naming_type(msgToOverlayWith.order_ticket_naming_type);
        }
        if (msgToOverlayWith.use_shift_reports != null) {
            builder = requireBuilder(builder).use_shift_reports(msgToOverlayWith.use_shift_reports);
        }
        if (msgToOverlayWith.printed_receipt_show_free_modifiers != null) {
            builder = requireBuilder(builder).printed_receipt_show_free_modifiers(msgToOverlayWith.printed_receipt_show_free_modifiers);
        }
        if (msgToOverlayWith.printed_receipt_combine_like_items != null) {
            builder = requireBuilder(builder).printed_receipt_combine_like_items(msgToOverlayWith.printed_receipt_combine_like_items);
        }
        // Returns the same instance when the argument has no present field, so an identity
        // comparison with the original tells whether anything was taken over.
        return builder == null ? this : builder.build();
    }

    /**
     * Lets populateDefaults and overlay create at most one builder per call: the first field
     * needing a change triggers newBuilder and later ones reuse that builder.
     */
    private Builder requireBuilder(Builder builder) {
        return builder == null ? newBuilder() : builder;
    }
}
