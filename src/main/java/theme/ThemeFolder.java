/*
 * Contract for a theme module: its name, whether it is free, and its multi-page and single-page
 * parts.
 */
package theme;

public interface ThemeFolder {

  public String ModuleName();

  public boolean IsFree();

  public ThemeMultiplex GetMultiPages();

  public ThemeSingleplex GetSinglePage();

}
