/*
 * A permission row's type, name and state; only state has a setter, so it alone can change after
 * parsing.
 */
package com.fenvobex.commonqiye.bean;

public class TypeStateBean {
    private String type;
    private String name;
    private String state;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
