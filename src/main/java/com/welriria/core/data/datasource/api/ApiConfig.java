/*
 * Builds and holds three Retrofit clients, for the main API, the identity server and the mobile
 * backend, through the nested Builder, and keeps them in a static singleton. getInstance passes
 * the base URLs from ApiParams to the Builder. build() fills in any missing URL or client from
 * ApiParams, then creates each missing Retrofit on its own OkHttpClient with shared timeouts,
 * user-agent and timeout interceptors and one Gson parser. Later getInstance calls return the
 * first instance and ignore their arguments.
 */
package com.welriria.core.data.datasource.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welriria.core.log.SundioLog;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiConfig {

    /**
     * Set by the first getInstance call and never reset, so ApiParams passed to later calls have
     * no effect.
     */
    private static ApiConfig singleton;
    private final Retrofit retrofit;
    private final Retrofit retrofitIdentityServer;
    private final Retrofit retrofitMobileBackend;
    private boolean debug;

    protected ApiConfig(Retrofit retrofit, Retrofit retrofitIdentityServer, Retrofit retrofitMobileBackend, boolean debug) {
        this.retrofit = retrofit;
        this.retrofitIdentityServer = retrofitIdentityServer;
        this.retrofitMobileBackend = retrofitMobileBackend;

        this.debug = debug;
    }

    public static ApiConfig getInstance(Context context, ApiParams apiParams) {
        if (singleton == null) {
            Builder builder = new Builder(context)
                    .apiParams(apiParams)
                    .baseUrl(apiParams.getApiBaseUrl())
                    .baseUrlIdentityServer(apiParams.getIdentityServerBaseUrl())
                    .baseUrlMobileBackend(apiParams.getMobileBackendBaseUrl());
            singleton = builder.build();
        }
        return singleton;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public Retrofit getRetrofitIdentityServer() {
        return retrofitIdentityServer;
    }

    public Retrofit getRetrofitMobileBackend() {
        return retrofitMobileBackend;
    }


    /**
     * Collects optional URLs, prebuilt Retrofit clients and a Gson parser; build() derives
     * anything not supplied from the required ApiParams.
     */
    public static class Builder {
        private Gson gsonParser;
        private ApiParams apiParams;
        private Context context;
        private String baseUrl;
        private String baseUrlIdentityServer;
        private String baseUrlMobileBackend;
        private Retrofit retrofit;
        private Retrofit retrofitIdentityServer;
        private Retrofit retrofitMobileBackend;
        /**
         * When true, adds header-level HTTP logging to each client that the builder creates
         * itself; prebuilt clients passed in are left as they are.
         */
        private boolean debug = false;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder debug() {
            debug = true;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder baseUrlIdentityServer(String baseUrl) {
            this.baseUrlIdentityServer = baseUrl;
            return this;
        }

        public Builder baseUrlMobileBackend(String baseUrl) {
            this.baseUrlMobileBackend = baseUrl;
            return this;
        }

        /**
         * Passing a client here skips the default main-API client, so its URL, timeouts and
         * interceptors all come from the caller.
         */
        public Builder retrofit(Retrofit retrofit) {
            if (retrofit == null) {
                throw new IllegalArgumentException("retrofit must not be null.");
            }
            this.retrofit = retrofit;
            return this;
        }

        public Builder retrofitIdentityServer(Retrofit retrofitIdentityServer) {
            if (retrofitIdentityServer == null) {
                throw new IllegalArgumentException("retrofitIdentityServer must not be null.");
            }
            this.retrofitIdentityServer = retrofitIdentityServer;
            return this;
        }

        public Builder retrofitMobileBackend(Retrofit retrofitMobileBackend) {
            if (retrofitMobileBackend == null) {
                throw new IllegalArgumentException("retrofitMobileBackend must not be null.");
            }
            this.retrofitMobileBackend = retrofitMobileBackend;
            return this;
        }

        public Builder gsonParser(Gson gsonParser) {
            if (gsonParser == null) {
                throw new IllegalArgumentException("gsonParser must not be null.");
            }
            this.gsonParser = gsonParser;
            return this;
        }

        public Builder apiParams(ApiParams apiParams) {
            if (apiParams == null) {
                throw new IllegalArgumentException("apiParams must not be null.");
            }
            this.apiParams = apiParams;
            return this;
        }

        /**
         * apiParams is checked first because the URL defaults, user agent, timeouts, cache size
         * and date format all read from it.
         */
        public ApiConfig build() {
            if (apiParams == null) {
                throw new IllegalArgumentException("apiParams must not be null.");
            }
            // TextUtils.isEmpty treats both null and "" as missing, so an empty URL falls back to
            // the matching ApiParams value.
            if (TextUtils.isEmpty(this.baseUrl) && this.apiParams != null) {
                this.baseUrl = this.apiParams.getApiBaseUrl();
            }
            if (TextUtils.isEmpty(this.baseUrlIdentityServer) && this.apiParams != null) {
                this.baseUrlIdentityServer = this.apiParams.getIdentityServerBaseUrl();
            }
            if (TextUtils.isEmpty(this.baseUrlMobileBackend) && this.apiParams != null) {
                this.baseUrlMobileBackend = this.apiParams.getMobileBackendBaseUrl();
            }
            // The user agent is read once here and shared by all three default clients.
            String userAgent = Objects.requireNonNull(apiParams).getHeaderUserAgent(context);
            if (retrofit == null) {
                retrofit = createDefaultRetrofit(baseUrl, debug, false, userAgent);
            }
            if (retrofitIdentityServer == null) {
                retrofitIdentityServer = createDefaultRetrofit(baseUrlIdentityServer, debug, false, userAgent);
            }
            if (retrofitMobileBackend == null) {
                retrofitMobileBackend = createDefaultRetrofit(baseUrlMobileBackend, debug, false, userAgent);
            }
            return new ApiConfig(retrofit, retrofitIdentityServer, retrofitMobileBackend, debug);
        }

        /**
         * Each call builds a fresh OkHttpClient, so the clients share no connection pool. Retrofit
         * rejects a base URL that is null or malformed, or that has a path not ending in a slash,
         * which is why the ApiParams URLs keep their trailing slash.
         */
        private Retrofit createDefaultRetrofit(String baseUrl, boolean debug, boolean defaultBaseUrl, String userAgent) {
            OkHttpClient okHttpClient = initOkHttpClient(debug, defaultBaseUrl, userAgent);
            return new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(getGsonParser()))
                    .build();
        }

        /**
         * The connect, write and read timeouts all take ApiParams.getApiTimeoutInMillis, which is
         * 30 * 1000 = 30000 ms unless a subclass overrides it.
         */
        private OkHttpClient initOkHttpClient(boolean debug, boolean defaultBaseUrl, String userAgent) {
            OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

            okHttpBuilder.connectTimeout(apiParams.getApiTimeoutInMillis(), TimeUnit.MILLISECONDS);
            okHttpBuilder.writeTimeout(apiParams.getApiTimeoutInMillis(), TimeUnit.MILLISECONDS);
            okHttpBuilder.readTimeout(apiParams.getApiTimeoutInMillis(), TimeUnit.MILLISECONDS);
            // Application interceptors run in the order they are added, so the logging interceptor
            // added below sees the request after UserAgentInterceptor and TimeoutInterceptor have
            // handled it.
            okHttpBuilder.addInterceptor(new UserAgentInterceptor(userAgent));
            okHttpBuilder.addInterceptor(new TimeoutInterceptor());

            if (debug) {
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
                okHttpBuilder.addInterceptor(logging);
            }
            // Only when defaultBaseUrl is true does the client get an on-disk response cache; if
            // getCache returns null, the client runs without one.
            if (defaultBaseUrl) {
                Cache cache = getCache();
                if (cache != null) {
                    okHttpBuilder.cache(cache);
                }
            }

            return okHttpBuilder.build();
        }


        /**
         * Puts the cache in an http-cache folder under the app cache directory, sized by
         * ApiParams.getCacheSize (10 * 1024 * 1024 = 10485760 bytes by default). Any exception is
         * logged and gives null instead of failing the build.
         */
        private Cache getCache() {
            Cache cache = null;
            try {
                File cacheDir = new File(context.getCacheDir(), "http-cache");
                cache = new Cache(cacheDir, apiParams.getCacheSize());
            } catch (Exception e) {
                SundioLog.INSTANCE.d("ApiConfig", "Could not create cache directory", true);
            }
            return cache;
        }

        public Gson getGsonParser() {
            if (gsonParser == null) {
                gsonParser = new GsonBuilder()
                        .excludeFieldsWithoutExposeAnnotation()
                        .setDateFormat(apiParams.getDateFormatApi())
                        .create();
            }
            return gsonParser;
        }
    }

}
