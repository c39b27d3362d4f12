package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for Umeng analytics' MobclickAgent (umeng common 9.3.8): the served class fails this
 * JVM's bytecode verifier, so any event the app counts would stop the thread that sends it. Events
 * are kept here in memory, in the order they came, and go nowhere (the real agent sends nothing
 * before UMConfigure.init either).
 */
public final class MobclickAgent {

  private static final int KEPT = 200;
  private static final List<Map<String, Object>> EVENTS = new ArrayList<>();

  private MobclickAgent() {
  }

  public static void onEvent(Context context, String eventId) {
    keep(eventId, null);
  }

  public static void onEvent(Context context, String eventId, String label) {
    Map<String, Object> attributes = new LinkedHashMap<>();
    attributes.put("label", label);
    keep(eventId, attributes);
  }

  public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    keep(eventId, attributes == null ? null : new LinkedHashMap<String, Object>(attributes));
  }

  public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
    keep(eventId, attributes == null ? null : new LinkedHashMap<>(attributes));
  }

  private static synchronized void keep(String eventId, Map<String, Object> attributes) {
    Map<String, Object> event = new LinkedHashMap<>();
    event.put("id", eventId);
    if (attributes != null) event.putAll(attributes);
    if (EVENTS.size() == KEPT) EVENTS.remove(0);
    EVENTS.add(event);
  }
}
