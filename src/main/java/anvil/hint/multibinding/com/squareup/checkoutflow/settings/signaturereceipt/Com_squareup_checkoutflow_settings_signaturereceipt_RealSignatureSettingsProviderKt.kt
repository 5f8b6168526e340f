/*
 * Pairs RealSignatureSettingsProvider with LoggedInScope through two top-level KClass constants.
 */
package anvil.hint.multibinding.com.squareup.checkoutflow.settings.signaturereceipt

import com.squareup.checkoutflow.settings.signaturereceipt.RealSignatureSettingsProvider
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

/**
 * Internal, so code outside this module sees only the scope constant and not which class it
 * belongs to.
 */
internal val com_squareup_checkoutflow_settings_signaturereceipt_RealSignatureSettingsProvider_reference: KClass<RealSignatureSettingsProvider> = RealSignatureSettingsProvider::class

val com_squareup_checkoutflow_settings_signaturereceipt_RealSignatureSettingsProvider_scope: KClass<LoggedInScope> = LoggedInScope::class
