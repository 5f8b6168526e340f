/*
 * Defines the warning screens for card reader and payment failures, each as a nested key class
 * whose only job is to describe its screen through a WarningScreenData builder: buttons and their
 * behaviors, glyph or vector icon, title, message, cancellability and an optional timeout. Classes
 * extending NoPaymentWarningScreen override getInitialViewData, while those extending
 * SwipeDipTapWarningScreen override getInitialScreenData, and each class's WithComponent
 * annotation names the component factory of the superclass it extends. Screens with no fields are
 * singletons whose CREATOR is built from INSTANCE. DarkTamperErrorScreen and
 * SecureSessionFlipperDenied carry state, so each writes its fields in doWriteToParcel and reads
 * them back in its CREATOR in the same order. The two unlock and action-required screens share
 * UNLOCK_PHONE_SCREEN_TIMEOUT_MILLIS.
 */
package com.squareup.ui.main.errors;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.cardreader.ui.R;
import com.squareup.cardreaders.SecureSessionUxHint;
import com.squareup.container.ContainerTreeKey;
import com.squareup.glyph.GlyphTypeface.Glyph;
import com.squareup.ui.WithComponent;
import com.squareup.util.Res;

import static com.squareup.ui.main.errors.WarningScreenButtonConfig.ButtonBehaviorType.CONTACT_SUPPORT;
import static com.squareup.ui.main.errors.WarningScreenButtonConfig.ButtonBehaviorType.DISMISS;
import static com.squareup.ui.main.errors.WarningScreenButtonConfig.ButtonBehaviorType.KILL_TENDER_INITIATED_BY_HUMAN;
import static com.squareup.ui.main.errors.WarningScreenButtonConfig.ButtonBehaviorType.KILL_TENDER_INITIATED_BY_READER;
import static com.squareup.ui.main.errors.WarningScreenButtonConfig.ButtonBehaviorType.KILL_TENDER_INITIATED_BY_READER_AND_TURN_OFF_NFC_FIELD;
import static com.squareup.ui.main.errors.WarningScreenButtonConfig.ButtonBehaviorType.RESUME_CHECKOUT_FLOW_AT_PAYMENT_PROMPT;
import static com.squareup.ui.main.errors.WarningScreenButtonConfig.ButtonBehaviorType.START_ACTIVATION;

/**
 * Warning screens shown to the user.
 */
public interface ConcreteWarningScreens {

  /**
   * Shown when a firmware update fails; a singleton with a single OK button that only dismisses
   * the screen, leaving any checkout untouched.
   */
  @WithComponent.FromFactory(NoPaymentWarningScreen.ComponentFactory.class)
  final class FirmwareUpdateError extends NoPaymentWarningScreen {
    /**
     * The single instance that the CREATOR below is built from; the screen has no fields, so
     * nothing needs to be written to or read from the parcel.
     */
    public static final FirmwareUpdateError INSTANCE = new FirmwareUpdateError();

    public static final Parcelable.Creator<FirmwareUpdateError> CREATOR =
        ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

    /**
     * Private so that INSTANCE stays the only object of this class, which is what the singleton
     * creator relies on.
     */
    private FirmwareUpdateError() {
    }

    /**
     * No cancellable call is made, so whatever the builder defaults to applies here, unlike
     * InvalidTmsErrorScreen and DarkTamperErrorScreen which set it explicitly.
     */
    @Override protected WarningScreenData getInitialViewData(Res res) {
      return new WarningScreenData.Builder() //
          .defaultButton(DISMISS, com.squareup.common.strings.R.string.ok)
          .glyph(Glyph.CIRCLE_WARNING)
          .titleId(R.string.emv_fwup_fail_title)
          .messageId(R.string.emv_fwup_fail_msg)
          .build();
    }
  }

  /**
   * Warning that the TMS content is invalid.
   */
  @WithComponent.FromFactory(NoPaymentWarningScreen.ComponentFactory.class)
  final class InvalidTmsErrorScreen extends NoPaymentWarningScreen {
    /**
     * Same singleton pattern as the other screens, and the CREATOR captures this object at class
     * initialisation.
     */
    public static InvalidTmsErrorScreen INSTANCE = new InvalidTmsErrorScreen();

