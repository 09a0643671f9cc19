// Stand-in for the game's registries; field_41175 is the block registry.
package net.minecraft;

public class class_7923 {
    public static final class_7923 field_41175 = new class_7923();

    /** The block under that id, air for an unknown id. */
    public class_2248 method_10223(class_2960 id) {
        return class_2246.BY_ID.getOrDefault(id, class_2246.field_10124);
    }
}
