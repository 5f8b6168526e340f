/*
 * Combines the discard-confirmation, save-option and edit-option view builders into one compound
 * builder, bound as GlobalEditOptionViewBuilder in the logged-in scope.
 */
package com.squareup.items.editoption

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class, boundType = GlobalEditOptionViewBuilder::class)
class RealGlobalEditOptionViewBuilder @Inject constructor(
  editOptionViewFactory: EditOptionViewBuilder
) : CompoundPosViewBuilder(
    ConfirmDiscardOptionChangesViewBuilder,
    SaveOptionViewBuilder,
    editOptionViewFactory
),
    GlobalEditOptionViewBuilder
