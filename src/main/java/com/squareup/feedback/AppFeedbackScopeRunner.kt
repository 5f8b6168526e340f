/*
 * Drives the feedback and confirmation screens. A submission runs through AppFeedbackSubmitter,
 * and isBusy reports its progress to the feedback screen's data stream. On success the runner
 * records whether the rating was the maximum and moves to the confirmation screen, whose data
 * pairs that flag with Play Store availability. On failure it shows a warning dialog built from
 * the failure message. onEnterScope must run before any success so the scope key is set, and
 * leaving the scope disposes of a pending submission.
 */
package com.squareup.feedback

import android.content.Context
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.SingleIn
import com.squareup.intents.IntentAvailabilityManager
import com.squareup.intents.PlayStoreIntentCreator
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.register.widgets.WarningDialogScreen
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.widgets.warning.WarningStrings
import flow.Flow
import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@SingleIn(AppFeedbackScope::class)
class AppFeedbackScopeRunner @Inject constructor(
  private val flow: Flow,
  private val appFeedbackSubmitter: AppFeedbackSubmitter,
  private val failureMessageFactory: FailureMessageFactory,
  private val feedbackNavigationHandler: FeedbackNavigationHandler,
  private val confirmationScreenDataFactory: AppFeedbackConfirmationScreen.ScreenData.Factory,
  private val intentAvailabilityManager: IntentAvailabilityManager,
  private val playStoreIntentCreator: PlayStoreIntentCreator
) : Scoped, AppFeedbackScreen.Runner, AppFeedbackConfirmationScreen.Runner {

  /**
   * Read from the Mortar scope in onEnterScope and used to build the confirmation screen, so it
   * must be set before a submission succeeds.
   */
  private lateinit var appFeedbackScope: AppFeedbackScope
  /**
   * Holds at most one submission; set() disposes of the previous subscription, so a second tap
   * cancels the first request.
   */
  private val submitFeedbackDisposable = SerialDisposable()
  /**
   * Starts false so the feedback screen gets a non-spinner state at once, before any submission.
   */
  private val isBusy = BehaviorRelay.createDefault(false)
  /**
   * Has no default, so confirmationScreenData emits nothing until a submission has succeeded, and
   * then replays the latest flag.
   */
  private val isMaxRating = BehaviorRelay.create<Boolean>()

  override fun onEnterScope(scope: MortarScope) {
    appFeedbackScope = RegisterTreeKey.get<AppFeedbackScope>(scope)
  }

  override fun onExitScope() {
    // Cancels an in-flight submission so its result cannot navigate after the scope is gone.
    submitFeedbackDisposable.dispose()
  }

  /**
   * Each busy change becomes a new ScreenData, for example true gives showSpinner = true.
   */
  override fun appFeedbackScreenData(): Observable<AppFeedbackScreen.ScreenData> =
    isBusy.map { AppFeedbackScreen.ScreenData(it) }

  override fun goBackFromFeedbackScreen() {
    feedbackNavigationHandler.exitFeedback()
  }

  override fun submitFeedbackAndRating(
    numStars: Int,
    feedback: String
  ) {
    // Only a success handler is passed to subscribe; busy is shown from subscription until the
    // Single succeeds or fails.
    submitFeedbackDisposable.set(
        appFeedbackSubmitter.submit(numStars, feedback)
            .doOnSubscribe {
              isBusy.accept(true)
            }
            .doOnTerminate {
              isBusy.accept(false)
            }
            .subscribe { response ->
              when (response) {
                is SuccessOrFailure.HandleSuccess -> {
                  // For example, 5 stars gives true and 4 gives false.
                  isMaxRating.accept(numStars == MAX_RATING)
                  flow.set(AppFeedbackConfirmationScreen(appFeedbackScope))
                }
                is SuccessOrFailure.ShowFailure -> {
                  // Builds the title and body from the failure response, falling back to
                  // feedback_error and using the response status for the message parts.
                  val failureMessage = failureMessageFactory.get(
                      response, R.string.feedback_error
                  ) { FailureMessage.Parts(it.status) }
                  flow.set(WarningDialogScreen(
                      WarningStrings(
                          failureMessage.title,
                          failureMessage.body
                      )))
                }
              }
            })
  }

  override fun confirmationScreenData(): Observable<AppFeedbackConfirmationScreen.ScreenData> {
    // Play Store availability is recomputed for every emitted flag rather than cached.
    return isMaxRating.map {
      confirmationScreenDataFactory.create(
          it,
          // Only query availability when a Play Store intent can be created
          if (playStoreIntentCreator.canCreate()) {
            intentAvailabilityManager.isAvailable(playStoreIntentCreator.create())
          } else false
      )
    }
  }

  override fun rateOnPlayStore(viewContext: Context) {
    // Builds a fresh intent without checking canCreate.
    viewContext.startActivity(playStoreIntentCreator.create())
  }

  override fun goBackFromAppFeedbackConfirmationScreen() {
    feedbackNavigationHandler.exitFeedbackConfirmation()
  }

  companion object {
    /**
     * The star count that marks a top rating.
     */
    private const val MAX_RATING = 5
  }
}
