package theme.themes.marketing;


import theme.ThemeFolder;
import theme.ThemeMultiplex;
import theme.ThemeSinlgeplex;

public class marketing implements ThemeFolder {

	public final String ClassName = "marketing";

	@Override
	public String ModuleName() {
		return "marketing";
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
