package com.squareup.securetouchkeypad

import com.squareup.securetouchkeypad.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/** Shows [SecureTouchKeypadScreen] in the PIN pad's container layout. */
class RealSecureTouchKeypadViewBuilder @Inject constructor(
  secureTouchKeypadFactory: SecureTouchKeypadLayoutRunner.Factory
) : BasePosViewBuilder(
  bindLayout(
    SecureTouchKeypadScreen::class,
    R.layout.keypad_view_container,
    secureTouchKeypadFactory::create
  )
),
  SecureTouchKeypadViewBuilder
