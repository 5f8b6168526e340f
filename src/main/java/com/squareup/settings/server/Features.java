/*
 * Defines a feature-flag query contract and the catalogue of flags it is asked about. Callers pass
 * a Feature constant to isEnabled for a one-time boolean, or to enabled for an RxJava Observable
 * of Boolean. Each Feature constant stores a display name, a description, a DeviceType saying
 * whether the flag is meant for tablets, phones or both, and an array of prerequisite constants.
 * The constructors decide which argument becomes the name: a lone leading string becomes the
 * description and the name is built from the constant's identifier, while two leading strings give
 * the name and then the description. getRecursivePrereqs walks the prerequisite arrays depth first
 * into a new set.
 */
package com.squareup.settings.server;

import com.squareup.util.Strings;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.Set;

/**
 * Both methods take only a Feature, so a query carries no device kind; DeviceType and
 * getRecursivePrereqs are reachable only through the Feature value itself.
 */
public interface Features {

  /**
   * Gives the flag's state as an RxJava Observable of Boolean rather than a single answer; the
   * interface fixes neither how many values are emitted nor on which thread.
   */
  Observable<Boolean> enabled(Feature feature);

  /**
   * Determines whether a feature is enabled.
   */
  boolean isEnabled(Feature feature);

  /**
   * Each constant is one flag. Declaration order fixes ordinal() and the order of values(), and a
   * constant may name as prerequisites only constants declared above it, because Java rejects
   * forward references by simple name in these initializers. toString() is Enum's default and
   * returns the identifier, not getName().
   */
  enum Feature {

    /**
     * A single string selects Feature(String, Feature...), which passes that string into the
     * description slot with a null name. The display name is then rebuilt from the identifier, so
     * for this constant getName() is Strings.forceTitleCase applied to "APPOINTMENTS SUPPORT COMMS
     * CONTENT MODAL", and description holds the sentence shown.
     */
    APPOINTMENTS_SUPPORT_COMMS_CONTENT_MODAL("Support showing the Comms Platform Content Modal."),

    /**
     * Wrapping the argument onto a second line changes nothing: this is still the one-string form,
     * so DeviceType is BOTH and the prerequisite array has length zero, which makes
     * getRecursivePrereqs() return an empty set.
     */
    APPOINTMENTS_MULTI_STAFF_APPOINTMENTS(
        "Enables multiple Staff Members to be associated with an Appointment at a per-Service level."),

    /**
     * Separate from DISMISS_REFERRAL_BADGE below. Neither names the other, so as far as
     * getRecursivePrereqs is concerned, turning one on says nothing about the other.
     */
    DISMISS_TUTORIAL_BADGES("Dismiss badges for tutorials. Used by appointments."),

    DISMISS_REFERRAL_BADGE("Dismiss badge for referrals. Used by appointments."),

    /**
     * The appointments entries at the top form a group only by position and prefix; constants
     * carry no category field, so an identifier prefix is the only grouping this enum expresses.
     */
    ENABLE_RATE_BASED_SERVICES(
        "Enable rate-based services (services with fractional quantities) to be created and added to a cart"),

    ENABLE_SERVICES_CATALOG_INTEGRATION("Enable services catalog integration for all verticals"),

    APPOINTMENTS_RECURRING_PERSONAL_EVENTS("Enables support for recurring Personal Events"),

    /**
     * Although it describes a forced upgrade, it is stored like every other constant: a
     * description, DeviceType BOTH and no prerequisites. Nothing in this enum acts on it.
     */
    APPOINTMENTS_MINISITE_DEPRECATED_FORCE(
        "When enabled, existing sellers will be forced to upgrade to a Square Online site that replaces their current minisite."),

    APPOINTMENTS_WITH_DELETED_STAFF(
        "Support showing appoints even for appointments where all the staff have been deleted"),

    APPOINTMENTS_IN_APP_RATING_PROMPT("Enables showing Play Store In-App Rating Prompt in Apos."),

    APPOINTMENTS_ENABLE_SEARCH_AND_FILTER_ON_CHECKOUT_V2(
        "Enables the search and filter feature on Checkout v2 for Appointments."),

    APPOINTMENTS_ENABLE_CHECKOUTV2_APOS_TUTORIALS(
        "Enables the tutorial on the appointments tab in Checkout v2 for Appointments."),

    APPOINTMENTS_SAAS_REPRICING("Enables updated feature availability and subscription tiers"),

    APPOINTMENTS_WIRE_OBJECT_READS("Enables reading from the serum objects table with Wire"),

    APPOINTMENTS_APP_REFRESH_TUTORIAL("Enables the App Refresh tutorial"),

    APPOINTMENTS_AVAILABILITY_TIME_SLOTS("Enables availability for seller created appointments"),

    BUYER_INTAKE_FORMS_M1("Enable buyer intake form m1 features in Appointments."),

    /**
     * The "dev/qa/beta use only" limit exists only in the description; the constant records no
     * environment restriction, only DeviceType BOTH.
     */
    APPOINTMENTS_ALLOW_JP_SIGNUP(
        "Allow APOS signup with a Japan account. For dev/qa/beta use only."),

    // gates availability of accepting third party gift cards in the app
    ACCEPT_THIRD_PARTY_GIFT_CARDS(
        "Allow specified merchants to accept gift cards that were not issued by Square."),

    /**
     * getName() for a one-string constant is derived from the identifier, so renaming
     * ADJUST_INVENTORY_AFTER_ORDER_CANCELATION changes its displayed name as well as what name()
     * and valueOf accept.
     */
    ADJUST_INVENTORY_AFTER_ORDER_CANCELATION(
        "Perform manual inventory adjustment after line items are canceled in Order Hub."),
    // For markets where the client needs to buffer the tip adjustment rather than settling it
    // immediately.
    ADJUST_TIPS_DELAYED(
        "Determines if the merchant is allowed to save tip amounts without settlement"),
    ALLOW_ACCOUNT_SELECTION_ON_REFUNDS(
        "Allows account selection on a card present refund with an R12 reader."),
    ALLOW_SIGN_ON_RECEIPT_FOR_CONTACTLESS(
        "Allows contactless payments to be signed for on receipt instead of overriding to on device."),
    ALLOW_DRM_ID_COLLECTION("Allows the DRM ID to be collected from the device"),
    ALLOW_TENDER_IN_EDIT_SMART_SPLIT(
        "Allow amount due on split tender bill payments to be automaticaly corrected when TenderInEdit is editing a tender."),
    ALWAYS_SHOW_ITEMIZED_CART(
        "Always show the itemized cart screen during buyer checkout, regardless of the number of items in the cart."),
    /**
     * Placed among the ALLOW entries rather than in alphabetical order. Position affects only
     * ordinal() and values() order; valueOf("SQUARE_ASSISTANT_CONVERSATIONS") finds it wherever it
     * sits.
     */
    SQUARE_ASSISTANT_CONVERSATIONS("Enable the Square Assistant Conversations Settings on Android."),
    ATTEMPT_DEVICE_ID_UPDATE("Should we attempt Multipass device id associations updates"),
    AUTO_CAPTURE("Automatically capture abandoned card payments."),
    AUTO_LOG_CDP_SCREEN_EVENTS("Automatically log Navigation events as CDP Screen events."),
    BANKING_ACCESS_SAVINGS("Enables the seller to have access to savings"),
    BBQUALIFIER_ENABLE_KYB_VERIFICIATION_PROCESS(
        "This enables the merchant to go through KYB flow"),
    /**
     * The + pieces join into one string before the constructor sees it, so this is still a
     * one-string constant: the joined text becomes description and the name still comes from the
     * identifier.
     */
    BILL_CART_TO_ORDER_CONVERTER_ANALYTICS(
        "Subscribes to CompleteBill requests issued by" + "the checkout flow, converts the bill "
            + "cart to an order, and sends it to Orders FE for analytics."),
    /**
     * Its text calls it a kill switch, but it is modelled exactly like any other flag; what "off"
     * means is decided wherever isEnabled is asked about it.
     */
    BIZBANK_BALANCE_APPLET("Kill switch for the Balance applet."),
    // BizBank Android flag to enable/disable SCM
    BIZBANK_CAN_MANAGE_SQUARE_CARD("Used to disable Square card management."),
    BIZBANK_STORED_BALANCE("Merchant's balance is stored with Square."),
    // BizBank flag to display freeze/unfreeze button in Square Card Management.
    BIZBANK_CARD_FREEZE_TOGGLE("Allow to freeze/unfreeze their Square Card."),
    // BizBank flag to display add to Google Pay button in Square Card Management.
    BIZBANK_GOOGLE_PAY("Allow to add Square Card to Google Pay."),
    // BizBank flag to display Billing Address Screen during Square Card Activation.
    BIZBANK_ACTIVATION_BILLING("Display Billing Address during Activation."),

    // BizBank flag to display Stamps Customization.
    BIZBANK_STAMPS_CUSTOMIZATION("Allow Stamps Customization."),
    // BizBank flag to display Square Card Disputes in Balance Applet.
    BIZBANK_SQUARE_CARD_DISPUTES("Display square card disputes on the balance applet."),
    // BizBank flag to display Upsell in Balance Applet.
    BIZBANK_SQUARE_CARD_UPSELL_IN_BALANCE_APPLET(
        "Whether we upsell Square Card on the Balance applet home page."),
    // BizBank flag to display Upsell in Deposits Settings.
    BIZBANK_SQUARE_CARD_UPSELL_IN_DEPOSITS("Allow showing upsell in deposits for Square Card."),
    // BizBank flag to display Upsell in Instant Deposits Settings.
    BIZBANK_SQUARE_CARD_UPSELL_IN_INSTANT_DEPOSITS(
        "Allow showing upsell in instant deposits for Square Card."),
    // Biz bank feature flag to show the "Reset pin" option in the Square
    // Card Management dash menu.
    BIZBANK_SQUARE_CARD_SHOW_RESET_PIN("Whether to show the Reset Pin menu option in dashboard."),
    // Biz bank feature flag to show the "Notification preferences" option in the Square
    // Card Management dash menu.
    BIZBANK_SHOW_NOTIFICATION_PREFERENCES("Whether to show Notification Preferences screen."),
    // BizBank flag to disable/enable phone number collection after order Square Card.
    BIZBANK_COLLECT_MOBILE_PHONE(
        "Flag will enable or disable collecting phone number after Square Card order flow for SMS notification settings."),
    // BizBank flag to enable/disable unified activity screens. If the flag is enabled the new
    // unified activity screen design are presented in the Square Card applet and if disabled
    // the old ones are presented otherwise.
    BIZBANK_SHOW_UNIFIED_ACTIVITY(
        "Whether to show the new unified activity designs in place of Square Card spend and transfer report, else the old ones will be shown"),
    // BizBank flag to enable/disable unified activity screens. When this flag is on the unified activity
    // api v2 will be used.
    BIZBANK_SHOW_UNIFIED_ACTIVITY_V2(
        "Whether to use an updated API to retrieve unified activity data. Includes the addition of additional Payment Processing data"),
    // BizBank flag to enable/disable "Show PAN" option in the Square Card
    // Management dash menu.
    BIZBANK_SHOW_SQUARE_CARD_PAN(
        "Whether we should be displaying the Show Pan option on the Manager Square Card section."),
    // BizBank flag to enable/disable Billing Address screens in Square Card
    // onboarding and management flow.
    BIZBANK_SHOW_BILLING_ADDRESS(
        "Flag weather we should show or hide the Billing Address in the Square Card Management flow."),
    // BizBank flag to enable/disable set PIN screen in Square Card
    // onboarding
    BIZBANK_SET_PIN_IN_ORDER_FLOW("Flag whether we should show Set Pin during Square Card order flow."),
    /**
     * No BIZBANK_ constant lists BIZBANK_BALANCE_APPLET or any other BizBank flag as a
     * prerequisite, so getRecursivePrereqs() returns an empty set for every one of them.
     */
    BIZBANK_CARD_CUSTOMIZTION_FONTS_EXPERIENCE(
        "Flag that enables the use of fonts for quick signing their Square Card design instead of drawing their signature."),
    BIZBANK_STORED_BALANCE_AS_DEFAULT("This feature flag controls the stored balance as default feature rollout."),
    /**
     * Its description says it gates the STORED_BALANCE_AS_DEFAULT rollout, but neither constant
     * names the other as a prerequisite; the relation exists only in the text, and
     * BIZBANK_STORED_BALANCE_AS_DEFAULT.getRecursivePrereqs() is empty.
     */
    BIZBANK_STORED_BALANCE_AS_DEFAULT_MAIN_SWITCH(
        "This feature flag enables or disables stored balance as default rollout. Disabling this will stop any of the network requests related to the feature."),
    /**
     * Long descriptions are stored exactly as written; the enum neither trims nor wraps them.
     */
    BIZBANK_SHOW_CHECKING_REBRAND("If this flag is enabled, sellers will see Square Card rebranded to Square Checking. Current square card sellers will see an information modal if it's their first time opening the balance applet since the flag was enabled."),
    BIZBANK_REMOTE_CHECKING_CAROUSEL("Whether to use the remote logic coming from comms-plat or to show the local logic for checking carousel."),
    BIZBANK_ALLOW_2FA_CHECKING_ONBOARDING("Allow 2fa flow during checking onboarding flow."),
    BANK_ACCOUNT("Allow Bank Account to be viewed"),
    BANK_LINK_IN_APP("Enable native bank linking in onboarding flow. When it's set to off, bank linking can only be done via web."),
    BARCODE_SCANNERS("Enable barcode scanners to be used."),
    BRAN_CART_SCROLL_LOGGING(
        "Enables logging to event stream when customers scroll the cart on Bran, with direction/duration."),

    BRAN_MULTIPLE_IMAGES("Allow bran to display multiple merchant images."),
    BRAN_SCREEN_ORIENTATION_TOGGLE(
        "Adds a toggle to flip Bran's screen orientation when undocked."),