    public static final Parcelable.Creator<InvalidTmsErrorScreen> CREATOR =
        ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

    private InvalidTmsErrorScreen() {
    }

    /**
     * Contact support is the default button and dismiss is the top alternative, so both exits are
     * offered, and the screen is explicitly marked not cancellable.
     */
    @Override protected WarningScreenData getInitialViewData(Res res) {
      return new WarningScreenData.Builder() //
          .defaultButton(CONTACT_SUPPORT, R.string.tms_invalid_contact_support)
          .topAlternativeButton(DISMISS, R.string.tms_invalid_dismiss)
          .titleId(R.string.tms_invalid_title)
          .messageId(R.string.tms_invalid_message)
          .glyph(Glyph.CIRCLE_WARNING)
          .cancellable(false)
          .build();
    }
  }

  /**
   * Warning that is displayed when the terminal is damaged. Only the cancellable variant
   * offers a dismiss button.
   */
  @WithComponent.FromFactory(NoPaymentWarningScreen.ComponentFactory.class)
  final class DarkTamperErrorScreen extends NoPaymentWarningScreen {
    /**
     * Factory for the variant that carries a dismiss button and is marked cancellable.
     */
    public static DarkTamperErrorScreen cancellableDarkTamperErrorScreen() {
      return new DarkTamperErrorScreen(true);
    }

    /**
     * Factory for the variant with no default button and cancellable(false); the private
     * constructor leaves these two methods and CREATOR as the only ways to build this screen.
     */
    public static DarkTamperErrorScreen noncancellableDarkTamperErrorScreen() {
      return new DarkTamperErrorScreen(false);
    }

    /**
     * Rebuilds the screen from the int that doDoWriteToParcel wrote: 1 gives the cancellable
     * variant, and 0 or any other value gives the noncancellable one.
     */
    public static final Parcelable.Creator<DarkTamperErrorScreen> CREATOR =
        ContainerTreeKey.PathCreator.fromParcel(
            in -> new DarkTamperErrorScreen(in.readInt() == 1));

    /**
     * The only state of this screen; it decides both whether a dismiss button exists and what
     * cancellable flag the data carries, so it must survive parceling.
     */
    private final boolean cancellable;

    private DarkTamperErrorScreen(boolean cancellable) {
      this.cancellable = cancellable;
    }

    /**
     * The only screen in this interface that replaces the base layout, using the dark warning view
     * instead.
     */
    @Override public int screenLayout() {
      return R.layout.dark_warning_view;
    }

    /**
     * Example: cancellable true yields a DISMISS default button and cancellable(true); cancellable
     * false passes null as the default button and cancellable(false).
     */
    @Override protected WarningScreenData getInitialViewData(Res res) {
      // Built as a config object rather than through the (behavior, text) overload so that the
      // ternary below can choose between it and null.
      WarningScreenButtonConfig dismissButton =
          new WarningScreenButtonConfig(DISMISS, false, false, null, 0);
      return new WarningScreenData.Builder().defaultButton(cancellable ? dismissButton : null)
          .cancellable(cancellable)
          .glyph(Glyph.CIRCLE_EXCLAMATION)
          .messageId(R.string.terminal_damaged_message)
          .titleId(R.string.terminal_damaged_title)
          .build();
    }

    /**
     * Must stay in step with CREATOR: exactly one int, 1 for true and 0 for false.
     */
    @Override protected void doWriteToParcel(Parcel dest, int flags) {
      dest.writeInt(cancellable ? 1 : 0);
    }
  }

  /**
   * Shown when a card could not be read and must be dipped; as a SwipeDipTapWarningScreen it
   * overrides getInitialScreenData rather than getInitialViewData.
   */
  @WithComponent.FromFactory(SwipeDipTapWarningScreen.ComponentFactory.class)
  final class CardNotRead extends SwipeDipTapWarningScreen {
    public static final CardNotRead INSTANCE = new CardNotRead();

