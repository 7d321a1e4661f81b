/*
 * Clamps value into [min, max], e.g. 1500 in 0..1024 gives 1024.
 */
package ac.boar.anticheat.data.vanilla;

public final class AttributeInstance {
    public static float clampValue(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
