/*
 * Declares the checkout settings section for signature and receipt options. The nested Access
 * decides whether the section is shown, and ListEntry places it under checkout options with a
 * title picked by getSectionNameResId. The section opens on the bootstrap screen. Visibility and
 * title both read the same two inputs: the signature settings feature flag and whether the receipt
 * screen can be skipped.
 */
package com.squareup.ui.settings.signatureAndReceipt;

import com.squareup.applet.AppletSection;
import com.squareup.container.ContainerTreeKey;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settingsapplet.R;
import com.squareup.ui.settings.SettingsAppletSectionsListEntry;
import com.squareup.ui.settings.checkout.CheckoutSettingsSectionAccess;
import com.squareup.util.Device;
import com.squareup.util.Res;

import javax.inject.Inject;

/**
 * Settings section for signature and receipt options.
 *
 * <p>The section is named "Signature and Receipt" when both signature settings are shown and
 * the receipt screen can be skipped, "Signature" when only signature settings are shown, and
 * "Receipt" otherwise.</p>
 */
public class SignatureAndReceiptSection extends AppletSection {
  public static class ListEntry extends SettingsAppletSectionsListEntry {
    @Inject public ListEntry(SignatureAndReceiptSection section, Res res, Device device,
                             AccountStatusSettings settings,
                             SkipReceiptScreenSettings skipReceiptScreenSettings,
                             Features features) {
      // The title id is worked out once here and passed as a plain int, so it reflects the flags
      // at the moment the entry is built.
      super(section, Grouping.CHECKOUT_OPTIONS,
          getSectionNameResId(features, settings, skipReceiptScreenSettings),
          res, device
      );
    }
  }

  static boolean shouldShowSignatureSettings(Features features) {
    return features.isEnabled(Features.Feature.CAN_SHOW_SIGNATURE_SETTINGS);
  }

  /**
   * With canSkipReceiptScreen false and the signature flag on, the second branch returns
   * SIGNATURE_ID. With both false, the last branch still returns RECEIPT_ID, though Access then
   * hides the section because hasContent is false.
   */
  static int getSectionNameResId(Features features, AccountStatusSettings settings,
      SkipReceiptScreenSettings skipReceiptScreenSettings) {
    boolean canSkipReceiptScreen = skipReceiptScreenSettings.canSkipReceiptScreen();
    boolean showSignatureSettings = shouldShowSignatureSettings(features);
    if (canSkipReceiptScreen && showSignatureSettings) {
      return SIGNATURE_AND_RECEIPT_ID;
    } else if (showSignatureSettings) {
      return SIGNATURE_ID;
    } else if (canSkipReceiptScreen) {
      return RECEIPT_ID;
    } else {
      return RECEIPT_ID;
    }
  }

  public static final class Access extends CheckoutSettingsSectionAccess {
    private final AccountStatusSettings settings;
    private final SkipReceiptScreenSettings skipReceiptScreenSettings;
    private final Features features;

    public Access(AccountStatusSettings settings,
            SkipReceiptScreenSettings skipReceiptScreenSettings, Features features) {
      super(features);
      this.settings = settings;
      this.skipReceiptScreenSettings = skipReceiptScreenSettings;
      this.features = features;
    }

    @Override
    public boolean determineVisibility() {
      // All three must hold: the payment settings report eligibility for card processing, the
      // device settings feature is off, and at least one of the section's options exists.
      return settings.getPaymentSettings().eligibleForSquareCardProcessing()
          && !features.isEnabled(Features.Feature.DEVICE_SETTINGS)
          && hasContent();
    }

    private boolean hasContent() {
      return shouldShowSignatureSettings(features)
          || skipReceiptScreenSettings.canSkipReceiptScreen();
    }
  }

  /**
   * Title resource ids chosen by getSectionNameResId and handed to ListEntry.
   */
  public static int SIGNATURE_ID = R.string.signature_title;
  public static int RECEIPT_ID = R.string.receipt_title;
  public static int SIGNATURE_AND_RECEIPT_ID = R.string.signature_and_receipt_page_title;

  @Inject public SignatureAndReceiptSection(AccountStatusSettings settings,
      SkipReceiptScreenSettings skipReceiptScreenSettings, Features features) {
    // Access receives the same settings objects, so visibility and the list title are judged from
    // one source.
    super(new Access(settings, skipReceiptScreenSettings, features));
  }

  @Override public ContainerTreeKey getInitialScreen() {
    return SignatureReceiptSettingsBootstrapScreen.INSTANCE;
  }
}
