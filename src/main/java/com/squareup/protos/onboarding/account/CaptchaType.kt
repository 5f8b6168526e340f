/*
 * Maps captcha kinds to the integers they take on the wire, with an adapter that encodes and
 * decodes them; a CreateRequest carries one as its captcha_type.
 */
package com.squareup.protos.onboarding.account

import com.squareup.protos.common.countries.Country
import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class CaptchaType(override val value: Int) : WireEnum {
  RECAPTCHA_ENTERPRISE_ANDROID(1);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CaptchaType> = ProtoAdapter_CaptchaType()

    @JvmStatic
    fun fromValue(value: Int): CaptchaType? = when (value) {
      1 -> RECAPTCHA_ENTERPRISE_ANDROID
      else -> null
    }
  }

  private class ProtoAdapter_CaptchaType : EnumAdapter<CaptchaType>(CaptchaType::class, Syntax.PROTO_2, null) {
    override fun fromValue(value: Int): CaptchaType? = CaptchaType.fromValue(value)
  }
}
