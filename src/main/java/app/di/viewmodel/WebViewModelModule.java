/*
 * Contributes WebViewModelFactory to Dagger's map of ViewModelAssistedFactory entries, keyed by
 * the WebViewModel class name.
 */
package app.di.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.dranorix.kittykeeping.viewmodel.activity.WebViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The module is tied to WebViewModel and installed in the dagger.hilt.android.components.ActivityRetainedComponent component.
 */
@OriginatingElement(
    topLevelClass = WebViewModel.class
)
@InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
@dagger.Module
public interface WebViewModelModule {
  /**
   * The key must equal WebViewModel's fully qualified name, as lookups use the class name; Binds
   * makes the injected factory the map value.
   */
  @Binds
  @IntoMap
  @StringKey("com.dranorix.kittykeeping.viewmodel.activity.WebViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindWebViewModelFactory(
      WebViewModelFactory factory);
}
