package com.squareup.businessinformation.save

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Just renders a loading view while [SaveBusinessInformationWorkflow] saves
 * [com.squareup.businessinformation.BusinessInfo] to the server.
 */
object SaveBusinessInformationScreen : LayerRendering
