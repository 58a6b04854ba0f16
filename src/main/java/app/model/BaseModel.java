package app.model;

/**
 * Common base of the models a list adapter shows (Sentence, SubSentenceEntity); BaseEmptyStateAdapter
 * takes only subclasses of it.
 */
public abstract class BaseModel {
}
