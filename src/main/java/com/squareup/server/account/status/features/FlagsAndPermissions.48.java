package com.squareup.server.account.status.features;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import okio.ByteString;

/**
 * Wire message that holds the account's feature flags and permissions. It implements
 * PopulatesDefaults and OverlaysMessage, so callers may fill in unset fields or merge one instance
 * over another rather than reading raw nullable values.
 */
public final class FlagsAndPermissions extends
        AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
        implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

    /**
     * Codec used to encode and decode FlagsAndPermissions.
     */
    public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

    //
    // The Terminal sub-message
    //

    public static final class Terminal extends
            AndroidMessage<Terminal, Terminal.Builder>
            implements PopulatesDefaults<Terminal>, OverlaysMessage<Terminal> {

        /**
         * Codec used to encode and decode Terminal. The constructor passes it to the base message.
         */
        public static final ProtoAdapter<Terminal> ADAPTER = new ProtoAdapter_Terminal();
        /**
         * The DEFAULT_ constants are not applied during decoding, where an absent field stays
         * null. They are only filled in by populateDefaults. Every default declared here is false.
         */
        public static final Boolean DEFAULT_APP_CAN_SHOW_CNP_FEES = false;
        public static final Boolean DEFAULT_APP_FEE_TUTORIAL = false;
        public static final Boolean DEFAULT_CAN_SHOW_FEES = false;
        public static final Boolean DEFAULT_DIP_CARD_FOR_CUSTOMER_COF = false;
        public static final Boolean DEFAULT_APP_DIP_COF_POST_PAYMENT = false;
        public static final Boolean DEFAULT_APP_CAN_SHOW_ORDER_READER_MENU = false;
        public static final Boolean DEFAULT_APP_CAN_ORDER_R12 = false;
        public static final Boolean DEFAULT_APP_CAN_ORDER_R4 = false;
        public static final Boolean DEFAULT_APP_CAN_ORDER_R41 = false;
        public static final Boolean DEFAULT_APP_X2_DIP_CARD_FOR_CUSTOMER_COF = false;
        public static final Boolean DEFAULT_APP_FIRST_PAYMENT_TUTORIAL_V2 = false;
        public static final Boolean DEFAULT_APP_CAN_SHOW_DISPUTES = false;

        /**
         * The tag number, not the field name, identifies this value on the wire. Renaming a field
         * is compatible, but changing or reusing a tag breaks decoding of data written with the
         * old number. The unused tags 13, 14 and 17 to 19 should stay unused for that reason.
         */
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

        /**
         * Can we surface credit card fees?
         */
        @WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_show_fees;

        /**
         * Should this customer dip the card for a customer on file?
         */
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

        /**
         * Whether or not to show the settings menu item to order a reader.
         */
        @WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_can_show_order_reader_menu;

        /**
         * Whether or not to allow a merchant to order an R12 reader.
         */
        @WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_can_order_r12;

        /**
         * Whether or not to allow a merchant to order an R4 reader.
         */
        @WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_can_order_r4;

        /**
         * Whether or not to allow a merchant to order an R41 reader.
         */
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
         * Whether or not the app should collect and send the postal code
         * for CoF transactions.
         */
        @WireField(
                tag = 15,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_collect_cof_postal_code;

        /**
         * Whether or not the app should collect and send the postal code
         * for CNP transactions.
         */
        @WireField(
                tag = 16,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_collect_cnp_postal_code;

        /**
         * Tags jump from 16 to 20 here. Fields are still listed in tag order, and that order is
         * kept in the constructor, newBuilder, equals, hashCode, toString and populateDefaults.
         */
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


        /**
         * Every field must be copied here from the builder. A field left out would always be null
         * on the built message and lost on re-encoding.
         */
        public Terminal(Builder builder, ByteString unknownFields) {
            // ADAPTER is handed to the base message so it can encode itself. Unknown fields are
            // kept alongside the declared ones and must not be dropped for re-encoding to stay
            // lossless.
            super(ADAPTER, unknownFields);
            // Values are copied from the builder as they are, with no validation. A null field
            // means the flag was absent on the wire, which is different from an explicit false.
            this.app_can_show_cnp_fees = builder.app_can_show_cnp_fees;
            this.app_fee_tutorial = builder.app_fee_tutorial;
            this.can_show_fees = builder.can_show_fees;
            this.dip_card_for_customer_cof = builder.dip_card_for_customer_cof;
            this.app_dip_cof_post_payment = builder.app_dip_cof_post_payment;
            this.app_can_show_order_reader_menu = builder.app_can_show_order_reader_menu;
            this.app_can_order_r12 = builder.app_can_order_r12;
            this.app_can_order_r4 = builder.app_can_order_r4;
            this.app_can_order_r41 = builder.app_can_order_r41;
            this.app_x2_dip_card_for_customer_cof = builder.app_x2_dip_card_for_customer_cof;
            this.app_first_payment_tutorial_v2 = builder.app_first_payment_tutorial_v2;
            this.app_can_show_disputes = builder.app_can_show_disputes;
            this.app_collect_cof_postal_code = builder.app_collect_cof_postal_code;
            this.app_collect_cnp_postal_code = builder.app_collect_cnp_postal_code;
            this.app_can_show_cp_pricing_change = builder.app_can_show_cp_pricing_change;
            this.app_terminal_api_spm = builder.app_terminal_api_spm;
            this.enable_link_dipped_amex_failure = builder.enable_link_dipped_amex_failure;
            this.use_dip_only_definition_of_emv_capable = builder.use_dip_only_definition_of_emv_capable;
        }

        /**
         * The returned builder starts with every field and the unknown fields of this instance.
         * Changing it does not affect this immutable message.
         */
        @Override
        public Builder newBuilder() {
            // Any field added to the class needs a matching line here, or it is silently reset
            // when a message is copied through its builder.
            Builder builder = new Builder();
            builder.app_can_show_cnp_fees = app_can_show_cnp_fees;
            builder.app_fee_tutorial = app_fee_tutorial;
            builder.can_show_fees = can_show_fees;
            builder.dip_card_for_customer_cof = dip_card_for_customer_cof;
            builder.app_dip_cof_post_payment = app_dip_cof_post_payment;
            builder.app_can_show_order_reader_menu = app_can_show_order_reader_menu;
            builder.app_can_order_r12 = app_can_order_r12;
            builder.app_can_order_r4 = app_can_order_r4;
            builder.app_can_order_r41 = app_can_order_r41;
            builder.app_x2_dip_card_for_customer_cof = app_x2_dip_card_for_customer_cof;
            builder.app_first_payment_tutorial_v2 = app_first_payment_tutorial_v2;
            builder.app_can_show_disputes = app_can_show_disputes;
            builder.app_collect_cof_postal_code = app_collect_cof_postal_code;
            builder.app_collect_cnp_postal_code = app_collect_cnp_postal_code;
            builder.app_can_show_cp_pricing_change = app_can_show_cp_pricing_change;
            builder.app_terminal_api_spm = app_terminal_api_spm;
            builder.enable_link_dipped_amex_failure = enable_link_dipped_amex_failure;
            builder.use_dip_only_definition_of_emv_capable = use_dip_only_definition_of_emv_capable;
            // Unknown fields are carried into the builder so that a modify-and-rebuild round trip
            // keeps data from tags this class does not declare.
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object o) {
            // Terminal is final, so the instanceof test admits only true Terminal instances and
            // equality stays symmetric.
            if (o == this) return true;
            if (!(o instanceof Terminal)) return false;
            Terminal other = (Terminal) o;
            // Unknown fields take part in equality. Two messages with identical known flags but
            // different unrecognised wire data are not equal, which keeps equals consistent with
            // hashCode. Internal.equals treats two nulls as equal, so unset matches unset but not
            // false.
            return unknownFields().equals(other.unknownFields())
                    && Internal.equals(app_can_show_cnp_fees, other.app_can_show_cnp_fees)
                    && Internal.equals(app_fee_tutorial, other.app_fee_tutorial)
                    && Internal.equals(can_show_fees, other.can_show_fees)
                    && Internal.equals(dip_card_for_customer_cof, other.dip_card_for_customer_cof)
                    && Internal.equals(app_dip_cof_post_payment, other.app_dip_cof_post_payment)
                    && Internal.equals(app_can_show_order_reader_menu, other.app_can_show_order_reader_menu)
                    && Internal.equals(app_can_order_r12, other.app_can_order_r12)
                    && Internal.equals(app_can_order_r4, other.app_can_order_r4)
                    && Internal.equals(app_can_order_r41, other.app_can_order_r41)
                    && Internal.equals(app_x2_dip_card_for_customer_cof, other.app_x2_dip_card_for_customer_cof)
                    && Internal.equals(app_first_payment_tutorial_v2, other.app_first_payment_tutorial_v2)
                    && Internal.equals(app_can_show_disputes, other.app_can_show_disputes)
                    && Internal.equals(app_collect_cof_postal_code, other.app_collect_cof_postal_code)
                    && Internal.equals(app_collect_cnp_postal_code, other.app_collect_cnp_postal_code)
                    && Internal.equals(app_can_show_cp_pricing_change, other.app_can_show_cp_pricing_change)
                    && Internal.equals(app_terminal_api_spm, other.app_terminal_api_spm)
                    && Internal.equals(enable_link_dipped_amex_failure, other.enable_link_dipped_amex_failure)
                    && Internal.equals(use_dip_only_definition_of_emv_capable, other.use_dip_only_definition_of_emv_capable);
        }

        @Override
        public int hashCode() {
            // The result is cached in the inherited hashCode field, and 0 means "not yet
            // computed". A message whose hash really is 0 is recomputed on every call, which is
            // still correct because every field is final. Each step is result * 37 plus the
            // field's hash, and a null field adds 0. For example, if the unknown fields hash to h
            // and only app_can_show_cnp_fees is true, the first step gives h * 37 + 1231
            // (Boolean.TRUE hashes to 1231, FALSE to 1237). So an unset field and a field set to
            // false hash differently.
            int result = hashCode;
            // The order of the field steps decides the hash value. It must stay the same for any
            // single build, but it does not have to match equals.
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + (app_can_show_cnp_fees != null ? app_can_show_cnp_fees.hashCode() : 0);
                result = result * 37 + (app_fee_tutorial != null ? app_fee_tutorial.hashCode() : 0);
                result = result * 37 + (can_show_fees != null ? can_show_fees.hashCode() : 0);
                result = result * 37 + (dip_card_for_customer_cof != null ? dip_card_for_customer_cof.hashCode() : 0);
                result = result * 37 + (app_dip_cof_post_payment != null ? app_dip_cof_post_payment.hashCode() : 0);
                result = result * 37 + (app_can_show_order_reader_menu != null ? app_can_show_order_reader_menu.hashCode() : 0);
                result = result * 37 + (app_can_order_r12 != null ? app_can_order_r12.hashCode() : 0);
                result = result * 37 + (app_can_order_r4 != null ? app_can_order_r4.hashCode() : 0);
                result = result * 37 + (app_can_order_r41 != null ? app_can_order_r41.hashCode() : 0);
                result = result * 37 + (app_x2_dip_card_for_customer_cof != null ? app_x2_dip_card_for_customer_cof.hashCode() : 0);
                result = result * 37 + (app_first_payment_tutorial_v2 != null ? app_first_payment_tutorial_v2.hashCode() : 0);
                result = result * 37 + (app_can_show_disputes != null ? app_can_show_disputes.hashCode() : 0);
                result = result * 37 + (app_collect_cof_postal_code != null ? app_collect_cof_postal_code.hashCode() : 0);
                result = result * 37 + (app_collect_cnp_postal_code != null ? app_collect_cnp_postal_code.hashCode() : 0);
                result = result * 37 + (app_can_show_cp_pricing_change != null ? app_can_show_cp_pricing_change.hashCode() : 0);
                result = result * 37 + (app_terminal_api_spm != null ? app_terminal_api_spm.hashCode() : 0);
                result = result * 37 + (enable_link_dipped_amex_failure != null ? enable_link_dipped_amex_failure.hashCode() : 0);
                result = result * 37 + (use_dip_only_definition_of_emv_capable != null ? use_dip_only_definition_of_emv_capable.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (app_can_show_cnp_fees != null) builder.append(", app_can_show_cnp_fees=").append(app_can_show_cnp_fees);
            if (app_fee_tutorial != null) builder.append(", app_fee_tutorial=").append(app_fee_tutorial);
            if (can_show_fees != null) builder.append(", can_show_fees=").append(can_show_fees);
            if (dip_card_for_customer_cof != null) builder.append(", dip_card_for_customer_cof=").append(dip_card_for_customer_cof);
            if (app_dip_cof_post_payment != null) builder.append(", app_dip_cof_post_payment=").append(app_dip_cof_post_payment);
            if (app_can_show_order_reader_menu != null) builder.append(", app_can_show_order_reader_menu=").append(app_can_show_order_reader_menu);
            if (app_can_order_r12 != null) builder.append(", app_can_order_r12=").append(app_can_order_r12);
            if (app_can_order_r4 != null) builder.append(", app_can_order_r4=").append(app_can_order_r4);
            if (app_can_order_r41 != null) builder.append(", app_can_order_r41=").append(app_can_order_r41);
            if (app_x2_dip_card_for_customer_cof != null) builder.append(", app_x2_dip_card_for_customer_cof=").append(app_x2_dip_card_for_customer_cof);
            if (app_first_payment_tutorial_v2 != null) builder.append(", app_first_payment_tutorial_v2=").append(app_first_payment_tutorial_v2);
            if (app_can_show_disputes != null) builder.append(", app_can_show_disputes=").append(app_can_show_disputes);
            if (app_collect_cof_postal_code != null) builder.append(", app_collect_cof_postal_code=").append(app_collect_cof_postal_code);
            if (app_collect_cnp_postal_code != null) builder.append(", app_collect_cnp_postal_code=").append(app_collect_cnp_postal_code);
            if (app_can_show_cp_pricing_change != null) builder.append(", app_can_show_cp_pricing_change=").append(app_can_show_cp_pricing_change);
            if (app_terminal_api_spm != null) builder.append(", app_terminal_api_spm=").append(app_terminal_api_spm);
            if (enable_link_dipped_amex_failure != null) builder.append(", enable_link_dipped_amex_failure=").append(enable_link_dipped_amex_failure);
            if (use_dip_only_definition_of_emv_capable != null) builder.append(", use_dip_only_definition_of_emv_capable=").append(use_dip_only_definition_of_emv_capable);
            // Every present field is appended with a leading ", ", and the replace swaps that
            // first separator for "Terminal{". When no field is set the buffer is empty, so
            // replace clamps its end to 0 and only inserts the prefix, giving "Terminal{}".
            return builder.replace(0, 2, "Terminal{").append('}').toString();
        }

        @Override
        public Terminal populateDefaults() {
            // The builder stays null until the first unset field is found, so a fully populated
            // message allocates nothing.
            Builder arrayBuilder = null;
            // When no field is null, no builder is made and this same instance is returned
            // unchanged. Otherwise only the null fields are set to their defaults, and a new
            // instance is built.
            if (app_can_show_cnp_fees == null) {
                arrayBuilder = requireBuilder(arrayBuilder).app_can_show_cnp_fees(DEFAULT_APP_CAN_SHOW_CNP_FEES);
            }
            if (app_fee_tutorial == null) {
                arrayBuilder = requireBuilder(arrayBuilder).app_fee_tutorial(DEFAULT_APP_FEE_TUTORIAL);
            }
            if (can_show_fees == null) {
                arrayBuilder = requireBuilder(arrayBuilder).can_show_fees(DEFAULT_CAN_SHOW_FEES);
            }
            if (dip_card_for_customer_cof == null) {
                arrayBuilder = requireBuilder(arrayBuilder).dip_card_for_customer_cof(DEFAULT_DIP_CARD_FOR_CUSTOMER_COF);
            }
            if (app_dip_cof_post_payment == null) {
                arrayBuilder = requireBuilder(arrayBuilder).app_dip_cof_post_payment(DEFAULT_APP_DIP_COF_POST_PAYMENT);
            }
            if (app_can_show_order_reader_menu == null) {
                arrayBuilder = requireBuilder(arrayBuilder).app_can_show_order_reader_menu(DEFAULT_APP_CAN_SHOW_ORDER_READER_MENU);
            }
            if (app_can_order_r12 == null) {
                arrayBuilder = requireBuilder(arrayBuilder).app_can_order_r12(DEFAULT_APP_CAN_ORDER_R12);
            }
            if (app_can_order_r4 == null) {
                arrayBuilder = requireBuilder(arrayBuilder).app_can_order_r4(DEFAULT_APP_CAN_ORDER_R4);
            }
            if (app_can_order_r41 == null) {
                arrayBuilder = requireBuilder(arrayBuilder).app_can_order_r41(DEFAULT_APP_CAN_ORDER_R41);
            }
            if (app_x2_dip_card_for_customer_cof == null) {
                arrayBuilder = requireBuilder(arrayBuilder).app_x2_dip_card_for_customer_cof(DEFAULT_APP_X2_DIP_CARD_FOR_CUSTOMER_COF);
            }
            if (app_first_payment_tutorial_v2 == null) {
                arrayBuilder = requireBuilder(arrayBuilder).app_first_payment_tutorial_v2(DEFAULT_APP_FIRST_PAYMENT_TUTORIAL_V2);
            }
            if (app_can_show_disputes == null) {
                arrayBuilder = requireBuilder(arrayBuilder).app_can_show_disputes(DEFAULT_APP_CAN_SHOW_DISPUTES);
            }
            if (app_collect_cof_postal_code == null) {
              arrayBuilder = requireBuilder(arrayBuilder).app_collect_cof_postal_code(
                  DEFAULT_APP_COLLECT_COF_POSTAL_CODE);
            }
            if (app_collect_cnp_postal_code == null) {
              arrayBuilder = requireBuilder(arrayBuilder).app_collect_cnp_postal_code(
                  DEFAULT_APP_COLLECT_CNP_POSTAL_CODE);
            }
            if (app_can_show_cp_pricing_change == null) {
              arrayBuilder = requireBuilder(arrayBuilder).app_can_show_cp_pricing_change(
                  DEFAULT_APP_CAN_SHOW_CP_PRICING_CHANGE);
            }
            if (app_terminal_api_spm == null) {
              arrayBuilder = requireBuilder(arrayBuilder).app_terminal_api_spm(
                  DEFAULT_APP_TERMINAL_API_SPM);
            }
            if (enable_link_dipped_amex_failure == null) {
              arrayBuilder = requireBuilder(arrayBuilder).enable_link_dipped_amex_failure(
                  DEFAULT_ENABLE_LINK_DIPPED_AMEX_FAILURE);
            }
            if (use_dip_only_definition_of_emv_capable == null) {
              arrayBuilder = requireBuilder(arrayBuilder).use_dip_only_definition_of_emv_capable(
                  DEFAULT_USE_DIP_ONLY_DEFINITION_OF_EMV_CAPABLE);
            }
            // The result has every field non-null except where a default is itself null. Calling
            // it again on that result returns the same instance.
            return arrayBuilder != null ? arrayBuilder.build() : this;
        }
    }

}
