// Stand-in for FML's SimpleNetworkWrapper: encodes messages into ByteBufs, queues them for the receiving side and decodes them there for the registered handler.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.common.network.NetworkRegistry.TargetPoint;
import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * Sent messages are not put on a network but queued, one queue for each receiving side, and are
 * handled only when deliver is called, unlike FML, which passes them to the connection as they are
 * sent.
 */
public class SimpleNetworkWrapper {
	public final String name;
	/** discriminator to {message class, handler}, for each receiving side */
	public final Map<Side, Map<Integer, Object[]>> registered = new EnumMap<Side, Map<Integer, Object[]>>(Side.class);
	private final Map<Class<?>, Integer> discriminators = new HashMap<Class<?>, Integer>();
	/** queued {ByteBuf, sending or receiving EntityPlayerMP} for each receiving side */
	private final Map<Side, ArrayDeque<Object[]>> queues = new EnumMap<Side, ArrayDeque<Object[]>>(Side.class);
	/** every message decoded at a side, in order, for whoever runs the host */
	public final List<IMessage> delivered = new ArrayList<IMessage>();

	public SimpleNetworkWrapper(String name) {
		this.name = name;
		for (Side side : Side.values()) {
			registered.put(side, new HashMap<Integer, Object[]>());
			queues.put(side, new ArrayDeque<Object[]>());
		}
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
			Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
		// Throws when the discriminator is used on either side, so unlike FML one message class
		// cannot be registered for both sides under the same discriminator.
		if (registered.get(Side.CLIENT).containsKey(discriminator) || registered.get(Side.SERVER).containsKey(discriminator))
			throw new IllegalArgumentException("Discriminator " + discriminator + " is used twice");
		try {
			registered.get(side).put(discriminator, new Object[] { message, handler.newInstance() });
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		discriminators.put(message, discriminator);
	}

	private void queue(Side to, IMessage message, EntityPlayerMP player) {
		Integer discriminator = discriminators.get(message.getClass());
		if (discriminator == null) throw new IllegalArgumentException("Unregistered message " + message.getClass());
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(discriminator);
		message.toBytes(buf);
		queues.get(to).add(new Object[] { buf, player });
	}

	/** The server player whom the one client plays as, or null. */
	private static EntityPlayerMP clientsPlayer() {
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		return player == null ? null : MinecraftServer.func_71276_C().func_71203_ab().getPlayerByName(player.getDisplayName());
	}

	public void sendToServer(IMessage message) { queue(Side.SERVER, message, clientsPlayer()); }

	public void sendTo(IMessage message, EntityPlayerMP player) {
		// A player other than the one client's gets nothing and no error is raised, where FML
		// sends to that player's connection.
		if (player != null && player == clientsPlayer()) queue(Side.CLIENT, message, player);
	}

	public void sendToAll(IMessage message) {
		if (clientsPlayer() != null) queue(Side.CLIENT, message, clientsPlayer());
	}

	public void sendToAllAround(IMessage message, TargetPoint point) {
		EntityPlayerMP p = clientsPlayer();
		if (p != null && p.field_71093_bK == point.dimension) {
			double dx = p.field_70165_t - point.x, dy = p.field_70163_u - point.y, dz = p.field_70161_v - point.z;
			if (dx * dx + dy * dy + dz * dz < point.range * point.range) queue(Side.CLIENT, message, p);
		}
	}

	/** Drops the messages still queued for either side. */
	public void clear() {
		for (ArrayDeque<Object[]> queue : queues.values()) queue.clear();
	}

	/** Decodes and handles, in order, every message queued for the side; answers go back. */
	public void deliver(Side side) {
		ArrayDeque<Object[]> queue = queues.get(side);
		while (!queue.isEmpty()) {
			Object[] entry = queue.poll();
			ByteBuf buf = (ByteBuf) entry[0];
			EntityPlayerMP player = (EntityPlayerMP) entry[1];
			Object[] reg = registered.get(side).get((int) buf.readByte());
			if (reg == null) throw new IllegalStateException("No " + side + " handler on channel " + name);
			try {
				IMessage message = (IMessage) ((Class<?>) reg[0]).newInstance();
				message.fromBytes(buf);
				delivered.add(message);
				@SuppressWarnings("unchecked")
				IMessage reply = ((IMessageHandler<IMessage, IMessage>) reg[1]).onMessage(message,
						new MessageContext(side.isServer() && player != null ? player.playerNetServerHandler : null));
				if (reply != null) {
					if (side.isServer()) sendTo(reply, player);
					else sendToServer(reply);
				}
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
