/*
 * An empty class that declares no members or behaviour.
 */
package theme.themes.new_coomingsoon;

public class ComingSoon {

}
