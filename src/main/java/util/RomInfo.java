/*
 * Finds the phone's vendor ROM once and caches it in a lazily built instance. getRomInfo tries the
 * ROMS in order and keeps the first one whose system property is non-empty, taking that value as
 * the version. property reads the hidden SystemProperties class through reflection and turns a
 * null value or any reflective failure into an empty string, which counts as "not this ROM".
 */
package util;

/**
 * The phone's ROM, told by the system property that its vendor sets; each ROM constant is
 * {name, property}. A phone without any of them has an empty osBrand.
 */
public final class RomInfo {
    public static final String[] ROM_MIUI = {"MIUI", "ro.miui.ui.version.name"};
    public static final String[] ROM_EMUI = {"EMUI", "ro.build.version.emui"};
    public static final String[] ROM_COLOROS = {"ColorOS", "ro.build.version.opporom"};
    public static final String[] ROM_FLYME = {"Flyme", "ro.flyme.version.id"};
    public static final String[] ROM_SMARTISAN = {"SmartisanOS", "ro.smartisan.version"};
    public static final String[] ROM_VIVO = {"FuntouchOS", "ro.vivo.os.version"};
    /**
     * The order decides the result: on a phone that sets several of these properties, the earliest
     * entry here wins.
     */
    private static final String[][] ROMS = {ROM_MIUI, ROM_EMUI, ROM_COLOROS,
            ROM_FLYME, ROM_SMARTISAN, ROM_VIVO};
    private static RomInfo romInfo;

    public String osBrand = "";
    public String version = "";

    /**
     * synchronized, so concurrent first calls build and fill only one instance; later calls return
     * it without reading the properties again.
     */
    public static synchronized RomInfo getRomInfo() {
        if (romInfo == null) {
            romInfo = new RomInfo();
            for (String[] rom : ROMS) {
                String version = property(rom[1]);
                if (!version.isEmpty()) {
                    romInfo.osBrand = rom[0];
                    romInfo.version = version;
                    break;
                }
            }
        }
        return romInfo;
    }

    /**
     * The empty default passed to get means an unset property comes back as "", the same as a
     * failed lookup.
     */
    private static String property(String key) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class)
                    .invoke(null, key, "");
            return value != null ? (String) value : "";
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }
}
