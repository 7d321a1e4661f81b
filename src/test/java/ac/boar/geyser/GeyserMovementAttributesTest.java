/*
 * Tests how the extension changes the translation of Java attribute packets by calling whatever
 * translator is registered and reading the packets the session records. Each test instance first
 * puts a fresh stock translator into the shared static registry, then enables the extension and
 * joins its session. Because of that order, a wrapper left by an earlier test is replaced rather
 * than wrapped again.
 */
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
import org.geysermc.mcprotocollib.protocol.data.game.entity.attribute.*;
import org.geysermc.mcprotocollib.protocol.packet.ingame.clientbound.entity.ClientboundUpdateAttributesPacket;
import org.junit.Test;

public class GeyserMovementAttributesTest {
    private static final Class<?> TYPE = ClientboundUpdateAttributesPacket.class;
    private final AnticheatExtension extension = new AnticheatExtension();
    private final GeyserSession session = new GeyserSession();

    {
        JAVA_PACKET_TRANSLATORS.register(TYPE, new JavaUpdateAttributesTranslator());
        this.extension.onEnable();
        this.extension.onSessionJoin(this.session);
    }

    @Test
    public void enableWrapsOnlyTheStockTranslatorAndDisableRestoresIt() {
        // Keeps the wrapper installed by the initializer so it can be put back later.
        var ours = JAVA_PACKET_TRANSLATORS.get(TYPE);
        this.extension.onDisable();
        assertEquals(List.of(packet(movement(0.2))), translate(packet(movement(0.2))));
        this.extension.onEnable();
        // Installs a translator that is not the stock one, so the disable and enable that follow
        // must leave it in place, as the final assertion requires.
        JAVA_PACKET_TRANSLATORS.register(TYPE, ours);
        this.extension.onDisable();
        this.extension.onEnable();
        assertEquals(ours, JAVA_PACKET_TRANSLATORS.get(TYPE));
    }

    @Test
    public void leftSessionGoesThroughTheStockTranslator() {
        // With no PlayerData for the session, the packet is expected to pass through unchanged.
        this.extension.onSessionLeave(this.session);
        assertEquals(List.of(packet(movement(0.2))), translate(packet(movement(0.2))));
    }

    @Test
    public void sprintingSpeedFollowsTheOtherAttributesInItsOwnPacket() {
        var health = new Attribute(AttributeType.Builtin.MAX_HEALTH, 20, List.of());
        var sprinting = new AttributeModifier(Key.key("minecraft:sprinting"), 0.3, ModifierOperation.ADD_MULTIPLIED_TOTAL);
        var update = new UpdateAttributesPacket();
        update.setRuntimeEntityId(2);
        update.setAttributes(List.of(new AttributeData("minecraft:movement", 0, 1024, 0.13F, 0, 1024, 0.1F, List.of(PlayerData.SPRINTING_SPEED_BOOST))));
        // Expected split: the packet keeping only the health attribute goes through the stock
        // translator and comes first. A Bedrock packet for runtime id 2, the player's geyser id,
        // follows with movement 0.13 = 0.1 × (1 + 0.3), bounds 0..1024, default 0.1 and the
        // Bedrock sprint modifier.
        assertEquals(List.of(packet(health), update), translate(packet(health, movement(0.1, sprinting))));
    }

    @Test
    public void otherPacketsGoThroughTheStockTranslatorUnchanged() {
        // Three cases to leave alone: entity id 2 while the player's Java id is 1, two movement
        // attributes in one packet, and movement without the sprint modifier.
        var packets = List.of(new ClientboundUpdateAttributesPacket(2, List.of(movement(0.2))), packet(movement(0.2), movement(0.2)), packet(movement(0.1)));
        packets.forEach(this::translate);
        // The session list gathers every output in order, so each packet must come back equal by
        // value and in the same order.
        assertEquals(packets, this.session.getUpstreamPackets());
    }

    private static Attribute movement(double value, AttributeModifier... modifiers) {
        return new Attribute(AttributeType.Builtin.MOVEMENT_SPEED, value, List.of(modifiers));
    }

    /**
     * Entity id 1 is the player's Java id, so the packet targets the session's own player.
     */
    private static ClientboundUpdateAttributesPacket packet(Attribute... attributes) {
        return new ClientboundUpdateAttributesPacket(1, List.of(attributes));
    }

    /**
     * The cast requires any wrapper to extend JavaUpdateAttributesTranslator; the result is the
     * session's whole accumulated list, not just this call's output.
     */
    private List<Object> translate(ClientboundUpdateAttributesPacket packet) {
        ((JavaUpdateAttributesTranslator) JAVA_PACKET_TRANSLATORS.get(TYPE)).translate(this.session, packet);
        return this.session.getUpstreamPackets();
    }
}