    BUSINESS_INFORMATION_WORKFLOW(
        "Enables the Business Information Workflow Screen to update Merchant Profile"),
    /**
     * Named as the prerequisite of BUYER_CHECKOUT_ENLARGED_CART_TEXT and
     * T2_BUYER_CHECKOUT_DEFAULTS_TO_US_ENGLISH, so it must stay declared above both of them or
     * they no longer compile. It has no prerequisites of its own.
     */
    BUYER_CHECKOUT("Enable buyer checkout flow on top of CTO"),
    BUYER_CHECKOUT_DISPLAY_TRANSACTION_TYPE(
        "Enable displaying the transaction type in the buyer checkout payment prompt screen."),
    /**
     * One string plus a Feature selects Feature(String, Feature...): the sentence becomes
     * description, DeviceType is BOTH and prereqs is [BUYER_CHECKOUT]. Since BUYER_CHECKOUT lists
     * nothing, getRecursivePrereqs() returns exactly {BUYER_CHECKOUT}.
     */
    BUYER_CHECKOUT_ENLARGED_CART_TEXT("Enable enlarged text (font size) in the buyer cart during buyer checkout. Used to rollout to countries that require larger text here for certification purposes.", BUYER_CHECKOUT),
    BUYER_SUBSCRIPTIONS("Enable Buyer Subscriptions Plans for Sellers"),
    /**
     * Two strings select Feature(String, String, Feature...), so the first is the display name and
     * the second the description: getName() returns "Allow chip cards to be swiped" and
     * description is the longer sentence. No name is derived from the identifier in this case.
     */
    CAN_ALLOW_SWIPE_FOR_CHIP_CARDS("Allow chip cards to be swiped", "Allow chip cards to be swiped—even if your R12 is connected"),
    CAN_ALWAYS_SKIP_SIGNATURE("Enable device setting to always skipping signatures"),
    CAN_CHANGE_EMPLOYEE_DEFAULTS_RST(
        "Whether we can change the default employee lock permissions for Restaurant subscribers"),
    CAN_CHANGE_OT_DEFAULTS_RST(
        "Whether we can change the default open ticket settings for Restaurant subscribers"),
    CAN_CREATE_ORDERS("Indicates whether or not the user can present the create order flow"),
    CAN_CREATE_ORDERS_IN_REFRESH(
        "Indicates whether the user can present the create order flow in checkout v2"),
    CAN_CREATE_SHIPPING_ORDERS(
        "Indicates whether or not the user can present the shipping fulfillment option in the create order flow"),
    /**
     * The ES2 logging flags for barcode scanners, scales, cash drawers and printers are four
     * independent constants, one per hardware kind, with no shared parent flag.
     */
    CAN_LOG_BARCODE_SCANNER_ANALYTICS_EVENTS_TO_ES2("Allows logging barcode scanner events to ES2"),
    CAN_LOG_SCALES_ANALYTICS_EVENTS_TO_ES2("Allows logging scale events to Es2"),
    CAN_LOG_CASH_DRAWER_ANALYTICS_EVENTS_TO_ES2("Allows logging cash drawer events to Es2"),
    CAN_LOG_PRINTER_ANALYTICS_EVENTS_TO_ES2("Allows logging printer events to Es2"),
    CAN_USE_INCLUDE_ITEMIZATION_ON_AUTH_SLIP_SETTING(
        "Whether we can use the setting of 'include itemization on auth slip'"),
    CAN_ENABLE_TIPPING("Enable buyer to tip"),
    CAN_USE_BULK_TIPPING("Enables the bulk tip settlement screen"),
    CAN_PAUSE_NIGHTLY_DEPOSIT("Allow sellers to pause nightly settlement."),
    CAN_PLAY_MASTERCARD_EMV_TONES("Allows EMV audio tones to be played during payments for Mastercard"),
    /**
     * Shared root of CAN_ORDER_R12, CAN_ORDER_R4 and REORDER_READER_IN_APP_EMAIL_CONFIRM. It lists
     * no prerequisites, so every walk that reaches it stops here.
     */
    CAN_SHOW_ORDER_READER_MENU("Show Order Reader menu in app"),
    CAN_SHOW_SIGNATURE_SETTINGS("Display merchant editable signature settings."),
    CAN_SHOW_SQUID_BLUETOOTH_SETTINGS("Shows bluetooth settings section on SQUID devices"),
    CAN_SWITCH_UNITS("Shows option to switch location/unit in settings"),
    CAN_USE_OPEN_TICKETS_AS_HOME_SCREEN(
        "Enable use of Open Tickets as Home Screen and Predefined Tickets."),
    /**
     * Prerequisite array is [CAN_SHOW_ORDER_READER_MENU]; getRecursivePrereqs() yields just that
     * one constant.
     */
    CAN_ORDER_R12("Shows R12 reader in Order Reader menu in app", CAN_SHOW_ORDER_READER_MENU),
    /**
     * Same shape as CAN_ORDER_R12, and also listed first by REORDER_READER_IN_APP_EMAIL_CONFIRM,
     * whose walk reaches CAN_SHOW_ORDER_READER_MENU through this constant before reaching it
     * directly.
     */
    CAN_ORDER_R4("Shows R4 reader in Order Reader menu in app", CAN_SHOW_ORDER_READER_MENU),
    /**
     * The first string is the short display name and the second the longer explanation; swapping
     * them would swap what getName() and description return.
     */
    CAN_PRINT_COMPACT_TICKETS("Allows printing compact kitchen tickets", "Enables a printer station setting for trimming vertical space on printed kitchen tickets to save paper as well as make stickers smaller."),
    CAN_PRINT_SINGLE_TICKET_PER_ITEM(
        "When enabled for a printer station, order tickets will print a separate ticket for each item."),
    CAN_PRINT_TICKET_INDEX("Print index of individually printed tickets (e.g. '1 of 5')"),
    CAN_SPLIT_EMONEY("Enable emoney payments for split transactions."),
    CAN_SHOW_COMMS_PLATFORM_MODAL(
        "Whether to show content for the Comms Platform Content Modal or not across verticals."),
    CAN_SHOW_ORDERS_IN_NAV_BAR(
        "Whether the client should show orders in the nav bar if seller uses orders"),
    ALLOW_TRANSACTIONS_ORDER_CART_CONVERTER(
        "Allows Orders in Order Manager to be converted to a Cart." + " Also gives the ability to convert a Cart, during checkout, back to an Order."),
    CAN_USE_BUYER_LANGUAGE_SELECTION(
        "Allow the buyer to specify the language for the buyer facing screens"),
    CAN_USE_CANCELBILLCHECKOUTATTEMPT("Enables the use of CancelBillCheckoutAttempt"),
    CAN_USE_CASH_MANAGEMENT("Whether we can show cash management features or not."),
    CAN_USE_CASH_QR_CODES("Allow for payments via a cash app QR code."),
    CAN_USE_EMONEY_WITH_POS_API("Enable emoney payments for POS API requests"),
    /**
     * The sense is inverted relative to most flags: per its description, isEnabled returning true
     * means stop logging to Eventstream 1 rather than turn something on.
     */
    DISABLE_ES1_LOGGING(
        "If True, the client should not log to Eventstream 1. If False, client may continue to log to Es1"),
    CAN_USE_ONBOARDING_ADDRESS_AUTOCOMPLETE(
        "Enable address autocomplete feature for onboarding."),
    /**
     * Two strings, the second joined from two literals: getName() is "Allow transactions in
     * Orders" and description is the joined sentence.
     */
    CAN_USE_ORDERS_CHECKOUT(
        "Allow transactions in Orders", "Enable processing payments with the orders " + "and payment v2 endpoints"),
    /**
     * Each CAN_USE_ORDERS_CHECKOUT_ variant is its own flag with a zero-length prerequisite array;
     * none lists CAN_USE_ORDERS_CHECKOUT, so getRecursivePrereqs reports no link between them.
     */
    CAN_USE_ORDERS_CHECKOUT_CASH(
        "When YES, allows the POS to process checkout's via Orders" + " (if the checkout is eligible for Orders routing)" + " for cash payments."),
    CAN_USE_ORDERS_CHECKOUT_EMV(
        "When YES, allows the POS to process checkout's via Orders" + " (if the checkout is eligible for Orders routing)" + " for EMV payments."),
    CAN_USE_ORDERS_CHECKOUT_FOR_DIGITAL_RECEIPT("Allows digital receipt options in orders", "Allows orders checkout with receipt screen for digital-only receipt options"),
    CAN_USE_ORDERS_CHECKOUT_FOR_PAPER_RECEIPT("Allow paper receipt in Orders", "Allows orders checkout with paper receipt enabled."),
    CAN_USE_ORDERS_CHECKOUT_FOR_POST_AUTH_TIPPING("Allow post-auth tipping in Orders", "Allows orders checkout with post-auth tipping enabled."),
    CAN_USE_ORDERS_CHECKOUT_FOR_PRE_AUTH_TIPPING("Allow pre-auth tipping in Orders", "Allows orders checkout with pre-auth tipping enabled."),
    CAN_USE_ORDERS_CHECKOUT_FOR_SWIPE_EXCLUDING_GIFT_CARDS(
        "Whether we can use orders checkout for swipe payments. Excludes gift cards."),
    CAN_USE_ORDERS_CHECKOUT_FOR_SWIPE_EXCLUDING_GIFT_CARDS_FROM_ORDER_ENTRY(
        "Whether we can use orders checkout for swipe payments from Order Entry. Excludes gift cards."),
    CAN_USE_ORDERS_CHECKOUT_OTHER_TENDER(
        "When YES, allows the POS to process checkout's via Orders" + " (if the checkout is eligible for Orders routing)" + " for other tender payments."),
    CAN_USE_ORDERS_CHECKOUT_SIGNATURE(
        "Allows the POS to process checkout's via Orders" + " (if the checkout is eligible for Orders routing)" + " with signature."),
    CAN_USE_ORDERS_CHECKOUT_WITH_NATIVELY_PROVIDED_ORDER(
        "Allows the POS to process checkouts via Orders" + " (if the checkout is eligible for Orders routing) for natively provided Orders"),
    /**
     * Two-string form again; the rationale sentence is part of description, not a code comment, so
     * it travels with the constant to anything that reads description.
     */
    CAN_USE_TENDER_IN_EDIT_REFACTOR("Use TenderInEdit refactor.", "Used to determine if the Android POS client can use refactored TenderInEdit code within the payment flow.  Created due to the sensitive nature of making large changes to how the payment flow works."),
    CAN_USE_SCALES("Allows scales to be discovered."),
    /**
     * The dependency on CAN_USE_SCALES is written in the description only; the prerequisite array
     * is empty, so getRecursivePrereqs() returns an empty set for this constant.
     */
    CAN_USE_BLE_SCALES("Allows scales to be discovered over BLE. Only works if CAN_USE_SCALES is enabled."),
    CAN_USE_ONBOARDING_PERSONALIZED_START("Allow add-ons personalized start screen to be" + "shown"),
    CAN_USE_SHIFT_REPORTS("Whether a merchant can view Employee Shift Reports on RST POS"),
    CAN_SEE_COVER_COUNTS("Whether merchants can see cover counts in sales reports."),
    CAN_SEE_LIVE_SALES("Whether a merchant can see Live Sales on RST POS."),
    CAN_SEE_SEATING("Whether merchants can see seating information that has synced from RST POS"),
    /**
     * Two strings: getName() is "Can see Payroll Upsell screen" and the sentence about Employee
     * Management settings is the description.
     */
    CAN_SEE_PAYROLL_UPSELL("Can see Payroll Upsell screen", "Allow displaying the screen inside Employee Management settings."),
    CAN_SHOW_MARKETING("Whether marketing is enabled for this client/country."),
    CAN_SWIPE_TO_DISMISS_NOTIFICATIONS("Whether swipe to dismiss is enabled for notifications"),
    /**
     * Its text calls it temporary, but the enum has no expiry mechanism; removing it means
     * deleting the constant, which lowers the ordinal of every constant declared after it.
     */
    X2_ALLOW_SMS_MARKETING_OPT_IN(
        "Gates whether SMS Marketing Opt in screen can appear after the receipts for non-loyalty merchants in order to gather phone numbers for TMM. Temporary feature flag to handle rollout for the X2 variation."),
    CAPITAL_CAN_MANAGE_FLEX_OFFER("Can manage Capital flex offer in Deposits Applet"),
    CAPITAL_CAN_MANAGE_FLEX_PLAN("Can manage Capital flex plan in Deposits Applet"),
    /**
     * This and the card-on-file entries after it use the two-string form, giving short titles as
     * names, in contrast to the one-string entries whose names come from their identifiers.
     */
    CARD_NOT_PRESENT_SIGN("Card not present sign", "Collect signature for card not present transactions."),
    CARD_ON_FILE_DIP_CRM("Can dip card for Card On File CRM flow", "Allow dipping a card to add it as a Card On File through the customer management flow"),
    CARD_ON_FILE_DIP_CRM_X2("Can dip card for X2 Card On File CRM flow", "Allow dipping a card to add it as a Card On File via the X2 customer management flow"),
    CARD_ON_FILE_DIP_POST_PAYMENT(
        "Can dip card for post-payment Card On File flow", "Allow dipping a card to add it as a Card On File after the payment flow"),
    CARD_ON_FILE_SIGN("Card on file sign", "Collect signature for card on file transactions."),
    CARD_PRESENT_REFUND_WORKFLOW("Card Present Refund Workflow", "Use the workflow-based card-present refund flow."),
    CHECK_EVENTSTREAM_QUEUE_INTEGRITY(
        "Check Eventstream Queue Integrity", "Analyze ES queue for corruption before and after each add."),
    /**
     * The one-hour threshold appears only in the description; the constant holds no duration
     * field.
     */
    CLOCK_SKEW_LOCKOUT("Clock Skew Lockout", "Prevent the merchant from using POS if their device time differs from server time by more than an hour."),
    COLLECT_CNP_POSTAL_CODE("Collect postal code in CNP flow"),
    COLLECT_COF_POSTAL_CODE("Collect postal code in COF flow"),
    /**
     * The backslash escapes put literal double quotes into the description. Its rule about
     * applying only when pre-auth tipping is not required is not encoded:
     * COLLECT_TIP_BEFORE_AUTH_REQUIRED is neither a prerequisite nor otherwise linked.
     */
    COLLECT_TIP_BEFORE_AUTH_PREFERRED(
        "Pre-auth tipping preferred", "Collect tip before auth where it doesn't change client flows. Only applies if \"pre-auth required\" is false."),
    /**
     * Two strings: getName() is "Pre-auth tipping required". It names no prerequisite, so it does
     * not depend on the preferred flag above.
     */
    COLLECT_TIP_BEFORE_AUTH_REQUIRED("Pre-auth tipping required", "Always collect tip amount before auth."),
    CONVERT_BILL_CART_TO_ORDER_FOR_CHECKOUT_FLOW(
        "Use bill cart " + "to order converter client side & pass the resulting order to " + "checkout flow."),
    /**
     * Two strings with no prerequisite; despite the X2 prefix, DeviceType is BOTH, because
     * DeviceType only separates tablets from phones.
     */
    X2_RESPECT_PREAUTH_TIP("Allow x2 to respect preauth tip settings", "Respect the preauth tip preferred/required flags."),
    COMPONENT_INVENTORY_R1_CONVERSIONS_SELL_BY(
        "Ability to sell by multiple measurement units from a single shared stock unit"),
    COMPONENT_INVENTORY_R1_POS_SYNC("Ability to sync down composition/components as well as un-stockable variations on POS"),
    // Marked as true if the seller can view non-sellable variations via sync.
    COMPONENT_INVENTORY_R2_POS_SYNC("Ability to sync down non-sellable variations on Retail POS"),
    COMPONENT_INVENTORY_R2_READ_ONLY("Ability to show the CI Release 2 read-only UI on Retail POS.Mainly for Eng use."),
    // Marked as true if the seller can edit the sellable status within item variations details.
    COMPONENT_INVENTORY_R2_SELLABLE_NONSELLABLE("Ability to mark item variations as sellable or non-sellable."),
    CONDITIONAL_TAXES("Conditionally apply taxes to items based on dynamic item attributes."),
    COUNTRY_PREFERS_CONTACTLESS_CARDS(
        "Country prefers contactless cards", "Prefer contactless payments + cards in R12 first run tour."),
    COUNTRY_PREFERS_NO_CONTACTLESS_CARDS(
        "Country prefers no contactless cards", "Prefer no contactless cards. Skip contactless payments in R12 first run tour."),
    /**
     * Name and description are split at the comma across two lines; this is still the two-string
     * constructor with DeviceType BOTH.
     */
    COUNTRY_PREFERS_EMV("Country prefers EMV",
        "Tweaks the UI in markets with high EMV penetration by replacing magstripe images and customizing R4 prompts."),
    /**
     * The description is joined from three literals into one string, and getName() is "Allow
     * vanity coupon codes".
     */
    COUPONS_ALLOW_VANITY_CODES("Allow vanity coupon codes",
        "This flag allows discount code api users to provide their own code when creating a " + "discount code. When redeeming discounts via code, allow unbounded alphanumeric input rather" + " than 6 digits."),
    CPM_STATUS_BAR("Use CPM Status Bar for connected hardware status"),
    /**
     * Two strings: the short title becomes getName() and the BillTask explanation becomes
     * description.
     */
    CRASH_IN_BILL_TASK_IF_CART_CALCULATION_MISMATCH("Crash in BillTask if cart calculation mismatch",
        "If this flag is enabled, crash in BillTask#sanityCheck if the cart itemization amounts don't match" + " the cart total"),
    CRM_ALLOWS_COUPONS_IN_DIRECT_MESSAGE(
        "CRM Allows Coupons in Direct Message", "Enables merchants to attach coupons to a direct message"),
    CRM_BUYER_EMAIL_COLLECTION("Collect buyer emails in the checkout flow."),
    CRM_CAN_ADD_CUSTOMER_BY_REFERENCE_ID("Allow adding customer to sale by scanning a barcode"),
    /**
     * Two strings: getName() is "Customer Sign-up", unrelated to the identifier's wording, because
     * an explicit name skips buildPrettyName entirely.
     */
    CRM_CAN_COLLECT_CUSTOM_CONTACT_INFO_AFTER_SALE("Customer Sign-up", "Can collect customer information as part of the checkout flow after the sale"),
    CRM_DISABLE_BUYER_PROFILE("Causes buyer profiles to appear blank"),
    /**
     * V1 and V2 granular permissions are separate constants; V2 does not list V1 as a
     * prerequisite.
     */
    CRM_GRANULAR_PERMISSIONS_V1("Use V1 Granular Directory Permissions"),
    CRM_GRANULAR_PERMISSIONS_V2("Use V2 Granular Directory Permissions"),
    CRM_LOCATION_FILTER("CRM Location Filter", "Enables the Visited Location filter."),
    CRM_MANUAL_GROUP_FILTER("CRM Manual Group Filter", "Enables the Manual Group filter."),
    /**
     * Only one string is given, so "CRM Merge Contacts" lands in description, not in the name;
     * getName() is Strings.forceTitleCase applied to "CRM MERGE CONTACTS". Adding a second string
     * would make this first one the name.
     */
    CRM_MERGE_CONTACTS("CRM Merge Contacts"),
    CRM_USE_MIGRATED_ES2_LOGGING("Controls whether to use ES2 migrated analytics for Customers related functionality"),
    CRM_VISIT_FREQUENCY_FILTER("CRM Visit Frequency Filter", "Enables the Visit Frequency filter."),

