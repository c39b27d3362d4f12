/*
 * Contributes CatAndIllustratedViewModelFactory to Dagger's string-keyed map of
 * ViewModelAssistedFactory entries, so a lookup by the ViewModel's class name yields this factory.
 */
package app.di.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.dranorix.kittykeeping.viewmodel.activity.CatAndIllustratedViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The module is tied to CatAndIllustratedViewModel for code generation and installed in the
 * dagger.hilt.android.components.ActivityRetainedComponent component.
 */
@OriginatingElement(
    topLevelClass = CatAndIllustratedViewModel.class
)
@InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
@dagger.Module
public interface CatAndIllustratedViewModelModule {
  /**
   * The key must equal the ViewModel's fully qualified name exactly, or a lookup by class name
   * finds nothing; Binds makes the injected factory itself the map value.
   */
  @Binds
  @IntoMap
  @StringKey("com.dranorix.kittykeeping.viewmodel.activity.CatAndIllustratedViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindCatAndIllustratedViewModelFactory(
      CatAndIllustratedViewModelFactory factory);
}
