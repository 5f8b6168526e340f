/*
 * Each constant ties a CountryCode to a country-name string resource, a flag drawable resource and
 * a country calling code. forCountryCode finds the constant whose name equals the string from
 * countryCode.name(), so every constant must be named exactly like its CountryCode. The two nested
 * comparators sort constants for display in three tiers. One comparator puts US first and the
 * other puts a given merchant country first. Both then put countries whose CountryCode has
 * hasPayments set ahead of those without it, and finally order by locale-aware collation of the
 * resolved names, caching each name per comparator instance.
 */
package com.squareup.address;

import android.content.res.Resources;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.squareup.CountryCode;
import com.squareup.country.resources.R;

import java.text.Collator;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/** Mapping between CountryCode instances and their names and flags. */
enum CountryFlagsAndNames {
  /**
   * Declaration order only sets the order of values(), not the display order, because the
   * comparators sort by name. Calling codes are not unique: many entries share 1 and KZ and RU
   * share 7, so phoneCode cannot be used to look up a single country.
   */
  AI(CountryCode.AI, R.string.country_anguilla, R.drawable.flag_ai, 1),
  AL(CountryCode.AL, R.string.country_albania, R.drawable.flag_al, 355),
  DZ(CountryCode.DZ, R.string.country_algeria, R.drawable.flag_dz, 213),
  AU(CountryCode.AU, R.string.country_australia, R.drawable.flag_au, 61),
  AO(CountryCode.AO, R.string.country_angola, R.drawable.flag_ao, 244),
  AG(CountryCode.AG, R.string.country_antiguaandbarbuda, R.drawable.flag_ag, 1),
  AR(CountryCode.AR, R.string.country_argentina, R.drawable.flag_ar, 54),
  AM(CountryCode.AM, R.string.country_armenia, R.drawable.flag_am, 374),
  AW(CountryCode.AW, R.string.country_aruba, R.drawable.flag_aw, 297),
  AT(CountryCode.AT, R.string.country_austria, R.drawable.flag_at, 43),
  AZ(CountryCode.AZ, R.string.country_azerbaijan, R.drawable.flag_az, 994),
  BS(CountryCode.BS, R.string.country_bahamas, R.drawable.flag_bs, 1),
  BH(CountryCode.BH, R.string.country_bahrain, R.drawable.flag_bh, 973),
  BD(CountryCode.BD, R.string.country_bangladesh, R.drawable.flag_bd, 880),
  BB(CountryCode.BB, R.string.country_barbados, R.drawable.flag_bb, 1),
  BY(CountryCode.BY, R.string.country_belarus, R.drawable.flag_by, 375),
  BE(CountryCode.BE, R.string.country_belgium, R.drawable.flag_be, 32),
  BZ(CountryCode.BZ, R.string.country_belize, R.drawable.flag_bz, 501),
  BJ(CountryCode.BJ, R.string.country_benin, R.drawable.flag_bj, 229),
  BM(CountryCode.BM, R.string.country_bermuda, R.drawable.flag_bm, 1),
  BT(CountryCode.BT, R.string.country_bhutan, R.drawable.flag_bt, 975),
  BO(CountryCode.BO, R.string.country_bolivia_plurinationalstateof, R.drawable.flag_bo, 591),
  BA(CountryCode.BA, R.string.country_bosniaandherzegovina, R.drawable.flag_ba, 387),
  BW(CountryCode.BW, R.string.country_botswana, R.drawable.flag_bw, 267),
  BR(CountryCode.BR, R.string.country_brazil, R.drawable.flag_br, 55),
  BN(CountryCode.BN, R.string.country_bruneidarussalam, R.drawable.flag_bn, 673),
  BG(CountryCode.BG, R.string.country_bulgaria, R.drawable.flag_bg, 359),
  BF(CountryCode.BF, R.string.country_burkinafaso, R.drawable.flag_bf, 226),
  CV(CountryCode.CV, R.string.country_caboverde, R.drawable.flag_cv, 238),
  KH(CountryCode.KH, R.string.country_cambodia, R.drawable.flag_kh, 855),
  CM(CountryCode.CM, R.string.country_cameroon, R.drawable.flag_cm, 237),
  CA(CountryCode.CA, R.string.country_canada, R.drawable.flag_ca, 1),
  KY(CountryCode.KY, R.string.country_caymanislands, R.drawable.flag_ky, 1),
  TD(CountryCode.TD, R.string.country_chad, R.drawable.flag_td, 235),
  CL(CountryCode.CL, R.string.country_chile, R.drawable.flag_cl, 56),
  CN(CountryCode.CN, R.string.country_china, R.drawable.flag_cn, 86),
  CO(CountryCode.CO, R.string.country_colombia, R.drawable.flag_co, 57),
  CG(CountryCode.CG, R.string.country_congo, R.drawable.flag_cg, 242),
  CR(CountryCode.CR, R.string.country_costarica, R.drawable.flag_cr, 506),
  CI(CountryCode.CI, R.string.country_coted_ivoire, R.drawable.flag_ci, 225),
  HR(CountryCode.HR, R.string.country_croatia, R.drawable.flag_hr, 385),
  CY(CountryCode.CY, R.string.country_cyprus, R.drawable.flag_cy, 357),
  CZ(CountryCode.CZ, R.string.country_czechrepublic, R.drawable.flag_cz, 420),
  DK(CountryCode.DK, R.string.country_denmark, R.drawable.flag_dk, 45),
  DM(CountryCode.DM, R.string.country_dominica, R.drawable.flag_dm, 1),
  DO(CountryCode.DO, R.string.country_dominicanrepublic, R.drawable.flag_do, 1),
  EC(CountryCode.EC, R.string.country_ecuador, R.drawable.flag_ec, 593),
  EG(CountryCode.EG, R.string.country_egypt, R.drawable.flag_eg, 20),
  SV(CountryCode.SV, R.string.country_elsalvador, R.drawable.flag_sv, 503),
  EE(CountryCode.EE, R.string.country_estonia, R.drawable.flag_ee, 372),
  FJ(CountryCode.FJ, R.string.country_fiji, R.drawable.flag_fj, 679),
  FI(CountryCode.FI, R.string.country_finland, R.drawable.flag_fi, 358),
  FR(CountryCode.FR, R.string.country_france, R.drawable.flag_fr, 33),
  GA(CountryCode.GA, R.string.country_gabon, R.drawable.flag_ga, 241),
  GM(CountryCode.GM, R.string.country_gambia, R.drawable.flag_gm, 220),
  DE(CountryCode.DE, R.string.country_germany, R.drawable.flag_de, 49),
  GH(CountryCode.GH, R.string.country_ghana, R.drawable.flag_gh, 233),
  GR(CountryCode.GR, R.string.country_greece, R.drawable.flag_gr, 30),
  GD(CountryCode.GD, R.string.country_grenada, R.drawable.flag_gd, 1),
  GU(CountryCode.GU, R.string.country_guam, R.drawable.flag_gu, 1),
  GT(CountryCode.GT, R.string.country_guatemala, R.drawable.flag_gt, 502),
  GW(CountryCode.GW, R.string.country_guinea_bissau, R.drawable.flag_gw, 245),
  GY(CountryCode.GY, R.string.country_guyana, R.drawable.flag_gy, 592),
  HT(CountryCode.HT, R.string.country_haiti, R.drawable.flag_ht, 509),
  HN(CountryCode.HN, R.string.country_honduras, R.drawable.flag_hn, 504),
  HK(CountryCode.HK, R.string.country_hongkong, R.drawable.flag_hk, 852),
  HU(CountryCode.HU, R.string.country_hungary, R.drawable.flag_hu, 36),
  IS(CountryCode.IS, R.string.country_iceland, R.drawable.flag_is, 354),
  IN(CountryCode.IN, R.string.country_india, R.drawable.flag_in, 91),
  ID(CountryCode.ID, R.string.country_indonesia, R.drawable.flag_id, 62),
  IE(CountryCode.IE, R.string.country_ireland, R.drawable.flag_ie, 353),
  IL(CountryCode.IL, R.string.country_israel, R.drawable.flag_il, 972),
  IT(CountryCode.IT, R.string.country_italy, R.drawable.flag_it, 39),
  JM(CountryCode.JM, R.string.country_jamaica, R.drawable.flag_jm, 1),
  JP(CountryCode.JP, R.string.country_japan, R.drawable.flag_jp, 81),
  JO(CountryCode.JO, R.string.country_jordan, R.drawable.flag_jo, 962),
  KZ(CountryCode.KZ, R.string.country_kazakhstan, R.drawable.flag_kz, 7),
  KE(CountryCode.KE, R.string.country_kenya, R.drawable.flag_ke, 254),
  KW(CountryCode.KW, R.string.country_kuwait, R.drawable.flag_kw, 965),
  KG(CountryCode.KG, R.string.country_kyrgyzstan, R.drawable.flag_kg, 996),
  LA(CountryCode.LA, R.string.country_laopeople_sdemocraticrepublic, R.drawable.flag_la, 856),
  LV(CountryCode.LV, R.string.country_latvia, R.drawable.flag_lv, 371),
  LB(CountryCode.LB, R.string.country_lebanon, R.drawable.flag_lb, 961),
  LR(CountryCode.LR, R.string.country_liberia, R.drawable.flag_lr, 231),
  LI(CountryCode.LI, R.string.country_liechtenstein, R.drawable.flag_li, 423),
  LT(CountryCode.LT, R.string.country_lithuania, R.drawable.flag_lt, 370),
  LU(CountryCode.LU, R.string.country_luxembourg, R.drawable.flag_lu, 352),
  MO(CountryCode.MO, R.string.country_macao, R.drawable.flag_mo, 853),
  MK(CountryCode.MK, R.string.country_northmacedonia_therepublicof, R.drawable.flag_mk, 389),
  MG(CountryCode.MG, R.string.country_madagascar, R.drawable.flag_mg, 261),
  MW(CountryCode.MW, R.string.country_malawi, R.drawable.flag_mw, 265),
  MY(CountryCode.MY, R.string.country_malaysia, R.drawable.flag_my, 60),
  ML(CountryCode.ML, R.string.country_mali, R.drawable.flag_ml, 223),
  MT(CountryCode.MT, R.string.country_malta, R.drawable.flag_mt, 356),
  MR(CountryCode.MR, R.string.country_mauritania, R.drawable.flag_mr, 222),
  MU(CountryCode.MU, R.string.country_mauritius, R.drawable.flag_mu, 230),
  MX(CountryCode.MX, R.string.country_mexico, R.drawable.flag_mx, 52),
  FM(CountryCode.FM, R.string.country_micronesia_federatedstatesof, R.drawable.flag_fm, 691),
  MD(CountryCode.MD, R.string.country_moldova_republicof, R.drawable.flag_md, 373),
  MN(CountryCode.MN, R.string.country_mongolia, R.drawable.flag_mn, 976),
  MS(CountryCode.MS, R.string.country_montserrat, R.drawable.flag_ms, 1),
  MA(CountryCode.MA, R.string.country_morocco, R.drawable.flag_ma, 212),
  MZ(CountryCode.MZ, R.string.country_mozambique, R.drawable.flag_mz, 258),
  MM(CountryCode.MM, R.string.country_myanmar, R.drawable.flag_mm, 95),
  NA(CountryCode.NA, R.string.country_namibia, R.drawable.flag_na, 264),
  NP(CountryCode.NP, R.string.country_nepal, R.drawable.flag_np, 977),
  NL(CountryCode.NL, R.string.country_netherlands, R.drawable.flag_nl, 31),
  NZ(CountryCode.NZ, R.string.country_newzealand, R.drawable.flag_nz, 64),
  NI(CountryCode.NI, R.string.country_nicaragua, R.drawable.flag_ni, 505),
  NE(CountryCode.NE, R.string.country_niger, R.drawable.flag_ne, 227),
  NG(CountryCode.NG, R.string.country_nigeria, R.drawable.flag_ng, 234),
  MP(CountryCode.MP, R.string.country_northernmarianaislands, R.drawable.flag_mp, 1),
  NO(CountryCode.NO, R.string.country_norway, R.drawable.flag_no, 47),
  OM(CountryCode.OM, R.string.country_oman, R.drawable.flag_om, 968),
  PK(CountryCode.PK, R.string.country_pakistan, R.drawable.flag_pk, 92),
  PW(CountryCode.PW, R.string.country_palau, R.drawable.flag_pw, 680),
  PA(CountryCode.PA, R.string.country_panama, R.drawable.flag_pa, 507),
  PG(CountryCode.PG, R.string.country_papuanewguinea, R.drawable.flag_pg, 675),
  PY(CountryCode.PY, R.string.country_paraguay, R.drawable.flag_py, 595),
  PE(CountryCode.PE, R.string.country_peru, R.drawable.flag_pe, 51),
  PH(CountryCode.PH, R.string.country_philippines, R.drawable.flag_ph, 63),
  PL(CountryCode.PL, R.string.country_poland, R.drawable.flag_pl, 48),
  PT(CountryCode.PT, R.string.country_portugal, R.drawable.flag_pt, 351),
  PR(CountryCode.PR, R.string.country_puertorico, R.drawable.flag_pr, 1),
  QA(CountryCode.QA, R.string.country_qatar, R.drawable.flag_qa, 974),
  RO(CountryCode.RO, R.string.country_romania, R.drawable.flag_ro, 40),
  RU(CountryCode.RU, R.string.country_russianfederation, R.drawable.flag_ru, 7),
  RW(CountryCode.RW, R.string.country_rwanda, R.drawable.flag_rw, 250),
  ST(CountryCode.ST, R.string.country_saotomeandprincipe, R.drawable.flag_st, 239),
  SA(CountryCode.SA, R.string.country_saudiarabia, R.drawable.flag_sa, 966),
  SN(CountryCode.SN, R.string.country_senegal, R.drawable.flag_sn, 221),
  RS(CountryCode.RS, R.string.country_serbia, R.drawable.flag_rs, 381),
  SC(CountryCode.SC, R.string.country_seychelles, R.drawable.flag_sc, 248),
  SL(CountryCode.SL, R.string.country_sierraleone, R.drawable.flag_sl, 232),
  SG(CountryCode.SG, R.string.country_singapore, R.drawable.flag_sg, 65),
  SK(CountryCode.SK, R.string.country_slovakia, R.drawable.flag_sk, 421),
  SI(CountryCode.SI, R.string.country_slovenia, R.drawable.flag_si, 386),
  SB(CountryCode.SB, R.string.country_solomonislands, R.drawable.flag_sb, 677),
  ZA(CountryCode.ZA, R.string.country_southafrica, R.drawable.flag_za, 27),
  KR(CountryCode.KR, R.string.country_korea_republicof, R.drawable.flag_kr, 82),
  ES(CountryCode.ES, R.string.country_spain, R.drawable.flag_es, 34),
  LK(CountryCode.LK, R.string.country_srilanka, R.drawable.flag_lk, 94),
  KN(CountryCode.KN, R.string.country_saintkittsandnevis, R.drawable.flag_kn, 1),
  LC(CountryCode.LC, R.string.country_saintlucia, R.drawable.flag_lc, 1),
  VC(CountryCode.VC, R.string.country_saintvincentandthegrenadines, R.drawable.flag_vc, 1),
  SR(CountryCode.SR, R.string.country_suriname, R.drawable.flag_sr, 597),
  SZ(CountryCode.SZ, R.string.country_swaziland, R.drawable.flag_sz, 268),
  SE(CountryCode.SE, R.string.country_sweden, R.drawable.flag_se, 46),
  CH(CountryCode.CH, R.string.country_switzerland, R.drawable.flag_ch, 41),
  TW(CountryCode.TW, R.string.country_taiwan_provinceofchina, R.drawable.flag_tw, 886),
  TJ(CountryCode.TJ, R.string.country_tajikistan, R.drawable.flag_tj, 992),
  TZ(CountryCode.TZ, R.string.country_tanzania_unitedrepublicof, R.drawable.flag_tz, 255),
  TH(CountryCode.TH, R.string.country_thailand, R.drawable.flag_th, 66),
  TG(CountryCode.TG, R.string.country_togo, R.drawable.flag_tg, 228),
  TT(CountryCode.TT, R.string.country_trinidadandtobago, R.drawable.flag_tt, 1),
  TN(CountryCode.TN, R.string.country_tunisia, R.drawable.flag_tn, 216),
  TR(CountryCode.TR, R.string.country_turkey, R.drawable.flag_tr, 90),
  TM(CountryCode.TM, R.string.country_turkmenistan, R.drawable.flag_tm, 993),
  TC(CountryCode.TC, R.string.country_turksandcaicosislands, R.drawable.flag_tc, 1),
  UG(CountryCode.UG, R.string.country_uganda, R.drawable.flag_ug, 256),
  UA(CountryCode.UA, R.string.country_ukraine, R.drawable.flag_ua, 380),
  AE(CountryCode.AE, R.string.country_unitedarabemirates, R.drawable.flag_ae, 971),
  GB(CountryCode.GB, R.string.country_unitedkingdom, R.drawable.flag_gb, 44),
  /**
   * US is the constant that CountryByNameComparator always sorts to the front, whatever its
   * payments flag or name.
   */
  US(CountryCode.US, R.string.country_unitedstates, R.drawable.flag_us, 1),
  UY(CountryCode.UY, R.string.country_uruguay, R.drawable.flag_uy, 598),
  UZ(CountryCode.UZ, R.string.country_uzbekistan, R.drawable.flag_uz, 998),
  VE(CountryCode.VE, R.string.country_venezuela_bolivarianrepublicof, R.drawable.flag_ve, 58),
  VN(CountryCode.VN, R.string.country_vietnam, R.drawable.flag_vn, 84),
  VG(CountryCode.VG, R.string.country_virginislands_british, R.drawable.flag_vg, 1),
  VI(CountryCode.VI, R.string.country_virginislands_us, R.drawable.flag_vi, 1),
  YE(CountryCode.YE, R.string.country_yemen, R.drawable.flag_ye, 967),
  ZM(CountryCode.ZM, R.string.country_zambia, R.drawable.flag_zm, 260),
  ZW(CountryCode.ZW, R.string.country_zimbabwe, R.drawable.flag_zw, 263),
  /**
   * The semicolon ends the constant list, and Java requires it before the static method, fields
   * and nested classes that follow.
   */
  ;

