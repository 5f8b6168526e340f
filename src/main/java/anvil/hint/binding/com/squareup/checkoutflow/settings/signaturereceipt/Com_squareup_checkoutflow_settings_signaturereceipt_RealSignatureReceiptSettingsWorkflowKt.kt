/*
 * Exposes the workflow class and its scope as two constants whose names differ only in the suffix,
 * which is how the pair is linked when the package is read.
 */
package anvil.hint.binding.com.squareup.checkoutflow.settings.signaturereceipt

import com.squareup.checkoutflow.settings.signaturereceipt.RealSignatureReceiptSettingsWorkflow
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Refers to the class itself; nothing is constructed by reading it.
 */
public val com_squareup_checkoutflow_settings_signaturereceipt_RealSignatureReceiptSettingsWorkflow_reference: KClass<RealSignatureReceiptSettingsWorkflow> = RealSignatureReceiptSettingsWorkflow::class

/**
 * Gives ActivityScope as the scope for that workflow class.
 */
public val com_squareup_checkoutflow_settings_signaturereceipt_RealSignatureReceiptSettingsWorkflow_scope: KClass<ActivityScope> = ActivityScope::class
