/*
 * Holds constants of prepared HUD toasts, each pairing a glyph with a title string and, except for
 * the four title-only card prompts (reinsert, reinsert to charge, reinsert to search, remove), a
 * message string. The class can't be instantiated, so callers pick a constant and pass it on.
 * Several constants share strings. SWIPE_FAILED_TRY_AGAIN and SWIPE_FAILED_COF_CRM are identical
 * in glyph, title and message. The two tap-again toasts differ only in their message.
 */
package com.squareup.ui.cardreader;

import androidx.annotation.StringRes;
import com.squareup.glyph.GlyphTypeface.Glyph;

import static com.squareup.cardreader.ui.R.string.try_again;
import static com.squareup.common.strings.R.string.activity_search_request_swipe;
import static com.squareup.common.strings.R.string.contactless_one_card_message;
import static com.squareup.common.strings.R.string.contactless_one_card_title;
import static com.squareup.common.strings.R.string.contactless_tap_again_message;
import static com.squareup.common.strings.R.string.contactless_tap_again_title;
import static com.squareup.common.strings.R.string.contactless_tap_one_more_time_message;
import static com.squareup.common.strings.R.string.contactless_unlock_phone_and_try_again_message;
import static com.squareup.common.strings.R.string.contactless_unlock_phone_to_search_title;
import static com.squareup.common.strings.R.string.emv_card_error_message;
import static com.squareup.common.strings.R.string.emv_card_error_title;
import static com.squareup.common.strings.R.string.emv_request_swipe_activity_search_message;
import static com.squareup.common.strings.R.string.emv_request_tap_activity_search_message;
import static com.squareup.common.strings.R.string.emv_request_tap_activity_search_title;
import static com.squareup.common.strings.R.string.hud_reinsert_chip_card;
import static com.squareup.common.strings.R.string.hud_reinsert_chip_card_to_charge;
import static com.squareup.common.strings.R.string.hud_reinsert_chip_card_to_search;
import static com.squareup.common.strings.R.string.hud_remove_chip_card;
import static com.squareup.common.strings.R.string.swipe_failed_bad_swipe_message;
import static com.squareup.common.strings.R.string.swipe_failed_bad_swipe_message_swipe_straight;
import static com.squareup.common.strings.R.string.swipe_failed_bad_swipe_title_transactions_history;
import static com.squareup.common.strings.R.string.swipe_failed_invalid_card_message;
import static com.squareup.common.strings.R.string.swipe_failed_invalid_card_title;
import static com.squareup.common.strings.R.string.swipe_failed_square_card_confirmation_message;
import static com.squareup.common.strings.R.string.swipe_failed_square_card_confirmation_title;

/**
 * The heads-up toasts the card reader flows show (failed swipes and dips, card removal and
 * reinsertion, the contactless prompts of the transaction search), each a glyph, a title and an
 * optional message. Shown through {@code HudToaster.toastShortHud(HudToast)}.
 */
public final class HudToasts {

  /** A prepared toast. A message id of 0 means the toast has a title only. */
  public static final class HudToast {
    public final Glyph glyph;
    @StringRes public final int titleId;
    /**
     * Android resource ids are never 0, so 0 here can only mean the title-only case and can't
     * clash with a real string.
     */
    @StringRes public final int messageId;

    /**
     * The constructor is package-private, so toasts are made only within this package; the ids are
     * stored as given.
     */
    HudToast(Glyph glyph, @StringRes int titleId, @StringRes int messageId) {
      this.glyph = glyph;
      this.titleId = titleId;
      this.messageId = messageId;
    }
  }

  /**
   * Uses the generic try-again title with the bad-swipe message, the same three values as
   * SWIPE_FAILED_COF_CRM.
   */
  public static final HudToast SWIPE_FAILED_TRY_AGAIN =
      new HudToast(Glyph.CIRCLE_SWIPE_ERROR, try_again, swipe_failed_bad_swipe_message);

  /**
   * Has the same glyph and title as SWIPE_FAILED_TRY_AGAIN; only the message differs.
   */
  public static final HudToast SWIPE_FAILED_SWIPE_STRAIGHT =
      new HudToast(Glyph.CIRCLE_SWIPE_ERROR, try_again,
          swipe_failed_bad_swipe_message_swipe_straight);

  /**
   * Keeps the swipe error glyph but has its own title and message.
   */
  public static final HudToast INVALID_CARD =
      new HudToast(Glyph.CIRCLE_SWIPE_ERROR, swipe_failed_invalid_card_title,
          swipe_failed_invalid_card_message);

