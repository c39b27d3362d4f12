package com.dranorix.kittykeeping.appwidget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

/**
 * Base for BudgetMidAppWidget that injects its fields from the application's component the first time a
 * broadcast reaches it, before the widget's own handling runs.
 */
public abstract class Hilt_BudgetMidAppWidget extends AppWidgetProvider {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  @CallSuper
  public void onReceive(Context context, Intent intent) {
    inject(context);
    super.onReceive(context, intent);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((BudgetMidAppWidget_GeneratedInjector) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context)).injectBudgetMidAppWidget(dagger.hilt.internal.UnsafeCasts.<BudgetMidAppWidget>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
