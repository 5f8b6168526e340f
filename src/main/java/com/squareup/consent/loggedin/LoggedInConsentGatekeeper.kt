/*
 * Gates the logged-in activity behind a consent banner or consent settings screen whenever the
 * launcher asks for one. While Idle it listens to the launcher's request flow and moves to the
 * matching showing state. When a child workflow emits any output, the state goes back to Idle. The
 * render result is null while Idle and otherwise wraps the incoming props in a gate. The state
 * enum is parcelable so a snapshot can restore the screen being shown.
 */
package com.squareup.consent.loggedin

import android.os.Parcel
import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.consent.asMarketStyleGate
import com.squareup.consent.settings.ConsentSettingsWorkflow
import com.squareup.consent.tutorial.ConsentBannerTutorialWorkflow
import com.squareup.container.inversion.LogsNavigation
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.dagger.ActivityScope
import com.squareup.gatekeeper.Gatekeeper
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.modal.AlertContainerScreen
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

@ContributesMultibinding(
  scope = ActivityScope::class,
  boundType = Gatekeeper::class
)
internal class LoggedInConsentGatekeeper @Inject constructor(
  private val loggedInLaunchRequests: LoggedInConsentLauncher,
  private val consentBannerWorkflow: ConsentBannerTutorialWorkflow,
  private val consentSettingsWorkflow: ConsentSettingsWorkflow
) : StatefulWorkflow<Any, LoggedInConsentGatekeeper.State, Nothing, AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>?>(),
  Gatekeeper {

  /**
   * Each constant is parcelled as its name string, so renaming a constant stops older snapshots
   * from restoring.
   */
  enum class State : Parcelable {
    ShowingConsentBanner,
    ShowingConsentSettings,
    Idle;

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) = dest.writeString(name)

    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<State> {
        // The non-null assertion holds because writeToParcel always writes the constant's name.
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<State>(size)
      }
    }
  }

  /**
   * A restored snapshot resumes the screen it was showing, and with no snapshot the workflow
   * starts Idle.
   */
  override fun initialState(
    props: Any,
    snapshot: Snapshot?
  ): State = snapshot?.toParcelable() ?: State.Idle

  override fun render(
    renderProps: Any,
    renderState: State,
    context: RenderContext
  ): AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>? {
    val allowInteraction: AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>?
    when (renderState) {
      State.Idle -> {
        // The worker runs only while Idle, so requests emitted while a screen is showing are not
        // collected here.
        context.runningWorker(loggedInLaunchRequests.requests.asWorker()) {
          action {
            state = when (it) {
              ConsentDestination.ConsentPrompt -> State.ShowingConsentBanner
              ConsentDestination.ConsentSettings -> State.ShowingConsentSettings
            }
          }
        }
        // Nothing to show until a launch request arrives.
        allowInteraction = null
      }

      State.ShowingConsentSettings -> {
        // Any output from the settings child returns to Idle, which starts listening for requests
        // again.
        context.renderChild(consentSettingsWorkflow) {
          action {
            state = State.Idle
          }
        }
        // The settings child's rendering is not used in the result, and the props go through
        // Gatekeeper.noGate.
        allowInteraction = Gatekeeper.noGate(renderProps)
      }

      State.ShowingConsentBanner -> {
        // Any banner output also returns to Idle.
        val consentScreen = context.renderChild(consentBannerWorkflow) { action { state = State.Idle } }
        // A null banner screen falls back to noGate, and otherwise the banner becomes a
        // market-style gate over the props.
        allowInteraction = if (consentScreen != null) {
          consentScreen.asMarketStyleGate(renderProps)
        } else {
          Gatekeeper.noGate(renderProps)
        }
      }
    }
    return allowInteraction
  }

  /**
   * Saves the state in the same parcelable form that initialState reads back.
   */
  override fun snapshotState(state: State) = state.toSnapshot()
}
