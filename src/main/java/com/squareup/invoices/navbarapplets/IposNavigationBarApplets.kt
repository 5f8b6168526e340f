/*
 * Supplies the navigation bar applet lists for this activity scope, bound through Anvil as the
 * NavigationBarApplets implementation. Every applet arrives by injection, and both lists are built
 * once in the constructor, so later changes to the messages enabled status do not change them. The
 * home, invoices and estimates applets form the favorites. The remaining applets go in a second,
 * ordered list.
 */
package com.squareup.invoices.navbarapplets

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.customers.navbarapplet.CustomersNavigationBarApplet
import com.squareup.dagger.ActivityScope
import com.squareup.feedback.applet.FeedbackNavigationBarApplet
import com.squareup.invoices.estimates.navbarapplet.EstimatesNavigationBarApplet
import com.squareup.invoices.home.IposHomeNavigationBarApplet
import com.squareup.invoicesappletapi.navbarapplet.InvoicesNavigationBarApplet
import com.squareup.invoicesappletapi.navbarapplet.IposInvoicesApplet
import com.squareup.messages.applet.MessagesNavigationBarApplet
import com.squareup.messages.applet.NativeMessagesEnabledStatus
import com.squareup.navigationbarapplets.NavigationBarApplet
import com.squareup.navigationbarapplets.NavigationBarApplets
import com.squareup.reportsapplet.navbarapplet.ReportsNavigationBarApplet
import com.squareup.settings.navbarapplet.SettingsNavigationBarApplet
import com.squareup.support.navbarapplet.SupportNavigationBarApplet
import com.squareup.transactions.navbarapplet.TransactionsNavigationBarApplet
import com.squareup.ui.balance.navbarapplet.BalanceNavigationBarApplet
import com.squareup.ui.items.navbarapplet.ItemsNavigationBarApplet
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class IposNavigationBarApplets @Inject internal constructor(
  balanceApplet: BalanceNavigationBarApplet,
  customersApplet: CustomersNavigationBarApplet,
  estimatesApplet: EstimatesNavigationBarApplet,
  feedbackApplet: FeedbackNavigationBarApplet,
  @IposInvoicesApplet invoicesApplet: InvoicesNavigationBarApplet,
  iposHomeApplet: IposHomeNavigationBarApplet,
  itemsApplet: ItemsNavigationBarApplet,
  messagesApplet: MessagesNavigationBarApplet,
  nativeMessagesEnabledStatus: NativeMessagesEnabledStatus,
  reportsApplet: ReportsNavigationBarApplet,
  settingsApplet: SettingsNavigationBarApplet,
  supportApplet: SupportNavigationBarApplet,
  transactionsApplet: TransactionsNavigationBarApplet
) : NavigationBarApplets {

  /**
   * Fixed order: home first, then invoices, then estimates; listOf keeps nulls out only because
   * every argument is non-null.
   */
  override val favoriteApplets: List<NavigationBarApplet> = listOf(
      iposHomeApplet,
      invoicesApplet,
      estimatesApplet
  )

  /**
   * listOfNotNull drops the messages applet when takeIf yields null, i.e. when native messages are
   * disabled, so this list has nine entries when the applet is enabled and eight when it is not,
   * with the remaining order unchanged.
   */
  override val otherApplets: List<NavigationBarApplet> = listOfNotNull(
      customersApplet,
      itemsApplet,
      transactionsApplet,
      reportsApplet,
      balanceApplet,
      messagesApplet.takeIf { nativeMessagesEnabledStatus.isAppletEnabled },
      settingsApplet,
      supportApplet,
      feedbackApplet
  )
}
