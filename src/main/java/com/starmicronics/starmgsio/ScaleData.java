/*
 * Exposes one reading through getters and four nested enums. Besides the weight, held as a double,
 * a reading gives how many decimal places it carries, its raw string, what kind of weight it is
 * and the comparator outcome. Each of the four enums has an INVALID member.
 */
package com.starmicronics.starmgsio;

/**
 * One reading a scale sent: its weight, unit, kind of value and status.
 */
public interface ScaleData {

    enum Unit {
        INVALID,
        MG,
        G,
        CT,
        MOM,
        OZ,
        LB,
        OZT,
        DWT,
        GN,
        TLH,
        TLS,
        TLT,
        TO,
        MSG,
        BAT,
        PCS,
        PERCENT,
        COEFFICIENT
    }

    enum ComparatorResult {
        OK,
        OVER,
        SHORTAGE,
        INVALID
    }

    enum DataType {
        NET_NOT_TARED,
        NET,
        PRESET_TARE,
        TARE,
        TOTAL,
        GROSS,
        UNIT,
        INVALID
    }

    enum Status {
        STABLE,
        UNSTABLE,
        ERROR,
        INVALID
    }

    ComparatorResult getComparatorResult();

    DataType getDataType();

    int getNumberOfDecimalPlaces();

    String getRawString();

    Status getStatus();

    Unit getUnit();

    double getWeight();
}
