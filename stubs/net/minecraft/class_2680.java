// Stand-in for the game's block state: a block plus one value per property.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    public boolean method_31709() {
        return block.blockEntity;
    }

    public class_2498 method_26231() {
        return block.sounds;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        return (T) values.get(property);
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return tag.id().toString().equals(block.tag);
    }

    /** This state with the property set to the value. */
    public class_2680 method_11657(class_2769<?> property, Comparable<?> value) {
        Map<class_2769<?>, Comparable<?>> copy = new HashMap<>(values);
        copy.put(property, value);
        return new class_2680(block, copy);
    }
}
