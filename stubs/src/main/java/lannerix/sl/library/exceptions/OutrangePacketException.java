// Replacement for the maker's library (lannerix.sl.library.exceptions), written from slm_epicfight's callers.
package lannerix.sl.library.exceptions;

public class OutrangePacketException extends RuntimeException {
    public OutrangePacketException(String message) {
        super(message);
    }
}
