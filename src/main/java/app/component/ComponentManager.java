/*
 * Component source that creates participant component builders and resolves a result from two
 * objects.
 */
package app.component;

import sb.p_2;

public interface ComponentManager extends ComponentSource, p_2 {
    ParticipantComponentBuilder newBuilder();

    Object resolve(Object first, Object second);

    interface ParticipantComponentBuilder extends ActivityComponent, p_2 {
    }
}
