/*
 * Records RealHeapAnalysisManualTrigger as a binding in AppScope through paired reference and
 * scope properties.
 */
package anvil.hint.binding.com.squareup.shark

import kotlin.reflect.KClass

public val com_squareup_shark_RealHeapAnalysisManualTrigger_reference: KClass<com.squareup.shark.RealHeapAnalysisManualTrigger> = com.squareup.shark.RealHeapAnalysisManualTrigger::class

public val com_squareup_shark_RealHeapAnalysisManualTrigger_scope: KClass<com.squareup.dagger.AppScope> = com.squareup.dagger.AppScope::class
