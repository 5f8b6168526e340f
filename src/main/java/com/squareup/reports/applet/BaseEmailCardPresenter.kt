package com.squareup.reports.applet

import android.os.Bundle
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.text.Emails
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.RxWatchdog
import com.squareup.util.rx2.disposeOnDetach
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import mortar.ViewPresenter

abstract class BaseEmailCardPresenter protected constructor(
  @Main mainScheduler: Scheduler,
  @Main threadEnforcer: ThreadEnforcer
) : ViewPresenter<BaseEmailCardView>() {
  /**
   * Times the automatic close of the card; when it fires, the card leaves as if back were pressed.
   */
  private val autoFinisher = RxWatchdog<Unit>(mainScheduler, threadEnforcer)

  /**
   * Configuration for the action bar, applied to the view when it loads.
   */
  abstract val actionBarConfig: MarinActionBar.Config

  /**
   * The address the email recipient field is filled with initially.
   */
  abstract val defaultEmailRecipient: String

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    view.setActionBarConfig(actionBarConfig)

    // The timeout subscription is tied to this view, so it is set up again on each load.
    view.disposeOnDetach {
      autoFinisher.timeout()
          .subscribe { onBackPressed() }
    }
  }

  /**
   * Called when the view reports that the email sender animation has finished running.
   * Starts the card closing timer unless the close button is shown.
   *
   * @param closeShown Whether or not the close button was displayed for the popup.
   */
  fun onEmailAnimationComplete(closeShown: Boolean) {
    // When the OK button is shown, the user closes the card with it and no timer is started.
    if (!closeShown) {
      scheduleAutoFinish()
    }
  }

  /**
   * Called by the view to determine if the given email address is valid.
   *
   * @param email The email address that will be checked for validity.
   *
   * @return true if the given email address is valid, false otherwise.
   */
  fun isValidEmail(email: String?): Boolean {
    // Null counts as invalid and never reaches Emails.isValid.
    return email != null && Emails.isValid(email)
  }

  /**
   * Restarts the timer that closes the card once [CLOSE_CARD_DELAY_MS] has passed.
   */
  private fun scheduleAutoFinish() {
    // With CLOSE_CARD_DELAY_MS at 1000, the card closes one second after the animation ends.
    autoFinisher.restart(Unit, CLOSE_CARD_DELAY_MS.toLong(), TimeUnit.MILLISECONDS)
  }

  /**
   * Called when the user has selected an action to send an email.
   *
   * @param emailAddress The email address of the recipient.
   */
  abstract fun sendEmail(emailAddress: String)

  /**
   * Called when the user has clicked the back button.
   *
   * @return whether or not the back button was handled.
   */
  abstract fun onBackPressed(): Boolean

  companion object {
    /**
     * In milliseconds; converted to Long where it is used.
     */
    const val CLOSE_CARD_DELAY_MS = 1000
  }
}
