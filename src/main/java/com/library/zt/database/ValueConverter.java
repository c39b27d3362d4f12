package com.library.zt.database;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Registered on ZTDatabase as a type converter: a date is stored as its milliseconds (AdData's fire
 * and expire), a missing date as 0, and a value of 0 or less reads back as no date.
 */
public class ValueConverter {
	@TypeConverter
	public Long fromDate(Date date) {
		return date == null ? 0L : date.getTime();
	}

	@TypeConverter
	public Date toDate(Long value) {
		return value == null || value <= 0L ? null : new Date(value);
	}
}
