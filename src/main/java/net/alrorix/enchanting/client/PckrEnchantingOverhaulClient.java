/*
 * Client initializer that stores each received seed packet in two maps keyed by container id,
 * keeping the latest seed and master flag for each menu.
 */
package net.alrorix.enchanting.client;

import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.alrorix.enchanting.EnchantSeedPacket;

public final class PckrEnchantingOverhaulClient implements ClientModInitializer {
    public static final ConcurrentHashMap<Integer, Integer> FULL_SEEDS = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Integer, Boolean> IS_MASTER = new ConcurrentHashMap<>();

    @Override
    public void onInitializeClient() {
        // Each new packet for the same container overwrites its entries, and nothing here removes
        // them.
        ClientPlayNetworking.registerGlobalReceiver(EnchantSeedPacket.TYPE, (packet, ctx) -> {
            FULL_SEEDS.put(packet.containerId(), packet.fullSeed());
            IS_MASTER.put(packet.containerId(), packet.isMaster());
        });
    }
}