    // Used to toggle customer specific invoice link in Customer Details
    CUSTOMER_INVOICE_LINKING("Show customer specific invoice information"),

    // Used as kill switch for enabling/ disabling Deposits Settings.
    DEPOSIT_SETTINGS("Enable viewing Settings applet > Deposits."),
    /**
     * The DEPOSITS_ constants are all one-string flags with no prerequisites; none requires
     * DEPOSIT_SETTINGS just above.
     */
    DEPOSITS_ALLOW_ADD_MONEY("Allow to add money from Deposits applet."),
    DEPOSITS_ALLOW_CHECK_DEPOSIT(
        "Show combined add money flow (debit card + check deposit) in balance applet."),
    DEPOSITS_REPORT("Allow Deposits Report to be viewed"),
    DEPOSITS_REPORT_DETAIL("Allow Deposits Report Detail to be viewed"),
    DEPOSITS_REPORT_CARD_PAYMENTS("Allow Card Payments in Deposits Report Detail to be viewed"),
    DEPOSITS_SHOW_ACCOUNT_AND_ROUTING("Allow showing account and routing number"),
    DEPOSITS_SHOW_DIRECT_DEPOSIT_ACCOUNT_LIMIT("Enable direct deposit account limit."),
    DEVICE_SETTINGS("Use Device Settings when logged in with device code"),
    DO_NOT_USE_TASK_QUEUE_FOR_PAYMENTS("Do not use the task queue for payments"),
    DIAGNOSTIC_DATA_REPORTER_2_FINGER_BUG_REPORTS(
        "Use Diagnostic Data Reporter for 2 finger bug reports."),
    /**
     * DINING_OPTIONS and EXPLICIT_DINING_OPTIONS below are independent; neither names the other.
     */
    DINING_OPTIONS("Allow Dining Options to be set and viewed"),
    EXPLICIT_DINING_OPTIONS("Allow Dining Options to be set and viewed with printer stations feature flag"),
    DISABLE_ITEM_EDITING("Disable item editing in legacy Register clients"),
    DISABLE_MAGSTRIPE_PROCESSING("Disable processing magsstripe payments for SPOC compliance"),

    DISALLOW_ITEMSFE_INVENTORY_API("Disallow the use of itemsfe inventory API"),
    DISCOUNT_APPLY_MULTIPLE_COUPONS("Allow stacking coupons of the same discount."),
    DISPLAY_LEARN_MORE_R4("Enables R4 row in Learn More section of Card Readers Settings"),
    DISPUTES("Merchant can see disputes in Reports applet"),
    DROP_SERVER_REJECTED_CASH_AUTH_REQUESTS("Drop server rejected auth requests for the" + "add and complete bill task used by cash to avoid a stuck queue"),
    DUPLICATE_SKU_ON_ITEMS_APPLET(
        "Show all the matching variations when sellers scan a duplicate SKU on all items screen"),

    // Controls whether users (sellers) can see the input text field to edit checkout title in
    // Online Checkout General Settings.
    EDIT_CHECKOUT_TITLE("The flag controls whether users can see the input to edit checkout title in Online Checkout General Settings."),

    ELIGIBLE_FOR_SQUARE_CARD_PROCESSING("Square Processing", "Eligible to process swipes and CNP transactions."),
    /**
     * Two strings: getName() is "Third Party Card". It has no prerequisite link to the
     * card-processing flag above it.
     */
    ELIGIBLE_FOR_THIRD_PARTY_CARD_PROCESSING(
        "Third Party Card", "Eligible to record third party card transactions."),

    // This feature flag controls whether address validation is performed during the
    // shipping order fulfillment flow.
    ENABLE_ADDRESS_VALIDATION(
        "Indicates whether or not address validation is enabled in the shipping fulfillment flow."),
    /**
     * The T2 variant below is a separate constant rather than a DeviceType value; DeviceType
     * distinguishes only tablet from phone, so hardware-specific flags are split by identifier.
     */
    EMV_STORE_AND_FORWARD("EMV Store and Forward", "Enables offline payments for EMV Tap and Dip"),
    EMV_STORE_AND_FORWARD_T2("Terminal EMV Store and Forward", "Enables offline payments for EMV Tap and Dip on T2"),

    ENABLE_CALCULATOR_DISCOUNT_QUANTITY("Enable Calculator Discount Quantity",
        "Enables considering the quantity of a discount when calculating adjustments."),
    /**
     * Plain USB/Wi-Fi and Bluetooth printer support are two unrelated flags;
     * ENABLE_EPSON_BLUETOOTH_PRINTERS does not require this one.
     */
    ENABLE_EPSON_PRINTERS("Enable epson usb/wifi printers."),
    ENABLE_EPSON_BLUETOOTH_PRINTERS("Enable epson bluetooth printers."),
    ENABLE_EPSON_IMPACT_PRINTER_LARGE_TEXT("Epson impact printers will print larger text on tickets"),
    ENABLE_FELICA_CERTIFICATION_ENVIRONMENT(
        "Enable felica cert environment by attaching a custom header to felica proxy network calls"),
    ENABLE_HOURLY_FIRMWARE_UPDATE_POLLING(
        "When enabled, R12 cardreaders will check for firmware update every hour instead of only upon connection."),
    /**
     * Root for ENABLED_ONLINE_ORDERS_IN_NEW_STATION_UI, which names it as its only prerequisite.
     */
    ENABLE_NEW_PRINTER_STATIONS_UI("Enables new Printer Stations UI"),
    ENABLE_NTH_WEEKDAY_OF_MONTH(
        "This enables cross-platform support for sellers to create appointments & personal events that recur on the Nth weekday of the month."),
    ENABLE_ONLINE_CHECKOUT_SETTINGS_DONATIONS(
        "This feature enables sellers to create, view and edit donation links from Online Checkout settings."),
    ENABLE_ONLINE_CHECKOUT_SETTINGS_ITEM_LINKS(
        "Enable ability to view, create and edit item links from SOC Home."),
    ENABLE_PRICING_IN_FLIGHT_CRASH("Enables a crash when entering checkout before pricing is finished."),
    ENABLE_PRINT_JOB_STORAGE_V2("Enables encrypted print job storage orm"),

    ENABLE_REMOTE_DEVICE_NOTIFICATION(
        "Enables remote device notification which allows for triggering" + "actions remotely"),
    /**
     * V1 and V2 spinner flags are independent constants; the bracketed prefix is part of the
     * description text and has no meaning to the enum.
     */
    ENABLE_SPOS_CHECKOUT_V1_PRICING_SPINNER("[Checkout V1] Enable a spinner to show after tapping the checkout button. " + "This waits for the pricing calculation to complete before entering the checkout flow."),
    ENABLE_SPOS_CHECKOUT_V2_PRICING_SPINNER("[Checkout V2] Enable a spinner to show after tapping the checkout button. " + "This waits for the pricing calculation to complete before entering the checkout flow."),
    ENABLE_STAR_BLUETOOTH_PRINTERS("Enable star bluetooth printers."),
    /**
     * One string plus a Feature: description is the sentence, prereqs is
     * [ENABLE_NEW_PRINTER_STATIONS_UI], and getRecursivePrereqs() returns that single constant.
     */
    ENABLED_ONLINE_ORDERS_IN_NEW_STATION_UI(
        "Allows the Seller to see an Online Order option in the printer station UI", ENABLE_NEW_PRINTER_STATIONS_UI),
    ENFORCE_CATALOG_MAIN_THREAD("Enforces main thread requirement"),
    SHOW_DTC_SETTINGS_SALES_TAX("Gate the SOC Home Shipping and Taxes screen sales tax toggle."),
    ENABLE_PUSH_ACKNOWLEDGEMENTS(
        "Enables push notification acknowledgements in the client. Used to track successful sends" + " on the service and received acknowledgements to allow initial metrics gathering around push reliability."),
    /**
     * Two strings: getName() is "Enable Tax Basis" and the toggle explanation is the description.
     */
    ENABLE_TAX_BASIS(
        "Enable Tax Basis", "Enables a toggle button in Discounts that allows a merchant to apply a discount before or after tax has been applied."),
    /**
     * Both Eventstream scheduling flags use the two-string form and are independent of each other.
     */
    EVENTSTREAM_USE_WORKMANAGER(
        "Eventstream Use WorkManager", "Use WorkManager for scheduling and running background jobs for Eventstream logs."),
    EVENTSTREAM_USE_MAX_FLUSH_INTERVAL(
        "Eventstream Use Max Flush Interval", "Use Max Flush Interval. i.e. schedule an upload after" + " 1 minute of queued ES1 or ES2 messages regardless of whether log() is called again or not."),

    // gates squareup ui featuring cash app pay
    // when on, sellers can let buyers use cash app pay
    ENABLE_PAY_WITH_SQUARE_CASH("Enable Cash App Pay tender", "Enables the option for adding Cash App Pay as a tender type."),
    /**
     * The PAY_WITH_CASH_APP_ constants all use the two-string form and none lists
     * ENABLE_PAY_WITH_SQUARE_CASH as a prerequisite, so a walk from any of them returns an empty
     * set.
     */
    PAY_WITH_CASH_APP_AUTO_ADVANCE_BUYER_AUTH("Enable auto advance to buyer flow with pwc", "Enables the POS to auto advance to buyer flow once the seller taps Charge."),
    PAY_WITH_CASH_APP_ENABLE_SPLIT_PAYMENTS("Enable Cash App Pay split payments", "Enables the Cash App Pay tender to be supported in the split tender list"),
    PAY_WITH_CASH_APP_PREAUTH_TIPPING("Preauth tip for Cash App Pay", "Enables buyers to enter preauth tip for cash app payments."),
    PAY_WITH_CASH_APP_X2_BRAN_SHOW_BUYER_INCENTIVE("Show buyer incentive text on Bran", "Toggles the visibility of buyer incentive copy used on the Cash App Pay Bran screens."),
    /**
     * Both the name and the description here are built with +; each argument is a single joined
     * string by the time the two-string constructor receives it.
     */
    PAY_WITH_CASH_APP_X2_POLL_ON_TENDER_SELECTION("Poll for Cash App buyer on " + " Tender Selection screen", "Toggles whether or not to poll at a small interval for" + "a cash app buyer while the seller is on the Select Tender screen."),
    PAY_WITH_CASH_APP_USE_SQUARE_DOTS_IN_QR("Use square dots in the Cash App Pay QR code", "If enabled, the qr data dots will be square, otherwise they will be round"),
    PAY_WITH_CASH_APP_INCLUDE_AMOUNT_IN_QR_SPOS("Include transaction amount in Cash App Pay QR code for iOS and Android", "Toggles the inclusion of the current transaction amount when fetching QR code from gateway for iOS and Android SPoS Only"),
    /**
     * Two strings: getName() is "Enable the Tax Engine". RULE_BASED_TAXES and CONDITIONAL_TAXES
     * are separate flags with no link to it.
     */
    ENABLE_TAX_ENGINE("Enable the Tax Engine", "Enables the Tax Engine to automatically apply taxes based on Tax Rules."),
    ENABLE_INVOICING_SERVICE_CHARGE_CART("Enable invoices for a cart with a service charge", "Enables a cart with a service charge to use Invoices as a checkout method."),

    ENHANCED_TRANSACTION_SEARCH("Enable enhanced transaction search for Merchant."),
    EMAIL_SUPPORT_LEDGER("Email support ledger", "Enable emailing support ledger"),
    /**
     * The speed-test flags below do not list EMONEY as a prerequisite, and the Squid variant is a
     * distinct identifier rather than a DeviceType.
     */
    EMONEY("Enable E-Money for Merchant."),
    EMONEY_SPEED_TEST("Enable E-Money Speed Test For Merchant."),
    EMONEY_SPEED_TEST_SQUID("Enable E-Money Speed Test For Merchant on Squid Devices."),
    // Adds employees to Register.
    EMPLOYEE_MANAGEMENT(
        "Allow employees to access Register with a passcode and for actions to be attributed to employees."),

