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
 * Container message whose nested messages hold Boolean flags grouped by area, such as Appointments
 * and Restaurants. As an AndroidMessage it is both a Wire protobuf message and an Android
 * Parcelable.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
        implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions>
{
    /**
     * Declared before CREATOR on purpose. Static fields initialize in the order they appear, and
     * CREATOR reads ADAPTER while it is being built. If this line moved below CREATOR, newCreator
     * would receive a null adapter.
     */
    public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

    /**
     * Android looks up this static CREATOR field by name to rebuild the object from a Parcel. It
     * must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<FlagsAndPermissions> CREATOR =
            AndroidMessage.newCreator(FlagsAndPermissions.ADAPTER);

    /**
     * Tags here are sparse (1, 2, 8, 15, 18, 30, 36, ...). A tag, not the field name, identifies a
     * value on the wire. Existing numbers must never change. A gap must not be reused for a flag
     * with a different meaning, or already encoded data would be read into the wrong field.
     */
    public static final class Appointments extends AndroidMessage<Appointments, Appointments.Builder>
            implements PopulatesDefaults<Appointments>, OverlaysMessage<Appointments>
    {
        /**
         * Every flag is a boxed Boolean, so null means "not set", which is distinct from false.
         * Callers must check for null before unboxing, or they get a NullPointerException.
         */
        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean dismiss_tutorials;

        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean dismiss_referrals;

        @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean enable_services_catalog_integration;

        @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean enable_rate_based_services;

        @WireField(
            tag = 18,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_conversations_sms;

        @WireField(
            tag = 30,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean support_comms_platform_content_modal;

        @WireField(
            tag = 36,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean multi_staff_appointments;

        @WireField(
            tag = 37,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean android_enable_recurring_personal_events;

        @WireField(
            tag = 51,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean minisite_deprecated_force;

        @WireField(
            tag = 53,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean supports_appointments_with_deleted_staff_mobile;

        @WireField(
            tag = 54,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean android_in_app_rating_prompt;

        @WireField(
            tag = 56,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean enable_nth_weekday_of_month;

        @WireField(
            tag = 57,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean enable_search_and_filter_on_checkout_v2;

        @WireField(
            tag = 58,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean enable_checkoutv2_apos_tutorials;

        @WireField(
            tag = 59,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean saas_repricing;

        @WireField(
            tag = 60,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean wire_object_reads;

        @WireField(
            tag = 61,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean enable_appointments_app_refresh_tutorial;

        @WireField(
            tag = 62,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean availability_time_slots;

        @WireField(
            tag = 63,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean buyer_intake_forms_m1;

        @WireField(
            tag = 64,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean allow_jp_signup;

        /**
         * Mutable accumulator whose fields all start as null. Any flag left unset is passed
         * through as null by build().
         */
        public static final class Builder extends Message.Builder<Appointments, Appointments.Builder>
        {
            public Boolean dismiss_tutorials;

            public Boolean dismiss_referrals;

            public Boolean enable_services_catalog_integration;

            public Boolean enable_rate_based_services;

            public Boolean use_conversations_sms;

            public Boolean support_comms_platform_content_modal;

            public Boolean multi_staff_appointments;

            public Boolean android_enable_recurring_personal_events;

            public Boolean minisite_deprecated_force;

            public Boolean supports_appointments_with_deleted_staff_mobile;

            public Boolean android_in_app_rating_prompt;

            public Boolean enable_nth_weekday_of_month;

            public Boolean enable_search_and_filter_on_checkout_v2;

            public Boolean enable_checkoutv2_apos_tutorials;

            public Boolean saas_repricing;

            public Boolean wire_object_reads;

            public Boolean enable_appointments_app_refresh_tutorial;

            public Boolean availability_time_slots;

            public Boolean buyer_intake_forms_m1;

            public Boolean allow_jp_signup;

            /**
             * Setters return this so calls can be chained. Passing null clears a previously set
             * value rather than setting it to false.
             */
            public Builder dismiss_tutorials(final Boolean dismiss_tutorials) {
                this.dismiss_tutorials = dismiss_tutorials;
                return this;
            }

            public Builder dismiss_referrals(final Boolean dismiss_referrals) {
                this.dismiss_referrals = dismiss_referrals;
                return this;
            }

            public Builder enable_services_catalog_integration(
                final Boolean enable_services_catalog_integration
            ) {
                this.enable_services_catalog_integration = enable_services_catalog_integration;
                return this;
            }

            public Builder enable_rate_based_services(final Boolean enable_rate_based_services) {
                this.enable_rate_based_services = enable_rate_based_services;
                return this;
            }

            public Builder use_conversations_sms(final Boolean use_conversations_sms) {
                this.use_conversations_sms = use_conversations_sms;
                return this;
            }

            public Builder support_comms_platform_content_modal(
                final Boolean support_comms_platform_content_modal
            ) {
                this.support_comms_platform_content_modal = support_comms_platform_content_modal;
                return this;
            }

            public Builder multi_staff_appointments(final Boolean multi_staff_appointments) {
                this.multi_staff_appointments = multi_staff_appointments;
                return this;
            }

            public Builder android_enable_recurring_personal_events(
                final Boolean android_enable_recurring_personal_events
            ) {
                this.android_enable_recurring_personal_events =
                        android_enable_recurring_personal_events;
                return this;
            }

            public Builder minisite_deprecated_force(final Boolean minisite_deprecated_force) {
                this.minisite_deprecated_force = minisite_deprecated_force;
                return this;
            }

            public Builder supports_appointments_with_deleted_staff_mobile(
                final Boolean supports_appointments_with_deleted_staff_mobile
            ) {
                this.supports_appointments_with_deleted_staff_mobile =
                        supports_appointments_with_deleted_staff_mobile;
                return this;
            }

            public Builder android_in_app_rating_prompt(
                final Boolean android_in_app_rating_prompt
            ) {
                this.android_in_app_rating_prompt = android_in_app_rating_prompt;
                return this;
            }

            public Builder enable_nth_weekday_of_month(final Boolean enable_nth_weekday_of_month) {
                this.enable_nth_weekday_of_month = enable_nth_weekday_of_month;
                return this;
            }

            public Builder enable_search_and_filter_on_checkout_v2(
                final Boolean enable_search_and_filter_on_checkout_v2
            ) {
                this.enable_search_and_filter_on_checkout_v2 =
                        enable_search_and_filter_on_checkout_v2;
                return this;
            }

            public Builder enable_checkoutv2_apos_tutorials(
                final Boolean enable_checkoutv2_apos_tutorials
            ) {
                this.enable_checkoutv2_apos_tutorials = enable_checkoutv2_apos_tutorials;
                return this;
            }

            public Builder saas_repricing(final Boolean saas_repricing) {
                this.saas_repricing = saas_repricing;
                return this;
            }

            public Builder wire_object_reads(final Boolean wire_object_reads) {
                this.wire_object_reads = wire_object_reads;
                return this;
            }

            public Builder enable_appointments_app_refresh_tutorial(
                final Boolean enable_appointments_app_refresh_tutorial
            ) {
                this.enable_appointments_app_refresh_tutorial =
                        enable_appointments_app_refresh_tutorial;
                return this;
            }

            public Builder availability_time_slots(final Boolean availability_time_slots) {
                this.availability_time_slots = availability_time_slots;
                return this;
            }

            public Builder buyer_intake_forms_m1(final Boolean buyer_intake_forms_m1) {
                this.buyer_intake_forms_m1 = buyer_intake_forms_m1;
                return this;
            }

            public Builder allow_jp_signup(final Boolean allow_jp_signup) {
                this.allow_jp_signup = allow_jp_signup;
                return this;
            }

            /**
             * Produces an immutable snapshot. Later changes to this builder do not affect messages
             * already built.
             */
            @Override
            public FlagsAndPermissions.Appointments build() {
                // Passing the buffered unknown fields keeps tags that have no field in this class.
                // Re-encoding the result therefore does not lose them.
                return new FlagsAndPermissions.Appointments(this, super.buildUnknownFields());
            }
        }
    }

    /**
     * Restaurant-area flags. Unlike Appointments, this class also declares DEFAULT_ constants that
     * give the value to assume for an unset flag.
     */
    public static final class Restaurants extends AndroidMessage<Restaurants, Restaurants.Builder>
            implements PopulatesDefaults<Restaurants>, OverlaysMessage<Restaurants>
    {
        /**
         * Fixed at 0L. Java serialization checks this number against the serialized stream, so
         * changing it makes previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Must stay above CREATOR for the same reason as the outer ADAPTER. Static initialization
         * runs top to bottom, and CREATOR reads this field at that time.
         */
        public static final ProtoAdapter<Restaurants> ADAPTER = new ProtoAdapter_Restaurants();

        /**
         * The Parcelable entry point for Restaurants. It delegates to ADAPTER, so the parcel holds
         * the same bytes the protobuf encoding would.
         */
        public static final Parcelable.Creator<Restaurants> CREATOR =
                AndroidMessage.newCreator(Restaurants.ADAPTER);

        /**
         * All defaults are false, but nothing in this class applies them. For example, a message
         * built without calling use_rst_friendly_t2 has that field null.
         * DEFAULT_USE_RST_FRIENDLY_T2 is the false a reader should use in its place.
         */
        public static final Boolean DEFAULT_USE_RST_FRIENDLY_T2 = false;

        public static final Boolean DEFAULT_CAN_CHANGE_OT_DEFAULTS = false;

        public static final Boolean DEFAULT_CAN_CHANGE_EMPLOYEE_DEFAULTS = false;

        public static final Boolean DEFAULT_CAN_SEE_SEATING = false;

        public static final Boolean DEFAULT_CAN_SEE_COVER_COUNTS = false;

        public static final Boolean DEFAULT_USE_POWER_BAR_V2 = false;

        public static final Boolean DEFAULT_USE_BULK_EDIT = false;

        public static final Boolean DEFAULT_USE_PAPER_SIGNATURE_TIP_TYPE_ON_RECEIPTS = false;

        public static final Boolean DEFAULT_USE_FLOOR_PLAN_COLOR_INDICATORS = false;

        public static final Boolean DEFAULT_USE_POWER_BAR_ORDERS = false;

        public static final Boolean DEFAULT_USE_POWER_BAR_ITEM_AVAILABILITY = false;

        public static final Boolean DEFAULT_FORCE_MONITOR_TRANSITIONS = false;

        public static final Boolean DEFAULT_USE_CATEGORY_ROLLUPS_REPORTS_V2 = false;

        public static final Boolean DEFAULT_USE_POWER_BAR_TEAM_NOTE = false;

        public static final Boolean DEFAULT_CAN_SEE_LIVE_SALES = false;

        public static final Boolean DEFAULT_SAVE_CUSTOM_TICKET_AS_TEMPLATE = false;

        public static final Boolean DEFAULT_SOLD_OUT_WHEN_86ING = false;

        public static final Boolean DEFAULT_ADJUST_TIPS_DELAYED = false;

        public static final Boolean DEFAULT_USE_SHIFT_REPORTS = false;

        public static final Boolean DEFAULT_USE_LAUNCHPAD_APPLETS = false;

        public static final Boolean DEFAULT_USE_TEAM_APPLET = false;

        /**
         * Tags skip 5, 7 to 15, and 18. The same rule as in Appointments applies: keep every
         * number fixed and do not reuse a gap for a different flag.
         */
        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_rst_friendly_t2;

        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_change_ot_defaults;

        @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_change_employee_defaults;

        @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_see_seating;

        @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_see_cover_counts;

        @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_power_bar_v2;

        @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_bulk_edit;

        @WireField(
            tag = 19,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_paper_signature_tip_type_on_receipts;

        @WireField(
            tag = 20,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_floor_plan_color_indicators;

        @WireField(
            tag = 21,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_power_bar_orders;

        @WireField(
            tag = 22,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_power_bar_item_availability;

        @WireField(
            tag = 23,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean force_monitor_transitions;

        @WireField(
            tag = 24,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_category_rollups_reports_v2;

        @WireField(
            tag = 25,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_power_bar_team_note;

        @WireField(
            tag = 26,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_see_live_sales;

        @WireField(
            tag = 27,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean save_custom_ticket_as_template;

        @WireField(
            tag = 28,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean sold_out_when_86ing;

        @WireField(
            tag = 29,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean adjust_tips_delayed;

        @WireField(
            tag = 30,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_shift_reports;

        @WireField(
            tag = 31,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_launchpad_applets;

        @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_team_applet;

        /**
         * Copies builder values as they are, without substituting the DEFAULT_ constants. A flag
         * the builder never set stays null here. Every field assigned here must also be copied in
         * newBuilder and compared in equals. Otherwise a copy or a comparison silently ignores it.
         */
        public Restaurants(final Restaurants.Builder builder, final ByteString unknownFields) {
            // Hands the adapter and unknown fields to the superclass before any field is assigned.
            // Encoding this message later uses exactly this adapter.
            super(ADAPTER, unknownFields);
            this.use_rst_friendly_t2 = builder.use_rst_friendly_t2;
            this.can_change_ot_defaults = builder.can_change_ot_defaults;
            this.can_change_employee_defaults = builder.can_change_employee_defaults;
            this.can_see_seating = builder.can_see_seating;
            this.can_see_cover_counts = builder.can_see_cover_counts;
            this.use_power_bar_v2 = builder.use_power_bar_v2;
            this.use_bulk_edit = builder.use_bulk_edit;
            this.use_paper_signature_tip_type_on_receipts =
                    builder.use_paper_signature_tip_type_on_receipts;
            this.use_floor_plan_color_indicators = builder.use_floor_plan_color_indicators;
            this.use_power_bar_orders = builder.use_power_bar_orders;
            this.use_power_bar_item_availability = builder.use_power_bar_item_availability;
            this.force_monitor_transitions = builder.force_monitor_transitions;
            this.use_category_rollups_reports_v2 = builder.use_category_rollups_reports_v2;
            this.use_power_bar_team_note = builder.use_power_bar_team_note;
            this.can_see_live_sales = builder.can_see_live_sales;
            this.save_custom_ticket_as_template = builder.save_custom_ticket_as_template;
            this.sold_out_when_86ing = builder.sold_out_when_86ing;
            this.adjust_tips_delayed = builder.adjust_tips_delayed;
            this.use_shift_reports = builder.use_shift_reports;
            this.use_launchpad_applets = builder.use_launchpad_applets;
            this.use_team_applet = builder.use_team_applet;
        }

        /**
         * Carries over every known flag and the unknown fields. Calling build() on an unmodified
         * copy therefore yields a message equal to this one, undeclared tags included.
         */
        @Override
        public Restaurants.Builder newBuilder() {
            // A fresh builder is created on every call. Changing it never alters this message,
            // which stays immutable.
            Restaurants.Builder builder = new Restaurants.Builder();
            builder.use_rst_friendly_t2 = use_rst_friendly_t2;
            builder.can_change_ot_defaults = can_change_ot_defaults;
            builder.can_change_employee_defaults = can_change_employee_defaults;
            builder.can_see_seating = can_see_seating;
            builder.can_see_cover_counts = can_see_cover_counts;
            builder.use_power_bar_v2 = use_power_bar_v2;
            builder.use_bulk_edit = use_bulk_edit;
            builder.use_paper_signature_tip_type_on_receipts = use_paper_signature_tip_type_on_receipts;
            builder.use_floor_plan_color_indicators = use_floor_plan_color_indicators;
            builder.use_power_bar_orders = use_power_bar_orders;
            builder.use_power_bar_item_availability = use_power_bar_item_availability;
            builder.force_monitor_transitions = force_monitor_transitions;
            builder.use_category_rollups_reports_v2 = use_category_rollups_reports_v2;
            builder.use_power_bar_team_note = use_power_bar_team_note;
            builder.can_see_live_sales = can_see_live_sales;
            builder.save_custom_ticket_as_template = save_custom_ticket_as_template;
            builder.sold_out_when_86ing = sold_out_when_86ing;
            builder.adjust_tips_delayed = adjust_tips_delayed;
            builder.use_shift_reports = use_shift_reports;
            builder.use_launchpad_applets = use_launchpad_applets;
            builder.use_team_applet = use_team_applet;
            // Without this step, any copy made through the builder would drop tags this class does
            // not declare. That copy would then compare unequal to the original.
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(final Object other) {
            // Identity shortcut that skips comparing the unknown fields and all the flags when
            // both references are the same object.
            if (other == this) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false without a separate
            // check.
            if (!(other instanceof Restaurants)) {
                return false;
            }
            // The cast cannot fail, because the instanceof check above has already returned false
            // for any other type.
            final Restaurants that = (Restaurants) other;
            // Unknown fields are compared first. Two messages with identical known flags are still
            // unequal if one carried tags this class does not declare. Internal.equals treats null
            // as a value of its own, so an unset flag (null) does not equal one set to false.
            return unknownFields().equals(that.unknownFields())
                    && Internal.equals(use_rst_friendly_t2, that.use_rst_friendly_t2)
                    && Internal.equals(can_change_ot_defaults, that.can_change_ot_defaults)
                    && Internal.equals(can_change_employee_defaults, that.can_change_employee_defaults)
                    && Internal.equals(can_see_seating, that.can_see_seating)
                    && Internal.equals(can_see_cover_counts, that.can_see_cover_counts)
                    && Internal.equals(use_power_bar_v2, that.use_power_bar_v2)
                    && Internal.equals(use_bulk_edit, that.use_bulk_edit)
                    && Internal.equals(use_paper_signature_tip_type_on_receipts,
                            that.use_paper_signature_tip_type_on_receipts)
                    && Internal.equals(use_floor_plan_color_indicators, that.use_floor_plan_color_indicators)
                    && Internal.equals(use_power_bar_orders, that.use_power_bar_orders)
                    && Internal.equals(use_power_bar_item_availability, that.use_power_bar_item_availability)
                    && Internal.equals(force_monitor_transitions, that.force_monitor_transitions)
                    && Internal.equals(use_category_rollups_reports_v2, that.use_category_rollups_reports_v2)
                    && Internal.equals(use_power_bar_team_note, that.use_power_bar_team_note)
                    && Internal.equals(can_see_live_sales, that.can_see_live_sales)
                    && Internal.equals(save_custom_ticket_as_template, that.save_custom_ticket_as_template)
                    && Internal.equals(sold_out_when_86ing, that.sold_out_when_86ing)
                    && Internal.equals(adjust_tips_delayed, that.adjust_tips_delayed)
                    && Internal.equals(use_shift_reports, that.use_shift_reports)
                    && Internal.equals(use_launchpad_applets, that.use_launchpad_applets)
                    && Internal.equals(use_team_applet, that.use_team_applet);
        }
    }
}
