package com.starmicronics.starmgsio;

class ScaleValue {

    private double value;
    private int decimalPlaces;

    ScaleValue(double value, int decimalPlaces) {
        this.value = value;
        this.decimalPlaces = decimalPlaces;
    }

	int getDecimalPlaces() {
		return decimalPlaces;
	}

	void setValue(double value) {
		this.value = value;
	}

	void setDecimalPlaces(int decimalPlaces) {
		this.decimalPlaces = decimalPlaces;
	}

	double getValue() {
		return value;
	}

	static class Builder {
		private ScaleValue target;

		Builder() {
			target = new ScaleValue(0, -1);
		}

		Builder withValue(double value) {
			target.setValue(value);
			return this;
		}

		Builder withDecimalPlaces(int decimalPlaces) {
			target.setDecimalPlaces(decimalPlaces);
			return this;
		}

		public ScaleValue build() {
			return target;
		}
	}
}
