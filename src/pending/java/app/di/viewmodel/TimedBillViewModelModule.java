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
 * The module is tied to TimedBillViewModel and installed in the i.c.b.d.b component.
 */
@OriginatingElement(
    topLevelClass = TimedBillViewModel.class
)
@InstallIn(i.c.b.d.b.class)
@dagger.Module
public interface TimedBillViewModelModule {
  /**
   * The key must match TimedBillViewModel's fully qualified name exactly.
   */
  @Binds
  @IntoMap
  @StringKey("com.dranorix.kittykeeping.viewmodel.activity.TimedBillViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindTimedBillViewModelFactory(
      TimedBillViewModelFactory factory);
}
