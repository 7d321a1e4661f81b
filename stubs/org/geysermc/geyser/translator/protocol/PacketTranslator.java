// Stand-in for Geyser.
package org.geysermc.geyser.translator.protocol;

import org.geysermc.geyser.session.GeyserSession;
import org.geysermc.mcprotocollib.network.packet.Packet;

/**
 * Has no shouldExecuteInEventLoop, unlike Geyser's.
 */
public abstract class PacketTranslator<T extends Packet> {
    public abstract void translate(GeyserSession session, T packet);
}