    /**
     * The quantity and variable service-charge flags that follow do not name
     * ENABLE_SERVICE_CHARGES; each of the three is read on its own.
     */
    ENABLE_SERVICE_CHARGES("Enable Service Charges", "Enables the option to add service charges to the cart during checkout."),
    ENABLE_SERVICE_CHARGES_QUANTITY("Enable Service Charges Quantity", "Enables multiple quantities of service charges added to the cart during checkout."),
    ENABLE_SERVICE_CHARGES_VARIABLE("Enable Variable Service Charges", "Enables the variable" + "service charge feature where after adding a service charge to the cart, the monetary" + "amount or the percentage is entered via keypad and assigned to that service charge."),
    ENFORCE_LOCATION_FIX("Won't let you use Register until we have a location fix"),
    EPSON_DEBUGGING("Enable verbose debugging and bugsnag thread dumps for epson printers"),
    ESTIMATE_DEFAULTS_MOBILE("Enables Estimate defaults"),
    /**
     * Two strings on separate lines: the first is the name and the second the description, even
     * though both read like descriptions.
     */
    USE_DIP_ONLY_DEFINITION_OF_EMV_CAPABLE(
        "Check only for dip functionality when determining if EMV is present",
        "Check only for dip support when detecting if an EMV capable reader is present"),
    FAST_CHECKOUT("Allow merchants to skip receipt screen for fast checkout."),
    FAST_SCALE_POLLING("Increase scale polling frequency and buffer the bytes we get from the scale."),
    FEATURE_TOUR_X2("Tutorial to demonstrate new features on X2"),
    /**
     * Parent of FEE_TRANSPARENCY_CNP and FEE_TRANSPARENCY_TUTORIAL. Links point from child to
     * parent only, so FEE_TRANSPARENCY.getRecursivePrereqs() is empty and no method lists its
     * children.
     */
    FEE_TRANSPARENCY("Show fee information overall feature"),
    /**
     * Prerequisite array is [FEE_TRANSPARENCY]; the one string is the description and the name is
     * derived from the identifier.
     */
    FEE_TRANSPARENCY_CNP("Show fee information on CNP screen", FEE_TRANSPARENCY),
    FEE_TRANSPARENCY_TUTORIAL("Show fee information in tutorial", FEE_TRANSPARENCY),
    FIRMWARE_UPDATE_JAIL_T2("Hold T2 in the Jail screen until it is known a firmware update is not needed or a firmware update is completed."),
    FIRST_PARTY_TERMINAL_API("Support SPOS integration with Terminal API."),
    FIRST_PAYMENT_TUTORIAL_V2("Replaces first card payment tutorial with one implemented upon" + "the v2 tutorial framework."),
    /**
     * Unrelated to CAN_ALWAYS_SKIP_SIGNATURE declared earlier; neither names the other.
     */
    FORCE_ALWAYS_SKIP_SIGNATURES(
        "This means we will never ask for a signature in" + " Checkout, regardless of what a card indicates they prefer."),
    FORCE_MONITOR_TRANSITIONS("Determines whether or not to force SellerMonitorRunner transitions in Restaurants."),
    FORCED_OFFLINE_MODE(
        "Enable checking a server endpoint to determine if the client" + " should be forced into offline mode."),
    FULL_LOGO_BRANDING("Enable full-sized logo branding."),
    GIFT_CARD_REFUND_TO_E_GIFT_CARD(
        "Enable easily refunding to eGift Card when not the original payment instrument."),
    GIFT_CARDS_SHOW_HISTORY("Display history of gift card along with the gift card balance."),
    GIFT_CARDS_SHOW_PLASTIC_GIFT_CARDS("Shows dashboard pages and POS text specific to plastic gift cards"),
    GIFT_CARDS_ADD_ON("Shows giftcard add on in add ons applet and shows a widget on the giftcard settings screen that allows merchant to manage subscription."),
    /**
     * The joined description spans several literals; the scanning flag for Squid devices just
     * below is a separate constant with no prerequisite on this one.
     */
    GIFT_CARDS_CAN_SCAN_QR_CODE(
        "Enables scanning barcodes and qr codes printed on" + " giftcards for loading and paying with. For Android this includes camera integration, and for Android/T2/X2 " + "includes external hardware support for external barcode/qr code scanners."),
    GIFT_CARDS_CAN_REDEEM_WITH_BARCODE_SQUID(
        "Gates if X2/T2 can pay with a giftcard in checkout" + "flow by scanning a barcode with an external barcode scanner connected through USB."),
    EGIFT_CARD_IN_POS("Allows merchants to access the eGiftCard Activation flow."),
    EGIFT_CARD_SETTINGS_IN_POS("Allows merchants to access the eGiftCard settings page."),
    /**
     * The accessibility, high-contrast and PIN-bypass refinements below carry no prerequisite on
     * HARDWARE_SECURE_TOUCH.
     */
    HARDWARE_SECURE_TOUCH("Enable hardware secure touch for PIN entry on squid devices."),
    HARDWARE_SECURE_TOUCH_ACCESSIBILITY_MODE(
        "Offer accessibility mode during hardware secure touch for PIN entry on Squid devices."),
    HARDWARE_SECURE_TOUCH_HIGH_CONTRAST_MODE(
        "Offer high-contrast mode during hardware secure touch for PIN entry on Squid devices."),
    HARDWARE_SECURE_TOUCH_PIN_BYPASS(
        "Allows the buyer to skip the secure touch PIN entry on Squid devices."),
    HEAP_ANALYSIS_AUTOMATIC("Run heap analysis automatically when app not visible"),
    HEAP_ANALYSIS_DIAGNOSTICS("Run heap analysis on bug and diagnostics reports"),
    /**
     * The escaped quotes place the word Help in literal double quotes inside the description.
     */
    HELP_APPLET_SHOW_HELP("Whether to show the \"Help\" section in the help applet. If false" + "supresses both JEDI and device-generated Help content"),
    HELP_APPLET_JEDI("Enable Jedi in the Help Applet. If false displays device-generated help content"),
    HELP_APPLET_JEDI_T2("Enable Jedi in the T2 Help Applet"),
    HELP_APPLET_JEDI_X2("Enable Jedi in the X2 Help Applet"),
    HELP_APPLET_SUPPORT_MESSAGING("Enable Support Messaging in Help Applet for phone"),
    HELP_APPLET_SUPPORT_MESSAGING_TABLET("Enable Support Messaging in Help Applet for tablet"),
    /**
     * Two strings: getName() is "Hide modifiers on receipts".
     */
    HIDE_MODIFIERS_ON_RECEIPTS(
        "Hide modifiers on receipts", "Allows merchants to hide Dashboard-specified modifiers on customer receipts."),
    HIDE_TIPS("Hide tips on reports."),
    HIDE_TRANSACTION_FREE_PROCESSING_TRANSPARENCY("Hide the transaction specific free processing in Transactions applet."),
    IGNORE_SYSTEM_PERMISSIONS("Disable system permissions UI on Android M+"),
    IGNORE_ACCESSIBILITY_SCRUBBER(
        "Disable the scrubbing of accessibility events of PII on non-x2 devices"),
    INCOMPATIBLE_BRAN_MODEL("Enable incompatible Bran display model dialog"),
    INSTANT_DEPOSITS("Enables instant deposits for this user."),
    INTERCEPT_MAGSWIPE_EVENTS_DURING_PRINTING_T2(
        "Intercept MagSwipe events when printing on T2."),
    INVENTORY_PLUS("Allows users to access Inventory Plus features"),
    INVOICES_ADD_ON("Enables the Invoices SPOS Add-on."),

    /**
     * The INVOICES_ block is the largest cluster, yet every entry is a one-string or two-string
     * constant with no prerequisites, so getRecursivePrereqs() is empty throughout it.
     */
    INVOICES_ALLOW_BUYER_TAX_ID(
        "Enables showing and adding the buyer_tax_id to contacts"),
    INVOICES_ALLOW_SMS_DELIVERY_METHOD("Enables sending Invoices and Estimates via SMS"),
    INVOICE_APP_BANNER("Shows a banner to prompt users to download the Invoices App."),
    INVOICES_ALLOW_PDF_ATTACHMENTS("Allows adding PDFs as an attachment to Invoices."),
    INVOICES_ANALYTICS("Invoice mobile analytics"),
    INVOICES_APP_ONBOARDING_FLOW("Onboarding flow specific to the Invoices vertical."),
    /**
     * The title-like text is still only the description here; getName() comes from the identifier
     * INVOICES_APPLET.
     */
    INVOICES_APPLET("Invoices Applet"),
    INVOICES_APPLET_PAYMENT("Allow invoices to be taken payment for in Register"),
    INVOICES_ATTACH_CONTRACTS("Allows the merchant to attach contracts to invoices and estimates."),
    INVOICES_AUTOCONVERT_ESTIMATE("Allow auto-conversion of estimates to invoices."),
    INVOICES_AUTOMATIC_PAYMENTS(
        "Allow customer to add a card on file and be charged automatically for a recurring invoice."),
    INVOICES_AUTOMATIC_REMINDERS(
        "Allow merchant to schedule automatic reminders on invoices"),
    INVOICES_COF("Allow merchants to charge CoF when sending an invoice."),
    INVOICES_CUSTOM_FIELDS("Enable Custom Fields."),
    INVOICES_DOWNLOAD_INVOICE(
        "Allows merchants to download a PDF version of an invoice."),
    INVOICES_EDIT_ESTIMATE_FLOW_V2("Multi-step Estimate Creation flow"),
    /**
     * Three literals join into one description; being a single string argument, it leaves the name
     * to be derived.
     */
    INVOICES_ESTIMATE_CONVERSION_USE_ESTIMATE_DELIVERY("Controls how invoice delivery method is " + "set when converting an estimate. If this flag is enabled, use the delivery method from the " + "estimate. If disabled, use the delivery method from the invoice settings."),
    INVOICES_ESTIMATES_FILE_ATTACHMENTS("Allow file attachments for estimates."),
    INVOICES_ESTIMATES_PACKAGES_EDITING("Supports creating and editing packages."),
    INVOICES_ESTIMATES_PACKAGES_READONLY_SUPPORT(
        "Supports displaying the details of an estimate with multiple packages."),
    INVOICES_EVENT_TIMELINE("Show a timeline of events for invoices"),
    INVOICES_FILE_ATTACHMENTS("Attaching files for invoices"),
    INVOICES_IN_APP_RATING("Enable native in-app rating prompt for IPOS"),
    INVOICES_HISTORY_WORKFLOW("Enable the workflow implementation of the invoices history screen."),
    INVOICES_ENABLE_VARIABLE_SERVICE_CHARGES("Enable variable service charges support on invoices" + " and estimates"),
    /**
     * Two strings: getName() is "Invoice Payment Requests Creation".
     */
    INVOICES_PAYMENT_REQUEST_EDITING("Invoice Payment Requests Creation",
        "Allows adding and editing of an invoice's payment request schedule."),
    INVOICES_PLUS("Enable Invoices Plus / SaaS integration to support Invoices Plus subscriptions"),
    INVOICES_SHOW_PAYMENT_CONDITIONS("Enables payment conditions section in invoices."),
    INVOICES_SHOW_SERVICE_DATE("Enables sale or service date section in estimates and invoices"),
    INVOICES_RATING_PROMPT(
        "Enables the rating prompt for IPOS, prompting users to leave a rating in the devices " + "app store or through our internal feedback mechanism."),
    INVOICES_RECORD_PAYMENT("Allows partial payments to be recorded on an invoice."),
    INVOICES_RECURRING("Allows merchants to view and edit Recurring Invoice Series"),
    INVOICES_RECURRING_CANCEL_NEXT("merchants will have the ability to cancel the next recurring invoice of a series."),
    INVOICES_REMOVE_EMAIL_REQUIREMENT("Remove email requirement for invoices."),
    INVOICES_SUPPORT_PENDING_PAYMENT_STATE("Support for invoices with pending state"),
    INVOICES_TIMELINE_CTA_LINKING("Links estimates and invoices applet via timeline CTA"),
    INVOICES_VISIBLE_PUSH("IPOS Visible Notifications and Settings."),
    INVOICES_WITH_DISCOUNTS("Can send an invoice with discounts in the cart."),
    INVOICES_WITH_MODIFIERS("Can send an invoice with modifiers in the cart."),
    INVOICES_SHOW_PAYMENT_SCHEDULE_REMINDERS("Support for editing reminders in the Payment Schedule v2 flow"),
    INVOICES_ACCEPT_ACH_PAYMENTS("Support for ACH only."),
    /**
     * The count of 12 lives in the text only; no number is stored on the constant.
     */
    INVOICES_SCHEDULE_EXPANSION("Expands schedule min count to 12"),
    INVOICES_ACH_BETA("Enables ACH beta"),
    INVOICES_ALLOW_SURCHARGES("Allows surcharges on invoices and estimates"),
    INVOICES_ACCEPTED_PAYMENT_METHODS("Enables accepted payment methods"),
    INVOICES_TEMPLATES("Enables Templates for Invoices"),
    INVOICES_HIDE_APPLET_FOR_COUNTRY_EXPANSION_BETA("Hides invoices applet for new countries in expansion beta"),
    IS_EU_VAT_MARKET(
        "Use EU VAT-specific strings and UI for VAT breakdowns on receipts and transactions."),
    JUMBOTRON_SERVICE_KEY_T2("Use T2 Jumbotron service key instead of the Spos one on T2"),
    /**
     * Two strings: getName() is "Services on library list", and the quoted 'All Services' is part
     * of the description.
     */
    LIBRARY_LIST_SHOW_SERVICES("Services on library list", "Show 'All Services' on the library list."),
    /**
     * Two strings with the limit described in words only; the constant stores no maximum count.
     */
    LIMIT_VARIATIONS_PER_ITEM("Limit the number of variations per item", "Determines if there will be a limit imposed on the number of variations each item is allowed to have."),
    LOG_SQUID_SPE_MANIFEST("Log SQUID SPE Manifest to ES2"),
    /**
     * Per its own text this is a signal for showing a warning rather than a behaviour switch; the
     * enum stores it the same way as any other constant.
     */
    LOYALTY_ADJUST_POINTS_SENDS_SMS_WARNING("Indicates if a particular market will send texts to" + " buyers when a merchant adjusts their points. NOTE that this does not actually effect behavior," + " but rather is added as a signal for clients to know whether they should show a warning to" + " merchants that indicates this behavior."),
    LOYALTY_ALPHANUMERIC_COUPONS("Allow input of alphanumeric coupon codes."),
    LOYALTY_APPLE_VAS_PASSES("Gates whether the POS client will activate VAS mode on the Square " + "reader front-of-transaction and during payment for installing and receiving loyalty passes " + "for this merchant. "),
    LOYALTY_CAN_ADJUST_POINTS_NEGATIVE(
        "When set to true, allow certain types of events " + "(e.g. exchange, refund, manual adjustment) to result in a negative point balance."),
    LOYALTY_CAN_SEND_ES2_EVENTS_IN_ENROLLMENT_FLOW("Sends es2 events in loyalty enrollment flow."),
    LOYALTY_CARD_LINKED_REDEMPTION("Show buyer available loyalty rewards after auth and before" + " tip, signature, or receipt."),
    LOYALTY_CASH_INTEGRATION("Whether this merchant has the option to enable Cash App and Loyalty integration. For clients, this integration will show a Cash App upsell banner on the loyalty enrollment screen."),
    LOYALTY_DELETE_WILL_SEND_SMS("Signals to clients that deleting a contact or a contact's loyalty account" + " will trigger an SMS to buyers. This only occurs in certain locales where it is required by law."),
    LOYALTY_EXPIRE_POINTS("Merchants can set up expiration policy in their loyalty program to expire points after certain period."),
    LOYALTY_HANDLE_RETURN_ITEMS("For retail transactions that involve returned items, the server should handle the potential subtraction in loyalty balance and the client should not show the loyalty flow."),
    LOYALTY_ITEM_SELECTION("Gates whether the POS shows an item selection flow when redeeming an item-based coupon"),
    LOYALTY_ADD_ON("Shows loyalty add on in add ons applet and shows a widget on the loyalty settings screen that allows merchant to manage subscription."),
    LOYALTY_TUTORIALS_ENROLLMENT("Gates the ability for merchants to view the Loyalty Enrollment tutorial."),
    LOYALTY_X2_FRONT_OF_TRANSACTION_CHECKIN("Display Check In button to Bran Idle/Cart screens for" + " loyalty merchants that allows the buyer to check in and redeem rewards using just Bran."),
    MANDATORY_BREAK_COMPLETION("When enabled, team members should be able to end breaks early only" + " within configured threshold or with manager approval."),
    MARK_DUPLICATE_RECEIPTS("Print an indication at the bottom of receipts that the receipt is a reprint"),
    MINT_SEQUENTIAL_NUMBER("Add unique sequential number to receipts."),
    MULTIPLE_VERTICAL_R12_LOCKING(
        "Use multi-process locking for R12 connectivity, so that multiple vertcials do not interfere with each others' R12 connectivity"),
    MULTIPLE_WAGES("Enable support for multiple wages for employees"),
    MULTIPLE_WAGES_BETA("Enable multiple wages Beta features e.g. switching jobs, clock out summary"),
    MIGRATE_CATEGORY_TO_CONNECT("Use ConnectV2 Categories in place of COGS Categories"),
    /**
     * Two strings: getName() is "Notification Center".
     */
    NOTIFICATION_CENTER("Notification Center", "Show Notification Center Applet if available"),
    /**
     * Names no prerequisite, so it is not linked to NOTIFICATION_CENTER, and it could not name
     * USE_APP_REFRESH by simple name because that constant is declared further down.
     */
    NOTIFICATION_CENTER_OR_APP_REFRESH("Notification Center Or App Refresh", "Show Notification Center Applet, or App Refresh is on"),
    O1_DEPRECATION_WARNING_JP("If O1 in use, show reminder of deprecation (JP) once daily at most."),
    ONBOARDING_ALLOW_SCREENSHOT("Allow screenshots during Onboarding."),
    ONBOARDING_ASK_INTENT("Ask merchants where and how they'll take payments during onboarding."),
    ONBOARDING_CDP("Enable the use of CDP for tracking onboarding events"),
    ONBOARDING_CHOOSE_DEFAULT_DEPOSIT_METHOD(
        "Show flow for selecting and setting up a default deposit method (next business day or same day)" + " during onboarding."),
    ONBOARDING_FREE_READER("Offer a free reader during onboarding."),
    // If on the client will ask the quota service whether there's a free reader during onboarding.
    ONBOARDING_QUOTA("Ask the quota service whether there's a free reader during onboarding."),
    ONBOARDING_REFERRAL("Offer referral during onboarding."),
    ONBOARDING_SUPPRESS_AUTO_FPT("If true, disable automatically showing the first payment tutorial"),
    ONBOARDING_X2_VERTICAL_SELECTION("Show the vertical POS selection flow during onboarding on X2."),

