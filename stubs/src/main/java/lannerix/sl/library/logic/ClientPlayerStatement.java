// Replacement for the maker's library (lannerix.sl.library.logic), written from slm_epicfight's callers.
package lannerix.sl.library.logic;

public class ClientPlayerStatement {
}
