/*
 * Holds an app status and a message, maps the status text case-insensitively onto one of three
 * known values or null, and decides from both whether a message should be shown.
 */
package com.alsavex.myportal.modules.splash.data.datasource.firebase.entities;

import kotlin.text.StringsKt;

public class AppStatus {

    private static final String STATUS_OK = "informative";
    private static final String STATUS_BLOCK = "access denied";
    private static final String STATUS_UPDATE = "must update";

    private String status;
    private String message;

    /**
     * The default is the informative status with an empty message, so needShowMessage returns
     * false for it.
     */
    public static AppStatus buildDefault(){
        return new AppStatus(STATUS_OK, "");
    }


    public AppStatus(String status, String message) {
        // Both arguments are trimmed before they are stored, so a null status or message throws
        // NullPointerException here.
        setStatus(status.trim());
        setMessage(message.trim());
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        // Matching ignores case and stores the canonical constant, so "Must Update" becomes "must
        // update"; any other text leaves status null, and then isOk, isBlocked and isUpdateForced
        // all return false.
        if(status.equalsIgnoreCase(STATUS_OK)) this.status = STATUS_OK;
        else if(status.equalsIgnoreCase(STATUS_BLOCK)) this.status = STATUS_BLOCK;
        else if(status.equalsIgnoreCase(STATUS_UPDATE)) this.status = STATUS_UPDATE;
        else this.status = null;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean needShowMessage(){
        // A null message counts as not empty, so it is shown with an informative status, while a
        // blank one is not; forced-update and blocked statuses are shown whatever the message.
        Boolean emptyMessage = message != null && StringsKt.isBlank(message);
        return (isOk() && !emptyMessage) ||
                isUpdateForced() || isBlocked();
    }

    public boolean isOk(){
        return status!=null? status.equalsIgnoreCase(STATUS_OK) : false;
    }

    public boolean isBlocked(){
        return status!=null? status.equalsIgnoreCase(STATUS_BLOCK) : false;
    }

    public boolean isUpdateForced(){
        return status!=null? status.equalsIgnoreCase(STATUS_UPDATE) : false;
    }

    @Override
    public String toString() {
        return "AppStatus{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
