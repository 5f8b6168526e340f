/*
 * Pairs OnetrustConsentSettingsUi with AppScope through two top-level class values named by its
 * package path plus reference and scope suffixes.
 */
package anvil.hint.binding.com.squareup.consent.thirdparty.onetrust

import com.squareup.consent.thirdparty.onetrust.OnetrustConsentSettingsUi
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

public val com_squareup_consent_thirdparty_onetrust_OnetrustConsentSettingsUi_reference: KClass<OnetrustConsentSettingsUi> = OnetrustConsentSettingsUi::class

public val com_squareup_consent_thirdparty_onetrust_OnetrustConsentSettingsUi_scope: KClass<AppScope> = AppScope::class
