/*
 * Registers the card readers section with the settings applet. It opens on CardReadersScreen, and
 * its Access class hides the section when the device check fails or none of the R12, R6 or
 * magstripe-only reader features is enabled. ListEntry shows the section in a settings list with a
 * connected-reader count taken from CardReaderHub, and CardReaderHardwareListEntry places that
 * entry in the HARDWARE grouping.
 */
package com.squareup.ui.settings.paymentdevices;

import com.squareup.applet.AppletSection;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.ui.R;
import com.squareup.settings.server.Features;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.SettingsAppletConnectedDevicesListEntry;
import com.squareup.ui.settings.SettingsAppletSectionsListEntry;
import com.squareup.ui.settings.hardware.HardwareSettingsSectionAccess;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import javax.inject.Inject;

/**
 * Entry into payment hub features.
 */
public class CardReadersSection extends AppletSection {

  @Inject public CardReadersSection(Features features,
      BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck) {
    super(new Access(features, badMaybeSquareDeviceCheck));
  }

  /**
   * Used both as the settings list title and as the screen's action bar text.
   */
  public static int TITLE_ID = R.string.square_reader;

  @Override public RegisterTreeKey getInitialScreen() {
    return CardReadersScreen.INSTANCE;
  }

  public static final class Access extends HardwareSettingsSectionAccess {

    private final Features features;
    /**
     * Set only in the constructor.
     */
    private BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck;

    public Access(Features features, BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck) {
      super(features);
      this.features = features;
      this.badMaybeSquareDeviceCheck = badMaybeSquareDeviceCheck;
    }

    @Override public boolean determineVisibility() {
      // A true result from this check hides the section whatever the feature flags say.
      if (badMaybeSquareDeviceCheck.badIsHodorCheck()) return false;

      // Any one of the three reader features makes the section visible.
      return features.isEnabled(Features.Feature.USE_R12)
          || features.isEnabled(Features.Feature.USE_R6)
          || features.isEnabled(Features.Feature.USE_MAGSTRIPE_ONLY_READERS);
    }
  }

  public static class ListEntry extends SettingsAppletConnectedDevicesListEntry {

    private final CardReaderHub cardReaderHub;

    public ListEntry(CardReadersSection section, Res res, Device device,
        CardReaderHub cardReaderHub, SettingsAppletSectionsListEntry.SettingsAppletGrouping grouping) {
      // The singular and plural strings are chosen by connectedCount when the count is shown.
      super(section, TITLE_ID, res, device,
          com.squareup.settingsapplet.R.string.peripheral_connected_one,
          com.squareup.settingsapplet.R.string.peripheral_connected_many, grouping);

      this.cardReaderHub = cardReaderHub;
    }

    @Override protected int connectedCount() {
      // Counts every reader the hub reports, without filtering them.
      return cardReaderHub.getCardReaders().size();
    }
  }

  public static class CardReaderHardwareListEntry extends ListEntry {

    @Inject
    public CardReaderHardwareListEntry(CardReadersSection section,
        Res res, Device device, CardReaderHub cardReaderHub) {
      // Only the grouping is fixed here; everything else comes from ListEntry.
      super(section, res, device, cardReaderHub,
          SettingsAppletSectionsListEntry.Grouping.HARDWARE);

    }
  }
}
