/*
 * Pairs ReleaseStrictModeRelaxer with AppScope rather than ActivityScope, as two public top-level
 * KClass values named with the _reference and _scope suffixes.
 */
package anvil.hint.binding.com.squareup.android.util

import com.squareup.android.util.ReleaseStrictModeRelaxer
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

public val com_squareup_android_util_ReleaseStrictModeRelaxer_reference: KClass<ReleaseStrictModeRelaxer> =
    ReleaseStrictModeRelaxer::class

public val com_squareup_android_util_ReleaseStrictModeRelaxer_scope: KClass<AppScope> = AppScope::class
