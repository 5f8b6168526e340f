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
 * Top-level flags message. The only field shown is a nested Timecards message, carried under tag
 * 147. Its parcel form and its wire form both go through ADAPTER.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
        implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
    public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();
    /**
     * CREATOR reads ADAPTER while static fields are being set up, so ADAPTER must stay declared
     * above it. Otherwise CREATOR would be built around a null adapter.
     */
    public static final Parcelable.Creator<FlagsAndPermissions> CREATOR = AndroidMessage.newCreator(FlagsAndPermissions.ADAPTER);

    @WireField(
            tag = 147,
            adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Timecards#ADAPTER"
    )
    public final Timecards timecards;

    /**
     * Seven optional boolean flags. A null field means the flag was not sent. A null field is not
     * the same as false: populateDefaults and overlay both tell the two apart.
     */
    public static final class Timecards extends AndroidMessage<Timecards, Timecards.Builder>
            implements PopulatesDefaults<Timecards>, OverlaysMessage<Timecards> {
        public static final ProtoAdapter<Timecards> ADAPTER = new ProtoAdapter_Timecards();
        public static final Parcelable.Creator<Timecards> CREATOR = AndroidMessage.newCreator(Timecards.ADAPTER);
        private static final long serialVersionUID = 0L;
        /**
         * Each default below is assigned from the one before it, so every flag defaults to false.
         * Changing this first value changes all seven unless the chain is broken.
         */
        public static final Boolean DEFAULT_BREAK_TRACKING_ENABLED = false;
        public static final Boolean DEFAULT_RECEIPT_SUMMARY = DEFAULT_BREAK_TRACKING_ENABLED;
        public static final Boolean DEFAULT_MANDATORY_BREAK_COMPLETION = DEFAULT_RECEIPT_SUMMARY;
        public static final Boolean DEFAULT_TEAM_MEMBER_NOTES = DEFAULT_MANDATORY_BREAK_COMPLETION;
        public static final Boolean DEFAULT_ANDROID_WORKFLOW = DEFAULT_TEAM_MEMBER_NOTES;
        public static final Boolean DEFAULT_RESTRICT_EARLY_CLOCKIN = DEFAULT_ANDROID_WORKFLOW;
        public static final Boolean DEFAULT_SCHEDULE_ANY_JOB = DEFAULT_RESTRICT_EARLY_CLOCKIN;

        @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean break_tracking_enabled;

        @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean receipt_summary;

        @WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean mandatory_break_completion;

        @WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean team_member_notes;

        @WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean android_workflow;

        @WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean restrict_early_clockin;

        @WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean schedule_any_job;

        /**
         * Convenience form that starts with no unknown fields.
         */
        public Timecards(
                Boolean break_tracking_enabled,
                Boolean receipt_summary,
                Boolean mandatory_break_completion,
                Boolean team_member_notes,
                Boolean android_workflow,
                Boolean restrict_early_clockin,
                Boolean schedule_any_job
        ) {
            this(
                    break_tracking_enabled,
                    receipt_summary,
                    mandatory_break_completion,
                    team_member_notes,
                    android_workflow,
                    restrict_early_clockin,
                    schedule_any_job,
                    ByteString.EMPTY
            );
        }

        public Timecards(
                Boolean break_tracking_enabled,
                Boolean receipt_summary,
                Boolean mandatory_break_completion,
                Boolean team_member_notes,
                Boolean android_workflow,
                Boolean restrict_early_clockin,
                Boolean schedule_any_job,
                ByteString unknownFields
        ) {
            super(ADAPTER, unknownFields);
            this.break_tracking_enabled = break_tracking_enabled;
            this.receipt_summary = receipt_summary;
            this.mandatory_break_completion = mandatory_break_completion;
            this.team_member_notes = team_member_notes;
            this.android_workflow = android_workflow;
            this.restrict_early_clockin = restrict_early_clockin;
            this.schedule_any_job = schedule_any_job;
        }

        /**
         * Unknown fields are copied as well, so bytes from a newer schema survive a rebuild.
         */
        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.break_tracking_enabled = break_tracking_enabled;
            builder.receipt_summary = receipt_summary;
            builder.mandatory_break_completion = mandatory_break_completion;
            builder.team_member_notes = team_member_notes;
            builder.android_workflow = android_workflow;
            builder.restrict_early_clockin = restrict_early_clockin;
            builder.schedule_any_job = schedule_any_job;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        /**
         * Unknown fields take part in equality. Two messages with the same seven flags but
         * different unknown bytes are not equal.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Timecards)) return false;
            Timecards o = (Timecards) other;
            return unknownFields().equals(o.unknownFields())
                    && Internal.equals(break_tracking_enabled, o.break_tracking_enabled)
                    && Internal.equals(receipt_summary, o.receipt_summary)
                    && Internal.equals(mandatory_break_completion, o.mandatory_break_completion)
                    && Internal.equals(team_member_notes, o.team_member_notes)
                    && Internal.equals(android_workflow, o.android_workflow)
                    && Internal.equals(restrict_early_clockin, o.restrict_early_clockin)
                    && Internal.equals(schedule_any_job, o.schedule_any_job);
        }

        /**
         * The result is cached in hashCode, and 0 means "not yet computed". A message whose hash
         * really is 0 is recomputed on every call. A null flag adds 0, while Boolean adds 1231 for
         * true and 1237 for false, so null, true and false all hash differently.
         */
        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + (break_tracking_enabled != null ? break_tracking_enabled.hashCode() : 0);
                result = result * 37 + (receipt_summary != null ? receipt_summary.hashCode() : 0);
                result = result * 37 + (mandatory_break_completion != null ? mandatory_break_completion.hashCode() : 0);
                result = result * 37 + (team_member_notes != null ? team_member_notes.hashCode() : 0);
                result = result * 37 + (android_workflow != null ? android_workflow.hashCode() : 0);
                result = result * 37 + (restrict_early_clockin != null ? restrict_early_clockin.hashCode() : 0);
                result = result * 37 + (schedule_any_job != null ? schedule_any_job.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            // Every present field is written with a leading ", ". The first two characters are
            // then replaced by the class name, so the output reads "Timecards{a=true, b=false}".
            // With no fields set, the replace only inserts the prefix and gives "Timecards{}".
            StringBuilder builder = new StringBuilder();
            if (break_tracking_enabled != null) builder.append(", break_tracking_enabled=").append(break_tracking_enabled);
            if (receipt_summary != null) builder.append(", receipt_summary=").append(receipt_summary);
            if (mandatory_break_completion != null) builder.append(", mandatory_break_completion=").append(mandatory_break_completion);
            if (team_member_notes != null) builder.append(", team_member_notes=").append(team_member_notes);
            if (android_workflow != null) builder.append(", android_workflow=").append(android_workflow);
            if (restrict_early_clockin != null) builder.append(", restrict_early_clockin=").append(restrict_early_clockin);
            if (schedule_any_job != null) builder.append(", schedule_any_job=").append(schedule_any_job);
            return builder.replace(0, 2, "Timecards{").append('}').toString();
        }

        /**
         * Fills each null flag with its default (false) and leaves set flags alone. Returns this
         * unchanged, with no new object, when nothing is null.
         */
        @Override
        public Timecards populateDefaults() {
            // The builder is created on the first null field only. Later fields reuse it through
            // requireBuilder.
            Builder b = null;
            if (break_tracking_enabled == null) b = requireBuilder(b).break_tracking_enabled(DEFAULT_BREAK_TRACKING_ENABLED);
            if (receipt_summary == null) b = requireBuilder(b).receipt_summary(DEFAULT_RECEIPT_SUMMARY);
            if (mandatory_break_completion == null) b = requireBuilder(b).mandatory_break_completion(DEFAULT_MANDATORY_BREAK_COMPLETION);
            if (team_member_notes == null) b = requireBuilder(b).team_member_notes(DEFAULT_TEAM_MEMBER_NOTES);
            if (android_workflow == null) b = requireBuilder(b).android_workflow(DEFAULT_ANDROID_WORKFLOW);
            if (restrict_early_clockin == null) b = requireBuilder(b).restrict_early_clockin(DEFAULT_RESTRICT_EARLY_CLOCKIN);
            if (schedule_any_job == null) b = requireBuilder(b).schedule_any_job(DEFAULT_SCHEDULE_ANY_JOB);
            return b == null ? this : b.build();
        }

        /**
         * Every non-null flag in diff replaces the one here, and a null in diff keeps the current
         * value. An all-null diff returns this. Unknown fields come from this message, not from
         * diff. A null diff throws.
         */
        @Override
        public Timecards overlay(Timecards diff) {
            Builder b = null;
            if (diff.break_tracking_enabled != null) b = requireBuilder(b).break_tracking_enabled(diff.break_tracking_enabled);
            if (diff.receipt_summary != null) b = requireBuilder(b).receipt_summary(diff.receipt_summary);
            if (diff.mandatory_break_completion != null) b = requireBuilder(b).mandatory_break_completion(diff.mandatory_break_completion);
            if (diff.team_member_notes != null) b = requireBuilder(b).team_member_notes(diff.team_member_notes);
            if (diff.android_workflow != null) b = requireBuilder(b).android_workflow(diff.android_workflow);
            if (diff.restrict_early_clockin != null) b = requireBuilder(b).restrict_early_clockin(diff.restrict_early_clockin);
            if (diff.schedule_any_job != null) b = requireBuilder(b).schedule_any_job(diff.schedule_any_job);
            return b == null ? this : b.build();
        }

        /**
         * Lazily starts one builder from this message's values, so all changes in one pass land on
         * the same copy.
         */
        private Builder requireBuilder(Builder b) {
            return b != null ? b : newBuilder();
        }

        /**
         * Length-delimited, because a message is written as a length-prefixed byte block when
         * nested in another.
         */
        private static final class ProtoAdapter_Timecards extends ProtoAdapter<Timecards> {
            public ProtoAdapter_Timecards() {
                super(FieldEncoding.LENGTH_DELIMITED, Timecards.class);
            }

            /**
             * Must stay in step with encode. A null flag adds 0 bytes because nothing is written
             * for it. Unknown fields count at their raw size.
             */
            @Override
            public int encodedSize(Timecards value) {
                return BOOL.encodedSizeWithTag(1, value.break_tracking_enabled)
                        + BOOL.encodedSizeWithTag(2, value.receipt_summary)
                        + BOOL.encodedSizeWithTag(3, value.mandatory_break_completion)
                        + BOOL.encodedSizeWithTag(4, value.team_member_notes)
                        + BOOL.encodedSizeWithTag(5, value.android_workflow)
                        + BOOL.encodedSizeWithTag(6, value.restrict_early_clockin)
                        + BOOL.encodedSizeWithTag(7, value.schedule_any_job)
                        + value.unknownFields().size();
            }

            /**
             * Null flags are skipped, so unset flags stay unset after a round trip. Unknown fields
             * are written last, as raw bytes.
             */
            @Override
            public void encode(ProtoWriter writer, Timecards value) throws IOException {
                BOOL.encodeWithTag(writer, 1, value.break_tracking_enabled);
                BOOL.encodeWithTag(writer, 2, value.receipt_summary);
                BOOL.encodeWithTag(writer, 3, value.mandatory_break_completion);
                BOOL.encodeWithTag(writer, 4, value.team_member_notes);
                BOOL.encodeWithTag(writer, 5, value.android_workflow);
                BOOL.encodeWithTag(writer, 6, value.restrict_early_clockin);
                BOOL.encodeWithTag(writer, 7, value.schedule_any_job);
                writer.writeBytes(value.unknownFields());
            }

            /**
             * A tag that appears twice overwrites the earlier value. A tag outside 1 to 7 is kept
             * as an unknown field and not dropped.
             */
            @Override
            public Timecards decode(ProtoReader reader) throws IOException {
                Builder b = new Builder();
                long eom = reader.beginMessage();
                for (int t; (t = reader.nextTag()) != -1; ) {
                    switch (t) {
                        case 1: b.break_tracking_enabled(BOOL.decode(reader)); break;
                        case 2: b.receipt_summary(BOOL.decode(reader)); break;
                        case 3: b.mandatory_break_completion(BOOL.decode(reader)); break;
                        case 4: b.team_member_notes(BOOL.decode(reader)); break;
                        case 5: b.android_workflow(BOOL.decode(reader)); break;
                        case 6: b.restrict_early_clockin(BOOL.decode(reader)); break;
                        case 7: b.schedule_any_job(BOOL.decode(reader)); break;
                        default: reader.readUnknownField(t);
                    }
                }
                // Must run after the loop, because it closes the message started by beginMessage
                // and returns the skipped bytes.
                b.addUnknownFields(reader.endMessageAndGetUnknownFields(eom));
                return b.build();
            }

            /**
             * No flag is marked as redacted, so all flag values are kept and only unknown fields
             * are removed.
             */
            @Override
            public Timecards redact(Timecards value) {
                Builder redacted = value.newBuilder();
                redacted.clearUnknownFields();
                return redacted.build();
            }
        }

        /**
         * Every field is nullable. Leaving one null builds a message where that flag is unset.
         */
        public static final class Builder extends Message.Builder<Timecards, Builder> {
            public Boolean break_tracking_enabled;
            public Boolean receipt_summary;
            public Boolean mandatory_break_completion;
            public Boolean team_member_notes;
            public Boolean android_workflow;
            public Boolean restrict_early_clockin;
            public Boolean schedule_any_job;

            public Builder break_tracking_enabled(Boolean break_tracking_enabled) { this.break_tracking_enabled = break_tracking_enabled; return this; }
            public Builder receipt_summary(Boolean receipt_summary) { this.receipt_summary = receipt_summary; return this; }
            public Builder mandatory_break_completion(Boolean mandatory_break_completion) { this.mandatory_break_completion = mandatory_break_completion; return this; }
            public Builder team_member_notes(Boolean team_member_notes) { this.team_member_notes = team_member_notes; return this; }
            public Builder android_workflow(Boolean android_workflow) { this.android_workflow = android_workflow; return this; }
            public Builder restrict_early_clockin(Boolean restrict_early_clockin) { this.restrict_early_clockin = restrict_early_clockin; return this; }
            public Builder schedule_any_job(Boolean schedule_any_job) { this.schedule_any_job = schedule_any_job; return this; }

            /**
             * The unknown fields gathered through addUnknownFields or in decode are attached here.
             */
            @Override
            public Timecards build() {
                return new Timecards(break_tracking_enabled, receipt_summary, mandatory_break_completion,
                        team_member_notes, android_workflow, restrict_early_clockin, schedule_any_job, super.buildUnknownFields());
            }
        }
    }

    /**
     * Optional boolean flags in the same form as Timecards. Null means not sent.
     */
    public static final class Terminal extends AndroidMessage<Terminal, Terminal.Builder>
            implements PopulatesDefaults<Terminal>, OverlaysMessage<Terminal> {
        public static final ProtoAdapter<Terminal> ADAPTER = new ProtoAdapter_Terminal();
        public static final Parcelable.Creator<Terminal> CREATOR = AndroidMessage.newCreator(Terminal.ADAPTER);
        private static final long serialVersionUID = 0L;
        /**
         * Same chain as in Timecards: every default below resolves to false through this first
         * value.
         */
        public static final Boolean DEFAULT_APP_CAN_SHOW_CNP_FEES = false;
        public static final Boolean DEFAULT_APP_FEE_TUTORIAL = DEFAULT_APP_CAN_SHOW_CNP_FEES;
        public static final Boolean DEFAULT_CAN_SHOW_FEES = DEFAULT_APP_FEE_TUTORIAL;
        public static final Boolean DEFAULT_DIP_CARD_FOR_CUSTOMER_COF = DEFAULT_CAN_SHOW_FEES;
        public static final Boolean DEFAULT_APP_DIP_COF_POST_PAYMENT = DEFAULT_DIP_CARD_FOR_CUSTOMER_COF;
        public static final Boolean DEFAULT_APP_CAN_SHOW_ORDER_READER_MENU = DEFAULT_APP_DIP_COF_POST_PAYMENT;
        public static final Boolean DEFAULT_APP_CAN_ORDER_R12 = DEFAULT_APP_CAN_SHOW_ORDER_READER_MENU;
        public static final Boolean DEFAULT_APP_CAN_ORDER_R4 = DEFAULT_APP_CAN_ORDER_R12;
        public static final Boolean DEFAULT_APP_CAN_ORDER_R41 = DEFAULT_APP_CAN_ORDER_R4;
        public static final Boolean DEFAULT_APP_X2_DIP_CARD_FOR_CUSTOMER_COF = DEFAULT_APP_CAN_ORDER_R41;
        public static final Boolean DEFAULT_APP_FIRST_PAYMENT_TUTORIAL_V2 = DEFAULT_APP_X2_DIP_CARD_FOR_CUSTOMER_COF;
        public static final Boolean DEFAULT_APP_CAN_SHOW_DISPUTES = DEFAULT_APP_FIRST_PAYMENT_TUTORIAL_V2;
        public static final Boolean DEFAULT_APP_COLLECT_COF_POSTAL_CODE = DEFAULT_APP_CAN_SHOW_DISPUTES;
        public static final Boolean DEFAULT_APP_COLLECT_CNP_POSTAL_CODE = DEFAULT_APP_COLLECT_COF_POSTAL_CODE;
        public static final Boolean DEFAULT_APP_CAN_SHOW_CP_PRICING_CHANGE = DEFAULT_APP_COLLECT_CNP_POSTAL_CODE;
        public static final Boolean DEFAULT_APP_TERMINAL_API_SPM = DEFAULT_APP_CAN_SHOW_CP_PRICING_CHANGE;
        public static final Boolean DEFAULT_ENABLE_LINK_DIPPED_AMEX_FAILURE = DEFAULT_APP_TERMINAL_API_SPM;
        public static final Boolean DEFAULT_USE_DIP_ONLY_DEFINITION_OF_EMV_CAPABLE = DEFAULT_ENABLE_LINK_DIPPED_AMEX_FAILURE;

        @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_can_show_cnp_fees;

        @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_fee_tutorial;

        @WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_show_fees;

        @WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean dip_card_for_customer_cof;

        @WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_dip_cof_post_payment;

        @WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_can_show_order_reader_menu;

        @WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_can_order_r12;

        @WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_can_order_r4;

        @WireField(
                tag = 9,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_can_order_r41;

        @WireField(
                tag = 10,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_x2_dip_card_for_customer_cof;

        @WireField(
                tag = 11,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_first_payment_tutorial_v2;

        @WireField(
                tag = 12,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_can_show_disputes;

        /**
         * Tags jump from 12 to 15 and from 16 to 20. The tag number, not the field order, is what
         * goes on the wire, so the numbers must stay as declared.
         */
        @WireField(
                tag = 15,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_collect_cof_postal_code;

        @WireField(
                tag = 16,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_collect_cnp_postal_code;

        @WireField(
                tag = 20,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_can_show_cp_pricing_change;

        @WireField(
                tag = 21,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_terminal_api_spm;

        @WireField(
                tag = 22,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean enable_link_dipped_amex_failure;

        @WireField(
                tag = 23,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_dip_only_definition_of_emv_capable;
    }
}
