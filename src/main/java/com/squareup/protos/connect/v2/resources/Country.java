/*
 * Maps wire numbers to country constants and back, for use as a protobuf enum field such as
 * Address.country. Each constant stores its number, which getValue exposes for encoding. fromValue
 * reverses that with a switch, and ProtoAdapter_Country plugs that lookup into Wire's EnumAdapter.
 * The numbers run from 0 to 173 without gaps, one per constant, and a number outside that range
 * has no constant.
 */
package com.squareup.protos.connect.v2.resources;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * A country, by its ISO 3166 two-letter code. The numbers follow the order of the common Country
 * enum.
 */
public enum Country implements WireEnum {
  /**
   * The only constant numbered 0, so a decoded 0 maps here.
   */
  ZZ(0),

  AE(1),

  AG(2),

  AI(3),

  AL(4),

  AM(5),

  AO(6),

  AR(7),

  AT(8),

  AU(9),

  AW(10),

  AZ(11),

  BA(12),

  BB(13),

  BD(14),

  BE(15),

  BF(16),

  BG(17),

  BH(18),

  BJ(19),

  BM(20),

  BN(21),

  BO(22),

  BR(23),

  BS(24),

  BT(25),

  BW(26),

  BY(27),

  BZ(28),

  CA(29),

  CG(30),

  CH(31),

  CI(32),

  CL(33),

  CM(34),

  CN(35),

  CO(36),

  CR(37),

  CV(38),

  CY(39),

  CZ(40),

  DE(41),

  DK(42),

  DM(43),

  DO(44),

  DZ(45),

  EC(46),

  EE(47),

  EG(48),

  ES(49),

  FI(50),

  FJ(51),

  FM(52),

  FR(53),

  GA(54),

  GB(55),

  GD(56),

  GH(57),

  GM(58),

  GR(59),

  GT(60),

  GU(61),

  GW(62),

  GY(63),

  HK(64),

  HN(65),

  HR(66),

  HT(67),

  HU(68),

  ID(69),

  IE(70),

  IL(71),

  IN(72),

  IS(73),

  IT(74),

  JM(75),

  JO(76),

  JP(77),

  KE(78),

  KG(79),

  KH(80),

  KN(81),

  KR(82),

  KW(83),

  KY(84),

  KZ(85),

  LA(86),

  LB(87),

  LC(88),

  LI(89),

  LK(90),

  LR(91),

  LT(92),

  LU(93),

  LV(94),

  MA(95),

  MD(96),

  MG(97),

  MK(98),

  ML(99),

  MM(100),

  MN(101),

  MO(102),

  MP(103),

  MR(104),

  MS(105),

  MT(106),

  MU(107),

  MW(108),

  MX(109),

  MY(110),

  MZ(111),

  NA(112),

  NE(113),

  NG(114),

  NI(115),

  NL(116),

  NO(117),

  NP(118),

  NZ(119),

  OM(120),

  PA(121),

  PE(122),

  PG(123),

  PH(124),

  PK(125),

  PL(126),

  PR(127),

  PT(128),

  PW(129),

  PY(130),

  QA(131),

  RO(132),

  RS(133),

  RU(134),

  RW(135),

  SA(136),

  SB(137),

  SC(138),

  SE(139),

  SG(140),

  SI(141),

  SK(142),

  SL(143),

  SN(144),

  SR(145),

  ST(146),

  SV(147),

  SZ(148),

  TC(149),

  TD(150),

  TG(151),

  TH(152),

  TJ(153),

  TM(154),

  TN(155),

  TR(156),

  TT(157),

  TW(158),

  TZ(159),

  UA(160),

  UG(161),

  US(162),

  UY(163),

  UZ(164),

  VC(165),

  VE(166),

  VG(167),

  VI(168),

  VN(169),

  YE(170),

  ZA(171),

  ZM(172),

  /**
   * The last constant. A new one would take 174, the next free number, and needs its own case in
   * fromValue, since that switch is not derived from this list.
   */
  ZW(173);

  /**
   * Declared after the constants, as Java enums require, and used by messages that carry a
   * Country.
   */
  public static final ProtoAdapter<Country> ADAPTER = new ProtoAdapter_Country();

  /**
   * This is the number that gets encoded through getValue. It equals the ordinal here, but
   * reordering the constants would not change it.
   */
  private final int value;

