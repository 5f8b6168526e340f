/*
 * Pairs MemoryQrCodeCache with AppScope through two KClass values, so the binding it names is tied
 * to the application-wide scope.
 */
package anvil.hint.binding.com.squareup.qrcodegenerator

import com.squareup.dagger.AppScope
import com.squareup.qrcodegenerator.MemoryQrCodeCache
import kotlin.reflect.KClass

public val com_squareup_qrcodegenerator_MemoryQrCodeCache_reference: KClass<
    MemoryQrCodeCache
    > =
  MemoryQrCodeCache::class

public val com_squareup_qrcodegenerator_MemoryQrCodeCache_scope: KClass<AppScope> = AppScope::class
