package com.squareup.proto_utilities;

public final class R {
  private R() {
  }

  public static final class array {
    public static final int refund_reasons = 0x7f030053;

    private array() {
    }
  }

  public static final class string {
    public static final int quantity_entry_manual_suffix = 0x7f122b77;

    public static final int accounting_money_format_negative = 0x7f120073;

    public static final int catalogMeasurementUnitAbbreviation_area_imperialAcre = 0x7f12050e;

    public static final int catalogMeasurementUnitAbbreviation_area_imperialSquareFoot = 0x7f12050f;

    public static final int catalogMeasurementUnitAbbreviation_area_imperialSquareInch = 0x7f120510;

    public static final int catalogMeasurementUnitAbbreviation_area_imperialSquareMile = 0x7f120511;

    public static final int catalogMeasurementUnitAbbreviation_area_imperialSquareYard = 0x7f120512;

    public static final int catalogMeasurementUnitAbbreviation_area_metricSquareCentimeter = 0x7f120513;

    public static final int catalogMeasurementUnitAbbreviation_area_metricSquareKilometer = 0x7f120514;

    public static final int catalogMeasurementUnitAbbreviation_area_metricSquareMeter = 0x7f120515;

    public static final int catalogMeasurementUnitAbbreviation_length_imperialFoot = 0x7f120516;

    public static final int catalogMeasurementUnitAbbreviation_length_imperialInch = 0x7f120517;

    public static final int catalogMeasurementUnitAbbreviation_length_imperialMile = 0x7f120518;

    public static final int catalogMeasurementUnitAbbreviation_length_imperialYard = 0x7f120519;

    public static final int catalogMeasurementUnitAbbreviation_length_metricCentimeter = 0x7f12051a;

    public static final int catalogMeasurementUnitAbbreviation_length_metricKilometer = 0x7f12051b;

    public static final int catalogMeasurementUnitAbbreviation_length_metricMeter = 0x7f12051c;

    public static final int catalogMeasurementUnitAbbreviation_length_metricMillimeter = 0x7f12051d;

    public static final int catalogMeasurementUnitAbbreviation_time_genericDay = 0x7f12051e;

    public static final int catalogMeasurementUnitAbbreviation_time_genericHour = 0x7f12051f;

    public static final int catalogMeasurementUnitAbbreviation_time_genericMillisecond = 0x7f120520;

    public static final int catalogMeasurementUnitAbbreviation_time_genericMinute = 0x7f120521;

    public static final int catalogMeasurementUnitAbbreviation_time_genericSecond = 0x7f120522;

    public static final int catalogMeasurementUnitAbbreviation_volume_genericCup = 0x7f120523;

    public static final int catalogMeasurementUnitAbbreviation_volume_genericFluidOunce = 0x7f120524;

    public static final int catalogMeasurementUnitAbbreviation_volume_genericGallon = 0x7f120525;

    public static final int catalogMeasurementUnitAbbreviation_volume_genericPint = 0x7f120526;

    public static final int catalogMeasurementUnitAbbreviation_volume_genericQuart = 0x7f120527;

    public static final int catalogMeasurementUnitAbbreviation_volume_genericShot = 0x7f120528;

    public static final int catalogMeasurementUnitAbbreviation_volume_imperialCubicFoot = 0x7f120529;

    public static final int catalogMeasurementUnitAbbreviation_volume_imperialCubicInch = 0x7f12052a;

    public static final int catalogMeasurementUnitAbbreviation_volume_imperialCubicYard = 0x7f12052b;

    public static final int catalogMeasurementUnitAbbreviation_volume_metricLiter = 0x7f12052c;

    public static final int catalogMeasurementUnitAbbreviation_volume_metricMilliliter = 0x7f12052d;

    public static final int catalogMeasurementUnitAbbreviation_weight_imperialPound = 0x7f12052e;

    public static final int catalogMeasurementUnitAbbreviation_weight_imperialStone = 0x7f12052f;

    public static final int catalogMeasurementUnitAbbreviation_weight_imperialWeightOunce = 0x7f120530;

    public static final int catalogMeasurementUnitAbbreviation_weight_metricGram = 0x7f120531;

    public static final int catalogMeasurementUnitAbbreviation_weight_metricKilogram = 0x7f120532;

    public static final int catalogMeasurementUnitAbbreviation_weight_metricMilligram = 0x7f120533;

    public static final int catalogMeasurementUnitName_area_imperialAcre = 0x7f120534;

