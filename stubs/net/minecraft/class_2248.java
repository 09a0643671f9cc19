// Stand-in for the game's block.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2248 {
    final String id;
    final class_1792 item;
    final String tag;
    final class_2689 manager;
    final class_2680 defaultState;
    final class_2498 sounds;
    boolean blockEntity;

    /** The default state takes each property's first value. */
    class_2248(String id, class_1792 item, String tag, class_2769<?>... properties) {
        this.id = id;
        this.item = item;
        this.tag = tag;
        Map<String, class_2769<?>> byName = new HashMap<>();
        Map<class_2769<?>, Comparable<?>> values = new HashMap<>();
        for (class_2769<?> p : properties) {
            byName.put(p.name(), p);
            values.put(p, p.values().get(0));
        }
        manager = new class_2689(byName);
        defaultState = new class_2680(this, values);
        // The game shares sound groups, such as wood for torches; here each block gets its own
        // break sound named after it.
        sounds = new class_2498(new class_3414(id.replace("minecraft:", "block.") + ".break"));
    }

    public class_1792 method_8389() {
        return item;
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    public class_2689 method_9595() {
        return manager;
    }

    @Override
    public String toString() {
        return id;
    }
}
