/*
 * Holds one user segment name, set by constructor or deprecated setter, and shows it in toString.
 */
package com.applovin.sdk;

import com.applovin.impl.sdk.t;
import com.applovin.impl.sdk.utils.StringUtils;

public class AppLovinUserSegment
{
    private String name;

    @Deprecated
    public AppLovinUserSegment() {}

    public AppLovinUserSegment(final String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
    
    @Deprecated
    public void setName(final String name) {
        // Names over 32 characters or failing StringUtils.isAlphaNumeric only trigger t.h; the
        // name is stored anyway, and null skips both checks.
        if (name != null) {
            if (name.length() > 32) {
                t.h("AppLovinUserSegment", "Setting name greater than 32 characters: " + name);
            }
            if (!StringUtils.isAlphaNumeric(name)) {
                t.h("AppLovinUserSegment", "Setting name that is not alphanumeric: " + name);
            }
        }
        this.name = name;
    }
    
    @Override
    public String toString() {
        // A null name prints as AppLovinUserSegment{name=null}.
        return "AppLovinUserSegment{name=" + this.getName() + '}';
    }
}
