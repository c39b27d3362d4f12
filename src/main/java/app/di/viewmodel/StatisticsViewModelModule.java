package app.di.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.dranorix.kittykeeping.viewmodel.activity.StatisticsViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The module is tied to StatisticsViewModel for code generation and installed in the dagger.hilt.android.components.ActivityRetainedComponent
 * component. Only bindings in that component can be seen by it.
 */
@OriginatingElement(
    topLevelClass = StatisticsViewModel.class
)
@InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
@dagger.Module
public interface StatisticsViewModelModule {
  /**
   * The string key must match the ViewModel's fully qualified class name exactly. The factory is
   * looked up by that name, so a typo leaves the ViewModel without a factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.dranorix.kittykeeping.viewmodel.activity.StatisticsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindStatisticsViewModelFactory(
      StatisticsViewModelFactory factory);
}
