/*
 * Drives a color picker that saves each picked color through an upload worker from the merchant
 * profile factory. Picking a different color emits it as output at once and moves to the saving
 * state. The upload starts after a 100 ms wait. On success the workflow goes back to selecting; on
 * failure it reverts to the earlier color, emits that color, and shows an error dialog until it is
 * dismissed. State is restored from a parcelable snapshot and takes the props color whenever props
 * change.
 */
package com.squareup.invoices.branding.color

import com.squareup.invoices.branding.HasDialog
import com.squareup.invoices.branding.color.ColorSelectionState.SavingSelectedColor
import com.squareup.invoices.branding.color.ColorSelectionState.SelectingColor
import com.squareup.invoices.branding.color.ColorSelectionState.ShowingSaveColorErrorDialog
import com.squareup.invoices.branding.logo.util.MerchantProfileWorkerFactory
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

/**
 * Waits [debounceMillis] before running [nestedWorker] and forwarding its output.
 */
private inline fun <reified T> Worker.Companion.createDebounced(
  debounceMillis: Long,
  nestedWorker: Worker<T>
): Worker<T> = flow {
  // The single Unit emitted after the delay is what triggers flatMapConcat, so the nested worker's
  // outputs come only after the wait ends.
  delay(debounceMillis)
  emit(Unit)
}.flatMapConcat { nestedWorker.run() }
    .asWorker()

/**
 * Runs [block] with this state if it is a [StateT], otherwise returns null.
 */
private inline fun <reified StateT : ColorSelectionState> ColorSelectionState.asState(
  block: (StateT) -> Unit
): Unit? = (this as? StateT)?.let(block)

class ColorSelectionWorkflow @Inject constructor(
  private val merchantProfileWorkerFactory: MerchantProfileWorkerFactory,
  private val failureMessageFactory: FailureMessageFactory
) : StatefulWorkflow<
  ColorSelectionProps,
  ColorSelectionState,
  ColorSelectionResult,
  ColorSelectionWorkflow.Rendering
  >() {
  data class Rendering(
    val screen: ColorSelectionScreen,
    override val dialog: LayerRendering? = null
  ) : HasDialog

  override fun initialState(
    props: ColorSelectionProps,
    snapshot: Snapshot?
  ): ColorSelectionState {
    // A saved snapshot wins over props, so a restored save or error dialog resumes in the same
    // state.
    return snapshot?.toParcelable<ColorSelectionState>()
      ?: ColorSelectionState.SelectingColor(props.selectedColor)
  }

  // Each state keeps its kind and extra fields but takes the new props color; during a save this
  // also changes the worker key below.
  override fun onPropsChanged(
    old: ColorSelectionProps,
    new: ColorSelectionProps,
    state: ColorSelectionState
  ): ColorSelectionState = when (state) {
    is SelectingColor -> state.copy(selectedColor = new.selectedColor)
    is SavingSelectedColor -> state.copy(selectedColor = new.selectedColor)
    is ShowingSaveColorErrorDialog -> state.copy(selectedColor = new.selectedColor)
  }

  override fun render(
    renderProps: ColorSelectionProps,
    renderState: ColorSelectionState,
    context: RenderContext
  ) = context.actionSink.let { actionSink ->
    when (renderState) {
      is SelectingColor -> ColorSelectionScreen(
          onBack = {},
          selectedColor = renderState.selectedColor,
          colorOptions = renderProps.colorOptions
      ) { color ->
        actionSink.send(action {
          (state as? SelectingColor)?.let {
            // Picking the color already shown does nothing: there is no state change and no
            // output.
            if (color != it.selectedColor) {
              // Example: going from 3 to 7 gives SavingSelectedColor(7, old 3).
              state = SavingSelectedColor(
                  selectedColor = color,
                  oldSelectedColor = it.selectedColor
              )
              // The output is sent before the upload finishes, so the parent sees the new color
              // right away.
              setOutput(ColorSelectionResult(color))
            }
          }
        })
      }.let { Rendering(screen = it) }

      is SavingSelectedColor -> {
        // The worker uploads the color being saved; it is built on each render, but the key ties
        // the running upload to that color.
        val uploadWorker = merchantProfileWorkerFactory.createUploadWorker(renderState.selectedColor)
        // The upload starts after a short delay; a newly selected color restarts it under a new key.
        context.runningWorker(
            flow {
              delay(100L)
              emit(Unit)
            }.flatMapConcat { uploadWorker.run() }.asWorker(),
            key = renderState.selectedColor.toString()
        ) { userChoice ->
          action {
            (state as? SavingSelectedColor)?.let { savingState ->
              if (userChoice is SuccessOrFailure.HandleSuccess) {
                // On success no output is sent, since the saved color was already emitted when it
                // was picked.
                state = SelectingColor(selectedColor = savingState.selectedColor)
              } else if (userChoice is SuccessOrFailure.ShowFailure) {
                // After this error is shown, the color will revert
                state = ShowingSaveColorErrorDialog(
                    selectedColor = savingState.oldSelectedColor,
                    failureMessage = failureMessageFactory.get(
                        userChoice,
                        com.squareup.invoices.branding.impl.R.string.color_selection_save_failure_title
                    ) { FailureMessage.Parts(it.title, it.message) }
                )
                // Reverting is reported too. Example: SavingSelectedColor(7, old 3) fails, giving
                // a dialog state with color 3 and output 3.
                setOutput(ColorSelectionResult(selectedColor = savingState.oldSelectedColor))
              }
            }
          }
        }
        ColorSelectionScreen(
            onBack = {},
            selectedColor = renderState.selectedColor,
            colorOptions = renderProps.colorOptions,
            onColorSelected = { color ->
              actionSink.send(action {
                (state as? SavingSelectedColor)?.let {
                  // There is no same-color check here, so re-picking the color being saved still
                  // emits it.
                  setOutput(ColorSelectionResult(color))
                  // The first old color is kept. Example: 3→7, then 9 during the save, gives
                  // SavingSelectedColor(9, old 3), so a failure reverts to 3 and not to 7, which
                  // was never saved.
                  state = SavingSelectedColor(
                      selectedColor = color,
                      oldSelectedColor = it.oldSelectedColor
                  )
                }
              })
            }
        ).let { Rendering(screen = it) }
      }

      is ShowingSaveColorErrorDialog -> Rendering(
          screen = ColorSelectionScreen(
              onBack = {},
              selectedColor = renderState.selectedColor,
              colorOptions = renderProps.colorOptions,
              onColorSelected = { }
          ),
          dialog = ColorSelectionErrorDialog(renderState.failureMessage) {
            // Picks are ignored while the dialog shows; dismissing it returns to selecting.
            actionSink.send(action {
              (state as? ShowingSaveColorErrorDialog)?.let {
                // selectedColor already holds the reverted color, so it is reused as is.
                state = SelectingColor(it.selectedColor)
              }
            })
          }
      )
    }
  }

  // The whole state is parcelled, including the failure message, and initialState reads it back.
  override fun snapshotState(state: ColorSelectionState): Snapshot =
    state.toSnapshot()
}
