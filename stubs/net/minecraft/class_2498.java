// Stand-in for the game's sound group; method_10595 is its break sound.
package net.minecraft;

public record class_2498(class_3414 method_10595) {}