  /**
   * Maps a CountryCode to its constant by name, e.g. CountryCode.GB gives name "GB" and so the GB
   * constant; a code whose name has no matching constant here makes valueOf throw
   * IllegalArgumentException.
   */
  @NonNull static CountryFlagsAndNames forCountryCode(@NonNull CountryCode countryCode) {
    // @NonNull is only an annotation and is not checked at run time, so a null is rejected here
    // with a clear IllegalArgumentException instead of failing inside countryCode.name().
    if (countryCode == null) throw new IllegalArgumentException("null country");
    return valueOf(countryCode.name());
  }

  /**
   * Holds a resource id, not text; the comparators turn it into a localized string through
   * Resources.getString.
   */
  @StringRes final int countryName;
  /**
   * Drawable resource id for the flag image; nothing in this enum loads it.
   */
  @DrawableRes final int flagId;
  /**
   * The comparators read its hasPayments flag for their middle tier, and the merchant-aware
   * comparator matches it by identity against the merchant's code.
   */
  final CountryCode countryCode;
  /**
   * Stored as a bare int with no plus sign, e.g. 44 for GB.
   */
  final int phoneCode; // Country calling code

  /**
   * Parameters come in the same order as the constant declarations above (code, name, flag,
   * calling code), which differs from the field declaration order.
   */
  CountryFlagsAndNames(
      @NonNull CountryCode countryCode,
      @StringRes int countryName,
      @DrawableRes int flagId,
      int phoneCode) {
    this.countryCode = countryCode;
    this.countryName = countryName;
    this.flagId = flagId;
    this.phoneCode = phoneCode;
  }

