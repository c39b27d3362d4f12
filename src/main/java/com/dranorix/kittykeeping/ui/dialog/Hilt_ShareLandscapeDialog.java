/*
 * Gives Hilt injection to the BaseShareDialog subclass targeted by injectMembers. The first
 * onAttach wraps the host context and then injects members through the component obtained from a
 * lazily created, lock-protected component manager. With contextWrapper non-null afterwards, the
 * second onAttach overload skips injection. getContext returns the wrapper, and the layout
 * inflater is built on it too.
 */
package com.dranorix.kittykeeping.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ShareLandscapeDialog extends BaseShareDialog implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Volatile so the lock-free read in componentManager is safe for lazy creation.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public Context getContext() {
    // Yields null when called before onAttach has run.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory =
        DefaultViewModelFactories.getFragmentFactory(this);
    // Uses Hilt's factory when available, else the BaseShareDialog default.
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Checked again inside the lock so concurrent callers share one manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void injectIfNeeded() {
    if (contextWrapper == null) {
      // Storing the wrapper before injectMembers makes a repeat attach skip injection.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectMembers();
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Re-attachment is accepted only for the same activity as the existing wrapper.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The inflater's context is Hilt-wrapped so inflated views can resolve bindings.
    return LayoutInflater.from(FragmentComponentManager
        .createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  public void injectMembers() {
    // Throws ClassCastException if the component is not a ShareLandscapeDialog_GeneratedInjector.
    ShareLandscapeDialog_GeneratedInjector injectedFragment = (ShareLandscapeDialog_GeneratedInjector) generatedComponent();
    // Unchecked cast: this abstract class is meant to be the concrete dialog's parent.
    injectedFragment.injectShareLandscapeDialog((ShareLandscapeDialog) UnsafeCasts.unsafeCast(this));
  }
}
