/*
 * Registers the Balance applet for the activity scope and describes it: its analytics name, title,
 * required permission and intent extra. Visibility follows a feature flag. The badge shows a count
 * of 1 while the Square Card upsell is offered and is hidden otherwise.
 */
package com.squareup.ui.balance

import android.content.res.Resources
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.applet.Applet
import com.squareup.balance.applet.R
import com.squareup.balance.squarecard.upsell.SquareCardUpseller
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import com.squareup.thread.Main
import com.squareup.ui.main.PosContainer
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
class RealBalanceApplet @Inject constructor(
  container: Lazy<PosContainer>,
  private val features: Features,
  private val squareCardUpseller: SquareCardUpseller,
  @Main private val mainScheduler: Scheduler
) : BalanceApplet(BalanceAppletWorkflowRunner.NAME, { BalanceAppletBootstrapScreen() }, container) {
  override fun getAnalyticsName() = "balance"

  override fun getText(resources: Resources) = resources.getString(R.string.titlecase_balance_applet_name)

  override fun getPermissions(): Set<Permission> = setOf(Permission.DEPOSITS_APPLET)

  override fun getIntentScreenExtra() = "BALANCE_V2"

  // Emits whenever the BIZBANK_BALANCE_APPLET flag changes, delivered on the scheduler qualified
  // as @Main.
  override fun visibility(): Observable<Boolean> {
    return features.enabled(Features.Feature.BIZBANK_BALANCE_APPLET).observeOn(mainScheduler)
  }

  // Each upsell value becomes a boolean, true for anything other than None. startWith(false) makes
  // the badge Hidden before the upseller first emits. For upstream None, None, Card, Card the
  // booleans run false, false, false, true, true; distinctUntilChanged cuts that to false, true,
  // giving Hidden and then a badge of 1.
  override fun badge(): Observable<Applet.Badge> {
    return squareCardUpseller.showUpsellOnManageSquareCardSection()
        .map { showUpsell -> showUpsell != SquareCardUpseller.ShowUpsell.None }
        .startWith(false)
        .distinctUntilChanged()
        .map { showCardUpsell ->
          if (showCardUpsell) {
            Applet.Badge.toBadge(1)
          } else {
            Applet.Badge.Hidden
          }
        }
        .distinctUntilChanged()
  }
}
