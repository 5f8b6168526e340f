/*
 * Marker type for the view builder that renders the order tickets settings page.
 */
package com.squareup.ui.settings.ordertickets

import com.squareup.workflow.pos.PosViewBuilder

interface OrderTicketsSettingsViewBuilder : PosViewBuilder
