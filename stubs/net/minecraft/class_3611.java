// Stand-in for the game's fluid.
package net.minecraft;

public class class_3611 {}
