/* Stand-in for Firebase's component dependency: a set of all components of one type. */
package com.google.firebase.components;

public final class Dependency {

    private final Class<?> type;

    private Dependency(Class<?> type) {
        this.type = type;
    }

    public static Dependency setOf(Class<?> type) {
        return new Dependency(type);
    }
}
