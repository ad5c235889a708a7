/*
 * Reads and writes the logged-in user's id and e-mail, with each setter paired to a getter.
 */
package com.alsavex.myportal.modules.users.data;

/**
 * <p>
 * Stored information of the logged-in user: its id (-1 when unknown) and e-mail.
 * </p>
 **/
public interface UserPreferences {

    void setUserId(long id);

    long getUserId();

    void setUserEmail(String email);

    String getUserEmail();
}
