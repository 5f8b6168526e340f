/*
 * Drives the invoices Home tab: it starts in Loading (or a restored snapshot) and switches to
 * Loaded when a combined stream of metrics, setup-guide visibility and rating-prompt eligibility
 * emits. Each render builds the card list from the Loaded state and logs it through the view
 * analytics helper. Card taps send HomeResult outputs straight through the action sink. The header
 * plus button raises a flag in state that layers the creation dialog over the cards, and the
 * dialog's handlers clear that flag before emitting their output.
 */
package com.squareup.invoices.home

import android.os.Parcelable
import com.squareup.analytics.Analytics
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.cycler.toDataSource
import com.squareup.features.invoices.widgets.bottomsheet.CreationDialog
import com.squareup.invoices.home.Destination.ACCEPTED_ESTIMATES
import com.squareup.invoices.home.Destination.DEPOSITS_APPLET
import com.squareup.invoices.home.Destination.NONE
import com.squareup.invoices.home.Destination.OUTSTANDING_INVOICES
import com.squareup.invoices.home.Destination.PAID_INVOICES
import com.squareup.invoices.home.Destination.PENDING_ESTIMATES
import com.squareup.invoices.home.Destination.RATE_APP
import com.squareup.invoices.home.Destination.SEND_FEEDBACK
import com.squareup.invoices.home.Destination.SETUP_GUIDE
import com.squareup.invoices.home.HomeCardData.MetricHomeCardData
import com.squareup.invoices.home.HomeCardData.RatingHomeCardData
import com.squareup.invoices.home.HomeCardData.SetupGuideIntroHomeCardData
import com.squareup.invoices.home.HomeWorkflow.State
import com.squareup.invoices.home.HomeWorkflow.State.Loaded
import com.squareup.invoices.home.HomeWorkflow.State.Loading
import com.squareup.invoices.home.analytics.PlusTapEvent
import com.squareup.invoices.home.analytics.ViewHomeTabAnalyticsHelper
import com.squareup.invoices.home.impl.R
import com.squareup.invoices.home.ratingcard.RatingPromptVisibilityManager
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.protos.client.invoice.GetMetricsResponse
import com.squareup.protos.client.invoice.GetMetricsResponse.Metric
import com.squareup.protos.client.invoice.MetricType
import com.squareup.protos.client.invoice.MetricType.ACCEPTED_ESTIMATE_MONEY
import com.squareup.protos.client.invoice.MetricType.OUTSTANDING_MONEY
import com.squareup.protos.client.invoice.MetricType.PAID_MONEY
import com.squareup.protos.client.invoice.MetricType.PENDING_ESTIMATE_MONEY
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

  /**
   * Parcelable so that snapshotState and initialState can round-trip it with toSnapshot and
   * toParcelable.
   */
  sealed class State : Parcelable {

    @Parcelize
    object Loading : State()

    /**
     * The first three fields are copied from the combined stream, while isShowingCreateBottomSheet
     * is UI state set only by event handlers and carried across stream updates.
     */
    @Parcelize
    data class Loaded(
      val showGuideCard: Boolean,
      val metrics: List<GetMetricsResponse.Metric>,
      val showRatingCard: Boolean,
      val isShowingCreateBottomSheet: Boolean
    ) : State()
  }

  /**
   * A restored snapshot wins; without one the workflow renders the loading screen until the
   * worker's first emission.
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
    // combineLatest emits only after all three sources have emitted at least once, then again
    // whenever any of them changes. BUFFER keeps every emission instead of dropping any during
    // conversion to a Flow for the worker.
    context.runningWorker(
        Observables.combineLatest(
            invoiceUnitCache.metrics(),
            setupGuideVisibility.shouldShowSetupGuideEntryPoint(),
            ratingPromptManager.canShowRatingPrompt()
        ).toFlowable(BUFFER).asFlow().asWorker()
    ) { (metrics, showGuideCard, showRatingCard) ->
      action {
        // Keeps the current sheet flag so a metrics refresh doesn't close an open dialog, e.g.
        // Loaded(sheet=true) plus a new emission stays sheet=true, while Loading always becomes
        // sheet=false.
        state = Loaded(
            showGuideCard = showGuideCard,
            metrics = metrics,
            showRatingCard = showRatingCard,
            isShowingCreateBottomSheet = (state as? Loaded)?.isShowingCreateBottomSheet ?: false
        )
      }
    }
    // Loading fills only the body layer with no dialog.
    return when (renderState) {
      Loading -> {
        HomeScreen.LoadingScreen.toLegacyScreen().toPosLayer(PosLayering.BODY)
      }
      is Loaded -> {
        // A null business name is shown as an empty string. The card list is rebuilt, and so
        // logged again, on every render of the Loaded state.
        val cardsScreen = HomeScreen.CardsScreen(
            businessName = accountStatusSettings.getMerchantLocationSettings()
                .businessName ?: "",
            cardsDataSource = buildCardsData(context.actionSink,
                renderState.showGuideCard,
                renderState.metrics,
                renderState.showRatingCard)
                .also { cardsData ->
                  viewHomeTabAnalyticsHelper.log(cardsData)
                }.toDataSource(),
            onHeaderActionClicked = context.eventHandler {
              // The tap is logged before the state change, and the event fires even when the state
              // is no longer Loaded.
              analytics.logEvent(PlusTapEvent)
              // Opening the sheet only works from Loaded; any other state is kept as is.
              state = (state as? Loaded)?.copy(
                  isShowingCreateBottomSheet = true
              ) ?: state
            }
        ).toLegacyScreen()
        // The dialog is built on every render, but only attached below when the flag is set.
        val creationScreen = CreationDialog(
            invoiceOnly = false,
            onDismiss = context.eventHandler {
              // Dismissal only clears the flag and emits no output.
              dismissBottomSheetState()
            },
            onCreateNewInvoice = context.eventHandler { isRecurring: Boolean ->
              dismissBottomSheetState()
              // The flag is cleared first in the same action, so the sheet is already closed in
              // the state the parent sees along with this output.
              setOutput(
                  HomeResult(
                      homeCardType = if (isRecurring) {
                        // isRecurring true selects the recurring destination, false the one-off
                        // invoice.
                        Destination.NEW_RECURRING_INVOICE
                      } else {
                        Destination.NEW_INVOICE
                      }
                  )
              )
            },
            onCreateNewEstimate = context.eventHandler {
              dismissBottomSheetState()
              // Estimates have a single destination, with no recurring variant.
              setOutput(HomeResult(Destination.NEW_ESTIMATE))
            }).asLegacyScreen()
        // A null dialog leaves only the cards screen in the stack.
        val creationScreenMaybe = if ((renderState as Loaded).isShowingCreateBottomSheet) {
          creationScreen
        } else {
          null
        }

        // Cards go in the body, and the optional creation dialog goes on the dialog layer.
        PosLayering.fullStack(cardsScreen, dialog = creationScreenMaybe)
      }
    }
  }

  /**
   * Cards come in a fixed order: setup guide, then the four metric cards, then the rating card.
   * For example, showGuideCard=true and showRatingCard=false gives five cards.
   */
  private fun buildCardsData(
    sink: Sink<WorkflowAction<Unit, State, HomeResult>>,
    showGuideCard: Boolean,
    metrics: List<GetMetricsResponse.Metric>,
    showRatingCard: Boolean
  ):
      List<HomeCardData> {
    // A mutable list is needed because the first and last cards are conditional.
    val cardsData = mutableListOf<HomeCardData>()

    if (showGuideCard) {
      cardsData.add(setupGuideIntroCard(sink))
    }

    // The four metric cards are always added, whatever the metrics list holds.
    cardsData.addAll(
        metricCards(
            sink, metrics, moneyFormatter, currencyCode, balanceAppletGateway.isVisible
        )
    )

    // The rating card, when present, is always last.
    if (showRatingCard) {
      cardsData.add(ratingCard(sink, ratingPromptManager))
    }

    return cardsData
  }

  /**
   * Whatever the state is at snapshot time, including the sheet flag, is what initialState
   * restores.
   */
  override fun snapshotState(state: State): Snapshot? {
    return state.toSnapshot()
  }
}

