/*
 * Swaps Geyser's translator for Java attribute updates with this subclass so that the local
 * player's movement speed reaches Bedrock with its sprint boost kept as a separate modifier. When
 * the packet targets the session player that Boar tracks, translateMovement turns its single
 * movement-speed attribute into Bedrock data and sends that alone in its own update packet. Other
 * attributes in the packet still go through the inherited translation. Any packet or modifier set
 * that this path does not handle falls back to the unchanged parent behaviour.
 */
package ac.boar.geyser;

import ac.boar.anticheat.Boar;
import ac.boar.anticheat.data.vanilla.AttributeInstance;
import ac.boar.anticheat.player.data.PlayerData;

import java.util.ArrayList;
import java.util.List;

import org.cloudburstmc.protocol.bedrock.data.AttributeData;
import org.cloudburstmc.protocol.bedrock.packet.UpdateAttributesPacket;
import org.geysermc.geyser.entity.attribute.GeyserAttributeType;
import org.geysermc.geyser.entity.type.player.SessionPlayerEntity;
import org.geysermc.geyser.registry.Registries;
import org.geysermc.geyser.session.GeyserSession;
import org.geysermc.geyser.translator.protocol.PacketTranslator;
import org.geysermc.geyser.translator.protocol.java.entity.JavaUpdateAttributesTranslator;
import org.geysermc.geyser.util.AttributeUtils;
import org.geysermc.mcprotocollib.network.packet.Packet;
import org.geysermc.mcprotocollib.protocol.data.game.entity.attribute.Attribute;
import org.geysermc.mcprotocollib.protocol.data.game.entity.attribute.AttributeModifier;
import org.geysermc.mcprotocollib.protocol.data.game.entity.attribute.AttributeType;
import org.geysermc.mcprotocollib.protocol.data.game.entity.attribute.ModifierOperation;
import org.geysermc.mcprotocollib.protocol.packet.ingame.clientbound.entity.ClientboundUpdateAttributesPacket;

final class GeyserMovementAttributes extends JavaUpdateAttributesTranslator {
    /**
     * Set only by a successful register; unregister reads it only after confirming this instance
     * is registered.
     */
    private JavaUpdateAttributesTranslator originalTranslator;

    void register() {
        PacketTranslator<? extends Packet> current = Registries.JAVA_PACKET_TRANSLATORS.get(ClientboundUpdateAttributesPacket.class);
        if (current == null) {
            return;
        } else if (current.getClass() != JavaUpdateAttributesTranslator.class) {
            return;
        }

        this.originalTranslator = (JavaUpdateAttributesTranslator) current;
        Registries.JAVA_PACKET_TRANSLATORS.register(ClientboundUpdateAttributesPacket.class, this);
    }

    void unregister() {
        // Restores the saved translator only while this instance is still the registered one, so a
        // later replacement is left alone and a skipped registration never writes null.
        if (Registries.JAVA_PACKET_TRANSLATORS.get(ClientboundUpdateAttributesPacket.class) == this) {
            Registries.JAVA_PACKET_TRANSLATORS.register(ClientboundUpdateAttributesPacket.class, this.originalTranslator);
        }
    }

