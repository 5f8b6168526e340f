package com.squareup.businessinformation

import com.squareup.workflow.pos.PosViewBuilder

/**
 * [PosViewBuilder] for this workflow.
 */
interface BusinessInformationWorkflowViewBuilder : PosViewBuilder
