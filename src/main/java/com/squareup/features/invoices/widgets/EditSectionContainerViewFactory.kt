/*
 * Binds the edit-styled section container factory in activity scope, so containers it builds
 * render through EditSectionRenderer.
 */
package com.squareup.features.invoices.widgets

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, SectionContainerView.Factory::class)
@EditStyleWidget
class EditSectionContainerViewFactory @Inject constructor(
  renderer: EditSectionRenderer
) : SectionContainerViewFactory(renderer)
