/*
 * Stand-in for the mobile backend's app and account endpoints: app configurations
 * (ConfigurationsApiManager), the signed-in user (UsersApiManager), logout (LoginApiManager's
 * LoginMobileBackendApiRest) and push device registration (NotificationsApiManager).
 */
package standin.backend

import com.google.gson.JsonObject

const val MB = "/mobilebackend"

fun accountRoutes(router: Router, store: () -> StandInStore) {
    // The catalog configurations of an app: one map of settings per publication code
    router.route("GET", "$MB/{appContactDomain}/configurations") { call ->
        val catalogs = store().configurations.get(call.path("appContactDomain"))?.asJsonArray
            ?: Http.notFound("App ${call.path("appContactDomain")}")
        Http.data(catalogs)
    }

    router.route("GET", "$MB/{contactDomain}/users/self") { call ->
        val account = store().authenticate(call)
        Http.data(JsonObject().apply {
            listOf("id", "email", "title", "firstName", "lastName", "birthDate").forEach { key ->
                add(key, account.get(key))
            }
            addProperty("isAccountDeletable", account.bool("isAccountDeletable"))
        })
    }

    // Deleting the account drops its sessions, links to bookings, favourites and devices
    router.route("DELETE", "$MB/{contactDomain}/users/self") { call ->
        val s = store()
        val account = s.authenticate(call)
        if (!account.bool("isAccountDeletable")) Http.fail(403, "AccountNotDeletable", "This account cannot be deleted")
        val accountId = account.long("id")!!
        s.revokeTokensOf(accountId)
        s.bookings.forEach { booking -> booking.arr("linkedCustomerIds").removeAll { it.asLong == accountId } }
        s.favourites.removeIf { it.long("customerId") == accountId }
        s.devices.removeIf { it.long("customerId") == accountId }
        s.accounts.remove(account)
        Http.success()
    }

    // Logout ends the session of the token it carries and forgets the device's push token
    router.route("POST", "$MB/{contactDomain}/users/self/logout") { call ->
        val s = store()
        val account = s.authenticate(call)
        val installationId = call.fieldString("installationId")
        s.devices.removeIf { it.long("customerId") == account.long("id") && it.str("installationId") == installationId }
        val header = call.header("Authorization").orEmpty()
        header.split(Regex("\\s+")).forEach { s.accessTokens.remove(it) }
        Http.success()
    }

    // Registers (or moves) the push token of an installation to the signed-in customer
    router.route("POST", "$MB/{contactDomain}/devices/self/register") { call ->
        val s = store()
        val account = s.authenticate(call)
        val installationId = call.fieldString("installationId") ?: Http.fail(400, "installationId", "installationId is required")
        val notificationId = call.fieldString("notificationId") ?: Http.fail(400, "notificationId", "notificationId is required")
        s.devices.removeIf { it.str("installationId") == installationId }
        s.devices.add(JsonObject().apply {
            addProperty("customerId", account.long("id"))
            addProperty("contactDomain", call.path("contactDomain"))
            addProperty("installationId", installationId)
            addProperty("notificationId", notificationId)
            addProperty("platform", call.fieldString("platform"))
            addProperty("applicationId", call.fieldString("applicationId"))
        })
        Http.success()
    }
}
