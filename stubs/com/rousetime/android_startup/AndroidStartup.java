// Stand-in for android-startup (io.github.idisfkj:android-startup, not served): AndroidStartup, the base of
// one start-up task. The task's create(context) does the work; the two flags tell the starter whether
// it must run on the main thread and whether the main thread waits for it.
package com.rousetime.android_startup;

import android.content.Context;

public abstract class AndroidStartup<T> {
  public abstract T create(Context context);

  public abstract boolean callCreateOnMainThread();

  public abstract boolean waitOnMainThread();
}
