package com.library.zt.database;

import android.text.TextUtils;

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
		return list == null ? null : TextUtils.join(",", list);
	}

	@TypeConverter
	public List<String> toList(String value) {
		return value == null ? Collections.<String>emptyList() : Arrays.asList(value.split(","));
	}
}
