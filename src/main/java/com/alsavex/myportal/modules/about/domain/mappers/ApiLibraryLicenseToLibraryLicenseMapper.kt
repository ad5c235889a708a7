/*
 * Turns a Gson license model into the domain LibraryLicense so that the domain layer does not
 * depend on the API entity types.
 */
package com.alsavex.myportal.modules.about.domain.mappers

import com.alsavex.myportal.modules.about.data.datasource.api.entities.ApiLibraryLicense
import com.alsavex.myportal.modules.about.domain.entities.LibraryLicense
import com.welriria.core.classes.Mapper

class ApiLibraryLicenseToLibraryLicenseMapper : Mapper<ApiLibraryLicense, LibraryLicense>() {
    /**
     * Copies the fields unchanged, with no trimming or validation, so empty strings pass through
     * as they are.
     */
    override fun map(value: ApiLibraryLicense): LibraryLicense {
        return LibraryLicense(
            name = value.name,
            desc = value.desc,
        )
    }
}
