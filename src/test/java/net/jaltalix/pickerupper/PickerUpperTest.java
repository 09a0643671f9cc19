/*
 * Tests the mod through the stub game: the mod's main entrypoints run once, then each test sets
 * the loader's game directory to a temporary folder and may write a config there. It then fires
 * the server-started event, which leaves the results readable in Config's static fields. A click
 * places a block state at one position and fires the use-block event; tests then check the result,
 * the block left in the world, the main-hand stack and the sounds played.
 */
package net.jaltalix.pickerupper;

import static host.Launch.state;
import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import host.Launch;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PickerUpperTest {
    static final class_2338 POS = new class_2338(0, 64, 0);
    static final class_1268 MAIN = class_1268.field_5808;
    static final class_1269 SUCCESS = class_1269.field_5812;

    /**
     * JUnit makes a new test instance for each test method by default, so the temp folder, the
     * player and the server-side world are new for each test.
     */
    @TempDir
    Path dir;
    class_1657 player = new class_1657();
    class_1937 world = new class_1937(false);

    @BeforeAll
    static void loadMod() throws Exception {
        Launch.init();
    }

    /**
     * The game directory is set before the event fires, so the config folder the stub loader
     * reports lies inside the temp folder; null writes no file, and the mod then writes its
     * default one.
     */
    void start(String json) throws IOException {
        FabricLoader.getInstance().gameDir = dir;
        if (json != null) {
            Files.createDirectories(dir.resolve("config"));
            Files.writeString(dir.resolve("config/pickerupper.json"), json);
        }
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(new MinecraftServer());
    }

    /**
     * The block is placed fresh on every call, so repeated clicks each find a new block at POS;
     * the event's result is the first listener result that is not PASS.
     */
    class_1269 click(String state) {
        world.method_8652(POS, state(state), 3);
        return UseBlockCallback.EVENT.invoker().interact(player, world, MAIN, new class_3965(POS));
    }

    String hand() {
        return player.method_5998(MAIN).toString();
    }

    /**
     * Checks that a click changes nothing: the result is PASS, the block is unchanged and the hand
     * text is the same as before.
     */
    void assertPass(String state) {
        String hand = hand();
        assertEquals(class_1269.field_5811, click(state), state);
        assertEquals(state(state), world.method_8320(POS));
        assertEquals(hand, hand());
    }

    /**
     * Replaces the main-hand stack with a stack of the block's item; the cake's item stacks to 1
     * in the stub list.
     */
    void hold(String block, int count) {
        player.method_6122(MAIN, new class_1799(state(block).method_26204().method_8389(), count));
    }

    @Test
    void serverStartWritesAndLoadsDefaultConfig() throws IOException {
        start(null);
        assertTrue(Files.readString(dir.resolve("config/pickerupper.json")).contains("\"#minecraft:candles[candles=1]\""));
        assertEquals(21, Config.blocksToPickRules.size());
    }

    @Test
    void pickUpOnServerSideOnly() throws IOException {
        start(null);
        assertEquals(SUCCESS, click("minecraft:torch"));
        assertEquals("minecraft:torch x1", hand());
        assertEquals(SUCCESS, click("minecraft:torch"));
        assertEquals("minecraft:torch x2", hand());
        assertTrue(world.method_8320(POS).method_26215());
        // The world's sound list is not cleared between clicks, so index 1 is the second click's
        // sound and must be the torch's break sound.
        assertEquals(List.of(state("minecraft:torch").method_26231().method_10595()), world.sounds.subList(1, 2));
        assertEquals(MAIN, player.swung);

        player = new class_1657();
        // The stub world reports water as the fluid of a waterlogged state, and the test expects
        // water, not air, left behind.
        click("minecraft:sea_pickle[waterlogged=true]");
        assertEquals(class_2246.field_10382, world.method_8320(POS).method_26204());

        // On a client world the click still gives SUCCESS, but the block, the hand, the sounds and
        // the swing stay untouched.
        world = new class_1937(true);
        player = new class_1657();
        assertEquals(SUCCESS, click("minecraft:torch"));
        assertEquals(state("minecraft:torch"), world.method_8320(POS));
        assertEquals("empty", hand());
        assertTrue(world.sounds.isEmpty());
        assertNull(player.swung);
    }

    @Test
    void configKeepsDefaultsAndSkipsBadEntries() throws IOException {
        start("{\"needsToCrouch\": true}");
        assertTrue(Config.needsToCrouch);
        assertEquals(21, Config.blocksToPickRules.size());

        // Config holds static state across starts: after broken JSON, the crouch flag set by the
        // previous start is back to false and the 21 default rules are back.
        start("{\"needsToCrouch\": tru");
        assertFalse(Config.needsToCrouch);
        assertEquals(21, Config.blocksToPickRules.size());

        // The unknown id is dropped and the valid entry is kept, so one rule is left.
        start("{\"pickUpBlocks\": [\"minecraft:nope\", \"minecraft:stone\"]}");
        assertEquals(1, Config.blocksToPickRules.size());
        assertTrue(Config.isBlockPickupAllowed(state("minecraft:stone")));
    }

    @Test
    void everyRefusalLeavesWorldAndHand() throws IOException {
        // With crouching required, a player who is not sneaking is refused even for a listed
        // block.
        start("{\"needsToCrouch\": true, \"pickUpBlocks\": [\"minecraft:torch\", \"minecraft:chest\", \"minecraft:cake\", \"minecraft:water\"]}");
        assertPass("minecraft:torch");
        player.sneaking = true;
        assertPass("minecraft:stone");
        // Chest is listed but has a block entity; water is listed but its item is the empty item.
        assertPass("minecraft:chest");
        assertPass("minecraft:water");
        player.spectator = true;
        assertPass("minecraft:torch");
        player.spectator = false;
        hold("minecraft:stone", 1);
        assertPass("minecraft:torch");
        // A single cake is already a full stack, and so are 64 torches; 63 torches leave room, so
        // that click succeeds.
        hold("minecraft:cake", 1);
        assertPass("minecraft:cake");
        hold("minecraft:torch", 64);
        assertPass("minecraft:torch");
        hold("minecraft:torch", 63);
        assertEquals(SUCCESS, click("minecraft:torch"));
    }

    @Test
    void rulesMatchPropertiesAndTags() {
        // The lantern's default state has hanging=false, the first value of that property, so it
        // matches.
        Rule lantern = Rule.parseRule("minecraft:lantern[hanging=false]");
        assertTrue(lantern.matches(state("minecraft:lantern")));
        assertFalse(lantern.matches(state("minecraft:lantern[hanging=true]")));

        Rule candles = Rule.parseRule("#minecraft:candles[candles=1]");
        assertTrue(candles.matches(state("minecraft:white_candle")));
        assertFalse(candles.matches(state("minecraft:candle[candles=2]")));
        assertFalse(candles.matches(state("minecraft:torch")));
        // A tag rule with a value the property lacks still parses but matches nothing, while a
        // property the block lacks, as candles on a poppy, does not stop a match.
        assertFalse(Rule.parseRule("#minecraft:candles[candles=five]").matches(state("minecraft:candle")));
        assertTrue(Rule.parseRule("#minecraft:small_flowers[candles=1]").matches(state("minecraft:poppy")));
    }

    @Test
    void parseRuleRejectsMalformedEntries() {
        // Rejected in order: an unknown block, a property the block lacks, a bad value, an
        // unclosed bracket, an empty name, an empty value, upper case, a space in a tag, and a
        // blank entry.
        for (String entry : List.of("minecraft:nope", "minecraft:lantern[lit=true]", "minecraft:lantern[hanging=maybe]",
                "minecraft:lantern[hanging=false", "minecraft:lantern[=false]", "#minecraft:candles[candles=]",
                "Minecraft:Torch", "#minecraft:bad tag", " ")) {
            assertThrows(IllegalArgumentException.class, () -> Rule.parseRule(entry), entry);
        }
    }
}
