/*
 * Pairs GiftCardsSettingsModule with ActivityScope as two public top-level KClass constants,
 * linked by a shared name prefix and distinct suffixes.
 */
package anvil.hint.merge.com.squareup.ui.settings.giftcards

import com.squareup.dagger.ActivityScope
import com.squareup.ui.settings.giftcards.GiftCardsSettingsModule
import kotlin.reflect.KClass

public val com_squareup_ui_settings_giftcards_GiftCardsSettingsModule_reference: KClass<GiftCardsSettingsModule> =
    GiftCardsSettingsModule::class

public val com_squareup_ui_settings_giftcards_GiftCardsSettingsModule_scope: KClass<ActivityScope> =
    ActivityScope::class
