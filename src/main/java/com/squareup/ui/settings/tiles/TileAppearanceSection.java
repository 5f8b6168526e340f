/*
 * Registers the tile appearance section in the settings sidebar, with TileAppearanceScreen as the
 * first screen it opens. Both the section's visibility and its row's value text come from
 * TileAppearanceSettings. The section is shown only when text tiles are allowed, and the row shows
 * the text or the image option label depending on the current mode.
 */
package com.squareup.ui.settings.tiles;

import com.squareup.applet.AppletSection;
import com.squareup.settingsapplet.R;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.SettingsAppletSectionsListEntry;
import com.squareup.ui.settings.SettingsSectionAccess;
import com.squareup.util.Device;
import com.squareup.util.Res;

import javax.inject.Inject;

/**
 * Registration for the tile appearance entry point into settings main menu sidebar.
 */
public class TileAppearanceSection extends AppletSection {
  /**
   * String resource for the section title, shared by the presenter's action bar and the sidebar
   * list entry.
   */
  public static int TITLE_ID = R.string.item_appeareance_settings_label;

  @Inject
  public TileAppearanceSection(final TileAppearanceSettings tileSettings) {
    super(new Access(tileSettings));
  }

  @Override public RegisterTreeKey getInitialScreen() {
    return TileAppearanceScreen.INSTANCE;
  }

  /**
   * The access object for determining if this section is visible in tablet only.
   */
  public static final class Access extends SettingsSectionAccess.Restricted {
    private final TileAppearanceSettings tileSettings;

    public Access(TileAppearanceSettings tileSettings) {
      this.tileSettings = tileSettings;
    }

    @Override public boolean determineVisibility() {
      // isTextTileAllowed is true only on tablets.
      return tileSettings.isTextTileAllowed();
    }
  }

  public static class ListEntry extends SettingsAppletSectionsListEntry {
    private final TileAppearanceSettings tileSettings;

    @Inject
    public ListEntry(TileAppearanceSection section, Res res, Device device,
        TileAppearanceSettings tileSettings) {
      super(section, Grouping.CHECKOUT_OPTIONS, TITLE_ID, res, device);
      this.tileSettings = tileSettings;
    }

    @Override public String getValueText() {
      // On tablets, isTextTileMode reads the cached configuration, so this needs
      // TileAppearanceSettings to be loaded first. On other devices it returns false at once and
      // the image label is shown.
      return res.getString(
          tileSettings.isTextTileMode() ? R.string.item_appeareance_option_text
              : R.string.item_appeareance_option_image);
    }
  }
}
