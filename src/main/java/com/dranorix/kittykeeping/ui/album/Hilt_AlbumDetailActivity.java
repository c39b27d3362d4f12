/*
 * Sets up the dependency container for AlbumDetailActivity and injects its fields as onCreate
 * begins. componentManager() creates the manager once, guarded by componentLock. All later calls
 * to generatedComponent() reuse it, and view models use the Hilt factory when the lookup finds
 * one.
 */
package com.dranorix.kittykeeping.ui.album;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;



/**
 * Base for AlbumDetailActivity that sets up its dependency component and injects its fields before the
 * activity's own creation runs.
 */
public abstract class Hilt_AlbumDetailActivity extends BaseActivity implements
    dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread reading it outside the lock sees a manager that is fully built.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Placed ahead of super.onCreate, so the parent's creation steps find the fields already
    // filled.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock, so only one manager is ever stored.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  public void inject() {
    ((AlbumDetailActivity_GeneratedInjector) generatedComponent()).injectAlbumDetailActivity((AlbumDetailActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
  }
}
