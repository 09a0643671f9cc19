// Stand-in for the game's item.
package net.minecraft;

public class class_1792 {
    final String id;
    final int maxCount;

    public class_1792(String id, int maxCount) {
        this.id = id;
        this.maxCount = maxCount;
    }

    @Override
    public String toString() {
        return id;
    }
}
