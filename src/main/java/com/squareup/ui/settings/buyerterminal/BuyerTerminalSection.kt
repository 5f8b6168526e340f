/*
 * Registers the buyer terminal settings section in the hardware group of the settings applet list,
 * with the bootstrap screen as its starting point. The nested Access decides whether the section
 * is shown from the injected entry-visibility value and requires the device-management permission,
 * while ListEntry ties the section, its title string and the hardware grouping together for the
 * list.
 */
package com.squareup.ui.settings.buyerterminal

import androidx.annotation.StringRes
import com.squareup.applet.AppletSection
import com.squareup.applet.SectionAccess
import com.squareup.common.buyerterminalsettings.BuyerTerminalSettingsEntryVisibility
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.permissions.Permission
import com.squareup.settingsapplet.R
import com.squareup.ui.settings.SettingsAppletSectionsListEntry
import com.squareup.util.Device
import com.squareup.util.Res
import javax.inject.Inject

/**
 * One instance per activity scope, so every ListEntry injected within that scope shares the same
 * section and Access.
 */
@SingleIn(ActivityScope::class)
class BuyerTerminalSection @Inject constructor(
  settingsEntryVisibility: BuyerTerminalSettingsEntryVisibility
) : AppletSection(Access(settingsEntryVisibility)) {

  /**
   * Opening the section always lands on the bootstrap screen object, regardless of how the section
   * was reached.
   */
  override fun getInitialScreen(): ContainerTreeKey = BuyerTerminalBootstrapScreen

  class Access(
    private val settingsEntryVisibility: BuyerTerminalSettingsEntryVisibility
  ) : SectionAccess() {
    /**
     * Reads isVisible at each call rather than caching it, so a change in the injected visibility
     * object shows up the next time visibility is checked.
     */
    override fun determineVisibility(): Boolean {
      return settingsEntryVisibility.isVisible
    }

    /**
     * Builds a new set on each call, so callers that mutate the result do not affect later calls.
     */
    override fun getPermissions(): MutableSet<Permission> {
      return mutableSetOf(Permission.MANAGE_DEVICES)
    }
  }

  class ListEntry @Inject constructor(
    section: BuyerTerminalSection,
    res: Res,
    device: Device
  ) : SettingsAppletSectionsListEntry(
    section, SettingsAppletSectionsListEntry.Grouping.HARDWARE,
    TITLE_ID, res, device
  )

  /**
   * Exposed as a static field so Java callers can read the title resource id directly.
   */
  companion object {
    @JvmField
    @StringRes
    val TITLE_ID = R.string.buyer_terminal_settings_label
  }
}