  Country(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Country fromValue(int value) {
    // Each case must return the constant built with that number; for example, 29 returns CA
    // because CA was constructed with 29. A mismatch would decode to a different constant than the
    // one encoded.
    switch (value) {
      case 0: return ZZ;
      case 1: return AE;
      case 2: return AG;
      case 3: return AI;
      case 4: return AL;
      case 5: return AM;
      case 6: return AO;
      case 7: return AR;
      case 8: return AT;
      case 9: return AU;
      case 10: return AW;
      case 11: return AZ;
      case 12: return BA;
      case 13: return BB;
      case 14: return BD;
      case 15: return BE;
      case 16: return BF;
      case 17: return BG;
      case 18: return BH;
      case 19: return BJ;
      case 20: return BM;
      case 21: return BN;
      case 22: return BO;
      case 23: return BR;
      case 24: return BS;
      case 25: return BT;
      case 26: return BW;
      case 27: return BY;
      case 28: return BZ;
      case 29: return CA;
      case 30: return CG;
      case 31: return CH;
      case 32: return CI;
      case 33: return CL;
      case 34: return CM;
      case 35: return CN;
      case 36: return CO;
      case 37: return CR;
      case 38: return CV;
      case 39: return CY;
      case 40: return CZ;
      case 41: return DE;
      case 42: return DK;
      case 43: return DM;
      case 44: return DO;
      case 45: return DZ;
      case 46: return EC;
      case 47: return EE;
      case 48: return EG;
      case 49: return ES;
      case 50: return FI;
      case 51: return FJ;
      case 52: return FM;
      case 53: return FR;
      case 54: return GA;
      case 55: return GB;
      case 56: return GD;
      case 57: return GH;
      case 58: return GM;
      case 59: return GR;
      case 60: return GT;
      case 61: return GU;
      case 62: return GW;
      case 63: return GY;
      case 64: return HK;
      case 65: return HN;
      case 66: return HR;
      case 67: return HT;
      case 68: return HU;
      case 69: return ID;
      case 70: return IE;
      case 71: return IL;
      case 72: return IN;
      case 73: return IS;
      case 74: return IT;
      case 75: return JM;
      case 76: return JO;
      case 77: return JP;
      case 78: return KE;
      case 79: return KG;
      case 80: return KH;
      case 81: return KN;
      case 82: return KR;
      case 83: return KW;
      case 84: return KY;
      case 85: return KZ;
      case 86: return LA;
      case 87: return LB;
      case 88: return LC;
      case 89: return LI;
      case 90: return LK;
      case 91: return LR;
      case 92: return LT;
      case 93: return LU;
      case 94: return LV;
      case 95: return MA;
      case 96: return MD;
      case 97: return MG;
      case 98: return MK;
      case 99: return ML;
      case 100: return MM;
      case 101: return MN;
      case 102: return MO;
      case 103: return MP;
      case 104: return MR;
      case 105: return MS;
      case 106: return MT;
      case 107: return MU;
      case 108: return MW;
      case 109: return MX;
      case 110: return MY;
      case 111: return MZ;
      case 112: return NA;
      case 113: return NE;
      case 114: return NG;
      case 115: return NI;
      case 116: return NL;
      case 117: return NO;
      case 118: return NP;
      case 119: return NZ;
      case 120: return OM;
      case 121: return PA;
      case 122: return PE;
      case 123: return PG;
      case 124: return PH;
      case 125: return PK;
      case 126: return PL;
      case 127: return PR;
      case 128: return PT;
      case 129: return PW;
      case 130: return PY;
      case 131: return QA;
      case 132: return RO;
      case 133: return RS;
      case 134: return RU;
      case 135: return RW;
      case 136: return SA;
      case 137: return SB;
      case 138: return SC;
      case 139: return SE;
      case 140: return SG;
      case 141: return SI;
      case 142: return SK;
      case 143: return SL;
      case 144: return SN;
      case 145: return SR;
      case 146: return ST;
      case 147: return SV;
      case 148: return SZ;
      case 149: return TC;
      case 150: return TD;
      case 151: return TG;
      case 152: return TH;
      case 153: return TJ;
      case 154: return TM;
      case 155: return TN;
      case 156: return TR;
      case 157: return TT;
      case 158: return TW;
      case 159: return TZ;
      case 160: return UA;
      case 161: return UG;
      case 162: return US;
      case 163: return UY;
      case 164: return UZ;
      case 165: return VC;
      case 166: return VE;
      case 167: return VG;
      case 168: return VI;
      case 169: return VN;
      case 170: return YE;
      case 171: return ZA;
      case 172: return ZM;
      case 173: return ZW;
      // Anything outside 0 to 173, such as -1 or 174, yields null.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Connects Wire's EnumAdapter to fromValue. A null from fromValue surfaces as the
   * EnumConstantNotFoundException that Address's decode catches.
   */
  private static final class ProtoAdapter_Country extends EnumAdapter<Country> {
    ProtoAdapter_Country() {
      // Only the enum class is passed here, unlike the adapters in Error, which also pass a syntax
      // and an identity constant.
      super(Country.class);
    }

    @Override
    protected Country fromValue(int value) {
      return Country.fromValue(value);
    }
  }
}
