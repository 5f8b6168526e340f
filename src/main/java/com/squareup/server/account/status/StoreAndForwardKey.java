/*
 * Immutable protobuf message holding three optional strings: bletchley_key_id, expiration and
 * raw_certificate. ProtoAdapter_StoreAndForwardKey writes and reads them under tags 1 to 3 and
 * keeps any other tags as unknown fields. Builder assembles instances without any required-field
 * check. overlay merges in another key's non-null fields through a lazily created builder, and
 * populateDefaults has nothing to fill, so both return the same instance when nothing changes.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

public final class StoreAndForwardKey extends
		AndroidMessage<StoreAndForwardKey, StoreAndForwardKey.Builder> implements
		PopulatesDefaults<StoreAndForwardKey>, OverlaysMessage<StoreAndForwardKey> {
	public static final ProtoAdapter<StoreAndForwardKey> ADAPTER = new ProtoAdapter_StoreAndForwardKey();

	/**
	 * Parcelling goes through ADAPTER, so a key crosses a Parcel as its encoded protobuf bytes;
	 * ADAPTER is declared first because this initialiser reads it.
	 */
	public static final Parcelable.Creator<StoreAndForwardKey> CREATOR = AndroidMessage.newCreator(
			ADAPTER);

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_BLETCHLEY_KEY_ID = "";

	public static final String DEFAULT_EXPIRATION = "";

	public static final String DEFAULT_RAW_CERTIFICATE = "";

	@WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
	public final String bletchley_key_id;

	@WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
	public final String expiration;

	@WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
	public final String raw_certificate;

	public StoreAndForwardKey(String bletchley_key_id,
			String expiration,
			String raw_certificate) {
		this(bletchley_key_id, expiration, raw_certificate, ByteString.EMPTY);
	}

	public StoreAndForwardKey(String bletchley_key_id,
			String expiration,
			String raw_certificate,
			ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.bletchley_key_id = bletchley_key_id;
		this.expiration = expiration;
		this.raw_certificate = raw_certificate;
	}

	public Builder newBuilder() {
		Builder builder = new Builder();
		builder.bletchley_key_id = bletchley_key_id;
		builder.expiration = expiration;
		builder.raw_certificate = raw_certificate;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	/**
	 * Two keys with the same three strings but different unrecognised tags are not equal;
	 * Internal.equals treats two nulls as equal.
	 */
	@Override public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof StoreAndForwardKey)) return false;
		StoreAndForwardKey o = (StoreAndForwardKey) other;
		return unknownFields().equals(o.unknownFields())
				&& Internal.equals(bletchley_key_id, o.bletchley_key_id)
				&& Internal.equals(expiration, o.expiration)
				&& Internal.equals(raw_certificate, o.raw_certificate);
	}

	/**
	 * Cached in the inherited hashCode field, with 0 meaning not yet computed.
	 */
	@Override public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37
					+ (bletchley_key_id != null ? bletchley_key_id.hashCode() : 0);
			result = result * 37 + (expiration != null ? expiration.hashCode() : 0);
			result = result * 37 + (raw_certificate != null ? raw_certificate.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	@Override public String toString() {
		StringBuilder builder = new StringBuilder();
		if (bletchley_key_id != null) builder.append(", bletchley_key_id=")
				.append(bletchley_key_id);
		if (expiration != null) builder.append(", expiration=").append(expiration);
		if (raw_certificate != null) builder.append(", raw_certificate=").append(raw_certificate);
		// Each part begins with ", " and the first two characters are replaced by the class
		// prefix; with all three fields null the builder is empty, replace clamps its end, and the
		// result is StoreAndForwardKey{}.
		return builder.replace(0, 2, "StoreAndForwardKey{").append('}').toString();
	}

	/**
	 * Each non-null field of other replaces this key's value; for example {expiration="x"}
	 * overlaid with {raw_certificate="c"} keeps expiration x and gains raw_certificate c. If every
	 * field of other is null, this instance is returned.
	 */
	@Override public StoreAndForwardKey overlay(StoreAndForwardKey other) {
		StoreAndForwardKey.Builder builder = null;
		if (other.bletchley_key_id != null) {
			builder = requireBuilder(builder);
			builder.bletchley_key_id(other.bletchley_key_id);
		}
		if (other.expiration != null) {
			builder = requireBuilder(builder);
			builder.expiration(other.expiration);
		}
		if (other.raw_certificate != null) {
			builder = requireBuilder(builder);
			builder.raw_certificate(other.raw_certificate);
		}
		return builder != null ? builder.build() : this;
	}

	private Builder requireBuilder(Builder builder) {
		return builder == null ? newBuilder() : builder;
	}

	/**
	 * There are no required or nested message fields, so nothing is filled and null strings stay
	 * null.
	 */
	@Override public StoreAndForwardKey populateDefaults() {
		return this;
	}

	private static final class ProtoAdapter_StoreAndForwardKey extends
			ProtoAdapter<StoreAndForwardKey> {
		public ProtoAdapter_StoreAndForwardKey() {
			super(FieldEncoding.LENGTH_DELIMITED, StoreAndForwardKey.class);
		}

		/**
		 * Has to match encode exactly: three string tags plus the preserved unknown-field bytes,
		 * with null strings contributing nothing.
		 */
		@Override public int encodedSize(StoreAndForwardKey value) {
			return ProtoAdapter.STRING.encodedSizeWithTag(1, value.bletchley_key_id)
					+ ProtoAdapter.STRING.encodedSizeWithTag(2, value.expiration)
					+ ProtoAdapter.STRING.encodedSizeWithTag(3, value.raw_certificate)
					+ value.unknownFields().size();
		}

		@Override public void encode(ProtoWriter writer, StoreAndForwardKey value) throws
				IOException {
			ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bletchley_key_id);
			ProtoAdapter.STRING.encodeWithTag(writer, 2, value.expiration);
			ProtoAdapter.STRING.encodeWithTag(writer, 3, value.raw_certificate);
			writer.writeBytes(value.unknownFields());
		}

		/**
		 * Reads tags in any order, and a repeated tag overwrites the earlier value. Unrecognised
		 * tags are captured into unknown fields, and because build has no required fields even an
		 * empty message decodes.
		 */
		@Override public StoreAndForwardKey decode(ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			long token = reader.beginMessage();
			for (int tag; (tag = reader.nextTag()) != -1; ) {
				switch (tag) {
					case 1:
						builder.bletchley_key_id(ProtoAdapter.STRING.decode(reader));
						break;
					case 2:
						builder.expiration(ProtoAdapter.STRING.decode(reader));
						break;
					case 3:
						builder.raw_certificate(ProtoAdapter.STRING.decode(reader));
						break;
					default: {
						reader.readUnknownField(tag);
					}
				}
			}
			builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
			return builder.build();
		}

		/**
		 * Redaction only drops unknown fields; all three strings, including raw_certificate, are
		 * copied unchanged.
		 */
		@Override public StoreAndForwardKey redact(StoreAndForwardKey value) {
			Builder builder = value.newBuilder();
			builder.clearUnknownFields();
			return builder.build();
		}
	}

	public static final class Builder extends Message.Builder<StoreAndForwardKey, Builder> {
		public String bletchley_key_id;

		public String expiration;

		public String raw_certificate;

		public Builder bletchley_key_id(String bletchley_key_id) {
			this.bletchley_key_id = bletchley_key_id;
			return this;
		}

		public Builder expiration(String expiration) {
			this.expiration = expiration;
			return this;
		}

		public Builder raw_certificate(String raw_certificate) {
			this.raw_certificate = raw_certificate;
			return this;
		}

		/**
		 * No validation is done here, so any combination of null fields builds.
		 */
		@Override public StoreAndForwardKey build() {
			return new StoreAndForwardKey(bletchley_key_id, expiration, raw_certificate,
					super.buildUnknownFields());
		}
	}
}
