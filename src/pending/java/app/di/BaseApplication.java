package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.dranorix.kittykeeping.KittyApplication;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class BaseApplication extends Application implements i.c.d.c {

    /**
     * The factory builds the component with this application as its context module.
     */
    private final i.c.b.e.d.d_2 componentLazy = new i.c.b.e.d.d_2(new i.c.b.e.d.f_2() {
        @Override
        public Object get() {
            return AppComponent.builder()
                    .appContextModule(new ApplicationContextModule(BaseApplication.this))
                    .build();
        }
    });

    @Override
    public final i.c.b.e.d.d_2 f() {
        return componentLazy;
    }

    @Override
    public final Object e() {
        return f().e();
    }

    /**
     * Injection runs before super.onCreate(), and subclasses must call super before using injected
     * fields. Anything but a KittyApplication fails the cast at startup.
     */
    @CallSuper
    @Override
    public void onCreate() {
        ((ApplicationInjector) this.e()).inject((KittyApplication) i.c.d.e_2.a(this));
        super.onCreate();
    }
}
