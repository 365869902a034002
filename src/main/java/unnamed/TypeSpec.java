/*
 * Empty generic marker interface whose type parameter names a base type.
 */
package unnamed;

public interface TypeSpec<TBase>
{
}
