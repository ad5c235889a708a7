/*
 * Supplies the base URLs per environment, the timeouts, cache size, date format and HTTP header
 * values that ApiConfig and API callers use, and leaves app-specific headers and client
 * credentials to subclasses. The constructor flag picks production or acceptance URLs. A non-empty
 * backend URL system property overrides all four server URLs, with each server under its own path.
 * The weather URLs follow neither switch.
 */
package com.welriria.core.data.datasource.api;

import android.content.Context;

public abstract class ApiParams {

    public static final int API_RESULT_CODE_TOKEN_UNAUTHORIZED_401 = 401;
    public static final int API_RESULT_CODE_NOT_FOUND = 404;
    public static final int API_RESULT_CODE_BAD_REQUEST = 400;

    private static final String API_BASE_URL_ACCEPTANCE = "https://acpt.api.travel.example/";
    private static final String API_BASE_URL_PRODUCTION = "https://api.travel.example/";
    private static final String MOBILE_BACKEND_BASE_URL_ACCEPTANCE = "https://acpt-mobilebackend.api.travel.example/";
    private static final String MOBILE_BACKEND_BASE_URL_PRODUCTION = "https://mobilebackend.api.travel.example/";
    private static final String IDENTITY_SERVER_BASE_URL_ACCEPTANCE = "https://acpt-identity.api.travel.example/";
    private static final String IDENTITY_SERVER_BASE_URL_PRODUCTION = "https://identity.api.travel.example/";
    private static final String AUTO_SIGN_IN_URL_ACCEPTANCE = "https://acpt-autosignin.api.travel.example/";
    private static final String AUTO_SIGN_IN_URL_PRODUCTION = "https://autosignin.api.travel.example/";

    private static final String WEATHER_SUMMER_API_BASE_URL = "https://api.darksky.net/";
    private static final String WEATHER_WINTER_API_BASE_URL = "http://clientservice.onthesnow.com/";

    private static final int API_VERSION = 1;

    /**
     * 30 * 1000 = 30000 ms, used alike for the connect, read and write timeouts.
     */
    private static final long API_TIMEOUT_IN_MILLIS = 30 * 1000;
    private static final int CACHE_SIZE = 10 * 1024 * 1024; // 10MB
    private static final String DATE_FORMAT_API = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * When this system property holds a base URL (the backend stand-in of stubs/backend), every
     * server URL below points at it; without it the environment URLs stay.
     */
    private static final String BACKEND_URL_PROPERTY = "gogo.backend.url";

    private boolean useProductionEnvirontment;

    public ApiParams(boolean useProductionEnvirontment) {
        this.useProductionEnvirontment = useProductionEnvirontment;
    }

    public boolean useProductionEnvirontment() {
        return useProductionEnvirontment;
    }

    /**
     * The property is checked before the environment flag, so it wins even when
     * useProductionEnvirontment is true; for example, a property value X without a trailing slash
     * gives X/api/.
     */
    public String getApiBaseUrl() {
        if (standInUrl() != null) {
            return standInUrl() + "api/";
        }
        if (useProductionEnvirontment) {
            return API_BASE_URL_PRODUCTION;
        } else {
            return API_BASE_URL_ACCEPTANCE;
        }
    }

    public String getMobileBackendBaseUrl() {
        if (standInUrl() != null) {
            return standInUrl() + "mobilebackend/";
        }
        if (useProductionEnvirontment) {
            return MOBILE_BACKEND_BASE_URL_PRODUCTION;
        } else {
            return MOBILE_BACKEND_BASE_URL_ACCEPTANCE;
        }
    }

    public String getIdentityServerBaseUrl() {
        if (standInUrl() != null) {
            return standInUrl() + "identity/";
        }
        if (useProductionEnvirontment) {
            return IDENTITY_SERVER_BASE_URL_PRODUCTION;
        } else {
            return IDENTITY_SERVER_BASE_URL_ACCEPTANCE;
        }
    }

    public String getAutoSignInUrl() {
        if (standInUrl() != null) {
            return standInUrl() + "autosignin/";
        }
        if (useProductionEnvirontment) {
            return AUTO_SIGN_IN_URL_PRODUCTION;
        } else {
            return AUTO_SIGN_IN_URL_ACCEPTANCE;
        }
    }

    /**
     * Normalises the property: null or empty counts as unset, and a missing trailing slash is
     * added so that the path suffixes join correctly and Retrofit accepts the result as a base
     * URL.
     */
    private static String standInUrl() {
        String url = System.getProperty(BACKEND_URL_PROPERTY);
        return url == null || url.isEmpty() ? null : (url.endsWith("/") ? url : url + "/");
    }

    public abstract String getAutoSignInUrlCode();

    public String getWeatherSummerApiBaseUrl() {
        return WEATHER_SUMMER_API_BASE_URL;
    }

    public String getWeatherWinterApiBaseUrl() {
        return WEATHER_WINTER_API_BASE_URL;
    }

    public long getApiTimeoutInMillis() {
        return API_TIMEOUT_IN_MILLIS;
    }

    public int getCacheSize() {
        return CACHE_SIZE;
    }

    public String getDateFormatApi() {
        return DATE_FORMAT_API;
    }

    public abstract String getHeaderAppIdentifier();

    public abstract String getHeaderUserAgent(Context context);

    public abstract String getHeaderAppVersion(Context context);

    /**
     * With API_VERSION 1 this gives application/vnd.travel.v1+json.
     */
    public String getHeaderAccept() {
        return String.format("application/vnd.travel.v%s+json", API_VERSION);
    }

    public String getHeaderContentTypeJSON() {
        return "application/json";
    }

    /**
     * The output puts the token type first, for example type Bearer with token abc gives "Bearer
     * abc", which is the reverse of the parameter order.
     */
    public String getHeaderAuthorization(String accesToken, String accessTokenType) {
        return String.format("%s %s", accessTokenType, accesToken);
    }

    /**
     * Prefixes "Basic " to whatever the subclass's getAuthorizationClient returns for the app
     * identifier; no encoding happens here.
     */
    public String getHeaderAuthorizationLogin(String appIdentifier) {
        return String.format("Basic %s", getAuthorizationClient(appIdentifier));
    }

    public abstract String getAuthorizationClient(String appIdentifier);

    public abstract String getScopesLogin();
}
