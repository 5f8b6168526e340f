package com.squareup.ui.main.errors;

/**
 * One button of a warning screen: what a press does, whether the button is enabled and shown, and
 * its text (the localized text when given, otherwise the string id). A config that is neither
 * enabled nor shown still says what back and cancel do.
 */
public final class WarningScreenButtonConfig {

  /** What pressing a warning screen's button does. */
  public enum ButtonBehaviorType {
    CONTACT_SUPPORT,
    DISMISS,
    DO_NOTHING,
    EMV_SESSION_CANCEL_PAYMENT,
    KILL_TENDER_INITIATED_BY_HUMAN,
    KILL_TENDER_INITIATED_BY_READER,
    KILL_TENDER_INITIATED_BY_READER_AND_TURN_OFF_NFC_FIELD,
    RESUME_CHECKOUT_FLOW_AT_PAYMENT_PROMPT,
    START_ACTIVATION
  }

  public final ButtonBehaviorType buttonBehaviorType;
  public final boolean enabled;
  public final boolean visible;
  public final String localizedText;
  public final int textId;

  public WarningScreenButtonConfig(ButtonBehaviorType buttonBehaviorType, boolean enabled,
      boolean visible, String localizedText, int textId) {
    this.buttonBehaviorType = buttonBehaviorType;
    this.enabled = enabled;
    this.visible = visible;
    this.localizedText = localizedText;
    this.textId = textId;
  }

  /** An enabled, shown button with the text of {@code textId}. */
  public static WarningScreenButtonConfig forButton(ButtonBehaviorType buttonBehaviorType,
      int textId) {
    return new WarningScreenButtonConfig(buttonBehaviorType, true, true, null, textId);
  }

  @Override public String toString() {
    return "WarningScreenButtonConfig{" + buttonBehaviorType + ", enabled=" + enabled
        + ", visible=" + visible + "}";
  }
}