  /**
   * Gives US first, then countries with payments, then everything else, with each group in
   * collated name order. Each instance keeps its own name cache, so a new comparator resolves
   * names again from its Resources.
   */
  static class CountryByNameComparator implements Comparator<CountryFlagsAndNames> {
    final Resources resources;
    /**
     * Collator.getInstance() uses the default locale as it is when the comparator is created, so
     * names sort by that locale's rules rather than by raw character codes.
     */
    Collator collator = Collator.getInstance();
    /**
     * Sorting calls compare many times for the same country, so each name is fetched from
     * resources once and reused. Because the cache lives as long as the comparator, an instance
     * kept across a locale change keeps returning the old names.
     */
    Map<CountryFlagsAndNames, String> nameCache = new HashMap<>();

    CountryByNameComparator(Resources resources) {
      this.resources = resources;
    }

    @Override
    public int compare(CountryFlagsAndNames lhs, CountryFlagsAndNames rhs) {
      // When displaying US only country list, put US first.
      if (lhs == CountryFlagsAndNames.US) {
        // Returning 0 when both sides are US keeps compare consistent, so US equals itself and
        // sorts before every other country.
        return rhs == CountryFlagsAndNames.US ? 0 : -1;
      }
      if (rhs == CountryFlagsAndNames.US) {
        // Mirror of the case above, so compare(x, US) is the negation of compare(US, x) for any x
        // other than US.
        return 1;
      }

      // If one country has payments, and the other doesn't, prioritize the
      // one that does.
      if (lhs.countryCode.hasPayments) {
        // Example: lhs has payments and rhs does not, so the result is -1 and lhs comes first.
        // When both have payments, control falls through to the name comparison.
        if (!rhs.countryCode.hasPayments) return -1;
      } else if (rhs.countryCode.hasPayments) {
        // Reached only when lhs has no payments, so a rhs with payments sorts ahead of it. If
        // neither has payments, both reach the name tier.
        return 1;
      }

      // Both countries have payments, or neither does, so order by name.
      return collator.compare(getCountryName(lhs), getCountryName(rhs));
    }

