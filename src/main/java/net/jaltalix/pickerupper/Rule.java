/*
 * Turns config strings into block-state predicates and evaluates them. parseRule accepts either a
 * block id like minecraft:lantern[hanging=false] or a tag like #minecraft:candles[candles=1], and
 * throws IllegalArgumentException on anything it can't use, which Config logs and skips. Block
 * rules resolve the block and parse every property value once, at load time. Tag rules keep
 * properties as raw strings, because the tag's blocks may not share them, and resolve them against
 * each state's own block when matches is called.
 */
package net.jaltalix.pickerupper;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public interface Rule {
    boolean matches(class_2680 state);

    /**
     * Matches only states of exactly this block whose listed properties all equal the parsed
     * values; an empty map accepts every state of the block.
     */
    record BlockStateRule(class_2248 block, Map<class_2769<?>, Comparable<?>> required) implements Rule {
        @Override
        public boolean matches(class_2680 state) {
            if (state.method_26204() != block) {
                return false;
            }

            for (var e : required.entrySet()) {
                class_2769<?> prop = e.getKey();
                Comparable<?> expected = e.getValue();
                if (!state.method_11654(prop).equals(expected)) {
                    return false;
                }
            }

            return true;
        }
    }

    record BlockTagRule(class_6862<class_2248> blockTag, Map<String, String> optionalRequired) implements Rule {
        @Override
        public boolean matches(class_2680 state) {
            if (!state.method_26164(blockTag)) {
                return false;
            }

            for (var e : optionalRequired.entrySet()) {
                String propName = e.getKey();
                String expectedStr = e.getValue();

                class_2769<?> prop = state.method_26204().method_9595().method_11663(propName);

                // Blocks in the tag without this property are not restricted by it
                if (prop == null) {
                    continue;
                }

                // A value this block's property can't parse fails the rule here rather than at
                // load, so with #minecraft:candles[candles=1] candle blocks match only at 1, while
                // a misspelt value matches no block that has the property.
                Optional<? extends Comparable<?>> parsed = prop.method_11900(expectedStr);
                if (parsed.isEmpty()) {
                    return false;
                }

                if (!state.method_11654(prop).equals(parsed.get())) {
                    return false;
                }
            }

            return true;
        }
    }

    static Rule parseRule(String raw) {
        if (raw == null) {
            throw new IllegalArgumentException("Block string is null");
        }

        String s = raw.trim();
        if (s.isEmpty()) {
            throw new IllegalArgumentException("Block string is empty");
        }

        boolean tag = s.startsWith("#");

        String idPart;
        String propsPart = null;
        int bracket = s.indexOf('[');
        if (bracket >= 0) {
            if (!s.endsWith("]")) {
                throw new IllegalArgumentException("Missing closing ]: " + s);
            }
            // With brackets only a leading '#' is skipped and everything between the first '[' and
            // the final ']' becomes propsPart: #minecraft:candles[candles=1] gives idPart
            // minecraft:candles and propsPart candles=1. Without brackets every '#' is removed.
            idPart = s.substring(tag ? 1 : 0, bracket).trim();
            propsPart = s.substring(bracket + 1, s.length() - 1).trim();
        } else {
            idPart = s.replace("#", "").trim();
        }

        class_2960 id = class_2960.method_12829(idPart);
        if (id == null) {
            throw new IllegalArgumentException("Invalid " + (tag ? "block tag: " : "block id: ") + idPart);
        }

        if (tag) {
            // Parsing doesn't check that the tag exists; only membership at match time decides.
            class_6862<class_2248> tagKey = class_6862.method_40092(class_7924.field_41254, id);

            Map<String, String> required = new HashMap<>();
            if (propsPart != null && !propsPart.isEmpty()) {
                for (String pairRaw : propsPart.split(",")) {
                    String pair = pairRaw.trim();
                    // Empty pairs, as from a trailing or doubled comma, are skipped.
                    if (pair.isEmpty()) {
                        continue;
                    }

                    int eq = pair.indexOf('=');
                    // eq is -1 when there is no '=', 0 when the key is empty as in '=1', and the
                    // last index when the value is empty as in 'candles='; each is rejected.
                    if (eq <= 0 || eq == pair.length() - 1) {
                        throw new IllegalArgumentException("Bad property assignment '" + pair + "' in " + s);
                    }

                    String key = pair.substring(0, eq).trim();
                    String valueStr = pair.substring(eq + 1).trim();
                    // A repeated key keeps its last value.
                    required.put(key, valueStr);
                }
            }
            return new BlockTagRule(tagKey, required);
        }

        class_2248 block = class_7923.field_41175.method_10223(id);
        // The registry falls back to air for unknown ids
        if (block == null || (block == class_2246.field_10124 && !id.toString().equals("minecraft:air"))) {
            throw new IllegalArgumentException("Unknown block: " + id);
        }

        Map<class_2769<?>, Comparable<?>> required = new HashMap<>();
        if (propsPart != null && !propsPart.isEmpty()) {
            for (String pairRaw : propsPart.split(",")) {
                String pair = pairRaw.trim();
                if (pair.isEmpty()) {
                    continue;
                }

                int eq = pair.indexOf('=');
                if (eq <= 0 || eq == pair.length() - 1) {
                    throw new IllegalArgumentException("Bad property assignment '" + pair + "' in " + s);
                }

                String key = pair.substring(0, eq).trim();
                String valueStr = pair.substring(eq + 1).trim();

                // Unlike tag rules, an unknown property or unparsable value here rejects the whole
                // entry at load time.
                class_2769<?> prop = block.method_9595().method_11663(key);
                if (prop == null) {
                    throw new IllegalArgumentException("Unknown property '" + key + "' for " + id);
                }

                Optional<? extends Comparable<?>> parsed = prop.method_11900(valueStr);
                if (parsed.isEmpty()) {
                    throw new IllegalArgumentException("Invalid value '" + valueStr + "' for '" + key + "' in " + s);
                }
                required.put(prop, parsed.get());
            }
        }
        return new BlockStateRule(block, required);
    }
}
