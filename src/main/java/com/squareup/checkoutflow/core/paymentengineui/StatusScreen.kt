package com.squareup.checkoutflow.core.paymentengineui

import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * A payment's progress on the buyer's screen: the buyer action bar's [buyerActionBarTitle] and
 * [buyerActionBarSubtitle], a glyph for [state] with [title] and [subtitle] under it.
 */
data class StatusScreen(
  val state: StatusScreenState,
  val buyerActionBarTitle: TextModel<CharSequence>,
  val buyerActionBarSubtitle: TextModel<CharSequence>?,
  val title: TextModel<CharSequence>,
  val subtitle: TextModel<CharSequence>?
) : LayerRendering {

  sealed class StatusScreenState {
    /** Still working: a spinner. */
    object Processing : StatusScreenState()

    /** Done: the spinner turns into a check. */
    object Processed : StatusScreenState()

    /** Stopped: [errorGlyph], with what the buyer can do about it. */
    data class Error(
      val upGlyphAction: UpGlyphAction,
      val errorStateAction: ErrorStateAction,
      val errorGlyph: Glyph
    ) : StatusScreenState() {
      /** Whether the action bar offers an X that calls [HasUpGlyphAction.onCancel]. */
      sealed class UpGlyphAction {
        object NoUpGlyphAction : UpGlyphAction()

        data class HasUpGlyphAction(val onCancel: () -> Unit) : UpGlyphAction()
      }

      /** Whether a button titled [HasErrorStateAction.errorTitle] is shown. */
      sealed class ErrorStateAction {
        object NoErrorStateAction : ErrorStateAction()

        data class HasErrorStateAction(
          val errorTitle: TextModel<CharSequence>,
          val onAction: () -> Unit
        ) : ErrorStateAction()
      }
    }
  }
}
