/*
 * Hint pair for Anvil that names GiftCardAddOnSettingsDeepLink as a multibinding contribution
 * whose scope is ActivityScope.
 */
package anvil.hint.multibinding.com.squareup.ui.settings.giftcards

import com.squareup.dagger.ActivityScope
import com.squareup.ui.settings.giftcards.GiftCardAddOnSettingsDeepLink
import kotlin.reflect.KClass

public val com_squareup_ui_settings_giftcards_GiftCardAddOnSettingsDeepLink_reference: KClass<GiftCardAddOnSettingsDeepLink> =
    com.squareup.ui.settings.giftcards.GiftCardAddOnSettingsDeepLink::class

/**
 * Changing this class literal moves the contribution to the component merged for a different
 * scope.
 */
public val com_squareup_ui_settings_giftcards_GiftCardAddOnSettingsDeepLink_scope: KClass<ActivityScope> =
    com.squareup.dagger.ActivityScope::class
