package com.squareup.invoices.home

import android.os.Parcelable
import com.squareup.analytics.Analytics
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.cycler.toDataSource
import com.squareup.features.invoices.widgets.bottomsheet.CreationDialog
import com.squareup.invoices.home.HomeWorkflow.State.Loaded
import com.squareup.invoices.home.HomeWorkflow.State.Loading
import com.squareup.invoices.home.analytics.PlusTapEvent
import com.squareup.invoices.home.analytics.ViewHomeTabAnalyticsHelper
import com.squareup.invoices.home.ratingcard.RatingPromptVisibilityManager
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.protos.client.invoice.GetMetricsResponse
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.setupguide.SetupGuideVisibility
import com.squareup.text.Formatter
import com.squareup.ui.balance.BalanceAppletGateway
import com.squareup.util.rx2.Observables
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import io.reactivex.BackpressureStrategy.BUFFER
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow
import kotlinx.parcelize.Parcelize

/**
 * A [StatefulWorkflow] which manages the state at the Home tab and outputs actions
 * for cards on the home tab.
 */
class HomeWorkflow @Inject constructor(
  private val analytics: Analytics,
  private val moneyFormatter: Formatter<Money>,
  private val invoiceUnitCache: InvoiceUnitCache,
  private val setupGuideVisibility: SetupGuideVisibility,
  private val currencyCode: CurrencyCode,
  private val accountStatusSettings: AccountStatusSettings,
  private val ratingPromptManager: RatingPromptVisibilityManager,
  private val viewHomeTabAnalyticsHelper: ViewHomeTabAnalyticsHelper,
  private val balanceAppletGateway: BalanceAppletGateway
) : StatefulWorkflow<Unit, State, HomeResult, Map<PosLayering, Screen<*, *>>>() {

  sealed class State : Parcelable {

    @Parcelize
    object Loading : State()

    @Parcelize
    data class Loaded(
      val showGuideCard: Boolean,
      val metrics: List<GetMetricsResponse.Metric>,
      val showRatingCard: Boolean,
      val isShowingCreateBottomSheet: Boolean
    ) : State()
  }

  /**
   * With no snapshot, start in Loading and wait for the first combined emission.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): State = snapshot?.toParcelable<State>() ?: Loading

  override fun render(
    renderProps: Unit,
    renderState: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // combineLatest emits only after all three sources have emitted at least once, so the state
    // stays Loading until then. BUFFER keeps every emission instead of dropping any while the flow
    // is slow to collect.
    context.runningWorker(
        Observables.combineLatest(
            invoiceUnitCache.metrics(),
            setupGuideVisibility.shouldShowSetupGuideEntryPoint(),
            ratingPromptManager.canShowRatingPrompt()
        ).toFlowable(BUFFER).asFlow().asWorker()
    ) { (metrics, showGuideCard, showRatingCard) ->
      action {
        // Carry the sheet flag over, so a new metrics emission does not close an open creation
        // sheet. Coming from Loading, the sheet starts hidden.
        state = Loaded(
            showGuideCard = showGuideCard,
            metrics = metrics,
            showRatingCard = showRatingCard,
            isShowingCreateBottomSheet = (state as? Loaded)?.isShowingCreateBottomSheet ?: false
        )
      }
    }
    return when (renderState) {
      Loading -> {
        // While loading, only the body layer is filled.
        HomeScreen.LoadingScreen.toLegacyScreen().toPosLayer(PosLayering.BODY)
      }
      is Loaded -> {
        // A missing business name is shown as an empty string.
        val cardsScreen = HomeScreen.CardsScreen(
            businessName = accountStatusSettings.getMerchantLocationSettings()
                .businessName ?: "",
            dataSource = buildCardsData(context.actionSink,
                renderState.showGuideCard,
                renderState.metrics,
                renderState.showRatingCard)
                .also { cardsData ->
                  viewHomeTabAnalyticsHelper.log(cardsData)
                }.toDataSource(),
            onPlusClicked = context.eventHandler {
              analytics.logEvent(PlusTapEvent)
              // Outside Loaded there is no sheet to show, so the state is left unchanged.
              state = (state as? Loaded)?.copy(
                  isShowingCreateBottomSheet = true
              ) ?: state
            }
        ).toLegacyScreen()
        val creationScreen = CreationDialog(
            inSingleUnitMode = false,
            onCloseClicked = context.eventHandler {
              dismissBottomSheetState()
            },
            onNewInvoiceClicked = context.eventHandler { isRecurring: Boolean ->
              dismissBottomSheetState()
              // Recurring and one-off invoices share one handler and differ only in the
              // destination sent out.
              setOutput(
                  HomeResult(
                      destination = if (isRecurring) {
                        Destination.NEW_RECURRING_INVOICE
                      } else {
                        Destination.NEW_INVOICE
                      }
                  )
              )
            },
            onNewEstimateClicked = context.eventHandler {
              dismissBottomSheetState()
              setOutput(HomeResult(Destination.NEW_ESTIMATE))
            }).asLegacyScreen()
        // The creation dialog is added only while the flag is set. Otherwise its layer is null and
        // only the cards show.
        val creationScreenMaybe = if ((renderState as Loaded).isShowingCreateBottomSheet) {
          creationScreen
        } else {
          null
        }

        PosLayering.fullStack(cardsScreen, null, null, null, null, creationScreenMaybe)
      }
    }
  }

  private fun buildCardsData(
    sink: Sink<WorkflowAction<Unit, State, HomeResult>>,
    showGuideCard: Boolean,
    metrics: List<GetMetricsResponse.Metric>,
    showRatingCard: Boolean
  ):
      List<HomeCardData> {
    // Card order is fixed: setup guide first, then metrics, then the rating card last.
    val cardsData = mutableListOf<HomeCardData>()

    if (showGuideCard) {
      cardsData.add(setupGuideIntroCard(sink))
    }

    cardsData.addAll(
        metricCards(
            sink, metrics, moneyFormatter, currencyCode, balanceAppletGateway.isVisible
        )
    )

    if (showRatingCard) {
      cardsData.add(ratingCard(sink, ratingPromptManager))
    }

    return cardsData
  }

  /**
   * The whole state is saved, including the sheet flag, so a restored Loaded state shows the sheet
   * again if it was open.
   */
  override fun snapshotState(state: State): Snapshot? {
    return state.toSnapshot()
  }
}
