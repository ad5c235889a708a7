/*
 * Declares the Room database that holds the filter option and metadata tables, with Converters
 * registered so filter types are stored as text, and hands out one shared instance. getInstance
 * builds it lazily under a class lock from the application context; destroyInstance clears the
 * reference so the next call builds a new one.
 */
package com.welriria.packages.data.datasource.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.welriria.packages.data.datasource.db.daos.SearchFilterOptionDao
import com.welriria.packages.data.datasource.db.daos.SearchFilterOptionMetadataDao
import com.welriria.packages.data.datasource.db.entities.DBSearchFilterOption
import com.welriria.packages.data.datasource.db.entities.DBSearchFilterOptionMetadata

@TypeConverters(Converters::class)
@Database(entities = [DBSearchFilterOption::class, DBSearchFilterOptionMetadata::class], version = 1)
abstract class PackagesDataBase : RoomDatabase() {
    abstract fun searchFilterDao(): SearchFilterOptionDao
    abstract fun searchFilterMetadataDao(): SearchFilterOptionMetadataDao

    companion object {
        private var INSTANCE: PackagesDataBase? = null
        private const val DATABASE_NAME = "packages.db"

        fun getInstance(context: Context): PackagesDataBase {
            // The check is repeated inside the lock, so two threads can't each build a database.
            // The field is not volatile.
            if (INSTANCE == null) {
                synchronized(PackagesDataBase::class) {
                    INSTANCE?.let { return it }
                    INSTANCE =
                        Room.databaseBuilder(
                            context.applicationContext,
                            PackagesDataBase::class.java,
                            DATABASE_NAME
                        )
                            .build()
                }
            }
            return INSTANCE!!
        }

        fun destroyInstance() {
            // Does not close the existing database; it only drops the reference.
            INSTANCE = null
        }
    }
}
