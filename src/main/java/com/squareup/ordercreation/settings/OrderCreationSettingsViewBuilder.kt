/*
 * Injectable view builder type for the order creation settings screen.
 */
package com.squareup.ordercreation.settings

import com.squareup.workflow.pos.PosViewBuilder

interface OrderCreationSettingsViewBuilder : PosViewBuilder
