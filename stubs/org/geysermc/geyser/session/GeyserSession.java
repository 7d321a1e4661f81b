// Stand-in for Geyser.
package org.geysermc.geyser.session;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import org.geysermc.geyser.entity.type.player.SessionPlayerEntity;

@Getter
public class GeyserSession {
    private final SessionPlayerEntity playerEntity = new SessionPlayerEntity();
    private final List<Object> upstreamPackets = new ArrayList<>();

    /**
     * Recorded only; Geyser sends to Bedrock client.
     */
    public void sendUpstreamPacket(Object packet) {
        this.upstreamPackets.add(packet);
    }
}
