/*
 * Drives the More tab's overflow list. It holds the applets that are neither bottom tabs nor the
 * More applet itself, and it turns their visibility and badge streams into screen data. It also
 * handles taps on rows, feedback and sign-out. Entering the scope selects the More applet. A row
 * tap is identified by its index into the same overflow list that feeds the screen data.
 */
package com.squareup.invoices.moreapplet

import android.content.res.Resources
import com.squareup.analytics.Analytics
import com.squareup.applet.Applet
import com.squareup.applet.Applets
import com.squareup.dagger.SingleIn
import com.squareup.feedback.AppFeedbackScope
import com.squareup.feedback.AppFeedbackScreen
import com.squareup.invoices.api.BottomTabNavigationApplets
import com.squareup.invoices.moreapplet.analytics.MoreAppletAnalyticsTapEvent
import com.squareup.invoices.moreapplet.analytics.MoreAppletAnalyticsTapName
import com.squareup.messages.applet.MessagesApplet
import com.squareup.messages.ui.common.MessagesAnalytics
import com.squareup.messages.ui.common.MessagesReferralApplet
import com.squareup.reportsapplet.ReportsApplet
import com.squareup.signout.SignOutRunner
import com.squareup.support.applet.HelpApplet
import com.squareup.ui.activity.ActivityApplet
import com.squareup.ui.balance.BalanceApplet
import com.squareup.ui.settings.SettingsApplet
import com.squareup.util.rx2.Observables
import flow.Flow
import io.reactivex.Observable
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@SingleIn(MoreAppletScope::class)
class MoreAppletScopeRunner @Inject constructor(
  private val moreApplet: MoreApplet,
  @BottomTabNavigationApplets
  private val bottomTabApplets: List<@JvmSuppressWildcards Applet>,
  allApplets: Applets,
  private val resources: Resources,
  private val analytics: Analytics,
  private val messagesAnalytics: MessagesAnalytics,
  private val signOutRunner: SignOutRunner,
  private val flow: Flow
) : Scoped {
  /**
   * Subtracting a list removes every matching applet and keeps the rest in their original order;
   * that order is what row indices refer to.
   */
  private val overflowApplets =
    allApplets.applets - bottomTabApplets - moreApplet

  override fun onEnterScope(scope: MortarScope) {
    moreApplet.select()
  }

  /**
   * combineLatest waits until each applet has emitted once, then emits again on any change; with
   * no overflow applets it completes without emitting.
   */
  fun overflowAppletsScreenData(): Observable<OverflowAppletsScreenData> =
    Observable.combineLatest(overflowApplets.map(::createAppletDataObservable)) { data ->
      data.map { it as AppletData }
          .let { OverflowAppletsScreenData.Factory.fromAppletList(it, resources) }
    }

  /**
   * Only the listed applet types log a tap event; any other applet opens without logging. An index
   * outside the overflow list throws.
   */
  fun onOverflowAppletClicked(appletIndex: Int) {
    overflowApplets[appletIndex]
        .also { applet ->
          when (applet) {
            is ActivityApplet -> {
              analytics.logEvent(MoreAppletAnalyticsTapEvent(MoreAppletAnalyticsTapName.MORE_TRANSACTIONS))
            }
            is ReportsApplet -> {
              analytics.logEvent(MoreAppletAnalyticsTapEvent(MoreAppletAnalyticsTapName.MORE_REPORTS))
            }
            is SettingsApplet -> {
              analytics.logEvent(MoreAppletAnalyticsTapEvent(MoreAppletAnalyticsTapName.MORE_SETTINGS))
            }
            is HelpApplet -> {
              analytics.logEvent(MoreAppletAnalyticsTapEvent(MoreAppletAnalyticsTapName.MORE_SUPPORT))
            }
            is BalanceApplet -> {
              analytics.logEvent(MoreAppletAnalyticsTapEvent(MoreAppletAnalyticsTapName.MORE_DEPOSITS))
            }
            is MessagesApplet -> {
              messagesAnalytics.clickMessagesApplet(MessagesReferralApplet.Invoices)
            }
          }
        }
        .pushActivationScreen()
  }

  /**
   * The feedback screen's scope is parented to this scope, and flow.set navigates to it.
   */
  fun onFeedbackClicked() {
    flow.set(AppFeedbackScreen(AppFeedbackScope(MoreAppletScope)))
  }

  fun onSignOutClicked() {
    signOutRunner.attemptSignout()
  }

  /**
   * The badge starts as Hidden so a slow badge stream cannot hold back the row; visibility must
   * still emit before anything appears.
   */
  private fun createAppletDataObservable(applet: Applet): Observable<AppletData> =
    Observables.combineLatest(
        applet.visibility(),
        applet.badge()
            .startWith(Applet.Badge.Hidden)
    )
        .map { (visible, badge) ->
          AppletData(
              applet = applet,
              visible = visible,
              badge = badge
          )
        }

  override fun onExitScope() {
  }
}