    /**
     * Two strings: getName() is "Open Tickets Bulk Delete".
     */
    OPEN_TICKETS_BULK_DELETE("Open Tickets Bulk Delete", "Allow users to bulk delete tickets."),
    OPEN_TICKETS_DIP_TAP_TO_CREATE(
        "Create an open ticket by dipping or tapping in the tickets modal. X2 implementation only for now."),
    // Whether to filter the displayed tickets by employee.
    OPEN_TICKETS_EMPLOYEE_FILTERING("Filter tickets list by employees."),
    OPEN_TICKETS_MERGE("Merge Open Tickets."),
    /**
     * A string followed by a DeviceType selects Feature(String, DeviceType, Feature...), which
     * again passes the string as description with a null name. deviceType() is MOBILE_ONLY, so
     * deviceType().applies(true) is false and applies(false) is true.
     */
    OPEN_TICKETS_MOBILE("Open Tickets on mobile devices. Seperate feature from OPEN_TICKETS_TABLET for rollout. ",
        DeviceType.MOBILE_ONLY),
    /**
     * TABLET_ONLY, and the prerequisite of OPEN_TICKETS_SHOW_BETA_OPT_IN and SPLIT_TICKET; both of
     * those are declared TABLET_ONLY too.
     */
    OPEN_TICKETS_TABLET("*Manage* multiple carts simultaneously. ",
        DeviceType.TABLET_ONLY),
    /**
     * Uses every part of the one-string form: description, DeviceType.TABLET_ONLY and prereqs
     * [OPEN_TICKETS_TABLET]. getRecursivePrereqs() gives {OPEN_TICKETS_TABLET}. DeviceType is not
     * inherited from a prerequisite, so it has to be stated here.
     */
    OPEN_TICKETS_SHOW_BETA_OPT_IN(
        "Show the Opt In Beta Warning when toggling Open Tickets.",
        DeviceType.TABLET_ONLY, OPEN_TICKETS_TABLET),
    OPEN_TICKETS_SWIPE_TO_CREATE("Create an open ticket by swiping in the tickets modal."),

    // If this flag is enabled sellers are able to transfer open tickets.
    OPEN_TICKETS_TRANSFER("Open Tickets Transfer", "Allow employees to transfer open tickets."),
    // Allows a merchant to opt in to store-and-forward payments.
    OPT_IN_TO_STORE_AND_FORWARD_PAYMENTS("Opt in to store and forwarding payments"),
    /**
     * None of the ORDERHUB_ constants lists ORDERHUB_APPLET_ROLLOUT as a prerequisite.
     */
    ORDERHUB_APPLET_ROLLOUT("Allows the merchant to see the orderhub applet"),
    ORDERHUB_CAN_ADJUST_FULFILLMENT_TIME(
        "Determines whether or not a seller can adjust the " + "fulfillment time of an order in Order Manager"),
    ORDERHUB_THROTTLE_SEARCH("When enabled, use a throttled search range to search orders."),
    ORDERHUB_ALLOWS_OPEN_TAB_ORDERS("Determines whether Order Manager shows open tab dine-in orders"),
    ORDERHUB_CAN_BUY_SHIPPING_LABELS("Controls whether a seller can buy shipping labels from Order Manager"),
    ORDERHUB_CAN_SHOW_AUTHED_ORDER("Allow the seller to see authed but not paid for orders"),
    ORDERHUB_CAN_SHOW_MULTIPLE_FULFILLMENTS("Order Manager can show multiple fulfillments for items"),
    ORDERHUB_CAN_SHOW_ORDER_DETAIL_REDESIGN("Order Manager shows the new Order Detail workflow and layout"),
    ORDERHUB_CAN_SHOW_UNPAID_ORDERS("Order Manager shows unpaid orders"),
    ORDERHUB_CAN_SHOW_ORDER_TICKETS_REDESIGN("Order Manager will print customer name on top of Order source"),
    ORDERHUB_CAN_DEEPLINK_FROM_ORDER_ALERT(
        "Can deeplink to an Order Detail from an order alert instead of the list of orders"),
    ORDERHUB_CAN_CHECK_ON_DEMAND_DELIVERY_STATUS(
        "Controls whether a seller can track itson demand delivery status from order details screen."),
    ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS(
        "Whether to allow sellers to turn on push notifications for their device when new orders come in."),
    ORDERHUB_CAN_SHOW_PRINTER_SELECTION_SCREEN(
        "When enabled allow the seller to select which printer to print to when doing a manual print."),
    ORDERHUB_CAN_PRINT_ORDER_FULFILLMENT_PACKING_SLIP(
        "Whether a seller is allowed to print packing slips for an order"),
    ORDERHUB_USE_CANCEL_ITEMS_REDESIGN(
        "Whether to use the Market-based redesign for canceling items."),
    ORDERHUB_USE_FULFILLMENT_BASED_PRINTING("Autoprint online orders based on fulfillments instead of" + "new orders."),
    ORDERHUB_CAN_DISPLAY_PRINT_ERRORS("Allows the order hub applet to display printer errors."),
    ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_UPCOMING_ORDERS("Determines if we should send push" + " notifications for new upcoming orders"),
    ORDERHUB_CAN_SHOW_X2_RESIZE_UI("Temporarily bumps font sizes and component elements on X2 devices due to density issue."),
    ORDERHUB_USE_ES2_EVENTS("Use es2 events instead of es1 for orderhub analytics events"),
    ORDERHUB_CAN_EDIT_FULFILLMENT_ADDRESS("When enabled, allows editing of the fulfillment address from order manager."),
    ORDERHUB_CAN_PAY_FOR_UNPAID_ORDER("When enabled, a pay button is displayed on the order detail page of unpaid" + " orders. Tapping it presents the checkout flow."),
    ORDERHUB_CHECK_DATABASE_UPDATED_TIME("When enabled the orders periodic sync will check when the database" + " was last updated, and throw away the synced orders if we have upserted or deleted an order after" + " the sync started."),
    ORDERHUB_CAN_SHOW_SHIPPING_LABELS_MARKET_REDESIGN("Shows shipping labels in market UI"),
    ORDERHUB_USE_UPDATED_ORDERS_WHILE_VIEWING("Propagates updated synced order while viewing an order."),
    ORDERHUB_CAN_DISPLAY_ACTIVITY_LOG("When enabled, displays an activity log at the bottom of the order details screen."),
    ORDER_ENTRY_LIBRARY_CREATE_NEW_ITEM("Shows a Create New item button at the bottom of the Order Entry Library list."),
    ORDER_ENTRY_LIBRARY_ITEM_SUGGESTIONS("When enabled, we show item suggestions in the library list if the merchant has no items yet."),
    /**
     * Two strings: getName() is "Order Entry - Hide GiftCards/Rewards If No Items".
     */
    ORDER_ENTRY_LIBRARY_HIDE_GIFTCARDS_REWARDS_IF_NO_ITEMS("Order Entry - Hide GiftCards/Rewards If No Items", "When enabled, we hide Gift Cards and Rewards in the library list if there are no items."),
    ORDERS_CAN_ADD_AND_EDIT_CUSTOMER_POST_PAYMENT("Allow customers in post payment in orders", "Allows checkouts that will show the add / edit customer button in the post payment screens to be routed via Orders."),
    /**
     * Two strings: getName() is "Process tender via orders".
     */
    ORDERS_INTEGRATION_DEVELOPMENT("Process tender via orders",
        "Enable processing payments with the orders and payment v2 endpoints"),
    /**
     * The one-day fallback window is described, not stored; the constant has no duration or
     * timestamp.
     */
    ORDERS_INTEGRATION_FALLBACK(
        "If an Orders payment fails (due to a network error) fallback to Bills for 1 day to limit" + " potential server overload."),
    ORDERS_INTEGRATION_CHECKOUT_TERMINAL_API_BUYER_CHECKOUT_FOR_THIRD_PARTY("Start the Checkout flow in Terminal API's Buyer Checkout for third-party"),
    /**
     * Parent in name only: the three ALLOWS_ variants below name no prerequisite, so none is
     * linked to this flag by getRecursivePrereqs.
     */
    ORDERS_ITEMIZED_CART_SERVER_CONVERSION("Bills to Orders Cart FE conversion", "Enables support for bill cart conversion to orders cart through CheckoutFE API"),
    ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_DISCOUNTS("Bills to Orders Cart FE conversion allows discounts", "Enables support for bill cart conversion to orders cart through CheckoutFE API" + "with discounts"),
    ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_FEES("Bills to Orders Cart FE conversion allows fees", "Enables support for bill cart conversion to orders cart through CheckoutFE API" + "with fees"),
    ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_RULESET_VERSION_3("Bills to Orders Cart FE conversion allows ruleset version 3", "Enables support for bill cart conversion to orders cart through CheckoutFE API" + "with ruleset version 3"),
    PAYMENT_FLOW_USE_PAYMENT_CONFIG("Use the payment config for the amount to collect if it's available."),
    // Enables the ability to filter paper signature tasks by employee.
    PAPER_SIGNATURE_EMPLOYEE_FILTERING("Paper Signature Employee Filtering", "Filter and sort tenders awaiting tip by the employee that created them.",
        EMPLOYEE_MANAGEMENT),
    PERFORM_CATALOG_SYNC_AFTER_TRANSACTION_ON_X2("Perform a catalog background sync after each transaction on X2"),

    /**
     * Two strings: getName() is "Use Persistent Bundle".
     */
    PERSISTENT_BUNDLE("Use Persistent Bundle", "Use persistent Bundle to avoid TransactionTooLargeException when saving Bundle."),
    /**
     * Two strings: getName() is "Pin Pad Workflow".
     */
    PIN_PAD_WORKFLOW("Pin Pad Workflow", "Use the workflow-based Software PIN pad instead of the legacy ContainerTreeKey."),
    PLAY_PAYMENT_APPROVED_SOUND_X2("Play sound when payment success on Hodor RA-22193"),
    /**
     * Two strings followed by a DeviceType reach the four-argument constructor directly, so the
     * name, the description and TABLET_ONLY are all taken as written.
     */
    PREDEFINED_TICKETS_TABLET("Predefined Tickets on tablet", "Configure and use ticket templates. First step to table management.",
        DeviceType.TABLET_ONLY),
    /**
     * The T2 variant shares the description above but has DeviceType BOTH and no link to
     * PREDEFINED_TICKETS_TABLET.
     */
    PREDEFINED_TICKETS_T2("Predefined Tickets on T2", "Configure and use ticket templates. First step to table management."),
    /**
     * Two strings: getName() is "Prefer SQLite store and forward queue to Tape".
     */
    PREFER_SQLITE_STORE_AND_FORWARD_QUEUE("Prefer SQLite store and forward queue to Tape", "Use the SQLite to process Store and Forward tasks."),
    PRINT_CART_DISCOUNTS_ALONGSIDE_ITEMIZATIONS("Print cart-scoped discounts alongside" + "itemizations to which they are applied."),
    PRINT_FULFILLMENT_ON_RECEIPTS("Print fulfillment details on receipts."),
    PRINT_MERCHANT_LOGO_ON_RECEIPTS("Print Merchant Logo On Receipts"),
    PRINT_NON_DEFAULT_SINGLE_VARIATION_NAME(
        "Print non-default variation names for items with single variations on receipts and tickets."),
    PRINT_SIMPLIFIED_INVOICE_ON_RECEIPTS(
        "Prints an indication that the receipt is a simplified invoice."),

    // If the flag is enabled, itemization-scoped discounts will be embedded into
    // their corresponding (receipt) itemizations with supportive information about the discount.
    PRINTS_ITEMIZATION_DISCOUNTS_ALONGSIDE_ITEMIZATIONS("Print item-scoped discounts next to the" + " itemizations they're applied to on receipts."),

    PRINTER_DEBUGGING("Enable extended debug information for printer scouting and printing"),
    PRINTER_DITHERING_T2("Enable dithering for T2 internal printer"),

    PRINTING_DEBUG_RECEIPTS("Adds random background colors to each block in a receipt, to show its structure"),
    PROTECT_EDIT_TAX("Require employee permission to edit taxes during a sale"),
    R12_EARLY_K400_POWERUP("Send a powerup hint to the R12's K400 when the cart is first changed"),
    R12_TUTORIAL_NO_SWIPE_CARDS("Do not show swipe cards in R12 tutorial."),
    // R12 Reader FW Feature Flags
    READER_FW_209030_QUICKCHIP("Enable quickchip on R12 for FW versions at or above 209030"),
    READER_FW_ACCOUNT_TYPE_SELECTION("Enable interac account selection"),

    /**
     * The brand-specific common-debit flags that follow do not list
     * READER_FW_COMMON_DEBIT_SUPPORT; each brand is its own flag.
     */
    READER_FW_COMMON_DEBIT_SUPPORT("Enable common debit support for LCR firmware."),
    READER_FW_COMMON_DEBIT_VISA("Enable Visa debit support for LCR firmware."),
    READER_FW_COMMON_DEBIT_MASTERCARD("Enable Mastercard debit support for LCR firmware."),
    READER_FW_COMMON_DEBIT_DISCOVER("Enable Discover debit support for LCR firmware."),

    READER_FW_DISABLE_SWIPE_PAN_MASKING("Disable swipe pan masking for LCR firmware."),
    READER_FW_ENABLE_EARLY_RESET("Enable early reset"),
    READER_FW_ENABLE_EARLY_RESET_BLE_FW322000(
        "Enable early reset BLE for FW versions at or above 22000"),
    READER_FW_ENABLE_TRANSACTION_RESPONSE_V2("Enable transaction response v2 for SPE"),
    READER_FW_FELICA_NOTIFICATION("Enable felica notification in reader firmware."),
    READER_FW_EMV_RRR("Enable RRR when using EMV payment in reader firmware."),
    READER_FW_LEAST_COST_ROUTING_BINLIST("Enable least cost routing BIN list"),

    READER_FW_MULTIPLE_AUTH_REQUESTS("Enable SCA flows."),
    READER_FW_PAIR_FROM_CONNECTED("Enables reader to enter pairing mode when connected"),
    READER_FW_PINBLOCK_V2("Enable pinblock format v2"),
    /**
     * The two LPS timer additions are independent flags; the hour amounts live only in their
     * identifiers and descriptions.
     */
    READER_FW_SHUTDOWN_TIMER_ADD_2_HR("Adds 2 hours to LPS timer"),
    READER_FW_SHUTDOWN_TIMER_ADD_4_HR("Adds 4 hours to LPS timer"),
    READER_FW_SHUTDOWN_TIMER_EXTEND_DISCONNECT("Apply extended LPS timer when disconnected"),
    /**
     * One store-and-forward eligibility flag per card brand, none linked to another or to
     * EMV_STORE_AND_FORWARD.
     */
    READER_FW_STORE_AND_FORWARD_MASTERCARD("Enable Store and Forward eligibility for Mastercard"),
    READER_FW_STORE_AND_FORWARD_AMEX("Enable Store and Forward eligibility for Amex"),
    READER_FW_STORE_AND_FORWARD_VISA("Enable Store and Forward eligibility for Visa"),
    READER_FW_STORE_AND_FORWARD_DISCOVER("Enable Store and Forward eligibility for Discover"),
    READER_FW_STORE_AND_FORWARD_JCB("Enable Store and Forward eligibility for JCB"),
    READER_FW_STORE_AND_FORWARD_INTERAC("Enable Store and Forward eligibility for Interac"),
    READER_FW_STORE_AND_FORWARD_EFTPOS("Enable Store and Forward eligibility for Eftpos"),
    READER_FW_SPOC_PRNG_SEED("Enable sending PRNG seed"),

    READER_FW_SONIC_BRANDING("Enable sonic branding a.k.a. audio visual request support,"),

