package app.share.dialog;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

import com.dranorix.kittykeeping.ui.user.WebViewActivity;

/**
 * Base for WebViewActivity that sets up its dependency component and injects its fields before the
 * activity's own creation runs.
 */
public abstract class Hilt_WebViewActivity extends BaseActivity implements
    i.c.d.c {
  private volatile i.c.b.e.d.a componentManager;

  private final Object componentLock = new Object();

  @Override
  public final Object e() {
    return f().e();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // A factory from the component is preferred; the superclass default is used only when none is
    // returned.
    ViewModelProvider.Factory factory = i.c.b.e.c.a.a(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs before super.onCreate so injected fields are already set when the superclass
    // and any restored fragments use them.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final i.c.b.e.d.a f() {
    if (componentManager == null) {
      // Double-checked locking: the volatile field plus the lock make sure only one component
      // manager is created even if several threads ask at once.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public i.c.b.e.d.a createComponentManager() {
    return new i.c.b.e.d.a(this);
  }

  public void inject() {
    ((WebViewActivity_GeneratedInjector) e()).injectWebViewActivity((WebViewActivity) i.c.d.e_2.a(this));
  }
}
