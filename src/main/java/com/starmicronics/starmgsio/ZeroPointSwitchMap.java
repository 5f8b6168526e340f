package com.starmicronics.starmgsio;

class ZeroPointSwitchMap {
	static final int[] $SwitchMap$com$starmicronics$starmgsio$ScaleSetting = new int[ScaleSetting.values().length];

	static {
		try {
			$SwitchMap$com$starmicronics$starmgsio$ScaleSetting[ScaleSetting.ZeroPointAdjustment.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
		}
	}
}
