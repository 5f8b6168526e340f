package com.squareup.crm.settings.configureprofiles

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the customer profile configuration screens. */
interface ConfigureProfilesViewBuilder : PosViewBuilder
