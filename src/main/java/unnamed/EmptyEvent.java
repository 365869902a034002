package unnamed;

/**
 * The event type of @Subscribe methods without a parameter; posting one calls them.
 */
public final class EmptyEvent
{
}
