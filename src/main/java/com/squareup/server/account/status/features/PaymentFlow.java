/*
 * Holds a set of optional on/off flags for the payment flow as an immutable protocol-buffer
 * message, with the code to copy, compare, print, default, merge and serialize it. Values enter an
 * instance only through Builder, whose public fields the constructor copies, and newBuilder copies
 * them back out. populateDefaults and overlay both work on such a copy and build a new instance
 * only when some field actually changes. ProtoAdapter_PaymentFlow turns instances into bytes and
 * back, and keeps tags that have no field as unknown bytes that travel with the instance. CREATOR
 * sends Android parceling through that same adapter, and every flag is a nullable Boolean in which
 * null means unset.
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
 * Contains various feature flags and toggles to configure behavior of the POS payment flow.
 */
public final class PaymentFlow extends AndroidMessage<PaymentFlow, PaymentFlow.Builder>
    implements PopulatesDefaults<PaymentFlow>, OverlaysMessage<PaymentFlow> {
  /**
   * A fixed value, so Java serialization of this class does not rely on a UID computed from its
   * members, and adding or removing flags leaves it unchanged.
   */
  private static final long serialVersionUID = 0L;

  /**
   * The single shared codec for this message: the constructor hands it to the superclass, and all
   * sizing, encoding, decoding and redaction go through it. It is declared before CREATOR because
   * that initializer reads it, and static fields initialize in textual order, so swapping the two
   * would pass null to newCreator.
   */
  public static final ProtoAdapter<PaymentFlow> ADAPTER = new ProtoAdapter_PaymentFlow();

  /**
   * Lets Android rebuild instances from a Parcel by way of ADAPTER, so a parceled instance travels
   * as its encoded bytes and not as a field-by-field copy.
   */
  public static final Parcelable.Creator<PaymentFlow> CREATOR =
      AndroidMessage.newCreator(ADAPTER);

  /**
   * Null when unset. populateDefaults fills it with true, and it is one of only three flags whose
   * default is true; the other two are allow_cof_signatures and can_show_signature_settings. A set
   * value takes two bytes in encodedSize: one key byte and one value byte.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_cnp_signatures;

  /**
   * Defaults to true through DEFAULT_ALLOW_CNP_SIGNATURES. Like tag 1, it has a one-byte key, so a
   * set value costs two bytes.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_cof_signatures;

  /**
   * No field holds tag 3, so a tag-3 entry in incoming bytes ends up among the unknown fields. The
   * default here is false, and it is the root of the chain that every false default follows.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_jp_formal_printed_receipts;

  /**
   * A null value is left out of encode and out of toString. populateDefaults sets it to false.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean print_tax_percentage;

  /**
   * Default false. In equals a null here differs from false, even though populateDefaults would
   * turn that null into false.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean portrait_signature;

  /**
   * Default false. A set value costs two bytes, key plus value.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean buyer_checkout;

  /**
   * Tags 8 and 9 have no field, so this flag follows tag 7 directly in encode and decode. Default
   * false.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_always_skip_signatures;

  /**
   * Default false. overlay copies this flag from its argument only when the argument's value is
   * non-null.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_tender_in_edit_refactor;

  /**
   * Default false. In the ninth folding step of hashCode it adds its Boolean hash: 1231 for true,
   * 1237 for false, or 0 when null.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_accidental_cash_other_modal;

  /**
   * Default false. It is the last field with a one-byte key, since tags up to 15 still fit one
   * varint byte after being shifted left by three.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean emoney;

  /**
   * Tags 14 and 15 have no field. At tag 16 the key is 16 << 3 = 128, which needs two varint
   * bytes, so a set value costs three bytes here and in every later field. Default false.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_auth_workflow_android;

  /**
   * Tags 17 through 20 have no field; when they arrive, they are kept as unknown fields. Default
   * false.
   */
  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_separate_local_payments_queue_android;

  /**
   * Default false. A null value keeps tag 22 out of the encoded bytes entirely.
   */
  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean do_not_user_task_queue_for_payments_android;

  /**
   * Default false. toString prints this flag only when it is non-null.
   */
  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean always_show_itemized_cart;

  /**
   * Tag 24 has no field. Default false, and a set value costs three bytes.
   */
  @WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_cash_qr_codes;

  /**
   * Default false. A set value costs three bytes on the wire.
   */
  @WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_split_emoney;

  /**
   * Default false. This is the last flag before tags 28 to 31, which have no field.
   */
  @WireField(
      tag = 27,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean android_use_payment_config;

  /**
   * Comes after tags 28 to 31, which have no field and go to the unknown bytes when present.
   * Default false.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_sign_on_receipt_for_contactless;

  /**
   * Default false. overlay never resets this flag to null; it only replaces it with another
   * non-null value.
   */
  @WireField(
      tag = 33,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orders_integration_fallback;

  /**
   * Default false. If tag 34 appears twice in the input, the last value read wins.
   */
  @WireField(
      tag = 34,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_emoney_with_pos_api;

  /**
   * Default false. Under this tag, decoding a varint other than 0 or 1 fails with IOException
   * instead of guessing a value.
   */
  @WireField(
      tag = 35,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_orders_checkout_signature;

  /**
   * Default false. After decode it stays null when tag 36 was absent.
   */
  @WireField(
      tag = 36,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_play_mastercard_emv_tones;

  /**
   * Default false. equals compares it null-safely, so two nulls count as equal.
   */
  @WireField(
      tag = 37,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_ccpa_before_input;

  /**
   * Default false. This is the last flag before tag 39, which has no field.
   */
  @WireField(
      tag = 38,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_tender_order_ticket_name_workflow;

  /**
   * Tag 39 has no field, so this flag follows tag 38 directly. Default false.
   */
  @WireField(
      tag = 40,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_orders_checkout_for_digital_receipt;

  /**
   * Default false. Its name begins like tags 67 to 69, but no shown code reads any one of these to
   * decide another.
   */
  @WireField(
      tag = 41,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orders_itemized_cart_server_conversion;

  /**
   * Default false. A set value takes three bytes on the wire.
   */
  @WireField(
      tag = 42,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_orders_checkout_for_pre_auth_tipping;

  /**
   * Default false. Its default constant chains through the one for tag 42 just before it.
   */
  @WireField(
      tag = 43,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_orders_checkout_for_post_auth_tipping;

  /**
   * Default false. redact keeps its value, since redact only clears unknown fields.
   */
  @WireField(
      tag = 44,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_tare_applied;

  /**
   * Default false. DEFAULT_FORCE_ALWAYS_SKIP_SIGNATURES refers straight to this flag's default and
   * skips over the true default of tag 46.
   */
  @WireField(
      tag = 45,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean buyer_checkout_enlarged_cart_text;

  /**
   * The third flag whose default is true: DEFAULT_CAN_SHOW_SIGNATURE_SETTINGS refers to
   * DEFAULT_ALLOW_COF_SIGNATURES, not to the false chain around it.
   */
  @WireField(
      tag = 46,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_signature_settings;

  /**
   * Default false, reached through tag 45's default rather than tag 46's.
   */
  @WireField(
      tag = 47,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean force_always_skip_signatures;

  /**
   * Default false. This is the last flag before tag 49, which has no field.
   */
  @WireField(
      tag = 48,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_orders_routing_debug_information;

  /**
   * Tag 49 has no field, while tags 50 through 80 are all in use with no gaps. Default false.
   */
  @WireField(
      tag = 50,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean strong_customer_authentication;

  /**
   * Default false. This flag and the next two hold separate values; no shown code ties one to
   * another.
   */
  @WireField(
      tag = 51,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sqlite_stored_payments_queue_user_rollout;

  /**
   * Default false. It is set independently of tag 51.
   */
  @WireField(
      tag = 52,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sqlite_stored_payments_queue_global_rollout;

  /**
   * Default false. decode applies no defaults, so an absent tag 53 reads as null until
   * populateDefaults runs.
   */
  @WireField(
      tag = 53,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean prefer_sqlite_store_and_forward_queue;

  /**
   * Default false. A set value costs three bytes.
   */
  @WireField(
      tag = 54,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_cancelbillcheckoutattempt;

  /**
   * Default false. It is distinct from tag 64, whose name lacks the trailing part; each has its
   * own default constant, and both are false.
   */
  @WireField(
      tag = 55,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry;

  /**
   * Default false. When set, toString prints it as name=true or name=false.
   */
  @WireField(
      tag = 56,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean accept_ebt_payments_rsdk2;

  /**
   * Default false. A null value adds 0 to hashCode, so equal hashes do not imply equals, and
   * equals still has to compare every field.
   */
  @WireField(
      tag = 57,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean country_prefers_meal_vouchers;

  /**
   * Default false. An overlay argument that sets this to false overrides a true value here.
   */
  @WireField(
      tag = 58,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean crash_in_bill_task_if_cart_calculation_mismatch;

  /**
   * Default false. It counts three bytes in encodedSize when set and none when null.
   */
  @WireField(
      tag = 59,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_buyer_language_selection;

  /**
   * Default false. encode writes it after tag 59 and before tag 61, in tag order.
   */
  @WireField(
      tag = 60,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_orders_checkout_for_paper_receipt;

  /**
   * Default false. populateDefaults leaves any set value alone, including a set false.
   */
  @WireField(
      tag = 61,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean send_client_ledger_toggle;

  /**
   * Default false. decode sends tag 62 here through the switch case with that number.
   */
  @WireField(
      tag = 62,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean x2_pre_auth_tip_confirm_before_pay;

  /**
   * Default false. Several later flags repeat this name with a suffix, but no shown code reads one
   * of them to decide another.
   */
  @WireField(
      tag = 63,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_orders_checkout;

  /**
   * Default false. Tag 55 holds the flag with the longer name.
   */
  @WireField(
      tag = 64,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_orders_checkout_for_swipe_excluding_gift_cards;

  /**
   * Default false. Like every flag here it is final, so changing it takes newBuilder, a setter and
   * build.
   */
  @WireField(
      tag = 65,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orders_can_add_and_edit_customer_post_payment;

  /**
   * Default false. A set value costs three bytes.
   */
  @WireField(
      tag = 66,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_orders_checkout_emv;

  /**
   * Default false. In all the code shown it is independent of tag 41.
   */
  @WireField(
      tag = 67,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orders_itemized_cart_server_conversion_allows_discounts;

  /**
   * Default false. Its default constant chains from the one for tag 67 just above.
   */
  @WireField(
      tag = 68,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orders_itemized_cart_server_conversion_allows_fees;

  /**
   * Default false. The 3 belongs to the name and is not a value stored here.
   */
  @WireField(
      tag = 69,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orders_itemized_cart_server_conversion_allows_ruleset_version_3;

  /**
   * Default false. It is separate from tag 74, which has its own default constant.
   */
  @WireField(
      tag = 70,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean emv_store_and_forward_t2;

  /**
   * Default false. After decode it is null unless tag 71 was present.
   */
  @WireField(
      tag = 71,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean validate_order_amount_snapshot;

  /**
   * Default false. A true value here survives redact.
   */
  @WireField(
      tag = 72,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean drop_server_rejected_cash_auth_requests;

  /**
   * Default false. overlay takes this flag from its argument whenever the argument's value is set.
   */
  @WireField(
      tag = 73,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_orders_checkout_with_natively_provided_order;

  /**
   * Default false. Tag 70 holds the other flag with a similar name.
   */
  @WireField(
      tag = 74,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean emv_store_and_forward;

  /**
   * Default false. equals compares it with Internal.equals, which treats two nulls as equal.
   */
  @WireField(
      tag = 75,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_orders_checkout_cash;

  /**
   * Default false. A set value costs three bytes.
   */
  @WireField(
      tag = 76,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_orders_checkout_other_tender;

  /**
   * Default false. Despite the shared wording, no shown code links it to tags 70 and 74.
   */
  @WireField(
      tag = 77,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean supports_store_and_forward_payments;

  /**
   * Default false. encode writes it just before the last two flags.
   */
  @WireField(
      tag = 78,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean mint_sequential_number;

  /**
   * Default false. It is second to last in the field order of every method.
   */
  @WireField(
      tag = 79,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_account_selection_on_refunds;

  /**
   * The highest tag in use; any tag above 80 in the input is kept as an unknown field. It comes
   * last in every method's field order and in hashCode's folding, and its default, false, ends the
   * default chain.
   */
  @WireField(
      tag = 80,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_tender_in_edit_smart_split;

  /**
   * True, autoboxed to the shared Boolean.TRUE. It is the root of the short chain that
   * DEFAULT_ALLOW_COF_SIGNATURES and DEFAULT_CAN_SHOW_SIGNATURE_SETTINGS follow, so changing it
   * here would change all three defaults.
   */
  public static final Boolean DEFAULT_ALLOW_CNP_SIGNATURES = true;

  /**
   * True by way of the constant above. DEFAULT_CAN_SHOW_SIGNATURE_SETTINGS refers to this constant
   * and not to the root.
   */
  public static final Boolean DEFAULT_ALLOW_COF_SIGNATURES = DEFAULT_ALLOW_CNP_SIGNATURES;

  /**
   * False, autoboxed to the shared Boolean.FALSE. It is the root of one linear chain: each of the
   * 60 false defaults after it refers to the false default just before it, so changing this value
   * changes all 61.
   */
  public static final Boolean DEFAULT_CAN_USE_JP_FORMAL_PRINTED_RECEIPTS = false;

  /**
   * False, with 59 later defaults depending on it. Each link may only name an earlier constant,
   * because a static initializer cannot read a later field by its simple name.
   */
  public static final Boolean DEFAULT_PRINT_TAX_PERCENTAGE =
      DEFAULT_CAN_USE_JP_FORMAL_PRINTED_RECEIPTS;

  /**
   * False. The 58 defaults below it follow from it through the chain.
   */
  public static final Boolean DEFAULT_PORTRAIT_SIGNATURE = DEFAULT_PRINT_TAX_PERCENTAGE;

  /**
   * False. This chain link carries the value on to 57 later defaults.
   */
  public static final Boolean DEFAULT_BUYER_CHECKOUT = DEFAULT_PORTRAIT_SIGNATURE;

  /**
   * False. 56 later defaults depend on it.
   */
  public static final Boolean DEFAULT_CAN_ALWAYS_SKIP_SIGNATURES = DEFAULT_BUYER_CHECKOUT;

  /**
   * False. It carries the false value on to 55 later defaults.
   */
  public static final Boolean DEFAULT_CAN_USE_TENDER_IN_EDIT_REFACTOR =
      DEFAULT_CAN_ALWAYS_SKIP_SIGNATURES;

  /**
   * False. 54 later defaults depend on it.
   */
  public static final Boolean DEFAULT_SHOW_ACCIDENTAL_CASH_OTHER_MODAL =
      DEFAULT_CAN_USE_TENDER_IN_EDIT_REFACTOR;

  /**
   * False. populateDefaults gives it to emoney, and 53 later defaults follow from it.
   */
  public static final Boolean DEFAULT_EMONEY = DEFAULT_SHOW_ACCIDENTAL_CASH_OTHER_MODAL;

  /**
   * False. 52 later defaults depend on it.
   */
  public static final Boolean DEFAULT_USE_AUTH_WORKFLOW_ANDROID = DEFAULT_EMONEY;

  /**
   * False. 51 later defaults depend on it.
   */
  public static final Boolean DEFAULT_CAN_USE_SEPARATE_LOCAL_PAYMENTS_QUEUE_ANDROID =
      DEFAULT_USE_AUTH_WORKFLOW_ANDROID;

  /**
   * False. It fills do_not_user_task_queue_for_payments_android, and 50 later defaults follow it.
   */
  public static final Boolean DEFAULT_DO_NOT_USER_TASK_QUEUE_FOR_PAYMENTS_ANDROID =
      DEFAULT_CAN_USE_SEPARATE_LOCAL_PAYMENTS_QUEUE_ANDROID;

  /**
   * False. 49 later defaults depend on it.
   */
  public static final Boolean DEFAULT_ALWAYS_SHOW_ITEMIZED_CART =
      DEFAULT_DO_NOT_USER_TASK_QUEUE_FOR_PAYMENTS_ANDROID;

  /**
   * False. 48 later defaults depend on it.
   */
  public static final Boolean DEFAULT_CAN_USE_CASH_QR_CODES = DEFAULT_ALWAYS_SHOW_ITEMIZED_CART;

  /**
   * False. 47 later defaults depend on it.
   */
  public static final Boolean DEFAULT_CAN_SPLIT_EMONEY = DEFAULT_CAN_USE_CASH_QR_CODES;

  /**
   * False. 46 later defaults depend on it.
   */
  public static final Boolean DEFAULT_ANDROID_USE_PAYMENT_CONFIG = DEFAULT_CAN_SPLIT_EMONEY;

  /**
   * False. 45 later defaults depend on it.
   */
  public static final Boolean DEFAULT_ALLOW_SIGN_ON_RECEIPT_FOR_CONTACTLESS =
      DEFAULT_ANDROID_USE_PAYMENT_CONFIG;

  /**
   * False. 44 later defaults depend on it.
   */
  public static final Boolean DEFAULT_ORDERS_INTEGRATION_FALLBACK =
      DEFAULT_ALLOW_SIGN_ON_RECEIPT_FOR_CONTACTLESS;

  /**
   * False. 43 later defaults depend on it.
   */
  public static final Boolean DEFAULT_CAN_USE_EMONEY_WITH_POS_API =
      DEFAULT_ORDERS_INTEGRATION_FALLBACK;

  /**
   * False. 42 later defaults depend on it.
   */
  public static final Boolean DEFAULT_CAN_USE_ORDERS_CHECKOUT_SIGNATURE =
      DEFAULT_CAN_USE_EMONEY_WITH_POS_API;

  /**
   * False. 41 later defaults depend on it.
   */
  public static final Boolean DEFAULT_CAN_PLAY_MASTERCARD_EMV_TONES =
      DEFAULT_CAN_USE_ORDERS_CHECKOUT_SIGNATURE;

  /**
   * False. 40 later defaults depend on it.
   */
  public static final Boolean DEFAULT_SHOW_CCPA_BEFORE_INPUT = DEFAULT_CAN_PLAY_MASTERCARD_EMV_TONES;

  /**
   * False. 39 later defaults depend on it.
   */
  public static final Boolean DEFAULT_USE_TENDER_ORDER_TICKET_NAME_WORKFLOW =
      DEFAULT_SHOW_CCPA_BEFORE_INPUT;

  /**
   * False. 38 later defaults depend on it.
   */
  public static final Boolean DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_DIGITAL_RECEIPT =
      DEFAULT_USE_TENDER_ORDER_TICKET_NAME_WORKFLOW;

  /**
   * False. 37 later defaults depend on it.
   */
  public static final Boolean DEFAULT_ORDERS_ITEMIZED_CART_SERVER_CONVERSION =
      DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_DIGITAL_RECEIPT;

  /**
   * False. 36 later defaults depend on it.
   */
  public static final Boolean DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_PRE_AUTH_TIPPING =
      DEFAULT_ORDERS_ITEMIZED_CART_SERVER_CONVERSION;

  /**
   * False. 35 later defaults depend on it.
   */
  public static final Boolean DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_POST_AUTH_TIPPING =
      DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_PRE_AUTH_TIPPING;

  /**
   * False. 34 later defaults depend on it.
   */
  public static final Boolean DEFAULT_SHOW_TARE_APPLIED = DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_POST_AUTH_TIPPING;

  /**
   * False. The next false default, DEFAULT_FORCE_ALWAYS_SKIP_SIGNATURES, refers to this one and
   * not to the true constant declared between them, so 33 defaults depend on it.
   */
  public static final Boolean DEFAULT_BUYER_CHECKOUT_ENLARGED_CART_TEXT = DEFAULT_SHOW_TARE_APPLIED;

  /**
   * True, because it refers to the chain rooted at DEFAULT_ALLOW_CNP_SIGNATURES rather than to the
   * false default above it. No other constant refers to it.
   */
  public static final Boolean DEFAULT_CAN_SHOW_SIGNATURE_SETTINGS =
      DEFAULT_ALLOW_COF_SIGNATURES;

  /**
   * False. It continues the false chain from DEFAULT_BUYER_CHECKOUT_ENLARGED_CART_TEXT, and 32
   * later defaults depend on it.
   */
  public static final Boolean DEFAULT_FORCE_ALWAYS_SKIP_SIGNATURES =
      DEFAULT_BUYER_CHECKOUT_ENLARGED_CART_TEXT;

  /**
   * False. 31 later defaults depend on it.
   */
  public static final Boolean DEFAULT_SHOW_ORDERS_ROUTING_DEBUG_INFORMATION = DEFAULT_FORCE_ALWAYS_SKIP_SIGNATURES;

  /**
   * False. 30 later defaults depend on it.
   */
  public static final Boolean DEFAULT_STRONG_CUSTOMER_AUTHENTICATION = DEFAULT_SHOW_ORDERS_ROUTING_DEBUG_INFORMATION;

  /**
   * False. 29 later defaults depend on it.
   */
  public static final Boolean DEFAULT_SQLITE_STORED_PAYMENTS_QUEUE_USER_ROLLOUT =
      DEFAULT_STRONG_CUSTOMER_AUTHENTICATION;

  /**
   * False. 28 later defaults depend on it.
   */
  public static final Boolean DEFAULT_SQLITE_STORED_PAYMENTS_QUEUE_GLOBAL_ROLLOUT =
      DEFAULT_SQLITE_STORED_PAYMENTS_QUEUE_USER_ROLLOUT;

  /**
   * False. 27 later defaults depend on it.
   */
  public static final Boolean DEFAULT_PREFER_SQLITE_STORE_AND_FORWARD_QUEUE =
      DEFAULT_SQLITE_STORED_PAYMENTS_QUEUE_GLOBAL_ROLLOUT;

  /**
   * False. 26 later defaults depend on it.
   */
  public static final Boolean DEFAULT_USE_CANCELBILLCHECKOUTATTEMPT = DEFAULT_PREFER_SQLITE_STORE_AND_FORWARD_QUEUE;

  /**
   * False. 25 later defaults depend on it.
   */
  public static final Boolean DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_SWIPE_EXCLUDING_GIFT_CARDS_FROM_ORDER_ENTRY =
      DEFAULT_USE_CANCELBILLCHECKOUTATTEMPT;

  /**
   * False. 24 later defaults depend on it.
   */
  public static final Boolean DEFAULT_ACCEPT_EBT_PAYMENTS_RSDK2 =
      DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_SWIPE_EXCLUDING_GIFT_CARDS_FROM_ORDER_ENTRY;

  /**
   * False. 23 later defaults depend on it.
   */
  public static final Boolean DEFAULT_COUNTRY_PREFERS_MEAL_VOUCHERS =
      DEFAULT_ACCEPT_EBT_PAYMENTS_RSDK2;

  /**
   * False. 22 later defaults depend on it.
   */
  public static final Boolean DEFAULT_CRASH_IN_BILL_TASK_IF_CART_CALCULATION_MISMATCH =
      DEFAULT_COUNTRY_PREFERS_MEAL_VOUCHERS;

  /**
   * False. 21 later defaults depend on it.
   */
  public static final Boolean DEFAULT_CAN_USE_BUYER_LANGUAGE_SELECTION =
      DEFAULT_CRASH_IN_BILL_TASK_IF_CART_CALCULATION_MISMATCH;

  /**
   * False. 20 later defaults depend on it.
   */
  public static final Boolean DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_PAPER_RECEIPT =
      DEFAULT_CAN_USE_BUYER_LANGUAGE_SELECTION;

  /**
   * False. 19 later defaults depend on it.
   */
  public static final Boolean DEFAULT_SEND_CLIENT_LEDGER_TOGGLE =
      DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_PAPER_RECEIPT;

  /**
   * False. 18 later defaults depend on it.
   */
  public static final Boolean DEFAULT_X2_PRE_AUTH_TIP_CONFIRM_BEFORE_PAY =
      DEFAULT_SEND_CLIENT_LEDGER_TOGGLE;

  /**
   * False. 17 later defaults depend on it.
   */
  public static final Boolean DEFAULT_CAN_USE_ORDERS_CHECKOUT =
      DEFAULT_X2_PRE_AUTH_TIP_CONFIRM_BEFORE_PAY;

  /**
   * False. 16 later defaults depend on it.
   */
  public static final Boolean DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_SWIPE_EXCLUDING_GIFT_CARDS =
      DEFAULT_CAN_USE_ORDERS_CHECKOUT;

  /**
   * False. 15 later defaults depend on it.
   */
  public static final Boolean DEFAULT_ORDERS_CAN_ADD_AND_EDIT_CUSTOMER_POST_PAYMENT =
      DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_SWIPE_EXCLUDING_GIFT_CARDS;

  /**
   * False. 14 later defaults depend on it.
   */
  public static final Boolean DEFAULT_CAN_USE_ORDERS_CHECKOUT_EMV =
      DEFAULT_ORDERS_CAN_ADD_AND_EDIT_CUSTOMER_POST_PAYMENT;

  /**
   * False. 13 later defaults depend on it.
   */
  public static final Boolean DEFAULT_ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_DISCOUNTS =
      DEFAULT_CAN_USE_ORDERS_CHECKOUT_EMV;

  /**
   * False. 12 later defaults depend on it.
   */
  public static final Boolean DEFAULT_ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_FEES =
      DEFAULT_ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_DISCOUNTS;

  /**
   * False. 11 later defaults depend on it.
   */
  public static final Boolean DEFAULT_ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_RULESET_VERSION_3 =
      DEFAULT_ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_FEES;

  /**
   * False. 10 later defaults depend on it.
   */
  public static final Boolean DEFAULT_EMV_STORE_AND_FORWARD_T2 =
      DEFAULT_ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_RULESET_VERSION_3;

  /**
   * False. 9 later defaults depend on it.
   */
  public static final Boolean DEFAULT_VALIDATE_ORDER_AMOUNT_SNAPSHOT =
      DEFAULT_EMV_STORE_AND_FORWARD_T2;

  /**
   * False. 8 later defaults depend on it.
   */
  public static final Boolean DEFAULT_DROP_SERVER_REJECTED_CASH_AUTH_REQUESTS =
      DEFAULT_VALIDATE_ORDER_AMOUNT_SNAPSHOT;

  /**
   * False. 7 later defaults depend on it.
   */
  public static final Boolean DEFAULT_CAN_USE_ORDERS_CHECKOUT_WITH_NATIVELY_PROVIDED_ORDER =
      DEFAULT_DROP_SERVER_REJECTED_CASH_AUTH_REQUESTS;

  /**
   * False. 6 later defaults depend on it.
   */
  public static final Boolean DEFAULT_EMV_STORE_AND_FORWARD =
      DEFAULT_CAN_USE_ORDERS_CHECKOUT_WITH_NATIVELY_PROVIDED_ORDER;

  /**
   * False. 5 later defaults depend on it.
   */
  public static final Boolean DEFAULT_CAN_USE_ORDERS_CHECKOUT_CASH =
      DEFAULT_EMV_STORE_AND_FORWARD;

  /**
   * False. 4 later defaults depend on it.
   */
  public static final Boolean DEFAULT_CAN_USE_ORDERS_CHECKOUT_OTHER_TENDER =
      DEFAULT_CAN_USE_ORDERS_CHECKOUT_CASH;

  /**
   * False. 3 later defaults depend on it.
   */
  public static final Boolean DEFAULT_SUPPORTS_STORE_AND_FORWARD_PAYMENTS =
      DEFAULT_CAN_USE_ORDERS_CHECKOUT_OTHER_TENDER;

  /**
   * False. The last two defaults depend on it.
   */
  public static final Boolean DEFAULT_MINT_SEQUENTIAL_NUMBER =
      DEFAULT_SUPPORTS_STORE_AND_FORWARD_PAYMENTS;

  /**
   * False. Only the final default depends on it.
   */
  public static final Boolean DEFAULT_ALLOW_ACCOUNT_SELECTION_ON_REFUNDS =
      DEFAULT_MINT_SEQUENTIAL_NUMBER;

  /**
   * False, and the end of the chain, so no other constant depends on it. A new default for a new
   * flag can refer to this one, since it is declared earlier.
   */
  public static final Boolean DEFAULT_ALLOW_TENDER_IN_EDIT_SMART_SPLIT =
      DEFAULT_ALLOW_ACCOUNT_SELECTION_ON_REFUNDS;

  /**
   * Copies each Builder field reference into the matching final field, so later edits to the
   * builder never reach a built instance; the Boolean values themselves are immutable. In the
   * shown code only Builder.build calls this, and it passes the builder's collected unknown
   * fields.
   */
  public PaymentFlow(Builder builder, ByteString unknownFields) {
    // Hands over the codec and the unknown-field bytes, which unknownFields() returns later for
    // equals, hashCode, encoding and newBuilder.
    super(ADAPTER, unknownFields);
    this.allow_cnp_signatures = builder.allow_cnp_signatures;
    this.allow_cof_signatures = builder.allow_cof_signatures;
    this.can_use_jp_formal_printed_receipts = builder.can_use_jp_formal_printed_receipts;
    this.print_tax_percentage = builder.print_tax_percentage;
    this.portrait_signature = builder.portrait_signature;
    this.buyer_checkout = builder.buyer_checkout;
    this.can_always_skip_signatures = builder.can_always_skip_signatures;
    this.can_use_tender_in_edit_refactor = builder.can_use_tender_in_edit_refactor;
    this.show_accidental_cash_other_modal = builder.show_accidental_cash_other_modal;
    this.emoney = builder.emoney;
    this.use_auth_workflow_android = builder.use_auth_workflow_android;
    this.can_use_separate_local_payments_queue_android =
        builder.can_use_separate_local_payments_queue_android;
    this.do_not_user_task_queue_for_payments_android =
        builder.do_not_user_task_queue_for_payments_android;
    this.always_show_itemized_cart = builder.always_show_itemized_cart;
    this.can_use_cash_qr_codes = builder.can_use_cash_qr_codes;
    this.can_split_emoney = builder.can_split_emoney;
    this.android_use_payment_config = builder.android_use_payment_config;
    this.allow_sign_on_receipt_for_contactless = builder.allow_sign_on_receipt_for_contactless;
    this.orders_integration_fallback = builder.orders_integration_fallback;
    this.can_use_emoney_with_pos_api = builder.can_use_emoney_with_pos_api;
    this.can_use_orders_checkout_signature = builder.can_use_orders_checkout_signature;
    this.can_play_mastercard_emv_tones = builder.can_play_mastercard_emv_tones;
    this.show_ccpa_before_input = builder.show_ccpa_before_input;
    this.use_tender_order_ticket_name_workflow = builder.use_tender_order_ticket_name_workflow;
    this.can_use_orders_checkout_for_digital_receipt = builder.can_use_orders_checkout_for_digital_receipt;
    this.orders_itemized_cart_server_conversion = builder.orders_itemized_cart_server_conversion;
    this.can_use_orders_checkout_for_pre_auth_tipping = builder.can_use_orders_checkout_for_pre_auth_tipping;
    this.can_use_orders_checkout_for_post_auth_tipping = builder.can_use_orders_checkout_for_post_auth_tipping;
    this.show_tare_applied = builder.show_tare_applied;
    this.buyer_checkout_enlarged_cart_text = builder.buyer_checkout_enlarged_cart_text;
    this.can_show_signature_settings = builder.can_show_signature_settings;
    this.force_always_skip_signatures = builder.force_always_skip_signatures;
    this.show_orders_routing_debug_information = builder.show_orders_routing_debug_information;
    this.strong_customer_authentication = builder.strong_customer_authentication;
    this.sqlite_stored_payments_queue_user_rollout = builder.sqlite_stored_payments_queue_user_rollout;
    this.sqlite_stored_payments_queue_global_rollout = builder.sqlite_stored_payments_queue_global_rollout;
    this.prefer_sqlite_store_and_forward_queue = builder.prefer_sqlite_store_and_forward_queue;
    this.use_cancelbillcheckoutattempt = builder.use_cancelbillcheckoutattempt;
    this.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry = builder.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry;
    this.accept_ebt_payments_rsdk2 = builder.accept_ebt_payments_rsdk2;
    this.country_prefers_meal_vouchers = builder.country_prefers_meal_vouchers;
    this.crash_in_bill_task_if_cart_calculation_mismatch = builder.crash_in_bill_task_if_cart_calculation_mismatch;
    this.can_use_buyer_language_selection = builder.can_use_buyer_language_selection;
    this.can_use_orders_checkout_for_paper_receipt = builder.can_use_orders_checkout_for_paper_receipt;
    this.send_client_ledger_toggle = builder.send_client_ledger_toggle;
    this.x2_pre_auth_tip_confirm_before_pay = builder.x2_pre_auth_tip_confirm_before_pay;
    this.can_use_orders_checkout = builder.can_use_orders_checkout;
    this.can_use_orders_checkout_for_swipe_excluding_gift_cards = builder.can_use_orders_checkout_for_swipe_excluding_gift_cards;
    this.orders_can_add_and_edit_customer_post_payment = builder.orders_can_add_and_edit_customer_post_payment;
    this.can_use_orders_checkout_emv = builder.can_use_orders_checkout_emv;
    this.orders_itemized_cart_server_conversion_allows_discounts = builder.orders_itemized_cart_server_conversion_allows_discounts;
    this.orders_itemized_cart_server_conversion_allows_fees = builder.orders_itemized_cart_server_conversion_allows_fees;
    this.orders_itemized_cart_server_conversion_allows_ruleset_version_3 = builder.orders_itemized_cart_server_conversion_allows_ruleset_version_3;
    this.emv_store_and_forward_t2 = builder.emv_store_and_forward_t2;
    this.validate_order_amount_snapshot = builder.validate_order_amount_snapshot;
    this.drop_server_rejected_cash_auth_requests = builder.drop_server_rejected_cash_auth_requests;
    this.can_use_orders_checkout_with_natively_provided_order = builder.can_use_orders_checkout_with_natively_provided_order;
    this.emv_store_and_forward = builder.emv_store_and_forward;
    this.can_use_orders_checkout_cash = builder.can_use_orders_checkout_cash;
    this.can_use_orders_checkout_other_tender = builder.can_use_orders_checkout_other_tender;
    this.supports_store_and_forward_payments = builder.supports_store_and_forward_payments;
    this.mint_sequential_number = builder.mint_sequential_number;
    this.allow_account_selection_on_refunds = builder.allow_account_selection_on_refunds;
    this.allow_tender_in_edit_smart_split = builder.allow_tender_in_edit_smart_split;
  }

  /**
   * Returns a fresh Builder holding every flag of this instance plus its unknown fields, so
   * building it unchanged gives an instance equal to this one. populateDefaults, overlay and
   * redact all start from this copy.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.allow_cnp_signatures = allow_cnp_signatures;
    builder.allow_cof_signatures = allow_cof_signatures;
    builder.can_use_jp_formal_printed_receipts = can_use_jp_formal_printed_receipts;
    builder.print_tax_percentage = print_tax_percentage;
    builder.portrait_signature = portrait_signature;
    builder.buyer_checkout = buyer_checkout;
    builder.can_always_skip_signatures = can_always_skip_signatures;
    builder.can_use_tender_in_edit_refactor = can_use_tender_in_edit_refactor;
    builder.show_accidental_cash_other_modal = show_accidental_cash_other_modal;
    builder.emoney = emoney;
    builder.use_auth_workflow_android = use_auth_workflow_android;
    builder.can_use_separate_local_payments_queue_android =
        can_use_separate_local_payments_queue_android;
    builder.do_not_user_task_queue_for_payments_android =
        do_not_user_task_queue_for_payments_android;
    builder.always_show_itemized_cart = always_show_itemized_cart;
    builder.can_use_cash_qr_codes = can_use_cash_qr_codes;
    builder.can_split_emoney = can_split_emoney;
    builder.android_use_payment_config = android_use_payment_config;
    builder.allow_sign_on_receipt_for_contactless = allow_sign_on_receipt_for_contactless;
    builder.orders_integration_fallback = orders_integration_fallback;
    builder.can_use_emoney_with_pos_api = can_use_emoney_with_pos_api;
    builder.can_use_orders_checkout_signature = can_use_orders_checkout_signature;
    builder.can_play_mastercard_emv_tones = can_play_mastercard_emv_tones;
    builder.show_ccpa_before_input = show_ccpa_before_input;
    builder.use_tender_order_ticket_name_workflow = use_tender_order_ticket_name_workflow;
    builder.can_use_orders_checkout_for_digital_receipt = can_use_orders_checkout_for_digital_receipt;
    builder.orders_itemized_cart_server_conversion = orders_itemized_cart_server_conversion;
    builder.can_use_orders_checkout_for_pre_auth_tipping = can_use_orders_checkout_for_pre_auth_tipping;
    builder.can_use_orders_checkout_for_post_auth_tipping = can_use_orders_checkout_for_post_auth_tipping;
    builder.show_tare_applied = show_tare_applied;
    builder.buyer_checkout_enlarged_cart_text = buyer_checkout_enlarged_cart_text;
    builder.can_show_signature_settings = can_show_signature_settings;
    builder.force_always_skip_signatures = force_always_skip_signatures;
    builder.show_orders_routing_debug_information = show_orders_routing_debug_information;
    builder.strong_customer_authentication = strong_customer_authentication;
    builder.sqlite_stored_payments_queue_user_rollout = sqlite_stored_payments_queue_user_rollout;
    builder.sqlite_stored_payments_queue_global_rollout = sqlite_stored_payments_queue_global_rollout;
    builder.prefer_sqlite_store_and_forward_queue = prefer_sqlite_store_and_forward_queue;
    builder.use_cancelbillcheckoutattempt = use_cancelbillcheckoutattempt;
    builder.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry = can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry;
    builder.accept_ebt_payments_rsdk2 = accept_ebt_payments_rsdk2;
    builder.country_prefers_meal_vouchers = country_prefers_meal_vouchers;
    builder.crash_in_bill_task_if_cart_calculation_mismatch = crash_in_bill_task_if_cart_calculation_mismatch;
    builder.can_use_buyer_language_selection = can_use_buyer_language_selection;
    builder.can_use_orders_checkout_for_paper_receipt = can_use_orders_checkout_for_paper_receipt;
    builder.send_client_ledger_toggle = send_client_ledger_toggle;
    builder.x2_pre_auth_tip_confirm_before_pay = x2_pre_auth_tip_confirm_before_pay;
    builder.can_use_orders_checkout = can_use_orders_checkout;
    builder.can_use_orders_checkout_for_swipe_excluding_gift_cards = can_use_orders_checkout_for_swipe_excluding_gift_cards;
    builder.orders_can_add_and_edit_customer_post_payment = orders_can_add_and_edit_customer_post_payment;
    builder.can_use_orders_checkout_emv = can_use_orders_checkout_emv;
    builder.orders_itemized_cart_server_conversion_allows_discounts = orders_itemized_cart_server_conversion_allows_discounts;
    builder.orders_itemized_cart_server_conversion_allows_fees = orders_itemized_cart_server_conversion_allows_fees;
    builder.orders_itemized_cart_server_conversion_allows_ruleset_version_3 = orders_itemized_cart_server_conversion_allows_ruleset_version_3;
    builder.emv_store_and_forward_t2 = emv_store_and_forward_t2;
    builder.validate_order_amount_snapshot = validate_order_amount_snapshot;
    builder.drop_server_rejected_cash_auth_requests = drop_server_rejected_cash_auth_requests;
    builder.can_use_orders_checkout_with_natively_provided_order = can_use_orders_checkout_with_natively_provided_order;
    builder.emv_store_and_forward = emv_store_and_forward;
    builder.can_use_orders_checkout_cash = can_use_orders_checkout_cash;
    builder.can_use_orders_checkout_other_tender = can_use_orders_checkout_other_tender;
    builder.supports_store_and_forward_payments = supports_store_and_forward_payments;
    builder.mint_sequential_number = mint_sequential_number;
    builder.allow_account_selection_on_refunds = allow_account_selection_on_refunds;
    builder.allow_tender_in_edit_smart_split = allow_tender_in_edit_smart_split;
    // Copies the unknown fields too; without this step, newBuilder().build() would lose every tag
    // that has no field here.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two instances are equal only when their unknown-field bytes match and every flag matches under
   * a null-safe comparison. So null and false differ: a decoded message that never carried a tag
   * is not equal to one that carried false, while their populateDefaults() results are equal.
   */
  @Override
  public boolean equals(Object other) {
    // The identity check skips the field-by-field walk when an instance is compared with itself.
    if (other == this) return true;
    // instanceof also returns false for null, so equals(null) is false without throwing.
    if (!(other instanceof PaymentFlow)) return false;
    PaymentFlow o = (PaymentFlow) other;
    // Unknown fields are compared first, and the && chain stops at the first mismatch.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(allow_cnp_signatures, o.allow_cnp_signatures)
        && Internal.equals(allow_cof_signatures, o.allow_cof_signatures)
        && Internal.equals(can_use_jp_formal_printed_receipts, o.can_use_jp_formal_printed_receipts)
        && Internal.equals(print_tax_percentage, o.print_tax_percentage)
        && Internal.equals(portrait_signature, o.portrait_signature)
        && Internal.equals(buyer_checkout, o.buyer_checkout)
        && Internal.equals(can_always_skip_signatures, o.can_always_skip_signatures)
        && Internal.equals(can_use_tender_in_edit_refactor, o.can_use_tender_in_edit_refactor)
        && Internal.equals(show_accidental_cash_other_modal, o.show_accidental_cash_other_modal)
        && Internal.equals(emoney, o.emoney)
        && Internal.equals(use_auth_workflow_android, o.use_auth_workflow_android)
        && Internal.equals(can_use_separate_local_payments_queue_android,
      o.can_use_separate_local_payments_queue_android)
        && Internal.equals(do_not_user_task_queue_for_payments_android,
      o.do_not_user_task_queue_for_payments_android)
        && Internal.equals(always_show_itemized_cart, o.always_show_itemized_cart)
        && Internal.equals(can_use_cash_qr_codes, o.can_use_cash_qr_codes)
        && Internal.equals(can_split_emoney, o.can_split_emoney)
        && Internal.equals(android_use_payment_config, o.android_use_payment_config)
        && Internal.equals(allow_sign_on_receipt_for_contactless,
      o.allow_sign_on_receipt_for_contactless)
        && Internal.equals(orders_integration_fallback, o.orders_integration_fallback)
        && Internal.equals(can_use_emoney_with_pos_api, o.can_use_emoney_with_pos_api)
        && Internal.equals(can_use_orders_checkout_signature, o.can_use_orders_checkout_signature)
        && Internal.equals(can_play_mastercard_emv_tones, o.can_play_mastercard_emv_tones)
        && Internal.equals(show_ccpa_before_input, o.show_ccpa_before_input)
        && Internal.equals(use_tender_order_ticket_name_workflow, o.use_tender_order_ticket_name_workflow)
        && Internal.equals(can_use_orders_checkout_for_digital_receipt, o.can_use_orders_checkout_for_digital_receipt)
        && Internal.equals(orders_itemized_cart_server_conversion, o.orders_itemized_cart_server_conversion)
        && Internal.equals(can_use_orders_checkout_for_pre_auth_tipping, o.can_use_orders_checkout_for_pre_auth_tipping)
        && Internal.equals(can_use_orders_checkout_for_post_auth_tipping, o.can_use_orders_checkout_for_post_auth_tipping)
        && Internal.equals(show_tare_applied, o.show_tare_applied)
        && Internal.equals(buyer_checkout_enlarged_cart_text, o.buyer_checkout_enlarged_cart_text)
        && Internal.equals(can_show_signature_settings, o.can_show_signature_settings)
        && Internal.equals(force_always_skip_signatures, o.force_always_skip_signatures)
        && Internal.equals(show_orders_routing_debug_information, o.show_orders_routing_debug_information)
        && Internal.equals(strong_customer_authentication, o.strong_customer_authentication)
        && Internal.equals(sqlite_stored_payments_queue_user_rollout, o.sqlite_stored_payments_queue_user_rollout)
        && Internal.equals(sqlite_stored_payments_queue_global_rollout, o.sqlite_stored_payments_queue_global_rollout)
        && Internal.equals(prefer_sqlite_store_and_forward_queue, o.prefer_sqlite_store_and_forward_queue)
        && Internal.equals(use_cancelbillcheckoutattempt, o.use_cancelbillcheckoutattempt)
        && Internal.equals(can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry, o.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry)
        && Internal.equals(accept_ebt_payments_rsdk2, o.accept_ebt_payments_rsdk2)
        && Internal.equals(country_prefers_meal_vouchers, o.country_prefers_meal_vouchers)
        && Internal.equals(crash_in_bill_task_if_cart_calculation_mismatch, o.crash_in_bill_task_if_cart_calculation_mismatch)
        && Internal.equals(can_use_buyer_language_selection, o.can_use_buyer_language_selection)
        && Internal.equals(can_use_orders_checkout_for_paper_receipt, o.can_use_orders_checkout_for_paper_receipt)
        && Internal.equals(send_client_ledger_toggle, o.send_client_ledger_toggle)
        && Internal.equals(x2_pre_auth_tip_confirm_before_pay, o.x2_pre_auth_tip_confirm_before_pay)
        && Internal.equals(can_use_orders_checkout, o.can_use_orders_checkout)
        && Internal.equals(can_use_orders_checkout_for_swipe_excluding_gift_cards, o.can_use_orders_checkout_for_swipe_excluding_gift_cards)
        && Internal.equals(orders_can_add_and_edit_customer_post_payment, o.orders_can_add_and_edit_customer_post_payment)
        && Internal.equals(can_use_orders_checkout_emv, o.can_use_orders_checkout_emv)
        && Internal.equals(orders_itemized_cart_server_conversion_allows_discounts, o.orders_itemized_cart_server_conversion_allows_discounts)
        && Internal.equals(orders_itemized_cart_server_conversion_allows_fees, o.orders_itemized_cart_server_conversion_allows_fees)
        && Internal.equals(orders_itemized_cart_server_conversion_allows_ruleset_version_3, o.orders_itemized_cart_server_conversion_allows_ruleset_version_3)
        && Internal.equals(emv_store_and_forward_t2, o.emv_store_and_forward_t2)
        && Internal.equals(validate_order_amount_snapshot, o.validate_order_amount_snapshot)
        && Internal.equals(drop_server_rejected_cash_auth_requests, o.drop_server_rejected_cash_auth_requests)
        && Internal.equals(can_use_orders_checkout_with_natively_provided_order, o.can_use_orders_checkout_with_natively_provided_order)
        && Internal.equals(emv_store_and_forward, o.emv_store_and_forward)
        && Internal.equals(can_use_orders_checkout_cash, o.can_use_orders_checkout_cash)
        && Internal.equals(can_use_orders_checkout_other_tender, o.can_use_orders_checkout_other_tender)
        && Internal.equals(supports_store_and_forward_payments, o.supports_store_and_forward_payments)
        && Internal.equals(mint_sequential_number, o.mint_sequential_number)
        && Internal.equals(allow_account_selection_on_refunds, o.allow_account_selection_on_refunds)
        && Internal.equals(allow_tender_in_edit_smart_split, o.allow_tender_in_edit_smart_split);
  }

  /**
   * Seeds the hash with the unknown fields, then folds in each flag in declaration order as result
   * * 37 plus the flag's hash, with null adding 0, and stores the result in the inherited hashCode
   * field. For example, if result is 10 and the first flag is true, the step gives 10 * 37 + 1231
   * = 1601; a false flag would add 1237 instead. int arithmetic wraps on overflow.
   */
  @Override
  public int hashCode() {
    // Zero means the hash has not been computed yet. A hash that happens to come out as 0 is
    // recomputed on every call, and each time it gives the same answer.
    int result = hashCode;
    if (result == 0) {
      // The unknown fields seed the hash, so instances that equals tells apart only by unknown
      // bytes usually hash differently as well.
      result = unknownFields().hashCode();
      // Multiplying by 37 before each add means the same value in different fields moves the hash
      // by different amounts.
      result = result * 37 + (allow_cnp_signatures != null ? allow_cnp_signatures.hashCode() : 0);
      result = result * 37 + (allow_cof_signatures != null ? allow_cof_signatures.hashCode() : 0);
      result = result * 37 + (can_use_jp_formal_printed_receipts != null ? can_use_jp_formal_printed_receipts.hashCode() : 0);
      result = result * 37 + (print_tax_percentage != null ? print_tax_percentage.hashCode() : 0);
      result = result * 37 + (portrait_signature != null ? portrait_signature.hashCode() : 0);
      result = result * 37 + (buyer_checkout != null ? buyer_checkout.hashCode() : 0);
      result = result * 37 + (can_always_skip_signatures != null ? can_always_skip_signatures.hashCode() : 0);
      result = result * 37 + (can_use_tender_in_edit_refactor != null ? can_use_tender_in_edit_refactor.hashCode() : 0);
      result = result * 37 + (show_accidental_cash_other_modal != null ? show_accidental_cash_other_modal.hashCode() : 0);
      result = result * 37 + (emoney != null ? emoney.hashCode() : 0);
      result = result * 37 + (use_auth_workflow_android != null ? use_auth_workflow_android.hashCode() : 0);
      result = result * 37 + (can_use_separate_local_payments_queue_android != null ? can_use_separate_local_payments_queue_android.hashCode() : 0);
      result = result * 37 + (do_not_user_task_queue_for_payments_android != null ? do_not_user_task_queue_for_payments_android.hashCode() : 0);
      result = result * 37 + (always_show_itemized_cart != null ? always_show_itemized_cart.hashCode() : 0);
      result = result * 37 + (can_use_cash_qr_codes != null ? can_use_cash_qr_codes.hashCode() : 0);
      result = result * 37 + (can_split_emoney != null ? can_split_emoney.hashCode() : 0);
      result = result * 37 + (android_use_payment_config != null ? android_use_payment_config.hashCode() : 0);
      result = result * 37 + (allow_sign_on_receipt_for_contactless != null ? allow_sign_on_receipt_for_contactless.hashCode() : 0);
      result = result * 37 + (orders_integration_fallback != null ? orders_integration_fallback.hashCode() : 0);
      result = result * 37 + (can_use_emoney_with_pos_api != null ? can_use_emoney_with_pos_api.hashCode() : 0);
      result = result * 37 + (can_use_orders_checkout_signature != null ? can_use_orders_checkout_signature.hashCode() : 0);
      result = result * 37 + (can_play_mastercard_emv_tones != null ? can_play_mastercard_emv_tones.hashCode() : 0);
      result = result * 37 + (show_ccpa_before_input != null ? show_ccpa_before_input.hashCode() : 0);
      result = result * 37 + (use_tender_order_ticket_name_workflow != null ? use_tender_order_ticket_name_workflow.hashCode() : 0);
      result = result * 37 + (can_use_orders_checkout_for_digital_receipt != null ? can_use_orders_checkout_for_digital_receipt.hashCode() : 0);
      result = result * 37 + (orders_itemized_cart_server_conversion != null ? orders_itemized_cart_server_conversion.hashCode() : 0);
      result = result * 37 + (can_use_orders_checkout_for_pre_auth_tipping != null ? can_use_orders_checkout_for_pre_auth_tipping.hashCode() : 0);
      result = result * 37 + (can_use_orders_checkout_for_post_auth_tipping != null ? can_use_orders_checkout_for_post_auth_tipping.hashCode() : 0);
      result = result * 37 + (show_tare_applied != null ? show_tare_applied.hashCode() : 0);
      result = result * 37 + (buyer_checkout_enlarged_cart_text != null ? buyer_checkout_enlarged_cart_text.hashCode() : 0);
      result = result * 37 + (can_show_signature_settings != null ? can_show_signature_settings.hashCode() : 0);
      result = result * 37 + (force_always_skip_signatures != null ? force_always_skip_signatures.hashCode() : 0);
      result = result * 37 + (show_orders_routing_debug_information != null ? show_orders_routing_debug_information.hashCode() : 0);
      result = result * 37 + (strong_customer_authentication != null ? strong_customer_authentication.hashCode() : 0);
      result = result * 37 + (sqlite_stored_payments_queue_user_rollout != null ? sqlite_stored_payments_queue_user_rollout.hashCode() : 0);
      result = result * 37 + (sqlite_stored_payments_queue_global_rollout != null ? sqlite_stored_payments_queue_global_rollout.hashCode() : 0);
      result = result * 37 + (prefer_sqlite_store_and_forward_queue != null ? prefer_sqlite_store_and_forward_queue.hashCode() : 0);
      result = result * 37 + (use_cancelbillcheckoutattempt != null ? use_cancelbillcheckoutattempt.hashCode() : 0);
      result = result * 37 + (can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry != null ? can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry.hashCode() : 0);
      result = result * 37 + (accept_ebt_payments_rsdk2 != null ? accept_ebt_payments_rsdk2.hashCode() : 0);
      result = result * 37 + (country_prefers_meal_vouchers != null ? country_prefers_meal_vouchers.hashCode() : 0);
      result = result * 37 + (crash_in_bill_task_if_cart_calculation_mismatch != null ? crash_in_bill_task_if_cart_calculation_mismatch.hashCode() : 0);
      result = result * 37 + (can_use_buyer_language_selection != null ? can_use_buyer_language_selection.hashCode() : 0);
      result = result * 37 + (can_use_orders_checkout_for_paper_receipt != null ? can_use_orders_checkout_for_paper_receipt.hashCode() : 0);
      result = result * 37 + (send_client_ledger_toggle != null ? send_client_ledger_toggle.hashCode() : 0);
      result = result * 37 + (x2_pre_auth_tip_confirm_before_pay != null ? x2_pre_auth_tip_confirm_before_pay.hashCode() : 0);
      result = result * 37 + (can_use_orders_checkout != null ? can_use_orders_checkout.hashCode() : 0);
      result = result * 37 + (can_use_orders_checkout_for_swipe_excluding_gift_cards != null ? can_use_orders_checkout_for_swipe_excluding_gift_cards.hashCode() : 0);
      result = result * 37 + (orders_can_add_and_edit_customer_post_payment != null ? orders_can_add_and_edit_customer_post_payment.hashCode() : 0);
      result = result * 37 + (can_use_orders_checkout_emv != null ? can_use_orders_checkout_emv.hashCode() : 0);
      result = result * 37 + (orders_itemized_cart_server_conversion_allows_discounts != null ? orders_itemized_cart_server_conversion_allows_discounts.hashCode() : 0);
      result = result * 37 + (orders_itemized_cart_server_conversion_allows_fees != null ? orders_itemized_cart_server_conversion_allows_fees.hashCode() : 0);
      result = result * 37 + (orders_itemized_cart_server_conversion_allows_ruleset_version_3 != null ? orders_itemized_cart_server_conversion_allows_ruleset_version_3.hashCode() : 0);
      result = result * 37 + (emv_store_and_forward_t2 != null ? emv_store_and_forward_t2.hashCode() : 0);
      result = result * 37 + (validate_order_amount_snapshot != null ? validate_order_amount_snapshot.hashCode() : 0);
      result = result * 37 + (drop_server_rejected_cash_auth_requests != null ? drop_server_rejected_cash_auth_requests.hashCode() : 0);
      result = result * 37 + (can_use_orders_checkout_with_natively_provided_order != null ? can_use_orders_checkout_with_natively_provided_order.hashCode() : 0);
      result = result * 37 + (emv_store_and_forward != null ? emv_store_and_forward.hashCode() : 0);
      result = result * 37 + (can_use_orders_checkout_cash != null ? can_use_orders_checkout_cash.hashCode() : 0);
      result = result * 37 + (can_use_orders_checkout_other_tender != null ? can_use_orders_checkout_other_tender.hashCode() : 0);
      result = result * 37 + (supports_store_and_forward_payments != null ? supports_store_and_forward_payments.hashCode() : 0);
      result = result * 37 + (mint_sequential_number != null ? mint_sequential_number.hashCode() : 0);
      result = result * 37 + (allow_account_selection_on_refunds != null ? allow_account_selection_on_refunds.hashCode() : 0);
      result = result * 37 + (allow_tender_in_edit_smart_split != null ? allow_tender_in_edit_smart_split.hashCode() : 0);
      // Caching is sound because every input is final; concurrent first calls may each compute the
      // hash, but they all store the same number.
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only non-null flags, in declaration order; unknown fields are not printed. For example,
   * with only emoney set to true the buffer holds ", emoney=true", which becomes
   * PaymentFlow{emoney=true}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every entry begins with a comma and a space, so only the very first separator needs removing
    // at the end.
    if (allow_cnp_signatures != null) builder.append(", allow_cnp_signatures=").append(allow_cnp_signatures);
    if (allow_cof_signatures != null) builder.append(", allow_cof_signatures=").append(allow_cof_signatures);
    if (can_use_jp_formal_printed_receipts != null) builder.append(", can_use_jp_formal_printed_receipts=").append(can_use_jp_formal_printed_receipts);
    if (print_tax_percentage != null) builder.append(", print_tax_percentage=").append(print_tax_percentage);
    if (portrait_signature != null) builder.append(", portrait_signature=").append(portrait_signature);
    if (buyer_checkout != null) builder.append(", buyer_checkout=").append(buyer_checkout);
    if (can_always_skip_signatures != null) builder.append(", can_always_skip_signatures=").append(can_always_skip_signatures);
    if (can_use_tender_in_edit_refactor != null) builder.append(", can_use_tender_in_edit_refactor=").append(can_use_tender_in_edit_refactor);
    if (show_accidental_cash_other_modal != null) builder.append(", show_accidental_cash_other_modal=").append(show_accidental_cash_other_modal);
    if (emoney != null) builder.append(", emoney=").append(emoney);
    if (use_auth_workflow_android != null) builder.append(", use_auth_workflow_android=").append(use_auth_workflow_android);
    if (can_use_separate_local_payments_queue_android != null) builder.append(", can_use_separate_local_payments_queue_android=").append(can_use_separate_local_payments_queue_android);
    if (do_not_user_task_queue_for_payments_android != null) builder.append(", do_not_user_task_queue_for_payments_android=").append(do_not_user_task_queue_for_payments_android);
    if (always_show_itemized_cart != null) builder.append(", always_show_itemized_cart=").append(always_show_itemized_cart);
    if (can_use_cash_qr_codes != null) builder.append(", can_use_cash_qr_codes=").append(can_use_cash_qr_codes);
    if (can_split_emoney != null) builder.append(", can_split_emoney=").append(can_split_emoney);
    if (android_use_payment_config != null) builder.append(", android_use_payment_config=").append(android_use_payment_config);
    if (allow_sign_on_receipt_for_contactless != null) builder.append(", allow_sign_on_receipt_for_contactless=").append(allow_sign_on_receipt_for_contactless);
    if (orders_integration_fallback != null) builder.append(", orders_integration_fallback=").append(orders_integration_fallback);
    if (can_use_emoney_with_pos_api != null) builder.append(", can_use_emoney_with_pos_api=").append(can_use_emoney_with_pos_api);
    if (can_use_orders_checkout_signature != null) builder.append(", can_use_orders_checkout_signature=").append(can_use_orders_checkout_signature);
    if (can_play_mastercard_emv_tones != null) builder.append(", can_play_mastercard_emv_tones=").append(can_play_mastercard_emv_tones);
    if (show_ccpa_before_input != null) builder.append(", show_ccpa_before_input=").append(show_ccpa_before_input);
    if (use_tender_order_ticket_name_workflow != null) builder.append(", use_tender_order_ticket_name_workflow=").append(use_tender_order_ticket_name_workflow);
    if (can_use_orders_checkout_for_digital_receipt != null) builder.append(", can_use_orders_checkout_for_digital_receipt=").append(can_use_orders_checkout_for_digital_receipt);
    if (orders_itemized_cart_server_conversion != null) builder.append(", orders_itemized_cart_server_conversion=").append(orders_itemized_cart_server_conversion);
    if (can_use_orders_checkout_for_pre_auth_tipping != null) builder.append(", can_use_orders_checkout_for_pre_auth_tipping=").append(can_use_orders_checkout_for_pre_auth_tipping);
    if (can_use_orders_checkout_for_post_auth_tipping != null) builder.append(", can_use_orders_checkout_for_post_auth_tipping=").append(can_use_orders_checkout_for_post_auth_tipping);
    if (show_tare_applied != null) builder.append(", show_tare_applied=").append(show_tare_applied);
    if (buyer_checkout_enlarged_cart_text != null) builder.append(", buyer_checkout_enlarged_cart_text=").append(buyer_checkout_enlarged_cart_text);
    if (can_show_signature_settings != null) builder.append(", can_show_signature_settings=").append(can_show_signature_settings);
    if (force_always_skip_signatures != null) builder.append(", force_always_skip_signatures=").append(force_always_skip_signatures);
    if (show_orders_routing_debug_information != null) builder.append(", show_orders_routing_debug_information=").append(show_orders_routing_debug_information);
    if (strong_customer_authentication != null) builder.append(", strong_customer_authentication=").append(strong_customer_authentication);
    if (sqlite_stored_payments_queue_user_rollout != null) builder.append(", sqlite_stored_payments_queue_user_rollout=").append(sqlite_stored_payments_queue_user_rollout);
    if (sqlite_stored_payments_queue_global_rollout != null) builder.append(", sqlite_stored_payments_queue_global_rollout=").append(sqlite_stored_payments_queue_global_rollout);
    if (prefer_sqlite_store_and_forward_queue != null) builder.append(", prefer_sqlite_store_and_forward_queue=").append(prefer_sqlite_store_and_forward_queue);
    if (use_cancelbillcheckoutattempt != null) builder.append(", use_cancelbillcheckoutattempt=").append(use_cancelbillcheckoutattempt);
    if (can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry != null) builder.append(", can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry=").append(can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry);
    if (accept_ebt_payments_rsdk2 != null) builder.append(", accept_ebt_payments_rsdk2=").append(accept_ebt_payments_rsdk2);
    if (country_prefers_meal_vouchers != null) builder.append(", country_prefers_meal_vouchers=").append(country_prefers_meal_vouchers);
    if (crash_in_bill_task_if_cart_calculation_mismatch != null) builder.append(", crash_in_bill_task_if_cart_calculation_mismatch=").append(crash_in_bill_task_if_cart_calculation_mismatch);
    if (can_use_buyer_language_selection != null) builder.append(", can_use_buyer_language_selection=").append(can_use_buyer_language_selection);
    if (can_use_orders_checkout_for_paper_receipt != null) builder.append(", can_use_orders_checkout_for_paper_receipt=").append(can_use_orders_checkout_for_paper_receipt);
    if (send_client_ledger_toggle != null) builder.append(", send_client_ledger_toggle=").append(send_client_ledger_toggle);
    if (x2_pre_auth_tip_confirm_before_pay != null) builder.append(", x2_pre_auth_tip_confirm_before_pay=").append(x2_pre_auth_tip_confirm_before_pay);
    if (can_use_orders_checkout != null) builder.append(", can_use_orders_checkout=").append(can_use_orders_checkout);
    if (can_use_orders_checkout_for_swipe_excluding_gift_cards != null) builder.append(", can_use_orders_checkout_for_swipe_excluding_gift_cards=").append(can_use_orders_checkout_for_swipe_excluding_gift_cards);
    if (orders_can_add_and_edit_customer_post_payment != null) builder.append(", orders_can_add_and_edit_customer_post_payment=").append(orders_can_add_and_edit_customer_post_payment);
    if (can_use_orders_checkout_emv != null) builder.append(", can_use_orders_checkout_emv=").append(can_use_orders_checkout_emv);
    if (orders_itemized_cart_server_conversion_allows_discounts != null) builder.append(", orders_itemized_cart_server_conversion_allows_discounts=").append(orders_itemized_cart_server_conversion_allows_discounts);
    if (orders_itemized_cart_server_conversion_allows_fees != null) builder.append(", orders_itemized_cart_server_conversion_allows_fees=").append(orders_itemized_cart_server_conversion_allows_fees);
    if (orders_itemized_cart_server_conversion_allows_ruleset_version_3 != null) builder.append(", orders_itemized_cart_server_conversion_allows_ruleset_version_3=").append(orders_itemized_cart_server_conversion_allows_ruleset_version_3);
    if (emv_store_and_forward_t2 != null) builder.append(", emv_store_and_forward_t2=").append(emv_store_and_forward_t2);
    if (validate_order_amount_snapshot != null) builder.append(", validate_order_amount_snapshot=").append(validate_order_amount_snapshot);
    if (drop_server_rejected_cash_auth_requests != null) builder.append(", drop_server_rejected_cash_auth_requests=").append(drop_server_rejected_cash_auth_requests);
    if (can_use_orders_checkout_with_natively_provided_order != null) builder.append(", can_use_orders_checkout_with_natively_provided_order=").append(can_use_orders_checkout_with_natively_provided_order);
    if (emv_store_and_forward != null) builder.append(", emv_store_and_forward=").append(emv_store_and_forward);
    if (can_use_orders_checkout_cash != null) builder.append(", can_use_orders_checkout_cash=").append(can_use_orders_checkout_cash);
    if (can_use_orders_checkout_other_tender != null) builder.append(", can_use_orders_checkout_other_tender=").append(can_use_orders_checkout_other_tender);
    if (supports_store_and_forward_payments != null) builder.append(", supports_store_and_forward_payments=").append(supports_store_and_forward_payments);
    if (mint_sequential_number != null) builder.append(", mint_sequential_number=").append(mint_sequential_number);
    if (allow_account_selection_on_refunds != null) builder.append(", allow_account_selection_on_refunds=").append(allow_account_selection_on_refunds);
    if (allow_tender_in_edit_smart_split != null) builder.append(", allow_tender_in_edit_smart_split=").append(allow_tender_in_edit_smart_split);
    // Replaces the leading two characters with the class name and an opening brace. When no flag
    // is set the buffer is empty; replace clips its end index to the length, so the result is
    // PaymentFlow{} rather than an exception.
    return builder.replace(0, 2, "PaymentFlow{").append('}').toString();
  }

  /**
   * Returns an instance in which no flag is null: each null is replaced by its DEFAULT_ constant,
   * and set values stay as they are. An instance whose flags are all set comes back as this same
   * object, with no copy made. For example, an instance with only emoney=false gives one where
   * allow_cnp_signatures, allow_cof_signatures and can_show_signature_settings are true and every
   * other flag is false; unknown fields survive through newBuilder.
   */
  @Override public PaymentFlow populateDefaults() {
    // Stays null until some field needs filling; if it is still null at the end, nothing changed.
    Builder builder = null;
    // Each line assigns builder again because requireBuilder may have just created it, and the
    // setter returns that same builder.
    if (allow_cnp_signatures == null) builder = requireBuilder(builder).allow_cnp_signatures(DEFAULT_ALLOW_CNP_SIGNATURES);
    if (allow_cof_signatures == null) builder = requireBuilder(builder).allow_cof_signatures(DEFAULT_ALLOW_COF_SIGNATURES);
    if (can_use_jp_formal_printed_receipts == null) builder = requireBuilder(builder).can_use_jp_formal_printed_receipts(DEFAULT_CAN_USE_JP_FORMAL_PRINTED_RECEIPTS);
    if (print_tax_percentage == null) builder = requireBuilder(builder).print_tax_percentage(DEFAULT_PRINT_TAX_PERCENTAGE);
    if (portrait_signature == null) builder = requireBuilder(builder).portrait_signature(DEFAULT_PORTRAIT_SIGNATURE);
    if (buyer_checkout == null) builder = requireBuilder(builder).buyer_checkout(DEFAULT_BUYER_CHECKOUT);
    if (can_always_skip_signatures == null) builder = requireBuilder(builder).can_always_skip_signatures(DEFAULT_CAN_ALWAYS_SKIP_SIGNATURES);
    if (can_use_tender_in_edit_refactor == null) builder = requireBuilder(builder).can_use_tender_in_edit_refactor(DEFAULT_CAN_USE_TENDER_IN_EDIT_REFACTOR);
    if (show_accidental_cash_other_modal == null) builder = requireBuilder(builder).show_accidental_cash_other_modal(DEFAULT_SHOW_ACCIDENTAL_CASH_OTHER_MODAL);
    if (emoney == null) builder = requireBuilder(builder).emoney(DEFAULT_EMONEY);
    if (use_auth_workflow_android == null) builder = requireBuilder(builder).use_auth_workflow_android(DEFAULT_USE_AUTH_WORKFLOW_ANDROID);
    if (can_use_separate_local_payments_queue_android == null) builder = requireBuilder(builder).can_use_separate_local_payments_queue_android(DEFAULT_CAN_USE_SEPARATE_LOCAL_PAYMENTS_QUEUE_ANDROID);
    if (do_not_user_task_queue_for_payments_android == null) builder = requireBuilder(builder).do_not_user_task_queue_for_payments_android(DEFAULT_DO_NOT_USER_TASK_QUEUE_FOR_PAYMENTS_ANDROID);
    if (always_show_itemized_cart == null) builder = requireBuilder(builder).always_show_itemized_cart(DEFAULT_ALWAYS_SHOW_ITEMIZED_CART);
    if (can_use_cash_qr_codes == null) builder = requireBuilder(builder).can_use_cash_qr_codes(DEFAULT_CAN_USE_CASH_QR_CODES);
    if (can_split_emoney == null) builder = requireBuilder(builder).can_split_emoney(DEFAULT_CAN_SPLIT_EMONEY);
    if (android_use_payment_config == null) builder = requireBuilder(builder).android_use_payment_config(DEFAULT_ANDROID_USE_PAYMENT_CONFIG);
    if (allow_sign_on_receipt_for_contactless == null) builder = requireBuilder(builder).allow_sign_on_receipt_for_contactless(DEFAULT_ALLOW_SIGN_ON_RECEIPT_FOR_CONTACTLESS);
    if (orders_integration_fallback == null) builder = requireBuilder(builder).orders_integration_fallback(DEFAULT_ORDERS_INTEGRATION_FALLBACK);
    if (can_use_emoney_with_pos_api == null) builder = requireBuilder(builder).can_use_emoney_with_pos_api(DEFAULT_CAN_USE_EMONEY_WITH_POS_API);
    if (can_use_orders_checkout_signature == null) builder = requireBuilder(builder).can_use_orders_checkout_signature(DEFAULT_CAN_USE_ORDERS_CHECKOUT_SIGNATURE);
    if (can_play_mastercard_emv_tones == null) builder = requireBuilder(builder).can_play_mastercard_emv_tones(DEFAULT_CAN_PLAY_MASTERCARD_EMV_TONES);
    if (show_ccpa_before_input == null) builder = requireBuilder(builder).show_ccpa_before_input(DEFAULT_SHOW_CCPA_BEFORE_INPUT);
    if (use_tender_order_ticket_name_workflow == null) builder = requireBuilder(builder).use_tender_order_ticket_name_workflow(DEFAULT_USE_TENDER_ORDER_TICKET_NAME_WORKFLOW);
    if (can_use_orders_checkout_for_digital_receipt == null) builder = requireBuilder(builder).can_use_orders_checkout_for_digital_receipt(DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_DIGITAL_RECEIPT);
    if (orders_itemized_cart_server_conversion == null) builder = requireBuilder(builder).orders_itemized_cart_server_conversion(DEFAULT_ORDERS_ITEMIZED_CART_SERVER_CONVERSION);
    if (can_use_orders_checkout_for_pre_auth_tipping == null) builder = requireBuilder(builder).can_use_orders_checkout_for_pre_auth_tipping(DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_PRE_AUTH_TIPPING);
    if (can_use_orders_checkout_for_post_auth_tipping == null) builder = requireBuilder(builder).can_use_orders_checkout_for_post_auth_tipping(DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_POST_AUTH_TIPPING);
    if (show_tare_applied == null) builder = requireBuilder(builder).show_tare_applied(DEFAULT_SHOW_TARE_APPLIED);
    if (buyer_checkout_enlarged_cart_text == null) builder = requireBuilder(builder).buyer_checkout_enlarged_cart_text(DEFAULT_BUYER_CHECKOUT_ENLARGED_CART_TEXT);
    if (can_show_signature_settings == null) builder = requireBuilder(builder).can_show_signature_settings(DEFAULT_CAN_SHOW_SIGNATURE_SETTINGS);
    if (force_always_skip_signatures == null) builder = requireBuilder(builder).force_always_skip_signatures(DEFAULT_FORCE_ALWAYS_SKIP_SIGNATURES);
    if (show_orders_routing_debug_information == null) builder = requireBuilder(builder).show_orders_routing_debug_information(DEFAULT_SHOW_ORDERS_ROUTING_DEBUG_INFORMATION);
    if (strong_customer_authentication == null) builder = requireBuilder(builder).strong_customer_authentication(DEFAULT_STRONG_CUSTOMER_AUTHENTICATION);
    if (sqlite_stored_payments_queue_user_rollout == null) builder = requireBuilder(builder).sqlite_stored_payments_queue_user_rollout(DEFAULT_SQLITE_STORED_PAYMENTS_QUEUE_USER_ROLLOUT);
    if (sqlite_stored_payments_queue_global_rollout == null) builder = requireBuilder(builder).sqlite_stored_payments_queue_global_rollout(DEFAULT_SQLITE_STORED_PAYMENTS_QUEUE_GLOBAL_ROLLOUT);
    if (prefer_sqlite_store_and_forward_queue == null) builder = requireBuilder(builder).prefer_sqlite_store_and_forward_queue(DEFAULT_PREFER_SQLITE_STORE_AND_FORWARD_QUEUE);
    if (use_cancelbillcheckoutattempt == null) builder = requireBuilder(builder).use_cancelbillcheckoutattempt(DEFAULT_USE_CANCELBILLCHECKOUTATTEMPT);
    if (can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry == null) builder = requireBuilder(builder).can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry(DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_SWIPE_EXCLUDING_GIFT_CARDS_FROM_ORDER_ENTRY);
    if (accept_ebt_payments_rsdk2 == null) builder = requireBuilder(builder).accept_ebt_payments_rsdk2(DEFAULT_ACCEPT_EBT_PAYMENTS_RSDK2);
    if (country_prefers_meal_vouchers == null) builder = requireBuilder(builder).country_prefers_meal_vouchers(DEFAULT_COUNTRY_PREFERS_MEAL_VOUCHERS);
    if (crash_in_bill_task_if_cart_calculation_mismatch == null) builder = requireBuilder(builder).crash_in_bill_task_if_cart_calculation_mismatch(DEFAULT_CRASH_IN_BILL_TASK_IF_CART_CALCULATION_MISMATCH);
    if (can_use_buyer_language_selection == null) builder = requireBuilder(builder).can_use_buyer_language_selection(DEFAULT_CAN_USE_BUYER_LANGUAGE_SELECTION);
    if (can_use_orders_checkout_for_paper_receipt == null) builder = requireBuilder(builder).can_use_orders_checkout_for_paper_receipt(DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_PAPER_RECEIPT);
    if (send_client_ledger_toggle == null) builder = requireBuilder(builder).send_client_ledger_toggle(DEFAULT_SEND_CLIENT_LEDGER_TOGGLE);
    if (x2_pre_auth_tip_confirm_before_pay == null) builder = requireBuilder(builder).x2_pre_auth_tip_confirm_before_pay(DEFAULT_X2_PRE_AUTH_TIP_CONFIRM_BEFORE_PAY);
    if (can_use_orders_checkout == null) builder = requireBuilder(builder).can_use_orders_checkout(DEFAULT_CAN_USE_ORDERS_CHECKOUT);
    if (can_use_orders_checkout_for_swipe_excluding_gift_cards == null) builder = requireBuilder(builder).can_use_orders_checkout_for_swipe_excluding_gift_cards(DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_SWIPE_EXCLUDING_GIFT_CARDS);
    if (orders_can_add_and_edit_customer_post_payment == null) builder = requireBuilder(builder).orders_can_add_and_edit_customer_post_payment(DEFAULT_ORDERS_CAN_ADD_AND_EDIT_CUSTOMER_POST_PAYMENT);
    if (can_use_orders_checkout_emv == null) builder = requireBuilder(builder).can_use_orders_checkout_emv(DEFAULT_CAN_USE_ORDERS_CHECKOUT_EMV);
    if (orders_itemized_cart_server_conversion_allows_discounts == null) builder = requireBuilder(builder).orders_itemized_cart_server_conversion_allows_discounts(DEFAULT_ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_DISCOUNTS);
    if (orders_itemized_cart_server_conversion_allows_fees == null) builder = requireBuilder(builder).orders_itemized_cart_server_conversion_allows_fees(DEFAULT_ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_FEES);
    if (orders_itemized_cart_server_conversion_allows_ruleset_version_3 == null) builder = requireBuilder(builder).orders_itemized_cart_server_conversion_allows_ruleset_version_3(DEFAULT_ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_RULESET_VERSION_3);
    if (emv_store_and_forward_t2 == null) builder = requireBuilder(builder).emv_store_and_forward_t2(DEFAULT_EMV_STORE_AND_FORWARD_T2);
    if (validate_order_amount_snapshot == null) builder = requireBuilder(builder).validate_order_amount_snapshot(DEFAULT_VALIDATE_ORDER_AMOUNT_SNAPSHOT);
    if (drop_server_rejected_cash_auth_requests == null) builder = requireBuilder(builder).drop_server_rejected_cash_auth_requests(DEFAULT_DROP_SERVER_REJECTED_CASH_AUTH_REQUESTS);
    if (can_use_orders_checkout_with_natively_provided_order == null) builder = requireBuilder(builder).can_use_orders_checkout_with_natively_provided_order(DEFAULT_CAN_USE_ORDERS_CHECKOUT_WITH_NATIVELY_PROVIDED_ORDER);
    if (emv_store_and_forward == null) builder = requireBuilder(builder).emv_store_and_forward(DEFAULT_EMV_STORE_AND_FORWARD);
    if (can_use_orders_checkout_cash == null) builder = requireBuilder(builder).can_use_orders_checkout_cash(DEFAULT_CAN_USE_ORDERS_CHECKOUT_CASH);
    if (can_use_orders_checkout_other_tender == null) builder = requireBuilder(builder).can_use_orders_checkout_other_tender(DEFAULT_CAN_USE_ORDERS_CHECKOUT_OTHER_TENDER);
    if (supports_store_and_forward_payments == null) builder = requireBuilder(builder).supports_store_and_forward_payments(DEFAULT_SUPPORTS_STORE_AND_FORWARD_PAYMENTS);
    if (mint_sequential_number == null) builder = requireBuilder(builder).mint_sequential_number(DEFAULT_MINT_SEQUENTIAL_NUMBER);
    if (allow_account_selection_on_refunds == null) builder = requireBuilder(builder).allow_account_selection_on_refunds(DEFAULT_ALLOW_ACCOUNT_SELECTION_ON_REFUNDS);
    if (allow_tender_in_edit_smart_split == null) builder = requireBuilder(builder).allow_tender_in_edit_smart_split(DEFAULT_ALLOW_TENDER_IN_EDIT_SMART_SPLIT);
    // build makes a new instance, so its hashCode cache starts empty.
    return builder == null ? this : builder.build();
  }

  /**
   * Merges msg over this instance: every non-null flag in msg replaces the value here, and a null
   * flag in msg leaves this instance's value, so overlay can set flags but never clear one back to
   * null. Unknown fields come from this instance only; msg's are never read. For example, if this
   * has emoney=false and buyer_checkout=true, and msg has emoney=true and buyer_checkout null, the
   * result has both true.
   */
  @Override public PaymentFlow overlay(PaymentFlow msg) {
    Builder builder = null;
    // msg's field is read first, so a null msg throws NullPointerException here, before any
    // builder exists.
    if (msg.allow_cnp_signatures != null) builder = requireBuilder(builder).allow_cnp_signatures(msg.allow_cnp_signatures);
    if (msg.allow_cof_signatures != null) builder = requireBuilder(builder).allow_cof_signatures(msg.allow_cof_signatures);
    if (msg.can_use_jp_formal_printed_receipts != null) builder = requireBuilder(builder).can_use_jp_formal_printed_receipts(msg.can_use_jp_formal_printed_receipts);
    if (msg.print_tax_percentage != null) builder = requireBuilder(builder).print_tax_percentage(msg.print_tax_percentage);
    if (msg.portrait_signature != null) builder = requireBuilder(builder).portrait_signature(msg.portrait_signature);
    if (msg.buyer_checkout != null) builder = requireBuilder(builder).buyer_checkout(msg.buyer_checkout);
    if (msg.can_always_skip_signatures != null) builder = requireBuilder(builder).can_always_skip_signatures(msg.can_always_skip_signatures);
    if (msg.can_use_tender_in_edit_refactor != null) builder = requireBuilder(builder).can_use_tender_in_edit_refactor(msg.can_use_tender_in_edit_refactor);
    if (msg.show_accidental_cash_other_modal != null) builder = requireBuilder(builder).show_accidental_cash_other_modal(msg.show_accidental_cash_other_modal);
    if (msg.emoney != null) builder = requireBuilder(builder).emoney(msg.emoney);
    if (msg.use_auth_workflow_android != null) builder = requireBuilder(builder).use_auth_workflow_android(msg.use_auth_workflow_android);
    if (msg.can_use_separate_local_payments_queue_android != null) builder = requireBuilder(builder).can_use_separate_local_payments_queue_android(msg.can_use_separate_local_payments_queue_android);
    if (msg.do_not_user_task_queue_for_payments_android != null) builder = requireBuilder(builder).do_not_user_task_queue_for_payments_android(msg.do_not_user_task_queue_for_payments_android);
    if (msg.always_show_itemized_cart != null) builder = requireBuilder(builder).always_show_itemized_cart(msg.always_show_itemized_cart);
    if (msg.can_use_cash_qr_codes != null) builder = requireBuilder(builder).can_use_cash_qr_codes(msg.can_use_cash_qr_codes);
    if (msg.can_split_emoney != null) builder = requireBuilder(builder).can_split_emoney(msg.can_split_emoney);
    if (msg.android_use_payment_config != null) builder = requireBuilder(builder).android_use_payment_config(msg.android_use_payment_config);
    if (msg.allow_sign_on_receipt_for_contactless != null) builder = requireBuilder(builder).allow_sign_on_receipt_for_contactless(msg.allow_sign_on_receipt_for_contactless);
    if (msg.orders_integration_fallback != null) builder = requireBuilder(builder).orders_integration_fallback(msg.orders_integration_fallback);
    if (msg.can_use_emoney_with_pos_api != null) builder = requireBuilder(builder).can_use_emoney_with_pos_api(msg.can_use_emoney_with_pos_api);
    if (msg.can_use_orders_checkout_signature != null) builder = requireBuilder(builder).can_use_orders_checkout_signature(msg.can_use_orders_checkout_signature);
    if (msg.can_play_mastercard_emv_tones != null) builder = requireBuilder(builder).can_play_mastercard_emv_tones(msg.can_play_mastercard_emv_tones);
    if (msg.show_ccpa_before_input != null) builder = requireBuilder(builder).show_ccpa_before_input(msg.show_ccpa_before_input);
    if (msg.use_tender_order_ticket_name_workflow != null) builder = requireBuilder(builder).use_tender_order_ticket_name_workflow(msg.use_tender_order_ticket_name_workflow);
    if (msg.can_use_orders_checkout_for_digital_receipt != null) builder = requireBuilder(builder).can_use_orders_checkout_for_digital_receipt(msg.can_use_orders_checkout_for_digital_receipt);
    if (msg.orders_itemized_cart_server_conversion != null) builder = requireBuilder(builder).orders_itemized_cart_server_conversion(msg.orders_itemized_cart_server_conversion);
    if (msg.can_use_orders_checkout_for_pre_auth_tipping != null) builder = requireBuilder(builder).can_use_orders_checkout_for_pre_auth_tipping(msg.can_use_orders_checkout_for_pre_auth_tipping);
    if (msg.can_use_orders_checkout_for_post_auth_tipping != null) builder = requireBuilder(builder).can_use_orders_checkout_for_post_auth_tipping(msg.can_use_orders_checkout_for_post_auth_tipping);
    if (msg.show_tare_applied != null) builder = requireBuilder(builder).show_tare_applied(msg.show_tare_applied);
    if (msg.buyer_checkout_enlarged_cart_text != null) builder = requireBuilder(builder).buyer_checkout_enlarged_cart_text(msg.buyer_checkout_enlarged_cart_text);
    if (msg.can_show_signature_settings != null) builder = requireBuilder(builder).can_show_signature_settings(msg.can_show_signature_settings);
    if (msg.force_always_skip_signatures != null) builder = requireBuilder(builder).force_always_skip_signatures(msg.force_always_skip_signatures);
    if (msg.show_orders_routing_debug_information != null) builder = requireBuilder(builder).show_orders_routing_debug_information(msg.show_orders_routing_debug_information);
    if (msg.strong_customer_authentication != null) builder = requireBuilder(builder).strong_customer_authentication(msg.strong_customer_authentication);
    if (msg.sqlite_stored_payments_queue_user_rollout != null) builder = requireBuilder(builder).sqlite_stored_payments_queue_user_rollout(msg.sqlite_stored_payments_queue_user_rollout);
    if (msg.sqlite_stored_payments_queue_global_rollout != null) builder = requireBuilder(builder).sqlite_stored_payments_queue_global_rollout(msg.sqlite_stored_payments_queue_global_rollout);
    if (msg.prefer_sqlite_store_and_forward_queue != null) builder = requireBuilder(builder).prefer_sqlite_store_and_forward_queue(msg.prefer_sqlite_store_and_forward_queue);
    if (msg.use_cancelbillcheckoutattempt != null) builder = requireBuilder(builder).use_cancelbillcheckoutattempt(msg.use_cancelbillcheckoutattempt);
    if (msg.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry != null) builder = requireBuilder(builder).can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry(msg.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry);
    if (msg.accept_ebt_payments_rsdk2 != null) builder = requireBuilder(builder).accept_ebt_payments_rsdk2(msg.accept_ebt_payments_rsdk2);
    if (msg.country_prefers_meal_vouchers != null) builder = requireBuilder(builder).country_prefers_meal_vouchers(msg.country_prefers_meal_vouchers);
    if (msg.crash_in_bill_task_if_cart_calculation_mismatch != null) builder = requireBuilder(builder).crash_in_bill_task_if_cart_calculation_mismatch(msg.crash_in_bill_task_if_cart_calculation_mismatch);
    if (msg.can_use_buyer_language_selection != null) builder = requireBuilder(builder).can_use_buyer_language_selection(msg.can_use_buyer_language_selection);
    if (msg.can_use_orders_checkout_for_paper_receipt != null) builder = requireBuilder(builder).can_use_orders_checkout_for_paper_receipt(msg.can_use_orders_checkout_for_paper_receipt);
    if (msg.send_client_ledger_toggle != null) builder = requireBuilder(builder).send_client_ledger_toggle(msg.send_client_ledger_toggle);
    if (msg.x2_pre_auth_tip_confirm_before_pay != null) builder = requireBuilder(builder).x2_pre_auth_tip_confirm_before_pay(msg.x2_pre_auth_tip_confirm_before_pay);
    if (msg.can_use_orders_checkout != null) builder = requireBuilder(builder).can_use_orders_checkout(msg.can_use_orders_checkout);
    if (msg.can_use_orders_checkout_for_swipe_excluding_gift_cards != null) builder = requireBuilder(builder).can_use_orders_checkout_for_swipe_excluding_gift_cards(msg.can_use_orders_checkout_for_swipe_excluding_gift_cards);
    if (msg.orders_can_add_and_edit_customer_post_payment != null) builder = requireBuilder(builder).orders_can_add_and_edit_customer_post_payment(msg.orders_can_add_and_edit_customer_post_payment);
    if (msg.can_use_orders_checkout_emv != null) builder = requireBuilder(builder).can_use_orders_checkout_emv(msg.can_use_orders_checkout_emv);
    if (msg.orders_itemized_cart_server_conversion_allows_discounts != null) builder = requireBuilder(builder).orders_itemized_cart_server_conversion_allows_discounts(msg.orders_itemized_cart_server_conversion_allows_discounts);
    if (msg.orders_itemized_cart_server_conversion_allows_fees != null) builder = requireBuilder(builder).orders_itemized_cart_server_conversion_allows_fees(msg.orders_itemized_cart_server_conversion_allows_fees);
    if (msg.orders_itemized_cart_server_conversion_allows_ruleset_version_3 != null) builder = requireBuilder(builder).orders_itemized_cart_server_conversion_allows_ruleset_version_3(msg.orders_itemized_cart_server_conversion_allows_ruleset_version_3);
    if (msg.emv_store_and_forward_t2 != null) builder = requireBuilder(builder).emv_store_and_forward_t2(msg.emv_store_and_forward_t2);
    if (msg.validate_order_amount_snapshot != null) builder = requireBuilder(builder).validate_order_amount_snapshot(msg.validate_order_amount_snapshot);
    if (msg.drop_server_rejected_cash_auth_requests != null) builder = requireBuilder(builder).drop_server_rejected_cash_auth_requests(msg.drop_server_rejected_cash_auth_requests);
    if (msg.can_use_orders_checkout_with_natively_provided_order != null) builder = requireBuilder(builder).can_use_orders_checkout_with_natively_provided_order(msg.can_use_orders_checkout_with_natively_provided_order);
    if (msg.emv_store_and_forward != null) builder = requireBuilder(builder).emv_store_and_forward(msg.emv_store_and_forward);
    if (msg.can_use_orders_checkout_cash != null) builder = requireBuilder(builder).can_use_orders_checkout_cash(msg.can_use_orders_checkout_cash);
    if (msg.can_use_orders_checkout_other_tender != null) builder = requireBuilder(builder).can_use_orders_checkout_other_tender(msg.can_use_orders_checkout_other_tender);
    if (msg.supports_store_and_forward_payments != null) builder = requireBuilder(builder).supports_store_and_forward_payments(msg.supports_store_and_forward_payments);
    if (msg.mint_sequential_number != null) builder = requireBuilder(builder).mint_sequential_number(msg.mint_sequential_number);
    if (msg.allow_account_selection_on_refunds != null) builder = requireBuilder(builder).allow_account_selection_on_refunds(msg.allow_account_selection_on_refunds);
    if (msg.allow_tender_in_edit_smart_split != null) builder = requireBuilder(builder).allow_tender_in_edit_smart_split(msg.allow_tender_in_edit_smart_split);
    // If msg sets no flag at all, this same instance comes back unchanged.
    return builder == null ? this : builder.build();
  }

  /**
   * Creates the working copy through newBuilder on first use and passes an existing builder
   * straight through. This lets populateDefaults and overlay build a new instance only when at
   * least one field changes.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * A mutable staging area for an instance: public fields and chainable setters, with no checks
   * and no synchronization. Every field starts null, and each call to build makes a new immutable
   * instance from the current values, so one builder can produce several instances.
   */
  public static final class Builder extends Message.Builder<PaymentFlow, Builder> {
    /**
     * The builder's fields mirror the message's fields one for one. A null here becomes null in
     * the built instance, and encode then leaves that tag out.
     */
    public Boolean allow_cnp_signatures;

    public Boolean allow_cof_signatures;

    public Boolean can_use_jp_formal_printed_receipts;

    public Boolean print_tax_percentage;

    public Boolean portrait_signature;

    public Boolean buyer_checkout;

    public Boolean can_always_skip_signatures;

    public Boolean can_use_tender_in_edit_refactor;

    public Boolean show_accidental_cash_other_modal;

    public Boolean emoney;

    public Boolean use_auth_workflow_android;

    public Boolean can_use_separate_local_payments_queue_android;

    public Boolean do_not_user_task_queue_for_payments_android;

    public Boolean always_show_itemized_cart;

    public Boolean can_use_cash_qr_codes;

    public Boolean can_split_emoney;

    public Boolean android_use_payment_config;

    public Boolean allow_sign_on_receipt_for_contactless;

    public Boolean orders_integration_fallback;

    public Boolean can_use_emoney_with_pos_api;

    public Boolean can_use_orders_checkout_signature;

    public Boolean can_play_mastercard_emv_tones;

    public Boolean show_ccpa_before_input;

    public Boolean use_tender_order_ticket_name_workflow;

    public Boolean can_use_orders_checkout_for_digital_receipt;

    public Boolean orders_itemized_cart_server_conversion;

    public Boolean can_use_orders_checkout_for_pre_auth_tipping;

    public Boolean can_use_orders_checkout_for_post_auth_tipping;

    public Boolean show_tare_applied;

    public Boolean buyer_checkout_enlarged_cart_text;

    public Boolean can_show_signature_settings;

    public Boolean force_always_skip_signatures;

    public Boolean show_orders_routing_debug_information;

    public Boolean strong_customer_authentication;

    public Boolean sqlite_stored_payments_queue_user_rollout;

    public Boolean sqlite_stored_payments_queue_global_rollout;

    public Boolean prefer_sqlite_store_and_forward_queue;

    public Boolean use_cancelbillcheckoutattempt;

    public Boolean can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry;

    public Boolean accept_ebt_payments_rsdk2;

    public Boolean country_prefers_meal_vouchers;

    public Boolean crash_in_bill_task_if_cart_calculation_mismatch;

    public Boolean can_use_buyer_language_selection;

    public Boolean can_use_orders_checkout_for_paper_receipt;

    public Boolean send_client_ledger_toggle;

    public Boolean x2_pre_auth_tip_confirm_before_pay;

    public Boolean can_use_orders_checkout;

    public Boolean can_use_orders_checkout_for_swipe_excluding_gift_cards;

    public Boolean orders_can_add_and_edit_customer_post_payment;

    public Boolean can_use_orders_checkout_emv;

    public Boolean orders_itemized_cart_server_conversion_allows_discounts;

    public Boolean orders_itemized_cart_server_conversion_allows_fees;

    public Boolean orders_itemized_cart_server_conversion_allows_ruleset_version_3;

    public Boolean emv_store_and_forward_t2;

    public Boolean validate_order_amount_snapshot;

    public Boolean drop_server_rejected_cash_auth_requests;

    public Boolean can_use_orders_checkout_with_natively_provided_order;

    public Boolean emv_store_and_forward;

    public Boolean can_use_orders_checkout_cash;

    public Boolean can_use_orders_checkout_other_tender;

    public Boolean supports_store_and_forward_payments;

    public Boolean mint_sequential_number;

    public Boolean allow_account_selection_on_refunds;

    public Boolean allow_tender_in_edit_smart_split;

    /**
     * Starts with every field null and no unknown fields; decode begins from here.
     */
    public Builder() {
    }

    /**
     * Like every setter below, it stores the argument as given, null included, so passing null
     * clears a value set earlier; it returns this so calls can be chained.
     */
    public Builder allow_cnp_signatures(Boolean allow_cnp_signatures) {
      this.allow_cnp_signatures = allow_cnp_signatures;
      return this;
    }

    public Builder allow_cof_signatures(Boolean allow_cof_signatures) {
      this.allow_cof_signatures = allow_cof_signatures;
      return this;
    }

    public Builder can_use_jp_formal_printed_receipts(Boolean can_use_jp_formal_printed_receipts) {
      this.can_use_jp_formal_printed_receipts = can_use_jp_formal_printed_receipts;
      return this;
    }

    public Builder print_tax_percentage(Boolean print_tax_percentage) {
      this.print_tax_percentage = print_tax_percentage;
      return this;
    }

    public Builder portrait_signature(Boolean portrait_signature) {
      this.portrait_signature = portrait_signature;
      return this;
    }

    public Builder buyer_checkout(Boolean buyer_checkout) {
      this.buyer_checkout = buyer_checkout;
      return this;
    }

    public Builder can_always_skip_signatures(Boolean can_always_skip_signatures) {
      this.can_always_skip_signatures = can_always_skip_signatures;
      return this;
    }

    public Builder can_use_tender_in_edit_refactor(Boolean can_use_tender_in_edit_refactor) {
      this.can_use_tender_in_edit_refactor = can_use_tender_in_edit_refactor;
      return this;
    }

    public Builder show_accidental_cash_other_modal(Boolean show_accidental_cash_other_modal) {
      this.show_accidental_cash_other_modal = show_accidental_cash_other_modal;
      return this;
    }

    public Builder emoney(Boolean emoney) {
      this.emoney = emoney;
      return this;
    }

    public Builder use_auth_workflow_android(Boolean use_auth_workflow_android) {
      this.use_auth_workflow_android = use_auth_workflow_android;
      return this;
    }

    public Builder can_use_separate_local_payments_queue_android(
        Boolean can_use_separate_local_payments_queue_android) {
      this.can_use_separate_local_payments_queue_android = can_use_separate_local_payments_queue_android;
      return this;
    }

    public Builder do_not_user_task_queue_for_payments_android(
        Boolean do_not_user_task_queue_for_payments_android) {
      this.do_not_user_task_queue_for_payments_android = do_not_user_task_queue_for_payments_android;
      return this;
    }

    public Builder always_show_itemized_cart(Boolean always_show_itemized_cart) {
      this.always_show_itemized_cart = always_show_itemized_cart;
      return this;
    }

    public Builder can_use_cash_qr_codes(Boolean can_use_cash_qr_codes) {
      this.can_use_cash_qr_codes = can_use_cash_qr_codes;
      return this;
    }

    public Builder can_split_emoney(Boolean can_split_emoney) {
      this.can_split_emoney = can_split_emoney;
      return this;
    }

    public Builder android_use_payment_config(Boolean android_use_payment_config) {
      this.android_use_payment_config = android_use_payment_config;
      return this;
    }

    public Builder allow_sign_on_receipt_for_contactless(
        Boolean allow_sign_on_receipt_for_contactless) {
      this.allow_sign_on_receipt_for_contactless = allow_sign_on_receipt_for_contactless;
      return this;
    }

    public Builder orders_integration_fallback(Boolean orders_integration_fallback) {
      this.orders_integration_fallback = orders_integration_fallback;
      return this;
    }

    public Builder can_use_emoney_with_pos_api(Boolean can_use_emoney_with_pos_api) {
      this.can_use_emoney_with_pos_api = can_use_emoney_with_pos_api;
      return this;
    }

    public Builder can_use_orders_checkout_signature(Boolean can_use_orders_checkout_signature) {
      this.can_use_orders_checkout_signature = can_use_orders_checkout_signature;
      return this;
    }

    public Builder can_play_mastercard_emv_tones(Boolean can_play_mastercard_emv_tones) {
      this.can_play_mastercard_emv_tones = can_play_mastercard_emv_tones;
      return this;
    }

    public Builder show_ccpa_before_input(Boolean show_ccpa_before_input) {
      this.show_ccpa_before_input = show_ccpa_before_input;
      return this;
    }

    public Builder use_tender_order_ticket_name_workflow(Boolean use_tender_order_ticket_name_workflow) {
      this.use_tender_order_ticket_name_workflow = use_tender_order_ticket_name_workflow;
      return this;
    }

    public Builder can_use_orders_checkout_for_digital_receipt(Boolean can_use_orders_checkout_for_digital_receipt) {
      this.can_use_orders_checkout_for_digital_receipt = can_use_orders_checkout_for_digital_receipt;
      return this;
    }

    public Builder orders_itemized_cart_server_conversion(Boolean orders_itemized_cart_server_conversion) {
      this.orders_itemized_cart_server_conversion = orders_itemized_cart_server_conversion;
      return this;
    }

    public Builder can_use_orders_checkout_for_pre_auth_tipping(Boolean can_use_orders_checkout_for_pre_auth_tipping) {
      this.can_use_orders_checkout_for_pre_auth_tipping = can_use_orders_checkout_for_pre_auth_tipping;
      return this;
    }

    public Builder can_use_orders_checkout_for_post_auth_tipping(Boolean can_use_orders_checkout_for_post_auth_tipping) {
      this.can_use_orders_checkout_for_post_auth_tipping = can_use_orders_checkout_for_post_auth_tipping;
      return this;
    }

    public Builder show_tare_applied(Boolean show_tare_applied) {
      this.show_tare_applied = show_tare_applied;
      return this;
    }

    public Builder buyer_checkout_enlarged_cart_text(Boolean buyer_checkout_enlarged_cart_text) {
      this.buyer_checkout_enlarged_cart_text = buyer_checkout_enlarged_cart_text;
      return this;
    }

    public Builder can_show_signature_settings(Boolean can_show_signature_settings) {
      this.can_show_signature_settings = can_show_signature_settings;
      return this;
    }

    public Builder force_always_skip_signatures(Boolean force_always_skip_signatures) {
      this.force_always_skip_signatures = force_always_skip_signatures;
      return this;
    }

    public Builder show_orders_routing_debug_information(Boolean show_orders_routing_debug_information) {
      this.show_orders_routing_debug_information = show_orders_routing_debug_information;
      return this;
    }

    public Builder strong_customer_authentication(Boolean strong_customer_authentication) {
      this.strong_customer_authentication = strong_customer_authentication;
      return this;
    }

    public Builder sqlite_stored_payments_queue_user_rollout(Boolean sqlite_stored_payments_queue_user_rollout) {
      this.sqlite_stored_payments_queue_user_rollout = sqlite_stored_payments_queue_user_rollout;
      return this;
    }

    public Builder sqlite_stored_payments_queue_global_rollout(Boolean sqlite_stored_payments_queue_global_rollout) {
      this.sqlite_stored_payments_queue_global_rollout = sqlite_stored_payments_queue_global_rollout;
      return this;
    }

    public Builder prefer_sqlite_store_and_forward_queue(Boolean prefer_sqlite_store_and_forward_queue) {
      this.prefer_sqlite_store_and_forward_queue = prefer_sqlite_store_and_forward_queue;
      return this;
    }

    public Builder use_cancelbillcheckoutattempt(Boolean use_cancelbillcheckoutattempt) {
      this.use_cancelbillcheckoutattempt = use_cancelbillcheckoutattempt;
      return this;
    }

    public Builder can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry(Boolean can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry) {
      this.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry = can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry;
      return this;
    }

    public Builder accept_ebt_payments_rsdk2(Boolean accept_ebt_payments_rsdk2) {
      this.accept_ebt_payments_rsdk2 = accept_ebt_payments_rsdk2;
      return this;
    }

    public Builder country_prefers_meal_vouchers(Boolean country_prefers_meal_vouchers) {
      this.country_prefers_meal_vouchers = country_prefers_meal_vouchers;
      return this;
    }

    public Builder crash_in_bill_task_if_cart_calculation_mismatch(Boolean crash_in_bill_task_if_cart_calculation_mismatch) {
      this.crash_in_bill_task_if_cart_calculation_mismatch = crash_in_bill_task_if_cart_calculation_mismatch;
      return this;
    }

    public Builder can_use_buyer_language_selection(Boolean can_use_buyer_language_selection) {
      this.can_use_buyer_language_selection = can_use_buyer_language_selection;
      return this;
    }

    public Builder can_use_orders_checkout_for_paper_receipt(Boolean can_use_orders_checkout_for_paper_receipt) {
      this.can_use_orders_checkout_for_paper_receipt = can_use_orders_checkout_for_paper_receipt;
      return this;
    }

    public Builder send_client_ledger_toggle(Boolean send_client_ledger_toggle) {
      this.send_client_ledger_toggle = send_client_ledger_toggle;
      return this;
    }

    public Builder x2_pre_auth_tip_confirm_before_pay(Boolean x2_pre_auth_tip_confirm_before_pay) {
      this.x2_pre_auth_tip_confirm_before_pay = x2_pre_auth_tip_confirm_before_pay;
      return this;
    }

    public Builder can_use_orders_checkout(Boolean can_use_orders_checkout) {
      this.can_use_orders_checkout = can_use_orders_checkout;
      return this;
    }

    public Builder can_use_orders_checkout_for_swipe_excluding_gift_cards(Boolean can_use_orders_checkout_for_swipe_excluding_gift_cards) {
      this.can_use_orders_checkout_for_swipe_excluding_gift_cards = can_use_orders_checkout_for_swipe_excluding_gift_cards;
      return this;
    }

    public Builder orders_can_add_and_edit_customer_post_payment(Boolean orders_can_add_and_edit_customer_post_payment) {
      this.orders_can_add_and_edit_customer_post_payment = orders_can_add_and_edit_customer_post_payment;
      return this;
    }

    public Builder can_use_orders_checkout_emv(Boolean can_use_orders_checkout_emv) {
      this.can_use_orders_checkout_emv = can_use_orders_checkout_emv;
      return this;
    }

    public Builder orders_itemized_cart_server_conversion_allows_discounts(Boolean orders_itemized_cart_server_conversion_allows_discounts) {
      this.orders_itemized_cart_server_conversion_allows_discounts = orders_itemized_cart_server_conversion_allows_discounts;
      return this;
    }

    public Builder orders_itemized_cart_server_conversion_allows_fees(Boolean orders_itemized_cart_server_conversion_allows_fees) {
      this.orders_itemized_cart_server_conversion_allows_fees = orders_itemized_cart_server_conversion_allows_fees;
      return this;
    }

    public Builder orders_itemized_cart_server_conversion_allows_ruleset_version_3(Boolean orders_itemized_cart_server_conversion_allows_ruleset_version_3) {
      this.orders_itemized_cart_server_conversion_allows_ruleset_version_3 = orders_itemized_cart_server_conversion_allows_ruleset_version_3;
      return this;
    }

    public Builder emv_store_and_forward_t2(Boolean emv_store_and_forward_t2) {
      this.emv_store_and_forward_t2 = emv_store_and_forward_t2;
      return this;
    }

    public Builder validate_order_amount_snapshot(Boolean validate_order_amount_snapshot) {
      this.validate_order_amount_snapshot = validate_order_amount_snapshot;
      return this;
    }

    public Builder drop_server_rejected_cash_auth_requests(Boolean drop_server_rejected_cash_auth_requests) {
      this.drop_server_rejected_cash_auth_requests = drop_server_rejected_cash_auth_requests;
      return this;
    }

    public Builder can_use_orders_checkout_with_natively_provided_order(Boolean can_use_orders_checkout_with_natively_provided_order) {
      this.can_use_orders_checkout_with_natively_provided_order = can_use_orders_checkout_with_natively_provided_order;
      return this;
    }

    public Builder emv_store_and_forward(Boolean emv_store_and_forward) {
      this.emv_store_and_forward = emv_store_and_forward;
      return this;
    }

    public Builder can_use_orders_checkout_cash(Boolean can_use_orders_checkout_cash) {
      this.can_use_orders_checkout_cash = can_use_orders_checkout_cash;
      return this;
    }

    public Builder can_use_orders_checkout_other_tender(Boolean can_use_orders_checkout_other_tender) {
      this.can_use_orders_checkout_other_tender = can_use_orders_checkout_other_tender;
      return this;
    }

    public Builder supports_store_and_forward_payments(Boolean supports_store_and_forward_payments) {
      this.supports_store_and_forward_payments = supports_store_and_forward_payments;
      return this;
    }

    public Builder mint_sequential_number(Boolean mint_sequential_number) {
      this.mint_sequential_number = mint_sequential_number;
      return this;
    }

    public Builder allow_account_selection_on_refunds(Boolean allow_account_selection_on_refunds) {
      this.allow_account_selection_on_refunds = allow_account_selection_on_refunds;
      return this;
    }

    /**
     * The last setter, for the highest tag; a new flag needs a setter like this one as well as a
     * field, a constructor copy, a newBuilder copy and entries in every method that lists flags.
     */
    public Builder allow_tender_in_edit_smart_split(Boolean allow_tender_in_edit_smart_split) {
      this.allow_tender_in_edit_smart_split = allow_tender_in_edit_smart_split;
      return this;
    }

    /**
     * Passes the unknown fields gathered by addUnknownFields, from newBuilder or decode, into the
     * new instance. Calling clearUnknownFields first drops them, which is what redact does.
     */
    @Override
    public PaymentFlow build() {
      return new PaymentFlow(this, super.buildUnknownFields());
    }
  }

  /**
   * The codec that maps each flag to its tag. encodedSize, encode and decode must list the same
   * tag-to-field pairs; a flag present in one and absent from another would be sized, written or
   * read inconsistently.
   */
  private static final class ProtoAdapter_PaymentFlow extends ProtoAdapter<PaymentFlow> {
    public ProtoAdapter_PaymentFlow() {
      // LENGTH_DELIMITED, because a message nested inside another is written as a length prefix
      // followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, PaymentFlow.class);
    }

    /**
     * Adds up the size of each flag plus the raw unknown-field bytes, with a null flag adding 0. A
     * set flag with a tag from 1 to 15 costs 2 bytes, one key byte and one value byte; one from 16
     * to 80 costs 3, because its key, tag << 3, is at least 128 and needs two varint bytes. For
     * example, with only allow_cnp_signatures and allow_tender_in_edit_smart_split set, the size
     * is 2 + 3 = 5 bytes plus any unknown fields.
     */
    @Override
    public int encodedSize(PaymentFlow value) {
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.allow_cnp_signatures)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.allow_cof_signatures)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.can_use_jp_formal_printed_receipts)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.print_tax_percentage)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.portrait_signature)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.buyer_checkout)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.can_always_skip_signatures)
          + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.can_use_tender_in_edit_refactor)
          + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.show_accidental_cash_other_modal)
          + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.emoney)
          + ProtoAdapter.BOOL.encodedSizeWithTag(16, value.use_auth_workflow_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.can_use_separate_local_payments_queue_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.do_not_user_task_queue_for_payments_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.always_show_itemized_cart)
          + ProtoAdapter.BOOL.encodedSizeWithTag(25, value.can_use_cash_qr_codes)
          + ProtoAdapter.BOOL.encodedSizeWithTag(26, value.can_split_emoney)
          + ProtoAdapter.BOOL.encodedSizeWithTag(27, value.android_use_payment_config)
          + ProtoAdapter.BOOL.encodedSizeWithTag(32, value.allow_sign_on_receipt_for_contactless)
          + ProtoAdapter.BOOL.encodedSizeWithTag(33, value.orders_integration_fallback)
          + ProtoAdapter.BOOL.encodedSizeWithTag(34, value.can_use_emoney_with_pos_api)
          + ProtoAdapter.BOOL.encodedSizeWithTag(35, value.can_use_orders_checkout_signature)
          + ProtoAdapter.BOOL.encodedSizeWithTag(36, value.can_play_mastercard_emv_tones)
          + ProtoAdapter.BOOL.encodedSizeWithTag(37, value.show_ccpa_before_input)
          + ProtoAdapter.BOOL.encodedSizeWithTag(38, value.use_tender_order_ticket_name_workflow)
          + ProtoAdapter.BOOL.encodedSizeWithTag(40, value.can_use_orders_checkout_for_digital_receipt)
          + ProtoAdapter.BOOL.encodedSizeWithTag(41, value.orders_itemized_cart_server_conversion)
          + ProtoAdapter.BOOL.encodedSizeWithTag(42, value.can_use_orders_checkout_for_pre_auth_tipping)
          + ProtoAdapter.BOOL.encodedSizeWithTag(43, value.can_use_orders_checkout_for_post_auth_tipping)
          + ProtoAdapter.BOOL.encodedSizeWithTag(44, value.show_tare_applied)
          + ProtoAdapter.BOOL.encodedSizeWithTag(45, value.buyer_checkout_enlarged_cart_text)
          + ProtoAdapter.BOOL.encodedSizeWithTag(46, value.can_show_signature_settings)
          + ProtoAdapter.BOOL.encodedSizeWithTag(47, value.force_always_skip_signatures)
          + ProtoAdapter.BOOL.encodedSizeWithTag(48, value.show_orders_routing_debug_information)
          + ProtoAdapter.BOOL.encodedSizeWithTag(50, value.strong_customer_authentication)
          + ProtoAdapter.BOOL.encodedSizeWithTag(51, value.sqlite_stored_payments_queue_user_rollout)
          + ProtoAdapter.BOOL.encodedSizeWithTag(52, value.sqlite_stored_payments_queue_global_rollout)
          + ProtoAdapter.BOOL.encodedSizeWithTag(53, value.prefer_sqlite_store_and_forward_queue)
          + ProtoAdapter.BOOL.encodedSizeWithTag(54, value.use_cancelbillcheckoutattempt)
          + ProtoAdapter.BOOL.encodedSizeWithTag(55, value.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry)
          + ProtoAdapter.BOOL.encodedSizeWithTag(56, value.accept_ebt_payments_rsdk2)
          + ProtoAdapter.BOOL.encodedSizeWithTag(57, value.country_prefers_meal_vouchers)
          + ProtoAdapter.BOOL.encodedSizeWithTag(58, value.crash_in_bill_task_if_cart_calculation_mismatch)
          + ProtoAdapter.BOOL.encodedSizeWithTag(59, value.can_use_buyer_language_selection)
          + ProtoAdapter.BOOL.encodedSizeWithTag(60, value.can_use_orders_checkout_for_paper_receipt)
          + ProtoAdapter.BOOL.encodedSizeWithTag(61, value.send_client_ledger_toggle)
          + ProtoAdapter.BOOL.encodedSizeWithTag(62, value.x2_pre_auth_tip_confirm_before_pay)
          + ProtoAdapter.BOOL.encodedSizeWithTag(63, value.can_use_orders_checkout)
          + ProtoAdapter.BOOL.encodedSizeWithTag(64, value.can_use_orders_checkout_for_swipe_excluding_gift_cards)
          + ProtoAdapter.BOOL.encodedSizeWithTag(65, value.orders_can_add_and_edit_customer_post_payment)
          + ProtoAdapter.BOOL.encodedSizeWithTag(66, value.can_use_orders_checkout_emv)
          + ProtoAdapter.BOOL.encodedSizeWithTag(67, value.orders_itemized_cart_server_conversion_allows_discounts)
          + ProtoAdapter.BOOL.encodedSizeWithTag(68, value.orders_itemized_cart_server_conversion_allows_fees)
          + ProtoAdapter.BOOL.encodedSizeWithTag(69, value.orders_itemized_cart_server_conversion_allows_ruleset_version_3)
          + ProtoAdapter.BOOL.encodedSizeWithTag(70, value.emv_store_and_forward_t2)
          + ProtoAdapter.BOOL.encodedSizeWithTag(71, value.validate_order_amount_snapshot)
          + ProtoAdapter.BOOL.encodedSizeWithTag(72, value.drop_server_rejected_cash_auth_requests)
          + ProtoAdapter.BOOL.encodedSizeWithTag(73, value.can_use_orders_checkout_with_natively_provided_order)
          + ProtoAdapter.BOOL.encodedSizeWithTag(74, value.emv_store_and_forward)
          + ProtoAdapter.BOOL.encodedSizeWithTag(75, value.can_use_orders_checkout_cash)
          + ProtoAdapter.BOOL.encodedSizeWithTag(76, value.can_use_orders_checkout_other_tender)
          + ProtoAdapter.BOOL.encodedSizeWithTag(77, value.supports_store_and_forward_payments)
          + ProtoAdapter.BOOL.encodedSizeWithTag(78, value.mint_sequential_number)
          + ProtoAdapter.BOOL.encodedSizeWithTag(79, value.allow_account_selection_on_refunds)
          + ProtoAdapter.BOOL.encodedSizeWithTag(80, value.allow_tender_in_edit_smart_split)
          + value.unknownFields().size();
    }

    /**
     * Writes the flags in ascending tag order, skipping null ones, then appends the unknown-field
     * bytes unchanged, so tags read but not understood are passed on as received. The byte count
     * written must equal encodedSize, which callers use for length prefixes.
     */
    @Override
    public void encode(ProtoWriter writer, PaymentFlow value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.allow_cnp_signatures);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.allow_cof_signatures);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.can_use_jp_formal_printed_receipts);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.print_tax_percentage);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.portrait_signature);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.buyer_checkout);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.can_always_skip_signatures);
      ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.can_use_tender_in_edit_refactor);
      ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.show_accidental_cash_other_modal);
      ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.emoney);
      // From tag 16 on, each write emits a two-byte key, which encodedSize accounts for.
      ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.use_auth_workflow_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.can_use_separate_local_payments_queue_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.do_not_user_task_queue_for_payments_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.always_show_itemized_cart);
      ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.can_use_cash_qr_codes);
      ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.can_split_emoney);
      ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.android_use_payment_config);
      ProtoAdapter.BOOL.encodeWithTag(writer, 32, value.allow_sign_on_receipt_for_contactless);
      ProtoAdapter.BOOL.encodeWithTag(writer, 33, value.orders_integration_fallback);
      ProtoAdapter.BOOL.encodeWithTag(writer, 34, value.can_use_emoney_with_pos_api);
      ProtoAdapter.BOOL.encodeWithTag(writer, 35, value.can_use_orders_checkout_signature);
      ProtoAdapter.BOOL.encodeWithTag(writer, 36, value.can_play_mastercard_emv_tones);
      ProtoAdapter.BOOL.encodeWithTag(writer, 37, value.show_ccpa_before_input);
      ProtoAdapter.BOOL.encodeWithTag(writer, 38, value.use_tender_order_ticket_name_workflow);
      ProtoAdapter.BOOL.encodeWithTag(writer, 40, value.can_use_orders_checkout_for_digital_receipt);
      ProtoAdapter.BOOL.encodeWithTag(writer, 41, value.orders_itemized_cart_server_conversion);
      ProtoAdapter.BOOL.encodeWithTag(writer, 42, value.can_use_orders_checkout_for_pre_auth_tipping);
      ProtoAdapter.BOOL.encodeWithTag(writer, 43, value.can_use_orders_checkout_for_post_auth_tipping);
      ProtoAdapter.BOOL.encodeWithTag(writer, 44, value.show_tare_applied);
      ProtoAdapter.BOOL.encodeWithTag(writer, 45, value.buyer_checkout_enlarged_cart_text);
      ProtoAdapter.BOOL.encodeWithTag(writer, 46, value.can_show_signature_settings);
      ProtoAdapter.BOOL.encodeWithTag(writer, 47, value.force_always_skip_signatures);
      ProtoAdapter.BOOL.encodeWithTag(writer, 48, value.show_orders_routing_debug_information);
      ProtoAdapter.BOOL.encodeWithTag(writer, 50, value.strong_customer_authentication);
      ProtoAdapter.BOOL.encodeWithTag(writer, 51, value.sqlite_stored_payments_queue_user_rollout);
      ProtoAdapter.BOOL.encodeWithTag(writer, 52, value.sqlite_stored_payments_queue_global_rollout);
      ProtoAdapter.BOOL.encodeWithTag(writer, 53, value.prefer_sqlite_store_and_forward_queue);
      ProtoAdapter.BOOL.encodeWithTag(writer, 54, value.use_cancelbillcheckoutattempt);
      ProtoAdapter.BOOL.encodeWithTag(writer, 55, value.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry);
      ProtoAdapter.BOOL.encodeWithTag(writer, 56, value.accept_ebt_payments_rsdk2);
      ProtoAdapter.BOOL.encodeWithTag(writer, 57, value.country_prefers_meal_vouchers);
      ProtoAdapter.BOOL.encodeWithTag(writer, 58, value.crash_in_bill_task_if_cart_calculation_mismatch);
      ProtoAdapter.BOOL.encodeWithTag(writer, 59, value.can_use_buyer_language_selection);
      ProtoAdapter.BOOL.encodeWithTag(writer, 60, value.can_use_orders_checkout_for_paper_receipt);
      ProtoAdapter.BOOL.encodeWithTag(writer, 61, value.send_client_ledger_toggle);
      ProtoAdapter.BOOL.encodeWithTag(writer, 62, value.x2_pre_auth_tip_confirm_before_pay);
      ProtoAdapter.BOOL.encodeWithTag(writer, 63, value.can_use_orders_checkout);
      ProtoAdapter.BOOL.encodeWithTag(writer, 64, value.can_use_orders_checkout_for_swipe_excluding_gift_cards);
      ProtoAdapter.BOOL.encodeWithTag(writer, 65, value.orders_can_add_and_edit_customer_post_payment);
      ProtoAdapter.BOOL.encodeWithTag(writer, 66, value.can_use_orders_checkout_emv);
      ProtoAdapter.BOOL.encodeWithTag(writer, 67, value.orders_itemized_cart_server_conversion_allows_discounts);
      ProtoAdapter.BOOL.encodeWithTag(writer, 68, value.orders_itemized_cart_server_conversion_allows_fees);
      ProtoAdapter.BOOL.encodeWithTag(writer, 69, value.orders_itemized_cart_server_conversion_allows_ruleset_version_3);
      ProtoAdapter.BOOL.encodeWithTag(writer, 70, value.emv_store_and_forward_t2);
      ProtoAdapter.BOOL.encodeWithTag(writer, 71, value.validate_order_amount_snapshot);
      ProtoAdapter.BOOL.encodeWithTag(writer, 72, value.drop_server_rejected_cash_auth_requests);
      ProtoAdapter.BOOL.encodeWithTag(writer, 73, value.can_use_orders_checkout_with_natively_provided_order);
      ProtoAdapter.BOOL.encodeWithTag(writer, 74, value.emv_store_and_forward);
      ProtoAdapter.BOOL.encodeWithTag(writer, 75, value.can_use_orders_checkout_cash);
      ProtoAdapter.BOOL.encodeWithTag(writer, 76, value.can_use_orders_checkout_other_tender);
      ProtoAdapter.BOOL.encodeWithTag(writer, 77, value.supports_store_and_forward_payments);
      ProtoAdapter.BOOL.encodeWithTag(writer, 78, value.mint_sequential_number);
      ProtoAdapter.BOOL.encodeWithTag(writer, 79, value.allow_account_selection_on_refunds);
      ProtoAdapter.BOOL.encodeWithTag(writer, 80, value.allow_tender_in_edit_smart_split);
      // Unknown fields go last, after tag 80, wherever they appeared in the input, so a
      // decode-then-encode round trip can move them relative to known tags.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads one tag at a time until nextTag returns -1 and sends each known tag to the matching
     * setter; a tag that appears twice keeps the last value read, because the setter overwrites
     * it. BOOL.decode reads a varint and throws IOException for values other than 0 or 1. Flags
     * never seen stay null, since decoding applies no defaults; populateDefaults does that.
     */
    @Override
    public PaymentFlow decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message began. endMessageAndGetUnknownFields needs it to close
      // the same nesting level, so it must be passed back after the loop.
      long token = reader.beginMessage();
      // The loop variable is assigned inside the condition, so each pass handles exactly one
      // field, and -1 ends the message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // By the time a case runs, the reader has consumed the key; BOOL.decode then consumes
          // the value, and the setter stores it.
          case 1: builder.allow_cnp_signatures(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.allow_cof_signatures(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.can_use_jp_formal_printed_receipts(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.print_tax_percentage(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.portrait_signature(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.buyer_checkout(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.can_always_skip_signatures(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.can_use_tender_in_edit_refactor(ProtoAdapter.BOOL.decode(reader)); break;
          case 12: builder.show_accidental_cash_other_modal(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.emoney(ProtoAdapter.BOOL.decode(reader)); break;
          case 16: builder.use_auth_workflow_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 21: builder.can_use_separate_local_payments_queue_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 22: builder.do_not_user_task_queue_for_payments_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 23: builder.always_show_itemized_cart(ProtoAdapter.BOOL.decode(reader)); break;
          case 25: builder.can_use_cash_qr_codes(ProtoAdapter.BOOL.decode(reader)); break;
          case 26: builder.can_split_emoney(ProtoAdapter.BOOL.decode(reader)); break;
          case 27: builder.android_use_payment_config(ProtoAdapter.BOOL.decode(reader)); break;
          case 32: builder.allow_sign_on_receipt_for_contactless(ProtoAdapter.BOOL.decode(reader)); break;
          case 33: builder.orders_integration_fallback(ProtoAdapter.BOOL.decode(reader)); break;
          case 34: builder.can_use_emoney_with_pos_api(ProtoAdapter.BOOL.decode(reader)); break;
          case 35: builder.can_use_orders_checkout_signature(ProtoAdapter.BOOL.decode(reader)); break;
          case 36: builder.can_play_mastercard_emv_tones(ProtoAdapter.BOOL.decode(reader)); break;
          case 37: builder.show_ccpa_before_input(ProtoAdapter.BOOL.decode(reader)); break;
          case 38: builder.use_tender_order_ticket_name_workflow(ProtoAdapter.BOOL.decode(reader)); break;
          case 40: builder.can_use_orders_checkout_for_digital_receipt(ProtoAdapter.BOOL.decode(reader)); break;
          case 41: builder.orders_itemized_cart_server_conversion(ProtoAdapter.BOOL.decode(reader)); break;
          case 42: builder.can_use_orders_checkout_for_pre_auth_tipping(ProtoAdapter.BOOL.decode(reader)); break;
          case 43: builder.can_use_orders_checkout_for_post_auth_tipping(ProtoAdapter.BOOL.decode(reader)); break;
          case 44: builder.show_tare_applied(ProtoAdapter.BOOL.decode(reader)); break;
          case 45: builder.buyer_checkout_enlarged_cart_text(ProtoAdapter.BOOL.decode(reader)); break;
          case 46: builder.can_show_signature_settings(ProtoAdapter.BOOL.decode(reader)); break;
          case 47: builder.force_always_skip_signatures(ProtoAdapter.BOOL.decode(reader)); break;
          case 48: builder.show_orders_routing_debug_information(ProtoAdapter.BOOL.decode(reader)); break;
          case 50: builder.strong_customer_authentication(ProtoAdapter.BOOL.decode(reader)); break;
          case 51: builder.sqlite_stored_payments_queue_user_rollout(ProtoAdapter.BOOL.decode(reader)); break;
          case 52: builder.sqlite_stored_payments_queue_global_rollout(ProtoAdapter.BOOL.decode(reader)); break;
          case 53: builder.prefer_sqlite_store_and_forward_queue(ProtoAdapter.BOOL.decode(reader)); break;
          case 54: builder.use_cancelbillcheckoutattempt(ProtoAdapter.BOOL.decode(reader)); break;
          case 55: builder.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry(ProtoAdapter.BOOL.decode(reader)); break;
          case 56: builder.accept_ebt_payments_rsdk2(ProtoAdapter.BOOL.decode(reader)); break;
          case 57: builder.country_prefers_meal_vouchers(ProtoAdapter.BOOL.decode(reader)); break;
          case 58: builder.crash_in_bill_task_if_cart_calculation_mismatch(ProtoAdapter.BOOL.decode(reader)); break;
          case 59: builder.can_use_buyer_language_selection(ProtoAdapter.BOOL.decode(reader)); break;
          case 60: builder.can_use_orders_checkout_for_paper_receipt(ProtoAdapter.BOOL.decode(reader)); break;
          case 61: builder.send_client_ledger_toggle(ProtoAdapter.BOOL.decode(reader)); break;
          case 62: builder.x2_pre_auth_tip_confirm_before_pay(ProtoAdapter.BOOL.decode(reader)); break;
          case 63: builder.can_use_orders_checkout(ProtoAdapter.BOOL.decode(reader)); break;
          case 64: builder.can_use_orders_checkout_for_swipe_excluding_gift_cards(ProtoAdapter.BOOL.decode(reader)); break;
          case 65: builder.orders_can_add_and_edit_customer_post_payment(ProtoAdapter.BOOL.decode(reader)); break;
          case 66: builder.can_use_orders_checkout_emv(ProtoAdapter.BOOL.decode(reader)); break;
          case 67: builder.orders_itemized_cart_server_conversion_allows_discounts(ProtoAdapter.BOOL.decode(reader)); break;
          case 68: builder.orders_itemized_cart_server_conversion_allows_fees(ProtoAdapter.BOOL.decode(reader)); break;
          case 69: builder.orders_itemized_cart_server_conversion_allows_ruleset_version_3(ProtoAdapter.BOOL.decode(reader)); break;
          case 70: builder.emv_store_and_forward_t2(ProtoAdapter.BOOL.decode(reader)); break;
          case 71: builder.validate_order_amount_snapshot(ProtoAdapter.BOOL.decode(reader)); break;
          case 72: builder.drop_server_rejected_cash_auth_requests(ProtoAdapter.BOOL.decode(reader)); break;
          case 73: builder.can_use_orders_checkout_with_natively_provided_order(ProtoAdapter.BOOL.decode(reader)); break;
          case 74: builder.emv_store_and_forward(ProtoAdapter.BOOL.decode(reader)); break;
          case 75: builder.can_use_orders_checkout_cash(ProtoAdapter.BOOL.decode(reader)); break;
          case 76: builder.can_use_orders_checkout_other_tender(ProtoAdapter.BOOL.decode(reader)); break;
          case 77: builder.supports_store_and_forward_payments(ProtoAdapter.BOOL.decode(reader)); break;
          case 78: builder.mint_sequential_number(ProtoAdapter.BOOL.decode(reader)); break;
          case 79: builder.allow_account_selection_on_refunds(ProtoAdapter.BOOL.decode(reader)); break;
          case 80: builder.allow_tender_in_edit_smart_split(ProtoAdapter.BOOL.decode(reader)); break;
          // Tags with no case, such as 3, 49 or anything above 80, are buffered by the reader
          // instead of being dropped or rejected.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches the buffered unknown bytes before build, so encode writes them out again.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * No flag is marked for redaction, so every flag value is kept and only the unknown fields are
     * removed. The result is a new instance even when there were no unknown fields to remove.
     */
    @Override
    public PaymentFlow redact(PaymentFlow value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
