package theme.themes.wood;


import theme.ThemeFolder;
import theme.ThemeMultiplex;
import theme.ThemeSinlgeplex;

public class Wood implements ThemeFolder {

	public final String ClassName = "Wood";

	@Override
	public String ModuleName() {
		return "Wood";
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
