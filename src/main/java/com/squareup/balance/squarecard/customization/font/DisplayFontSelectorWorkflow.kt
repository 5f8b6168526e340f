/*
 * Lets the user page through a list of fonts one at a time and emits the chosen font together with
 * a payload converted from a bitmap that the view supplies. State comes from a snapshot when one
 * exists, otherwise from props. Each render starts keyed workers, which rerun only when their key
 * changes: prefetching other fonts, fetching the current font, and decoding the stored bitmap,
 * keyed by the current index. The required order is that the view supplies a bitmap through
 * onFontUpdated, the decode worker converts it, and only then is SelectedFont emitted.
 */
package com.squareup.balance.squarecard.customization.font

import com.squareup.balance.squarecard.customization.BitmapConverter
import com.squareup.balance.squarecard.customization.CardCustomizationAnalytics
import com.squareup.balance.squarecard.customization.font.data.FontsRepository
import com.squareup.balance.squarecard.customization.impl.R
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

class DisplayFontSelectorWorkflow @Inject constructor(
  private val analytics: CardCustomizationAnalytics,
  private val bitmapConverter: BitmapConverter,
  private val fontsRepository: FontsRepository
) : StatefulWorkflow<DisplayFontSelectorProps, DisplayFontSelectorState, DisplayFontSelectorOutput, DisplayFontSelectorRendering>() {


  /**
   * A restored snapshot takes precedence, so on restore the props' fonts and restoreToFont are
   * ignored.
   */
  override fun initialState(
    props: DisplayFontSelectorProps,
    snapshot: Snapshot?
  ): DisplayFontSelectorState =
    snapshot?.toParcelable<DisplayFontSelectorState>() ?: DisplayFontSelectorState(
      fonts = props.fonts,
      // If props.restoreToFont is not null, use props.fonts.indexOf(props.restoreToFont) to get the
      // restoreToIndex. Otherwise, use 0.
      currentFontIndex = props.restoreToFont?.let { props.fonts.indexOf(it) } ?: 0,
      displayName = props.displayName
    )

  override fun onPropsChanged(
    old: DisplayFontSelectorProps,
    new: DisplayFontSelectorProps,
    state: DisplayFontSelectorState
  ): DisplayFontSelectorState {
    // A new font list resets the position to the first font and also takes the new name. A
    // name-only change keeps the index and loaded font. Unchanged props return the same state.
    @Suppress("IfThenToElvis")
    return if (new.fonts != old.fonts) {
      state.copy(fonts = new.fonts, currentFontIndex = 0, displayName = new.displayName)
    } else if (new.displayName != old.displayName) {
      state.copy(displayName = new.displayName)
    } else {
      state
    }
  }


  override fun render(
    renderProps: DisplayFontSelectorProps,
    renderState: DisplayFontSelectorState,
    context: RenderContext
  ): DisplayFontSelectorRendering {
    val sink = context.actionSink
    // The key passed with the prefetch list identifies the worker, so an equal key keeps the
    // running prefetch instead of restarting it.
    val (prefetchFonts, outcomeKeys) = renderState.prefetchFontsAndKey()

    if (prefetchFonts.isNotEmpty()) {
      context.runningWorker(
        Worker.from { fontsRepository.prefetchFonts(prefetchFonts) }, outcomeKeys
      ) { prefetchedFonts ->
        action {
          state = state.updatePrefetchedFonts(prefetchedFonts)
        }
      }
    }

    // The fetch runs only while no font is loaded. It is keyed by font family, so moving to
    // another font starts a new fetch. The `!!` throws if the current font has no family.
    if (renderState.loadedFont == null) {
      context.runningWorker(
        Worker.from { fontsRepository.fetchFont(renderState.font()) },
        renderState.font().font_family!!
      ) { result ->
        action {
          // apply sets loadedFont on the existing state object and returns that same object.
          state = state.apply { loadedFont = result }
        }
      }
    }

    val fontFamily = renderState.font().font_family!!
    // Keyed by family, so the log call runs once while that family stays current, and again after
    // switching away and back.
    context.runningSideEffect("analytics_$fontFamily") {
      analytics.logQuickSignatureFont(fontFamily)
    }

    // Decode the chosen bitmap
    renderState.bitmapToDecode?.also { bitmap ->
      context.runningWorker(
        Worker.from { bitmapConverter.bitmapToPayload(bitmap) },
        renderState.currentFontIndex.toString()
      ) { payload ->
        action {
          // Send the selected font up
          setOutput(
            DisplayFontSelectorOutput.SelectedFont(
              font = state.font(),
              cardCustomizationPayload = payload,
            )
          )
        }
      }
    }

    // The counter is 1-based, e.g. index 2 of 5 fonts renders number "3" and total "5". The view
    // is asked for a bitmap only until one has been stored.
    return DisplayFontSelectorRendering(
      outOfText = PhraseModel(R.string.fonts_out_of_text)
        .with("number", "${renderState.currentFontIndex + 1}")
        .with("total", "${renderState.fonts.size}"),
      name = renderState.displayName,
      enableNext = renderState.canGoToNext(),
      enablePrevious = renderState.canGoToPrevious(),
      shouldGetBitmap = renderState.bitmapToDecode == null,
      font = renderState.loadedFont,
      onFontUpdated = { bitmap ->
        sink.send(
          action {
            // Storing the bitmap makes the next render start the decode worker, which then emits
            // SelectedFont.
            state =
              state.apply { bitmapToDecode = bitmap }
          }
        )
      },
      onBack = {
        sink.send(
          action {
            setOutput(DisplayFontSelectorOutput.BackFromDisplayingFonts)
          }
        )
      },
      onNextFont = {
        sink.send(
          action {
            state = state.next()
          }
        )
      },
      onPreviousFont = {
        sink.send(
          action {
            state = state.previous()
          }
        )
      },
      onFontTapped = {
        sink.send(
          action {
            setOutput(DisplayFontSelectorOutput.UpdateNameForFonts)
          }
        )
      }
    )
  }


  /**
   * Paired with toParcelable in initialState, so the whole state, including index and name,
   * survives restoration.
   */
  override fun snapshotState(state: DisplayFontSelectorState): Snapshot =
    state.toSnapshot()
}
