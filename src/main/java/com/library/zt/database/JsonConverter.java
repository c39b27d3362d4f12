package com.library.zt.database;

import androidx.room.TypeConverter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Registered on ZTDatabase as a type converter: a list of ids is stored as one comma-joined string
 * (AdData's ad_partner_ad_id), and a NULL column reads back as an empty list.
 */
public class JsonConverter {
	@TypeConverter
	public String fromList(List<String> list) {
		if (list == null) {
			return null;
		}
		// An empty list is stored as "", which reads back as a list holding one empty string.
		final StringBuilder builder = new StringBuilder();
		for (String id : list) {
			if (builder.length() > 0) {
				builder.append(",");
			}
			builder.append(id);
		}
		return builder.toString();
	}

	@TypeConverter
	public List<String> toList(String value) {
		return value == null ? Collections.<String>emptyList() : Arrays.asList(value.split(","));
	}
}
