package com.squareup.merchantimages

import com.squareup.workflow1.Workflow

/** Renders the merchant's curated image, following its changes. */
interface MerchantImageWorkflow : Workflow<Unit, Nothing, WorkflowMerchantImage>
