/*
 * Builder whose build method returns the application component instance.
 */
package app.builder;

import app.instance.ApplicationComponentInstance;

public interface ComponentBuilder {
    public abstract ApplicationComponentInstance build();
}
