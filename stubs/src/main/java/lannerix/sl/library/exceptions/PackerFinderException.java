// Replacement for the maker's library (lannerix.sl.library.exceptions), written from slm_epicfight's callers.
package lannerix.sl.library.exceptions;

public class PackerFinderException extends RuntimeException {
    public PackerFinderException(Throwable cause) {
        super(cause);
    }
}
