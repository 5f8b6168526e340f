/*
 * Interface for building shipping label views, extending PosViewBuilder with no added members.
 */
package com.squareup.shipping.labels

import com.squareup.workflow.pos.PosViewBuilder

interface ShippingLabelsViewBuilder: PosViewBuilder
