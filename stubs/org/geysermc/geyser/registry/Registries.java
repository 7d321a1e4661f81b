// Stand-in for Geyser.
package org.geysermc.geyser.registry;

import java.util.HashMap;

import org.geysermc.geyser.translator.protocol.PacketTranslator;
import org.geysermc.geyser.translator.protocol.java.entity.JavaUpdateAttributesTranslator;
import org.geysermc.mcprotocollib.protocol.packet.ingame.clientbound.entity.ClientboundUpdateAttributesPacket;

public final class Registries extends HashMap<Class<?>, PacketTranslator<?>> {
    public static final Registries JAVA_PACKET_TRANSLATORS = new Registries();

    {
        // Only this translator here; Geyser registers one per handled packet.
        this.put(ClientboundUpdateAttributesPacket.class, new JavaUpdateAttributesTranslator());
    }

    public void register(Class<?> type, PacketTranslator<?> translator) {
        this.put(type, translator);
    }
}
