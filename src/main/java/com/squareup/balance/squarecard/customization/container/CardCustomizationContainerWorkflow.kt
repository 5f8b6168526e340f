/*
 * Hosts two ways of entering a card signature: a font-based quick sign, handled by
 * DisplayFontSelectorWorkflow, and a freehand drawing, handled by DrawSignatureWorkflow. The
 * active child's rendering is wrapped in a sheet screen with tabs, back and next. Child outputs
 * are folded into CardCustomizationContainerState, which keeps the chosen font, the drawing
 * snapshot and the payload across tab switches. On next, the drawing's ink level is checked first.
 * A bad level produces an error output; otherwise analytics are logged and the payload is emitted.
 * A name-edit dialog or the drawing child's extra rendering is layered above the sheet.
 */
package com.squareup.balance.squarecard.customization.container

import com.squareup.balance.squarecard.customization.CardCustomizationAnalytics
import com.squareup.balance.squarecard.customization.CardCustomizationParentTab.DisplayingDrawSignatureTab
import com.squareup.balance.squarecard.customization.CardCustomizationParentTab.DisplayingQuickSignTab
import com.squareup.balance.squarecard.customization.CardCustomizationPayload
import com.squareup.balance.squarecard.customization.DrawSignatureSnapshot
import com.squareup.balance.squarecard.customization.container.CardCustomizationContainerOutput.BackFromCardCustomizationContainer
import com.squareup.balance.squarecard.customization.container.CardCustomizationContainerOutput.NextFromCardCustomizationContainer
import com.squareup.balance.squarecard.customization.container.CardCustomizationContainerOutput.TriedSubmittingWithInkError
import com.squareup.balance.squarecard.customization.container.CardCustomizationContainerScreen.Tab.DrawSignature
import com.squareup.balance.squarecard.customization.container.CardCustomizationContainerScreen.Tab.QuickSign
import com.squareup.balance.squarecard.customization.container.CardCustomizationContainerState.Dialog.NoDialog
import com.squareup.balance.squarecard.customization.container.CardCustomizationContainerState.Dialog.UpdateName
import com.squareup.balance.squarecard.customization.font.DisplayFontSelectorOutput.BackFromDisplayingFonts
import com.squareup.balance.squarecard.customization.font.DisplayFontSelectorOutput.SelectedFont
import com.squareup.balance.squarecard.customization.font.DisplayFontSelectorOutput.UpdateNameForFonts
import com.squareup.balance.squarecard.customization.font.DisplayFontSelectorProps
import com.squareup.balance.squarecard.customization.font.DisplayFontSelectorWorkflow
import com.squareup.balance.squarecard.customization.font.updatename.UpdateNameOutput.DismissWithNameChange
import com.squareup.balance.squarecard.customization.font.updatename.UpdateNameOutput.DismissWithoutChanges
import com.squareup.balance.squarecard.customization.font.updatename.UpdateNameWorkflow
import com.squareup.balance.squarecard.customization.signature.DrawSignatureProps
import com.squareup.balance.squarecard.customization.signature.DrawSignatureWorkflow
import com.squareup.cardcustomizations.signature.InkLevel
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.DIALOG
import com.squareup.container.PosLayering.SHEET
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import okio.ByteString

/**
 * Renders a map of layers so that the sheet and an optional dialog can be returned together from
 * one render pass.
 */