/**
 * Tapping the card and tapping its primary button both lead to the setup guide.
 */
internal fun setupGuideIntroCard(
  sink: Sink<WorkflowAction<Unit, State, HomeResult>>
): SetupGuideIntroHomeCardData = SetupGuideIntroHomeCardData(
  titleResId = R.string.setup_intro_card_title,
  onCardClicked = {
    sink.emitOutput(SETUP_GUIDE)
  },
  onCardPrimaryButtonClicked = {
    sink.emitOutput(SETUP_GUIDE)
  },
  subtitleResId = R.string.setup_intro_card_subtitle,
)

/**
 * Always returns four cards in the order paid, outstanding, pending estimates, accepted estimates.
 * A metric type missing from the list is shown as zero instead of dropping its card.
 */
internal fun metricCards(
  sink: Sink<WorkflowAction<Unit, State, HomeResult>>,
  metrics: List<Metric>,
  moneyFormatter: Formatter<Money>,
  defaultCurrencyCode: CurrencyCode,
  isBalanceAppletVisible: Boolean
): List<MetricHomeCardData> {
  // Only the paid card splits its targets: the card opens paid invoices, while the primary button
  // opens the deposits applet and is shown only when the balance applet is visible.
  return listOf(
    MetricHomeCardData(
      titleResId = R.string.metric_card_paid_title,
      onCardClicked = {
        sink.emitOutput(PAID_INVOICES)
      },
      onCardPrimaryButtonClicked = {
        sink.emitOutput(DEPOSITS_APPLET)
      },
      linkIconResId = R.drawable.metric_link_paid,
      linkTextResId = R.string.metric_card_paid_link,
      metric = metricString(metrics, PAID_MONEY, moneyFormatter, defaultCurrencyCode),
      shouldShowPrimaryButton = isBalanceAppletVisible
    ),
    MetricHomeCardData(
      titleResId = R.string.metric_card_outstanding_title,
      onCardClicked = {
        sink.emitOutput(OUTSTANDING_INVOICES)
      },
      onCardPrimaryButtonClicked = {
        sink.emitOutput(OUTSTANDING_INVOICES)
      },
      linkIconResId = R.drawable.metric_link_outstanding,
      linkTextResId = R.string.metric_card_outstanding_link,
      metric = metricString(metrics, OUTSTANDING_MONEY, moneyFormatter, defaultCurrencyCode)
    ),
    MetricHomeCardData(
      titleResId = R.string.metric_card_pending_title,
      onCardClicked = {
        sink.emitOutput(PENDING_ESTIMATES)
      },
      onCardPrimaryButtonClicked = {
        sink.emitOutput(PENDING_ESTIMATES)
      },
      linkIconResId = R.drawable.metric_link_pending,
      linkTextResId = R.string.metric_card_pending_link,
      metric = metricString(metrics, PENDING_ESTIMATE_MONEY, moneyFormatter, defaultCurrencyCode)
    ),
    MetricHomeCardData(
      titleResId = R.string.metric_card_accepted_title,
      onCardClicked = {
        sink.emitOutput(ACCEPTED_ESTIMATES)
      },
      onCardPrimaryButtonClicked = {
        sink.emitOutput(ACCEPTED_ESTIMATES)
      },
      linkIconResId = R.drawable.metric_link_accepted,
      linkTextResId = R.string.metric_card_accepted_link,
      metric =
          metricString(metrics, ACCEPTED_ESTIMATE_MONEY, moneyFormatter, defaultCurrencyCode)
    )
  )
}

