// Stand-in for the game's item stack.
package net.minecraft;

public class class_1799 {
    final class_1792 item;
    int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == class_1802.field_8162 || count <= 0;
    }

    public boolean method_31574(class_1792 other) {
        return item == other;
    }

    /**
     * Only the max count decides here; the game also rules out damaged stacks.
     */
    public boolean method_7946() {
        return method_7914() > 1;
    }

    public int method_7947() {
        return count;
    }

    public int method_7914() {
        return item.maxCount;
    }

    public void method_7933(int n) {
        count += n;
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : item + " x" + count;
    }
}
