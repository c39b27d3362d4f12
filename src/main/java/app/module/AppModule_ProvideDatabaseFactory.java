/*
 * Supplies the app database to the dependency graph. Each get call reads a Context from its
 * provider and passes it, with the module, to the static provideDatabase. That method calls the
 * module's own method and rejects a null result.
 */
package app.module;

import android.content.Context;

import com.dranorix.kittykeeping.data.source.database.KittyDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the database through AppModule.provideDatabase; the component keeps the one instance.
 */
public final class AppModule_ProvideDatabaseFactory implements Factory<KittyDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KittyDatabase get() {
    return provideDatabase(module, contextProvider.get());
  }

  public static AppModule_ProvideDatabaseFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideDatabaseFactory(module, contextProvider);
  }

  public static KittyDatabase provideDatabase(AppModule instance, Context context) {
    // A null from the module method throws here with this message, so it never enters the graph.
    return Preconditions.checkNotNull(instance.provideDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
