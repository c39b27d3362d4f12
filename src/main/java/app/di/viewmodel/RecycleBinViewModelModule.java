/*
 * Contributes RecycleBinViewModelFactory to Dagger's map of ViewModelAssistedFactory entries,
 * keyed by the RecycleBinViewModel class name.
 */
package app.di.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.dranorix.kittykeeping.viewmodel.activity.RecycleBinViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The module is tied to RecycleBinViewModel and installed in the dagger.hilt.android.components.ActivityRetainedComponent component.
 */
@OriginatingElement(
    topLevelClass = RecycleBinViewModel.class
)
@InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
@dagger.Module
public interface RecycleBinViewModelModule {
  /**
   * The key must equal RecycleBinViewModel's fully qualified name, because lookups use the class
   * name; Binds makes the injected factory the map value.
   */
  @Binds
  @IntoMap
  @StringKey("com.dranorix.kittykeeping.viewmodel.activity.RecycleBinViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindRecycleBinViewModelFactory(
      RecycleBinViewModelFactory factory);
}
