package com.library.zt.database;

/**
 * Registered on ZTDatabase as a type converter but declares no conversions, so it currently
 * affects no column.
 */
public class ValueConverter {
}
