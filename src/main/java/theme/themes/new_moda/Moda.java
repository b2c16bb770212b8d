/*
 * An empty class that declares no members or behaviour.
 */
package theme.themes.new_moda;

public class Moda {

}
