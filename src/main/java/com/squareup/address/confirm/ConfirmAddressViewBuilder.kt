package com.squareup.address.confirm

import com.squareup.workflow.pos.PosViewBuilder

/** Shows [ConfirmAddressScreen]. */
interface ConfirmAddressViewBuilder : PosViewBuilder
