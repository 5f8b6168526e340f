package com.squareup.loyalty.enrollment

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

/**
 * Renders [InnerLoyaltyEnrollmentWorkflow] and places its screens in the POS layers.
 */
@ContributesBinding(ActivityScope::class, boundType = LoyaltyEnrollmentWorkflow::class)
class RealLoyaltyEnrollmentWorkflow @Inject constructor(
  private val loyaltyEnrollmentWorkflow: InnerLoyaltyEnrollmentWorkflow
) :
    StatefulWorkflow<LoyaltyEnrollmentProps, Unit, LoyaltyEnrollmentOutput, Map<PosLayering, Screen<*, *>>>(),
    LoyaltyEnrollmentWorkflow {

  override fun initialState(
    props: LoyaltyEnrollmentProps,
    snapshot: Snapshot?
  ) {
  }

  override fun render(
    renderProps: LoyaltyEnrollmentProps,
    renderState: Unit,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return context.renderChild(loyaltyEnrollmentWorkflow, renderProps, handler = { output ->
      action {
        setOutput(output)
      }
    }).let { screen ->
      // Output is passed straight through above; here each known screen type is mapped to its
      // layer, and any other screen type causes an exception until support is added here.
      when (screen) {
        is LoyaltyEnrollmentEntryScreen -> screen.toLegacyBody()
        is WaitingForLoyaltyScreen -> screen.toLegacyBody()
        is LoyaltyRewardTermsScreen -> screen.toLegacyCard()
        is LoyaltyNoThanksScreen -> screen.toLegacyBody()
        is LoyaltyEnrolledStatusScreen ->
          // For the enrolled status screen, the sent status dialog is shown instead when requested.
          if (screen.data.sendMyStatusState is LoyaltyEnrolledStatusScreen.SendMyStatusState.ShowingSentDialog) {
            LoyaltySentStatusDialog(screen.onSendMyStatusDialogDismissed).toLegacyDialog()
          } else {
            screen.toLegacyBody()
          }
        else -> throw IllegalStateException(
            "New type of LoyaltyEnrollmentScreen that does not yet have support was found: $screen"
        )
      }
    }
  }

  private fun <ScreenT : LayerRendering> ScreenT.toLegacyBody() =
    this.asLegacyScreen().toPosLayer(PosLayering.BODY)

  private fun <ScreenT : LayerRendering> ScreenT.toLegacyCard() =
    this.asLegacyScreen().toPosLayer(PosLayering.CARD)

  private fun <ScreenT : LayerRendering> ScreenT.toLegacyDialog() =
    this.asLegacyScreen().toPosLayer(PosLayering.DIALOG)

  override fun snapshotState(state: Unit): Snapshot? {
    return null
  }
}
