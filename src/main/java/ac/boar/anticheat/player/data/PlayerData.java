/*
 * Per-session player record whose shared constant is the Bedrock sprint speed modifier of amount
 * 0.3.
 */
package ac.boar.anticheat.player.data;

import org.cloudburstmc.protocol.bedrock.data.AttributeModifierData;

public final class PlayerData {
    public static final AttributeModifierData SPRINTING_SPEED_BOOST = new AttributeModifierData("D208FC00-42AA-4AAD-9276-D5446530DE43", "Sprinting speed boost", 0.3F);
}
