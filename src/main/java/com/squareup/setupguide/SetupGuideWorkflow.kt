/*
 * Drives the POS setup guide as a state machine over SetupGuideState. It starts in Loading, where
 * one cache refresh plus the first intro and order-reader card flags decide between the guide list
 * and LoadFailed. In the list state it keeps watching item statuses and switches to a completion
 * dialog once nothing is incomplete. Tapping an item or the order-reader card passes through
 * VerifyingPreCheck, which either emits LaunchContent or opens a dialog pointing at the item it
 * depends on, and the overflow menu leads to a dismissal dialog. Every render draws the guide
 * screen from the current state, alone on the body layer or under a dialog, and the state is
 * parceled into snapshots and read back.
 */
package com.squareup.setupguide

import android.os.Parcel
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.BODY
import com.squareup.container.toPosLayer
import com.squareup.protos.checklist.common.ActionItemName
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.MerchantLocationSettingsProvider
import com.squareup.setupguide.ContentScreenData.PreCheckScreenData
import com.squareup.setupguide.SetupCompleteDialogScreen.Event.OkayClicked
import com.squareup.setupguide.SetupGuideCache.ActionItemStatus
import com.squareup.setupguide.SetupGuideCache.ActionItemStatus.COMPLETED
import com.squareup.setupguide.SetupGuideCache.ActionItemStatus.INCOMPLETE
import com.squareup.setupguide.SetupGuideCache.ActionItemStatus.JUST_COMPLETED
import com.squareup.setupguide.SetupGuideDismissalDialogScreen.Event.DismissSetupGuideClicked
import com.squareup.setupguide.SetupGuideDismissalDialogScreen.Event.KeepForNowClicked
import com.squareup.setupguide.SetupGuidePreCheckDialogScreen.Event.ActionClicked
import com.squareup.setupguide.SetupGuidePreCheckDialogScreen.Event.Canceled
import com.squareup.setupguide.SetupGuideResult.Finished
import com.squareup.setupguide.SetupGuideResult.LaunchContent
import com.squareup.setupguide.SetupGuideScreen.Event.ContentTapped
import com.squareup.setupguide.SetupGuideScreen.Event.OrderReaderCardTapped
import com.squareup.setupguide.SetupGuideScreen.Event.OverflowDismissSetupGuideTapped
import com.squareup.setupguide.SetupGuideScreen.Event.Retreat
import com.squareup.setupguide.SetupGuideScreen.Event.SubscriptionUpgradeCardTapped
import com.squareup.setupguide.SetupGuideState.GuideCompleteDialog
import com.squareup.setupguide.SetupGuideState.LoadFailed
import com.squareup.setupguide.SetupGuideState.Loading
import com.squareup.setupguide.SetupGuideState.VerifyingPreCheck
import com.squareup.setupguide.SetupGuideState.ViewingSetupGuide
import com.squareup.setupguide.SetupGuideState.ViewingSetupGuideDismissalDialog
import com.squareup.setupguide.SetupGuideState.ViewingSetupGuidePreCheckDialog
import com.squareup.util.Preconditions
import com.squareup.util.rx2.Observables
import com.squareup.util.rx2.Singles
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toSnapshot
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.reactive.asFlow

/** Progress starts at 20 and the remaining 80 is filled by the share of items that are not incomplete. */
fun Map<ActionItemName, SetupGuideCache.ActionItemStatus>.getProgress(): Int {
  // Truncation applies to the incomplete share, not the result: with 3 items and 1 incomplete, 1/3
  // * 80 = 26.67 becomes 26, giving 20 + 54 = 74. All incomplete gives 20 and none gives 100. An
  // empty map divides 0.0 by 0, and that NaN converts to 0, which also gives 100.
  return 20 + (80 - (count {
    it.value == SetupGuideCache.ActionItemStatus.INCOMPLETE
  }.toDouble() / count() * 80.0).toInt())
}

