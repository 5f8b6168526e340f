/*
 * Pairs RealQrCodeGenerator with AppScope through two KClass values, in the same hint package as
 * the MemoryQrCodeCache binding.
 */
package anvil.hint.binding.com.squareup.qrcodegenerator

import com.squareup.dagger.AppScope
import com.squareup.qrcodegenerator.RealQrCodeGenerator
import kotlin.reflect.KClass

public val com_squareup_qrcodegenerator_RealQrCodeGenerator_reference: KClass<RealQrCodeGenerator> =
    RealQrCodeGenerator::class

public val com_squareup_qrcodegenerator_RealQrCodeGenerator_scope: KClass<AppScope> = AppScope::class
