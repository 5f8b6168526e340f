/*
 * Binds HomeScreen.KEY to the home_tab_layout view, with each view's coordinator built by
 * HomeCoordinator.Factory.create. The compound builder combines this binding with the creation
 * dialog builder, so one injected builder handles both.
 */
package com.squareup.invoices.home

import com.squareup.features.invoices.widgets.bottomsheet.CreationDialogViewBuilder
import com.squareup.invoices.home.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

class HomeViewBuilder @Inject constructor(
  homeFactory: HomeCoordinator.Factory,
  creationDialogViewBuilder: CreationDialogViewBuilder
) : CompoundPosViewBuilder(
    BasePosViewBuilder(
        BasePosViewBuilder.bindLayout(
            key = HomeScreen.KEY,
            layoutId = R.layout.home_tab_layout,
            factory = homeFactory::create
        )
    ),
    creationDialogViewBuilder
)
