/*
 * Pairs AppRefreshCrashLogger with AppScope as two public top-level KClass values, distinguished
 * only by their _reference and _scope suffixes.
 */
package anvil.hint.multibinding.com.squareup.rootcontainer

import com.squareup.dagger.AppScope
import com.squareup.rootcontainer.AppRefreshCrashLogger
import kotlin.reflect.KClass

public val com_squareup_rootcontainer_AppRefreshCrashLogger_reference:
    KClass<AppRefreshCrashLogger> = AppRefreshCrashLogger::class

public val com_squareup_rootcontainer_AppRefreshCrashLogger_scope: KClass<AppScope> = AppScope::class