class SetupGuideWorkflow @Inject constructor(
  private val setupGuideCache: SetupGuideCache,
  private val config: SetupGuideConfiguration,
  private val merchantLocationSettings: MerchantLocationSettingsProvider,
  private val setupGuideDismissal: SetupGuideDismissal,
  private val setupGuideLogger: SetupGuideLogger,
  private val setupGuideCardController: SetupGuideCardController
) : StatefulWorkflow<SetupGuideWorkflowProps, SetupGuideState, SetupGuideResult, Map<PosLayering, Screen<*, *>>>() {

  override fun initialState(
    props: SetupGuideWorkflowProps,
    snapshot: Snapshot?
  ): SetupGuideState {
    // Restores the parceled state from a non-empty snapshot, otherwise starts loading.
    return snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        // unmarshall leaves the data position at the end of the copied bytes, so the next line
        // rewinds to 0 before reading.
        parcel.unmarshall(byteArray, 0, byteArray.size)
        parcel.setDataPosition(0)
        // The Snapshot class's loader is used to find the parceled state class, and the !! throws
        // if the parcel holds a null state. The parcel is recycled only after this read.
        val restoredState = parcel.readParcelable<SetupGuideState>(Snapshot::class.java.classLoader)!!
        parcel.recycle()
        restoredState
      }
      ?: SetupGuideState.Loading
  }

  /**
   * Builds the guide screen for any state: Loading and LoadFailed map to their own loading modes,
   * and every other state shows loaded content. Event handlers read the rendered `state`
   * parameter, which shadows the action's own state, and assign the next state through
   * `this.state`.
   */
  private fun toSetupGuideScreen(
    state: SetupGuideState,
    context: RenderContext
  ): Screen<*, *> {
    val loading = when {
      state == SetupGuideState.Loading -> SetupGuideScreen.Loading.LOADING
      state == SetupGuideState.LoadFailed -> SetupGuideScreen.Loading.FAILURE
      else -> SetupGuideScreen.Loading.SUCCESS
    }
    return SetupGuideScreen(SetupGuideScreen.SetupGuideDisplayData(loading,
        state.content,
        state.progress,
        merchantLocationSettings.name.orEmpty(),
        config.showBusinessIntro,
        state.showIntroCard,
        state.showOrderReaderCard,
        state.showSubscriptionUpgradeCard,
        state.canShowOverflowMenu,
        config.actionBarGlyph),
        { event ->
          context.actionSink.send(action {
            when (event) {
              Retreat -> setOutput(Finished)
              is ContentTapped -> {
                // contentIndex indexes the rendered content list, so the tap is logged and
                // verified for exactly the item the user saw. The log also records the entry point
                // and whether the guide is already dismissed.
                val currentContent = state.content[event.contentIndex]
                setupGuideLogger.logActionItemClicked(
                    currentContent.actionItemName,
                    props.setupGuideEntryPoint,
                    event.actionName.toString(),
                    setupGuideDismissal.isDismissed)
                // VerifyingPreCheck carries the tapped item so render can check its pre-check
                // before launching it.
                this.state = VerifyingPreCheck(
                    state.content,
                    state.progress,
                    state.showIntroCard,
                    state.showOrderReaderCard,
                    currentContent
                )
              }
              OrderReaderCardTapped -> {
                // The order-reader card resolves to the configured linked content among the shown
                // items and then goes through the same pre-check. The !! below requires that item
                // to be present.
                val currentContent =
                  state.content.firstOrNull { it.actionItemName == config.linkedContent?.actionItemName }
                this.state = VerifyingPreCheck(
                    state.content,
                    state.progress,
                    state.showIntroCard,
                    state.showOrderReaderCard,
                    currentContent!!
                )
              }
              // Hands the subscription upgrade off to the card controller without changing state.
              SubscriptionUpgradeCardTapped -> {
                setupGuideCardController.showSubscriptionUpgradeWorkflow()
              }
              // Opens the dismissal confirmation over the current list; the guide is dismissed
              // only when that dialog confirms.
              OverflowDismissSetupGuideTapped -> this.state = ViewingSetupGuideDismissalDialog(
                  state.content,
                  state.progress,
                  state.canShowOverflowMenu,
                  state.showIntroCard,
                  state.showOrderReaderCard,
              )
            }
          })
        }
    ).asLegacyScreen()
  }

  override fun render(
    props: SetupGuideWorkflowProps,
    state: SetupGuideState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The guide screen is built up front because every branch shows it, either alone on the body
    // layer or beneath a dialog.
    val screen = toSetupGuideScreen(state, context)
    // Read synchronously on each render and copied into any new ViewingSetupGuide that the workers
    // below build.
    val showSubscriptionUpgradeCard = setupGuideCardController.shouldShowSubscriptionUpgradeCard()
    return when {
      state == Loading -> {
        // Loading runs a one-shot worker: the cache refresh is zipped with only the first value of
        // each card flag, so the outcome is a single move to either the list state or LoadFailed.
        context.runningWorker(
            Singles.zip(
                setupGuideCache.refresh(),
                setupGuideCardController.shouldShowIntroCard().firstOrError(),
                setupGuideCardController.shouldShowOrderReaderCard().firstOrError()
            )
                .asWorker()
        ) { (status, showIntroCard, showOrderReaderCard) ->
          when (status) {
            is SuccessOrFailure.HandleSuccess -> action {
              this.state = toViewingSetupGuideState(status.response, showIntroCard, showOrderReaderCard, showSubscriptionUpgradeCard)
            }
            is SuccessOrFailure.ShowFailure -> action {
              this.state = LoadFailed
            }
          }
        }
        screen.toPosLayer(BODY)
      }
      // No worker runs here, so LoadFailed stays until something else changes the state; the body
      // shows the FAILURE loading mode.
      state == LoadFailed ->
        screen.toPosLayer(BODY)
      state is ViewingSetupGuide -> {
        // While the list is shown, every combined emission of statuses and card flags rebuilds the
        // state, so completions made elsewhere show up live. BUFFER keeps every emission as the Rx
        // stream becomes a flow.
        context.runningWorker(
            Observables.combineLatest(
                setupGuideCache.getActionItemMap(),
                setupGuideCardController.shouldShowIntroCard(),
                setupGuideCardController.shouldShowOrderReaderCard()
            )
                .toFlowable(BackpressureStrategy.BUFFER)
                .asFlow()
                .asWorker()
        ) { (actionItemMap, showIntroCard, showOrderReaderCard) ->
          val setupGuideViewData =
            toViewingSetupGuideState(actionItemMap, showIntroCard, showOrderReaderCard, showSubscriptionUpgradeCard)
          // Complete means no INCOMPLETE value, which also holds for an empty map. The guide is
          // marked dismissed when the output is handled, before the action switches to the
          // completion dialog.
          if (isComplete(actionItemMap)) {
            setupGuideDismissal.dismiss()
            action {
              this.state = GuideCompleteDialog(
                setupGuideViewData.content,
                setupGuideViewData.progress,
                setupGuideViewData.canShowOverflowMenu,
                setupGuideViewData.showIntroCard,
                setupGuideViewData.showOrderReaderCard
              )
            }
          } else {
            action {
              this.state = setupGuideViewData
            }
          }
        }
        // Items that are animating away are persisted as completed.
        val completedItems = state.content.filter { it.animateAway }
            .map { it.actionItemName }
        // Runs on every render of the list state and passes an empty list when nothing is
        // animating, so the same names can be passed more than once.
        setupGuideCache.markAsCompleted(completedItems)
        return screen.toPosLayer(BODY)
      }
      state is VerifyingPreCheck -> {
        // The worker follows the pre-check result and is kept only while the state stays
        // VerifyingPreCheck.
        context.runningWorker(
            preCheckComplete(state.selectedItem.preCheckScreenData)
                .toFlowable(BackpressureStrategy.BUFFER)
                .asFlow()
                .asWorker()
        ) { preCheckComplete ->
          if (preCheckComplete) {
            // The output is emitted only if the state is still VerifyingPreCheck when the action
            // runs. Either way the state returns to the list, built from fields every
            // SetupGuideState carries.
            action {
              (this.state as? VerifyingPreCheck)?.let {
                setOutput(LaunchContent(it.selectedItem.actionItemName))
              }
              this.state = ViewingSetupGuide(this.state.content,
                  this.state.progress,
                  this.state.canShowOverflowMenu,
                  this.state.showIntroCard,
                  this.state.showOrderReaderCard,
                  this.state.showSubscriptionUpgradeCard
              )
            }
          } else {
            action {
              (this.state as? VerifyingPreCheck)?.let {
                this.state = ViewingSetupGuidePreCheckDialog(it.content,
                    it.progress,
                    it.showIntroCard,
                    it.showOrderReaderCard,
                    preCheckScreenData = it.selectedItem.preCheckScreenData!!)
              }
            }
          }
        }
        screen.toPosLayer(BODY)
      }
      else -> when (state) {
        is ViewingSetupGuidePreCheckDialog -> {
          // Fails fast if the dialog state lacks its pre-check data, since the dialog's title,
          // action text and icon come from it.
          val preCheckScreenData = Preconditions.nonNull(state.preCheckScreenData, "state.preCheckScreenData")
          val dialogScreen = SetupGuidePreCheckDialogScreen(
              preCheckScreenData.preCheckFailTitleId,
              preCheckScreenData.preCheckFailActionId,
              preCheckScreenData.preCheckIconId
          ) { event ->
            context.actionSink.send(action {
              // Built before the when so both buttons return to the same list state.
              val showSetupGuideState = ViewingSetupGuide(
                  this.state.content,
                  this.state.progress,
                  this.state.canShowOverflowMenu,
                  this.state.showIntroCard,
                  this.state.showOrderReaderCard,
                  this.state.showSubscriptionUpgradeCard
              )
              when (event) {
                ActionClicked -> {
                  (this.state as? ViewingSetupGuidePreCheckDialog)?.let {
                    // ActionClicked launches the item the pre-check depends on, not the item
                    // originally tapped.
                    setOutput(LaunchContent(it.preCheckScreenData.dependsOn))
                  }
                  this.state = showSetupGuideState
                }
                Canceled -> this.state = showSetupGuideState
              }
            })
          }
          PosLayering.dialogStack(screen, dialog = dialogScreen.asLegacyScreen())
        }
        is GuideCompleteDialog -> {
          // OK only emits Finished; the guide was already marked dismissed when completion was
          // detected.
          val dialogScreen = SetupCompleteDialogScreen(context.eventHandler { event ->
            when (event) {
              OkayClicked -> setOutput(Finished)
            }
          })
          PosLayering.dialogStack(screen, dialog = dialogScreen.asLegacyScreen())
        }
        is ViewingSetupGuideDismissalDialog -> {
          val dialogScreen = SetupGuideDismissalDialogScreen(context.eventHandler { event ->
            when (event) {
              // Keep for now just rebuilds the list state from the dialog state's fields.
              KeepForNowClicked -> {
                this.state = ViewingSetupGuide(
                    this.state.content,
                    this.state.progress,
                    this.state.canShowOverflowMenu,
                    this.state.showIntroCard,
                    this.state.showOrderReaderCard,
                    this.state.showSubscriptionUpgradeCard
                )
              }
              // Confirming logs with the props' entry point, persists the dismissal, then
              // finishes.
              DismissSetupGuideClicked -> {
                setupGuideLogger.logGuideDismissed(this.props.setupGuideEntryPoint)
                setupGuideDismissal.dismiss()
                setOutput(Finished)
              }
            }
          })
          PosLayering.dialogStack(screen, dialog = dialogScreen.asLegacyScreen())
        }
        else -> throw NoWhenBranchMatchedException()
      }
    }
  }

  /**
   * Pairs with initialState, which reads these bytes back as a parcelable SetupGuideState.
   */
  override fun snapshotState(state: SetupGuideState) = state.toSnapshot()

  /**
   * No pre-check data means nothing to verify, so this emits true at once; otherwise it follows
   * the cache's completion state for the dependsOn item.
   */
  private fun preCheckComplete(preCheckScreenData: PreCheckScreenData?): Observable<Boolean> {
    if (preCheckScreenData == null) {
      return Observable.just(true)
    }
    return setupGuideCache.isCompleted(preCheckScreenData.dependsOn)
  }

  private fun isComplete(actionItemMap: Map<ActionItemName, ActionItemStatus>): Boolean {
    return !actionItemMap.values.contains(INCOMPLETE)
  }

  /**
   * Shows only items that are INCOMPLETE or JUST_COMPLETED, in config.content order rather than
   * map order, and passes each item whether it was just completed. The overflow menu needs at
   * least one finished item and a guide that is not dismissed. Example: {A: INCOMPLETE, B:
   * JUST_COMPLETED, C: COMPLETED} yields content for A and B, an overflow menu unless dismissed,
   * and progress 20 + (80 - 26) = 74.
   */
  internal fun toViewingSetupGuideState(
    actionItemMap: Map<ActionItemName, ActionItemStatus>,
    showIntroCard: Boolean,
    showOrderReaderCard: Boolean,
    showSubscriptionUpgradeCard: Boolean
  ): ViewingSetupGuide {
    val filteredItems = actionItemMap.filter {
      it.value == INCOMPLETE || it.value == JUST_COMPLETED
    }
        .keys
    val content = config.content.filter { it.actionItemName in filteredItems }
        .map {
          it.toContentScreenData(actionItemMap[it.actionItemName] == JUST_COMPLETED)
        }
    val canShowOverflowMenu =
      (actionItemMap.values
          .contains(JUST_COMPLETED) || actionItemMap.values.contains(COMPLETED)
      ) && !setupGuideDismissal.isDismissed
    return ViewingSetupGuide(
        content,
        actionItemMap.getProgress(),
        canShowOverflowMenu,
        showIntroCard,
        showOrderReaderCard,
        showSubscriptionUpgradeCard
    )
  }

}
