// Example: plays Geyser's part.
import ac.boar.geyser.AnticheatExtension;

import java.util.List;

import net.kyori.adventure.key.Key;
import org.geysermc.geyser.registry.Registries;
import org.geysermc.geyser.session.GeyserSession;
import org.geysermc.geyser.translator.protocol.PacketTranslator;
import org.geysermc.mcprotocollib.protocol.data.game.entity.attribute.*;
import org.geysermc.mcprotocollib.protocol.packet.ingame.clientbound.entity.ClientboundUpdateAttributesPacket;

public final class Example {
    public static void main(String[] args) {
        var extension = new AnticheatExtension();
        var session = new GeyserSession();
        extension.onEnable();
        extension.onSessionJoin(session);
        var sprinting = new AttributeModifier(Key.key("minecraft:sprinting"), 0.3, ModifierOperation.ADD_MULTIPLIED_TOTAL);
        var movement = new Attribute(AttributeType.Builtin.MOVEMENT_SPEED, 0.1, List.of(sprinting));
        var packet = new ClientboundUpdateAttributesPacket(session.getPlayerEntity().javaId(), List.of(movement));
        ((PacketTranslator) Registries.JAVA_PACKET_TRANSLATORS.get(packet.getClass())).translate(session, packet);
        session.getUpstreamPackets().forEach(System.out::println);
        extension.onDisable();
    }
}
