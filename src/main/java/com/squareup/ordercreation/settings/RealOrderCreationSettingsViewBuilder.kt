/*
 * Hands the layout runner's binding to the base builder so the settings screen gets shown.
 */
package com.squareup.ordercreation.settings

import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

internal class RealOrderCreationSettingsViewBuilder @Inject constructor() :
  BasePosViewBuilder(OrderCreationSettingsLayoutRunner.Binding()),
  OrderCreationSettingsViewBuilder
