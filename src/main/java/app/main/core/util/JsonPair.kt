package app.main.core.util

import org.json.JSONObject

/** One `"key":"value"` member of a JSON object, both quoted and escaped; a null value is `null`. */
fun jsonPair(key: String, value: String?): String =
    JSONObject.quote(key) + ":" + (if (value == null) "null" else JSONObject.quote(value))
