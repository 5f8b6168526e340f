/*
 * An immutable Wire protocol-buffer message holding sixteen optional Boolean flags. A null field
 * means the flag was absent on the wire. The nested ProtoAdapter_Deposits turns messages into
 * bytes and back, and the Parcelable CREATOR uses the same adapter so Android parcels carry the
 * protobuf encoding. Builder is the only way to set fields: decode, newBuilder, populateDefaults
 * and overlay all copy values into a Builder and call build. populateDefaults and overlay build a
 * new instance only when some field actually changes; otherwise they return the receiver itself.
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
 * Tag numbers are not contiguous: 6, 10, 11 and 13 to 15 are unused here, so bytes carrying those
 * tags are kept as unknown fields rather than dropped.
 */
public final class Deposits extends AndroidMessage<Deposits, Deposits.Builder> implements PopulatesDefaults<Deposits>, OverlaysMessage<Deposits> {
    /**
     * One shared adapter serves encoding, decoding, size calculation and redaction, and is passed
     * to the superclass so the message can serialize itself.
     */
    public static final ProtoAdapter<Deposits> ADAPTER = new ProtoAdapter_Deposits();

    /**
     * Parcels are produced by running the message through ADAPTER, so a value parcelled and
     * unparcelled keeps its unknown fields as well as its known ones.
     */
    public static final Parcelable.Creator<Deposits> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ constants are read only by populateDefaults; construction never applies them,
     * so a freshly built or decoded message keeps null for every absent flag.
     */
    public static final Boolean DEFAULT_USE_DEPOSITS_REPORT = false;

    public static final Boolean DEFAULT_USE_DEPOSITS_REPORT_DETAIL = false;

    public static final Boolean DEFAULT_USE_DEPOSITS_REPORT_CARD_PAYMENTS = false;

    public static final Boolean DEFAULT_VIEW_BANK_ACCOUNT = false;

    public static final Boolean DEFAULT_USE_INSTANT_DEPOSIT = false;

    public static final Boolean DEFAULT_USE_DEPOSIT_SETTINGS_CARD_LINKING = false;

    public static final Boolean DEFAULT_USE_DEPOSIT_SETTINGS_DEPOSIT_SCHEDULE = false;

    public static final Boolean DEFAULT_USE_SAME_DAY_DEPOSIT = false;

    public static final Boolean DEFAULT_BANK_LINK_IN_APP = false;

    public static final Boolean DEFAULT_USE_DEPOSIT_SETTINGS = false;

    public static final Boolean DEFAULT_SHOW_WEEKEND_BALANCE_TOGGLE = false;

    public static final Boolean DEFAULT_CAN_PAUSE_NIGHTLY_DEPOSIT = false;

    public static final Boolean DEFAULT_ALLOW_ADD_MONEY = false;

    public static final Boolean DEFAULT_USE_COMBINED_ADD_MONEY = false;

    public static final Boolean DEFAULT_VIEW_DIRECT_DEPOSIT_ACCOUNT = false;

    public static final Boolean DEFAULT_ENABLE_DIRECT_DEPOSIT_ACCOUNT_LIMIT = false;

    /**
     * Every field uses the protobuf bool adapter and is a boxed Boolean, so there are three
     * states: null when unset, true or false when present. Code reading a flag should handle null,
     * or call populateDefaults first.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_deposits_report;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_deposits_report_detail;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_deposits_report_card_payments;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean view_bank_account;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_instant_deposit;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_deposit_settings_card_linking;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_deposit_settings_deposit_schedule;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_same_day_deposit;

    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean bank_link_in_app;

    /**
     * Tags 16 to 22 need a two-byte key on the wire, because a bool key is tag shifted left by
     * three and 16 << 3 = 128 no longer fits in one varint byte.
     */
    @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_deposit_settings;

    @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_weekend_balance_toggle;