    public static final Parcelable.Creator<CardNotRead> CREATOR =
        ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

    private CardNotRead() {
    }

    /**
     * The single button ends the tender with the human-initiated kill behavior, and the screen is
     * explicitly cancellable.
     */
    @Override protected WarningScreenData getInitialScreenData(Res res) {
      WarningScreenButtonConfig dismissButton =
          new WarningScreenButtonConfig(KILL_TENDER_INITIATED_BY_HUMAN, false, false, null, 0);
      return new WarningScreenData.Builder().defaultButton(dismissButton)
          .glyph(Glyph.CIRCLE_EXCLAMATION)
          .messageId(R.string.emv_must_dip_msg)
          .titleId(R.string.emv_must_dip_title)
          .cancellable(true)
          .build();
    }
  }

  /**
   * Asks for a tap; although it extends NoPaymentWarningScreen, its OK button kills the tender as
   * reader-initiated instead of only dismissing.
   */
  @WithComponent.FromFactory(NoPaymentWarningScreen.ComponentFactory.class)
  final class NfcRequestTapCard extends NoPaymentWarningScreen {
    public static final NfcRequestTapCard INSTANCE = new NfcRequestTapCard();

    public static final Parcelable.Creator<NfcRequestTapCard> CREATOR =
        ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

    private NfcRequestTapCard() {
    }

    @Override protected WarningScreenData getInitialViewData(Res res) {
      return new WarningScreenData.Builder() //
          .defaultButton(KILL_TENDER_INITIATED_BY_READER, com.squareup.common.strings.R.string.ok)
          .glyph(Glyph.CIRCLE_WARNING)
          .messageId(R.string.emv_request_tap_payment_flow_card_message)
          .titleId(R.string.emv_request_tap_payment_flow_card_title)
          .build();
    }
  }

  /**
   * Shown when the reader battery is dead; the OK button only dismisses.
   */
  @WithComponent.FromFactory(NoPaymentWarningScreen.ComponentFactory.class)
  final class DeadReaderBattery extends NoPaymentWarningScreen {
    public static final DeadReaderBattery INSTANCE = new DeadReaderBattery();

    public static final Parcelable.Creator<DeadReaderBattery> CREATOR =
        ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

    private DeadReaderBattery() {
    }

    /**
     * Uses a vector drawable instead of a glyph, the only screen in this interface to do so.
     */
    @Override protected WarningScreenData getInitialViewData(Res res) {
      return new WarningScreenData.Builder() //
          .defaultButton(DISMISS, com.squareup.common.strings.R.string.ok) //
          .vector(com.squareup.cardreader.vector.icons.R.drawable.icon_audio_reader_empty_battery_120)
          .messageId(R.string.hud_charge_reader_message) //
          .titleId(R.string.hud_charge_reader_dead_title) //
          .build();
    }
  }

  /**
   * Displayed when SecureSession is denied. Depending on the server's UX hint, an extra
   * button offers to contact support or to start activation.
   */
  @WithComponent.FromFactory(NoPaymentWarningScreen.ComponentFactory.class)
  final class SecureSessionFlipperDenied extends NoPaymentWarningScreen {
    /**
     * Title and message arrive already localized and are passed to the builder as strings, not
     * resource ids.
     */
    private final String localizedTitle;
    private final String localizedMessage;
    /**
     * Selects which extra button, if any, getInitialViewData adds.
     */
    private final SecureSessionUxHint uxHint;

    /**
     * Reads the three values in the order doWriteToParcel writes them: title, message, then the
     * hint's ordinal.
     */
    public static final Parcelable.Creator<SecureSessionFlipperDenied> CREATOR =
        ContainerTreeKey.PathCreator.fromParcel(in -> {
          String localizedTitle = in.readString();
          String localizedMessage = in.readString();
          // The ordinal indexes values(), so an ordinal of 1 maps to whichever constant is
          // declared second; reordering the enum's constants changes what a stored ordinal
          // restores to.
          SecureSessionUxHint uxHint = SecureSessionUxHint.values()[in.readInt()];
          return new SecureSessionFlipperDenied(localizedTitle, localizedMessage, uxHint);
        });

