package app.component;

import provider.ComponentProvider;

/**
 * Each node can point to a parent node, so nodes form a chain.
 */
public interface ComponentNode {
    ComponentProvider[] getProviders();

    Class<?> getTargetClass();

    ComponentNode getParent();
}
