/*
 * Gathers the duplicate-option-value-name, fetch-all-variations and two option-value selection
 * view builders into one compound builder, so every screen in the add-single-variation flow is
 * rendered through the single injected AddSingleVariationWithOptionsViewBuilder.
 */
package com.squareup.items.addsinglevariation

import com.squareup.items.assignitemoptions.fetchallvariations.FetchAllVariationsViewBuilder
import com.squareup.items.assignitemoptions.selectoptionvalues.DuplicateOptionValueNameViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

internal class RealAddSingleVariationWithOptionsViewBuilder @Inject constructor(
  selectOptionValuesForVariationViewFactory: SelectOptionValuesForVariationViewBuilder,
  selectSingleOptionValueForVariationViewFactory: SelectSingleOptionValueForVariationViewBuilder
) : CompoundPosViewBuilder(
    DuplicateOptionValueNameViewBuilder,
    FetchAllVariationsViewBuilder,
    selectOptionValuesForVariationViewFactory,
    selectSingleOptionValueForVariationViewFactory
), AddSingleVariationWithOptionsViewBuilder
