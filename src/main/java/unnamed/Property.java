/*
 * Abstract holder of one value, written by setValue, read by getValue.
 */
package unnamed;

public abstract class Property<T>
{
    public abstract void setValue(T value);
    public abstract T getValue();
}
