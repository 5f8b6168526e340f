package com.squareup.cdx.blepairing

/**
 * The scope of one Bluetooth reader pairing flow, a child of the activity. Used as a marker in
 * [com.squareup.dagger.SingleIn] and the anvil scope annotations.
 */
abstract class PairingScope private constructor()