    @WireField(
            tag = 18,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_pause_nightly_deposit;

    @WireField(
            tag = 19,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allow_add_money;

    @WireField(
            tag = 20,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_combined_add_money;

    @WireField(
            tag = 21,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean view_direct_deposit_account;

    @WireField(
            tag = 22,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_direct_deposit_account_limit;

    /**
     * The builder's values are copied by reference; because Boolean is immutable, changing the
     * builder after build cannot alter this message.
     */
    public Deposits(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.use_deposits_report = builder.use_deposits_report;
        this.use_deposits_report_detail = builder.use_deposits_report_detail;
        this.use_deposits_report_card_payments = builder.use_deposits_report_card_payments;
        this.view_bank_account = builder.view_bank_account;
        this.use_instant_deposit = builder.use_instant_deposit;
        this.use_deposit_settings_card_linking = builder.use_deposit_settings_card_linking;
        this.use_deposit_settings_deposit_schedule = builder.use_deposit_settings_deposit_schedule;
        this.use_same_day_deposit = builder.use_same_day_deposit;
        this.bank_link_in_app = builder.bank_link_in_app;
        this.use_deposit_settings = builder.use_deposit_settings;
        this.show_weekend_balance_toggle = builder.show_weekend_balance_toggle;
        this.can_pause_nightly_deposit = builder.can_pause_nightly_deposit;
        this.allow_add_money = builder.allow_add_money;
        this.use_combined_add_money = builder.use_combined_add_money;
        this.view_direct_deposit_account = builder.view_direct_deposit_account;
        this.enable_direct_deposit_account_limit = builder.enable_direct_deposit_account_limit;
    }

    /**
     * The new builder starts as an exact copy, unknown fields included, so editing one flag and
     * rebuilding preserves everything else byte for byte.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.use_deposits_report = this.use_deposits_report;
        builder.use_deposits_report_detail = this.use_deposits_report_detail;
        builder.use_deposits_report_card_payments = this.use_deposits_report_card_payments;
        builder.view_bank_account = this.view_bank_account;
        builder.use_instant_deposit = this.use_instant_deposit;
        builder.use_deposit_settings_card_linking = this.use_deposit_settings_card_linking;
        builder.use_deposit_settings_deposit_schedule = this.use_deposit_settings_deposit_schedule;
        builder.use_same_day_deposit = this.use_same_day_deposit;
        builder.bank_link_in_app = this.bank_link_in_app;
        builder.use_deposit_settings = this.use_deposit_settings;
        builder.show_weekend_balance_toggle = this.show_weekend_balance_toggle;
        builder.can_pause_nightly_deposit = this.can_pause_nightly_deposit;
        builder.allow_add_money = this.allow_add_money;
        builder.use_combined_add_money = this.use_combined_add_money;
        builder.view_direct_deposit_account = this.view_direct_deposit_account;
        builder.enable_direct_deposit_account_limit = this.enable_direct_deposit_account_limit;
        // Carrying the unknown fields over is what lets overlay and populateDefaults keep tags
        // this code does not recognise.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only if their unknown-field bytes match as well as all sixteen flags,
     * so two messages with identical flags can still differ if one carries extra unrecognised
     * tags.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Deposits)) {
            return false;
        }
        Deposits o = (Deposits)other;
        // Unknown fields are compared first; the order does not change the result, since every
        // comparison must hold for equality.
        return Internal.equals(unknownFields(), o.unknownFields()) && Internal.equals(this.use_deposits_report, o.use_deposits_report) && Internal.equals(this.use_deposits_report_detail, o.use_deposits_report_detail) && Internal.equals(this.use_deposits_report_card_payments, o.use_deposits_report_card_payments) && Internal.equals(this.view_bank_account, o.view_bank_account) && Internal.equals(this.use_instant_deposit, o.use_instant_deposit) && Internal.equals(this.use_deposit_settings_card_linking, o.use_deposit_settings_card_linking) && Internal.equals(this.use_deposit_settings_deposit_schedule, o.use_deposit_settings_deposit_schedule) && Internal.equals(this.use_same_day_deposit, o.use_same_day_deposit) && Internal.equals(this.bank_link_in_app, o.bank_link_in_app) && Internal.equals(this.use_deposit_settings, o.use_deposit_settings) && Internal.equals(this.show_weekend_balance_toggle, o.show_weekend_balance_toggle) && Internal.equals(this.can_pause_nightly_deposit, o.can_pause_nightly_deposit) && Internal.equals(this.allow_add_money, o.allow_add_money) && Internal.equals(this.use_combined_add_money, o.use_combined_add_money) && Internal.equals(this.view_direct_deposit_account, o.view_direct_deposit_account) && Internal.equals(this.enable_direct_deposit_account_limit, o.enable_direct_deposit_account_limit);
    }

    /**
     * The result combines the unknown-field hash with each flag in declaration order, multiplying
     * by 37 before adding the next flag's hash and using 0 for a null flag.
     */
    public int hashCode() {
        // The inherited hashCode field caches the result; 0 marks it as not yet computed, so a
        // message whose hash works out to exactly 0 is rehashed on every call.
        int result = this.hashCode;
        if (result == 0) {
            int i;
            // Starting from the unknown-field hash keeps hashCode consistent with equals, which
            // also compares unknown fields.
            result = unknownFields().hashCode();
            i = 0;
            // The variable i holds the hash of the next flag before it is added, so each line
            // folds in two flags. For a Boolean, true hashes to 1231 and false to 1237.
            int hashCode = ((result * 37) + (this.use_deposits_report != null ? this.use_deposits_report.hashCode() : 0)) * 37;
            if (this.use_deposits_report_detail != null) {
                i = this.use_deposits_report_detail.hashCode();
            }
            hashCode = (((hashCode + i) * 37) + (this.use_deposits_report_card_payments != null ? this.use_deposits_report_card_payments.hashCode() : 0)) * 37;
            i = (this.view_bank_account != null ? this.view_bank_account.hashCode() : 0);
            hashCode = (((hashCode + i) * 37) + (this.use_instant_deposit != null ? this.use_instant_deposit.hashCode() : 0)) * 37;
            i = (this.use_deposit_settings_card_linking != null ? this.use_deposit_settings_card_linking.hashCode() : 0);
            hashCode = (((hashCode + i) * 37) + (this.use_deposit_settings_deposit_schedule != null ? this.use_deposit_settings_deposit_schedule.hashCode() : 0)) * 37;
            i = (this.use_same_day_deposit != null ? this.use_same_day_deposit.hashCode() : 0);
            hashCode = (((hashCode + i) * 37) + (this.bank_link_in_app != null ? this.bank_link_in_app.hashCode() : 0)) * 37;
            i = (this.use_deposit_settings != null ? this.use_deposit_settings.hashCode() : 0);
            hashCode = (((hashCode + i) * 37) + (this.show_weekend_balance_toggle != null ? this.show_weekend_balance_toggle.hashCode() : 0)) * 37;
            i = (this.can_pause_nightly_deposit != null ? this.can_pause_nightly_deposit.hashCode() : 0);
            hashCode = (((hashCode + i) * 37) + (this.allow_add_money != null ? this.allow_add_money.hashCode() : 0)) * 37;
            i = (this.use_combined_add_money != null ? this.use_combined_add_money.hashCode() : 0);
            hashCode = (((hashCode + i) * 37) + (this.view_direct_deposit_account != null ? this.view_direct_deposit_account.hashCode() : 0)) * 37;
            i = (this.enable_direct_deposit_account_limit != null ? this.enable_direct_deposit_account_limit.hashCode() : 0);
            // For example, if only the last flag differs between two messages, their hashes differ
            // by 1237 - 1231 = 6 at this final addition.
            result = hashCode + i;
            // Caching is safe because every field is final, so the hash cannot change after the
            // first computation.
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Only non-null flags are printed, each prefixed with ", ", so the output lists just the flags
     * that were present.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.use_deposits_report != null) {
            builder.append(", use_deposits_report=").append(this.use_deposits_report);
        }
        if (this.use_deposits_report_detail != null) {
            builder.append(", use_deposits_report_detail=").append(this.use_deposits_report_detail);
        }
        if (this.use_deposits_report_card_payments != null) {
            builder.append(", use_deposits_report_card_payments=").append(this.use_deposits_report_card_payments);
        }
        if (this.view_bank_account != null) {
            builder.append(", view_bank_account=").append(this.view_bank_account);
        }
        if (this.use_instant_deposit != null) {
            builder.append(", use_instant_deposit=").append(this.use_instant_deposit);
        }
        if (this.use_deposit_settings_card_linking != null) {
            builder.append(", use_deposit_settings_card_linking=").append(this.use_deposit_settings_card_linking);
        }
        if (this.use_deposit_settings_deposit_schedule != null) {
            builder.append(", use_deposit_settings_deposit_schedule=").append(this.use_deposit_settings_deposit_schedule);
        }
        if (this.use_same_day_deposit != null) {
            builder.append(", use_same_day_deposit=").append(this.use_same_day_deposit);
        }
        if (this.bank_link_in_app != null) {
            builder.append(", bank_link_in_app=").append(this.bank_link_in_app);
        }
        if (this.use_deposit_settings != null) {
            builder.append(", use_deposit_settings=").append(this.use_deposit_settings);
        }
        if (this.show_weekend_balance_toggle != null) {
            builder.append(", show_weekend_balance_toggle=").append(this.show_weekend_balance_toggle);
        }
        if (this.can_pause_nightly_deposit != null) {
            builder.append(", can_pause_nightly_deposit=").append(this.can_pause_nightly_deposit);
        }
        if (this.allow_add_money != null) {
            builder.append(", allow_add_money=").append(this.allow_add_money);
        }
        if (this.use_combined_add_money != null) {
            builder.append(", use_combined_add_money=").append(this.use_combined_add_money);
        }
        if (this.view_direct_deposit_account != null) {
            builder.append(", view_direct_deposit_account=").append(this.view_direct_deposit_account);
        }
        if (this.enable_direct_deposit_account_limit != null) {
            builder.append(", enable_direct_deposit_account_limit=").append(this.enable_direct_deposit_account_limit);
        }
        // Replacing the first two characters swaps the leading ", " for "Deposits{". With no flags
        // set the buffer is empty, the end index is clamped to zero, and the result is
        // "Deposits{}".
        return builder.replace(0, 2, "Deposits{").append('}').toString();
    }

    /**
     * Every null flag is filled with its DEFAULT_ value, which is false for all sixteen. Flags
     * already set keep their value, including an explicit false.
     */
    public Deposits populateDefaults() {
        Builder builder = null;
        // The builder is created lazily on the first null flag found, so a message that already
        // has every flag set never allocates one.
        if (this.use_deposits_report == null) {
            builder = requireBuilder(null).use_deposits_report(DEFAULT_USE_DEPOSITS_REPORT);
        }
        if (this.use_deposits_report_detail == null) {
            builder = requireBuilder(builder).use_deposits_report_detail(DEFAULT_USE_DEPOSITS_REPORT_DETAIL);
        }
        if (this.use_deposits_report_card_payments == null) {
            builder = requireBuilder(builder).use_deposits_report_card_payments(DEFAULT_USE_DEPOSITS_REPORT_CARD_PAYMENTS);
        }
        if (this.view_bank_account == null) {
            builder = requireBuilder(builder).view_bank_account(DEFAULT_VIEW_BANK_ACCOUNT);
        }
        if (this.use_instant_deposit == null) {
            builder = requireBuilder(builder).use_instant_deposit(DEFAULT_USE_INSTANT_DEPOSIT);
        }
        if (this.use_deposit_settings_card_linking == null) {
            builder = requireBuilder(builder).use_deposit_settings_card_linking(DEFAULT_USE_DEPOSIT_SETTINGS_CARD_LINKING);
        }
        if (this.use_deposit_settings_deposit_schedule == null) {
            builder = requireBuilder(builder).use_deposit_settings_deposit_schedule(DEFAULT_USE_DEPOSIT_SETTINGS_DEPOSIT_SCHEDULE);
        }
        if (this.use_same_day_deposit == null) {
            builder = requireBuilder(builder).use_same_day_deposit(DEFAULT_USE_SAME_DAY_DEPOSIT);
        }
        if (this.bank_link_in_app == null) {
            builder = requireBuilder(builder).bank_link_in_app(DEFAULT_BANK_LINK_IN_APP);
        }
        if (this.use_deposit_settings == null) {
            builder = requireBuilder(builder).use_deposit_settings(DEFAULT_USE_DEPOSIT_SETTINGS);
        }
        if (this.show_weekend_balance_toggle == null) {
            builder = requireBuilder(builder).show_weekend_balance_toggle(DEFAULT_SHOW_WEEKEND_BALANCE_TOGGLE);
        }
        if (this.can_pause_nightly_deposit == null) {
            builder = requireBuilder(builder).can_pause_nightly_deposit(DEFAULT_CAN_PAUSE_NIGHTLY_DEPOSIT);
        }
        if (this.allow_add_money == null) {
            builder = requireBuilder(builder).allow_add_money(DEFAULT_ALLOW_ADD_MONEY);
        }
        if (this.use_combined_add_money == null) {
            builder = requireBuilder(builder).use_combined_add_money(DEFAULT_USE_COMBINED_ADD_MONEY);
        }
        if (this.view_direct_deposit_account == null) {
            builder = requireBuilder(builder).view_direct_deposit_account(DEFAULT_VIEW_DIRECT_DEPOSIT_ACCOUNT);
        }
        if (this.enable_direct_deposit_account_limit == null) {
            builder = requireBuilder(builder).enable_direct_deposit_account_limit(DEFAULT_ENABLE_DIRECT_DEPOSIT_ACCOUNT_LIMIT);
        }
        // No flag was null, so the same instance is returned. Callers may compare the result by
        // reference to detect whether anything changed.
        if (builder == null) {
            return this;
        }
        // The result carries the receiver's unknown fields, since the builder came from
        // newBuilder.
        return builder.build();
    }

    /**
     * Each flag set in delta replaces the receiver's value, and each flag null in delta leaves the
     * receiver's value as it is. A present false in delta therefore turns a true off, while an
     * absent flag cannot clear one. Only the receiver's unknown fields are kept; delta's unknown
     * fields are ignored. A null delta fails on the first field read.
     */
    public Deposits overlay(Deposits delta) {
        Builder builder = null;
        // The first non-null delta flag creates the builder from the receiver; later ones reuse it
        // through requireBuilder.
        if (delta.use_deposits_report != null) {
            builder = requireBuilder(null).use_deposits_report(delta.use_deposits_report);
        }
        if (delta.use_deposits_report_detail != null) {
            builder = requireBuilder(builder).use_deposits_report_detail(delta.use_deposits_report_detail);
        }
        if (delta.use_deposits_report_card_payments != null) {
            builder = requireBuilder(builder).use_deposits_report_card_payments(delta.use_deposits_report_card_payments);
        }
        if (delta.view_bank_account != null) {
            builder = requireBuilder(builder).view_bank_account(delta.view_bank_account);
        }
        if (delta.use_instant_deposit != null) {
            builder = requireBuilder(builder).use_instant_deposit(delta.use_instant_deposit);
        }
        if (delta.use_deposit_settings_card_linking != null) {
            builder = requireBuilder(builder).use_deposit_settings_card_linking(delta.use_deposit_settings_card_linking);
        }
        if (delta.use_deposit_settings_deposit_schedule != null) {
            builder = requireBuilder(builder).use_deposit_settings_deposit_schedule(delta.use_deposit_settings_deposit_schedule);
        }
        if (delta.use_same_day_deposit != null) {
            builder = requireBuilder(builder).use_same_day_deposit(delta.use_same_day_deposit);
        }
        if (delta.bank_link_in_app != null) {
            builder = requireBuilder(builder).bank_link_in_app(delta.bank_link_in_app);
        }
        if (delta.use_deposit_settings != null) {
            builder = requireBuilder(builder).use_deposit_settings(delta.use_deposit_settings);
        }
        if (delta.show_weekend_balance_toggle != null) {
            builder = requireBuilder(builder).show_weekend_balance_toggle(delta.show_weekend_balance_toggle);
        }
        if (delta.can_pause_nightly_deposit != null) {
            builder = requireBuilder(builder).can_pause_nightly_deposit(delta.can_pause_nightly_deposit);
        }
        if (delta.allow_add_money != null) {
            builder = requireBuilder(builder).allow_add_money(delta.allow_add_money);
        }
        if (delta.use_combined_add_money != null) {
            builder = requireBuilder(builder).use_combined_add_money(delta.use_combined_add_money);
        }
        if (delta.view_direct_deposit_account != null) {
            builder = requireBuilder(builder).view_direct_deposit_account(delta.view_direct_deposit_account);
        }
        if (delta.enable_direct_deposit_account_limit != null) {
            builder = requireBuilder(builder).enable_direct_deposit_account_limit(delta.enable_direct_deposit_account_limit);
        }
        // An empty delta, or one holding only unknown fields, yields the receiver itself, not a
        // copy.
        if (builder == null) {
            return this;
        }
        return builder.build();
    }

    /**
     * Returns the given builder, or a fresh copy of this message when none exists yet. This lets
     * populateDefaults and overlay create at most one builder per call.
     */
    private Builder requireBuilder(Builder builder) {
        if (builder == null) {
            return newBuilder();
        }
        return builder;
    }

    /**
     * Length-delimited encoding lets a Deposits be nested inside other messages, where it is
     * written with a byte-length prefix.
     */
    private static final class ProtoAdapter_Deposits extends ProtoAdapter<Deposits> {
        public ProtoAdapter_Deposits() {
            super(FieldEncoding.LENGTH_DELIMITED, Deposits.class);
        }

        /**
         * The total must equal the number of bytes encode writes, since writers use it to size the
         * length prefix. Absent flags contribute nothing.
         */
        public int encodedSize(Deposits value) {
            // A present flag costs its key plus one value byte. Tag 1 takes 1 + 1 = 2 bytes. Tag
            // 22 takes 3, because its key (22 << 3) = 176 needs two varint bytes.
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_deposits_report) + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.use_deposits_report_detail) + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.use_deposits_report_card_payments) + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.view_bank_account) + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.use_instant_deposit) + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.use_deposit_settings_card_linking) + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.use_deposit_settings_deposit_schedule) + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.use_same_day_deposit) + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.bank_link_in_app) + ProtoAdapter.BOOL.encodedSizeWithTag(16, value.use_deposit_settings) + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.show_weekend_balance_toggle) + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.can_pause_nightly_deposit) + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.allow_add_money) + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.use_combined_add_money) + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.view_direct_deposit_account) + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.enable_direct_deposit_account_limit) + value.unknownFields().size();
        }

        /**
         * Known flags are written in ascending tag order and absent ones are skipped. Unknown
         * fields follow as their raw bytes, so re-encoding a decoded message keeps tags this class
         * does not model.
         */
        public void encode(ProtoWriter writer, Deposits value) throws IOException {
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_deposits_report);
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.use_deposits_report_detail);
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.use_deposits_report_card_payments);
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.view_bank_account);
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.use_instant_deposit);
            ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.use_deposit_settings_card_linking);
            ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.use_deposit_settings_deposit_schedule);
            ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.use_same_day_deposit);
            ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.bank_link_in_app);
            ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.use_deposit_settings);
            ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.show_weekend_balance_toggle);
            ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.can_pause_nightly_deposit);
            ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.allow_add_money);
            ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.use_combined_add_money);
            ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.view_direct_deposit_account);
            ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.enable_direct_deposit_account_limit);
            // Unknown fields always go last, after the known flags, whatever their original
            // position in the input.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until the end of this message's bounds and routes each known tag to its
         * builder setter. If a tag appears twice, the later value wins because the setter
         * overwrites the earlier one.
         */
        public Deposits decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks where this message starts so nested reads stop at its length limit;
            // it must be passed back to endMessageAndGetUnknownFields.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // A tag of -1 means the message's bytes are exhausted, not that a field was read.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.use_deposits_report(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 2:
                        builder.use_deposits_report_detail(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 3:
                        builder.use_deposits_report_card_payments(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 4:
                        builder.view_bank_account(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 5:
                        builder.use_instant_deposit(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 7:
                        builder.use_deposit_settings_card_linking(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 8:
                        builder.use_deposit_settings_deposit_schedule(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 9:
                        builder.use_same_day_deposit(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 12:
                        builder.bank_link_in_app(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 16:
                        builder.use_deposit_settings(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 17:
                        builder.show_weekend_balance_toggle(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 18:
                        builder.can_pause_nightly_deposit(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 19:
                        builder.allow_add_money(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 20:
                        builder.use_combined_add_money(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 21:
                        builder.view_direct_deposit_account(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 22:
                        builder.enable_direct_deposit_account_limit(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        // Tags with no case here, such as 6 or 10, are collected instead of being
                        // skipped silently, so they survive a decode-encode round trip.
                        reader.readUnknownField(tag);
                        break;
                }
            }
            // Attaching the unknown fields before build makes them part of the decoded message's
            // equals, hashCode and encoded output.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        /**
         * No flag is marked redacted, so every known flag is kept and only the unknown fields are
         * dropped, since they cannot be inspected.
         */
        public Deposits redact(Deposits value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * The mutable side of the message. Its public fields may be set directly or through the
     * chaining setters, and no setter validates its value, so null is accepted and means unset.
     */
    public static final class Builder extends Message.Builder<Deposits, Builder> {
        /**
         * The fields are listed alphabetically, unlike the message's field order; order here has
         * no effect on encoding, which follows tag numbers.
         */
        public Boolean allow_add_money;

        public Boolean bank_link_in_app;

        public Boolean can_pause_nightly_deposit;

        public Boolean enable_direct_deposit_account_limit;

        public Boolean show_weekend_balance_toggle;

        public Boolean use_combined_add_money;

        public Boolean use_deposit_settings;

        public Boolean use_deposit_settings_card_linking;

        public Boolean use_deposit_settings_deposit_schedule;

        public Boolean use_deposits_report;

        public Boolean use_deposits_report_card_payments;

        public Boolean use_deposits_report_detail;

        public Boolean use_instant_deposit;

        public Boolean use_same_day_deposit;

        public Boolean view_bank_account;

        public Boolean view_direct_deposit_account;

        /**
         * Each setter stores its argument and returns this so calls can be chained, as
         * populateDefaults and overlay do.
         */
        public Builder use_deposits_report(Boolean use_deposits_report) {
            this.use_deposits_report = use_deposits_report;
            return this;
        }

        public Builder use_deposits_report_detail(Boolean use_deposits_report_detail) {
            this.use_deposits_report_detail = use_deposits_report_detail;
            return this;
        }

        public Builder use_deposits_report_card_payments(Boolean use_deposits_report_card_payments) {
            this.use_deposits_report_card_payments = use_deposits_report_card_payments;
            return this;
        }

        public Builder view_bank_account(Boolean view_bank_account) {
            this.view_bank_account = view_bank_account;
            return this;
        }

        public Builder use_instant_deposit(Boolean use_instant_deposit) {
            this.use_instant_deposit = use_instant_deposit;
            return this;
        }

        public Builder use_deposit_settings_card_linking(Boolean use_deposit_settings_card_linking) {
            this.use_deposit_settings_card_linking = use_deposit_settings_card_linking;
            return this;
        }

        public Builder use_deposit_settings_deposit_schedule(Boolean use_deposit_settings_deposit_schedule) {
            this.use_deposit_settings_deposit_schedule = use_deposit_settings_deposit_schedule;
            return this;
        }

        public Builder use_same_day_deposit(Boolean use_same_day_deposit) {
            this.use_same_day_deposit = use_same_day_deposit;
            return this;
        }

        public Builder bank_link_in_app(Boolean bank_link_in_app) {
            this.bank_link_in_app = bank_link_in_app;
            return this;
        }

        public Builder use_deposit_settings(Boolean use_deposit_settings) {
            this.use_deposit_settings = use_deposit_settings;
            return this;
        }

        public Builder show_weekend_balance_toggle(Boolean show_weekend_balance_toggle) {
            this.show_weekend_balance_toggle = show_weekend_balance_toggle;
            return this;
        }

        public Builder can_pause_nightly_deposit(Boolean can_pause_nightly_deposit) {
            this.can_pause_nightly_deposit = can_pause_nightly_deposit;
            return this;
        }

        public Builder allow_add_money(Boolean allow_add_money) {
            this.allow_add_money = allow_add_money;
            return this;
        }

        public Builder use_combined_add_money(Boolean use_combined_add_money) {
            this.use_combined_add_money = use_combined_add_money;
            return this;
        }

        public Builder view_direct_deposit_account(Boolean view_direct_deposit_account) {
            this.view_direct_deposit_account = view_direct_deposit_account;
            return this;
        }

        public Builder enable_direct_deposit_account_limit(Boolean enable_direct_deposit_account_limit) {
            this.enable_direct_deposit_account_limit = enable_direct_deposit_account_limit;
            return this;
        }

        /**
         * Each call produces a new, independent message from the builder's current state, so one
         * builder can build several messages.
         */
        public Deposits build() {
            // buildUnknownFields collects the bytes added through addUnknownFields, for example by
            // decode or newBuilder, so they travel into the built message.
            return new Deposits(this, super.buildUnknownFields());
        }
    }
}
