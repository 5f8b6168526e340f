/*
 * Defines constant placement id strings, the same type as the repository's and store's placementId
 * parameters.
 */
package com.squareup.commsplatform.modal

const val SPOS_NEW_FEATURES_TOUR = "7855d8a6-0a8e-49c5-ab93-eb731632cb29"
const val APOS_NEW_FEATURES_TOUR = "4362f634-04e8-4f03-b07f-434f0d7551e0"
const val BALANCE_APPLET_TOUR = "61129fa4-fb1c-4c28-94ec-33e6afa31c12"
