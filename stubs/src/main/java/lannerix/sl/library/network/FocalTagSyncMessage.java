// Replacement for the maker's library (lannerix.sl.library.network): the tag message the focal-tag senders send.
package lannerix.sl.library.network;

public record FocalTagSyncMessage(String tag, boolean value) {
}
