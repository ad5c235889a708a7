/*
 * Reads and stores the user-self record in the local database, reaching its DAO through the
 * MyPortalDatabase instance returned by getInstance for the given context.
 */
package com.alsavex.myportal.modules.users.data.datasource.db

import android.content.Context
import com.alsavex.myportal.modules.data.datasource.db.MyPortalDatabase
import com.alsavex.myportal.modules.data.datasource.db.entities.DBUserSelf

class UsersDataManager(private val context : Context) {

    /** Database access. **/
    private val database : MyPortalDatabase = MyPortalDatabase.getInstance(context)

    /**
     * Save user
     */
    suspend fun saveUserSelf(userSelf: DBUserSelf) {
        // Saving goes through the DAO's update call, so whether a missing row is created depends
        // on that DAO method.
        database.userSelfDao().updateUserSelf(userSelf)
    }

    /**
     * Get user
     */
    suspend fun getUserSelf() : DBUserSelf {
        // The return type is non-null, so the DAO result passes straight through with no fallback
        // here for an empty table.
        return database.userSelfDao().getUserSelf()
    }
}
