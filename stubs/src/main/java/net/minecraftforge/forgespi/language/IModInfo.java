// Stand-in for Forge's mod metadata interface (net.minecraftforge.forgespi.language), written from slm_epicfight's callers.
package net.minecraftforge.forgespi.language;

import java.util.List;

public interface IModInfo {
    String getModId();

    String getDescription();

    List<? extends ModVersion> getDependencies();

    /** A dependency on another mod. */
    class ModVersion {
        private final String modId;
        private final boolean mandatory;

        public ModVersion(String modId, boolean mandatory) {
            this.modId = modId;
            this.mandatory = mandatory;
        }

        public String getModId() {
            return modId;
        }

        public boolean isMandatory() {
            return mandatory;
        }
    }
}
