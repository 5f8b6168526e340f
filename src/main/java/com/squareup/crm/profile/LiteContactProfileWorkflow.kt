package com.squareup.crm.profile

import com.squareup.workflow1.Workflow

/** Workflow for the lite contact profile. */
interface LiteContactProfileWorkflow :
  Workflow<LiteContactProfileProps, LiteContactProfileOutput, LiteContactProfileRendering>
