/*
 * Declares the Dagger subcomponent for PairingScope under the activity scope, reusing the
 * component contract that PairingActivityScope defines.
 */
package com.squareup.cardreader.ui.component

import com.squareup.anvil.annotations.ContributesSubcomponent
import com.squareup.cdx.blepairing.PairingScope
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.ui.settings.paymentdevices.pairing.PairingActivityScope

@SingleIn(PairingScope::class)
@ContributesSubcomponent(
    parentScope = ActivityScope::class,
    scope = PairingScope::class)
interface RealPairingScopeComponent : PairingActivityScope.Component
