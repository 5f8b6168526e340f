/*
 * Runs the card signature customization flow as a state machine over the screen state held in
 * CardCustomizationState. Each render picks exactly one child workflow for the current screen
 * state, and that child's outputs either move to another screen state or end the flow with a
 * CardCustomizationOutput. The fonts feature flag decides whether the flow starts at the
 * previous-signature screen or goes straight to signature collection. Fonts and the container's
 * child snapshot are carried in the state across steps, so returning to collection can restore
 * earlier work. The whole state is saved as a parcelable snapshot.
 */
package com.squareup.balance.squarecard.customization

import com.squareup.balance.squarecard.customization.CardCustomizationPayload.Companion.EMPTY
import com.squareup.balance.squarecard.customization.CardCustomizationState.CardCustomizationScreenState
import com.squareup.balance.squarecard.customization.CardCustomizationState.CardCustomizationScreenState.CollectingSignature
import com.squareup.balance.squarecard.customization.CardCustomizationState.CardCustomizationScreenState.DisplayingPreview
import com.squareup.balance.squarecard.customization.CardCustomizationState.CardCustomizationScreenState.FetchingFonts
import com.squareup.balance.squarecard.customization.CardCustomizationState.CardCustomizationScreenState.SendingSignature
import com.squareup.balance.squarecard.customization.CardCustomizationState.CardCustomizationScreenState.SendingSignatureFailed
import com.squareup.balance.squarecard.customization.CardCustomizationState.CardCustomizationScreenState.ShowingPreviousSignature
import com.squareup.balance.squarecard.customization.container.CardCustomizationContainerOutput.BackFromCardCustomizationContainer
import com.squareup.balance.squarecard.customization.container.CardCustomizationContainerOutput.NextFromCardCustomizationContainer
import com.squareup.balance.squarecard.customization.container.CardCustomizationContainerOutput.TriedSubmittingWithInkError
import com.squareup.balance.squarecard.customization.container.CardCustomizationContainerProps
import com.squareup.balance.squarecard.customization.container.CardCustomizationContainerWorkflow
import com.squareup.balance.squarecard.customization.failure.CardCustomizationFailureWorkflow
import com.squareup.balance.squarecard.customization.fetchfonts.FetchFontsOutput.BackFromFetchFonts
import com.squareup.balance.squarecard.customization.fetchfonts.FetchFontsOutput.FailureFetchingFonts
import com.squareup.balance.squarecard.customization.fetchfonts.FetchFontsOutput.SuccessFetchingFonts
import com.squareup.balance.squarecard.customization.fetchfonts.FetchFontsWorkflow
import com.squareup.balance.squarecard.customization.preview.CardCustomizationPreviewOutput.BackFromPreview
import com.squareup.balance.squarecard.customization.preview.CardCustomizationPreviewOutput.ConfirmPreview
import com.squareup.balance.squarecard.customization.preview.CardCustomizationPreviewProps
import com.squareup.balance.squarecard.customization.preview.CardCustomizationPreviewWorkflow
import com.squareup.balance.squarecard.customization.previous.PreviousCardSignatureOutput.BackFromPreviousCardSignature
import com.squareup.balance.squarecard.customization.previous.PreviousCardSignatureOutput.ContinueWithCurrentSignature
import com.squareup.balance.squarecard.customization.previous.PreviousCardSignatureOutput.PersonalizeCardSignature
import com.squareup.balance.squarecard.customization.previous.PreviousCardSignatureWorkflow
import com.squareup.balance.squarecard.customization.sending.CardCustomizationSubmittingOutput.ErrorSubmittingSignature
import com.squareup.balance.squarecard.customization.sending.CardCustomizationSubmittingOutput.SubmittedSuccessfully
import com.squareup.balance.squarecard.customization.sending.CardCustomizationSubmittingOutput.SubmittingSignatureCancelled
import com.squareup.balance.squarecard.customization.sending.CardCustomizationSubmittingWorkflow
import com.squareup.cardcustomizations.signature.InkLevel
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.SHEET
import com.squareup.container.toPosLayer
import com.squareup.settings.server.Features
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import dagger.Lazy
import javax.inject.Inject

/**
 * Manages the overall card customization flow's top-level state.
 */
