/*
 * Records a provider class and its scope as a name-matched pair of constants in the
 * anvil.hint.binding package, the form Anvil reads hints from.
 */
package anvil.hint.binding.com.squareup.checkoutflow.settings.signaturereceipt

import com.squareup.checkoutflow.settings.signaturereceipt.RealSignatureSettingsProvider
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

/**
 * Declared internal, so it is visible only inside its module, unlike the public scope constant
 * beside it.
 */
internal val com_squareup_checkoutflow_settings_signaturereceipt_RealSignatureSettingsProvider_reference: KClass<RealSignatureSettingsProvider> = RealSignatureSettingsProvider::class

/**
 * Names LoggedInScope, not the ActivityScope the other pairs use.
 */
public val com_squareup_checkoutflow_settings_signaturereceipt_RealSignatureSettingsProvider_scope: KClass<LoggedInScope> = LoggedInScope::class
