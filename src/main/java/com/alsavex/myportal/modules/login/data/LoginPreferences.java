/*
 * This is a contract only, and implementations decide the storage. loginUser receives the e-mail
 * together with the access, refresh and token-type values. saveTokens carries only the three token
 * values, and each token also has its own getter and setter.
 */
package com.alsavex.myportal.modules.login.data;

/**
 * <p>
 * Stored session of the logged-in user: the login flag and the tokens of the identity server.
 * Written on login and token refresh, read by the token provider and by every screen that
 * depends on the user being logged in.
 * </p>
 **/
public interface LoginPreferences {

    void loginUser(String email, String accessToken, String refreshToken, String tokenType);

    void saveTokens(String accessToken, String refreshToken, String tokenType);

    boolean getIsUserLogged();

    void setTokenAccess(String token);

    String getTokenAccess();

    void setTokenRefresh(String token);

    String getTokenRefresh();

    void setTokenType(String type);

    String getTokenType();
}
