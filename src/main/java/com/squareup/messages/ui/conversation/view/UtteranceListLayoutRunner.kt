/*
 * Binds an utterance list rendering onto an inflated view binding: each new rendering refreshes
 * the recycler rows, the trailing paging row, the scroll position, the empty state and the message
 * input bar. The click and scroll listeners are installed once, at construction. They read
 * currentRendering when they fire, so every callback reaches whichever rendering is current at
 * that moment. The last applied scroll position is kept across renderings and is fed back into
 * restoreScrollPosition on each update. The nested Binding class pairs the layout's inflate
 * function with the assisted Factory so the view builder can create one runner per inflated
 * layout.
 */
package com.squareup.messages.ui.conversation.view

import android.view.View
import com.squareup.cycler.Recycler
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.messages.ui.common.views.ListScrollPosition
import com.squareup.messages.ui.common.views.disableItemAnimations
import com.squareup.messages.ui.common.views.onScrollIdled
import com.squareup.messages.ui.common.views.restoreScrollPosition
import com.squareup.messages.ui.conversation.data.MessageInputBar
import com.squareup.messages.ui.conversation.data.UtteranceRowData
import com.squareup.messages.ui.conversation.data.UtteranceRowDataFactory
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.messages.ui.conversation.impl.databinding.UtteranceListBinding
import com.squareup.messages.ui.conversation.state.NextUtterancesPageState
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.util.setVisibleOrGone
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DisplayDataLayoutRunner
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow1.ui.ViewEnvironment
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Shows the utterances of a conversation (newest first, at index 0) and the input bar below them.
 * Rows are mapped from the display data; a trailing extra row shows the paging state.
 */
class UtteranceListLayoutRunner @AssistedInject constructor(
  @Assisted private val binding: UtteranceListBinding,
  private val utteranceRowDataFactory: UtteranceRowDataFactory,
  recyclerFactory: UtteranceListRecyclerFactory
) : DisplayDataLayoutRunner<UtteranceListRendering.DisplayData, UtteranceListRendering>() {

  /**
   * The binding is supplied per inflated view when the runner is created, while the row data
   * factory and recycler factory come from injection.
   */
  @AssistedFactory interface Factory {
    fun create(binding: UtteranceListBinding): UtteranceListLayoutRunner
  }

  /**
   * Built once per runner around the binding's RecyclerView; each update call below replaces both
   * its data and its extra item.
   */
  private val recycler: Recycler<UtteranceRowData> =
    recyclerFactory.create(binding.utterancesRecyclerView)

  /** The scroll position applied last; a rendering with the same key doesn't scroll again. */
  private var lastKnownScrollPosition: ListScrollPosition? = null

  /**
   * None of these listeners capture a rendering, because currentRendering is swapped on every
   * update while the listeners live as long as the runner.
   */
  init {
    binding.utterancesRecyclerView.apply {
      disableItemAnimations()
      // Hands the RecyclerView itself to the rendering's callback, so the rendering reads the
      // position from the view.
      onScrollIdled { currentRendering.onScrollPositionChanged(this) }
    }
    binding.messageInputBar.sendButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        currentRendering.onSendMessage()
      }
    })
    binding.messageInputBar.messageActionsButton.setOnClickListener(
        object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            currentRendering.onShowMessageActions()
          }
        })
  }

  /**
   * Rows are updated before the scroll position is restored, so the restored position applies to a
   * list that already holds the new rows.
   */
  override fun showUpdatedDisplayDataRendering(viewEnvironment: ViewEnvironment) {
    val displayData = currentRendering.displayData
    val context = binding.root.context

    // Row callbacks read the rendering current when they run, not this one.
    recycler.update {
      data = utteranceRowDataFactory.mapToRowData(displayData) { currentRendering }
      // This is the trailing paging row, or null for no extra row; for example, FetchingNextPage
      // gives a loading row.
      extraItem = currentRendering.toExtraItem()
    }
    // The returned position replaces the stored one, so the next rendering is compared against
    // what was actually applied.
    lastKnownScrollPosition = binding.utterancesRecyclerView.restoreScrollPosition(
        lastKnownScrollPosition, displayData.scrollPosition
    )

    // Depends only on the utterances, so a paging row on its own still counts as an empty
    // conversation.
    binding.emptyStateContainer.setVisibleOrGone(displayData.utterances.isEmpty())
    // The display name fills the "name" placeholder of the call-to-action string.
    binding.emptyStateCta.text = PhraseModel(R.string.empty_state_cta)
        .with("name", displayData.emptyConversationDisplayName)
        .evaluate(context)

    showMessageInputBar(displayData.messageInputBar)
  }

  /**
   * The disabled and enabled states use mutually exclusive layouts, either the reason text alone
   * or the input field with its buttons. Each branch sets the visibility of all four views, so
   * nothing left over from the previous rendering stays shown.
   */
  private fun showMessageInputBar(messageInputBar: MessageInputBar) {
    val inputBar = binding.messageInputBar
    val context = inputBar.root.context
    when (messageInputBar) {
      is MessageInputBar.DisabledMessageInputBar -> {
        inputBar.reasonForMessageInputDisablement.text = messageInputBar.reason.evaluate(context)
        inputBar.reasonForMessageInputDisablement.setVisibleOrGone(true)
        inputBar.messageInput.setVisibleOrGone(false)
        inputBar.messageActionsButton.setVisibleOrGone(false)
        inputBar.sendButton.setVisibleOrGone(false)
      }
      is MessageInputBar.EnabledMessageInputBar -> {
        inputBar.reasonForMessageInputDisablement.setVisibleOrGone(false)
        inputBar.messageInput.setVisibleOrGone(true)
        inputBar.messageInput.hint = messageInputBar.hint.evaluate(context)
        inputBar.messageInput.setWorkflowText(messageInputBar.message)
        inputBar.messageActionsButton.setVisibleOrGone(messageInputBar.isActionsButtonVisible)
        inputBar.sendButton.setVisibleOrGone(true)
        // Nothing to send while the input is blank.
        inputBar.sendButton.isEnabled = !messageInputBar.message.text.isNullOrBlank()
      }
    }
  }

  /** Shows [UtteranceListRendering]s in an inflated [UtteranceListBinding]. */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by
  BasePosViewBuilder.bindLayout<UtteranceListBinding, UtteranceListRendering>(
      UtteranceListBinding::inflate,
      { binding: UtteranceListBinding -> factory.create(binding) }
  )
}

/**
 * FetchingNextPage and HasNextPage both give a loading row wired to onNextPageRequested.
 * HasFailedToFetchNextPage gives a retry row wired to onFailedNextPageRerequested. Any other state
 * gives null, so no extra row is shown.
 */
private fun UtteranceListRendering.toExtraItem(): UtteranceRowData? {
  return when (this.displayData.nextUtterancesPageState) {
    is NextUtterancesPageState.FetchingNextPage, is NextUtterancesPageState.HasNextPage -> {
      UtteranceRowData.ExtraItemRow.LoadingMoreUtterancesRow(onRequestingNewPage = onNextPageRequested)
    }

    is NextUtterancesPageState.HasFailedToFetchNextPage -> {
      UtteranceRowData.ExtraItemRow.FailedToLoadMoreUtterancesRow(
        onRetryButtonClicked = onFailedNextPageRerequested
      )
    }

    else -> {
      null
    }
  }
}
