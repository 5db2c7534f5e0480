// Stand-in for FML's ByteBufUtils: var ints (7 bits a byte), var shorts and UTF-8 strings.
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public class ByteBufUtils {
	public static void writeVarInt(ByteBuf to, int value, int maxSize) {
		for (int i = 0; i < maxSize; i++) {
			if ((value & ~0x7F) == 0) {
				to.writeByte(value);
				return;
			}
			to.writeByte((value & 0x7F) | 0x80);
			value >>>= 7;
		}
		throw new IllegalArgumentException("Value does not fit in " + maxSize + " bytes");
	}

	public static int readVarInt(ByteBuf from, int maxSize) {
		int value = 0;
		for (int i = 0; i < maxSize; i++) {
			int b = from.readByte();
			value |= (b & 0x7F) << (7 * i);
			if ((b & 0x80) == 0) return value;
		}
		throw new IllegalArgumentException("Var int longer than " + maxSize + " bytes");
	}

	/** Low 15 bits as a short; when more bits are set, the short's top bit says a byte with bits 15 to 22 follows. */
	public static void writeVarShort(ByteBuf buf, int value) {
		int low = value & 0x7FFF;
		int high = (value & 0x7F8000) >> 15;
		buf.writeShort(high != 0 ? low | 0x8000 : low);
		if (high != 0) buf.writeByte(high);
	}

	public static int readVarShort(ByteBuf buf) {
		int low = buf.readUnsignedShort();
		int high = 0;
		if ((low & 0x8000) != 0) {
			low &= 0x7FFF;
			high = buf.readUnsignedByte();
		}
		return (high << 15) | low;
	}

	public static void writeUTF8String(ByteBuf to, String string) {
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		writeVarInt(to, bytes.length, 2);
		to.writeBytes(bytes);
	}

	public static String readUTF8String(ByteBuf from) {
		byte[] bytes = new byte[readVarInt(from, 2)];
		from.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
