// Stand-in: the game's basic codecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

public interface ByteBufCodecs {
	StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);

	StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((buffer, value) -> {
		int rest = value;
		for (; (rest & ~0x7F) != 0; rest >>>= 7) buffer.writeByte(rest & 0x7F | 0x80);
		buffer.writeByte(rest);
	}, buffer -> {
		int value = 0;
		// There is no five-byte limit here, whereas the game throws on a longer VarInt.
		for (int shift = 0, part = 0x80; (part & 0x80) != 0; shift += 7) value |= ((part = buffer.readByte()) & 0x7F) << shift;
		return value;
	});
}
