/*
 * Publishes a reference to the view builder class together with its scope, as a pair of constants
 * that share a name prefix ending in _reference or _scope.
 */
package anvil.hint.binding.com.squareup.checkoutflow.settings.signaturereceipt

import com.squareup.checkoutflow.settings.signaturereceipt.RealSignatureReceiptSettingsViewBuilder
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * The class reference that the matching _scope constant below is paired with.
 */
public val com_squareup_checkoutflow_settings_signaturereceipt_RealSignatureReceiptSettingsViewBuilder_reference: KClass<RealSignatureReceiptSettingsViewBuilder> = RealSignatureReceiptSettingsViewBuilder::class

/**
 * ActivityScope here means the pair is read as belonging to that scope.
 */
public val com_squareup_checkoutflow_settings_signaturereceipt_RealSignatureReceiptSettingsViewBuilder_scope: KClass<ActivityScope> = ActivityScope::class
