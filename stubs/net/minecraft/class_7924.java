// Stand-in for the game's registry keys.
package net.minecraft;

public class class_7924 {
    public static final class_2960 field_41254 = class_2960.method_12829("block");
}
