/*
 * Binds each rendering type to its view. EditOptionScreen inflates the edit_option layout and is
 * driven by a LayoutRunnerCoordinator, which builds its runner from the injected factory.
 * InvalidOptionScreen and ConfirmDeleteOptionValueScreen are each shown as a dialog built by their
 * own dialog factory.
 */
package com.squareup.items.editoption

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.items.editoption.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import javax.inject.Inject

/**
 * Dagger supplies this class wherever an EditOptionViewBuilder is requested in the logged-in
 * scope.
 */
@ContributesBinding(LoggedInScope::class, boundType = EditOptionViewBuilder::class)
class RealEditOptionViewBuilder @Inject constructor(
  selectOptionsLayoutRunnerFactory: EditOptionLayoutRunner.Factory
) : BasePosViewBuilder(
  BasePosViewBuilder.RealLayoutBinding(
      EditOptionScreen::class.asLegacyScreenKey(),
      R.layout.edit_option,
      ScreenHint(),
      InflaterDelegate.Real
  ) { screens, viewEnvironment ->
    LayoutRunnerCoordinator(
        screens,
        selectOptionsLayoutRunnerFactory::create,
        viewEnvironment
    )
  },
  bindDialog(
      InvalidOptionScreen::class,
      ::InvalidOptionDialogFactory
  ),
  bindDialog(
      ConfirmDeleteOptionValueScreen::class,
      ::ConfirmDeleteOptionValueDialogFactory
  )
), EditOptionViewBuilder
