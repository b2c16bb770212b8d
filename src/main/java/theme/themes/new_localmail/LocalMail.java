/*
 * An empty class that declares no members or behaviour.
 */
package theme.themes.new_localmail;

public class LocalMail {

}
