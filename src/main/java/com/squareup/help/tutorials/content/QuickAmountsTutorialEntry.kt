/*
 * Adds a Help applet entry for the quick amounts tutorial. Its visibility follows the stream from
 * QuickAmountsTutorialVisibility.canShow. A tap first activates the tutorial with a
 * manual-eligibility start mode. It then resets the POS container's history to the order entry
 * applet in keypad mode.
 */
package com.squareup.help.tutorials.content

import com.squareup.analytics.RegisterTapName
import com.squareup.dagger.getValue
import com.squareup.help.impl.R
import com.squareup.orderentry.LegacyOrderEntryAppletGateway
import com.squareup.orderentry.LegacyOrderEntryMode
import com.squareup.quickamounts.ui.QuickAmountsTutorialCreator
import com.squareup.quickamounts.ui.QuickAmountsTutorialVisibility
import com.squareup.quickamounts.ui.StartMode
import com.squareup.ui.help.HelpAppletContent
import com.squareup.ui.main.PosContainer
import com.squareup.util.Res
import dagger.Lazy
import flow.Direction
import io.reactivex.Observable
import javax.inject.Inject

class QuickAmountsTutorialEntry @Inject constructor(
  private val quickAmountsTutorialVisibility: QuickAmountsTutorialVisibility,
  private val quickAmountsTutorialCreator: QuickAmountsTutorialCreator,
  private val orderEntryAppletGateway: LegacyOrderEntryAppletGateway,
  lazyContainer: Lazy<PosContainer>,
  res: Res
) : HelpAppletContent(
  R.string.quickamounts_walkthrough,
  res.getString(R.string.quickamounts_walkthrough_subtext),
  tapName = RegisterTapName.SUPPORT_QUICK_AMOUNTS_TUTORIAL
) {
  /**
   * Resolved lazily, so the container is first obtained on the first tap.
   */
  private val posContainer: PosContainer by lazyContainer

  override fun shouldDisplayObservable(): Observable<Boolean> =
    quickAmountsTutorialVisibility.canShow()

  override fun onClick() {
    // Activation happens before navigation on each tap.
    quickAmountsTutorialCreator.activate(StartMode.ManualEligibilityStart)
    // The history built for KEYPAD mode replaces the current history, with REPLACE as the
    // transition direction.
    posContainer.resetHistory(
        orderEntryAppletGateway.historyFactoryForMode(LegacyOrderEntryMode.KEYPAD),
        Direction.REPLACE
    )
  }
}
