/*
 * Renders the review step without keeping state of its own. The props' name and address become one
 * clickable row, and each user action on the screen becomes a single output. Clicking the row
 * emits Edit, and the back and next callbacks emit Back and Next. The parent workflow decides what
 * each output leads to.
 */
package com.squareup.balance.onboarding.auth.kyb.businessinfo.review

import com.squareup.address.AddressFormatter
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.balance.onboarding.auth.kyb.KybHeaderData
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

class ReviewBusinessInfoWorkflow @Inject constructor() :
  StatelessWorkflow<ReviewBusinessInfoProps, ReviewBusinessInfoOutput, LayerRendering>() {

  override fun render(
    renderProps: ReviewBusinessInfoProps,
    context: RenderContext
  ): LayerRendering {
    return ReviewBusinessInfoScreen(
      businessAddressRowData = ReviewBusinessRowData(
        label = FixedText(renderProps.businessName),
        description = FixedText(
          AddressFormatter.toTwoLineDisplayString(renderProps.businessAddress)
        ),
        onClick = context.eventHandler { setOutput(ReviewBusinessInfoOutput.Edit) },
      ),
      reviewBusinessHeaderData = KybHeaderData(
        descriptionText = ResourceString(
          id = R.string.kyb_review_business_information_header_description
        )
      ),
      onBack = context.eventHandler { setOutput(ReviewBusinessInfoOutput.Back) },
      onNext = context.eventHandler { setOutput(ReviewBusinessInfoOutput.Next) }
    )
  }
}