    @Override
    public void translate(final GeyserSession session, final ClientboundUpdateAttributesPacket packet) {
        SessionPlayerEntity player = session.getPlayerEntity();
        // Other entities, invalid players and sessions without a Boar player get the parent
        // translation unchanged.
        if (packet.getEntityId() != player.javaId() || !player.isValid() || !Boar.getInstance().getPlayerManager().containsKey(session)) {
            super.translate(session, packet);
            return;
        }

        List<Attribute> attributes = packet.getAttributes();
        List<Attribute> movementAttributes = attributes.stream()
            .filter(attribute -> attribute.getType() == AttributeType.Builtin.MOVEMENT_SPEED).toList();
        // Zero or several movement-speed entries, or a null from translateMovement, send the whole
        // packet to the parent.
        AttributeData translatedMovement = movementAttributes.size() == 1
            ? translateMovement(movementAttributes.getFirst()) : null;
        if (translatedMovement == null) {
            super.translate(session, packet);
            return;
        }

        // A packet holding only the movement attribute needs no parent call at all.
        if (attributes.size() > 1) {
            boolean hasFlyingSpeed = attributes.stream()
                .anyMatch(attribute -> attribute.getType() == AttributeType.Builtin.FLYING_SPEED);
            // When flying speed is present the parent handles everything, and the movement
            // translation computed above is discarded.
            if (hasFlyingSpeed) {
                super.translate(session, packet);
                return;
            }

            ArrayList<Attribute> remainingAttributes = new ArrayList<>(attributes);
            // The list is a copy of the packet's attributes, so removing the movement entry here
            // leaves the original packet untouched before the rest goes to the parent.
            remainingAttributes.remove(movementAttributes.getFirst());
            super.translate(session, packet.withAttributes(remainingAttributes));
        }

        // Caches the sent data on the player entity so it matches what the client received.
        player.getAttributes().put(GeyserAttributeType.MOVEMENT_SPEED, translatedMovement);
        UpdateAttributesPacket update = new UpdateAttributesPacket();
        update.setRuntimeEntityId(player.geyserId());
        update.setAttributes(List.of(translatedMovement));
        session.sendUpstreamPacket(update);
    }

    static AttributeData translateMovement(Attribute movement) {
        float currentSpeed = calculateMovementSpeed(movement);
        AttributeData geyserAttribute = GeyserAttributeType.MOVEMENT_SPEED.getAttribute(currentSpeed);
        AttributeModifier sprintModifier = null;

        for (AttributeModifier modifier : movement.getModifiers()) {
            // Only modifiers with the sprinting id are checked; every other modifier is already
            // included in currentSpeed.
            if (!modifier.getId().asString().equals("minecraft:sprinting")) {
                continue;
            }
            // The first sprinting modifier qualifies only if it multiplies the total and its
            // amount, compared at float precision, equals the boost in PlayerData.
            if (sprintModifier == null
                && modifier.getOperation() == ModifierOperation.ADD_MULTIPLIED_TOTAL
                && (float) modifier.getAmount() == PlayerData.SPRINTING_SPEED_BOOST.getAmount()) {
                sprintModifier = modifier;
                continue;
            }

            // A second sprinting modifier, or one that does not match, makes the whole translation
            // return null.
            return null;
        }

        float walkingSpeed = currentSpeed;
        if (sprintModifier != null) {
            // Speed is recomputed without the sprint modifier. For example, a value of 0.1 with a
            // total multiplier of 0.3 gives 0.13 current and 0.1 walking.
            ArrayList<AttributeModifier> walkingModifiers = new ArrayList<>(movement.getModifiers());
            walkingModifiers.remove(sprintModifier);

            Attribute walkingAttribute = new Attribute(movement.getType(), movement.getValue(), walkingModifiers);
            walkingSpeed = calculateMovementSpeed(walkingAttribute);
        } else if (walkingSpeed == geyserAttribute.getDefaultValue()) {
            return null;
        }

        // The walking speed goes in the default-value slot, and the sprint boost is attached only
        // when it was found.
        return new AttributeData(
            geyserAttribute.getName(),
            geyserAttribute.getMinimum(),
            geyserAttribute.getMaximum(),
            currentSpeed,
            geyserAttribute.getDefaultMinimum(),
            geyserAttribute.getDefaultMaximum(),
            walkingSpeed,
            sprintModifier == null ? List.of() : List.of(PlayerData.SPRINTING_SPEED_BOOST)
        );
    }

    private static float calculateMovementSpeed(Attribute movement) {
        GeyserAttributeType type = GeyserAttributeType.MOVEMENT_SPEED;
        // The computed value is clamped to the range of Geyser's movement-speed attribute.
        float value = (float) AttributeUtils.calculateValue(movement);
        return AttributeInstance.clampValue(value, type.getMinimum(), type.getMaximum());
    }
}
