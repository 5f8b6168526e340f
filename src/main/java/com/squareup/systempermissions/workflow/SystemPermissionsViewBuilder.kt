package com.squareup.systempermissions.workflow

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the system permissions workflow. */
interface SystemPermissionsViewBuilder : PosViewBuilder