    /**
     * Public, unlike the singleton screens, because each denial carries its own text and hint; a
     * null uxHint makes the switch and ordinal() throw NullPointerException.
     */
    public SecureSessionFlipperDenied(String localizedTitle,
        String localizedMessage,
        SecureSessionUxHint uxHint) {
      this.localizedTitle = localizedTitle;
      this.localizedMessage = localizedMessage;
      this.uxHint = uxHint;
    }

    @Override protected WarningScreenData getInitialViewData(Res res) {
      WarningScreenData.Builder builder = new WarningScreenData.Builder();
      // 0 and null mean no secondary button; only the two matched hints below replace them.
      int secondaryButtonText = 0;
      WarningScreenButtonConfig.ButtonBehaviorType secondaryButtonAction = null;

      // Any hint other than the two listed has no case, so both locals keep their defaults and
      // only the OK button is shown.
      switch (uxHint) {
        case SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_CONTACT_SUPPORT:
          secondaryButtonAction = CONTACT_SUPPORT;
          secondaryButtonText = R.string.emv_contact_support;

          break;
        case SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_ACTIVATION:
          secondaryButtonAction = START_ACTIVATION;
          secondaryButtonText = R.string.get_started;

          break;
      }

      // OK with DISMISS is always the default button whatever the hint.
      builder.defaultButton(DISMISS, com.squareup.common.strings.R.string.ok)
          .glyph(Glyph.CIRCLE_WARNING)
          .localizedTitle(localizedTitle)
          .localizedMessage(localizedMessage);

      // The alternative button is added only when a hint matched, so the placeholder text 0 never
      // reaches the builder.
      if (secondaryButtonAction != null) {
        builder.topAlternativeButton(secondaryButtonAction, secondaryButtonText);
      }

      return builder.build();
    }

    /**
     * Write order must match the CREATOR's read order exactly, or title, message and hint are
     * restored into the wrong fields.
     */
    @Override protected void doWriteToParcel(Parcel dest, int flags) {
      dest.writeString(localizedTitle);
      dest.writeString(localizedMessage);
      dest.writeInt(uxHint.ordinal());
    }
  }

  /**
   * Contactless limit exceeded, asking for the card to be inserted instead.
   */
  @WithComponent.FromFactory(SwipeDipTapWarningScreen.ComponentFactory.class)
  final class NfcContactlessLimitExceededInsertCard extends SwipeDipTapWarningScreen {
    public static final NfcContactlessLimitExceededInsertCard INSTANCE =
        new NfcContactlessLimitExceededInsertCard();

    public static final Parcelable.Creator<NfcContactlessLimitExceededInsertCard> CREATOR =
        ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

    private NfcContactlessLimitExceededInsertCard() {
    }

    /**
     * OK ends the tender as reader-initiated and also turns off the NFC field; the text comes from
     * the cardreader module's resources.
     */
    @Override protected WarningScreenData getInitialScreenData(Res res) {
      return new WarningScreenData.Builder() //
          .defaultButton(KILL_TENDER_INITIATED_BY_READER_AND_TURN_OFF_NFC_FIELD,
              com.squareup.common.strings.R.string.ok) //
          .glyph(Glyph.CIRCLE_CONTACTLESS)
          .messageId(com.squareup.cardreader.R.string.contactless_limit_exceeded_insert_card_message) //
          .titleId(com.squareup.cardreader.R.string.contactless_limit_exceeded_insert_card_title) //
          .build();
    }
  }

  /**
   * Same as the insert-card variant above, but asking for a different card.
   */
  @WithComponent.FromFactory(SwipeDipTapWarningScreen.ComponentFactory.class)
  final class NfcContactlessLimitExceededTryAnotherCard extends SwipeDipTapWarningScreen {
    public static final NfcContactlessLimitExceededTryAnotherCard INSTANCE =
        new NfcContactlessLimitExceededTryAnotherCard();

    public static final Parcelable.Creator<NfcContactlessLimitExceededTryAnotherCard> CREATOR =
        ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

