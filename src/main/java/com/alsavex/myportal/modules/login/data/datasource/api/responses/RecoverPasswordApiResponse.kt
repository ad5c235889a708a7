package com.alsavex.myportal.modules.login.data.datasource.api.responses

import com.welriria.core.data.datasource.api.responses.BasicApiResponse

/**
 * As there is no data object for this response then we just define it a serves as a placeholder for the http code.
 **/
class RecoverPasswordApiResponse : BasicApiResponse()
