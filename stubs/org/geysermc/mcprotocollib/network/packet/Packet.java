// Stand-in for MCProtocolLib.
package org.geysermc.mcprotocollib.network.packet;

public interface Packet {
}
