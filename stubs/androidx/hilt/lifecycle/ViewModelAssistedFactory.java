// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (1.0.0-alpha, not served): ViewModelAssistedFactory.
package androidx.hilt.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/** Builds one ViewModel type from its injected dependencies and the screen's SavedStateHandle. */
public interface ViewModelAssistedFactory<T extends ViewModel> {
  @NonNull
  T create(@NonNull SavedStateHandle handle);
}
