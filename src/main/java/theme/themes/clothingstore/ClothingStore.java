/*
 * Declares ClothingStore, a class with no fields or methods.
 */
package theme.themes.clothingstore;

public class ClothingStore
{
}
