// Stand-in for the game's block list: air, water, the blocks and tags the default config names,
// and stone, a chest (block entity) and a cake (item stacks to 1).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2246 {
    static final Map<class_2960, class_2248> BY_ID = new HashMap<>();
    static final class_2769<Boolean> WATERLOGGED = class_2769.of("waterlogged", false, true);
    static final class_2769<Boolean> HANGING = class_2769.of("hanging", false, true);
    static final class_2769<Integer> CANDLES = class_2769.of("candles", 1, 2, 3, 4);
    static final class_2769<Integer> PICKLES = class_2769.of("pickles", 1, 2, 3, 4);
    static final class_2769<Integer> EGGS = class_2769.of("eggs", 1, 2, 3, 4);

    public static final class_2248 field_10124 = add("air", 0, null);
    public static final class_2248 field_10382 = add("water", 0, null);

    static {
        for (String id : ("torch wall_torch redstone_torch redstone_wall_torch soul_torch soul_wall_torch flower_pot"
                + " fern dead_bush brown_mushroom red_mushroom crimson_fungus warped_fungus stone").split(" ")) {
            add(id, 64, null);
        }
        add("lantern", 64, null, HANGING, WATERLOGGED);
        add("soul_lantern", 64, null, HANGING, WATERLOGGED);
        add("candle", 64, "minecraft:candles", CANDLES, WATERLOGGED);
        add("white_candle", 64, "minecraft:candles", CANDLES, WATERLOGGED);
        add("dandelion", 64, "minecraft:small_flowers");
        add("poppy", 64, "minecraft:small_flowers");
        // The game's sea pickle defaults to waterlogged=true; here each default takes the first
        // value, which is false.
        add("sea_pickle", 64, null, PICKLES, WATERLOGGED);
        add("tube_coral", 64, "minecraft:corals", WATERLOGGED);
        add("tube_coral_wall_fan", 64, "minecraft:wall_corals", WATERLOGGED);
        add("turtle_egg", 64, null, EGGS);
        add("chest", 64, null, WATERLOGGED).blockEntity = true;
        // The game's cake, chest and candles carry more properties (bites, facing and type, lit)
        // than this list gives them.
        add("cake", 1, null);
    }

    /** Registers a block; a max count of 0 gives it the empty item. */
    static class_2248 add(String path, int maxCount, String tag, class_2769<?>... properties) {
        String id = "minecraft:" + path;
        class_2248 block = new class_2248(id, maxCount == 0 ? class_1802.field_8162 : new class_1792(id, maxCount), tag, properties);
        BY_ID.put(class_2960.method_12829(id), block);
        return block;
    }
}
