/*
 * Empty marker interface; implementing it adds no behavior or members.
 */
package unnamed;

public interface Tagged
{
}
