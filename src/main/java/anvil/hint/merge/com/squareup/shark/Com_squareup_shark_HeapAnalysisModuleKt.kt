/*
 * Pairs HeapAnalysisModule with AppScope through two top-level KClass values whose shared name
 * prefix links them as one merge hint.
 */
@file:JvmName("Com_squareup_shark_HeapAnalysisModuleKt")

package anvil.hint.merge.com.squareup.shark

import com.squareup.dagger.AppScope
import com.squareup.shark.HeapAnalysisModule
import kotlin.reflect.KClass

val com_squareup_shark_HeapAnalysisModule_reference: KClass<HeapAnalysisModule> = HeapAnalysisModule::class

val com_squareup_shark_HeapAnalysisModule_scope: KClass<AppScope> = AppScope::class
