package com.squareup.server.account.status.features;

import com.squareup.server.account.status.AndroidNavigationLogs;
import com.squareup.server.account.status.Eventstream;
import com.squareup.wire.AndroidMessage;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

/**
 * Status message holding the account's feature flags and per-area settings objects. It can fill
 * its own defaults through populateDefaults and take part in overlays.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
        implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  /**
   * This is the root of a chain. Every default from the invoice flag down to the receipt-modifier
   * flag reads the one declared just above it, so they all resolve to false. Changing this literal
   * changes all of them at once. Give a flag its own literal before changing its default alone.
   */
  public static final Boolean DEFAULT_ACCEPT_THIRD_PARTY_GIFT_CARDS = false;

  /**
   * The first link in the chain. It copies the gift-card default, not a literal.
   */
  public static final Boolean DEFAULT_ALLOW_PAYMENT_FOR_INVOICE_ANDROID = DEFAULT_ACCEPT_THIRD_PARTY_GIFT_CARDS;

  /**
   * This is the only true default in this run, and it is not part of the chain. The next constant
   * skips it and reads the invoice default, so the chain stays false.
   */
  public static final Boolean DEFAULT_AUTO_CAPTURE_PAYMENTS = true;

  /**
   * Reads the invoice default, not the auto-capture one just above. So this resolves to false, not
   * true.
   */
  public static final Boolean DEFAULT_CAN_ALLOW_SWIPE_FOR_CHIP_CARDS_ANDROID = DEFAULT_ALLOW_PAYMENT_FOR_INVOICE_ANDROID;

  public static final Boolean DEFAULT_CAN_BULK_DELETE_OPEN_TICKETS_ANDROID = DEFAULT_CAN_ALLOW_SWIPE_FOR_CHIP_CARDS_ANDROID;

  public static final Boolean DEFAULT_CAN_ENABLE_TIPPING = DEFAULT_CAN_BULK_DELETE_OPEN_TICKETS_ANDROID;

  public static final Boolean DEFAULT_CAN_ONBOARD = DEFAULT_CAN_ENABLE_TIPPING;

  public static final Boolean DEFAULT_PRINT_LOGO_ON_PAPER_ANDROID = DEFAULT_CAN_ONBOARD;

  public static final Boolean DEFAULT_CAN_PUBLISH_MERCHANT_CARD = DEFAULT_PRINT_LOGO_ON_PAPER_ANDROID;

  public static final Boolean DEFAULT_CAN_REFER_FRIEND_IN_APP = DEFAULT_CAN_PUBLISH_MERCHANT_CARD;

  public static final Boolean DEFAULT_CAN_SKIP_RECEIPT_SCREEN = DEFAULT_CAN_REFER_FRIEND_IN_APP;

  public static final Boolean DEFAULT_CAN_SWIPE_TO_DISMISS_NOTIFICATIONS = DEFAULT_CAN_SKIP_RECEIPT_SCREEN;

  public static final Boolean DEFAULT_COLLECT_TIP_BEFORE_AUTHORIZATION_PREFERRED = DEFAULT_CAN_SWIPE_TO_DISMISS_NOTIFICATIONS;

  public static final Boolean DEFAULT_COLLECT_TIP_BEFORE_AUTHORIZATION_REQUIRED = DEFAULT_COLLECT_TIP_BEFORE_AUTHORIZATION_PREFERRED;

  public static final Boolean DEFAULT_COUNTRY_PREFERS_CONTACTLESS_CARDS = DEFAULT_COLLECT_TIP_BEFORE_AUTHORIZATION_REQUIRED;

  public static final Boolean DEFAULT_COUNTRY_PREFERS_NO_CONTACTLESS_CARDS = DEFAULT_COUNTRY_PREFERS_CONTACTLESS_CARDS;

  public static final Boolean DEFAULT_COUNTRY_PREFERS_EMV = DEFAULT_COUNTRY_PREFERS_NO_CONTACTLESS_CARDS;

  public static final Boolean DEFAULT_DISABLE_ITEM_EDITING = DEFAULT_COUNTRY_PREFERS_EMV;

  public static final Boolean DEFAULT_DISABLE_MOBILE_REPORTS_APPLET_ANDROID = DEFAULT_DISABLE_ITEM_EDITING;

  public static final Boolean DEFAULT_ELIGIBLE_FOR_SQUARE_CARD_PROCESSING = DEFAULT_DISABLE_MOBILE_REPORTS_APPLET_ANDROID;

  public static final Boolean DEFAULT_ELIGIBLE_FOR_THIRD_PARTY_CARD_PROCESSING = DEFAULT_ELIGIBLE_FOR_SQUARE_CARD_PROCESSING;

  public static final Boolean DEFAULT_EMAIL_TRANSACTION_LEDGER = DEFAULT_ELIGIBLE_FOR_THIRD_PARTY_CARD_PROCESSING;

  public static final Boolean DEFAULT_HIDE_MODIFIERS_ON_RECEIPTS_IN_ANDROID = DEFAULT_EMAIL_TRANSACTION_LEDGER;

  /**
   * A Long, not a Boolean. An absent items_batch_size becomes 0.
   */
  public static final Long DEFAULT_ITEMS_BATCH_SIZE = 0L;

  /**
   * Takes the store-and-forward default instead of a literal of its own, so the two defaults
   * always agree.
   */
  public static final Boolean DEFAULT_PAYMENT_CARDS = FlagsAndPermissions.DEFAULT_OPT_IN_TO_STORE_AND_FORWARD_PAYMENTS;

  /**
   * Returns a copy with every unset flag and nested settings object filled with its default,
   * or this instance itself when nothing had to change.
   */
  @Override
  public FlagsAndPermissions populateDefaults() {
    // Stays null until the first field that needs filling. If it is still null at the end, no copy
    // is built and this instance is returned. This instance is never modified, since every change
    // goes through the builder. Each check touches only its own field, so the order of the checks
    // does not change the result.
    Builder builder = null;

    // Only null counts as unset. A false that was actually sent is kept, even where the default is
    // also false. Fields with a true default, like auto-capture, therefore keep an explicit false.
    // The result of requireBuilder is assigned back, so the next missing field is set on the
    // builder already in use.
    if (accept_third_party_gift_cards == null) {
      builder = requireBuilder(builder).accept_third_party_gift_cards(DEFAULT_ACCEPT_THIRD_PARTY_GIFT_CARDS);
    }

    if (allow_payment_for_invoice_android == null) {
      builder = requireBuilder(builder).allow_payment_for_invoice_android(DEFAULT_ALLOW_PAYMENT_FOR_INVOICE_ANDROID);
    }

    // The one scalar here whose default is true. An absent value turns auto-capture on, and an
    // explicit false stays off.
    if (auto_capture_payments == null) {
      builder = requireBuilder(builder).auto_capture_payments(DEFAULT_AUTO_CAPTURE_PAYMENTS);
    }

    if (can_allow_swipe_for_chip_cards_android == null) {
      builder = requireBuilder(builder).can_allow_swipe_for_chip_cards_android(DEFAULT_CAN_ALLOW_SWIPE_FOR_CHIP_CARDS_ANDROID);
    }

    if (can_bulk_delete_open_tickets_android == null) {
      builder = requireBuilder(builder).can_bulk_delete_open_tickets_android(DEFAULT_CAN_BULK_DELETE_OPEN_TICKETS_ANDROID);
    }

    if (can_enable_tipping == null) {
      builder = requireBuilder(builder).can_enable_tipping(DEFAULT_CAN_ENABLE_TIPPING);
    }

    if (can_onboard == null) {
      builder = requireBuilder(builder).can_onboard(DEFAULT_CAN_ONBOARD);
    }

    if (print_logo_on_paper_android == null) {
      builder = requireBuilder(builder).print_logo_on_paper_android(DEFAULT_PRINT_LOGO_ON_PAPER_ANDROID);
    }

    if (can_publish_merchant_card == null) {
      builder = requireBuilder(builder).can_publish_merchant_card(DEFAULT_CAN_PUBLISH_MERCHANT_CARD);
    }

    if (can_refer_friend_in_app == null) {
      builder = requireBuilder(builder).can_refer_friend_in_app(DEFAULT_CAN_REFER_FRIEND_IN_APP);
    }

    if (can_skip_receipt_screen == null) {
      builder = requireBuilder(builder).can_skip_receipt_screen(DEFAULT_CAN_SKIP_RECEIPT_SCREEN);
    }

    if (can_swipe_to_dismiss_notifications == null) {
      builder = requireBuilder(builder).can_swipe_to_dismiss_notifications(DEFAULT_CAN_SWIPE_TO_DISMISS_NOTIFICATIONS);
    }

    if (collect_tip_before_authorization_preferred == null) {
      builder = requireBuilder(builder).collect_tip_before_authorization_preferred(DEFAULT_COLLECT_TIP_BEFORE_AUTHORIZATION_PREFERRED);
    }

    if (collect_tip_before_authorization_required == null) {
      builder = requireBuilder(builder).collect_tip_before_authorization_required(DEFAULT_COLLECT_TIP_BEFORE_AUTHORIZATION_REQUIRED);
    }

    if (country_prefers_contactless_cards == null) {
      builder = requireBuilder(builder).country_prefers_contactless_cards(DEFAULT_COUNTRY_PREFERS_CONTACTLESS_CARDS);
    }

    if (country_prefers_no_contactless_cards == null) {
      builder = requireBuilder(builder).country_prefers_no_contactless_cards(DEFAULT_COUNTRY_PREFERS_NO_CONTACTLESS_CARDS);
    }

    if (country_prefers_emv == null) {
      builder = requireBuilder(builder).country_prefers_emv(DEFAULT_COUNTRY_PREFERS_EMV);
    }

    if (disable_item_editing == null) {
      builder = requireBuilder(builder).disable_item_editing(DEFAULT_DISABLE_ITEM_EDITING);
    }

    if (disable_mobile_reports_applet_android == null) {
      builder = requireBuilder(builder).disable_mobile_reports_applet_android(DEFAULT_DISABLE_MOBILE_REPORTS_APPLET_ANDROID);
    }

    if (eligible_for_square_card_processing == null) {
      builder = requireBuilder(builder).eligible_for_square_card_processing(DEFAULT_ELIGIBLE_FOR_SQUARE_CARD_PROCESSING);
    }

    if (eligible_for_third_party_card_processing == null) {
      builder = requireBuilder(builder).eligible_for_third_party_card_processing(DEFAULT_ELIGIBLE_FOR_THIRD_PARTY_CARD_PROCESSING);
    }

    if (email_transaction_ledger == null) {
      builder = requireBuilder(builder).email_transaction_ledger(DEFAULT_EMAIL_TRANSACTION_LEDGER);
    }

    if (hide_modifiers_on_receipts_in_android == null) {
      builder = requireBuilder(builder).hide_modifiers_on_receipts_in_android(DEFAULT_HIDE_MODIFIERS_ON_RECEIPTS_IN_ANDROID);
    }

    // A batch size of 0 that was actually sent is kept as is. The null check cannot tell it apart
    // from the default, and does not need to.
    if (items_batch_size == null) {
      builder = requireBuilder(builder).items_batch_size(DEFAULT_ITEMS_BATCH_SIZE);
    }

    // The flags from here on use defaults declared elsewhere in the class. They follow the same
    // rule: only a null field is replaced.
    if (merge_open_tickets_android == null) {
      builder = requireBuilder(builder).merge_open_tickets_android(DEFAULT_MERGE_OPEN_TICKETS_ANDROID);
    }

    if (opt_in_to_open_tickets_with_beta_ui_android == null) {
      builder = requireBuilder(builder).opt_in_to_open_tickets_with_beta_ui_android(DEFAULT_OPT_IN_TO_OPEN_TICKETS_WITH_BETA_UI_ANDROID);
    }

    if (opt_in_to_store_and_forward_payments == null) {
      builder = requireBuilder(builder).opt_in_to_store_and_forward_payments(DEFAULT_OPT_IN_TO_STORE_AND_FORWARD_PAYMENTS);
    }

    // Filled from the store-and-forward default, through DEFAULT_PAYMENT_CARDS.
    if (payment_cards == null) {
      builder = requireBuilder(builder).payment_cards(DEFAULT_PAYMENT_CARDS);
    }

    if (protect_edit_tax == null) {
      builder = requireBuilder(builder).protect_edit_tax(DEFAULT_PROTECT_EDIT_TAX);
    }

    if (reduce_printing_waste_android == null) {
      builder = requireBuilder(builder).reduce_printing_waste_android(DEFAULT_REDUCE_PRINTING_WASTE_ANDROID);
    }

    if (require_secure_session_for_r6_swipe == null) {
      builder = requireBuilder(builder).require_secure_session_for_r6_swipe(DEFAULT_REQUIRE_SECURE_SESSION_FOR_R6_SWIPE);
    }

    if (requires_track_2_if_not_amex == null) {
      builder = requireBuilder(builder).requires_track_2_if_not_amex(DEFAULT_REQUIRES_TRACK_2_IF_NOT_AMEX);
    }

    // Same null-only rule for a field that need not be Boolean. Whatever value was received is
    // passed through untouched.
    if (rounding_type == null) {
      builder = requireBuilder(builder).rounding_type(DEFAULT_ROUNDING_TYPE);
    }

    if (see_payroll_register_feature_tour == null) {
      builder = requireBuilder(builder).see_payroll_register_feature_tour(DEFAULT_SEE_PAYROLL_REGISTER_FEATURE_TOUR);
    }

    if (see_payroll_register_learn_more_android == null) {
      builder = requireBuilder(builder).see_payroll_register_learn_more_android(DEFAULT_SEE_PAYROLL_REGISTER_LEARN_MORE_ANDROID);
    }

    if (skip_modifier_detail_screen_in_android == null) {
      builder = requireBuilder(builder).skip_modifier_detail_screen_in_android(DEFAULT_SKIP_MODIFIER_DETAIL_SCREEN_IN_ANDROID);
    }

    if (skip_signatures_for_small_payments == null) {
      builder = requireBuilder(builder).skip_signatures_for_small_payments(DEFAULT_SKIP_SIGNATURES_FOR_SMALL_PAYMENTS);
    }

    if (show_inclusive_taxes_in_cart == null) {
      builder = requireBuilder(builder).show_inclusive_taxes_in_cart(DEFAULT_SHOW_INCLUSIVE_TAXES_IN_CART);
    }

    if (show_o1_jp_deprecation_warning_in_app == null) {
      builder = requireBuilder(builder).show_o1_jp_deprecation_warning_in_app(DEFAULT_SHOW_O1_JP_DEPRECATION_WARNING_IN_APP);
    }

    if (show_items_library_after_login == null) {
      builder = requireBuilder(builder).show_items_library_after_login(DEFAULT_SHOW_ITEMS_LIBRARY_AFTER_LOGIN);
    }

    if (sms == null) {
      builder = requireBuilder(builder).sms(DEFAULT_SMS);
    }

    if (swipe_to_create_open_ticket_with_name == null) {
      builder = requireBuilder(builder).swipe_to_create_open_ticket_with_name(DEFAULT_SWIPE_TO_CREATE_OPEN_TICKET_WITH_NAME);
    }

    if (transfer_open_tickets_android == null) {
      builder = requireBuilder(builder).transfer_open_tickets_android(DEFAULT_TRANSFER_OPEN_TICKETS_ANDROID);
    }

    if (upload_support_ledger == null) {
      builder = requireBuilder(builder).upload_support_ledger(DEFAULT_UPLOAD_SUPPORT_LEDGER);
    }

    if (use_android_barcode_scanning == null) {
      builder = requireBuilder(builder).use_android_barcode_scanning(DEFAULT_USE_ANDROID_BARCODE_SCANNING);
    }

    if (use_android_employee_management == null) {
      builder = requireBuilder(builder).use_android_employee_management(DEFAULT_USE_ANDROID_EMPLOYEE_MANAGEMENT);
    }

    if (use_card_associated_coupons == null) {
      builder = requireBuilder(builder).use_card_associated_coupons(DEFAULT_USE_CARD_ASSOCIATED_COUPONS);
    }

    if (use_card_on_file_in_android_register == null) {
      builder = requireBuilder(builder).use_card_on_file_in_android_register(DEFAULT_USE_CARD_ON_FILE_IN_ANDROID_REGISTER);
    }

    if (use_card_on_file_in_android_register_on_mobile == null) {
      builder = requireBuilder(builder).use_card_on_file_in_android_register_on_mobile(DEFAULT_USE_CARD_ON_FILE_IN_ANDROID_REGISTER_ON_MOBILE);
    }

    if (use_conditional_taxes == null) {
      builder = requireBuilder(builder).use_conditional_taxes(DEFAULT_USE_CONDITIONAL_TAXES);
    }

    if (use_customer_directory_with_invoices == null) {
      builder = requireBuilder(builder).use_customer_directory_with_invoices(DEFAULT_USE_CUSTOMER_DIRECTORY_WITH_INVOICES);
    }

    if (use_dining_options == null) {
      builder = requireBuilder(builder).use_dining_options(DEFAULT_USE_DINING_OPTIONS);
    }

    if (employee_cancel_transaction == null) {
      builder = requireBuilder(builder).employee_cancel_transaction(DEFAULT_EMPLOYEE_CANCEL_TRANSACTION);
    }

    if (use_employee_filtering_for_open_tickets_android == null) {
      builder = requireBuilder(builder).use_employee_filtering_for_open_tickets_android(DEFAULT_USE_EMPLOYEE_FILTERING_FOR_OPEN_TICKETS_ANDROID);
    }

    if (use_employee_filtering_for_paper_signature_android == null) {
      builder = requireBuilder(builder).use_employee_filtering_for_paper_signature_android(DEFAULT_USE_EMPLOYEE_FILTERING_FOR_PAPER_SIGNATURE_ANDROID);
    }

    if (use_employee_timecards == null) {
      builder = requireBuilder(builder).use_employee_timecards(DEFAULT_USE_EMPLOYEE_TIMECARDS);
    }

    if (use_enforce_location_fix == null) {
      builder = requireBuilder(builder).use_enforce_location_fix(DEFAULT_USE_ENFORCE_LOCATION_FIX);
    }

    if (use_gift_cards_v2 == null) {
      builder = requireBuilder(builder).use_gift_cards_v2(DEFAULT_USE_GIFT_CARDS_V2);
    }

    if (use_in_app_timecards == null) {
      builder = requireBuilder(builder).use_in_app_timecards(DEFAULT_USE_IN_APP_TIMECARDS);
    }

    if (use_inventory_plus == null) {
      builder = requireBuilder(builder).use_inventory_plus(DEFAULT_USE_INVENTORY_PLUS);
    }

    if (use_invoice_applet_in_android == null) {
      builder = requireBuilder(builder).use_invoice_applet_in_android(DEFAULT_USE_INVOICE_APPLET_IN_ANDROID);
    }

    if (use_magstripe_only_readers == null) {
      builder = requireBuilder(builder).use_magstripe_only_readers(DEFAULT_USE_MAGSTRIPE_ONLY_READERS);
    }

    if (use_mobile_invoices == null) {
      builder = requireBuilder(builder).use_mobile_invoices(DEFAULT_USE_MOBILE_INVOICES);
    }

    if (use_mobile_invoices_with_discounts == null) {
      builder = requireBuilder(builder).use_mobile_invoices_with_discounts(DEFAULT_USE_MOBILE_INVOICES_WITH_DISCOUNTS);
    }

    if (use_mobile_invoices_with_modifiers == null) {
      builder = requireBuilder(builder).use_mobile_invoices_with_modifiers(DEFAULT_USE_MOBILE_INVOICES_WITH_MODIFIERS);
    }

    if (use_open_tickets_android == null) {
      builder = requireBuilder(builder).use_open_tickets_android(DEFAULT_USE_OPEN_TICKETS_ANDROID);
    }

    if (use_open_tickets_mobile_android == null) {
      builder = requireBuilder(builder).use_open_tickets_mobile_android(DEFAULT_USE_OPEN_TICKETS_MOBILE_ANDROID);
    }

    if (use_predefined_tickets_android == null) {
      builder = requireBuilder(builder).use_predefined_tickets_android(DEFAULT_USE_PREDEFINED_TICKETS_ANDROID);
    }

    if (use_r12 == null) {
      builder = requireBuilder(builder).use_r12(DEFAULT_USE_R12);
    }

    if (use_r6 == null) {
      builder = requireBuilder(builder).use_r6(DEFAULT_USE_R6);
    }

    if (use_safetynet == null) {
      builder = requireBuilder(builder).use_safetynet(DEFAULT_USE_SAFETYNET);
    }

    if (use_split_tickets_android == null) {
      builder = requireBuilder(builder).use_split_tickets_android(DEFAULT_USE_SPLIT_TICKETS_ANDROID);
    }

    if (use_split_tender == null) {
      builder = requireBuilder(builder).use_split_tender(DEFAULT_USE_SPLIT_TENDER);
    }

    if (use_v3_catalog == null) {
      builder = requireBuilder(builder).use_v3_catalog(DEFAULT_USE_V3_CATALOG);
    }

    if (use_void_comp_android == null) {
      builder = requireBuilder(builder).use_void_comp_android(DEFAULT_USE_VOID_COMP_ANDROID);
    }

    if (use_zero_amount_tender == null) {
      builder = requireBuilder(builder).use_zero_amount_tender(DEFAULT_USE_ZERO_AMOUNT_TENDER);
    }

    if (uses_device_profile == null) {
      builder = requireBuilder(builder).uses_device_profile(DEFAULT_USES_DEVICE_PROFILE);
    }

    if (using_time_tracking == null) {
      builder = requireBuilder(builder).using_time_tracking(DEFAULT_USING_TIME_TRACKING);
    }

    if (zero_amount_contactless_arqc_experiment == null) {
      builder = requireBuilder(builder).zero_amount_contactless_arqc_experiment(DEFAULT_ZERO_AMOUNT_CONTACTLESS_ARQC_EXPERIMENT);
    }

    // Same null-only rule. A period that was actually sent, including 0, is never replaced by the
    // default.
    if (order_hub_sync_period_with_notifications == null) {
      builder = requireBuilder(builder).order_hub_sync_period_with_notifications(DEFAULT_ORDER_HUB_SYNC_PERIOD_WITH_NOTIFICATIONS);
    }

    if (order_hub_sync_period_without_notifications == null) {
      builder = requireBuilder(builder).order_hub_sync_period_without_notifications(DEFAULT_ORDER_HUB_SYNC_PERIOD_WITHOUT_NOTIFICATIONS);
    }

    if (has_bazaar_online_store == null) {
      builder = requireBuilder(builder).has_bazaar_online_store(DEFAULT_HAS_BAZAAR_ONLINE_STORE);
    }

    if (display_learn_more_r4 == null) {
      builder = requireBuilder(builder).display_learn_more_r4(DEFAULT_DISPLAY_LEARN_MORE_R4);
    }

    // Nested settings objects are handled differently from scalars. A null child stays null: no
    // default object is created for it. A child that is present is asked to fill its own defaults.
    if (androidnavigationlogs != null) {
      AndroidNavigationLogs withDefaults = androidnavigationlogs.populateDefaults();
      // A reference comparison, not equals(). It relies on the child returning the very same
      // instance when it had nothing to fill. Then an already complete child costs no builder and
      // no copy of this message. Only a changed child is written into the builder. For example, if
      // catalog alone gains a default and every scalar is set, the copy differs from this instance
      // only in catalog.
      if (withDefaults != androidnavigationlogs) {
        builder = requireBuilder(builder).androidnavigationlogs(withDefaults);
      }
    }

    // Same pattern as the other children: recurse only when present, and copy only if the child
    // came back as a different instance.
    if (cardreaders != null) {
      Cardreaders withDefaults = cardreaders.populateDefaults();
      if (withDefaults != cardreaders) {
        builder = requireBuilder(builder).cardreaders(withDefaults);
      }
    }

    if (catalog != null) {
      Catalog withDefaults = catalog.populateDefaults();
      if (withDefaults != catalog) {
        builder = requireBuilder(builder).catalog(withDefaults);
      }
    }

    if (consent != null) {
      Consent withDefaults = consent.populateDefaults();
      if (withDefaults != consent) {
        builder = requireBuilder(builder).consent(withDefaults);
      }
    }

    if (conversations != null) {
      Conversations withDefaults = conversations.populateDefaults();
      if (withDefaults != conversations) {
        builder = requireBuilder(builder).conversations(withDefaults);
      }
    }

    if (crm != null) {
      Crm withDefaults = crm.populateDefaults();
      if (withDefaults != crm) {
        builder = requireBuilder(builder).crm(withDefaults);
      }
    }

    if (deposits != null) {
      Deposits withDefaults = deposits.populateDefaults();
      if (withDefaults != deposits) {
        builder = requireBuilder(builder).deposits(withDefaults);
      }
    }

    // Eventstream comes from the parent status package, not this features package. It goes through
    // the same present-and-changed check.
    if (eventstream != null) {
      Eventstream withDefaults = eventstream.populateDefaults();
      if (withDefaults != eventstream) {
        builder = requireBuilder(builder).eventstream(withDefaults);
      }
    }

    if (giftcard != null) {
      Giftcard withDefaults = giftcard.populateDefaults();
      if (withDefaults != giftcard) {
        builder = requireBuilder(builder).giftcard(withDefaults);
      }
    }

    if (inventory != null) {
      Inventory withDefaults = inventory.populateDefaults();
      if (withDefaults != inventory) {
        builder = requireBuilder(builder).inventory(withDefaults);
      }
    }

    if (invoices != null) {
      Invoices withDefaults = invoices.populateDefaults();
      if (withDefaults != invoices) {
        builder = requireBuilder(builder).invoices(withDefaults);
      }
    }

    if (loyalty != null) {
      Loyalty withDefaults = loyalty.populateDefaults();
      if (withDefaults != loyalty) {
        builder = requireBuilder(builder).loyalty(withDefaults);
      }
    }

    if (onboard != null) {
      Onboard withDefaults = onboard.populateDefaults();
      if (withDefaults != onboard) {
        builder = requireBuilder(builder).onboard(withDefaults);
      }
    }

    if (paymentflow != null) {
      PaymentFlow withDefaults = paymentflow.populateDefaults();
      if (withDefaults != paymentflow) {
        builder = requireBuilder(builder).paymentflow(withDefaults);
      }
    }

    if (pos != null) {
      Pos withDefaults = pos.populateDefaults();
      if (withDefaults != pos) {
        builder = requireBuilder(builder).pos(withDefaults);
      }
    }

    if (regex != null) {
      RegEx withDefaults = regex.populateDefaults();
      if (withDefaults != regex) {
        builder = requireBuilder(builder).regex(withDefaults);
      }
    }

    if (reports != null) {
      Reports withDefaults = reports.populateDefaults();
      if (withDefaults != reports) {
        builder = requireBuilder(builder).reports(withDefaults);
      }
    }

    if (employee != null) {
      Employee withDefaults = employee.populateDefaults();
      if (withDefaults != employee) {
        builder = requireBuilder(builder).employee(withDefaults);
      }
    }

    if (terminal != null) {
      Terminal withDefaults = terminal.populateDefaults();
      if (withDefaults != terminal) {
        builder = requireBuilder(builder).terminal(withDefaults);
      }
    }

    if (timecards != null) {
      Timecards withDefaults = timecards.populateDefaults();
      if (withDefaults != timecards) {
        builder = requireBuilder(builder).timecards(withDefaults);
      }
    }

    if (devplatmobile != null) {
      Devplatmobile withDefaults = devplatmobile.populateDefaults();
      if (withDefaults != devplatmobile) {
        builder = requireBuilder(builder).devplatmobile(withDefaults);
      }
    }

    if (bizbank != null) {
      Bizbank withDefaults = bizbank.populateDefaults();
      if (withDefaults != bizbank) {
        builder = requireBuilder(builder).bizbank(withDefaults);
      }
    }

    if (fees != null) {
      Fees withDefaults = fees.populateDefaults();
      if (withDefaults != fees) {
        builder = requireBuilder(builder).fees(withDefaults);
      }
    }

    if (readerfw != null) {
      ReaderFw withDefaults = readerfw.populateDefaults();
      if (withDefaults != readerfw) {
        builder = requireBuilder(builder).readerfw(withDefaults);
      }
    }

    if (support != null) {
      Support withDefaults = support.populateDefaults();
      if (withDefaults != support) {
        builder = requireBuilder(builder).support(withDefaults);
      }
    }

    if (billing != null) {
      Billing withDefaults = billing.populateDefaults();
      if (withDefaults != billing) {
        builder = requireBuilder(builder).billing(withDefaults);
      }
    }

    if (items != null) {
      Items withDefaults = items.populateDefaults();
      if (withDefaults != items) {
        builder = requireBuilder(builder).items(withDefaults);
      }
    }

    if (squaredevice != null) {
      SquareDevice withDefaults = squaredevice.populateDefaults();
      if (withDefaults != squaredevice) {
        builder = requireBuilder(builder).squaredevice(withDefaults);
      }
    }

    if (employeejobs != null) {
      EmployeeJobs withDefaults = employeejobs.populateDefaults();
      if (withDefaults != employeejobs) {
        builder = requireBuilder(builder).employeejobs(withDefaults);
      }
    }

    if (restaurants != null) {
      Restaurants withDefaults = restaurants.populateDefaults();
      if (withDefaults != restaurants) {
        builder = requireBuilder(builder).restaurants(withDefaults);
      }
    }

    if (appointments != null) {
      Appointments withDefaults = appointments.populateDefaults();
      if (withDefaults != appointments) {
        builder = requireBuilder(builder).appointments(withDefaults);
      }
    }

    if (discount != null) {
      Discount withDefaults = discount.populateDefaults();
      if (withDefaults != discount) {
        builder = requireBuilder(builder).discount(withDefaults);
      }
    }

    if (spoc != null) {
      SPoC withDefaults = spoc.populateDefaults();
      if (withDefaults != spoc) {
        builder = requireBuilder(builder).spoc(withDefaults);
      }
    }

    if (retailer != null) {
      Retailer withDefaults = retailer.populateDefaults();
      if (withDefaults != retailer) {
        builder = requireBuilder(builder).retailer(withDefaults);
      }
    }

    if (prices != null) {
      Prices withDefaults = prices.populateDefaults();
      if (withDefaults != prices) {
        builder = requireBuilder(builder).prices(withDefaults);
      }
    }

    if (orderhub != null) {
      OrderHub withDefaults = orderhub.populateDefaults();
      if (withDefaults != orderhub) {
        builder = requireBuilder(builder).orderhub(withDefaults);
      }
    }

    if (payments != null) {
      Payments withDefaults = payments.populateDefaults();
      if (withDefaults != payments) {
        builder = requireBuilder(builder).payments(withDefaults);
      }
    }

    if (ecom != null) {
      Ecom withDefaults = ecom.populateDefaults();
      if (withDefaults != ecom) {
        builder = requireBuilder(builder).ecom(withDefaults);
      }
    }

    if (printers != null) {
      Printers withDefaults = printers.populateDefaults();
      if (withDefaults != printers) {
        builder = requireBuilder(builder).printers(withDefaults);
      }
    }

    if (capital != null) {
      Capital withDefaults = capital.populateDefaults();
      if (withDefaults != capital) {
        builder = requireBuilder(builder).capital(withDefaults);
      }
    }

    if (marketing != null) {
      Marketing withDefaults = marketing.populateDefaults();
      if (withDefaults != marketing) {
        builder = requireBuilder(builder).marketing(withDefaults);
      }
    }

    if (auth != null) {
      Auth withDefaults = auth.populateDefaults();
      if (withDefaults != auth) {
        builder = requireBuilder(builder).auth(withDefaults);
      }
    }

    if (externalpayments != null) {
      ExternalPayments withDefaults = externalpayments.populateDefaults();
      if (withDefaults != externalpayments) {
        builder = requireBuilder(builder).externalpayments(withDefaults);
      }
    }

    if (ackpush != null) {
      AckPush withDefaults = ackpush.populateDefaults();
      if (withDefaults != ackpush) {
        builder = requireBuilder(builder).ackpush(withDefaults);
      }
    }

    if (kds != null) {
      Kds withDefaults = kds.populateDefaults();
      if (withDefaults != kds) {
        builder = requireBuilder(builder).kds(withDefaults);
      }
    }

    if (regis != null) {
      Regis withDefaults = regis.populateDefaults();
      if (withDefaults != regis) {
        builder = requireBuilder(builder).regis(withDefaults);
      }
    }

    if (coupons != null) {
      Coupons withDefaults = coupons.populateDefaults();
      if (withDefaults != coupons) {
        builder = requireBuilder(builder).coupons(withDefaults);
      }
    }

    if (identities != null) {
      Identities withDefaults = identities.populateDefaults();
      if (withDefaults != identities) {
        builder = requireBuilder(builder).identities(withDefaults);
      }
    }

    if (buyersubs != null) {
      BuyerSubscriptions withDefaults = buyersubs.populateDefaults();
      if (withDefaults != buyersubs) {
        builder = requireBuilder(builder).buyersubs(withDefaults);
      }
    }

    if (addons != null) {
      Addons withDefaults = addons.populateDefaults();
      if (withDefaults != addons) {
        builder = requireBuilder(builder).addons(withDefaults);
      }
    }

    if (banking != null) {
      Banking withDefaults = banking.populateDefaults();
      if (withDefaults != banking) {
        builder = requireBuilder(builder).banking(withDefaults);
      }
    }

    if (orderssdk != null) {
      OrdersSdk withDefaults = orderssdk.populateDefaults();
      if (withDefaults != orderssdk) {
        builder = requireBuilder(builder).orderssdk(withDefaults);
      }
    }

    if (bbqualifier != null) {
      BbQualifier withDefaults = bbqualifier.populateDefaults();
      if (withDefaults != bbqualifier) {
        builder = requireBuilder(builder).bbqualifier(withDefaults);
      }
    }

    // Returns this, the same instance, when no scalar was null and no child changed. Callers can
    // then detect "nothing to fill" by reference, the same way the child checks above do.
    // Otherwise the returned copy carries every field of this message plus the filled ones.
    return builder != null ? builder.build() : this;
  }
}
