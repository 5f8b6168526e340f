package com.starmicronics.starmgsio;

class UnitSwitchMap {
	static final int[] $SwitchMap$com$starmicronics$starmgsio$ScaleData$Unit = new int[ScaleData.Unit.values().length];

	static {
		try {
			$SwitchMap$com$starmicronics$starmgsio$ScaleData$Unit[ScaleData.Unit.INVALID.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$starmicronics$starmgsio$ScaleData$Unit[ScaleData.Unit.MG.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$starmicronics$starmgsio$ScaleData$Unit[ScaleData.Unit.G.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$starmicronics$starmgsio$ScaleData$Unit[ScaleData.Unit.CT.ordinal()] = 4;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$starmicronics$starmgsio$ScaleData$Unit[ScaleData.Unit.MOM.ordinal()] = 5;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$starmicronics$starmgsio$ScaleData$Unit[ScaleData.Unit.OZ.ordinal()] = 6;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$starmicronics$starmgsio$ScaleData$Unit[ScaleData.Unit.LB.ordinal()] = 7;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$starmicronics$starmgsio$ScaleData$Unit[ScaleData.Unit.OZT.ordinal()] = 8;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$starmicronics$starmgsio$ScaleData$Unit[ScaleData.Unit.DWT.ordinal()] = 9;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$starmicronics$starmgsio$ScaleData$Unit[ScaleData.Unit.GN.ordinal()] = 10;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$starmicronics$starmgsio$ScaleData$Unit[ScaleData.Unit.TLH.ordinal()] = 11;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$starmicronics$starmgsio$ScaleData$Unit[ScaleData.Unit.TLS.ordinal()] = 12;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$starmicronics$starmgsio$ScaleData$Unit[ScaleData.Unit.TLT.ordinal()] = 13;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$starmicronics$starmgsio$ScaleData$Unit[ScaleData.Unit.TO.ordinal()] = 14;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$starmicronics$starmgsio$ScaleData$Unit[ScaleData.Unit.MSG.ordinal()] = 15;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$starmicronics$starmgsio$ScaleData$Unit[ScaleData.Unit.BAT.ordinal()] = 16;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$starmicronics$starmgsio$ScaleData$Unit[ScaleData.Unit.PCS.ordinal()] = 17;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$starmicronics$starmgsio$ScaleData$Unit[ScaleData.Unit.PERCENT.ordinal()] = 18;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$starmicronics$starmgsio$ScaleData$Unit[ScaleData.Unit.COEFFICIENT.ordinal()] = 19;
		} catch (NoSuchFieldError ignored) {
		}
	}
}
