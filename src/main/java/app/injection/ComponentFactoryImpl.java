/*
 * Singleton factory, created eagerly, that returns the registry entry stored under the
 * ActivityEntryPoint class as a component instance.
 */
package app.injection;

import app.entrypoint.ActivityEntryPoint;

import app.registry.ComponentRegistry;

import app.factory.ComponentFactory;
import app.factory.ComponentInstance;

public class ComponentFactoryImpl implements ComponentFactory {
    private static final ComponentFactoryImpl instance = new ComponentFactoryImpl();


    private ComponentFactoryImpl(){
    }

    @Override
    public ComponentInstance provide(ComponentRegistry reg) {
        // The cast throws ClassCastException if the registered object is not a ComponentInstance.
        return (ComponentInstance)reg.get(ActivityEntryPoint.class);
    }

    public static ComponentFactoryImpl getInstance() {
        return instance;
    }
}
