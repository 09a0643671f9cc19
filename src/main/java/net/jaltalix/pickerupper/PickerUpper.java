/*
 * Wires the mod into Fabric: each server start reloads Config, and a block-use callback turns
 * using an allowed block into picking it up. The callback runs a chain of guards that return
 * class_1269.field_5811 at the first failure. When all pass, the server side hands the block's
 * item to the used hand and replaces the block, and both sides return field_5812.
 */
package net.jaltalix.pickerupper;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3419;
import net.minecraft.class_3612;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PickerUpper implements ModInitializer {
	public static final String MODID = "pickerupper";
	public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

	@Override
	public void onInitialize() {
		ServerLifecycleEvents.SERVER_STARTED.register(s -> Config.loadAndCompile());
		UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
			if (player.method_7325()) {
				return class_1269.field_5811;
			}
			if (Config.needsToCrouch && !player.method_5715()) {
				return class_1269.field_5811;
			}

			class_2338 pos = hit.method_17777();
			class_2680 state = world.method_8320(pos);
			if (state.method_26215()) {
				return class_1269.field_5811;
			}

			// The rule list is consulted before the method_31709 test, so listing a block in the
			// config doesn't bypass that test.
			if (!Config.isBlockPickupAllowed(state)) {
				return class_1269.field_5811;
			}

			if (state.method_31709()) {
				return class_1269.field_5811;
			}

			class_1792 picked = state.method_26204().method_8389();
			if (picked == class_1802.field_8162) {
				return class_1269.field_5811;
			}

			// A non-empty held stack must already be the picked item, pass method_7946, and have
			// method_7947 below method_7914; with 63 of 64 it takes one more, at 64 the callback
			// returns field_5811.
			class_1799 held = player.method_5998(hand);
			if (!held.method_7960()) {
				if (!held.method_31574(picked)
					|| !held.method_7946()
					|| held.method_7947() >= held.method_7914()) {
					return class_1269.field_5811;
				}
			}

			// Hand, block and sound change only when world.method_8608() is false; the other side
			// just returns the same result.
			if (!world.method_8608()) {
				if (held.method_7960()) {
					player.method_6122(hand, new class_1799(picked, 1));
				} else {
					held.method_7933(1);
				}

				// Waterlogged blocks leave their water behind
				class_2680 refill = world.method_8316(pos).method_39360(class_3612.field_15910) ? class_2246.field_10382.method_9564() : class_2246.field_10124.method_9564();
				world.method_8652(pos, refill, 3);
				world.method_8396(
					null, pos, state.method_26231().method_10595(),
					class_3419.field_15248, 1.0f, 1.0f
				);

				player.method_6104(hand);
			}

			return class_1269.field_5812;
		});
	}
}