    /**
     * A null from the map means the name is not cached yet, since stored names come from getString
     * and are not null. A resource id missing from resources makes getString throw
     * Resources.NotFoundException.
     */
    private String getCountryName(CountryFlagsAndNames country) {
      String countryName = nameCache.get(country);
      if (countryName == null) {
        countryName = resources.getString(country.countryName);
        nameCache.put(country, countryName);
      }

      return countryName;
    }
  }

  /**
   * Same tiers as CountryByNameComparator, except that the country placed first is the one whose
   * CountryCode is identical to merchantCountryCode. If no constant has that code, the order comes
   * from the payments and name tiers alone.
   */
  static class MerchantCountryAwareCountryByNameComparator implements Comparator<CountryFlagsAndNames> {
    final Resources resources;
    /**
     * Compared with == against each constant's countryCode, so it must be the same CountryCode
     * instance that the constants hold.
     */
    final CountryCode merchantCountryCode;
    /**
     * As in the other comparator, the collator follows the default locale as it is when this
     * comparator is created.
     */
    Collator collator = Collator.getInstance();
    /**
     * Per-instance cache of resolved names, filled lazily by getCountryName during sorting.
     */
    Map<CountryFlagsAndNames, String> nameCache = new HashMap<>();

    MerchantCountryAwareCountryByNameComparator(
        Resources resources, CountryCode merchantCountryCode) {
      this.resources = resources;
      this.merchantCountryCode = merchantCountryCode;
    }

