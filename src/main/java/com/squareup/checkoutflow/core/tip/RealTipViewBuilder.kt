package com.squareup.checkoutflow.core.tip

import com.squareup.workflow.pos.BasePosViewBuilder

/** The tip options screen and the custom tip input. */
class RealTipViewBuilder @javax.inject.Inject constructor(
  tipFactory: TipLayoutRunner.Factory,
  tipInputFactory: TipInputLayoutRunner.Factory
) : BasePosViewBuilder(
    TipLayoutRunner.Binding(tipFactory),
    TipInputLayoutRunner.Binding(tipInputFactory)
), TipViewBuilder
