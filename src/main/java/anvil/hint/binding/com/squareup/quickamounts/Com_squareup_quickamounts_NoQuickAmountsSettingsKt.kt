/*
 * Pairs NoQuickAmountsSettings with LoggedInScope as two KClass values that share one name prefix
 * built from the class's package path.
 */
package anvil.hint.binding.com.squareup.quickamounts

import com.squareup.dagger.LoggedInScope
import com.squareup.quickamounts.NoQuickAmountsSettings
import kotlin.reflect.KClass

public val com_squareup_quickamounts_NoQuickAmountsSettings_reference: KClass<NoQuickAmountsSettings
    > =
  NoQuickAmountsSettings::class

public val com_squareup_quickamounts_NoQuickAmountsSettings_scope: KClass<LoggedInScope> =
    LoggedInScope::class
