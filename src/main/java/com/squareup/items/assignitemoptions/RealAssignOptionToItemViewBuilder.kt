package com.squareup.items.assignitemoptions

import com.squareup.items.assignitemoptions.changeoptionvalues.ReviewVariationsToDeleteViewBuilder
import com.squareup.items.assignitemoptions.fetchallvariations.FetchAllVariationsViewBuilder
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsViewBuilder
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesViewBuilder
import com.squareup.items.assignitemoptions.selectvariationstocreate.SelectVariationsToCreateViewBuilder
import com.squareup.items.assignitemoptions.selectvariationstocreate.UpdateExistingVariationsWithAdditionalOptionViewBuilder
import com.squareup.items.editoption.EditOptionViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

/**
 * [CompoundPosViewBuilder] that delegates to all the workflow subcomponent view factories.
 */
class RealAssignOptionToItemViewBuilder @Inject internal constructor(
  editOptionViewFactory: EditOptionViewBuilder,
  selectOptionValuesViewFactory: SelectOptionValuesViewBuilder,
  selectOptionsViewFactory: SelectOptionsViewBuilder,
  selectVariationsToCreateViewFactory: SelectVariationsToCreateViewBuilder,
  updateExistingVariationsViewFactory: UpdateExistingVariationsWithAdditionalOptionViewBuilder,
  reviewVariationsToDeleteViewFactory: ReviewVariationsToDeleteViewBuilder
) : CompoundPosViewBuilder(
    FetchAllVariationsViewBuilder,
    editOptionViewFactory,
    selectOptionValuesViewFactory,
    selectOptionsViewFactory,
    selectVariationsToCreateViewFactory,
    updateExistingVariationsViewFactory,
    reviewVariationsToDeleteViewFactory
), AssignOptionToItemViewBuilder
