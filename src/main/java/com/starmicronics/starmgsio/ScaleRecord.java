package com.starmicronics.starmgsio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class ScaleRecord extends BaseScaleData {

    private byte[] rawBytes = new byte[] {};

    private ScaleData.Unit unit = ScaleData.Unit.INVALID;

    private ScaleData.ComparatorResult comparatorResult = ScaleData.ComparatorResult.INVALID;

    private ScaleData.DataType dataType = ScaleData.DataType.INVALID;

    private ScaleData.Status status = ScaleData.Status.INVALID;

    private ScaleValue measurement = new ScaleValue.Builder().build();

    protected void setMeasurement(ScaleValue measurement) { this.measurement = measurement; }

    protected void setComparatorResult(ScaleData.ComparatorResult comparatorResult) {
        this.comparatorResult = comparatorResult;
    }

    protected void setDataType(ScaleData.DataType dataType) {
        this.dataType = dataType;
    }

    protected void setStatus(ScaleData.Status status) {
        this.status = status;
    }

    protected void setUnit(ScaleData.Unit unit) {
        this.unit = unit;
    }

    protected void setRawBytes(byte[] rawBytes) {
        this.rawBytes = rawBytes;
    }

    protected boolean isValid() {
        return rawBytes != null && rawBytes.length == 26 &&
                unit != ScaleData.Unit.INVALID &&
                comparatorResult != ScaleData.ComparatorResult.INVALID &&
                dataType != ScaleData.DataType.INVALID &&
                status != ScaleData.Status.INVALID &&
                getNumberOfDecimalPlaces() >= 0;
    }

    @Override
    public ScaleData.ComparatorResult getComparatorResult() {
        return comparatorResult;
    }

    @Override
    public ScaleData.DataType getDataType() {
        return dataType;
    }

    @Override
    public int getNumberOfDecimalPlaces() {
        return measurement.getDecimalPlaces();
    }

    @Override
    public String getRawString() {
        return new String(rawBytes);
    }

    @Override
    public ScaleData.Status getStatus() {
        return status;
    }

    @Override
    public ScaleData.Unit getUnit() {
        return unit;
    }

    @Override
    public double getWeight() {
        return measurement.getValue();
    }

    static class ScaleRecordParser {

        private List<ScaleRecord> records = new ArrayList<ScaleRecord>();

        private byte[] remainder = new byte[] {};

        private ScaleRecord parseRecord(byte[] input, int index) {
            if (input == null || index < 0 || input.length < index) return null;
            if (input.length - index < 26) return null;

            byte[] recordBytes = new byte[26];
            System.arraycopy(input, index, recordBytes, 0, 26);

            if (recordBytes[2] != (byte)0x20) return null;

            ScaleRecord record = new ScaleRecord();
            record.setRawBytes(recordBytes);
            record.setStatus(parseStatus(recordBytes));
            if (record.getStatus() == ScaleData.Status.ERROR) return record;
            record.setComparatorResult(parseComparatorResult(recordBytes));
            record.setDataType(parseDataType(recordBytes));
            record.setMeasurement(parseWeight(recordBytes));
            record.setUnit(parseUnit(recordBytes));
            if (!record.isValid()) return null;

            return record;
        }

        private ScaleData.Status parseStatus(byte[] input) {
            if (input.length < 26) return ScaleData.Status.INVALID;

            ScaleData.Status status = ScaleData.Status.INVALID;

            if (input[0] == (byte)0x20) {
                status = ScaleData.Status.STABLE;
            } else if (Arrays.equals(
                    input, new byte[] {})
            ) {
                status = ScaleData.Status.ERROR;
            } else if (input[0] == (byte)0x2a) {
                status = ScaleData.Status.UNSTABLE;
            }

            return status;
        }

        private ScaleData.ComparatorResult parseComparatorResult(byte[] input) {
            if (input.length < 26) return ScaleData.ComparatorResult.INVALID;

            ScaleData.ComparatorResult comparatorResult = ScaleData.ComparatorResult.INVALID;

            if (input[1] == (byte)0x20) {
                comparatorResult = ScaleData.ComparatorResult.OK;
            } else if  (input[1] == (byte)0x48) {
                comparatorResult = ScaleData.ComparatorResult.OVER;
            } else if  (input[1] == (byte)0x4c) {
                comparatorResult = ScaleData.ComparatorResult.SHORTAGE;
            }

            return comparatorResult;
        }

        private ScaleData.DataType parseDataType(byte[] input) {
            if (input.length < 26) return ScaleData.DataType.INVALID;

            ScaleData.DataType dataType = ScaleData.DataType.INVALID;

            if (ByteUtils.matchesAt(input,3, new byte[] {})) {
                dataType = ScaleData.DataType.NET_NOT_TARED;
            } else if (ByteUtils.matchesAt(input,3, new byte[] {})) {
                dataType = ScaleData.DataType.NET;
            } else if (ByteUtils.matchesAt(input,3, new byte[] {})) {
                dataType = ScaleData.DataType.PRESET_TARE;
            } else if (ByteUtils.matchesAt(input,3, new byte[] {})) {
                dataType = ScaleData.DataType.TARE;
            } else if (ByteUtils.matchesAt(input,3, new byte[] {})) {
                dataType = ScaleData.DataType.TOTAL;
            } else if (ByteUtils.matchesAt(input,3, new byte[] {})) {
                dataType = ScaleData.DataType.GROSS;
            } else if (ByteUtils.matchesAt(input,3, new byte[] {})) {
                dataType = ScaleData.DataType.UNIT;
            }

            return dataType;
        }

        private ScaleValue parseWeight(byte[] input) {
            ScaleValue.Builder builder = new ScaleValue.Builder();
            if (input.length < 26) return builder.build();

            String weightString = new String(Arrays.copyOfRange(input, 9, 21));
            boolean isMinus = weightString.contains("-");

            weightString = weightString.replace("+", "");
            weightString = weightString.replace("-", "");
            weightString = weightString.replace(" ", "");

            int decimalPlaces = 0;
            if (weightString.contains(".")) {
                String decimalPlacesStr = weightString.substring(weightString.indexOf(".") + 1);
                decimalPlaces = decimalPlacesStr.length();
            }

            double value;
            try {
                value = Double.parseDouble(weightString);
                if (isMinus) value = value * -1;
            } catch (Exception e) {
                return builder.build();
            }

            builder.withValue(value);
            builder.withDecimalPlaces(decimalPlaces);

            return builder.build();
        }

        private ScaleData.Unit parseUnit(byte[] input) {
            if (input.length < 26) return ScaleData.Unit.INVALID;

            ScaleData.Unit unit = ScaleData.Unit.INVALID;

            if (ByteUtils.matchesAt(input,21, new byte[] {})) {
                unit = ScaleData.Unit.MG;
            } else if (ByteUtils.matchesAt(input,21, new byte[] {})) {
                unit = ScaleData.Unit.G;
            } else if (ByteUtils.matchesAt(input,21, new byte[] {}) ||
                    ByteUtils.matchesAt(input,21, new byte[] {})) {
                unit = ScaleData.Unit.CT;
            } else if (ByteUtils.matchesAt(input,21, new byte[] {})) {
                unit = ScaleData.Unit.MOM;
            } else if (ByteUtils.matchesAt(input,21, new byte[] {})) {
                unit = ScaleData.Unit.OZ;
            } else if (ByteUtils.matchesAt(input,21, new byte[] {})) {
                unit = ScaleData.Unit.LB;
            } else if (ByteUtils.matchesAt(input,21, new byte[] {})) {
                unit = ScaleData.Unit.OZT;
            } else if (ByteUtils.matchesAt(input,21, new byte[] {})) {
                unit = ScaleData.Unit.DWT;
            } else if (ByteUtils.matchesAt(input,21, new byte[] {})) {
                unit = ScaleData.Unit.GN;
            } else if (ByteUtils.matchesAt(input,21, new byte[] {})) {
                unit = ScaleData.Unit.TLH;
            } else if (ByteUtils.matchesAt(input,21, new byte[] {})) {
                unit = ScaleData.Unit.TLS;
            } else if (ByteUtils.matchesAt(input,21, new byte[] {})) {
                unit = ScaleData.Unit.TLT;
            } else if (ByteUtils.matchesAt(input,21, new byte[] {})) {
                unit = ScaleData.Unit.TO;
            } else if (ByteUtils.matchesAt(input,21, new byte[] {})) {
                unit = ScaleData.Unit.MSG;
            } else if (ByteUtils.matchesAt(input,21, new byte[] {})) {
                unit = ScaleData.Unit.BAT;
            } else if (ByteUtils.matchesAt(input,21, new byte[] {})) {
                unit = ScaleData.Unit.PCS;
            } else if (ByteUtils.matchesAt(input,21, new byte[] {})) {
                unit = ScaleData.Unit.PERCENT;
            } else if (ByteUtils.matchesAt(input,21, new byte[] {})) {
                unit = ScaleData.Unit.COEFFICIENT;
            }

            return unit;
        }

        ScaleRecord getLastRecord() {
            if (records.size() == 0) return null;
            return records.get(records.size() - 1);
        }

        void parse(byte[] data) {
            records.clear();
            remainder = new byte[]{};

            if (data.length < 26) {
                remainder = data;
                return;
            }

            // A found record advances past its 26 bytes, the last of them the step taken on every pass.
            int i = 0;
            while(i < data.length) {
                ScaleRecord record = parseRecord(data, i);
                if (record != null) {
                    records.add(record);
                    i += 25;
                } else {
                    remainder = ByteUtils.appendByte(remainder, data[i]);
                }
                i += 1;
            }
        }

        byte[] getRemainder() {
            return remainder;
        }
    }
}