    // Shows a list of reader orders from solidshop.
    READER_ORDER_HISTORY("Shows a list of reader orders from solidshop."),
    RECEIPTS_JP_FORMAL_PRINTED_RECEIPTS("Enables the printing of Japanese formal receipts."),
    RECEIPTS_PRINT_DISPOSITION("Enables printing the approved disposition on receipts."),
    REPORTS_SEE_MEASUREMENT_UNIT("Shows measurement units on reports."),
    REQUEST_BUSINESS_ADDRESS("Request business address in onboarding."),
    REQUEST_BUSINESS_ADDRESS_BADGE("Show a badge for merchants with no business address on file."),
    REQUEST_BUSINESS_ADDRESS_POBOX_VALIDATION("Enables PO Box checking for business address."),
    RESILIENT_BUS("Enables resilient bus between Hodor and Bran"),
    RETAIN_PRINTER_CONNECTION("Don't disconnect printers for consecutive PrintJobs"),
    REVIEW_PROMPT("Enable showing a prompt to review SPOS in the Play Store"),
    PORTRAIT_SIGNATURE("Forces signature screen to be in portrait orientation."),
    PRINT_TAX_PERCENTAGE("Print the tax percentage on the receipt."),
    QUICK_AMOUNTS("Make quick amounts available to this merchant."),
    REDUCE_PRINTING_WASTE("Reduces receipt size by coalescing like items on receipts"),
    REFERRAL("Enable referral (free processing) in help applet"),
    REFUND_TO_GIFT_CARD("Adds the ability to issue refunds to non-source-tender gift cards."),
    REMOTELY_CLOSE_OPEN_CASH_DRAWERS("Allows viewing and closing open cash drawers remotely"),
    /**
     * Two prerequisites that share an ancestor: getRecursivePrereqs() returns {CAN_ORDER_R4,
     * CAN_SHOW_ORDER_READER_MENU}, with the shared constant appearing once.
     */
    REORDER_READER_IN_APP_EMAIL_CONFIRM("Show a message that we'll confirm reorder by email",
        CAN_ORDER_R4, CAN_SHOW_ORDER_READER_MENU),
    /**
     * Two strings then a DeviceType: getName() is "Reports Applet", description is "Sales
     * Summary", and the flag is MOBILE_ONLY.
     */
    REPORTS_APPLET_MOBILE("Reports Applet", "Sales Summary", DeviceType.MOBILE_ONLY),

    REQUIRES_TRACK_2_IF_NOT_AMEX("Require track 2 info if not Amex"),
    /**
     * One string plus EMPLOYEE_MANAGEMENT: the sentence becomes description and
     * getRecursivePrereqs() returns {EMPLOYEE_MANAGEMENT}, which is declared above as the
     * forward-reference rule requires.
     */
    REQUIRE_EMPLOYEE_PASSCODE_TO_CANCEL_TRANSACTION(
        "Allow permissions to define if a passcode is necessary to cancel a transaction in passcode " + "employee management mode.", EMPLOYEE_MANAGEMENT),
    REQUIRE_SECURE_SESSION_FOR_R6_SWIPE("Require Secure Session for R6 swipes"),

    RESTART_APP_AFTER_CRASH(
        "Automatically restart the app after a Crash or a Force Close Error"),

    RETAIL_CAN_PERFORM_CROSS_LOCATION_RETURN(
        "Allows sellers to issue returns/refunds" + "for transactions created at other locations."),
    RETAIL_EDIT_VISUAL_BROWSE("Seller can edit V3 grid-based catalog browser experience."),
    RETAIL_GTIN_SUPPORT("Support for GTIN on Retail for search, barcode scanning, and the items applet"),
    // Show inventory applet in Retail.
    RETAIL_INVENTORY_APPLET("Show inventory applet in Retail POS navigation."),
    // Show buyer opt-in for order update notifications.
    RETAIL_ORDER_NOTIFICATIONS_OPT_IN("Show buyer opt-in for order update notifications."),
    // Show purchase-order-related controls in the inventory applet for Retail.
    RETAIL_PURCHASE_ORDERS("Show purchase orders in the inventory applet for Retail"),
    RETAIL_STOCK_OVERVIEW("Show stock overview in the inventory applet for Retail"),
    RETAIL_STOCK_OVERVIEW_SORT("Show sort options within stock overview in the inventory applet for Retail"),
    // Gate access to new V3 catalog browser experience for retail.
    RETAIL_VISUAL_BROWSE("Show the V3 grid-based catalog browser experience."),
    /**
     * Two constants share this line; each comma-separated entry is its own constant, so
     * RETAIL_CREATE_ORDER_NOTES takes the ordinal right after RETAIL_AUTO_CREATE_SKUS.
     */
    RETAIL_AUTO_CREATE_SKUS("Automatically generate SKUs for sellers."), RETAIL_CREATE_ORDER_NOTES("Enables Retail sellers to create notes during the order creation flow on the Retail POS"),
    // Allows the use of quick create in retail
    RETAIL_QUICK_CREATE("Enables sellers to quickly create items and variations through new quick create flow"),
    // gates the ability for the user to see/edit ticket settings
    RETAIL_CAN_SHOW_ORDER_TICKETS_SETTING("When enabled, allows user to edit order ticket settings."),
    /**
     * The joined description is a single string, so the name comes from the identifier REWARDS.
     */
    REWARDS("Allows sellers to redeem rewards from the category list, or for buyers to claim" + "rewards after swiping"),

    RST_USE_TEAM_APPLET("Whether the RST app can use the team applet"),
    RULE_BASED_TAXES("Enables the seller to set up rules-based taxes that apply during checkout."),
    /**
     * Two strings, so the short first string is the name; DeviceType stays BOTH even though the
     * text concerns one hardware setup.
     */
    S2_HODOR("Be Hodor", "Expect to have an X2 buyer screen."),
    // Toggle adding the Sample Applet to the main navigation screen.
    SAMPLE_APPLET("Sample Applet", "Adds a sample applet to the drawer."),
    /**
     * Two strings split across lines: getName() is "Sales Report V2 Feature Carousel".
     */
    SALES_REPORT_V2_FEATURE_CAROUSEL("Sales Report V2 Feature Carousel",
        "Shows a feature carousel page as part of onboarding for the new refreshed version of sales report (RA-34929)"),
    /**
     * Two strings: getName() is "Sanitize Location", unrelated to the identifier's wording.
     */
    SANITIZE_EVENTSTREAM_COORDINATES("Sanitize Location", "Reduce the accuracy of the GPS location for analytics"),

    SAVE_CUSTOM_TICKET_AS_TEMPLATE("Enables dialog displaying the option to save a custom ticket with matching template name as a template"),

    /**
     * The SEND_ACK_ block holds one flag per push message type, each a one-string constant with no
     * prerequisites and no link to ENABLE_PUSH_ACKNOWLEDGEMENTS declared earlier.
     */
    SEND_ACK_ADDON_INSTALLATION_STATUS_CHANGE(
        "Enable sending push acknowledgement for AddonInstallationStatusChange"),

    SEND_ACK_APPOINTMENTS_PUSH_NOTIFICATION(
        "Enable sending push acknowledgement for AppointmentsPushNotification"),

    SEND_ACK_APPOINTMENTS_SYNC_PUSH_MESSAGE(
        "Enable sending push acknowledgement for AppointmentsSyncPushMessage"),

    SEND_ACK_BUYER_TERMINAL_PAIRED(
        "Enable sending push acknowledgement for BuyerTerminalPaired PushMessage type"),

    SEND_ACK_CHECKOUT_CREATED(
        "Enable sending push acknowledgement for CheckoutCreated PushMessage type"),

    SEND_ACK_CHECKOUT_UPDATED(
        "Enable sending push acknowledgement for CheckoutUpdated PushMessage type"),

    SEND_ACK_REFUND_CREATED(
        "Enable sending push acknowledgement for RefundCreated PushMessage type"),

    SEND_ACK_REFUND_UPDATED(
        "Enable sending push acknowledgement for RefundUpdated PushMessage type"),

    SEND_ACK_ACTION_CREATED(
        "Enable sending push acknowledgement for ActionCreated PushMessage type"),

    SEND_ACK_ACTION_UPDATED(
        "Enable sending push acknowledgement for ActionUpdated PushMessage type"),

    SEND_ACK_COGS_SYNC_PUSH_MESSAGE(
        "Enable sending push acknowledgement for CogsSyncPushMessage"),

    SEND_ACK_ESTIMATE_DEFAULTS_SYNC(
        "Enable sending push acknowledgement for EstimateDefaultsSync PushMessage type"),

    SEND_ACK_INVOICES_METRICS_SYNC(
        "Enable sending push acknowledgement for InvoicesMetricsSync PushMessage type"),

    SEND_ACK_INVOICES_UNIT_SETTINGS_SYNC(
        "Enable sending push acknowledgement for InvoicesUnitSettingsSync PushMessage type"),

    SEND_ACK_INVENTORY_AVAILABILITY_UPDATED(
        "Enable sending push acknowledgement for InventoryAvailabilityUpdated PushMessage type"),

    SEND_ACK_MESSAGES_SYNC(
        "Enable sending push acknowledgement for MessagesSync PushMessage type."),

    SEND_ACK_ORDERS_UPDATED(
        "Enable sending push acknowledgement for OrdersUpdated PushMessage type"),

    SEND_ACK_NEW_ORDER_RECEIVED(
        "Enable sending push acknowledgement for NewOrderPushNotification PushMessage type"),

    /**
     * Plain push notifications and those with deep links are acknowledged under two separate
     * flags, this one and SEND_ACK_PUSH_NOTIFICATION_WITH_LINK below.
     */
    SEND_ACK_PUSH_NOTIFICATION(
        "Enable sending push acknowledgement for PushNotification type without deep-link URLs"),

    SEND_ACK_PUSH_NOTIFICATION_WITH_LINK(
        "Enable sending push acknowledgement for PushNotifications with deep-links"),

    SEND_ACK_PUSH_PAYMENT_STATUS_UPDATED(
        "Enable sending push acknowledgement for type PushPaymentStatusUpdated"),

    SEND_ACK_RESET_BLUETOOTH_PUSH_MESSAGE(
        "Enable sending push acknowledgement for type ResetBluetoothPushMessage"),

    SEND_ACK_SUPPORT_MESSAGING_NOTIFICATION(
        "Enable sending push acknowledgement for SupportMessagingNotification"),

    SEND_ACK_TICKETS_SYNC(
        "Enable sending push acknowledgement for TicketsSyncPushMessage"),

    SEND_ACK_UPLOAD_CLIENT_LEDGER(
        "Enable sending push acknowledgement for UploadClientLedger PushMessage type"),

    SEND_ACK_SQUARE_MESSAGES_SYNC(
        "Enable sending push acknowledgement for SquareMessagesSync PushMessage type"),

    SEND_ACK_SQUARE_MESSAGES_PUSH_NOTIFICATION(
        "Enable sending push acknowledgement for SquareMessagesPushNotification PushMessage type"),

    SEND_ACK_REMOTE_DEVICE_NOTIFICATION(
        "Enable sending push acknowledgement for RemoteDeviceNotification PushMessage type"),

    SEND_CLIENT_LEDGER_TOGGLE("When toggled to true, send a client ledger from this device."),
    SEPARATED_PRINTOUTS("Separated printouts for T2."),
    /**
     * Lists no prerequisites but is named by REFERRALS_V2, CAN_SHOW_APP_REFRESH_BETA_TOGGLE and
     * ENABLE_ECR, so their walks all reach it.
     */
    SETTINGS_V2("Show Settings v2 Applet."),
    // Replaces the sign out button in SettingsApplet with a sign out button in MoreApplet.
    CAN_SIGNOUT_FROM_MORE_TAB("sign out button in MoreApplet instead of Settings V2."),
    /**
     * One string plus SETTINGS_V2: prereqs is [SETTINGS_V2] and the name is derived from
     * REFERRALS_V2.
     */
    REFERRALS_V2("Improve the Referral Experience.", SETTINGS_V2),
    /**
     * Two levels deep: getRecursivePrereqs() adds REFERRALS_V2, recurses into it and adds
     * SETTINGS_V2, giving {REFERRALS_V2, SETTINGS_V2}.
     */
    REFERRALS_V2_REWARDS("Enable rewards for merchant referrals.", REFERRALS_V2),
    SETUP_GUIDE("Show post-onboarding Setup Guide."),
    SHOW_ACCIDENTAL_CASH_MODAL("Show accidental cash modal"),
    SHOW_BUY_BUTTON("Allow sellers to use Direct To Checkout feature. WCOM-2045"),
    SHOW_CCPA_NOTICE("Show the CCPA disclaimer before receipt input"),
    SHOW_CHECKOUT_KEYPAD_REDESIGN("Controls SPOS checkout keypad redesign visibility, this just includes the functional changes"),
    SHOW_CHECKOUT_KEYPAD_REDESIGN_MARKET_UI("Shows the checkout keypad in market UI."),
    SHOW_CHECKOUT_LINKS_SETTINGS("This flag controls whether Checkout Links are shown in the Settings applet."),
    SHOW_CP_PRICING_CHANGE("Show pricing change for card-present transactions."),
    SHOW_FACEBOOK_MEDIUM_OVERFLOW_ACTION("This controls the display behavior of the " + "'Send via Messenger' action in the conversation overflow menu. When it is true, the action will be shown."),
    SHOW_FEE_BREAKDOWN_TABLE("Show fee breakdown table on the receipt"),
    SHOW_INCLUSIVE_TAXES_IN_CART("Show Inclusive Taxes in Cart", ""),
    /**
     * Two strings and MOBILE_ONLY spread across three lines reach the four-argument constructor,
     * so getName() is "Show Library first (mobile)".
     */
    SHOW_ITEMS_LIBRARY_AFTER_LOGIN("Show Library first (mobile)",
        "Upon login, show the items Library panel, not the Keypad panel, first",
        DeviceType.MOBILE_ONLY),
    /**
     * Two strings: getName() is "Show Loyalty"; the description's word "Permanent" has no effect
     * in code.
     */
    SHOW_LOYALTY("Show Loyalty",
        "Permanent feature flag to enable or disable the entire Loyalty product on Dashboard and" + " POS. This allows the feature editor to control for international rollouts, etc."),
    SHOW_LOYALTY_VALUE_METRICS("Toggles value of loyalty page in reports applet"),
    SHOW_ORDERS_ROUTING_DEBUG_INFORMATION("Shows Toasts in the Checkout Flow when routing over bills/orders."),
    SHOW_PASSCODE_SCREEN_ON_STARTUP("Show passcode screen when POS app starts if passcodes are enabled."),
    SHOW_PAY_ONLINE_TENDER_OPTION("Allow sellers to use Direct To Checkout feature as a tender type."),
    SHOW_REFERRALS_V2_BANNER_IN_REPORTS("Enable Referral V2 banner in the reports applet."),
    // Gates whether to show the new experience of rewards and referrals in the applet
    REFERRALS_APPLET_LANDING_EXPERIENCE("Enable rewards and referrals applet landing experience."),
    SHOW_SECURE_CASH_REGISTER_VERSION("Show Secure Cash Register version."),
    SHOW_SMS_MARKETING_ADDON("Allow sellers to see sms marketing addon settings screen"),
    SHOW_SPOC_VERSION_NUMBER("Show the SPoC version number."),
    SHOW_TARE_APPLIED_LABEL("Show tare label on scale readings with net weight applied."),
    SHOW_TRANSACTION_FEE_REDESIGN("Fees in transaction detail will be the same size as other payment details."),
    SHOW_TRANSACTION_FEE_TRANSPARENCY("Show the transaction specific fees and help text in Transactions applet."),
    SHOW_TRANSACTION_FEE_VAT("Show transaction specific VAT on fees in the Transactions applet."),
    SHOW_WEEKEND_BALANCE_TOGGLE("Enable viewing the weekend balance toggle on Friday deposit schedule."),
    SKIP_MODIFIER_DETAIL_SCREEN("Skip modifier detail screen", "Allows employees to skip the modifier detail screen when adding an item to the cart."),
    /**
     * Two strings: getName() is "Skip Signature"; the payment threshold is not stored on the
     * constant.
     */
    SKIP_SIGNATURES_FOR_SMALL_PAYMENTS("Skip Signature",
        "Allow user to skip signatures when payment amount is under certain value."),
    /**
     * The Skyhook interval and lifespan figures exist only in identifiers and descriptions; these
     * constants hold no numeric fields.
     */
    SKYHOOK_X2_USE_24_HOUR_CACHE_LIFESPAN(
        "On X2, use a 24 hour cache lifespan for Skyhook instead of 12."),
    SKYHOOK_T2_USE_3_HOUR_CHECK_INTERVAL("On T2, use a 6 hour check interval for Skyhook instead of 12."),
    SKYHOOK_T2_USE_6_HOUR_CACHE_LIFESPAN("On T2, use a 3 hour cache lifespan for Skyhook instead of 12."),
    SKYHOOK_V2_ONLY_USE_IP_LOCATION_WITH_NO_WPS("Enables only using IP location if WPS is totally unavailable."),
    SKYHOOK_ENABLE_LOGGING("Enables Skyhook logging."),
    SMS("Allow buyers to receive SMS receipts"),
    SOLD_OUT_SCHEDULED_AVAILABILITY(
        "Allow sellers to specify a time for manually added sold out state to expire."),
    SOLD_OUT_WHEN_86ING("Enables dialog displaying the option to save a custom ticket with matching template name as a template"),
    SPE_FWUP_CRQ("Enable SPE to FWUP Cirque."),
    SPE_FWUP_WITHOUT_MATCHING_TMS("Allow SPE to skip updating TMS if there is no matching TMS asset."),
    SPE_TMS_LOGIN_CHECK("Enables a check for TMS immediately upon login."),
    /**
     * TABLET_ONLY with prerequisite OPEN_TICKETS_TABLET, the same pairing as
     * OPEN_TICKETS_SHOW_BETA_OPT_IN; getRecursivePrereqs() returns {OPEN_TICKETS_TABLET}.
     */
    SPLIT_TICKET("Enable Split Ticket feature for Open Tickets",
        DeviceType.TABLET_ONLY, OPEN_TICKETS_TABLET),
    SPM_SQUID("Enable SPM (Square Push Messaging) on a Squid device."),
    /**
     * The per-user and global rollout flags are separate two-string constants; neither names the
     * other as a prerequisite.
     */
    SQLITE_STORED_PAYMENTS_QUEUE_USER_ROLLOUT("Prefer SQLite Stored Payments queue to Tape for this user.", "Use a SQLite stored payments queue instead of the Redundant queue for this user."),
    SQLITE_STORED_PAYMENTS_QUEUE_GLOBAL_ROLLOUT(
        "Check if the rollout of the SQLite Stored Payments queue is supported.",
        "Allow the SQLite Stored Payments queue rollout to continue."),
    SQUID_PTS_COMPLIANCE("Enable the PTS Compliance checks upon login to Squid."),
    STRONG_CUSTOMER_AUTHENTICATION("Supports the strong customer authentication flow."),
    STOP_DEFAULTING_VARIATION_NAME(
        "Stop using \"Regular\" as a default variation name when creating single variation items."),
    SUPPORTS_STORE_AND_FORWARD_PAYMENTS("Allow user to enable store and forward"),
    SWIPE_INSTANT_DEPOSIT_CARD("Allow linking a swiped card for Instant Deposits"),
    SYNC_CONNECT_CATEGORY("Determines if the client should sync ConnectV2 Categories"),
    MARK_VARIATION_AS_SOLD_OUT(
        "Flags the ability to mark an untracked variations as sold out."),

