package com.squareup.redeemrewards.addeligible

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the screens that add the item a coupon is for. */
interface AddEligibleItemForCouponViewBuilder : PosViewBuilder
