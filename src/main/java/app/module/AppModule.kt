package app.module

import android.content.Context
import androidx.room.Room
import com.dranorix.kittykeeping.data.source.database.KittyDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The app-wide bindings the singleton component builds once; AppComponent memoizes each.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    /** The one Room database of the app, in the file [DATABASE_NAME], at schema version 27. */
    @Provides
    @Singleton
    fun provideDatabase(context: Context): KittyDatabase =
        Room.databaseBuilder(context.applicationContext, KittyDatabase::class.java, DATABASE_NAME)
            .build()

    companion object {
        const val DATABASE_NAME = "kitty_database.db"
    }
}
