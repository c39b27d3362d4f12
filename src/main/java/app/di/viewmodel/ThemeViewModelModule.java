/*
 * Contributes ThemeViewModelFactory to Dagger's map of ViewModelAssistedFactory entries, keyed by
 * the ThemeViewModel class name.
 */
package app.di.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.dranorix.kittykeeping.viewmodel.activity.ThemeViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The module is tied to ThemeViewModel and installed in the dagger.hilt.android.components.ActivityRetainedComponent component.
 */
@OriginatingElement(
    topLevelClass = ThemeViewModel.class
)
@InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
@dagger.Module
public interface ThemeViewModelModule {
  /**
   * The key must equal ThemeViewModel's fully qualified name, as lookups use the class name; Binds
   * makes the injected factory the map value.
   */
  @Binds
  @IntoMap
  @StringKey("com.dranorix.kittykeeping.viewmodel.activity.ThemeViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindThemeViewModelFactory(
      ThemeViewModelFactory factory);
}
