/* Stand-in for Firebase's component factory. */
package com.google.firebase.components;

public interface ComponentFactory<T> {

    T create(ComponentContainer container);
}
