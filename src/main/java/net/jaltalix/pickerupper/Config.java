/*
 * Holds the mod's runtime settings as static fields, which loadAndCompile refreshes from a
 * pretty-printed JSON file in the Fabric config directory. Loading first writes a default file if
 * none exists. It then reads the file into the private ConfigPojo shape, turns each pickUpBlocks
 * string into a Rule via Rule.parseRule, and publishes the surviving rules as an immutable list.
 * isBlockPickupAllowed reads that list, so until the first load it sees the empty initial list and
 * allows nothing.
 */
package net.jaltalix.pickerupper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2680;

public final class Config {
    /**
     * HTML escaping is off so entries such as minecraft:lantern[hanging=false] are written with a
     * literal '=' instead of a unicode escape, keeping the default file readable.
     */
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();
    private static final String FILE = "pickerupper.json";

    public static boolean needsToCrouch = false;
    public static List<Rule> blocksToPickRules = List.of();

    /**
     * Runs on every server start. A missing file gets defaults written first; unreadable or
     * malformed JSON falls back to built-in defaults with a warning.
     */
    public static void loadAndCompile() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve(FILE);
        if (!Files.exists(path)) {
            // If writing fails the error is swallowed, so the read below throws and the built-in
            // defaults are used with a warning.
            writeDefault(path);
        }

        ConfigPojo pojo;
        try {
            pojo = GSON.fromJson(Files.readString(path), ConfigPojo.class);
        } catch (Exception e) {
            PickerUpper.LOGGER.warn("Could not read {}, using defaults", path, e);
            pojo = new ConfigPojo();
        }
        // An empty config file parses to null
        if (pojo == null) {
            pojo = new ConfigPojo();
        }

        needsToCrouch = pojo.needsToCrouch;

        List<Rule> rules = new ArrayList<>();
        for (String entry : pojo.pickUpBlocks) {
            try {
                // A bad entry costs only itself: its exception is logged and the loop goes on,
                // keeping the config order of the surviving rules.
                rules.add(Rule.parseRule(entry));
            } catch (Exception ignored) {
                PickerUpper.LOGGER.warn("Bad config entry: {} -> Skipping!", entry);
            }
        }

        // Assigning a fresh immutable copy replaces the whole list at once, so a reload never
        // changes a list that isBlockPickupAllowed is already iterating.
        blocksToPickRules = List.copyOf(rules);
    }

    /**
     * Returns true at the first rule that matches, in config order; an empty rule list allows
     * nothing.
     */
    public static boolean isBlockPickupAllowed(class_2680 state) {
        for (Rule r : blocksToPickRules) {
            if (r.matches(state)) {
                return true;
            }
        }
        return false;
    }

    private static void writeDefault(Path path) {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(ConfigPojo.defaultConfig()));
        } catch (IOException ignored) {
        }
    }

    private static final class ConfigPojo {
        boolean needsToCrouch = false;
        /**
         * These initializers equal the defaults, so the ConfigPojo built after a failed or empty
         * read behaves like defaultConfig().
         */
        List<String> pickUpBlocks = defaultBlockList();

        static List<String> defaultBlockList() {
            return List.of(
                "minecraft:torch",
                "minecraft:wall_torch",
                "minecraft:redstone_torch",
                "minecraft:redstone_wall_torch",
                "minecraft:soul_torch",
                "minecraft:soul_wall_torch",

                "minecraft:lantern[hanging=false]",
                "minecraft:soul_lantern[hanging=false]",

                "#minecraft:candles[candles=1]",

                "#minecraft:small_flowers",

                "minecraft:flower_pot",

                "minecraft:fern",
                "minecraft:dead_bush",
                "minecraft:brown_mushroom",
                "minecraft:red_mushroom",
                "minecraft:crimson_fungus",
                "minecraft:warped_fungus",

                "minecraft:sea_pickle[pickles=1]",
                "#minecraft:corals",
                "#minecraft:wall_corals",

                "minecraft:turtle_egg[eggs=1]"
            );
        }

        static ConfigPojo defaultConfig() {
            ConfigPojo p = new ConfigPojo();
            p.needsToCrouch = false;
            p.pickUpBlocks = defaultBlockList();
            return p;
        }
    }
}
