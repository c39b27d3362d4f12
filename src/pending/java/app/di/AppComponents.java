package app.di;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewScoped;

import app.ui.dialog.a3;
import app.ui.dialog.c2;
import app.ui.dialog.f2;
import app.ui.dialog.h1;
import app.ui.dialog.i0;
import app.shopping.editgoods.a0;
import app.shopping.editgoods.n_2;
import app.shopping.editgoods.p_2;
import app.ui.dialog.l2;
import app.ui.dialog.n2;
import app.ui.dialog.o_2;
import app.ui.dialog.p2;
import app.ui.dialog.t2;
import app.ui.dialog.v2;
import app.ui.dialog.x;
import app.ui.guide.r_2;
import app.ui.guide.t;
import app.ui.guide.v;
import app.shop.ui.q_2;
import app.shop.ui.s_2;
import app.shop.ui.u;
import app.shop.ui.y;
import app.share.dialog.c0;
import app.share.dialog.e0;
import app.share.dialog.g0;
import app.share.dialog.h0;
import app.share.dialog.w;
import app.di.viewmodel.b0;
import app.di.viewmodel.k0;
import app.di.viewmodel.n0;
import app.di.viewmodel.q0;
import app.di.viewmodel.t0;
import app.di.viewmodel.w0;
import app.repository.f0;

import javax.inject.Singleton;

/**
 * Component tree: AppComponent, then ActivityRetained, Activity, Fragment and View. Service hangs
 * under AppComponent and ViewFactory under Activity. Each link is a binding module listed in the
 * parent's modules.
 */
public final class AppComponents {

    /**
     * This class is only a namespace and is never instantiated.
     */
    private AppComponents() {
    }

    /**
     * Root of the graph; Singleton bindings live as long as it does. Its modules make the
     * retained-activity and service subcomponents its children.
     */
    @Singleton
    @Component(modules = {app.repository.a.class, ApplicationContextModule.class, ActivityRetainedBindingModule.class, ServiceBindingModule.class})
    public abstract static class AppComponent implements ApplicationInjector,
            h.p.a.m.b, h.p.a.m.d_2, h.p.a.m.m_2, h.p.a.m.o_2,
            h.p.a.m.q_2, h.p.a.m.s_2, h.p.a.m.u,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent {
    }

    /**
     * This is a sibling of ViewFactorySubcomponent under a different parent, so both can use
     * ViewScoped. A scope may not repeat along one parent chain.
     */
    @ViewScoped
    @Subcomponent
    public abstract static class ViewSubcomponent implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {

        @Subcomponent.Builder
        public interface ViewSubcomponentBuilder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * DisableInstallInCheck lets this module omit InstallIn. It is reached only by being listed in
     * FragmentSubcomponent's modules.
     */
    @dagger.Module(subcomponents = ViewSubcomponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ViewBindingModule {

        /**
         * Exposes the concrete builder under the general builder type, so callers can create the
         * subcomponent without naming it.
         */
        @Binds
        dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bindViewSubcomponentBuilder(ViewSubcomponent.ViewSubcomponentBuilder builder);
    }

    /**
     * Dagger implements every abstract method of the listed interfaces. Dropping one interface
     * removes that injection from fragment scope.
     */
    @FragmentScoped
    @Subcomponent(modules = {dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentModule.class, ViewBindingModule.class, ViewModelFactoryModules.FragmentModule.class})
    public abstract static class FragmentSubcomponent implements h.p.a.a0.d.j_2,
            app.ui.dialog.f_2, app.ui.dialog.i_2, o_2, x, i0, h1, c2, f2,
            l2, n2, p2, t2, v2, a3,
            app.shopping.editgoods.b, app.shopping.editgoods.d_2, app.shopping.editgoods.f_2,
            app.shopping.editgoods.i_2, n_2, p_2, a0,
            app.ui.guide.e_2, app.ui.guide.n_2, app.ui.guide.p_2, r_2, t, v,
            h.p.a.a0.g.y.d_2, h.p.a.a0.g.y.f_2, h.p.a.a0.h.m_2,
            app.shop.ui.b, app.shop.ui.d_2, app.shop.ui.n_2, q_2, s_2, u,
            h.p.a.a0.p.h_2, h.p.a.a0.p.j_2, app.share.dialog.a0,
            dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {

        @Subcomponent.Builder
        public interface FragmentSubcomponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        }
    }

    @dagger.Module(subcomponents = FragmentSubcomponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface FragmentBindingModule {

        @Binds
        dagger.hilt.android.internal.builders.FragmentComponentBuilder bindFragmentSubcomponentBuilder(FragmentSubcomponent.FragmentSubcomponentBuilder builder);
    }

    @ViewScoped
    @Subcomponent(modules = f0.class)
    public abstract static class ViewFactorySubcomponent implements h.p.a.c0.a, h.p.a.c0.p_2,
            dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
        @Subcomponent.Builder
        public interface ViewFactorySubcomponentBuilder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
        }
    }

