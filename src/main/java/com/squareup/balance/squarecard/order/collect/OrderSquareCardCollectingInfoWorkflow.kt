/*
 * Drives the card order info collecting flow: the state names the current step, and each render
 * hands that step to one child workflow. The child's output leads to nextAction or previousAction,
 * called inside the props' cardStateManager scope; TryAuthLater from authorization instead emits
 * ExitOrderFlow. The cardStateManager also builds the first state, and toInitialState passes it a
 * rule for which steps are available. Data gathered on the way (two-factor status, customization
 * data, mail-order completion data) is copied into the state before moving on, and later steps
 * read it. The state is stored in snapshots as a parcel, and initialState reads it back.
 */
package com.squareup.balance.squarecard.order.collect

import android.os.Parcel
import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.onboarding.auth.OnboardingAuthOutput.Approved
import com.squareup.balance.onboarding.auth.OnboardingAuthOutput.Cancelled
import com.squareup.balance.onboarding.auth.OnboardingAuthOutput.TryAuthLater
import com.squareup.balance.onboarding.auth.OnboardingAuthProps
import com.squareup.balance.onboarding.auth.OnboardingAuthWorkflow
import com.squareup.balance.squarecard.customization.CardCustomizationOutput.BackFromCardCustomization
import com.squareup.balance.squarecard.customization.CardCustomizationOutput.CardCustomizedSuccessfully
import com.squareup.balance.squarecard.customization.CardCustomizationProps
import com.squareup.balance.squarecard.customization.CardCustomizationWorkflow
import com.squareup.balance.squarecard.impl.R
import com.squareup.balance.squarecard.order.CanImmediatelyAddToWallet.Companion.toCanImmediatelyAddToWallet
import com.squareup.balance.squarecard.order.OrderSquareCardAnalytics
import com.squareup.balance.squarecard.order.OrderSquareCardServiceHelper
import com.squareup.balance.squarecard.order.RealOrderSquareCardAnalytics
import com.squareup.balance.squarecard.order.businessname.CardOrderingBusinessNameOutput.BackFromBusinessName
import com.squareup.balance.squarecard.order.businessname.CardOrderingBusinessNameOutput.ContinueFromBusinessName
import com.squareup.balance.squarecard.order.businessname.CardOrderingBusinessNameWorkflow
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoOutput.ExitOrderFlow
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoScreenState.AuthorizingCustomer
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoScreenState.CustomizingSquareCard
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoScreenState.DisplayingBusinessInfo
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoScreenState.EnrollingIntoTwoFa
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoScreenState.PromptingMailOrderFlow
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoScreenState.ShowingPauseDepositsExplanation
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoScreenState.ShowingPostOrderOptions
import com.squareup.balance.squarecard.order.howitworks.HowItWorksOutput
import com.squareup.balance.squarecard.order.howitworks.HowItWorksOutput.BackFromHowItWorks
import com.squareup.balance.squarecard.order.howitworks.HowItWorksOutput.ContinueFromHowItWorks
import com.squareup.balance.squarecard.order.howitworks.HowItWorksWorkflow
import com.squareup.balance.squarecard.order.postorder.PostSuccessOrderProps
import com.squareup.balance.squarecard.order.postorder.PostSuccessOrderWorkflow
import com.squareup.balance.twofactorauth.BalanceEnrollTwoFactorAuthOutput.BackFromEnrollTwoFactorAuth
import com.squareup.balance.twofactorauth.BalanceEnrollTwoFactorAuthOutput.EnrollTwoFactorEnrolledSuccessfully
import com.squareup.balance.twofactorauth.BalanceEnrollTwoFactorAuthProps
import com.squareup.balance.twofactorauth.BalanceEnrollTwoFactorAuthWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.mailorderv2.AddressScreenConfiguration
import com.squareup.mailorderv2.ConfirmAddressConfiguration
import com.squareup.mailorderv2.ConfirmUnverifiedAddressConfiguration
import com.squareup.mailorderv2.ContactInfo
import com.squareup.mailorderv2.FlowConfiguration
import com.squareup.mailorderv2.MailOrderOutput
import com.squareup.mailorderv2.MailOrderProps
import com.squareup.mailorderv2.MailOrderWorkflowFactory
import com.squareup.mailorderv2.SuccessScreenConfiguration
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import javax.inject.Provider

