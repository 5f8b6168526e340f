package com.squareup.businessinformation.fetch

import com.squareup.workflow.pos.legacy.LayerRendering

/** Empty rendering. This workflow only takes some action  */
object FetchBusinessInformationScreen: LayerRendering
