// Stand-in for the game's world: a block state per position, a side, and the sounds played.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    final boolean client;
    final Map<class_2338, class_2680> states = new HashMap<>();
    public final List<class_3414> sounds = new ArrayList<>();

    public class_1937(boolean client) {
        this.client = client;
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /** Water where the block is water or the state is waterlogged. */
    public class_3610 method_8316(class_2338 pos) {
        class_2680 state = method_8320(pos);
        boolean water = state.method_26204() == class_2246.field_10382 || Boolean.TRUE.equals(state.method_11654(class_2246.WATERLOGGED));
        return new class_3610(water ? class_3612.field_15910 : null);
    }

    public boolean method_8608() {
        return client;
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        states.put(pos, state);
        return true;
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }
}
