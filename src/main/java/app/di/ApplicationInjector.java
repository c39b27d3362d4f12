/*
 * Entry point installed in the singleton component; its one method fills the injected members of
 * the application object and is called from BaseApplication.onCreate.
 */
package app.di;

import com.dranorix.kittykeeping.KittyApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = KittyApplication.class)
@InstallIn(dagger.hilt.components.SingletonComponent.class)
@GeneratedEntryPoint
public interface ApplicationInjector {
  void inject(KittyApplication kittyApplication);
}
