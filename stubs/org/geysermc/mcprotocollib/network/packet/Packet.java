// Stand-in for MCProtocolLib's Packet: the mark of a Java protocol packet.
package org.geysermc.mcprotocollib.network.packet;

public interface Packet {
}