class CardCustomizationContainerWorkflow @Inject constructor(
  internal val analytics: CardCustomizationAnalytics,
  private val fontSelectorWorkflow: @JvmSuppressWildcards DisplayFontSelectorWorkflow,
  private val drawSignatureWorkflow: @JvmSuppressWildcards DrawSignatureWorkflow,
) : StatefulWorkflow<CardCustomizationContainerProps,
    CardCustomizationContainerState,
    CardCustomizationContainerOutput, Map<PosLayering, Screen<*, *>>>() {
  /**
   * A restored snapshot takes priority over props, so props are converted into state only when no
   * saved state exists.
   */
  override fun initialState(props: CardCustomizationContainerProps, snapshot: Snapshot?) =
    snapshot?.toParcelable<CardCustomizationContainerState>()
      ?: props.toCustomizationState()

  override fun render(
    renderProps: CardCustomizationContainerProps,
    renderState: CardCustomizationContainerState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val sink = context.actionSink
    // The draw branch's child rendering is destructured directly, so its second component becomes
    // stampsRendering; the quick-sign branch pairs its rendering with null.
    val (cardCustomizationRendering, stampsRendering) = when (renderState.tab) {

      DisplayingQuickSignTab -> {
        // A null font list on this tab stops rendering with an IllegalStateException naming the
        // tab.
        context.renderChild(
            fontSelectorWorkflow,
            DisplayFontSelectorProps(
                displayName = renderState.fontsSignatureName,
                fonts = renderProps.fonts ?: throw IllegalStateException(
                    "${renderState.tab} requires fonts to not be null."
                ),
                restoreToFont = renderState.lastSelectedFont
            )
        ) { displayFontsOutput ->
          when (displayFontsOutput) {
            is SelectedFont -> action {
              // Keeping the font in state feeds restoreToFont on later renders, so the selection
              // survives switching tabs and coming back.
              state = state.copy(
                  lastSelectedFont = displayFontsOutput.font,
                  cardCustomizationPayload = displayFontsOutput.cardCustomizationPayload
              )
            }
            BackFromDisplayingFonts -> action {
              setOutput(BackFromCardCustomizationContainer)
            }
            // This only sets the flag; the dialog itself is rendered further down, and only when
            // stampsRendering is null.
            UpdateNameForFonts -> action {
              state = state.copy(
                  dialogToShow = UpdateName
              )
            }
          }
        } to null
      }

      DisplayingDrawSignatureTab -> {
        // Ink limits are read from props on every render, so changed settings reach the child
        // without any state change.
        val minInkLevel = renderProps.cardCustomizationSettings.minInkLevel
        val maxInkLevel = renderProps.cardCustomizationSettings.maxInkLevel
        val drawSignatureSnapshot: DrawSignatureSnapshot = renderState.drawSignatureSnapshot

        context.renderChild(
            drawSignatureWorkflow,
            DrawSignatureProps(minInkLevel, maxInkLevel, drawSignatureSnapshot)
        ) { output ->
          action {
            // Every drawing output replaces both the snapshot and the payload, and the stored
            // snapshot is passed back in props, so the drawing returns when the tab is reopened.
            state = state.copy(
                drawSignatureSnapshot = output.drawSignatureSnapshot,
                cardCustomizationPayload = output.cardCustomizationPayload
            )
          }
        }
      }
    }

    val cardCustomizationScreen = CardCustomizationContainerScreen(
        allowNext = allowNext(renderState),
        showTabs = renderProps.fonts != null,
        childScreen = cardCustomizationRendering,
        currentTab = when (renderState.tab) {
          DisplayingQuickSignTab -> QuickSign
          DisplayingDrawSignatureTab -> DrawSignature
        },
        onTabSelected = { tanosTab: CardCustomizationContainerScreen.Tab ->
          sink.send(action {
            // Each screen tab maps one-to-one onto a parent tab; any per-tab bookkeeping is left
            // to moveToTab.
            state = when (tanosTab) {
              QuickSign -> state.moveToTab(DisplayingQuickSignTab)
              DrawSignature -> state.moveToTab(DisplayingDrawSignatureTab)
            }
          })
        },
        onBack = {
          sink.send(action {
            setOutput(BackFromCardCustomizationContainer)
          })
        },
        onNext = {
          sink.send(action {
            // The ink check runs before analytics or payload selection. For example, a drawing at
            // TOO_MUCH yields TriedSubmittingWithInkError and logs nothing.
            val inkLevel = checkForInkLevel(state)
            val nextOutput = when {
              inkLevel != null -> {
                TriedSubmittingWithInkError(
                    inkLevel = inkLevel,
                    childStateSnapshot = this@action.state.toChildStateSnapshot()
                )
              }

              else -> {
                when (state.tab) {
                  DisplayingQuickSignTab -> {
                    // Quick-sign confirmation is logged only when a font with a non-null
                    // font_family has been selected.
                    state.lastSelectedFont?.font_family?.let {
                      analytics.logQuickSignatureConfirm(it)
                    }
                  }
                  DisplayingDrawSignatureTab -> {
                    analytics.logDrawSignatureConfirm()
                  }
                }
                // The payload comes from payloadToSubmit, so an empty drawing is submitted as
                // CardCustomizationPayload.EMPTY rather than as whatever payload is still stored.
                NextFromCardCustomizationContainer(
                    payloadToSubmit(state),
                    this@action.state.toChildStateSnapshot()
                )
              }
            }
            setOutput(nextOutput)
          })
        }
    ).asLegacyScreen()

    // The drawing child's second rendering takes the dialog slot first. The name-edit dialog is
    // considered only when that slot is null, which is always the case on the quick-sign tab.
    val dialogScreen: LayerRendering? = when (stampsRendering) {
      null -> when (renderState.dialogToShow) {
        NoDialog -> null
        UpdateName -> {
          // Allows editing of fonts signature name for fonts tab
          context.renderChild(
              UpdateNameWorkflow,
              renderState.fontsSignatureName
          ) { updateNameOutput ->
            action {
              state = when (updateNameOutput) {
                DismissWithoutChanges -> {
                  // Cancelling only closes the dialog and keeps the previous name.
                  state.copy(dialogToShow = NoDialog)
                }
                is DismissWithNameChange -> {
                  // The new name flows back into DisplayFontSelectorProps.displayName on the next
                  // render.
                  state.copy(
                      fontsSignatureName = updateNameOutput.name,
                      dialogToShow = NoDialog
                  )
                }
              }
            }
          }
        }
      }

      else -> stampsRendering
    }
    // Without a dialog only the sheet layer is returned; otherwise partial combines the sheet and
    // the dialog layers.
    return when {
      dialogScreen == null -> cardCustomizationScreen.toPosLayer(SHEET)

      else -> PosLayering.partial(
          SHEET to cardCustomizationScreen,
          DIALOG to dialogScreen.asLegacyScreen()
      )
    }
  }

  /**
   * The whole parcelable state is written, matching the toParcelable restore in initialState.
   */
  override fun snapshotState(state: CardCustomizationContainerState) = state.toSnapshot()

  private fun allowNext(renderState: CardCustomizationContainerState): Boolean {
    return when (renderState.tab) {
      // Quick sign enables next only after a font selection has produced non-empty payload bytes.
      // The draw tab is always enabled, with validation deferred to checkForInkLevel at submit
      // time.
      DisplayingQuickSignTab -> renderState.cardCustomizationPayload.byteString != ByteString.EMPTY
      DisplayingDrawSignatureTab -> true
    }
  }

  internal fun payloadToSubmit(
    nextState: CardCustomizationContainerState
  ): CardCustomizationPayload {
    return when (nextState.tab) {
      DisplayingQuickSignTab -> nextState.cardCustomizationPayload
      DisplayingDrawSignatureTab -> {
        // An empty drawing submits CardCustomizationPayload.EMPTY even if the state still holds
        // bytes from an earlier drawing output.
        if (nextState.drawSignatureSnapshot.isEmpty) {
          CardCustomizationPayload.EMPTY
        } else {
          nextState.cardCustomizationPayload
        }
      }
    }
  }

  /**
   * Returns the ink level when a drawn signature has too little or too much ink, otherwise null.
   */
  internal fun checkForInkLevel(nextState: CardCustomizationContainerState): InkLevel? {
    return when (nextState.tab) {
      DisplayingQuickSignTab -> null
      DisplayingDrawSignatureTab -> {
        // The when covers all three levels, so adding a level to InkLevel forces this code to be
        // updated.
        when (val inkLevel = nextState.drawSignatureSnapshot.inkLevel) {
          InkLevel.TOO_LITTLE, InkLevel.TOO_MUCH -> inkLevel
          InkLevel.JUST_RIGHT -> null
        }
      }
    }
  }
}
