/*
 * Drives a screen for picking a bank, or a branch of one when the props carry a bankCode, through
 * three states: loading, showing a list, and showing a failure message. While loading, render runs
 * a worker on the repository call, and its result moves the state to ShowingBanks or
 * ShowingFailureMessage. The screen's callbacks send actions that close with a null selection,
 * retry by returning to LoadingBanks, narrow the shown list by keyword, or emit the picked
 * JpBankData. State is saved to and restored from a parcelable snapshot.
 */
package com.squareup.banklinking.selectbank

import com.squareup.banklinking.JpBankInformationRepository
import com.squareup.banklinking.JpBankInformationRepository.GetJpBanksResult
import com.squareup.banklinking.JpBankInformationRepository.GetJpBanksResult.GetJpBanksSuccess.JpBankData
import com.squareup.banklinking.impl.R
import com.squareup.banklinking.selectbank.SelectBankState.ShowingBanks
import com.squareup.banklinking.selectbank.SelectBankState.ShowingFailureMessage
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

class SelectBankWorkflow @Inject constructor(
  private val jpBankInformationRepository: JpBankInformationRepository
) : StatefulWorkflow<SelectBankProps, SelectBankState, SelectBankOutput, Map<PosLayering, Screen<*, *>>>() {

  override fun snapshotState(state: SelectBankState): Snapshot = state.toSnapshot()

  /**
   * A saved state is restored when the snapshot has bytes; otherwise the workflow starts in
   * LoadingBanks, so a fresh start always begins with a fetch.
   */
  override fun initialState(
    props: SelectBankProps,
    snapshot: Snapshot?
  ): SelectBankState = snapshot?.bytes?.toParcelable<SelectBankState>() ?: SelectBankState.LoadingBanks

  override fun render(
    props: SelectBankProps,
    state: SelectBankState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (state) {
      is SelectBankState.LoadingBanks -> {
        // The worker runs only while render keeps reaching this branch, so leaving LoadingBanks
        // stops it, and re-entering that state through retry starts a new request.
        context.runningWorker(
          when (props.bankCode) {
            // A null bankCode fetches banks; any other value fetches that bank's branches, and
            // both calls give the same result type.
            null -> jpBankInformationRepository.getJpBanks()
            else -> jpBankInformationRepository.getJpBranches(props.bankCode)
          }
            .asWorker(),
          ""
        ) { result ->
          action {
            this.state = when (result) {
              is GetJpBanksResult.GetJpBanksSuccess -> {
                // Both lists start equal so the whole list shows before any search; jpBankData
                // stays unfiltered so every keyword filters from the full set, not from the
                // previous result.
                ShowingBanks(
                  jpBankData = result.jpBankData,
                  filteredJpBankData = result.jpBankData
                )
              }
              is GetJpBanksResult.GetJpBanksFailure -> {
                ShowingFailureMessage(result.failureMessage)
              }
            }
          }
        }

        selectBankScreen(
          props,
          context.actionSink,
          SelectBankScreen.Content.Loading
        )
      }
      is ShowingBanks -> {
        selectBankScreen(
          props,
          context.actionSink,
          SelectBankScreen.Content.Success(state.filteredJpBankData)
        )
      }
      is ShowingFailureMessage -> {
        selectBankScreen(
          props,
          context.actionSink,
          SelectBankScreen.Content.Failure(state.failureMessage)
        )
      }
    }.asLegacyScreen()
      .toPosLayer(PosLayering.CARD)
  }

  private fun selectBankScreen(
    props: SelectBankProps,
    sink: Sink<WorkflowAction<SelectBankProps, SelectBankState, SelectBankOutput>>,
    content: SelectBankScreen.Content
  ): SelectBankScreen {
    return SelectBankScreen(
      when (props.bankCode) {
        // The title follows the same bankCode split as the fetch.
        null -> R.string.select_bank
        else -> R.string.select_branch
      },
      content,
      {
        sink.send(
          action { setOutput(SelectBankOutput(null)) }
        )
      },
      {
        // Retry works by going back to LoadingBanks, which makes the next render start the worker
        // again.
        sink.send(
          action { state = SelectBankState.LoadingBanks }
        )
      },
      { keyword ->
        sink.send(
          action {
            (state as? ShowingBanks)?.let {
              // The search only acts on ShowingBanks; a keyword sent while loading or after a
              // failure changes nothing.
              state = it.copy(filteredJpBankData = filteredJpBanks(it.jpBankData, keyword))
            }
          }
        )
      },
      { jpBank ->
        sink.send(
          action { setOutput(SelectBankOutput(jpBank)) }
        )
      }
    )
  }

  internal fun filteredJpBanks(
    jpBankData: List<JpBankData>,
    keyword: String
  ): List<JpBankData> {
    return when {
      // A blank keyword, including one of only spaces, returns the full list unchanged.
      keyword.isBlank() -> jpBankData
      else -> {
        val fullWidthQuery = with(JpCharactersConverter) { keyword.toFullWidthLatinCapitalLetters() }
        val halfWidthQuery = with(JpCharactersConverter) { keyword.toHalfWidthKatakana() }

        // An item matches if its primaryName contains the full-width Latin form of the keyword or
        // its alternativeName contains the half-width katakana form, so each name is compared
        // against its own converted query.
        jpBankData.filter {
          it.primaryName.contains(fullWidthQuery) || it.alternativeName.contains(halfWidthQuery)
        }
      }
    }
  }
}
