package com.squareup.ui.orderhub.order

import com.squareup.workflow.pos.PosViewBuilder

/**
 * DI key for a pos view builder that renders the Order Details screen.
 */
interface OrderHubDetailsViewBuilder : PosViewBuilder
