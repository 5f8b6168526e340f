package com.squareup.banklinking.selectbank

import kotlin.text.Regex

/**
 * Converts hiragana and full-width katakana into half-width katakana, and latin capital letters
 * into their full-width forms.
 */
object JpCharactersConverter {

  /**
   * Converts the latin capital letters of a string into full-width latin capital letters.
   */
  fun String.toFullWidthLatinCapitalLetters(): String {
    // Matches only ASCII A to Z, so lowercase letters, digits and letters that are already
    // full-width are left as they are, and an empty string comes back empty.
    val re = Regex("[\\u0041-\\u005a]")
    // Each match is one character, shifted by the fixed offset 0xFEE0: 'A' (0x41) becomes 0xFF21
    // and 'Z' (0x5A) becomes 0xFF3A.
    return re.replace(this, transform = {
      // The Unicode value of the entire full-width uppercase letters block
      // ranges from 0xFF21 to 0xFF3A, as opposed to 0x41 to 0x5A.
      val src = it.value[0]
      val dist = (src + (0xFF21 - 0x41)).toString()
      dist
    })
  }

  /**
   * Keys are single hiragana or full-width katakana characters; most kana have both forms listed,
   * so either spelling maps to the same half-width output. Voiced and semi-voiced kana map to two
   * characters, a base kana plus U+FF9E or U+FF9F, so the output can be longer than the input.
   * Some keys, such as 0x308E, map to the same full-size half-width character as another key, so
   * the conversion cannot be reversed reliably.
   */
  private val JP_CHARACTERS = hashMapOf(
      0x30A1.toChar() to "\uFF67", // ｧ
      0x3041.toChar() to "\uFF67", // ｧ
      0x30A3.toChar() to "\uFF68", // ｨ
      0x3043.toChar() to "\uFF68", // ｨ
      0x30A5.toChar() to "\uFF69", // ｩ
      0x3045.toChar() to "\uFF69", // ｩ
      0x30A7.toChar() to "\uFF6A", // ｪ
      0x3047.toChar() to "\uFF6A", // ｪ
      0x30A9.toChar() to "\uFF6B", // ｫ
      0x3049.toChar() to "\uFF6B", // ｫ
      0x30E3.toChar() to "\uFF6C", // ｬ
      0x3083.toChar() to "\uFF6C", // ｬ
      0x30E5.toChar() to "\uFF6D", // ｭ
      0x3085.toChar() to "\uFF6D", // ｭ
      0x30E7.toChar() to "\uFF6E", // ｮ
      0x3087.toChar() to "\uFF6E", // ｮ
      0x30C3.toChar() to "\uFF6F", // ｯ
      0x3063.toChar() to "\uFF6F", // ｯ
      0x30FC.toChar() to "\uFF70", // ｰ
      0x30A2.toChar() to "\uFF71", // ｱ
      0x3042.toChar() to "\uFF71", // ｱ
      0x30A4.toChar() to "\uFF72", // ｲ
      0x3044.toChar() to "\uFF72", // ｲ
      0x30A6.toChar() to "\uFF73", // ｳ
      0x3046.toChar() to "\uFF73", // ｳ
      0x30A8.toChar() to "\uFF74", // ｴ
      0x3048.toChar() to "\uFF74", // ｴ
      0x30AA.toChar() to "\uFF75", // ｵ
      0x304A.toChar() to "\uFF75", // ｵ
      0x30AB.toChar() to "\uFF76", // ｶ
      0x304B.toChar() to "\uFF76", // ｶ
      0x304C.toChar() to "\uFF76\uFF9E", // ｶﾞ
      0x30AC.toChar() to "\uFF76\uFF9E", // ｶﾞ
      0x3095.toChar() to "\uFF76", // ｶ
      0x30AD.toChar() to "\uFF77", // ｷ
      0x304D.toChar() to "\uFF77", // ｷ
      0x304E.toChar() to "\uFF77\uFF9E", // ｷﾞ
      0x30AE.toChar() to "\uFF77\uFF9E", // ｷﾞ
      0x30AF.toChar() to "\uFF78", // ｸ
      0x304F.toChar() to "\uFF78", // ｸ
      0x3050.toChar() to "\uFF78\uFF9E", // ｸﾞ
      0x30B0.toChar() to "\uFF78\uFF9E", // ｸﾞ
      0x30B1.toChar() to "\uFF79", // ｹ
      0x3051.toChar() to "\uFF79", // ｹ
      0x3052.toChar() to "\uFF79\uFF9E", // ｹﾞ
      0x30B2.toChar() to "\uFF79\uFF9E", // ｹﾞ
      0x3096.toChar() to "\uFF79", // ｹ
      0x30B3.toChar() to "\uFF7A", // ｺ
      0x3053.toChar() to "\uFF7A", // ｺ
      0x3054.toChar() to "\uFF7A\uFF9E", // ｺﾞ
      0x30B4.toChar() to "\uFF7A\uFF9E", // ｺﾞ
      0x30B5.toChar() to "\uFF7B", // ｻ
      0x3055.toChar() to "\uFF7B", // ｻ
      0x3056.toChar() to "\uFF7B\uFF9E", // ｻﾞ
      0x30B6.toChar() to "\uFF7B\uFF9E", // ｻﾞ
      0x30B7.toChar() to "\uFF7C", // ｼ
      0x3057.toChar() to "\uFF7C", // ｼ
      0x3058.toChar() to "\uFF7C\uFF9E", // ｼﾞ
      0x30B8.toChar() to "\uFF7C\uFF9E", // ｼﾞ
      0x30B9.toChar() to "\uFF7D", // ｽ
      0x3059.toChar() to "\uFF7D", // ｽ
      0x305A.toChar() to "\uFF7D\uFF9E", // ｽﾞ
      0x30BA.toChar() to "\uFF7D\uFF9E", // ｽﾞ
      0x30BB.toChar() to "\uFF7E", // ｾ
      0x305B.toChar() to "\uFF7E", // ｾ
      0x305C.toChar() to "\uFF7E\uFF9E", // ｾﾞ
      0x30BC.toChar() to "\uFF7E\uFF9E", // ｾﾞ
      0x30BD.toChar() to "\uFF7F", // ｿ
      0x305D.toChar() to "\uFF7F", // ｿ
      0x305E.toChar() to "\uFF7F\uFF9E", // ｿﾞ
      0x30BE.toChar() to "\uFF7F\uFF9E", // ｿﾞ
      0x30BF.toChar() to "\uFF80", // ﾀ
      0x305F.toChar() to "\uFF80", // ﾀ
      0x3060.toChar() to "\uFF80\uFF9E", // ﾀﾞ
      0x30C0.toChar() to "\uFF80\uFF9E", // ﾀﾞ
      0x30C1.toChar() to "\uFF81", // ﾁ
      0x3061.toChar() to "\uFF81", // ﾁ
      0x3062.toChar() to "\uFF81\uFF9E", // ﾁﾞ
      0x30C2.toChar() to "\uFF81\uFF9E", // ﾁﾞ
      0x30C4.toChar() to "\uFF82", // ﾂ
      0x3064.toChar() to "\uFF82", // ﾂ
      0x3065.toChar() to "\uFF82\uFF9E", // ﾂﾞ
      0x30C5.toChar() to "\uFF82\uFF9E", // ﾂﾞ
      0x30C6.toChar() to "\uFF83", // ﾃ
      0x3066.toChar() to "\uFF83", // ﾃ
      0x3067.toChar() to "\uFF83\uFF9E", // ﾃﾞ
      0x30C7.toChar() to "\uFF83\uFF9E", // ﾃﾞ
      0x30C8.toChar() to "\uFF84", // ﾄ
      0x3068.toChar() to "\uFF84", // ﾄ
      0x3069.toChar() to "\uFF84\uFF9E", // ﾄﾞ
      0x30C9.toChar() to "\uFF84\uFF9E", // ﾄﾞ
      0x30CA.toChar() to "\uFF85", // ﾅ
      0x306A.toChar() to "\uFF85", // ﾅ
      0x30CB.toChar() to "\uFF86", // ﾆ
      0x306B.toChar() to "\uFF86", // ﾆ
      0x30CC.toChar() to "\uFF87", // ﾇ
      0x306C.toChar() to "\uFF87", // ﾇ
      0x30CD.toChar() to "\uFF88", // ﾈ
      0x306D.toChar() to "\uFF88", // ﾈ
      0x30CE.toChar() to "\uFF89", // ﾉ
      0x306E.toChar() to "\uFF89", // ﾉ
      0x30CF.toChar() to "\uFF8A", // ﾊ
      0x306F.toChar() to "\uFF8A", // ﾊ
      0x3070.toChar() to "\uFF8A\uFF9E", // ﾊﾞ
      0x30D0.toChar() to "\uFF8A\uFF9E", // ﾊﾞ
      0x3071.toChar() to "\uFF8A\uFF9F", // ﾊﾟ
      0x30D1.toChar() to "\uFF8A\uFF9F", // ﾊﾟ
      0x30D2.toChar() to "\uFF8B", // ﾋ
      0x3072.toChar() to "\uFF8B", // ﾋ
      0x3073.toChar() to "\uFF8B\uFF9E", // ﾋﾞ
      0x30D3.toChar() to "\uFF8B\uFF9E", // ﾋﾞ
      0x3074.toChar() to "\uFF8B\uFF9F", // ﾋﾟ
      0x30D4.toChar() to "\uFF8B\uFF9F", // ﾋﾟ
      0x30D5.toChar() to "\uFF8C", // ﾌ
      0x3075.toChar() to "\uFF8C", // ﾌ
      0x3076.toChar() to "\uFF8C\uFF9E", // ﾌﾞ
      0x30D6.toChar() to "\uFF8C\uFF9E", // ﾌﾞ
      0x3077.toChar() to "\uFF8C\uFF9F", // ﾌﾟ
      0x30D7.toChar() to "\uFF8C\uFF9F", // ﾌﾟ
      0x30D8.toChar() to "\uFF8D", // ﾍ
      0x3078.toChar() to "\uFF8D", // ﾍ
      0x3079.toChar() to "\uFF8D\uFF9E", // ﾍﾞ
      0x30D9.toChar() to "\uFF8D\uFF9E", // ﾍﾞ
      0x307A.toChar() to "\uFF8D\uFF9F", // ﾍﾟ
      0x30DA.toChar() to "\uFF8D\uFF9F", // ﾍﾟ
      0x30DB.toChar() to "\uFF8E", // ﾎ
      0x307B.toChar() to "\uFF8E", // ﾎ
      0x307C.toChar() to "\uFF8E\uFF9E", // ﾎﾞ
      0x30DC.toChar() to "\uFF8E\uFF9E", // ﾎﾞ
      0x307D.toChar() to "\uFF8E\uFF9F", // ﾎﾟ
      0x30DD.toChar() to "\uFF8E\uFF9F", // ﾎﾟ
      0x30DE.toChar() to "\uFF8F", // ﾏ
      0x307E.toChar() to "\uFF8F", // ﾏ
      0x30DF.toChar() to "\uFF90", // ﾐ
      0x307F.toChar() to "\uFF90", // ﾐ
      0x30E0.toChar() to "\uFF91", // ﾑ
      0x3080.toChar() to "\uFF91", // ﾑ
      0x30E1.toChar() to "\uFF92", // ﾒ
      0x3081.toChar() to "\uFF92", // ﾒ
      0x30E2.toChar() to "\uFF93", // ﾓ
      0x3082.toChar() to "\uFF93", // ﾓ
      0x30E4.toChar() to "\uFF94", // ﾔ
      0x3084.toChar() to "\uFF94", // ﾔ
      0x30E6.toChar() to "\uFF95", // ﾕ
      0x3086.toChar() to "\uFF95", // ﾕ
      0x30E8.toChar() to "\uFF96", // ﾖ
      0x3088.toChar() to "\uFF96", // ﾖ
      0x30E9.toChar() to "\uFF97", // ﾗ
      0x3089.toChar() to "\uFF97", // ﾗ
      0x30EA.toChar() to "\uFF98", // ﾘ
      0x308A.toChar() to "\uFF98", // ﾘ
      0x30EB.toChar() to "\uFF99", // ﾙ
      0x308B.toChar() to "\uFF99", // ﾙ
      0x30EC.toChar() to "\uFF9A", // ﾚ
      0x308C.toChar() to "\uFF9A", // ﾚ
      0x30ED.toChar() to "\uFF9B", // ﾛ
      0x308D.toChar() to "\uFF9B", // ﾛ
      0x30EF.toChar() to "\uFF9C", // ﾜ
      0x308F.toChar() to "\uFF9C", // ﾜ
      0x308E.toChar() to "\uFF9C", // ﾜ
      0x30F2.toChar() to "\uFF66", // ｦ
      0x3092.toChar() to "\uFF66", // ｦ
      0x30F3.toChar() to "\uFF9D", // ﾝ
      0x3093.toChar() to "\uFF9D" // ﾝ
  )

  /**
   * Works one UTF-16 char at a time with no lookahead, so "ガ" becomes "ｶﾞ" (one char becomes two)
   * and "あ" becomes "ｱ". Characters not in the table pass through unchanged, including latin
   * letters and any kana the table leaves out. Call toFullWidthLatinCapitalLetters separately if
   * both conversions are needed.
   */
  fun String.toHalfWidthKatakana(): String {
    // The containsKey check makes the lookup non-null for mapped characters; any other character
    // is kept through toString.
    return this.map { if (JP_CHARACTERS.containsKey(it)) JP_CHARACTERS[it] else it.toString() }
        .joinToString(separator = "")
  }
}
