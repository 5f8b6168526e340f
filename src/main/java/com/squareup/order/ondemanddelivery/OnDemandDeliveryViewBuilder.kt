/*
 * Gives on-demand delivery views their own view builder type under PosViewBuilder.
 */
package com.squareup.order.ondemanddelivery

import com.squareup.workflow.pos.PosViewBuilder

interface OnDemandDeliveryViewBuilder : PosViewBuilder
