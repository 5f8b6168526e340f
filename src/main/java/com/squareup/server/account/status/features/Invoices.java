/*
 * Holds one message of 46 optional boolean settings, each tied to a protobuf field tag, and
 * converts it to and from protobuf bytes through the Wire library. An instance is immutable:
 * values go in through the Builder, whose build() calls the constructor, and come back out through
 * newBuilder(), which copies them for editing. The nested adapter writes set fields in ascending
 * tag order and reads them back into a Builder, keeping any tag it does not recognize as raw
 * unknown-field bytes. populateDefaults() turns unset fields into FALSE and overlay() lays another
 * instance's set fields over this one, both returning this when they have nothing to change.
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
 * Extends AndroidMessage so an instance can also travel in an Android Parcel, and implements the
 * two interfaces behind populateDefaults() and overlay(). All 46 value fields are public final
 * Booleans that callers read directly, and only the constructor ever assigns them, so a changed
 * copy always goes through newBuilder(), edits and build(). Equality, hashing and encoding all
 * include the unknown-field bytes held by the superclass, so two instances with the same 46 values
 * can still differ.
 */
public final class Invoices extends AndroidMessage<Invoices, Invoices.Builder> implements PopulatesDefaults<Invoices>, OverlaysMessage<Invoices> {
    /**
     * Single shared codec for this message: the constructor passes it to the superclass, CREATOR
     * wraps it, and encoding, decoding and redaction all run through it. It must stay above
     * CREATOR, because static fields initialize in textual order and CREATOR reads it on the next
     * line; with the two swapped, newCreator would receive a null adapter.
     */
    public static final ProtoAdapter<Invoices> ADAPTER = new ProtoAdapter_Invoices();

    /**
     * Lets Android rebuild an instance from a Parcel; the creator made by
     * AndroidMessage.newCreator decodes through ADAPTER, so parceled contents follow the same tag
     * layout as the protobuf bytes.
     */
    public static final Parcelable.Creator<Invoices> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * Fixed serialization version identifier for Java serialization of this class.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Each DEFAULT_ constant is a blank final that the static block further down sets to
     * Boolean.FALSE; within this class only populateDefaults() reads them, substituting one
     * wherever a field is null. They play no part in decoding: a field missing from the input
     * bytes stays null rather than taking its default.
     */
    public static final Boolean DEFAULT_ACCEPTED_PAYMENT_METHODS;

    public static final Boolean DEFAULT_ACCEPT_ACH_PAYMENTS;

    public static final Boolean DEFAULT_ALLOW_AUTOCONVERT_ESTIMATE;

    public static final Boolean DEFAULT_ALLOW_BUYER_TAX_ID;

    public static final Boolean DEFAULT_ALLOW_INVOICES_SETTINGS_IN_SPOS;

    public static final Boolean DEFAULT_ALLOW_PDF_ATTACHMENTS;

    public static final Boolean DEFAULT_ALLOW_SURCHARGES;

    public static final Boolean DEFAULT_AUTOMATIC_PAYMENT_MOBILE;

    public static final Boolean DEFAULT_AUTOMATIC_REMINDERS_MOBILE;

    public static final Boolean DEFAULT_CUSTOMER_INVOICE_LINKING_MOBILE;

    public static final Boolean DEFAULT_DOWNLOAD_INVOICE;

    public static final Boolean DEFAULT_EDIT_ESTIMATE_FLOW_V2;

    public static final Boolean DEFAULT_ENABLE_ACH_BETA;

    public static final Boolean DEFAULT_ENABLE_ANDROID_INVOICE_HISTORY_WORKFLOW;

    public static final Boolean DEFAULT_ENABLE_ANDROID_IN_APP_RATING;

    public static final Boolean DEFAULT_ENABLE_CUSTOM_FIELDS;

    public static final Boolean DEFAULT_ENABLE_INVOICES_PLUS;

    public static final Boolean DEFAULT_ENABLE_INVOICE_TEMPLATES;

    public static final Boolean DEFAULT_ENABLE_VARIABLE_SERVICE_CHARGES;

    public static final Boolean DEFAULT_ESTIMATES_FILE_ATTACHMENTS;

    public static final Boolean DEFAULT_ESTIMATES_PACKAGE_EDITING_MOBILE;

    public static final Boolean DEFAULT_ESTIMATES_PACKAGE_SUPPORT_MOBILE_READONLY;

    public static final Boolean DEFAULT_ESTIMATE_CONVERSION_USE_ESTIMATE_DELIVERY_METHOD;

    public static final Boolean DEFAULT_ESTIMATE_DEFAULTS_MOBILE;

    public static final Boolean DEFAULT_FILE_ATTACHMENT_ANDROID;

    public static final Boolean DEFAULT_HIDE_INVOICES_FOR_COUNTRY_EXPANSION_BETA;

    public static final Boolean DEFAULT_INVOICE_APP_BANNER;

    public static final Boolean DEFAULT_INVOICE_COF_MOBILE;

    public static final Boolean DEFAULT_INVOICE_EVENT_HISTORY_ANDROID;

    public static final Boolean DEFAULT_IPOS_ONBOARDING_MERCHANT_CUSTOMIZATION;

    public static final Boolean DEFAULT_IPOS_RATING_PROMPT;

    public static final Boolean DEFAULT_MOBILE_ALLOW_SMS_DELIVERY_METHOD;

    public static final Boolean DEFAULT_MOBILE_ANALYTICS_ANDROID;

    public static final Boolean DEFAULT_PAYMENT_REQUEST_EDITING;

    public static final Boolean DEFAULT_PAYMENT_SCHEDULE_REMINDERS;

    public static final Boolean DEFAULT_PREVIEW_AND_ATTACH_CONTRACTS_MOBILE;

    public static final Boolean DEFAULT_PROGRESS_INVOICES_SCHEDULE_EXPANSION;

    public static final Boolean DEFAULT_RECORD_PAYMENT;

    public static final Boolean DEFAULT_RECURRING_CANCEL_NEXT;

    public static final Boolean DEFAULT_RECURRING_MOBILE;

    public static final Boolean DEFAULT_REMOVE_EMAIL_REQUIREMENT;

    public static final Boolean DEFAULT_SHOW_PAYMENT_CONDITIONS;

    public static final Boolean DEFAULT_SHOW_SERVICE_DATE;

    public static final Boolean DEFAULT_SUPPORT_PENDING_PAYMENT_STATE;

    public static final Boolean DEFAULT_TIMELINE_CTA_LINKING;

    public static final Boolean DEFAULT_VISIBLE_PUSH;

    /**
     * Declared alphabetically, but every method below handles fields in ascending tag order, so
     * this field, tag 58, is the 36th written by encode and the 36th folded into hashCode. The
     * annotation's tag must match the literal 58 in encodedSize and encode and the case 58 in
     * decode; null means the field is unset and nothing is written for it.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 58)
    public final Boolean accepted_payment_methods;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 48)
    public final Boolean accept_ach_payments;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 47)
    public final Boolean allow_autoconvert_estimate;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 65)
    public final Boolean allow_buyer_tax_id;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 52)
    public final Boolean allow_invoices_settings_in_spos;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 38)
    public final Boolean allow_pdf_attachments;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 55)
    public final Boolean allow_surcharges;

    /**
     * Tag 14, like every tag up to 15, gives a one-byte field key because (14 << 3) | 0 = 112 is
     * below 128, so a set value costs 2 bytes: the key plus the single varint byte holding 0 or 1.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 14)
    public final Boolean automatic_payment_mobile;

    /**
     * Tag 15 is the highest tag with a one-byte key, (15 << 3) | 0 = 120; the next field in tag
     * order, tag 16, already needs two key bytes.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 15)
    public final Boolean automatic_reminders_mobile;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 10)
    public final Boolean customer_invoice_linking_mobile;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 30)
    public final Boolean download_invoice;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 39)
    public final Boolean edit_estimate_flow_v2;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 54)
    public final Boolean enable_ach_beta;

    /**
     * No field uses tag 67, so input carrying tag 67 falls to the default branch of decode and
     * survives only among the unknown-field bytes.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 68)
    public final Boolean enable_android_invoice_history_workflow;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 66)
    public final Boolean enable_android_in_app_rating;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 56)
    public final Boolean enable_custom_fields;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 61)
    public final Boolean enable_invoices_plus;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 59)
    public final Boolean enable_invoice_templates;

    /**
     * Tag 69 is the highest tag in use: this field is written last by encode and added last in
     * hashCode, where its hash gets no trailing multiply by 37 as every earlier field's does.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 69)
    public final Boolean enable_variable_service_charges;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 23)
    public final Boolean estimates_file_attachments;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 44)
    public final Boolean estimates_package_editing_mobile;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 41)
    public final Boolean estimates_package_support_mobile_readonly;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 60)
    public final Boolean estimate_conversion_use_estimate_delivery_method;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 27)
    public final Boolean estimate_defaults_mobile;

    /**
     * Tag 6 follows tag 4 with 5 unused; keys are written per field, so gaps between tags cost
     * nothing in the encoded bytes.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
    public final Boolean file_attachment_android;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 64)
    public final Boolean hide_invoices_for_country_expansion_beta;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 26)
    public final Boolean invoice_app_banner;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 12)
    public final Boolean invoice_cof_mobile;

    /**
     * Tag 4 is the lowest tag in use, so this field is the first written by encode, the first
     * compared after the unknown fields in equals, the first folded into hashCode and the first
     * printed by toString.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
    public final Boolean invoice_event_history_android;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 17)
    public final Boolean ipos_onboarding_merchant_customization;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 33)
    public final Boolean ipos_rating_prompt;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 57)
    public final Boolean mobile_allow_sms_delivery_method;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 7)
    public final Boolean mobile_analytics_android;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 19)
    public final Boolean payment_request_editing;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 37)
    public final Boolean payment_schedule_reminders;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 53)
    public final Boolean preview_and_attach_contracts_mobile;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 51)
    public final Boolean progress_invoices_schedule_expansion;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 20)
    public final Boolean record_payment;

    /**
     * Tag 16 is the lowest tag here whose key needs two varint bytes, since (16 << 3) | 0 = 128 no
     * longer fits in seven bits; a set value therefore costs 3 bytes, and so does every field with
     * a higher tag.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 16)
    public final Boolean recurring_cancel_next;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 8)
    public final Boolean recurring_mobile;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 45)
    public final Boolean remove_email_requirement;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 63)
    public final Boolean show_payment_conditions;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 62)
    public final Boolean show_service_date;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 46)
    public final Boolean support_pending_payment_state;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 24)
    public final Boolean timeline_cta_linking;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 25)
    public final Boolean visible_push;

    /**
     * Builds the immutable message from a builder's current values plus the unknown-field bytes,
     * which build() supplies from that same builder. Each Boolean reference is copied, which is
     * harmless because Boolean is immutable, and later setter calls on the builder never reach
     * this instance. Nothing is checked or defaulted, so a null in the builder stays null here.
     * The assignments run in tag order, though the order has no effect since each one touches a
     * different field.
     */
    public Invoices(Builder builder, ByteString byteString) {
        // Gives the superclass the shared adapter and the unknown-field bytes, which it keeps for
        // unknownFields(), encoding and parceling.
        super(ADAPTER, byteString);
        this.invoice_event_history_android = builder.invoice_event_history_android;
        this.file_attachment_android = builder.file_attachment_android;
        this.mobile_analytics_android = builder.mobile_analytics_android;
        this.recurring_mobile = builder.recurring_mobile;
        this.customer_invoice_linking_mobile = builder.customer_invoice_linking_mobile;
        this.invoice_cof_mobile = builder.invoice_cof_mobile;
        this.automatic_payment_mobile = builder.automatic_payment_mobile;
        this.automatic_reminders_mobile = builder.automatic_reminders_mobile;
        this.recurring_cancel_next = builder.recurring_cancel_next;
        this.ipos_onboarding_merchant_customization = builder.ipos_onboarding_merchant_customization;
        this.payment_request_editing = builder.payment_request_editing;
        this.record_payment = builder.record_payment;
        this.estimates_file_attachments = builder.estimates_file_attachments;
        this.timeline_cta_linking = builder.timeline_cta_linking;
        this.visible_push = builder.visible_push;
        this.invoice_app_banner = builder.invoice_app_banner;
        this.estimate_defaults_mobile = builder.estimate_defaults_mobile;
        this.download_invoice = builder.download_invoice;
        this.ipos_rating_prompt = builder.ipos_rating_prompt;
        this.payment_schedule_reminders = builder.payment_schedule_reminders;
        this.allow_pdf_attachments = builder.allow_pdf_attachments;
        this.edit_estimate_flow_v2 = builder.edit_estimate_flow_v2;
        this.estimates_package_support_mobile_readonly = builder.estimates_package_support_mobile_readonly;
        this.estimates_package_editing_mobile = builder.estimates_package_editing_mobile;
        this.remove_email_requirement = builder.remove_email_requirement;
        this.support_pending_payment_state = builder.support_pending_payment_state;
        this.allow_autoconvert_estimate = builder.allow_autoconvert_estimate;
        this.accept_ach_payments = builder.accept_ach_payments;
        this.progress_invoices_schedule_expansion = builder.progress_invoices_schedule_expansion;
        this.allow_invoices_settings_in_spos = builder.allow_invoices_settings_in_spos;
        this.preview_and_attach_contracts_mobile = builder.preview_and_attach_contracts_mobile;
        this.enable_ach_beta = builder.enable_ach_beta;
        this.allow_surcharges = builder.allow_surcharges;
        this.enable_custom_fields = builder.enable_custom_fields;
        this.mobile_allow_sms_delivery_method = builder.mobile_allow_sms_delivery_method;
        this.accepted_payment_methods = builder.accepted_payment_methods;
        this.enable_invoice_templates = builder.enable_invoice_templates;
        this.estimate_conversion_use_estimate_delivery_method = builder.estimate_conversion_use_estimate_delivery_method;
        this.enable_invoices_plus = builder.enable_invoices_plus;
        this.show_service_date = builder.show_service_date;
        this.show_payment_conditions = builder.show_payment_conditions;
        this.hide_invoices_for_country_expansion_beta = builder.hide_invoices_for_country_expansion_beta;
        this.allow_buyer_tax_id = builder.allow_buyer_tax_id;
        this.enable_android_in_app_rating = builder.enable_android_in_app_rating;
        this.enable_android_invoice_history_workflow = builder.enable_android_invoice_history_workflow;
        this.enable_variable_service_charges = builder.enable_variable_service_charges;
    }

