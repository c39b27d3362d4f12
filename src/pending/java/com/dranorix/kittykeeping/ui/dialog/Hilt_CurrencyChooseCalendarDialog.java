package com.dranorix.kittykeeping.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.bx.adsdk.Casts;
import com.bx.adsdk.Checks;
import com.bx.adsdk.ComponentOwner;
import com.bx.adsdk.CurrencyChooseCalendarDialogInjector;
import com.bx.adsdk.FragmentComponents;
import com.bx.adsdk.ViewModelFactories;

/**
 * Base for CurrencyChooseCalendarDialog: builds its component lazily and injects members once, on
 * the first onAttach.
 */
public abstract class Hilt_CurrencyChooseCalendarDialog extends BaseDialog implements ComponentOwner {
  private ContextWrapper contextWrapper;

  private volatile FragmentComponents componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public Context getContext() {
    // Null until injectIfNeeded has run during the first onAttach.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory =
        ViewModelFactories.fragmentFactory(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public final Object component() {
    return componentManager().getComponent();
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  @Override
  public final FragmentComponents componentManager() {
    // Double-checked locking on a volatile field, so concurrent callers create exactly one manager
    // and never see a partly built one.
    if (componentManager == null) {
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
  public FragmentComponents createComponentManager() {
    return new FragmentComponents(this);
  }

  private void injectIfNeeded() {
    // A null wrapper means not yet injected, so the two onAttach overloads together inject only
    // once per instance.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponents.wrapContext(super.getContext(), this);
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
    // A repeat attach must reach the same activity the wrapper came from; otherwise checkState
    // fails.
    Checks.checkState(
        contextWrapper == null
            || FragmentComponents.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponents
        .wrapInflaterContext(super.onGetLayoutInflater(savedInstanceState), this));
  }

  public void injectMembers() {
    // Throws ClassCastException if the component is not a CurrencyChooseCalendarDialogInjector.
    CurrencyChooseCalendarDialogInjector injectedFragment = (CurrencyChooseCalendarDialogInjector) component();
    injectedFragment.injectCurrencyChooseCalendarDialog((CurrencyChooseCalendarDialog) Casts.unsafeCast(this));
  }
}
