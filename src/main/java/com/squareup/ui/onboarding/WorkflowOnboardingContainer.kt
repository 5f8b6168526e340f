/*
 * Hosts onboarding screens in an activity through a RootWorkflowActivityDelegate, which starts
 * from the provided history or else from the selector's first screen. Back presses, history
 * streams, flow access, pushStack and goBackPast all go through that delegate, so setContent must
 * run first; onActivityDestroyed clears it. Each traversal runs through a pipeline: a
 * ledger-recording step, then the standard steps, then an exit step. When the destination's top is
 * EXIT, the exit step launches the post-onboarding destination and redirects the traversal with
 * WaitForBootstrap.
 */
package com.squareup.ui.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.squareup.accessibility.AccessibilityScrubberSetup
import com.squareup.container.Command
import com.squareup.container.ContainerBackgroundsProvider
import com.squareup.container.ContainerTreeKey
import com.squareup.container.goBackPast
import com.squareup.container.pushStack
import com.squareup.container.RedirectStep
import com.squareup.container.WaitForBootstrap
import com.squareup.container.inversion.RootWorkflowActivityDelegate
import com.squareup.dagger.SingleIn
import com.squareup.flowlegacy.ScreenChangeLedgerManager
import com.squareup.flowlegacy.onDispatch
import com.squareup.loggedout.LoggedOutStarter
import com.squareup.mortar.subscribeWith
import com.squareup.navigation.ScreenNavigationES1Logger
import com.squareup.onboarding.OnboardingScope
import com.squareup.onboarding.OnboardingScreenSelector
import com.squareup.onboarding.OnboardingStarter
import com.squareup.onboarding.OnboardingVerticalSelectionRunner
import com.squareup.register.widgets.GlassSpinner
import com.squareup.ui.main.MainActivity
import com.squareup.ui.main.PosIntentParser
import com.squareup.util.Device
import flow.Flow
import flow.History
import flow.Traversal
import io.reactivex.Observable
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * A root workflow container for onboarding screens. It intercepts the history and, when the user
 * exits onboarding, starts the right destination: the login screen, the home screen or the
 * current screen.
 */
