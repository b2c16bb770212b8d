/*
 * Declares an empty class with no fields or methods of its own.
 */
package theme.common;

public class ElementScrollSal
{
}
