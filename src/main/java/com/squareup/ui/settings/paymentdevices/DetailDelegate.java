/*
 * Fills a card reader detail screen from a ReaderState through the View interface declared at the
 * bottom. updateView is the main entry point. It sets the status headline and advice, wireless
 * actions, nickname section, battery, firmware, serial number, status, connection and
 * accepted-payment text, and finally the support-centre help link. Text comes from Res and from
 * CardReaderMessages. audioConnectionTakingLongTime and canEditReaderNickname can also be called
 * on their own, and the class keeps no per-reader state between calls.
 */
package com.squareup.ui.settings.paymentdevices;

import android.content.Context;
import android.content.res.Resources;

import com.squareup.cardreader.BatteryLevel;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.ui.R;
import com.squareup.protos.client.bills.CardData;
import com.squareup.ui.LinkSpan;
import com.squareup.ui.settings.paymentdevices.pairing.CardReaderMessages;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;

import javax.inject.Inject;

class DetailDelegate {

  /**
   * A substitute for an absent {@link CardReaderInfo}-provided value.
   * An em-dash.
   */
  static final String DEFAULT_VALUE = "—";

  /**
   * Supplies the status, connection-type and accepted-payment descriptions read in updateView.
   */
  private final CardReaderMessages cardReaderMessages;
  private final Res res;

  @Inject DetailDelegate(CardReaderMessages cardReaderMessages, Res res) {
    this.cardReaderMessages = cardReaderMessages;
    this.res = res;
  }

  /**
   * Maps each reader state type to a headline and advice pair, or hides the section for
   * READER_READY. Unlisted types reach the default and throw IllegalStateException, so a new state
   * type needs a case here before updateView can show it. Failed firmware-update, key-injection
   * and secure-session cases use wired advice only when reader info is present and reports a
   * non-wireless reader; missing info is treated as wireless.
   */
  private void updateStatusSection(View view, ReaderState readerState) {
    switch (readerState.type) {
      case READER_FWUP_ERROR:
      case READER_KEY_INJECTION_FAILED:
        if (readerState.cardReaderInfo == null || readerState.cardReaderInfo.isWireless()) {
          view.showStatusSection(res.getString(R.string.reader_status_fwup_failed_headline),
              res.getString(R.string.reader_status_wireless_connect_failed_advice));
        } else {
          view.showStatusSection(res.getString(R.string.reader_status_fwup_failed_headline),
              res.getString(R.string.reader_status_wired_connect_failed_advice));
        }
        break;

      case READER_SS_FAILED:
        if (readerState.cardReaderInfo == null || readerState.cardReaderInfo.isWireless()) {
          view.showStatusSection(res.getString(R.string.reader_failed_to_connect),
              res.getString(R.string.reader_status_wireless_connect_failed_advice));
        } else {
          view.showStatusSection(res.getString(R.string.reader_failed_to_connect),
              res.getString(R.string.reader_status_wired_connect_failed_advice));
        }
        break;

      case READER_SS_OFFLINE_SWIPE_ONLY:
        // Offline swipe-only text differs by model: R12 and R6 each get their own headline and
        // advice, and any other model hides the section.
        switch (readerState.cardReaderInfo.getReaderType()) {
          case R12:
            view.showStatusSection(res.getString(R.string.reader_status_offline_r12_headline),
                res.getString(R.string.reader_status_offline_r12_advice));
            break;
          case R6:
            view.showStatusSection(res.getString(R.string.reader_status_offline_r6_headline),
                res.getString(R.string.reader_status_offline_r6_advice));
            break;
          default:
            view.hideStatusSection();
        }
        break;

      case READER_BATTERY_DEAD:
        view.showStatusSection(res.getString(R.string.reader_status_battery_dead_headline),
            res.getString(R.string.reader_status_battery_advice));
        break;
      case READER_BLE_DISCONNECTED:
        view.showStatusSection(res.getString(R.string.reader_status_unavailable_headline),
            res.getString(R.string.reader_status_unavailable_advice));
        break;

      case READER_TAMPERED:
        view.showStatusSection(res.getString(R.string.reader_status_tamper_headline),
            res.getString(R.string.reader_status_tamper_advice));
        break;

      case READER_CHECKING_SERVER_FOR_FWUP:
        view.showStatusSection(res.getString(R.string.reader_status_fwup_checking_for_updates_headline),
            res.getString(R.string.reader_status_fwup_checking_for_updates_advice));
        break;
      // Key injection in progress reuses the firmware-update in-progress headline and advice.
      case READER_KEY_INJECTION_STARTED:
        // fall through.
      case READER_APPLYING_BLOCKING_FWUP_BUNDLE:
        view.showStatusSection(res.getString(R.string.reader_status_fwup_inprogress_headline),
            res.getString(R.string.reader_status_fwup_advice));
        break;
      case READER_IS_FWUP_REBOOTING:
        view.showStatusSection(res.getString(R.string.reader_status_fwup_rebooting_headline),
            res.getString(R.string.reader_status_fwup_advice));
        break;
      case READER_APPLYING_BLOCKING_AND_REBOOTING_FWUP_BUNDLE:
        view.showStatusSection(res.getString(R.string.reader_status_fwup_inprogress_headline),
            res.getString(R.string.reader_status_fwup_advice));
        break;
      case READER_COMMS_CONNECTING:
        view.showStatusSection(res.getString(R.string.reader_status_connecting_headline),
            res.getString(R.string.reader_status_connecting_advice));
        break;
      case READER_STILL_BLUETOOTH_PAIRING:
      case READER_STILL_BLE_PAIRING:
        view.showStatusSection(res.getString(R.string.reader_status_connecting_headline),
            res.getString(R.string.reader_status_connecting_advice));
        break;
      case READER_SS_SERVER_DENIED:
        view.showStatusSection(res.getString(R.string.reader_failed_to_connect),
            res.getString(R.string.please_contact_support));
        break;
      case READER_SS_ESTABLISHING_SESSION:
        // fall through.
      case READER_SS_RENEWING_SESSION:
        view.showStatusSection(res.getString(R.string.reader_status_ss_connecting_headline),
            res.getString(R.string.reader_status_ss_connecting_advice));
        break;
      case READER_BATTERY_LOW:
        view.showStatusSection(res.getString(R.string.reader_status_battery_low_headline),
            res.getString(R.string.reader_status_battery_advice));
        break;
      case READER_READY:
        view.hideStatusSection();
        break;
      default:
        throw new IllegalStateException("Reader state not handled: " + readerState.type);
    }
  }

