/*
 * Links RealBuyerLanguageSelectionViewBuilder to ActivityScope through two KClass constants, named
 * after its dotted package path with underscores in place of the dots.
 */
package anvil.hint.multibinding.com.squareup.buyer.language

import com.squareup.buyer.language.RealBuyerLanguageSelectionViewBuilder
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

val com_squareup_buyer_language_RealBuyerLanguageSelectionViewBuilder_reference: KClass<RealBuyerLanguageSelectionViewBuilder> = RealBuyerLanguageSelectionViewBuilder::class

/**
 * Holds only the class object, so reading it creates no instance.
 */
val com_squareup_buyer_language_RealBuyerLanguageSelectionViewBuilder_scope: KClass<ActivityScope> = ActivityScope::class
