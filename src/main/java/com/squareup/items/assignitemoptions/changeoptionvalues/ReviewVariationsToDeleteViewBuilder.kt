package com.squareup.items.assignitemoptions.changeoptionvalues

import com.squareup.items.assignitemoptions.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import javax.inject.Inject

/**
 * Provides the bindings for [ReviewVariationsToDeleteWorkflow].
 *
 * [ReviewVariationsToDeleteScreen] is bound to a layout run by a
 * [ReviewVariationsToDeleteLayoutRunner], and [WarnVariationsToDeleteScreen] is shown as a dialog.
 */
internal class ReviewVariationsToDeleteViewBuilder
/**
 * Only the review screen is bound to a layout; the warning screen is bound as a dialog, built by
 * WarnVariationsToDeleteDialogFactory from each screen instance.
 */
@Inject constructor(
  reviewVariationsToDeleteLayoutRunnerFactory: ReviewVariationsToDeleteLayoutRunner.Factory
) : BasePosViewBuilder(
  bindLayout(
    ReviewVariationsToDeleteScreen::class,
    R.layout.review_variations_to_delete,
    reviewVariationsToDeleteLayoutRunnerFactory::create
  ),
  bindDialog(WarnVariationsToDeleteScreen::class) { WarnVariationsToDeleteDialogFactory(it) }
)
