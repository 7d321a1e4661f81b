package ac.boar.geyser;

import static org.geysermc.geyser.registry.Registries.JAVA_PACKET_TRANSLATORS;
import static org.junit.Assert.assertEquals;

import ac.boar.anticheat.player.data.PlayerData;

import java.util.List;

import net.kyori.adventure.key.Key;
import org.cloudburstmc.protocol.bedrock.data.AttributeData;
import org.cloudburstmc.protocol.bedrock.packet.UpdateAttributesPacket;
import org.geysermc.geyser.session.GeyserSession;
import org.geysermc.geyser.translator.protocol.java.entity.JavaUpdateAttributesTranslator;
import org.geysermc.mcprotocollib.protocol.data.game.entity.attribute.Attribute;
import org.geysermc.mcprotocollib.protocol.data.game.entity.attribute.AttributeModifier;
import org.geysermc.mcprotocollib.protocol.data.game.entity.attribute.AttributeType.Builtin;
import org.geysermc.mcprotocollib.protocol.data.game.entity.attribute.ModifierOperation;
import org.geysermc.mcprotocollib.protocol.packet.ingame.clientbound.entity.ClientboundUpdateAttributesPacket;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GeyserMovementAttributesTest {
    private static final Class<ClientboundUpdateAttributesPacket> TYPE = ClientboundUpdateAttributesPacket.class;
    private static final AttributeModifier BOOST = sprinting(0.3, ModifierOperation.ADD_MULTIPLIED_TOTAL);
    private final AnticheatExtension extension = new AnticheatExtension();
    private final GeyserSession session = new GeyserSession();

    @Before
    public void enable() {
        this.extension.onEnable();
        this.extension.onSessionJoin(this.session);
    }

    @After
    public void disable() {
        this.extension.onDisable();
    }

    @Test
    public void enableWrapsOnlyTheStockTranslatorAndDisableRestoresIt() {
        var ours = JAVA_PACKET_TRANSLATORS.get(TYPE);
        this.extension.onDisable();
        assertEquals(JavaUpdateAttributesTranslator.class, JAVA_PACKET_TRANSLATORS.get(TYPE).getClass());
        this.extension.onEnable();
        JAVA_PACKET_TRANSLATORS.register(TYPE, ours);
        this.extension.onDisable();
        this.extension.onEnable();
        assertEquals(ours, JAVA_PACKET_TRANSLATORS.get(TYPE));
        ((GeyserMovementAttributes) ours).unregister();
    }

    @Test
    public void leftSessionGoesThroughTheStockTranslator() {
        var packet = packet(movement(0.2));
        assertEquals(UpdateAttributesPacket.class, translate(packet).getLast().getClass());
        this.extension.onSessionLeave(this.session);
        assertEquals(packet, translate(packet).getLast());
    }

    @Test
    public void sprintingSpeedFollowsTheOtherAttributesInItsOwnPacket() {
        var health = new Attribute(Builtin.MAX_HEALTH, 20, List.of());
        var sent = translate(packet(health, movement(0.1, BOOST)));
        var update = (UpdateAttributesPacket) sent.getLast();
        assertEquals(List.of(packet(health), update), sent);
        assertEquals(2, update.getRuntimeEntityId());
        assertEquals(List.of(new AttributeData("minecraft:movement", 0, 1024, 0.13F, 0, 1024, 0.1F, List.of(PlayerData.SPRINTING_SPEED_BOOST))), update.getAttributes());
        assertEquals(update.getAttributes(), List.copyOf(this.session.getPlayerEntity().getAttributes().values()));
    }

    @Test
    public void otherPacketsGoThroughTheStockTranslatorUnchanged() {
        var fast = movement(0.2);
        var packets = List.of(
            new ClientboundUpdateAttributesPacket(2, List.of(fast)),
            packet(fast, fast),
            packet(fast, new Attribute(Builtin.FLYING_SPEED, 0.05, List.of())),
            packet(movement(0.1, sprinting(0.3, ModifierOperation.ADD_MULTIPLIED_BASE))),
            packet(movement(0.1, sprinting(0.2, ModifierOperation.ADD_MULTIPLIED_TOTAL))),
            packet(movement(0.1, BOOST, BOOST)),
            packet(movement(0.1)));
        packets.forEach(this::translate);
        assertEquals(packets, this.session.getUpstreamPackets());
        this.session.getPlayerEntity().setValid(false);
        assertEquals(packet(fast), translate(packet(fast)).getLast());
    }

    private static AttributeModifier sprinting(double amount, ModifierOperation operation) {
        return new AttributeModifier(Key.key("minecraft:sprinting"), amount, operation);
    }

    private static Attribute movement(double value, AttributeModifier... modifiers) {
        return new Attribute(Builtin.MOVEMENT_SPEED, value, List.of(modifiers));
    }

    private static ClientboundUpdateAttributesPacket packet(Attribute... attributes) {
        return new ClientboundUpdateAttributesPacket(1, List.of(attributes));
    }

    private List<Object> translate(ClientboundUpdateAttributesPacket packet) {
        ((JavaUpdateAttributesTranslator) JAVA_PACKET_TRANSLATORS.get(TYPE)).translate(this.session, packet);
        return this.session.getUpstreamPackets();
    }
}
