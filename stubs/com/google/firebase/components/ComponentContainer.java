/* Stand-in for Firebase's component container: the host that hands components their dependencies. */
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {

    <T> Set<T> setOf(Class<T> type);
}