class RealCardCustomizationWorkflow @Inject constructor(
  private val analytics: CardCustomizationAnalytics,
  private val features: Features,
  private val fetchFontsWorkflow: Lazy<FetchFontsWorkflow>,
  private val previousCardSignatureWorkflow: Lazy<PreviousCardSignatureWorkflow>,
  private val collectSignatureWorkflow: Lazy<CardCustomizationContainerWorkflow>,
  private val customizationPreviewWorkflow: Lazy<CardCustomizationPreviewWorkflow>,
  private val cardCustomizationSubmittingWorkflow: Lazy<CardCustomizationSubmittingWorkflow>,
  private val cardCustomizationFailureWorkflow: Lazy<CardCustomizationFailureWorkflow>
) : StatefulWorkflow<
  CardCustomizationProps,
  CardCustomizationState,
  CardCustomizationOutput,
  Map<PosLayering, Screen<*, *>>
  >(),
  CardCustomizationWorkflow {
  /**
   * A saved snapshot wins over props. Without one, the state is seeded from
   * props.cardCustomizationData's fonts and child snapshot. These are the same fields that
   * CardCustomizedSuccessfully reports, so data from an earlier run can avoid a font fetch and
   * restore the drawing.
   */
  override fun initialState(
    props: CardCustomizationProps,
    snapshot: Snapshot?
  ): CardCustomizationState = snapshot?.toParcelable() ?: CardCustomizationState(
    initialScreenState(),
    props.cardCustomizationData.fonts,
    props.cardCustomizationData.childStateSnapshot
  )

  /**
   * Most branches wrap the child rendering as a legacy screen on the SHEET layer.
   * CollectingSignature returns the container's rendering unchanged, so that child already
   * produces the layered map. SendingSignature and SendingSignatureFailed call toPosLayer without
   * asLegacyScreen.
   */
  override fun render(
    props: CardCustomizationProps,
    state: CardCustomizationState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Inside actions, `this.state` / `this.props` refer to the updater, not the render parameters.
    return when (val screenState = state.screenState) {
      ShowingPreviousSignature -> context.renderChild(
        child = previousCardSignatureWorkflow.get(),
        props = props.cardCustomizationSettings
      ) { output ->
        when (output) {
          is ContinueWithCurrentSignature -> {
            // Previews the existing signature, or the EMPTY payload when there is none. Setting
            // fromCustomization to false makes Back from the preview return here rather than to
            // collection.
            action {
              this.state = this.state.copy(
                screenState = DisplayingPreview(this.props.cardCustomizationSettings.existingSignature
                  ?: EMPTY, fromCustomization = false)
              )
            }
          }
          PersonalizeCardSignature -> {
            action {
              analytics.logAddSignatureClick()
              // Passes the updater's props and state, so the font check sees fonts fetched earlier
              // in this session, not only those from the initial props.
              this.state = this.state.copy(screenState = customizeCardScreenState(this.props, this.state))
            }
          }
          BackFromPreviousCardSignature -> {
            action {
              setOutput(CardCustomizationOutput.BackFromCardCustomization)
            }
          }
        }
      }.asLegacyScreen().toPosLayer(SHEET)

      // Success and failure both continue to collection. Failure stores null fonts, so the
      // container is rendered without fonts rather than the flow being blocked.
      FetchingFonts -> context.renderChild(
        fetchFontsWorkflow.get()
      ) { output ->
        action {
          when (output) {
            is SuccessFetchingFonts -> {
              this.state = this.state.copy(
                screenState = CollectingSignature,
                fonts = output.fonts
              )
            }
            FailureFetchingFonts -> {
              this.state = this.state.copy(
                screenState = CollectingSignature,
                fonts = null
              )
            }
            BackFromFetchFonts -> {
              setOutput(CardCustomizationOutput.BackFromCardCustomization)
            }
          }
        }
      }.asLegacyScreen().toPosLayer(SHEET)

      CollectingSignature -> context.renderChild(
        child = collectSignatureWorkflow.get(),
        props = CardCustomizationContainerProps(
          cardCustomizationSettings = props.cardCustomizationSettings,
          fonts = state.fonts,
          restoreState = state.childStateToRestore
        )
      ) { output ->
        when (output) {
          BackFromCardCustomizationContainer -> {
            action {
              // The previous-signature screen is only the starting screen when the fonts flag is
              // on, so Back goes there then. Otherwise it leaves the flow entirely. The flag is
              // read when the output arrives, not when rendering.
              if (isFontsFeatureEnabled()) {
                this.state = this.state.copy(screenState = ShowingPreviousSignature)
              } else {
                setOutput(CardCustomizationOutput.BackFromCardCustomization)
              }
            }
          }
          is NextFromCardCustomizationContainer -> {
            action {
              // The child snapshot is stored so that a later return to CollectingSignature passes
              // it back as restoreState and the signature in progress survives the preview.
              this.state = this.state.copy(
                screenState = DisplayingPreview(
                  output.cardCustomizationPayload,
                  fromCustomization = true
                ),
                childStateToRestore = output.childStateSnapshot
              )
            }
          }
          is TriedSubmittingWithInkError -> {
            action {
              // An ink problem is routed to the failure screen with the reported ink level. The
              // snapshot is kept so that dismissing the failure restores the drawing.
              this.state = this.state.copy(
                screenState = SendingSignatureFailed(output.inkLevel),
                childStateToRestore = output.childStateSnapshot
              )
            }
          }
        }
      }

      is DisplayingPreview -> context.renderChild(
        child = customizationPreviewWorkflow.get(),
        props = CardCustomizationPreviewProps(
          businessName = props.cardCustomizationSettings.businessName,
          payload = screenState.customizationPayload
        )
      ) { output ->
        action {
          // screenState here is the render-time DisplayingPreview captured by the lambda. That is
          // sound because this handler only runs while that state is being rendered.
          this.state = when (output) {
            ConfirmPreview -> {
              this.state.copy(
                screenState = SendingSignature(screenState.customizationPayload)
              )
            }
            BackFromPreview -> {
              this.state.copy(
                screenState = if (screenState.fromCustomization) {
                  CollectingSignature
                } else {
                  ShowingPreviousSignature
                }
              )
            }
          }
        }
      }.asLegacyScreen().toPosLayer(SHEET)

      is SendingSignature -> context.renderChild(
        child = cardCustomizationSubmittingWorkflow.get(),
        props = screenState.signaturePayload
      ) { output ->
        action {
          when (output) {
            SubmittedSuccessfully -> {
              // Finishing emits the fonts, the last child snapshot and the submitted payload
              // without changing state, which is the data a later run could accept in props to
              // resume.
              setOutput(
                CardCustomizationOutput.CardCustomizedSuccessfully(
                  cardCustomizationData = CardCustomizationData(
                    fonts = this.state.fonts,
                    childStateSnapshot = this.state.childStateToRestore,
                    cardCustomizationPayload = screenState.signaturePayload
                  )
                )
              )
            }
            ErrorSubmittingSignature -> {
              // A submission error reuses the failure screen. It passes InkLevel.JUST_RIGHT
              // because there is no real ink level from the server path, and childStateToRestore
              // is left as saved at preview time.
              this.state = this.state.copy(
                screenState = SendingSignatureFailed(InkLevel.JUST_RIGHT)
              )
            }
            // Cancelling submission skips the preview and returns directly to collection, where
            // the saved child snapshot restores the signature.
            SubmittingSignatureCancelled -> {
              this.state = this.state.copy(
                screenState = CollectingSignature
              )
            }
          }
        }
      }.toPosLayer(SHEET)

      is SendingSignatureFailed -> context.renderChild(
        child = cardCustomizationFailureWorkflow.get(),
        props = screenState.inkLevel
      ) {
        // Any output from the failure workflow is treated the same way: collection resumes, and
        // childStateToRestore is left unchanged so the previous drawing comes back.
        action {
          this.state = this.state.copy(
            screenState = CollectingSignature
          )
        }
      }.toPosLayer(SHEET)
    }
  }

  /**
   * Pairs with initialState, which reads this parcelable back through toParcelable.
   */
  override fun snapshotState(
    state: CardCustomizationState
  ): Snapshot = state.toSnapshot()

  /**
   * Evaluated only when there is no snapshot. With the flag on, the user first sees the previous
   * signature; with it off, collection starts immediately and the fonts screens are never reached.
   */
  private fun initialScreenState(): CardCustomizationScreenState =
    if (isFontsFeatureEnabled()) {
      ShowingPreviousSignature
    } else {
      CollectingSignature
    }

  /**
   * Fetches fonts only when neither the initial props nor the current state hold any and the flag
   * is on. Example: props fonts are null and state fonts hold a fetched list, so
   * CollectingSignature is chosen. If an earlier fetch failed, state fonts are null again, so the
   * next Personalize retries the fetch.
   */
  internal fun customizeCardScreenState(
    props: CardCustomizationProps,
    currentState: CardCustomizationState
  ): CardCustomizationScreenState =
    if ((props.cardCustomizationData.fonts.isNullOrEmpty() && currentState.fonts.isNullOrEmpty()) &&
        isFontsFeatureEnabled()) {
      FetchingFonts
    } else {
      CollectingSignature
    }

  /**
   * The flag is queried on every call and never cached, so screen choices follow its current
   * value.
   */
  internal fun isFontsFeatureEnabled() =
    features.isEnabled(Features.Feature.BIZBANK_CARD_CUSTOMIZTION_FONTS_EXPERIENCE)
}
