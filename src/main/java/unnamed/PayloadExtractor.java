package unnamed;

public final class PayloadExtractor implements Function
{
    @Override
    public final Object a(Object event)
    {
        return ((EventBus.Event) event).payload;
    }
}
