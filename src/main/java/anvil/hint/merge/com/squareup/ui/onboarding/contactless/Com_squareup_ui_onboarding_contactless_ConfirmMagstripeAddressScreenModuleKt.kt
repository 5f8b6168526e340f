/*
 * Exposes ConfirmMagstripeAddressScreenModule and OnboardingScope as two top-level KClass
 * constants whose shared name prefix, differing only in suffix, marks them as one pair.
 */
package anvil.hint.merge.com.squareup.ui.onboarding.contactless

import com.squareup.onboarding.OnboardingScope
import com.squareup.ui.onboarding.contactless.ConfirmMagstripeAddressScreenModule
import kotlin.reflect.KClass

public val com_squareup_ui_onboarding_contactless_ConfirmMagstripeAddressScreenModule_reference: KClass<ConfirmMagstripeAddressScreenModule> =
    ConfirmMagstripeAddressScreenModule::class

public val com_squareup_ui_onboarding_contactless_ConfirmMagstripeAddressScreenModule_scope: KClass<OnboardingScope> = OnboardingScope::class
