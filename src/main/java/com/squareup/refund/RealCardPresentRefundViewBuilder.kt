package com.squareup.refund

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.pinpad.dialog.PinPadViewBuilder
import com.squareup.securetouch.SecureTouchViewBuilder
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

/**
 * Hands the refund layout runner, wrapped in BasePosViewBuilder, together with the PIN pad and
 * secure-touch builders to CompoundPosViewBuilder, and binds the result as
 * CardPresentRefundViewBuilder in the activity scope.
 */
@ContributesBinding(scope = ActivityScope::class, boundType = CardPresentRefundViewBuilder::class)
class RealCardPresentRefundViewBuilder @Inject constructor(
  pinPadViewFactory: PinPadViewBuilder,
  secureTouchViewFactory: SecureTouchViewBuilder
) : CompoundPosViewBuilder(
  BasePosViewBuilder(CardPresentRefundLayoutRunner), pinPadViewFactory, secureTouchViewFactory
), CardPresentRefundViewBuilder
