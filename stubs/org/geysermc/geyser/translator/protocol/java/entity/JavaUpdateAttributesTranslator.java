// Stand-in for Geyser.
package org.geysermc.geyser.translator.protocol.java.entity;

import org.geysermc.geyser.session.GeyserSession;
import org.geysermc.geyser.translator.protocol.PacketTranslator;
import org.geysermc.mcprotocollib.protocol.packet.ingame.clientbound.entity.ClientboundUpdateAttributesPacket;

public class JavaUpdateAttributesTranslator extends PacketTranslator<ClientboundUpdateAttributesPacket> {
    @Override
    public void translate(final GeyserSession session, final ClientboundUpdateAttributesPacket packet) {
        // Forwards unchanged; Geyser converts it to a Bedrock packet.
        session.sendUpstreamPacket(packet);
    }
}