  /**
   * Updates the given view to reflect the given reader state.
   */
  void updateView(View view, ReaderState readerState) {
    // Status is set first, so a state type that reaches the throwing default stops the whole
    // update before any other field changes.
    updateStatusSection(view, readerState);

    // Wireless actions are turned on only for readers with an address; when the address is null
    // this method does not touch them. The identify button shows only for an R12 with known info.
    if (readerState.cardReaderAddress != null) {
      view.showWirelessActions();
      view.setIdentifyButtonVisibility(readerState.cardReaderInfo != null
          && readerState.cardReaderInfo.getReaderType() == CardData.ReaderType.R12);
    }

    // Show/hide the nickname section
    view.setNickNameSectionVisible(readerState.getReaderType() == CardData.ReaderType.R12);
    // Editing needs an R12 whose state level is ready or updating, so a visible nickname section
    // can still be read-only for an R12 at any other level.
    view.setNickNameEnabled(canEditReaderNickname(readerState));
    view.setName(readerState.nickname);

    // Bind the battery level
    updateBatteryView(view, readerState);

    // Bind the other fields
    view.setFirmwareVersion(
        readerState.cardReaderInfo != null ? readerState.cardReaderInfo.getPtsFwVersion()
            : DEFAULT_VALUE);
    // Like the firmware version above, the serial number falls back to DEFAULT_VALUE while there
    // is no reader info.
    view.setSerialNumber(readerState.cardReaderInfo != null
        ? readerState.cardReaderInfo.getHardwareSerialNumber()
        : DEFAULT_VALUE);
    view.setStatusValue(cardReaderMessages.getCardReaderStatusDescription(readerState.type));
    view.setConnectionValue(
        cardReaderMessages.getCardReaderConnectionType(readerState.getReaderType()));
    view.setAcceptsValue(cardReaderMessages.getAcceptedPaymentTypes(readerState.getReaderType()));

    // Runs last and throws for reader types other than R6, R12 and T2.
    setHelpMessage(view, readerState.getReaderType());
  }

