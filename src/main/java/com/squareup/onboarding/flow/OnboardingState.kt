package com.squareup.onboarding.flow

import android.os.Parcelable
import com.squareup.protos.client.onboard.Dialog
import com.squareup.protos.client.onboard.NextRequest
import com.squareup.protos.client.onboard.StartSessionRequest
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

sealed class OnboardingState : Parcelable {
  /**
   * Every state carries the panel history. ShowingExitDialog reuses its covered panel's history,
   * so opening the dialog leaves it unchanged.
   */
  abstract val history: PanelHistory

  /**
   * Starting a new session.
   */
  @Parcelize
  data class LoadingFirst(
    override val history: PanelHistory,
    val request: StartSessionRequest
  ) : OnboardingState()

  /**
   * Loading the next panel of the session.
   */
  @Parcelize
  data class LoadingNext(
    override val history: PanelHistory,
    val request: NextRequest
  ) : OnboardingState()

  /**
   * Showing a panel.
   */
  @Parcelize
  data class ShowingPanel(
    override val history: PanelHistory,
    val sessionToken: String,
    val error: PanelError
  ) : OnboardingState()

  /** Showing an error with a title and a message. */
  @Parcelize
  data class ShowingError(
    override val history: PanelHistory,
    val sessionToken: String,
    val errorTitle: String,
    val errorMessage: String
  ) : OnboardingState()

  /** The current [ShowingPanel] is covered by exit [Dialog]. */
  @Parcelize
  data class ShowingExitDialog(
    val context: ShowingPanel,
    val exitDialog: Dialog
  ) : OnboardingState() {
    // Derived from the covered panel, so it is not written to the parcel.
    @IgnoredOnParcel
    override val history = context.history
  }
}
