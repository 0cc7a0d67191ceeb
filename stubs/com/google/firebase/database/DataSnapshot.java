/*
 * Stand-in for the realtime database SDK's snapshot (a small working replacement, not the SDK).
 */
package com.google.firebase.database;

import java.lang.reflect.Method;

import store.tree.NamedNode;
import store.tree.TreeNode;

/**
 * Wraps a tree node and maps its children onto a new bean only through name-matched one-argument
 * setters, unlike the SDK, which also fills public fields.
 */
public class DataSnapshot {
    private final TreeNode node;

    DataSnapshot(TreeNode node) {
        this.node = node;
    }

    public boolean exists() {
        return !node.isEmpty();
    }

    /** The node's children mapped onto a new bean through its setters, matched by name. */
    public <T> T getValue(Class<T> type) {
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            for (NamedNode child : node) {
                for (Method setter : type.getMethods()) {
                    if (setter.getParameterCount() == 1
                            && setter.getName().equalsIgnoreCase("set" + child.getKey().asString())) {
                        setter.invoke(bean, convert(child.getNode().getValue(), setter.getParameterTypes()[0]));
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not map to " + type.getName() + ": " + e);
        }
    }

    private static Object convert(Object value, Class<?> target) {
        if (value instanceof Number && (target == int.class || target == Integer.class)) {
            return ((Number) value).intValue();
        }
        if (value instanceof Number && (target == double.class || target == Double.class)) {
            return ((Number) value).doubleValue();
        }
        return value;
    }
}
