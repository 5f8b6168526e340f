package com.starmicronics.starmgsio;

class CommandBuilder {
	private byte[] buffer;
	
	CommandBuilder()
	{
		buffer = new byte[]{};
	}
	
	CommandBuilder appendSetting(ScaleSetting setting) {
		switch (setting) {
		case ZeroPointAdjustment:
			append(new byte[]{});
			break;
		default:
			break;
		}
		
		return this;
	}

	CommandBuilder appendStatusRequest() {
		append(new byte[]{});
		return this;
	}

	CommandBuilder appendEmpty() {
		append(new byte[]{});
		return this;
	}

	CommandBuilder append(byte[] data) {
		byte[] tmp = buffer;
		buffer = (new byte[tmp.length + data.length]);
		System.arraycopy(tmp, 0, buffer, 0, tmp.length);
		System.arraycopy(data, 0, buffer, tmp.length, data.length);
		return this;
	}

	byte[] toByteArray() {
		return buffer;
	}
}
