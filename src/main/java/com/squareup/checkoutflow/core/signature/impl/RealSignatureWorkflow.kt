/*
 * Asks the buyer to sign and, when the props carry ShowTipSelectionOnSig, to pick a tip on the
 * same screen. State holds only the tip picked so far. Each TipSelected event replaces it, and the
 * new tip flows back into the action bar's title and subtitle on the next render. Exit ends the
 * workflow with ExitSignature. Submit ends it with SignatureSubmitted, but only once a tip has
 * been chosen whenever tips are asked for here. Nothing is snapshotted, so a restored workflow
 * starts again with no tip chosen.
 */
package com.squareup.checkoutflow.core.signature.impl

import com.squareup.checkoutflow.core.signature.SignatureOutput
import com.squareup.checkoutflow.core.signature.SignatureProps
import com.squareup.checkoutflow.core.signature.SignatureProps.TipOnSigConfig.NoTipSelectionOnSig
import com.squareup.checkoutflow.core.signature.SignatureProps.TipOnSigConfig.ShowTipSelectionOnSig
import com.squareup.checkoutflow.core.signature.SignatureProps.TipOnSigConfig.ShowTipSelectionOnSig.CustomTipConfig.ShowCustomTip
import com.squareup.checkoutflow.core.signature.SignatureScreen
import com.squareup.checkoutflow.core.signature.SignatureWorkflow
import com.squareup.checkoutflow.core.signature.impl.RealSignatureWorkflow.State
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.TipSelection
import com.squareup.protos.common.Money
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Percentage
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import javax.inject.Inject

/**
 * Shows the signature pad with the agreement and, when the props ask for it, the tip options; the
 * action bar shows the amount with the tip chosen so far.
 */
class RealSignatureWorkflow @Inject constructor(
  private val textCreator: BuyerActionBarTextCreator,
  private val countryCodeProvider: MerchantCountryCodeProvider
) : StatefulWorkflow<SignatureProps, State, SignatureOutput, Screen<*, *>>(), SignatureWorkflow {

  /** The tip chosen on the screen; [tipChosen] false until the buyer picks one. */
  data class State(
    val tipChosen: Boolean,
    val tipAmount: Money?,
    val tipPercentage: Percentage?
  )

  /**
   * Props and snapshot are both ignored: every start has no tip chosen.
   */
  override fun initialState(
    props: SignatureProps,
    snapshot: Snapshot?
  ): State = State(tipChosen = false, tipAmount = null, tipPercentage = null)

  override fun render(
    renderProps: SignatureProps,
    renderState: State,
    context: RenderContext
  ): Screen<*, *> {
    val config = renderProps.tipOnSigConfig
    /**
     * When tips are asked for here, the title and subtitle follow the buyer's current pick, which
     * is tipAmount null until one is chosen. Otherwise they show the tip fixed by the props.
     */
    val tipSelection = when (config) {
      is NoTipSelectionOnSig -> config.tipSelection
      is ShowTipSelectionOnSig -> TipSelection.create(renderState.tipAmount)
    }
    /**
     * Without ShowTipSelectionOnSig, tipOptions is null and showCustomTip is false.
     * customTipMaxMoney is null both when no custom tip is offered and when a custom tip has no
     * maximum.
     */
    return SignatureScreen(
        buyerLocale = renderProps.screenLocale,
        title = textCreator.createTitle(renderProps.screenLocale, renderProps.amount, tipSelection),
        subtitle = textCreator.createSubtitle(
            renderProps.screenLocale,
            renderProps.autoGratuity,
            renderProps.cardLinkedDiscountedAmount,
            tipSelection,
            renderProps.amount,
            countryCodeProvider.countryCode
        ),
        agreement = renderProps.cardSigAgreement.takeIf { renderProps.showSignatureAgreementMessage },
        tipOptions = (config as? ShowTipSelectionOnSig)?.tipOptions,
        showCustomTip = (config as? ShowTipSelectionOnSig)?.customTipConfig is ShowCustomTip,
        customTipMaxMoney = ((config as? ShowTipSelectionOnSig)?.customTipConfig as? ShowCustomTip)
            ?.customTipMaxMoney,
        tipChosen = renderState.tipChosen,
        onEvent = context.eventHandler<SignatureScreen.Event> { event ->
          when (event) {
            // Exit is sent both by the back handler and by the action bar's X.
            SignatureScreen.Event.Exit -> setOutput(SignatureOutput.ExitSignature)
            is SignatureScreen.Event.TipSelected ->
              state = State(tipChosen = true, tipAmount = event.amount, tipPercentage = event.percentage)
            is SignatureScreen.Event.Submit -> {
              // props and state here are the ones current when the event is handled, not the
              // values captured at render time.
              val asked = props.tipOnSigConfig is ShowTipSelectionOnSig
              // With tips asked for here, the signature is taken only once a tip is chosen.
              if (!asked || state.tipChosen) {
                // A Submit that arrives before a tip is chosen is dropped with no output. When
                // tips are not asked for here, both tip fields are output as null whatever the
                // state holds. A zero tip from the no-tip button counts as chosen and is output as
                // zero.
                setOutput(
                    SignatureOutput.SignatureSubmitted(
                        event.signature,
                        if (asked) state.tipAmount else null,
                        if (asked) state.tipPercentage else null
                    )
                )
              }
            }
          }
        }
    ).asLegacyScreen()
  }

  /**
   * Returning null means the chosen tip is lost when the workflow is restored.
   */
  override fun snapshotState(state: State): Snapshot? = null
}
