/*
 * Supplies the seller scope's compound view builder, whose only component is the
 * separated-printouts view builder.
 */
package com.squareup.ui.seller

import com.squareup.separatedprintouts.api.SeparatedPrintoutsViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

class SellerScopeViewBuilder @Inject constructor(
  separatedPrintoutsViewFactory: SeparatedPrintoutsViewBuilder
) : CompoundPosViewBuilder(separatedPrintoutsViewFactory)
