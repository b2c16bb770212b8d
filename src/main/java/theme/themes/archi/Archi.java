package theme.themes.archi;


import theme.ThemeFolder;
import theme.ThemeMultiplex;
import theme.ThemeSinlgeplex;

public class Archi implements ThemeFolder {

	public final String ClassName = "Archi";

	@Override
	public String ModuleName() {
		return "Archi";
	}

	@Override
	public boolean IsFree() {
		return true;
	}

	@Override
	public ThemeMultiplex GetMultiPages() {
		return null;
	}

	@Override
	public ThemeSinlgeplex GetSinglePage() {
		throw new UnsupportedOperationException("not written yet");
	}
}
