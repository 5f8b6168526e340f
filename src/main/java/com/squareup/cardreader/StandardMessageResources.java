/*
 * Supplies the UI with a glyph, a title and an optional message for each standard payment message
 * the reader can report, from a lookup table built once when the class loads. A lookup never
 * returns null, because any message without its own entry gets the entry for
 * CR_PAYMENT_STD_MSG_NONE, whose title is payment_failed. Entries turn resource ids into text
 * through a Res only when the getters are called, unless they were built with ready-made strings.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.glyph.GlyphTypeface.Glyph;
import com.squareup.util.Res;

import java.util.EnumMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Maps the reader's standard payment messages to UI resources.
 */
public class StandardMessageResources {

  /**
   * Private, so the class is used only through its static forMessage.
   */
  private StandardMessageResources() {
  }

  /**
   * Built in one of two modes: resource ids with null strings, or literal strings with ids of 0.
   * The getters prefer the strings and treat an id of 0 as no resource.
   */
  public static class MessageResources {
    public final Glyph glyph;
    public final int titleId;
    public final int messageId;
    public final String localizedTitle;
    public final String localizedMessage;

    public MessageResources(Glyph glyph, int titleId, int messageId) {
      this.glyph = glyph;
      this.titleId = titleId;
      this.messageId = messageId;
      this.localizedTitle = null;
      localizedMessage = null;
    }

    public MessageResources(Glyph glyph, String localizedTitle, String localizedMessage) {
      this.glyph = glyph;
      this.titleId = 0;
      this.messageId = 0;
      this.localizedTitle = localizedTitle;
      this.localizedMessage = localizedMessage;
    }

    public Glyph getGlyph() {
      return glyph;
    }

    public String getTitle(Res res) {
      if (this.localizedTitle != null) {
        return localizedTitle;
      }
      // A title is required, so an entry with neither a literal title nor a title id fails here
      // instead of showing an empty header.
      if (titleId == 0) {
        throw new IllegalStateException("MessageResources must have a title!");
      }
      return res.getString(titleId);
    }

    // Returns null when there is neither a localized message nor a message resource
    public String getMessage(Res res) {
      // A literal message wins even when a message id is also set, although neither constructor
      // sets both.
      if (this.localizedMessage != null) {
        return localizedMessage;
      }
      return messageId == 0 ? null : res.getString(messageId);
    }
  }

  private static Map<CrPaymentStandardMessage, MessageResources> messages;

  static {
    // Filled once in this block and not changed afterwards; the EnumMap keys entries by enum
    // ordinal.
    messages = new EnumMap<>(CrPaymentStandardMessage.class);

    messages.put(CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_NONE,
        new MessageResources(Glyph.CIRCLE_WARNING, R.string.payment_failed,
            R.string.card_not_supported_message));

    messages.put(CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_CALL_YOUR_BANK,
        new MessageResources(Glyph.CIRCLE_WARNING, R.string.call_your_bank_title,
            R.string.call_your_bank_message));

    MessageResources declined = new MessageResources(Glyph.CIRCLE_WARNING, R.string.emv_declined,
        R.string.call_your_bank_message);
    messages.put(CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_DECLINED, declined);
    // Reuses the DECLINED entry instance, so this line must come after DECLINED is put. If it came
    // earlier, forMessage would fall back and store the NONE entry here instead.
    messages.put(CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_PROCESSING_ERROR, forMessage(
        CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_DECLINED));

    messages.put(CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_NOT_ACCEPTED,
        new MessageResources(Glyph.HUD_CHIP_CARD_NOT_USABLE, R.string.payment_failed,
            R.string.card_not_supported_message));

    messages.put(CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_SEE_PHONE_FOR_INSTRUCTIONS,
        new MessageResources(Glyph.CIRCLE_WARNING, R.string.contactless_action_required_title,
            R.string.contactless_action_required_message));

    messages.put(CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_UNLOCK_PHONE_TO_PAY,
        new MessageResources(Glyph.CIRCLE_WARNING, R.string.contactless_unlock_phone_to_pay_title,
            com.squareup.common.strings.R.string.contactless_unlock_phone_and_try_again_message));

    messages.put(CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_TRY_AGAIN,
        new MessageResources(Glyph.CIRCLE_WARNING, R.string.emv_std_msg_try_again_title,
            R.string.emv_std_msg_try_again_message));

    messages.put(CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_TOO_MANY_TAP,
        new MessageResources(Glyph.CIRCLE_WARNING, R.string.payment_failed,
            R.string.contactless_too_many_taps_message));

    messages.put(CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_INSERT_SWIPE_OR_TRY_ANOTHER_CARD,
        new MessageResources(Glyph.CIRCLE_WARNING, R.string.contactless_interface_unavailable_title,
            R.string.contactless_interface_unavailable_message));
  }

  /** @return the UI message for the reader message, or the generic failure message if none. */
  public static MessageResources forMessage(CrPaymentStandardMessage message) {
    // A null message also misses here, since EnumMap.get returns null for a null key, and so it
    // falls back to the default below.
    MessageResources msgResource = messages.get(message);
    if (msgResource != null) {
      return msgResource;
    }

    Timber.tag("StandardMessageResources").d(
            "No particular message for %s. Defaulting to plain old 'Payment Failed'.", message);
    return messages.get(CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_NONE);
  }
}