    public static final int catalogMeasurementUnitName_area_imperialSquareFoot = 0x7f120535;

    public static final int catalogMeasurementUnitName_area_imperialSquareInch = 0x7f120536;

    public static final int catalogMeasurementUnitName_area_imperialSquareMile = 0x7f120537;

    public static final int catalogMeasurementUnitName_area_imperialSquareYard = 0x7f120538;

    public static final int catalogMeasurementUnitName_area_metricSquareCentimeter = 0x7f120539;

    public static final int catalogMeasurementUnitName_area_metricSquareKilometer = 0x7f12053a;

    public static final int catalogMeasurementUnitName_area_metricSquareMeter = 0x7f12053b;

    public static final int catalogMeasurementUnitName_length_imperialFoot = 0x7f12053c;

    public static final int catalogMeasurementUnitName_length_imperialInch = 0x7f12053d;

    public static final int catalogMeasurementUnitName_length_imperialMile = 0x7f12053e;

    public static final int catalogMeasurementUnitName_length_imperialYard = 0x7f12053f;

    public static final int catalogMeasurementUnitName_length_metricCentimeter = 0x7f120540;

    public static final int catalogMeasurementUnitName_length_metricKilometer = 0x7f120541;

    public static final int catalogMeasurementUnitName_length_metricMeter = 0x7f120542;

    public static final int catalogMeasurementUnitName_length_metricMillimeter = 0x7f120543;

    public static final int catalogMeasurementUnitName_time_genericDay = 0x7f120544;

    public static final int catalogMeasurementUnitName_time_genericHour = 0x7f120545;

    public static final int catalogMeasurementUnitName_time_genericMillisecond = 0x7f120546;

    public static final int catalogMeasurementUnitName_time_genericMinute = 0x7f120547;

    public static final int catalogMeasurementUnitName_time_genericSecond = 0x7f120548;

    public static final int catalogMeasurementUnitName_volume_genericCup = 0x7f120549;

    public static final int catalogMeasurementUnitName_volume_genericFluidOunce = 0x7f12054a;

    public static final int catalogMeasurementUnitName_volume_genericGallon = 0x7f12054b;

    public static final int catalogMeasurementUnitName_volume_genericPint = 0x7f12054c;

    public static final int catalogMeasurementUnitName_volume_genericQuart = 0x7f12054d;

    public static final int catalogMeasurementUnitName_volume_genericShot = 0x7f12054e;

    public static final int catalogMeasurementUnitName_volume_imperialCubicFoot = 0x7f12054f;

    public static final int catalogMeasurementUnitName_volume_imperialCubicInch = 0x7f120550;

    public static final int catalogMeasurementUnitName_volume_imperialCubicYard = 0x7f120551;

    public static final int catalogMeasurementUnitName_volume_metricLiter = 0x7f120552;

    public static final int catalogMeasurementUnitName_volume_metricMilliliter = 0x7f120553;

    public static final int catalogMeasurementUnitName_weight_imperialPound = 0x7f120554;

    public static final int catalogMeasurementUnitName_weight_imperialStone = 0x7f120555;

    public static final int catalogMeasurementUnitName_weight_imperialWeightOunce = 0x7f120556;

    public static final int catalogMeasurementUnitName_weight_metricGram = 0x7f120557;

    public static final int catalogMeasurementUnitName_weight_metricKilogram = 0x7f120558;

    public static final int catalogMeasurementUnitName_weight_metricMilligram = 0x7f120559;

    public static final int combined_rate_format = 0x7f1205f7;

    public static final int currency_format_cents = 0x7f1209ba;

    public static final int generic_unit_name = 0x7f120e4b;

    public static final int percent_character_pattern = 0x7f121a73;

    public static final int precision_display_value_0 = 0x7f121ad4;

    public static final int precision_display_value_1 = 0x7f121ad5;

    public static final int precision_display_value_2 = 0x7f121ad6;

    public static final int precision_display_value_3 = 0x7f121ad7;

    public static final int precision_display_value_4 = 0x7f121ad8;

    public static final int precision_display_value_5 = 0x7f121ad9;

    public static final int quantity_entry_manual_with_connected_scale = 0x7f121b97;

    public static final int refund_reason_accidental_charge = 0x7f121d03;

    public static final int refund_reason_canceled_order = 0x7f121d04;

    public static final int refund_reason_fraudulent_charge = 0x7f121d05;

    public static final int refund_reason_returned_goods = 0x7f121d08;

    public static final int refund_string = 0x7f121d0d;

    private string() {
    }
  }
}