/**
 * Child workflows are injected as Providers and fetched with get() during render. The mail order
 * child is built by its factory instead, using the analytics and service helper below.
 */
internal class OrderSquareCardCollectingInfoWorkflow @Inject constructor(
  private val analytics: OrderSquareCardAnalytics,
  private val checkingRebrand: CheckingRebrand,
  private val twoFactorAuthWorkflow: Provider<BalanceEnrollTwoFactorAuthWorkflow>,
  private val cardOrderingAuthWorkflow: Provider<OnboardingAuthWorkflow>,
  private val cardCustomizationWorkflow: Provider<CardCustomizationWorkflow>,
  private val cardOrderingBusinessNameWorkflow: Provider<CardOrderingBusinessNameWorkflow>,
  private val mailOrderWorkflowFactory: MailOrderWorkflowFactory,
  private val howItWorksWorkflow: Provider<HowItWorksWorkflow>,
  private val postSuccessOrderWorkflow: Provider<PostSuccessOrderWorkflow>,
  private val mailOrderWorkflowAnalytics: RealOrderSquareCardAnalytics,
  private val mailOrderServiceEndpoint: OrderSquareCardServiceHelper
) : StatefulWorkflow<
  OrderSquareCardCollectingInfoProps,
  OrderSquareCardCollectingInfoState,
  OrderSquareCardCollectingInfoOutput,
  Map<PosLayering, Screen<*, *>>
  >() {

  // Restores the parcelled state from a non-empty snapshot, otherwise starts from the props.
  override fun initialState(
    props: OrderSquareCardCollectingInfoProps,
    snapshot: Snapshot?
  ): OrderSquareCardCollectingInfoState = snapshot?.bytes()
    ?.takeIf { it.size > 0 }
    ?.let { bytestring ->
      Parcel.obtain().run {
        // The snapshot holds an okio ByteString, and Parcel.unmarshall needs a plain byte array.
        val bytes = bytestring.toByteArray()
        unmarshall(bytes, 0, bytes.size)
        // unmarshall leaves the read position at the end of the data, so it must be reset to 0
        // before reading, or readParcelable would find nothing.
        setDataPosition(0)
        // The !! makes a snapshot that yields no state throw instead of falling back to the props.
        // recycle hands the parcel back to the pool once the state has been read out.
        return@run readParcelable<OrderSquareCardCollectingInfoState>(Snapshot::class.java.classLoader)!!
          .also { recycle() }
      }
    }
    ?: toInitialState(props)

  override fun render(
    renderProps: OrderSquareCardCollectingInfoProps,
    renderState: OrderSquareCardCollectingInfoState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> = with(renderProps.cardStateManager) {
    // One toolbar title, chosen by the checking rebrand flag, is shared by the authorization and
    // two-factor children.
    val title = ResourceString(
      when (checkingRebrand.isActive()) {
        true -> R.string.order_card_flow_toolbar_title_checking
        else -> R.string.order_card_flow_toolbar_title
      }
    )

    // The two-factor, how-it-works and post-order steps wrap their child screen in the SHEET
    // layer. The other steps return the child's layered map unchanged.
    when (val screenState = renderState.screenState) {
      is AuthorizingCustomer -> {
        context.renderChild(
          cardOrderingAuthWorkflow.get(),
          OnboardingAuthProps(
            toolbarTitle = title,
            onboardingAuthSettings = renderState.cardSettings.authSettings
          )
        ) {
          // Approved moves on with the state's data unchanged, TryAuthLater leaves the whole order
          // flow, and Cancelled steps back.
          when (it) {
            Approved -> nextAction(renderState.copy(cardSettings = renderState.cardSettings))
            TryAuthLater -> action { setOutput(ExitOrderFlow) }
            Cancelled -> previousAction(renderState)
          }
        }
      }

      is DisplayingBusinessInfo ->
        context.renderChild(
          cardOrderingBusinessNameWorkflow.get(),
          renderState.cardSettings
        ) {
          when (it) {
            ContinueFromBusinessName -> {
              // The personalize-card click is logged when the user continues past the business
              // name, before the step advances.
              analytics.logPersonalizeCardClick()
              nextAction(renderState.copy(cardSettings = renderState.cardSettings))
            }
            BackFromBusinessName -> previousAction(renderState)
          }
        }

      is EnrollingIntoTwoFa -> {
        val screen = context.renderChild(
          twoFactorAuthWorkflow.get(),
          BalanceEnrollTwoFactorAuthProps(title)
        ) { output ->
          when (output) {
            BackFromEnrollTwoFactorAuth -> previousAction(renderState)
            // Records in the state that two-factor enrollment is done before moving on.
            EnrollTwoFactorEnrolledSuccessfully -> nextAction(
              renderState.copy(
                cardSettings = renderState.cardSettings.copy(requiresTwoFactorEnrollment = false)
              )
            )
          }
        }.asLegacyScreen()

        screen.toPosLayer(PosLayering.SHEET)
      }

      is CustomizingSquareCard -> {
        context.renderChild(
          cardCustomizationWorkflow.get(),
          CardCustomizationProps(
            renderState.cardSettings.cardCustomizationSettings,
            renderState.cardCustomizationData
          )
        ) {
          // A successful customization stores the child's data. The mail-order analytics and the
          // post-order signature payload later read it from the state.
          when (it) {
            is CardCustomizedSuccessfully -> nextAction(
              renderState.copy(
                cardSettings = renderState.cardSettings,
                cardCustomizationData = it.cardCustomizationData
              )
            )
            // Going back copies nothing from the child, so the customization data stored earlier
            // stays as it was.
            BackFromCardCustomization -> previousAction(
              renderState.copy(
                cardSettings = renderState.cardSettings
              )
            )
          }
        }
      }

      is PromptingMailOrderFlow -> {
        // The factory builds the mail order child on each render, and mailOrderProps supplies its
        // screen texts.
        context.renderChild(
          mailOrderWorkflowFactory.create(
            mailOrderWorkflowAnalytics,
            mailOrderServiceEndpoint
          ),
          mailOrderProps()
        ) { output: MailOrderOutput ->
          when (output) {
            is MailOrderOutput.MailOrderCompleted -> {
              // Logged from the customization data still in the state, before the completion data
              // is stored.
              renderState.logCompleteMailOrderAnalytics()
              // The companion data from the finished order is kept, so the post-order step can
              // decide about adding the card to a wallet.
              nextAction(
                renderState.copy(
                  cardOrderCompleteData = output.companionData
                )
              )
            }
            // Going back keeps the card settings and customization data as they were.
            MailOrderOutput.BackFromMailOrder -> {
              previousAction(
                renderState.copy(
                  cardSettings = renderState.cardSettings,
                  cardCustomizationData = renderState.cardCustomizationData
                )
              )
            }
          }
        }
      }

      is ShowingPauseDepositsExplanation -> {
        val screen = context.renderChild(
          howItWorksWorkflow.get()
        ) { output: HowItWorksOutput ->
          when (output) {
            // The how-it-works explanation changes no data; it only moves forward or back.
            ContinueFromHowItWorks -> nextAction(renderState)

            BackFromHowItWorks -> previousAction(renderState)
          }
        }
        screen.toPosLayer(PosLayering.SHEET)
      }

      is ShowingPostOrderOptions -> {
        // Built from the companion data stored when the mail order completed. Its isAllowed flag
        // and card data feed the add-to-wallet part of the post-order props.
        val wallet = renderState.cardOrderCompleteData.toCanImmediatelyAddToWallet()
        val screen = context.renderChild(
          postSuccessOrderWorkflow.get(),
          PostSuccessOrderProps(
            shouldTryToShowAddToWallet = wallet.isAllowed,
            cardData = wallet.cardData,
            businessName = renderState.cardSettings
              .cardCustomizationSettings.businessName,
            signaturePayload = renderState.cardCustomizationData.cardCustomizationPayload
          )
        ) {
          // Any output from the post-order child advances the flow.
          nextAction(renderState)
        }
        screen.toPosLayer(PosLayering.SHEET)
      }
    }
  }

  /**
   * Writes the whole state, current step included, as a parcelable snapshot, which is the form
   * initialState reads back.
   */
  override fun snapshotState(state: OrderSquareCardCollectingInfoState): Snapshot =
    state.toSnapshot()

  /**
   * The availability rule receives a step's class. Authorization is available only when not yet
   * approved, two-factor enrollment only when the props' settings require it, and every other step
   * is always available.
   */
  private fun toInitialState(props: OrderSquareCardCollectingInfoProps) =
    props.cardStateManager.initialState(
      props,
      isAvailable = { screenState ->
        when (screenState) {
          AuthorizingCustomer::class.java -> !props.cardSettings.isAuthApproved
          EnrollingIntoTwoFa::class.java -> props.cardSettings.requiresTwoFactorEnrollment

          else -> true
        }
      }
    )

  /**
   * Logs the confirmed-order screen every time, then at most one detail event. For example, with
   * no stamps but a non-empty signature, only the signature-only event is logged; with neither, no
   * detail event is logged.
   */
  private fun OrderSquareCardCollectingInfoState.logCompleteMailOrderAnalytics() {
    analytics.logShippingOrderConfirmedScreen()

    // The safe calls make a missing child snapshot or signature snapshot count as empty.
    val hasStamps =
      !cardCustomizationData.childStateSnapshot?.drawSignatureSnapshot?.stamps.isNullOrEmpty()
    val hasSignature =
      !cardCustomizationData.childStateSnapshot?.drawSignatureSnapshot?.signature.isNullOrEmpty()

    if (hasStamps && hasSignature) {
      analytics.logShippingOrderConfirmedWithStampsAndSignature()
    } else if (hasSignature) {
      analytics.logShippingOrderConfirmedWithSignatureOnly()
    } else if (hasStamps) {
      analytics.logShippingOrderConfirmedWithStampsOnly()
    }
  }

  /**
   * The mail order screens share one action bar title and one order button label, both chosen by
   * the checking rebrand flag.
   */
  private fun mailOrderProps(): MailOrderProps {
    val title = when (checkingRebrand.isActive()) {
      true -> ResourceString(R.string.order_card_flow_toolbar_title_checking)
      else -> ResourceString(R.string.order_card_flow_toolbar_title)
    }
    val shippingLabel = when (checkingRebrand.isActive()) {
      true -> ResourceString(R.string.order_card_label_checking)
      false -> ResourceString(R.string.order_card_label)
    }

    // The same title and button label are reused for the address screen, the corrected-address
    // screen and the unverified-address screen.
    return MailOrderProps(
      orderToken = "",
      contactInfo = ContactInfo(),
      flowConfiguration = FlowConfiguration(true, true, true),
      addressScreenConfiguration = AddressScreenConfiguration(
        orderButtonLabel = shippingLabel,
        actionBarTitle = title,
        message = ResourceString(R.string.send_square_card_subheading),
        title = ResourceString(com.squareup.common.strings.R.string.shipping_details)
      ),
      successScreenConfiguration = SuccessScreenConfiguration(
        subMessage = ResourceString(R.string.send_square_card_confirmation_subheading),
        helpMessage = null
      ),
      selectCorrectedAddressConfiguration = ConfirmAddressConfiguration(
        buttonLabel = shippingLabel,
        actionBarTitle = title
      ),
      confirmUnverifiedAddressConfiguration = ConfirmUnverifiedAddressConfiguration(
        buttonLabel = shippingLabel,
        actionBarTitle = title
      )
    )
  }
}
