/*
 * A tree node that exposes event subscriber methods, a target class and a parent.
 */
package app.component;

import org.greenrobot.eventbus.SubscriberMethod;

public interface ComponentNode {
    SubscriberMethod[] getProviders();

    Class<?> getTargetClass();

    ComponentNode getParent();
}
