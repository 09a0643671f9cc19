// Stand-in for the game's player: a stack per hand, sneaking and spectator flags, the hand last swung.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1657 {
    public boolean sneaking;
    public boolean spectator;
    public class_1268 swung;
    final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);

    public boolean method_7325() {
        return spectator;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, new class_1799(class_1802.field_8162, 0));
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public void method_6104(class_1268 hand) {
        swung = hand;
    }
}