    static {
        // One shared Boolean.FALSE goes into all 46 defaults, so every default is the same object
        // and populateDefaults() makes each unset field read false. This block runs after ADAPTER
        // and CREATOR have been created, because static initializers execute in textual order;
        // building the adapter does not read these constants.
        Boolean defaultValue = Boolean.FALSE;
        DEFAULT_INVOICE_EVENT_HISTORY_ANDROID = defaultValue;
        DEFAULT_FILE_ATTACHMENT_ANDROID = defaultValue;
        DEFAULT_MOBILE_ANALYTICS_ANDROID = defaultValue;
        DEFAULT_RECURRING_MOBILE = defaultValue;
        DEFAULT_CUSTOMER_INVOICE_LINKING_MOBILE = defaultValue;
        DEFAULT_INVOICE_COF_MOBILE = defaultValue;
        DEFAULT_AUTOMATIC_PAYMENT_MOBILE = defaultValue;
        DEFAULT_AUTOMATIC_REMINDERS_MOBILE = defaultValue;
        DEFAULT_RECURRING_CANCEL_NEXT = defaultValue;
        DEFAULT_IPOS_ONBOARDING_MERCHANT_CUSTOMIZATION = defaultValue;
        DEFAULT_PAYMENT_REQUEST_EDITING = defaultValue;
        DEFAULT_RECORD_PAYMENT = defaultValue;
        DEFAULT_ESTIMATES_FILE_ATTACHMENTS = defaultValue;
        DEFAULT_TIMELINE_CTA_LINKING = defaultValue;
        DEFAULT_VISIBLE_PUSH = defaultValue;
        DEFAULT_INVOICE_APP_BANNER = defaultValue;
        DEFAULT_ESTIMATE_DEFAULTS_MOBILE = defaultValue;
        DEFAULT_DOWNLOAD_INVOICE = defaultValue;
        DEFAULT_IPOS_RATING_PROMPT = defaultValue;
        DEFAULT_PAYMENT_SCHEDULE_REMINDERS = defaultValue;
        DEFAULT_ALLOW_PDF_ATTACHMENTS = defaultValue;
        DEFAULT_EDIT_ESTIMATE_FLOW_V2 = defaultValue;
        DEFAULT_ESTIMATES_PACKAGE_SUPPORT_MOBILE_READONLY = defaultValue;
        DEFAULT_ESTIMATES_PACKAGE_EDITING_MOBILE = defaultValue;
        DEFAULT_REMOVE_EMAIL_REQUIREMENT = defaultValue;
        DEFAULT_SUPPORT_PENDING_PAYMENT_STATE = defaultValue;
        DEFAULT_ALLOW_AUTOCONVERT_ESTIMATE = defaultValue;
        DEFAULT_ACCEPT_ACH_PAYMENTS = defaultValue;
        DEFAULT_PROGRESS_INVOICES_SCHEDULE_EXPANSION = defaultValue;
        DEFAULT_ALLOW_INVOICES_SETTINGS_IN_SPOS = defaultValue;
        DEFAULT_PREVIEW_AND_ATTACH_CONTRACTS_MOBILE = defaultValue;
        DEFAULT_ENABLE_ACH_BETA = defaultValue;
        DEFAULT_ALLOW_SURCHARGES = defaultValue;
        DEFAULT_ENABLE_CUSTOM_FIELDS = defaultValue;
        DEFAULT_MOBILE_ALLOW_SMS_DELIVERY_METHOD = defaultValue;
        DEFAULT_ACCEPTED_PAYMENT_METHODS = defaultValue;
        DEFAULT_ENABLE_INVOICE_TEMPLATES = defaultValue;
        DEFAULT_ESTIMATE_CONVERSION_USE_ESTIMATE_DELIVERY_METHOD = defaultValue;
        DEFAULT_ENABLE_INVOICES_PLUS = defaultValue;
        DEFAULT_SHOW_SERVICE_DATE = defaultValue;
        DEFAULT_SHOW_PAYMENT_CONDITIONS = defaultValue;
        DEFAULT_HIDE_INVOICES_FOR_COUNTRY_EXPANSION_BETA = defaultValue;
        DEFAULT_ALLOW_BUYER_TAX_ID = defaultValue;
        DEFAULT_ENABLE_ANDROID_IN_APP_RATING = defaultValue;
        DEFAULT_ENABLE_ANDROID_INVOICE_HISTORY_WORKFLOW = defaultValue;
        DEFAULT_ENABLE_VARIABLE_SERVICE_CHARGES = defaultValue;
    }

