/*
 * Contributes ExportBillViewModelFactory to Dagger's map of ViewModelAssistedFactory entries,
 * keyed by the ExportBillViewModel class name.
 */
package app.di.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.dranorix.kittykeeping.viewmodel.activity.ExportBillViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The module is tied to ExportBillViewModel and installed in the dagger.hilt.android.components.ActivityRetainedComponent component.
 */
@OriginatingElement(
    topLevelClass = ExportBillViewModel.class
)
@InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
@dagger.Module
public interface ExportBillViewModelModule {
  /**
   * The string key must equal ExportBillViewModel's fully qualified name, because the map is
   * looked up by class name; Binds makes the injected factory itself the map value.
   */
  @Binds
  @IntoMap
  @StringKey("com.dranorix.kittykeeping.viewmodel.activity.ExportBillViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindExportBillViewModelFactory(
      ExportBillViewModelFactory factory);
}
