/*
 * Drives a screen where the user picks whether onboarding proceeds as an individual or as a
 * business. The chosen BusinessType is the workflow state, seeded from props. Tapping a radio row
 * replaces the state, which re-renders the screen with that row checked. Back and Next become
 * outputs for the parent, with Next reporting whichever type is selected at that moment.
 */
package com.squareup.balance.onboarding.auth.selectbusiness

import com.squareup.balance.core.utility.BusinessNameFormatter
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.balance.onboarding.auth.kyb.KybHeaderData
import com.squareup.balance.onboarding.auth.kyb.KybRadioOptionRow
import com.squareup.balance.onboarding.auth.selectbusiness.SelectBusinessTypeOutput.BackFromSelectBusinessType
import com.squareup.balance.onboarding.auth.selectbusiness.SelectBusinessTypeOutput.SelectedBusiness
import com.squareup.balance.onboarding.auth.selectbusiness.SelectBusinessTypeOutput.SelectedIndividual
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import javax.inject.Inject

internal class SelectBusinessTypeWorkflow @Inject constructor(
) : StatefulWorkflow<SelectBusinessTypeProps, BusinessType, SelectBusinessTypeOutput, LayerRendering>() {
  /**
   * Starts from the type supplied in props; the snapshot is not read, so a restored workflow also
   * starts from props.
   */
  override fun initialState(
    props: SelectBusinessTypeProps,
    snapshot: Snapshot?
  ): BusinessType = props.initialState

  override fun render(
    renderProps: SelectBusinessTypeProps,
    renderState: BusinessType,
    context: RenderContext
  ): LayerRendering {
    // The formatted name is substituted into the business_name placeholder of the message shown
    // under the title.
    val businessName = BusinessNameFormatter.formatBusinessName(renderProps.businessName).text
    val businessNameModel = PhraseModel(R.string.kyb_select_business_type_message)
      .with("business_name", businessName)

    return SelectBusinessTypeScreen(
      selectBusinessHeaderData = KybHeaderData(
        titleText = ResourceString(R.string.kyb_select_business_type_title),
        descriptionText = businessNameModel
      ),
      individualBusinessTypeSelection = KybRadioOptionRow(
        label = ResourceString(R.string.kyb_select_business_type_individual),
        description = ResourceString(R.string.kyb_select_business_type_individual_description),
        isChecked = renderState == BusinessType.INDIVIDUAL,
        onRowSelected = context.eventHandler { enabled: Boolean ->
          state = BusinessType.INDIVIDUAL
        }
      ),
      businessBusinessTypeSelection = KybRadioOptionRow(
        label = ResourceString(R.string.kyb_select_business_type_business),
        description = ResourceString(R.string.kyb_select_business_type_business_description),
        isChecked = renderState == BusinessType.BUSINESS,
        onRowSelected = context.eventHandler { enabled: Boolean ->
          state = BusinessType.BUSINESS
        }
      ),
      onBack = context.eventHandler {
        setOutput(BackFromSelectBusinessType)
      },
      onNext = context.eventHandler {
        // Reads the state at the moment Next is tapped; any value other than these two sets no
        // output, so Next leaves the screen as it is.
        when (state) {
          BusinessType.INDIVIDUAL -> setOutput(SelectedIndividual)
          BusinessType.BUSINESS -> setOutput(SelectedBusiness)
          else -> {}
        }
      }
    )
  }

  /**
   * No state is saved, which matches initialState ignoring the snapshot.
   */
  override fun snapshotState(state: BusinessType): Snapshot? = null
}
