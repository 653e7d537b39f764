/*
 * Kinds of mall section, each with a display title and four shop sign names, plus the weighted
 * roll that picks one.
 */
package de.quarotec;

public enum RoomKind {
    WESTFIELD_FORUM("Westfield-Forum", "ANKER", "H&M", "CALZEDONIA", "HUMANIC"),
    CURVED_GALLERY("Geschwungene Galerie", "RITUALS", "ONLY", "TOM MIKE", "comma"),
    GLASS_ATRIUM("Glasdach-Atrium", "PULL&BEAR", "NESPRESSO", "HEMA", "LINDT"),
    FASHION_PASSAGE("Modepassage", "C&A", "Bershka", "FLYING TIGER", "NAME IT"),
    ESCALATOR_HALL("Rolltreppenhalle", "PULL&BEAR", "NESPRESSO", "UNITED COLORS", "BENETTON"),
    CAFE_LOUNGE("Café und Sitzbereich", "my indigo", "Der Mann", "STARBUCKS", "DEICHMANN"),
    SERVICE_GALLERY("Laden- und Servicegalerie", "SKECHERS", "MAGENTA", "OIL & VINEGAR", "MISTER MINIT"),
    MILSANI("INTERSPAR / Milsani-Markt", "INTERSPAR", "LEBENSMITTEL", "FRISCHE", "MILSANI");

    public final String title;
    public final String[] shops;

    RoomKind(String title, String... shops) {
        this.title = title;
        this.shops = shops;
    }

    public boolean hasUpperLevel() {
        // Only these two kinds are single-storey; every other kind reports an upper level.
        return this != FASHION_PASSAGE && this != MILSANI;
    }

    // Rolls 0-6 give the market; the remaining 203 are split evenly over the other seven kinds.
    public static RoomKind fromRoll(int value) {
        if (value < 0 || value >= 210) {
            throw new IllegalArgumentException("Room roll outside [0,210)");
        }
        // Rolls 0–6 give the market, a 7 in 210 chance. Roll 7 maps to index 0, and 209 gives (209
        // - 7) / 29 = 6, the seventh constant, so this branch never reaches the market itself.
        return value < 7 ? MILSANI : values()[(value - 7) / 29];
    }
}
