package com.pdragon.common.managers;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the maker's core SDK (stubs/, named in the README): one instance of each manager class. */
public class DBTClient {
    private static final Map<Class<?>, Object> managers = new HashMap<>();

    public static synchronized <T> T getManager(Class<T> cls) {
        Object manager = managers.get(cls);
        if (manager == null) {
            try {
                manager = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            managers.put(cls, manager);
        }
        return cls.cast(manager);
    }
}