  /**
   * Builds the support-centre help text for a reader type; a null view is ignored. R6 gets the
   * no-contactless message with the R6 help URL. R12 and T2 share the standard message with the
   * R12 URL. Any other type throws IllegalStateException before a link is built.
   */
  void setHelpMessage(View view, CardData.ReaderType readerType) {
    if (view == null) {
      return;
    }
    int stringId;
    int urlId;

    switch (readerType) {
      case R6:
        stringId = R.string.card_reader_details_help_message_no_contactless;
        urlId = R.string.support_center_r6_help_url;
        break;
      case R12:
        // fall through.
      case T2:
        stringId = R.string.card_reader_details_help_message;
        urlId = R.string.support_center_r12_help_url;
        break;
      default:
        throw new IllegalStateException(String.format("There's no help text for reader %s", readerType));
    }

    CharSequence helpText = new LinkSpan.Builder(view.getContext()) //
        .pattern(stringId, "support_center") //
        .url(urlId) //
        .clickableText(R.string.support_center) //
        .asCharSequence();
    view.setHelpMessage(helpText);
  }

  /**
   * Replaces only the advice line of the status section with an R6 slow-connection message that
   * links to the R6 help page. The reader type must be R6; any other type fails checkState before
   * the view is touched.
   */
  void audioConnectionTakingLongTime(View view, CardData.ReaderType readerType) {
    Preconditions.checkState(readerType == CardData.ReaderType.R6,
        "Can't say audio connection is taking a long time when you have an %s", readerType);

    int pattern = R.string.reader_status_connecting_advice_r6_taking_forever;
    int clickableText = R.string.support_center;
    CharSequence link = new LinkSpan.Builder(view.getContext()) //
        .pattern(pattern, "support_center") //
        .url(R.string.support_center_r6_help_url) //
        .clickableText(clickableText) //
        .asCharSequence();
    view.showStatusSectionAdvice(link);
  }

  /**
   * True only for an R12 whose state level is READER_READY or READER_UPDATING. For example, an R12
   * at READER_READY gives true, while an R6 at the same level gives false.
   */
  boolean canEditReaderNickname(ReaderState readerState) {
    return readerState.getReaderType() == CardData.ReaderType.R12
        && (readerState.type.level == ReaderState.Level.READER_READY
        || readerState.type.level == ReaderState.Level.READER_UPDATING);
  }

  /**
   * Missing reader info and an UNKNOWN reading are treated alike: the battery field is blanked
   * with DEFAULT_VALUE instead of showing a level.
   */
  private void updateBatteryView(View view, ReaderState readerState) {

    BatteryLevel batteryLevel = BatteryLevel.UNKNOWN;

    if (readerState.cardReaderInfo != null) {
      batteryLevel = BatteryLevel.forCardReaderInfo(readerState.cardReaderInfo);
    }

    if (batteryLevel == BatteryLevel.UNKNOWN) {
      view.blankBatteryLevel(DEFAULT_VALUE);
    } else {
      view.setBatteryLevel(batteryLevel);
    }
  }

  /**
   * Operations the delegate needs from the detail screen widget; getContext supplies the context
   * used to build the linked help and advice text.
   */
  interface View {
    void hideStatusSection();
    void showStatusSection(CharSequence headline, CharSequence advice);

    void showWirelessActions();
    void setIdentifyButtonVisibility(boolean visible);

    void setName(String name);
    void setNickNameSectionVisible(boolean isVisible);
    void setNickNameEnabled(boolean canEdit);

    void setBatteryLevel(BatteryLevel batteryLevel, CharSequence description);
    void setBatteryLevel(BatteryLevel batteryLevel);
    void blankBatteryLevel(String batteryText);

    void setFirmwareVersion(String firmware);
    void setSerialNumber(String serialNumber);
    void setStatusValue(CharSequence statusValue);
    void setConnectionValue(CharSequence connectionValue);
    void setAcceptsValue(CharSequence acceptedTypesValue);

    void setHelpMessage(CharSequence helpMessage);

    Context getContext();
    Resources getResources();

    void showStatusSectionAdvice(CharSequence charSequence);
  }
}
