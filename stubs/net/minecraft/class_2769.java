// Stand-in for the game's block state property.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public record class_2769<T extends Comparable<T>>(String name, List<T> values) {
    @SafeVarargs
    static <T extends Comparable<T>> class_2769<T> of(String name, T... values) {
        return new class_2769<>(name, List.of(values));
    }

    /** One of this property's own values, or empty. */
    public Optional<T> method_11900(String value) {
        return values.stream().filter(v -> v.toString().equals(value)).findFirst();
    }
}
