package com.squareup.server.account.status.features;

import com.squareup.server.account.status.AndroidNavigationLogs;
import com.squareup.server.account.status.Eventstream;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.Message;
import com.squareup.wire.WireField;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

// Holds the boolean feature flags and the Builder setters that assign them and the linked account sections.
public final class FlagsAndPermissions
        extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
        implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
    /**
     * Each tag is this flag's identity on the wire, so renumbering it or reusing it for another
     * field would make old and new encodings disagree. The source order does not follow tag order.
     * With the BOOL varint wire type, tag 50 gives a key of 50 << 3 = 400, which takes two bytes,
     * as does every tag from 16 to 2047.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 50)
    public final Boolean use_android_barcode_scanning;
    /**
     * Tags are not contiguous (50, 51, 55, 56, 63 and so on), so a gap does not mean a free
     * number; treat skipped values as taken unless the schema shows otherwise.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 51)
    public final Boolean use_android_employee_management;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 55)
    public final Boolean use_card_associated_coupons;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 90)
    public final Boolean use_card_on_file_in_android_register;
    /**
     * Tag 119 sits well above its neighbours, so grouping by name says nothing about wire
     * position. Its key is 119 << 3 = 952, still a two-byte varint.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 119)
    public final Boolean use_card_on_file_in_android_register_on_mobile;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 56)
    public final Boolean use_conditional_taxes;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 109)
    public final Boolean use_customer_directory_with_invoices;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 63)
    public final Boolean use_dining_options;
    /**
     * Unlike the flags around it, this one has no use_ prefix. Code that reads it must use this
     * exact name.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 112)
    public final Boolean employee_cancel_transaction;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 93)
    public final Boolean use_employee_filtering_for_open_tickets_android;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 65)
    public final Boolean use_employee_filtering_for_paper_signature_android;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 66)
    public final Boolean use_employee_timecards;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 67)
    public final Boolean use_enforce_location_fix;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 68)
    public final Boolean use_gift_cards_v2;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 115)
    public final Boolean use_in_app_timecards;
    /**
     * Tag 151 is the highest in this class. Its key is 151 << 3 = 1208, which still takes two
     * bytes, so high tags cost no more than 50 here.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 151)
    public final Boolean use_inventory_plus;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 118)
    public final Boolean use_invoice_applet_in_android;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 70)
    public final Boolean use_magstripe_only_readers;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 71)
    public final Boolean use_mobile_invoices;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 72)
    public final Boolean use_mobile_invoices_with_discounts;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 73)
    public final Boolean use_mobile_invoices_with_modifiers;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 75)
    public final Boolean use_open_tickets_android;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 76)
    public final Boolean use_open_tickets_mobile_android;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 78)
    public final Boolean use_predefined_tickets_android;

    /**
     * Mutable staging area for one message. Every field starts null and nothing is checked when a
     * setter runs; the values are only turned into an immutable message when build() is called.
     * One instance is not meant to be shared across threads.
     */
    public static final class Builder
            extends Message.Builder<FlagsAndPermissions, Builder> {
        /**
         * Holds a nested section rather than a flag. It is declared ahead of the booleans, but its
         * setter sits with the other section setters further down.
         */
        public Consent consent;
        /**
         * The booleans are boxed so that null can mean "not set". Null is distinct from false, and
         * this distinction is kept through build().
         */
        public Boolean use_android_barcode_scanning;
        public Boolean use_android_employee_management;
        public Boolean use_card_associated_coupons;
        public Boolean use_card_on_file_in_android_register;
        public Boolean use_card_on_file_in_android_register_on_mobile;
        public Boolean use_conditional_taxes;
        public Boolean use_customer_directory_with_invoices;
        public Boolean use_dining_options;
        public Boolean employee_cancel_transaction;
        public Boolean use_employee_filtering_for_open_tickets_android;
        public Boolean use_employee_filtering_for_paper_signature_android;
        public Boolean use_employee_timecards;
        public Boolean use_enforce_location_fix;
        public Boolean use_gift_cards_v2;
        public Boolean use_in_app_timecards;
        public Boolean use_inventory_plus;
        public Boolean use_invoice_applet_in_android;
        public Boolean use_magstripe_only_readers;
        public Boolean use_mobile_invoices;
        public Boolean use_mobile_invoices_with_discounts;
        public Boolean use_mobile_invoices_with_modifiers;
        public Boolean use_open_tickets_android;
        public Boolean use_open_tickets_mobile_android;
        public Boolean use_predefined_tickets_android;
        public Boolean use_r12;
        public Boolean use_r6;
        public Boolean use_safetynet;

        /**
         * Like every setter here, this stores the argument as given and returns the same builder,
         * so calls can be chained. Passing null clears an earlier value, and when the same setter
         * is called twice the last call wins.
         */
        public Builder use_android_barcode_scanning(Boolean use_android_barcode_scanning) {
            this.use_android_barcode_scanning = use_android_barcode_scanning;
            return this;
        }

        public Builder use_android_employee_management(Boolean use_android_employee_management) {
            this.use_android_employee_management = use_android_employee_management;
            return this;
        }

        public Builder use_card_associated_coupons(Boolean use_card_associated_coupons) {
            this.use_card_associated_coupons = use_card_associated_coupons;
            return this;
        }

        public Builder use_card_on_file_in_android_register(Boolean use_card_on_file_in_android_register) {
            this.use_card_on_file_in_android_register = use_card_on_file_in_android_register;
            return this;
        }

        public Builder use_card_on_file_in_android_register_on_mobile(Boolean use_card_on_file_in_android_register_on_mobile) {
            this.use_card_on_file_in_android_register_on_mobile = use_card_on_file_in_android_register_on_mobile;
            return this;
        }

        public Builder use_conditional_taxes(Boolean use_conditional_taxes) {
            this.use_conditional_taxes = use_conditional_taxes;
            return this;
        }

        public Builder use_customer_directory_with_invoices(Boolean use_customer_directory_with_invoices) {
            this.use_customer_directory_with_invoices = use_customer_directory_with_invoices;
            return this;
        }

        public Builder use_dining_options(Boolean use_dining_options) {
            this.use_dining_options = use_dining_options;
            return this;
        }

        /**
         * The setter name matches the field name exactly, without the use_ prefix. Callers
         * chaining setters must spell it this way.
         */
        public Builder employee_cancel_transaction(Boolean employee_cancel_transaction) {
            this.employee_cancel_transaction = employee_cancel_transaction;
            return this;
        }

        public Builder use_employee_filtering_for_open_tickets_android(Boolean use_employee_filtering_for_open_tickets_android) {
            this.use_employee_filtering_for_open_tickets_android = use_employee_filtering_for_open_tickets_android;
            return this;
        }

        public Builder use_employee_filtering_for_paper_signature_android(Boolean use_employee_filtering_for_paper_signature_android) {
            this.use_employee_filtering_for_paper_signature_android = use_employee_filtering_for_paper_signature_android;
            return this;
        }

        public Builder use_employee_timecards(Boolean use_employee_timecards) {
            this.use_employee_timecards = use_employee_timecards;
            return this;
        }

        public Builder use_enforce_location_fix(Boolean use_enforce_location_fix) {
            this.use_enforce_location_fix = use_enforce_location_fix;
            return this;
        }

        public Builder use_gift_cards_v2(Boolean use_gift_cards_v2) {
            this.use_gift_cards_v2 = use_gift_cards_v2;
            return this;
        }

        public Builder use_in_app_timecards(Boolean use_in_app_timecards) {
            this.use_in_app_timecards = use_in_app_timecards;
            return this;
        }

        public Builder use_inventory_plus(Boolean use_inventory_plus) {
            this.use_inventory_plus = use_inventory_plus;
            return this;
        }

        public Builder use_invoice_applet_in_android(Boolean use_invoice_applet_in_android) {
            this.use_invoice_applet_in_android = use_invoice_applet_in_android;
            return this;
        }

        public Builder use_magstripe_only_readers(Boolean use_magstripe_only_readers) {
            this.use_magstripe_only_readers = use_magstripe_only_readers;
            return this;
        }

        public Builder use_mobile_invoices(Boolean use_mobile_invoices) {
            this.use_mobile_invoices = use_mobile_invoices;
            return this;
        }

        public Builder use_mobile_invoices_with_discounts(Boolean use_mobile_invoices_with_discounts) {
            this.use_mobile_invoices_with_discounts = use_mobile_invoices_with_discounts;
            return this;
        }

        public Builder use_mobile_invoices_with_modifiers(Boolean use_mobile_invoices_with_modifiers) {
            this.use_mobile_invoices_with_modifiers = use_mobile_invoices_with_modifiers;
            return this;
        }

        public Builder use_open_tickets_android(Boolean use_open_tickets_android) {
            this.use_open_tickets_android = use_open_tickets_android;
            return this;
        }

        public Builder use_open_tickets_mobile_android(Boolean use_open_tickets_mobile_android) {
            this.use_open_tickets_mobile_android = use_open_tickets_mobile_android;
            return this;
        }

        public Builder use_predefined_tickets_android(Boolean use_predefined_tickets_android) {
            this.use_predefined_tickets_android = use_predefined_tickets_android;
            return this;
        }

        /**
         * The r12, r6 and safetynet names are used as they stand. Their meaning is not defined
         * anywhere in this class.
         */
        public Builder use_r12(Boolean use_r12) {
            this.use_r12 = use_r12;
            return this;
        }

        public Builder use_r6(Boolean use_r6) {
            this.use_r6 = use_r6;
            return this;
        }

        public Builder use_safetynet(Boolean use_safetynet) {
            this.use_safetynet = use_safetynet;
            return this;
        }

        public Builder use_split_tickets_android(Boolean use_split_tickets_android) {
            this.use_split_tickets_android = use_split_tickets_android;
            return this;
        }

        public Builder use_split_tender(Boolean use_split_tender) {
            this.use_split_tender = use_split_tender;
            return this;
        }

        public Builder use_v3_catalog(Boolean use_v3_catalog) {
            this.use_v3_catalog = use_v3_catalog;
            return this;
        }

        public Builder use_void_comp_android(Boolean use_void_comp_android) {
            this.use_void_comp_android = use_void_comp_android;
            return this;
        }

        public Builder use_zero_amount_tender(Boolean use_zero_amount_tender) {
            this.use_zero_amount_tender = use_zero_amount_tender;
            return this;
        }

        public Builder uses_device_profile(Boolean uses_device_profile) {
            this.uses_device_profile = uses_device_profile;
            return this;
        }

        public Builder using_time_tracking(Boolean using_time_tracking) {
            this.using_time_tracking = using_time_tracking;
            return this;
        }

        /**
         * The last of the boolean setters. The two setters after it take Long values, so boxed
         * null again means "not set" and 0 is a real value.
         */
        public Builder zero_amount_contactless_arqc_experiment(Boolean zero_amount_contactless_arqc_experiment) {
            this.zero_amount_contactless_arqc_experiment = zero_amount_contactless_arqc_experiment;
            return this;
        }

        /**
         * The period is stored as passed: no unit conversion and no range check. Negative or zero
         * values are accepted unchanged.
         */
        public Builder order_hub_sync_period_with_notifications(Long order_hub_sync_period_with_notifications) {
            this.order_hub_sync_period_with_notifications = order_hub_sync_period_with_notifications;
            return this;
        }

        /**
         * The companion to the setter above. The two periods are independent, and nothing here
         * makes one depend on the other.
         */
        public Builder order_hub_sync_period_without_notifications(Long order_hub_sync_period_without_notifications) {
            this.order_hub_sync_period_without_notifications = order_hub_sync_period_without_notifications;
            return this;
        }

        public Builder has_bazaar_online_store(Boolean has_bazaar_online_store) {
            this.has_bazaar_online_store = has_bazaar_online_store;
            return this;
        }

        public Builder display_learn_more_r4(Boolean display_learn_more_r4) {
            this.display_learn_more_r4 = display_learn_more_r4;
            return this;
        }

        /**
         * From here on, setters take whole nested section messages. The reference is stored as
         * given, and null removes the section from the built message.
         */
        public Builder androidnavigationlogs(AndroidNavigationLogs androidnavigationlogs) {
            this.androidnavigationlogs = androidnavigationlogs;
            return this;
        }

        public Builder cardreaders(Cardreaders cardreaders) {
            this.cardreaders = cardreaders;
            return this;
        }

        public Builder catalog(Catalog catalog) {
            this.catalog = catalog;
            return this;
        }

        /**
         * This assigns the consent field declared first in the builder, so the section can be set
         * with a chained call like the others.
         */
        public Builder consent(Consent consent) {
            this.consent = consent;
            return this;
        }

        public Builder conversations(Conversations conversations) {
            this.conversations = conversations;
            return this;
        }

        public Builder crm(Crm crm) {
            this.crm = crm;
            return this;
        }

        public Builder deposits(Deposits deposits) {
            this.deposits = deposits;
            return this;
        }

        /**
         * Eventstream comes from the parent status package rather than this features package, as
         * does AndroidNavigationLogs. Moving either type means updating the imports.
         */
        public Builder eventstream(Eventstream eventstream) {
            this.eventstream = eventstream;
            return this;
        }

        public Builder giftcard(Giftcard giftcard) {
            this.giftcard = giftcard;
            return this;
        }

        public Builder inventory(Inventory inventory) {
            this.inventory = inventory;
            return this;
        }

        public Builder invoices(Invoices invoices) {
            this.invoices = invoices;
            return this;
        }

        public Builder loyalty(Loyalty loyalty) {
            this.loyalty = loyalty;
            return this;
        }

        public Builder onboard(Onboard onboard) {
            this.onboard = onboard;
            return this;
        }

        public Builder paymentflow(PaymentFlow paymentflow) {
            this.paymentflow = paymentflow;
            return this;
        }

        public Builder pos(Pos pos) {
            this.pos = pos;
            return this;
        }

        public Builder regex(RegEx regex) {
            this.regex = regex;
            return this;
        }

        public Builder reports(Reports reports) {
            this.reports = reports;
            return this;
        }

        public Builder employee(Employee employee) {
            this.employee = employee;
            return this;
        }

        public Builder terminal(Terminal terminal) {
            this.terminal = terminal;
            return this;
        }

        public Builder timecards(Timecards timecards) {
            this.timecards = timecards;
            return this;
        }

        public Builder devplatmobile(Devplatmobile devplatmobile) {
            this.devplatmobile = devplatmobile;
            return this;
        }

        public Builder bizbank(Bizbank bizbank) {
            this.bizbank = bizbank;
            return this;
        }

        public Builder fees(Fees fees) {
            this.fees = fees;
            return this;
        }

        public Builder readerfw(ReaderFw readerfw) {
            this.readerfw = readerfw;
            return this;
        }

        public Builder support(Support support) {
            this.support = support;
            return this;
        }

        public Builder billing(Billing billing) {
            this.billing = billing;
            return this;
        }

        public Builder items(Items items) {
            this.items = items;
            return this;
        }

        public Builder squaredevice(SquareDevice squaredevice) {
            this.squaredevice = squaredevice;
            return this;
        }

        public Builder employeejobs(EmployeeJobs employeejobs) {
            this.employeejobs = employeejobs;
            return this;
        }

        public Builder restaurants(Restaurants restaurants) {
            this.restaurants = restaurants;
            return this;
        }

        public Builder appointments(Appointments appointments) {
            this.appointments = appointments;
            return this;
        }

        public Builder discount(Discount discount) {
            this.discount = discount;
            return this;
        }

        /**
         * SPoC is used as it stands; its contents are defined outside this class.
         */
        public Builder spoc(SPoC spoc) {
            this.spoc = spoc;
            return this;
        }

        public Builder retailer(Retailer retailer) {
            this.retailer = retailer;
            return this;
        }

        public Builder prices(Prices prices) {
            this.prices = prices;
            return this;
        }

        public Builder orderhub(OrderHub orderhub) {
            this.orderhub = orderhub;
            return this;
        }

        public Builder payments(Payments payments) {
            this.payments = payments;
            return this;
        }

        public Builder ecom(Ecom ecom) {
            this.ecom = ecom;
            return this;
        }

        public Builder printers(Printers printers) {
            this.printers = printers;
            return this;
        }

        public Builder capital(Capital capital) {
            this.capital = capital;
            return this;
        }

        public Builder marketing(Marketing marketing) {
            this.marketing = marketing;
            return this;
        }

        public Builder auth(Auth auth) {
            this.auth = auth;
            return this;
        }

        public Builder externalpayments(ExternalPayments externalpayments) {
            this.externalpayments = externalpayments;
            return this;
        }

        public Builder ackpush(AckPush ackpush) {
            this.ackpush = ackpush;
            return this;
        }

        public Builder kds(Kds kds) {
            this.kds = kds;
            return this;
        }

        public Builder regis(Regis regis) {
            this.regis = regis;
            return this;
        }

        public Builder coupons(Coupons coupons) {
            this.coupons = coupons;
            return this;
        }

        public Builder identities(Identities identities) {
            this.identities = identities;
            return this;
        }

        public Builder buyersubs(BuyerSubscriptions buyersubs) {
            this.buyersubs = buyersubs;
            return this;
        }

        public Builder addons(Addons addons) {
            this.addons = addons;
            return this;
        }

        public Builder banking(Banking banking) {
            this.banking = banking;
            return this;
        }

        public Builder orderssdk(OrdersSdk orderssdk) {
            this.orderssdk = orderssdk;
            return this;
        }

        /**
         * The last of the section setters. All of them follow the same pattern: assign, then
         * return this.
         */
        public Builder bbqualifier(BbQualifier bbqualifier) {
            this.bbqualifier = bbqualifier;
            return this;
        }

        /**
         * Each call creates a new message from the builder's current state, so the builder can be
         * changed and built again without affecting messages already returned.
         */
        @Override
        public FlagsAndPermissions build() {
            // Passing the unknown fields collected by the builder keeps tags this class does not
            // declare. Without this, decoding a newer payload and encoding it again would silently
            // drop those fields.
            return new FlagsAndPermissions(this, super.buildUnknownFields());
        }
    }
}
