// Stand-in: Fabric API's client receivers.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class ClientPlayNetworking {
	private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) { RECEIVERS.put(type, handler); }

	/**
	 * The handler gets a null context here, whereas Fabric API passes a context object.
	 */
	public static <T extends CustomPacketPayload> void receive(T payload) {
		((PlayPayloadHandler<T>) RECEIVERS.get(payload.type())).receive(payload, null);
	}

	public interface PlayPayloadHandler<T extends CustomPacketPayload> {
		void receive(T payload, Object context);
	}
}
