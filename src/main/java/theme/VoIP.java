/*
 * Declares an empty class with no fields or methods.
 */
package theme;

public class VoIP {}
