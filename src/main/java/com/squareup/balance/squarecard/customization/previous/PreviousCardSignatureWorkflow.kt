/*
 * Previews the signature from the user's existing card before they continue with it or personalize
 * a new one. The starting state comes from the props: a stored signature payload starts a
 * conversion to a bitmap, and no payload shows an empty signature straight away. While the
 * conversion runs, the screen shows a loading signature with Next disabled. When the converted
 * bitmap arrives, the state switches to displaying it. The back, next and customize events each
 * emit their own output and leave the state unchanged.
 */
package com.squareup.balance.squarecard.customization.previous

import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.squarecard.customization.BitmapConverter
import com.squareup.balance.squarecard.customization.CardCustomizationSettings
import com.squareup.balance.squarecard.customization.impl.R
import com.squareup.balance.squarecard.customization.previous.PreviousCardSignatureOutput.BackFromPreviousCardSignature
import com.squareup.balance.squarecard.customization.previous.PreviousCardSignatureOutput.ContinueWithCurrentSignature
import com.squareup.balance.squarecard.customization.previous.PreviousCardSignatureOutput.PersonalizeCardSignature
import com.squareup.balance.squarecard.customization.previous.PreviousCardSignatureScreen.Signature
import com.squareup.balance.squarecard.customization.previous.PreviousCardSignatureState.ConvertingPayloadToBitmap
import com.squareup.balance.squarecard.customization.previous.PreviousCardSignatureState.DisplayingScreen
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

class PreviousCardSignatureWorkflow @Inject constructor(
  private val bitmapConverter: BitmapConverter,
  private val checkingRebrand: CheckingRebrand
) : StatefulWorkflow<CardCustomizationSettings, PreviousCardSignatureState,
    PreviousCardSignatureOutput, PreviousCardSignatureScreen>() {

  /**
   * The snapshot is ignored, so the state is always rebuilt from the props. A card with no
   * existing signature never starts a conversion.
   */
  override fun initialState(
    props: CardCustomizationSettings,
    snapshot: Snapshot?
  ): PreviousCardSignatureState {
    return props.existingSignature?.let {
      ConvertingPayloadToBitmap(it)
    } ?: DisplayingScreen(PreviousCardSignatureScreen.Signature.EmptySignature)
  }

  override fun render(
    renderProps: CardCustomizationSettings,
    renderState: PreviousCardSignatureState,
    context: RenderContext
  ): PreviousCardSignatureScreen {
    if (renderState is ConvertingPayloadToBitmap) {
      // The conversion is only requested while the state is converting. After the action moves the
      // state to DisplayingScreen, later renders stop running this worker.
      context.runningWorker(
          worker = Worker.from { bitmapConverter.payloadToBitmap(renderState.signaturePayload) }
      ) { result ->
        action {
          state = DisplayingScreen(PreviousCardSignatureScreen.Signature.WithSignature(result))
        }
      }
    }

    return PreviousCardSignatureScreen(
        toolbarTitle = ResourceString(
            if (checkingRebrand.isActive()) {
              R.string.preview_signature_toolbar_title_checking
            } else {
              R.string.preview_signature_toolbar_title
            }
        ),
        businessName = renderProps.businessName,
        signature = when (renderState) {
          is ConvertingPayloadToBitmap -> Signature.Loading
          is DisplayingScreen -> renderState.signature
        },
        nextEnabled = (renderState is DisplayingScreen),
        onBack = context.eventHandler {
          setOutput(BackFromPreviousCardSignature)
        },
        onNext = context.eventHandler {
          setOutput(ContinueWithCurrentSignature)
        },
        onCustomizeCard = context.eventHandler {
          setOutput(PersonalizeCardSignature)
        }
    )
  }

  /**
   * Nothing is saved. After a restore, initialState starts over from the props, which may run the
   * conversion again.
   */
  override fun snapshotState(state: PreviousCardSignatureState) = null
}
