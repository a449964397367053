/*
 * Defines a server-to-client payload carrying an enchanting menu's container id, its full
 * enchantment seed and whether the menu belongs to the master table. The record's components map
 * one-to-one onto a stream codec, and register() adds the type to clientbound play traffic so the
 * server can send it.
 */
package net.alrorix.enchanting;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record EnchantSeedPacket(int containerId, int fullSeed, boolean isMaster) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<EnchantSeedPacket> TYPE =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath(PckrEnchantingOverhaulMod.MOD_ID, "enchant_seed"));

    /**
     * Fields are written and read in this order, each int as a varint and the flag as a single
     * boolean.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, EnchantSeedPacket> CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, EnchantSeedPacket::containerId,
            ByteBufCodecs.VAR_INT, EnchantSeedPacket::fullSeed,
            ByteBufCodecs.BOOL, EnchantSeedPacket::isMaster,
            EnchantSeedPacket::new
    );

    public static void register() {
        PayloadTypeRegistry.clientboundPlay().register(TYPE, CODEC);
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
