package com.squareup.address.workflow

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the address form ([AddressBodyScreen]). */
interface AddressViewBuilder : PosViewBuilder
