/*
 * Turns the stored DBUserSelf row into the DataUser passed up from the data layer, copying every
 * field as is.
 */
package com.alsavex.myportal.modules.users.data.mappers

import com.alsavex.myportal.modules.data.datasource.db.entities.DBUserSelf
import com.alsavex.myportal.modules.users.data.entities.DataUser
import com.welriria.core.classes.Mapper

class DBUserSelfToDataUserMapper : Mapper<DBUserSelf, DataUser>(){
    /**
     * A field added to DBUserSelf is not carried into DataUser unless it is also passed here.
     */
    override fun map(value: DBUserSelf) = DataUser(
        id = value.id,
        email = value.email,
        title = value.title,
        firstName = value.firstName,
        lastName = value.lastName,
        birthDate = value.birthDate,
        isAccountDeletable = value.isAccountDeletable
    )
}
