/*
 * A sub-user's id, contacts and phone; lacking setters, only reflection such as Gson can fill
 * them.
 */
package com.fenvobex.commonqiye.bean;

public class SubManBean {
    private String id;
    private String contacts;
    private String phone;

    public String getId() {
        return id;
    }

    public String getContacts() {
        return contacts;
    }

    public String getPhone() {
        return phone;
    }
}
