package com.squareup.disputes

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.debounce.Debouncers
import com.squareup.disputes.AllDisputesLayoutRunner.RowData.DisputeRow
import com.squareup.disputes.AllDisputesLayoutRunner.RowData.HeaderRow
import com.squareup.disputes.AllDisputesLayoutRunner.RowData.LoadMoreRow
import com.squareup.disputes.AllDisputesLayoutRunner.RowData.SummaryRow
import com.squareup.disputes.AllDisputesScreen.DataScreen
import com.squareup.disputes.AllDisputesScreen.ErrorScreen
import com.squareup.disputes.impl.R
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoEdgeDecoration
import com.squareup.noho.NohoMessageView
import com.squareup.noho.NohoRecyclerView
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.protos.client.cbms.DisputedPayment
import com.squareup.ui.LinkSpan
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.inflate
import com.squareup.util.screenSize
import com.squareup.util.setVisibleOrGone
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject
import javax.inject.Provider

/**
 * Shows an AllDisputesScreenRendering in the inflated view. showRendering sets the action bar
 * first and then picks one of four states: loading, error, empty or list. Each state sets the
 * visibility of errorContainer, list and spinner, and the error and empty states share errorView
 * with different content.
 */
class AllDisputesLayoutRunner(
  private val view: View,
  private val helper: AllDisputesDataHelper
) : LayoutRunner<AllDisputesScreenRendering> {

  /**
   * Maps the rendering's legacy screen key to the all_disputes_view layout. For each inflated view
   * it builds a LayoutRunnerCoordinator that gets its runner from factory::create.
   */
  class Binding(
    section: Class<*>,
    factory: Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      AllDisputesScreenRendering::class.asLegacyScreenKey(),
      R.layout.all_disputes_view,
      ScreenHint(section = section, analyticsName = "Disputes: Disputes Report"),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
  )

  /**
   * Used only to read the screen size, which decides whether the up button is shown.
   */
  private val actionBar: View =
    view.findViewById(com.squareup.containerconstants.R.id.stable_action_bar)
  private val list: NohoRecyclerView = view.findViewById(R.id.disputes_list)
  private val errorContainer: ViewGroup = view.findViewById(R.id.disputes_error_container)
  private val errorView: NohoMessageView = view.findViewById(R.id.disputes_error)
  private val spinner: View = view.findViewById(R.id.spinner)

  /**
   * Built once in init and reused each time the empty state is shown, so the link span is not
   * rebuilt on every rendering.
   */
  private val emptyViewMessage: CharSequence

  init {
    emptyViewMessage = LinkSpan.Builder(view.context)
        .pattern(R.string.disputes_empty_message, "support_center")
        .clickableText(R.string.support_center)
        .url(R.string.disputes_learn_more_url)
        .linkColor(com.squareup.marin.R.color.marin_blue)
        .asCharSequence()

    // With no item animator, replacing the data on each rendering shows no item change animations.
    list.itemAnimator = null
    list.addItemDecoration(NohoEdgeDecoration(list.resources))
  }

  /**
   * Properties and init blocks run in declaration order, so the animator and edge decoration are
   * already set on list when setupRecycler adopts it.
   */
  private val recycler: Recycler<RowData> = setupRecycler()

  override fun showRendering(
    rendering: AllDisputesScreenRendering,
    viewEnvironment: ViewEnvironment
  ) {
    val screen = rendering.screen
    // The !! throws if no NohoActionBar is found from this view. The config is rebuilt on every
    // rendering because the up button and action button depend on the current screen.
    NohoActionBar.findActionBar(view)!!.setConfig(createActionBarConfig(screen))

    // The when covers DataScreen, Loading and ErrorScreen. Every branch sets all three containers,
    // so the state left by a previous rendering never stays visible.
    when (screen) {
      is AllDisputesScreen.DataScreen -> maybeShowDisputesListOrEmptyView(screen)
      is AllDisputesScreen.Loading -> showLoadingView()
      is ErrorScreen -> showErrorView(screen)
    }
  }

  private fun showLoadingView() {
    errorContainer.setVisibleOrGone(false)
    list.setVisibleOrGone(false)
    spinner.setVisibleOrGone(true)
  }

  private fun showErrorView(rendering: ErrorScreen) {
    errorContainer.setVisibleOrGone(true)
    list.setVisibleOrGone(false)
    spinner.setVisibleOrGone(false)
    errorView.apply {
      setDrawable(com.squareup.vectoricons.R.drawable.circle_alert_96)
      setTitle(rendering.title)
      setMessage(rendering.message)
      showPrimaryButton()
      setPrimaryButtonText(R.string.disputes_error_try_again)
      // Debouncing the click keeps rapid repeated taps from calling onRetry more than once.
      setPrimaryButtonOnClickListener(Debouncers.debounceRunnable { rendering.onRetry() })
    }
  }

  private fun showEmptyView() {
    errorContainer.setVisibleOrGone(true)
    list.setVisibleOrGone(false)
    spinner.setVisibleOrGone(false)
    errorView.apply {
      setDrawable(R.drawable.icon_document_128)
      setTitle(R.string.disputes_empty_title)
      setMessage(emptyViewMessage)
      hidePrimaryButton()
    }
  }

  private fun showDisputesList(data: DataScreen) {
    errorContainer.setVisibleOrGone(false)
    list.setVisibleOrGone(true)
    spinner.setVisibleOrGone(false)
    // The whole list is replaced on each DataScreen. Stable ids then let rows that are still
    // present keep their identity.
    recycler.data =
        helper.getDisputesDataForUi(data, view.context)
            .toDataSource()
  }

  /**
   * A DataScreen whose resolved and unresolved lists are both empty shows the empty message
   * instead of an empty list.
   */
  private fun maybeShowDisputesListOrEmptyView(screen: AllDisputesScreen.DataScreen) {
    if (hasDisputes(screen)) showDisputesList(screen)
    else showEmptyView()
  }

  private fun createActionBarConfig(rendering: AllDisputesScreen): NohoActionBar.Config {
    val builder = NohoActionBar.Config.Builder()
    // In a master-detail layout the back arrow is omitted. Otherwise it calls
    // onBackFromAllDisputes.
    if (!actionBar.screenSize.isMasterDetail) {
      builder.setUpButton(UpIcon.BACK_ARROW) { rendering.onBackFromAllDisputes() }
    }
    builder.setTitle(ResourceString(R.string.disputes_screen_title))

    // The Learn more button appears only for a DataScreen that has at least one dispute. Loading,
    // error and empty states get none.
    if (rendering is AllDisputesScreen.DataScreen && hasDisputes(rendering)) {
      builder.setActionButton(
          NohoActionButtonStyle.SECONDARY, ResourceString(R.string.disputes_learn_more)
      ) { rendering.onLearnMoreClicked() }
    }
    return builder.build()
  }

  private fun hasDisputes(
    rendering: DataScreen
  ) = rendering.resolvedDisputes.isNotEmpty() || rendering.unresolvedDisputes.isNotEmpty()

  @Suppress("DEPRECATION")
  private fun setupRecycler(): Recycler<RowData> {
    return Recycler.adopt<RowData>(list) {
      // Header ids are the string resource id itself: HeaderRow(text = 42) gets id 42L. Dispute
      // ids hash the payment token, so a payment keeps its id across reloads. Summary and
      // load-more ids hash the whole data class, so their id changes when count, disputed,
      // moreType or nextCursor change.
      stableId { item ->
        when (item) {
          is SummaryRow -> item.hashCode().toLong()
          is HeaderRow -> item.text.toLong()
          is DisputeRow -> item.disputedPayment.payment_token.hashCode().toLong()
          is LoadMoreRow -> item.hashCode().toLong()
        }
      }

      // Rows get an edge value of 8 by default. Header and dispute rows also set
      // Disputes_Row_ShorterEdges.
      extension(EdgesExtensionSpec<RowData>().apply { default = 8 })

      row<HeaderRow, View> {
        create(R.layout.row_header) {
          val headerRow: TextView = view.findViewById(R.id.header_row)
          bind { _, item ->
            headerRow.setText(item.text)
          }
        }
        edges {
          edges = 8
          defStyleRes = R.style.Disputes_Row_ShorterEdges
        }
      }

      row<SummaryRow, View> {
        create(R.layout.row_summary) {
          val countRow: NohoRow = view.findViewById(R.id.count_row)
          val disputedRow: NohoRow = view.findViewById(R.id.disputed_row)
          bind { _, item ->
            countRow.value = item.count.toString()
            disputedRow.value = item.disputed
          }
        }
      }

      row<DisputeRow, View> {
        create(R.layout.row_dispute) {
          val row: NohoRow = view.findViewById(R.id.dispute_row)
          bind { _, item ->
            row.label = item.date
            row.value = item.amount
            row.description = item.description
            row.descriptionAppearanceId = item.descriptionStyle
            // A new listener is set on each bind, so a click reports the payment of the item bound
            // last, not one from a recycled row.
            row.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(view: View) {
                item.onSelectDispute(item.disputedPayment)
              }
            })
          }
        }
        edges {
          edges = 8
          defStyleRes = R.style.Disputes_Row_ShorterEdges
        }
      }

      row<LoadMoreRow, View> {
        create { context ->
          view = context.inflate(R.layout.row_load_more)
          bind { _, item ->
            // Requests the next page once this row is bound, unless a load is already running.
            if (item.moreType != MoreType.LOADING_MORE) {
              // post delays the callback until after the current bind pass, so the load does not
              // start while the list is binding.
              view.post { item.onLoadMoreFromAllDisputes(item.nextCursor) }
            }
          }
        }
      }
    }
  }

  /**
   * Each create call asks the Provider for a helper, so every runner gets the helper the injector
   * supplies at that moment.
   */
  class Factory @Inject constructor(
    private val helper: Provider<AllDisputesDataHelper>
  ) {
    fun create(view: View): AllDisputesLayoutRunner {
      return AllDisputesLayoutRunner(view, helper.get())
    }
  }

  /**
   * Because RowData is sealed, the when in stableId must handle every row type.
   */
  sealed class RowData {
    /**
     * text is a string resource id. It is passed to setText and also used as the stable id.
     */
    data class HeaderRow(val text: Int) : RowData()

    data class SummaryRow(
      val count: Long,
      val disputed: CharSequence
    ) : RowData()

    data class DisputeRow(
      val date: CharSequence,
      val description: CharSequence,
      val descriptionStyle: Int,
      val amount: CharSequence,
      val disputedPayment: DisputedPayment,
      val onSelectDispute: (DisputedPayment) -> Unit
    ) : RowData()

    /**
     * When this row is bound, nextCursor is passed back through onLoadMoreFromAllDisputes to
     * request the next page.
     */
    data class LoadMoreRow(
      val moreType: MoreType,
      val nextCursor: Int,
      val onLoadMoreFromAllDisputes: (Int) -> Unit
    ) : RowData()
  }
}
