/*
 * Pairs RealVerifyCardChangeViewBuilder with ActivityScope through two public constants holding
 * class references, not instances.
 */
package anvil.hint.binding.com.squareup.debitcard

import com.squareup.dagger.ActivityScope
import com.squareup.debitcard.RealVerifyCardChangeViewBuilder
import kotlin.reflect.KClass

public val com_squareup_debitcard_RealVerifyCardChangeViewBuilder_reference: KClass<RealVerifyCardChangeViewBuilder> =
    com.squareup.debitcard.RealVerifyCardChangeViewBuilder::class

/**
 * The KClass type parameter pins this value to ActivityScope at compile time, so another class
 * cannot be assigned here.
 */
public val com_squareup_debitcard_RealVerifyCardChangeViewBuilder_scope: KClass<ActivityScope> =
    com.squareup.dagger.ActivityScope::class
