package app.model;

/**
 * Handed to StatsView.setAdapter when the stats screen starts over; it carries no rows itself.
 */
public final class ModelHolder {
}