    private NfcContactlessLimitExceededTryAnotherCard() {
    }

    @Override protected WarningScreenData getInitialScreenData(Res res) {
      return new WarningScreenData.Builder() //
          .defaultButton(KILL_TENDER_INITIATED_BY_READER_AND_TURN_OFF_NFC_FIELD,
              com.squareup.common.strings.R.string.ok) //
          .glyph(Glyph.CIRCLE_CONTACTLESS)
          .messageId(com.squareup.cardreader.R.string.contactless_limit_exceeded_try_another_card_message) //
          .titleId(com.squareup.cardreader.R.string.contactless_limit_exceeded_try_another_card_title) //
          .build();
    }
  }

  /**
   * Shown when more than one contactless card is detected; the text comes from common strings
   * rather than cardreader resources.
   */
  @WithComponent.FromFactory(SwipeDipTapWarningScreen.ComponentFactory.class)
  final class NfcCollisionDetected extends SwipeDipTapWarningScreen {
    public static final NfcCollisionDetected INSTANCE = new NfcCollisionDetected();

    public static final Parcelable.Creator<NfcCollisionDetected> CREATOR =
        ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

    private NfcCollisionDetected() {
    }

    @Override protected WarningScreenData getInitialScreenData(Res res) {
      return new WarningScreenData.Builder() //
          .defaultButton(KILL_TENDER_INITIATED_BY_READER_AND_TURN_OFF_NFC_FIELD,
              com.squareup.common.strings.R.string.ok) //
          .glyph(Glyph.CIRCLE_CONTACTLESS)
          .messageId(com.squareup.common.strings.R.string.contactless_one_card_message) //
          .titleId(com.squareup.common.strings.R.string.contactless_one_card_title) //
          .build();
    }
  }

  /**
   * Asks to tap again; the OK button kills the tender and turns off the NFC field like the other
   * contactless screens.
   */
  @WithComponent.FromFactory(SwipeDipTapWarningScreen.ComponentFactory.class)
  final class NfcTapAgain extends SwipeDipTapWarningScreen {
    public static final NfcTapAgain INSTANCE = new NfcTapAgain();

    public static final Parcelable.Creator<NfcTapAgain> CREATOR =
        ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

    private NfcTapAgain() {
    }

    @Override protected WarningScreenData getInitialScreenData(Res res) {
      return new WarningScreenData.Builder() //
          .defaultButton(KILL_TENDER_INITIATED_BY_READER_AND_TURN_OFF_NFC_FIELD,
              com.squareup.common.strings.R.string.ok) //
          .glyph(Glyph.CIRCLE_CONTACTLESS)
          .messageId(com.squareup.common.strings.R.string.contactless_tap_again_message) //
          .titleId(com.squareup.common.strings.R.string.contactless_tap_again_title) //
          .build();
    }
  }

  /**
   * Reuses the tap-again title but pairs it with a separate one-more-time message.
   */
  @WithComponent.FromFactory(SwipeDipTapWarningScreen.ComponentFactory.class)
  final class NfcTapOneMoreTime extends SwipeDipTapWarningScreen {
    public static final NfcTapOneMoreTime INSTANCE = new NfcTapOneMoreTime();

    public static final Parcelable.Creator<NfcTapOneMoreTime> CREATOR =
        ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

    private NfcTapOneMoreTime() {
    }

    @Override protected WarningScreenData getInitialScreenData(Res res) {
      return new WarningScreenData.Builder() //
          .defaultButton(KILL_TENDER_INITIATED_BY_READER_AND_TURN_OFF_NFC_FIELD,
              com.squareup.common.strings.R.string.ok) //
          .glyph(Glyph.CIRCLE_CONTACTLESS)
          .messageId(com.squareup.common.strings.R.string.contactless_tap_one_more_time_message) //
          .titleId(com.squareup.common.strings.R.string.contactless_tap_again_title) //
          .build();
    }
  }

  /**
   * Contactless card declined; same OK behavior and icon as the other contactless screens.
   */
  @WithComponent.FromFactory(SwipeDipTapWarningScreen.ComponentFactory.class)
  final class NfcCardDeclined extends SwipeDipTapWarningScreen {
    public static final NfcCardDeclined INSTANCE = new NfcCardDeclined();

