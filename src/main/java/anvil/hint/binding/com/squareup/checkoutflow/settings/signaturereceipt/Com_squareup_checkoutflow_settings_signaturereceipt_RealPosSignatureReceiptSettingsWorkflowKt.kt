/*
 * Pairs an implementation class with a scope class as two top-level constants, which Anvil matches
 * by their shared name prefix when it reads binding hints from this package.
 */
package anvil.hint.binding.com.squareup.checkoutflow.settings.signaturereceipt

import com.squareup.checkoutflow.settings.signaturereceipt.RealPosSignatureReceiptSettingsWorkflow
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Holds only the class reference, not an instance, so it names the type without creating it.
 */
public val com_squareup_checkoutflow_settings_signaturereceipt_RealPosSignatureReceiptSettingsWorkflow_reference: KClass<RealPosSignatureReceiptSettingsWorkflow> = RealPosSignatureReceiptSettingsWorkflow::class

/**
 * Places that class in ActivityScope, the scope this pair reports for it.
 */
public val com_squareup_checkoutflow_settings_signaturereceipt_RealPosSignatureReceiptSettingsWorkflow_scope: KClass<ActivityScope> = ActivityScope::class
