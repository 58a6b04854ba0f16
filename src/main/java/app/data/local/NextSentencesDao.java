package app.data.local;

/**
 * Data access of the last_sentence_list table, implemented by {@link NextSentencesDaoImpl}.
 */
public interface NextSentencesDao {
}
