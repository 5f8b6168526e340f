/*
 * Pairs NoOpQuickAmountsAnalytics with LoggedInScope as two KClass values; the _reference and
 * _scope name suffixes tell the two apart.
 */
package anvil.hint.binding.com.squareup.quickamounts

import com.squareup.dagger.LoggedInScope
import com.squareup.quickamounts.NoOpQuickAmountsAnalytics
import kotlin.reflect.KClass

public val com_squareup_quickamounts_NoOpQuickAmountsAnalytics_reference: KClass<
    NoOpQuickAmountsAnalytics
    > =
  NoOpQuickAmountsAnalytics::class

public val com_squareup_quickamounts_NoOpQuickAmountsAnalytics_scope: KClass<LoggedInScope> =
    LoggedInScope::class
