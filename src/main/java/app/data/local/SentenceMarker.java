/*
 * Declares no members, so it carries no behavior of its own.
 */
package app.data.local;

public interface SentenceMarker {
}
