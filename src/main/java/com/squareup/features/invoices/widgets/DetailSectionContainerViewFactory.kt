/*
 * Binds the detail-styled section container factory in activity scope, so containers it builds
 * render through DetailSectionRenderer.
 */
package com.squareup.features.invoices.widgets

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, SectionContainerView.Factory::class)
@DetailStyleWidget
class DetailSectionContainerViewFactory @Inject constructor(
  renderer: DetailSectionRenderer
) : SectionContainerViewFactory(renderer)
