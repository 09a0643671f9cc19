// Example host, not in the mod jar: loads the mod as Fabric Loader does, starts the server, then has one
// player right-click each block state given (e.g. "minecraft:lantern[hanging=true]"); "--sneak" makes them crouch.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.jaltalix.pickerupper.Rule;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

public final class Launch {
    public static void main(String[] args) throws Exception {
        init();
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(new MinecraftServer());

        class_1657 player = new class_1657();
        player.sneaking = List.of(args).contains("--sneak");
        class_1937 world = new class_1937(false);
        int x = 0;
        for (String arg : args) {
            if (arg.equals("--sneak")) {
                continue;
            }
            class_2338 pos = new class_2338(x++, 64, 0);
            world.method_8652(pos, state(arg), 3);
            world.sounds.clear();
            class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, new class_3965(pos));
            System.out.printf("%s: %s, hand %s, block %s, sound %s%n", arg,
                result == class_1269.field_5812 ? "SUCCESS" : "PASS", player.method_5998(class_1268.field_5808),
                world.method_8320(pos).method_26204(), world.sounds.isEmpty() ? "none" : world.sounds.get(0).id());
        }
    }

    /** Creates each class that fabric.mod.json names under entrypoints "main" and calls it, as the loader does. */
    public static void init() throws Exception {
        try (Reader in = new InputStreamReader(Launch.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(e.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            }
        }
    }

    /** A block state in the config's own syntax without tags. */
    public static class_2680 state(String s) {
        Rule.BlockStateRule rule = (Rule.BlockStateRule) Rule.parseRule(s);
        class_2680 state = rule.block().method_9564();
        for (var e : rule.required().entrySet()) {
            state = state.method_11657(e.getKey(), e.getValue());
        }
        return state;
    }
}
