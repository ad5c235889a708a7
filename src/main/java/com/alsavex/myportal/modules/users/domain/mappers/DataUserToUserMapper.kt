/*
 * Maps the data-layer DataUser to the domain User, copying every field one to one.
 */
package com.alsavex.myportal.modules.users.domain.mappers

import com.alsavex.myportal.modules.users.data.entities.DataUser
import com.alsavex.myportal.modules.users.domain.entities.User
import com.welriria.core.classes.Mapper

class DataUserToUserMapper : Mapper<DataUser, User>(){
    /**
     * Each field is passed through unconverted, so DataUser's field types must fit User's.
     */
    override fun map(value: DataUser) = User(
        id = value.id,
        email = value.email,
        title = value.title,
        firstName = value.firstName,
        lastName = value.lastName,
        birthDate = value.birthDate,
        isAccountDeletable = value.isAccountDeletable
    )
}
