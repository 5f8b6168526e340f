package com.squareup.server.account.status.features;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

/**
 * Immutable account-status message. Every field is a boxed type, so null means the field was
 * absent from the encoded message. The matching DEFAULT_ constant is the value that absence stands
 * for.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  public static final String DEFAULT_ACTIVATION_URL = "";

  public static final String DEFAULT_CONTACT_SUPPORT_PHONE_NUMBER = "";

  public static final String DEFAULT_CONTACT_SUPPORT_TWITTER = "";

  public static final String DEFAULT_HELP_CENTER_URL = "";

  public static final String DEFAULT_LOGIN_TYPE = "";

  public static final String DEFAULT_PRIVACY_POLICY_URL = "";

  public static final String DEFAULT_SELLER_AGREEMENT_URL = "";

  private static final long serialVersionUID = 0L;

  /**
   * Must stay above CREATOR. Static fields initialize in source order, and CREATOR reads ADAPTER
   * while it is built, so moving this below CREATOR would pass newCreator a null adapter.
   */
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * Parcels are written and read through ADAPTER, so the parcel form carries the same protobuf
   * encoding as the wire form.
   */
  public static final Parcelable.Creator<FlagsAndPermissions> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final Boolean DEFAULT_ACCEPT_THIRD_PARTY_GIFT_CARDS = false;

  public static final Boolean DEFAULT_ALLOW_PAYMENT_FOR_INVOICE_ANDROID = false;

  /**
   * The only boolean default that is true. A message without tag 1 means payments are
   * auto-captured, while every other absent flag reads as off.
   */
  public static final Boolean DEFAULT_AUTO_CAPTURE_PAYMENTS = true;

  public static final Boolean DEFAULT_CAN_ALLOW_SWIPE_FOR_CHIP_CARDS_ANDROID = false;

  public static final Boolean DEFAULT_CAN_BULK_DELETE_OPEN_TICKETS_ANDROID = false;

  public static final Boolean DEFAULT_CAN_ENABLE_TIPPING = false;

  public static final Boolean DEFAULT_CAN_ONBOARD = false;

  public static final Boolean DEFAULT_PRINT_LOGO_ON_PAPER_ANDROID = false;

  public static final Boolean DEFAULT_CAN_PUBLISH_MERCHANT_CARD = false;

  public static final Boolean DEFAULT_CAN_REFER_FRIEND_IN_APP = false;

  public static final Boolean DEFAULT_CAN_SKIP_RECEIPT_SCREEN = false;

  public static final Boolean DEFAULT_CAN_SWIPE_TO_DISMISS_NOTIFICATIONS = false;

  public static final Boolean DEFAULT_COLLECT_TIP_BEFORE_AUTHORIZATION_PREFERRED = false;

  public static final Boolean DEFAULT_COLLECT_TIP_BEFORE_AUTHORIZATION_REQUIRED = false;

  public static final Boolean DEFAULT_COUNTRY_PREFERS_CONTACTLESS_CARDS = false;

  public static final Boolean DEFAULT_COUNTRY_PREFERS_NO_CONTACTLESS_CARDS = false;

  public static final Boolean DEFAULT_COUNTRY_PREFERS_EMV = false;

  public static final Boolean DEFAULT_DISABLE_ITEM_EDITING = false;

  public static final Boolean DEFAULT_DISABLE_MOBILE_REPORTS_APPLET_ANDROID = false;

  public static final Boolean DEFAULT_ELIGIBLE_FOR_SQUARE_CARD_PROCESSING = false;

  public static final Boolean DEFAULT_ELIGIBLE_FOR_THIRD_PARTY_CARD_PROCESSING = false;

  public static final Boolean DEFAULT_EMAIL_TRANSACTION_LEDGER = false;

  public static final Boolean DEFAULT_HIDE_MODIFIERS_ON_RECEIPTS_IN_ANDROID = false;

  public static final Long DEFAULT_ITEMS_BATCH_SIZE = 0L;

  public static final Boolean DEFAULT_MERGE_OPEN_TICKETS_ANDROID = false;

  public static final Boolean DEFAULT_OPT_IN_TO_OPEN_TICKETS_WITH_BETA_UI_ANDROID = false;

  public static final Boolean DEFAULT_OPT_IN_TO_STORE_AND_FORWARD_PAYMENTS = false;

  public static final Boolean DEFAULT_PAYMENT_CARDS = false;

  public static final Boolean DEFAULT_PROTECT_EDIT_TAX = false;

  public static final Boolean DEFAULT_REDUCE_PRINTING_WASTE_ANDROID = false;

  public static final Boolean DEFAULT_REQUIRE_SECURE_SESSION_FOR_R6_SWIPE = false;

  public static final Boolean DEFAULT_REQUIRES_TRACK_2_IF_NOT_AMEX = false;

  /**
   * BANKERS is enum number 0, so an absent rounding type reads as banker's rounding, not
   * truncation.
   */
  public static final RoundingType DEFAULT_ROUNDING_TYPE = RoundingType.BANKERS;

  public static final Boolean DEFAULT_SEE_PAYROLL_REGISTER_FEATURE_TOUR = false;

  public static final Boolean DEFAULT_SEE_PAYROLL_REGISTER_LEARN_MORE_ANDROID = false;

  public static final Boolean DEFAULT_SKIP_MODIFIER_DETAIL_SCREEN_IN_ANDROID = false;

  public static final Boolean DEFAULT_SKIP_SIGNATURES_FOR_SMALL_PAYMENTS = false;

  public static final Boolean DEFAULT_SHOW_INCLUSIVE_TAXES_IN_CART = false;

  public static final Boolean DEFAULT_SHOW_O1_JP_DEPRECATION_WARNING_IN_APP = false;

  public static final Boolean DEFAULT_SHOW_ITEMS_LIBRARY_AFTER_LOGIN = false;

  public static final Boolean DEFAULT_SMS = false;

  public static final Boolean DEFAULT_SWIPE_TO_CREATE_OPEN_TICKET_WITH_NAME = false;

  public static final Boolean DEFAULT_TRANSFER_OPEN_TICKETS_ANDROID = false;

  public static final Boolean DEFAULT_UPLOAD_SUPPORT_LEDGER = false;

  public static final Boolean DEFAULT_USE_ANDROID_BARCODE_SCANNING = false;

  public static final Boolean DEFAULT_USE_ANDROID_EMPLOYEE_MANAGEMENT = false;

  public static final Boolean DEFAULT_USE_CARD_ASSOCIATED_COUPONS = false;

  public static final Boolean DEFAULT_USE_CARD_ON_FILE_IN_ANDROID_REGISTER = false;

  public static final Boolean DEFAULT_USE_CARD_ON_FILE_IN_ANDROID_REGISTER_ON_MOBILE = false;

  public static final Boolean DEFAULT_USE_CONDITIONAL_TAXES = false;

  public static final Boolean DEFAULT_USE_CUSTOMER_DIRECTORY_WITH_INVOICES = false;

  public static final Boolean DEFAULT_USE_DINING_OPTIONS = false;

  public static final Boolean DEFAULT_EMPLOYEE_CANCEL_TRANSACTION = false;

  public static final Boolean DEFAULT_USE_EMPLOYEE_FILTERING_FOR_OPEN_TICKETS_ANDROID = false;

  public static final Boolean DEFAULT_USE_EMPLOYEE_FILTERING_FOR_PAPER_SIGNATURE_ANDROID = false;

  public static final Boolean DEFAULT_USE_EMPLOYEE_TIMECARDS = false;

  public static final Boolean DEFAULT_USE_ENFORCE_LOCATION_FIX = false;

  public static final Boolean DEFAULT_USE_GIFT_CARDS_V2 = false;

  public static final Boolean DEFAULT_USE_IN_APP_TIMECARDS = false;

  public static final Boolean DEFAULT_USE_INVENTORY_PLUS = false;

  public static final Boolean DEFAULT_USE_INVOICE_APPLET_IN_ANDROID = false;

  public static final Boolean DEFAULT_USE_MAGSTRIPE_ONLY_READERS = false;

  public static final Boolean DEFAULT_USE_MOBILE_INVOICES = false;

  public static final Boolean DEFAULT_USE_MOBILE_INVOICES_WITH_DISCOUNTS = false;

  public static final Boolean DEFAULT_USE_MOBILE_INVOICES_WITH_MODIFIERS = false;

  public static final Boolean DEFAULT_USE_OPEN_TICKETS_ANDROID = false;

  public static final Boolean DEFAULT_USE_OPEN_TICKETS_MOBILE_ANDROID = false;

  public static final Boolean DEFAULT_USE_PREDEFINED_TICKETS_ANDROID = false;

  public static final Boolean DEFAULT_USE_R12 = false;

  public static final Boolean DEFAULT_USE_R6 = false;

  public static final Boolean DEFAULT_USE_SAFETYNET = false;

  public static final Boolean DEFAULT_USE_SPLIT_TICKETS_ANDROID = false;

  public static final Boolean DEFAULT_USE_SPLIT_TENDER = false;

  public static final Boolean DEFAULT_USE_V3_CATALOG = false;

  public static final Boolean DEFAULT_USE_VOID_COMP_ANDROID = false;

  public static final Boolean DEFAULT_USE_ZERO_AMOUNT_TENDER = false;

  public static final Boolean DEFAULT_USES_DEVICE_PROFILE = false;

  public static final Boolean DEFAULT_USING_TIME_TRACKING = false;

  public static final Boolean DEFAULT_ZERO_AMOUNT_CONTACTLESS_ARQC_EXPERIMENT = false;

  public static final Long DEFAULT_ORDER_HUB_SYNC_PERIOD_WITH_NOTIFICATIONS = 0L;

  public static final Long DEFAULT_ORDER_HUB_SYNC_PERIOD_WITHOUT_NOTIFICATIONS = 0L;

  public static final Boolean DEFAULT_HAS_BAZAAR_ONLINE_STORE = false;

  public static final Boolean DEFAULT_DISPLAY_LEARN_MORE_R4 = false;

  /**
   * Tags are the field identity on the wire, and they do not follow declaration order. Changing or
   * reusing a tag breaks decoding of messages already encoded, while renaming the Java field does
   * not.
   */
  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 108)
  public final Boolean accept_third_party_gift_cards;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 102)
  public final String activation_url;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 124)
  public final Boolean allow_payment_for_invoice_android;

  /**
   * Tag 1 pairs with the true default, so this reads as true whenever the sender leaves it out and
   * defaults are applied.
   */
  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
  public final Boolean auto_capture_payments;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 105)
  public final Boolean can_allow_swipe_for_chip_cards_android;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 103)
  public final Boolean can_bulk_delete_open_tickets_android;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 3)
  public final Boolean can_enable_tipping;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 5)
  public final Boolean can_onboard;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
  public final Boolean print_logo_on_paper_android;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 7)
  public final Boolean can_publish_merchant_card;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 8)
  public final Boolean can_refer_friend_in_app;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 9)
  public final Boolean can_skip_receipt_screen;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 211)
  public final Boolean can_swipe_to_dismiss_notifications;

  /**
   * The preferred and required tip flags are separate tags. Nothing here ties one to the other, so
   * both, either or neither may be set.
   */
  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 138)
  public final Boolean collect_tip_before_authorization_preferred;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 139)
  public final Boolean collect_tip_before_authorization_required;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 13)
  public final String contact_support_phone_number;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 14)
  public final String contact_support_twitter;

  /**
   * This flag and country_prefers_no_contactless_cards are independent tags. Nothing here stops
   * both being true, so readers must decide which one wins.
   */
  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 122)
  public final Boolean country_prefers_contactless_cards;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 123)
  public final Boolean country_prefers_no_contactless_cards;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 143)
  public final Boolean country_prefers_emv;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 15)
  public final Boolean disable_item_editing;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 16)
  public final Boolean disable_mobile_reports_applet_android;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 17)
  public final Boolean eligible_for_square_card_processing;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 18)
  public final Boolean eligible_for_third_party_card_processing;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 19)
  public final Boolean email_transaction_ledger;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 21)
  public final String help_center_url;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 22)
  public final Boolean hide_modifiers_on_receipts_in_android;

  /**
   * INT64, so decoded values may exceed int range. Narrow with care before using this as a count.
   * When absent, the default is 0.
   */
  @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 24)
  public final Long items_batch_size;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 146)
  public final String login_type;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 125)
  public final Boolean merge_open_tickets_android;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 26)
  public final Boolean opt_in_to_open_tickets_with_beta_ui_android;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 27)
  public final Boolean opt_in_to_store_and_forward_payments;

  /**
   * The numbers in parentheses are wire values and must match the sender's enum. A new constant
   * needs a new number, and an existing number must never be reassigned.
   */
  public enum RoundingType implements WireEnum {
    BANKERS(0),

    TRUNCATE(1);

    public static final ProtoAdapter<RoundingType> ADAPTER = new ProtoAdapter_RoundingType();

    /**
     * Maps a wire number to a constant. Any number other than 0 or 1 gives null, so callers must
     * handle null for values this enum does not know.
     */
    public static RoundingType fromValue(int value) {
      switch (value) {
        case 0: return BANKERS;
        case 1: return TRUNCATE;
        default: return null;
      }
    }

    /**
     * The wire number is fixed per constant and ordinal() is not used, so reordering the constants
     * does not change the encoding.
     */
    private final int value;

    RoundingType(int value) {
      this.value = value;
    }

    /**
     * Encoding writes this number, so it must stay equal to the one fromValue maps back to the
     * same constant.
     */
    @Override
    public int getValue() {
      return value;
    }

    /**
     * Decoding delegates to fromValue above, so this adapter accepts exactly the numbers that
     * method knows.
     */
    private static final class ProtoAdapter_RoundingType extends EnumAdapter<RoundingType> {
      ProtoAdapter_RoundingType() {
        super(RoundingType.class);
      }

      @Override
      protected RoundingType fromValue(int value) {
        return RoundingType.fromValue(value);
      }
    }
  }
}