    public static final Parcelable.Creator<NfcCardDeclined> CREATOR =
        ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

    private NfcCardDeclined() {
    }

    @Override protected WarningScreenData getInitialScreenData(Res res) {
      return new WarningScreenData.Builder() //
          .defaultButton(KILL_TENDER_INITIATED_BY_READER_AND_TURN_OFF_NFC_FIELD,
              com.squareup.common.strings.R.string.ok) //
          .glyph(Glyph.CIRCLE_CONTACTLESS)
          .messageId(com.squareup.cardreader.R.string.contactless_card_declined_message) //
          .titleId(com.squareup.cardreader.R.string.contactless_card_declined_title) //
          .build();
    }
  }

  /**
   * Asks to unlock the phone before paying.
   */
  @WithComponent.FromFactory(SwipeDipTapWarningScreen.ComponentFactory.class)
  final class NfcUnlockDevice extends SwipeDipTapWarningScreen {
    public static final NfcUnlockDevice INSTANCE = new NfcUnlockDevice();

    public static final Parcelable.Creator<NfcUnlockDevice> CREATOR =
        ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

    private NfcUnlockDevice() {
    }

    /**
     * OK kills the tender, but if nothing is pressed within UNLOCK_PHONE_SCREEN_TIMEOUT_MILLIS
     * (4,000 ms) the timeout behavior resumes checkout at the payment prompt instead.
     */
    @Override protected WarningScreenData getInitialScreenData(Res res) {
      return new WarningScreenData.Builder() //
          .defaultButton(KILL_TENDER_INITIATED_BY_READER_AND_TURN_OFF_NFC_FIELD,
              com.squareup.common.strings.R.string.ok) //
          .glyph(Glyph.CIRCLE_CONTACTLESS)
          .timeout(UNLOCK_PHONE_SCREEN_TIMEOUT_MILLIS)
          .timeoutBehavior(RESUME_CHECKOUT_FLOW_AT_PAYMENT_PROMPT)
          .messageId(com.squareup.common.strings.R.string.contactless_unlock_phone_and_try_again_message) //
          .titleId(com.squareup.cardreader.R.string.contactless_unlock_phone_to_pay_title) //
          .build();
    }
  }

  /**
   * Contactless action required screen.
   */
  @WithComponent.FromFactory(SwipeDipTapWarningScreen.ComponentFactory.class)
  final class NfcActionRequired extends SwipeDipTapWarningScreen {
    public static final NfcActionRequired INSTANCE = new NfcActionRequired();

    public static final Parcelable.Creator<NfcActionRequired> CREATOR =
        ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

    private NfcActionRequired() {
    }

    /**
     * Both the OK button and the 4,000 ms timeout resume checkout at the payment prompt, so unlike
     * NfcUnlockDevice no path from this screen's data kills the tender.
     */
    @Override protected WarningScreenData getInitialScreenData(Res res) {
      return new WarningScreenData.Builder() //
          .defaultButton(RESUME_CHECKOUT_FLOW_AT_PAYMENT_PROMPT,
              com.squareup.common.strings.R.string.ok) //
          .glyph(Glyph.CIRCLE_CONTACTLESS)
          .timeout(UNLOCK_PHONE_SCREEN_TIMEOUT_MILLIS)
          .timeoutBehavior(RESUME_CHECKOUT_FLOW_AT_PAYMENT_PROMPT)
          .messageId(com.squareup.cardreader.R.string.contactless_action_required_message) //
          .titleId(com.squareup.cardreader.R.string.contactless_action_required_title) //
          .build();
    }
  }

  /**
   * Asks the customer to call their bank.
   */
  @WithComponent.FromFactory(SwipeDipTapWarningScreen.ComponentFactory.class)
  final class NfcCallYourBank extends SwipeDipTapWarningScreen {
    public static final NfcCallYourBank INSTANCE = new NfcCallYourBank();

    public static final Parcelable.Creator<NfcCallYourBank> CREATOR =
        ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

