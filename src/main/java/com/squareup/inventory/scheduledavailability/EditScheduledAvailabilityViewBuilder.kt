/*
 * Gives the scheduled availability editor's views a distinct type; adds no members.
 */
package com.squareup.inventory.scheduledavailability

import com.squareup.workflow.pos.PosViewBuilder

interface EditScheduledAvailabilityViewBuilder : PosViewBuilder
