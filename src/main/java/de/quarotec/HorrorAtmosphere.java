/*
 * Turns a horizontal position into a deterministic fog distance, so fog stays constant within a
 * cell.
 */
package de.quarotec;

public final class HorrorAtmosphere {
    // Hashes the 128x64 cell around (x, z) to a stable fog distance in [24, 91).
    public static float fogDistance(double x, double z) {
        long cellX = (long) Math.floor((x - 4096.0) / 128.0);
        long cellZ = (long) Math.floor((z - 4096.0) / 64.0);
        // Addition binds tighter than ^, so the constant is XORed into the summed cell hash before
        // mixing.
        long seed = cellX * 341873128712L + cellZ * 132897987541L ^ 0x6a09e667f3bcc909L;
        seed = (seed ^ (seed >>> 30)) * -4658895280553007687L;
        seed = (seed ^ (seed >>> 27)) * -7723592293110705685L;
        seed ^= seed >>> 31;
        return 24.0F + Math.floorMod(seed, 6_700) / 100.0F;
    }
}
