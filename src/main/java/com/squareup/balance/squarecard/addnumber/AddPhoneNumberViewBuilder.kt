/*
 * Binds the enter-phone-number screen key to its layout, and creates the coordinator for each
 * bound view through the injected factory.
 */
package com.squareup.balance.squarecard.addnumber

import com.squareup.balance.squarecard.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

class AddPhoneNumberViewBuilder @Inject constructor(
  private val enterPhoneNumberCoordinator: EnterPhoneNumberCoordinator.Factory
) : BasePosViewBuilder(
  BasePosViewBuilder.bindLayout(
    key = EnterPhoneNumberScreen.KEY,
    layoutId = R.layout.square_card_enter_phone_number_view,
    coordinatorFactory = enterPhoneNumberCoordinator::create
  )
)