    @dagger.Module(subcomponents = ViewFactorySubcomponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ViewFactoryBindingModule {

        @Binds
        dagger.hilt.android.internal.builders.ViewComponentBuilder bindViewFactorySubcomponentBuilder(ViewFactorySubcomponent.ViewFactorySubcomponentBuilder builder);
    }

    /**
     * Including the Fragment and ViewFactory binding modules makes both children, so they can see
     * activity bindings.
     */
    @ActivityScoped
    @Subcomponent(modules = {
            dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityModule.class, dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
            FragmentBindingModule.class, ViewFactoryBindingModule.class,
            ViewModelFactoryModules.ActivityModule.class})
    public abstract static class ActivitySubcomponent implements h.p.a.a0.a.a,
            h.p.a.a0.b.b, h.p.a.a0.b.c, h.p.a.a0.b.j_2, h.p.a.a0.b.k_2,
            h.p.a.a0.b.l_2, h.p.a.a0.b.m_2, h.p.a.a0.b.n.a, h.p.a.a0.b.n.b, h.p.a.a0.b.n.c, h.p.a.a0.b.o.c,
            h.p.a.a0.b.p.e_2, h.p.a.a0.b.p.f_2, h.p.a.a0.b.p.g_2, h.p.a.a0.b.p.h_2, h.p.a.a0.b.q.a, h.p.a.a0.b.q.d_2,
            h.p.a.a0.b.r.a, h.p.a.a0.b.r.f_2, h.p.a.a0.b.r.g_2, h.p.a.a0.b.r.h_2, h.p.a.a0.b.s.a, h.p.a.a0.b.s.b,
            h.p.a.a0.b.s.c, h.p.a.a0.b.s.h_2, h.p.a.a0.b.t.a, h.p.a.a0.b.t.d_2, h.p.a.a0.b.t.i_2, h.p.a.a0.b.t.j_2,
            h.p.a.a0.c.a, h.p.a.a0.c.c, h.p.a.a0.d.a, h.p.a.a0.d.c, h.p.a.a0.d.d_2, h.p.a.a0.d.e_2, h.p.a.a0.d.k_2,
            h.p.a.a0.d.p_2, h.p.a.a0.d.z.b, h.p.a.a0.d.z.c, h.p.a.a0.d.b0.a, h.p.a.a0.e.a, h.p.a.a0.e.b, h.p.a.a0.e.c,
            h.p.a.a0.e.g_2, h.p.a.a0.h.c, h.p.a.a0.h.d_2, h.p.a.a0.h.f_2, h.p.a.a0.h.g_2, h.p.a.a0.h.h_2, h.p.a.a0.i.b,
            h.p.a.a0.j.e_2, h.p.a.a0.j.o_2, h.p.a.a0.k.b, h.p.a.a0.l.a, h.p.a.a0.m.a, h.p.a.a0.m.b, h.p.a.a0.m.g_2,
            h.p.a.a0.m.h_2, app.shop.ui.o_2, y, h.p.a.a0.p.e_2, h.p.a.a0.p.f_2,
            app.share.dialog.m_2, app.share.dialog.r_2, w,
            app.share.dialog.x, app.share.dialog.y, c0, e0, app.share.dialog.f0, g0, h0,
            dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {

        @Subcomponent.Builder
        public interface ActivitySubcomponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        }
    }


    @dagger.Module(subcomponents = ActivitySubcomponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ActivityBindingModule {

        @Binds
        dagger.hilt.android.internal.builders.ActivityComponentBuilder bindActivitySubcomponentBuilder(ActivitySubcomponent.ActivitySubcomponentBuilder builder);
    }

    /**
     * Bindings from these modules survive configuration changes and are visible to the activity,
     * fragment and view children.
     */
    @ActivityRetainedScoped
    @Subcomponent(modules = {h.p.a.a0.a.d_2.class, h.p.a.a0.c.g_2.class, app.di.viewmodel.c.class,
            app.di.viewmodel.f_2.class, h.p.a.a0.d.h_2.class, app.di.viewmodel.i_2.class,
            app.di.viewmodel.l_2.class, h.p.a.a0.d.n_2.class, h.p.a.d0.k.c.class,
            h.p.a.d0.k.f_2.class, h.p.a.a0.e.f_2.class, app.di.viewmodel.o_2.class, h.p.a.d0.j.c.class,
            h.p.a.d0.j.f_2.class, h.p.a.d0.k.i_2.class, app.di.viewmodel.r_2.class, h.p.a.a0.j.i_2.class,
            h.p.a.a0.h.k_2.class, app.di.viewmodel.v.class, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, h.p.a.a0.j.n_2.class,
            ActivityBindingModule.class, app.share.dialog.q_2.class, h.p.a.a0.k.e_2.class,
            app.share.dialog.v.class, h.p.a.d0.e_2.class, h.p.a.a0.l.e_2.class, h.p.a.a0.m.k_2.class,
            h.p.a.d0.j.i_2.class, app.di.viewmodel.y.class, b0.class, app.di.viewmodel.e0.class,
            app.shop.ui.x.class, h.p.a.d0.j.l_2.class, app.di.viewmodel.h0.class, k0.class, n0.class,
            q0.class, t0.class, h.p.a.d0.h_2.class, w0.class})
    public abstract static class ActivityRetainedSubcomponent implements dagger.hilt.android.components.ActivityRetainedComponent,
            dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
        @Subcomponent.Builder
        public interface ActivityRetainedSubcomponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        }
    }

    @dagger.Module(subcomponents = ActivityRetainedSubcomponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ActivityRetainedBindingModule {

        @Binds
        dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bindActivityRetainedSubcomponentBuilder(ActivityRetainedSubcomponent.ActivityRetainedSubcomponentBuilder builder);
    }

    /**
     * Lists no modules and sees only the bindings of AppComponent.
     */
    @ServiceScoped
    @Subcomponent
    public abstract static class ServiceSubcomponent implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
        @Subcomponent.Builder
        public interface ServiceSubcomponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        }
    }

    @dagger.Module(subcomponents = ServiceSubcomponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ServiceBindingModule {

        @Binds
        dagger.hilt.android.internal.builders.ServiceComponentBuilder bindServiceSubcomponentBuilder(ServiceSubcomponent.ServiceSubcomponentBuilder builder);
    }
}