    USE_ADD_ONS("Shows the Add-ons applet and add-ons settings in the Settings applet."),
    USE_API_URL_LIST("Use multiple API urls"),
    /**
     * Prerequisite of CRM_USE_PROFILE_IN_CART, ENABLE_CUSTOMER_SEARCH_IN_CART,
     * SUPPORT_UPC_EAN13_BARCODES, CHECKOUT_V2_CAN_SKIP_REVIEW_SALE and
     * CAN_SHOW_TUTORIALS_APP_REFRESH, which are all declared after it as required.
     */
    USE_APP_REFRESH("Use the App Refresh features: Tab Navigation and Checkout V2."),
    /**
     * Two strings plus a prerequisite select Feature(String, String, Feature...): getName() is
     * "Enable the Profile in Cart" and prereqs is [USE_APP_REFRESH].
     */
    CRM_USE_PROFILE_IN_CART("Enable the Profile in Cart", "Enables the Customer Profile in Cart in the Checkout Applet with App Refresh enabled",
        USE_APP_REFRESH),
    /**
     * One string plus USE_APP_REFRESH: description is the sentence, the name is derived, and
     * getRecursivePrereqs() returns {USE_APP_REFRESH}.
     */
    ENABLE_CUSTOMER_SEARCH_IN_CART("Enable the embedded customer search to be shown in the cart as part of Checkout V2", USE_APP_REFRESH),
    SUPPORT_UPC_EAN13_BARCODES("Control whether UPC-A and EAN-13 barcodes can be processed during Checkout V2", USE_APP_REFRESH),
    /**
     * Its prerequisite is SETTINGS_V2, not USE_APP_REFRESH, so getRecursivePrereqs() returns
     * {SETTINGS_V2}.
     */
    CAN_SHOW_APP_REFRESH_BETA_TOGGLE(
        "Determines if new experience (Tab Navigation and Checkout V2) beta enrollment setting should be displayed.", SETTINGS_V2),
    // Controls whether Checkout V2 should skip "Review sale" sheet or not.
    CHECKOUT_V2_CAN_SKIP_REVIEW_SALE("Checkout V2 Can Skip Review Sale", "When enabled, Checkout V2 is allowed to skip the 'Review sale' sheet if there is only a" + " single custom item in the cart. Also enables the setting in Checkout -> Payment Types.", USE_APP_REFRESH),
    // Controls showing in-checkout tutorial and intro-card.
    CAN_SHOW_TUTORIALS_APP_REFRESH("Show tutorials in checkout V2 when app refresh is on.", USE_APP_REFRESH),
    USE_FILE_SIZE_ANALYTICS("Enable file size analytics to report abnormaly big file and package sizes - on X2 and T2"),
    // Whether or not POS can use KDS (Kitchen Display System) features
    USE_KDS("Whether or not POS can use KDS features"),
    /**
     * One string and TABLET_ONLY: the name is derived from USE_IN_APP_TIMECARDS and
     * deviceType().applies(false) returns false.
     */
    USE_IN_APP_TIMECARDS("Allowing viewing of the time clock canvas",
        DeviceType.TABLET_ONLY),
    SHOULD_PROMPT_CUSTOM_TICKET_IDENTIFIER_WITH_KDS("Indicates whether a POS should show the custom ticket name prompt if it is also sending tickets to the KDS."),

    SHOW_CUSTOMER_ROW_IN_TRANSACTIONS_APPLET("Show the customer linked to a tender in the detail view, if any"),

    /**
     * One string plus BUYER_CHECKOUT; the United States condition is in the text only, and
     * getRecursivePrereqs() returns {BUYER_CHECKOUT}.
     */
    T2_BUYER_CHECKOUT_DEFAULTS_TO_US_ENGLISH("When enabled in the United States, the Buyer Checkout flow on T2 will default to US english regardless of the device locale.", BUYER_CHECKOUT),
    /**
     * Independent of RST_USE_TEAM_APPLET and TEAM_MANAGEMENT_ADD_ON; no constant lists TEAM_APPLET
     * as a prerequisite.
     */
    TEAM_APPLET("Show Team Applet"),
    TEAM_BADGES_AUTH_REDESIGN_X2(
        "Redesign the X2 team badges auth flow so that bran does not show any special auth UI screens."),
    TEAM_MANAGEMENT_ADD_ON("Shows Team Management Add-on"),
    TEAM_MEMBER_BADGES("Enable the Team Member Badges feature"),
    // Enables Transactions Applet in Terminal API
    TERMINAL_API_ACTIVITY_APPLET("Allow the activity applet in Terminal API."),
    TERMINAL_API_CARD_ON_FILE("Allow Card on File feature in Terminal API"),
    // Shows Checkout Flow V2 in Terminal API
    TERMINAL_API_CHECKOUT_FLOW_V2("Use the new Checkout Flow for Terminal API Checkouts."),
    TERMINAL_API_CONFIRMATION("Allow confirmation screen to be displayed in Terminal API"),
    TERMINAL_API_QR_CODE("Allow QR codes to be displayed in Terminal API"),
    TERMINAL_API_SIGNATURE_CAPTURE("Allow Signature Capture to be displayed in Terminal API"),
    TERMINAL_API_SPM("Allow Terminal API to use SPM (Square Push Messaging)."),
    TERMINAL_API_START_TIMEOUT_COUNT_AFTER_CHECKOUT_BEGINS(
        "Expire the checkout flow at the given duration after Terminal API receives the checkout"),
    TERMINAL_ENABLE_LINK_DIPPED_AMEX_FAILURE("Whether to fail linking dipped amex cards."),
    TIME_TRACKING_DEVICE_LEVEL("Deprecation of merchant-level permission for time tracking"),
    TIMECARDS_RECEIPT_SUMMARY(
        "Allow team members to print shift summaries to the receipt printer"),
    TIMECARDS_RESTRICT_EARLY_CLOCKIN("Team members should be able to clock in early to a shift only within the configured threshold or with correct permission / override."),
    TIMECARDS_TEAM_MEMBER_NOTES("Allow team members to add and edit notes for their timecards."),
    TIMECARDS_SCHEDULE_ANY_JOB(
        "Allows a team member to be scheduled to a job they don't have, and clock in with that job"),
    // Used to capture timing data for the TMN processing pipeline.
    TMN_RECORD_TIMINGS("Log timing data for TMN transactions, and send summary to eventstream."),
    // Additional to TMN_RECORD_TIMINGS: log verbose timing
    // for eventstream and logcat.
    TMN_VERBOSE_TIMINGS(
        "Additional to TMN_RECORD_TIMINGS: log verbose timing events to logcat and eventstream."),
    /**
     * The X2 and general ledger-upload flags are separate constants with no link between them.
     */
    UPLOAD_LEDGER_AND_DIAGNOSTICS_X2("Enable ledger upload and send diagnostics report on X2."),
    UPLOAD_LEDGER_AND_DIAGNOSTICS("Enable ledger upload and send diagnostics report."),
    /**
     * Two strings: getName() is "Upload support ledger"; the streaming variant below does not
     * require it.
     */
    UPLOAD_SUPPORT_LEDGER("Upload support ledger", "Enable uploading support ledger"),
    UPLOAD_SUPPORT_LEDGER_STREAM(
        "Stream support ledger upload", "Enable the streams-based support ledger upload"),
    UPLOAD_X2_WIFI_EVENTS("Upload X2 Wifi Events", "Enable uploading of Wifi-related logcat events from Hodor to EventStream"),
    USE_ACCESSIBLE_PIN_ACCESSORY_ON_BRAN(
        "Enables use of accessible hardware accessory during secure touch on Bran."),

    // Display the accessible PIN tutorial in the secure touch flow.
    USE_ACCESSIBLE_PIN_TUTORIAL("Display the accessible PIN tutorial in the secure touch flow."),

    // Uses the alternate sales summary layout for reports.
    USE_ALTERNATE_SALES_SUMMARY("Uses the alternate sales summary layout for reports"),

    // Sorts and searches for items based on the sort name field rather than by the name.
    USE_ALTERNATE_SORT_FOR_JAPANESE_MERCHANTS(
        "Sorts and searches for items based on the sort name field rather than by the name"),

    // Replaces the android-job library with WorkManager
    // (For the Evernote android-job library)
    USE_ANDROID_WORKMANAGER("Uses the Jetpack WorkManager (instead of Evernote android-job) for async tasks"),

    // Use the Authorize screen Workflow instead of old presenters.
    USE_AUTH_WORKFLOW("This will control using the authorize screen workflow instead of the old presenter."),
    USE_BULK_ITEM_EDIT_RST("Enable bulk item editing from the cart in RST."),
    /**
     * Parent of USE_CARD_ON_FILE_ON_MOBILE below; the parent is BOTH while the child narrows to
     * MOBILE_ONLY.
     */
    USE_CARD_ON_FILE("Can use Card on File", "Allow storing cards and charging stored cards."),
    /**
     * The string "Can use Card on File on mobile" is followed by a DeviceType, so it becomes the
     * description, not the name; getName() is built from the identifier and prereqs is
     * [USE_CARD_ON_FILE].
     */
    USE_CARD_ON_FILE_ON_MOBILE("Can use Card on File on mobile",
        DeviceType.MOBILE_ONLY, USE_CARD_ON_FILE),
    USE_CASH_OUT_REASON(
        "In AU, 'Cash Out' is not a valid reason for clearing a gift" + " card balance. If this feature flag is OFF, the POS should not show the reason."),
    USE_COGS_PAGINATION("Use pagination for COGS sync"),
    USE_CUSTOMER_DIRECTORY_WITH_INVOICES("Use Customer Directory with Invoices."),
    // Use the Deposit settings card linking section.
    USE_DEPOSIT_SETTINGS_CARD_LINKING("Enable viewing the card linking section in" + " the Settings applet > Deposits. This section has been feature flagged starting in 4.83b."),
    // Use the Deposit settings deposit schedule section.
    USE_DEPOSIT_SETTINGS_DEPOSIT_SCHEDULE("Enable viewing the deposit schedule section" + " in the Settings applet > Deposits. This section has been feature flagged starting in 4.83b."),
    USE_DEVICE_PROFILES_V2("Use Device Profile V2 to provide settings persistence"),
    USE_SQUID_DIAGNOSTIC_REPORTER("Use Squid's Diagnostic Reporter to send diagnostic reports."),
    USE_GATEKEEPER_JAIL("Use a Gatekeeper for showing the Jail screen"),
    USE_GIFT_CARDS_V2("Allow merchants to use v2 Square gift cards, which are physical gift cards"),
    USE_ITEMIZED_PAYMENTS_TUTORIAL("Enable showing the Itemized Payments Tutorial."),
    USE_ITEMS_TUTORIAL("Enable showing / access to Items Tutorial."),
    USE_LOCAL_PAPER_SIGNATURE_SETTING("Enable sign on printed receipt setting to be at the device level"),

    USE_MAGSTRIPE_ONLY_READERS("Allow magstripe-only reader", ""),

    /**
     * Root of the messaging chain: USE_NATIVE_MESSAGING lists it, and SHOW_MESSENGER_AS_APPLET
     * reaches it through that constant.
     */
    USE_MESSAGING(
        "Messaging main flag. Replaces the customers' applet feedback functionality" + " with dashboard messages. Sellers will be taken to dashboard to message a customer or view all messages."),
    /**
     * One string plus USE_MESSAGING: the dependency stated in the text is also declared, so
     * getRecursivePrereqs() returns {USE_MESSAGING}.
     */
    USE_NATIVE_MESSAGING(
        "Replaces the Customers applet's dashboard messages with a native experience so that sellers can message customers from the app. Native messaging requires the USE_MESSAGING feature flag to be enabled as well.",
        USE_MESSAGING),

    // USE_PRODUCT_SET_BASED_TAX_EXEMPTIONS - enables ui around the new Product Set-based Tax Exemptions
    USE_PRODUCT_SET_BASED_TAX_EXEMPTIONS("Enables the new product set-based tax exemption ui."),
    USE_V2_BLE_STATE_MACHINE("Use new (2/19) BLE connection state machine"),
    USE_V2_CARDREADERS("Use new (Q4 '19) cardreader connection code"),
    USE_V2_PAIRING_SCREEN("Use new workflow driven R12 pairing screen"),
    USE_V2_PRINTER_DISCOVERY_API("Use new clean printer discovery API"),
    /**
     * One string with MOBILE_ONLY; the name is derived from USE_ORDER_ENTRY_SCREEN_V2_ANDROID.
     */
    USE_ORDER_ENTRY_SCREEN_V2_ANDROID("Use tabs with icons at bottom of order entry screen (RA-36357)",
        DeviceType.MOBILE_ONLY),
    USE_POS_INTENT_PAYMENTS_TUTORIAL(
        "Enable starting the Payments Tutorial on Library or Favorites" + " for sellers with 'POS' Best Available Product Intent."),

    // Enables Launchpad in RST, which includes the applets modal,
    // orders, item availability and team notes
    USE_LAUNCHPAD_APPLETS("Use Launchpad Applets Widget in RST POS"),
    /**
     * The Launchpad widget flags do not name USE_LAUNCHPAD, which is declared after them; naming
     * it here by simple name would be an illegal forward reference.
     */
    USE_LAUNCHPAD_ITEM_AVAILABILITY("Use Launchpad Item Availability widget in RST POS"),
    USE_LAUNCHPAD_ORDERS("Use Launchpad Orders widget in RST POS"),
    USE_LAUNCHPAD_TEAM_NOTE("Use Launchpad Team Note widget in RST POS"),
    USE_LAUNCHPAD("Use Launchpad in RST POS"),

    // Use Square's pricing domain to show and search for discounts based on pricing rules
    USE_PRICING_ENGINE("Use Pricing Engine",
        "Use the Pricing Engine to show and search for discounts based on pricing rules"),