  public static final HudToast SWIPE_FAILED_SQUARE_CARD =
      new HudToast(Glyph.CIRCLE_SWIPE_ERROR, swipe_failed_square_card_confirmation_title,
          swipe_failed_square_card_confirmation_message);

  /** A bad swipe while saving a card on file for a customer. */
  public static final HudToast SWIPE_FAILED_COF_CRM =
      new HudToast(Glyph.CIRCLE_SWIPE_ERROR, try_again, swipe_failed_bad_swipe_message);

  /** A failed chip read while saving a card on file for a customer. */
  public static final HudToast DIP_FAILED_COF_CRM =
      new HudToast(Glyph.HUD_CHIP_CARD_NOT_USABLE, emv_card_error_title, emv_card_error_message);

  /**
   * The title is the chip card error title, and the message is the reinsert string that
   * MUST_REINSERT_CARD uses as its title.
   */
  public static final HudToast TRY_INSERTING_AGAIN =
      new HudToast(Glyph.HUD_CHIP_CARD_NOT_USABLE, emv_card_error_title, hud_reinsert_chip_card);

  /**
   * Title only, since the message id is 0; the reinsert string serves as the title here.
   */
  public static final HudToast MUST_REINSERT_CARD =
      new HudToast(Glyph.HUD_CHIP_CARD_NOT_USABLE, hud_reinsert_chip_card, 0);

  public static final HudToast MUST_REINSERT_CARD_FOR_CHARGE =
      new HudToast(Glyph.HUD_CHIP_CARD_NOT_USABLE, hud_reinsert_chip_card_to_charge, 0);

  /**
   * This is the only toast with the usable-card chip glyph; it is title only.
   */
  public static final HudToast MUST_REMOVE_CARD =
      new HudToast(Glyph.HUD_CHIP_CARD_USABLE, hud_remove_chip_card, 0);

  /**
   * Title only, like MUST_REINSERT_CARD, but with the transaction search's wording.
   */
  public static final HudToast ACTIVITY_SEARCH_MUST_REINSERT_CARD =
      new HudToast(Glyph.HUD_CHIP_CARD_NOT_USABLE, hud_reinsert_chip_card_to_search, 0);

  /**
   * Its message is shared with ACTIVITY_SEARCH_NFC_INSERT_OR_SWIPE, which pairs it with a
   * different glyph and title.
   */
  public static final HudToast ACTIVITY_SEARCH_REQUEST_SWIPE =
      new HudToast(Glyph.HUD_SWIPE, activity_search_request_swipe,
          emv_request_swipe_activity_search_message);

  public static final HudToast ACTIVITY_SEARCH_REQUEST_TAP =
      new HudToast(Glyph.CIRCLE_CONTACTLESS, emv_request_tap_activity_search_title,
          emv_request_tap_activity_search_message);

  /** The contactless read failed: the card is to be inserted or swiped to search. */
  public static final HudToast ACTIVITY_SEARCH_NFC_INSERT_OR_SWIPE =
      new HudToast(Glyph.HUD_CARD, swipe_failed_bad_swipe_title_transactions_history,
          emv_request_swipe_activity_search_message);

  /**
   * This is the only toast with the lock glyph.
   */
  public static final HudToast ACTIVITY_SEARCH_NFC_UNLOCK_PAYMENT_DEVICE =
      new HudToast(Glyph.CIRCLE_LOCK, contactless_unlock_phone_to_search_title,
          contactless_unlock_phone_and_try_again_message);

  public static final HudToast ACTIVITY_SEARCH_NFC_CARD_TAP_AGAIN =
      new HudToast(Glyph.CIRCLE_CONTACTLESS, contactless_tap_again_title,
          contactless_tap_again_message);

  /**
   * Shares its glyph and title with ACTIVITY_SEARCH_NFC_CARD_TAP_AGAIN; only the message differs.
   */
  public static final HudToast ACTIVITY_SEARCH_NFC_CARD_TAP_ONE_MORE_TIME =
      new HudToast(Glyph.CIRCLE_CONTACTLESS, contactless_tap_again_title,
          contactless_tap_one_more_time_message);

  /**
   * Keeps the contactless glyph but has its own one-card title and message.
   */
  public static final HudToast ACTIVITY_SEARCH_NFC_COLLISION =
      new HudToast(Glyph.CIRCLE_CONTACTLESS, contactless_one_card_title,
          contactless_one_card_message);

  /**
   * The private constructor means there are no instances, only the constants.
   */
  private HudToasts() {
  }
}
