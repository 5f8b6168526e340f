/*
 * Adapts MoreAppletWorkflow to LegacyLayerMoreAppletWorkflow by delegating to a mapped copy of it.
 * Props and output pass through unchanged, and only each rendering is converted into a map of
 * layers to legacy screens.
 */
package com.squareup.moreappletworkflow

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.container.inversion.AsLayerRendering
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.mapRendering
import javax.inject.Inject

@ContributesBinding(
  scope = ActivityScope::class,
  boundType = LegacyLayerMoreAppletWorkflow::class
)
/**
 * The delegate is built once, when this class is constructed from the injected workflow. Dagger
 * supplies it wherever LegacyLayerMoreAppletWorkflow is requested in the activity scope.
 */
class RealLegacyLayerMoreAppletWorkflow @Inject constructor(
  private val moreAppletWorkflow: MoreAppletWorkflow
) : LegacyLayerMoreAppletWorkflow,
  Workflow<MoreAppletProps, MoreAppletOutput, Map<PosLayering, Screen<*, *>>> by moreAppletWorkflow
    .mapRendering({
      // Wrap the rendering as a legacy screen in the body layer.
      AsLayerRendering(it).asLegacyScreen().toPosLayer(PosLayering.BODY).withPersistence(false)
    })
