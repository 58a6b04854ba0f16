/*
 * Marker type that SentenceDaoImpl implements and that SentenceRepository casts back to the
 * implementation.
 */
package app.data.local;

public interface SentenceDao {
}
