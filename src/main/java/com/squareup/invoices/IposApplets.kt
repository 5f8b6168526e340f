/*
 * Builds the applet list that the Applets interface exposes, in a fixed order, from applets
 * supplied by injection. Only the messages applet is optional: it is kept when
 * NativeMessagesEnabledStatus reports it enabled. The list is built once at construction, so a
 * later change to that status does not alter this instance.
 */
package com.squareup.invoices

import com.squareup.applet.Applet
import com.squareup.applet.Applets
import com.squareup.invoices.estimates.EstimatesApplet
import com.squareup.invoices.home.IposHomeApplet
import com.squareup.invoices.moreapplet.MoreApplet
import com.squareup.invoicesappletapi.InvoicesApplet
import com.squareup.messages.applet.MessagesApplet
import com.squareup.messages.applet.NativeMessagesEnabledStatus
import com.squareup.reportsapplet.ReportsApplet
import com.squareup.support.applet.HelpApplet
import com.squareup.ui.activity.ActivityApplet
import com.squareup.ui.balance.BalanceApplet
import com.squareup.ui.crm.applet.CustomersApplet
import com.squareup.ui.items.ItemsApplet
import com.squareup.ui.settings.SettingsApplet
import javax.inject.Inject

class IposApplets @Inject constructor(
  nativeMessagesEnabledStatus: NativeMessagesEnabledStatus,
  moreApplet: MoreApplet,
  itemsApplet: ItemsApplet,
  reportsApplet: ReportsApplet,
  balanceApplet: BalanceApplet,
  activityApplet: ActivityApplet,
  helpApplet: HelpApplet,
  settingsApplet: SettingsApplet,
  customersApplet: CustomersApplet,
  invoicesApplet: InvoicesApplet,
  estimatesApplet: EstimatesApplet,
  iposHomeApplet: IposHomeApplet,
  messagesApplet: MessagesApplet
) : Applets {
  /**
   * takeIf returns null when messages are disabled and listOfNotNull then drops it, giving 11
   * applets instead of 12; every other argument is non-null, so the rest are always present in
   * this order.
   */
  override val applets: List<Applet> =
      listOfNotNull(
          iposHomeApplet,
          invoicesApplet,
          estimatesApplet,
          moreApplet,
          customersApplet,
          itemsApplet,
          activityApplet,
          reportsApplet,
          balanceApplet,
          messagesApplet.takeIf { nativeMessagesEnabledStatus.isAppletEnabled },
          settingsApplet,
          helpApplet
      )
}
