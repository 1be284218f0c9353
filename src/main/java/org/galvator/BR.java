/*
 * Holds the data-binding variable id constants; only the catch-all id 0 is defined.
 */
package org.galvator;

/** Binding variable ids: the app's bindings name only {@code _all}, which stands for every property. */
public class BR {
    public static final int _all = 0;
}
