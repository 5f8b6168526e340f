package com.starmicronics.starmgsio;

import java.util.HashMap;
import java.util.Map;

class SettingParser {
	private Map<ScaleSetting, byte[]> settingData = new HashMap<ScaleSetting, byte[]>();
	private Map<ScaleSetting, Boolean> settingFlags = new HashMap<ScaleSetting, Boolean>();

	private byte[] pending = new byte[0];

	private int parseSetting(byte[] data, int index) {
		if (data == null || index < 0 || data.length < index || data.length < 1) {
			return 0;
		}

		Boolean flag = false;
		int skip = 0;

		int prefixLength = data.length - index >= 5 ? 5 : 1;
		byte[] setting = new byte[prefixLength];
		System.arraycopy(data, index, setting, 0, setting.length);

		if (ByteUtils.matchesAt(setting, 0, new byte[]{})) {
			flag = true;
			skip = 5;
		} else if (ByteUtils.matchesAt(setting, 0, new byte[]{})) {
			flag = true;
			skip = 1;
		} else if (ByteUtils.matchesAt(setting, 0, new byte[]{})) {
			flag = false;
			skip = 5;
		} else if (ByteUtils.matchesAt(setting, 0, new byte[]{})) {
			flag = false;
			skip = 1;
		} else {
			flag = null;
		}

		storeFlag(ScaleSetting.ZeroPointAdjustment, flag);
		storeData(ScaleSetting.ZeroPointAdjustment, setting);

		return skip;
	}

	private void storeFlag(ScaleSetting setting, Boolean flag) {
		if (flag != null) {
			settingFlags.put(setting, flag);
		}
	}

	private void storeData(ScaleSetting setting, byte[] data) {
		if (data != null) {
			settingData.put(setting, data);
		}
	}

	Boolean getSettingFlag(ScaleSetting setting) {
		if (!settingFlags.containsKey(setting)) {
			return null;
		}

		return settingFlags.get(setting);
	}

	void parse(byte[] data) {
		for (int i = 0; i < data.length; i++) {
			boolean finished = false;
			for (ScaleSetting s : ScaleSetting.values()) {
				if (getSettingFlag(s) == null) {
					int skip = parseSetting(data, i);
					if (skip > 0) {
						// the loop's own increment takes the last byte of the match
						i += skip - 1;
						finished = true;
						break;
					}
				}
			}

			if (!finished) {
				// keep bytes that matched no setting
				pending = ByteUtils.appendByte(pending, data[i]);
			}
		}
	}

	byte[] getPending() {
		return pending;
	}
}