@SingleIn(OnboardingScope::class)
class WorkflowOnboardingContainer
@Inject constructor(
  private val accessibilityScrubberSetup: AccessibilityScrubberSetup,
  private val device: Device,
  private val containerBackgrounds: ContainerBackgroundsProvider,
  private val loggedOutStarter: LoggedOutStarter,
  private val screenChangeLedgerManager: ScreenChangeLedgerManager,
  private val screenNavigationLogger: ScreenNavigationES1Logger,
  private val selector: OnboardingScreenSelector,
  private val verticalSelectionRunner: OnboardingVerticalSelectionRunner,
  private val glassSpinner: GlassSpinner,
  private val modelHolder: ModelHolder
) : OnboardingContainer {

  // Set only between setContent and onActivityDestroyed; the exit step of the pipeline uses it to
  // finish the activity and start intents.
  var activity: FragmentActivity? = null
  private var delegate: RootWorkflowActivityDelegate? = null

  override fun setContent(activity: FragmentActivity, savedInstanceState: Bundle?) {
    // Initializes screen navigation logging for the container's scope.
    val scoped = object : Scoped {
      override fun onEnterScope(scope: MortarScope) {
        // ofType drops any history whose top is not a ContainerTreeKey, so only those screens are
        // logged, under the LoggedInOnboardingScope simple name.
        screenNavigationLogger.init(
            scope,
            nextHistory().map { it.top<Any>() }.ofType(ContainerTreeKey::class.java),
            LoggedInOnboardingScope::class.java.simpleName
        )
      }

      override fun onExitScope() {}
    }

    this.activity = activity

    // The initialHistory lambda keeps a provided history (for example one restored from saved
    // state) and only falls back to a single-screen history when it is null.
    delegate = RootWorkflowActivityDelegate.forProduction(
        activity = activity,
        device = device,
        containerBackgrounds = containerBackgrounds,
        initialHistory = { providedHistory ->
          providedHistory ?: History.single(selector.getFirstScreen())
        },
        accessibilityScrubberSetup = accessibilityScrubberSetup,
        scoped = scoped,
        pipelineCustomizer = this::customizePipeline
    )
    // The delegate is assigned just above, so the non-null assertion here cannot fail.
    delegate!!.setActivityContentView()
  }

  override fun onActivityDestroyed(activity: FragmentActivity) {
    this.activity = null
    delegate = null
  }

  override fun onBackPressed() {
    delegate?.onActivityBackPressed()
  }

  override fun onActivityFinish() = Unit

  override fun nextHistory(): Observable<History> {
    // Throws if called before setContent or after onActivityDestroyed, because the delegate is
    // null then.
    return delegate!!.nextHistory
  }

  override val flow: Flow?
    get() = delegate?.flow

  override fun pushStack(stack: List<ContainerTreeKey>) {
    // Like goBackPast below, this throws when no delegate exists, since flow is then null.
    flow!!.pushStack(stack)
  }

  override fun goBackPast(screenType: Class<*>) {
    flow!!.goBackPast(screenType)
  }

  private fun redirectForOnboardingExit(
    activity: Activity,
    modelHolder: ModelHolder,
    vslRunner: OnboardingVerticalSelectionRunner,
    loggedOutStarter: LoggedOutStarter,
    spinner: GlassSpinner,
    traversal: Traversal
  ): RedirectStep.Result? {
    // Any other destination returns null at the end, letting the traversal proceed unchanged.
    if (traversal.destination.top<Any>() == EXIT) {
      // The non-null assertion throws if the model never recorded where to go after onboarding.
      when (modelHolder.model.destinationAfterOnboarding!!) {
        OnboardingStarter.DestinationAfterOnboarding.HOME -> {
          // HOME replaces the current task with a fresh MainActivity task by using the NEW_TASK
          // and CLEAR_TASK flags together.
          activity.finish()
          activity.startActivity(
              Intent(activity, MainActivity::class.java)
                  .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
          )
        }

        OnboardingStarter.DestinationAfterOnboarding.CURRENT_SCREEN -> {
          activity.finish()
          activity.startActivity(PosIntentParser.createReorderToFrontIntent(activity))
        }

        // LOGIN waits for the runner's completion while the glass spinner shows. doFinally opens
        // the login screen on success, error or disposal, and the subscription is tied to the
        // activity's Mortar scope.
        OnboardingStarter.DestinationAfterOnboarding.LOGIN -> vslRunner.onOnboardingCompleted()
            .doFinally { loggedOutStarter.showLogin(activity) }
            .toObservable<Unit>()
            .compose(spinner.spinnerTransform())
            .subscribeWith(MortarScope.getScope(activity))

        else -> {}
      }

      // Redirect to WaitForBootstrap.
      val command = Command.set(traversal.destination, WaitForBootstrap)
      // This redirect is returned for every destination, with the step name as its label.
      return RedirectStep.Result("redirectForOnboardingExit", command)
    }

    return null
  }

  /** Adds our custom steps to the rest of the standard runners. */
  internal fun customizePipeline(
    standardPipeline: List<RedirectStep>
  ): List<RedirectStep> {
    // The first step records every traversal in the screen-change ledger and returns null, so it
    // never redirects. The exit check is placed after the standard steps.
    return (
      listOf(RedirectStep { traversal ->
        screenChangeLedgerManager.onDispatch(traversal)
        null
      }) + standardPipeline + RedirectStep { traversal ->
        redirectForOnboardingExit(
            activity!!,
            modelHolder,
            verticalSelectionRunner,
            loggedOutStarter,
            glassSpinner,
            traversal
        )
      })
  }
}
