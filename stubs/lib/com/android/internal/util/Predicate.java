// Stand-in for the framework's hidden com.android.internal.util.Predicate, gone from SDK 35;
// Fresco 1.5.0 still refers to it.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
