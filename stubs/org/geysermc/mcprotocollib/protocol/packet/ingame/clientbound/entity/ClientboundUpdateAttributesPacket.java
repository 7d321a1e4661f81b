// Stand-in for MCProtocolLib.
package org.geysermc.mcprotocollib.protocol.packet.ingame.clientbound.entity;

import java.util.List;

import lombok.Value;
import lombok.With;
import org.geysermc.mcprotocollib.network.packet.Packet;
import org.geysermc.mcprotocollib.protocol.data.game.entity.attribute.Attribute;

/**
 * No buffer read or write code, unlike the library's.
 */
@Value
public class ClientboundUpdateAttributesPacket implements Packet {
    int entityId;
    @With
    List<Attribute> attributes;
}
