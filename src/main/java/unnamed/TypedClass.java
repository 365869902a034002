/*
 * Holds a Class restricted to subtypes of the TypeSpec's parameter.
 */
package unnamed;

public final class TypedClass<T> implements TypeSpec<T>
{
    public Class<? extends T> type;
    public TypedClass(Class<? extends T> type) { this.type = type; }
}
