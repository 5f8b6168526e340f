/*
 * Lists languages as a protobuf enum of 188 two-letter constants, numbered 1 to 188 in
 * alphabetical order, with no constant for 0. getValue supplies the number to encode, and
 * fromValue maps a decoded number back to a constant. ProtoAdapter_Language connects fromValue to
 * Wire's EnumAdapter, so message fields of this type can be read and written. The constructor
 * numbers and the switch in fromValue are two copies of one table and must stay in step.
 */
package com.squareup.protos.common.languages;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/** A language by its two-letter ISO 639-1 code, upper case (with the legacy codes IN, IW and JI that older systems give). */
public enum Language implements WireEnum {
  /**
   * Numbering starts at 1, so 0 is not a valid Language: fromValue(0) returns null, and a decoded
   * 0 is handled like any other unknown number.
   */
  AA(1),
  AB(2),
  AE(3),
  AF(4),
  AK(5),
  AM(6),
  AN(7),
  AR(8),
  AS(9),
  AV(10),
  AY(11),
  AZ(12),
  BA(13),
  BE(14),
  BG(15),
  BH(16),
  BI(17),
  BM(18),
  BN(19),
  BO(20),
  BR(21),
  BS(22),
  CA(23),
  CE(24),
  CH(25),
  CO(26),
  CR(27),
  CS(28),
  CU(29),
  CV(30),
  CY(31),
  DA(32),
  DE(33),
  DV(34),
  DZ(35),
  EE(36),
  EL(37),
  EN(38),
  EO(39),
  ES(40),
  ET(41),
  EU(42),
  FA(43),
  FF(44),
  FI(45),
  FJ(46),
  FO(47),
  FR(48),
  FY(49),
  GA(50),
  GD(51),
  GL(52),
  GN(53),
  GU(54),
  GV(55),
  HA(56),
  HE(57),
  HI(58),
  HO(59),
  HR(60),
  HT(61),
  HU(62),
  HY(63),
  HZ(64),
  IA(65),
  ID(66),
  IE(67),
  IG(68),
  II(69),
  IK(70),
  /**
   * Sits in alphabetical order between IK and IO like any other constant; the legacy codes get no
   * separate numbering.
   */
  IN(71),
  IO(72),
  IS(73),
  IT(74),
  IU(75),
  IW(76),
  JA(77),
  JI(78),
  JV(79),
  KA(80),
  KG(81),
  KI(82),
  KJ(83),
  KK(84),
  KL(85),
  KM(86),
  KN(87),
  KO(88),
  KR(89),
  KS(90),
  KU(91),
  KV(92),
  KW(93),
  KY(94),
  LA(95),
  LB(96),
  LG(97),
  LI(98),
  LN(99),
  LO(100),
  LT(101),
  LU(102),
  LV(103),
  MG(104),
  MH(105),
  MI(106),
  MK(107),
  ML(108),
  MN(109),
  MO(110),
  MR(111),
  MS(112),
  MT(113),
  MY(114),
  NA(115),
  NB(116),
  ND(117),
  NE(118),
  NG(119),
  NL(120),
  NN(121),
  NO(122),
  NR(123),
  NV(124),
  NY(125),
  OC(126),
  OJ(127),
  OM(128),
  OR(129),
  OS(130),
  PA(131),
  PI(132),
  PL(133),
  PS(134),
  PT(135),
  QU(136),
  RM(137),
  RN(138),
  RO(139),
  RU(140),
  RW(141),
  SA(142),
  SC(143),
  SD(144),
  SE(145),
  SG(146),
  SI(147),
  SK(148),
  SL(149),
  SM(150),
  SN(151),
  SO(152),
  SQ(153),
  SR(154),
  SS(155),
  ST(156),
  SU(157),
  SV(158),
  SW(159),
  TA(160),
  TE(161),
  TG(162),
  TH(163),
  TI(164),
  TK(165),
  TL(166),
  TN(167),
  TO(168),
  TR(169),
  TS(170),
  TT(171),
  TW(172),
  TY(173),
  UG(174),
  UK(175),
  UR(176),
  UZ(177),
  VE(178),
  VI(179),
  VO(180),
  WA(181),
  WO(182),
  XH(183),
  YI(184),
  YO(185),
  ZA(186),
  ZH(187),
  /**
   * The last constant. New languages must take 189 or higher, since changing any number here would
   * change how stored or sent values decode.
   */
  ZU(188);

  /**
   * One shared codec, created when the enum class initializes, after all constants exist.
   */
  public static final ProtoAdapter<Language> ADAPTER = new ProtoAdapter_Language();

  /**
   * The wire number, from 1 to 188.
   */
  private final int value;

