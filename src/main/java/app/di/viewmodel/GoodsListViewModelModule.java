/*
 * Contributes GoodsListViewModelFactory to Dagger's map of ViewModelAssistedFactory entries, keyed
 * by the GoodsListViewModel class name.
 */
package app.di.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.dranorix.kittykeeping.viewmodel.activity.GoodsListViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The module is tied to GoodsListViewModel and installed in the dagger.hilt.android.components.ActivityRetainedComponent component.
 */
@OriginatingElement(
    topLevelClass = GoodsListViewModel.class
)
@InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
@dagger.Module
public interface GoodsListViewModelModule {
  /**
   * The key must equal GoodsListViewModel's fully qualified name, since the map is read by class
   * name; Binds makes the injected factory the map value directly.
   */
  @Binds
  @IntoMap
  @StringKey("com.dranorix.kittykeeping.viewmodel.activity.GoodsListViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindGoodsListViewModelFactory(
      GoodsListViewModelFactory factory);
}
