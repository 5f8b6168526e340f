/*
 * Registers the Order tickets section of the settings applet and its row in the checkout options
 * group. The section opens OrderTicketsSettingsScreen, and its Access object decides visibility
 * from the same two feature flags the page entry uses. The list entry shows a value text of auto
 * or custom taken from the auto-numbering setting, both as a one-time read and as a stream.
 */
package com.squareup.ui.settings.ordertickets

import com.squareup.applet.AppletSection
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ORDERHUB_APPLET_ROLLOUT
import com.squareup.settingsapplet.R
import com.squareup.ticketprintsettings.OrderTicketAutoNumberingSetting
import com.squareup.ui.settings.SettingsAppletSectionsListEntry
import com.squareup.ui.settings.checkout.CheckoutSettingsSectionAccess
import com.squareup.util.Device
import com.squareup.util.Res
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class OrderTicketsSection @Inject constructor(
  features: Features
) : AppletSection(Access(features)) {

  override fun getInitialScreen(): ContainerTreeKey = OrderTicketsSettingsScreen

  @SingleIn(ActivityScope::class)
  class ListEntry @Inject constructor(
    section: OrderTicketsSection,
    res: Res,
    device: Device,
    private val orderTicketAutoNumberingSetting: OrderTicketAutoNumberingSetting
  ) : SettingsAppletSectionsListEntry(
    section,
    SettingsAppletSectionsListEntry.Grouping.CHECKOUT_OPTIONS,
    R.string.order_tickets_settings_title,
    res,
    device
  ) {

    /**
     * Reads the current setting once, giving a snapshot of the label.
     */
    override fun getValueText(): String? =
      if (orderTicketAutoNumberingSetting.isEnabled) {
        res.getString(R.string.order_tickets_selection_auto)
      } else {
        res.getString(R.string.order_tickets_selection_custom)
      }

    /**
     * Stream form of getValueText: each local value change maps to the same two labels, so the row
     * text can refresh as the setting changes.
     */
    override fun getValueTextObservable(): Observable<String?> =
      orderTicketAutoNumberingSetting
        .isEnabledLocalObservable()
        .map { enabled ->
          if (enabled) {
            res.getString(R.string.order_tickets_selection_auto)
          } else {
            res.getString(R.string.order_tickets_selection_custom)
          }
        }
  }

  class Access(private val features: Features) : CheckoutSettingsSectionAccess(features) {
    /**
     * Both flags must be on; with either one off the section stays hidden. The flags are read
     * directly because this returns a single Boolean rather than a stream.
     */
    override fun determineVisibility(): Boolean =
      features.isEnabled(Features.Feature.ENABLE_NEW_PRINTER_STATIONS_UI) &&
        features.isEnabled(ORDERHUB_APPLET_ROLLOUT)
  }
}
