/*
 * Holds a set of optional on/off seller settings as an immutable Wire protobuf message with
 * sixteen nullable Boolean fields, where null means the field was never set and is kept apart from
 * false. A Builder gathers values and build() turns them into a message. The nested ProtoAdapter
 * writes and reads the wire bytes and also backs the Android Parcelable CREATOR. Unknown tags met
 * while decoding are carried through newBuilder, equals, hashCode and encode, so they are written
 * back out unchanged. populateDefaults turns every null into false, and overlay merges the
 * non-null fields of a second message over this one; both return the same instance when nothing
 * changes.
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
 * Seller features supported by Loyalty (points, punches) settings.
 */
public final class Loyalty extends AndroidMessage<Loyalty, Loyalty.Builder> implements PopulatesDefaults<Loyalty>,
        OverlaysMessage<Loyalty> {
    /**
     * Single adapter shared by the constructor's super call, by CREATOR and by all encoding and
     * decoding. It is declared before CREATOR so it is already set when static initialization
     * passes it to newCreator.
     */
    public static final ProtoAdapter<Loyalty> ADAPTER = new ProtoAdapter_Loyalty();

    /**
     * Parcel support is built on ADAPTER, so parceling goes through the same adapter that reads
     * and writes protobuf bytes.
     */
    public static final Parcelable.Creator<Loyalty> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Every DEFAULT_ constant is false. They are used only by populateDefaults. Decoding, the
     * constructor and the Builder never apply them, so a field left out stays null.
     */
    public static final Boolean DEFAULT_ALPHANUMERIC_COUPONS = false;

    public static final Boolean DEFAULT_CAN_USE_CASH_INTEGRATION = false;

    public static final Boolean DEFAULT_SEE_ENROLLMENT_TUTORIAL = false;

    public static final Boolean DEFAULT_EXPIRE_POINTS = false;

    public static final Boolean DEFAULT_SHOW_LOYALTY = false;

    public static final Boolean DEFAULT_X2_FRONT_OF_TRANSACTION_CHECKIN = false;

    public static final Boolean DEFAULT_USE_COUPON_ITEM_SELECTION = false;

    public static final Boolean DEFAULT_DELETE_WILL_SEND_SMS = false;

    public static final Boolean DEFAULT_SHOULD_LOYALTY_HANDLE_RETURNS = false;

    public static final Boolean DEFAULT_CAN_SUPPORT_NEGATIVE_BALANCES = false;

    public static final Boolean DEFAULT_SHOW_LOYALTY_VALUE_METRICS = false;

    public static final Boolean DEFAULT_CARD_LINKED_REDEMPTION = false;

    public static final Boolean DEFAULT_APPLE_VAS_PASSES_IN_POS = false;

    public static final Boolean DEFAULT_PUNCH_ADJUSTMENT_WILL_NOTIFY = false;

    public static final Boolean DEFAULT_LOYALTY_ADD_ON = false;

    public static final Boolean DEFAULT_CAN_SEND_ES2_EVENTS_IN_ENROLLMENT_FLOW = false;

    /**
     * Whether alphanumeric coupons are supported.
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean alphanumeric_coupons;

    /**
     * Tag numbers skip values (5, 6, 8, 11, ...). Each tag here must match the literal used in
     * encodedSize, encode and the decode switch. Changing one makes earlier encoded bytes decode
     * into a different field or fall into the unknown fields.
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_use_cash_integration;

    /**
     * Like every flag here, this is null when tag 8 was absent from the input, and equals treats
     * that as different from false.
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean see_enrollment_tutorial;

    /**
     * Are loyalty points scheduled to expire?
     */
    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean expire_points;

    /**
     * Read as null when tag 14 is absent. Callers wanting a plain boolean should go through
     * populateDefaults first.
     */
    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_loyalty;

    /**
     * does the x2 application support a front of transaction checkin.
     */
    @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean x2_front_of_transaction_checkin;

    /**
     * enable/disable the item-selection step in the coupon redeeming flow.
     */
    @WireField(
            tag = 18,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_coupon_item_selection;

    /**
     * Tag 20; gaps such as 19 are not handled in decode, so bytes carrying them end up in the
     * unknown fields.
     */
    @WireField(
            tag = 20,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean delete_will_send_sms;

    /**
     * Tag 21, encoded immediately after tag 20 because encode writes fields in ascending tag
     * order.
     */
    @WireField(
            tag = 21,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean should_loyalty_handle_returns;

    /**
     * Nullable like the others; the Builder setter accepts null, which clears the value.
     */
    @WireField(
            tag = 22,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_support_negative_balances;

    /**
     * Tag 23; tags 24 and 25 are not mapped and are kept only as unknown bytes.
     */
    @WireField(
            tag = 23,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_loyalty_value_metrics;

    /**
     * Whether or not card read events should trigger card-linked redemption flow.
     */
    @WireField(
            tag = 26,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean card_linked_redemption;

    /**
     * Tag 27. Because 27 is above 15, its key takes two bytes on the wire.
     */
    @WireField(
            tag = 27,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean apple_vas_passes_in_pos;

    /**
     * Tag 29; tag 28 is not mapped here.
     */
    @WireField(
            tag = 29,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean punch_adjustment_will_notify;

    /**
     * Whether merchant has loyalty add on feature enabled or not.
     */
    @WireField(
            tag = 31,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean loyalty_add_on;

    /**
     * Tag 32 is the highest tag this message knows. Its key is still two bytes because 32 shifted
     * left by 3 is 256, which fits in a two-byte varint.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_send_es2_events_in_enrollment_flow;

    /**
     * Copies each builder field as it stands, nulls included, and applies no defaults or checks.
     * The builder's unknown-field bytes go to the superclass so encode and equals can see them
     * later.
     */
    public Loyalty(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.alphanumeric_coupons = builder.alphanumeric_coupons;
        this.can_use_cash_integration = builder.can_use_cash_integration;
        this.see_enrollment_tutorial = builder.see_enrollment_tutorial;
        this.expire_points = builder.expire_points;
        this.show_loyalty = builder.show_loyalty;
        this.x2_front_of_transaction_checkin = builder.x2_front_of_transaction_checkin;
        this.use_coupon_item_selection = builder.use_coupon_item_selection;
        this.delete_will_send_sms = builder.delete_will_send_sms;
        this.should_loyalty_handle_returns = builder.should_loyalty_handle_returns;
        this.can_support_negative_balances = builder.can_support_negative_balances;
        this.show_loyalty_value_metrics = builder.show_loyalty_value_metrics;
        this.card_linked_redemption = builder.card_linked_redemption;
        this.apple_vas_passes_in_pos = builder.apple_vas_passes_in_pos;
        this.punch_adjustment_will_notify = builder.punch_adjustment_will_notify;
        this.loyalty_add_on = builder.loyalty_add_on;
        this.can_send_es2_events_in_enrollment_flow = builder.can_send_es2_events_in_enrollment_flow;
    }

    /**
     * Makes a Builder holding every field of this message and its unknown fields, so that calling
     * build() on it right away gives a message equal to this one. requireBuilder and redact both
     * start from this copy.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.alphanumeric_coupons = alphanumeric_coupons;
        builder.can_use_cash_integration = can_use_cash_integration;
        builder.see_enrollment_tutorial = see_enrollment_tutorial;
        builder.expire_points = expire_points;
        builder.show_loyalty = show_loyalty;
        builder.x2_front_of_transaction_checkin = x2_front_of_transaction_checkin;
        builder.use_coupon_item_selection = use_coupon_item_selection;
        builder.delete_will_send_sms = delete_will_send_sms;
        builder.should_loyalty_handle_returns = should_loyalty_handle_returns;
        builder.can_support_negative_balances = can_support_negative_balances;
        builder.show_loyalty_value_metrics = show_loyalty_value_metrics;
        builder.card_linked_redemption = card_linked_redemption;
        builder.apple_vas_passes_in_pos = apple_vas_passes_in_pos;
        builder.punch_adjustment_will_notify = punch_adjustment_will_notify;
        builder.loyalty_add_on = loyalty_add_on;
        builder.can_send_es2_events_in_enrollment_flow = can_send_es2_events_in_enrollment_flow;
        // Without this line, messages rebuilt by overlay or populateDefaults would silently lose
        // any tags this class does not know.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Compares the unknown fields first, then each flag with null-aware equality. A null flag and
     * a false flag are therefore unequal, so a message and its populateDefaults result differ
     * whenever any field was null.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Loyalty)) return false;
        Loyalty o = (Loyalty) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(alphanumeric_coupons, o.alphanumeric_coupons)
                && Internal.equals(can_use_cash_integration, o.can_use_cash_integration)
                && Internal.equals(see_enrollment_tutorial, o.see_enrollment_tutorial)
                && Internal.equals(expire_points, o.expire_points)
                && Internal.equals(show_loyalty, o.show_loyalty)
                && Internal.equals(x2_front_of_transaction_checkin, o.x2_front_of_transaction_checkin)
                && Internal.equals(use_coupon_item_selection, o.use_coupon_item_selection)
                && Internal.equals(delete_will_send_sms, o.delete_will_send_sms)
                && Internal.equals(should_loyalty_handle_returns, o.should_loyalty_handle_returns)
                && Internal.equals(can_support_negative_balances, o.can_support_negative_balances)
                && Internal.equals(show_loyalty_value_metrics, o.show_loyalty_value_metrics)
                && Internal.equals(card_linked_redemption, o.card_linked_redemption)
                && Internal.equals(apple_vas_passes_in_pos, o.apple_vas_passes_in_pos)
                && Internal.equals(punch_adjustment_will_notify, o.punch_adjustment_will_notify)
                && Internal.equals(loyalty_add_on, o.loyalty_add_on)
                && Internal.equals(can_send_es2_events_in_enrollment_flow,
                o.can_send_es2_events_in_enrollment_flow);
    }

    /**
     * Mixes the unknown-fields hash with each field by multiplying by 37 and adding, where null
     * adds 0. For example, with unknown-fields hash u and only alphanumeric_coupons set to true,
     * the first step gives u*37 + 1231, since Boolean.TRUE hashes to 1231; every later null field
     * then only multiplies by 37.
     */
    @Override
    public int hashCode() {
        // Reads the cached value kept in the inherited hashCode field. Zero counts as not yet
        // computed, so a message whose real hash is 0 gets recomputed on every call. The cache
        // stays valid because every field is final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (alphanumeric_coupons != null ? alphanumeric_coupons.hashCode() : 0);
            result = result * 37 + (can_use_cash_integration != null ? can_use_cash_integration.hashCode() : 0);
            result = result * 37 + (see_enrollment_tutorial != null ? see_enrollment_tutorial.hashCode() : 0);
            result = result * 37 + (expire_points != null ? expire_points.hashCode() : 0);
            result = result * 37 + (show_loyalty != null ? show_loyalty.hashCode() : 0);
            result = result * 37 + (x2_front_of_transaction_checkin != null ? x2_front_of_transaction_checkin.hashCode() : 0);
            result = result * 37 + (use_coupon_item_selection != null ? use_coupon_item_selection.hashCode() : 0);
            result = result * 37 + (delete_will_send_sms != null ? delete_will_send_sms.hashCode() : 0);
            result = result * 37 + (should_loyalty_handle_returns != null ? should_loyalty_handle_returns.hashCode() : 0);
            result = result * 37 + (can_support_negative_balances != null ? can_support_negative_balances.hashCode() : 0);
            result = result * 37 + (show_loyalty_value_metrics != null ? show_loyalty_value_metrics.hashCode() : 0);
            result = result * 37 + (card_linked_redemption != null ? card_linked_redemption.hashCode() : 0);
            result = result * 37 + (apple_vas_passes_in_pos != null ? apple_vas_passes_in_pos.hashCode() : 0);
            result = result * 37 + (punch_adjustment_will_notify != null ? punch_adjustment_will_notify.hashCode() : 0);
            result = result * 37 + (loyalty_add_on != null ? loyalty_add_on.hashCode() : 0);
            result = result * 37 + (can_send_es2_events_in_enrollment_flow != null ? can_send_es2_events_in_enrollment_flow.hashCode() : 0);
            // Stores the result. Concurrent callers at worst compute the same value twice.
            hashCode = result;
        }
        return result;
    }

    /**
     * Appends ", name=value" only for non-null fields, then swaps the first two characters for the
     * header. Only show_loyalty=true gives ", show_loyalty=true", which becomes
     * "Loyalty{show_loyalty=true}". With every field null the buffer is empty, replace(0, 2, ...)
     * clamps its end to length 0, and the result is "Loyalty{}".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (alphanumeric_coupons != null) builder.append(", alphanumeric_coupons=").append(alphanumeric_coupons);
        if (can_use_cash_integration != null) builder.append(", can_use_cash_integration=").append(can_use_cash_integration);
        if (see_enrollment_tutorial != null) builder.append(", see_enrollment_tutorial=").append(see_enrollment_tutorial);
        if (expire_points != null) builder.append(", expire_points=").append(expire_points);
        if (show_loyalty != null) builder.append(", show_loyalty=").append(show_loyalty);
        if (x2_front_of_transaction_checkin != null) builder.append(", x2_front_of_transaction_checkin=").append(x2_front_of_transaction_checkin);
        if (use_coupon_item_selection != null) builder.append(", use_coupon_item_selection=").append(use_coupon_item_selection);
        if (delete_will_send_sms != null) builder.append(", delete_will_send_sms=").append(delete_will_send_sms);
        if (should_loyalty_handle_returns != null) builder.append(", should_loyalty_handle_returns=").append(should_loyalty_handle_returns);
        if (can_support_negative_balances != null) builder.append(", can_support_negative_balances=").append(can_support_negative_balances);
        if (show_loyalty_value_metrics != null) builder.append(", show_loyalty_value_metrics=").append(show_loyalty_value_metrics);
        if (card_linked_redemption != null) builder.append(", card_linked_redemption=").append(card_linked_redemption);
        if (apple_vas_passes_in_pos != null) builder.append(", apple_vas_passes_in_pos=").append(apple_vas_passes_in_pos);
        if (punch_adjustment_will_notify != null) builder.append(", punch_adjustment_will_notify=").append(punch_adjustment_will_notify);
        if (loyalty_add_on != null) builder.append(", loyalty_add_on=").append(loyalty_add_on);
        if (can_send_es2_events_in_enrollment_flow != null) builder.append(", can_send_es2_events_in_enrollment_flow=").append(can_send_es2_events_in_enrollment_flow);
        // Removing the leading ", " here depends on every append above starting with exactly those
        // two characters.
        return builder.replace(0, 2, "Loyalty{").append('}').toString();
    }

    /**
     * Returns a message in which every null flag is replaced by its false default, while non-null
     * values and unknown fields are kept. If no field is null it returns this same instance with
     * no allocation. If only expire_points is null, the result equals the original except that
     * expire_points is false.
     */
    @Override
    public Loyalty populateDefaults() {
        // Starts as null and is created by requireBuilder only when the first null field is found,
        // and that one builder then collects every later change.
        Builder newBuilder = null;
        if (alphanumeric_coupons == null) {
            newBuilder = requireBuilder(newBuilder).alphanumeric_coupons(DEFAULT_ALPHANUMERIC_COUPONS);
        }
        if (can_use_cash_integration == null) {
            newBuilder = requireBuilder(newBuilder).can_use_cash_integration(DEFAULT_CAN_USE_CASH_INTEGRATION);
        }
        if (see_enrollment_tutorial == null) {
            newBuilder = requireBuilder(newBuilder).see_enrollment_tutorial(DEFAULT_SEE_ENROLLMENT_TUTORIAL);
        }
        if (expire_points == null) {
            newBuilder = requireBuilder(newBuilder).expire_points(DEFAULT_EXPIRE_POINTS);
        }
        if (show_loyalty == null) {
            newBuilder = requireBuilder(newBuilder).show_loyalty(DEFAULT_SHOW_LOYALTY);
        }
        if (x2_front_of_transaction_checkin == null) {
            newBuilder = requireBuilder(newBuilder).x2_front_of_transaction_checkin(DEFAULT_X2_FRONT_OF_TRANSACTION_CHECKIN);
        }
        if (use_coupon_item_selection == null) {
            newBuilder = requireBuilder(newBuilder).use_coupon_item_selection(DEFAULT_USE_COUPON_ITEM_SELECTION);
        }
        if (delete_will_send_sms == null) {
            newBuilder = requireBuilder(newBuilder).delete_will_send_sms(DEFAULT_DELETE_WILL_SEND_SMS);
        }
        if (should_loyalty_handle_returns == null) {
            newBuilder = requireBuilder(newBuilder).should_loyalty_handle_returns(DEFAULT_SHOULD_LOYALTY_HANDLE_RETURNS);
        }
        if (can_support_negative_balances == null) {
            newBuilder = requireBuilder(newBuilder).can_support_negative_balances(DEFAULT_CAN_SUPPORT_NEGATIVE_BALANCES);
        }
        if (show_loyalty_value_metrics == null) {
            newBuilder = requireBuilder(newBuilder).show_loyalty_value_metrics(DEFAULT_SHOW_LOYALTY_VALUE_METRICS);
        }
        if (card_linked_redemption == null) {
            newBuilder = requireBuilder(newBuilder).card_linked_redemption(DEFAULT_CARD_LINKED_REDEMPTION);
        }
        if (apple_vas_passes_in_pos == null) {
            newBuilder = requireBuilder(newBuilder).apple_vas_passes_in_pos(DEFAULT_APPLE_VAS_PASSES_IN_POS);
        }
        if (punch_adjustment_will_notify == null) {
            newBuilder = requireBuilder(newBuilder).punch_adjustment_will_notify(DEFAULT_PUNCH_ADJUSTMENT_WILL_NOTIFY);
        }
        if (loyalty_add_on == null) {
            newBuilder = requireBuilder(newBuilder).loyalty_add_on(DEFAULT_LOYALTY_ADD_ON);
        }
        if (can_send_es2_events_in_enrollment_flow == null) {
            newBuilder = requireBuilder(newBuilder).can_send_es2_events_in_enrollment_flow(DEFAULT_CAN_SEND_ES2_EVENTS_IN_ENROLLMENT_FLOW);
        }
        // A null builder means no field was null, so the unchanged instance is returned.
        return newBuilder != null ? newBuilder.build() : this;
    }

    /**
     * Merges field by field: a non-null value in overlay replaces this message's value, and a null
     * in overlay keeps the current one. If this.show_loyalty is true and overlay.show_loyalty is
     * false, the result has false. If overlay.expire_points is null, this.expire_points stays. The
     * builder comes from this message, so only this message's unknown fields survive; overlay's
     * are dropped. A null overlay throws NullPointerException on the first field access.
     */
    @Override
    public Loyalty overlay(Loyalty overlay) {
        Builder newBuilder = null;
        if (overlay.alphanumeric_coupons != null) {
            newBuilder = requireBuilder(newBuilder).alphanumeric_coupons(overlay.alphanumeric_coupons);
        }
        if (overlay.can_use_cash_integration != null) {
            newBuilder = requireBuilder(newBuilder).can_use_cash_integration(overlay.can_use_cash_integration);
        }
        if (overlay.see_enrollment_tutorial != null) {
            newBuilder = requireBuilder(newBuilder).see_enrollment_tutorial(overlay.see_enrollment_tutorial);
        }
        if (overlay.expire_points != null) {
            newBuilder = requireBuilder(newBuilder).expire_points(overlay.expire_points);
        }
        if (overlay.show_loyalty != null) {
            newBuilder = requireBuilder(newBuilder).show_loyalty(overlay.show_loyalty);
        }
        if (overlay.x2_front_of_transaction_checkin != null) {
            newBuilder = requireBuilder(newBuilder).x2_front_of_transaction_checkin(overlay.x2_front_of_transaction_checkin);
        }
        if (overlay.use_coupon_item_selection != null) {
            newBuilder = requireBuilder(newBuilder).use_coupon_item_selection(overlay.use_coupon_item_selection);
        }
        if (overlay.delete_will_send_sms != null) {
            newBuilder = requireBuilder(newBuilder).delete_will_send_sms(overlay.delete_will_send_sms);
        }
        if (overlay.should_loyalty_handle_returns != null) {
            newBuilder = requireBuilder(newBuilder).should_loyalty_handle_returns(overlay.should_loyalty_handle_returns);
        }
        if (overlay.can_support_negative_balances != null) {
            newBuilder = requireBuilder(newBuilder).can_support_negative_balances(overlay.can_support_negative_balances);
        }
        if (overlay.show_loyalty_value_metrics != null) {
            newBuilder = requireBuilder(newBuilder).show_loyalty_value_metrics(overlay.show_loyalty_value_metrics);
        }
        if (overlay.card_linked_redemption != null) {
            newBuilder = requireBuilder(newBuilder).card_linked_redemption(overlay.card_linked_redemption);
        }
        if (overlay.apple_vas_passes_in_pos != null) {
            newBuilder = requireBuilder(newBuilder).apple_vas_passes_in_pos(overlay.apple_vas_passes_in_pos);
        }
        if (overlay.punch_adjustment_will_notify != null) {
            newBuilder = requireBuilder(newBuilder).punch_adjustment_will_notify(overlay.punch_adjustment_will_notify);
        }
        if (overlay.loyalty_add_on != null) {
            newBuilder = requireBuilder(newBuilder).loyalty_add_on(overlay.loyalty_add_on);
        }
        if (overlay.can_send_es2_events_in_enrollment_flow != null) {
            newBuilder = requireBuilder(newBuilder).can_send_es2_events_in_enrollment_flow(overlay.can_send_es2_events_in_enrollment_flow);
        }
        // When every field of overlay is null, this instance is returned unchanged.
        return newBuilder != null ? newBuilder.build() : this;
    }

    /**
     * Creates a builder from this message's current values the first time a change is needed, and
     * returns the same one after that. Callers must store the returned value back into their
     * variable, or each change would start from a fresh copy and drop the earlier ones.
     */
    private Builder requireBuilder(Builder builder) {
        if (builder == null) {
            return newBuilder();
        }
        return builder;
    }

    /**
     * Reads and writes the fields by explicit tag number. The LENGTH_DELIMITED encoding is what
     * lets this message appear as a nested field inside another message.
     */
    private static final class ProtoAdapter_Loyalty extends ProtoAdapter<Loyalty> {
        public ProtoAdapter_Loyalty() {
            super(FieldEncoding.LENGTH_DELIMITED, Loyalty.class);
        }

        /**
         * Adds the size of each field plus the raw unknown bytes. A null field adds nothing
         * because no bytes are written for it. A set field costs a key plus one value byte: tag 5
         * has key 5<<3 = 40, one byte, so 2 bytes in total; tag 17 has key 136, two bytes, so 3
         * bytes in total. This sum has to match exactly what encode writes.
         */
        @Override
        public int encodedSize(Loyalty value) {
            return ProtoAdapter.BOOL.encodedSizeWithTag(5, value.alphanumeric_coupons)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.can_use_cash_integration)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.see_enrollment_tutorial)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.expire_points)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.show_loyalty)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.x2_front_of_transaction_checkin)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.use_coupon_item_selection)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.delete_will_send_sms)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.should_loyalty_handle_returns)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.can_support_negative_balances)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.show_loyalty_value_metrics)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(26, value.card_linked_redemption)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(27, value.apple_vas_passes_in_pos)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(29, value.punch_adjustment_will_notify)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(31, value.loyalty_add_on)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(32, value.can_send_es2_events_in_enrollment_flow)
                    + value.unknownFields().size();
        }

        /**
         * Writes the non-null fields in ascending tag order, each with its tag, and null fields
         * are left out. The unknown fields are appended last as raw bytes, just as they were kept.
         */
        @Override
        public void encode(ProtoWriter writer, Loyalty value) throws IOException {
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.alphanumeric_coupons);
            ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.can_use_cash_integration);
            ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.see_enrollment_tutorial);
            ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.expire_points);
            ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.show_loyalty);
            ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.x2_front_of_transaction_checkin);
            ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.use_coupon_item_selection);
            ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.delete_will_send_sms);
            ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.should_loyalty_handle_returns);
            ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.can_support_negative_balances);
            ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.show_loyalty_value_metrics);
            ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.card_linked_redemption);
            ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.apple_vas_passes_in_pos);
            ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.punch_adjustment_will_notify);
            ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.loyalty_add_on);
            ProtoAdapter.BOOL.encodeWithTag(writer, 32, value.can_send_es2_events_in_enrollment_flow);
            // Puts the unknown bytes back unchanged after the known fields, so tags this class
            // does not map pass through a decode and encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1 and sends each known tag to its setter. If a tag
         * appears twice, the later value wins because the setter overwrites. Fields missing from
         * the input stay null in the builder.
         */
        @Override
        public Loyalty decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks where this message starts. It must be given back to
            // endMessageAndGetUnknownFields so the reader can close this nested message and hand
            // over the unknown bytes it collected.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 5: builder.alphanumeric_coupons(ProtoAdapter.BOOL.decode(reader)); break;
                    case 6: builder.can_use_cash_integration(ProtoAdapter.BOOL.decode(reader)); break;
                    case 8: builder.see_enrollment_tutorial(ProtoAdapter.BOOL.decode(reader)); break;
                    case 11: builder.expire_points(ProtoAdapter.BOOL.decode(reader)); break;
                    case 14: builder.show_loyalty(ProtoAdapter.BOOL.decode(reader)); break;
                    case 17: builder.x2_front_of_transaction_checkin(ProtoAdapter.BOOL.decode(reader)); break;
                    case 18: builder.use_coupon_item_selection(ProtoAdapter.BOOL.decode(reader)); break;
                    case 20: builder.delete_will_send_sms(ProtoAdapter.BOOL.decode(reader)); break;
                    case 21: builder.should_loyalty_handle_returns(ProtoAdapter.BOOL.decode(reader)); break;
                    case 22: builder.can_support_negative_balances(ProtoAdapter.BOOL.decode(reader)); break;
                    case 23: builder.show_loyalty_value_metrics(ProtoAdapter.BOOL.decode(reader)); break;
                    case 26: builder.card_linked_redemption(ProtoAdapter.BOOL.decode(reader)); break;
                    case 27: builder.apple_vas_passes_in_pos(ProtoAdapter.BOOL.decode(reader)); break;
                    case 29: builder.punch_adjustment_will_notify(ProtoAdapter.BOOL.decode(reader)); break;
                    case 31: builder.loyalty_add_on(ProtoAdapter.BOOL.decode(reader)); break;
                    case 32: builder.can_send_es2_events_in_enrollment_flow(ProtoAdapter.BOOL.decode(reader)); break;
                    default: {
                        // Unmapped tags are read and kept rather than skipped, so removing a case
                        // above turns that field into unknown bytes instead of losing it.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        /**
         * No field here is marked for redaction, so redaction only strips the unknown fields and
         * leaves all sixteen flags as they were.
         */
        @Override
        public Loyalty redact(Loyalty value) {
            Builder builder = value.newBuilder();
            //noinspection deprecation
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable and without checks: public fields, setters that return this for chaining, and null
     * accepted anywhere to mean unset. It is not shared with the message it builds, since the
     * constructor copies each value out.
     */
    public static final class Builder extends Message.Builder<Loyalty, Builder> {
        public Boolean alphanumeric_coupons;

        public Boolean can_use_cash_integration;

        public Boolean see_enrollment_tutorial;

        public Boolean expire_points;

        public Boolean show_loyalty;

        public Boolean x2_front_of_transaction_checkin;

        public Boolean use_coupon_item_selection;

        public Boolean delete_will_send_sms;

        public Boolean should_loyalty_handle_returns;

        public Boolean can_support_negative_balances;

        public Boolean show_loyalty_value_metrics;

        public Boolean card_linked_redemption;

        public Boolean apple_vas_passes_in_pos;

        public Boolean punch_adjustment_will_notify;

        public Boolean loyalty_add_on;

        public Boolean can_send_es2_events_in_enrollment_flow;

        /**
         * Starts with every field null and no unknown fields. decode and newBuilder fill it from
         * there.
         */
        public Builder() {
        }

        /**
         * Passing null clears the field, and the built message will leave tag 5 out of its
         * encoding.
         */
        public Builder alphanumeric_coupons(Boolean alphanumeric_coupons) {
            this.alphanumeric_coupons = alphanumeric_coupons;
            return this;
        }

        public Builder can_use_cash_integration(Boolean can_use_cash_integration) {
            this.can_use_cash_integration = can_use_cash_integration;
            return this;
        }

        public Builder see_enrollment_tutorial(Boolean see_enrollment_tutorial) {
            this.see_enrollment_tutorial = see_enrollment_tutorial;
            return this;
        }

        public Builder expire_points(Boolean expire_points) {
            this.expire_points = expire_points;
            return this;
        }

        public Builder show_loyalty(Boolean show_loyalty) {
            this.show_loyalty = show_loyalty;
            return this;
        }

        public Builder x2_front_of_transaction_checkin(Boolean x2_front_of_transaction_checkin) {
            this.x2_front_of_transaction_checkin = x2_front_of_transaction_checkin;
            return this;
        }

        public Builder use_coupon_item_selection(Boolean use_coupon_item_selection) {
            this.use_coupon_item_selection = use_coupon_item_selection;
            return this;
        }

        public Builder delete_will_send_sms(Boolean delete_will_send_sms) {
            this.delete_will_send_sms = delete_will_send_sms;
            return this;
        }

        public Builder should_loyalty_handle_returns(Boolean should_loyalty_handle_returns) {
            this.should_loyalty_handle_returns = should_loyalty_handle_returns;
            return this;
        }

        public Builder can_support_negative_balances(Boolean can_support_negative_balances) {
            this.can_support_negative_balances = can_support_negative_balances;
            return this;
        }

        public Builder show_loyalty_value_metrics(Boolean show_loyalty_value_metrics) {
            this.show_loyalty_value_metrics = show_loyalty_value_metrics;
            return this;
        }

        public Builder card_linked_redemption(Boolean card_linked_redemption) {
            this.card_linked_redemption = card_linked_redemption;
            return this;
        }

        public Builder apple_vas_passes_in_pos(Boolean apple_vas_passes_in_pos) {
            this.apple_vas_passes_in_pos = apple_vas_passes_in_pos;
            return this;
        }

        public Builder punch_adjustment_will_notify(Boolean punch_adjustment_will_notify) {
            this.punch_adjustment_will_notify = punch_adjustment_will_notify;
            return this;
        }

        public Builder loyalty_add_on(Boolean loyalty_add_on) {
            this.loyalty_add_on = loyalty_add_on;
            return this;
        }

        /**
         * Last setter, matching tag 32. decode calls each setter like this one with the value it
         * read.
         */
        public Builder can_send_es2_events_in_enrollment_flow(Boolean can_send_es2_events_in_enrollment_flow) {
            this.can_send_es2_events_in_enrollment_flow = can_send_es2_events_in_enrollment_flow;
            return this;
        }

        /**
         * Passes the unknown-field bytes gathered through addUnknownFields to the new message.
         * Fields never set stay null rather than taking their defaults.
         */
        @Override
        public Loyalty build() {
            return new Loyalty(this, super.buildUnknownFields());
        }
    }
}
