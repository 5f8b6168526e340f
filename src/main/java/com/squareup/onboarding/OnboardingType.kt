package com.squareup.onboarding

/** Which onboarding flow the account's settings ask for. */
interface OnboardingType {
  fun variant(): Variant

  enum class Variant {
    NONE,
    NATIVE,
    WEB,
    V2_NATIVE,
    V2_WEB,
    SERVER_DRIVEN,
  }

  companion object {
    /**
     * The variant a flow type setting names, matched by name without regard to case ("v2_web" is
     * [Variant.V2_WEB]); a blank or unknown name is [Variant.NONE].
     */
    @JvmStatic
    fun fromString(flowType: String?): Variant {
      val name = flowType?.trim().orEmpty()
      return Variant.values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: Variant.NONE
    }
  }
}