/**
 * A card tap emits NONE. Each button first tells the visibility manager which choice was made,
 * then emits its destination.
 */
internal fun ratingCard(
  sink: Sink<WorkflowAction<Unit, State, HomeResult>>,
  ratingPromptManager: RatingPromptVisibilityManager
): RatingHomeCardData {
  return RatingHomeCardData(
    titleResId = R.string.ratings_card_title,
    onCardClicked = { sink.emitOutput(NONE) },
    onCardPrimaryButtonClicked = {
      ratingPromptManager.onRateNowClicked()
      sink.emitOutput(RATE_APP)
    },
    onCardSecondaryButtonClicked = {
      ratingPromptManager.onSendFeedbackClicked()
      sink.emitOutput(SEND_FEEDBACK)
    },
    primaryButtonResId = R.drawable.rating_card_smile,
    secondaryButtonResId = R.drawable.rating_card_frown
  )
}

/**
 * Emits the destination as output without touching state, so these card taps never re-render by
 * themselves.
 */
private fun Sink<WorkflowAction<Unit, State, HomeResult>>.emitOutput(
  destination: Destination
) {
  send(action { setOutput(HomeResult(destination)) })
}

/**
 * If the action's state is [Loaded], replaces it with a copy whose bottom sheet
 * is dismissed. Otherwise the state is left unchanged.
 */
internal fun WorkflowAction<Unit, State, HomeResult>.Updater.dismissBottomSheetState() {
  // Shared by the dismiss, create-invoice and create-estimate handlers.
  state = (state as? Loaded)?.copy(isShowingCreateBottomSheet = false) ?: state
}

/**
 * Formats the money value of the first metric of [metricType], or zero in
 * [defaultCurrencyCode] when no such metric exists.
 */
private fun metricString(
  metrics: List<Metric>,
  metricType: MetricType,
  moneyFormatter: Formatter<Money>,
  defaultCurrencyCode: CurrencyCode
): String {
  // If the list holds several metrics of the same type, the first one wins. For example, with only
  // PAID_MONEY present, OUTSTANDING_MONEY throws here and falls back to zero.
  val moneyValue = try {
    metrics.first { it.metric_type == metricType }
        .value.money_value
  } catch (e: NoSuchElementException) {
    Money(0, defaultCurrencyCode)
  }
  // The formatter decides symbol and precision, and toString turns its result into the card's
  // String.
  return moneyFormatter.format(moneyValue)
      .toString()
}
