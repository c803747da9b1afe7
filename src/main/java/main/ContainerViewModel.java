package main;

/** The model of the main container (MainContainerBinding); the bindings hold it and read nothing from it. */
public class ContainerViewModel {
}