    private NfcCallYourBank() {
    }

    /**
     * Uses the warning glyph instead of the contactless glyph, but still kills the tender and
     * turns off the NFC field on OK.
     */
    @Override protected WarningScreenData getInitialScreenData(Res res) {
      return new WarningScreenData.Builder() //
          .defaultButton(KILL_TENDER_INITIATED_BY_READER_AND_TURN_OFF_NFC_FIELD,
              com.squareup.common.strings.R.string.ok) //
          .glyph(Glyph.CIRCLE_WARNING)
          .messageId(com.squareup.cardreader.R.string.call_your_bank_message) //
          .titleId(com.squareup.cardreader.R.string.call_your_bank_title) //
          .build();
    }
  }

  /**
   * Contactless interface unavailable screen.
   */
  @WithComponent.FromFactory(SwipeDipTapWarningScreen.ComponentFactory.class)
  final class NfcInterfaceUnavailable extends SwipeDipTapWarningScreen {
    public static final NfcInterfaceUnavailable INSTANCE = new NfcInterfaceUnavailable();

    public static final Parcelable.Creator<NfcInterfaceUnavailable> CREATOR =
        ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

    private NfcInterfaceUnavailable() {
    }

    /**
     * Same button behavior as NfcCallYourBank, with the warning glyph and contactless interface
     * text.
     */
    @Override protected WarningScreenData getInitialScreenData(Res res) {
      return new WarningScreenData.Builder() //
          .defaultButton(KILL_TENDER_INITIATED_BY_READER_AND_TURN_OFF_NFC_FIELD,
              com.squareup.common.strings.R.string.ok) //
          .glyph(Glyph.CIRCLE_WARNING)
          .messageId(com.squareup.cardreader.R.string.contactless_interface_unavailable_message) //
          .titleId(com.squareup.cardreader.R.string.contactless_interface_unavailable_title) //
          .build();
    }
  }

  /**
   * Shown when the reader gave up waiting for a card.
   */
  @WithComponent.FromFactory(NoPaymentWarningScreen.ComponentFactory.class)
  final class PaymentTimedOut extends NoPaymentWarningScreen {
    public static final PaymentTimedOut INSTANCE = new PaymentTimedOut();

    public static final Parcelable.Creator<PaymentTimedOut> CREATOR =
        ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

    private PaymentTimedOut() {
    }

    /**
     * OK only dismisses; no timeout is set, so the screen stays until the button is pressed.
     */
    @Override protected WarningScreenData getInitialViewData(Res res) {
      return new WarningScreenData.Builder() //
          .defaultButton(DISMISS, com.squareup.common.strings.R.string.ok) //
          .glyph(Glyph.CIRCLE_WARNING)
          .titleId(R.string.reader_timed_out_waiting_for_card_title) //
          .messageId(R.string.reader_timed_out_waiting_for_card_message) //
          .build();
    }
  }

  /**
   * Shown on a card reader thermal fault; a singleton like the others without fields.
   */
  @WithComponent.FromFactory(NoPaymentWarningScreen.ComponentFactory.class)
  final class ThermalFaultError extends NoPaymentWarningScreen {

    public static final ThermalFaultError INSTANCE = new ThermalFaultError();

    public static final Parcelable.Creator<ThermalFaultError> CREATOR =
        ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

    private ThermalFaultError() {

    }

    /**
     * A single dismiss button with the warning glyph and thermal fault title and message.
     */
    @Override protected WarningScreenData getInitialViewData(Res res) {
      return new WarningScreenData.Builder().defaultButton(DISMISS, com.squareup.common.strings.R.string.ok)
          .glyph(Glyph.CIRCLE_WARNING)
          .titleId(R.string.card_reader_thermal_fault_title)
          .messageId(R.string.card_reader_thermal_fault_msg)
          .build();
    }
  }

  /**
   * Time after which the NfcUnlockDevice and NfcActionRequired screens resume the payment
   * prompt.
   */
  long UNLOCK_PHONE_SCREEN_TIMEOUT_MILLIS = 4_000L;
}