    @Override public int compare(CountryFlagsAndNames lhs, CountryFlagsAndNames rhs) {
      // Put the merchant's country first.
      if (lhs.countryCode == merchantCountryCode) {
        // When both sides carry the merchant code the result is 0; otherwise the merchant country
        // sorts before the other side.
        return rhs.countryCode == merchantCountryCode ? 0 : -1;
      }
      if (rhs.countryCode == merchantCountryCode) {
        // Mirror of the merchant check, so the ordering stays antisymmetric when only rhs is the
        // merchant country.
        return 1;
      }

      // If one country has payments, and the other doesn't, prioritize the
      // one that does.
      if (lhs.countryCode.hasPayments) {
        // A country with payments beats one without, e.g. lhs with payments against rhs without
        // gives -1; when both have payments, control falls through to names.
        if (!rhs.countryCode.hasPayments) return -1;
      } else if (rhs.countryCode.hasPayments) {
        // Reached only when lhs lacks payments; if rhs also lacks them, the name comparison below
        // decides.
        return 1;
      }

      // Both countries have payments, or neither does, so order by name.
      return collator.compare(getCountryName(lhs), getCountryName(rhs));
    }

    /**
     * Looks up the cache first and calls getString only on a miss, so each country is resolved at
     * most once per comparator instance.
     */
    private String getCountryName(CountryFlagsAndNames country) {
      String countryName = nameCache.get(country);
      if (countryName == null) {
        countryName = resources.getString(country.countryName);
        nameCache.put(country, countryName);
      }

      return countryName;
    }
  }
}
