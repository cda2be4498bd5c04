// Replacement for the maker's library (lannerix.sl.library.config), written from slm_epicfight's callers.
package lannerix.sl.library.config;

public class SLLibraryConfigFile {
    private static boolean enabled = true;

    public static boolean getErrorSLLibrary() {
        return enabled;
    }

    public static void setErrorSLLibrary(boolean value) {
        enabled = value;
    }
}
