package com.starmicronics.starmgsio;

class InterfaceTypeSwitchMap {
	static final int[] $SwitchMap$com$starmicronics$starmgsio$ConnectionInfo$InterfaceType = new int[ConnectionInfo.InterfaceType.values().length];

	static {
		try {
			$SwitchMap$com$starmicronics$starmgsio$ConnectionInfo$InterfaceType[ConnectionInfo.InterfaceType.BLE.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$starmicronics$starmgsio$ConnectionInfo$InterfaceType[ConnectionInfo.InterfaceType.USB.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {
		}
	}
}
