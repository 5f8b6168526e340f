/*
 * Runs the flow for adding a mobile number for SMS notifications. The user enters a number, the
 * workflow submits it to the bizbank service behind a progress screen, and then it either finishes
 * or shows an error the user can retry. State moves from EnterPhoneNumber to
 * SubmittingPhoneNumber, and from there either emits output or moves to AddPhoneNumberError, whose
 * retry returns to entry. The request runs as a worker tied to the submitting state. Its reply is
 * mapped to a SubmitPhoneResult, and an action picks the next step from it. State is saved to and
 * restored from a snapshot.
 */
package com.squareup.balance.squarecard.addnumber

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.balance.squarecard.impl.R
import com.squareup.protos.client.bizbank.AddMobileNumberForSmsNotificationsRequest
import com.squareup.protos.client.bizbank.AddMobileNumberForSmsNotificationsResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.ui.model.resources.FixedText
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

class AddPhoneNumberWorkflow @Inject constructor(
  private val bizbankService: BizbankService
) : StatefulWorkflow<Unit, AddPhoneNumberState, Unit, Screen<*, *>>() {

  /**
   * Outcome of one submission. Only RetryableError carries text, and that text becomes the error
   * state's title and message.
   */
  sealed class SubmitPhoneResult {
    object UncorrectableError : SubmitPhoneResult()
    object Success : SubmitPhoneResult()
    data class RetryableError(
      val title: String,
      val message: String
    ) : SubmitPhoneResult()
  }

  /**
   * Rebuilds the saved state when a snapshot exists; otherwise the flow starts on the entry
   * screen.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): AddPhoneNumberState = snapshot?.let { AddPhoneNumberSerializer.deserializeState(it) }
    ?: AddPhoneNumberState.EnterPhoneNumber

  override fun render(
    renderProps: Unit,
    renderState: AddPhoneNumberState,
    context: RenderContext
  ): Screen<*, *> {
    return when (renderState) {
      is AddPhoneNumberState.EnterPhoneNumber -> enterPhoneNumberScreen(context.eventHandler<EnterPhoneNumberScreen.Event> {
        when (it) {
          is EnterPhoneNumberScreen.Event.OnSubmitPhoneNumber -> {
            // Moving to this state starts the request worker on the next render pass.
            state = AddPhoneNumberState.SubmittingPhoneNumber(it.phoneNumber)
          }
          is EnterPhoneNumberScreen.Event.OnBack -> {
            setOutput(Unit)
          }
        }
      })

      is AddPhoneNumberState.SubmittingPhoneNumber -> {
        // The worker runs only while this state is rendered. Leaving it, for example through
        // GoBack, stops the request, and a result that arrives later is not delivered.
        context.runningWorker(submitPhoneNumber(renderState.phoneNumber)) {
          action {
            when (it) {
              // An uncorrectable failure ends the flow the same way success does, so the parent
              // receives Unit in both cases and cannot tell them apart.
              SubmitPhoneResult.UncorrectableError,
              SubmitPhoneResult.Success -> {
                setOutput(Unit)
              }
              is SubmitPhoneResult.RetryableError -> {
                state = AddPhoneNumberState.AddPhoneNumberError(it.title, it.message)
              }
            }
          }
        }

        // The loading screen is expected to send only GoBack; any other event throws.
        submittingPhoneNumberScreen(context.eventHandler<BizBankProgressScreen.Event> {
          when (it) {
            is BizBankProgressScreen.Event.GoBack -> {
              state = AddPhoneNumberState.EnterPhoneNumber
            }
            else -> {
              error("Unhandled event $it for $state")
            }
          }
        })
      }

      is AddPhoneNumberState.AddPhoneNumberError -> addPhoneNumberErrorScreen(renderState,
          context.eventHandler<BizBankProgressScreen.Event> {
            // Retry (the primary action) and back both return to the entry screen so the user can
            // submit again. Cancel (the secondary action) ends the flow.
            when (it) {
              is BizBankProgressScreen.Event.GoBack,
              is BizBankProgressScreen.Event.PrimaryAction -> {
                state = AddPhoneNumberState.EnterPhoneNumber
              }
              is BizBankProgressScreen.Event.SecondaryAction -> {
                setOutput(Unit)
              }
            }
          })
    }
  }

  /**
   * Writes state through toSnapshot so that initialState can later rebuild it with
   * AddPhoneNumberSerializer.
   */
  override fun snapshotState(state: AddPhoneNumberState): Snapshot = state.toSnapshot()

  private fun enterPhoneNumberScreen(onEvent: (EnterPhoneNumberScreen.Event) -> Unit): Screen<*, *> {
    return EnterPhoneNumberScreen(onEvent).asLegacyScreen()
  }

  private fun submittingPhoneNumberScreen(onEvent: (BizBankProgressScreen.Event) -> Unit): Screen<*, *> {
    return BizBankProgressScreen(
        BizBankProgressScreen.ScreenData.Loading(
            R.string.square_card_submitting_phone_number
        ), onEvent
    ).asLegacyScreen()
  }

  private fun addPhoneNumberErrorScreen(
    state: AddPhoneNumberState.AddPhoneNumberError,
    onEvent: (BizBankProgressScreen.Event) -> Unit
  ): Screen<*, *> {
    return BizBankProgressScreen(
        BizBankProgressScreen.ScreenData.Failed(
            FixedText(state.title),
            FixedText(state.message),
            com.squareup.common.strings.R.string.retry,
            com.squareup.common.strings.R.string.cancel
        ), onEvent
    ).asLegacyScreen()
  }

  /**
   * Sends the number exactly as entered. The successOrFailure call turns failures into values, so
   * every reply maps to a SubmitPhoneResult instead of an error.
   */
  private fun submitPhoneNumber(phoneNumber: String): Worker<SubmitPhoneResult> {
    val request = AddMobileNumberForSmsNotificationsRequest.Builder()
        .mobile_number(phoneNumber)
        .build()
    return bizbankService.addMobileNumberForSmsNotifications(request).successOrFailure()
        .map {
          when (it) {
            is SuccessOrFailure.HandleSuccess -> SubmitPhoneResult.Success
            is SuccessOrFailure.ShowFailure -> it.toSubmitPhoneResult()
          }
        }.asWorker()
  }

  // Only a status with both a title and a description can be shown as a retryable error.
  private fun SuccessOrFailure.ShowFailure<AddMobileNumberForSmsNotificationsResponse>.toSubmitPhoneResult():
      SubmitPhoneResult {
    // If there is no okay response or no status, this falls back to UncorrectableError. For
    // example, a status titled "Invalid" with an empty description is also uncorrectable.
    return okayResponse?.status?.let {
      when {
        it.localized_description.isEmpty() || it.localized_title.isEmpty() -> {
          SubmitPhoneResult.UncorrectableError
        }
        else -> SubmitPhoneResult.RetryableError(
            it.localized_title, it.localized_description
        )
      }
    } ?: SubmitPhoneResult.UncorrectableError
  }
}
