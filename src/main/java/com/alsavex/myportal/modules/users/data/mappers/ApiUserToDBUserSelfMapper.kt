/*
 * Copies every field of an ApiUser unchanged into the DBUserSelf row that is stored locally.
 */
package com.alsavex.myportal.modules.users.data.mappers

import com.alsavex.myportal.modules.data.datasource.db.entities.DBUserSelf
import com.alsavex.myportal.modules.users.data.datasource.api.entities.ApiUser
import com.welriria.core.classes.Mapper

class ApiUserToDBUserSelfMapper : Mapper<ApiUser, DBUserSelf>(){
    /**
     * No conversion or defaulting happens here, so each ApiUser field must already fit its
     * DBUserSelf counterpart.
     */
    override fun map(value: ApiUser) = DBUserSelf(
        id = value.id,
        email = value.email,
        title = value.title,
        firstName = value.firstName,
        lastName = value.lastName,
        birthDate = value.birthDate,
        isAccountDeletable = value.isAccountDeletable
    )
}
