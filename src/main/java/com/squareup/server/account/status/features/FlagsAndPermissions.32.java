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

public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
        implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
    public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();
    /**
     * A parcel holds the proto encoding produced by ADAPTER, so parceling follows the same tag
     * rules as the wire form.
     */
    public static final Parcelable.Creator<FlagsAndPermissions> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * Tag 169 identifies this field on the wire. Changing it stops older encoded data from landing
     * in this field.
     */
    @WireField(adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Discount#ADAPTER", tag = 169)
    public final Discount discount;

    public static final class Appointments extends AndroidMessage<Appointments, Appointments.Builder>
            implements PopulatesDefaults<Appointments>, OverlaysMessage<Appointments> {
        private static final long serialVersionUID = 0;
        public static final ProtoAdapter<Appointments> ADAPTER = new ProtoAdapter_Appointments();
        public static final Parcelable.Creator<Appointments> CREATOR = AndroidMessage.newCreator(ADAPTER);
        public static final Boolean DEFAULT_ALLOW_JP_SIGNUP = Boolean.valueOf(false);
        public static final Boolean DEFAULT_ANDROID_ENABLE_RECURRING_PERSONAL_EVENTS = Boolean.valueOf(false);
        public static final Boolean DEFAULT_ANDROID_IN_APP_RATING_PROMPT = Boolean.valueOf(false);
        public static final Boolean DEFAULT_AVAILABILITY_TIME_SLOTS = Boolean.valueOf(false);
        public static final Boolean DEFAULT_BUYER_INTAKE_FORMS_M1 = Boolean.valueOf(false);
        public static final Boolean DEFAULT_DISMISS_REFERRALS = Boolean.valueOf(false);
        public static final Boolean DEFAULT_DISMISS_TUTORIALS = Boolean.valueOf(false);
        public static final Boolean DEFAULT_ENABLE_APPOINTMENTS_APP_REFRESH_TUTORIAL = Boolean.valueOf(false);
        public static final Boolean DEFAULT_ENABLE_CHECKOUTV2_APOS_TUTORIALS = Boolean.valueOf(false);
        public static final Boolean DEFAULT_ENABLE_NTH_WEEKDAY_OF_MONTH = Boolean.valueOf(false);
        public static final Boolean DEFAULT_ENABLE_RATE_BASED_SERVICES = Boolean.valueOf(false);
        public static final Boolean DEFAULT_ENABLE_SERVICES_CATALOG_INTEGRATION = Boolean.valueOf(false);
        public static final Boolean DEFAULT_ENABLE_SEARCH_AND_FILTER_ON_CHECKOUT_V2 = Boolean.valueOf(false);
        public static final Boolean DEFAULT_MINISITE_DEPRECATED_FORCE = Boolean.valueOf(false);
        public static final Boolean DEFAULT_MULTI_STAFF_APPOINTMENTS = Boolean.valueOf(false);
        public static final Boolean DEFAULT_SAAS_REPRICING = Boolean.valueOf(false);
        public static final Boolean DEFAULT_SUPPORT_COMMS_PLATFORM_CONTENT_MODAL = Boolean.valueOf(false);
        public static final Boolean DEFAULT_SUPPORTS_APPOINTMENTS_WITH_DELETED_STAFF_MOBILE = Boolean.valueOf(false);
        public static final Boolean DEFAULT_USE_CONVERSATIONS_SMS = Boolean.valueOf(false);
        public static final Boolean DEFAULT_WIRE_OBJECT_READS = Boolean.valueOf(false);
        /**
         * Tags are not contiguous and are fixed on the wire. A new field needs a tag never used
         * before, and an existing field must keep its number.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
        public final Boolean dismiss_tutorials;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 2)
        public final Boolean dismiss_referrals;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 8)
        public final Boolean enable_services_catalog_integration;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 15)
        public final Boolean enable_rate_based_services;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 18)
        public final Boolean use_conversations_sms;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 30)
        public final Boolean support_comms_platform_content_modal;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 36)
        public final Boolean multi_staff_appointments;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 37)
        public final Boolean android_enable_recurring_personal_events;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 51)
        public final Boolean minisite_deprecated_force;

    }

    public static final class Discount extends AndroidMessage<Discount, Discount.Builder>
            implements PopulatesDefaults<Discount>, OverlaysMessage<Discount> {
        private static final long serialVersionUID = 0;
        public static final ProtoAdapter<Discount> ADAPTER = new ProtoAdapter_Discount();
        public static final Parcelable.Creator<Discount> CREATOR = AndroidMessage.newCreator(ADAPTER);
        /**
         * Written by populateDefaults only when the field is null. A null field means the sender
         * left it unset.
         */
        public static final Boolean DEFAULT_ALLOW_STACKING_COUPONS_OF_SAME_DISCOUNT = Boolean.valueOf(false);
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
        public final Boolean allow_stacking_coupons_of_same_discount;

        public Discount(Boolean allow_stacking_coupons_of_same_discount) {
            // A message built this way carries no unknown fields.
            this(allow_stacking_coupons_of_same_discount, ByteString.EMPTY);
        }

        public Discount(Boolean allow_stacking_coupons_of_same_discount, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.allow_stacking_coupons_of_same_discount = allow_stacking_coupons_of_same_discount;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.allow_stacking_coupons_of_same_discount = this.allow_stacking_coupons_of_same_discount;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Discount)) {
                return false;
            }
            Discount discount = (Discount) other;
            // Unknown fields take part in equality, so two messages with the same flag but
            // different unrecognized bytes are not equal. An unset flag and an explicit false are
            // also unequal.
            return unknownFields().equals(discount.unknownFields())
                    && Internal.equals(this.allow_stacking_coupons_of_same_discount,
                    discount.allow_stacking_coupons_of_same_discount);
        }

        @Override
        public int hashCode() {
            // The hash is cached in the inherited hashCode field, where 0 means "not yet
            // computed". A message whose hash really is 0 is simply recomputed on each call.
            // Example: with unknown-field hash h and the flag TRUE, the result is h * 37 + 1231.
            int result = this.hashCode;
            if (result == 0) {
                result = unknownFields().hashCode() * 37
                        + (this.allow_stacking_coupons_of_same_discount != null
                        ? this.allow_stacking_coupons_of_same_discount.hashCode() : 0);
                this.hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.allow_stacking_coupons_of_same_discount != null) {
                builder.append(", allow_stacking_coupons_of_same_discount=");
                builder.append(this.allow_stacking_coupons_of_same_discount);
            }
            // Every appended part starts with ", ", so replacing the first two characters turns
            // that leading separator into the "Discount{" prefix. With no field set the buffer is
            // empty and replace clamps the end, giving "Discount{}".
            return builder.replace(0, 2, "Discount{").append('}').toString();
        }

        @Override
        public Discount populateDefaults() {
            Builder builder = null;
            if (this.allow_stacking_coupons_of_same_discount == null) {
                builder = requireBuilder(null)
                        .allow_stacking_coupons_of_same_discount(DEFAULT_ALLOW_STACKING_COUPONS_OF_SAME_DISCOUNT);
            }
            return builder == null ? this : builder.build();
        }

        @Override
        public Discount overlay(Discount overlay) {
            Builder builder = null;
            if (overlay.allow_stacking_coupons_of_same_discount != null) {
                builder = requireBuilder(null)
                        .allow_stacking_coupons_of_same_discount(overlay.allow_stacking_coupons_of_same_discount);
            }
            return builder == null ? this : builder.build();
        }

        /**
         * Creates the copy on first need and reuses it afterwards, so several unset fields would
         * share one copy. Every caller here passes null.
         */
        private Builder requireBuilder(Builder builder) {
            return builder == null ? newBuilder() : builder;
        }

        private static final class ProtoAdapter_Discount extends ProtoAdapter<Discount> {
            public ProtoAdapter_Discount() {
                // Length-delimited because this message travels inside its parent as a nested
                // field with a byte-length prefix.
                super(FieldEncoding.LENGTH_DELIMITED, Discount.class);
            }

            @Override
            public int encodedSize(Discount value) {
                // Must agree byte for byte with encode. An unset flag adds 0 bytes. A set one adds
                // 2: one key byte for tag 1 and one varint byte for the value. The raw unknown
                // bytes come on top.
                return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.allow_stacking_coupons_of_same_discount) + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, Discount value) throws IOException {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.allow_stacking_coupons_of_same_discount);
                // Unknown fields are written back after the known ones, so tags this class does
                // not recognize survive a decode and re-encode.
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public Discount decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                // The token marks where this message began. endMessageAndGetUnknownFields needs it
                // to return the unknown bytes read since then.
                long token = reader.beginMessage();
                while (true) {
                    int nextTag = reader.nextTag();
                    int tag = nextTag;
                    // nextTag returns -1 at the end of this message, which is the only way out of
                    // the loop.
                    if (nextTag != -1) {
                        switch (tag) {
                            case 1:
                                // A repeated tag 1 overwrites the earlier value, so the last
                                // occurrence wins.
                                builder.allow_stacking_coupons_of_same_discount(ProtoAdapter.BOOL.decode(reader));
                                break;
                            default:
                                // Unrecognized tags are kept rather than dropped, and are returned
                                // as unknown fields when the message ends.
                                reader.readUnknownField(tag);
                                break;
                        }
                    } else {
                        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                        return builder.build();
                    }
                }
            }

            @Override
            public Discount redact(Discount value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        public static final class Builder extends Message.Builder<Discount, Builder> {
            public Boolean allow_stacking_coupons_of_same_discount;

            public Builder allow_stacking_coupons_of_same_discount(Boolean allow_stacking_coupons_of_same_discount) {
                this.allow_stacking_coupons_of_same_discount = allow_stacking_coupons_of_same_discount;
                return this;
            }

            @Override
            public Discount build() {
                return new Discount(this.allow_stacking_coupons_of_same_discount, super.buildUnknownFields());
            }
        }

    }

    public static final class Retailer extends AndroidMessage<Retailer, Retailer.Builder>
            implements PopulatesDefaults<Retailer>, OverlaysMessage<Retailer> {
        /**
         * Declaration order does not follow tag order. Encoding goes by the tag numbers, not by
         * where a field is declared.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
        public final Boolean adjust_inventory_after_order_cancellation;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 5)
        public final Boolean can_perform_cross_location_return;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 12)
        public final Boolean can_create_order_notes;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 8)
        public final Boolean can_opt_in_to_order_notifications;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 15)
        public final Boolean can_show_order_tickets_setting;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 14)
        public final Boolean can_show_quick_create;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 7)
        public final Boolean customer_cheatsheet;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 13)
        public final Boolean edit_visual_browse;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 3)
        public final Boolean gtin_support;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 2)
        public final Boolean inventory_applet;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 11)
        public final Boolean auto_create_skus;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
        public final Boolean purchase_orders;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
        public final Boolean stock_overview;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 9)
        public final Boolean stock_overview_sort;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 10)
        public final Boolean visual_browse;

        public static final class Builder extends Message.Builder<Retailer, Builder> {
            public Boolean adjust_inventory_after_order_cancellation;
            public Boolean auto_create_skus;
            public Boolean can_perform_cross_location_return;
            public Boolean can_create_order_notes;
            public Boolean can_opt_in_to_order_notifications;
            public Boolean can_show_order_tickets_setting;
            public Boolean can_show_quick_create;
            public Boolean customer_cheatsheet;
            public Boolean edit_visual_browse;
            public Boolean gtin_support;
            public Boolean inventory_applet;
            public Boolean purchase_orders;
            public Boolean stock_overview;
            public Boolean stock_overview_sort;
            public Boolean visual_browse;

            public Builder adjust_inventory_after_order_cancellation(Boolean adjust_inventory_after_order_cancellation) {
                this.adjust_inventory_after_order_cancellation = adjust_inventory_after_order_cancellation;
                return this;
            }

            public Builder inventory_applet(Boolean inventory_applet) {
                this.inventory_applet = inventory_applet;
                return this;
            }

            public Builder gtin_support(Boolean gtin_support) {
                this.gtin_support = gtin_support;
                return this;
            }

            public Builder stock_overview(Boolean stock_overview) {
                this.stock_overview = stock_overview;
                return this;
            }

            public Builder can_perform_cross_location_return(Boolean can_perform_cross_location_return) {
                this.can_perform_cross_location_return = can_perform_cross_location_return;
                return this;
            }

            public Builder purchase_orders(Boolean purchase_orders) {
                this.purchase_orders = purchase_orders;
                return this;
            }

            public Builder customer_cheatsheet(Boolean customer_cheatsheet) {
                this.customer_cheatsheet = customer_cheatsheet;
                return this;
            }

            public Builder can_opt_in_to_order_notifications(Boolean can_opt_in_to_order_notifications) {
                this.can_opt_in_to_order_notifications = can_opt_in_to_order_notifications;
                return this;
            }

            public Builder stock_overview_sort(Boolean stock_overview_sort) {
                this.stock_overview_sort = stock_overview_sort;
                return this;
            }

            public Builder visual_browse(Boolean visual_browse) {
                this.visual_browse = visual_browse;
                return this;
            }

            public Builder auto_create_skus(Boolean auto_create_skus) {
                this.auto_create_skus = auto_create_skus;
                return this;
            }

            public Builder can_create_order_notes(Boolean can_create_order_notes) {
                this.can_create_order_notes = can_create_order_notes;
                return this;
            }

            public Builder edit_visual_browse(Boolean edit_visual_browse) {
                this.edit_visual_browse = edit_visual_browse;
                return this;
            }

            public Builder can_show_quick_create(Boolean can_show_quick_create) {
                this.can_show_quick_create = can_show_quick_create;
                return this;
            }

            public Builder can_show_order_tickets_setting(Boolean can_show_order_tickets_setting) {
                this.can_show_order_tickets_setting = can_show_order_tickets_setting;
                return this;
            }

            @Override
            public Retailer build() {
                // Arguments go in tag order 1 to 15, not in the order the fields or builder
                // members are declared. All are Boolean, so swapping two still compiles and
                // silently moves one flag onto another.
                Retailer retailer = new Retailer(this.adjust_inventory_after_order_cancellation, this.inventory_applet, this.gtin_support, this.stock_overview, this.can_perform_cross_location_return, this.purchase_orders, this.customer_cheatsheet, this.can_opt_in_to_order_notifications, this.stock_overview_sort, this.visual_browse, this.auto_create_skus, this.can_create_order_notes, this.edit_visual_browse, this.can_show_quick_create, this.can_show_order_tickets_setting, super.buildUnknownFields());
                return retailer;
            }
        }
    }

    public static final class SPoC extends AndroidMessage<SPoC, SPoC.Builder>
            implements PopulatesDefaults<SPoC>, OverlaysMessage<SPoC> {
        private static final long serialVersionUID = 0;
        public static final ProtoAdapter<SPoC> ADAPTER = new ProtoAdapter_SPoC();
        public static final Parcelable.Creator<SPoC> CREATOR = AndroidMessage.newCreator(ADAPTER);
        /**
         * Used only by populateDefaults to replace a null flag. An explicit value is never
         * overwritten.
         */
        public static final Boolean DEFAULT_SHOW_SPOC_VERSION_NUMBER = Boolean.valueOf(false);
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
        public final Boolean show_spoc_version_number;

        public SPoC(Boolean show_spoc_version_number) {
            this(show_spoc_version_number, ByteString.EMPTY);
        }

        public SPoC(Boolean show_spoc_version_number, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.show_spoc_version_number = show_spoc_version_number;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.show_spoc_version_number = this.show_spoc_version_number;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof SPoC)) {
                return false;
            }
            SPoC spoc = (SPoC) other;
            return unknownFields().equals(spoc.unknownFields())
                    && Internal.equals(this.show_spoc_version_number, spoc.show_spoc_version_number);
        }

        @Override
        public int hashCode() {
            // Cached the same way as in Discount. A FALSE flag contributes 1237, and an unset one
            // contributes 0.
            int result = this.hashCode;
            if (result == 0) {
                result = unknownFields().hashCode() * 37
                        + (this.show_spoc_version_number != null ? this.show_spoc_version_number.hashCode() : 0);
                this.hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.show_spoc_version_number != null) {
                builder.append(", show_spoc_version_number=");
                builder.append(this.show_spoc_version_number);
            }
            // Same trick as the other toString: the first ", " becomes "SPoC{", and an unset flag
            // yields "SPoC{}".
            return builder.replace(0, 2, "SPoC{").append('}').toString();
        }

        /**
         * Fills the flag only when it is null. Otherwise this instance is returned unchanged.
         */
        @Override
        public SPoC populateDefaults() {
            Builder builder = null;
            if (this.show_spoc_version_number == null) {
                builder = requireBuilder(null).show_spoc_version_number(DEFAULT_SHOW_SPOC_VERSION_NUMBER);
            }
            return builder == null ? this : builder.build();
        }

        /**
         * Same rule as Discount.overlay: a non-null flag in overlay wins, a null one leaves this
         * value, and no change returns this instance.
         */
        @Override
        public SPoC overlay(SPoC overlay) {
            Builder builder = null;
            if (overlay.show_spoc_version_number != null) {
                builder = requireBuilder(null).show_spoc_version_number(overlay.show_spoc_version_number);
            }
            return builder == null ? this : builder.build();
        }

        private Builder requireBuilder(Builder builder) {
            return builder == null ? newBuilder() : builder;
        }

        private static final class ProtoAdapter_SPoC extends ProtoAdapter<SPoC> {
            public ProtoAdapter_SPoC() {
                super(FieldEncoding.LENGTH_DELIMITED, SPoC.class);
            }

            @Override
            public int encodedSize(SPoC value) {
                // Same size rule: 0 bytes when unset, 2 when set, plus the unknown bytes.
                return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show_spoc_version_number) + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, SPoC value) throws IOException {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_spoc_version_number);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public SPoC decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int nextTag = reader.nextTag();
                    int tag = nextTag;
                    if (nextTag != -1) {
                        switch (tag) {
                            case 1:
                                // As in Discount, a repeated tag 1 leaves the last value, and any
                                // other tag is kept as an unknown field.
                                builder.show_spoc_version_number(ProtoAdapter.BOOL.decode(reader));
                                break;
                            default:
                                reader.readUnknownField(tag);
                                break;
                        }
                    } else {
                        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                        return builder.build();
                    }
                }
            }

            @Override
            public SPoC redact(SPoC value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        public static final class Builder extends Message.Builder<SPoC, Builder> {
            public Boolean show_spoc_version_number;

            public Builder show_spoc_version_number(Boolean show_spoc_version_number) {
                this.show_spoc_version_number = show_spoc_version_number;
                return this;
            }

            @Override
            public SPoC build() {
                return new SPoC(this.show_spoc_version_number, super.buildUnknownFields());
            }
        }
    }

}
