/*
 * Registers LoginViewModel_AssistedFactory in the ViewModel assisted-factory map of
 * ActivityRetainedComponent.
 */
package app.share.dialog;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.dranorix.kittykeeping.ui.user.LoginViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = LoginViewModel.class
)
public interface LoginViewModel_BindsModule {
  /**
   * Keyed by LoginViewModel's fully qualified class name; lookups must use that exact string, and
   * a second binding under it would duplicate the key.
   */
  @Binds
  @IntoMap
  @StringKey("com.dranorix.kittykeeping.ui.user.LoginViewModel")
  ViewModelAssistedFactory<? extends ViewModel> binds(LoginViewModel_AssistedFactory factory);
}
