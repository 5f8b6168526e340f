package com.starmicronics.starmgsio;

class DeviceInterfaceSwitchMap {
	static final int[] $SwitchMap$com$starmicronics$starmgsio$StarDeviceManager$InterfaceType = new int[StarDeviceManager.InterfaceType.values().length];

	static {
		try {
			$SwitchMap$com$starmicronics$starmgsio$StarDeviceManager$InterfaceType[StarDeviceManager.InterfaceType.BluetoothLowEnergy.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$starmicronics$starmgsio$StarDeviceManager$InterfaceType[StarDeviceManager.InterfaceType.USB.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$starmicronics$starmgsio$StarDeviceManager$InterfaceType[StarDeviceManager.InterfaceType.All.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {
		}
	}
}
