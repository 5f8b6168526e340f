package com.starmicronics.starmgsio;

class UsbConstants {
	static int vendorId = 1305;
	static int[] productIds = new int[]{4100, 4101, 4102};
}