    /**
     * Returns a fresh mutable copy of this message: every field and the unknown-field bytes are
     * carried across, so build() on an unedited result gives an instance equal to this one.
     * Editing the builder never changes this message. populateDefaults() and overlay() call it
     * through requireBuilder only once they find a field to change, so an unchanged message costs
     * no copy.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.invoice_event_history_android = this.invoice_event_history_android;
        builder.file_attachment_android = this.file_attachment_android;
        builder.mobile_analytics_android = this.mobile_analytics_android;
        builder.recurring_mobile = this.recurring_mobile;
        builder.customer_invoice_linking_mobile = this.customer_invoice_linking_mobile;
        builder.invoice_cof_mobile = this.invoice_cof_mobile;
        builder.automatic_payment_mobile = this.automatic_payment_mobile;
        builder.automatic_reminders_mobile = this.automatic_reminders_mobile;
        builder.recurring_cancel_next = this.recurring_cancel_next;
        builder.ipos_onboarding_merchant_customization = this.ipos_onboarding_merchant_customization;
        builder.payment_request_editing = this.payment_request_editing;
        builder.record_payment = this.record_payment;
        builder.estimates_file_attachments = this.estimates_file_attachments;
        builder.timeline_cta_linking = this.timeline_cta_linking;
        builder.visible_push = this.visible_push;
        builder.invoice_app_banner = this.invoice_app_banner;
        builder.estimate_defaults_mobile = this.estimate_defaults_mobile;
        builder.download_invoice = this.download_invoice;
        builder.ipos_rating_prompt = this.ipos_rating_prompt;
        builder.payment_schedule_reminders = this.payment_schedule_reminders;
        builder.allow_pdf_attachments = this.allow_pdf_attachments;
        builder.edit_estimate_flow_v2 = this.edit_estimate_flow_v2;
        builder.estimates_package_support_mobile_readonly = this.estimates_package_support_mobile_readonly;
        builder.estimates_package_editing_mobile = this.estimates_package_editing_mobile;
        builder.remove_email_requirement = this.remove_email_requirement;
        builder.support_pending_payment_state = this.support_pending_payment_state;
        builder.allow_autoconvert_estimate = this.allow_autoconvert_estimate;
        builder.accept_ach_payments = this.accept_ach_payments;
        builder.progress_invoices_schedule_expansion = this.progress_invoices_schedule_expansion;
        builder.allow_invoices_settings_in_spos = this.allow_invoices_settings_in_spos;
        builder.preview_and_attach_contracts_mobile = this.preview_and_attach_contracts_mobile;
        builder.enable_ach_beta = this.enable_ach_beta;
        builder.allow_surcharges = this.allow_surcharges;
        builder.enable_custom_fields = this.enable_custom_fields;
        builder.mobile_allow_sms_delivery_method = this.mobile_allow_sms_delivery_method;
        builder.accepted_payment_methods = this.accepted_payment_methods;
        builder.enable_invoice_templates = this.enable_invoice_templates;
        builder.estimate_conversion_use_estimate_delivery_method = this.estimate_conversion_use_estimate_delivery_method;
        builder.enable_invoices_plus = this.enable_invoices_plus;
        builder.show_service_date = this.show_service_date;
        builder.show_payment_conditions = this.show_payment_conditions;
        builder.hide_invoices_for_country_expansion_beta = this.hide_invoices_for_country_expansion_beta;
        builder.allow_buyer_tax_id = this.allow_buyer_tax_id;
        builder.enable_android_in_app_rating = this.enable_android_in_app_rating;
        builder.enable_android_invoice_history_workflow = this.enable_android_invoice_history_workflow;
        builder.enable_variable_service_charges = this.enable_variable_service_charges;
        // Without this line a rebuilt copy would lose the tags that were not recognized during
        // decoding, and equals would then report it different from the original, since equals
        // compares unknown fields first.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two instances are equal only when their unknown-field bytes match and all 46 fields match
     * pairwise, with null matching only null. TRUE and FALSE differ, and so do null and FALSE, so
     * a message and its populateDefaults() result are unequal whenever the original had an unset
     * field.
     */
    public boolean equals(Object obj) {
        // The same reference is equal without running the 47 comparisons below.
        if (obj == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here instead of throwing;
        // the class is final, so only true instances of this class reach the cast.
        if (!(obj instanceof Invoices)) {
            return false;
        }
        Invoices invoices = (Invoices) obj;
        // The && chain stops at the first mismatch: unknown fields first, then the fields in tag
        // order, each through Internal.equals, which treats two nulls as equal. A field hashed in
        // hashCode but left out of this chain would let equal instances hash differently, so both
        // lists must keep the same fields.
        return unknownFields().equals(invoices.unknownFields()) && Internal.equals(this.invoice_event_history_android, invoices.invoice_event_history_android) && Internal.equals(this.file_attachment_android, invoices.file_attachment_android) && Internal.equals(this.mobile_analytics_android, invoices.mobile_analytics_android) && Internal.equals(this.recurring_mobile, invoices.recurring_mobile) && Internal.equals(this.customer_invoice_linking_mobile, invoices.customer_invoice_linking_mobile) && Internal.equals(this.invoice_cof_mobile, invoices.invoice_cof_mobile) && Internal.equals(this.automatic_payment_mobile, invoices.automatic_payment_mobile) && Internal.equals(this.automatic_reminders_mobile, invoices.automatic_reminders_mobile) && Internal.equals(this.recurring_cancel_next, invoices.recurring_cancel_next) && Internal.equals(this.ipos_onboarding_merchant_customization, invoices.ipos_onboarding_merchant_customization) && Internal.equals(this.payment_request_editing, invoices.payment_request_editing) && Internal.equals(this.record_payment, invoices.record_payment) && Internal.equals(this.estimates_file_attachments, invoices.estimates_file_attachments) && Internal.equals(this.timeline_cta_linking, invoices.timeline_cta_linking) && Internal.equals(this.visible_push, invoices.visible_push) && Internal.equals(this.invoice_app_banner, invoices.invoice_app_banner) && Internal.equals(this.estimate_defaults_mobile, invoices.estimate_defaults_mobile) && Internal.equals(this.download_invoice, invoices.download_invoice) && Internal.equals(this.ipos_rating_prompt, invoices.ipos_rating_prompt) && Internal.equals(this.payment_schedule_reminders, invoices.payment_schedule_reminders) && Internal.equals(this.allow_pdf_attachments, invoices.allow_pdf_attachments) && Internal.equals(this.edit_estimate_flow_v2, invoices.edit_estimate_flow_v2) && Internal.equals(this.estimates_package_support_mobile_readonly, invoices.estimates_package_support_mobile_readonly) && Internal.equals(this.estimates_package_editing_mobile, invoices.estimates_package_editing_mobile) && Internal.equals(this.remove_email_requirement, invoices.remove_email_requirement) && Internal.equals(this.support_pending_payment_state, invoices.support_pending_payment_state) && Internal.equals(this.allow_autoconvert_estimate, invoices.allow_autoconvert_estimate) && Internal.equals(this.accept_ach_payments, invoices.accept_ach_payments) && Internal.equals(this.progress_invoices_schedule_expansion, invoices.progress_invoices_schedule_expansion) && Internal.equals(this.allow_invoices_settings_in_spos, invoices.allow_invoices_settings_in_spos) && Internal.equals(this.preview_and_attach_contracts_mobile, invoices.preview_and_attach_contracts_mobile) && Internal.equals(this.enable_ach_beta, invoices.enable_ach_beta) && Internal.equals(this.allow_surcharges, invoices.allow_surcharges) && Internal.equals(this.enable_custom_fields, invoices.enable_custom_fields) && Internal.equals(this.mobile_allow_sms_delivery_method, invoices.mobile_allow_sms_delivery_method) && Internal.equals(this.accepted_payment_methods, invoices.accepted_payment_methods) && Internal.equals(this.enable_invoice_templates, invoices.enable_invoice_templates) && Internal.equals(this.estimate_conversion_use_estimate_delivery_method, invoices.estimate_conversion_use_estimate_delivery_method) && Internal.equals(this.enable_invoices_plus, invoices.enable_invoices_plus) && Internal.equals(this.show_service_date, invoices.show_service_date) && Internal.equals(this.show_payment_conditions, invoices.show_payment_conditions) && Internal.equals(this.hide_invoices_for_country_expansion_beta, invoices.hide_invoices_for_country_expansion_beta) && Internal.equals(this.allow_buyer_tax_id, invoices.allow_buyer_tax_id) && Internal.equals(this.enable_android_in_app_rating, invoices.enable_android_in_app_rating) && Internal.equals(this.enable_android_invoice_history_workflow, invoices.enable_android_invoice_history_workflow) && Internal.equals(this.enable_variable_service_charges, invoices.enable_variable_service_charges);
    }

    /**
     * Computes a 37-based polynomial hash over the unknown fields and the 46 fields in tag order
     * and caches it in the inherited hashCode field, which is sound because the instance never
     * changes. A null field contributes 0, while Boolean.hashCode gives 1231 for true and 1237 for
     * false, so null, false and true hash differently in any given position. Plain int arithmetic
     * is used, so overflow simply wraps around.
     */
    public int hashCode() {
        // A cached 0 means not yet computed; a message whose hash itself works out to 0 is
        // recomputed on every call, always to the same value.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // Seeds with the unknown-field hash u and folds in tag 4: with u = 5 and this field TRUE
        // the value is (5 * 37 + 1231) * 37 = 1416 * 37 = 52392, the trailing multiply by 37
        // preparing the slot for the next field.
        int hashCode = ((unknownFields().hashCode() * 37) + (this.invoice_event_history_android != null ? this.invoice_event_history_android.hashCode() : 0)) * 37;
        Boolean file_attachment_android = this.file_attachment_android;
        // Holds the final field's contribution, added without a trailing multiply; it stays 0 when
        // tag 69 is null.
        int lastHash = 0;
        // Each later step repeats (previous + fieldHash) * 37; continuing the example with this
        // field null gives (52392 + 0) * 37 = 1938504.
        int hashCode2 = (hashCode + (file_attachment_android != null ? file_attachment_android.hashCode() : 0)) * 37;
        Boolean mobile_analytics_android = this.mobile_analytics_android;
        int hashCode3 = (hashCode2 + (mobile_analytics_android != null ? mobile_analytics_android.hashCode() : 0)) * 37;
        Boolean recurring_mobile = this.recurring_mobile;
        int hashCode4 = (hashCode3 + (recurring_mobile != null ? recurring_mobile.hashCode() : 0)) * 37;
        Boolean customer_invoice_linking_mobile = this.customer_invoice_linking_mobile;
        int hashCode5 = (hashCode4 + (customer_invoice_linking_mobile != null ? customer_invoice_linking_mobile.hashCode() : 0)) * 37;
        Boolean invoice_cof_mobile = this.invoice_cof_mobile;
        int hashCode6 = (hashCode5 + (invoice_cof_mobile != null ? invoice_cof_mobile.hashCode() : 0)) * 37;
        Boolean automatic_payment_mobile = this.automatic_payment_mobile;
        int hashCode7 = (hashCode6 + (automatic_payment_mobile != null ? automatic_payment_mobile.hashCode() : 0)) * 37;
        Boolean automatic_reminders_mobile = this.automatic_reminders_mobile;
        int hashCode8 = (hashCode7 + (automatic_reminders_mobile != null ? automatic_reminders_mobile.hashCode() : 0)) * 37;
        Boolean recurring_cancel_next = this.recurring_cancel_next;
        int hashCode9 = (hashCode8 + (recurring_cancel_next != null ? recurring_cancel_next.hashCode() : 0)) * 37;
        Boolean ipos_onboarding_merchant_customization = this.ipos_onboarding_merchant_customization;
        int hashCode10 = (hashCode9 + (ipos_onboarding_merchant_customization != null ? ipos_onboarding_merchant_customization.hashCode() : 0)) * 37;
        Boolean payment_request_editing = this.payment_request_editing;
        int hashCode11 = (hashCode10 + (payment_request_editing != null ? payment_request_editing.hashCode() : 0)) * 37;
        Boolean record_payment = this.record_payment;
        int hashCode12 = (hashCode11 + (record_payment != null ? record_payment.hashCode() : 0)) * 37;
        Boolean estimates_file_attachments = this.estimates_file_attachments;
        int hashCode13 = (hashCode12 + (estimates_file_attachments != null ? estimates_file_attachments.hashCode() : 0)) * 37;
        Boolean timeline_cta_linking = this.timeline_cta_linking;
        int hashCode14 = (hashCode13 + (timeline_cta_linking != null ? timeline_cta_linking.hashCode() : 0)) * 37;
        Boolean visible_push = this.visible_push;
        int hashCode15 = (hashCode14 + (visible_push != null ? visible_push.hashCode() : 0)) * 37;
        Boolean invoice_app_banner = this.invoice_app_banner;
        int hashCode16 = (hashCode15 + (invoice_app_banner != null ? invoice_app_banner.hashCode() : 0)) * 37;
        Boolean estimate_defaults_mobile = this.estimate_defaults_mobile;
        int hashCode17 = (hashCode16 + (estimate_defaults_mobile != null ? estimate_defaults_mobile.hashCode() : 0)) * 37;
        Boolean download_invoice = this.download_invoice;
        int hashCode18 = (hashCode17 + (download_invoice != null ? download_invoice.hashCode() : 0)) * 37;
        Boolean ipos_rating_prompt = this.ipos_rating_prompt;
        int hashCode19 = (hashCode18 + (ipos_rating_prompt != null ? ipos_rating_prompt.hashCode() : 0)) * 37;
        Boolean payment_schedule_reminders = this.payment_schedule_reminders;
        int hashCode20 = (hashCode19 + (payment_schedule_reminders != null ? payment_schedule_reminders.hashCode() : 0)) * 37;
        Boolean allow_pdf_attachments = this.allow_pdf_attachments;
        int hashCode21 = (hashCode20 + (allow_pdf_attachments != null ? allow_pdf_attachments.hashCode() : 0)) * 37;
        Boolean edit_estimate_flow_v2 = this.edit_estimate_flow_v2;
        int hashCode22 = (hashCode21 + (edit_estimate_flow_v2 != null ? edit_estimate_flow_v2.hashCode() : 0)) * 37;
        Boolean estimates_package_support_mobile_readonly = this.estimates_package_support_mobile_readonly;
        int hashCode23 = (hashCode22 + (estimates_package_support_mobile_readonly != null ? estimates_package_support_mobile_readonly.hashCode() : 0)) * 37;
        Boolean estimates_package_editing_mobile = this.estimates_package_editing_mobile;
        int hashCode24 = (hashCode23 + (estimates_package_editing_mobile != null ? estimates_package_editing_mobile.hashCode() : 0)) * 37;
        Boolean remove_email_requirement = this.remove_email_requirement;
        int hashCode25 = (hashCode24 + (remove_email_requirement != null ? remove_email_requirement.hashCode() : 0)) * 37;
        Boolean support_pending_payment_state = this.support_pending_payment_state;
        int hashCode26 = (hashCode25 + (support_pending_payment_state != null ? support_pending_payment_state.hashCode() : 0)) * 37;
        Boolean allow_autoconvert_estimate = this.allow_autoconvert_estimate;
        int hashCode27 = (hashCode26 + (allow_autoconvert_estimate != null ? allow_autoconvert_estimate.hashCode() : 0)) * 37;
        Boolean accept_ach_payments = this.accept_ach_payments;
        int hashCode28 = (hashCode27 + (accept_ach_payments != null ? accept_ach_payments.hashCode() : 0)) * 37;
        Boolean progress_invoices_schedule_expansion = this.progress_invoices_schedule_expansion;
        int hashCode29 = (hashCode28 + (progress_invoices_schedule_expansion != null ? progress_invoices_schedule_expansion.hashCode() : 0)) * 37;
        Boolean allow_invoices_settings_in_spos = this.allow_invoices_settings_in_spos;
        int hashCode30 = (hashCode29 + (allow_invoices_settings_in_spos != null ? allow_invoices_settings_in_spos.hashCode() : 0)) * 37;
        Boolean preview_and_attach_contracts_mobile = this.preview_and_attach_contracts_mobile;
        int hashCode31 = (hashCode30 + (preview_and_attach_contracts_mobile != null ? preview_and_attach_contracts_mobile.hashCode() : 0)) * 37;
        Boolean enable_ach_beta = this.enable_ach_beta;
        int hashCode32 = (hashCode31 + (enable_ach_beta != null ? enable_ach_beta.hashCode() : 0)) * 37;
        Boolean allow_surcharges = this.allow_surcharges;
        int hashCode33 = (hashCode32 + (allow_surcharges != null ? allow_surcharges.hashCode() : 0)) * 37;
        Boolean enable_custom_fields = this.enable_custom_fields;
        int hashCode34 = (hashCode33 + (enable_custom_fields != null ? enable_custom_fields.hashCode() : 0)) * 37;
        Boolean mobile_allow_sms_delivery_method = this.mobile_allow_sms_delivery_method;
        int hashCode35 = (hashCode34 + (mobile_allow_sms_delivery_method != null ? mobile_allow_sms_delivery_method.hashCode() : 0)) * 37;
        Boolean accepted_payment_methods = this.accepted_payment_methods;
        int hashCode36 = (hashCode35 + (accepted_payment_methods != null ? accepted_payment_methods.hashCode() : 0)) * 37;
        Boolean enable_invoice_templates = this.enable_invoice_templates;
        int hashCode37 = (hashCode36 + (enable_invoice_templates != null ? enable_invoice_templates.hashCode() : 0)) * 37;
        Boolean estimate_conversion_use_estimate_delivery_method = this.estimate_conversion_use_estimate_delivery_method;
        int hashCode38 = (hashCode37 + (estimate_conversion_use_estimate_delivery_method != null ? estimate_conversion_use_estimate_delivery_method.hashCode() : 0)) * 37;
        Boolean enable_invoices_plus = this.enable_invoices_plus;
        int hashCode39 = (hashCode38 + (enable_invoices_plus != null ? enable_invoices_plus.hashCode() : 0)) * 37;
        Boolean show_service_date = this.show_service_date;
        int hashCode40 = (hashCode39 + (show_service_date != null ? show_service_date.hashCode() : 0)) * 37;
        Boolean show_payment_conditions = this.show_payment_conditions;
        int hashCode41 = (hashCode40 + (show_payment_conditions != null ? show_payment_conditions.hashCode() : 0)) * 37;
        Boolean hide_invoices_for_country_expansion_beta = this.hide_invoices_for_country_expansion_beta;
        int hashCode42 = (hashCode41 + (hide_invoices_for_country_expansion_beta != null ? hide_invoices_for_country_expansion_beta.hashCode() : 0)) * 37;
        Boolean allow_buyer_tax_id = this.allow_buyer_tax_id;
        int hashCode43 = (hashCode42 + (allow_buyer_tax_id != null ? allow_buyer_tax_id.hashCode() : 0)) * 37;
        Boolean enable_android_in_app_rating = this.enable_android_in_app_rating;
        int hashCode44 = (hashCode43 + (enable_android_in_app_rating != null ? enable_android_in_app_rating.hashCode() : 0)) * 37;
        Boolean enable_android_invoice_history_workflow = this.enable_android_invoice_history_workflow;
        int hashCode45 = (hashCode44 + (enable_android_invoice_history_workflow != null ? enable_android_invoice_history_workflow.hashCode() : 0)) * 37;
        Boolean enable_variable_service_charges = this.enable_variable_service_charges;
        // Handled apart so that no multiply by 37 follows the last field, which keeps the whole
        // result equal to the usual h * 37 + x per field seeded with the unknown-field hash.
        if (enable_variable_service_charges != null) {
            lastHash = enable_variable_service_charges.hashCode();
        }
        int result = hashCode45 + lastHash;
        // Stored so later calls return at once; the fields never change, so the cached value never
        // goes stale.
        this.hashCode = result;
        return result;
    }

    /**
     * Lists only the fields that are set, in tag order, as name=value pairs; a message with only
     * record_payment FALSE and visible_push TRUE prints Invoices{record_payment=false,
     * visible_push=true}, because tag 20 comes before tag 25. Unknown-field bytes are not printed.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Every entry, the first included, starts with a comma and a space; the replace after the
        // last field trims that leading separator once, so no entry has to know whether it comes
        // first.
        if (this.invoice_event_history_android != null) {
            sb.append(", invoice_event_history_android=");
            sb.append(this.invoice_event_history_android);
        }
        if (this.file_attachment_android != null) {
            sb.append(", file_attachment_android=");
            sb.append(this.file_attachment_android);
        }
        if (this.mobile_analytics_android != null) {
            sb.append(", mobile_analytics_android=");
            sb.append(this.mobile_analytics_android);
        }
        if (this.recurring_mobile != null) {
            sb.append(", recurring_mobile=");
            sb.append(this.recurring_mobile);
        }
        if (this.customer_invoice_linking_mobile != null) {
            sb.append(", customer_invoice_linking_mobile=");
            sb.append(this.customer_invoice_linking_mobile);
        }
        if (this.invoice_cof_mobile != null) {
            sb.append(", invoice_cof_mobile=");
            sb.append(this.invoice_cof_mobile);
        }
        if (this.automatic_payment_mobile != null) {
            sb.append(", automatic_payment_mobile=");
            sb.append(this.automatic_payment_mobile);
        }
        if (this.automatic_reminders_mobile != null) {
            sb.append(", automatic_reminders_mobile=");
            sb.append(this.automatic_reminders_mobile);
        }
        if (this.recurring_cancel_next != null) {
            sb.append(", recurring_cancel_next=");
            sb.append(this.recurring_cancel_next);
        }
        if (this.ipos_onboarding_merchant_customization != null) {
            sb.append(", ipos_onboarding_merchant_customization=");
            sb.append(this.ipos_onboarding_merchant_customization);
        }
        if (this.payment_request_editing != null) {
            sb.append(", payment_request_editing=");
            sb.append(this.payment_request_editing);
        }
        if (this.record_payment != null) {
            sb.append(", record_payment=");
            sb.append(this.record_payment);
        }
        if (this.estimates_file_attachments != null) {
            sb.append(", estimates_file_attachments=");
            sb.append(this.estimates_file_attachments);
        }
        if (this.timeline_cta_linking != null) {
            sb.append(", timeline_cta_linking=");
            sb.append(this.timeline_cta_linking);
        }
        if (this.visible_push != null) {
            sb.append(", visible_push=");
            sb.append(this.visible_push);
        }
        if (this.invoice_app_banner != null) {
            sb.append(", invoice_app_banner=");
            sb.append(this.invoice_app_banner);
        }
        if (this.estimate_defaults_mobile != null) {
            sb.append(", estimate_defaults_mobile=");
            sb.append(this.estimate_defaults_mobile);
        }
        if (this.download_invoice != null) {
            sb.append(", download_invoice=");
            sb.append(this.download_invoice);
        }
        if (this.ipos_rating_prompt != null) {
            sb.append(", ipos_rating_prompt=");
            sb.append(this.ipos_rating_prompt);
        }
        if (this.payment_schedule_reminders != null) {
            sb.append(", payment_schedule_reminders=");
            sb.append(this.payment_schedule_reminders);
        }
        if (this.allow_pdf_attachments != null) {
            sb.append(", allow_pdf_attachments=");
            sb.append(this.allow_pdf_attachments);
        }
        if (this.edit_estimate_flow_v2 != null) {
            sb.append(", edit_estimate_flow_v2=");
            sb.append(this.edit_estimate_flow_v2);
        }
        if (this.estimates_package_support_mobile_readonly != null) {
            sb.append(", estimates_package_support_mobile_readonly=");
            sb.append(this.estimates_package_support_mobile_readonly);
        }
        if (this.estimates_package_editing_mobile != null) {
            sb.append(", estimates_package_editing_mobile=");
            sb.append(this.estimates_package_editing_mobile);
        }
        if (this.remove_email_requirement != null) {
            sb.append(", remove_email_requirement=");
            sb.append(this.remove_email_requirement);
        }
        if (this.support_pending_payment_state != null) {
            sb.append(", support_pending_payment_state=");
            sb.append(this.support_pending_payment_state);
        }
        if (this.allow_autoconvert_estimate != null) {
            sb.append(", allow_autoconvert_estimate=");
            sb.append(this.allow_autoconvert_estimate);
        }
        if (this.accept_ach_payments != null) {
            sb.append(", accept_ach_payments=");
            sb.append(this.accept_ach_payments);
        }
        if (this.progress_invoices_schedule_expansion != null) {
            sb.append(", progress_invoices_schedule_expansion=");
            sb.append(this.progress_invoices_schedule_expansion);
        }
        if (this.allow_invoices_settings_in_spos != null) {
            sb.append(", allow_invoices_settings_in_spos=");
            sb.append(this.allow_invoices_settings_in_spos);
        }
        if (this.preview_and_attach_contracts_mobile != null) {
            sb.append(", preview_and_attach_contracts_mobile=");
            sb.append(this.preview_and_attach_contracts_mobile);
        }
        if (this.enable_ach_beta != null) {
            sb.append(", enable_ach_beta=");
            sb.append(this.enable_ach_beta);
        }
        if (this.allow_surcharges != null) {
            sb.append(", allow_surcharges=");
            sb.append(this.allow_surcharges);
        }
        if (this.enable_custom_fields != null) {
            sb.append(", enable_custom_fields=");
            sb.append(this.enable_custom_fields);
        }
        if (this.mobile_allow_sms_delivery_method != null) {
            sb.append(", mobile_allow_sms_delivery_method=");
            sb.append(this.mobile_allow_sms_delivery_method);
        }
        if (this.accepted_payment_methods != null) {
            sb.append(", accepted_payment_methods=");
            sb.append(this.accepted_payment_methods);
        }
        if (this.enable_invoice_templates != null) {
            sb.append(", enable_invoice_templates=");
            sb.append(this.enable_invoice_templates);
        }
        if (this.estimate_conversion_use_estimate_delivery_method != null) {
            sb.append(", estimate_conversion_use_estimate_delivery_method=");
            sb.append(this.estimate_conversion_use_estimate_delivery_method);
        }
        if (this.enable_invoices_plus != null) {
            sb.append(", enable_invoices_plus=");
            sb.append(this.enable_invoices_plus);
        }
        if (this.show_service_date != null) {
            sb.append(", show_service_date=");
            sb.append(this.show_service_date);
        }
        if (this.show_payment_conditions != null) {
            sb.append(", show_payment_conditions=");
            sb.append(this.show_payment_conditions);
        }
        if (this.hide_invoices_for_country_expansion_beta != null) {
            sb.append(", hide_invoices_for_country_expansion_beta=");
            sb.append(this.hide_invoices_for_country_expansion_beta);
        }
        if (this.allow_buyer_tax_id != null) {
            sb.append(", allow_buyer_tax_id=");
            sb.append(this.allow_buyer_tax_id);
        }
        if (this.enable_android_in_app_rating != null) {
            sb.append(", enable_android_in_app_rating=");
            sb.append(this.enable_android_in_app_rating);
        }
        if (this.enable_android_invoice_history_workflow != null) {
            sb.append(", enable_android_invoice_history_workflow=");
            sb.append(this.enable_android_invoice_history_workflow);
        }
        if (this.enable_variable_service_charges != null) {
            sb.append(", enable_variable_service_charges=");
            sb.append(this.enable_variable_service_charges);
        }
        // Swaps the first two characters, the leading comma and space, for the class name and
        // opening brace. When every field is null the builder is empty; StringBuilder.replace
        // clamps the end index to the length, so the call still succeeds and the result is
        // Invoices{}.
        StringBuilder replace = sb.replace(0, 2, "Invoices{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Returns a message in which every unset field reads FALSE, keeping each set value and the
     * unknown fields as they are. With no null field it returns this without allocating; otherwise
     * it builds exactly one new instance however many fields were null. Example: with only
     * visible_push TRUE set, the result has visible_push TRUE and the other 45 fields FALSE, and
     * calling populateDefaults() again on that result returns it unchanged.
     */
    public Invoices populateDefaults() {
        // Stays null until the first null field is found, which is how the end of the method knows
        // whether anything changed.
        Builder builder = null;
        if (this.invoice_event_history_android == null) {
            // requireBuilder(null) always creates the builder here as a copy of this message;
            // every later check passes the current builder, which requireBuilder hands back as is,
            // so all substitutions land in one builder.
            builder = requireBuilder(null).invoice_event_history_android(DEFAULT_INVOICE_EVENT_HISTORY_ANDROID);
        }
        if (this.file_attachment_android == null) {
            builder = requireBuilder(builder).file_attachment_android(DEFAULT_FILE_ATTACHMENT_ANDROID);
        }
        if (this.mobile_analytics_android == null) {
            builder = requireBuilder(builder).mobile_analytics_android(DEFAULT_MOBILE_ANALYTICS_ANDROID);
        }
        if (this.recurring_mobile == null) {
            builder = requireBuilder(builder).recurring_mobile(DEFAULT_RECURRING_MOBILE);
        }
        if (this.customer_invoice_linking_mobile == null) {
            builder = requireBuilder(builder).customer_invoice_linking_mobile(DEFAULT_CUSTOMER_INVOICE_LINKING_MOBILE);
        }
        if (this.invoice_cof_mobile == null) {
            builder = requireBuilder(builder).invoice_cof_mobile(DEFAULT_INVOICE_COF_MOBILE);
        }
        if (this.automatic_payment_mobile == null) {
            builder = requireBuilder(builder).automatic_payment_mobile(DEFAULT_AUTOMATIC_PAYMENT_MOBILE);
        }
        if (this.automatic_reminders_mobile == null) {
            builder = requireBuilder(builder).automatic_reminders_mobile(DEFAULT_AUTOMATIC_REMINDERS_MOBILE);
        }
        if (this.recurring_cancel_next == null) {
            builder = requireBuilder(builder).recurring_cancel_next(DEFAULT_RECURRING_CANCEL_NEXT);
        }
        if (this.ipos_onboarding_merchant_customization == null) {
            builder = requireBuilder(builder).ipos_onboarding_merchant_customization(DEFAULT_IPOS_ONBOARDING_MERCHANT_CUSTOMIZATION);
        }
        if (this.payment_request_editing == null) {
            builder = requireBuilder(builder).payment_request_editing(DEFAULT_PAYMENT_REQUEST_EDITING);
        }
        if (this.record_payment == null) {
            builder = requireBuilder(builder).record_payment(DEFAULT_RECORD_PAYMENT);
        }
        if (this.estimates_file_attachments == null) {
            builder = requireBuilder(builder).estimates_file_attachments(DEFAULT_ESTIMATES_FILE_ATTACHMENTS);
        }
        if (this.timeline_cta_linking == null) {
            builder = requireBuilder(builder).timeline_cta_linking(DEFAULT_TIMELINE_CTA_LINKING);
        }
        if (this.visible_push == null) {
            builder = requireBuilder(builder).visible_push(DEFAULT_VISIBLE_PUSH);
        }
        if (this.invoice_app_banner == null) {
            builder = requireBuilder(builder).invoice_app_banner(DEFAULT_INVOICE_APP_BANNER);
        }
        if (this.estimate_defaults_mobile == null) {
            builder = requireBuilder(builder).estimate_defaults_mobile(DEFAULT_ESTIMATE_DEFAULTS_MOBILE);
        }
        if (this.download_invoice == null) {
            builder = requireBuilder(builder).download_invoice(DEFAULT_DOWNLOAD_INVOICE);
        }
        if (this.ipos_rating_prompt == null) {
            builder = requireBuilder(builder).ipos_rating_prompt(DEFAULT_IPOS_RATING_PROMPT);
        }
        if (this.payment_schedule_reminders == null) {
            builder = requireBuilder(builder).payment_schedule_reminders(DEFAULT_PAYMENT_SCHEDULE_REMINDERS);
        }
        if (this.allow_pdf_attachments == null) {
            builder = requireBuilder(builder).allow_pdf_attachments(DEFAULT_ALLOW_PDF_ATTACHMENTS);
        }
        if (this.edit_estimate_flow_v2 == null) {
            builder = requireBuilder(builder).edit_estimate_flow_v2(DEFAULT_EDIT_ESTIMATE_FLOW_V2);
        }
        if (this.estimates_package_support_mobile_readonly == null) {
            builder = requireBuilder(builder).estimates_package_support_mobile_readonly(DEFAULT_ESTIMATES_PACKAGE_SUPPORT_MOBILE_READONLY);
        }
        if (this.estimates_package_editing_mobile == null) {
            builder = requireBuilder(builder).estimates_package_editing_mobile(DEFAULT_ESTIMATES_PACKAGE_EDITING_MOBILE);
        }
        if (this.remove_email_requirement == null) {
            builder = requireBuilder(builder).remove_email_requirement(DEFAULT_REMOVE_EMAIL_REQUIREMENT);
        }
        if (this.support_pending_payment_state == null) {
            builder = requireBuilder(builder).support_pending_payment_state(DEFAULT_SUPPORT_PENDING_PAYMENT_STATE);
        }
        if (this.allow_autoconvert_estimate == null) {
            builder = requireBuilder(builder).allow_autoconvert_estimate(DEFAULT_ALLOW_AUTOCONVERT_ESTIMATE);
        }
        if (this.accept_ach_payments == null) {
            builder = requireBuilder(builder).accept_ach_payments(DEFAULT_ACCEPT_ACH_PAYMENTS);
        }
        if (this.progress_invoices_schedule_expansion == null) {
            builder = requireBuilder(builder).progress_invoices_schedule_expansion(DEFAULT_PROGRESS_INVOICES_SCHEDULE_EXPANSION);
        }
        if (this.allow_invoices_settings_in_spos == null) {
            builder = requireBuilder(builder).allow_invoices_settings_in_spos(DEFAULT_ALLOW_INVOICES_SETTINGS_IN_SPOS);
        }
        if (this.preview_and_attach_contracts_mobile == null) {
            builder = requireBuilder(builder).preview_and_attach_contracts_mobile(DEFAULT_PREVIEW_AND_ATTACH_CONTRACTS_MOBILE);
        }
        if (this.enable_ach_beta == null) {
            builder = requireBuilder(builder).enable_ach_beta(DEFAULT_ENABLE_ACH_BETA);
        }
        if (this.allow_surcharges == null) {
            builder = requireBuilder(builder).allow_surcharges(DEFAULT_ALLOW_SURCHARGES);
        }
        if (this.enable_custom_fields == null) {
            builder = requireBuilder(builder).enable_custom_fields(DEFAULT_ENABLE_CUSTOM_FIELDS);
        }
        if (this.mobile_allow_sms_delivery_method == null) {
            builder = requireBuilder(builder).mobile_allow_sms_delivery_method(DEFAULT_MOBILE_ALLOW_SMS_DELIVERY_METHOD);
        }
        if (this.accepted_payment_methods == null) {
            builder = requireBuilder(builder).accepted_payment_methods(DEFAULT_ACCEPTED_PAYMENT_METHODS);
        }
        if (this.enable_invoice_templates == null) {
            builder = requireBuilder(builder).enable_invoice_templates(DEFAULT_ENABLE_INVOICE_TEMPLATES);
        }
        if (this.estimate_conversion_use_estimate_delivery_method == null) {
            builder = requireBuilder(builder).estimate_conversion_use_estimate_delivery_method(DEFAULT_ESTIMATE_CONVERSION_USE_ESTIMATE_DELIVERY_METHOD);
        }
        if (this.enable_invoices_plus == null) {
            builder = requireBuilder(builder).enable_invoices_plus(DEFAULT_ENABLE_INVOICES_PLUS);
        }
        if (this.show_service_date == null) {
            builder = requireBuilder(builder).show_service_date(DEFAULT_SHOW_SERVICE_DATE);
        }
        if (this.show_payment_conditions == null) {
            builder = requireBuilder(builder).show_payment_conditions(DEFAULT_SHOW_PAYMENT_CONDITIONS);
        }
        if (this.hide_invoices_for_country_expansion_beta == null) {
            builder = requireBuilder(builder).hide_invoices_for_country_expansion_beta(DEFAULT_HIDE_INVOICES_FOR_COUNTRY_EXPANSION_BETA);
        }
        if (this.allow_buyer_tax_id == null) {
            builder = requireBuilder(builder).allow_buyer_tax_id(DEFAULT_ALLOW_BUYER_TAX_ID);
        }
        if (this.enable_android_in_app_rating == null) {
            builder = requireBuilder(builder).enable_android_in_app_rating(DEFAULT_ENABLE_ANDROID_IN_APP_RATING);
        }
        if (this.enable_android_invoice_history_workflow == null) {
            builder = requireBuilder(builder).enable_android_invoice_history_workflow(DEFAULT_ENABLE_ANDROID_INVOICE_HISTORY_WORKFLOW);
        }
        if (this.enable_variable_service_charges == null) {
            builder = requireBuilder(builder).enable_variable_service_charges(DEFAULT_ENABLE_VARIABLE_SERVICE_CHARGES);
        }
        // No field was null, so this instance already has every value set and is returned itself.
        if (builder == null) {
            return this;
        }
        // The builder began as a full copy through newBuilder(), so fields that were already set
        // and the unknown fields carry over unchanged.
        return builder.build();
    }

    /**
     * Merges another instance on top of this one: each field the argument has set replaces this
     * message's value, and each field it leaves null keeps this message's value. Unknown fields
     * come only from this message, through newBuilder(); the argument's unknown fields are not
     * copied. Example: this has record_payment TRUE and visible_push FALSE, the argument has only
     * visible_push TRUE, so the result has both TRUE. A null argument throws NullPointerException
     * at the first field read.
     */
    public Invoices overlay(Invoices invoices) {
        Builder builder = null;
        // Only non-null values in the argument cause a write, so an argument with no set field
        // makes the method return this; a set value equal to this message's own still leads to a
        // new instance being built.
        if (invoices.invoice_event_history_android != null) {
            builder = requireBuilder(null).invoice_event_history_android(invoices.invoice_event_history_android);
        }
        if (invoices.file_attachment_android != null) {
            builder = requireBuilder(builder).file_attachment_android(invoices.file_attachment_android);
        }
        if (invoices.mobile_analytics_android != null) {
            builder = requireBuilder(builder).mobile_analytics_android(invoices.mobile_analytics_android);
        }
        if (invoices.recurring_mobile != null) {
            builder = requireBuilder(builder).recurring_mobile(invoices.recurring_mobile);
        }
        if (invoices.customer_invoice_linking_mobile != null) {
            builder = requireBuilder(builder).customer_invoice_linking_mobile(invoices.customer_invoice_linking_mobile);
        }
        if (invoices.invoice_cof_mobile != null) {
            builder = requireBuilder(builder).invoice_cof_mobile(invoices.invoice_cof_mobile);
        }
        if (invoices.automatic_payment_mobile != null) {
            builder = requireBuilder(builder).automatic_payment_mobile(invoices.automatic_payment_mobile);
        }
        if (invoices.automatic_reminders_mobile != null) {
            builder = requireBuilder(builder).automatic_reminders_mobile(invoices.automatic_reminders_mobile);
        }
        if (invoices.recurring_cancel_next != null) {
            builder = requireBuilder(builder).recurring_cancel_next(invoices.recurring_cancel_next);
        }
        if (invoices.ipos_onboarding_merchant_customization != null) {
            builder = requireBuilder(builder).ipos_onboarding_merchant_customization(invoices.ipos_onboarding_merchant_customization);
        }
        if (invoices.payment_request_editing != null) {
            builder = requireBuilder(builder).payment_request_editing(invoices.payment_request_editing);
        }
        if (invoices.record_payment != null) {
            builder = requireBuilder(builder).record_payment(invoices.record_payment);
        }
        if (invoices.estimates_file_attachments != null) {
            builder = requireBuilder(builder).estimates_file_attachments(invoices.estimates_file_attachments);
        }
        if (invoices.timeline_cta_linking != null) {
            builder = requireBuilder(builder).timeline_cta_linking(invoices.timeline_cta_linking);
        }
        if (invoices.visible_push != null) {
            builder = requireBuilder(builder).visible_push(invoices.visible_push);
        }
        if (invoices.invoice_app_banner != null) {
            builder = requireBuilder(builder).invoice_app_banner(invoices.invoice_app_banner);
        }
        if (invoices.estimate_defaults_mobile != null) {
            builder = requireBuilder(builder).estimate_defaults_mobile(invoices.estimate_defaults_mobile);
        }
        if (invoices.download_invoice != null) {
            builder = requireBuilder(builder).download_invoice(invoices.download_invoice);
        }
        if (invoices.ipos_rating_prompt != null) {
            builder = requireBuilder(builder).ipos_rating_prompt(invoices.ipos_rating_prompt);
        }
        if (invoices.payment_schedule_reminders != null) {
            builder = requireBuilder(builder).payment_schedule_reminders(invoices.payment_schedule_reminders);
        }
        if (invoices.allow_pdf_attachments != null) {
            builder = requireBuilder(builder).allow_pdf_attachments(invoices.allow_pdf_attachments);
        }
        if (invoices.edit_estimate_flow_v2 != null) {
            builder = requireBuilder(builder).edit_estimate_flow_v2(invoices.edit_estimate_flow_v2);
        }
        if (invoices.estimates_package_support_mobile_readonly != null) {
            builder = requireBuilder(builder).estimates_package_support_mobile_readonly(invoices.estimates_package_support_mobile_readonly);
        }
        if (invoices.estimates_package_editing_mobile != null) {
            builder = requireBuilder(builder).estimates_package_editing_mobile(invoices.estimates_package_editing_mobile);
        }
        if (invoices.remove_email_requirement != null) {
            builder = requireBuilder(builder).remove_email_requirement(invoices.remove_email_requirement);
        }
        if (invoices.support_pending_payment_state != null) {
            builder = requireBuilder(builder).support_pending_payment_state(invoices.support_pending_payment_state);
        }
        if (invoices.allow_autoconvert_estimate != null) {
            builder = requireBuilder(builder).allow_autoconvert_estimate(invoices.allow_autoconvert_estimate);
        }
        if (invoices.accept_ach_payments != null) {
            builder = requireBuilder(builder).accept_ach_payments(invoices.accept_ach_payments);
        }
        if (invoices.progress_invoices_schedule_expansion != null) {
            builder = requireBuilder(builder).progress_invoices_schedule_expansion(invoices.progress_invoices_schedule_expansion);
        }
        if (invoices.allow_invoices_settings_in_spos != null) {
            builder = requireBuilder(builder).allow_invoices_settings_in_spos(invoices.allow_invoices_settings_in_spos);
        }
        if (invoices.preview_and_attach_contracts_mobile != null) {
            builder = requireBuilder(builder).preview_and_attach_contracts_mobile(invoices.preview_and_attach_contracts_mobile);
        }
        if (invoices.enable_ach_beta != null) {
            builder = requireBuilder(builder).enable_ach_beta(invoices.enable_ach_beta);
        }
        if (invoices.allow_surcharges != null) {
            builder = requireBuilder(builder).allow_surcharges(invoices.allow_surcharges);
        }
        if (invoices.enable_custom_fields != null) {
            builder = requireBuilder(builder).enable_custom_fields(invoices.enable_custom_fields);
        }
        if (invoices.mobile_allow_sms_delivery_method != null) {
            builder = requireBuilder(builder).mobile_allow_sms_delivery_method(invoices.mobile_allow_sms_delivery_method);
        }
        if (invoices.accepted_payment_methods != null) {
            builder = requireBuilder(builder).accepted_payment_methods(invoices.accepted_payment_methods);
        }
        if (invoices.enable_invoice_templates != null) {
            builder = requireBuilder(builder).enable_invoice_templates(invoices.enable_invoice_templates);
        }
        if (invoices.estimate_conversion_use_estimate_delivery_method != null) {
            builder = requireBuilder(builder).estimate_conversion_use_estimate_delivery_method(invoices.estimate_conversion_use_estimate_delivery_method);
        }
        if (invoices.enable_invoices_plus != null) {
            builder = requireBuilder(builder).enable_invoices_plus(invoices.enable_invoices_plus);
        }
        if (invoices.show_service_date != null) {
            builder = requireBuilder(builder).show_service_date(invoices.show_service_date);
        }
        if (invoices.show_payment_conditions != null) {
            builder = requireBuilder(builder).show_payment_conditions(invoices.show_payment_conditions);
        }
        if (invoices.hide_invoices_for_country_expansion_beta != null) {
            builder = requireBuilder(builder).hide_invoices_for_country_expansion_beta(invoices.hide_invoices_for_country_expansion_beta);
        }
        if (invoices.allow_buyer_tax_id != null) {
            builder = requireBuilder(builder).allow_buyer_tax_id(invoices.allow_buyer_tax_id);
        }
        if (invoices.enable_android_in_app_rating != null) {
            builder = requireBuilder(builder).enable_android_in_app_rating(invoices.enable_android_in_app_rating);
        }
        if (invoices.enable_android_invoice_history_workflow != null) {
            builder = requireBuilder(builder).enable_android_invoice_history_workflow(invoices.enable_android_invoice_history_workflow);
        }
        if (invoices.enable_variable_service_charges != null) {
            builder = requireBuilder(builder).enable_variable_service_charges(invoices.enable_variable_service_charges);
        }
        // Reached only when the argument had no set field; no copy is made.
        if (builder == null) {
            return this;
        }
        // One build covers any number of copied fields, taking the argument's value wherever it
        // was set.
        return builder.build();
    }

    /**
     * Lazy builder creation shared by populateDefaults() and overlay(): the first change creates a
     * copy through newBuilder(), later changes reuse it, and when nothing changes no builder ever
     * exists, which is what lets both methods return this.
     */
    private Builder requireBuilder(Builder builder) {
        return builder == null ? newBuilder() : builder;
    }

    /**
     * Codec that maps this message to and from protobuf bytes, reached through the ADAPTER
     * constant. encodedSize and encode must visit the same tags with the same values, because the
     * size frames the message when it is nested inside another, and decode must recognize the same
     * tags or those fields come back only as unknown bytes.
     */
    private static final class ProtoAdapter_Invoices extends ProtoAdapter<Invoices> {
        /**
         * Created once, by the ADAPTER initializer; Invoices.class tells the base adapter which
         * message type it handles.
         */
        public ProtoAdapter_Invoices() {
            // LENGTH_DELIMITED is the wire type used when this message is embedded as a field of
            // another message, its bytes preceded by their length.
            super(FieldEncoding.LENGTH_DELIMITED, Invoices.class);
        }

        /**
         * Adds up the bytes encode will write: each set field costs its key plus one varint byte
         * for 0 or 1, a null field costs 0, and the raw unknown-field bytes follow. Tags 4 to 15
         * have one-byte keys and tags 16 to 69 two-byte keys, so a message with only tags 4 and 69
         * set and no unknown fields takes 2 + 3 = 5 bytes, and one with every field set takes 8 *
         * 2 + 38 * 3 = 130 bytes.
         */
        public int encodedSize(Invoices invoices) {
            return ProtoAdapter.BOOL.encodedSizeWithTag(4, invoices.invoice_event_history_android) + ProtoAdapter.BOOL.encodedSizeWithTag(6, invoices.file_attachment_android) + ProtoAdapter.BOOL.encodedSizeWithTag(7, invoices.mobile_analytics_android) + ProtoAdapter.BOOL.encodedSizeWithTag(8, invoices.recurring_mobile) + ProtoAdapter.BOOL.encodedSizeWithTag(10, invoices.customer_invoice_linking_mobile) + ProtoAdapter.BOOL.encodedSizeWithTag(12, invoices.invoice_cof_mobile) + ProtoAdapter.BOOL.encodedSizeWithTag(14, invoices.automatic_payment_mobile) + ProtoAdapter.BOOL.encodedSizeWithTag(15, invoices.automatic_reminders_mobile) + ProtoAdapter.BOOL.encodedSizeWithTag(16, invoices.recurring_cancel_next) + ProtoAdapter.BOOL.encodedSizeWithTag(17, invoices.ipos_onboarding_merchant_customization) + ProtoAdapter.BOOL.encodedSizeWithTag(19, invoices.payment_request_editing) + ProtoAdapter.BOOL.encodedSizeWithTag(20, invoices.record_payment) + ProtoAdapter.BOOL.encodedSizeWithTag(23, invoices.estimates_file_attachments) + ProtoAdapter.BOOL.encodedSizeWithTag(24, invoices.timeline_cta_linking) + ProtoAdapter.BOOL.encodedSizeWithTag(25, invoices.visible_push) + ProtoAdapter.BOOL.encodedSizeWithTag(26, invoices.invoice_app_banner) + ProtoAdapter.BOOL.encodedSizeWithTag(27, invoices.estimate_defaults_mobile) + ProtoAdapter.BOOL.encodedSizeWithTag(30, invoices.download_invoice) + ProtoAdapter.BOOL.encodedSizeWithTag(33, invoices.ipos_rating_prompt) + ProtoAdapter.BOOL.encodedSizeWithTag(37, invoices.payment_schedule_reminders) + ProtoAdapter.BOOL.encodedSizeWithTag(38, invoices.allow_pdf_attachments) + ProtoAdapter.BOOL.encodedSizeWithTag(39, invoices.edit_estimate_flow_v2) + ProtoAdapter.BOOL.encodedSizeWithTag(41, invoices.estimates_package_support_mobile_readonly) + ProtoAdapter.BOOL.encodedSizeWithTag(44, invoices.estimates_package_editing_mobile) + ProtoAdapter.BOOL.encodedSizeWithTag(45, invoices.remove_email_requirement) + ProtoAdapter.BOOL.encodedSizeWithTag(46, invoices.support_pending_payment_state) + ProtoAdapter.BOOL.encodedSizeWithTag(47, invoices.allow_autoconvert_estimate) + ProtoAdapter.BOOL.encodedSizeWithTag(48, invoices.accept_ach_payments) + ProtoAdapter.BOOL.encodedSizeWithTag(51, invoices.progress_invoices_schedule_expansion) + ProtoAdapter.BOOL.encodedSizeWithTag(52, invoices.allow_invoices_settings_in_spos) + ProtoAdapter.BOOL.encodedSizeWithTag(53, invoices.preview_and_attach_contracts_mobile) + ProtoAdapter.BOOL.encodedSizeWithTag(54, invoices.enable_ach_beta) + ProtoAdapter.BOOL.encodedSizeWithTag(55, invoices.allow_surcharges) + ProtoAdapter.BOOL.encodedSizeWithTag(56, invoices.enable_custom_fields) + ProtoAdapter.BOOL.encodedSizeWithTag(57, invoices.mobile_allow_sms_delivery_method) + ProtoAdapter.BOOL.encodedSizeWithTag(58, invoices.accepted_payment_methods) + ProtoAdapter.BOOL.encodedSizeWithTag(59, invoices.enable_invoice_templates) + ProtoAdapter.BOOL.encodedSizeWithTag(60, invoices.estimate_conversion_use_estimate_delivery_method) + ProtoAdapter.BOOL.encodedSizeWithTag(61, invoices.enable_invoices_plus) + ProtoAdapter.BOOL.encodedSizeWithTag(62, invoices.show_service_date) + ProtoAdapter.BOOL.encodedSizeWithTag(63, invoices.show_payment_conditions) + ProtoAdapter.BOOL.encodedSizeWithTag(64, invoices.hide_invoices_for_country_expansion_beta) + ProtoAdapter.BOOL.encodedSizeWithTag(65, invoices.allow_buyer_tax_id) + ProtoAdapter.BOOL.encodedSizeWithTag(66, invoices.enable_android_in_app_rating) + ProtoAdapter.BOOL.encodedSizeWithTag(68, invoices.enable_android_invoice_history_workflow) + ProtoAdapter.BOOL.encodedSizeWithTag(69, invoices.enable_variable_service_charges) + invoices.unknownFields().size();
        }

        /**
         * Writes each set field as key plus varint in ascending tag order and then appends the
         * unknown-field bytes untouched, so tags this class does not declare pass through. The
         * number of bytes written must equal encodedSize for the same instance.
         */
        public void encode(ProtoWriter protoWriter, Invoices invoices) throws IOException {
            // encodeWithTag writes nothing for a null value, which keeps unset fields out of the
            // output and matches the 0 that encodedSizeWithTag reports for them.
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 4, invoices.invoice_event_history_android);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 6, invoices.file_attachment_android);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 7, invoices.mobile_analytics_android);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 8, invoices.recurring_mobile);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 10, invoices.customer_invoice_linking_mobile);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 12, invoices.invoice_cof_mobile);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 14, invoices.automatic_payment_mobile);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 15, invoices.automatic_reminders_mobile);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 16, invoices.recurring_cancel_next);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 17, invoices.ipos_onboarding_merchant_customization);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 19, invoices.payment_request_editing);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 20, invoices.record_payment);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 23, invoices.estimates_file_attachments);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 24, invoices.timeline_cta_linking);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 25, invoices.visible_push);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 26, invoices.invoice_app_banner);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 27, invoices.estimate_defaults_mobile);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 30, invoices.download_invoice);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 33, invoices.ipos_rating_prompt);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 37, invoices.payment_schedule_reminders);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 38, invoices.allow_pdf_attachments);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 39, invoices.edit_estimate_flow_v2);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 41, invoices.estimates_package_support_mobile_readonly);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 44, invoices.estimates_package_editing_mobile);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 45, invoices.remove_email_requirement);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 46, invoices.support_pending_payment_state);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 47, invoices.allow_autoconvert_estimate);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 48, invoices.accept_ach_payments);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 51, invoices.progress_invoices_schedule_expansion);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 52, invoices.allow_invoices_settings_in_spos);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 53, invoices.preview_and_attach_contracts_mobile);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 54, invoices.enable_ach_beta);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 55, invoices.allow_surcharges);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 56, invoices.enable_custom_fields);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 57, invoices.mobile_allow_sms_delivery_method);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 58, invoices.accepted_payment_methods);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 59, invoices.enable_invoice_templates);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 60, invoices.estimate_conversion_use_estimate_delivery_method);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 61, invoices.enable_invoices_plus);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 62, invoices.show_service_date);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 63, invoices.show_payment_conditions);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 64, invoices.hide_invoices_for_country_expansion_beta);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 65, invoices.allow_buyer_tax_id);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 66, invoices.enable_android_in_app_rating);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 68, invoices.enable_android_invoice_history_workflow);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 69, invoices.enable_variable_service_charges);
            // Unknown fields go after all known ones, so decoding and re-encoding can move them to
            // the end while keeping their bytes.
            protoWriter.writeBytes(invoices.unknownFields());
        }

        /**
         * Reads fields until the end of the current message, setting each recognized tag on a
         * fresh builder and keeping the rest as unknown bytes, then builds one instance. Fields
         * absent from the input stay null, since no defaults are applied; callers that want FALSE
         * for missing fields call populateDefaults() on the result. If a tag appears twice, its
         * setter runs twice and the later value wins.
         */
        public Invoices decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // The token returned here marks where this message began and must be passed back to
            // endMessageAndGetUnknownFields after the loop, which closes the message and returns
            // the unknown bytes gathered in between.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // nextTag returns -1 once this message's bytes are used up; that is the only way
                // out of the loop.
                if (nextTag == -1) {
                    break;
                }
                // Each case number must equal the tag in the matching WireField annotation and in
                // encode; a mismatch would send the value to the wrong field or into the unknown
                // bytes.
                switch (nextTag) {
                    case 4:
                        // BOOL.decode reads the varint that follows the key, and the setter
                        // overwrites whatever an earlier occurrence of tag 4 stored.
                        builder.invoice_event_history_android(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 6:
                        builder.file_attachment_android(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 7:
                        builder.mobile_analytics_android(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 8:
                        builder.recurring_mobile(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 10:
                        builder.customer_invoice_linking_mobile(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 12:
                        builder.invoice_cof_mobile(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 14:
                        builder.automatic_payment_mobile(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 15:
                        builder.automatic_reminders_mobile(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 16:
                        builder.recurring_cancel_next(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 17:
                        builder.ipos_onboarding_merchant_customization(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 19:
                        builder.payment_request_editing(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 20:
                        builder.record_payment(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 23:
                        builder.estimates_file_attachments(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 24:
                        builder.timeline_cta_linking(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 25:
                        builder.visible_push(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 26:
                        builder.invoice_app_banner(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 27:
                        builder.estimate_defaults_mobile(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 30:
                        builder.download_invoice(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 33:
                        builder.ipos_rating_prompt(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 37:
                        builder.payment_schedule_reminders(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 38:
                        builder.allow_pdf_attachments(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 39:
                        builder.edit_estimate_flow_v2(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 41:
                        builder.estimates_package_support_mobile_readonly(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 44:
                        builder.estimates_package_editing_mobile(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 45:
                        builder.remove_email_requirement(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 46:
                        builder.support_pending_payment_state(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 47:
                        builder.allow_autoconvert_estimate(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 48:
                        builder.accept_ach_payments(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 51:
                        builder.progress_invoices_schedule_expansion(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 52:
                        builder.allow_invoices_settings_in_spos(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 53:
                        builder.preview_and_attach_contracts_mobile(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 54:
                        builder.enable_ach_beta(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 55:
                        builder.allow_surcharges(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 56:
                        builder.enable_custom_fields(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 57:
                        builder.mobile_allow_sms_delivery_method(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 58:
                        builder.accepted_payment_methods(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 59:
                        builder.enable_invoice_templates(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 60:
                        builder.estimate_conversion_use_estimate_delivery_method(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 61:
                        builder.enable_invoices_plus(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 62:
                        builder.show_service_date(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 63:
                        builder.show_payment_conditions(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 64:
                        builder.hide_invoices_for_country_expansion_beta(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 65:
                        builder.allow_buyer_tax_id(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 66:
                        builder.enable_android_in_app_rating(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 68:
                        builder.enable_android_invoice_history_workflow(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    case 69:
                        builder.enable_variable_service_charges(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    default:
                        // Any tag without a case, including unused numbers such as 5, 9 or 67, is
                        // read and kept by the reader rather than dropped, so a later encode
                        // writes it out again.
                        protoReader.readUnknownField(nextTag);
                        break;
                }
            }
            // The unknown bytes must be attached before build(), because the constructor takes
            // them from the builder.
            builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
            // The built instance reports null for every tag the input lacked.
            return builder.build();
        }

        /**
         * Produces a copy that keeps all 46 fields and drops only the unknown-field bytes; no
         * field here is marked for redaction, so nothing else is cleared. A decoded message
         * carrying an undeclared tag 67, for example, comes back with the same values and without
         * tag 67.
         */
        public Invoices redact(Invoices invoices) {
            Builder newBuilder = invoices.newBuilder();
            // Removes the unknown bytes that newBuilder() copied in on the line above.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Mutable counterpart of the message: public Boolean fields, one chained setter per field, and
     * build(). Every field starts null, meaning unset, and a setter given null clears its field.
     * decode fills one of these, newBuilder() copies a message into one, and build() may be called
     * again after further edits, each call producing a new instance from the current values.
     */
    public static final class Builder extends Message.Builder<Invoices, Builder> {
        /**
         * Builder fields are public and read directly by the message constructor; like the message
         * fields they are declared alphabetically, while the setters below follow tag order.
         */
        public Boolean accepted_payment_methods;

        public Boolean accept_ach_payments;

        public Boolean allow_autoconvert_estimate;

        public Boolean allow_buyer_tax_id;

        public Boolean allow_invoices_settings_in_spos;

        public Boolean allow_pdf_attachments;

        public Boolean allow_surcharges;

        public Boolean automatic_payment_mobile;

        public Boolean automatic_reminders_mobile;

        public Boolean customer_invoice_linking_mobile;

        public Boolean download_invoice;

        public Boolean edit_estimate_flow_v2;

        public Boolean enable_ach_beta;

        public Boolean enable_android_invoice_history_workflow;

        public Boolean enable_android_in_app_rating;

        public Boolean enable_custom_fields;

        public Boolean enable_invoices_plus;

        public Boolean enable_invoice_templates;

        public Boolean enable_variable_service_charges;

        public Boolean estimates_file_attachments;

        public Boolean estimates_package_editing_mobile;

        public Boolean estimates_package_support_mobile_readonly;

        public Boolean estimate_conversion_use_estimate_delivery_method;

        public Boolean estimate_defaults_mobile;

        public Boolean file_attachment_android;

        public Boolean hide_invoices_for_country_expansion_beta;

        public Boolean invoice_app_banner;

        public Boolean invoice_cof_mobile;

        public Boolean invoice_event_history_android;

        public Boolean ipos_onboarding_merchant_customization;

        public Boolean ipos_rating_prompt;

        public Boolean mobile_allow_sms_delivery_method;

        public Boolean mobile_analytics_android;

        public Boolean payment_request_editing;

        public Boolean payment_schedule_reminders;

        public Boolean preview_and_attach_contracts_mobile;

        public Boolean progress_invoices_schedule_expansion;

        public Boolean record_payment;

        public Boolean recurring_cancel_next;

        public Boolean recurring_mobile;

        public Boolean remove_email_requirement;

        public Boolean show_payment_conditions;

        public Boolean show_service_date;

        public Boolean support_pending_payment_state;

        public Boolean timeline_cta_linking;

        public Boolean visible_push;

        /**
         * Each setter stores its value, null included, and returns this so calls can chain; none
         * checks its input.
         */
        public Builder invoice_event_history_android(Boolean value) {
            this.invoice_event_history_android = value;
            return this;
        }

        public Builder file_attachment_android(Boolean value) {
            this.file_attachment_android = value;
            return this;
        }

        public Builder mobile_analytics_android(Boolean value) {
            this.mobile_analytics_android = value;
            return this;
        }

        public Builder recurring_mobile(Boolean value) {
            this.recurring_mobile = value;
            return this;
        }

        public Builder customer_invoice_linking_mobile(Boolean value) {
            this.customer_invoice_linking_mobile = value;
            return this;
        }

        public Builder invoice_cof_mobile(Boolean value) {
            this.invoice_cof_mobile = value;
            return this;
        }

        public Builder automatic_payment_mobile(Boolean value) {
            this.automatic_payment_mobile = value;
            return this;
        }

        public Builder automatic_reminders_mobile(Boolean value) {
            this.automatic_reminders_mobile = value;
            return this;
        }

        public Builder recurring_cancel_next(Boolean value) {
            this.recurring_cancel_next = value;
            return this;
        }

        public Builder ipos_onboarding_merchant_customization(Boolean value) {
            this.ipos_onboarding_merchant_customization = value;
            return this;
        }

        public Builder payment_request_editing(Boolean value) {
            this.payment_request_editing = value;
            return this;
        }

        public Builder record_payment(Boolean value) {
            this.record_payment = value;
            return this;
        }

        public Builder estimates_file_attachments(Boolean value) {
            this.estimates_file_attachments = value;
            return this;
        }

        public Builder timeline_cta_linking(Boolean value) {
            this.timeline_cta_linking = value;
            return this;
        }

        public Builder visible_push(Boolean value) {
            this.visible_push = value;
            return this;
        }

        public Builder invoice_app_banner(Boolean value) {
            this.invoice_app_banner = value;
            return this;
        }

        public Builder estimate_defaults_mobile(Boolean value) {
            this.estimate_defaults_mobile = value;
            return this;
        }

        public Builder download_invoice(Boolean value) {
            this.download_invoice = value;
            return this;
        }

        public Builder ipos_rating_prompt(Boolean value) {
            this.ipos_rating_prompt = value;
            return this;
        }

        public Builder payment_schedule_reminders(Boolean value) {
            this.payment_schedule_reminders = value;
            return this;
        }

        public Builder allow_pdf_attachments(Boolean value) {
            this.allow_pdf_attachments = value;
            return this;
        }

        public Builder edit_estimate_flow_v2(Boolean value) {
            this.edit_estimate_flow_v2 = value;
            return this;
        }

        public Builder estimates_package_support_mobile_readonly(Boolean value) {
            this.estimates_package_support_mobile_readonly = value;
            return this;
        }

        public Builder estimates_package_editing_mobile(Boolean value) {
            this.estimates_package_editing_mobile = value;
            return this;
        }

        public Builder remove_email_requirement(Boolean value) {
            this.remove_email_requirement = value;
            return this;
        }

        public Builder support_pending_payment_state(Boolean value) {
            this.support_pending_payment_state = value;
            return this;
        }

        public Builder allow_autoconvert_estimate(Boolean value) {
            this.allow_autoconvert_estimate = value;
            return this;
        }

        public Builder accept_ach_payments(Boolean value) {
            this.accept_ach_payments = value;
            return this;
        }

        public Builder progress_invoices_schedule_expansion(Boolean value) {
            this.progress_invoices_schedule_expansion = value;
            return this;
        }

        public Builder allow_invoices_settings_in_spos(Boolean value) {
            this.allow_invoices_settings_in_spos = value;
            return this;
        }

        public Builder preview_and_attach_contracts_mobile(Boolean value) {
            this.preview_and_attach_contracts_mobile = value;
            return this;
        }

        public Builder enable_ach_beta(Boolean value) {
            this.enable_ach_beta = value;
            return this;
        }

        public Builder allow_surcharges(Boolean value) {
            this.allow_surcharges = value;
            return this;
        }

        public Builder enable_custom_fields(Boolean value) {
            this.enable_custom_fields = value;
            return this;
        }

        public Builder mobile_allow_sms_delivery_method(Boolean value) {
            this.mobile_allow_sms_delivery_method = value;
            return this;
        }

        public Builder accepted_payment_methods(Boolean value) {
            this.accepted_payment_methods = value;
            return this;
        }

        public Builder enable_invoice_templates(Boolean value) {
            this.enable_invoice_templates = value;
            return this;
        }

        public Builder estimate_conversion_use_estimate_delivery_method(Boolean value) {
            this.estimate_conversion_use_estimate_delivery_method = value;
            return this;
        }

        public Builder enable_invoices_plus(Boolean value) {
            this.enable_invoices_plus = value;
            return this;
        }

        public Builder show_service_date(Boolean value) {
            this.show_service_date = value;
            return this;
        }

        public Builder show_payment_conditions(Boolean value) {
            this.show_payment_conditions = value;
            return this;
        }

        public Builder hide_invoices_for_country_expansion_beta(Boolean value) {
            this.hide_invoices_for_country_expansion_beta = value;
            return this;
        }

        public Builder allow_buyer_tax_id(Boolean value) {
            this.allow_buyer_tax_id = value;
            return this;
        }

        public Builder enable_android_in_app_rating(Boolean value) {
            this.enable_android_in_app_rating = value;
            return this;
        }

        public Builder enable_android_invoice_history_workflow(Boolean value) {
            this.enable_android_invoice_history_workflow = value;
            return this;
        }

        /**
         * Setter for the highest tag, 69; like every other setter it only stores the value.
         */
        public Builder enable_variable_service_charges(Boolean value) {
            this.enable_variable_service_charges = value;
            return this;
        }

        /**
         * Creates the message from the current field values and the unknown bytes gathered through
         * addUnknownFields; the builder stays usable afterwards, and later edits do not affect
         * instances already built.
         */
        public Invoices build() {
            return new Invoices(this, super.buildUnknownFields());
        }
    }
}
