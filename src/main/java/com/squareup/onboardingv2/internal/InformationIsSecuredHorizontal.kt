/*
 * Lays out a lock icon, a small gap and the secured footer in one horizontal row, in that order.
 */
package com.squareup.onboardingv2.internal

import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.HorizontalBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.mosaic.core.dimen

/** "Information is secured" view. */
internal object InformationIsSecuredHorizontal : (HorizontalBlock<LinearBlock.Params>) -> Unit {
  override fun invoke(horizontal: HorizontalBlock<LinearBlock.Params>) = with(horizontal) {
    // The icon is centered vertically so it lines up with the middle of the row beside the footer.
    center(type = CenterBlock.Type.VERTICALLY, init = SecureLockIconBlock)
    spacing(dimen(R.dimen.onboarding_spacing_small))
    extend(SecuredFooterBlock)
  }
}
