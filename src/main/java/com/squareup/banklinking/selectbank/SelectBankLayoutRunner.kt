/*
 * Renders a SelectBankScreen into the bank-selection layout and sends user actions back through
 * the screen's callbacks. The constructor wires the bank list and the search bar once.
 * showRendering then stores each new screen and switches the views among the loading, list and
 * error states. Row clicks, search and retry read the stored rendering when they fire, so they
 * always reach the latest screen's callbacks. Typed search text goes through a relay that waits
 * for 300 ms of quiet and drops repeats before calling onSearch.
 */
package com.squareup.banklinking.selectbank

import android.text.Editable
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.banklinking.JpBankInformationRepository.GetJpBanksResult.GetJpBanksSuccess.JpBankData
import com.squareup.banklinking.impl.R
import com.squareup.cycler.Recycler
import com.squareup.cycler.StandardRowSpec
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.debounce.DebouncedTextWatcher
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoEditRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoMessageView
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.receiving.FailureMessage
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import java.util.concurrent.TimeUnit

private const val SEARCH_DELAY_MS = 300L

/** Shows the list of JP banks that a user can choose from when linking a bank account. */
internal class SelectBankLayoutRunner(
  private val view: View
) : LayoutRunner<SelectBankScreen> {

  private val actionBar: NohoActionBar = NohoActionBar.findIn(view)
  private val spinner: ProgressBar = view.findViewById(R.id.spinner)
  private val errorMessage: NohoMessageView = view.findViewById(R.id.error_message)
  private val searchBar: NohoEditRow = view.findViewById(R.id.search_bar)
  private val recyclerView: RecyclerView = view.findViewById(R.id.bank_list)

  /**
   * Set by showRendering. The row click, search and retry handlers read it when they fire, so a
   * first rendering must be shown before any of them runs.
   */
  private lateinit var rendering: SelectBankScreen
  private val recycler: Recycler<JpBankData>
  /**
   * Carries every search bar text change into the Rx chain built at the end of init.
   */
  private val searchTextRelay = PublishRelay.create<String>()

  init {
    // config.setUp attaches to this RecyclerView, which must already have a layout manager;
    // otherwise construction fails with IllegalArgumentException.
    require(recyclerView.layoutManager != null) {
      "RecyclerView needs a layoutManager assigned. Assign one to the view, or pass a layoutProvider argument."
    }
    // Because of toLong, each bank code must be a decimal number: "0005" becomes id 5, and a
    // non-numeric code throws NumberFormatException.
    val config = Recycler.Config<JpBankData>()
    // The bank code serves as the stable ID of each row.
    config.stableId { bank -> bank.code.toLong() }
    // Accepts every JpBankData item, so a single row type serves the whole list.
    val rowSpec = StandardRowSpec<JpBankData, JpBankData, View> { it is JpBankData }
    rowSpec.create { context ->
      view = View.inflate(context, R.layout.jp_bank_view, null)

      // The inflated root is cast to NohoLabel, so jp_bank_view must have a NohoLabel at its root.
      // The click listener is replaced on each bind, so a recycled row reports the item it now
      // shows.
      bind { _, item ->
        val label = view as NohoLabel
        val bankString = item.primaryName
        label.text = bankString
        view.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            rendering.onBankSelected(item)
          }
        })
      }
    }
    config.row(rowSpec)
    val edges = EdgesExtensionSpec<JpBankData>()
    edges.default = 10
    // Applies the edge value of 10 set above to the rows through this extension.
    config.extension(edges)
    recycler = config.setUp(recyclerView)

    searchBar.addTextChangedListener(object : DebouncedTextWatcher() {
      override fun doAfterTextChanged(s: Editable) {
        searchTextRelay.accept(s.toString())
      }
    })

    // Suppose "ab" has already been sent, and the user then types "abc" and deletes back to "ab"
    // within 300 ms. Debounce emits "ab" again and distinctUntilChanged drops it, so onSearch is
    // not called twice.
    searchTextRelay
        .debounce(300, TimeUnit.MILLISECONDS)
        .distinctUntilChanged()
        .subscribeWith(view) { rendering.onSearch(it) }
  }

  override fun showRendering(
    rendering: SelectBankScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Stored first so that the handlers created in init see this screen.
    this.rendering = rendering

    // Each call replaces the back handler with one bound to this rendering.
    view.setBackHandler { rendering.onBack() }

    configureActionBar(rendering)

    // Each branch leaves exactly one of these visible: the spinner, the error message, or the
    // search bar together with the list.
    when (rendering.content) {
      SelectBankScreen.Content.Loading -> onLoading()
      is SelectBankScreen.Content.Success -> onSuccess(rendering.content.jpBankData)
      is SelectBankScreen.Content.Failure -> onFailure(rendering.content.failureMessage)
    }
  }

  private fun onLoading() {
    errorMessage.setGone()
    searchBar.setGone()
    recyclerView.setGone()
    spinner.setVisible()
  }

  private fun onSuccess(jpBankData: List<JpBankData>) {
    // The list data is replaced before the list is made visible.
    configureBankList(jpBankData)
    spinner.setGone()
    errorMessage.setGone()
    searchBar.setVisible()
    recyclerView.setVisible()
  }

  private fun onFailure(failureMessage: FailureMessage) {
    configureErrorMessage(failureMessage)
    spinner.setGone()
    searchBar.setGone()
    recyclerView.setGone()
    errorMessage.setVisible()
  }

  private fun configureActionBar(rendering: SelectBankScreen) {
    actionBar.config = actionBar.config.buildUpon()
        .apply {
          setTitle(ResourceString(rendering.titleRes))
          setUpButton(UpIcon.X) { rendering.onBack() }
        }
        .build()
  }

  private fun configureBankList(jpBankData: List<JpBankData>) {
    recycler.update {
      data = jpBankData.toDataSource()
    }
  }

  private fun configureErrorMessage(failureMessage: FailureMessage) {
    errorMessage.setTitle(failureMessage.title)
    errorMessage.setMessage(failureMessage.body)

    // Retry is offered only for retryable failures. Otherwise a button left from an earlier
    // retryable failure is hidden.
    if (failureMessage.retryable) {
      errorMessage.setPrimaryButtonOnClickListener(Debouncers.debounce { rendering.onRetry() })
      errorMessage.showPrimaryButton()
    } else {
      errorMessage.hidePrimaryButton()
    }
  }

  /**
   * Registers this runner for SelectBankScreen keys, inflating select_bank_view and creating a
   * SelectBankLayoutRunner through LayoutRunnerCoordinator.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      SelectBankScreen::class.asLegacyScreenKey(),
      R.layout.select_bank_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::SelectBankLayoutRunner, viewEnvironment)
      }
  )
}
