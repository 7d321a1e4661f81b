// Stand-in for Geyser's Registries: the Java packet translators, the stock attribute one from the start.
package org.geysermc.geyser.registry;

import java.util.HashMap;
import java.util.Map;

import org.geysermc.geyser.session.GeyserSession;
import org.geysermc.geyser.translator.protocol.PacketTranslator;
import org.geysermc.geyser.translator.protocol.java.entity.JavaUpdateAttributesTranslator;
import org.geysermc.mcprotocollib.network.packet.Packet;
import org.geysermc.mcprotocollib.protocol.packet.ingame.clientbound.entity.ClientboundUpdateAttributesPacket;

public final class Registries {
    public static final PacketTranslatorRegistry JAVA_PACKET_TRANSLATORS = new PacketTranslatorRegistry();

    public static final class PacketTranslatorRegistry {
        private final Map<Class<?>, PacketTranslator<?>> translators = new HashMap<>(Map.of(ClientboundUpdateAttributesPacket.class, new JavaUpdateAttributesTranslator()));

        public PacketTranslator<?> get(final Class<?> type) {
            return this.translators.get(type);
        }

        public void register(final Class<?> type, final PacketTranslator<?> translator) {
            this.translators.put(type, translator);
        }

        /** The host's part: hands the packet to the translator registered for its class. */
        @SuppressWarnings("unchecked")
        public <T extends Packet> void translate(final GeyserSession session, final T packet) {
            ((PacketTranslator<T>) this.translators.get(packet.getClass())).translate(session, packet);
        }
    }
}
