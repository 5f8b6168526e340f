package com.squareup.loyaltyreport.ui

// Marker row that stands for empty space in the report list.
object SpaceRecyclerRow
