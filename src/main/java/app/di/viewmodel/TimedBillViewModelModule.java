/*
 * Contributes TimedBillViewModelFactory to Dagger's map of ViewModelAssistedFactory entries, keyed
 * by the TimedBillViewModel class name.
 */
package app.di.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.dranorix.kittykeeping.viewmodel.activity.TimedBillViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The module is tied to TimedBillViewModel and installed in the dagger.hilt.android.components.ActivityRetainedComponent component.
 */
@OriginatingElement(
    topLevelClass = TimedBillViewModel.class
)
@InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
@dagger.Module
public interface TimedBillViewModelModule {
  /**
   * The key must equal TimedBillViewModel's fully qualified name, because lookups use the class
   * name; Binds makes the injected factory the map value.
   */
  @Binds
  @IntoMap
  @StringKey("com.dranorix.kittykeeping.viewmodel.activity.TimedBillViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindTimedBillViewModelFactory(
      TimedBillViewModelFactory factory);
}
