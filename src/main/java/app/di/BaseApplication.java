/*
 * Abstract application base that owns the root dependency-injection component and injects the
 * application object during onCreate.
 */
package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.dranorix.kittykeeping.KittyApplication;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Holds the root component. The manager calls this supplier on the first request and keeps the
     * result, and the builder receives the application itself as its context.
     */
    private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentLazy = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponent.builder()
                    .appContextModule(new ApplicationContextModule(BaseApplication.this))
                    .build();
        }
    });

    @Override
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
        return componentLazy;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Injection runs before super.onCreate(), so a subclass that calls super first already sees
     * its injected fields set. The cast assumes this object is a KittyApplication.
     */
    @CallSuper
    @Override
    public void onCreate() {
        ((ApplicationInjector) this.generatedComponent()).inject((KittyApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        super.onCreate();
    }
}