    /**
     * Two strings with a very short name; DeviceType is BOTH and there are no prerequisites.
     */
    USE_R6("R6", ""),
    USE_R12("R12", ""),
    USE_REPORTS_GRANULAR_PERMISSIONS("Use granular permissions for viewing reports."),
    /**
     * Two strings: getName() is "Enable SafetyNet".
     */
    USE_SAFETYNET("Enable SafetyNet",
        "SafetyNet is a Google Play services for app and device integrity and security."),
    /**
     * Three literals join into one description; the name comes from the identifier.
     */
    USE_SAME_DAY_DEPOSIT("Whether sellers are able to use same day (scheduled instant) deposit." + " Currently used for controlling whether they see the 'Same-Day Deposit' help paragraph in" + " the Deposits Report Help page on mobile."),
    USE_SETTINGS_GRANULAR_PERMISSIONS("Use granular permissions for changing settings."),
    USE_SPLIT_TENDER("Use split tender"),
    // Use the Tender Order Ticket Name Workflow instead of the presenter.
    USE_TENDER_ORDER_TICKET_NAME_WORKFLOW("Use the Tender Order Ticket Name Workflow instead " + "of the presenter."),
    // Enables improvements to the guest access experience.
    USE_UPDATED_GUEST_ACCESS("Enable Updated Guest Access", "Hides employee passcode login prompt when in guest mode."),
    /**
     * The description is joined across two lines with +; it is still a one-string constant.
     */
    USE_BUYER_DISPLAY_SETTINGS_V2_X2("Use V2 of the Buyer Display settings screen on X2. V2 " +
        "includes a big revamp to the UI, along with support for multiple Bran images."),

    USE_V3_CATALOG("Merchant is migrated to the catalog V3 datastore and can use the V3 API"),

    // When false, the paper signature tip type will not be included in the ReceiptDisplayDetails.
    USE_PAPER_SIGNATURE_TIP_TYPE_ON_RECEIPTS("Whether we can use the PaperSignatureTipType field on ReceiptDisplayDetails"),

    USE_FLOOR_PLAN_COLOR_INDICATORS("Whether an RST Plus merchant can view table timer color indicators on floor plan tiles"),
    USE_CATEGORY_ROLLUPS_REPORTS_V2("Whether an RST Plus merchant can view table timer color indicators on floor plan tiles"),

    // When enabled, this will use the printer settings workflow.
    USE_PRINTER_SETTINGS_WORKFLOW("Use the printer settings workflow instead of the screen/presenter flow."),
    USE_VIEW_DETAILED_SALES_REPORTS_PERMISSION("Use View Detailed Sales Reports permissions", "Add Basic Sales Report and a new permission for detailed reports"),
    VERBOSE_CARDREADER_LOGS("Verbose cardreader v2 logs. This can get very spammy."),
    VERBOSE_POS_SYNC_ANALYTICS("Verbose logs of the catalog sync"),
    VERIFY_ADDRESS("Validate addresses before requesting a reader"),
    VALIDATE_SESSION_ON_START("Validate multipass session is still valid at app start"),
    VALIDATE_ORDER_AMOUNT_SNAPSHOT(
        "When true will verify that the order amount snapshot provided to the checkout flow matches" + " the order amount before authorizing the payment."),
    /**
     * Two strings: getName() is "Void Comp".
     */
    VOID_COMP("Void Comp", "Allow sellers to void and comp items"),
    WAIT_FOR_BRAN_X2("Enable Hodor to block the UI and wait for Bran when switching monitor"),
    WORKFLOW_TRACING("Create trace files for workflows, see WorkflowTracing class for details"),
    X2_BRAN_DEVICE_WORKFLOW_CP_REFUNDS("Use the Bran Device Workflow from X2 CP Refunds"),
    X2_CARD_PRESENT_REFUND_WORKFLOW("Enables Interac refunds for X2"),
    X2_PRE_AUTH_TIP_CONFIRM_BEFORE_PAY("Show a confirmation screen after cart building screen before proceeding to show tip screen in pre auth tip required markets on X2"),
    /**
     * Two strings: getName() is "Zero ARQC Test".
     */
    ZERO_ARQC_TEST("Zero ARQC Test", "Start contactless payments for $0"),
    ZERO_TENDER("Zero Tender", "Use Zero Amount tender in place of $0 cash tender"),
    ENABLE_CONTACT_METHOD_DIALOG(
        "When enabled, tapping a phone number or email address when viewing a customer displays " + "a dialog with options such as opening Messages."),

    ENABLE_ONLINE_CHECKOUT_SETTINGS_PRINTING("Allows a merchant to print a QR code for their SOC links from SOC home in SPOS"),
    ENABLE_MESSAGE_ACTIONS(
        "Whether the '+' button besides input bar is visible. It opens " + " a bottom sheet that contains additional message actions, e.g. coupons."),

    ENABLE_CONVERSATION_CACHE_SIZE_TRACKING("RA-51057: Used to gate CDP logging for conversations memory cache sizes."),
    /**
     * A chain of three: it lists USE_NATIVE_MESSAGING, which lists USE_MESSAGING, so
     * getRecursivePrereqs() returns {USE_NATIVE_MESSAGING, USE_MESSAGING}.
     */
    SHOW_MESSENGER_AS_APPLET("This controls the display behavior of Messages applet. When it is" + " true, Messages will be shown as an applet;" + " when it is false, Messages is only accessible through the Customers applet.", USE_NATIVE_MESSAGING),
    // Support multiple locations in SOC.
    ENABLE_MULTI_LOCATION("Enables SOC multi location support." + " Merchants can still only use SOC at a single location," + " but if the POS matches the SOC location they can use it in POS."),
    ENABLE_SHARE_CHECKOUT_LINK_VIA_SMS("Allow sellers to share checkout link through sending a text message."),
    SOC_PAYMENT_STATUS_NOTIFICATION("Enable payment status notification for SOC on checkout," + " and notification emails toggle in SOC Settings."),
    SHOW_TAX_BREAKDOWN_TABLE_ON_RECEIPT("Display tax breakdown table on receipts."),
    SHOW_TAX_BREAKDOWN_TOTAL_ROW("Display total row at bottom of tax breakdown table on " + "receipts."),
    ALWAYS_SHOW_ITEM_QUANTITIES_ON_RECEIPTS("Always print item quantities on receipts, even if quantity is 1."),
    /**
     * Two strings: getName() is "Customize Primary Navigation Bar"; the dialog-prompt flag below
     * does not require it.
     */
    ENABLE_CUSTOM_NAV_BAR("Customize Primary Navigation Bar", "Enables users to customize applets within primary navigation bar"),
    SHOW_CUSTOM_NAV_DIALOG_PROMPT("Custom Navigation Dialog prompt", "Enables showing of a dialog prompting to customize navigation bar"),
    SHOW_SOC_QR_CODE_TENDER_OPTION(
        "Show SOC QR code as a tender type on checkout."),
    HIDE_SKIP_RECEIPT_SCREEN_SETTING(
        "Hide skip receipt selection screen setting for checkout."),
    ACCEPT_EBT_PAYMENTS_RSDK2("Enables EBT payments acceptance on Reader SDK 2."),
    ENABLE_CONSENT_INITIALIZATION("Enable loading of template data for consent handling"),
    /**
     * "Enable consent features" is the only string, so it is the description; prereqs is
     * [ENABLE_CONSENT_INITIALIZATION].
     */
    ENABLE_CONSENT_HANDLING("Enable consent features", ENABLE_CONSENT_INITIALIZATION),
    /**
     * Two strings plus three prerequisites. The walk adds SETTINGS_V2, USE_V2_CARDREADERS and
     * CPM_STATUS_BAR; none lists anything, so the set holds exactly those three.
     */
    ENABLE_ECR("Enables ECR", "Enables Embedded Card Reader to take tap payments on phone.",
        SETTINGS_V2, USE_V2_CARDREADERS, CPM_STATUS_BAR),
    /**
     * getRecursivePrereqs() adds ENABLE_ECR, recurses into it and adds its three prerequisites,
     * giving four constants; iteration order of the returned HashSet is unspecified.
     */
    ENABLE_ECR_GUIDE("Enables ECR guide", "Enables ECR education content.", ENABLE_ECR),
    ENABLE_READER_MODE("Enables NFC enableReaderMode"),
    SHOW_VERSIONS_ON_RECEIPT("Print device ID and version on receipts."),
    COUNTRY_PREFERS_MEAL_VOUCHERS("Returns true for countries that prefer the meal voucher tender to appear at the primary payment methods list"),
    USE_MEDIUM_DATE_FORMAT_ON_RECEIPTS("Use medium date formatter instead of long for" + "printing transaction dates on receipts."),
    // Gates using the VAT ID from the AccountStatus for use on receipts
    VAT_ID_FROM_ACCOUNT_STATUS("USE VAT ID from AccountStatus on receipts."),

    RUN_KEY_IMPORT_TESTS("Allows a one time attempt at collecting data about the" + " androidkeystore versioning"),
    PRINT_FR_DATA_ON_RECEIPT("Print France specific data on receipt (ie. SIRET and NAF"),

    /**
     * Enables Feedback suggestions panel in support client.
     */
    SHOW_FEEDBACK_MODULE("Whether Feedback suggestion should display in the Support app"),

    /**
     * The checkout-links API flags for SOC home and for the item catalog below are separate
     * constants.
     */
    SOC_HOME_USE_CHECKOUT_LINK_API("This flag controls whether Square Online Checkout home inside " + "SPOS uses the checkout links API."),

    ITEM_CATALOG_USE_CHECKOUT_LINK_API("This flag controls whether the item catalog inside SPOS uses the " + "checkout links API."),

    // Controls the character limit for Feature suggestion
    FEEDBACK_MODULE_CHAR_LIMIT("Controls the character limit for Feature suggestion."),

    // Feature flag for the Online Checkout add on.
    ONLINE_ADD_ON("Enables the square online addon."),

    // Add exclusive description to links, enable tipping for checkout links, and require sellers
    // to edit existing checkout links using updated edit flow v2.
    SOC_HOME_ENABLE_DESCRIPTIONS_AND_TIPPING("Allow sellers to add descriptions and enable tipping for " + "checkout links in SOC Home, as well as edit them via updated edit flow v2."),

    /**
     * The ECOM_ flags are independent one-string constants; none requires another.
     */
    ECOM_ALLOW_REQUIRE_SHIPPING_CARRIER("Online orders may require the seller to name a shipping carrier."),
    ECOM_ALLOW_SHIPPING_SECTION_NAME_EDITS("The seller may rename the shipping section of an online order."),
    ECOM_ALLOW_SHIP_AND_DELIVERY_PROMPTS("Online orders prompt for shipping and delivery details."),
    ECOM_ALLOW_EMAIL_BASED_ORDERS("Online orders may be placed by email."),
    ECOM_SHOW_FORWARDING_IN_ORDER_EDITOR("The order editor shows order forwarding."),
    ECOM_SHOW_ALL_FULFILLMENT_TYPES("Online orders show every fulfillment type."),
    ECOM_SHOW_SHIPPING_MENU("Online orders show the shipping menu."),
    ECOM_ALLOW_SHIPMENT_ADDRESS_VALIDATION("Shipment addresses of online orders are validated."),
    /**
     * The semicolon after the last constant ends the constant list and is required because fields,
     * constructors and methods follow in the enum body; new constants go before it.
     */
    ENABLE_SOC_APPLET("Enable SOC applet with redesigned SOC Home experience.");

    /**
     * Says on which kind of device a flag is meant to apply. TABLET_ONLY and MOBILE_ONLY override
     * applies in constant-specific bodies; BOTH falls back to the shared method.
     */
    public enum DeviceType {
      /**
       * applies(true) returns true and applies(false) returns false.
       */
      TABLET_ONLY {
        @Override public boolean applies(boolean isTablet) {
          return isTablet;
        }
      },
      /**
       * The inverse of TABLET_ONLY: applies(false) is true and applies(true) is false.
       */
      MOBILE_ONLY {
        @Override public boolean applies(boolean isTablet) {
          return !isTablet;
        }
      },
      /**
       * Used by every constructor that does not take a DeviceType; relies on the base applies,
       * which ignores its argument.
       */
      BOTH;
      /**
       * Shared implementation that only BOTH keeps; the argument is read as whether the current
       * device is a tablet.
       */
      public boolean applies(boolean isTablet) {
        return true;
      }
    }

    /**
     * Public and final; holds the lone string of a one-string constant or the second string of a
     * two-string one.
     */
    public final String description;
    /**
     * Never inherited from prerequisites; it is the constant's own DeviceType argument, or BOTH
     * when none is given.
     */
    private final DeviceType deviceType;
    /**
     * The array passed at construction. For constants declared without prerequisites it is a
     * zero-length varargs array rather than null; being private, it is exposed only through
     * getRecursivePrereqs.
     */
    private final Feature[] prereqs;
    /**
     * Display name, distinct from Enum.name(), which returns the identifier. Set once in the
     * four-argument constructor.
     */
    private final String name;

    /**
     * Treats its one string as the description: it forwards null as the name and the string into
     * the description slot, with DeviceType BOTH.
     */
    Feature(String name, Feature... prereqs) {
      // The null name is what makes the four-argument constructor call buildPrettyName.
      this(null, name, DeviceType.BOTH, prereqs);
    }

    /**
     * Two-string form: the arguments pass through in order, and because the name is non-null,
     * buildPrettyName is skipped.
     */
    Feature(String name, String description, Feature... prereqs) {
      this(name, description, DeviceType.BOTH, prereqs);
    }

    /**
     * Like the one-string form but with an explicit DeviceType; the string again goes to
     * description and the name is derived.
     */
    Feature(
        String name,
        DeviceType deviceType,
        Feature... prereqs) {
      this(null, name, deviceType, prereqs);
    }

    /**
     * Every other constructor ends here, so each constant's fields are set in this one place.
     */
    Feature(String name, String description, DeviceType deviceType, Feature... prereqs) {
      this.description = description;
      this.deviceType = deviceType;
      this.prereqs = prereqs;
      // A null name means derive one: OPEN_TICKETS_MOBILE arrives with null, so buildPrettyName
      // passes "OPEN TICKETS MOBILE" to Strings.forceTitleCase. A non-null name such as "Reports
      // Applet" is kept as given.
      this.name = name == null ? buildPrettyName() : name;
    }

    /**
     * Returns the value stored at construction; a derived name is not recomputed on each call.
     */
    public String getName() {
      return name;
    }

    /**
     * Works when called from the constructor because name() returns the identifier Enum sets
     * before this constructor body runs; it does not read the name field being assigned.
     */
    private String buildPrettyName() {
      // Only underscores are replaced with spaces before the call; any further change to the text
      // comes from forceTitleCase.
      return Strings.forceTitleCase(name().replace('_', ' '));
    }

    /**
     * Returns the stored DeviceType, which is BOTH for constants that name none.
     */
    public DeviceType deviceType() {
      return deviceType;
    }

    /**
     * Allocates a fresh HashSet on each call and starts the walk from this constant, so callers
     * may modify the result without affecting the enum. The constant itself is not added unless a
     * cycle leads back to it.
     */
    public Set<Feature> getRecursivePrereqs() {
      Set<Feature> recursivePrereqs = new HashSet<>();
      getRecursivePrereqs(recursivePrereqs, this);
      return recursivePrereqs;
    }

    /**
     * Depth-first walk: each prerequisite is added before its own prerequisites are visited, and
     * the contains check skips constants already collected, which both removes duplicates from
     * shared ancestors and stops the recursion on a cycle.
     */
    private void getRecursivePrereqs(Set<Feature> recursivePrereqs, Feature feature) {
      // Guards against a null array, which only an explicit null argument would produce.
      if (feature.prereqs != null) {
        for (Feature prereq : feature.prereqs) {
          // For REORDER_READER_IN_APP_EMAIL_CONFIRM, CAN_SHOW_ORDER_READER_MENU is already in the
          // set from the walk through CAN_ORDER_R4, so this test skips it when it comes up as the
          // second prerequisite.
          if (!recursivePrereqs.contains(prereq)) {
            recursivePrereqs.add(prereq);
            // Recursion depth follows the longest prerequisite chain; the longest declared above
            // has two links, such as SHOW_MESSENGER_AS_APPLET to USE_NATIVE_MESSAGING to
            // USE_MESSAGING.
            getRecursivePrereqs(recursivePrereqs, prereq);
          }
        }
      }
    }
  }
}