  Language(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static Language fromValue(int value) {
    // Covers exactly 1 to 188: fromValue(38) returns EN, while 0, 189 or a negative number returns
    // null.
    switch (value) {
      case 1: return AA;
      case 2: return AB;
      case 3: return AE;
      case 4: return AF;
      case 5: return AK;
      case 6: return AM;
      case 7: return AN;
      case 8: return AR;
      case 9: return AS;
      case 10: return AV;
      case 11: return AY;
      case 12: return AZ;
      case 13: return BA;
      case 14: return BE;
      case 15: return BG;
      case 16: return BH;
      case 17: return BI;
      case 18: return BM;
      case 19: return BN;
      case 20: return BO;
      case 21: return BR;
      case 22: return BS;
      case 23: return CA;
      case 24: return CE;
      case 25: return CH;
      case 26: return CO;
      case 27: return CR;
      case 28: return CS;
      case 29: return CU;
      case 30: return CV;
      case 31: return CY;
      case 32: return DA;
      case 33: return DE;
      case 34: return DV;
      case 35: return DZ;
      case 36: return EE;
      case 37: return EL;
      case 38: return EN;
      case 39: return EO;
      case 40: return ES;
      case 41: return ET;
      case 42: return EU;
      case 43: return FA;
      case 44: return FF;
      case 45: return FI;
      case 46: return FJ;
      case 47: return FO;
      case 48: return FR;
      case 49: return FY;
      case 50: return GA;
      case 51: return GD;
      case 52: return GL;
      case 53: return GN;
      case 54: return GU;
      case 55: return GV;
      case 56: return HA;
      case 57: return HE;
      case 58: return HI;
      case 59: return HO;
      case 60: return HR;
      case 61: return HT;
      case 62: return HU;
      case 63: return HY;
      case 64: return HZ;
      case 65: return IA;
      case 66: return ID;
      case 67: return IE;
      case 68: return IG;
      case 69: return II;
      case 70: return IK;
      case 71: return IN;
      case 72: return IO;
      case 73: return IS;
      case 74: return IT;
      case 75: return IU;
      case 76: return IW;
      case 77: return JA;
      case 78: return JI;
      case 79: return JV;
      case 80: return KA;
      case 81: return KG;
      case 82: return KI;
      case 83: return KJ;
      case 84: return KK;
      case 85: return KL;
      case 86: return KM;
      case 87: return KN;
      case 88: return KO;
      case 89: return KR;
      case 90: return KS;
      case 91: return KU;
      case 92: return KV;
      case 93: return KW;
      case 94: return KY;
      case 95: return LA;
      case 96: return LB;
      case 97: return LG;
      case 98: return LI;
      case 99: return LN;
      case 100: return LO;
      case 101: return LT;
      case 102: return LU;
      case 103: return LV;
      case 104: return MG;
      case 105: return MH;
      case 106: return MI;
      case 107: return MK;
      case 108: return ML;
      case 109: return MN;
      case 110: return MO;
      case 111: return MR;
      case 112: return MS;
      case 113: return MT;
      case 114: return MY;
      case 115: return NA;
      case 116: return NB;
      case 117: return ND;
      case 118: return NE;
      case 119: return NG;
      case 120: return NL;
      case 121: return NN;
      case 122: return NO;
      case 123: return NR;
      case 124: return NV;
      case 125: return NY;
      case 126: return OC;
      case 127: return OJ;
      case 128: return OM;
      case 129: return OR;
      case 130: return OS;
      case 131: return PA;
      case 132: return PI;
      case 133: return PL;
      case 134: return PS;
      case 135: return PT;
      case 136: return QU;
      case 137: return RM;
      case 138: return RN;
      case 139: return RO;
      case 140: return RU;
      case 141: return RW;
      case 142: return SA;
      case 143: return SC;
      case 144: return SD;
      case 145: return SE;
      case 146: return SG;
      case 147: return SI;
      case 148: return SK;
      case 149: return SL;
      case 150: return SM;
      case 151: return SN;
      case 152: return SO;
      case 153: return SQ;
      case 154: return SR;
      case 155: return SS;
      case 156: return ST;
      case 157: return SU;
      case 158: return SV;
      case 159: return SW;
      case 160: return TA;
      case 161: return TE;
      case 162: return TG;
      case 163: return TH;
      case 164: return TI;
      case 165: return TK;
      case 166: return TL;
      case 167: return TN;
      case 168: return TO;
      case 169: return TR;
      case 170: return TS;
      case 171: return TT;
      case 172: return TW;
      case 173: return TY;
      case 174: return UG;
      case 175: return UK;
      case 176: return UR;
      case 177: return UZ;
      case 178: return VE;
      case 179: return VI;
      case 180: return VO;
      case 181: return WA;
      case 182: return WO;
      case 183: return XH;
      case 184: return YI;
      case 185: return YO;
      case 186: return ZA;
      case 187: return ZH;
      case 188: return ZU;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    // The result is between 1 and 188 and is never 0, since no constant is declared with 0.
    return value;
  }

  private static final class ProtoAdapter_Language extends EnumAdapter<Language> {
    ProtoAdapter_Language() {
      // Passes proto2 syntax and null as the identity value, where Country passes its number-0
      // constant; no Language has number 0.
      super(Language.class, Syntax.PROTO_2, null);
    }

    @Override
    protected Language fromValue(int value) {
      // A null result makes EnumAdapter decoding throw EnumConstantNotFoundException, which
      // callers such as Verification's decode catch to keep the raw number.
      return Language.fromValue(value);
    }
  }
}
