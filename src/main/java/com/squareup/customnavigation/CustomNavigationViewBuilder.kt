/*
 * Type for the custom navigation view builder, adding nothing to PosViewBuilder.
 */
package com.squareup.customnavigation

import com.squareup.workflow.pos.PosViewBuilder

interface CustomNavigationViewBuilder : PosViewBuilder
